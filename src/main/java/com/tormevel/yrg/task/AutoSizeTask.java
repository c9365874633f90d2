/*
 * Runs AutoSizeCompat once on the Resources of mContext as a launch task and keeps no state of its
 * own.
 */
package com.tormevel.yrg.task;

import com.qualeza.latte.launch.Task;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 屏幕适配：应用启动时先按设计稿宽度调整一次全局的 density
 */
public class AutoSizeTask extends Task {

    @Override
    public void run() {
        AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
    }
}
