/*
 * Collects the string keys under which Configurator stores global settings. The @StringDef with
 * source retention lets lint flag an argument or field annotated @ConfigKeys that is not one of
 * the listed constants, and leaves nothing of the annotation in the compiled class. The constants
 * themselves are implicitly public static final fields of the annotation type.
 */
package com.qualeza.latte.app;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * 用一个注解来作为全局变量来实现参数key的集中管理
 */
@SuppressWarnings("ResourceType")
@StringDef({
        // A constant left out of this list would fail the lint check even though it is declared
        // below; all 23 declared keys are listed.
        ConfigKeys.API_HOST,
        ConfigKeys.APPLICATION_CONTEXT,
        ConfigKeys.CONFIG_READY,
        ConfigKeys.JAVASCRIPT_INTERFACE,
        ConfigKeys.DEBUG,
        ConfigKeys.INTERCEPTOR,
        ConfigKeys.HANDLER,
        ConfigKeys.WE_CHAT_APP_ID,
        ConfigKeys.W_API_IM,
        ConfigKeys.W_MSG_API,
        ConfigKeys.WX_USERNAME,
        ConfigKeys.APP_WWX_PAY_TYPE,
        ConfigKeys.APP_SHARE_HOST,
        ConfigKeys.APP_SHARE_HOST_RISK,
        ConfigKeys.VIDEO_CACHE,
        ConfigKeys.OPEN_STAT,
        ConfigKeys.STAT_HOST,
        ConfigKeys.SHARE_WEI_CHANNEL,
        ConfigKeys.DOUBLE_RED,
        ConfigKeys.APP_REGISTER_SWITCH,
        ConfigKeys.W_HELP,
        ConfigKeys.APP_OPEN_APP_STORE,
        ConfigKeys.APP_OPEN_PERCENTER_STORE_APPLY
})
@Retention(RetentionPolicy.SOURCE)
public @interface ConfigKeys {
    String API_HOST = "api_host";
    String APPLICATION_CONTEXT = "application_context";
    // Configurator seeds this key with false, and configure() sets it to true.
    String CONFIG_READY = "config_ready";
    String JAVASCRIPT_INTERFACE = "javascript_interface";
    String DEBUG = "debug";
    String INTERCEPTOR = "interceptor";
    // Holds the Handler that Configurator creates when its class is initialised.
    String HANDLER = "handler";
    String WE_CHAT_APP_ID = "we_chat_app_id";
    String W_API_IM = "w_api_im";
    String W_MSG_API = "w_msg_api";
    String WX_USERNAME = "wx_username";
    String APP_WWX_PAY_TYPE = "app_wwx_pay_type";
    String APP_SHARE_HOST = "app_share_host";
    String APP_SHARE_HOST_RISK = "app_share_host_risk";
    String VIDEO_CACHE = "video_cache";
    String OPEN_STAT = "open_stat";
    String STAT_HOST = "stat_host";
    String SHARE_WEI_CHANNEL = "share_wei_channel";

    String DOUBLE_RED = "double_red";
    String APP_REGISTER_SWITCH = "app_register_switch";
    String W_HELP = "w_help";//帮助


    /**
     * 是否跳转应用商店
     */
    String APP_OPEN_APP_STORE = "app_open_app_store";
    String APP_OPEN_PERCENTER_STORE_APPLY = "app_open_percenter_store_apply";
}
