/*
 * Binds a single-layout popup list in which each row shows a title and a body, with the body taken
 * from SUBTITLE and parsed as HTML so its markup renders as styled text.
 */
package com.qualeza.latte.ec.cloud.adapter;

import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class PopCloudAcAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public PopCloudAcAdapter(List<MultipleItemEntity> data) {
        super(R.layout.adapter_pop_item_ac, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        AppCompatTextView titleTv = holder.getView(R.id.item_ac_title);
        AppCompatTextView contentTv = holder.getView(R.id.item_ac_content);
        String title = item.getField(CommonOb.CommonFields.TITLE);
        String content = item.getField(CommonOb.CommonFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        }
        // Html.fromHtml turns the subtitle's tags into spans. A blank title or subtitle leaves
        // that view's text unchanged.
        if (EmptyUtils.isNotEmpty(content)) {
            contentTv.setText(Html.fromHtml(content));
        }
    }
}
