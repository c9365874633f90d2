/*
 * Starts a curved flight of an image from the top centre of one view to near the centre of
 * another. It adds the image to the animation layer from BezierUtil, then hands the start, middle
 * and end points and the listener to BezierUtil.startAnimationForJd.
 */
package com.qualeza.latte.ui.animation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualeza.latte.ui.dimen.ScreenUtils;

public final class BezierAnimation {


    public static void addCart(Context context, View headerLayout, View targetView, ImageView loadImage, BezierUtil.AnimationListener animationListener) {

        int[] start_location = new int[2];
        headerLayout.getLocationInWindow(start_location);
        start_location[0] += headerLayout.getWidth() / 2;
        int start_x = start_location[0];
        int start_y = start_location[1];

        // The context must be an Activity, or this cast throws ClassCastException.
        BezierUtil.createAnimLayout((Activity) context).addView(loadImage);
        View view = BezierUtil.addViewToAnimLayout(context, loadImage, start_location, true);
        // If the view cannot be placed, the method returns without animating and never calls the
        // listener.
        if (view == null) {
            return;
        }
        int[] end_location = new int[2];
        targetView.getLocationInWindow(end_location);
        // 目标View的X、Y坐标
        int end_x = end_location[0] + targetView.getWidth() / 2 - 48;
        int end_y = end_location[1] + targetView.getHeight() / 2;

        // The middle x is the midpoint, so a start of 100 and an end of 500 give 300. The middle y
        // is a tenth of the screen height, 240 on a 2400-pixel screen.
        int mid_x = (end_x + start_x) / 2;

        int mid_y = ScreenUtils.getScreenHeight(context) / 10;
        BezierUtil.startAnimationForJd(view, 0, 0, start_x, start_y, mid_x, mid_y, end_x, end_y, animationListener);

    }


}
