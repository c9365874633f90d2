package com.qualeza.latte.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出和收起的监听
 */
public class SoftKeyBoardListener {

    /**
     * A change of the visible height by more than this many px counts as the keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View mRootView;
    private int mVisibleHeight;
    private final OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        mRootView = activity.getWindow().getDecorView();
        mListener = listener;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    /**
     * The visible window height shrinks when the keyboard shows and grows back when it hides; the
     * difference is its height.
     */
    private void onLayout() {
        final Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        final int visibleHeight = rect.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }
        if (mVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
            mListener.keyBoardShow(mVisibleHeight - visibleHeight);
            mVisibleHeight = visibleHeight;
        } else if (visibleHeight - mVisibleHeight > KEYBOARD_MIN_HEIGHT) {
            mListener.keyBoardHide(visibleHeight - mVisibleHeight);
            mVisibleHeight = visibleHeight;
        }
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
