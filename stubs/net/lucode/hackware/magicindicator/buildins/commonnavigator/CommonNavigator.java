package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator (library not served here): lays the adapter's
 * title views out in a row (sharing the width in adjust mode, else scrolling sideways) with the
 * indicator drawn over them, and moves the selection as the pager reports.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;
    private int mSelectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAdapter != null) {
            init();
        }
    }

    /**
     * Builds the views at once, while the library builds them when the navigator is attached to a
     * MagicIndicator and rebuilds them when the adapter's data changes.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        init();
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mTitleViews.clear();
        mScrollView = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // An adapter may give no title for an index; an empty view keeps the places in order.
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            View view = title instanceof View ? (View) title : new View(context);
            titleContainer.addView(view, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitles.add(title);
            mTitleViews.add(view);
        }
        content.addView(titleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mIndicator != null) {
            mIndicator.onTitleViewsProvided(mTitleViews);
        }
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            mSelectedIndex = Math.min(mSelectedIndex, count - 1);
            onPageSelected(mSelectedIndex);
            onPageScrolled(mSelectedIndex, 0f, 0);
        }
    }

    /**
     * The title at position is left by positionOffset and the next one entered as much; all
     * others are shown fully left.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every title is told leftToRight as true, while the library passes the real scroll
        // direction.
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && position >= 0 && position < count) {
            // After layout, the selected title is scrolled to the middle where the row allows.
            HorizontalScrollView scrollView = mScrollView;
            View view = mTitleViews.get(position);
            post(() -> scrollView.smoothScrollTo(view.getLeft() + view.getWidth() / 2 - scrollView.getWidth() / 2, 0));
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
