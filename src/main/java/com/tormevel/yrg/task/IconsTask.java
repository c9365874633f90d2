/*
 * Registers FontEcModule with Iconify once when the task runs, which makes its icons available to
 * Iconify views.
 */
package com.tormevel.yrg.task;

import com.joanzapata.iconify.Iconify;
import com.qualeza.latte.launch.Task;
import com.qualeza.latte.ui.icon.FontEcModule;

/**
 * 注册字体图标，IconTextView 中的 {icon-xxx} 由它显示
 */
public class IconsTask extends Task {

    @Override
    public void run() {
        Iconify.with(new FontEcModule());
    }
}
