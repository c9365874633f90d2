package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.ec.sign.SignInPhoneActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A first start: the launcher intent, consent, then the main screen and its four tabs. */
    @Test
    public void startsThroughConsentToMainActivityWithItsFourTabs() {
        AppHost host = AppHost.launch();
        assertTrue("consent comes first, not " + host.top(), host.top() instanceof TipSplashActivity);

        host.tap(AppHost.view(host.top(), "tip_agree"));

        MainActivity main = (MainActivity) host.started().stream()
                .filter(a -> a instanceof MainActivity).findFirst().orElseThrow(AssertionError::new);
        assertEquals(4, ((ViewGroup) AppHost.view(main, "navigationBottom")).getChildCount());
        assertEquals(4, ((ViewPager2) AppHost.view(main, "viewPager")).getAdapter().getItemCount());
        // no one is signed in yet: the sign-in screen is on top of the tabs
        assertTrue(host.top() instanceof SignInPhoneActivity);
    }
}
