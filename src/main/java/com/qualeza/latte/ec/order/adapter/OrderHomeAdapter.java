/*
 * Binds one order card per list item from a MultipleItemEntity's fields: order number, address,
 * amount, delivery status, avatar, action buttons, and a nested OrderHomeGoodAdapter over the
 * order's goods. The integer TAG field is the order kind and drives most visibility choices: kind
 * 1 shows track info and status-dependent buttons, kinds 3 and 4 show a time in place of status
 * text, and kind 2 may show the amount in points. Taps on the two buttons are registered as child
 * clicks for whoever owns this adapter. Taps on a nested good navigate through ARouter to a detail
 * route chosen by kind.
 */
package com.qualeza.latte.ec.order.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.ImageOptionUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderHomeAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public OrderHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {

        // TAG is read as an int, so the entity must hold a non-null Integer here or unboxing
        // throws; the branches below test it against 1 to 4.
        final int type = item.getField(CommonOb.MultipleFields.TAG);

        // 订单列表内容
        final RecyclerView recyclerView = helper.getView(R.id.goodList);
        final List<MultipleItemEntity> list = item.getField(CommonOb.ExtendFields.EXTEND_1);
        // A fresh nested adapter is built on every bind, so the goods list always matches the
        // entity now bound to this recycled view.
        final OrderHomeGoodAdapter orderHomeGoodAdapter = new OrderHomeGoodAdapter(R.layout.item_order_home_good, list);
        recyclerView.setAdapter(orderHomeGoodAdapter);
        // The lambda captures this bind's item and helper, so the id comes from the order and the
        // position is read at tap time, not bind time.
        orderHomeGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = item.getField(CommonOb.MultipleFields.ID);
            // Type 1 opens /order/detail and every other type opens the jinhuo detail route. Both
            // pass the order card's position, as a tap on the card does.
            if (type == 1) {
                ARouter.getInstance().build("/order/detail")
                        .withString("id", id)
                        .withInt("position", helper.getLayoutPosition())
                        .withInt("type", type)
                        .navigation();
            } else {
                ARouter.getInstance().build("/order/detail/jinhuo")
                        .withString("id", id)
                        .withInt("position", helper.getLayoutPosition())
                        .withInt("type", type)
                        .navigation();
            }
        });

        final String orderSn = item.getField(CommonOb.ExtendFields.EXTEND_2);
        final String statusText = item.getField(CommonOb.ExtendFields.EXTEND_3);
        final String price = item.getField(CommonOb.MultipleFields.PRICE);
        final int status = item.getField(CommonOb.MultipleFields.STATUS); // 状态
        final String address = item.getField(CommonOb.ExtendFields.EXTEND_7);
        final String moneyTitle = item.getField(CommonOb.ExtendFields.EXTEND_8);

        // 订单编号
        helper.setText(R.id.tvOrderSn,"订单号:"+orderSn);
        helper.setText(R.id.tvAddress, address);
        // 实收
        int use_points = item.getField(CommonOb.ExtendFields.EXTEND_98);
        // Only kind 2 with the EXTEND_98 flag set to 1 shows points; price must then parse as a
        // double or parseDouble throws NumberFormatException.
        if (type == 2 ) {
            if (use_points == 1) {
                helper.setText(R.id.tvMoney, TonnyUtil.doubleTrans(Double.parseDouble(price)) + "积分");
            } else {
                helper.setText(R.id.tvMoney,"¥" + price);
            }
        } else {
            helper.setText(R.id.tvMoney,"¥" + price);
        }
        helper.setText(R.id.tvMoneyTitle , moneyTitle);

        // 操作按钮点击
        helper.addOnClickListener(R.id.tvBlue);
        helper.addOnClickListener(R.id.tvGray);

        // 配送状态
        final String addressIconUrl = item.getField(CommonOb.ExtendFields.EXTEND_10); // 配送icon
        final String addressStatus = item.getField(CommonOb.ExtendFields.EXTEND_11); // 配送状态
        final String addressInfo = item.getField(CommonOb.ExtendFields.EXTEND_12); // 配送介绍
        helper.setText(R.id.tvAddressStatus, addressStatus);
        helper.setText(R.id.tvAddressInfo, addressInfo);
        final ImageView ivAddress = helper.getView(R.id.ivAddressIcon);
        GlideApp.with(mContext).load(addressIconUrl).apply(ImageOptionUtils.getNormalOptions()).into(ivAddress);

        // 配送状态内容
        helper.setGone(R.id.groupTrackInfo, type == 1);
        // 头像
        final String avatar = item.getField(CommonOb.ExtendFields.EXTEND_6);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideApp.with(mContext).load(avatar).apply(ImageOptionUtils.getNormalOptions()).into(ivAvatar);
        final AppCompatTextView tvStatus = helper.getView(R.id.tvStatus);
        // Kinds 3 and 4 show the avatar and a gray time stamp; every other kind hides the avatar
        // and shows blue status text.
        if (type == 3 || type == 4 ) {
            helper.setGone(R.id.ivAvatar, true);
            tvStatus.setTextColor(Color.parseColor("#666666"));
            final String time = item.getField(CommonOb.MultipleFields.TIME);
            tvStatus.setText(time);
        } else {
            helper.setGone(R.id.ivAvatar, false);
            tvStatus.setTextColor(Color.parseColor("#4280B3"));
            tvStatus.setText(statusText);
        }

        // For kind 1 the blue button shows only at status 3 and the gray one hides at status 4 or
        // 5; other kinds hide both buttons.
        if (type == 1) {
            helper.setGone(R.id.tvBlue, status == 3);
            if (status == 5 || status == 4) {
                helper.setGone(R.id.tvGray, false);
            } else {
                helper.setGone(R.id.tvGray, true);
            }
        } else {
            helper.setGone(R.id.tvGray, false);
            helper.setGone(R.id.tvBlue, false);
        }
        // The gray label is always set, even when hidden, so a recycled card never keeps the text
        // from a different status.
        if (status == 3) {
            helper.setText(R.id.tvGray,"查看物流");
        } else {
            helper.setText(R.id.tvGray,"取消订单");
        }
        try {
            // Layout position counts header views, so it equals mData.size() only when one header
            // precedes the data and this card is the last one. That card gets a 12pt bottom margin
            // and all others are reset to 0, so recycled cards don't keep the extra space. The
            // catch also covers a card whose params are not RecyclerView.LayoutParams.
            if (helper.getLayoutPosition() == mData.size()) {
                CardView layoutItem = helper.getView(R.id.layoutItem);
                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
                layoutParams1.bottomMargin = AutoSizeUtils.pt2px(mContext, 12);
                layoutItem.setLayoutParams(layoutParams1);
            } else {
                CardView layoutItem = helper.getView(R.id.layoutItem);
                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
                layoutParams1.bottomMargin = AutoSizeUtils.pt2px(mContext, 0);
                layoutItem.setLayoutParams(layoutParams1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
