/*
 * Returns the display height in pixels, read from the given context's display metrics.
 */
package com.qualeza.latte.ui.dimen;

import android.content.Context;

public final class ScreenUtils {

    /**
     * The display's height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
