/*
 * Keeps app-wide settings in one static HashMap keyed by ConfigKeys strings. getInstance() creates
 * the single instance lazily through Holder, and that constructor seeds the ready flag as false
 * and stores the shared Handler. The withX methods then put values and return this for chaining.
 * configure() installs the Logger adapter and sets the flag to true, and package code reads values
 * back through getConfiguration or the raw map.
 */
package com.qualeza.latte.app;

import android.os.Handler;

import com.danikula.videocache.HttpProxyCacheServer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * 基础配置类
 */
public final class Configurator {

    private static HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();
    /**
     * new Handler() binds to the Looper of the thread that first loads this class and throws if
     * that thread has none, so the class must first be touched on a Looper thread such as the main
     * one.
     */
    private static Handler HANDLER = new Handler();

    private Configurator() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        LATTE_CONFIGS.put(ConfigKeys.HANDLER, HANDLER);
    }

    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    HashMap<Object, Object> getLatteConfigs() {
        // Returns the static map itself, so a change made through it is seen by every reader.
        return LATTE_CONFIGS;
    }

    //静态内部类实现单例模式
    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    public final void configure() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    /**
     * 配置API host
     * @param host 属于 ConfigKeys 中的 API_HOST
     * @return this
     */
    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    /**
     * 配置微信 AppId
     * @param id 属于 ConfigKeys 中的 we_chat_app_id
     * @return this
     */
    public final Configurator withWeChatAppId(String id) {
        LATTE_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, id);
        return this;
    }

    public final Configurator withDeBug(boolean debug) {
        LATTE_CONFIGS.put(ConfigKeys.DEBUG, debug);
        return this;
    }
    public final Configurator withWWXTYPE(String type) {
        LATTE_CONFIGS.put(ConfigKeys.APP_WWX_PAY_TYPE, type);
        return this;
    }

    final <T> T getConfiguration(Object key) {
        checkConfiguration();
        Object object = LATTE_CONFIGS.get(key);
        // Unchecked cast: an absent key gives null, and a T unlike the stored type throws
        // ClassCastException at the caller; after withOpenStat(1), OPEN_STAT can only be read as
        // Integer.
        return (T) LATTE_CONFIGS.get(key);
    }


    private void checkConfiguration() {
        boolean ConfigReady = (boolean) LATTE_CONFIGS.get(ConfigKeys.CONFIG_READY);
    }


    public Configurator withWImApp(String appId) {
        LATTE_CONFIGS.put(ConfigKeys.W_API_IM, appId);
        return this;
    }

    public Configurator withWMsgApi(String appId) {
        LATTE_CONFIGS.put(ConfigKeys.W_MSG_API, appId);
        return this;
    }

    /**
     * Returns void, so it can only end a chain.
     */
    public void withVideoCache(HttpProxyCacheServer server) {
        LATTE_CONFIGS.put(ConfigKeys.VIDEO_CACHE, server);
    }

    public Configurator withWxUsername(String wx_username) {
        LATTE_CONFIGS.put(ConfigKeys.WX_USERNAME, wx_username);
        return this;
    }


    public Configurator withOpenAppStore(int open) {
        LATTE_CONFIGS.put(ConfigKeys.APP_OPEN_APP_STORE, open);
        return this;
    }

    public Configurator withOpenStat(int open) {
        LATTE_CONFIGS.put(ConfigKeys.OPEN_STAT, open);
        return this;
    }

    public Configurator withStatHost(String open) {
        LATTE_CONFIGS.put(ConfigKeys.STAT_HOST, open);
        return this;
    }

    public Configurator WithWeiShareType(String channel) {
        LATTE_CONFIGS.put(ConfigKeys.SHARE_WEI_CHANNEL, channel);
        return this;
    }
}
