/*
 * Initialises the DatabaseManager singleton with mContext, so later getInstance() callers use the
 * opened database.
 */
package com.tormevel.yrg.task;

import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.launch.Task;

/**
 * 打开本地数据库
 */
public class DBTask extends Task {

    @Override
    public void run() {
        DatabaseManager.getInstance().init(mContext);
    }
}
