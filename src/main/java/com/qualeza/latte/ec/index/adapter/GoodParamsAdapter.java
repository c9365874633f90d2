/*
 * Lists goods parameters as title-and-description rows. Because the constructor is private,
 * instances come from the static create methods, built either from a prepared list or from a
 * DataConverter's output. Types 1 and 2226 use different layouts but are bound the same way.
 */
package com.qualeza.latte.ec.index.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class GoodParamsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    private GoodParamsAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static GoodParamsAdapter create(List<MultipleItemEntity> data) {
        return new GoodParamsAdapter(data);
    }

    public static GoodParamsAdapter create(DataConverter converter) {
        return new GoodParamsAdapter(converter.convert());
    }

    private void init() {
        addItemType(1, R.layout.item_good_param_text_text);
        addItemType(2226, R.layout.item_goods_param_text_text);
    }

    @Override
    protected void convert(MultipleViewHolder multipleViewHolder, MultipleItemEntity multipleItemEntity) {
        final int viewType = multipleItemEntity.getItemType();
        switch (viewType) {
            // Both layouts must contain tvTitle and tvDes. The title gets a leading dot, so a row
            // titled Weight shows "· Weight", and a null title shows "· null" because it is
            // concatenated. The description is set as is.
            case 1:
            case 2226:
                String textTitle = multipleItemEntity.getField(CommonOb.MultipleFields.TITLE);
                String textDes = multipleItemEntity.getField(CommonOb.MultipleFields.TEXT);
                multipleViewHolder.setText(R.id.tvTitle, "· " + textTitle);
                multipleViewHolder.setText(R.id.tvDes, textDes);
                break;
            default:
                break;
        }
    }
}
