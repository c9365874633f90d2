/*
 * Handles the calls that Flutter code sends over the "flutter_app" method channel. Each call is
 * dispatched by method name to a native action, such as opening pages through ARouter, clearing
 * the login, checking permissions, sharing, or opening a WeChat mini program. registerWith must
 * run once per engine. It creates the channel on that engine's Dart executor and sets a new
 * handler instance bound to the given activity. Some cases reply through Result, some reply later
 * from a callback, and some act without replying.
 */
package com.tormevel.yrg.flutter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.database.UserProfile;
import com.qualeza.latte.ec.mine.PermissionInterceptor2;
import com.qualeza.latte.util.NotificationUtils;
import com.qualeza.latte.util.ShareUtil;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.tormevel.yrg.ExampleApp;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MethodChannelPlugin implements MethodChannel.MethodCallHandler {
    private static final String TAG = "MethodChannelPlugin";
    private Activity activity;
    /**
     * Static and shared, so each registerWith call replaces the channel held by earlier
     * registrations.
     */
    private static MethodChannel methodChannel;

    /**
     * The Dart side must open a channel with this same name for its calls to reach this handler.
     */
    private static String channel = "flutter_app";

    private MethodChannelPlugin(FlutterView flutterView, Activity activity) {
        this.activity = activity;
    }

    private MethodChannelPlugin(FlutterFragmentActivity activity) {
        this.activity = activity;
    }

    public static void registerWith(FlutterView flutterView, Activity activity, FlutterEngine flutterEngine) {
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channel);
        MethodChannelPlugin instance = new MethodChannelPlugin(flutterView, activity);
        methodChannel.setMethodCallHandler(instance);
    }


    public static void registerWith(FlutterFragmentActivity activity, FlutterEngine flutterEngine) {
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), channel);
        MethodChannelPlugin instance = new MethodChannelPlugin(activity);
        methodChannel.setMethodCallHandler(instance);
    }

    /**
     * Overwritten on every call, so these fields always hold the most recent call and its result.
     */
    MethodCall methodCall;
    Result result;

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        Log.d(TAG, "onMethodCall: ");
        methodCall = call;
        this.result = result;
        switch (call.method) {
            //登录
            case "login":
                // Opens the sign-in page and closes the current activity, without replying to
                // Flutter.
                ARouter.getInstance().build("/mine/new/sign").navigation();
                activity.finish();
                break;
            case "exit":
                // Clears the sign-in state and deletes all rows from the user table before
                // ExampleApp.finish runs.
                AccountManager.setSignState(false);
                DatabaseManager.getInstance().getDao().deleteAll();
                ExampleApp.finish();
                break;
            case "hide_tabbar":
                // Both tab bar cases only reply with a fixed string; no native view is changed
                // here.
                result.success("隐藏");
                break;
            case "show_tabbar":
                result.success("显示");
                break;
            case "loadSystemSetting":
                NotificationUtils.showNotificationsSetting(activity);
                break;
            case "loadHomePage":

                EventBus.getDefault().post(new MessageEvent<Integer>("main_index", 0));
                break;
            case "camera_permission":
                // If the camera permission is already granted, this replies at once. Otherwise it
                // shows an explanatory dialog and replies "true" only when its button is pressed.
                // The permission itself is not requested here.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    result.success("true");
                } else {
                    new AlertDialog.Builder(activity).setMessage(
                            "我们通过获取拍照权限，帮助您拍照上传身份证图片，进行实名认证，您可以通过设置-权限-权限管理"
                                    + "，打开或者关闭拍照权限。")
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    result.success("true");

                                }
                            }).show();
                }
                break;
            case "read_images":
                // Requests READ_MEDIA_IMAGES through XXPermissions, with PermissionInterceptor2
                // handling the request flow. The reply comes asynchronously from the callback.
                XXPermissions.with(activity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .interceptor(new PermissionInterceptor2(activity))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                result.success("true");

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Runs the interface's default denial handling before replying
                                // "false".
                                OnPermissionCallback.super.onDenied(permissions, never);
                                result.success("false");
                            }
                        });
                break;
            case "scanBankCard":
                // Started for a result with request code 888, so the scan result goes back to this
                // activity's onActivityResult.
                ARouter.getInstance().build("/mine/bank/scanner").navigation(activity, 888);
                break;
            case "miniRecharge":
                // Both arguments are read as strings from the call's map arguments and passed to
                // wxMiniPay.
                String username = call.argument("username");
                String path = call.argument("path");
                wxMiniPay(result, username, path);
                break;
            case "changePwd":
                ARouter.getInstance().build("/mine/change/pwd").navigation();
                break;
            case "forgetPwd":
                ARouter.getInstance().build("/mine/forget/pwd").navigation();
                break;
            case "share2Wechat":
                try {
                    // Expects the arguments to be a JSON string holding a "uri" key. Any exception
                    // here, including a bad cast or parse, is printed and swallowed, and nothing
                    // is returned to Flutter.
                    String parameter = (String) call.arguments();
                    JSONObject jsonObject = JSON.parseObject(parameter);
                    String uri = jsonObject.getString("uri");
                    UserProfile user = DataBaseUtil.getUserInfo();
                    // The shared link is the configured api_host value with the passed uri
                    // appended.
                    ShareUtil.shareWithSafe(0, user.getName(), "邀请您成为Song pearl的经销~", user.getAvatar()
                            , Latte.getConfiguration("api_host") + uri, "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "finish":
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a WeChat mini program with the given path and username. The result is answered later
     * from the sign-in callback, not before this method returns.
     */
    private void wxMiniPay(Result result, String username, String path) {
        LatteLogger.d(username);
        LatteLogger.d(path);
        LatteWeChat.getInstance()
                .onSignSuccess(new IWeChatSignInCallback() {
                    @Override
                    public void onSignInSuccess(String userInfo) {
                        LatteLogger.d("wxmini", userInfo);
                        // Sends the returned user info string back to Flutter as the call's
                        // result.
                        result.success(userInfo);
                    }

                    @Override
                    public void onSignFail(String errStr) {
                        LatteLogger.d("wxmini", errStr);
                        // On failure, only a toast is shown and the result is left unanswered.
                        ToastUtils.show("打开微信失败");

                    }
                }).openMiniProgramePaywithId(path, username);
    }
}
