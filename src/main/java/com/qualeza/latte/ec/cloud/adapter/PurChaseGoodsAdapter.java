/*
 * Binds each purchased-goods row of one layout from a MultipleItemEntity. It sets the image,
 * title, presale tag, price, description and count, and colours the title and price grey when a
 * row carrying a stock key has none left. Combination goods also get a collapsible nested list
 * built with PopCloudComAdapter, whose arrow toggles it.
 */
package com.qualeza.latte.ec.cloud.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PurChaseGoodsAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public PurChaseGoodsAdapter(List<MultipleItemEntity> data) {
        super(R.layout.adapter_purchase_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        // Here TEXT holds the price as a string and TAG 1 marks presale, unlike the pop adapter,
        // where TAG chooses points pricing.
        final String title = item.getField(CommonOb.CommonFields.TITLE);
        final String content = item.getField(CommonOb.CommonFields.SUBTITLE);
        final String money = item.getField(CommonOb.CommonFields.TEXT);
        final int number = item.getField(CommonOb.CommonFields.NUMBER);
        final int preSale = item.getField(CommonOb.CommonFields.TAG);
        final String ImageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final AppCompatImageView imgV = helper.getView(R.id.item_purchase_img);
        final AppCompatTextView tagV = helper.getView(R.id.item_purchase_tag);
        final AppCompatTextView titleV = helper.getView(R.id.item_purchase_title);
        final AppCompatTextView moneyV = helper.getView(R.id.item_purchase_money);
        final AppCompatTextView contentV = helper.getView(R.id.item_purchase_content);
        final AppCompatTextView numberV = helper.getView(R.id.item_purchase_number);
        final RecyclerView comListV = helper.getView(R.id.item_cloud_list);
        final ConstraintLayout comLayout = helper.getView(R.id.item_cloud_com_cly);
        final IconTextView iconTextView = helper.getView(R.id.item_cloud_com_arrow);
        final View comArrowLayout = helper.getView(R.id.item_cloud_com_arrow_click);
        // Toggles the nested combination list and swaps the arrow glyph. It is set again on every
        // bind so it uses this holder's views.
        comArrowLayout.setOnClickListener(v -> {
            if (comListV.getVisibility() == View.VISIBLE) {
                comListV.setVisibility(View.GONE);
                iconTextView.setText("{icon-73b}");
            } else {
                comListV.setVisibility(View.VISIBLE);
                iconTextView.setText("{icon-73a}");
            }
        });
        GlideApp.with(mContext)
                .load(ImageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(imgV);
        titleV.setText(title);
        //商品标签
        if (preSale == 1) {
            tagV.setText("预售");
            tagV.setVisibility(View.VISIBLE);
        } else {
            tagV.setText("");
            tagV.setVisibility(View.GONE);
        }
        // STATUS 1 parses the price with Double.valueOf and shows it in points, so TEXT must hold
        // a number there or a NumberFormatException is thrown. Otherwise the string is shown as it
        // is after a yuan sign.
        if ((int) item.getField(CommonOb.MultipleFields.STATUS) == 1) {
            moneyV.setText(TonnyUtil.doubleTrans(Double.valueOf(money)) + "积分");
        } else {
            moneyV.setText("¥" + money);
        }
        contentV.setText(content);
        // Out-of-stock styling applies only when the entity has the GoodFields.NUMBER key. With a
        // count of 0 or less the row shows "无货" and greys the title and price; otherwise it shows
        // e.g. "x2". Every branch resets both colours because holders are recycled.
        if (item.containsKey(CommonOb.GoodFields.NUMBER)) {
            if (number <= 0) {
                numberV.setText("无货");
                moneyV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                titleV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            } else {
                numberV.setText("x" + number);
                moneyV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                titleV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            }
        } else {
            numberV.setText("x" + number);
            moneyV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            titleV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        }
        // Read as an Object so that a missing or empty value hides the block instead of being
        // cast. A value that is present must be an Integer for the int cast to succeed.
        final Object comGoods = item.getField(CommonOb.CommonFields.IS_COMB_GOODS);
        List<MultipleItemEntity> entityList = item.getField(CommonOb.ExtendFields.EXTEND_99);
        PopCloudComAdapter adapter = new PopCloudComAdapter(entityList);
        comListV.setLayoutManager(new LinearLayoutManager(mContext));
        comListV.setAdapter(adapter);
        if (EmptyUtils.isNotEmpty(comGoods)) {
            //如果此字段为1则为 组合商品
            int isCom = (int) comGoods;
            if (isCom == 1) {
                comLayout.setVisibility(View.VISIBLE);
            } else {
                comLayout.setVisibility(View.GONE);
            }
        } else {
            comLayout.setVisibility(View.GONE);
        }
    }

}
