package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.ec.index.CloudGoodsDelegate;
import com.qualeza.latte.ec.order.delegate.OrderDetailActivity;
import com.tormevel.yrg.flutter.FlutterScreensTest;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push taps routed by MainActivity, and the push alias after sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushTapTest {

    /** The user taps a push: the system brings MainActivity to the top with the push's data. */
    static void tapPush(AppHost host, String data) {
        Application app = ApplicationProvider.getApplicationContext();
        app.startActivity(new Intent(app, MainActivity.class).putExtra("data", data).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        host.settle();
    }

    @Test
    public void theSignInBindsThePushAliasAndPushTapsOpenWhatTheirTextTypeSays() {
        AppHost host = FlutterScreensTest.signedIn();
        MainActivity main = (MainActivity) host.top();
        SharedPreferences getui = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        // a second after the sign-in: the member's id as alias, and this install's client id tagged on the server
        host.settle(3000);
        assertEquals("1500", getui.getString("alias", null));
        assertEquals(1500, ShopCalls.call("", "push/tagged", "cid", getui.getString("cid", null)));

        tapPush(host, "{\"text_type\":7,\"ext\":{}}");
        assertSame(main, host.top());
        assertEquals(3, ((ViewPager2) AppHost.view(main, "viewPager")).getCurrentItem());
        // a push that lacks its ext is dropped
        tapPush(host, "{\"text_type\":5}");
        assertSame(main, host.top());

        JSONObject order = ((JSONObject) ShopCalls.call(DataBaseUtil.getUserInfo().getAccessToken(),
                "s1/order/order-list", "order_type", 1, "status", 0)).getJSONArray("orders").getJSONObject(0);
        tapPush(host, "{\"text_type\":1,\"ext\":{\"order_id\":" + order.getString("order_id") + "}}");
        assertTrue(host.top() instanceof OrderDetailActivity);
        assertTrue(host.texts().contains(order.getString("order_sn")));
        // over the order detail: back to the main screen, which opens the goods
        tapPush(host, "{\"text_type\":5,\"ext\":{\"goods_id\":101}}");
        assertTrue(host.top() instanceof CloudGoodsDelegate);
        assertTrue(host.texts().toString(), host.texts().toString().contains("高山绿茶"));
    }
}
