/*
 * Shows the user's cloud-warehouse stock as a paged list, with a banner of spike activities, a
 * pickup-cart badge and a bottom bar that leads to pick or order confirmation. onBindView wires
 * the views and then starts three requests. getMyCloudData fills the banner and the list rows, and
 * also sets the outstanding-money tip and the badge count. getMyGoodInfo loads the pickup cart
 * into popList and cats_ids. Row buttons call the cart endpoints; their responses update
 * msg_number and the row in place, then post EventBus actions that onMessageEvent turns into
 * reloads. The page counter, msg_number and cats_ids are shared by these callbacks, and every
 * request's Call is added to mCalls.
 */
package com.qualeza.latte.ec.index;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.databinding.FragIndexHomeBinding;
import com.qualeza.latte.ec.index.adapter.GoodDetailBannerHolderCreator;
import com.qualeza.latte.ec.index.adapter.IndexGoodsAdapter;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Acts as the pull-to-refresh listener, the adapter's load-more listener and the listener for
 * IndexGoodsPopV count changes. The adapter also receives this fragment through setDelegate, which
 * is how its public methods such as addMixComGood, coverCloudGood and getMyTextChange can be
 * reached from outside.
 */
public class IndexCloudHomeFragment extends BaseFragment<FragIndexHomeBinding> implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, IndexGoodsPopV.OnMsgChangeListener {

    /**
     * Holds the next warehouse page to request. Every full reload sets it to 1 first, and each
     * successful getMyCloudData raises it by one. When it is 1, the response replaces the adapter
     * data instead of being appended.
     */
    private int page = 1;
    /**
     * Sets the number of warehouse rows asked for per request.
     */
    private final int PAGE_SIZE = 10;
    private RecyclerView list;
    private IndexGoodsAdapter mAdapter;
    private SmartRefreshLayout mPtr;
    private ConvenientBanner banner;
    private LinearLayoutCompat mCloudTipRoot;
    private ConstraintLayout mCloudBottomRoot;
    private AppCompatTextView mCloudTip, mCloudGoodsMsg;
    private BGABadgeLinearLayoutCompat budgetLly;
    private AppCompatTextView mCommitButton;
    private IndexGoodsPopV goodsPop;
    private MyTextChange myTextChange;
    /**
     * Holds the cart entries parsed by the most recent getMyGoodInfo. Each successful response
     * replaces it with a new list.
     */
    private List<MultipleItemEntity> popList;
    /**
     * Holds the pickup-cart count behind the badge. It is overwritten by every list, add, cover,
     * reduce and delete response and by the popup's onMsgNumberChange, and showMessageBubble reads
     * it after each write.
     */
    private int msg_number = 0;
    /**
     * Holds the cart ids from the last getMyGoodInfo joined with commas, for example ids 5 and 9
     * become "5,9". It stays empty until that request first succeeds, and getAuditInfo passes it
     * to pickGoods.
     */
    private String cats_ids = "";

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Pads the toolbar by the status bar height. The back and right icons are hidden because
        // this page has no navigation of its own.
        setStatusBarHeight(getBinding().includeHeader.layoutToolbar);
        getBinding().includeHeader.iconBack.setVisibility(View.GONE);
        getBinding().includeHeader.iconRight.setVisibility(View.GONE);
        getBinding().includeHeader.tvTitle.setText("我的库存");
        // The order matters: initView fills the view fields that initList and initListener use,
        // and the requests come last because their callbacks write to those views and to mAdapter.
        initView();
        initList();
        initListener();
        // These three requests run without any ordering between them. The warehouse list and the
        // cart list each call finishRefresh on their own success.
        getMyGoodInfo();
        getMyCloudData();
        getIndexPop();
    }

    /**
     * Fetches a list of info popups and shows them one at a time, each popup appearing when the
     * previous one is dismissed.
     */
    private void getIndexPop() {
        Call call = RestClient.builder()
                .url("/s1/out-info/get-info")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A missing or empty data array shows nothing.
                        JSONArray data = JSON.parseObject(response).getJSONArray("data");
                        if (data != null && data.size() > 0) {

                            List<IndexTipPop> pops = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                IndexTipPop indexTipPop = new IndexTipPop(mContext, obj.getIntValue("id"), obj.getString("table_name"), obj.getString("button_name"), obj.getString("table_content"));
                                // show the queued pops one after another
                                indexTipPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (pops.size() > 0) {
                                            IndexTipPop indexTipPop = pops.get(0);
                                            indexTipPop.setOutSideDismiss(false);
                                            indexTipPop.showPopupWindow();
                                            pops.remove(0);
                                        }
                                    }
                                });
                                pops.add(indexTipPop);
                                // The first popup is shown as soon as it is built, before the
                                // later ones are queued, and is taken off the queue so the queue
                                // only holds popups not yet shown. Touching outside it does not
                                // close it.
                                if (i == 0) {
                                    indexTipPop.setOutSideDismiss(false);
                                    indexTipPop.showPopupWindow();
                                    pops.remove(0);
                                }
                            }

                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    private void initListener() {
        // throttleFirst drops taps for one second after an accepted tap, so fast double taps start
        // only one getAuditInfo request.
        RxView.clicks(mCommitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getAuditInfo();
                });
    }

    private void initView() {
        // Caches the binding's views in fields that the callbacks below use, and registers this
        // fragment for pull-to-refresh.
        mPtr = getBinding().cloudPtr;
        mPtr.setOnRefreshListener(this);
        banner = getBinding().cloudBanner;
        list = getBinding().cloudList;
        mCloudTipRoot = getBinding().cloudTipRoot;
        mCloudBottomRoot = getBinding().cloudBottomRoot;
        mCloudTip = getBinding().cloudTip;
        budgetLly = getBinding().cloudBudgetLy;
        mCloudGoodsMsg = getBinding().cloudGoodsMsg;
        mCommitButton = getBinding().cloudGoodsCommit;

        // The budget area only reacts while the badge is shown, which showMessageBubble ties to
        // msg_number being non-zero.
        budgetLly.setOnClickListener(view -> {
            if (!budgetLly.isShowBadge())
                return;
            // Clicking toggles the popup. An open popup is dismissed; otherwise a new
            // IndexGoodsPopV is built, anchored above the bottom bar, shown, and given this
            // fragment as its listener so that onMsgNumberChange and onDismissRefresh receive its
            // callbacks. The null branch below does the same for the first click.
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

        // Tapping the tip row runs the merchant-status check that ends in getOrderCommit,
        // throttled to one request per second like the commit button.
        RxView.clicks(mCloudTipRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getAuditInfo_P();
                });
    }

    /**
     * Fills the outstanding-money tip and shows or hides the tip row. The only caller passes
     * visible as "money is non-empty", so an empty amount both skips the text and hides the row.
     */
    private void configTipsToPerson(String money, AppCompatTextView mTipContent, boolean visible) {
        if (visible) {
            if (EmptyUtils.isNotEmpty(money)) {
                String text = String.format(mContext.getResources().getString(R.string.string_index_tips), money);
                SpannableString spannableString = new SpannableString(text);
                // Colors the first occurrence of the amount inside the formatted text, plus
                // everything from the first "(" to the end. For example, if the amount 12.50
                // starts at index 8, the span covers indices 8 to 13. If the amount or "(" is not
                // found, that span is skipped.
                int moneyIndex = text.indexOf(money);
                if (moneyIndex != -1) {
                    ForegroundColorSpan moneySpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_ff4a31));
                    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the
                    // color, while text inserted at its end does not.
                    spannableString.setSpan(moneySpan, moneyIndex, money.length() + moneyIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                int bracketIndex = text.indexOf("(");
                if (bracketIndex != -1) {
                    ForegroundColorSpan bracketSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_ff4a31));
                    spannableString.setSpan(bracketSpan, bracketIndex, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                mTipContent.setText(spannableString);
            }
            mCloudTipRoot.setVisibility(View.VISIBLE);
        } else {
            mCloudTipRoot.setVisibility(View.GONE);
        }
    }

    private void initList() {
        // Starts the adapter with an empty list, then shows empty_layout_cloud whenever it has no
        // rows.
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IndexGoodsAdapter(new ArrayList<>());
        list.setAdapter(mAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout_cloud, null);
        mAdapter.setEmptyView(emptyView);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, list);
        // Child clicks are routed by view id. Each branch reads the row entity at position, where
        // USERID holds the goods_id, TAG holds the goods_type and NUMBER holds the current count,
        // and passes position along so the response can update that same row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_cloud_add_rly) {
                if (mAdapter != null) {
                    MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);
                    addCloudGood((String) item.getField(CommonOb.CommonFields.USERID), (String) item.getField(CommonOb.ShopCartItemFields.SKU_ID), (Integer) item.getField(CommonOb.CommonFields.TAG), (Integer) item.getField(CommonOb.CommonFields.NUMBER), position);
                }
            } else if (view.getId() == R.id.item_cloud_plus_lly) {
                if (mAdapter != null) {
                    MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);
                    // The item_cloud_plus_lly button calls plusCloudGood, which posts one unit to
                    // the cart reduce endpoint.
                    plusCloudGood((String) item.getField(CommonOb.CommonFields.USERID), (String) item.getField(CommonOb.ShopCartItemFields.SKU_ID), (Integer) item.getField(CommonOb.CommonFields.TAG), (Integer) item.getField(CommonOb.CommonFields.NUMBER), position);
                }
            } else if (view.getId() == R.id.item_cloud_bubble) {
                if (mAdapter != null) {
                    MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);
                    if (EmptyUtils.isNotEmpty(item)) {
                        // EXTEND_14 holds the detail entity that getMyCloudData builds for each
                        // row, including its pick-rule list. It is opened in an IndexTipsPop.
                        MultipleItemEntity extendEntity = item.getField(CommonOb.ExtendFields.EXTEND_14);
                        new IndexTipsPop(mContext, extendEntity).showPopupWindow();
                    }
                }
            }
        });
        mAdapter.setDelegate(this);
    }

    @Override
    protected FragIndexHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        return FragIndexHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which the last successful list load has already moved on by one.
        getMyCloudData();
    }

    /**
     * Posts page and page_size, then, from one response, updates the money tip, the badge count,
     * the banner and the list rows.
     */
    private void getMyCloudData() {
        Call call = RestClient.builder()
                .url("/s1/cloud-warehouse/list")
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .raw()
                .success(response -> {
                    if (mPtr != null)
                        mPtr.finishRefresh();
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String outstanding_money = data.getString("outstanding_money");
                    // A zero amount is treated as no amount, so the tip row is hidden.
                    if (outstanding_money.equals("0"))
                        outstanding_money = "";
                    configTipsToPerson(outstanding_money, mCloudTip, EmptyUtils.isNotEmpty(outstanding_money));
                    // The badge count comes from this response on every page load, overwriting any
                    // count set since the last one.
                    msg_number = data.getIntValue("pickup_cart_num");
                    showMessageBubble();
                    JSONObject warehouse = data.getJSONObject("warehouse");
                    JSONArray spikeActivities = data.getJSONArray("spike_activity");
                    // If there is no warehouse object, warehouseSize stays 0, which ends load-more
                    // below.
                    JSONArray warehouseJsonArray = null;
                    if (EmptyUtils.isNotEmpty(warehouse))
                        warehouseJsonArray = warehouse.getJSONArray("list");
                    int warehouseSize = warehouseJsonArray == null ? 0 : warehouseJsonArray.size();
                    List<MultipleItemEntity> datas = new ArrayList<>();
                    int size = spikeActivities == null ? 0 : spikeActivities.size();
                    //banner
                    if (size == 0)
                        banner.setVisibility(View.GONE);
                    else
                        banner.setVisibility(View.VISIBLE);
                    // Each spike activity becomes an item-type-73 entity carrying its image URL
                    // and id. These entities are the banner pages.
                    MultipleItemEntity headerEntity = MultipleItemEntity.builder().build();
                    headerEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 4);
                    List<MultipleItemEntity> banners = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = spikeActivities.getJSONObject(i);
                        MultipleItemEntity multipleentity = MultipleItemEntity.builder()
                                .setItemType(73)
                                .setField(CommonOb.MultipleFields.IMAGE_URL, obj.getString("index_img"))
                                .setField(CommonOb.MultipleFields.ID, obj.getString("id"))
                                .build();
                        banners.add(multipleentity);
                    }
                    headerEntity.setField(CommonOb.MultipleFields.BANNERS, banners);
                    // The banner is rebuilt from every successful response, including load-more
                    // pages, using that response's spike_activity array.
                    banner.setPages(
                                    new GoodDetailBannerHolderCreator(mContext.getApplicationContext()),
                                    banners)
                            .setPageIndicator(new int[]{R.drawable.ic_page_idicator,
                                    R.drawable.ic_page_indicator_focused})
                            .setOnItemClickListener(position -> {
                                MultipleItemEntity entity = banners.get(position);
                                if (EmptyUtils.isNotEmpty(entity)) {
                                    String id = entity.getField(CommonOb.MultipleFields.ID);
                                    ARouter.getInstance()
                                            .build("/activity/main/activity/life")
                                            .withString("activity_id", id)
                                            .navigation();
                                }
                            })
                            .setPageTransformer(new JDTransformer())
                            .setCanLoop(true);
                    // Selecting any page other than the first pauses GSYVideoManager playback.
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (position != 0) {
                                GSYVideoManager.instance();
                                GSYVideoManager.onPause();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // The banner auto-turns every 3000 ms only when it has at least two pages. A
                    // banner that is already turning is left as it is, and a banner with one page
                    // or none is stopped.
                    if (banners.size() > 1) {
                        if (!banner.isTurning()) {
                            banner.startTurning(3000);
                        }
                    } else {
                        banner.stopTurning();
                    }

                    // Each warehouse object becomes one list row of item type 444401, plus a
                    // detail entity stored inside that row.
                    for (int i = 0; i < warehouseSize; i++) {
                        JSONObject obj = warehouseJsonArray.getJSONObject(i);
                        //详情
                        JSONObject pick_goods_rule = obj.getJSONObject("pick_goods_rule");
                        List<MultipleItemEntity> details = new ArrayList<>();
                        String ruleStr = "";
                        String pick_set = "";
                        String pick_set_type = "";
                        // Each pick rule adds two detail entries: a type-1 heading and a type-2
                        // entry holding the rule text. The first heading uses the "each unit
                        // picked requires" text and later ones use "or". For example, rules [A, B]
                        // give heading, A, "or", B. ruleStr keeps only the first rule, and it
                        // becomes the row's TIP.
                        if (EmptyUtils.isNotEmpty(pick_goods_rule)) {
                            pick_set = pick_goods_rule.getString("pick_set");
                            pick_set_type = pick_goods_rule.getString("pick_set_type");
                            JSONArray pick_rule = pick_goods_rule.getJSONArray("pick_rule");
                            int pick_rule_size = pick_rule == null ? 0 : pick_rule.size();
                            ruleStr = pick_rule_size == 0 ? "" : pick_rule.getString(0);
                            for (int j = 0; j < pick_rule_size; j++) {
                                MultipleItemEntity entity0 = MultipleItemEntity.builder().build();
                                entity0.setField(CommonOb.MultipleFields.ITEM_TYPE, 1);
                                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                                entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 2);
                                if (j == 0)
                                    entity0.setField(CommonOb.CommonFields.TITLE, "每提1件此商品单笔提货需要满足：");
                                else {
                                    entity0.setField(CommonOb.CommonFields.TITLE, "或者");
                                }
                                String pick_rule_obj = pick_rule.getString(j);
                                entity.setField(CommonOb.CommonFields.TITLE, pick_rule_obj);
                                details.add(entity0);
                                details.add(entity);
                            }
                        }
                        //组合商品
                        JSONArray comb_goods_sku = obj.getJSONArray("comb_goods_sku");
                        int size_combs = comb_goods_sku == null ? 0 : comb_goods_sku.size();
                        List<MultipleItemEntity> combs = new ArrayList<>();
                        if (size_combs != 0) {
                            for (int j = 0; j < size_combs; j++) {
                                JSONObject json_com = comb_goods_sku.getJSONObject(j);
                                MultipleItemEntity comb_entity = MultipleItemEntity.builder().build();
                                comb_entity.setField(CommonOb.GoodFields.ID, obj.getString("id"));
                                comb_entity.setField(CommonOb.GoodFields.SKU_ID, json_com.getString("sku_id"));
                                comb_entity.setField(CommonOb.GoodFields.STOCK, json_com.getIntValue("sku_stock"));
                                comb_entity.setField(CommonOb.CommonFields.NUMBER, 0);
                                String goods_title = json_com.getString("goods_title");
                                String sku_name = json_com.getString("sku_name");
                                String str = "";
                                if (EmptyUtils.isNotEmpty(sku_name)) {
                                    str = goods_title + "(" + sku_name + ")";
                                }
                                comb_entity.setField(CommonOb.CommonFields.TITLE, str);
                                combs.add(comb_entity);
                            }
                        }
                        //主信息
                        MultipleItemEntity entity = MultipleItemEntity.builder().build();
                        entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 444401);
                        entity.setField(CommonOb.CommonFields.TITLE, obj.getString("title"));
                        entity.setField(CommonOb.CommonFields.SUBTITLE, obj.getString("properties_simple_name"));
                        entity.setField(CommonOb.CommonFields.TIME, obj.getString("stop_pick_at"));
                        entity.setField(CommonOb.GoodFields.STOCK, obj.getIntValue("cloud_stock"));
                        entity.setField(CommonOb.MultipleFields.NUMBER, obj.getIntValue("sku_num"));
                        entity.setField(CommonOb.GoodFields.SHOP_PRICE, obj.getDoubleValue("sku_price"));
                        entity.setField(CommonOb.CommonFields.TIP, ruleStr);
                        entity.setField(CommonOb.CommonFields.TIP_TYPE, pick_set_type);
                        entity.setField(CommonOb.MultipleFields.IMAGE_URL, obj.getString("sku_img"));
                        entity.setField(CommonOb.CommonFields.USERID, obj.getString("goods_id"));
                        entity.setField(CommonOb.CommonFields.ID, obj.getString("id"));
                        entity.setField(CommonOb.ShopCartItemFields.SKU_ID, obj.getString("sku_id"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_1, obj.getIntValue("pick_status"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_2, obj.getIntValue("is_pre_sale"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_3, obj.getString("pick_status_name"));
                        entity.setField(CommonOb.CommonFields.TAG, obj.getIntValue("goods_type"));
                        entity.setField(CommonOb.GoodFields.IN_CART, obj.getIntValue("in_cart"));
                        entity.setField(CommonOb.ShopCartItemFields.IN_ACTIVITY, obj.getIntValue("in_activity"));
                        entity.setField(CommonOb.CommonFields.COMB_CHOOSE_NUM, obj.getIntValue("comb_choose_num"));
                        entity.setField(CommonOb.CommonFields.IS_COMB_GOODS, obj.getIntValue("is_comb_goods"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_99, combs);

                        // This detail entity repeats the title, subtitle and image, and adds
                        // pick_set, pick_set_type and the rule list. The bubble click opens it.
                        MultipleItemEntity sub_entity = MultipleItemEntity.builder().build();
                        sub_entity.setField(CommonOb.CommonFields.TITLE, obj.getString("title"));
                        sub_entity.setField(CommonOb.CommonFields.SUBTITLE, obj.getString("properties_simple_name"));
                        sub_entity.setField(CommonOb.MultipleFields.IMAGE_URL, obj.getString("sku_img"));
                        sub_entity.setField(CommonOb.CommonFields.TEXT, pick_set);
                        sub_entity.setField(CommonOb.CommonFields.TIP_TYPE, pick_set_type);
                        sub_entity.setField(CommonOb.CommonFields.LIST, details);
                        entity.setField(CommonOb.ExtendFields.EXTEND_14, sub_entity);
                        datas.add(entity);
                    }
                    // An empty page ends load-more with its footer hidden. On page 1 it also
                    // clears the list, so the empty view appears.
                    if (warehouseSize == 0) {
                        mAdapter.loadMoreEnd(true);
                        if (page == 1)
                            mAdapter.setNewData(datas);
                    } else {
                        // Page 1 replaces the rows and later pages append to them.
                        // loadMoreComplete lets the next scroll to the end ask for more.
                        if (page == 1)
                            mAdapter.setNewData(datas);
                        else
                            mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                    }
                    // The page counter rises after every successful response, including an empty
                    // one.
                    page++;
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mPtr))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void showMessageBubble() {
        // With a count of 0, the commit button gets the plain background, the badge is hidden and
        // the "no goods selected" text is shown. Otherwise the button gets the
        // drawable_top_bg_left_right background and the badge shows the count capped at "99+", so
        // 42 shows "42" and 150 shows "99+".
        if (msg_number == 0) {
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
            budgetLly.hiddenBadge();
            mCloudGoodsMsg.setText("未选择商品");
        } else {
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            budgetLly.showTextBadge(msg_number > 99 ? "99+" : String.valueOf(msg_number));
            mCloudGoodsMsg.setText("已选择商品");
        }
    }

    /**
     * Opens the combination popup with a starting quantity equal to tag, or 1 when tag is 0, so
     * tag 3 starts at 3. When the popup reports a successful commit, it is closed and the whole
     * page reloads through onRefresh.
     */
    public void addMixComGood(int tag, int stock, int position, List<MultipleItemEntity> datas, MultipleItemEntity multipleItemEntity) {
        int number = tag == 0 ? 1 : tag;
        IndexComPop comPop = new IndexComPop(mContext, number, stock, position, datas, multipleItemEntity);
        comPop.setListener(new IndexComPop.OnSuccessCommitListener() {
            @Override
            public void onSuccess() {
                if (comPop.isShowing())
                    comPop.dismiss();
                onRefresh(mPtr);
            }
        });
        // Keyboard-adaptive mode lets the popup move to make room for the soft keyboard, since it
        // takes typed input.
        comPop.setKeyboardAdaptive(true);
        comPop.showPopupWindow();
    }

    /**
     * Adds one unit of the SKU to the pickup cart. The server's cart_sku_num becomes the new badge
     * count. The row at position then gets NUMBER number+1 and IN_CART 1, and is re-bound. The row
     * must still be at that position when the response arrives. The ADD_CART event makes
     * onMessageEvent reload the cart.
     */
    public void addCloudGood(String goods_id, String sku_id, int type, int number, int position) {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/add")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", type)
                .params("sku_num", 1)
                .raw()
                .success(o -> {
                    JSONObject jsonObject = JSON.parseObject(o);
                    JSONObject data = jsonObject.getJSONObject("data");
                    msg_number = data.getIntValue("cart_sku_num");
                    showMessageBubble();
                    if (mAdapter != null) {
                        MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);
                        item.setField(CommonOb.CommonFields.NUMBER, number + 1);
                        item.setField(CommonOb.GoodFields.IN_CART, 1);
                        mAdapter.setData(position, item);
                    }
                    EventBus.getDefault().post(new MessageEvent<String>("ADD_CART", ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Sets the cart quantity of the SKU to exactly number. The row then stores that number, and
     * IN_CART is 0 when number is 0 and 1 otherwise. The convert_cart event makes onMessageEvent
     * reload the cart.
     */
    public void coverCloudGood(String goods_id, String sku_id, int type, int number, int position) {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/cover")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", type)
                .params("sku_num", number)
                .raw()
                .success(o -> {
                    JSONObject jsonObject = JSON.parseObject(o);
                    JSONObject data = jsonObject.getJSONObject("data");
                    msg_number = data.getIntValue("cart_sku_num");
                    showMessageBubble();
                    if (mAdapter != null) {
                        MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);
                        if (number == 0)
                            item.setField(CommonOb.GoodFields.IN_CART, 0);
                        else
                            item.setField(CommonOb.GoodFields.IN_CART, 1);
                        item.setField(CommonOb.CommonFields.NUMBER, number);
                        mAdapter.setData(position, item);
                    }
                    EventBus.getDefault().post(new MessageEvent<String>("convert_cart", ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Posts one unit to the reduce endpoint. The row's NUMBER becomes number-1, for example 3
     * becomes 2, and reaching 0 clears IN_CART. The badge takes the server's count, and PLUS_CART
     * makes onMessageEvent reload the cart.
     */
    private void plusCloudGood(String goods_id, String sku_id, int type, int number, int position) {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/reduce")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", type)
                .params("sku_num", 1)
                .raw()
                .success(o -> {
                    JSONObject jsonObject = JSON.parseObject(o);
                    JSONObject data = jsonObject.getJSONObject("data");
                    msg_number = data.getIntValue("cart_sku_num");
                    showMessageBubble();
                    int numberRaw = number - 1;
                    if (mAdapter != null) {

                        MultipleItemEntity item = (MultipleItemEntity) mAdapter.getData().get(position);

                        item.setField(CommonOb.CommonFields.NUMBER, numberRaw);
                        if (numberRaw == 0)
                            item.setField(CommonOb.GoodFields.IN_CART, 0);
                        else
                            item.setField(CommonOb.GoodFields.IN_CART, 1);
                        mAdapter.setData(position, item);
                    }
                    EventBus.getDefault().post(new MessageEvent<String>("PLUS_CART", ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Deletes one cart entry by its id, updates the badge from the returned count, and posts
     * delete_cart so that onMessageEvent reloads the cart.
     */
    private void delegateMyCloudGood(String cart_id) {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/delete")
                .params("cart_id", cart_id)
                .raw()
                .success(o -> {
                    JSONObject jsonObject = JSON.parseObject(o);
                    JSONObject data = jsonObject.getJSONObject("data");
                    msg_number = data.getIntValue("cart_sku_num");
                    showMessageBubble();
                    EventBus.getDefault().post(new MessageEvent<String>("delete_cart", ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * The five cart actions reload only the cart list. pay_success restarts the warehouse list
     * from page 1. sign_in and home_refresh reload both lists, and sign_in also fetches the info
     * popups again.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction() == "ADD_CART" ||
                event.getAction() == "PLUS_CART" ||
                event.getAction() == "delete_cart" ||
                event.getAction() == "clear_cart" ||
                event.getAction() == "convert_cart") {
            getMyGoodInfo();
        } else if (event.getAction() == "pay_success") {
            page = 1;
            getMyCloudData();
        } else if (event.getAction() == "sign_in" || event.getAction() == "home_refresh") {
            page = 1;
            getMyGoodInfo();
            getMyCloudData();
            if (event.getAction() == "sign_in")
                getIndexPop();
        }
    }

    /**
     * Resets paging before reloading, so the warehouse response replaces the rows instead of
     * appending. Both requests call finishRefresh when they succeed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getMyGoodInfo();
        getMyCloudData();
    }

    /**
     * Called by IndexGoodsPopV with its new count. The count is stored and the badge and bottom
     * bar are redrawn.
     */
    @Override
    public void onMsgNumberChange(int msg_number) {
        this.msg_number = msg_number;
        showMessageBubble();
    }

    /**
     * Called by IndexGoodsPopV as its dismiss callback, and reloads both lists from page 1.
     */
    @Override
    public void onDismissRefresh() {
        page = 1;
        getMyGoodInfo();
        getMyCloudData();
    }

    /**
     * Watches one row's quantity field and stores that row's goods, SKU, type, stock limit and
     * position. After one second with no further accepted change, it sends the typed amount
     * through coverCloudGood.
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        private int good_type;
        private int stock;
        /**
         * Starts at -1, meaning no amount has been accepted yet. While it is negative, the handler
         * sends nothing.
         */
        private int count = -1;
        private int position;

        public MyTextChange(String goods_id, String sku_id, int good_type, int stock, int position) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.stock = stock;
            this.position = position;
        }

        // debounced submit of the edited quantity
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The no-argument Handler is bound to the Looper of the thread that creates this
                // watcher. Only message code 3, the one afterTextChanged posts, causes a submit.
                if (msg.what == 3 && count >= 0) {
                    coverCloudGood(goods_id, sku_id, good_type, count, position);
                }
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text and text that is not an integer are ignored and schedule nothing. This
            // includes values beyond int range such as "99999999999", since valueOf throws
            // NumberFormatException for them.
            String input = s.toString();
            if (EmptyUtils.isEmpty(input))
                return;
            int number;
            try {
                number = Integer.valueOf(input);
            } catch (NumberFormatException e) {
                return;
            }
            // A number within stock, the row's limit, becomes count, and that value is what
            // coverCloudGood sends. Input above the limit shows a message and still schedules a
            // submit of the previously accepted count, if any.
            if (count != number) {
                if (number <= stock) {
                    count = number;
                } else {
                    showMessage("超过当前最大库存");
                }
                // Each accepted change cancels the pending message and posts a new one, so only
                // the value left after a one-second pause is sent. For example, typing 1 and then
                // 12 quickly sends a single cover request with 12. Entering the same value as
                // count does not reschedule.
                if (mHandler.hasMessages(3))
                    mHandler.removeMessages(3);
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
    }

    /**
     * Builds a new watcher on every call, so each bound row gets its own count and handler.
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int good_type, int stock, int position) {
        return new MyTextChange(goods_id, sku_id, good_type, stock, position);
    }

    /**
     * Loads the whole pickup cart in one request, with a page_size of 999. It rebuilds popList and
     * cats_ids from the response.
     */
    public void getMyGoodInfo() {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/list")
                .params("page", 1)
                .params("page_size", 999)
                .raw()
                .success(o -> {
                    if (mPtr != null)
                        mPtr.finishRefresh();
                    // popList is replaced before parsing, so it ends up empty when cart_info is
                    // missing. cats_ids keeps its previous value in that case.
                    popList = new ArrayList<>();
                    JSONObject object = JSONObject.parseObject(o);
                    JSONObject data = object.getJSONObject("data");
                    JSONObject cart_info = data.getJSONObject("cart_info");
                    if (EmptyUtils.isNotEmpty(cart_info)) {
                        JSONArray cart_list = cart_info.getJSONArray("cart_list");
                        int size = cart_list == null ? 0 : cart_list.size();
                        StringBuffer stringBuffer=new StringBuffer();
                        for (int i = 0; i < size; i++) {
                            MultipleItemEntity entity = MultipleItemEntity.builder().build();
                            JSONObject cart = cart_list.getJSONObject(i);
                            String id=cart.getString("id");
                            // Joins the ids with a comma after each one except the last: ids 3, 7
                            // and 8 give "3,7,8", and an empty list gives "".
                            if (i==size-1){
                                stringBuffer.append(id);
                            }else {
                                stringBuffer.append(id);
                                stringBuffer.append(",");
                            }
                            entity.setField(CommonOb.CommonFields.TITLE, cart.getString("title"));
                            entity.setField(CommonOb.CommonFields.SUBTITLE, cart.getString("properties_simple_name"));
                            entity.setField(CommonOb.CommonFields.TIME, cart.getString("stop_pick_at"));
                            entity.setField(CommonOb.GoodFields.STOCK, cart.getIntValue("cloud_stock"));
                            entity.setField(CommonOb.GoodFields.SHOP_PRICE, cart.getDoubleValue("sku_price"));
                            // Here TIP holds pick_goods_rule in its string form, not the first
                            // rule that the warehouse rows store.
                            entity.setField(CommonOb.CommonFields.TIP, cart.getString("pick_goods_rule"));
                            entity.setField(CommonOb.MultipleFields.IMAGE_URL, cart.getString("sku_img"));
                            entity.setField(CommonOb.CommonFields.USERID, cart.getString("goods_id"));
                            entity.setField(CommonOb.CommonFields.ID, id);
                            entity.setField(CommonOb.ShopCartItemFields.SKU_ID, cart.getString("sku_id"));
                            entity.setField(CommonOb.ExtendFields.EXTEND_1, cart.getIntValue("pick_status"));
                            entity.setField(CommonOb.ExtendFields.EXTEND_2, cart.getIntValue("is_pre_sale"));
                            entity.setField(CommonOb.CommonFields.TAG, cart.getIntValue("goods_type"));
                            entity.setField(CommonOb.MultipleFields.NUMBER, cart.getIntValue("sku_num"));
                            popList.add(entity);
                        }
                        cats_ids=stringBuffer.toString();
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Fetches the merchant info and stores sub_code through DataBaseUtil before routing. Codes 0,
     * 1, 2 and 4 open the status page with the raw response and the code. Code 3 opens the auth
     * page. Any other code goes on to getOrderCommit. A missing sub_code reads as 0, which routes
     * to the status page.
     */
    private void getAuditInfo_P() {
        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(o -> {
                    JSONObject object = JSON.parseObject(o);
                    JSONObject data = object.getJSONObject("data");
                    int code = data.getIntValue("sub_code");

                    DataBaseUtil.updateSubCode(code);
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                            ARouter.getInstance()
                                    .build("/shop/info/status")
                                    .withString("data", o)
                                    .withInt("status", code)
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance()
                                    .build("/shop/info/auth")
                                    .withString("data", o)
                                    .navigation();
                            break;
                        default:
                            getOrderCommit();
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
     * Confirms an order with empty cart_ids, cart_type 1 and is_complete 1. On success it opens
     * the purchase page with the same three values. The points-shortage and money-shortage error
     * codes open their dialogs; other errors use GlobleError's default handling.
     */
    private void getOrderCommit() {
        Call call = RestClient.builder()
                .url("/s1/order/confirm")
                .params("cart_ids", "")
                .params("cart_type", 1)
                .params("is_complete", 1)
                .raw()
                .success(o -> {
                    ARouter.getInstance()
                            .build("/activity/main/purchase/goods")
                            .withString("cart_ids", "")
                            .withInt("cart_type", 1)
                            .withInt("is_complete", 1)
                            .navigation();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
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
     * Tapping the recharge button opens the Flutter page at the recharge-payment route and then
     * closes the dialog.
     */
    private void showMoneyInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance()
                                .build("/appmodule/flutter")
                                .withString("page", "/rechargepayment")
                                .navigation();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * This dialog only reports the points shortage; its single button closes it.
     */
    private void showIntegralInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单进货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Routes by sub_code in the same way as getAuditInfo_P, except for other codes. For those,
     * pickGoods runs only when ViewConfig.showOpenAuthorTag allows it and the badge is showing,
     * which means the last count drawn was non-zero.
     */
    private void getAuditInfo() {
        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(o -> {
                    JSONObject object = JSON.parseObject(o);
                    JSONObject data = object.getJSONObject("data");
                    int code = data.getIntValue("sub_code");

                    DataBaseUtil.updateSubCode(code);
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                            ARouter.getInstance()
                                    .build("/shop/info/status")
                                    .withString("data", o)
                                    .withInt("status", code)
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance()
                                    .build("/shop/info/auth")
                                    .withString("data", o)
                                    .navigation();
                            break;
                        default:
                            if (ViewConfig.showOpenAuthorTag(mContext)) {
                                if (budgetLly.isShowBadge()) {
                                    pickGoods(cats_ids);
                                }
                            }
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
     * Confirms a pick order for the given comma-joined cart ids, then opens the goods page with
     * the same ids. Errors are handled as in getOrderCommit: points and money shortages open
     * dialogs, and all other codes fall through to GlobleError.
     */
    private void pickGoods(String cart_ids) {
        Call call = RestClient.builder()
                .url("/s1/pick-order/confirm")
                .params("cart_ids", cart_ids)
                .raw()
                .success(o -> {
                    ARouter.getInstance()
                            .build("/activity/main/index/goods")
                            .withString("cart_ids", cart_ids)
                            .navigation();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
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

}
