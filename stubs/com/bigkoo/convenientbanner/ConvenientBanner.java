/*
 * Every page is built through the creator's holder and bound to item position modulo the data
 * size, and that data index is what clicks, page listeners and the dots receive. Looping needs
 * setCanLoop(true) and at least two items; the adapter then counts size × 200 pages and starts at
 * size × 100, so 3 items give 600 pages starting at 300, data index 0. The auto turn reposts
 * itself on the main-looper handler. It is cancelled on touch down or detach, restarts after touch
 * up or reattach, and goes back to the start item after the last page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo, library not served here): a ViewPager showing
 * one page per data item through the creator's holders, a row of indicator dots, page taps and
 * page changes reported by data index, and turning to the next page on the main looper (paused
 * while touched or off screen). In loop mode the pager runs through many copies of the pages,
 * starting in the middle.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private static final int LOOP_ROUNDS = 200;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurn = this::turn;
    private List<T> mData = Collections.emptyList();
    private CBViewHolderCreator<? extends Holder<T>> mCreator;
    private int[] mIndicatorRes;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mCanLoop;
    private boolean mTurning;
    private long mTurningTime;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(dataIndex(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(dataIndex(position));
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(dataIndex(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> data) {
        mCreator = holderCreator;
        mData = data == null ? Collections.emptyList() : data;
        resetPages();
        return this;
    }

    private void resetPages() {
        mViewPager.setAdapter(new PagesAdapter());
        mViewPager.setCurrentItem(firstItem(), false);
        if (mIndicatorRes != null) {
            setPageIndicator(mIndicatorRes);
        }
    }

    private boolean looping() {
        return mCanLoop && mData.size() > 1;
    }

    private int firstItem() {
        return looping() ? mData.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private int dataIndex(int item) {
        return mData.isEmpty() ? 0 : item % mData.size();
    }

    /**
     * indicatorRes: the dot drawable for other pages, then the one for the current page.
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes) {
        mIndicatorRes = indicatorRes;
        mIndicator.removeAllViews();
        if (mData.size() > 1) {
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < mData.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(padding, 0, padding, 0);
                mIndicator.addView(dot);
            }
            showIndicator(dataIndex(mViewPager.getCurrentItem()));
        }
        return this;
    }

    private void showIndicator(int index) {
        if (mIndicatorRes == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorRes[i == index ? 1 : 0]);
        }
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (mCanLoop != canLoop) {
            mCanLoop = canLoop;
            resetPages();
        }
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        mTurning = true;
        mTurningTime = autoTurningTime;
        mHandler.postDelayed(mTurn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurn);
    }

    public boolean isTurning() {
        return mTurning;
    }

    private void turn() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next < adapter.getCount() ? next : firstItem(), true);
        }
        mHandler.postDelayed(mTurn, mTurningTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurn);
        } else if (mTurning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mHandler.removeCallbacks(mTurn);
            mHandler.postDelayed(mTurn, mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurn);
            mHandler.postDelayed(mTurn, mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? mData.size() * LOOP_ROUNDS : mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = dataIndex(position);
            Holder<T> holder = mCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, mData.get(index));
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(index);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
