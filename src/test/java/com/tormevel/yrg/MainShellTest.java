package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.sign.ShopAuthActivity;
import com.qualeza.latte.ec.sign.ShopInfoApplyStatusActivity;
import com.qualeza.latte.ec.sign.SignInPhoneActivity;
import com.qualeza.latte.util.storage.LattePreference;
import com.tormevel.yrg.host.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's shell: its tabs, leaving it, the merchant check after sign-in, and the session events. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private static final String EXIT_TOAST = "再触摸一次返回键退出云仓";

    /** A member (sub_code 5) stays on the tabs, which switch on a tap; one back only warns, two leave. */
    @Test
    public void tabsSwitchAndTwoBacksLeave() {
        AppHost host = AppHost.launchAgreed().signIn("13700001000", "123456");
        host.settle(3000);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        MainActivity main = (MainActivity) host.top();
        ViewPager2 pager = (ViewPager2) AppHost.view(main, "viewPager");
        String[] tabs = {"云仓", "订单", "我的", "首页"};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            host.tap((View) host.viewWithText(tabs[i]).getParent());
            assertEquals(tabs[i], pages[i], pager.getCurrentItem());
            assertTrue(host.viewWithText(tabs[i]).getParent() instanceof View
                    && ((View) host.viewWithText(tabs[i]).getParent()).findViewById(R.id.main_menu_icon).isSelected());
        }

        main.onBackPressed(); // the mistake: one back press
        assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        host.settle();
        assertTrue(host.started().stream().allMatch(a -> a.isFinishing() || a.isDestroyed()));
    }

    /** After sign-in the merchant check routes sub_code 2 to the status page and 3 to the authorisation page. */
    @Test
    public void theMerchantCheckRoutesBySubCode() {
        AppHost host = AppHost.launchAgreed().signIn("13700001001", "123456");
        host.settle(3000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof ShopInfoApplyStatusActivity);
        assertEquals(2, host.top().getIntent().getIntExtra("status", -1));

        // the server turned the token away: sign in again, as another merchant
        EventBus.getDefault().post(new MessageEvent<>("logout_token", ""));
        host.settle();
        assertTrue(host.top() instanceof SignInPhoneActivity);
        host.signIn("13700001002", "123456");
        host.settle(3000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof ShopAuthActivity);
    }

    /**
     * The user leaves the app and comes back this many minutes later. The app's wall clock can't be
     * moved here, so the time it stored on leaving is moved back by as much instead.
     */
    private static void awayFor(AppHost host, int minutes) {
        host.toBackground();
        SharedPreferences prefs = LattePreference.getAppPreference();
        prefs.edit().putLong("loginTime", prefs.getLong("loginTime", 0) - minutes * 60 * 1000L).commit();
        host.toForeground();
    }

    /** Back after 5 minutes away stays signed in, after 31 the sign-in screen opens; a blocked account goes to the violation screen. */
    @Test
    public void sessionEventsOpenSignInAndTheViolationScreen() {
        AppHost host = AppHost.launchAgreed().signIn("13700001000", "123456");
        host.settle(3000);
        awayFor(host, 5);
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(AccountManager.isSignIn());
        awayFor(host, 31);
        assertTrue(String.valueOf(host.top()), host.top() instanceof SignInPhoneActivity);
        assertFalse(AccountManager.isSignIn());

        host.signIn("13700001000", "123456");
        host.settle(3000);
        EventBus.getDefault().post(new MessageEvent<>("sign_in_status_msg", "账号违规，已被限制登录"));
        host.settle();
        Activity violation = host.top();
        assertTrue(String.valueOf(violation), violation instanceof ViolationPopActivity);
        violation.onBackPressed(); // the mistake: back only warns
        assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast());
        host.tap("退出登录");
        assertTrue(violation.isFinishing());
        assertTrue(String.valueOf(host.top()), host.top() instanceof SignInPhoneActivity);
    }
}
