package com.qualeza.latte.ec.index;

import com.alibaba.fastjson.JSONObject;

/** The stand-in server's API called as one member, outside the app: what the pickup tests check or set up. */
public final class ShopCalls {

    private final String token;

    public ShopCalls(String phone) {
        token = com.tormevel.yrg.ShopCalls.login(phone);
    }

    /** The reply's data of the path called with these keys and values. */
    public Object call(String path, Object... keyValues) {
        return com.tormevel.yrg.ShopCalls.call(token, path, keyValues);
    }

    public JSONObject pickupCart() {
        return (JSONObject) call("s1/pickup-cart/list");
    }
}
