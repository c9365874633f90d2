/*
 * Holds one product sku record as a plain data object. Every value is a public field, and each
 * getter/setter pair reads or writes that same field with no checks or conversion, so direct field
 * access and accessor calls always see the same state. Nothing limits the ranges, so a negative
 * stock, a zero price or a null id is stored exactly as given. Until something is set, the string
 * fields are null, the numbers are 0 or 0.0, and goods_type is 0.
 */
package com.qualeza.latte.ec.index.bean;

public class InfoData {

    public String title;
    public String img_url;
    public String goods_id;
    public String sku_id;
    public int in_cart;
    public String properties_name;
    public String properties_simple_name;
    public int stock;//库存
    /**
     * Both prices are doubles, so any sums or differences built from them carry binary
     * floating-point rounding rather than exact cent values.
     */
    public double shop_price;//商城价
    public double original_price;//原价
    public int sku_number;

    /**
     * The explicit 0 matches the int default, so a fresh instance reports type 0 until
     * setGoods_type or a direct write changes it.
     */
    public int goods_type = 0;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProperties_name() {
        return properties_name;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getShop_price() {
        return shop_price;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getSku_number() {
        return sku_number;
    }

    public void setSku_number(int sku_number) {
        this.sku_number = sku_number;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }

    public String getProperties_simple_name() {
        return properties_simple_name;
    }

    public void setProperties_simple_name(String properties_simple_name) {
        this.properties_simple_name = properties_simple_name;
    }


    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }
}
