package com.qualeza.latte.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Flies a picture along a quadratic Bezier curve over the whole window (the add-to-cart effect):
 * an overlay layer on the window, the picture placed on it at the start point, then moved through
 * a control point to the end point and removed.
 */
public final class BezierUtil {

    private static final long DURATION = 600;

    /**
     * A transparent full-window layer on top of the activity's views.
     */
    public static ViewGroup createAnimLayout(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layer = new FrameLayout(activity);
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    /**
     * Places view, already added to an animation layer, at location (window coordinates); with
     * centered its middle goes there, else its top-left corner. Null when view is on no layer.
     */
    public static View addViewToAnimLayout(Context context, ImageView view, int[] location, boolean centered) {
        if (!(view.getParent() instanceof FrameLayout)) return null;
        int w = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
        int h = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = location[0] - (centered ? w / 2 : 0);
        lp.topMargin = location[1] - (centered ? h / 2 : 0);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Moves view from (startX, startY) through the control point to (endX, endY), each shifted by
     * (offsetX, offsetY); then takes it and its layer off the window and tells listener.
     */
    public static void startAnimationForJd(View view, int offsetX, int offsetY, int startX, int startY,
                                           int controlX, int controlY, int endX, int endY,
                                           AnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float u = 1 - t;
            float x = u * u * startX + 2 * t * u * controlX + t * t * endX;
            float y = u * u * startY + 2 * t * u * controlY + t * t * endY;
            view.setTranslationX(x - startX + offsetX);
            view.setTranslationY(y - startY + offsetY);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup layer = (ViewGroup) view.getParent();
                if (layer != null) {
                    layer.removeView(view);
                    if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
                }
                if (listener != null) listener.onAnimationEnd();
            }
        });
        animator.start();
    }

    public interface AnimationListener {
        void onAnimationEnd();
    }
}
