/*
 * Binds the rows of a pop-up goods list, choosing one of six layouts by a numeric item type and
 * filling each row from fields of a MultipleItemEntity. convert sends each row to a show method
 * for its type. Goods rows show an image, a tag, a price in points or in yuan, and a count. The
 * editable goods row asks the IndexGoodsPopV given to the constructor for a text watcher, which is
 * attached to the quantity field while it has focus. Button taps are registered through the holder
 * so they reach the adapter's item-child click listener, and combination goods get their editing
 * disabled and a collapsible nested list built with PopCloudComAdapter.
 */
package com.qualeza.latte.ec.cloud.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.IndexGoodsPopV;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PopCloudGoodsAdapterV extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * Supplies the quantity watcher in showPopCloudGoods; when it is null no watcher is obtained.
     */
    private IndexGoodsPopV pop;

    public PopCloudGoodsAdapterV(List<MultipleItemEntity> data, IndexGoodsPopV pop) {
        super(data);
        this.pop = pop;
        init();
    }

    /**
     * Maps each item type to its layout. It runs from the constructor so the mapping exists before
     * any row is created or bound; a type with no mapping here has no layout to inflate.
     */
    private void init() {
        addItemType(10101001, R.layout.adapter_pop_item_activity_title);
        addItemType(10101002, R.layout.adapter_pop_item_activity_list);
        addItemType(10101003, R.layout.adapter_pop_item_title);
        addItemType(10101004, R.layout.adapter_pop_item_goods);
        addItemType(10101005, R.layout.adapter_pop_item_give_title);
        addItemType(10101006, R.layout.adapter_pop_item_give_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // Any type not listed binds nothing. Type 10101005 goes to an empty method, so that layout
        // shows only its static content.
        switch (item.getItemType()) {
            case 10101001:
                showPopCloudAcTitle(helper, item);
                break;
            case 10101002:
                showPopCloudAcList(helper, item);
                break;
            case 10101003:
                showPopCloudTitle(helper, item);
                break;
            case 10101004:
                showPopCloudGoods(helper, item);
                break;
            case 10101005:
                showPopCloudGiveTitle(helper, item);
                break;
            case 10101006:
                showPopCloudGiveGoods(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a read-only gift row: the count is plain text, and the price comes from PRICE instead
     * of the SHOP_PRICE used by editable goods rows.
     */
    private void showPopCloudGiveGoods(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final AppCompatImageView imgV = helper.getView(R.id.item_cloud_img);
        final AppCompatTextView tagV = helper.getView(R.id.item_cloud_tag);
        final AppCompatTextView titleV = helper.getView(R.id.item_cloud_title);
        final AppCompatTextView subtitleV = helper.getView(R.id.item_cloud_desc);
        final AppCompatTextView moneyV = helper.getView(R.id.item_cloud_money);
        final AppCompatTextView numberV = helper.getView(R.id.item_cloud_text);
        String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        // The corner radius is 4 pt converted to pixels for the current screen.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(imgV);
        String title = item.getField(CommonOb.CommonFields.TITLE);
        // The else branch clears the text because holders are recycled, and a value left over from
        // an earlier row would otherwise stay visible.
        if (EmptyUtils.isNotEmpty(title)) {
            titleV.setText(title);
        } else {
            titleV.setText("");
        }
        String subtitle = item.getField(CommonOb.CommonFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(subtitle)) {
            subtitleV.setText(subtitle);
        } else {
            subtitleV.setText("");
        }
        final double price = item.getField(CommonOb.CommonFields.PRICE);
        final int tag = item.getField(CommonOb.CommonFields.TAG);
        // TAG 1 prices the row in points with the points style; any other value shows a yuan price
        // with the money style.
        if (tag == 1) {
            moneyV.setText(TonnyUtil.doubleTrans(price) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyV);
        } else {
            moneyV.setText("¥" + TonnyUtil.doubleTrans(price));
            TonnyUtil.tonnyIndexMoney(mContext, moneyV);
        }
        // Only exactly 0 shows "无货". Every other value, including a negative one, is shown with an
        // x, e.g. 3 becomes "x3".
        final int stock = item.getField(CommonOb.CommonFields.NUMBER);
        if (stock == 0) {
            numberV.setText("无货");
        } else {
            numberV.setText("x" + stock);
        }

        int preSale = item.getField(CommonOb.ExtendFields.EXTEND_1);
        int flag_presale = item.getField(CommonOb.ExtendFields.EXTEND_2);
        // Tag priority: EXTEND_1 equal to 2 wins over EXTEND_2 equal to 1, which wins over a stock
        // of 0; otherwise the tag is hidden. Each branch sets both text and visibility so a
        // recycled tag is fully reset.
        if (preSale == 2) {
            tagV.setText("禁提");
            tagV.setVisibility(View.VISIBLE);
        } else if (flag_presale == 1) {
            tagV.setText("预售");
            tagV.setVisibility(View.VISIBLE);
        } else {
            if (stock == 0) {
                tagV.setText("无货");
                tagV.setVisibility(View.VISIBLE);
            } else {
                tagV.setText("");
                tagV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills an editable goods row, where the quantity field feeds the watcher from the pop and the
     * add, minus and right buttons report taps to the adapter.
     */
    private void showPopCloudGoods(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final AppCompatImageView imgV = helper.getView(R.id.item_cloud_img);
        final AppCompatTextView tagV = helper.getView(R.id.item_cloud_tag);
        final AppCompatTextView titleV = helper.getView(R.id.item_cloud_title);
        final AppCompatTextView subtitleV = helper.getView(R.id.item_cloud_desc);
        final AppCompatTextView moneyV = helper.getView(R.id.item_cloud_money);
        final AppCompatEditText editNumberV = helper.getView(R.id.item_cloud_edit_number);
        final LinearLayoutCompat plusLayout = helper.getView(R.id.item_cloud_plus_lly);
        final AppCompatTextView plusNumV = helper.getView(R.id.item_cloud_plus);
        final RelativeLayout addLayout = helper.getView(R.id.item_cloud_add_rly);
        final AppCompatTextView addNumV = helper.getView(R.id.item_cloud_add);
        final AppCompatTextView addNumVS = helper.getView(R.id.item_cloud_add_s);
        final RecyclerView comListV = helper.getView(R.id.item_cloud_list);
        final ConstraintLayout comLayout = helper.getView(R.id.item_cloud_com_cly);
        final IconTextView iconTextView = helper.getView(R.id.item_cloud_com_arrow);
        final View comArrowLayout = helper.getView(R.id.item_cloud_com_arrow_click);
        // Toggles the nested combination list and swaps the arrow glyph to match. The listener is
        // replaced on every bind, so it always refers to this holder's views.
        comArrowLayout.setOnClickListener(v -> {
            if (comListV.getVisibility() == View.VISIBLE) {
                comListV.setVisibility(View.GONE);
                iconTextView.setText("{icon-73b}");
            } else {
                comListV.setVisibility(View.VISIBLE);
                iconTextView.setText("{icon-73a}");
            }
        });
        String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(imgV);
        int preSale = item.getField(CommonOb.ExtendFields.EXTEND_1);
        int flag_presale = item.getField(CommonOb.ExtendFields.EXTEND_2);
        // Stock comes from GoodFields.STOCK and drives the out-of-stock tag, while
        // MultipleFields.NUMBER, read below, is the quantity shown in the edit field.
        final int goodsNumber = item.getField(CommonOb.GoodFields.STOCK);
        //商品标签
        if (preSale == 2) {
            tagV.setText("禁提");
            tagV.setVisibility(View.VISIBLE);
        } else if (flag_presale == 1) {
            tagV.setText("预售");
            tagV.setVisibility(View.VISIBLE);
        } else {
            if (goodsNumber == 0) {
                tagV.setText("无货");
                tagV.setVisibility(View.VISIBLE);
            } else {
                tagV.setText("");
                tagV.setVisibility(View.GONE);
            }
        }
        String title = item.getField(CommonOb.MultipleFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleV.setText(title);
        } else {
            titleV.setText("");
        }
        String subtitle = item.getField(CommonOb.MultipleFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(subtitle)) {
            subtitleV.setText(subtitle);
        } else {
            subtitleV.setText("");
        }
        // TAG 1 means a points price. The same value is also passed to the watcher as its type.
        final int type = item.getField(CommonOb.CommonFields.TAG);
        final double shopPrice = item.getField(CommonOb.GoodFields.SHOP_PRICE);
        if (type == 1) {//积分
            moneyV.setText(TonnyUtil.doubleTrans(shopPrice) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyV);
        } else {
            moneyV.setText("¥" + TonnyUtil.doubleTrans(shopPrice));
            TonnyUtil.tonnyIndexMoney(mContext, moneyV);
        }
        final String userid = item.getField(CommonOb.CommonFields.USERID);
        final String skuId = item.getField(CommonOb.ShopCartItemFields.SKU_ID);
        int num = item.getField(CommonOb.MultipleFields.NUMBER);
        // Because the watcher is attached only on focus, this programmatic setText does not
        // normally reach it.
        editNumberV.setText(String.valueOf(num));
        // These ids are delivered to the adapter's item-child click listener and are not handled
        // here.
        helper.addOnClickListener(R.id.item_cloud_plus_lly);
        helper.addOnClickListener(R.id.item_cloud_add_rly);
        helper.addOnClickListener(R.id.right);
        // Stays null when there is no pop. The removal path checks for null, but the add path
        // passes the value as it is.
        IndexGoodsPopV.MyTextChange myTextChange = null;
        if (pop != null) {
            myTextChange = pop.getMyTextChange(userid, skuId, type, num, goodsNumber, editNumberV);
        }
        // This effectively final copy is what lets the focus lambda capture the watcher.
        IndexGoodsPopV.MyTextChange finalMyTextChange = myTextChange;
        // The watcher is attached only while the field has focus. On losing focus it is removed,
        // and it is attached again the next time the field gains focus.
        editNumberV.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editNumberV.addTextChangedListener(finalMyTextChange);
            } else {
                if (finalMyTextChange != null) {
                    editNumberV.removeTextChangedListener(finalMyTextChange);
                }
            }
        });
        final int comGoods = item.getField(CommonOb.CommonFields.IS_COMB_GOODS);
        // For combination goods, the field can't take focus and its focus listener is cleared, so
        // no watcher is ever attached. Replacing the click listeners on add and minus with null
        // means taps on them reach no listener for this row.
        if (comGoods == 1) {//组合商品
            //输入框及加减按钮取消监听
            editNumberV.setFocusable(false);
            editNumberV.setOnFocusChangeListener(null);
            addLayout.setOnClickListener(null);
            plusLayout.setOnClickListener(null);
            comLayout.setVisibility(View.VISIBLE);
        } else {//普通商品
            // This restores editing on a holder that may last have shown a combination row, since
            // setFocusable(false) also turns off focus in touch mode.
            editNumberV.setFocusableInTouchMode(true);
            comLayout.setVisibility(View.GONE);
        }
        // Runs on every bind, so a recycled holder always gets the button look for its current
        // row.
        changeUiByComIs(addLayout, addNumV, addNumVS, plusLayout, plusNumV, editNumberV, comGoods);
        // A new nested adapter and layout manager are created on each bind from the EXTEND_99
        // list. The list is built even when the combination block is hidden.
        List<MultipleItemEntity> entityList = item.getField(CommonOb.ExtendFields.EXTEND_99);
        PopCloudComAdapter adapter = new PopCloudComAdapter(entityList);
        comListV.setLayoutManager(new LinearLayoutManager(mContext));
        comListV.setAdapter(adapter);
    }

    /**
     * comGoods 1 gives the add, minus and count views the stopped drawables with grey backgrounds
     * and dark minus text. Any other value gives the active drawables. Both branches set every
     * view so that recycled rows are reset.
     */
    private void changeUiByComIs(View addLayout, AppCompatTextView addNumV, AppCompatTextView addNumVS, View plusLayout, AppCompatTextView plusNumV, AppCompatEditText editNumberV, int comGoods) {
        if (comGoods == 1) {//组合商品
            addLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_add_button_stop));
            addNumV.setBackground(ContextCompat.getDrawable(mContext, R.color.ec_ddd));
            addNumVS.setBackground(ContextCompat.getDrawable(mContext, R.color.ec_ddd));
            plusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_plus_button_0));
            plusNumV.setBackground(ContextCompat.getDrawable(mContext, R.color.ec_ddd));
            plusNumV.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            editNumberV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_cart_number_bg_stop));
        } else {//普通商品
            addLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_add_button));
            addNumV.setBackground(ContextCompat.getDrawable(mContext, R.color.item_white_txt_FFFFFF));
            addNumVS.setBackground(ContextCompat.getDrawable(mContext, R.color.item_white_txt_FFFFFF));
            plusLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_plus_button));
            plusNumV.setBackground(ContextCompat.getDrawable(mContext, R.color.ec_415880));
            // the − is drawn light on its dark blue
            plusNumV.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            editNumberV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_cart_number_bg));
        }
    }

    /**
     * A section title binds no data and only registers its two clear controls for child clicks.
     */
    private void showPopCloudTitle(BaseViewHolder helper, MultipleItemEntity item) {
        helper.addOnClickListener(R.id.adapter_pop_item_clear);
        helper.addOnClickListener(R.id.adapter_pop_item_clear_icon);
    }

    /**
     * STATUS true is the collapsed state and shows only the first activity. For example, 3
     * activities give 1 row. false shows them all, and a null or empty list gives an empty nested
     * list. subList returns a view backed by acList, not a copy.
     */
    private void showPopCloudAcList(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        List<MultipleItemEntity> acList = item.getField(CommonOb.MultipleFields.LIST);
        List<MultipleItemEntity> entityList = new ArrayList<>();
        if (status) {
            if (acList != null && acList.size() > 0) {
                entityList = acList.subList(0, 1);
            }
        } else {
            if (acList != null && acList.size() > 0) {
                entityList = acList;
            }
        }
        final RecyclerView recyclerView = helper.getView(R.id.adapter_pop_item_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PopCloudAcAdapter adapter = new PopCloudAcAdapter(entityList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Matches the list above: STATUS true, the collapsed state, shows the down arrow and the label
     * "展开" (expand); false shows the up arrow and "收起" (collapse). Taps on the arrow go to the
     * adapter's child click listener.
     */
    private void showPopCloudAcTitle(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final AppCompatImageView imageView = helper.getView(R.id.adapter_pop_item_ac_open);
        final AppCompatTextView acTitle = helper.getView(R.id.tvExpandText);
        final boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        if (status) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_bottom));
            acTitle.setText("展开");
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_top));
            acTitle.setText("收起");
        }
        helper.addOnClickListener(R.id.adapter_pop_item_ac_open);
    }

    /**
     * Gift titles need no binding, so the layout keeps its static content.
     */
    private void showPopCloudGiveTitle(BaseViewHolder helper, MultipleItemEntity item) {
    }
}
