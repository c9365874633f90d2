package com.qualeza.latte.net.callback;

/**
 * 请求成功，code 为 0 时回调，参数为整个响应体
 */
public interface ISuccess {

    void onSuccess(String response);
}
