package com.qualeza.latte;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.net.callback.IError;

import org.greenrobot.eventbus.EventBus;

/**
 * 统一的错误处理：提示服务端返回的 message；token 失效时退出登录状态并通知重新登录。
 * 页面需要自己处理某些 code 时，重写 onError 并对其余 code 调用 super.onError。
 */
public class GlobleError implements IError {

    /**
     * An expired token signs the user out once and posts "logout_token", on which MainActivity
     * opens the sign-in page; further expired replies only show their message. The sign-in
     * screens skip this for 11003, as they are that page.
     */
    @Override
    public void onError(int code, String msg) {
        if (code == ErrorCode.TOKEN_FORBIDEN && AccountManager.isSignIn()) {
            AccountManager.setSignState(false);
            EventBus.getDefault().post(new MessageEvent<>("logout_token", ""));
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * The same reply already reached onError(int, String), so the whole object needs nothing
     * more by default.
     */
    @Override
    public void onError(JSONObject json) {
    }
}
