package com.qualeza.latte.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备标识和设备信息
 */
public final class UidUtils {

    /**
     * An id made from the build's fields, so it needs no permission and stays the same across
     * installs on one device model and build.
     */
    public static String getUniquePsuedoID() {
        final String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * 设备品牌
     */
    public static String getDeveiceBrand() {
        return Build.BRAND;
    }

    /**
     * 屏幕尺寸为 large 及以上时是平板
     */
    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
