/*
 * Integer priorities 1 to 10, one per popup kind. BIND_PHONE is 4 and SYSTEM_NOTIFICATION is 3, so
 * the declaration order differs from the numeric order.
 */
package com.qualeza.latte.ec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PopPriority {
    int _PRIVACY_AGREEMENT = 1;
    int UPDATE_APP = 2;
    int BIND_PHONE = 4;
    int SYSTEM_NOTIFICATION = 3;
    int INVITE_CODE = 5;
    int ACCOUNT_BAN = 6;
    int LOTTERY = 7;
    int COUPON_NEW_ACCOUNT = 8;
    int COUPON = 9;
    int RECALL_COUPON = 10;

}
