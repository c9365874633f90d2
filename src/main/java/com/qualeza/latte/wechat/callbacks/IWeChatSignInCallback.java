/*
 * Receives the outcome of a WeChat sign-in: user info on success, a message on failure.
 */
package com.qualeza.latte.wechat.callbacks;

/**
 * 微信登录回调
 */
public interface IWeChatSignInCallback {

    void onSignInSuccess(String userInfo);

    void onSignFail(String message);
}
