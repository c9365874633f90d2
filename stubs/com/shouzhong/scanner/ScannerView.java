package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Scanner's ScannerView (com.shouzhong, library not served here): the code uses it
 * only as a view type, so it is a plain FrameLayout with no camera.
 */
public class ScannerView extends FrameLayout {

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
