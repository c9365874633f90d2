package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Text block of layout_item_material_list, a layout no screen shows. It holds the text and the
 * collapse toggle as children, so it is a plain vertical LinearLayout.
 */
public class ExpandableTextView extends LinearLayout {

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
