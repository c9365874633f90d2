/*
 * Builds tab titles and a wrap-content underline for a MagicIndicator navigator from each entry's
 * TEXT field. Tapping a title first tells the FragmentContainerHelper to select that index, then
 * passes the index and entry to an optional listener. The colour scheme depends on isDark as it is
 * when each title is created, so setDark must be called before the navigator builds its titles. An
 * entry with empty text gets null instead of a title view.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SortNavigatorAdapter extends CommonNavigatorAdapter {

    private Context mContext;
    /**
     * Held by reference; getData hands the same list back, so changes made through it affect
     * getCount and the clicks.
     */
    private List<MultipleItemEntity> data;
    private FragmentContainerHelper helper;
    private OnTitleClickListener mListener;
    /**
     * Holds only the most recently created title, because each getTitleView call overwrites it.
     */
    private SimplePagerTitleView simplePagerTitleView;
    /**
     * Read only inside getTitleView, so toggling it restyles only titles built afterwards, not
     * existing ones.
     */
    private boolean isDark = false;

    public SortNavigatorAdapter(Context context, List<MultipleItemEntity> titles,
                                FragmentContainerHelper helper) {
        this.mContext = context;
        this.data = titles;
        this.helper = helper;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        // The cast assumes TEXT holds a String.
        String title = (String) data.get(index).getField(CommonOb.CommonFields.TEXT);
        // If EmptyUtils reports the text empty, the method falls through and returns null for this
        // index.
        if (EmptyUtils.isNotEmpty(title)) {
            simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // The light scheme uses translucent white for normal and white for selected. The dark
            // scheme uses dark text for normal and an accent colour for selected.
            if(!isDark){
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_color_white_70));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            }else{
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e));
            }

            int contentLeft = simplePagerTitleView.getContentLeft();
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 16);
            simplePagerTitleView.setText(title);
            // The entry is read from data at click time, not when the title was built. If the list
            // changes in between, the index may point to a different entry or past the end.
            simplePagerTitleView.setOnClickListener(view -> {
                helper.handlePageSelected(index);
                MultipleItemEntity entity = data.get(index);
                // The listener is optional and is read at click time, so setmListener also works
                // after the titles exist.
                if (mListener != null) {
                    mListener.onTitleClick(index, entity);
                }
            });

            return simplePagerTitleView;
        }
        return null;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line follow the width of the selected title's text.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_color_455e89));
        return indicator;
    }

    public void setmListener(OnTitleClickListener listener) {
        this.mListener = listener;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public List<MultipleItemEntity> getData() {
        return data;
    }

    public interface OnTitleClickListener {
        void onTitleClick(int index, MultipleItemEntity entity);
    }
}
