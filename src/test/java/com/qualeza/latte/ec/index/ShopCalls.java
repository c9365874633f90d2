package com.qualeza.latte.ec.index;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The stand-in server's API called as one member, outside the app: what the pickup tests check or set up. */
public final class ShopCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String token;

    public ShopCalls(String phone) {
        server.ShopServer.startOnce();
        token = ((JSONObject) call("s1/member/login", "account", phone, "password", "123456"))
                .getJSONObject("member").getString("accessToken");
    }

    /** The reply's data of the path called with these keys and values. */
    public Object call(String path, Object... keyValues) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("https://api.shop.example/" + path)
                .header("Authorization", "Bearer " + (token == null ? "" : token))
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

    public JSONObject pickupCart() {
        return (JSONObject) call("s1/pickup-cart/list");
    }
}
