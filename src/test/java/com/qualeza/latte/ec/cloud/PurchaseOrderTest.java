package com.qualeza.latte.ec.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeza.latte.ec.order.delegate.OrderDetailJinhuoActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Purchase orders: confirming and submitting the purchase cart, and settling the outstanding money from home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PurchaseOrderTest {

    /** Starts the app and signs in as this member on the app's sign-in screen. */
    public static AppHost signedIn(String phone) {
        AppHost host = AppHost.launchAgreed();
        host.signIn(phone, AppHost.PASSWORD);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        return host;
    }

    /** The shown view with this id name, topmost window first (the visible page's, a popup's). */
    public static View shown(AppHost host, String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no shown view " + idName + " in " + host.texts());
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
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

    /** The device's back key, taken by the topmost window (a dialog before the screen under it). */
    static void backKey(AppHost host) {
        List<View> windows = host.windows();
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    static String balance(ShopCalls api) {
        return api.call("s1/member/member-info").getJSONObject("member").getString("balance");
    }

    static int cartCount(ShopCalls api, int goodsType) {
        return api.call("s1/purchase-cart/list", "goods_type", goodsType).getIntValue("cart_sku_num");
    }

    /** 13700001250 has 400.00 and 100 points: the points cart is refused, the money cart becomes an order. */
    @Test
    public void confirmsTheCartWithItsGiftAndSubmitsThePurchaseOrder() {
        ShopCalls api = new ShopCalls("13700001250");
        api.cart(101, 1011, 5);
        api.cart(202, 2021, 1);
        AppHost host = signedIn("13700001250");
        host.tap((View) host.viewWithText("云仓").getParent());
        assertEquals("¥340", ((TextView) shown(host, "cloud_goods_msg")).getText().toString());

        // 300 points in the points cart, 100 on the account
        host.tap("积分商品");
        host.tap(shown(host, "cloud_goods_commit"));
        assertTrue(host.texts().contains("抱歉，您当前无法通过积分完成本单进货"));
        host.tap("知道了");

        // five green teas (5 × 68) with one canvas bag given for every five
        host.tap("普通商品");
        host.tap(shown(host, "cloud_goods_commit"));
        assertTrue(host.top() instanceof PurChaseDelegate);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("赠品", "帆布袋", "x1", "高山绿茶", "x5", "¥68.00", "¥340.00", "¥340")));
        assertFalse(texts.contains("组合商品"));
        assertEquals(View.VISIBLE, shown(host, "purchase_gif_cl").getVisibility());

        host.tap("去支付");
        assertTrue(host.top() instanceof OrderDetailJinhuoActivity);
        assertTrue(host.texts().containsAll(List.of("高山绿茶", "帆布袋", "货款支付", "¥340.00")));
        assertEquals("60.00", balance(api));
        assertEquals(0, cartCount(api, 0));
        assertEquals(1, cartCount(api, 1));
    }

    /** 13700001253 has 120.00 and 1400 points; money or points spent elsewhere before paying give the dialogs. */
    @Test
    public void submitRefusedWhenTheMoneyOrPointsWereSpentMeanwhile() {
        ShopCalls api = new ShopCalls("13700001253");
        api.cart(101, 1011, 1);
        api.cart(202, 2021, 1);
        AppHost host = signedIn("13700001253");
        host.tap((View) host.viewWithText("云仓").getParent());

        host.tap(shown(host, "cloud_goods_commit"));
        assertTrue(host.texts().contains("¥68.00"));
        api.buy(103, 1031, 1, 1);
        host.tap("去支付");
        assertTrue(host.texts().containsAll(List.of("货款金额不足", "请充值后进行进货")));
        assertEquals("60.10", balance(api));
        assertEquals(1, cartCount(api, 0));
        backKey(host);
        host.back();

        host.tap("积分商品");
        host.tap(shown(host, "cloud_goods_commit"));
        assertTrue(host.texts().contains("300 积分"));
        api.buy(201, 2011, 1, 2);
        host.tap("去支付");
        assertTrue(host.texts().contains("抱歉，您当前无法通过积分完成本单进货"));
        assertTrue(host.top() instanceof PurChaseDelegate);
        assertEquals(1, cartCount(api, 1));
    }

    /** 13700001251 owes 25.50 and has 100.00: the home tip row settles it. */
    @Test
    public void settlesTheOutstandingMoneyFromTheHomeTipRow() {
        ShopCalls api = new ShopCalls("13700001251");
        AppHost host = signedIn("13700001251");
        assertTrue(host.texts().contains("您有待补货款25.50元(点击去补款)"));

        // a double tap opens the confirm screen once
        host.doubleTap(shown(host, "cloud_tip_root"));
        assertEquals(1, host.started().stream().filter(a -> a instanceof PurChaseDelegate).count());
        assertTrue(host.texts().contains("¥25.50"));
        assertFalse(host.texts().contains("赠品"));

        host.tap("去支付");
        assertTrue(host.top() instanceof OrderDetailJinhuoActivity);
        assertTrue(host.texts().contains("¥25.50"));
        assertEquals("74.50", balance(api));
        assertEquals("0", api.call("s1/cloud-warehouse/list", "page", 1, "page_size", 10).getString("outstanding_money"));
        host.back();
        assertNull(host.viewWithText("您有待补货款25.50元(点击去补款)"));
    }
}
