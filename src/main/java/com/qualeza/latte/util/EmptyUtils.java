/*
 * Both checks delegate to the utilcode library's ObjectUtils, and isNotEmpty gives the opposite of
 * isEmpty.
 */
package com.qualeza.latte.util;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * 判空：null、空字符串、空集合、空 Map（含 fastjson 的 JSONObject/JSONArray）和空数组都算空
 */
public final class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
