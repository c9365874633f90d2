/*
 * Shows goods tag and tip rows from one list. Type 1 sets a title through ViewConfig, and type 2
 * sets a plain title and an HTML-rendered body. Items of any other type are not bound here. Each
 * binder returns early on an empty entity and sets only the fields that are non-empty.
 */
package com.qualeza.latte.ec.index.adapter;

import android.annotation.SuppressLint;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class GoodsTipsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public GoodsTipsAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        addItemType(1, R.layout.adapter_good_tag_layout);
        addItemType(2, R.layout.adapter_good_item_text_ac);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItemEntity multipleItemEntity) {
        final int type = multipleItemEntity.getItemType();
        switch (type) {
            case 1:
                showTagText(baseViewHolder, multipleItemEntity);
                break;
            case 2:
                showTips(baseViewHolder, multipleItemEntity);
                break;

        }
    }

    @SuppressLint("NonConstantResourceId")
    private void showTips(BaseViewHolder baseViewHolder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        String tvTitle = entity.getField(CommonOb.CommonFields.TITLE);
        String tvContent = entity.getField(CommonOb.CommonFields.SUBTITLE);
        AppCompatTextView titleTv = baseViewHolder.getView(R.id.item_good_text);
        AppCompatTextView contentTv = baseViewHolder.getView(R.id.item_good_content);
        // An empty title or content skips its setText call, so the view keeps whatever text it
        // already shows.
        if (EmptyUtils.isNotEmpty(tvTitle)){
            titleTv.setText(tvTitle);
        }
        if (EmptyUtils.isNotEmpty(tvContent)){
            // The content is parsed as HTML, so markup such as <b>…</b> renders as styling rather
            // than literal tags; this is the single-argument Html.fromHtml overload.
            contentTv.setText(Html.fromHtml(tvContent));
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void showTagText(BaseViewHolder baseViewHolder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        String tvTitle = entity.getField(CommonOb.CommonFields.TITLE);
        TagTextView tv_title = baseViewHolder.getView(R.id.tag_title);
        if (EmptyUtils.isNotEmpty(tvTitle)){
            // The whole entity goes to ViewConfig together with the title, through
            // addTagFlowBeforeInMore rather than the addTagFlowBefore variant used in
            // AcGoodsAdapter. An empty title leaves the view untouched.
            ViewConfig.addTagFlowBeforeInMore(entity, tvTitle,  tv_title);
        }
    }
}
