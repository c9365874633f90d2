package com.qualeza.latte.ui.recycler;

import com.qualeza.latte.ui.entiy.CommonOb;

import java.util.LinkedHashMap;

/**
 * Collects the fields of one MultipleItemEntity; build copies them, so the builder can be reused.
 */
public class MultipleEntityBuilder {

    private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

    public final MultipleEntityBuilder setItemType(int itemType) {
        FIELDS.put(CommonOb.MultipleFields.ITEM_TYPE, itemType);
        return this;
    }

    public final MultipleEntityBuilder setField(Object key, Object value) {
        FIELDS.put(key, value);
        return this;
    }

    public final MultipleItemEntity build() {
        return new MultipleItemEntity(FIELDS);
    }
}
