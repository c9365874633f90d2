package com.qualeza.latte.ec.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.MyTextEdChange;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.index.CloudGoodsDelegate;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The purchase goods on the 云仓 tab: browsing by category and sub-tab, the purchase cart (add,
 * steps, typed count, spec popup, cart popup), the keyword search and the goods detail. Each test
 * signs in as its own member, so carts don't meet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PurchaseGoodsTest {

    /** Signs in as the member and opens the 云仓 tab (tab 1) as the user taps it. */
    static AppHost openPurchaseTab(String phone) {
        AppHost host = AppHost.launchAgreed();
        host.signIn(phone, AppHost.PASSWORD);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tap((View) host.viewWithText("云仓").getParent());
        return host;
    }

    @Test
    public void browsesCategoriesSubTabsAndTheEmptyCart() {
        AppHost host = openPurchaseTab("13700001200");
        Activity main = host.top();
        assertTrue(host.texts().containsAll(Arrays.asList("普通商品", "积分商品", "当前可用货款2000元",
                "茶叶", "粮油", "进货样品", "热销高山绿茶", "¥68", "未选择商品")));

        // nothing chosen: no badge, and 去结算 goes nowhere
        assertFalse(((BGABadgeLinearLayoutCompat) AppHost.view(main, "cloud_budget_ly")).isShowBadge());
        host.tap("去结算");
        assertSame(main, host.top());

        // a category in the left column scrolls the list to its goods and is marked
        RecyclerView column = (RecyclerView) AppHost.view(main, "cloud_item_sort_list");
        host.tap(column.getChildAt(1));
        TextView rice = (TextView) view(column.getChildAt(1), "cloud_item_sort_title");
        assertEquals("粮油", rice.getText().toString());
        assertEquals(main.getColor(R.color.ec_text_333333), rice.getCurrentTextColor());
        TextView tea = (TextView) view(column.getChildAt(0), "cloud_item_sort_title");
        assertEquals(main.getColor(R.color.ec_text_666666), tea.getCurrentTextColor());
        assertTrue(host.texts().contains("东北大米"));
        assertFalse(host.texts().contains("热销高山绿茶"));

        // the points goods: their own categories, prices and the points balance
        host.tap("积分商品");
        assertTrue(host.texts().containsAll(Arrays.asList("当前可用积分5000分", "积分好礼", "保温杯", "1200积分")));
    }

    @Test
    public void cartAddsStepsTakesTypedCountsSpecsAndIsEmptiedInItsPopup() {
        AppHost host = openPurchaseTab("13700001201");
        ShopCalls api = new ShopCalls("13700001201");
        Activity main = host.top();
        BGABadgeLinearLayoutCompat badge = (BGABadgeLinearLayoutCompat) AppHost.view(main, "cloud_budget_ly");
        RecyclerView column = (RecyclerView) AppHost.view(main, "cloud_item_sort_list");

        // 红茶礼盒 (5 an order) typed key by key: "12" is refused, and the "1" typed before it is not sent
        host.tap(view(row(host, "红茶礼盒"), "item_cloud_button"));
        host.tap(view(row(host, "红茶礼盒"), "item_cloud_add_rly"));
        EditText box = (EditText) view(row(host, "红茶礼盒"), "item_cloud_edit_number");
        host.tap(box);
        box.setText("1");
        box.setText("12");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.settle();
        assertEquals("已到达限购数量了～", ShadowToast.getTextOfLatestToast());
        assertEquals(2, api.inCart(0, 1021));
        host.tap(view(row(host, "红茶礼盒"), "item_cloud_plus_lly"));
        host.tap(view(row(host, "红茶礼盒"), "item_cloud_plus_lly"));
        assertEquals(0, api.inCart(0, 1021));
        host.tap(column.getChildAt(1));

        // 加购, +, − and a typed count on 东北大米 (one spec)
        host.tap(view(row(host, "东北大米"), "item_cloud_button"));
        assertEquals(1, api.inCart(0, 1031));
        assertTrue(badge.isShowBadge());
        assertEquals("¥59.9", total(main));
        host.tap(view(row(host, "东北大米"), "item_cloud_add_rly"));
        assertEquals(2, api.inCart(0, 1031));
        host.tap(view(row(host, "东北大米"), "item_cloud_plus_lly"));
        assertEquals(1, api.inCart(0, 1031));
        type(host, (EditText) view(row(host, "东北大米"), "item_cloud_edit_number"), "4");
        assertEquals(4, api.inCart(0, 1031));
        // a letter from the keyboard is refused by the count field
        main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("4", ((EditText) view(row(host, "东北大米"), "item_cloud_edit_number")).getText().toString());
        assertEquals("¥239.6", total(main));

        // 选规格 on 高山绿茶 (two specs): confirming before a spec is chosen is refused
        ((RecyclerView) AppHost.view(main, "cloud_item_goods_list")).scrollToPosition(0);
        host.settle();
        host.tap(view(row(host, "高山绿茶"), "item_cloud_button"));
        host.tap(PurchaseOrderTest.shown(host, "item_cloud_add_rly"));
        host.tap("确定");
        assertEquals("请选择：规格", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.inCart(0, 1011) + api.inCart(0, 1012));
        host.tap("500g");
        assertTrue(host.texts().contains("已选择：500g"));
        // a count too long for a number is refused at 确定
        EditText specCount = (EditText) PurchaseOrderTest.shown(host, "item_cloud_edit_number");
        specCount.setText("12345678901");
        host.tap("确定");
        assertEquals("填写的数量不符合规范或者数量过大", ShadowToast.getTextOfLatestToast());
        specCount.setText("1");
        host.tap("确定");
        assertEquals(1, api.inCart(0, 1012));
        assertEquals("¥367.6", total(main));

        // the cart popup takes a typed count, and again once closed and opened
        host.tap(badge);
        type(host, (EditText) view(row(host, "东北大米"), "item_cloud_edit_number"), "6");
        assertEquals(6, api.inCart(0, 1031));
        host.tap(PurchaseOrderTest.shown(host, "pop_cloud_tips"));
        host.tap(badge);
        type(host, (EditText) view(row(host, "东北大米"), "item_cloud_edit_number"), "40");
        assertEquals(40, api.inCart(0, 1031));
        // opened again, it shows the server's 40, and a count typed over it is sent
        host.tap(PurchaseOrderTest.shown(host, "pop_cloud_tips"));
        host.tap(badge);
        assertEquals("40", ((EditText) view(row(host, "东北大米"), "item_cloud_edit_number")).getText().toString());
        type(host, (EditText) view(row(host, "东北大米"), "item_cloud_edit_number"), "4");
        assertEquals(4, api.inCart(0, 1031));
        // after the tea's count took the focus, a count typed on the rice again is sent
        host.tap(view(row(host, "高山绿茶"), "item_cloud_edit_number"));
        type(host, (EditText) view(row(host, "东北大米"), "item_cloud_edit_number"), "5");
        assertEquals(5, api.inCart(0, 1031));

        // the cart popup lists both; a row swiped open deletes it, 清空 empties the cart
        View riceRow = row(host, "东北大米");
        swipeLeft(host, view(riceRow, "pop_item_cloud_easy"));
        assertTrue(view(riceRow, "pop_item_cloud_easy").getScrollX() > 0);
        host.tap(view(riceRow, "right"));
        assertEquals(0, api.inCart(0, 1031));
        assertEquals("¥128", total(main));
        host.tap("清空");
        assertEquals(0, api.inCart(0, 1012));
        assertFalse(badge.isShowBadge());
        assertEquals("未选择商品", total(main));
    }

    @Test
    public void searchFindsByKeywordLoadsMoreAndAddsInBothTabs() {
        ShopCalls api = new ShopCalls("13700001202");
        api.cart(103, 1031, 1);
        AppHost host = openPurchaseTab("13700001202");
        host.tap(AppHost.view(host.top(), "et_search_view"));
        Activity search = host.top();
        assertTrue(search instanceof CloudSearchDelegate);

        // a keyword no goods has finds nothing; the bar shows the cart's total
        search(host, "没有这种货");
        RecyclerView list = (RecyclerView) AppHost.view(search, "item_search_list");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("¥59.9", total(search));

        // 11 goods match: a page of 10, the 11th once the list is scrolled to its end
        search(host, "样品");
        list = (RecyclerView) AppHost.view(search, "item_search_list");
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        host.tap(view(row(host, "样品10"), "item_cloud_button"));
        assertEquals(1, api.inCart(0, 1229));
        assertEquals("¥78.9", total(search));
        // goods added in their detail: back on the search page, the bar shows the new total
        host.tap("样品09");
        host.tap("加购");
        String sum = total(host.top());
        host.back();
        assertEquals(sum, total(search));

        // the points tab finds the points goods and totals in 积分
        host.tap("积分商品");
        assertTrue(host.texts().containsAll(Arrays.asList("当前可用积分5000分", "样品12", "100积分")));
        host.tap(view(row(host, "样品12"), "item_cloud_button"));
        assertEquals(1, api.inCart(1, 1231));
        // the row's price and now the cart total
        assertEquals(2, Collections.frequency(host.texts(), "100积分"));
    }

    @Test
    public void goodsDetailShowsTheGoodsAndAddsTheChosenSpecWithItsGift() {
        AppHost host = openPurchaseTab("13700001203");
        ShopCalls api = new ShopCalls("13700001203");
        host.tap(row(host, "高山绿茶"));
        Activity detail = host.top();
        assertTrue(detail instanceof CloudGoodsDelegate);
        assertTrue(host.texts().containsAll(Arrays.asList("活动高山绿茶", "明前采摘 清香回甘", "¥68", "建议零售价 ¥158")));

        // further down: the activity, the pickup rule and the parameters
        RecyclerView rows = (RecyclerView) AppHost.view(detail, "icloud_goods_list");
        rows.scrollToPosition(5);
        host.settle();
        assertTrue(host.texts().containsAll(Arrays.asList("活动买5赠1", "1件起提", "· 产地", "浙江")));
        rows.scrollToPosition(0);
        host.settle();

        // 选规格: 250g, an emptied count is refused, 5 goes to the cart
        host.tap("选规格");
        host.tap("250g");
        EditText count = (EditText) PurchaseOrderTest.shown(host, "item_cloud_edit_number");
        count.setText("");
        host.tap("确定");
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
        count.setText("5");
        host.tap("确定");
        assertEquals(5, api.inCart(0, 1011));
        assertTrue(((BGABadgeLinearLayoutCompat) AppHost.view(detail, "cloud_budget_ly")).isShowBadge());
        assertEquals("¥340", total(detail));

        // the cart popup shows the activity the goods is in and the gift 5 of them earn
        host.tap(AppHost.view(detail, "cloud_budget_ly"));
        List<String> cart = host.texts();
        assertTrue(cart.containsAll(Arrays.asList("买5赠1", "高山绿茶250g每进货5件赠帆布袋1个", "赠品", "帆布袋", "x1")));
        assertFalse(cart.contains("预售"));
        // counts typed over it keep one 赠品 block
        type(host, (EditText) view(row(host, "高山绿茶"), "item_cloud_edit_number"), "6");
        type(host, (EditText) view(row(host, "高山绿茶"), "item_cloud_edit_number"), "7");
        assertEquals(7, api.inCart(0, 1011));
        assertEquals(host.texts().toString(), 1, java.util.Collections.frequency(host.texts(), "赠品"));
    }

    /**
     * The rules a count typed into a list row keeps to before it is sent as a cover: nothing over
     * the smallest limit or the stock (with the tip of the one that caps it), and only the count
     * standing when typing pauses for a second.
     */
    @Test
    public void typedCountsKeepToTheLimitsTheStockAndTheMinimum() {
        Context app = ApplicationProvider.getApplicationContext();
        EditText field = new EditText(app);
        List<Integer> sent = new ArrayList<>();
        // 2 to 5 an order, 20 in all, 10 a day, 50 in stock
        MyTextEdChange limited = new MyTextEdChange("102", "1021", 0, 50, ViewConfig.insertGoodsItem(JSON.parseObject(
                "{id:102,single_min:2,single_max:5,limit_max:20,day_max:10,skus:[{id:1021,goods_id:102,stock:50}]}")));
        limited.setActionDoing((item, count) -> sent.add(count));
        field.addTextChangedListener(limited);
        field.setText("6");
        waitASecond();
        assertEquals("已到达限购数量了～", ShadowToast.getTextOfLatestToast());
        field.setText("4");
        field.setText("3");
        waitASecond();
        assertEquals(Arrays.asList(3), sent);

        // no limits, 3 in stock
        field = new EditText(app);
        MyTextEdChange stocked = new MyTextEdChange("103", "1031", 0, 3, ViewConfig.insertGoodsItem(JSON.parseObject(
                "{id:103,single_min:-1,single_max:-1,limit_max:-1,day_max:-1,skus:[{id:1031,goods_id:103,stock:3}]}")));
        stocked.setActionDoing((item, count) -> sent.add(count));
        field.addTextChangedListener(stocked);
        field.setText("4");
        waitASecond();
        assertEquals("数量超出库存范围了～", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent.size());
        // under the least a goods is sold in, the count sent is that least; a number too long for a count is let go
        field.setText("0");
        waitASecond();
        field.setText("12345678901");
        waitASecond();
        assertEquals(Arrays.asList(3, 1), sent);

        // the stock itself is a count that is sent, once, as the list writes the sent count back into the field
        EditText box = new EditText(app);
        MyTextEdChange whole = new MyTextEdChange("103", "1031", 0, 3, ViewConfig.insertGoodsItem(JSON.parseObject(
                "{id:103,single_min:-1,single_max:-1,limit_max:-1,day_max:-1,skus:[{id:1031,goods_id:103,stock:3}]}")));
        whole.setActionDoing((item, count) -> {
            sent.add(count);
            box.setText(String.valueOf(count));
        });
        box.addTextChangedListener(whole);
        box.setText("3");
        waitASecond();
        waitASecond();
        assertEquals(Arrays.asList(3, 1, 3), sent);
    }

    private static void waitASecond() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    // ---- helpers ----

    static void search(AppHost host, String keywords) {
        EditText edit = (EditText) ((ViewGroup) AppHost.view(host.top(), "et_search_view")).getChildAt(0);
        edit.setText(keywords);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** Taps the number field, types the count and waits out the second the field waits for. */
    static void type(AppHost host, EditText field, String text) {
        host.tap(field);
        field.setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.settle();
    }

    /** Drags the view to the left by 200 px, as a finger does. */
    public static void swipeLeft(AppHost host, View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 100; x -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, y, 0));
        host.settle();
    }

    static int id(String name) {
        Context app = ApplicationProvider.getApplicationContext();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    static View view(View parent, String name) {
        return find(parent, id(name));
    }

    /** The cart total (or its 未选择商品) in the bottom bar. */
    static String total(Activity screen) {
        return ((TextView) AppHost.view(screen, "cloud_goods_msg")).getText().toString();
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that shows this goods title, in the topmost window that has one. */
    static View row(AppHost host, String title) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = findRow(windows.get(i), title);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row of " + title + " in " + host.texts());
    }

    private static View findRow(View view, String title) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(title)) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
