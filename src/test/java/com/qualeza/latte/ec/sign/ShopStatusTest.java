package com.qualeza.latte.ec.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.index.ShopCalls;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merchant application screens the app shows after sign-in while the member is no full merchant yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = com.tormevel.yrg.host.ShadowTextLayout.class)
public class ShopStatusTest {

    static String text(AppHost host, String idName) {
        return ((TextView) AppHost.view(host.top(), idName)).getText().toString();
    }

    @Test
    public void applicationScreenFollowsTheReviewUntilTheQrCode() {
        ShopCalls platform = new ShopCalls("13700001106");
        AppHost host = AppHost.launchAgreed();
        host.signIn("13700001106", AppHost.PASSWORD);
        // the app asks for the application's state a second after signing in
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            host.settle(300);
        }

        // not applied yet: only the form or signing out lead on; a tap beside them does nothing
        assertEquals("ShopInfoApplyStatusActivity", host.top().getClass().getSimpleName());
        assertEquals("为了保证APP功能能够正常使用，需要您先申请个人商户，请完善个人商户申请资料。", text(host, "tvInfo"));
        assertEquals("去完善", text(host, "tvSure"));
        assertTrue(AppHost.view(host.top(), "tvExit").isShown());
        host.tap(AppHost.view(host.top(), "layoutContent"));
        assertEquals("ShopInfoApplyStatusActivity", host.top().getClass().getSimpleName());

        // the form is filled in: back on the screen, it asks again and tells to wait
        host.tap("去完善");
        assertEquals("FlutterEcActivity", host.top().getClass().getSimpleName());
        platform.call("merchant/review", "sub_code", 1);
        host.back();
        assertEquals("您的个人商户申请资料正在申请中，审核成功后才可以正常使用APP功能。", text(host, "tvInfo"));
        assertEquals("知道了", text(host, "tvSure"));

        // turned down while the member looks at the sent form (申请资料 in the link words)
        TextView info = (TextView) AppHost.view(host.top(), "tvInfo");
        com.qualeza.latte.ui.AuthDetailDelegateTest.touch(host, info, 6, 10);
        assertEquals("FlutterEcActivity", host.top().getClass().getSimpleName());
        assertEquals("/indiviaulbusiness_view", com.alibaba.fastjson.JSON.parseObject(
                host.top().getIntent().getStringExtra("route")).getString("path"));
        platform.call("merchant/review", "sub_code", 2);
        host.back();
        assertEquals("ShopInfoApplyStatusActivity", host.top().getClass().getSimpleName());
        assertEquals("您的个人商户申请资料申请失败，为保证APP功能可以正常使用，请重新提交审核资料。", text(host, "tvInfo"));
        assertEquals("去提交", text(host, "tvSure"));
        assertEquals(android.view.View.GONE, AppHost.view(host.top(), "tvExit").getVisibility());

        // sent again and accepted as far as the WeChat merchant: the QR code and its validity
        host.tap("去提交");
        platform.call("merchant/review", "sub_code", 3);
        host.back();
        assertEquals("ShopAuthActivity", host.top().getClass().getSimpleName());
        JSONObject merchant = ((JSONObject) platform.call("s1/youth-mch/info")).getJSONObject("merchant");
        assertEquals("https://yrg.test/qr/1106.png", merchant.getString("auth_qrcode"));
        assertEquals(merchant.getString("auth_qrcode_valid_at") + "失效 下载二维码", text(host, "tvTime"));
    }
}
