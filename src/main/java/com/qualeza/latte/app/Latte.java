package com.qualeza.latte.app;

import android.content.Context;
import android.os.Handler;

/**
 * 对外的工具类，配置项都存放在 Configurator 中
 */
public final class Latte {

    /**
     * Stores the application context, so the context outlives any activity that was passed in.
     * The returned Configurator continues the chain, which configure() ends.
     */
    public static Configurator init(Context context) {
        Configurator.getInstance()
                .getLatteConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    /**
     * The keys are the string values of ConfigKeys, so callers may pass ConfigKeys.API_HOST or
     * "api_host" alike. An absent key gives null.
     */
    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstance().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    public static Handler getHandler() {
        return getConfiguration(ConfigKeys.HANDLER);
    }
}
