package com.qualeza.latte.wechat.callbacks;

/**
 * 微信支付回调 (LatteWeChat holds it; nothing calls it yet)
 */
public interface IWeChatPayCallback {
}
