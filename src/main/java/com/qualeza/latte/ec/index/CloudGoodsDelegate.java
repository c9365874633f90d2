/*
 * Drives a goods detail screen with a purchase cart. On bind and on each pull-to-refresh it
 * requests the cart list and the goods detail, which fill the badge, the tips text and the goods
 * list. Cart changes from the adapter or the spec popup go to the add, cover or reduce endpoints.
 * Each success stores the returned totals in msg_number and msg_money, redraws the bottom bar
 * through showMessageBubble and posts an EventBus event that onMessageEvent turns into reloads.
 * The commit button checks audit status before confirming an order with the ids gathered by the
 * list request.
 */
package com.qualeza.latte.ec.index;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GoodStandardPop;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.pop.CloudGoodsPop;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.DelegateCloudGoodsLayoutBinding;
import com.qualeza.latte.ec.index.adapter.GoodsAdapter;
import com.qualeza.latte.ec.index.convert.GoodsConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * @Description 商品详情及进货购物车
 */
@Route(path = "/good/detail")
public class CloudGoodsDelegate extends BaseActivity<DelegateCloudGoodsLayoutBinding> implements OnRefreshListener, CloudGoodsPop.OnMsgChangeListener {
    private AppCompatTextView mCloudGoodsMsg;
    private GoodsAdapter mAdapter;
    private FrameLayout mLayout;
    private ConstraintLayout mCloudBottomRoot;
    private AppCompatTextView mCommitButton;
    private SmartRefreshLayout mPtr;
    private RecyclerView list;
    /**
     * Comma-joined cart row ids from the last cart list response. It stays null until a response
     * with a non-empty cart_info arrives, and it is sent to the order confirm request and passed
     * on to the purchase page.
     */
    private String cats_ids;
    /**
     * Cart item count and total from the latest cart response or popup callback. showMessageBubble
     * reads both, so every cart request sets them before calling it.
     */
    int msg_number = 0;
    double msg_money = 0;
    /**
     * Created on the first badge click and reused after that. onMessageEvent refreshes it only
     * once it exists.
     */
    private CloudGoodsPop goodsPop;
    /**
     * Filled from the goods_id intent extra by the generated injector and sent with every goods
     * detail request.
     */
    @Autowired
    int goods_id;
    private BGABadgeLinearLayoutCompat budgetLly;
    /**
     * 1积分商城 0是商城
     */
    @Autowired
    int good_type_re;
    GoodStandardPop pop;
    /**
     * The data object of the last goods detail response, handed to the spec popup. It is null
     * until the first detail response arrives.
     */
    JSONObject object;

    private AppCompatTextView mTipsTv;

    @Override
    protected DelegateCloudGoodsLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return DelegateCloudGoodsLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initView();
        getBinding().icloudBack.setOnClickListener(view -> onBackPressed());
        mPtr.setOnRefreshListener(this);
        // The list and detail requests run concurrently. The list request sends good_type_re as
        // injected at launch, before any detail response can overwrite it.
        getCloudGoodsInfoList();
        getGoodsInfo();
        getBinding().icloudBack.setOnClickListener(view -> onBackPressed());
    }

    private void initView() {
        mTipsTv = getBinding().cloudTips;
        budgetLly = getBinding().cloudBudgetLy;
        mCloudGoodsMsg = getBinding().cloudGoodsMsg;
        mCloudBottomRoot = getBinding().cloudBottomRoot;
        mCommitButton = getBinding().cloudGoodsCommit;
        list = getBinding().icloudGoodsList;
        mPtr = getBinding().icloudPtr;
        mLayout = getBinding().webView;
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsAdapter(new ArrayList<MultipleItemEntity>());
        list.setAdapter(mAdapter);
        mAdapter.setDelegate(this);
        // Committing goes through the audit check first. The order itself is confirmed only from
        // the default branch of getAuditInfo.
        mCommitButton.setOnClickListener(view -> {
            getAuditInfo();
        });
        getBinding().cloudBudgetLy.setOnClickListener(view -> {
            // The badge is shown only while msg_number is non-zero, so clicks on an empty cart do
            // nothing.
            if (!budgetLly.isShowBadge()) {
                return;
            }
            // On later clicks the existing popup is shown again only when it is not already on
            // screen, and this activity is registered again as its listener.
            if (goodsPop == null) {
                goodsPop = new CloudGoodsPop(mContext, good_type_re);
                goodsPop.setBackground(0);
                goodsPop.setOutSideTouchable(true);
                goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, 48);
                goodsPop.showPopupWindow(mCloudBottomRoot);
                goodsPop.setOnMsgChangeListener(this);
            } else {
                if (!goodsPop.isShowing()) {
                    goodsPop.setBackground(0);
                    goodsPop.setOutSideTouchable(true);
                    goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, 48);
                    goodsPop.showPopupWindow(mCloudBottomRoot);
                    goodsPop.setOnMsgChangeListener(CloudGoodsDelegate.this);
                }
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests call finishRefresh on success, and their error handlers are given mPtr for
        // the failure path.
        getCloudGoodsInfoList();
        getGoodsInfo();
    }

    private GoodsConvert goodsConvert;

    /**
     * 审核状态,4待审核,3未通过(重新提交审核),2待邀请,1重新邀请
     */
    private void getAuditInfo() {
        // Fetches the merchant info and routes on data.sub_code. The code is saved through
        // DataBaseUtil.updateSubCode before any branch runs.
        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(json -> {
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject object = jsonObject.getJSONObject("data");
                    int status = object.getIntValue("sub_code");

                    DataBaseUtil.updateSubCode(status);

                    // Example: sub_code 2 opens the status page with the raw json and status 2,
                    // and 3 opens the auth page. Any value other than 0 to 4 goes on to the order
                    // check.
                    switch (status) {
                        case 4:
                        case 2:
                        case 1:
                        case 0:
                            ARouter.getInstance()
                                    .build("/shop/info/status")
                                    .withString("data", json)
                                    .withInt("status", status)
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance()
                                    .build("/shop/info/auth")
                                    .withString("data", json)
                                    .navigation();
                            break;
                        default:
                            // Maps the page type to the confirm request's cart_type: good_type_re
                            // 0 gives 1, and any other value gives 2.
                            int cartType = 0;
                            if (good_type_re == 0) {
                                cartType = 1;
                            } else {
                                cartType = 2;
                            }
                            // With no badge the cart is empty, so nothing is submitted.
                            if (!budgetLly.isShowBadge()) {
                                return;
                            }
                            // is_complete is sent as 0 from here.
                            getOrderCommit(cats_ids, cartType, 0);
                            break;
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * 提交购买的购物车
     */
    private void getOrderCommit(String ids, int cart_type, int isComplete) {
        // Asks the server to confirm the given cart ids. The purchase page opens only when the
        // server accepts.
        Call call = RestClient.builder()
                .url("/s1/order/confirm")
                .params("cart_ids", ids)
                .params("cart_type", cart_type)
                .params("is_complete", isComplete)
                .raw()
                .success(json -> {
                    // The purchase page gets the field cats_ids and is_complete 0. When called
                    // from getAuditInfo, ids holds that same field value.
                    ARouter.getInstance().build("/activity/main/purchase/goods").withString("cart_ids", cats_ids)
                            .withInt("cart_type", cart_type).withInt("is_complete", 0).navigation();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Insufficient points and insufficient money each get their own dialog.
                        // Any other code falls back to the default GlobleError handling.
                        if (code == ErrorCode.ERROR_INTEGRAL_INSUFFICIENT) {
                            showIntegralInsufficient();
                        } else if (code == ErrorCode.ERROR_MONEY_INSUFFICIENT) {
                            showMoneyInsufficient();
                        } else {
                            super.onError(code, msg);
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * 货款不足
     */
    private void showMoneyInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The recharge button routes to the flutter container with the
                        // rechargepayment page, then closes the dialog.
                        ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    /**
     * 积分不足
     */
    private void showIntegralInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单进货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }


    /**
     * 获取商品详情
     */
    private void getGoodsInfo() {
        // Loads the detail for goods_id and replaces the whole adapter list with the converted
        // rows.
        Call call = RestClient.builder()
                .url("/s1/goods/detail")
                .params("goods_id", goods_id)
                .raw()
                .success(json -> {
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }
                    // Kept for showStandardPop, which passes it to each spec popup it opens.
                    object = JSON.parseObject(json).getJSONObject("data");
                    //商城type：0，积分商城type：1
                    good_type_re = object.getIntValue("goods_type");

                    // good_type_re was just overwritten from goods_type, so later badge text,
                    // commit cart types and list requests follow the server's type rather than the
                    // launch extra.
                    goodsConvert = new GoodsConvert();
                    goodsConvert.setJsonData(json);
                    // convert works from the json given to setJsonData, and setNewData discards
                    // the previous rows.
                    ArrayList<MultipleItemEntity> data = goodsConvert.convert();
                    mAdapter.setNewData(data);
                })
                .error(new GlobleSmartRefreshError(mPtr))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 当前购物车小黑板提示
     */
    @Override
    public void onMsgNumberChange(int number, double money) {
        // Called by CloudGoodsPop when its cart totals change. The values replace those from the
        // last cart request before the bar is redrawn.
        msg_number = number;
        msg_money = money;
        showMessageBubble();
    }

    @Override
    public void onDismissRefresh() {
        // A dismissed popup triggers the same reload of cart list and detail as pull-to-refresh.
        onRefresh(getBinding().icloudPtr);
    }

    /**
     * 获得web浏览器
     */
    public WebChromeClient getWebviewClient() {
        // Returns a new client on each call, so each client keeps its own full-screen view state.
        return new MyWebChromeClient();
    }

    /**
     * 购物车添加商品
     */
    public void addCloudGood(String goodsId, String skuId, int type, int skuNum) {
        // Adds skuNum units of the sku to the cart. The response carries the new cart totals,
        // which drive the badge.
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/add")
                .params("goods_id", goodsId)
                .params("sku_id", skuId)
                .params("goods_type", type)
                .params("sku_num", skuNum)
                .raw()
                .success(json -> {
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject object = jsonObject.getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDoubleValue("cart_money");
                    showMessageBubble();
                    // PURCHASE_ADD is one of the actions that onMessageEvent answers with a full
                    // reload when the event is delivered here.
                    EventBus.getDefault().post(new MessageEvent<>(RxBusAction.PURCHASE_ADD, msg_number));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void showMessageBubble() {
        // Example: msg_number 150 shows the badge text 99+, and 7 shows 7. A count of 0 hides the
        // badge and restores the plain commit background and the empty-cart prompt.
        if (msg_number != 0) {
            budgetLly.showTextBadge((msg_number > 99) ? "99+" : String.valueOf(msg_number));
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
            mCloudGoodsMsg.setText("已选择商品");
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
            // With items but a zero total the prompt stays grey. A non-zero total is shown in red,
            // as money with a ¥ prefix when good_type_re is 0 and as points otherwise.
            if (msg_money != 0) {
                if (good_type_re == 0) {
                    mCloudGoodsMsg.setText("¥" + TonnyUtil.doubleTrans(msg_money));
                    TonnyUtil.tonnyIndexMoney(mContext, mCloudGoodsMsg);
                } else {
                    mCloudGoodsMsg.setText(TonnyUtil.doubleTrans(msg_money) + "积分");
                    TonnyUtil.tonnyIndexIntegral(mContext, mCloudGoodsMsg);
                }

                mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_color_ff4a31));
            } else {
                mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
            }
        } else {
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
            budgetLly.hiddenBadge();
            mCloudGoodsMsg.setText("未选择商品");
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
        }
    }

    /**
     * Builds a quantity watcher bound to one row. position is the adapter index that
     * coverCloudGood patches after the server answers.
     */
    public MyTextChange getMyTextChange(String goodsId, String skuId, int goodType, int stock, int position) {
        return new MyTextChange(goodsId, skuId, goodType, stock, position);
    }

    /**
     * 购物车数量输入监听事件
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        private int good_type;
        /**
         * Starts as the value passed in and then holds the last quantity sent, so retyping the
         * same number sends no request.
         */
        private int stock;
        private int position;

        public MyTextChange(String goods_id, String sku_id, int good_type, int stock, int position) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.stock = stock;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with stock 5, input 8 sends a cover request for 8 and stores 8. Empty text,
            // text such as 8a or a number beyond int range is ignored.
            String edit = s.toString();
            if (EmptyUtils.isEmpty(edit)) {
                return;
            }
            int change_number;
            try {
                change_number = Integer.valueOf(edit);
            } catch (NumberFormatException e) {
                return;
            }
            if (stock != change_number) {
                stock = change_number;
                coverCloudGood(goods_id, sku_id, good_type, change_number, position);
            }
        }
    }

    /**
     * 购物车覆盖商品数量
     */
    public void coverCloudGood(String goodsId, String skuId, int type, int skuNum, int currentPosition) {
        // Overwrites the sku quantity with skuNum instead of adding to it. On success the totals
        // are refreshed and the row at currentPosition is patched in place.
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/cover")
                .params("goods_id", goodsId)
                .params("sku_id", skuId)
                .params("goods_type", type)
                .params("sku_num", skuNum)
                .raw()
                .success(json -> {
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject object = jsonObject.getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDoubleValue("cart_money");
                    showMessageBubble();
                    if (mAdapter != null) {
                        // currentPosition must still index the adapter data, or get throws
                        // IndexOutOfBoundsException.
                        MultipleItemEntity multipleItemEntity = (MultipleItemEntity) mAdapter.getData().get(currentPosition);
                        // Only rows of item type 58 are patched. A quantity of 0 clears IN_CART,
                        // and any other quantity sets it to 1 and stores the new number.
                        if (multipleItemEntity.getItemType() == 58) {
                            if (skuNum == 0) {
                                multipleItemEntity.setField(CommonOb.GoodFields.IN_CART, 0);
                            } else {
                                multipleItemEntity.setField(CommonOb.GoodFields.IN_CART, 1);
                            }
                            multipleItemEntity.setField(CommonOb.CommonFields.NUMBER, skuNum);
                            mAdapter.setData(currentPosition, multipleItemEntity);
                        }
                    }
                    // PURCHASE_COVER makes onMessageEvent refresh only the popup, since the badge
                    // and row were already updated here.
                    EventBus.getDefault().post(new MessageEvent<>(RxBusAction.PURCHASE_COVER, ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 购物车减少
     */
    public void plusCloudGood(String goodsId, String skuId, int type, int skuNum) {
        // Sends skuNum to the reduce endpoint and applies the returned totals the same way
        // addCloudGood does.
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/reduce")
                .params("goods_id", goodsId)
                .params("sku_id", skuId)
                .params("goods_type", type)
                .params("sku_num", skuNum)
                .raw()
                .success(json -> {
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject object = jsonObject.getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDoubleValue("cart_money");
                    showMessageBubble();
                    // PURCHASE_PLUS leads to the full reload in onMessageEvent.
                    EventBus.getDefault().post(new MessageEvent<>(RxBusAction.PURCHASE_PLUS, msg_number));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 规格弹窗
     */
    public void showStandardPop(int layoutPosition, int type, String goods_id, String sku_id) {
        //item底部选择属性封装
        GoodStandardPop pop = new GoodStandardPop(mContext, object, null, sku_id, type, layoutPosition);
        // The popup gets the last detail object, the chosen sku and the row position. Its
        // red-button callback decides which cart request follows.
        pop.setmListener(new GoodStandardPop.OnStandardClickListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onRedButton(int number, String skuId, String goodsId, int goodsType, int goodsPosition) {
                // A goodsPosition of 1 from the popup means the quantity is overwritten at
                // layoutPosition. Otherwise the quantity of the chosen sku is added.
                if (goodsPosition == 1) {
                    coverCloudGood(goodsId, skuId, goodsType, number, layoutPosition);
                } else {
                    addCloudGood(goodsId, skuId, goodsType, number);
                }
            }
        });
        pop.showPopupWindow();
    }

    /**
     * 获取购物车购物表商家小黑板
     */
    private void getCloudGoodsInfoList() {
        // Requests the whole cart as one page of up to 999 rows, filtered by the current
        // good_type_re.
        Call call = RestClient.builder()
                .params("goods_type", good_type_re)
                .url("/s1/purchase-cart/list")
                .params("page", 1)
                .params("page_size", 999)
                .raw()
                .success(json -> {
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject cart_info = data.getJSONObject("cart_info");
                    // When cart_info is missing or empty, cats_ids keeps its previous value, but
                    // the totals below are still updated.
                    if (EmptyUtils.isNotEmpty(cart_info)) {
                        JSONArray jsonArray = cart_info.getJSONArray("cart_list");
                        // Example: rows with ids 11, 12 and 13 give cats_ids 11,12,13. A null
                        // cart_list gives an empty string.
                        int length = jsonArray == null ? 0 : jsonArray.size();
                        StringBuffer result = new StringBuffer();
                        for (int i = 0; i < length; i++) {
                            JSONObject cartRow = jsonArray.getJSONObject(i);
                            String id = cartRow.getString("id");
                            if (i == length - 1) {
                                result.append(id);
                            } else {
                                result.append(id);
                                result.append(",");
                            }
                        }
                        cats_ids = result.toString();
                    }
                    // The totals are read from data, not from cart_info, so they are set even for
                    // an empty cart.
                    msg_number = data.getIntValue("cart_sku_num");
                    msg_money = data.getDoubleValue("cart_money");
                    showMessageBubble();

                    String available_payment = data.getString("available_payment");
                    String available_integral = data.getString("available_integral");

                    // The available payment and points values go to TonnyUtil with the page type
                    // to fill the tips text.
                    TonnyUtil.configTipsToPerson(mContext,good_type_re,available_payment,available_integral,mTipsTv);
                })
                .error(new GlobleSmartRefreshError(mPtr))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // The base handling runs first, and the branches below only add reloads.
        super.onMessageEvent(event);
        String action = event.getAction();
        // These actions change cart contents without this page's own row update, so both the cart
        // list and the detail reload and an existing popup is refreshed. pay_success is handled
        // the same way.
        if (RxBusAction.PURCHASE_ADD.equals(action) || RxBusAction.PURCHASE_PLUS.equals(action) ||
                RxBusAction.PURCHASE_DELETE.equals(action) || RxBusAction.PURCHASE_CLEAR.equals(action) ||
                RxBusAction.PURCHASE_SEARCH_COVER.equals(action) || "pay_success".equals(action)) {
            getCloudGoodsInfoList();
            getGoodsInfo();
            if (goodsPop != null) {
                goodsPop.onRefresh(mPtr);
            }
        } else if (RxBusAction.PURCHASE_COVER.equals(action)) {
            if (goodsPop != null) {
                goodsPop.onRefresh(mPtr);
            }
        }
    }

    /**
     * Shows a WebView's full-screen view inside mLayout and restores the page on exit. Only one
     * custom view is held at a time.
     */
    public class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second show request while one is active is refused by telling its callback at once
            // that the view is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            if (mCustomView instanceof WebView) {
            }

            // The callback is kept so onHideCustomView can report the view hidden after removing
            // it.
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            mCustomView.setBackgroundColor(Color.parseColor("#000000"));
            // Orientation is unlocked while full screen, then forced back to portrait on hide.
            CloudGoodsDelegate.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Hiding with nothing shown does nothing, so repeated hide calls are harmless.
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mCustomView.setBackground(null);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.VISIBLE);
            try {
                // Exceptions from the callback are swallowed so the portrait reset below still
                // runs.
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception ignored) {
            }
            CloudGoodsDelegate.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        }

    }
}
