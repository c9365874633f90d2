/*
 * Shows the pick-up order confirmation screen for a set of cart ids and submits that order.
 * onBindView caches the views and builds the goods and gift adapters, then calls pickGoods.
 * pickGoods loads /s1/pick-order/confirm and fills the address block, goods rows, gift rows and
 * the freight_fee amount. EventBus messages from address screens and sign-in change addressId and
 * call pickGoods again, so cart_ids and addressId are the state every request shares. The submit
 * button runs sureOrder, which posts the same two values and, on success, opens the order detail
 * and closes this screen. A scroll listener fades a compact address bar in whenever both address
 * blocks are scrolled out of view.
 */
package com.qualeza.latte.ec.index;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.adapter.PurChaseGoodsAdapter;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.DelegateOrderSureBinding;
import com.qualeza.latte.ec.index.convert.OrderSureDataConverterV;
import com.qualeza.latte.ec.order.adapter.OrderSureAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 确定订单
 */
@Route(path = "/activity/main/index/goods")
public class OrderSureDelegate extends BaseActivity<DelegateOrderSureBinding> {
    View mLayoutToolbar = null;
    AppCompatTextView mTvTitle = null;

    TextView mTvNoAddress = null;
    View mLayoutAddress = null;
    /**
     * Receiver name and phone of the last address passed to showAddress, shown together as "name
     * phone".
     */
    private String name;
    private String phone;

    RecyclerView mRecyclerView = null;
    RecyclerView mRecyclerOther = null;
    /**
     * Container for the gift list; visible only when the confirm response yields at least one gift
     * row.
     */
    LinearLayoutCompat gifLLy;

    /**
     * Compact address bar over the scroll content; the scroll listener shows it when both address
     * blocks are off screen, and clicking it opens the address page.
     */
    LinearLayout mLayoutAddressSure;
    AppCompatTextView mTvAddressSure;
    private String realTotalPrice = "";//实际的验证价格
    /**
     * Read on return to the foreground; when set, and the top activity is CreditAuthActivity or
     * this screen, the user is told pay-later was cancelled and is sent to the payment page.
     */
    private boolean isCallCanceled;
    /**
     * Follows the foreground_to_background and background_to_foreground events.
     */
    private boolean isBackground;

    /**
     * Replaced on every confirm response and given the raw JSON; its convert() result becomes the
     * goods rows.
     */
    private OrderSureDataConverterV converter;

    LinearLayout mTvNoAddressLy;
    AppCompatImageView mIvNoAddress, mIvAddress;
    LinearLayoutCompat mLayoutBottom;
    /**
     * Filled by the ARouter injector from the "cart_ids" intent extra; sent unchanged with both
     * the confirm and the submit request.
     */
    String cart_ids;
    /**
     * Gift rows; created in onBindView together with mAdapter and refilled by each confirm
     * response.
     */
    private PurChaseGoodsAdapter giveAdapter;
    private int group_leader_record_id;
    private List<HashMap<String, Object>> goods_list;
    private String group_type;
    private double favourPriceSelect;

    private int groupId;
    private boolean isExchange;
    private int isInsurance;
    /**
     * Order id for the payment redirect after a cancelled pay-later; goToOrderSuccess parses it as
     * an int.
     */
    private String mOrderId = "";

    /**
     * Dispatches EventBus messages by action string. Address choice or update events replace the
     * shown address and run pickGoods again. sign_in reloads after a delay. A deletion clears the
     * screen only when it removes the current address. The foreground and background pair updates
     * isBackground and may move on to the payment page.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        if ("choose_address".equals(action) || "update_address".equals(action) || "update_address_order".equals(action)) {
            // For these three actions the event data must be a MultipleItemEntity of an address
            // row; any other type fails this cast.
            final MultipleItemEntity addressItemEntity = (MultipleItemEntity) event.getData();
            updateAddressId = (int) addressItemEntity.getField(CommonOb.MultipleFields.ID);
            final String updateName = addressItemEntity.getField(CommonOb.AddressListFields.NAME);
            final String updatePhone = addressItemEntity.getField(CommonOb.AddressListFields.PHONE);
            final String updateIdCard = addressItemEntity.getField(CommonOb.AddressListFields.IDCARD);

            final String fullAddress = addressItemEntity.getField(CommonOb.AddressListFields.FULL_ADDRESS);

            // Unlike showAddress, this path also sets hasIdCard to false, so picking an address
            // without an id card clears an earlier true.
            if (!TextUtils.isEmpty(updateIdCard)) {
                hasIdCard = true;
            } else {
                hasIdCard = false;
            }
            mTvAddress.setText(fullAddress);
            mTvPeopleInfo.setText(updateName + "  " + updatePhone);
            mLayoutAddress.setVisibility(View.VISIBLE);
            mTvNoAddress.setVisibility(View.GONE);

            mTvNoAddressLy.setVisibility(View.GONE);
            mIvNoAddress.setVisibility(View.GONE);
            mIvAddress.setVisibility(View.VISIBLE);
            if (updateAddressId != addressId) {
                addressId = updateAddressId;
            }

            // Paging state returns to page 1 with an empty dataList before the reload.
            page = 1;
            if (dataList != null) {
                dataList.clear();
            }
            // Runs the confirm request again with the new addressId, so the address block, the
            // rows and freight_fee are replaced by the server's answer for that address.
            pickGoods();
        } else if ("sign_in".equals(action)) {
            // After 500 ms, clears the goods rows and reloads them; the mAdapter check skips this
            // while onBindView has not yet created the adapters.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.setNewData(new ArrayList<>());
                        pickGoods();
                    }
                }
            }, 500);

        } else if ("member-address/del".equals(action)) {
            //删除地址
            MultipleItemEntity entity = (MultipleItemEntity) event.getData();
            int deleteId = entity.getField(CommonOb.MultipleFields.ID);
            // Only deleting the address currently in use changes the screen; deleting any other
            // address is ignored here.
            if (deleteId == addressId) {
                mTvAddress.setText("");
                mTvPeopleInfo.setText("");
                mLayoutAddress.setVisibility(View.GONE);
                mTvNoAddress.setVisibility(View.VISIBLE);

                mTvNoAddressLy.setVisibility(View.VISIBLE);
                mIvNoAddress.setVisibility(View.VISIBLE);
                mIvAddress.setVisibility(View.GONE);
                // addressId 0 marks the no-address state that the scroll listener tests; a compact
                // bar already on screen switches to the no-address prompt text.
                addressId = 0;
                if (mLayoutAddressSure.getVisibility() == View.VISIBLE && addressId == 0) {
                    mTvAddressSure.setText(mTvNoAddress.getText().toString());
                }

                // Reloads the confirm data now that no address id is sent.
                pickGoods();
            }

        } else if (action.equals("background_to_foreground")) {
            isBackground = false;
            // Compares the simple class name of the top activity, so the redirect happens only
            // when the app returns to this screen or to CreditAuthActivity.
            String activity = ActivityUtils.getTopActivity().getClass().getSimpleName();
            if (activity.equals("CreditAuthActivity") || activity.equals("OrderSureDelegate")) {
                if (isCallCanceled) {
                    isCallCanceled = false;
                    showMessage("已取消先用后付，请使用其他方式付款");
                    // goToOrderSuccess opens /pay/order/pay with mOrderId as an int extra, so
                    // mOrderId must hold a decimal integer here.
                    goToOrderSuccess("/pay/order/pay", mOrderId);
                    finish();
                }
            }
        } else if (action.equals("foreground_to_background")) {
            isBackground = true;
        }
    }

    private String goodsId = "";

    /**
     * Goods rows from the confirm response; null until onBindView, which is why the sign_in
     * handler checks it.
     */
    private OrderSureAdapter mAdapter = null;
    private String mcoupon = null;
    private int skuId = 0;
    private String couponId = "";
    private int nums = 0;//商品数量
    private int freeId = 0;

    private int join_store = 0;
    private int referrer_uid = 0;
    private int bargain_id = 0;
    private String remark = "";
    private boolean buy_insurance = false;
    private int cross_border = 0;

    private double totalPrice = 0;

    private int order_type;


    private int numCoupon = 0;

    /**
     * Whether the current address carries an id card number; set by the address events and by
     * showAddress.
     */
    private boolean hasIdCard;

    private MultipleItemEntity statisticItem = MultipleItemEntity.builder().build();//扩展字段
    private double actual_fee = 0;
    private boolean isCheckAll = false;
    private int page = 1;
    private List<MultipleItemEntity> dataList = new ArrayList<>();

    //提交提货订单
    private void sureOrder() {
        // Disabling submit first keeps a second tap from posting the order again while this
        // request runs. Only the error path enables it again, because success closes the screen.
        mTvSubmit.setEnabled(false);

        // Sends cart_ids and the current addressId as a raw request body with POST.
        Call call = RestClient.builder()
                .params("cart_ids", cart_ids)
                .params("address_id", addressId)
                .url("/s1/pick-order/submit")
                .raw()
                .success(result -> {
                    // Reads data.order_id from the response and opens that order's detail page
                    // with position -1 and type 1.
                    String orderId = JSONObject.parseObject(result).getJSONObject("data").getString("order_id");
                    ARouter.getInstance().build("/order/detail")
                            .withString("id", orderId)
                            .withInt("position", -1)
                            .withInt("type", 1)
                            .navigation();
                    // Posted on EventBus before finishing, so any subscriber receives pay_success
                    // while this screen is still open.
                    EventBus.getDefault().post(new MessageEvent("pay_success", ""));
                    finish();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        mTvSubmit.setEnabled(true);
                        // Two error codes get their own dialogs; any other code falls back to
                        // GlobleError's default handling.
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
                .postRaw();

        // The call is kept in mCalls, the list inherited from BaseActivity.
        mCalls.add(call);
    }

    //余额金额不足
    private void showMoneyInsufficient() {
        // Single-button dialog; the button opens the flutter route with page /rechargepayment and
        // then dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行提货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ARouter.getInstance().build("/appmodule/flutter")
                                .withString("page", "/rechargepayment")
                                .navigation();

                        dialogInterface.dismiss();
                    }
                })
                .create().show();

    }

    //积分不足
    private void showIntegralInsufficient() {
        // Notice-only dialog; its one button just dismisses it.
        new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单提货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();

    }


    private void getInfoByAddressId() {
        // Loads one address by addressId with a loading indicator. A non-empty data object goes
        // through showAddress; an empty one hides the address block and sets addressId back to 0.
        Call call = RestClient.builder()
                .url("/s1/member-address/detail")
                .loader(mContext)
                .params("id", addressId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject objects = JSON.parseObject(response);
                        JSONObject data = objects.getJSONObject("data");
                        if (EmptyUtils.isNotEmpty(data)) {
                            showAddress(data);
                            mTvNoAddressLy.setVisibility(View.GONE);
                            mIvNoAddress.setVisibility(View.GONE);
                            mIvAddress.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutAddress.setVisibility(View.GONE);
                            mIvAddress.setVisibility(View.GONE);
                            addressId = 0;

                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);

    }


    private void pickGoods() {

        // Requests /s1/pick-order/confirm for cart_ids and addressId. mAdapter and giveAdapter
        // must already exist because the success path writes to both. Every address change calls
        // this again to refresh the whole screen.
        Call call = RestClient.builder()
                .url("/s1/pick-order/confirm")
                .params("cart_ids", cart_ids)
                .params("address_id", addressId)
                .raw()
                .success((s) -> {
                    // Both lists are emptied before refilling so a repeated confirm does not
                    // append duplicates, and the goods list is told so before rows are added
                    // again. giveAdapter is created together with mAdapter in onBindView.
                    if (mAdapter != null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        giveAdapter.getData().clear();
                    }
                    try {
                        // Any parse or null failure from here on lands in the catch, which shows
                        // the exception message and leaves the submit button in its previous
                        // state.
                        JSONObject data = JSON.parseObject(s).getJSONObject("data");
                        JSONObject address = data.getJSONObject("address");
                        if (EmptyUtils.isNotEmpty(address)) {
                            showAddress(address);
                            mTvNoAddressLy.setVisibility(View.GONE);
                            mIvNoAddress.setVisibility(View.GONE);
                            mIvAddress.setVisibility(View.VISIBLE);
                            // addressId is taken from the response's address_id, so the server's
                            // value replaces the one that was sent.
                            addressId = data.getIntValue("address_id");
                        } else {
                            // No address in the response: the address block is hidden and
                            // addressId is reset to 0, which the compact bar treats as no address.
                            mLayoutAddress.setVisibility(View.GONE);
                            mIvAddress.setVisibility(View.GONE);
                            addressId = 0;
                        }
                        converter = new OrderSureDataConverterV();
                        converter.setJsonData(s);
                        // Rows are appended after the clear above, so the list holds only this
                        // response's goods.
                        mAdapter.addData(converter.convert());
                        //赠品
                        JSONArray gifts = data.getJSONArray("gifts");
                        // A missing gifts array counts as zero gifts, which hides the gift
                        // container below.
                        int length = gifts == null ? 0 : gifts.size();
                        List<MultipleItemEntity> list = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            JSONObject gift = gifts.getJSONObject(i);
                            JSONArray arrCombItems = gift.getJSONArray("comb_items");
                            int itemLength = arrCombItems == null ? 0 : arrCombItems.size();
                            List<MultipleItemEntity> listDetail = new ArrayList<>();
                            //子商品
                            if (itemLength != 0) {
                                for (int l = 0; l < itemLength; l++) {
                                    JSONObject itemData = arrCombItems.getJSONObject(l);
                                    MultipleItemEntity entity_details = MultipleItemEntity.builder().build();
                                    entity_details.setField(CommonOb.CommonFields.NUMBER, itemData.getIntValue("buy_num"));
                                    String goodsTitle = itemData.getString("goods_title");
                                    String propertiesName = itemData.getString("properties_name");
                                    String detailsName = "";
                                    if (EmptyUtils.isNotEmpty(propertiesName)) {
                                        detailsName = goodsTitle + "(" + propertiesName + ")";
                                    }
                                    entity_details.setField(CommonOb.CommonFields.TITLE, detailsName);
                                    listDetail.add(entity_details);
                                }
                            }
                            // One row per gift: title, properties, actual_give_num, sale_price,
                            // thumbnail, goods id, goods_type, is_pre_sale and is_comb_goods.
                            MultipleItemEntity entity_one = MultipleItemEntity.builder().build();
                            entity_one.setField(CommonOb.CommonFields.TITLE, gift.getString("goods_title"));
                            entity_one.setField(CommonOb.CommonFields.SUBTITLE, gift.getString("properties_name"));
                            entity_one.setField(CommonOb.CommonFields.NUMBER, gift.getIntValue("actual_give_num"));
                            entity_one.setField(CommonOb.CommonFields.TEXT, gift.getString("sale_price"));
                            entity_one.setField(CommonOb.MultipleFields.IMAGE_URL, gift.getString("sku_thumb"));
                            entity_one.setField(CommonOb.CommonFields.ID, gift.getString("goods_id"));
                            entity_one.setField(CommonOb.MultipleFields.STATUS, gift.getIntValue("goods_type"));
                            entity_one.setField(CommonOb.CommonFields.TAG, gift.getIntValue("is_pre_sale"));
                            entity_one.setField(CommonOb.CommonFields.IS_COMB_GOODS, gift.getIntValue("is_comb_goods"));
                            // Child rows are stored in EXTEND_99 and form an empty list when the
                            // gift has no comb_items.
                            entity_one.setField(CommonOb.ExtendFields.EXTEND_99, listDetail);
                            list.add(entity_one);
                        }
                        // Example: two gifts in the response give two rows and show the container;
                        // zero gifts hide it and leave giveAdapter as cleared above.
                        if (list.size() > 0) {
                            gifLLy.setVisibility(View.VISIBLE);
                            giveAdapter.setNewData(list);
                        } else {
                            gifLLy.setVisibility(View.GONE);
                        }
                        // The amount shown as the total is the freight_fee string with "¥" in
                        // front, with no arithmetic done here.
                        String now_price = data.getString("freight_fee");
                        mTvTotalPrice.setText("¥" + now_price);
                        TonnyUtil.tonnyIndexMoney(mContext, mTvTotalPrice);

                        // Submit is styled and enabled only after a fully parsed confirm response.
                        mTvSubmit.setBackgroundResource(R.drawable.drawable_top_bg_left_right);
                        mTvSubmit.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("订单数据错误：" + e.getMessage());
                    }

                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Same error split as sureOrder: two codes open their dialogs and every
                        // other code uses GlobleError's default.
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

    public void goToOrderSuccess(final String path, String orderId) {

        // Integer.valueOf throws NumberFormatException when orderId is not a decimal integer
        // string. The parsed id is sent to the route as the int extra "orderId", and this screen
        // then closes.
        int id = Integer.valueOf(orderId);
        ARouter.getInstance().build(path)
                .withInt("orderId", id)
                .navigation();
        finish();

    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        // Order matters: every view field is null until initViewBinding runs, and both adapters
        // must exist before pickGoods because its success callback writes to them.
        initViewBinding();
        setStatusBarHeight(((DelegateOrderSureBinding) getBinding()).includeHeader.layoutToolbar);
        mTvTitle.setText("确认提货信息");
        getIntent().getBundleExtra("bundle");
        // Draws the street address in fake bold.
        mTvAddress.getPaint().setFakeBoldText(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((DelegateOrderSureBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        mAdapter = OrderSureAdapter.create(new ArrayList<>());
        ((DelegateOrderSureBinding) getBinding()).recyclerView.setAdapter(mAdapter);
        giveAdapter = new PurChaseGoodsAdapter(new ArrayList<>());
        mRecyclerOther.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerOther.setAdapter(giveAdapter);
        // First confirm request; the address, goods, gifts and total all come from its response.
        pickGoods();
        try {
            new ScollViewListener();
            // On each scroll the compact bar fades in when neither the address block nor the
            // no-address block has a visible part on screen, and fades out once either is visible
            // again. The visibility checks keep a fade from restarting on every scroll step.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect bounds = new Rect();
                    nestedScrollView.getHitRect(bounds);
                    if (mLayoutAddress != null) {
                        if (!mLayoutAddress.getLocalVisibleRect(bounds) && !mTvNoAddressLy.getLocalVisibleRect(bounds)) {
                            if (mLayoutAddressSure.getVisibility() == View.GONE) {
                                // With no address the compact bar copies the no-address prompt
                                // text; otherwise it keeps the full address that showAddress put
                                // there.
                                if (addressId == 0) {
                                    mTvAddressSure.setText(mTvNoAddress.getText().toString());
                                }
                                mLayoutAddressSure.setVisibility(View.VISIBLE);
                                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                                alphaAnimation.setDuration(500);
                                // setFillAfter keeps the final alpha after the 500 ms animation
                                // ends.
                                alphaAnimation.setFillAfter(true);
                                mLayoutAddressSure.startAnimation(alphaAnimation);
                            }
                        } else {
                            if (mLayoutAddressSure.getVisibility() == View.VISIBLE) {
                                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                                alphaAnimation.setDuration(500);
                                alphaAnimation.setFillAfter(true);
                                mLayoutAddressSure.startAnimation(alphaAnimation);
                                mLayoutAddressSure.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AppCompatTextView mTvPeopleInfo;
    AppCompatTextView mTvAddress;
    /**
     * Shows the province, city and district line built in showAddress.
     */
    AppCompatTextView getmTvAddress_Head;
    /**
     * Default-address tag, then the blue address-tag and green relation-tag labels; showAddress
     * sets their visibility and left margins.
     */
    AppCompatTextView itemAddressDfTv;
    AppCompatTextView itemAddressTagBTv;
    AppCompatTextView itemAddressTagGTv;
    NestedScrollView nestedScrollView;
    AppCompatTextView mTvSubmit;
    AppCompatTextView mTvTotalPrice;
    AppCompatTextView mTvCreditInfo;

    /**
     * Copies views from the binding into fields and wires all click handlers; it must run before
     * anything else reads these fields.
     */
    private void initViewBinding() {
        mTvTitle = ((DelegateOrderSureBinding) getBinding()).includeHeader.tvTitle;
        mRecyclerOther = ((DelegateOrderSureBinding) getBinding()).recyclerViewNext;
        gifLLy = ((DelegateOrderSureBinding) getBinding()).gifLly;
        mLayoutAddress = ((DelegateOrderSureBinding) getBinding()).layoutAddress;//有地址--调地址界面
        mTvNoAddressLy = ((DelegateOrderSureBinding) getBinding()).tvNoAddressLy;//无地址--调地址界面
        mTvNoAddress = ((DelegateOrderSureBinding) getBinding()).tvNoAddress;//无地址--点击区域
        mLayoutAddressSure = ((DelegateOrderSureBinding) getBinding()).layoutAddressSure;//快速定位到无地址的提示
        nestedScrollView = ((DelegateOrderSureBinding) getBinding()).nestedScrollView;
        mTvPeopleInfo = ((DelegateOrderSureBinding) getBinding()).tvPeopleInfo;
        mTvAddress = ((DelegateOrderSureBinding) getBinding()).tvAddress;
        mTvAddressSure = ((DelegateOrderSureBinding) getBinding()).tvAddressSure;
        getmTvAddress_Head = ((DelegateOrderSureBinding) getBinding()).tvAddressHead;
        itemAddressDfTv = ((DelegateOrderSureBinding) getBinding()).itemAddressTagDefault;
        itemAddressTagBTv = ((DelegateOrderSureBinding) getBinding()).itemAddressTagBlue;
        itemAddressTagGTv = ((DelegateOrderSureBinding) getBinding()).itemAddressTagGreen;
        mTvTotalPrice = ((DelegateOrderSureBinding) getBinding()).tvTotalPrice;
        mTvSubmit = ((DelegateOrderSureBinding) getBinding()).tvSubmit;
        mLayoutBottom = ((DelegateOrderSureBinding) getBinding()).layoutBottom;
        mIvNoAddress = ((DelegateOrderSureBinding) getBinding()).ivAddressSplit;
        mIvAddress = ((DelegateOrderSureBinding) getBinding()).ivAddressSplit1;
        // Submit always goes through sureOrder, which disables the button while the request runs.
        mTvSubmit.setOnClickListener(v -> sureOrder());
        // All three address entry points open the same /mine//address/info route with flag false.
        mTvNoAddressLy.setOnClickListener(v -> ARouter.getInstance().build("/mine//address/info")
                .withBoolean("flag", false)
                .navigation());
        ((DelegateOrderSureBinding) getBinding()).viewAddress.setOnClickListener(v -> ARouter.getInstance().build("/mine//address/info")
                .withBoolean("flag", false)
                .navigation());
        mLayoutAddressSure.setOnClickListener(v -> ARouter.getInstance().build("/mine//address/info")
                .withBoolean("flag", false)
                .navigation());
        ((DelegateOrderSureBinding) getBinding()).includeHeader.iconBack.setOnClickListener(v ->
                new AlertDialog.Builder(mContext)
                        .setMessage("商品快被抢空了，要放弃机会吗")
                        .setPositiveButton("继续购买", null)
                        .setNegativeButton("去意已决", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .create().show());
    }

    //设置地址
    private void showAddress(JSONObject address) {
        // Fills the address block from an address JSON object and makes it visible. It also sets
        // the address, name, phone and addressId fields from that object.
        StringBuffer stringBuffer = new StringBuffer();
        this.address = address.getString("address");
        String town = address.getString("full_address");
        String defaultAddress = address.getString("is_default_desc");
        String addressTagDesc = address.getString("address_tag_desc");
        String relation = address.getString("relation_tag_desc");
        String province = address.getString("province");
        String city = address.getString("city");
        String distric = address.getString("district");
        // Builds the header from the province, city and district parts, adding a space only after
        // a non-empty province or city. Example: "Zhejiang", "Hangzhou", "Xihu" gives "Zhejiang
        // Hangzhou Xihu"; an empty district gives "Zhejiang Hangzhou " with a trailing space.
        if (EmptyUtils.isNotEmpty(province)) {
            stringBuffer.append(province);
            stringBuffer.append(" ");
        } else {
            stringBuffer.append("");
        }
        if (EmptyUtils.isNotEmpty(city)) {
            stringBuffer.append(city);
            stringBuffer.append(" ");
        } else {
            stringBuffer.append("");
        }
        if (EmptyUtils.isNotEmpty(distric)) {
            stringBuffer.append(distric);
        } else {
            stringBuffer.append("");
        }


        name = address.getString("name");
        phone = address.getString("phone");
        mTvAddress.setText(this.address);
        getmTvAddress_Head.setText(stringBuffer.toString());
        mTvPeopleInfo.setText(name + "  " + phone);

        // hasIdCard is only set to true here and never cleared, so an earlier true survives an
        // address without id_card.
        String id_card = address.getString("id_card");
        if (!TextUtils.isEmpty(id_card)) {
            hasIdCard = true;
        }


        mTvPeopleInfo.setText(name + "  " + phone);
        // The current address id becomes this object's "id" value.
        addressId = address.getIntValue("id");
        ConstraintLayout.LayoutParams blueTagParams = (ConstraintLayout.LayoutParams) itemAddressTagBTv.getLayoutParams();
        ConstraintLayout.LayoutParams greenTagParams = (ConstraintLayout.LayoutParams) itemAddressTagGTv.getLayoutParams();
        //默认地址标签
        if (EmptyUtils.isNotEmpty(defaultAddress)) {
            itemAddressDfTv.setVisibility(View.VISIBLE);//有默认地址
            if (EmptyUtils.isNotEmpty(addressTagDesc)) {
                itemAddressTagBTv.setText(addressTagDesc);
                blueTagParams.leftMargin = AutoSizeUtils.pt2px(mContext, 4f);
                itemAddressTagBTv.setLayoutParams(blueTagParams);
                itemAddressTagBTv.setVisibility(View.VISIBLE);
            } else {
                itemAddressTagBTv.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(relation)) {
                itemAddressTagGTv.setText(relation);
                greenTagParams.leftMargin = AutoSizeUtils.pt2px(mContext, 4f);
                itemAddressTagGTv.setLayoutParams(greenTagParams);
                itemAddressTagGTv.setVisibility(View.VISIBLE);
            } else {
                itemAddressTagGTv.setVisibility(View.GONE);
            }
        } else {
            itemAddressDfTv.setVisibility(View.GONE);//没有默认地址
            if (EmptyUtils.isNotEmpty(addressTagDesc)) {
                itemAddressTagBTv.setText(addressTagDesc);
                itemAddressTagBTv.setVisibility(View.VISIBLE);
                blueTagParams.leftMargin = AutoSizeUtils.pt2px(mContext, 12f);
                itemAddressTagBTv.setLayoutParams(blueTagParams);
                if (EmptyUtils.isNotEmpty(relation)) {
                    itemAddressTagGTv.setText(relation);
                    greenTagParams.leftMargin = AutoSizeUtils.pt2px(mContext, 4f);
                    itemAddressTagGTv.setLayoutParams(greenTagParams);
                    itemAddressTagGTv.setVisibility(View.VISIBLE);
                } else {
                    itemAddressTagGTv.setVisibility(View.GONE);
                }
            } else {
                if (EmptyUtils.isNotEmpty(relation)) {
                    itemAddressTagGTv.setText(relation);
                    itemAddressTagGTv.setVisibility(View.VISIBLE);
                    greenTagParams.leftMargin = AutoSizeUtils.pt2px(mContext, 12f);
                    itemAddressTagGTv.setLayoutParams(greenTagParams);
                } else {
                    itemAddressTagGTv.setVisibility(View.GONE);
                }
                itemAddressTagBTv.setVisibility(View.GONE);

            }

        }
        // An empty full_address leaves the compact bar with its previous text.
        if (EmptyUtils.isNotEmpty(town)) {
            mTvAddressSure.setText(town);
        }
        // The address block and its divider image end up visible on every call, whatever tags were
        // shown.
        mLayoutAddress.setVisibility(View.VISIBLE);
        mIvAddress.setVisibility(View.VISIBLE);


    }


    /**
     * Same fade-in and fade-out logic as the listener set in onBindView, keyed on the same views
     * and on addressId.
     */
    class ScollViewListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            Rect bounds = new Rect();
            nestedScrollView.getHitRect(bounds);
            if (mLayoutAddress != null) {
                if (!mLayoutAddress.getLocalVisibleRect(bounds) && !mTvNoAddressLy.getLocalVisibleRect(bounds)) {
                    if (mLayoutAddressSure.getVisibility() == View.GONE) {
                        if (addressId == 0) {
                            mTvAddressSure.setText(mTvNoAddress.getText().toString());
                        }
                        mLayoutAddressSure.setVisibility(View.VISIBLE);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        alphaAnimation.setDuration(500);
                        alphaAnimation.setFillAfter(true);
                        mLayoutAddressSure.startAnimation(alphaAnimation);
                    }
                } else {
                    if (mLayoutAddressSure.getVisibility() == View.VISIBLE) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(500);
                        alphaAnimation.setFillAfter(true);
                        mLayoutAddressSure.startAnimation(alphaAnimation);
                        mLayoutAddressSure.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private boolean isOpenDialog = false;

    private int type = 2;//1 为以为加入购物车（输血砖）  2 为已为的提货（云仓）
    private String cartIds = "";//购物车id
    private int addressId = 0;//现在选中的地址
    private int updateAddressId = 0;//修改选中的地址

    private int memberType = 1;//默认的会员等级享受的优惠比例   -1或者0 为未开通
    private String address = "";//地址

    @Override
    protected DelegateOrderSureBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        // Supplies the binding that getBinding returns, inflated from the order-confirmation
        // layout without a parent.
        return DelegateOrderSureBinding.inflate(layoutInflater);
    }

    private String request_id = "";
    private boolean isMax = false;
    private boolean isUseSubsidy = true;

    @Override
    protected void onStop() {
        super.onStop();
    }
}
