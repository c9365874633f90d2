/*
 * Drives the two sign-in screens through AppHost and checks each result against the server and the
 * local profile store. Before each test System.out is swapped for a stream that copies every byte
 * into serverLog as well as the console, so the SMS codes and captcha answers the server prints
 * can be read back with count and last. After each test the console stream is put back. Each test
 * types into fields, taps, and polls with waitUntil, then assertSignedInAs checks the stored
 * profile, a token-bearing member-info request and that MainActivity is on top.
 */
package com.qualeza.latte.ec.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.UserProfile;
import com.tormevel.yrg.MainActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Signing in on the app's own screens, by password and by SMS code, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** What the server prints: the SMS it sends and the captcha answers it draws, as a phone and an eye get them. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Keeps the stream that was System.out before each test so stopReading can restore it; without
     * that, later tests in the same JVM would keep writing into this instance's buffer.
     */
    private PrintStream out;

    @Before
    public void readTheServerLog() {
        out = System.out;
        // Autoflush makes each println reach serverLog at once, and UTF-8 matches how count and
        // last decode the buffer, so Chinese words such as 验证码 in an SMS line still match.
        System.setOut(new PrintStream(new TeeStream(out, serverLog), true, StandardCharsets.UTF_8));
    }

    @After
    public void stopReading() {
        System.setOut(out);
    }

    @Test
    public void signsInWithPhoneAndPassword() {
        AppHost host = AppHost.launchAgreed();
        Activity screen = host.top();
        assertTrue(screen instanceof SignInPhoneActivity);
        TextView terms = (TextView) AppHost.view(screen, "tv1");
        waitUntil(host, () -> AppHost.view(screen, "login_author_lly").isShown());
        assertEquals("我已阅读并同意 《用户协议》 、 《隐私政策》 ", terms.getText().toString());

        TextView login = (TextView) AppHost.view(screen, "btnSure");
        assertFalse(login.isEnabled());
        // A ten-digit phone keeps the button disabled even once a password is typed; eleven digits
        // enable it.
        type(screen, "login_ed_phone", "1370000100");
        type(screen, "login_ed_pwd", "123456");
        assertFalse("ten digits are no phone number", login.isEnabled());
        type(screen, "login_ed_phone", "13700001000");
        // The field regroups the eleven digits as 3-4-4 with spaces.
        assertEquals("137 0000 1000", ((TextView) AppHost.view(screen, "login_ed_phone")).getText().toString());
        assertTrue(login.isEnabled());

        // The terms box iconSelect is still unticked here, so the tap only raises the toast.
        host.tap(login); // the mistake: the terms are not ticked
        assertEquals("请先阅读并勾选协议！", ShadowToast.getTextOfLatestToast());
        host.tap(AppHost.view(screen, "iconSelect"));
        type(screen, "login_ed_pwd", "654321");
        host.tap(login);
        waitUntil(host, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave the member signed out and the screen open.
        assertFalse(AccountManager.isSignIn() || screen.isFinishing());

        type(screen, "login_ed_pwd", "123456");
        host.tap(login);
        // The screen finishing is the sign of success; the detailed checks follow.
        waitUntil(host, screen::isFinishing);
        assertSignedInAs(host, 1000, "13700001000");
    }

    @Test
    public void signsInWithSmsCodeAfterThePictureCheck() {
        AppHost host = AppHost.launchAgreed();
        host.tap(AppHost.view(host.top(), "tvSwitch"));
        Activity screen = host.top();
        assertTrue(screen instanceof SignInCodeActivity);
        TextView send = (TextView) AppHost.view(screen, "tvSend");
        assertFalse("no phone, no code to send", send.isEnabled());
        type(screen, "login_ed_phone", "1370000");
        assertFalse(send.isEnabled());
        type(screen, "login_ed_phone", "13700001003");
        assertTrue(send.isEnabled());

        // four codes go out freely, a minute apart as the countdown allows
        for (int i = 1; i <= 4; i++) {
            // Each round taps, waits for the sent toast, and resets ShadowToast so the next round
            // cannot match this toast; then the countdown starts at 60s with the button disabled,
            // and advancing the main looper 60 seconds ends it.
            host.tap(send);
            waitUntil(host, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            assertEquals("60s", send.getText().toString());
            assertFalse(send.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertTrue(send.isEnabled() && "获取验证码".equals(send.getText().toString()));
        }
        assertEquals(4, count("\\[sms\\] to 13700001003:"));

        // the fifth asks for the picture first
        host.tap(send);
        // The fifth tap opens the picture check instead of sending, so this waits for both the
        // popup's 换一张 link and a printed four-digit answer.
        waitUntil(host, () -> host.viewWithText("换一张") != null && last("\\[captcha\\] id \\w+: (\\d{4})") != null);
        String answer = last("\\[captcha\\] id \\w+: (\\d{4})");
        // Still four SMS lines proves the fifth code did not go out before the picture was solved.
        assertEquals(4, count("\\[sms\\] to 13700001003:"));
        // the popup's content: the "change" link's parent
        TextView edit = ((View) host.viewWithText("换一张").getParent()).findViewById(
                screen.getResources().getIdentifier("edtText", "id", screen.getPackageName()));
        // Enters an answer sure to differ from the drawn one: 0000, or 1111 when the drawn answer
        // is itself 0000.
        edit.setText(answer.equals("0000") ? "1111" : "0000");
        host.tap("确定");
        waitUntil(host, () -> "图形验证码错误，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        host.tap("换一张");
        // 换一张 draws a new picture; the wait lasts until the last printed answer changes.
        waitUntil(host, () -> !answer.equals(last("\\[captcha\\] id \\w+: (\\d{4})")));
        edit.setText(last("\\[captcha\\] id \\w+: (\\d{4})"));
        host.tap("确定");
        // The right answer releases the fifth SMS, and the popup closes.
        waitUntil(host, () -> count("\\[sms\\] to 13700001003:") == 5);
        assertNotNull(host.viewWithText("登录"));
        assertEquals(null, host.viewWithText("换一张"));

        // The six-digit code from the latest SMS line to this number goes into login_ed_pwd.
        type(screen, "login_ed_pwd", last("\\[sms\\] to 13700001003: 验证码 (\\d{6})"));
        host.tap(AppHost.view(screen, "iconSelect"));
        host.tap(AppHost.view(screen, "btnSure"));
        waitUntil(host, screen::isFinishing);
        assertSignedInAs(host, 1003, "13700001003");
    }

    /**
     * Signed in: the profile with the server's token is stored, the main screen is on top again, and
     * its home tab, reloading on sign_in, shows the member's notice.
     */
    private static void assertSignedInAs(AppHost host, long id, String phone) {
        // Waits for the home tab's notice first, since the tab reloads after sign-in and the other
        // checks assume it has.
        waitUntil(host, () -> host.texts().contains("系统公告"));
        assertTrue(AccountManager.isSignIn());
        UserProfile profile = DataBaseUtil.getUserInfo();
        assertEquals(id, profile.getUserId());
        assertEquals(phone, profile.getMobile());
        // A fresh request with the stored token must return this member's phone, showing the
        // stored token is the one the server issued.
        assertEquals(phone, JSON.parseObject(get("s1/member/member-info", profile.getAccessToken()))
                .getJSONObject("data").getJSONObject("member").getString("phone"));
        assertTrue(host.top() instanceof MainActivity);
    }

    private static void type(Activity screen, String id, String text) {
        ((TextView) AppHost.view(screen, id)).setText(text);
    }

    private static void waitUntil(AppHost host, java.util.function.BooleanSupplier done) {
        // Polls in 300 ms settle steps for up to ten seconds; the assert below checks once more,
        // so a condition that turns true at the deadline still passes.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            host.settle(300);
        }
        assertTrue("waited 10 s", done.getAsBoolean());
    }

    private int count(String regex) {
        // Counts matches across everything the server has printed since this test began, since
        // serverLog is never cleared.
        Matcher m = Pattern.compile(regex).matcher(serverLog.toString(StandardCharsets.UTF_8));
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private String last(String regex) {
        // Returns group 1 of the last match, or null when none is found, so each pattern needs one
        // capturing group.
        Matcher m = Pattern.compile(regex).matcher(serverLog.toString(StandardCharsets.UTF_8));
        String found = null;
        while (m.find()) {
            found = m.group(1);
        }
        return found;
    }

    private static String get(String path, String token) {
        // A blocking GET with a Bearer token; an IOException becomes an AssertionError so the test
        // fails instead of needing a throws clause.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("https://api.shop.example/" + path).header("Authorization", "Bearer " + token).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes each byte or buffer to a and then to b; synchronized keeps one write whole in both
     * streams when several threads print at once.
     */
    private static final class TeeStream extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
