/*
 * Drives VerifyCodeTextView's countdown on Robolectric's main looper by advancing its clock 30 s
 * and then 31 s more, checking the text, the enabled state and the end listener.
 */
package com.qualeza.latte.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The SMS code button: after a send it waits 60 s before another send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyCodeTextViewTest {

    @Test
    public void countdownBlocksResendForSixtySecondsThenRestoresTheButton() {
        VerifyCodeTextView send = new VerifyCodeTextView(ApplicationProvider.getApplicationContext());
        send.setText("获取验证码");
        send.enableClick(true);
        // One-element holder so the lambda can record which view ended.
        VerifyCodeTextView[] ended = new VerifyCodeTextView[1];
        send.setOnTimeEndListener(view -> ended[0] = view);

        send.startCountDown();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(send.isEnabled());
        // Halfway through the 60 s, the text shows the seconds left.
        assertEquals("30s", send.getText().toString());
        // A request to enable during the countdown has no effect.
        send.enableClick(true);
        assertFalse(send.isEnabled());

        // 61 s in total passes the 60 s end, which brings back the text set before the countdown
        // and calls the end listener.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        assertSame(send, ended[0]);
    }
}
