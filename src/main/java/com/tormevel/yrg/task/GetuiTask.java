/*
 * Starts the push SDK with mContext, then copies its client id into the "cid" preference.
 */
package com.tormevel.yrg.task;

import com.igexin.sdk.PushManager;
import com.qualeza.latte.launch.Task;
import com.qualeza.latte.util.storage.LattePreference;

/**
 * 初始化个推，并保存 cid（MainActivity 上报消息标签时读取）
 */
public class GetuiTask extends Task {

    @Override
    public void run() {
        PushManager.getInstance().initialize(mContext);
        final String cid = PushManager.getInstance().getClientid(mContext);
        // When getClientid returns null, nothing is written, and any earlier "cid" value stays.
        if (cid != null) {
            LattePreference.addCustomAppProfile("cid", cid);
        }
    }
}
