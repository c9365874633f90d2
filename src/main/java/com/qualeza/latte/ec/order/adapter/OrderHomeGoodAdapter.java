/*
 * Binds one goods row inside an order card: name, quantity as "x" plus the number, spec text, a
 * rounded thumbnail whose URL gets crop parameters appended, and a price shown either in points or
 * with a yuan sign.
 */
package com.qualeza.latte.ec.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ImageOptionUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderHomeGoodAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public OrderHomeGoodAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

        final String name = item.getField(CommonOb.MultipleFields.NAME);
        final String price = item.getField(CommonOb.MultipleFields.PRICE);
        final String text = item.getField(CommonOb.MultipleFields.TEXT);
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        // NUMBER is unboxed to int, so a missing value throws here instead of showing an empty
        // count.
        final int number = item.getField(CommonOb.MultipleFields.NUMBER);

        helper.setText(R.id.tvGoodName, name);
        helper.setText(R.id.tvGoodNumber, "x"+number);
        helper.setText(R.id.tvGoodStandard, text);

        final ImageView imageView = helper.getView(R.id.ivGood);
        // The 70pt thumbnail size is converted to pixels for the screen and passed four times to
        // the crop format string from the ui module. For example, if 70pt maps to 210px, all four
        // arguments are 210.
        int pxSize = AutoSizeUtils.pt2px(mContext, 70);
        String imageCfg = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info), pxSize,pxSize,pxSize,pxSize);
        GlideApp.with(mContext).load(imageUrl + imageCfg)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(imageView);

        // An EXTEND_98 value of 1 shows the price as points via doubleTrans; Double.valueOf then
        // needs a numeric price or throws NumberFormatException.
        int use_points = item.getField(CommonOb.ExtendFields.EXTEND_98);
        if (use_points == 1) {
            helper.setText(R.id.tvMoney, TonnyUtil.doubleTrans(Double.valueOf(price)) + "积分");
        } else {
            helper.setText(R.id.tvMoney, "¥" + price);
        }

    }
}
