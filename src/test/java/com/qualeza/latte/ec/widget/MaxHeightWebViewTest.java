/*
 * Measures a MaxHeightWebView under an exact 300 by 500 spec and checks the height setMaxHeight
 * allows: 120 caps it at 120, while 800 and -1 leave the offered 500.
 */
package com.qualeza.latte.ec.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaxHeightWebViewTest {

    private static int measuredHeight(int maxHeight) {
        MaxHeightWebView view = new MaxHeightWebView(ApplicationProvider.getApplicationContext());
        view.setMaxHeight(maxHeight);
        // Both specs are EXACTLY, so any height other than 500 comes from the cap.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        return view.getMeasuredHeight();
    }

    @Test
    public void capsTheHeightOnlyWhenAMaximumIsSet() {
        assertEquals(120, measuredHeight(120));
        assertEquals(500, measuredHeight(800));
        assertEquals(500, measuredHeight(-1));
    }
}
