/*
 * Shows one goods detail screen, opened by route with goods_id, sku_id and infoData extras, above
 * a pickup cart bar. onBindView wires the views, then getMyGoodInfo reloads the cart count and
 * comma-joined cart ids into shared fields while getGoodsInfo fills the adapter with converted
 * detail items seeded from infoData. Quantity changes from the adapter go through add, cover or
 * reduce requests that update msg_number, the badge and the edited entry, then post EventBus
 * actions that onMessageEvent maps back to reloads. The commit button checks the shop status
 * before a pick order is confirmed with the stored cart ids.
 */
package com.qualeza.latte.ec.index;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.databinding.DelegateCloudvGoodsLayoutBinding;
import com.qualeza.latte.ec.index.adapter.GoodsInCloudAdapter;
import com.qualeza.latte.ec.index.bean.InfoData;
import com.qualeza.latte.ec.index.convert.GoodsConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

@Route(path = "/good/incloud/detail")
public class GoodDelegate extends BaseActivity<DelegateCloudvGoodsLayoutBinding> implements OnRefreshListener, IndexGoodsPopV.OnMsgChangeListener {

    private RecyclerView list;//主列表
    private SmartRefreshLayout mPtr;

    /**
     * Rebuilt as a new list on each successful cart reload, one entity per cart_list entry.
     */
    private List<MultipleItemEntity> popList;

    private IndexGoodsPopV goodsPop;
    private GoodsInCloudAdapter mAdapter;
    private GoodsConvert goodsConvert;
    /**
     * The cart_sku_num from the latest cart response, or the count the popup last reported. Zero
     * hides the badge, and a shown badge is what lets the cart bar click and the commit flow go
     * further.
     */
    private int msg_number = 0;
    /**
     * Cart ids from the last non-empty cart_info, joined with commas; for example, ids 5, 8 and 9
     * give "5,8,9". It stays empty until getMyGoodInfo succeeds, and it is the value pickGoods
     * sends.
     */
    private String cats_ids = "";


    private AppCompatTextView mCloudGoodsMsg, mCommitButton, mTipsTv, mCloudTip;
    private BGABadgeLinearLayoutCompat budgetLly;
    private ConstraintLayout mCloudBottomRoot;
    private LinearLayoutCompat mCloudTipRoot;
    private FrameLayout mLayout;

    /**
     * goods_id, sku_id and infoData are filled from intent extras by
     * GoodDelegate$$ARouter$$Autowired.inject. goods_id and sku_id key the detail request, and
     * infoData seeds the detail's own item and carries its cart count.
     */
    @Autowired(name = "goods_id")
    int goods_id;        //商品id
    @Autowired(name = "sku_id")
    String sku_id;
    @Autowired(name = "infoData")
    InfoData infoData;

    private MyTextChange myTextChange;

    /**
     * Holds the "data" object of the latest detail response.
     */
    JSONObject object;

    @Override
    protected DelegateCloudvGoodsLayoutBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return DelegateCloudvGoodsLayoutBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // initView has to run first, because it assigns mPtr, mAdapter and the badge views that
        // the refresh listener below and both request callbacks use.
        initView();
        // A later listener set on this same view replaces this one, so a back press from this
        // button also posts home_refresh.
        getBinding().icloudBack.setOnClickListener(v -> {
            onBackPressed();
        });

        mPtr.setOnRefreshListener(this);

        // Both requests run concurrently and both call finishRefresh, so whichever returns first
        // ends the pull-to-refresh spinner.
        getMyGoodInfo();
        getGoodsInfo();

        getBinding().icloudBack.setOnClickListener((View v) -> {
            EventBus.getDefault().post(new MessageEvent<>("home_refresh", 0));
            onBackPressed();
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        budgetLly = getBinding().cloudBudgetLy;
        mCloudGoodsMsg = getBinding().cloudGoodsMsg;
        mCloudBottomRoot = getBinding().cloudBottomRoot;
        mCommitButton = getBinding().cloudGoodsCommit;
        list = getBinding().icloudGoodsList;
        mPtr = getBinding().icloudPtr;
        mLayout = getBinding().webView;
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsInCloudAdapter(new ArrayList<>());
        list.setAdapter(mAdapter);
        mAdapter.setDelegate(this);

        mCommitButton.setOnClickListener(v -> {
            getAuditInfo();
        });
        // Clicks do nothing while the badge is hidden, that is while msg_number is zero. An open
        // popup is dismissed; otherwise a new popup is built and shown on top of the bottom bar
        // with this activity as its listener. That way, its count changes reach onMsgNumberChange
        // and its dismissal reaches onDismissRefresh.
        getBinding().cloudBudgetLy.setOnClickListener(v -> {
            if (!budgetLly.isShowBadge()) {
                return;
            }
            if (goodsPop != null) {
                if (goodsPop.isOpen()) {
                    goodsPop.dismiss();
                } else {
                    goodsPop = new IndexGoodsPopV(mContext);
                    goodsPop.setBackground(0);
                    goodsPop.setOutSideTouchable(true);
                    goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                    goodsPop.showPopupWindow(mCloudBottomRoot);
                    goodsPop.setOnMsgChangeListener(this);
                }
            } else {
                goodsPop = new IndexGoodsPopV(mContext);
                goodsPop.setBackground(0);
                goodsPop.setOutSideTouchable(true);
                goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                goodsPop.showPopupWindow(mCloudBottomRoot);
                goodsPop.setOnMsgChangeListener(this);
            }
        });

    }

    /**
     * 提交购物车信息
     */
    private void getAuditInfo() {
        // Asks for the shop status before any order is confirmed and stores sub_code locally.
        // Codes 0, 1, 2 and 4 open the status page with that code, and 3 opens the auth page. Any
        // other value, for example 5, leads to pickGoods only when ViewConfig allows it and the
        // badge shows a nonzero cart count.
        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(response -> {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    int sub_code = data.getIntValue("sub_code");
                    DataBaseUtil.updateSubCode(sub_code);
                    if (sub_code == 0 || sub_code == 1 || sub_code == 2 || sub_code == 4) {
                        ARouter.getInstance().build("/shop/info/status").withString("data", response).withInt("status", sub_code).navigation();
                    } else if (sub_code == 3) {
                        ARouter.getInstance().build("/shop/info/auth").withString("data", response).navigation();
                    } else {
                        if (!ViewConfig.showOpenAuthorTag(mContext)) {
                            return;
                        }
                        if (!budgetLly.isShowBadge()) {
                            return;
                        }
                        // cats_ids holds whatever the last successful getMyGoodInfo stored.
                        pickGoods(cats_ids);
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
     * 商品数量
     */
    @Override
    public void onMsgNumberChange(int number) {
        // The popup's count replaces the server count until the next cart reload overwrites it.
        msg_number = number;
        showMessageBubble();
    }

    @Override
    public void onDismissRefresh() {
        getMyGoodInfo();
        // The detail request starts 500 ms after the cart reload is sent, posted on a Handler
        // bound to the current thread's looper.
        new Handler().postDelayed(() -> getGoodsInfo(), 500);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // These are the same two reloads as on start, and either response ends the refresh.
        getMyGoodInfo();
        getGoodsInfo();
    }

    /**
     * 获取详情
     */
    private void getGoodsInfo() {
        // Posts goods_id and sku_id as a raw body. On success the spinner stops, the data object
        // is kept, and GoodsConvert turns the full response plus the item from getInfoItem into
        // the adapter's new list. Errors go to GlobleSmartRefreshError, which is given mPtr.
        Call call = RestClient.builder().url("/s1/goods/detail").params("goods_id", goods_id).params("sku_id", sku_id).raw().success((String response) -> {
            if (mPtr != null) {
                mPtr.finishRefresh();
            }
            object = JSON.parseObject(response).getJSONObject("data");
            goodsConvert = new GoodsConvert();
            goodsConvert.setJsonData(response);
            List<MultipleItemEntity> list = goodsConvert.convertInCloudData(getInfoItem());
            mAdapter.setNewData(list);
        }).error(new GlobleSmartRefreshError(mPtr)).build().postRaw();
        mCalls.add(call);
    }

    /**
     * Builds the detail's own item from infoData. EXTEND_22 is always 0, while IN_CART and NUMBER
     * carry the cart state that the cart requests keep writing into infoData. When infoData is
     * empty, the item is returned with no fields set.
     */
    public MultipleItemEntity getInfoItem() {
        final MultipleItemEntity infoItem = MultipleItemEntity.builder().build();
        if (EmptyUtils.isNotEmpty(infoData)) {
            infoItem.setField(CommonOb.CommonFields.TITLE, infoData.title);
            infoItem.setField(CommonOb.CommonFields.SUBTITLE, infoData.properties_name);
            infoItem.setField(CommonOb.GoodFields.STOCK, infoData.stock);
            infoItem.setField(CommonOb.GoodFields.SHOP_PRICE, infoData.shop_price);
            infoItem.setField(CommonOb.MultipleFields.IMAGE_URL, infoData.img_url);
            infoItem.setField(CommonOb.MultipleFields.NUMBER, infoData.sku_number);
            infoItem.setField(CommonOb.ExtendFields.EXTEND_22, 0);
            infoItem.setField(CommonOb.CommonFields.USERID, infoData.goods_id);
            infoItem.setField(CommonOb.ShopCartItemFields.SKU_ID, infoData.sku_id);
            infoItem.setField(CommonOb.GoodFields.IN_CART, infoData.in_cart);
            infoItem.setField(CommonOb.CommonFields.TEXT,infoData.properties_simple_name);
        }
        return infoItem;
    }

    /**
     * 去支付
     */
    private void pickGoods(String cats_ids) {
        // Confirms a pick order for the given comma-joined cart ids with a GET, and on success
        // opens the goods order page with the same ids. The integral and money shortage codes open
        // their own dialogs instead of the default error handling.
        Call call = RestClient.builder().url("/s1/pick-order/confirm").params("cart_ids", cats_ids)
                .raw()
                .success(response -> ARouter.getInstance().build("/activity/main/index/goods").withString("cart_ids", cats_ids).navigation())
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // 12001 余额 、12002 积分
                        if (code == ErrorCode.ERROR_INTEGRAL_INSUFFICIENT) {//积分
                            showIntegralInsufficient();
                        } else if (code == ErrorCode.ERROR_MONEY_INSUFFICIENT) {
                            showMoneyInsufficient();
                        } else {
                            super.onError(code, msg);
                        }
                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * 获取购物车内容
     */
    public void getMyGoodInfo() {
        // Loads the whole cart as a single page of up to 999 entries. On success it ends the
        // refresh, rebuilds popList, and sets msg_number and the badge. When cart_info is present
        // it also rebuilds cats_ids; when cart_info is empty, cats_ids keeps its earlier value.
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/list")
                .params("page", 1)
                .params("page_size", 999)
                .raw().success((String response) -> {
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }
                    popList = new ArrayList<>();
                    JSONObject object = JSONObject.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    JSONObject cart_info = data.getJSONObject("cart_info");

                    //购物车数量
                    msg_number = data.getIntValue("cart_sku_num");
                    showMessageBubble();

                    if (EmptyUtils.isNotEmpty(cart_info)) {
                        //记录所有的购物车id
                        JSONArray cart_list = cart_info.getJSONArray("cart_list");
                        // A missing cart_list counts as zero entries, so the loop is skipped.
                        int counts = cart_list == null ? 0 : cart_list.size();
                        StringBuffer cart_id = new StringBuffer();
                        for (int j = 0; j < counts; j++) {
                            final MultipleItemEntity item = MultipleItemEntity.builder().build();
                            JSONObject mChildData = cart_list.getJSONObject(j);

                            String id = mChildData.getString("id");
                            // A comma follows every id except the last, so ids a, b and c give
                            // "a,b,c" and a single id gives just that id.
                            if (j == counts - 1) {
                                cart_id.append(id);
                            } else {
                                cart_id.append(id);
                                cart_id.append(",");
                            }

                            String goods_id = mChildData.getString("goods_id");
                            String sku_id = mChildData.getString("sku_id");
                            item.setField(CommonOb.CommonFields.TITLE, mChildData.getString("title"));
                            item.setField(CommonOb.CommonFields.SUBTITLE, mChildData.getString("properties_simple_name"));
                            item.setField(CommonOb.CommonFields.TIME, mChildData.getString("stop_pick_at"));//时间
                            item.setField(CommonOb.GoodFields.STOCK, mChildData.getIntValue("cloud_stock"));
                            item.setField(CommonOb.GoodFields.SHOP_PRICE, mChildData.getDoubleValue("sku_price"));
                            item.setField(CommonOb.CommonFields.TIP, mChildData.getString("pick_goods_rule"));
                            item.setField(CommonOb.MultipleFields.IMAGE_URL, mChildData.getString("sku_img"));
                            item.setField(CommonOb.CommonFields.USERID, goods_id);
                            item.setField(CommonOb.CommonFields.ID, id);
                            item.setField(CommonOb.ShopCartItemFields.SKU_ID, sku_id);
                            item.setField(CommonOb.ExtendFields.EXTEND_1, mChildData.getIntValue("pick_status"));
                            item.setField(CommonOb.ExtendFields.EXTEND_2, mChildData.getIntValue("is_pre_sale"));
                            item.setField(CommonOb.CommonFields.TAG, mChildData.getIntValue("goods_type"));
                            item.setField(CommonOb.MultipleFields.NUMBER, mChildData.getIntValue("sku_num"));
                            popList.add(item);
                            //刷新详情数量
                            if (EmptyUtils.isNotEmpty(sku_id) && sku_id.equals(String.valueOf(this.sku_id))) {
                                if (mAdapter != null) {
                                    List<MultipleItemEntity> entities = mAdapter.getData();
                                    int size = entities == null ? 0 : entities.size();
                                    for (int m = 0; m < size; m++) {
                                        if (mAdapter.getData().get(m).getItemType() == 58) {
                                            if (EmptyUtils.isNotEmpty(infoData)) {
                                                int num = mChildData.getIntValue("sku_num");
                                                if (num == 0) {
                                                    infoData.in_cart = 0;
                                                } else {
                                                    infoData.in_cart = 1;
                                                }
                                                infoData.sku_number = num;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // An empty cart list resets infoData to not in cart with count 0. A
                        // non-empty list that lacks this sku leaves infoData as it was.
                        if (counts == 0 && EmptyUtils.isNotEmpty(infoData)) {
                            infoData.sku_number = 0;
                            infoData.in_cart = 0;
                        }
                        cats_ids = cart_id.toString();
                    }
                }).error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }

    /**
     * 提示 ： 积分不足
     */
    private void showIntegralInsufficient() {
        // Shown for the integral shortage code from pickGoods; the button only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单进货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }


    /**
     * 提示 ： 余额不足
     */
    private void showMoneyInsufficient() {
        // Shown for the money shortage code; the button routes to the recharge page and then
        // closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();

                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 添加商品
     *
     * @param acrossNum
     * @param stock
     * @param type
     * @param entityList
     * @param itemEntity
     */
    public void addMixComGood(int acrossNum, int stock, int type, List<MultipleItemEntity> entityList, MultipleItemEntity itemEntity) {
        // A quantity of 0 is raised to 1 before the popup opens. After a successful commit the
        // popup closes and onRefresh reloads both the cart and the detail.
        if (acrossNum == 0) {
            acrossNum = 1;
        }
        IndexComPop indexComPop = new IndexComPop(mContext, acrossNum, stock, type, entityList, itemEntity);
        indexComPop.setListener(new IndexComPop.OnSuccessCommitListener() {
            @Override
            public void onSuccess() {
                if (indexComPop.isShowing()) {
                    indexComPop.dismiss();
                }
                onRefresh(mPtr);
            }
        });
        indexComPop.setKeyboardAdaptive(true);
        indexComPop.showPopupWindow();
    }

    /**
     * 云店添加商品
     *
     * @param itemGoodId
     * @param sku_id
     * @param type
     * @param acrossNum
     * @param goodCatPosition 添加商品位置
     */
    public void addCloudGood(String itemGoodId, String sku_id, int type, int acrossNum, int goodCatPosition) {
        // Adds acrossNum units of this sku. On success the badge takes the server cart_sku_num,
        // and both the adapter item at goodCatPosition and infoData are marked in cart with
        // acrossNum. It then posts ADD_CART, which onMessageEvent maps to a cart reload.
        // goodCatPosition must be a valid index into the adapter's data.
        Call call = RestClient.builder().url("/s1/pickup-cart/add").params("goods_id", itemGoodId).params("sku_id", sku_id).params("goods_type", type).params("sku_num", acrossNum).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            msg_number = data.getIntValue("cart_sku_num");
            showMessageBubble();
            if (mAdapter != null) {
                MultipleItemEntity itemEntity = mAdapter.getData().get(goodCatPosition);
                itemEntity.setField(CommonOb.CommonFields.NUMBER, acrossNum);
                itemEntity.setField(CommonOb.GoodFields.IN_CART, 1);
                infoData.sku_number = acrossNum;
                infoData.in_cart = 1;
                mAdapter.setData(goodCatPosition, itemEntity);
            }
            EventBus.getDefault().post(new MessageEvent<>("ADD_CART", ""));
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }

    /**
     * 覆盖商品
     *
     * @param itemGoodId
     * @param sku_id
     * @param type
     * @param acrossNum
     * @param goodCatPosition 添加商品位置
     */
    public void coverCloudGood(String itemGoodId, String sku_id, int type, int acrossNum, int goodCatPosition) {
        // Sets the cart quantity to acrossNum instead of adding to it. A value of 0 marks the item
        // and infoData as not in cart, and any other value marks them as in cart; for example, 4
        // gives NUMBER 4 and IN_CART 1. It posts convert_cart, which onMessageEvent also maps to a
        // cart reload.
        Call call = RestClient.builder().url("/s1/pickup-cart/cover").params("goods_id", itemGoodId).params("sku_id", sku_id).params("goods_type", type).params("sku_num", acrossNum).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            msg_number = data.getIntValue("cart_sku_num");
            showMessageBubble();
            if (mAdapter != null) {
                MultipleItemEntity itemEntity = mAdapter.getData().get(goodCatPosition);
                if (acrossNum == 0) {
                    itemEntity.setField(CommonOb.GoodFields.IN_CART, 0);
                    infoData.in_cart = 0;
                } else {
                    itemEntity.setField(CommonOb.GoodFields.IN_CART, 1);
                    infoData.in_cart = 1;
                }
                infoData.sku_number = acrossNum;
                itemEntity.setField(CommonOb.CommonFields.NUMBER, acrossNum);
                mAdapter.setData(goodCatPosition, itemEntity);
            }
            EventBus.getDefault().post(new MessageEvent<>("convert_cart", ""));
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }

    /**
     * 减少商品
     *
     * @param itemGoodId
     * @param sku_id
     * @param type
     * @param acrossNum
     * @param goodCatPosition 商品位置
     */
    private void plusCloudGood(String itemGoodId, String sku_id, int type, int acrossNum, int goodCatPosition) {
        // Removes one unit, since sku_num 1 is sent whatever acrossNum is. acrossNum is the count
        // before the request, so 3 becomes 2, and 1 becomes 0, which clears IN_CART. infoData is
        // not touched here; the cart reload that PLUS_CART triggers writes it instead.
        Call call = RestClient.builder().url("/s1/pickup-cart/reduce").params("goods_id", itemGoodId).params("sku_id", sku_id).params("goods_type", type).params("sku_num", 1).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            msg_number = data.getIntValue("cart_sku_num");
            showMessageBubble();
            int num = acrossNum - 1;
            if (mAdapter != null) {
                MultipleItemEntity itemEntity = mAdapter.getData().get(goodCatPosition);
                itemEntity.setField(CommonOb.CommonFields.NUMBER, num);
                if (num == 0) {
                    itemEntity.setField(CommonOb.GoodFields.IN_CART, 0);
                } else {
                    itemEntity.setField(CommonOb.GoodFields.IN_CART, 1);
                }
                mAdapter.setData(goodCatPosition, itemEntity);
            }
            EventBus.getDefault().post(new MessageEvent<>("PLUS_CART", ""));
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }

    /**
     * 气泡
     */
    private void showMessageBubble() {
        // Counts above 99 show "99+", so 150 displays as "99+". Zero hides the badge and switches
        // the commit button to its other background and text.
        if (msg_number != 0) {
            budgetLly.showTextBadge(msg_number > 99 ? "99+" : String.valueOf(msg_number));
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            mCloudGoodsMsg.setText("已选择商品");
        } else {
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
            budgetLly.hiddenBadge();
            mCloudGoodsMsg.setText("未选择商品");
        }
    }


    /**
     * 输入商品数量的监听
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int goodType, int stock, int position) {
        // Each call returns a fresh watcher with its own pending count and handler, bound to one
        // adapter position and stock limit.
        return new MyTextChange(goods_id, sku_id, goodType, stock, position);
    }

    /**
     * 网页播放
     */
    public WebChromeClient getWebviewClient() {
        return new MyWebChromeClient();
    }

    /**
     * Moves a web page's full-screen view into mLayout and takes it out again when the page leaves
     * full screen.
     */
    public class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one full-screen view is held at a time; a second request is answered at once by
            // telling its callback that the view is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            if (mCustomView instanceof WebView) {
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            mCustomView.setBackgroundColor(Color.parseColor("#000000"));
            // Orientation is left free while in full screen, and onHideCustomView sets it back to
            // portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mCustomView.setBackground(null);
            mLayout.removeView(mCustomView);//移除全屏下的视频View
            mCustomView = null;
            mLayout.setVisibility(View.VISIBLE);
            // Exceptions from the callback are swallowed so that the portrait reset below still
            // runs.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {

            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//退出全屏的时侯把屏幕方向切换为竖屏
        }
    }

    /**
     * 商品数量输入监听
     */
    public class MyTextChange implements TextWatcher {
        /**
         * Message 3 is the single debounced cover request. The handler is bound to the looper of
         * the thread that builds the watcher.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 3:
                        // Sends the last number typed within stock (none typed yet: nothing).
                        if (count >= 0)
                            coverCloudGood(goods_id, sku_id, good_type, count, position);
                        break;
                }
            }
        };

        private int position;
        private int stock;
        /**
         * The last accepted quantity; -1 means none has been accepted yet, so no cover is sent.
         */
        private int count = -1;
        private String sku_id;
        private String goods_id;
        private int good_type;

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
            String acrosStrNum = s.toString();
            // Empty text and text that is not an int are ignored, and so is a value equal to
            // count.
            if (EmptyUtils.isEmpty(acrosStrNum)) {
                return;
            }
            int acrossNum;
            try {
                acrossNum = Integer.valueOf(acrosStrNum);
            } catch (NumberFormatException e) {
                return;
            }
            // A typed value above stock only shows a message and leaves count unchanged. The
            // delayed cover still fires with that unchanged value.
            if (count != acrossNum) {
                if (acrossNum > stock) {
                    showMessage("超过当前最大库存");
                } else {
                    count = acrossNum;
                }
                // Each change cancels the pending message and schedules a new one 1000 ms later.
                // Typing 1 and then 12 within a second therefore sends a single cover, with 12
                // when stock is at least 12.
                if (mHandler.hasMessages(3)) {
                    mHandler.removeMessages(3);
                }
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Cart-changing actions reload the cart, pay_success reloads the detail, and sign_in
        // reloads both.
        if (event.getAction() == "ADD_CART"
                || event.getAction() == "PLUS_CART"
                || event.getAction() == "delete_cart"
                || event.getAction() == "clear_cart"
                || event.getAction() == "convert_cart"
        ) {
            getMyGoodInfo();
        } else if (event.getAction() == "pay_success") {
            getGoodsInfo();
        } else if (event.getAction() == "sign_in") {
            getMyGoodInfo();
            getGoodsInfo();
        }
    }


}
