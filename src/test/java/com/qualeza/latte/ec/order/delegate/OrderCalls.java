package com.qualeza.latte.ec.order.delegate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * What the order tests need done on the stand-in server outside the app: a member's own purchase
 * and pickup orders made through the shop's API, and the warehouse shipping a pickup order.
 */
final class OrderCalls {

    private final String token;

    OrderCalls(String phone) {
        token = com.tormevel.yrg.ShopCalls.login(phone);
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
        call(token, "s1/cloud-warehouse/comb-sku-to-cart", "goods_id", 105, "sku_id", 1051, "sku_num", 1, "comb_skus",
                JSON.parseArray("[{\"comb_sku_id\":1031,\"comb_sku_num\":1},{\"comb_sku_id\":1011,\"comb_sku_num\":1}]"));
        return submitPickup(1051);
    }

    private String submitPickup(int skuId) {
        JSONArray rows = call(token, "s1/pickup-cart/list").getJSONObject("cart_info").getJSONArray("cart_list");
        return call(token, "s1/pick-order/submit", "cart_ids", cartRow(rows, skuId), "address_id", 1)
                .getString("order_id");
    }

    /** The member cancels the pickup order (status 5), its stock and freight given back. */
    void cancel(String orderId) {
        call(token, "s1/pick-order/cancel", "order_id", orderId);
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
        Object data = com.tormevel.yrg.ShopCalls.call(token, path, keyValues);
        return data instanceof JSONObject ? (JSONObject) data : null;
    }
}
