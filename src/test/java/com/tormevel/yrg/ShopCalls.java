package com.tormevel.yrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the tests ask the stand-in server outside the app, with a member's token or none. */
public final class ShopCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The access token of the member with this phone and the seed's password 123456. */
    public static String login(String phone) {
        return ((JSONObject) call("", "s1/member/login", "account", phone, "password", "123456"))
                .getJSONObject("member").getString("accessToken");
    }

    /** The reply's data; "Bearer " on the token is optional, as on the server. */
    public static Object call(String token, String path, Object... keyValues) {
        server.ShopServer.startOnce();
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("https://api.shop.example/" + path)
                .header("Authorization", token.startsWith("Bearer") ? token : "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            if (reply.getIntValue("code") != 0) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(path, e);
        }
    }
}
