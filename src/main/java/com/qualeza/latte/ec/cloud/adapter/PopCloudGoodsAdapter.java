/*
 * Binds the rows of a goods popup list, choosing one of six layouts by each entity's item type: an
 * activity header and activity list, a goods header and editable goods rows, and a gift header and
 * read-only gift rows. convert dispatches each row to a per-type method that copies entity fields
 * into the row's views. Taps on registered child views are reported through the adapter's
 * child-click listener. Goods rows also ask the stored pop for a text watcher and attach it to the
 * quantity field only while that field has focus.
 */
package com.qualeza.latte.ec.cloud.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.pop.CloudGoodsPop;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PopCloudGoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    /**
     * May be null; it is used only to obtain quantity watchers, so with no pop the goods rows get
     * no watcher.
     */
    private CloudGoodsPop pop;

    /**
     * init runs inside the constructor, so every item type is mapped to its layout before the list
     * binds any row.
     */
    public PopCloudGoodsAdapter(List<MultipleItemEntity> data, CloudGoodsPop pop) {
        super(data);
        this.pop = pop;
        init();
    }

    private void init() {

        // Each number must match the value an entity's getItemType returns, and must also appear
        // as a case in convert.
        addItemType(10101001, R.layout.adapter_pop_item_activity_title);
        addItemType(10101002, R.layout.adapter_pop_item_activity_list);
        addItemType(10101003, R.layout.adapter_pop_item_title);
        addItemType(10101004, R.layout.adapter_pop_item_goods);
        addItemType(10101005, R.layout.adapter_pop_item_give_title);
        addItemType(10101006, R.layout.adapter_pop_item_give_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity entity) {
        // Any type outside the six registered values falls to default and binds nothing.
        switch (entity.getItemType()) {
            case 10101001:
                showPopCloudAcTitle(helper, entity);
                break;
            case 10101002:
                showPopCloudAcList(helper, entity);
                break;
            case 10101003:
                showPopCloudTitle(helper, entity);
                break;
            case 10101004:
                showPopCloudGoods(helper, entity);
                break;
            case 10101005:
                showPopCloudGiveTitle(helper, entity);
                break;
            case 10101006:
                showPopCloudGiveGoods(helper, entity);
                break;
            default:
                break;
        }
    }

    /**
     * Gift rows show the quantity as plain text and register no click listeners. Title and
     * subtitle come from CommonFields here, while goods rows read them from MultipleFields.
     */
    private void showPopCloudGiveGoods(BaseViewHolder helper, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        AppCompatImageView imageView = helper.getView(R.id.item_cloud_img);
        AppCompatTextView tagTv = helper.getView(R.id.item_cloud_tag);
        AppCompatTextView titleTv = helper.getView(R.id.item_cloud_title);
        AppCompatTextView descTv = helper.getView(R.id.item_cloud_desc);
        AppCompatTextView moneyTv = helper.getView(R.id.item_cloud_money);
        AppCompatTextView numberTv = helper.getView(R.id.item_cloud_text);

        String imgUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imgUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4))).into(imageView);

        String title = entity.getField(CommonOb.CommonFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }

        String subTitle = entity.getField(CommonOb.CommonFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(subTitle)) {
            descTv.setText(subTitle);
        } else {
            descTv.setText("");
        }

        double price = entity.getField(CommonOb.CommonFields.PRICE);
        int priceType = entity.getField(CommonOb.CommonFields.TAG);
        // Only a TAG of 1 gives a points suffix. Any other value, including 0, gives a currency
        // prefix, and each branch applies its own text style.
        if (priceType == 1) {
            moneyTv.setText(TonnyUtil.doubleTrans(price) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyTv);
        } else {
            moneyTv.setText("¥" + TonnyUtil.doubleTrans(price));
            TonnyUtil.tonnyIndexMoney(mContext, moneyTv);
        }

        int num = entity.getField(CommonOb.CommonFields.NUMBER);
        // A quantity of 0 shows the out-of-stock text instead of a count. Any other value,
        // negatives included, is prefixed with "x", so 3 shows "x3".
        if (num == 0) {
            numberTv.setText("无货");
        } else {
            numberTv.setText("x" + num);
        }

        // For example, pickStatus 2 together with num 0 shows the pick-status tag and not the
        // out-of-stock one.
        int isPreSale = entity.getField(CommonOb.ExtendFields.EXTEND_2);
        int pickStatus = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        // Same precedence as the goods rows.
        if (pickStatus == 2) {
            tagTv.setText("禁提");
            tagTv.setVisibility(View.VISIBLE);
        } else if (isPreSale == 1) {
            tagTv.setText("预售");
            tagTv.setVisibility(View.VISIBLE);
        } else if (num == 0) {
            tagTv.setText("无货");
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setText("");
            tagTv.setVisibility(View.GONE);
        }
    }


    /**
     * Goods rows differ from gift rows in three ways: the quantity is an editable field,
     * out-of-stock is judged by STOCK and not by the chosen number, and tapping the row's controls
     * is reported as clicks.
     */
    private void showPopCloudGoods(BaseViewHolder helper, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        AppCompatImageView imageView = helper.getView(R.id.item_cloud_img);
        AppCompatTextView tagTv = helper.getView(R.id.item_cloud_tag);
        AppCompatTextView titleTv = helper.getView(R.id.item_cloud_title);
        AppCompatTextView descTv = helper.getView(R.id.item_cloud_desc);
        AppCompatTextView moneyTv = helper.getView(R.id.item_cloud_money);
        AppCompatEditText numberEt = helper.getView(R.id.item_cloud_edit_number);

        String imgUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imgUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4))).into(imageView);
        int pickStatus = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        int isPreSale = entity.getField(CommonOb.ExtendFields.EXTEND_2);
        int stock = entity.getField(CommonOb.GoodFields.STOCK);
        // Precedence is pick status 2 first, then pre-sale, then zero stock. The last branch hides
        // the tag so a recycled holder does not keep a stale one.
        if (pickStatus == 2) {
            tagTv.setText("禁提");
            tagTv.setVisibility(View.VISIBLE);
        } else if (isPreSale == 1) {
            tagTv.setText("预售");
            tagTv.setVisibility(View.VISIBLE);
        } else if (stock == 0) {
            tagTv.setText("无货");
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setText("");
            tagTv.setVisibility(View.GONE);
        }

        String title = entity.getField(CommonOb.MultipleFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }

        String subTitle = entity.getField(CommonOb.MultipleFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(subTitle)) {
            descTv.setText(subTitle);
        } else {
            descTv.setText("");
        }

        // The same TAG value chooses both the price format and the value passed to the pop's
        // watcher below.
        int tag = entity.getField(CommonOb.CommonFields.TAG);
        double shopPrice = entity.getField(CommonOb.GoodFields.SHOP_PRICE);
        if (tag == 1) {
            moneyTv.setText(TonnyUtil.doubleTrans(shopPrice) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyTv);
        } else {
            moneyTv.setText("¥" + TonnyUtil.doubleTrans(shopPrice));
            TonnyUtil.tonnyIndexMoney(mContext, moneyTv);
        }

        // These ids, the price type and the bound quantity are handed to the pop so the watcher it
        // returns can tie edits to this row.
        String goodsId = entity.getField(CommonOb.CommonFields.USERID);
        String skuId = entity.getField(CommonOb.ShopCartItemFields.SKU_ID);
        int goodsNum = entity.getField(CommonOb.MultipleFields.NUMBER);
        numberEt.setText(String.valueOf(goodsNum));

        // These three child views, and the two clear views in the goods header, are the clickable
        // parts of the goods section.
        helper.addOnClickListener(R.id.item_cloud_plus_lly);
        helper.addOnClickListener(R.id.item_cloud_add_rly);
        helper.addOnClickListener(R.id.right);

        CloudGoodsPop.MyTextChange myTextChange = null;
        if (pop != null) {
            myTextChange = pop.getMyTextChange(goodsId, skuId, tag, goodsNum);
        }

        // An effectively final copy is needed because the lambda below cannot capture
        // myTextChange, which is reassigned.
        CloudGoodsPop.MyTextChange finalMyTextChange = myTextChange;
        // The watcher is attached only while the field has focus. That keeps the setText from
        // binding from reaching it unless the field is focused at that moment. On focus loss the
        // watcher is removed, and it is attached again the next time the field gains focus.
        numberEt.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                numberEt.addTextChangedListener(finalMyTextChange);
            } else {
                if (finalMyTextChange != null) {
                    numberEt.removeTextChangedListener(finalMyTextChange);
                }
            }
        });
    }

    /**
     * The gift header binds no data, so its layout is shown unchanged.
     */
    private void showPopCloudGiveTitle(BaseViewHolder helper, MultipleItemEntity entity) {
    }

    private void showPopCloudTitle(BaseViewHolder helper, MultipleItemEntity entity) {
        helper.addOnClickListener(R.id.adapter_pop_item_clear);
        helper.addOnClickListener(R.id.adapter_pop_item_clear_icon);
    }

    /**
     * A nested adapter lists the activities. With STATUS true and three activities, subList(0, 1)
     * shows only the first; with STATUS false all three are shown.
     */
    private void showPopCloudAcList(BaseViewHolder helper, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        boolean openOrClose = entity.getField(CommonOb.MultipleFields.STATUS);
        List goodsList = entity.getField(CommonOb.MultipleFields.LIST);
        // A null or empty source is replaced by this new empty list, so the nested adapter never
        // receives null.
        List list = new ArrayList<>();
        // collapsed state shows only the first activity
        if (openOrClose) {
            if (goodsList != null && goodsList.size() > 0) {
                goodsList = goodsList.subList(0, 1);
            } else {
                goodsList = list;
            }
        } else if (goodsList == null || goodsList.size() <= 0) {
            goodsList = list;
        }
        RecyclerView recyclerView = helper.getView(R.id.adapter_pop_item_ac_list);
        // A fresh layout manager and adapter are set on every bind, so a recycled holder shows
        // only this entity's activities.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PopCloudAcAdapter(goodsList));
    }

    private void showPopCloudAcTitle(BaseViewHolder helper, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        AppCompatImageView openOrClose = helper.getView(R.id.adapter_pop_item_ac_open);
        AppCompatTextView textView = helper.getView(R.id.tvExpandText);
        // This reads the same STATUS flag as the activity list. True means collapsed, so the down
        // arrow and the expand label are shown; false shows the up arrow and the collapse label.
        boolean open = entity.getField(CommonOb.MultipleFields.STATUS);
        if (open) {
            openOrClose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_bottom));
            textView.setText("展开");
        } else {
            openOrClose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_top));
            textView.setText("收起");
        }

        // The arrow is the only child registered for clicks in this header.
        helper.addOnClickListener(R.id.adapter_pop_item_ac_open);
    }
}
