package com.tormevel.yrg.frame;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can draw its children in grey (setDraw(true), e.g. on days of mourning);
 * setDraw(false) draws them in colour again.
 */
public class TFrameLayout extends FrameLayout {

    public TFrameLayout(Context context) {
        super(context);
    }

    public TFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraw(boolean draw) {
        if (draw) {
            final ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            final Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            setLayerType(LAYER_TYPE_HARDWARE, paint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }
}
