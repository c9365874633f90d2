/*
 * The row's open state is only this view's own horizontal scroll: scrollX runs from 0, closed, to
 * the menu's measured width, open, and layout never shifts the children. onInterceptTouchEvent
 * takes the gesture from the content once the finger moves sideways past the touch slop.
 * onTouchEvent then moves the scroll with the finger and snaps on release through the
 * OverScroller, which computeScroll polls each frame. The two children are found after inflation,
 * or on the first measure.
 */
package com.qualeza.latte.ui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.qualeza.latte.ui.R;

/**
 * A list row that slides left to reveal a menu on its right (the delete button of the cart rows).
 * It holds two children: the row's content, which fills the width, and the menu (the child with
 * id "right", else the second child), laid just beyond the right edge. Dragging the row left
 * moves both; on release it snaps open when dragged past half the menu's width, else closed.
 * A row taken off the screen (removed or recycled) comes back closed.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Sideways travel in px that a finger must pass before a move counts as a drag.
     */
    private final int mTouchSlop;
    private final OverScroller mScroller;
    private View mContent;
    private View mMenu;
    /**
     * Down position of the gesture, used to judge its direction; mLastX is the x of the last
     * applied move, so each move scrolls only by its own step.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new OverScroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        mContent = null;
        mMenu = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children A and B give content A and menu B; with A, B and a child whose id is right,
            // that child replaces B as the menu and B is neither measured nor laid out.
            if (child.getId() == R.id.right || (mContent != null && mMenu == null)) {
                mMenu = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            height = mContent.getMeasuredHeight();
            // Without an exact width the row takes the content's width.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = mContent.getMeasuredWidth();
        }
        if (mMenu != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mMenu.getLayoutParams();
            // The menu keeps its width if it declares a fixed one, else wraps its content, and it
            // is given exactly the content's height so it fills the row.
            int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            mMenu.measure(w, h);
            height = Math.max(height, mMenu.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (mContent != null) {
            mContent.layout(0, 0, width, mContent.getMeasuredHeight());
        }
        if (mMenu != null) {
            // Placed just past the right edge; a scrollX equal to its width brings it fully into
            // view.
            mMenu.layout(width, 0, width + mMenu.getMeasuredWidth(), mMenu.getMeasuredHeight());
        }
    }

    private int menuWidth() {
        return mMenu == null ? 0 : mMenu.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A new finger stops a running snap, so a moving row can be caught.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // With a slop of 16, a move of dx 20 and dy 5 starts a drag, while dx 20 and dy 30
                // is left to the list; once taken, the parent may not intercept until release.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the row.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // getWidth() - getScrollX() is where the menu starts on screen: for a row 400
                    // wide and open by 120, taps left of 280 close it, and taps on the menu reach
                    // its buttons.
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down, so the moves that follow arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    // Moving the finger left raises scrollX, e.g. scrollX 100, last x 300 and now
                    // 260 give 140, which is clamped to a 120 menu width.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // With a 120 px menu, release at 61 opens the row and release at 60 closes it.
                if (getScrollX() > menuWidth() / 2) smoothOpen();
                else smoothClose();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothOpen() {
        // Both snaps run for 200 ms from the current offset; the invalidation makes computeScroll
        // run.
        mScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    private void smoothClose() {
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Requests another frame until the scroller reports that it is done.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mScroller.abortAnimation();
        // Aborting first leaves computeScroll nothing to apply, so the scroll to 0 holds.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure casts the menu's params to MarginLayoutParams, so only those are accepted.
        return p instanceof MarginLayoutParams;
    }
}
