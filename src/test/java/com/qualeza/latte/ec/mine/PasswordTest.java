package com.qualeza.latte.ec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormevel.yrg.flutter.FlutterEcActivity;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ShopServer;

/** Changing the password and finding it again, both opened from the settings page (a Flutter page) of the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PasswordTest {

    /** Signs in, opens 设置 on the mine tab, and lets its Dart side call the app with this method. */
    static AppHost fromSettings(String phone, String method) {
        AppHost host = AppHost.launchAgreed().signIn(phone, AppHost.PASSWORD);
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        host.tap((View) host.viewWithText("我的").getParent());
        host.tap("设置");
        FlutterEcActivity page = (FlutterEcActivity) host.top();
        page.getFlutterEngine().getDartExecutor().invokeMethod("flutter_app", new MethodCall(method, null), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                throw new AssertionError(errorMessage);
            }

            @Override
            public void notImplemented() {
                throw new AssertionError(method);
            }
        });
        host.settle();
        return host;
    }

    static void type(Activity screen, String idName, String text) {
        ((TextView) AppHost.view(screen, idName)).setText(text);
    }

    /** Types one key after another, as the keyboard does, so the field's watchers see each step. */
    static void typeKeys(Activity screen, String idName, String keys) {
        EditText edit = (EditText) AppHost.view(screen, idName);
        for (char key : keys.toCharArray()) {
            edit.getText().append(key);
        }
    }

    /** The reply code of signing in through the shop's API with this password. */
    static int signInCode(String phone, String password) {
        JSONObject body = new JSONObject();
        body.put("account", phone);
        body.put("password", password);
        Request request = new Request.Builder().url("https://api.shop.example/s1/member/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getIntValue("code");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheOldPasswordOnTheServer() {
        String phone = "13700001451";
        AppHost host = fromSettings(phone, "changePwd");
        Activity screen = host.top();
        assertEquals(ChangePassordActivity.class, screen.getClass());
        View sure = AppHost.view(screen, "tvSure");

        // greyed out on opening, the button takes no tap
        int toasts = ShadowToast.shownToastCount();
        host.tap(sure);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // the button stays off until all three fields hold 6 to 20 characters
        type(screen, "edtOldPwd", "123456");
        // the old password is masked, with the masked glyph, until its icon is tapped
        EditText oldPwd = (EditText) AppHost.view(screen, "edtOldPwd");
        TextView show = (TextView) AppHost.view(screen, "iconPwdOld");
        assertTrue(oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("\u25E1", show.getText().toString());
        host.tap(show);
        assertFalse(oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("\u25C9", show.getText().toString());
        type(screen, "tvNewPwd", "65432");
        type(screen, "edtConfirmPwd", "65432");
        assertFalse(sure.isClickable());
        type(screen, "tvNewPwd", "654321");
        type(screen, "edtConfirmPwd", "654320");
        assertTrue(sure.isClickable());

        // the mistake: the two new passwords differ
        host.tap(sure);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // the server checks the old password
        type(screen, "edtConfirmPwd", "654321");
        type(screen, "edtOldPwd", "1234567");
        host.tap(sure);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(screen, host.top());

        type(screen, "edtOldPwd", "123456");
        host.tap(sure);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, signInCode(phone, "654321"));
        assertEquals(10011, signInCode(phone, "123456"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndAPictureCheckAfterFourSends() {
        String phone = "13700001452";
        AppHost host = fromSettings(phone, "forgetPwd");
        Activity screen = host.top();
        assertEquals(ForgetPasswordActivity.class, screen.getClass());
        TextView send = (TextView) AppHost.view(screen, "tvSend");

        // the mistake: sending with no phone number
        host.tap(send);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        typeKeys(screen, "login_ed_phone", "1370000145");
        assertFalse(send.isEnabled());
        typeKeys(screen, "login_ed_phone", "2");
        assertTrue(send.isEnabled());

        // four sends, a minute apart, go straight out
        for (int i = 0; i < 4; i++) {
            assertTrue(send.isEnabled());
            host.tap(send);
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
            assertFalse(send.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            host.settle();
        }
        String fourth = ShopServer.smsCode(phone, 4);

        // the fifth asks for the picture first
        host.tap(send);
        View pop = (View) host.viewWithText("换一张").getParent();
        EditText answer = pop.findViewById(screen.getResources().getIdentifier("edtText", "id", screen.getPackageName()));
        answer.setText(ShopServer.captchaAnswer());
        host.tap("确定");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = ShopServer.smsCode(phone, 4);
        assertFalse(code.equals(fourth));

        // reset: the password must have 6 to 20 characters before confirm takes a tap
        View sure = AppHost.view(screen, "login_sure_lly");
        type(screen, "login_ed_code", code.equals("000000") ? "111111" : "000000");
        type(screen, "edtNickName", "郑新名");
        type(screen, "login_ed_pwd", "12345");
        assertFalse(sure.isClickable());
        type(screen, "login_ed_pwd", "abc123");
        assertTrue(sure.isClickable());
        host.tap(sure);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(screen, host.top());
        type(screen, "login_ed_code", code);
        host.tap(sure);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, signInCode(phone, "abc123"));
    }
}
