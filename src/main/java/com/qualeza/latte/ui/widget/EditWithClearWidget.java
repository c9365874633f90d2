/*
 * Shows a clear mark on the right of an edit text while it holds text, and empties the field when
 * that mark is tapped. A text watcher adds or removes the mark on every change, and onTouchEvent
 * intercepts touches inside the mark's strip. A listener set through setOnClearListener runs after
 * each clear.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field that shows a clear mark at its right end while it holds text. Tapping the mark
 * empties the field (the field's text watchers see the change as usual).
 */
public class EditWithClearWidget extends AppCompatEditText {

    private final Drawable mClear = new ClearDrawable();
    private Runnable mOnClear;

    public EditWithClearWidget(Context context) {
        super(context);
        init();
    }

    public EditWithClearWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditWithClearWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setCompoundDrawables draws a drawable at its bounds, so the mark needs a size: 16 dp
        // square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every change, including the clear from the mark, which hides the
                // mark again.
                showClear(s.length() > 0);
            }
        });
        // Text set during the super constructor came before this watcher was added, so the
        // starting state is set here.
        showClear(getText() != null && getText().length() > 0);
    }

    /**
     * Run after the mark has emptied the field (SearchWithClearView reports it as a cleared search).
     */
    void setOnClearListener(Runnable onClear) {
        mOnClear = onClear;
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        Drawable right = show ? mClear : null;
        // Index 2 is the right drawable. It is replaced only when it changes, keeping the left,
        // top and bottom drawables, and avoiding a reset on every keystroke.
        if (d[2] != right) {
            setCompoundDrawables(d[0], d[1], right, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is as wide as the mark, measured in from the right padding, and spans the
        // full height. Every event in it is consumed, so the field does not move its cursor there.
        if (getCompoundDrawables()[2] == mClear
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            // The field empties only on the release, not on the press.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
                if (mOnClear != null) mOnClear.run();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The clear mark: a grey disc with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFBBBBBB);
            // The disc's radius is half the bounds' width, so it fills the 16 dp square.
            canvas.drawCircle(cx, cy, w / 2, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(w / 10);
            // Each arm of the cross reaches one fifth of the width from the centre.
            float a = w / 5;
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, mPaint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The area outside the disc is transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
