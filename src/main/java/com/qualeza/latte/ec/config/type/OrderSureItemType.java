/*
 * Integer row-type constants with the values 0, 1, 2 and 4, skipping 3.
 */
package com.qualeza.latte.ec.config.type;

public class OrderSureItemType {
    /**
     * 0 是商品-标题
     * 1 是商品
     * 2 是text-文本类型的
     * 4 是tag-文本类型的
     */
    public static final int GOOD_TITLE = 0;
    public static final int GOOD = 1;
    public static final int TEXT_TEXT = 2;
    public static final int TEXT_TAG_TEXT = 4;
}
