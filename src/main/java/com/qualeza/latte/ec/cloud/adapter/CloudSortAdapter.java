/*
 * Binds a category list with two row kinds: a hollow row that only changes backgrounds and a solid
 * row that also shows a title. Each row's STATUS flag marks the selected entry, which is drawn on
 * white while the others use the grey list colour. Unselected solid rows take a rounded top or
 * bottom drawable, or plain grey, as chosen by EXTEND_14 and EXTEND_15.
 */
package com.qualeza.latte.ec.cloud.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class CloudSortAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public CloudSortAdapter(List<MultipleItemEntity> mData) {
        super(mData);
        init();
    }

    /**
     * Type 88802 maps to the titled solid layout and 88801 to the hollow layout; convert
     * dispatches on the same numbers.
     */
    private void init() {
        addItemType(88802, R.layout.item_cloud_sort_layout);
        addItemType(88801, R.layout.item_cloud_sort_hollow_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 88801:
                showHollowItem(holder, item);
                break;
            case 88802:
                showSolidItem(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * When selected, the title gets the rounded-top drawable on a white row. Otherwise both
     * backgrounds are reset to grey, which a recycled row needs.
     */
    private void showHollowItem(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        AppCompatTextView titleTv = holder.getView(R.id.cloud_item_sort_title);
        if (status) {
            titleTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_hollow_top_raduis_8));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
        } else {
            titleTv.setBackground(null);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_f4f5f7));
        }
    }

    private void showSolidItem(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        ConstraintLayout bgLly = holder.getView(R.id.cloud_item_sort_bg);
        TextBoldView titleTv = holder.getView(R.id.cloud_item_sort_title);
        boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        String title = item.getField(CommonOb.CommonFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        }
        // Selected rows are bold, dark and on white. EXTEND_14 is checked before EXTEND_15, so a
        // row with both flags set gets the top-rounded drawable.
        if (status) {
            titleTv.getPaint().setFakeBoldText(true);
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            bgLly.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
        } else {
            titleTv.getPaint().setFakeBoldText(false);
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            boolean hollowTop = item.getField(CommonOb.ExtendFields.EXTEND_14);
            boolean hollowBottom = item.getField(CommonOb.ExtendFields.EXTEND_15);
            if (hollowTop) {
                bgLly.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_hollow_top_raduis_8));
            } else if (hollowBottom) {
                bgLly.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_hollow_bottom_raduis_8));
            } else {
                bgLly.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_f4f5f7));
            }
        }
    }
}
