/*
 * Route-name constants for Flutter pages, each a string starting with a slash. With SOURCE
 * retention, the annotation is not kept in class files, while its String fields stay compile-time
 * constants usable anywhere as FlutterPages.NAME.
 */
package com.qualeza.latte.ec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlutterPages {
    String My_PAGE="/mypage";
    String ANDROID_HOME="/androidHome";
    String WALLET="/mywallet";
    String WITHDRAW="/withdraw";
    String MSG_LIST="/msglist";
    String INVOICE_MANAGER="/invoicemanager";
    String INTEGRAL_MANAGER="/integralmanager";
    String RESULTS_MANAGER="/resultsmanager";
    String AGENT_MANAGER="/agentmanager";
    String AUTH_HELP="/authhelp";
    String AGREEMENT="/agreement";
    String RECHARGE_PAYMENT="/rechargepayment";
    String SETTING="/setting";
    String SHOP_AUTH_APPLY="/indiviaulbusinessdata";
    String SHOP_AUTH_APPLY_VIEW="/indiviaulbusiness_view";

}
