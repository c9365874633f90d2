/*
 * Creates one HttpProxyCacheServer from mContext on each run and stores it in the shared
 * Configurator instance.
 */
package com.tormevel.yrg.task;

import com.danikula.videocache.HttpProxyCacheServer;
import com.qualeza.latte.app.Configurator;
import com.qualeza.latte.launch.Task;

/**
 * 视频缓存代理，放入 Latte 配置（ConfigKeys.VIDEO_CACHE）
 */
public class VideoCacheTask extends Task {

    @Override
    public void run() {
        Configurator.getInstance().withVideoCache(new HttpProxyCacheServer(mContext));
    }
}
