/*
 * Feeds a two-item address-list JSON to AddressListDataConverter and checks the typed rows it
 * builds. The first row has item type 1, id 7, default true and name Li. The second row, which has
 * is_default 0 and no phone or address, has TAG false and no EXTEND_3 key.
 */
package com.qualeza.latte.ec.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressListDataConverterTest {

    @Test
    public void fillsTypedRowFieldsFromTheAddressList() {
        String json = "{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":7,\"is_default\":1,\"name\":\"Li\",\"phone\":\"13800000000\",\"full_address\":\"A 1\"},"
                + "{\"id\":9,\"is_default\":0,\"name\":\"Wu\"}]}}";
        AddressListDataConverter converter = new AddressListDataConverter();
        converter.setJsonData(json).convert();
        // Converting twice on one converter still gives exactly two rows, so the first call's rows
        // are not carried into the second.
        List<MultipleItemEntity> rows = converter.setJsonData(json).convert();

        assertEquals(2, rows.size());
        MultipleItemEntity first = rows.get(0);
        assertEquals(1, first.getItemType());
        // getField is generic, so each local's declared type fixes the cast: int for ID, boolean
        // for DEFAULT, String for NAME.
        int id = first.getField(CommonOb.CommonFields.ID);
        boolean isDefault = first.getField(CommonOb.AddressListFields.DEFAULT);
        String name = first.getField(CommonOb.AddressListFields.NAME);
        assertEquals(7, id);
        assertTrue(isDefault);
        assertEquals("Li", name);
        assertFalse((boolean) rows.get(1).getField(CommonOb.CommonFields.TAG));
        // containsKey checks that the key is absent, not merely mapped to null.
        assertFalse(rows.get(1).containsKey(CommonOb.ExtendFields.EXTEND_3));
    }
}
