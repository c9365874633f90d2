/*
 * Shows one spike-purchase goods row and its total price, then submits the order. onBindView
 * builds a single MultipleItemEntity from infoData for PurChaseGoodsAdapter and writes the total
 * either in points or in yuan, depending on goods_type. commitInfo disables the commit button and
 * posts the activity, event, goods and sku ids with the count. On success it opens the new order's
 * detail, posts "pay_success" and finishes. On failure it re-enables the button, and for the
 * insufficient-money code it offers the recharge page instead of the default error handling.
 */
package com.qualeza.latte.ec.index.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ApiMethod;
import com.qualeza.latte.ec.cloud.adapter.PurChaseGoodsAdapter;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.ActivityIndexAcPayLayoutBinding;
import com.qualeza.latte.ec.index.bean.AcInfoData;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Pay screen of a spike purchase: the goods and count chosen in AcCloudPop (infoData, whose price
 * is the total) and its commit, which submits the order and opens the new purchase order.
 */
@Route(path = "/activity/main/activity/pay")
public class IndexAcPayDelegate extends BaseActivity<ActivityIndexAcPayLayoutBinding> {
    /**
     * Filled from the "infoData" extra (JSON) by the injector; the count chosen is in stock.
     */
    @Autowired
    AcInfoData infoData;

    @Override
    protected ActivityIndexAcPayLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityIndexAcPayLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(getBinding().icloudHeader.layoutToolbar);
        getBinding().icloudHeader.tvTitle.setText("确认进货信息");
        getBinding().icloudHeader.iconBack.setOnClickListener(view -> onBackPressed());
        // One row, as the purchase confirm screen shows its goods; STATUS 1 prices it in points.
        MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
        itemEntity.setField(CommonOb.CommonFields.TITLE, infoData.title);
        itemEntity.setField(CommonOb.CommonFields.SUBTITLE, infoData.properties_simple_name);
        // The same stock value is sent as sku_num in commitInfo, so the row shows the quantity
        // that will be submitted.
        itemEntity.setField(CommonOb.CommonFields.NUMBER, infoData.stock);
        // The row's TEXT comes from shop_price, formatted by TonnyUtil.doubleTrans, while both
        // totals below use infoData.price.
        itemEntity.setField(CommonOb.CommonFields.TEXT, TonnyUtil.doubleTrans(infoData.shop_price));
        itemEntity.setField(CommonOb.MultipleFields.IMAGE_URL, infoData.img_url);
        itemEntity.setField(CommonOb.MultipleFields.STATUS, infoData.goods_type);
        // TAG and IS_COMB_GOODS are fixed at zero and EXTEND_99 gets an empty list, so this single
        // row has a set value for each of these fields.
        itemEntity.setField(CommonOb.CommonFields.TAG, 0);
        itemEntity.setField(CommonOb.CommonFields.IS_COMB_GOODS, 0);
        itemEntity.setField(CommonOb.ExtendFields.EXTEND_99, new ArrayList<>());
        List<MultipleItemEntity> goodsList = new ArrayList<>();
        goodsList.add(itemEntity);
        getBinding().purchaseGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().purchaseGoodsList.setAdapter(new PurChaseGoodsAdapter(goodsList));

        getBinding().purchaseGoodsMoney.getPaint().setFakeBoldText(true);
        // goods_type 1 writes the total as points: a price of "120" shows "120 积分" on the goods
        // line and "120积分" on the pay line, styled by tonnyIndexIntegral. Any other type shows
        // "¥120" on both, styled as shop-cart money.
        if (infoData.goods_type == 1) {
            getBinding().purchaseGoodsMoney.setText(infoData.price + " 积分");
            getBinding().purchasePayMoney.setText(infoData.price + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, getBinding().purchasePayMoney);
        } else {
            getBinding().purchaseGoodsMoney.setText("¥" + infoData.price);
            getBinding().purchasePayMoney.setText("¥" + infoData.price);
            TonnyUtil.tonnyShopCartMoneyStyle(mContext, getBinding().purchasePayMoney);
        }
        getBinding().purchasePayCommit.setOnClickListener(v -> commitInfo());
    }

    private void commitInfo() {
        // The button is disabled before the request so a second tap cannot submit the order twice;
        // only the error path turns it back on, because success finishes the screen.
        getBinding().purchasePayCommit.setEnabled(false);
        Call call = RestClient.builder().url(ApiMethod.ACTIVITY_SUBMIT_INFO)
                .params("activity_id", infoData.activity_id)
                .params("event_id", infoData.event_id)
                .params("goods_id", infoData.goods_id)
                .params("sku_id", infoData.sku_id)
                .params("sku_num", infoData.stock)
                .success(response -> {
                    // As the purchase confirm screen: the new order's detail, "pay_success", finish.
                    String id = JSONObject.parseObject(response).getJSONObject("data").getString("order_id");
                    // The order id is read from the response's data.order_id; position and type
                    // are fixed values passed with it to the order detail route.
                    ARouter.getInstance().build("/order/detail/jinhuo").withString("id", id).withInt("position", -1).withInt("type", 2).navigation();
                    // The event is posted before finish(), so listeners learn of the new order
                    // while this screen is still closing.
                    EventBus.getDefault().post(new MessageEvent<>("pay_success", ""));
                    finish();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int errCode, String msg) {
                        getBinding().purchasePayCommit.setEnabled(true);
                        // Only the insufficient-money code gets its own dialog; every other code
                        // falls through to GlobleError's own onError.
                        if (errCode == ErrorCode.ERROR_MONEY_INSUFFICIENT) {
                            showMoneyInsufficient();
                        } else {
                            super.onError(errCode, msg);
                        }
                    }
                })
                .raw()
                .build().postRaw();
        // The call is kept in mCalls, the base activity's list of this screen's requests.
        mCalls.add(call);
    }

    /**
     * The dialog has only a positive button, which opens the Flutter "/rechargepayment" page and
     * then dismisses itself; otherwise the dialog closes only by being cancelled.
     */
    private void showMoneyInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", (dialog, which) -> {
                    ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();
                    dialog.dismiss();
                }).create().show();
    }
}
