/*
 * Callback interface with one no-argument method, onRequestEnd.
 */
package com.qualeza.latte.net.callback;

/**
 * 请求结束
 */
public interface IRequest {

    void onRequestEnd();
}
