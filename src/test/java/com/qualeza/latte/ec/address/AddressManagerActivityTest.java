package com.qualeza.latte.ec.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeza.latte.ec.index.OrderSureDelegate;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The address book: list, search, paging, copy, delete, default, and handing a picked address back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddressManagerActivityTest {

    private static final String AREA = "广东省深圳市南山区";

    /** Signs in as this member and opens the address book from the mine tab (tab 4), as the user does. */
    static AppHost openAddressBook(String phone) {
        AppHost host = AppHost.launchAgreed().signIn(phone, AppHost.PASSWORD);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tap((View) host.viewWithText("我的").getParent());
        host.tap(AppHost.view(host.top(), "ivAddressIcon"));
        assertEquals(AddressManagerActivity.class, host.top().getClass());
        return host;
    }

    /** The view with this id name in the list row that shows this full address. */
    static View inRow(AppHost host, String full, String idName) {
        View row = host.viewWithText(full);
        assertNotNull(full + " is not shown in " + host.texts(), row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id(host, idName));
    }

    static int id(AppHost host, String idName) {
        return host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
    }

    static void search(AppHost host, String keywords) {
        EditText edit = (EditText) ((ViewGroup) AppHost.view(host.top(), "et_search_view")).getChildAt(0);
        edit.setText(keywords);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void addressBookListsSearchesPagesCopiesDeletesAndSetsDefault() {
        String phone = "13700001450";
        AppHost host = openAddressBook(phone);
        // a member without addresses
        assertTrue(host.texts().toString(), host.texts().contains("没有任何地址信息"));
        host.back();

        AddressCalls api = new AddressCalls(phone);
        for (int i = 1; i <= 22; i++) {
            api.add("周地址", phone, "测试路" + i + "号");
        }
        host.tap(AppHost.view(host.top(), "ivAddressIcon"));
        assertFalse(host.texts().contains("没有任何地址信息"));
        assertTrue(host.texts().toString(), host.texts().contains(AREA + "测试路1号"));

        // paging: twenty rows, and the next page when the user scrolls to the end
        RecyclerView list = (RecyclerView) AppHost.view(host.top(), "recyclerView");
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        host.settle();
        assertEquals(22, list.getAdapter().getItemCount());
        list.scrollToPosition(21);
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains(AREA + "测试路22号"));

        // search: a text no address has shows the empty text, a detail finds its one address
        search(host, "没有这条路");
        assertTrue(host.texts().contains("没有任何地址信息"));
        search(host, "测试路7号");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.texts().contains(AREA + "测试路7号"));

        // opened from the mine tab, a tap on the row picks nothing
        host.tap(inRow(host, AREA + "测试路7号", "item_address_content"));
        assertEquals(AddressManagerActivity.class, host.top().getClass());

        // copy: name, phone and address go to the clipboard
        host.tap(inRow(host, AREA + "测试路7号", "item_address_copy"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("周地址  " + phone + "  " + AREA + "测试路7号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // default: the row shows it and the server has it
        host.tap(inRow(host, AREA + "测试路7号", "item_address_setting"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("已设为默认地址"));
        assertEquals(1, api.byFull(AREA + "测试路7号").getIntValue("is_default"));
        assertEquals(0, api.byFull(AREA + "测试路1号").getIntValue("is_default"));

        // delete: cancelling the dialog keeps the address, confirming removes it
        host.tap(inRow(host, AREA + "测试路7号", "item_address_delete"));
        host.tap("取消");
        assertNotNull(api.byFull(AREA + "测试路7号"));
        host.tap(inRow(host, AREA + "测试路7号", "item_address_delete"));
        assertTrue(host.texts().contains("是否删除该收货地址？"));
        host.tap("确定");
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        assertNull(api.byFull(AREA + "测试路7号"));
        assertFalse(host.texts().contains(AREA + "测试路7号"));
        assertEquals(21, api.list().size());
    }

    @Test
    public void pickingAnAddressHandsItBackToThePickupConfirmScreen() {
        AppHost host = AppHost.launchAgreed().signIn("13700001454", AppHost.PASSWORD);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        // one piece of the member's cloud stock into the pickup cart, then to the confirm screen
        RecyclerView stock = (RecyclerView) AppHost.view(host.top(), "cloud_list");
        for (int i = 0; i < stock.getChildCount(); i++) {
            TextView title = stock.getChildAt(i).findViewById(id(host, "item_cloud_title"));
            if (title != null && title.getText().toString().contains("高山绿茶")) {
                host.tap(stock.getChildAt(i).findViewById(id(host, "item_cloud_button")));
            }
        }
        host.tap("去结算");
        assertEquals(OrderSureDelegate.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().toString().contains("科技园路54号"));

        host.tap(AppHost.view(host.top(), "viewAddress"));
        assertEquals(AddressManagerActivity.class, host.top().getClass());
        host.tap(inRow(host, AREA.replace("南山区", "福田区") + "福华路55号", "item_address_content"));
        assertEquals(OrderSureDelegate.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("福华路55号"));
        assertTrue(host.texts().contains("陈小妹  13700001455"));
        assertFalse(host.texts().toString().contains("科技园路54号"));
        // the order goes to the picked address
        host.tap("提交订单");
        assertEquals("OrderDetailActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().contains(AREA.replace("南山区", "福田区") + "福华路55号"));
        assertTrue(host.texts().contains("陈小妹"));
    }
}
