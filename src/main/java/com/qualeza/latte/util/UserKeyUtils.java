package com.qualeza.latte.util;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 短信接口的 user_key
 */
public final class UserKeyUtils {

    /**
     * The MD5 (upper-case hex) of the phone number and this device's id, so the key ties a code
     * request to the phone and the device that asked.
     */
    public static String getUserKey(String phone) {
        return EncryptUtils.encryptMD5ToString(phone + UidUtils.getUniquePsuedoID());
    }
}
