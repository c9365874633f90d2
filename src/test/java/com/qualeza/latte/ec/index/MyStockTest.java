package com.qualeza.latte.ec.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.qualeza.latte.ec.cloud.PurchaseGoodsTest;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home tab's cloud stock, the pickup cart, the in-cloud detail and the pickup order with its gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyStockTest {

    /** Starts the app and signs in as this member on the app's sign-in screen: the home tab shows. */
    static AppHost signedIn(String phone) {
        AppHost host = AppHost.launchAgreed();
        host.signIn(phone, AppHost.PASSWORD);
        host.settle();
        return host;
    }

    /** The row of a shown list whose texts include this one, scrolled to as the user scrolls. */
    static View row(AppHost host, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        List<View> windows = host.windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            lists(windows.get(w), lists);
        }
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                host.settle(300);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (texts(list.getChildAt(c)).stream().anyMatch(t -> t.contains(text))) {
                        return list.getChildAt(c);
                    }
                }
            }
        }
        throw new AssertionError("no list row shows " + text + " in " + host.texts());
    }

    private static void lists(View view, List<RecyclerView> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // the tab pager's own list holds pages, not rows
        if (view instanceof RecyclerView && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            into.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The view with this id name in the topmost window (activity, dialog or popup) that has one. */
    static View shown(AppHost host, String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        List<View> windows = host.windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View found = byId(windows.get(w), id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no window shows " + idName + " in " + host.texts());
    }

    // a popup's decor view finds no id in its content: walk the views
    private static View byId(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View in(AppHost host, View row, String idName) {
        return row.findViewById(host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName()));
    }

    @Test
    public void myStockShowsRowStatesRuleBubbleMoneyBannerBadgeAndNotices() {
        ShopCalls api = new ShopCalls("13700001101");
        api.call("s1/pickup-cart/add", "goods_id", 101, "sku_id", 1011, "goods_type", 0, "sku_num", 2);

        AppHost host = signedIn("13700001101");
        // the notice shows first; its button marks it read on the server
        assertTrue(host.texts().toString(), host.texts().contains("系统公告"));
        host.tap("我知道了");
        assertEquals(0, ((JSONArray) api.call("s1/out-info/get-info")).size());

        List<String> shown = host.texts();
        assertTrue(shown.contains("我的库存"));
        assertFalse(shown.contains("去云仓"));
        assertTrue(shown.contains("您有待补货款12.50元(点击去补款)"));
        assertEquals("无货", ((TextView) in(host, row(host, "东北大米"), "item_cloud_tag")).getText().toString());
        assertEquals("禁提", ((TextView) in(host, row(host, "山茶油"), "item_cloud_tag")).getText().toString());
        assertEquals(View.VISIBLE, AppHost.view(host.top(), "cloudBanner").getVisibility());
        assertTrue(shown.contains("已选择商品"));
        assertTrue(((cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat) AppHost.view(host.top(), "cloud_budget_ly")).isShowBadge());

        // the pick-rule bubble lists every rule of the row's goods
        host.tap(in(host, row(host, "高山绿茶"), "item_cloud_bubble"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("每提1件此商品单笔提货需要满足：", "1件起提", "或者", "满99元包邮")));
        host.tap(shown(host, "pop_index_close"));
        assertFalse(host.texts().contains("或者"));

        // goods that may not be picked up don't go into the cart
        host.tap(in(host, row(host, "山茶油"), "item_cloud_button"));
        assertEquals(2, api.pickupCart().getIntValue("cart_sku_num"));

        // scrolled to the end, the next page is empty and the rows stay as they were
        RecyclerView list = (RecyclerView) AppHost.view(host.top(), "cloud_list");
        list.scrollToPosition(3);
        host.settle();
        assertEquals(4, list.getAdapter().getItemCount());

        // pulled down, the list and the cart are asked for again
        api.call("s1/pickup-cart/empty");
        com.scwang.smart.refresh.layout.SmartRefreshLayout ptr = (com.scwang.smart.refresh.layout.SmartRefreshLayout) AppHost.view(host.top(), "cloud_ptr");
        list.scrollToPosition(0);
        host.settle(300);
        ptr.autoRefresh();
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().contains("未选择商品"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** Units of the SKU in the member's pickup cart as the server keeps it. */
    static int inCart(ShopCalls api, int skuId) {
        int units = 0;
        for (Object o : api.pickupCart().getJSONObject("cart_info").getJSONArray("cart_list")) {
            com.alibaba.fastjson.JSONObject row = (com.alibaba.fastjson.JSONObject) o;
            units += row.getIntValue("sku_id") == skuId ? row.getIntValue("sku_num") : 0;
        }
        return units;
    }

    /** Types over the number as the keyboard does, then waits until it is sent. */
    static void type(AppHost host, View edit, String text) {
        keys(edit, text);
        // the number is sent once typing has paused for a second
        for (long end = System.currentTimeMillis() + 1600; System.currentTimeMillis() < end; ) {
            host.settle(200);
        }
    }

    @Test
    public void pickupCartAddsReducesTypesCombinesDeletesAndEmpties() {
        ShopCalls api = new ShopCalls("13700001102");
        new com.qualeza.latte.ec.cloud.ShopCalls("13700001102").buy(1200, 1220, 25, 1);
        AppHost host = signedIn("13700001102");
        host.tap("我知道了");

        // +, + and − on a row of rice (5 in stock)
        host.tap(in(host, row(host, "东北大米"), "item_cloud_button"));
        host.tap(in(host, row(host, "东北大米"), "item_cloud_add_rly"));
        assertEquals(2, inCart(api, 1031));
        host.tap(in(host, row(host, "东北大米"), "item_cloud_plus_lly"));
        assertEquals(1, inCart(api, 1031));
        host.tap(in(host, row(host, "东北大米"), "item_cloud_add_rly"));

        // a typed number above the stock (5) gives the message; one within it, though above the
        // row's 2, is sent a moment later
        View edit = in(host, row(host, "东北大米"), "item_cloud_edit_number");
        host.tap(edit);
        // a letter from the keyboard is refused: the field takes digits only
        host.top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A));
        assertEquals("2", ((TextView) edit).getText().toString());
        keys(edit, "9");
        assertEquals("超过当前最大库存", ShadowToast.getTextOfLatestToast());
        type(host, edit, "4");
        assertEquals(4, inCart(api, 1031));

        // a combo set (two parts of three goods): a third part is refused, two are sent with the set
        host.tap(in(host, row(host, "粮油组合装"), "item_cloud_button"));
        host.tap(in(host, row(host, "东北大米(5kg)"), "item_cloud_add_rly"));
        host.tap(in(host, row(host, "高山绿茶(250g)"), "item_cloud_add_rly"));
        host.tap(in(host, row(host, "山茶油(500ml)"), "item_cloud_add_rly"));
        assertEquals("请选择正确的数量", ShadowToast.getTextOfLatestToast());
        host.tap(shown(host, "pop_com_commit"));
        com.alibaba.fastjson.JSONArray rows = api.pickupCart().getJSONObject("cart_info").getJSONArray("cart_list");
        assertEquals(2, rows.size());
        assertEquals("[{\"sku_num\":1,\"goods_title\":\"东北大米\",\"sku_name\":\"5kg\"},"
                + "{\"sku_num\":1,\"goods_title\":\"高山绿茶\",\"sku_name\":\"250g\"}]",
                rows.getJSONObject(1).getJSONArray("comb_goods_sku").toJSONString());

        // 12 typed key by key on a row of 25 in stock is sent
        host.tap(in(host, row(host, "样品01"), "item_cloud_button"));
        edit = in(host, row(host, "样品01"), "item_cloud_edit_number");
        host.tap(edit);
        type(host, edit, "12");
        assertEquals(12, inCart(api, 1220));

        // the cart popup lists both; the rice row swiped open deletes it, then the cart is emptied
        host.tap(AppHost.view(host.top(), "cloud_budget_ly"));
        assertTrue(host.texts().toString(), host.texts().contains("粮油组合装"));
        // the set's parts show under 组合商品, and its arrow folds them away
        View set = row(host, "粮油组合装");
        assertTrue(texts(set).toString(), texts(set).containsAll(List.of("组合商品", "东北大米(5kg)", "x1", "高山绿茶(250g)")));
        host.tap(in(host, set, "item_cloud_com_arrow_click"));
        assertFalse(texts(set).contains("高山绿茶(250g)"));
        PurchaseGoodsTest.swipeLeft(host, in(host, row(host, "东北大米"), "pop_item_cloud_easy"));
        host.tap(in(host, row(host, "东北大米"), "right"));
        assertEquals(0, inCart(api, 1031));
        assertEquals(1, inCart(api, 1051));
        host.tap(shown(host, "adapter_pop_item_clear"));
        assertEquals(0, api.pickupCart().getIntValue("cart_sku_num"));
    }

    /** Clears the focused field and types the keys one after another, as the keyboard does. */
    static void keys(View edit, String keys) {
        android.text.Editable field = ((TextView) edit).getEditableText();
        field.clear();
        for (char key : keys.toCharArray()) {
            field.append(key);
        }
    }

    static boolean shows(AppHost host, String part) {
        return host.texts().stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void pickupOrderConfirmedWithAnotherAddressAndSubmitted() {
        ShopCalls api = new ShopCalls("13700001104");
        AppHost host = signedIn("13700001104");
        host.tap("我知道了");
        android.app.Activity main = host.top();

        // with nothing in the cart, 去结算 goes nowhere
        host.tap(AppHost.view(main, "cloud_goods_commit"));
        assertEquals(main, host.top());

        host.tap(in(host, row(host, "高山绿茶"), "item_cloud_button"));
        host.tap(AppHost.view(main, "cloud_goods_commit"));
        assertEquals("OrderSureDelegate", host.top().getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().contains("确认提货信息"));
        assertTrue(shows(host, "科技园路14号"));
        assertTrue(shows(host, "高山绿茶"));
        assertTrue(host.texts().contains("¥10.00"));

        // another address from the address book: the order is confirmed again with it
        host.tap(AppHost.view(host.top(), "viewAddress"));
        assertEquals("AddressManagerActivity", host.top().getClass().getSimpleName());
        host.tap(in(host, row(host, "高新南一道15号"), "item_address_content"));
        assertEquals("OrderSureDelegate", host.top().getClass().getSimpleName());
        assertTrue(shows(host, "高新南一道15号"));

        // a second tap while the order is being sent sends nothing more
        host.doubleTap(AppHost.view(host.top(), "tvSubmit"));
        assertEquals("OrderDetailActivity", host.top().getClass().getSimpleName());
        assertFalse("请选择要提货的商品".equals(ShadowToast.getTextOfLatestToast()));
        // the order goes to the chosen address, and the cart is spent
        String orderId = ((com.alibaba.fastjson.JSONObject) api.call("s1/order/order-list", "order_type", 1, "page", 1,
                "page_size", 20, "status", 0)).getJSONArray("orders").getJSONObject(0).getString("order_id");
        assertTrue(api.call("s1/order/pick-order-detail", "order_id", orderId).toString().contains("高新南一道15号"));
        assertEquals(0, api.pickupCart().getIntValue("cart_sku_num"));
    }

    @Test
    public void pickupWithoutAuthorisationShowsTheNotice() {
        AppHost host = signedIn("13700001105");
        host.tap("我知道了");
        host.tap(in(host, row(host, "高山绿茶"), "item_cloud_button"));
        host.tap(AppHost.view(host.top(), "cloud_goods_commit"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("温馨提示", "您还未开通授权，开通后才可提货", "去充值")));
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void pickupWithoutMoneyForTheFreightShowsTheDialog() {
        AppHost host = signedIn("13700137005");
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tap(in(host, row(host, "高山绿茶"), "item_cloud_button"));
        host.tap(AppHost.view(host.top(), "cloud_goods_commit"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("货款金额不足", "去充值")));
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void inCloudDetailShowsTheGoodsAndChangesTheCart() {
        ShopCalls api = new ShopCalls("13700001103");
        new com.qualeza.latte.ec.cloud.ShopCalls("13700001103").buy(101, 1011, 8, 1);
        AppHost host = signedIn("13700001103");
        host.tap("我知道了");
        host.tap(row(host, "高山绿茶"));
        assertEquals("GoodDelegate", host.top().getClass().getSimpleName());
        // banner of two pictures, price, the pick rules and the parameters
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("1/2", "¥68", "明前采摘 清香回甘")));
        assertTrue(shows(host, "高山绿茶(250g)"));
        row(host, "满99元包邮");
        row(host, "18个月");

        // 提货 puts one into the cart, + and − change it
        host.tap(in(host, row(host, "¥68"), "item_good_commit"));
        assertEquals(1, inCart(api, 1011));
        assertTrue(host.texts().contains("已选择商品"));
        host.tap(in(host, row(host, "¥68"), "item_cloud_add_rly"));
        assertEquals(2, inCart(api, 1011));
        host.tap(in(host, row(host, "¥68"), "item_cloud_plus_lly"));
        assertEquals(1, inCart(api, 1011));
        // a typed number within the stock, though above the cart's 1, is sent a moment later
        View edit = in(host, row(host, "¥68"), "item_cloud_edit_number");
        host.tap(edit);
        type(host, edit, "3");
        assertEquals(3, inCart(api, 1011));
        // and 12 typed key by key, the whole cloud stock (4 and 8 bought)
        edit = in(host, row(host, "¥68"), "item_cloud_edit_number");
        host.tap(edit);
        type(host, edit, "12");
        assertEquals(12, inCart(api, 1011));

        // no more than the cloud stock
        host.tap(in(host, row(host, "¥68"), "item_cloud_add_rly"));
        assertEquals("数量超出库存范围了～", ShadowToast.getTextOfLatestToast());
        assertEquals(12, inCart(api, 1011));
    }
}
