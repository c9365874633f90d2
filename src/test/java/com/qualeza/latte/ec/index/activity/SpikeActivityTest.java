package com.qualeza.latte.ec.index.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.PurchaseOrderTest;
import com.qualeza.latte.ec.cloud.ShopCalls;
import com.qualeza.latte.ec.order.delegate.OrderDetailJinhuoActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/** The spike activity from the home banner: its event's countdown, threshold, per-person limit and confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SpikeActivityTest {

    /** Taps the home banner's page, as the user opens the activity. */
    static void openFromBanner(AppHost host) {
        View page = PurchaseOrderTest.shown(host, "cloudBanner");
        while (!page.hasOnClickListeners()) {
            page = ((ViewGroup) page).getChildAt(0);
        }
        host.tap(page);
    }

    static String balance(ShopCalls api) {
        return api.call("s1/member/member-info").getJSONObject("member").getString("balance");
    }

    /**
     * 13700001252 (1000.00, no purchases yet): the activity asks for 100.00 of purchases first; past it, two are bought
     * through the pay screen, and with the money spent elsewhere the next buy gets the 12001 dialog.
     */
    @Test
    public void buysTheSpikeGoodsWithinTheThresholdAndThePerPersonLimit() {
        ShopCalls api = new ShopCalls("13700001252");
        AppHost host = PurchaseOrderTest.signedIn("13700001252");
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        openFromBanner(host);
        assertTrue(host.top() instanceof IndexAcDelegate);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("年货节秒杀", "距本场结束:", "100.00", "东北大米", "每人限购2件", "¥39.9", "¥59.9",
                "高山绿茶", "每人限购1件", "¥99")));
        // the event started an hour before the server and lasts two days
        long left = ((CountdownView) AppHost.view(host.top(), "item_ac_count")).getRemainTime();
        assertTrue(left > 46 * 3600_000L && left <= 47 * 3600_000L);

        // buying before the purchases reach the threshold
        host.tap(PurchaseOrderTest.shown(host, "item_cloud_button"));
        assertEquals("再进货100.00元即可参与本次秒杀", ShadowToast.getTextOfLatestToast());

        api.buy(101, 1011, 2, 1);
        host.back();
        openFromBanner(host);
        assertTrue(host.texts().contains("0.00"));
        host.tap(PurchaseOrderTest.shown(host, "item_cloud_button"));
        TextView count = (TextView) PurchaseOrderTest.shown(host, "item_cloud_edit_number");
        TextView total = (TextView) PurchaseOrderTest.shown(host, "pop_ac_number_desc");
        assertEquals("1", count.getText().toString());
        assertEquals("¥39.90", total.getText().toString());
        host.tap(PurchaseOrderTest.shown(host, "item_cloud_add_rly"));
        assertEquals("¥79.80", total.getText().toString());
        // a third one is over the limit of two a person
        host.tap(PurchaseOrderTest.shown(host, "item_cloud_add_rly"));
        assertEquals("已到达限购数量了～", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count.getText().toString());

        // the server confirms two; the pay screen shows them and the total, 去支付 takes the money
        host.settle(1500);
        // the count deleted and typed again as it was leaves 确定 working
        host.tap(count);
        count.getEditableText().clear();
        count.getEditableText().append("2");
        host.tap(PurchaseOrderTest.shown(host, "pop_ac_commit"));
        assertTrue(host.top() instanceof IndexAcPayDelegate);
        assertTrue(host.texts().containsAll(List.of("东北大米", "x2", "¥39.9", "¥79.8")));
        host.tap("去支付");
        assertTrue(host.top() instanceof OrderDetailJinhuoActivity);
        assertTrue(host.texts().containsAll(List.of("东北大米", "货款支付", "¥79.80")));
        assertEquals("784.20", balance(api));

        // 查看详情: the activity's introduction
        host.back();
        host.tap(PurchaseOrderTest.shown(host, "pop_ac_close"));
        host.tap(PurchaseOrderTest.shown(host, "item_ac_detail"));
        assertTrue(host.top() instanceof IndexAcDetailDelegate);
        assertTrue(host.texts().contains("年货节秒杀"));
        WebView web = (WebView) ((ViewGroup) PurchaseOrderTest.shown(host, "webView")).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("累计进货满100元即可参与，每人限购2件。"));
        host.back();

        // with the money spent elsewhere, the tea's 99.00 is refused at payment
        api.buy(101, 1012, 6, 1);
        RecyclerView rows = (RecyclerView) PurchaseOrderTest.shown(host, "ac_list");
        host.tap(rows.getChildAt(1).findViewById(R.id.item_cloud_button));
        host.tap(PurchaseOrderTest.shown(host, "pop_ac_commit"));
        host.tap("去支付");
        assertTrue(host.texts().containsAll(List.of("货款金额不足", "请充值后进行进货")));
        assertEquals("16.20", balance(api));
    }
}
