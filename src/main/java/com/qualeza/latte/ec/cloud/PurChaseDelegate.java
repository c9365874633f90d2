/*
 * Shows the purchase confirmation screen for a set of cart entries and submits the order.
 * onBindView binds the views and two list adapters in initView. getGoodsInfo then sends cart_ids,
 * cart_type and is_complete to the confirm endpoint and fills the goods list, the gift list and
 * the price labels. The commit button sends the same three values to the submit endpoint; on
 * success it opens the order detail route, posts a "pay_success" event and closes. Both requests
 * turn the insufficient-points and insufficient-funds codes into dialogs, and both calls are added
 * to mCalls.
 */
package com.qualeza.latte.ec.cloud;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.cloud.adapter.PurChaseGoodsAdapter;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.ActivityPurchaseLayoutBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/activity/main/purchase/goods")
public class PurChaseDelegate extends BaseActivity<ActivityPurchaseLayoutBinding> {
    /**
     * Passed unchanged as the cart_ids parameter of both the confirm and the submit request.
     */
    @Autowired
    String cart_ids;
    /**
     * Sent with both requests; the price display is chosen by the cart_type in the confirm
     * response, not by this field.
     */
    @Autowired
    int cart_type;
    @Autowired
    int is_complete;



    /**
     * Gift section container; it is shown only when the confirm response yields at least one gift
     * row.
     */
    private ConstraintLayout purchaseGifCl;
    private AppCompatTextView totalPriceTv;
    private AppCompatTextView actualPriceTv;
    private AppCompatTextView purchaseCommit;
    private RecyclerView purchaseList;
    private RecyclerView purchaseGiveList;
    /**
     * Goods and gifts use the same adapter class as two separate instances, each backed by its own
     * list.
     */
    private PurChaseGoodsAdapter goodsAdapter;
    private PurChaseGoodsAdapter giveAdapter;

    @Override
    protected ActivityPurchaseLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPurchaseLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(getBinding().icloudHeader.layoutToolbar);
        // Must run before getGoodsInfo, because the success callback writes to the adapters and
        // text views that initView assigns.
        initView();
        getGoodsInfo();

    }

    private void initView() {
        getBinding().icloudHeader.tvTitle.setText("确认进货信息");
        getBinding().icloudHeader.iconBack.setOnClickListener(view -> onBackPressed());
        purchaseGifCl = getBinding().purchaseGifCl;
        totalPriceTv  = getBinding().purchaseGoodsMoney;
        actualPriceTv = getBinding().purchasePayMoney;
        purchaseCommit= getBinding().purchasePayCommit;
        purchaseList  = getBinding().purchaseGoodsList;
        purchaseGiveList = getBinding().purchaseGiveList;
        // Adapters start empty; setNewData fills them when the confirm response arrives.
        goodsAdapter = new PurChaseGoodsAdapter(new ArrayList<>());
        purchaseList.setLayoutManager(new LinearLayoutManager(mContext));
        purchaseList.setAdapter(goodsAdapter);
        giveAdapter = new PurChaseGoodsAdapter(new ArrayList<>());
        purchaseGiveList.setLayoutManager(new LinearLayoutManager(mContext));
        purchaseGiveList.setAdapter(giveAdapter);
        purchaseCommit.setOnClickListener(v -> {
                commitGoodsInfo();
        });
    }

    private void commitGoodsInfo() {
        // Disabled before sending so repeated taps cannot submit twice. It is re-enabled only in
        // the error handler, since success finishes the activity.
        purchaseCommit.setEnabled(false);
        final Call call = RestClient.builder()
                .url("/s1/order/submit")
                .params("cart_ids", cart_ids)
                .params("cart_type", cart_type)
                .params("is_complete", is_complete)
                .raw()
                .success((response) -> {
                    // A response without a "data" object leaves objectdata null, and reading
                    // order_id then throws a NullPointerException.
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    JSONObject objectdata = jsonObject.getJSONObject("data");
                    String id = objectdata.getString("order_id");
                    // Opens the order detail route with the new order id and fixed extras position
                    // -1 and type 2.
                    ARouter.getInstance().build("/order/detail/jinhuo").withString("id", id).withInt("position", -1).withInt("type",2).navigation();
                    // Posted before finish() so EventBus subscribers receive "pay_success" with an
                    // empty payload.
                    EventBus.getDefault().post(new MessageEvent<>("pay_success", ""));
                            finish();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int errCode, String msg) {
                        // Re-enabled for every error code so the user can try again.
                        purchaseCommit.setEnabled(true);
                        // Only the insufficient-points and insufficient-funds codes show dialogs;
                        // any other code falls through to GlobleError's own handling.
                        if (errCode == ErrorCode.ERROR_INTEGRAL_INSUFFICIENT) {
                            showIntegralInsufficient();
                        } else if (errCode == ErrorCode.ERROR_MONEY_INSUFFICIENT){
                            showMoneyInsufficient();
                        }else {
                            super.onError(errCode, msg);
                        }
                    }
                })
                .build()
                .postRaw();
        // Added to mCalls together with the confirm request's call.
        mCalls.add(call);
    }

    private void showMoneyInsufficient() {
        // The only button routes to the flutter module's "/rechargepayment" page and then
        // dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void showIntegralInsufficient() {
        // Informational only: the single button just dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单进货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void getGoodsInfo() {
        final Call call = RestClient.builder()
                .url("/s1/order/confirm")
                .params("cart_ids", cart_ids)
                .params("cart_type", cart_type)
                .params("is_complete", is_complete)
                .raw()
                .success((response) -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject objectData = jsonObject.getJSONObject("data");
                    int type = objectData.getIntValue("cart_type");
                    JSONArray goods = objectData.getJSONArray("goods");
                    JSONArray gifts = objectData.getJSONArray("gifts");
                    List<MultipleItemEntity> goodsList = new ArrayList<>();
                    // A missing "goods" or "gifts" array counts as size 0, so its loop runs no
                    // times and no row is built.
                    int goodSize = goods == null ? 0 : goods.size();
                    int giveSize = gifts == null ? 0 : gifts.size();
                    for (int i = 0; i < goodSize; i++) {
                        JSONObject object = goods.getJSONObject(i);
                        // Null or empty goods entries are skipped.
                        if (EmptyUtils.isNotEmpty(object)) {
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                            itemEntity.setField(CommonOb.CommonFields.TITLE, object.getString("goods_title"));
                            itemEntity.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_name"));
                            // getIntValue yields 0 when a key is missing, so an absent buy_num
                            // shows as quantity 0.
                            itemEntity.setField(CommonOb.CommonFields.NUMBER, object.getIntValue("buy_num"));
                            itemEntity.setField(CommonOb.CommonFields.TEXT, object.getString("sale_price"));
                            itemEntity.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_thumb"));
                            itemEntity.setField(CommonOb.MultipleFields.STATUS,object.getIntValue("goods_type"));
                            itemEntity.setField(CommonOb.CommonFields.TAG, object.getIntValue("is_pre_sale"));
                            // Goods rows are identified by cart_id, while gift rows use goods_id.
                            itemEntity.setField(CommonOb.CommonFields.ID, object.getString("cart_id"));
                            // Every row gets IS_COMB_GOODS 0 and an empty EXTEND_99 list, whatever
                            // the response contains.
                            itemEntity.setField(CommonOb.CommonFields.IS_COMB_GOODS, 0);
                            itemEntity.setField(CommonOb.ExtendFields.EXTEND_99, new ArrayList<>());
                            goodsList.add(itemEntity);
                        }
                    }
                    List<MultipleItemEntity> giveList = new ArrayList<>();
                    for (int i = 0; i < giveSize; i++) {
                        JSONObject object = gifts.getJSONObject(i);
                        MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                        itemEntity.setField(CommonOb.CommonFields.TITLE, object.getString("goods_title"));
                        itemEntity.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_name"));
                        // Gift quantity comes from actual_give_num rather than buy_num.
                        itemEntity.setField(CommonOb.CommonFields.NUMBER, object.getIntValue("actual_give_num"));
                        itemEntity.setField(CommonOb.CommonFields.TEXT, object.getString("sale_price"));
                        itemEntity.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_thumb"));
                        itemEntity.setField(CommonOb.CommonFields.ID, object.getString("goods_id"));
                        // Stock is recorded only on gift rows.
                        itemEntity.setField(CommonOb.GoodFields.STOCK, object.getIntValue("stock"));
                        itemEntity.setField(CommonOb.MultipleFields.STATUS, object.getIntValue("goods_type"));
                        itemEntity.setField(CommonOb.CommonFields.TAG, object.getIntValue("is_pre_sale"));
                        itemEntity.setField(CommonOb.CommonFields.IS_COMB_GOODS, 0);
                        itemEntity.setField(CommonOb.ExtendFields.EXTEND_99, new ArrayList<>());
                        giveList.add(itemEntity);
                    }
                    // Double.valueOf throws on a null or non-numeric actual_amt. That throw stops
                    // the callback before either list is filled.
                    String actual_amt = objectData.getString("actual_amt");
                    totalPriceTv.getPaint().setFakeBoldText(true);
                    // A cart_type of 2 formats both labels as points. Example: the total shows
                    // doubleTrans(amount) followed by " 积分", and the actual label shows the same
                    // text without the space.
                    if (type == 2) {
                        totalPriceTv.setText(TonnyUtil.doubleTrans(Double.valueOf(actual_amt)) + " 积分");
                        actualPriceTv.setText(TonnyUtil.doubleTrans(Double.valueOf(actual_amt)) + "积分");
                        TonnyUtil.tonnyIndexIntegral(mContext,actualPriceTv);
                    } else {
                        // The total label shows the raw string after "¥", while the actual label
                        // passes the amount through doubleTrans first.
                        totalPriceTv.setText("¥" + actual_amt);
                        actualPriceTv.setText("¥" + TonnyUtil.doubleTrans(Double.valueOf(actual_amt)));
                        TonnyUtil.tonnyShopCartMoneyStyle(mContext, actualPriceTv);
                    }

                    // The goods list is always replaced, even with an empty list.
                    goodsAdapter.setNewData(goodsList);
                    // With no gift rows, the gift section is hidden and giveAdapter keeps its
                    // previous data.
                    if (giveList.size() > 0) {
                        giveAdapter.setNewData(giveList);
                        purchaseGifCl.setVisibility(View.VISIBLE);
                    } else {
                        purchaseGifCl.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int errCode, String msg) {
                        // Same code mapping as the submit handler, but there is no button state to
                        // restore here.
                        if (errCode == ErrorCode.ERROR_INTEGRAL_INSUFFICIENT) {
                            showIntegralInsufficient();
                        } else if (errCode == ErrorCode.ERROR_MONEY_INSUFFICIENT) {
                            showMoneyInsufficient();
                        } else {
                            super.onError(errCode, msg);
                        }
                    }
                })
                .build()
                .get();
        // Added to mCalls, the same list that holds the submit call.
        mCalls.add(call);
    }
}
