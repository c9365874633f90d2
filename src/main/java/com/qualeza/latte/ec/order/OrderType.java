/*
 * Declares four integer order-kind constants on an annotation that is kept only in source, not in
 * compiled classes.
 */
package com.qualeza.latte.ec.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int TYPE_PICK_UP = 1;
    int TYPE_PURCHASE = 2;
    int TYPE_SUB_PURCHASE = 3;
    int TYPE_RECOMMEND = 4;
}
