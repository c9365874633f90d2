package com.qualeza.latte.ec.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the purchase tests read of the stand-in server as the member: the purchase cart. */
final class PurchaseCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String token;

    PurchaseCalls(String phone) {
        server.ShopServer.startOnce();
        token = call("", "s1/member/login", "account", phone, "password", "123456")
                .getJSONObject("member").getString("accessToken");
    }

    /** Units of the SKU in the member's purchase cart (0 when it has no row). */
    int inCart(int goodsType, int skuId) {
        for (Object o : call(token, "s1/purchase-cart/list", "goods_type", goodsType)
                .getJSONObject("cart_info").getJSONArray("cart_list")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return ((JSONObject) o).getIntValue("sku_num");
            }
        }
        return 0;
    }

    private static JSONObject call(String token, String path, Object... keyValues) {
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
            return reply.getJSONObject("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(path, e);
        }
    }
}
