// Plain stand-in for the Getui push SDK (a push service that can't be reached here): it registers
// no device and receives nothing; initialize gives this install a client id, and the alias bound to
// it is remembered (in its own preferences, as the service would keep it) until it is unbound.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers this install; the first call makes its client id, kept across starts.
     */
    public void initialize(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.contains("cid")) {
            preferences.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * The client id made by initialize, null before it.
     */
    public String getClientid(Context context) {
        return preferences(context).getString("cid", null);
    }

    public boolean bindAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        preferences(context).edit().putString("alias", alias).apply();
        return true;
    }

    /**
     * Unbinds alias if it is the one bound here (isSelf: from this device only).
     */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (TextUtils.isEmpty(alias) || !alias.equals(preferences(context).getString("alias", null))) {
            return false;
        }
        preferences(context).edit().remove("alias").apply();
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
    }
}
