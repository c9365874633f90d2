package com.qualeza.latte.ui.sku;

/**
 * One attribute of a SKU: key is the attribute (spec) id, value the id of the chosen value, as in a
 * SKU's "properties" ("attr_id:attribute_id,...").
 */
public class SkuAttribute {

    private String key;
    private String value;

    public SkuAttribute() {
    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
