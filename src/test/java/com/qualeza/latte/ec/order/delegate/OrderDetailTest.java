/*
 * Robolectric tests of an order's detail screens. Each test first builds server state through
 * OrderCalls: combo and single pickup orders, cancels, warehouse shipments and points purchases.
 * It then opens the order tab using OrderListTest's helpers and checks what each detail screen
 * shows and what its buttons change on the server. Status codes are read back through
 * pickupDetail: 3 for sent, 4 for completed and 5 for closed. The private helpers read the
 * clipboard, find the row on the visible list page when the neighbouring pages show the same
 * order, and turn the date picker's wheels by synthetic drags.
 */
package com.qualeza.latte.ec.order.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An order's detail screens, opened from its row in the order tab, and its logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderDetailTest {

    /**
     * Returns the text of the clip's first item; an empty clipboard throws NullPointerException.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) AppHost.view(activity, idName)).getText().toString();
    }

    @Test
    public void pickupDetailShowsTheComboOrderCopiesItsNumberOpensItsGoodsAndCancels() {
        OrderCalls api = new OrderCalls(AppHost.PHONE);
        // The combo order is made first and the single order after it, so the later, cancelled
        // order sits above the combo in the list.
        String id = api.pickupCombo();
        String sn = api.pickupDetail(id).getString("order_sn");
        // a later order, above it in the list (closed, which the list still shows)
        String later = api.pickup(101, 1011);
        api.cancel(later);
        String laterSn = api.pickupDetail(later).getString("order_sn");

        // opened through its goods line in the second card
        AppHost host = OrderListTest.openOrderTab();
        // Dragging by -400 scrolls the list so the combo's card comes on screen; the drag by 400
        // near the end scrolls back.
        OrderListTest.drag(host, AppHost.view(host.top(), "recyclerView"), -400);
        host.tap(OrderListTest.goodsLine(host, sn));
        Activity detail = host.top();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertEquals("待发货", text(detail, "tvStatus"));
        assertEquals("仓库正在备货，请耐心等待", text(detail, "tvStatusInfo"));
        assertEquals("张店长", text(detail, "tvReceiverName"));
        assertEquals("广东省深圳市南山区粤海街道科技园路1号", text(detail, "tvReceiverAddress"));
        assertEquals(sn, text(detail, "tvOrder"));
        assertEquals("¥0.00", text(detail, "tvPayMoney"));
        // A pickup not yet sent hides the send time and the tracking line.
        assertEquals(View.GONE, AppHost.view(detail, "tvSendTime").getVisibility());
        assertEquals(View.GONE, AppHost.view(detail, "tvLogisticsInfo").getVisibility());
        // the goods row's price, and the goods' value at the foot
        assertTrue(host.texts().contains("¥139.00"));
        assertTrue(host.texts().contains("139.00"));

        // the combo's parts show under it, and its arrow folds them away
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("组合商品", "东北大米(5kg)", "高山绿茶(250g)")));
        // Folding removes the combo's part lines from the shown texts, which the next assertion
        // checks.
        host.tap(AppHost.view(detail, "item_cloud_com_arrow_click"));
        assertFalse(host.texts().contains("东北大米(5kg)"));

        host.tap("复制");
        assertEquals("订单编号复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(sn, clipboard());

        // its goods row opens the goods' page
        host.tap((View) host.viewWithText("粮油组合装").getParent());
        assertEquals("CloudGoodsDelegate", host.top().getClass().getSimpleName());
        assertTrue(host.texts().contains("每组任选两件"));
        host.back();
        assertEquals(detail, host.top());

        host.tap("取消订单");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling moves the order to status 5 on the server, and the screen shows it as closed
        // without its bottom buttons.
        assertEquals(5, api.pickupDetail(id).getIntValue("status"));
        assertEquals("已关闭", text(detail, "tvStatus"));
        assertEquals(View.GONE, AppHost.view(detail, "layoutBottom").getVisibility());
        host.back();
        assertFalse(host.texts().contains("订单号:" + sn));
        // the list keeps the order above it
        OrderListTest.drag(host, AppHost.view(host.top(), "recyclerView"), 400);
        assertTrue(host.texts().contains("订单号:" + laterSn));
    }

    @Test
    public void aPickupOrderShippedMeanwhileIsNotCancelledShowsItsLogisticsAndIsConfirmed() {
        OrderCalls api = new OrderCalls(AppHost.PHONE);
        String id = api.pickup(101, 1011);
        // A second order is shipped with an empty phone and an empty first tracking line; it is
        // checked at the end through the list's logistics button.
        String bare = api.pickup(101, 1011);
        // a carrier that gave no phone and no tracking lines yet
        OrderCalls.ship(bare, "韵达快递", "YD5550001", "", "");
        String sn = api.pickupDetail(id).getString("order_sn");
        String bareSn = api.pickupDetail(bare).getString("order_sn");

        AppHost host = OrderListTest.openOrderTab();
        OrderListTest.search(host, sn);
        OrderListTest.openRow(host, sn);
        Activity detail = host.top();
        assertEquals("待发货", text(detail, "tvStatus"));

        // the warehouse sends it while the screen still offers to cancel: the server refuses
        OrderCalls.ship(id, "中通快递", "ZT900800700", "95311", "快件已揽收");
        host.tap("取消订单");
        assertEquals("订单已发货或已关闭，不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api.pickupDetail(id).getIntValue("status"));

        // pulled down, it loads again and shows the order as sent
        assertEquals("待发货", text(detail, "tvStatus"));
        // The detail does not refresh by itself; only the pull-down reloads it and swaps the
        // buttons for logistics and confirm.
        OrderListTest.drag(host, AppHost.view(detail, "smartRefresh"), 400);
        assertEquals("待收货", text(detail, "tvStatus"));
        assertEquals("查看物流", text(detail, "tvGray"));
        assertEquals("确认收货", text(detail, "tvBlue"));
        assertEquals("快件已揽收", text(detail, "tvLogisticsInfo"));
        assertEquals(View.VISIBLE, AppHost.view(detail, "tvSendTime").getVisibility());

        // its tracking line opens the logistics: carrier, number, timeline, copy and dial
        host.tap(AppHost.view(detail, "tvLogisticsInfo"));
        Activity flow = host.top();
        assertEquals(FlowDetailActivity.class, flow.getClass());
        assertEquals("中通快递", text(flow, "tvLogisticsCompanyName"));
        assertEquals("ZT900800700", text(flow, "tvLogisticsSn"));
        assertTrue(host.texts().contains("快件已揽收"));
        host.tap("复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ZT900800700", clipboard());
        host.tap(AppHost.view(flow, "tvCallPhone"));
        // The dial intent is the last one the app sent outside itself: ACTION_DIAL with the
        // carrier's phone as a tel: URI.
        Intent dial = host.outside().get(host.outside().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95311", dial.getDataString());
        host.back();

        host.tap("确认收货");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, api.pickupDetail(id).getIntValue("status"));
        assertEquals("已完成", text(detail, "tvStatus"));
        assertEquals(View.GONE, AppHost.view(detail, "tvGray").getVisibility());
        host.back();

        // the list's logistics button of the order with no tracking yet: nothing to show or dial
        OrderListTest.search(host, bareSn);
        // The order shipped with no phone and no tracking lines still shows its tracking number;
        // dialling its empty phone only shows a toast.
        host.tap(OrderListTest.rowButton(host, bareSn, "tvGray"));
        flow = host.top();
        assertTrue(host.texts().contains("没有物流信息"));
        assertEquals("YD5550001", text(flow, "tvLogisticsSn"));
        host.tap("拨打电话");
        assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
    }

    /** The row of the list page on screen (the pages beside it may show the same order) opening its detail. */
    private static void openShownRow(AppHost host, String orderSn) {
        // Finds the order number's text on the visible page, then climbs parents until the view's
        // parent is the RecyclerView, so the tap lands on the whole row. A missing text gives null
        // here and a NullPointerException in the loop.
        View row = shown(host.top().getWindow().getDecorView(), "订单号:" + orderSn);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        host.tap(row);
    }

    /**
     * A depth-first search that returns the first TextView with exactly this text, shown, whose
     * left edge lies between 0 and the display width. The pages beside the visible one lie off
     * screen to the left or right, so their copies fail the position check.
     */
    private static View shown(View view, String text) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()
                && at[0] >= 0 && at[0] < view.getResources().getDisplayMetrics().widthPixels) {
            return view;
        }
        // The loop condition itself checks for ViewGroup, so leaf views run no iterations.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags the date picker's wheel until it shows the value; a row is two lines of its 20sp text. */
    private static void turn(Activity main, String wheelId, int value) {
        com.contrarywind.view.WheelView wheel = (com.contrarywind.view.WheelView) AppHost.view(main, wheelId);
        // Each wheel row is 40sp high (two lines of 20sp), converted to pixels with scaledDensity.
        // For example, going from 10 to 12 gives y = -80 × scaledDensity, an upward drag of two
        // rows.
        float y = (wheel.getCurrentValue() - value) * 40 * main.getResources().getDisplayMetrics().scaledDensity;
        long t = android.os.SystemClock.uptimeMillis();
        // Down at the top, a move to y after 50 ms and an up there at 90 ms all share one down
        // time; the assertion then confirms the wheel settled on the wanted value.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(value, wheel.getCurrentValue());
    }

    /**
     * The wheels are turned in the order year, month, day.
     */
    private static void pickDay(Activity main, int year, int month, int day) {
        turn(main, "year", year);
        turn(main, "month", month);
        turn(main, "day", day);
    }

    @Test
    public void purchaseSubPurchaseAndPromotionDetailsShowTheirTitlesAndAmounts() {
        OrderCalls api = new OrderCalls(AppHost.PHONE);
        // the member's downline and recommendee (seed member 2) buys one 高山绿茶 at 68.00
        String id = new OrderCalls("13900139000").purchase(101, 1011);
        // Cart type 2 buys with points; the points purchase is checked later in the purchase list.
        api.purchase(201, 2011, 2);
        String sn = null;
        // Looks up the order number by order id in the first page of list type 3 with status 1; sn
        // stays null if the order is not there.
        for (Object o : api.list(3, 1).getJSONArray("orders")) {
            if (((com.alibaba.fastjson.JSONObject) o).getString("order_id").equals(id)) {
                sn = ((com.alibaba.fastjson.JSONObject) o).getString("order_sn");
            }
        }

        AppHost host = OrderListTest.openOrderTab();
        Activity main = host.top();
        host.tap("下级进货");
        openShownRow(host, sn);
        Activity detail = host.top();
        assertEquals(OrderDetailJinhuoActivity.class, detail.getClass());
        assertEquals("下级进货详情", text(detail, "tvTitle"));
        assertEquals("李小二", text(detail, "tvName"));
        assertEquals("13900139000", text(detail, "tvPhone"));
        assertEquals("实收款：", text(detail, "tvPayMoneyTitle"));
        // The 68.00 price splits into 64.60 received and 3.40 recommendation money: 64.60 + 3.40 =
        // 68.00.
        assertEquals("¥64.60", text(detail, "tvPayMoney"));
        assertEquals("¥3.40", text(detail, "tvRecommendMoney"));
        assertEquals(View.GONE, AppHost.view(detail, "tvPayMethod").getVisibility());
        assertEquals(sn, text(detail, "tvOrder"));
        host.back();

        host.tap("推广");
        openShownRow(host, sn);
        detail = host.top();
        assertEquals("推广详情", text(detail, "tvTitle"));
        assertEquals("¥3.40", text(detail, "tvRecommendMoney"));
        assertEquals(View.GONE, AppHost.view(detail, "tvGoodTitleValue").getVisibility());
        host.back();

        // a purchase paid with points shows its amounts in points (its goods row opens it too)
        host.tap("进货");
        host.tap((View) host.viewWithText("保温杯").getParent());
        detail = host.top();
        assertEquals("积分支付", text(detail, "tvPayMethod"));
        assertEquals("1200积分", text(detail, "tvPayMoney"));
        host.back();

        // the purchase page, narrowed by the date picker to 1 December 2026: the seed's order with a gift
        host.tap("选择时间");
        // The same day is set as start and end, so the list is narrowed to that single day, and
        // tvTime shows the range as "start 至 end".
        pickDay(main, 2026, 12, 1);
        host.tap("结束时间");
        pickDay(main, 2026, 12, 1);
        host.tap("完成");
        assertEquals("2026-12-01 至 2026-12-01", text(main, "tvTime"));
        assertTrue(host.texts().contains("订单号:J20261201100000001"));
        assertFalse(host.texts().contains("订单号:J20261202113000002"));
        // The narrowed list's count field reports 1 item.
        assertEquals("1件", text(main, "tvNUmber2"));
        openShownRow(host, "J20261201100000001");
        detail = host.top();
        assertEquals("进货详情", text(detail, "tvTitle"));
        assertEquals("进货渠道", text(detail, "tvStatusPeople"));
        assertEquals("平台", text(detail, "tvName"));
        assertEquals("实付款：", text(detail, "tvPayMoneyTitle"));
        assertEquals("货款支付", text(detail, "tvPayMethod"));
        assertEquals("¥680.00", text(detail, "tvPayMoney"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("帆布袋", "300积分", "x2", "高山绿茶", "x10", "680.00")));
        assertFalse(host.texts().contains("组合商品"));
    }
}
