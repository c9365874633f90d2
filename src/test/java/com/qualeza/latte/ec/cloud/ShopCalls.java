package com.qualeza.latte.ec.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the purchase tests do on the stand-in server outside the app, through the shop's API as the member. */
public final class ShopCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String token;

    public ShopCalls(String phone) {
        server.ShopServer.startOnce();
        token = call("s1/member/login", "account", phone, "password", "123456").getJSONObject("member").getString("accessToken");
    }

    /** Sets the SKU's count in the member's purchase cart. */
    public void cart(int goodsId, int skuId, int num) {
        call("s1/purchase-cart/cover", "goods_id", goodsId, "sku_id", skuId, "sku_num", num);
    }

    /** Buys the SKU outside the app (as from another device): from the balance (cart type 1) or the points (2). */
    public void buy(int goodsId, int skuId, int num, int cartType) {
        cart(goodsId, skuId, num);
        JSONArray rows = call("s1/purchase-cart/list", "goods_type", cartType - 1).getJSONObject("cart_info").getJSONArray("cart_list");
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue("sku_id") == skuId) {
                call("s1/order/submit", "cart_ids", rows.getJSONObject(i).getString("id"), "cart_type", cartType);
            }
        }
    }

    public JSONObject call(String path, Object... keyValues) {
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
