/*
 * Pairs a combo sku id with its quantity as two public fields, with no accessors.
 */
package com.qualeza.latte.ec.index.bean;

//套餐sku结构体
public class SkuComBean {
    public String comb_sku_id;
    public int comb_sku_num;
}
