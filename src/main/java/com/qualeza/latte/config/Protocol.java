/*
 * Holds string keys for five pages; with only static constants and no instance fields,
 * implementing Serializable gives an instance nothing to write.
 */
package com.qualeza.latte.config;

import java.io.Serializable;

/**
 * 缓存协议
 *
 */

public class Protocol implements Serializable {
    public static final String PROTOCOL_LOGIN_PAGE = "login_page";
    public static final String PROTOCOL_SIGN_PAGE = "sign_page";
    public static final String PROTOCOL_ACCOUNT_PAGE = "account_page";
    public static final String PROTOCOL_BALANCE_PAGE = "balance_page";
    public static final String PROTOCOL_APPLY_PAGE = "apply_page";


}
