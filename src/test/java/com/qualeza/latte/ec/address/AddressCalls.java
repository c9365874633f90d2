package com.qualeza.latte.ec.address;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A member's address book on the stand-in server, read and filled through the shop's API outside the app. */
final class AddressCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String token;

    AddressCalls(String phone) {
        server.ShopServer.startOnce();
        token = call("", "s1/member/login", "account", phone, "password", "123456")
                .getJSONObject("member").getString("accessToken");
    }

    /** Adds an address in 广东省深圳市南山区 with this detail. */
    void add(String name, String phone, String detail) {
        call(token, "s1/member-address/save", "id", 0, "name", name, "phone", phone, "province", "广东省",
                "province_id", 440000, "city", "深圳市", "city_id", 440300, "district", "南山区", "district_id", 440305,
                "address", detail);
    }

    /** All the member's addresses as the list call gives them, default first. */
    JSONArray list() {
        return call(token, "s1/member-address/list", "page", 1, "pageNum", 100, "keywords", "").getJSONArray("items");
    }

    /** The address whose full text is this, or null. */
    JSONObject byFull(String full) {
        for (Object o : list()) {
            if (full.equals(((JSONObject) o).getString("full_address"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject call(String token, String path, Object... keyValues) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("https://api.shop.example/" + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            if (reply.getIntValue("code") != 0) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.get("data") instanceof JSONObject ? reply.getJSONObject("data") : null;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(path, e);
        }
    }
}
