package com.tormevel.yrg.host;

import android.text.Layout;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host setting for Robolectric: its legacy graphics measure text (Paint.measureText) but map no point
 * of a laid-out line back to a character (the platform does it in native code, which here answers the
 * line's start), so a touch on a text never reaches a link inside it. This answers as the device does:
 * the offset on the line whose advance from the line's start, as the layout's paint measures it, is
 * nearest the point. Tests that touch links in a text register it with
 * {@code @Config(shadows = ShadowTextLayout.class)}.
 */
@Implements(Layout.class)
public class ShadowTextLayout {

    @RealObject
    private Layout layout;

    @Implementation
    protected int getOffsetForHorizontal(int line, float horiz) {
        int start = layout.getLineStart(line);
        int best = start;
        float distance = Float.MAX_VALUE;
        for (int offset = start; offset <= layout.getLineEnd(line); offset++) {
            float d = Math.abs(layout.getPaint().measureText(layout.getText(), start, offset) - horiz);
            if (d < distance) {
                best = offset;
                distance = d;
            }
        }
        return best;
    }
}
