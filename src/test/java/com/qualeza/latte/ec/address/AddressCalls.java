package com.qualeza.latte.ec.address;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** A member's address book on the stand-in server, read and filled through the shop's API outside the app. */
final class AddressCalls {

    private final String token;

    AddressCalls(String phone) {
        token = com.tormevel.yrg.ShopCalls.login(phone);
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
        Object data = com.tormevel.yrg.ShopCalls.call(token, path, keyValues);
        return data instanceof JSONObject ? (JSONObject) data : null;
    }
}
