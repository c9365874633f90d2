package com.qualeza.latte.ec.order.delegate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the order tests need done on the stand-in server outside the app: a member's own purchase
 * and pickup orders made through the shop's API, and the warehouse shipping a pickup order.
 */
final class OrderCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String token;

    OrderCalls(String phone) {
        server.ShopServer.startOnce();
        token = call("", "s1/member/login", "account", phone, "password", "123456")
                .getJSONObject("member").getString("accessToken");
    }

    /** Buys one unit of the SKU from the balance: a purchase order filed as complete. */
    String purchase(int goodsId, int skuId) {
        return purchase(goodsId, skuId, 1);
    }

    /** Buys one unit of the SKU from the balance (cart type 1) or, for points goods, the points (2). */
    String purchase(int goodsId, int skuId, int cartType) {
        call(token, "s1/purchase-cart/cover", "goods_id", goodsId, "sku_id", skuId, "sku_num", 1);
        String cartId = cartRow(call(token, "s1/purchase-cart/list", "goods_type", cartType - 1)
                .getJSONObject("cart_info").getJSONArray("cart_list"), skuId);
        return call(token, "s1/order/submit", "cart_ids", cartId, "cart_type", cartType).getString("order_id");
    }

    /** A pickup order (status 2, waiting to be sent) of one unit of the SKU from the cloud stock. */
    String pickup(int goodsId, int skuId) {
        call(token, "s1/pickup-cart/cover", "goods_id", goodsId, "sku_id", skuId, "sku_num", 1);
        return submitPickup(skuId);
    }

    /** A pickup order of one set of combo goods 105 (sku 1051), made of rice and green tea. */
    String pickupCombo() {
        JSONObject body = new JSONObject();
        body.put("goods_id", 105);
        body.put("sku_id", 1051);
        body.put("sku_num", 1);
        body.put("comb_skus", JSON.parseArray("[{\"comb_sku_id\":1031,\"comb_sku_num\":1},{\"comb_sku_id\":1011,\"comb_sku_num\":1}]"));
        post(token, "s1/cloud-warehouse/comb-sku-to-cart", body);
        return submitPickup(1051);
    }

    private String submitPickup(int skuId) {
        JSONArray rows = call(token, "s1/pickup-cart/list").getJSONObject("cart_info").getJSONArray("cart_list");
        return call(token, "s1/pick-order/submit", "cart_ids", cartRow(rows, skuId), "address_id", 1)
                .getString("order_id");
    }

    /** The warehouse sends the pickup order: status 3, with the carrier's name, number and phone. */
    static void ship(String orderId, String company, String sn, String phone, String firstLine) {
        call("", "warehouse/ship", "order_id", orderId, "logistics_name", company, "logistics_sn", sn,
                "phone", phone, "context", firstLine);
    }

    /** The member's pickup order as its detail call gives it. */
    JSONObject pickupDetail(String orderId) {
        return call(token, "s1/order/pick-order-detail", "order_id", orderId);
    }

    /** The first page of one of the member's four order lists, as the app asks for it. */
    JSONObject list(int type, int status) {
        return call(token, "s1/order/order-list", "order_type", type, "page", 1, "page_size", 20, "status", status);
    }

    private static String cartRow(JSONArray rows, int skuId) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.getJSONObject(i).getIntValue("sku_id") == skuId) {
                return rows.getJSONObject(i).getString("id");
            }
        }
        throw new AssertionError("no cart row of sku " + skuId + " in " + rows);
    }

    private static JSONObject call(String token, String path, Object... keyValues) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return post(token, path, body);
    }

    private static JSONObject post(String token, String path, JSONObject body) {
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
