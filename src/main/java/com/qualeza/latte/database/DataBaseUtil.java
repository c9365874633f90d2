package com.qualeza.latte.database;

import java.util.List;

/**
 * 读取和更新本地保存的用户资料
 */
public final class DataBaseUtil {

    /**
     * The first stored profile (SignHandler keeps a single row), or a blank one (user id 0) when
     * nobody is signed in: the callers read it without a check.
     */
    public static UserProfile getUserInfo() {
        final List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
        return profiles.isEmpty() ? new UserProfile() : profiles.get(0);
    }

    /**
     * 0 when no profile is stored.
     */
    public static long getUserId() {
        return getUserInfo().getUserId();
    }

    /**
     * The member type ("type" of the member at sign-in); 0 when no profile is stored.
     */
    public static int getMemberType() {
        return getUserInfo().getType();
    }

    /**
     * Stores the merchant audit sub_code in the profile; without a profile there is nothing to
     * update.
     */
    public static void updateSubCode(int subCode) {
        final UserProfile profile = getUserInfo();
        if (profile.getUserId() != 0) {
            profile.setSubCode(subCode);
            DatabaseManager.getInstance().getDao().update(profile);
        }
    }
}
