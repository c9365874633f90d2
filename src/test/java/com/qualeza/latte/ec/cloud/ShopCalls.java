package com.qualeza.latte.ec.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** What the purchase tests do on the stand-in server outside the app, through the shop's API as the member. */
public final class ShopCalls {

    private final String token;

    public ShopCalls(String phone) {
        token = com.tormevel.yrg.ShopCalls.login(phone);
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

    /** Units of the SKU in the member's purchase cart (0 when it has no row). */
    public int inCart(int goodsType, int skuId) {
        for (Object o : call("s1/purchase-cart/list", "goods_type", goodsType)
                .getJSONObject("cart_info").getJSONArray("cart_list")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return ((JSONObject) o).getIntValue("sku_num");
            }
        }
        return 0;
    }

    public JSONObject call(String path, Object... keyValues) {
        Object data = com.tormevel.yrg.ShopCalls.call(token, path, keyValues);
        return data instanceof JSONObject ? (JSONObject) data : null;
    }
}
