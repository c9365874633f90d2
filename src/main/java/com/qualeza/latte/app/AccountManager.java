/*
 * Keeps the sign-in flag and the push alias in LattePreference, under keys taken from the names of
 * a private enum, so every reader and writer uses the same key strings.
 */
package com.qualeza.latte.app;

import com.qualeza.latte.util.storage.LattePreference;

/**
 * 登录状态和推送别名，保存在 LattePreference 中
 */
public class AccountManager {

    /**
     * The constant names are the stored keys, "SIGN_TAG" and "PUSH_ALIAS". Renaming one loses the
     * value already saved under the old name.
     */
    private enum SignTag {
        SIGN_TAG,
        PUSH_ALIAS
    }

    /**
     * 保存用户登录状态，登录后调用
     */
    public static void setSignState(boolean state) {
        LattePreference.setAppFlag(SignTag.SIGN_TAG.name(), state);
    }

    public static boolean isSignIn() {
        return LattePreference.getAppFlag(SignTag.SIGN_TAG.name());
    }

    public static void setPushAlias(String alias) {
        LattePreference.addCustomAppProfile(SignTag.PUSH_ALIAS.name(), alias);
    }

    /**
     * An alias that was never stored reads as an empty string.
     */
    public static String getPushAlias() {
        return LattePreference.getCustomAppProfile(SignTag.PUSH_ALIAS.name());
    }
}
