package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BubbleLayout (com.daasuu, library not served here): the code uses it only as a
 * view type that it shows and hides, so it is a plain FrameLayout.
 */
public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
