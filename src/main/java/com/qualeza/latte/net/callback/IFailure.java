/*
 * Callback interface with one no-argument method, onFailure.
 */
package com.qualeza.latte.net.callback;

/**
 * 请求失败
 */
public interface IFailure {

    void onFailure();
}
