/*
 * Reads the screen height in pixels from the context's current display metrics.
 */
package com.qualeza.latte.util;

import android.content.Context;

/**
 * 屏幕相关
 */
public final class AppUtil {

    /**
     * 屏幕高度（px）
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
