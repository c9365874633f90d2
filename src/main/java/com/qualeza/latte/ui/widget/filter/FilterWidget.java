package com.qualeza.latte.ui.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Filter bar of layout_search_filler_widget, a layout no screen shows: a plain LinearLayout.
 */
public class FilterWidget extends LinearLayout {

    public FilterWidget(Context context) {
        super(context);
    }

    public FilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
