/*
 * Binds a multi-type list of promotional goods cards, where each MultipleItemEntity carries its
 * image, title, stock, prices, purchase limit and status as fields. Two item types are given
 * layouts, but convert fills in only the goods-card type, so banner-type rows keep whatever their
 * layout defines. The card binder loads the image through Glide and shows a sold-out tag when
 * stock is zero. It formats both prices either as points or as yuan, adds a per-person limit tag,
 * and styles the button by stock and status. Clicks on the card's button reach the owner through
 * the base adapter's child-click listener.
 */
package com.qualeza.latte.ec.index.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class AcGoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public AcGoodsAdapter(List<MultipleItemEntity> datas) {
        super(datas);
        init();
    }

    private void init() {
        addItemType(444401, R.layout.item_cloud_ac_goods);
        addItemType(4, R.layout.item_cloud_ac_banner_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItemEntity multipleItemEntity) {
        if (EmptyUtils.isEmpty(multipleItemEntity)) return;
        final int itemType = multipleItemEntity.getItemType();
        // Only 444401 rows are bound; type 4 and any other type fall to default and are left with
        // their layout content.
        switch (itemType) {
            case 444401:
                showAcGoodsItem(baseViewHolder, multipleItemEntity);
                break;
            default:
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    private void showAcGoodsItem(BaseViewHolder baseViewHolder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) return;
        ShapeableImageView goodImg = baseViewHolder.getView(R.id.item_cloud_img);
        AppCompatTextView goodTag = baseViewHolder.getView(R.id.item_cloud_tag);
        TagTextView goodTitleTv = baseViewHolder.getView(R.id.item_cloud_title);
        AppCompatTextView goodSubTitleTv = baseViewHolder.getView(R.id.item_cloud_desc);
        SingleLineFlowLayout singleLineFlowLayout = baseViewHolder.getView(R.id.item_cloud_flow);
        AppCompatTextView goodPriceTv = baseViewHolder.getView(R.id.item_cloud_money);
        AppCompatTextView goodOldPriceTv = baseViewHolder.getView(R.id.item_cloud_money_o);
        AppCompatTextView addShopCartTv = baseViewHolder.getView(R.id.item_cloud_button);
        String goodTitle = entity.getField(CommonOb.CommonFields.TITLE);
        //商品图片
        String goodImage = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(goodImage)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(goodImg);
        // STOCK, EXTEND_10, PRICE, SHOP_PRICE, DAY_MAX and STATUS are read straight into
        // primitives, so each goods entity must carry them with matching types.
        int goodStock = entity.getField(CommonOb.GoodFields.STOCK);
        // Only exactly zero stock shows the sold-out tag (已售罄). Any other value, negative
        // included, hides the tag and clears its text, so a recycled view does not keep an earlier
        // label.
        if (goodStock == 0) {
            goodTag.setText("已售罄");
            goodTag.setVisibility(View.VISIBLE);
        } else {
            goodTag.setText("");
            goodTag.setVisibility(View.GONE);
        }
        //设置商品副标题
        String goodSubTitle = entity.getField(CommonOb.CommonFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(goodSubTitle)) {
            goodSubTitleTv.setText(goodSubTitle);
        } else {
            // The subtitle is cleared explicitly because holders are recycled; without it, a row
            // with no subtitle would show the previous row's text.
            goodSubTitleTv.setText("");
        }
        //设置商品价格、现价

        int isIntegral = entity.getField(CommonOb.ExtendFields.EXTEND_10);
        double goodPrice = entity.getField(CommonOb.GoodFields.PRICE);
        double goodOldPrice = entity.getField(CommonOb.GoodFields.SHOP_PRICE);
        // EXTEND_10 equal to 1 marks a points-priced item, so both prices get the 积分 suffix and
        // points styling. Any other value shows ¥ followed by the doubleTrans result of each price
        // and applies money styling, with the shop price in its own style.
        if (isIntegral == 1) {
            goodPriceTv.setText(TonnyUtil.doubleTrans(goodPrice) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, goodPriceTv);
            goodOldPriceTv.setText(TonnyUtil.doubleTrans(goodOldPrice) + "积分");
            TonnyUtil.tonnyIndexIntegralWithSp(mContext, goodOldPriceTv);
        } else {
            //设置商品价格、现价
            goodPriceTv.setText("¥" + TonnyUtil.doubleTrans(goodPrice));
            TonnyUtil.tonnyIndexMoney(mContext, goodPriceTv);
            goodOldPriceTv.setText("¥" + TonnyUtil.doubleTrans(goodOldPrice));
            TonnyUtil.tonnyShopPriceStyle(mContext, goodOldPriceTv);
        }
        ViewConfig.addTagFlowBefore(entity, goodTitle, goodTitleTv);
        // The flow layout is emptied first because the holder may be reused; otherwise limit tags
        // from earlier rows would pile up.
        singleLineFlowLayout.removeAllViews();
        int dayMax = entity.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        // A DAY_MAX of -1 or below adds no limit tag, while 0 and above add one: for example, 3
        // gives the tag text 每人限购3件.
        if (dayMax > -1) {
            ViewConfig.addTagFlow(mContext, "每人限购" + dayMax + "件", singleLineFlowLayout);
        }

        boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
        // The active colour and background apply only when stock is positive and STATUS is true.
        // Zero or negative stock, or a false status, gives the grey style instead.
        if (goodStock > 0 && status) {
            addShopCartTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
            addShopCartTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
        } else {
            addShopCartTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            addShopCartTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
        }
        // The button is registered for child clicks in both styles, so the owner's child-click
        // listener receives taps on greyed buttons too.
        baseViewHolder.addOnClickListener(R.id.item_cloud_button);
    }
}
