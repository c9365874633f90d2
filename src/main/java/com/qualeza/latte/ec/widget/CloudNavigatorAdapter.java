/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per entry in the given list, plus a
 * fixed-width underline indicator. Each title shows the entry's TITLE field and shifts between a
 * lighter normal colour and a darker selected colour as the pager scrolls. Tapping a title moves
 * the ViewPager2 straight to that index. The list is kept by reference, so getCount and
 * getTitleView read whatever it holds when the navigator calls them, and every index they are
 * given must still exist in it.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CloudNavigatorAdapter extends CommonNavigatorAdapter {

    Context mContext;
    ViewPager2 mViewPager;
    /**
     * Assigned directly from the constructor argument. Adding or removing entries later changes
     * what getCount reports the next time it is called.
     */
    List<MultipleItemEntity> mTitles;

    public CloudNavigatorAdapter(Context context, ViewPager2 viewPager, List<MultipleItemEntity> titles) {
        this.mContext = context;
        this.mViewPager = viewPager;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        // Colours are resolved through mContext rather than the context argument.
        // ColorTransitionPagerTitleView blends between the normal and selected colours as the
        // scroll fraction changes.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        // The cast assumes TITLE holds a String, and any other type throws ClassCastException.
        // When EmptyUtils reports the title empty, an empty string is shown, so the tab still
        // takes a slot but shows no text.
        String title = (String) mTitles.get(index).getField(CommonOb.CommonFields.TITLE);
        simplePagerTitleView.setText(EmptyUtils.isEmpty(title)? "":title);
        int contentLeft = simplePagerTitleView.getContentLeft();
        // Horizontal padding of 30pt on each side is converted to pixels, so tab spacing scales
        // with the screen. The top and bottom padding stay 0.
        simplePagerTitleView.setPadding(AutoSizeUtils.pt2px(mContext, 30f),
                0,
                AutoSizeUtils.pt2px(mContext, 30f),
                0);
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        // The unit is points, so 15 means 15pt, not sp.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 15);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `false` turns off smooth scrolling, so a tap jumps directly to the page. `index`
                // is captured as final for the click handler.
                mViewPager.setCurrentItem(index,false);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the width set below (60pt) instead of following each
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(AutoSizeUtils.pt2px(mContext, 60f));
        // Line height and corner radius are both 2pt, converted to pixels.
        indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2f));
        indicator.setRoundRadius(AutoSizeUtils.pt2px(mContext, 2f));
        indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_color_455e89));
        return indicator;
    }
}
