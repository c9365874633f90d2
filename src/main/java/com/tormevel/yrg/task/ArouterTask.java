/*
 * Starts ARouter when the task runs; mContext must be the Application, because the code casts it
 * to one.
 */
package com.tormevel.yrg.task;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.launch.Task;

/**
 * 初始化路由
 */
public class ArouterTask extends Task {

    @Override
    public void run() {
        ARouter.init((Application) mContext);
    }
}
