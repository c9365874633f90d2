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
     * An expired token signs the user out once, shows its message and posts "logout_token", on
     * which MainActivity opens the sign-in page. While nobody is signed in (never signed in, after
     * 注销, or after that first reply) an expired reply has nothing to tell and is dropped. The
     * sign-in screens skip this for 11003, as they are that page.
     */
    @Override
    public void onError(int code, String msg) {
        if (code == ErrorCode.TOKEN_FORBIDEN) {
            if (!AccountManager.isSignIn()) {
                return;
            }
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
