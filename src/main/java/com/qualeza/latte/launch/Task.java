package com.qualeza.latte.launch;

import android.content.Context;

/**
 * 启动任务：由 TaskDispatcher 或 DelayInitDispatcher 在主线程调用 run
 */
public abstract class Task {

    /**
     * The application context that TaskDispatcher.init stored.
     */
    protected Context mContext = TaskDispatcher.getContext();

    public abstract void run();
}
