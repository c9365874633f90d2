package com.qualeza.latte;

/**
 * MessageEvent actions. Some receivers compare them with ==, so they stay compile-time constants.
 */
public final class RxBusAction {
    public static final String PURCHASE_ADD = "purchase_add";
    public static final String PURCHASE_PLUS = "purchase_plus";
    public static final String PURCHASE_COVER = "purchase_cover";
    public static final String PURCHASE_DELETE = "purchase_delete";
    public static final String PURCHASE_CLEAR = "purchase_clear";
    public static final String PURCHASE_SEARCH_COVER = "purchase_search_cover";
    public static final String WEI_WEI_SAVE_64 = "wei_wei_save_64";
}
