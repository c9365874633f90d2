/*
 * Renders a vertical progress timeline with two row layouts, chosen by item type 1 or 2 and bound
 * by show1 and show2. Both methods highlight the row at layout position 0 as the current step and
 * dim all others. show2 also swaps connector lines on the last row so the timeline ends there.
 * Both branches set every styled view, so recycled rows don't carry over another row's styling.
 * Instances come from create, because the constructor is private.
 */
package com.qualeza.latte.ec.order.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class ProgressAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private ProgressAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static ProgressAdapter create(List<MultipleItemEntity> data) {
        return new ProgressAdapter(data);
    }

    /**
     * Item types 1 and 2 are bare numbers shared with convert's switch, so a new row style needs
     * both a layout here and a case there.
     */
    private void init() {
        addItemType(1, R.layout.item_progress);
        addItemType(2, R.layout.item_progress_2);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        int itemType = entity.getItemType();
        switch (itemType) {
            case 1:
                show1(holder, entity);
                break;
            case 2:
                show2(holder, entity);
                break;
            default:
                break;
        }
    }

    /**
     * Row 0 gets a red title and location icon at 18sp; later rows get a gray icon at 16sp and a
     * 666666-colored title. The name is always made visible.
     */
    private void show1(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String name = entity.getField(CommonOb.MultipleFields.NAME);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final AppCompatTextView tvName = holder.getView(R.id.tvName);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final IconTextView iconLocation = holder.getView(R.id.iconLocation);
        holder.getView(R.id.tvSplit);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvName.setText(name);
        // Position 0 assumes no header view; with one, the header would take position 0 and no
        // data row would be highlighted.
        if (holder.getLayoutPosition() == 0) {
            int color = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
            tvTitle.setTextColor(color);
            iconLocation.setTextColor(color);
            iconLocation.setTextSize(18);
        } else {
            int color = ContextCompat.getColor(mContext, R.color.ec_gray_c2c2c2);
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.ec_text_666666));
            iconLocation.setTextColor(color);
            iconLocation.setTextSize(16);
        }
        tvName.setVisibility(View.VISIBLE);
    }
    /**
     * Row 0 gets dark title text, a white dot and the dot background; other rows use gray text and
     * a gray dot. Their background is made INVISIBLE, so it still keeps its space.
     */
    private void show2(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String name = entity.getField(CommonOb.MultipleFields.NAME);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final View iconLocation = holder.getView(R.id.iconLocation);
        final View iconLocationBg = holder.getView(R.id.iconLocationBg);
        final View tvSplit = holder.getView(R.id.tvSplit);
        final View tvSplit2 = holder.getView(R.id.tvSplit2);
        final View tvSplitBottom = holder.getView(R.id.tvSplitBottom);
        tvTime.setText(time);
        tvTitle.setText(title);
        if (holder.getLayoutPosition() == 0) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.ec_text_666666));
            iconLocation.setBackgroundResource(R.drawable.circle_white);
            iconLocationBg.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.ec_color_text_919499));
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.ec_color_text_919499));
            iconLocation.setBackgroundResource(R.drawable.circle_b8babf);
            iconLocationBg.setVisibility(View.INVISIBLE);
        }
        // For three items at positions 0, 1 and 2, only position 2 equals mData.size() - 1 and
        // gets tvSplit2 instead of the upper and bottom connectors.
        if (holder.getLayoutPosition() == mData.size() - 1) {
            tvSplit.setVisibility(View.GONE);
            tvSplitBottom.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.VISIBLE);
        } else {
            tvSplit.setVisibility(View.VISIBLE);
            tvSplitBottom.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.GONE);
        }
    }
}
