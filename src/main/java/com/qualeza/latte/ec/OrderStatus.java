/*
 * Integer codes for order-list status filters: 1 for all, 2 awaiting shipment, 3 awaiting receipt,
 * 4 complete and 5 closed. As interface fields, they are public static final constants.
 */
package com.qualeza.latte.ec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatus {
    /**
     * 全部
     */
    int STATUS_ALL = 1;
    /**
     * 待发货
     */
    int STATUS_UN_SEND = 2;
    /**
     * 待收货
     */
    int STATUS_UN_GET = 3;

    /**
     * 已完成
     */
    int STATUS_COMPLETE = 4;
    /**
     * 已关闭
     */
    int STATUS_CLOSE = 5;

}
