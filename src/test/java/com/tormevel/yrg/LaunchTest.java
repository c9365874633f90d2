package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

/** The launcher's work and the consent screen's two answers (AppStartTest covers the way to the tabs). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** A first start: channels made, the system config stored, consent shown; back can't skip it; agreeing is kept. */
    @Test
    public void firstStartMakesChannelsStoresSystemConfigAndKeepsTheConsent() {
        AppHost host = AppHost.launch();
        Context app = ApplicationProvider.getApplicationContext();

        List<NotificationChannel> channels = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannels();
        assertEquals("[good, order, sale, system]",
                channels.stream().map(NotificationChannel::getId).sorted().collect(Collectors.toList()).toString());
        assertTrue(channels.stream().allMatch(c -> "mall.example.service".equals(c.getGroup())
                && c.getImportance() == NotificationManager.IMPORTANCE_DEFAULT));
        assertEquals("400-800-1234", JSON.parseObject(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("systemItem", "{}")).getString("service_phone"));

        TipSplashActivity tip = (TipSplashActivity) host.top();
        assertTrue(((TextView) AppHost.view(tip, "tip_content")).getText().toString().startsWith("欢迎使用云仓进货"));
        host.back(); // the mistake: back is not an answer
        assertTrue(host.top() == tip && !tip.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tip_argee", false));

        host.tap(AppHost.view(tip, "tip_agree"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tip_argee", false));
        assertTrue(tip.isFinishing());

        // the tabs' first loads find no session under the sign-in screen: nobody was signed in, so
        // no one is told it expired
        host.settle();
        assertTrue(host.top().getClass().getSimpleName().startsWith("SignIn"));
        assertNotEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Once agreed, the next start goes to the main screen without asking again. */
    @Test
    public void anAgreedStartOpensTheMainScreenWithoutConsent() {
        AppHost host = AppHost.launchAgreed();
        assertTrue(host.started().stream().anyMatch(a -> a instanceof MainActivity));
        assertFalse(host.started().stream().anyMatch(a -> a instanceof TipSplashActivity));
    }

    /** Disagreeing closes every screen and ends the process with status 0. */
    @Test
    public void disagreeingClosesTheApp() {
        AppHost host = AppHost.launch();
        TipSplashActivity tip = (TipSplashActivity) host.top();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            host.tap(AppHost.view(tip, "tip_disable"));
            fail("the app did not exit");
        } catch (ExitTrapped exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(host.started().stream().allMatch(a -> a.isFinishing() || a.isDestroyed()));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .getBoolean("tip_argee", false));
    }

    private static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
