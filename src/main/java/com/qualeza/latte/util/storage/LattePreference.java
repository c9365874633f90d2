package com.qualeza.latte.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualeza.latte.app.Latte;

/**
 * 本地存储：标记和自定义字段都放在默认的 SharedPreferences 中
 */
public final class LattePreference {

    /**
     * The default preferences of the application context. SplashActivity reads "tip_argee" from
     * the same file through PreferenceManager, so the flags must stay here.
     */
    public static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Latte.getApplicationContext());
    }

    public static void setAppFlag(String key, boolean flag) {
        getAppPreference()
                .edit()
                .putBoolean(key, flag)
                .apply();
    }

    /**
     * A flag that was never set reads as false.
     */
    public static boolean getAppFlag(String key) {
        return getAppPreference().getBoolean(key, false);
    }

    public static void addCustomAppProfile(String key, String val) {
        getAppPreference()
                .edit()
                .putString(key, val)
                .apply();
    }

    public static String getCustomAppProfile(String key) {
        return getAppPreference().getString(key, "");
    }
}
