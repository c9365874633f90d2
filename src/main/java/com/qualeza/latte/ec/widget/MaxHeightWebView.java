/*
 * Caps the height this WebView reports from measurement at a pixel limit, leaving the width as
 * measured. The cap starts at -1, which disables it. setMaxHeight only stores the value and does
 * not request layout, so a new limit applies from the next measure pass.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MaxHeightWebView extends WebView {

    private int mMaxHeight = -1;
    public MaxHeightWebView(Context context) {
        super(context);
    }

    public MaxHeightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void setMaxHeight(int MaxHeight) {
        this.mMaxHeight = MaxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure normally first, then clip. With a limit of 400, a measured 900 becomes 400 and a
        // measured 300 stays 300. A limit of 0 still counts as active and forces height 0.
        if(mMaxHeight > -1 && getMeasuredHeight() > mMaxHeight) {
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }
}
