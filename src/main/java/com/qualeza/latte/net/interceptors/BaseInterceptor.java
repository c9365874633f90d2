package com.qualeza.latte.net.interceptors;

import okhttp3.Interceptor;

/**
 * 拦截器基类，子类实现 intercept
 */
public abstract class BaseInterceptor implements Interceptor {
}
