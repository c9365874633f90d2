package com.qualeza.latte.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormevel.yrg.host.AppHost;
import com.tormevel.yrg.host.ShadowTextLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The protocol viewer, opened from the consent screen's links and the sign-in screen's terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = ShadowTextLayout.class)
public class AuthDetailDelegateTest {

    /**
     * Touches the text view, down then up as a finger does, at the first point its layout maps into
     * characters start..end.
     */
    public static void touch(AppHost host, TextView view, int start, int end) {
        Layout layout = view.getLayout();
        for (int line = 0; line < layout.getLineCount(); line++) {
            for (float x = 0; x < view.getWidth(); x += 0.5f) {
                int offset = layout.getOffsetForHorizontal(line, x);
                if (offset >= start && offset < end) {
                    float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
                    long now = SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x + view.getTotalPaddingLeft(), y, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + view.getTotalPaddingLeft(), y, 0));
                    host.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no point of " + view.getText() + " shows characters " + start + ".." + end);
    }

    static String title(AppHost host) {
        return ((TextView) AppHost.view(host.top(), "tvTitle")).getText().toString();
    }

    static WebView web(AppHost host) {
        return (WebView) AppHost.view(host.top(), "webView");
    }

    @Test
    public void consentLinksAndSignInTermsOpenInTheViewer() {
        AppHost host = AppHost.launch();
        Activity consent = host.top();
        TextView content = (TextView) AppHost.view(consent, "tip_content");
        Spanned text = (Spanned) content.getText();
        URLSpan agreement = text.getSpans(0, text.length(), URLSpan.class)[0];

        // the mistake: a touch on the plain words opens nothing
        touch(host, content, 0, 1);
        assertEquals(consent, host.top());

        // the consent's link: its address, marked as the app's, in the viewer; the back icon closes it
        touch(host, content, text.getSpanStart(agreement), text.getSpanEnd(agreement));
        assertTrue(host.top() instanceof AuthDetailDelegate);
        assertEquals("协议", title(host));
        assertEquals("https://api.shop.example/h5/agreement?systemType=android&from=app",
                shadowOf(web(host)).getLastLoadedUrl());
        host.tap(AppHost.view(host.top(), "iconBack"));
        assertEquals(consent, host.top());

        // after consent, a term on the sign-in screen shows its own text, fitted to the screen
        host.tap(AppHost.view(consent, "tip_agree"));
        TextView terms = (TextView) AppHost.view(host.top(), "tv1");
        for (long end = System.currentTimeMillis() + 10000; !terms.isShown() && System.currentTimeMillis() < end; ) {
            host.settle(300);
        }
        int privacy = terms.getText().toString().indexOf("《隐私政策》");
        touch(host, terms, privacy, privacy + "《隐私政策》".length());
        assertTrue(host.top() instanceof AuthDetailDelegate);
        assertEquals("《隐私政策》", title(host));
        String page = shadowOf(web(host)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<html><head><meta name=\"viewport\" content=\"width=device-width"));
        assertTrue(page, page.endsWith("<body><h3>隐私政策</h3><p>我们仅为提供服务收集必要的信息。</p></body></html>"));
    }
}
