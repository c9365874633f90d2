package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A full-width action button. setStatus(true) shows it active (dark blue, clickable),
 * setStatus(false) greyed out and not clickable.
 */
public class SingleButtonView extends AppCompatTextView {

    private static final int COLOR_ON = 0xFF415880;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    public SingleButtonView(Context context) {
        this(context, null);
    }

    public SingleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SingleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setStatus(false);
    }

    public void setStatus(boolean status) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));
        bg.setColor(status ? COLOR_ON : COLOR_OFF);
        setBackground(bg);
        setTextColor(0xFFFFFFFF);
        setClickable(status);
    }

    /** A listener set while the button is greyed out leaves it not clickable. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        boolean clickable = isClickable();
        super.setOnClickListener(l);
        setClickable(clickable);
    }
}
