/*
 * Holds one variant's id, image, stock, prices and its attribute pairs as plain getters and
 * setters. clone gives the copy its own attribute list. SkuSelectScrollView2 reads only the stock
 * and the attributes, through getStockQuantity and getAttributes.
 */
package com.qualeza.latte.ui.sku;

import java.util.ArrayList;
import java.util.List;

/**
 * One purchasable variant of a goods item, built by GoodStandardPop from the goods' "skus".
 */
public class Sku implements Cloneable {

    private String id;
    private String mainImage;
    /**
     * SkuSelectScrollView2 treats a value above 0 as in stock. At 0 or below, this variant's
     * values are greyed out unless stock is ignored.
     */
    private int stockQuantity;
    private int in_cart;
    private double originPrice;
    private double sellingPrice;
    private boolean selected;
    private String properties;
    private String skuName;
    private double diffFee;
    /**
     * (attribute id, value id) pairs, looked up by attribute id. When null, the picker finds no
     * value for this SKU in any group, so it matches only while nothing is chosen.
     */
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setDiffFee(double diffFee) {
        this.diffFee = diffFee;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * A copy with its own attribute list (the attributes themselves are shared), so the copy's
     * list can be replaced or changed without touching the original.
     */
    @Override
    public Sku clone() {
        try {
            // Object.clone copies every field as is, so both objects would share one attribute
            // list until the next line replaces it.
            Sku sku = (Sku) super.clone();
            if (attributes != null) sku.attributes = new ArrayList<>(attributes);
            return sku;
        } catch (CloneNotSupportedException e) {
            // Sku implements Cloneable, so super.clone cannot throw here.
            throw new AssertionError(e);
        }
    }
}
