package com.qualeza.latte.ec.order.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The order tab's lists: pickup rows with their cancel and confirm rules, search, status filter, counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderListTest {

    /** Signs in, and opens the order tab (tab 2) as the user taps it. */
    static AppHost openOrderTab() {
        // an earlier test in this JVM may have left the member signed in
        AppHost host = AppHost.launchAgreed();
        if (host.top().getClass().getSimpleName().startsWith("SignIn")) {
            host.signIn(AppHost.PHONE, AppHost.PASSWORD);
        }
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tap((View) host.viewWithText("订单").getParent());
        return host;
    }

    static void search(AppHost host, String keyword) {
        EditText edit = (EditText) ((ViewGroup) AppHost.view(host.top(), "searchView")).getChildAt(0);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** The text view of the row's button (tvGray or tvBlue) in the pickup list's row with this order number. */
    static TextView rowButton(AppHost host, String orderSn, String idName) {
        View row = (View) host.viewWithText("订单号:" + orderSn).getParent();
        while (row.findViewById(host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName())) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName()));
    }

    /** The first goods line in the list's card with this order number. */
    static View goodsLine(AppHost host, String orderSn) {
        View card = host.viewWithText("订单号:" + orderSn);
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        ViewGroup goods = card.findViewById(host.top().getResources().getIdentifier("goodList", "id", host.top().getPackageName()));
        return goods.getChildAt(0);
    }

    /** Drags a finger dy pixels down (up when negative) across the middle of the view, still for a moment before it lifts. */
    static void drag(AppHost host, View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f - dy / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.settle();
    }

    /** Taps the list row that shows this order number, as the user opens its detail. */
    static void openRow(AppHost host, String orderSn) {
        View row = host.viewWithText("订单号:" + orderSn);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        host.tap(row);
    }

    @Test
    public void pickupRowsCancelAndConfirmByStatusAndThePurchasePageCountsToday() {
        OrderCalls api = new OrderCalls(AppHost.PHONE);
        api.purchase(103, 1031);
        api.purchase(103, 1031);
        String waiting = api.pickup(103, 1031);
        String sent = api.pickup(103, 1031);
        OrderCalls.ship(sent, "中通快递", "ZT100200300", "95311", "快件已揽收");
        String waitingSn = api.pickupDetail(waiting).getString("order_sn");
        String sentSn = api.pickupDetail(sent).getString("order_sn");

        AppHost host = openOrderTab();
        Activity main = host.top();
        // the list starts on 全部, checked; newest first
        assertTrue(((android.widget.RadioButton) AppHost.view(main, "btnAll")).isChecked());
        assertTrue(host.texts().contains("订单号:" + sentSn));

        // a keyword no order has empties the list, the order number finds just that order
        search(host, "没有这个订单");
        assertFalse(host.texts().toString().contains("订单号:"));
        search(host, waitingSn);
        assertTrue(host.texts().contains("订单号:" + waitingSn));
        assertFalse(host.texts().contains("订单号:" + sentSn));

        // waiting to be sent: gray cancels it, and no confirm button shows
        TextView gray = rowButton(host, waitingSn, "tvGray");
        assertEquals("取消订单", gray.getText().toString());
        assertEquals(View.GONE, rowButton(host, waitingSn, "tvBlue").getVisibility());
        host.tap(gray);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, api.pickupDetail(waiting).getIntValue("status"));
        assertFalse(host.texts().contains("订单号:" + waitingSn));

        // sent ("待收货" button): gray turns to logistics, blue confirms receipt
        search(host, "");
        host.tap("待收货");
        assertFalse(host.texts().contains("订单号:" + waitingSn));
        assertEquals("查看物流", rowButton(host, sentSn, "tvGray").getText().toString());
        host.tap(rowButton(host, sentSn, "tvBlue"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, api.pickupDetail(sent).getIntValue("status"));

        // the purchase page shows today's and all purchases as the server counts them
        host.tap("进货");
        host.settle();
        assertEquals(main, host.top());
        int today = api.list(2, 1).getIntValue("today_num");
        int total = api.list(2, 1).getIntValue("total_num");
        assertTrue(today >= 2);
        assertEquals("今日进货：", ((TextView) AppHost.view(main, "tv1")).getText().toString());
        assertEquals(today + "件", ((TextView) AppHost.view(main, "tvNUmber1")).getText().toString());
        assertEquals(total + "件", ((TextView) AppHost.view(main, "tvNUmber2")).getText().toString());
    }
}
