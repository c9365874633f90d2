/*
 * Drives the add-address form as a user does: it signs in, opens the address book, then presses
 * save again and again to check each refusal toast in turn. It also walks the area picker level by
 * level, fills the form from a pasted text, and edits one address. The helpers save, type, text
 * and pick wrap AppHost calls that the single test makes in order. The form is read again from
 * host.top() after each navigation, because each add or edit opens a new activity. AddressCalls
 * reads the results back from the server outside the app.
 */
package com.qualeza.latte.ec.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The address form: its checks in order, the area picker, recognising a pasted address, saving and editing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddressAddDelegateTest {

    /** Taps save after a pause (the form ignores a second tap within two seconds). */
    static void save(AppHost host) {
        // Both the real clock and the main looper's clock are moved past 2100 ms, so the guard is
        // passed whichever clock it reads; an interrupt becomes an unchecked exception.
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The save button is looked up on whatever activity is on top at tap time, not on a form
        // passed in.
        host.tap(AppHost.view(host.top(), "btnSave"));
    }

    static void type(Activity form, String idName, String text) {
        ((TextView) AppHost.view(form, idName)).setText(text);
    }

    static String text(Activity form, String idName) {
        return ((TextView) AppHost.view(form, idName)).getText().toString();
    }

    /** Taps the area with this name in the area picker's list. */
    static void pick(AppHost host, String name) {
        // Polls for up to five seconds and settles the host 200 ms between tries, because each
        // level's list may only appear after the previous pick has loaded it.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; host.settle(200)) {
            View row = host.viewWithText(name);
            // Climbs from the matching text to the direct child of a ListView; the climb stops at
            // a parent that is not a View, and such a row fails the check below and is retried.
            while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            if (row != null && row.getParent() instanceof ListView) {
                ListView list = (ListView) row.getParent();
                int position = list.getPositionForView(row);
                // performItemClick with the row's position and item id fires the list's item-click
                // listener as a real tap would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                host.settle();
                return;
            }
        }
        // On timeout the message carries every visible text, to show which level the picker
        // stopped at.
        throw new AssertionError(name + " is not in the area list: " + host.texts());
    }

    @Test
    public void formChecksInOrderPicksTheAreaRecognisesAPastedAddressSavesAndEdits() {
        String phone = "13700001453";
        AppHost host = AddressManagerActivityTest.openAddressBook(phone);
        AddressCalls api = new AddressCalls(phone);
        host.tap("新增收货地址");
        Activity form = host.top();
        assertEquals(AddressAddDelegate.class, form.getClass());
        assertTrue(host.texts().contains("新增地址"));

        // the checks in order: each names the first field still empty
        save(host);
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(form, "edtName", "冯新址");
        save(host);
        assertEquals("请填写正确格式的收货人电话", ShadowToast.getTextOfLatestToast());
        // the form asks only for some phone; the server checks its form
        type(form, "edtPhone", "1370000");
        save(host);
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        // the area picker: level by level, down to the street
        host.tap(AppHost.view(form, "tvArea"));
        for (String area : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            pick(host, area);
        }
        assertEquals("广东省深圳市南山区粤海街道", text(form, "tvArea"));
        save(host);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(form, "edtDetailAddress", "科技园路53号");
        save(host);
        // All the form's own checks now pass, so this refusal of the seven-digit phone comes back
        // from the save call.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form on top, so the phone can be corrected in place.
        assertEquals(form, host.top());
        type(form, "edtPhone", phone);
        save(host);
        assertEquals(AddressManagerActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("广东省深圳市南山区粤海街道科技园路53号"));
        JSONObject saved = api.byFull("广东省深圳市南山区粤海街道科技园路53号");
        assertEquals("冯新址", saved.getString("name"));
        // The first address saved by a member who has none comes back as the default.
        assertEquals(1, saved.getIntValue("is_default"));

        // 智能识别: a pasted text fills name, phone, area and detail
        host.tap("新增收货地址");
        form = host.top();
        type(form, "edtAddress", "冯小新 13700001499 广东省深圳市福田区福华路99号");
        host.tap("智能识别");
        assertEquals("冯小新", text(form, "edtName"));
        assertEquals("13700001499", text(form, "edtPhone"));
        // The area stops at the district here, with no street, and the rest of the pasted text
        // becomes the detail.
        assertEquals("广东省深圳市福田区", text(form, "tvArea"));
        assertEquals("福华路99号", text(form, "edtDetailAddress"));
        save(host);
        assertTrue(host.texts().toString(), host.texts().contains("广东省深圳市福田区福华路99号"));
        int id = api.byFull("广东省深圳市福田区福华路99号").getIntValue("id");

        // editing loads the address and saves it under the same id
        host.tap(AddressManagerActivityTest.inRow(host, "广东省深圳市福田区福华路99号", "item_address_edited"));
        form = host.top();
        assertTrue(host.texts().contains("编辑地址"));
        assertEquals("冯小新", text(form, "edtName"));
        type(form, "edtDetailAddress", "福华路100号");
        save(host);
        assertTrue(host.texts().toString(), host.texts().contains("广东省深圳市福田区福华路100号"));
        assertNotNull(api.byFull("广东省深圳市福田区福华路100号"));
        assertEquals(id, api.byFull("广东省深圳市福田区福华路100号").getIntValue("id"));
        // Two addresses in all: the edit replaced the second address under its id instead of
        // adding a third.
        assertEquals(2, api.list().size());
    }
}
