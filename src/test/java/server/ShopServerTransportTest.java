/*
 * Starts the local server once, then sends a GET to each of the three hosts through a default
 * OkHttpClient and compares the integer "code" field of each JSON reply: 0 from both init-system
 * paths and 11003 from member-info.
 */
package server;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's three fixed https hosts reach the stand-in server under Robolectric (hosts file,
 * trust store, Conscrypt), with the token check on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopServerTransportTest {

    /**
     * The response is closed by try-with-resources; fastjson's getIntValue gives 0 when the reply
     * has no "code" field, which is the same value the first two checks expect.
     */
    private static int code(OkHttpClient client, String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).header("Authorization", "Bearer ").build()).execute()) {
            return JSON.parseObject(response.body().string()).getIntValue("code");
        }
    }

    @Test
    public void answersOnAllThreeHostsOverHttps() throws Exception {
        ShopServer.startOnce();
        OkHttpClient client = new OkHttpClient();
        assertEquals(0, code(client, "https://api.example/s1/index/init-system"));
        assertEquals(0, code(client, "https://shop-api.example/s1/index/init-system"));
        assertEquals(11003, code(client, "https://api.shop.example/s1/member/member-info"));
    }
}
