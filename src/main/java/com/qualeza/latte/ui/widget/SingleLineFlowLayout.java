/*
 * onMeasure and onLayout apply the same fitting rule. They walk the non-GONE children in order,
 * each taking its width plus horizontal margins, with mGap only between neighbours, until one
 * would pass the width inside the padding. Measuring stops there and sizes the view to the
 * children that fit; layout gives every child from that point on zero size.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (the goods' tags) left to right on one line, a small gap apart. A child that
 * no longer fits in the width is not shown, and neither is any after it.
 */
public class SingleLineFlowLayout extends ViewGroup {

    private final int mGap;

    public SingleLineFlowLayout(Context context) {
        this(context, null);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to px, e.g. 8 at density 2.
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int used = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = childWidth(child);
            // Widths 40, 40 and 30 in 100 px with a gap of 8 start at 0, 48 and 96; the third
            // would end at 126, so used stays 88.
            int start = used == 0 ? 0 : used + mGap;
            // Children after the first one that overflows are not measured, even if a later one is
            // narrower.
            if (start + w > maxWidth) break;
            used = start + w;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Height is that of the tallest fitting child, including its vertical margins.
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // An exact width is kept as given; otherwise the row wraps its fitting children plus
        // padding, capped by an AT_MOST spec.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(used + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = childWidth(child);
            // Once a child overflows, full stays true, so no later child is placed.
            full = full || x + w > right;
            if (full) {
                // Laid out empty, so it draws nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // x marks the start of the child's slot, margins included; it then moves on by the
            // whole slot and one gap.
            int left = x + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + mGap;
        }
    }

    private int childWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // Both passes cast the children's params to MarginLayoutParams, so only those are
        // accepted.
        return p instanceof MarginLayoutParams;
    }
}
