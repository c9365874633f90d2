package me.jessyan.autosize.utils;

import android.content.Context;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Stand-in for AndroidAutoSize's AutoSizeUtils (library not served here): pt2px converts design
 * points to pixels so that the design width spans the screen width (see AutoSizeCompat).
 */
public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int pt2px(Context context, float value) {
        return (int) (value * AutoSizeCompat.pxPerPt(context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
