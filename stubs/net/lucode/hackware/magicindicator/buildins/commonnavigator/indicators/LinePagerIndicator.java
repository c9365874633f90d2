package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (library not served here): a rounded line at
 * the bottom (raised by the y offset) under the selected title, sliding to the next title as the
 * pager scrolls; its left end follows the start interpolator, its right end the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors = Collections.emptyList();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitleViews = Collections.emptyList();
    private int mPosition;
    private float mPositionOffset;
    private int mScrollState;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /**
     * One colour, or one per title (cycled), blended between titles while scrolling.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * Where the line is drawn for the current position, in this view's coordinates.
     */
    public RectF getLineRect() {
        if (mTitleViews.isEmpty()) {
            mLineRect.setEmpty();
            return mLineRect;
        }
        int last = mTitleViews.size() - 1;
        int current = Math.max(0, Math.min(mPosition, last));
        int next = Math.min(current + 1, last);
        float[] from = edges(mTitleViews.get(current));
        float[] to = edges(mTitleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(mPositionOffset);
        mLineRect.set(left, getHeight() - mYOffset - mLineHeight, right, getHeight() - mYOffset);
        return mLineRect;
    }

    private float[] edges(View title) {
        if (mMode == MODE_EXACTLY) {
            float centre = (title.getLeft() + title.getRight()) / 2f;
            return new float[]{centre - mLineWidth / 2, centre + mLineWidth / 2};
        }
        if (mMode == MODE_WRAP_CONTENT && title instanceof SimplePagerTitleView) {
            SimplePagerTitleView text = (SimplePagerTitleView) title;
            return new float[]{text.getContentLeft(), text.getContentRight()};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = getLineRect();
        if (rect.isEmpty()) {
            return;
        }
        if (!mColors.isEmpty()) {
            int count = mColors.size();
            int from = mColors.get(Math.max(mPosition, 0) % count);
            int to = mColors.get((Math.max(mPosition, 0) + 1) % count);
            mPaint.setColor(ColorUtils.blendARGB(from, to, mPositionOffset));
        }
        canvas.drawRoundRect(rect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onTitleViewsProvided(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * Outside a scroll (a jump, or a helper selecting), the line goes straight to the title.
     */
    @Override
    public void onPageSelected(int position) {
        if (mScrollState == 0) {
            mPosition = position;
            mPositionOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
