/*
 * Draws up to five values centred on the current one, between two divider lines, and moves the
 * value by one for each item height of vertical drag. Unlike the library's wheel, which takes an
 * adapter and keeps scrolling after a fling, it holds an int range and stops when the finger
 * lifts.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, library not served here): a
 * number picker showing the current value (with its label) between two divider lines and two
 * neighbours above and below; dragging up or down steps through the range.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private int mMin;
    private int mMax;
    private int mValue;
    private String mLabel = "";
    private float mDownY;
    private int mDownValue;
    private OnValueChangedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mDividerPaint.setColor(Color.LTGRAY);
    }

    public void setRange(int min, int max) {
        mMin = min;
        mMax = max;
        mValue = Math.max(min, Math.min(max, mValue));
        invalidate();
    }

    public void setCurrentValue(int value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        invalidate();
    }

    public int getCurrentValue() {
        return mValue;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Hears values picked by dragging.
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centreY = getHeight() / 2f;
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        int color = mTextPaint.getColor();
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int value = mValue + i;
            if (value < mMin || value > mMax) {
                continue;
            }
            mTextPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(value + mLabel, getWidth() / 2f, centreY + i * itemHeight + baseline, mTextPaint);
        }
        mTextPaint.setColor(color);
        canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownValue = mValue;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The listener hears every step of a drag, not only the value the wheel settles
                // on.
                int value = Math.max(mMin, Math.min(mMax, mDownValue + Math.round((mDownY - event.getY()) / itemHeight())));
                if (value != mValue) {
                    mValue = value;
                    invalidate();
                    if (mListener != null) {
                        mListener.onValueChanged(this, value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnValueChangedListener {
        void onValueChanged(WheelView wheel, int value);
    }
}
