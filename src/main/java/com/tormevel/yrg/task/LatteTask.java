/*
 * Fills Latte's configuration with the API host and WeChat values from this build's BuildConfig,
 * and closes the chain with configure().
 */
package com.tormevel.yrg.task;

import com.qualeza.latte.app.Latte;
import com.qualeza.latte.launch.Task;
import com.tormevel.yrg.BuildConfig;

/**
 * 初始化 Latte 配置：接口地址和微信参数
 */
public class LatteTask extends Task {

    @Override
    public void run() {
        Latte.init(mContext)
                .withApiHost(BuildConfig.APP_HOST)
                .withWeChatAppId(BuildConfig.WX_APPID)
                .withWxUsername(BuildConfig.WX_USRNAME)
                .withWWXTYPE(BuildConfig.APP_WWX_PAY_TYPE)
                .configure();
    }
}
