/*
 * Multi-type adapter for the order confirmation list. init maps four item types to layouts, and
 * convert dispatches on each entity's item type to a show method that fills the views from
 * CommonOb fields. Goods rows can be combination goods, which reveal a container holding a nested
 * PopCloudComAdapter list that an arrow tap expands or collapses. The constructor is private, so
 * instances come from create.
 */
package com.qualeza.latte.ec.order.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.adapter.PopCloudComAdapter;
import com.qualeza.latte.ec.config.type.OrderSureItemType;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 确认订单adapter
 */
public class OrderSureAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * init runs in the constructor so every item type has its layout registered before the first
     * bind.
     */
    private OrderSureAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static OrderSureAdapter create(List<MultipleItemEntity> data) {
        return new OrderSureAdapter(data);
    }

    /**
     * A row's item type must be one of these four keys to be inflated with a matching layout.
     */
    private void init() {
        addItemType(OrderSureItemType.GOOD_TITLE, R.layout.item_good_title_layout);
        addItemType(OrderSureItemType.GOOD, R.layout.item_order_sure_good);
        addItemType(OrderSureItemType.TEXT_TEXT, R.layout.item_text_text);
        addItemType(OrderSureItemType.TEXT_TAG_TEXT, R.layout.item_text_tag_text);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {

        int itemType = entity.getItemType();
        switch (itemType) {
            case OrderSureItemType.GOOD_TITLE:
                showGoodsTitle(holder, entity);
                break;
            case OrderSureItemType.GOOD:
                showGoodsInfo(holder, entity);
                break;
            case OrderSureItemType.TEXT_TEXT:
                showTextInfo(holder, entity);
                break;
            case OrderSureItemType.TEXT_TAG_TEXT:
                showFreightInfo(holder, entity);
                break;
            // An unregistered type reaching convert binds nothing and leaves the view as inflated.
            default:
                break;
        }

    }

    /**
     * A non-empty title is written; an empty or null title leaves whatever text the recycled view
     * already holds.
     */
    private void showGoodsTitle(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) return;

        final String title = entity.getField(CommonOb.CommonFields.TITLE);
        final TextBoldView tvTitle = holder.getView(R.id.item_title);
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    /**
     * TEXT_TAG_TEXT rows show PRICE with a yuan sign, while TEXT_TEXT rows below show the same
     * field as raw text.
     */
    private void showFreightInfo(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) return;

        final TextBoldView tvInfo = holder.getView(R.id.tvInfo);
        final String price = entity.getField(CommonOb.CommonFields.PRICE);
        if (EmptyUtils.isNotEmpty(price)) {
            tvInfo.setText("¥" + price);
        }
    }

    /**
     * The PRICE field may hold any text for these rows, since it is shown unformatted when
     * non-empty.
     */
    private void showTextInfo(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) return;

        final TextBoldView tvInfo = holder.getView(R.id.tvInfo);
        final String price = entity.getField(CommonOb.CommonFields.PRICE);
        if (EmptyUtils.isNotEmpty(price)) {
            tvInfo.setText(price);
        }
    }

    private void showGoodsInfo(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) return;

        final AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        final AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        final AppCompatTextView tvNumber = holder.getView(R.id.tvNumber);
        final AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        final RecyclerView recyclerView = holder.getView(R.id.item_cloud_list);
        final ConstraintLayout master_cly = holder.getView(R.id.item_cloud_com_cly);
        final IconTextView arrow_icon = holder.getView(R.id.item_cloud_com_arrow);
        // The expanded state lives only in the nested list's visibility, not in the entity. A
        // recycled row therefore starts from the previous row's state, and each bind replaces the
        // listener with one bound to this row's views.
        holder.getView(R.id.item_cloud_com_arrow_click).setOnClickListener(v -> {
                    if(recyclerView.getVisibility()==View.VISIBLE){
                        recyclerView.setVisibility(View.GONE);
                        arrow_icon.setText("{icon-73b}");
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                        arrow_icon.setText("{icon-73a}");
                    }
        });

        final String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivImage);
        final String title = entity.getField(CommonOb.CommonFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        final String intro = entity.getField(CommonOb.CommonFields.TEXT);
        if (EmptyUtils.isNotEmpty(intro)) {
            tvIntro.setText(intro);
        }
        // NUMBER is unboxed to int, so it must be present for every goods row.
        final int number = entity.getField(CommonOb.CommonFields.NUMBER);
        tvNumber.setText("x" + number);
        final String price = entity.getField(CommonOb.CommonFields.PRICE);
        int status = entity.getField(CommonOb.MultipleFields.STATUS);
        // STATUS 0 hides the presale tag and clears its text; any other value shows it.
        if (status == 0 ) {
            tvTag.setText("");
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setText("预售");
            tvTag.setVisibility(View.VISIBLE);
        }
        // An EXTEND_98 value of 1 shows the price in points, which requires a numeric price for
        // Double.valueOf; otherwise a yuan sign is prefixed.
        int use_points = entity.getField(CommonOb.ExtendFields.EXTEND_98);
        if (use_points == 1) {
            tvPrice.setText(TonnyUtil.doubleTrans(Double.valueOf(price))  + "积分");
        } else {
            tvPrice.setText("¥" + price);
        }
        // The nested list is rebuilt on every bind from the untyped EXTEND_99 list, but its
        // container is shown only when IS_COMB_GOODS is 1.
        int isCombGoods = entity.getField(CommonOb.CommonFields.IS_COMB_GOODS);
        List dataList = entity.getField(CommonOb.ExtendFields.EXTEND_99);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PopCloudComAdapter(dataList));
        if (isCombGoods == 1) {
            master_cly.setVisibility(View.VISIBLE);
        } else {
            master_cly.setVisibility(View.GONE);
        }
    }
}
