/*
 * Builds list entities for goods from JSON and draws tag decorations for them. insertGoodsItem
 * fills the price, stock, image, ID, limit and label fields of an entity; MyTextEdChange later
 * reads the limit fields and the group size of 1. The two addTagFlowBefore methods rebuild the tag
 * list kept under CONFIG_TAG_T, adding activity and tip tags, and pass it to a TagTextView.
 * addTagFlow appends one outlined label to a flow layout. showOpenAuthorTag lets an action go
 * ahead only when the stored user's auth flag is 1, and otherwise offers a route to a recharge
 * page.
 */
package com.qualeza.latte.ec.cloud.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ViewConfig {
    /**
     * fastjson's getIntValue and getDoubleValue yield 0 for absent keys. An absent limit therefore
     * reaches MyTextEdChange as a cap of 0, not as the -1 it treats as no limit.
     */
    public static MultipleItemEntity insertGoodsItem(JSONObject data) {
        MultipleItemEntity entity = MultipleItemEntity.builder().build();
        entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 44402);
        JSONArray skus = data.getJSONArray("skus");
        JSONArray label_info = data.getJSONArray("labels_info");
        int skusSize = skus == null ? 0 : skus.size();
        int labelSize = label_info == null ? 0 : label_info.size();
        int isDiscount = data.getIntValue("is_discount");
        // With exactly one SKU, the entity shows the SKU's subtitle, price, stock and image, is
        // addressed by goods_id and SKU id, and gets EXTEND_22 0. With zero or several SKUs, it
        // uses goods-level thumb, stock and id, has an empty subtitle and SKU id, and gets
        // EXTEND_22 1.
        if (skusSize == 1) {
            JSONObject skuInfo = skus.getJSONObject(0);
            entity.setField(CommonOb.CommonFields.TITLE, data.getString("title"));
            entity.setField(CommonOb.CommonFields.SUBTITLE, skuInfo.getString("properties_simple_name"));
            entity.setField(CommonOb.GoodFields.STOCK, skuInfo.getIntValue("stock"));
            entity.setField(CommonOb.GoodFields.SHOP_PRICE, skuInfo.getDoubleValue("sku_price"));
            entity.setField(CommonOb.GoodFields.ORIGINAL_PRICE, isDiscount == 1 ? skuInfo.getDoubleValue("original_price") : 0);
            entity.setField(CommonOb.MultipleFields.IMAGE_URL, skuInfo.getString("sku_img"));
            entity.setField(CommonOb.ExtendFields.EXTEND_22, 0);
            entity.setField(CommonOb.CommonFields.USERID, skuInfo.getString("goods_id"));
            entity.setField(CommonOb.ShopCartItemFields.SKU_ID, skuInfo.getString("id"));

        } else {
            JSONObject skuInfo;
            double marketPrice;
            double originalPrice = 0;
            // The price comes from the first SKU if there is one, else from market_price. The
            // original price stays 0 unless is_discount is 1.
            if (skusSize > 0) {
                skuInfo = skus.getJSONObject(0);
                marketPrice = skuInfo.getDoubleValue("sku_price");
                if (isDiscount == 1) {
                    originalPrice = skuInfo.getDoubleValue("original_price");
                }
            } else {
                marketPrice = data.getDoubleValue("market_price");
            }
            entity.setField(CommonOb.CommonFields.TITLE, data.getString("title"));
            entity.setField(CommonOb.MultipleFields.IMAGE_URL, data.getString("thumb"));
            entity.setField(CommonOb.GoodFields.SHOP_PRICE, marketPrice);
            entity.setField(CommonOb.GoodFields.ORIGINAL_PRICE, originalPrice);
            entity.setField(CommonOb.GoodFields.STOCK, data.getIntValue("stock"));
            entity.setField(CommonOb.ExtendFields.EXTEND_22, 1);
            entity.setField(CommonOb.CommonFields.SUBTITLE, "");
            entity.setField(CommonOb.CommonFields.USERID, data.getString("id"));
            entity.setField(CommonOb.ShopCartItemFields.SKU_ID, "");

        }
        List<MultipleItemEntity> list = new ArrayList<>();
        // Only the first label is used. Its back, font and line colours fill EXTEND_1, EXTEND_2
        // and EXTEND_3, the slots the tag methods below also use. With no labels, an empty list is
        // stored.
        if (labelSize != 0) {
            JSONObject label;
            label = label_info.getJSONObject(0);
            MultipleItemEntity e = MultipleItemEntity.builder().build();
            e.setField(CommonOb.MultipleFields.NAME, label.getString("label"));
            e.setField(CommonOb.ExtendFields.EXTEND_1, label.getString("back_color"));
            e.setField(CommonOb.ExtendFields.EXTEND_2, label.getString("font_color"));
            e.setField(CommonOb.ExtendFields.EXTEND_3, label.getString("line_color"));
            list.add(e);
        }
        entity.setField(CommonOb.ConfigTab.CONFIG_TAG_T, list);
        entity.setField(CommonOb.MultipleFields.STATUS, "商标");
        entity.setField(CommonOb.ShopCartItemFields.SINGLE_MIN, data.getIntValue("single_min"));
        entity.setField(CommonOb.ShopCartItemFields.SINGLE_MAX, data.getIntValue("single_max"));
        entity.setField(CommonOb.ShopCartItemFields.LIMIT_MAX, data.getIntValue("limit_max"));
        entity.setField(CommonOb.ShopCartItemFields.DAY_MAX, data.getIntValue("day_max"));
        // A group size of 1 means MyTextEdChange does no group rounding. Its minimum is then
        // single_min, or 1 when single_min is 1 or less.
        entity.setField(CommonOb.ShopCartItemFields.ZU_NUM, 1);
        entity.setField(CommonOb.ExtendFields.EXTEND_1, 0);
        entity.setField(CommonOb.ExtendFields.EXTEND_2, data.getIntValue("is_pre_sale"));
        entity.setField(CommonOb.MultipleFields.NUMBER, data.getIntValue("sku_num"));
        // goods_type is stored under both TAG and EXTEND_98.
        entity.setField(CommonOb.CommonFields.TAG, data.getIntValue("goods_type"));
        entity.setField(CommonOb.GoodFields.IN_CART, data.getIntValue("in_cart"));
        entity.setField(CommonOb.ExtendFields.EXTEND_98, data.getIntValue("goods_type"));
        entity.setField(CommonOb.CommonFields.ID, data.getString("cat_id"));
        return entity;

    }

    public static void addTagFlow(Context mContext, String text, SingleLineFlowLayout flowLayout) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflating with a null parent ignores the layout root's layout params, so addView gives
        // the view the flow layout's defaults.
        View view = mInflater.inflate(R.layout.rp_item_label_normal,
                null);
        AppCompatTextView tvText = view.findViewById(R.id.tvText);
        tvText.setText(text);
        // Corner radius (4pt) and stroke (0.5pt) are converted to pixels by AutoSizeUtils. Outline
        // and text share one red. Each call appends a view and keeps the existing ones.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AutoSizeUtils.pt2px(mContext, 4));
        bg.setStroke(AutoSizeUtils.pt2px(mContext, 0.5f), Color.parseColor("#FF4A31"));
        tvText.setTextColor(Color.parseColor("#FF4A31"));
        tvText.setBackgroundDrawable(bg);
        flowLayout.addView(view);


    }

    /**
     * 在文字前添加tag（提示类型及活动标签）
     *
     * @param item
     * @param text
     * @param tagTextView
     */
    public static void addTagFlowBeforeInMore(MultipleItemEntity item, String text, TagTextView tagTextView) {
        List<MultipleItemEntity> tags = item.getField(CommonOb.ConfigTab.CONFIG_TAG_T);
        // A missing IN_ACTIVITY key counts as 0.
        int isActivity = item.containsKey(CommonOb.ShopCartItemFields.IN_ACTIVITY) ? (int) item.getField(CommonOb.ShopCartItemFields.IN_ACTIVITY) : 0;
        String tipType = item.getField(CommonOb.CommonFields.TIP_TYPE);
        // The item's stored list is emptied in place, so the server label from insertGoodsItem is
        // lost for later binds too. Clearing before rebuilding keeps repeated binds from stacking
        // tags. A null or empty list is replaced by a new list that is not stored back.
        if (isActivity == 1) {
            if (tags != null && tags.size() > 0) {
                tags.clear();
            } else {
                tags = new ArrayList<>();
            }
            if (EmptyUtils.isNotEmpty(tipType)) {
                MultipleItemEntity e = MultipleItemEntity.builder().build();
                e.setField(CommonOb.MultipleFields.NAME, tipType);
                e.setField(CommonOb.ExtendFields.EXTEND_1, "");
                // Colours keep the order background, text, outline. The tip tag has no background
                // and a red outline and text; the activity tag has a red background and white
                // text.
                e.setField(CommonOb.ExtendFields.EXTEND_2, "#FF4A31");
                e.setField(CommonOb.ExtendFields.EXTEND_3, "#FF4A31");
                tags.add(e);
            }
            MultipleItemEntity e = MultipleItemEntity.builder().build();
            e.setField(CommonOb.MultipleFields.NAME, "活动");
            e.setField(CommonOb.ExtendFields.EXTEND_1, "#FF4A31");
            e.setField(CommonOb.ExtendFields.EXTEND_2, "#FFFFFF");
            e.setField(CommonOb.ExtendFields.EXTEND_3, "");
            tags.add(e);
        } else if (EmptyUtils.isNotEmpty(tipType)) {
            MultipleItemEntity e = MultipleItemEntity.builder().build();
            e.setField(CommonOb.MultipleFields.NAME, tipType);
            e.setField(CommonOb.ExtendFields.EXTEND_1, "");
            e.setField(CommonOb.ExtendFields.EXTEND_2, "#FF4A31");
            e.setField(CommonOb.ExtendFields.EXTEND_3, "#FF4A31");
            // The tip tag goes on a copy of the item's list, so a later bind of the same item
            // shows it once.
            tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
            tags.add(e);
        }
        // A null list is passed as an empty list.
        if (tags != null && tags.size() > 0) {
            tagTextView.setContentAndTag(text, tags);
        } else {
            tagTextView.setContentAndTag(text, new ArrayList<>());
        }
    }

    /**
     * 在文字前添加tag（活动标签）
     *
     * @param item
     * @param text
     * @param tagTextView
     */
    public static void addTagFlowBefore(MultipleItemEntity item, String text, TagTextView tagTextView) {
        // Handles activities the same way as addTagFlowBeforeInMore but adds no tip tag. Outside
        // an activity, the stored labels are passed on unchanged.
        List<MultipleItemEntity> tags = item.getField(CommonOb.ConfigTab.CONFIG_TAG_T);
        int isActivity = item.containsKey(CommonOb.ShopCartItemFields.IN_ACTIVITY) ? (int) item.getField(CommonOb.ShopCartItemFields.IN_ACTIVITY) : 0;
        if (isActivity == 1) {
            if (tags != null && tags.size() > 0) {
                tags.clear();
            } else {
                tags = new ArrayList<>();
            }
            MultipleItemEntity e = MultipleItemEntity.builder().build();
            e.setField(CommonOb.MultipleFields.NAME, "活动");
            e.setField(CommonOb.ExtendFields.EXTEND_1, "#FF4A31");
            e.setField(CommonOb.ExtendFields.EXTEND_2, "#FFFFFF");
            e.setField(CommonOb.ExtendFields.EXTEND_3, "");
            tags.add(e);
        }
        if (tags != null && tags.size() > 0) {
            tagTextView.setContentAndTag(text, tags);
        } else {
            tagTextView.setContentAndTag(text, new ArrayList<>());
        }
    }

    /**
     * 检查是否已开通授权，未开通时弹窗提示去充值
     *
     * @return 已开通返回true
     */
    public static boolean showOpenAuthorTag(Context context) {
        // An auth_flag of 1 returns true at once without showing a dialog.
        int authFlag = DataBaseUtil.getUserInfo().getAuth_flag();
        String authNotice =DataBaseUtil.getUserInfo().getAuth_notice();
        if (authFlag == 1) {
            return true;
        } else {
            // False is returned as soon as the dialog shows, before the user chooses. The button
            // routes to /appmodule/flutter with page /rechargepayment and a map holding isFinish
            // true, then dismisses the dialog.
            new AlertDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage(authNotice)
                    .setPositiveButton("去充值", (dialog, which) -> {
                        HashMap<String, Object> param = new HashMap<>();
                            param.put("isFinish", true);
                        ARouter.getInstance().build("/appmodule/flutter")
                                .withString("page", "/rechargepayment").withSerializable("param", param).navigation();
                        dialog.dismiss();
                    })
                    .create()
                    .show();
            return false;
        }
    }

}
