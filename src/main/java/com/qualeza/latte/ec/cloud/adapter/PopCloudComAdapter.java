/*
 * Binds a single-layout popup list in which each row shows an item title and its count prefixed
 * with x, so a NUMBER of 3 reads x3.
 */
package com.qualeza.latte.ec.cloud.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class PopCloudComAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public PopCloudComAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_cloud_com_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        AppCompatTextView titleTv = holder.getView(R.id.item_title);
        AppCompatTextView textTv = holder.getView(R.id.item_text);
        String title = item.getField(CommonOb.CommonFields.TITLE);
        // NUMBER here comes from CommonFields, not MultipleFields as in the goods adapter. The
        // title is set unconditionally, so a recycled row never keeps an earlier title.
        int number = item.getField((CommonOb.CommonFields.NUMBER));
        titleTv.setText(title);
        textTv.setText("x" + number);
    }
}
