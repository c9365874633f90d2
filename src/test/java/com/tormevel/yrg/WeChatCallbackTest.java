package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.qualeza.latte.app.MessageEvent;
import com.tormevel.yrg.flutter.FlutterScreensTest;
import com.tormevel.yrg.host.AppHost;

import mall.songzhenzhu.service.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The payment events' WeChat return screen, and the WeChat calls with no WeChat installed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WeChatCallbackTest {

    @Test
    public void paymentEventsOpenTheWeChatReturnScreenWhichClosesAndWeChatCallsFindNoWeChat() {
        AppHost host = FlutterScreensTest.signedIn();
        Activity main = host.top();
        for (String event : new String[] {"pay_success", "vip_success", "balance_success"}) {
            int before = returnScreens(host).size();
            // payments a while apart: BaseActivity drops a start of the same screen within 500 ms
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            EventBus.getDefault().post(new MessageEvent<>(event, ""));
            host.settle();
            List<Activity> opened = returnScreens(host).subList(before, returnScreens(host).size());
            assertFalse(event, opened.isEmpty());
            for (Activity screen : opened) {
                assertEquals("finish", screen.getIntent().getStringExtra("finish"));
                assertTrue(screen.isFinishing());
            }
            assertSame(main, host.top());
        }
        // WeChat coming back without an answer of its own: the SDK finds nothing in it, and the screen closes
        Application app = ApplicationProvider.getApplicationContext();
        app.startActivity(new Intent(app, WXPayEntryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        List<Activity> screens = returnScreens(host);
        assertTrue(screens.get(screens.size() - 1).isFinishing());
        assertSame(main, host.top());
        // a live push opens the mini program through WeChat, which isn't installed here
        PushTapTest.tapPush(host, "{\"text_type\":11,\"ext\":{\"live_id\":\"88\"}}");
        assertEquals("未检测到微信客户端，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertSame(main, host.top());
    }

    private static List<Activity> returnScreens(AppHost host) {
        return host.started().stream().filter(a -> a instanceof WXPayEntryActivity).collect(Collectors.toList());
    }
}
