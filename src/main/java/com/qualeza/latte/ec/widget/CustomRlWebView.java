package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The goods detail's web view (item_good_detail_detail), read by the adapters as a WebView.
 */
public class CustomRlWebView extends WebView {

    public CustomRlWebView(Context context) {
        super(context);
    }

    public CustomRlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRlWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
