package com.qualeza.latte.net.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求出错：服务端返回的 code 不为 0，或 HTTP 出错
 */
public interface IError {

    void onError(int code, String msg);

    /**
     * Called after onError(int, String) with the whole parsed body, only for a body-level error.
     */
    void onError(JSONObject json);
}
