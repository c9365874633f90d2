/*
 * Keeps one WeChat SDK handle per process, registered with the app id read from the Latte
 * configuration under "we_chat_app_id", and sends sign-in, payment and mini-program launch
 * requests through it. The single instance is created on the first getInstance call, and its
 * constructor builds the handle only when the application context is already available. Each
 * request method first checks that the WeChat client is installed and shows a toast if it is not;
 * otherwise it rebuilds a null handle and then calls sendReq. The sign-in and pay callbacks and
 * the last sign-in state are stored here so that the response side can read them back through the
 * getters.
 */
package com.qualeza.latte.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qualeza.latte.app.Latte;
import com.qualeza.latte.wechat.callbacks.IWeChatPayCallback;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.List;

/**
 * 微信API入口
 */
public class LatteWeChat {
    /**
     * APP_ID and WXAPI are assigned together by initWxApi or getWXAPI, and both stay null if the
     * application context was null at construction.
     */
    private String APP_ID = null;
    /**
     * 微信proxy
     */
    private IWXAPI WXAPI = null;
    /**
     * 登录成功回调
     */
    private IWeChatSignInCallback mSignInCallback = null;
    /**
     * 支付成功回调
     */
    private IWeChatPayCallback mPayCallback = null;
    /**
     * 登录请求state
     */
    private String mSignInState = null;

    /**
     * Supplies the bytes for each sign-in state value, so a state cannot be predicted from earlier
     * ones.
     */
    private final SecureRandom mStateRandom = new SecureRandom();

    /**
     * The constructor is private, so the only instance is the one Holder creates.
     */
    private LatteWeChat() {
        initWxApi();
    }

    /**
     * When the context is null this does nothing and WXAPI stays null, so the request methods call
     * it again later.
     */
    private void initWxApi() {
        final Context context = Latte.getApplicationContext();
        if (context != null) {
            APP_ID = Latte.getConfiguration("we_chat_app_id");
            WXAPI = WXAPIFactory.createWXAPI(context, APP_ID, true);
            WXAPI.registerApp(APP_ID);
        }
    }

    public IWeChatPayCallback getPayCallback() {
        return mPayCallback;
    }

    public LatteWeChat setPayCallback(IWeChatPayCallback payCallback) {
        mPayCallback = payCallback;
        return this;
    }

    /**
     * Holder is only loaded on the first call, so the instance is created lazily, and JVM class
     * initialization ensures it is created once even when several threads call this.
     */
    public static LatteWeChat getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final LatteWeChat INSTANCE = new LatteWeChat();
    }

    /**
     * Unlike initWxApi, this builds the handle without checking the context for null.
     */
    public final IWXAPI getWXAPI() {
        if (WXAPI == null) {
            final Context context = Latte.getApplicationContext();
            APP_ID = Latte.getConfiguration("we_chat_app_id");
            WXAPI = WXAPIFactory.createWXAPI(context, APP_ID, true);
            WXAPI.registerApp(APP_ID);
        }
        return WXAPI;
    }

    public LatteWeChat onSignSuccess(IWeChatSignInCallback callback) {
        mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    public String getSignInState() {
        return mSignInState;
    }

    /**
     * Formats 16 random bytes as 32 lowercase hex characters, two per byte; for example the byte
     * -1 becomes "ff" and the byte 10 becomes "0a".
     */
    private String newSignInState() {
        final byte[] bytes = new byte[16];
        mStateRandom.nextBytes(bytes);
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /**
     * 微信登录
     */
    public final void signIn() {
        // The install check runs before the handle is rebuilt; if WXAPI is still null it falls
        // back to scanning the installed packages.
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each request overwrites the stored state, so getSignInState returns only the value
            // from the most recent sign-in request.
            mSignInState = newSignInState();
            req.state = mSignInState;
            if (WXAPI == null) {
                initWxApi();
            }
            WXAPI.sendReq(req);
        }
    }


    /**
     * 微信支付
     *
     * @param req 微信支付参数
     */
    public final void pay(PayReq req) {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
        } else {
            if (WXAPI == null) {
                initWxApi();
            }
            WXAPI.sendReq(req);
        }
    }

    /**
     * The mini-program id comes from the "wx_username" configuration entry, and the launch always
     * targets the release build.
     */
    public final void openMiniProgramePay(String path) {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Latte.getConfiguration("wx_username");
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            if (WXAPI == null) {
                initWxApi();
            }
            WXAPI.sendReq(req);
        }
    }

    public final void openMiniProgramePaywithId(String path, String userName) {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
        } else {
            String envVer = Latte.getConfiguration("app_wwx_pay_type");
            // If "app_wwx_pay_type" is missing or is not an integer, the exception is caught and
            // type stays 0.
            int type = 0;
            try {
                type = Integer.valueOf(envVer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            req.miniprogramType = type;
            if (WXAPI == null) {
                initWxApi();
            }
            WXAPI.sendReq(req);
        }
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWeixinAvilible(Context context) {
        // Uses the SDK check when a handle exists; otherwise it compares each installed package
        // name with WeChat's package name, ignoring case.
        if (WXAPI != null && WXAPI.isWXAppInstalled()) {
            return true;

        } else {
            final PackageManager packageMan = context.getPackageManager();
            final List<PackageInfo> packageInfo = packageMan.getInstalledPackages(0);
            if (packageInfo != null) {
                for (int i = 0; i < packageInfo.size(); i++) {
                    final String packName = packageInfo.get(i).packageName;
                    if ("com.tencent.mm".equalsIgnoreCase(packName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
