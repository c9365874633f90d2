package com.qualeza.latte.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualeza.latte.ui.entiy.CommonOb;

import java.util.LinkedHashMap;

/**
 * A list row whose values are kept by key (the CommonOb keys). The adapter's item type is the
 * value under MultipleFields.ITEM_TYPE.
 */
public class MultipleItemEntity implements MultiItemEntity {

    private final LinkedHashMap<Object, Object> MULTIPLE_FIELDS = new LinkedHashMap<>();

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        MULTIPLE_FIELDS.putAll(fields);
    }

    public static MultipleEntityBuilder builder() {
        return new MultipleEntityBuilder();
    }

    @Override
    public int getItemType() {
        return (int) MULTIPLE_FIELDS.get(CommonOb.MultipleFields.ITEM_TYPE);
    }

    /**
     * The value is cast to the type the caller assigns it to; a missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        return (T) MULTIPLE_FIELDS.get(key);
    }

    public final void setField(Object key, Object value) {
        MULTIPLE_FIELDS.put(key, value);
    }

    public final boolean containsKey(Object key) {
        return MULTIPLE_FIELDS.containsKey(key);
    }
}
