package com.qualeza.latte.database;

import java.util.List;

/**
 * 读取和更新本地保存的用户资料
 */
public final class DataBaseUtil {

    /**
     * The first stored profile (SignHandler keeps a single row), or null when nobody is signed
     * in.
     */
    public static UserProfile getUserInfo() {
        final List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    /**
     * 0 when no profile is stored.
     */
    public static long getUserId() {
        final UserProfile profile = getUserInfo();
        return profile == null ? 0 : profile.getUserId();
    }

    /**
     * The member type ("type" of the member at sign-in); 0 when no profile is stored.
     */
    public static int getMemberType() {
        final UserProfile profile = getUserInfo();
        return profile == null ? 0 : profile.getType();
    }

    /**
     * Stores the merchant audit sub_code in the profile; without a profile there is nothing to
     * update.
     */
    public static void updateSubCode(int subCode) {
        final UserProfile profile = getUserInfo();
        if (profile != null) {
            profile.setSubCode(subCode);
            DatabaseManager.getInstance().getDao().update(profile);
        }
    }
}
