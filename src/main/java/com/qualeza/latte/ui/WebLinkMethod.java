/*
 * Replaces the default link handling of a TextView so that tapping a URLSpan opens the link in
 * AuthDetailDelegate. onTouchEvent maps the touch point to a text offset and finds the span there.
 * On press it highlights the span; on release it appends app query parameters, compares the result
 * with fixed addresses for one device brand, and starts the activity. Touches outside links fall
 * through to LinkMovementMethod. getInstance hands out one shared instance.
 */
package com.qualeza.latte.ui;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class WebLinkMethod extends LinkMovementMethod {
    private Context context;
    /**
     * Created on the first getInstance call and then shared for the process, so the context passed
     * to later calls is ignored.
     */
    private static WebLinkMethod instance;

    private WebLinkMethod(Context context) {
        // Keeping only the application context means the static instance holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only one instance is ever created. Only the application context is kept; each tap uses
     * the context of the tapped view.
     */
    public static WebLinkMethod getInstance(Context context) {
        if (instance == null) {
            instance = new WebLinkMethod(context);
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        // Move and cancel events skip link handling and go straight to the default movement.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll. A touch at y 120 with top padding 20 and scrollY 50 lands at layout y 150.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Returns the spans covering the offset; when several overlap, only the first is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);


            if (link.length != 0) {

                if (action == MotionEvent.ACTION_UP) {
                    String url = link[0].getURL();

                    // An empty or null url is passed on unchanged, and AuthDetailDelegate then
                    // renders its empty content instead of loading a page.
                    if (!TextUtils.isEmpty(url)) {
                        // Keeps the query string well formed. "a/b" becomes
                        // "a/b?systemType=android&from=app", while "a/b?id=3" becomes
                        // "a/b?id=3&systemType=android&from=app".
                        if (url.contains("?")) {
                            url = url + "&systemType=android&from=app";
                        } else {
                            url = url + "?systemType=android&from=app";
                        }
                    }

                    String phoneType = getDeviceBrand();

                    if ("https://portal.example/h5/index.html#/rulesDetail?id=1".equals(url)
                            && "OPPO".equals(phoneType)) {
                        url = "file:///android_asset/OPPO颂珍珠用户协议.html";
                    } else if ("https://portal.example/h5/index.html#/rulesDetail?id=11".equals(url)
                            && "OPPO".equals(phoneType)) {
                        url = "file:///android_asset/OPPO颂珍珠隐私协议.html";
                    }

                    Context viewContext = widget.getContext();
                    // Because the title is fixed and the content is empty, the url alone decides
                    // what AuthDetailDelegate shows.
                    viewContext.startActivity(AuthDetailDelegate.newInstance(viewContext, "协议", "", url));

                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Selecting the whole span makes it appear highlighted until release or a
                    // touch elsewhere.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Consuming both press and release keeps the default movement from also handling
                // the link.
                return true;
            } else {
                // A touch outside any link clears a leftover highlight before the default handling
                // runs.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * 得到设备厂商
     *
     * @return 设备厂商
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

}
