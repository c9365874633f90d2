package com.qualeza.latte.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * A LinePagerIndicator whose line shades from one colour at its left end to another at its right
 * end (setGradualChangeColors), wherever the line is while the pager scrolls.
 */
public class GrenditLinePagerIndicator extends LinePagerIndicator {

    private int mStartColor;
    private int mEndColor;
    private boolean mGradual;

    public GrenditLinePagerIndicator(Context context) {
        super(context);
    }

    public void setGradualChangeColors(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mGradual = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGradual) {
            RectF rect = getLineRect();
            getPaint().setShader(rect.isEmpty() ? null
                    : new LinearGradient(rect.left, 0, rect.right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}
