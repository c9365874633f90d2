package com.tormevel.yrg.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.ec.mine.ChangePassordActivity;
import com.qualeza.latte.ec.mine.ForgetPasswordActivity;
import com.qualeza.latte.ec.mine.ScannerBankActivity;
import com.qualeza.latte.ec.sign.SignInPhoneActivity;
import com.tormevel.yrg.MainActivity;
import com.tormevel.yrg.ShopCalls;
import com.tormevel.yrg.host.AppHost;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Flutter screens opened from the mine tab, and the "flutter_app" channel their pages call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FlutterScreensTest {

    /** A store owner of the seed with no authorisation yet (auth_flag 0). */
    public static final String PHONE = "13700001500";

    /** Starts the app and signs in as PHONE, leaving the main screen on top. */
    public static AppHost signedIn() {
        AppHost host = AppHost.launchAgreed();
        if (host.top() instanceof SignInPhoneActivity) {
            host.signIn(PHONE, AppHost.PASSWORD);
        }
        if (host.viewWithText("我知道了") != null) {
            host.tap("我知道了");
        }
        return host;
    }

    /** Taps the mine tab, then the row with this id, which opens a Flutter page. */
    static FlutterEcActivity openFromMine(AppHost host, String idName) {
        Activity main = host.top();
        host.tap(((ViewGroup) AppHost.view(main, "navigationBottom")).getChildAt(3));
        host.tap(AppHost.view(main, idName));
        return (FlutterEcActivity) host.top();
    }

    /** Sends a call on the channel as the Dart page does; the list gets the replies as they come. */
    static List<Object> dart(AppHost host, FlutterEcActivity screen, String method, Object arguments) {
        List<Object> replies = new ArrayList<>();
        screen.getFlutterEngine().getDartExecutor().invokeMethod("flutter_app", new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        replies.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        replies.add("error: " + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        replies.add("not implemented");
                    }
                });
        host.settle();
        return replies;
    }

    @Test
    public void theWalletRowOpensTheFlutterScreenWithItsRouteTheSessionAndTheSettings() {
        AppHost host = signedIn();
        Activity main = host.top();
        host.tap(((ViewGroup) AppHost.view(main, "navigationBottom")).getChildAt(3));
        // not authorised yet: the authorisation help page stays shut
        host.tap(AppHost.view(main, "tvAuthTitle"));
        assertEquals("您还未取得授权资质！", ShadowToast.getTextOfLatestToast());
        assertSame(main, host.top());

        host.tap(AppHost.view(main, "tvWalletTitle"));
        assertTrue(host.top() instanceof FlutterEcActivity);
        assertTrue(host.started().stream().anyMatch(a -> a instanceof FlutterBottomActivity && a.isFinishing()));
        JSONObject route = JSON.parseObject(host.top().getIntent().getStringExtra("route"));
        assertEquals("/mywallet", route.getString("path"));
        assertEquals(0, route.getJSONObject("data").getIntValue("index"));
        assertEquals(PHONE, route.getJSONObject("memberInfo").getString("phone"));
        assertEquals("https://api.shop.example", route.getString("baseuri"));
        assertEquals(ShopCalls.call("", "s1/index/init-system"), route.getJSONObject("systemItem"));
        // the token is the member's session on the server
        JSONObject info = (JSONObject) ShopCalls.call(route.getString("token"), "s1/member/member-info");
        assertEquals(PHONE, info.getJSONObject("member").getString("phone"));
    }

    @Test
    public void dartCallsGetTheirRepliesAndOpenTheAppsScreens() {
        AppHost host = signedIn();
        FlutterEcActivity flutter = openFromMine(host, "tvSetting");
        assertEquals("/setting", JSON.parseObject(flutter.getIntent().getStringExtra("route")).getString("path"));
        assertEquals(List.of("隐藏"), dart(host, flutter, "hide_tabbar", null));
        assertEquals(List.of("显示"), dart(host, flutter, "show_tabbar", null));
        // a method the app doesn't know gets no reply
        assertEquals(List.of(), dart(host, flutter, "no_such_method", null));
        // without the camera the page is told why, and gets "true" once the user has read it
        List<Object> camera = dart(host, flutter, "camera_permission", null);
        assertEquals(List.of(), camera);
        host.tap("我知道了");
        assertEquals(List.of("true"), camera);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(List.of("true"), dart(host, flutter, "camera_permission", null));

        dart(host, flutter, "changePwd", null);
        assertTrue(host.top() instanceof ChangePassordActivity);
        host.top().finish();
        host.settle();
        assertSame(flutter, host.top());
        dart(host, flutter, "finish", null);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void eachOtherChannelMethodDoesWhatItsBranchSays() {
        AppHost host = signedIn();
        Activity main = host.top();
        FlutterEcActivity flutter = openFromMine(host, "tvSetting");
        // the gallery: explained, then asked; a refusal answers "false"
        List<Object> images = dart(host, flutter, "read_images", null);
        host.tap("继续");
        ShadowActivity.PermissionsRequest asked = shadowOf(flutter).getLastRequestedPermission();
        flutter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        host.settle();
        assertEquals(List.of("false"), images);
        // this app's notification settings, outside the app
        dart(host, flutter, "loadSystemSetting", null);
        Intent settings = host.outside().get(host.outside().size() - 1);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(flutter.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // WeChat isn't installed here: the mini program and the share only say so
        Map<String, Object> recharge = new HashMap<>();
        recharge.put("username", "gh_recharge");
        recharge.put("path", "pages/recharge/index");
        assertEquals(List.of(), dart(host, flutter, "miniRecharge", recharge));
        assertEquals("未检测到微信客户端，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), dart(host, flutter, "share2Wechat", "{\"uri\":\"/invite?code=T1500\"}"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // the app's own screens
        dart(host, flutter, "forgetPwd", null);
        assertTrue(host.top() instanceof ForgetPasswordActivity);
        host.top().finish();
        host.settle();
        dart(host, flutter, "scanBankCard", null);
        assertTrue(host.top() instanceof ScannerBankActivity);
        host.top().finish();
        host.settle();
        // the home page: back to the main screen's first tab
        dart(host, flutter, "loadHomePage", null);
        assertSame(main, host.top());
        assertEquals(0, ((ViewPager2) AppHost.view(main, "viewPager")).getCurrentItem());
        assertTrue(flutter.isFinishing());

        // sign in again on the app's screen, the page closing
        flutter = openFromMine(host, "tvSetting");
        dart(host, flutter, "login", null);
        assertTrue(host.top() instanceof SignInPhoneActivity);
        assertTrue(flutter.isFinishing());
        host.signIn(PHONE, AppHost.PASSWORD);
        assertTrue(AccountManager.isSignIn());
        // leaving signs out, forgets the member and closes the app
        flutter = openFromMine(host, "tvSetting");
        dart(host, flutter, "exit", null);
        assertFalse(AccountManager.isSignIn());
        assertEquals(0, DatabaseManager.getInstance().getDao().loadAll().size());
        assertTrue(main.isFinishing() && flutter.isFinishing());
    }
}
