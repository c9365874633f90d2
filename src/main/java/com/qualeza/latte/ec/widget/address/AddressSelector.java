/*
 * Keeps three pieces of state that every method reads. mLists holds each level's loaded areas,
 * mChosen the area picked at each level, and mLevel the level currently shown. choose records a
 * pick, clears every deeper level, then either loads the next level or completes. load fills a
 * level from the network and discards stale answers. refresh redraws tabs, indicator and list from
 * the state, so every mutation is followed by it.
 */
package com.qualeza.latte.ec.widget.address;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.ec.ApiMethod;
import com.qualeza.latte.ec.databinding.AddressSelectorBinding;
import com.qualeza.latte.ec.databinding.ItemAreaBinding;
import com.qualeza.latte.net.RestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The area picker (address_selector): up to five levels, province, city, county, street and
 * village. Each level's areas come from the area list API with the chosen area of the level above
 * as parent ("pid", 0 for the provinces). Choosing an area loads the next level; when that level
 * is empty, or after a village, the choice is complete and goes to OnAddressSelectedListener.
 * The tabs show the areas chosen so far; tapping one shows its level again to choose anew.
 */
public class AddressSelector {

    /**
     * Five levels match the five tabs and the five arguments handed to OnAddressSelectedListener.
     */
    private static final int LEVELS = 5;

    private final AddressSelectorBinding mBinding;
    private final TextView[] mTabs;
    /**
     * Java cannot create a generic array, so a raw List array is used, with the unchecked warning
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    private final List<ChooseArea>[] mLists = new List[LEVELS];
    /**
     * A null entry means that level has no choice yet.
     */
    private final ChooseArea[] mChosen = new ChooseArea[LEVELS];
    private final AreaAdapter mAdapter = new AreaAdapter();
    /**
     * The level whose areas the list shows.
     */
    private int mLevel;
    /**
     * Text size is in sp; the colours are ARGB ints, replaced through the setters below.
     */
    private int mTextSize = 14;
    private int mSelectedColor = 0xFFC20114;
    private int mUnSelectedColor = 0xFF333333;
    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;

    public AddressSelector(Context context) {
        mBinding = AddressSelectorBinding.inflate(LayoutInflater.from(context));
        mTabs = new TextView[]{mBinding.textViewProvince, mBinding.textViewCity, mBinding.textViewCounty,
                mBinding.textViewStreet, mBinding.textViewVillage};
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            // A tap only switches levels when that level's list has loaded, so tabs of levels
            // still loading or found empty do nothing.
            mTabs[i].setOnClickListener(v -> {
                if (mLists[level] != null) {
                    mLevel = level;
                    refresh();
                }
            });
        }
        mBinding.ivColse.setOnClickListener(v -> {
            if (mCloseListener != null) mCloseListener.dialogclose();
        });
        mBinding.listView.setAdapter(mAdapter);
        // The position indexes the shown level's list, the same list AreaAdapter reads.
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> choose(mLists[mLevel].get(position)));
        // Refresh runs before the first load, so the province tab shows "请选择" while the provinces
        // are fetched.
        refresh();
        load(0, null);
    }

    public View getView() {
        return mBinding.getRoot();
    }

    public void setTextSize(int sp) {
        mTextSize = sp;
        refresh();
    }

    public void setTextSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    public void setTextUnSelectedColor(int color) {
        mUnSelectedColor = color;
        refresh();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    private void choose(ChooseArea area) {
        // Changing a choice discards all deeper levels. Picking a new city after choosing down to
        // a street nulls the county, street and village choices and lists, so neither the tabs nor
        // done() report stale areas.
        mChosen[mLevel] = area;
        for (int i = mLevel + 1; i < LEVELS; i++) {
            mChosen[i] = null;
            mLists[i] = null;
        }
        // mLevel is unchanged here; the list keeps showing this level, with the new check mark,
        // until the next level arrives.
        refresh();
        // Index 4, the village, is the last level, so there is nothing below to load.
        if (mLevel == LEVELS - 1) {
            done();
        } else {
            load(mLevel + 1, area);
        }
    }

    /**
     * Loads the areas under parent (the provinces for null) as the list of level.
     */
    private void load(int level, ChooseArea parent) {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        RestClient.builder()
                .url(ApiMethod.AEAR_LIST)
                .params("pid", parent == null ? 0 : parent.getId())
                .success(response -> {
                    // An answer for an area that is no longer chosen is dropped.
                    if (level > 0 && mChosen[level - 1] != parent) return;
                    // The progress bar is hidden only after the stale check, so a dropped answer
                    // leaves it showing for the newer request.
                    mBinding.progressBar.setVisibility(View.GONE);
                    List<ChooseArea> areas = parse(response);
                    // An empty sub-level completes the choice without storing a list, so that tab
                    // stays hidden and ignores taps. Empty provinces (level 0) are stored instead,
                    // leaving an empty list.
                    if (areas.isEmpty() && level > 0) {
                        done();
                        return;
                    }
                    mLists[level] = areas;
                    // The shown level moves only once data arrives, so the list never shows a
                    // level that has no list.
                    mLevel = level;
                    refresh();
                    // The list is scrolled back to the top for the new level.
                    mBinding.listView.setSelection(0);
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // State is untouched on error; choosing the area again repeats the load.
                        mBinding.progressBar.setVisibility(View.GONE);
                        super.onError(code, msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * A response without a "data" array yields an empty list; getLongValue gives 0 for a missing
     * id.
     */
    private static List<ChooseArea> parse(String response) {
        List<ChooseArea> areas = new ArrayList<>();
        JSONArray data = JSON.parseObject(response).getJSONArray("data");
        int size = data == null ? 0 : data.size();
        for (int i = 0; i < size; i++) {
            JSONObject item = data.getJSONObject(i);
            areas.add(new ChooseArea(item.getLongValue("id"), item.getString("name")));
        }
        return areas;
    }

    private void done() {
        if (mListener != null) {
            // Levels below the last chosen are null, and the listener is told again each time a
            // choice completes anew.
            mListener.onAddressSelected(mChosen[0], mChosen[1], mChosen[2], mChosen[3], mChosen[4]);
        }
    }

    private void refresh() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = mTabs[i];
            // A tab shows if it is the current level or has a choice. With a province chosen and
            // cities loaded, tabs 0 and 1 show, the second reading "请选择".
            boolean shown = i == mLevel || mChosen[i] != null;
            tab.setVisibility(shown ? View.VISIBLE : View.GONE);
            tab.setText(mChosen[i] != null ? mChosen[i].getName() : "请选择");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            // Only the tab of the shown level gets the selected colour, whether or not it has a
            // choice.
            tab.setTextColor(i == mLevel ? mSelectedColor : mUnSelectedColor);
        }
        // The indicator runs under the tab of the shown level, once the tabs are laid out.
        TextView current = mTabs[mLevel];
        // Posted so the width and left are read after layout; the indicator then spans the current
        // tab.
        current.post(() -> {
            ViewGroup.LayoutParams lp = mBinding.indicator.getLayoutParams();
            lp.width = current.getWidth();
            mBinding.indicator.setLayoutParams(lp);
            mBinding.indicator.setX(current.getLeft());
        });
        // The adapter reads mLists[mLevel], so it must be notified after every change of level or
        // list.
        mAdapter.notifyDataSetChanged();
    }

    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A level without a loaded list shows no rows, for example while the provinces are
            // loading.
            return mLists[mLevel] == null ? 0 : mLists[mLevel].size();
        }

        @Override
        public ChooseArea getItem(int position) {
            return mLists[mLevel].get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemAreaBinding item = convertView == null
                    ? ItemAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemAreaBinding.bind(convertView);
            ChooseArea area = getItem(position);
            // The check mark matches by id, not by object, so a chosen area stays marked when its
            // level's list is rebuilt.
            boolean chosen = mChosen[mLevel] != null && mChosen[mLevel].getId() == area.getId();
            item.textView.setText(area.getName());
            item.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            item.textView.setTextColor(chosen ? mSelectedColor : mUnSelectedColor);
            item.imageViewCheckMark.setVisibility(chosen ? View.VISIBLE : View.GONE);
            return item.getRoot();
        }
    }

    /**
     * Told when the picker's close button is tapped.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }
}
