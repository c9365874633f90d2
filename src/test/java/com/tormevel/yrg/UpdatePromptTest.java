package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The update check of the main screen against the version the server offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UpdatePromptTest {

    @Test
    public void aNewerForcedVersionShowsThePromptWithoutCancelAndUpdatingOpensTheStore() {
        ShopCalls.call("", "console/app-update", "version_number", BuildConfig.VERSION_CODE + 1,
                "content", "1. 新增提货提醒\\n2. 修复已知问题", "download_url", "", "force", 1);
        // the prompt opens on the main screen, which the sign-in screen covers until the user signs in
        AppHost host = AppHost.launchSignedIn();
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("新版本:" + (BuildConfig.VERSION_CODE + 1)));
        assertTrue(texts.contains("1. 新增提货提醒\n2. 修复已知问题"));
        assertFalse(texts.contains("取消"));
        // with no file to download here, updating opens the app's page in the store; the prompt stays
        host.tap("立即更新");
        Intent store = host.outside().get(host.outside().size() - 1);
        assertEquals("market://details?id=" + host.top().getPackageName(), store.getDataString());
        assertTrue(host.texts().contains("立即更新"));
    }

    @Test
    public void anOptionalVersionClosesWithATapBesideItsCard() {
        ShopCalls.call("", "console/app-update", "version_number", BuildConfig.VERSION_CODE + 1,
                "content", "1. 修复已知问题", "download_url", "", "force", 0);
        AppHost host = AppHost.launchSignedIn();
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tapBeside((View) host.viewWithText("立即更新").getParent().getParent());
        assertNull(host.viewWithText("立即更新"));
    }

    @Test
    public void anOlderVersionShowsNothing() {
        ShopCalls.call("", "console/app-update", "version_number", BuildConfig.VERSION_CODE - 1, "force", 1);
        AppHost host = AppHost.launchAgreed();
        // the answer comes from the server in its own time: give it two seconds
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            host.settle(300);
        }
        assertNull(host.viewWithText("立即更新"));
    }
}
