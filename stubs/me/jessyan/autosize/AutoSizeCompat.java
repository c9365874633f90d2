package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSizeCompat (library not served here): adapts the metrics so
 * that a "pt" in layouts and in AutoSizeUtils.pt2px is 1/DESIGN_WIDTH_PT of the screen width.
 */
public final class AutoSizeCompat {

    /**
     * The design width in pt. The callers size full-width square banners at 375pt.
     */
    static final float DESIGN_WIDTH_PT = 375f;

    private AutoSizeCompat() {
    }

    /**
     * A pt unit is xdpi/72 pixels, so xdpi is set to make the design width match the screen width.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.xdpi = pxPerPt(metrics) * 72f;
    }

    public static float pxPerPt(DisplayMetrics metrics) {
        return Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH_PT;
    }
}
