package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Search bar container of layout_search_filler_widget, a layout no screen shows: a plain
 * LinearLayout holding the layout's children.
 */
public class SearchView extends LinearLayout {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
