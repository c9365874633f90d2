/*
 * Turns the stored JSON of an address-list response into list entities for a multi-type recycler
 * list. convert reads data.items and builds one MultipleItemEntity of item type 1 per element,
 * appending each to the inherited ENTITIES list. It clears that list first, so it returns only the
 * rows of the latest JSON.
 */
package com.qualeza.latte.ec.address;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleEntityBuilder;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class AddressListDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // ENTITIES is the same list object on every call and is what convert returns. A caller
        // still holding an earlier result will see it emptied and refilled.
        ENTITIES.clear();
        final String result = getJsonData();
        // Null or empty JSON returns an empty list. A missing items array gives size 0 and
        // likewise no rows.
        if (!TextUtils.isEmpty(result)) {
            final JSONObject parentObject = JSON.parseObject(result);
            final JSONObject object_data = parentObject.getJSONObject("data");
            final JSONArray dataArray=object_data.getJSONArray("items");
            final int size = dataArray == null ? 0 : dataArray.size();
            for (int i = 0; i < size; i++) {
                final JSONObject data = dataArray.getJSONObject(i);
                // getIntValue yields 0 for an absent key, so a missing is_default counts as not
                // default and a missing id becomes 0. Absent string fields come back as null and
                // are stored as null.
                final int is_default = data.getIntValue("is_default");
                final int id = data.getIntValue("id");
                final String name = data.getString("name");
                final String full_address = data.getString("full_address");
                final String address = data.getString("address");
                final String idcard = data.getString("id_card");
                final String phone = data.getString("phone");
                final String address_tag_desc=data.getString("address_tag_desc");
                final String relation_tag_desc=data.getString("relation_tag_desc");

                final MultipleEntityBuilder builder = MultipleItemEntity.builder();
                // Any non-zero is_default, such as 1 or 2, sets both TAG and DEFAULT to true; only
                // 0 gives false. The two tag descriptions go into the generic EXTEND_1 and
                // EXTEND_2 slots.
                final MultipleItemEntity entity = builder
                        .setField(CommonOb.MultipleFields.ITEM_TYPE, 1)
                        .setField(CommonOb.MultipleFields.ID, id)
                        .setField(CommonOb.MultipleFields.TAG, is_default==0?false:true)
                        .setField(CommonOb.AddressListFields.DEFAULT, is_default==0?false:true)
                        .setField(CommonOb.AddressListFields.NAME, name)
                        .setField(CommonOb.AddressListFields.PHONE, phone)
                        .setField(CommonOb.AddressListFields.FULL_ADDRESS, full_address)
                        .setField(CommonOb.AddressListFields.IDCARD, idcard)
                        .setField(CommonOb.ExtendFields.EXTEND_1,address_tag_desc)
                        .setField(CommonOb.ExtendFields.EXTEND_2,relation_tag_desc)
                        .build();

                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
