package com.qualeza.latte.ui.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Picture grid of layout_item_material_list, a layout no screen shows: a plain FrameLayout.
 */
public class NineGridTestLayout extends FrameLayout {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
