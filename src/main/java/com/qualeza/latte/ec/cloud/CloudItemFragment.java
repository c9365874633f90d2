/*
 * Shows a category list beside a goods list loaded from /s1/goods/list, keeps the two lists in
 * step when either is tapped or scrolled, and tracks the purchase cart in a bottom bar with a
 * badge, a total and a commit button. onBindView reads the arguments, then sets up the category
 * list and refresh layout before the goods view, whose requests fill both adapters. Cart changes
 * go through the add, cover and reduce endpoints; each stores the returned count and amount in
 * msg_number and msg_money and redraws the bar through showMessageBubble. Committing first fetches
 * the shop's sub_code and routes to a status or auth page for set codes, or otherwise confirms the
 * order and opens the purchase page. Pull-to-refresh, the cart popup's callbacks and bus events
 * all reload both lists from page 1.
 */
package com.qualeza.latte.ec.cloud;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GoodStandardPop;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.adapter.CloudGoodsAdapter;
import com.qualeza.latte.ec.cloud.adapter.CloudSortAdapter;
import com.qualeza.latte.ec.cloud.bean.MyTextEdChange;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.cloud.pop.CloudGoodsPop;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.FragCloudItemLayoutBinding;
import com.qualeza.latte.ec.index.adapter.GoodDetailBannerHolderCreator;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.net.RestClient;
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
 * Implements OnRefreshListener for pull-to-refresh, and CloudGoodsPop.OnMsgChangeListener so the
 * cart popup can push new counts back and ask for a reload when it closes.
 */
public class CloudItemFragment extends BaseFragment<FragCloudItemLayoutBinding> implements OnRefreshListener, CloudGoodsPop.OnMsgChangeListener {


    /**
     * A value of 0 shows amounts as money with a ¥ prefix and confirms with cart_type 1. Any other
     * value shows points and uses cart_type 2. The value is also sent as goods_type to the goods
     * and cart requests.
     */
    int type;
    String ids;

    private RecyclerView sortList;
    private RecyclerView goodsList;
    /**
     * Set in initSortView. The request callbacks check it for null before they finish the refresh
     * animation.
     */
    private SmartRefreshLayout mPtr;
    /**
     * Whether its badge is showing is the test, used both here and in getAuditInfo, for whether
     * the cart holds items. The badge is shown or hidden only by showMessageBubble.
     */
    private BGABadgeLinearLayoutCompat budgetLly;

    private AppCompatTextView mCloudGoodsMsg;
    private AppCompatTextView mTipsTv;
    private AppCompatTextView mCommitButton;

    /**
     * Holds one 88802 row per category, in response order, followed by a single 88801 row when
     * there is at least one category.
     */
    protected CloudSortAdapter mSortAdapter;
    /**
     * Holds, for each category, one 44403 header row carrying the category id, followed by that
     * category's goods rows.
     */
    private CloudGoodsAdapter mGoodsAdapter;
    /**
     * Created on the first tap of the budget area and reused after that; it stays null until then.
     */
    private CloudGoodsPop goodsPop;

    private ConstraintLayout mCloudBottomRoot;

    /**
     * Reset to 1 before every reload and sent as the page number of /s1/goods/list.
     */
    private int page = 1;
    /**
     * Number of categories asked for per /s1/goods/list request.
     */
    private final int PAGE_SIZE = 100;
    private ConvenientBanner banner;
    /**
     * Category ids in response order, so index i here is also index i of the 88802 rows in
     * mSortAdapter. The scroll listener relies on this match to find which category row to
     * highlight.
     */
    private List<String> cartIdList;
    /**
     * Comma-joined cart item ids sent to /s1/order/confirm. getCloudGoodsInfoList fills it, and
     * the commit click overwrites it with the popup's ids once the popup exists.
     */
    private String cats_ids;
    /**
     * Cart item count last reported by the server or the popup; 0 hides the badge.
     */
    private int msg_number = 0;
    /**
     * Cart total last reported. It is shown only when msg_number is non-zero, and it is not
     * updated by the goods list request.
     */
    private double msg_money = 0;

    /**
     * Stores ids and type in the argument bundle so they survive fragment re-creation; onBindView
     * reads them back under the same keys.
     */
    public static CloudItemFragment newInstance(String ids, int type) {
        CloudItemFragment fragment = new CloudItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments are read first because both init methods use type. initSortView must run before
     * initGoodsView, since the goods request's callback fills mSortAdapter through getCategory and
     * finishes mPtr.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ids = bundle.getString("ids");
            type = bundle.getInt("type");
        }
        initSortView();
        initGoodsView();
    }

    /**
     * Binds the bottom bar, banner and goods list, starts the two loading requests, and wires the
     * budget tap, the throttled commit and the scroll sync.
     */
    private void initGoodsView() {
        mTipsTv = getBinding().cloudTips;
        budgetLly = getBinding().cloudBudgetLy;
        mCloudGoodsMsg = getBinding().cloudGoodsMsg;
        mCloudBottomRoot = getBinding().cloudBottomRoot;
        mCommitButton = getBinding().cloudGoodsCommit;
        banner = getBinding().cloudBanner;
        goodsList = getBinding().cloudItemGoodsList;
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new CloudGoodsAdapter(new ArrayList<>());
        goodsList.setAdapter(mGoodsAdapter);

        // The two requests run independently and both end in showMessageBubble, so the bar
        // reflects whichever response arrives last.
        intGoodsCategoryList(type);
        getCloudGoodsInfoList();
        // Gives the goods adapter this fragment so its rows can call the cart methods,
        // showStandardPop and getMyTextChange below.
        mGoodsAdapter.setDelegate(this);

        // Tapping the budget area does nothing while the badge is hidden, so the popup opens only
        // when the last update reported a non-zero item count.
        getBinding().cloudBudgetLy.setOnClickListener(view -> {
                    if (!budgetLly.isShowBadge()) {
                        return;
                    }

                    // The first tap builds the popup. Later taps reshow the same instance only if
                    // it is not already visible, so repeated taps never stack popups.
                    if (goodsPop == null) {
                        goodsPop = new CloudGoodsPop(mContext, type);
                        goodsPop.setBackground(0);
                        goodsPop.setOutSideTouchable(true);
                        // The popup opens above mCloudBottomRoot, anchored to it, with no
                        // background dim and with outside touches closing it.
                        goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                        goodsPop.showPopupWindow(mCloudBottomRoot);
                        goodsPop.setOnMsgChangeListener(this);
                    } else {
                        if (!goodsPop.isShowing()) {
                            goodsPop.setBackground(0);
                            goodsPop.setOutSideTouchable(true);
                            goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                            goodsPop.showPopupWindow(mCloudBottomRoot);
                            goodsPop.setOnMsgChangeListener(this);
                        }
                    }
                }
        );

        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap sends only one audit request.
        RxView.clicks(mCommitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // While the popup exists, its cart ids replace the ones from the last cart
                    // list load; without a popup, cats_ids keeps the value from
                    // getCloudGoodsInfoList.
                    if (goodsPop != null) {
                        cats_ids = goodsPop.getCart_ids();
                    }
                    getAuditInfo();
                });

        // Keeps the category highlight in step with manual scrolling of the goods list.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling stops, so the category list is not rebuilt on
                // every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no row is visible, so the check
                    // on 0 or above prevents an index error on an empty list.
                    if (mGoodsAdapter != null && firstVisibleItemPosition >= 0) {
                        MultipleItemEntity mItemEntity = mGoodsAdapter.getData().get(firstVisibleItemPosition);
                        String currentCart_id = mItemEntity.getField(CommonOb.CommonFields.ID);
                        if (cartIdList != null && cartIdList.size() > 0) {
                            // A match is found only when the top row's ID is one of the category
                            // ids, such as a 44403 header. For example, with categories [5, 8, 11]
                            // and header 8 at the top, position is 1 and the second category row
                            // is selected.
                            int position = cartIdList.indexOf(currentCart_id);
                            if (position != -1 && mSortAdapter != null) {
                                MultipleItemEntity itemEntity = mSortAdapter.getData().get(position);
                                boolean status = itemEntity.getField(CommonOb.MultipleFields.STATUS);
                                int max_position = itemEntity.getField(CommonOb.ExtendFields.EXTEND_1);
                                // An already selected row is left alone, which avoids rebuilding
                                // the list when the user scrolls within the same category.
                                if (!status) {
                                    List<MultipleItemEntity> json = changeSortItem(position, max_position);
                                    mSortAdapter.setNewData(json);
                                }

                                goodsList.canScrollVertically(-1);

                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Fetches the shop record before any order. The sub_code it returns decides whether the user
     * is sent to a status page, an auth page, or on to order confirmation.
     */
    private void getAuditInfo() {
        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(response -> {
                    JSONObject dataJSONObject = JSON.parseObject(response).getJSONObject("data");
                    int sub_code = dataJSONObject.getIntValue("sub_code");
                    // The code is saved locally before routing, so the rest of the app sees the
                    // latest value whichever branch runs.
                    DataBaseUtil.updateSubCode(sub_code);
                    // Codes 0, 1, 2 and 4 open the status page with the raw response and the code.
                    // Code 3 opens the auth page. Any other code moves on to confirmation.
                    if (sub_code == 0 || sub_code == 1 || sub_code == 2 || sub_code == 4) {
                        ARouter.getInstance().build("/shop/info/status").withString("data", response).withInt("status", sub_code).navigation();
                    } else if (sub_code == 3) {
                        ARouter.getInstance().build("/shop/info/auth").withString("data", response).navigation();
                    } else {
                        // Confirmation is sent only when the badge is showing, that is, when the
                        // cart has items. With an empty cart, tapping commit after a passing audit
                        // does nothing.
                        if (budgetLly.isShowBadge()) {
                            int cart_type = 1;
                            if (type == 0) cart_type = 1;
                            else {
                                cart_type = 2;
                            }
                            if (budgetLly.isShowBadge()) {
                                getOrderCommit(cats_ids, cart_type, 0);
                            }
                        }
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
     * Asks the server to confirm the cart ids with is_complete 0. On success it opens the purchase
     * goods page with the same cart values; two error codes show dialogs instead of the generic
     * error handling.
     */
    private void getOrderCommit(String cart_ids, int cart_type, int is_complete) {
        Call call = RestClient.builder()
                .url("/s1/order/confirm")
                .params("cart_ids", cart_ids)
                .params("cart_type", cart_type)
                .params("is_complete", is_complete)
                .raw()
                .success(response -> {
                    // The route carries the cats_ids field. getAuditInfo passes that same field in
                    // as cart_ids, so both values match in the shown flow.
                    ARouter.getInstance().build("/activity/main/purchase/goods")
                            .withString("cart_ids", cats_ids)
                            .withInt("cart_type", cart_type)
                            .withInt("is_complete", 0)
                            .navigation();
                })
                .error(new GlobleError() {
                    // The points and balance shortage codes get their own dialogs. Every other
                    // code falls back to GlobleError's default handling.
                    @Override
                    public void onError(int code, String msg) {
                        if (code == ErrorCode.ERROR_INTEGRAL_INSUFFICIENT) {//积分不足
                            showIntegralInsufficient();
                        } else if (code == ErrorCode.ERROR_MONEY_INSUFFICIENT) {//货款不足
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
     * Warns that the payment balance is too low. Its button opens the Flutter recharge page
     * through ARouter and closes the dialog.
     */
    private void showMoneyInsufficient() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Tells the user the points are not enough for this order. Its single button only closes the
     * dialog.
     */
    private void showIntegralInsufficient() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setTitle("积分不足")
                .setMessage("抱歉，您当前无法通过积分完成本单进货")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Posts to /s1/purchase-cart/add with the goods, sku, type and quantity. The reply's
     * cart_sku_num and cart_money replace the local count and total, and the bar is redrawn.
     */
    public void addCloudGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/add")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDouble("cart_money");
                    showMessageBubble();

                    // Broadcasts the new count under PURCHASE_ADD. onMessageEvent answers that
                    // action with a full reload of both lists and the popup.
                    EventBus.getDefault().post(new MessageEvent<Integer>(RxBusAction.PURCHASE_ADD, msg_number));
                })
                .error(new GlobleError())
                .build().postRaw();
        mCalls.add(call);
    }

    /**
     * Posts to /s1/purchase-cart/cover to set a sku's quantity to sku_num. The bar updates from
     * the reply as in addCloudGood.
     */
    public void coverCloudGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/cover")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDouble("cart_money");
                    showMessageBubble();
                    // PURCHASE_COVER carries an empty payload. onMessageEvent answers it by
                    // refreshing only the popup, not the lists.
                    EventBus.getDefault().post(new MessageEvent<String>(RxBusAction.PURCHASE_COVER, ""));
                })
                .error(new GlobleError())
                .build().postRaw();
        mCalls.add(call);
    }

    /**
     * Posts to /s1/purchase-cart/reduce with the given quantity. The reply's count and total
     * update the bar the same way the add and cover calls do.
     */
    public void plusCloudGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/reduce")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    msg_number = object.getIntValue("cart_sku_num");
                    msg_money = object.getDouble("cart_money");
                    showMessageBubble();
                    // Broadcasts the new count under PURCHASE_PLUS, which onMessageEvent handles
                    // with a full reload.
                    EventBus.getDefault().post(new MessageEvent<Integer>(RxBusAction.PURCHASE_PLUS, msg_number));
                })
                .error(new GlobleError())
                .build().postRaw();
        mCalls.add(call);
    }

    /**
     * 商品页面
     */
    private void intGoodsCategoryList(int type) {
        // Loads up to PAGE_SIZE categories with their goods and spike banners for this type. It
        // then rebuilds the category list, the banner and the goods list from one response.
        Call call = RestClient.builder()
                .url("/s1/goods/list")
                .params("goods_type", type)
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .raw()
                .success(response -> {
                    // The refresh animation ends first, so it stops even if parsing below throws.
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }
                    JSONObject result = JSONObject.parseObject(response).getJSONObject("data");
                    JSONArray category_list = result.getJSONArray("list");
                    JSONArray banner_list = result.getJSONArray("spike_activity");
                    // Only the count comes from this response. The bar reuses whatever msg_money
                    // was last stored.
                    msg_number = result.getIntValue("purchase_cart_num");
                    showMessageBubble();
                    // The category list is rebuilt before cartIdList below is refilled, and both
                    // follow the order of category_list.
                    getCategory(category_list);
                    int sortItemSize = category_list == null ? 0 : category_list.size();
                    List<MultipleItemEntity> entities = new ArrayList<>();
                    // A new list replaces the old one, so ids from an earlier load never linger.
                    cartIdList = new ArrayList<>();
                    int bannerSize = banner_list == null ? 0 : banner_list.size();
                    // The banner is hidden when spike_activity is missing or empty, and shown
                    // otherwise.
                    if (bannerSize == 0) {
                        banner.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.VISIBLE);
                    }
                    MultipleItemEntity bannerEntity = MultipleItemEntity.builder().build();
                    bannerEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 4);
                    List<MultipleItemEntity> selectMyDataList = new ArrayList<>();
                    for (int i = 0; i < bannerSize; i++) {
                        JSONObject banner = banner_list.getJSONObject(i);
                        // Each banner page keeps its image URL and activity id, so a tap on a page
                        // can open that activity.
                        MultipleItemEntity mItemEntity = MultipleItemEntity.builder().setItemType(73)
                                .setField(CommonOb.MultipleFields.IMAGE_URL, banner.getString("index_img"))
                                .setField(CommonOb.MultipleFields.ID, banner.getString("id"))
                                .build();
                        selectMyDataList.add(mItemEntity);
                    }

                    bannerEntity.setField(CommonOb.MultipleFields.BANNERS, selectMyDataList);
                    // The click handler reads from selectMyDataList by page position, so its order
                    // must match the pages given to setPages.
                    banner.setPages(new GoodDetailBannerHolderCreator(mContext.getApplicationContext()), selectMyDataList)
                            .setPageIndicator(new int[]{R.drawable.ic_page_idicator, R.drawable.ic_page_indicator_focused})
                            .setOnItemClickListener(position -> {
                                MultipleItemEntity mItemEntity = selectMyDataList.get(position);
                                if (EmptyUtils.isNotEmpty(mItemEntity)) {
                                    String id = mItemEntity.getField(CommonOb.MultipleFields.ID);
                                    ARouter.getInstance().build("/activity/main/activity/life").withString("activity_id", id).navigation();
                                }
                            })
                            .setPageTransformer(new JDTransformer())
                            .setCanLoop(true);

                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Moving the banner to any page other than the first pauses the shared
                            // video player.
                            if (position != 0) {
                                GSYVideoManager.instance().onPause();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                    });
                    // The banner auto-turns every 3000 ms only with two or more pages. With one
                    // page or none it is stopped.
                    if (selectMyDataList.size() > 1) {
                        if (!banner.isTurning()) {
                            banner.startTurning(3000);
                        }
                    } else {
                        banner.stopTurning();
                    }


                    // For each category, a 44403 header row with its id and name is added first,
                    // then its goods. For example, categories A with 2 goods and B with 1 give
                    // rows [A, a1, a2, B, b1].
                    for (int index = 0; index < sortItemSize; index++) {
                        JSONObject jsonObject = category_list.getJSONObject(index);
                        String id = jsonObject.getString("cate_id");
                        MultipleItemEntity sortEntity = MultipleItemEntity.builder().build();
                        sortEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 44403);
                        sortEntity.setField(CommonOb.CommonFields.ID, id);
                        sortEntity.setField(CommonOb.CommonFields.TITLE, jsonObject.getString("cate_name"));
                        cartIdList.add(id);

                        entities.add(sortEntity);

                        // A missing goods_list counts as empty. Empty goods objects are skipped
                        // rather than turned into rows.
                        JSONArray goods = jsonObject.getJSONArray("goods_list");
                        int goodsSize = goods == null ? 0 : goods.size();
                        for (int index1 = 0; index1 < goodsSize; index1++) {
                            JSONObject goodsJson = goods.getJSONObject(index1);
                            if (EmptyUtils.isNotEmpty(goodsJson)) {
                                MultipleItemEntity mItemEntity = ViewConfig.insertGoodsItem(goodsJson);
                                entities.add(mItemEntity);
                            }
                        }
                    }
                    // The goods list is replaced in one call, so a reload never appends to old
                    // rows.
                    mGoodsAdapter.setNewData(entities);
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Builds the category rows. EXTEND_1 holds the last category index, EXTEND_2 holds the row's
     * own index, and the first row starts selected with the second row carrying the EXTEND_14
     * flag.
     */
    private void getCategory(JSONArray category_list) {
        List<MultipleItemEntity> entities = new ArrayList<>();
        int size = category_list == null ? 0 : category_list.size();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = category_list.getJSONObject(i);
            MultipleItemEntity sortEntity = MultipleItemEntity.builder().build();
            sortEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 88802);
            sortEntity.setField(CommonOb.CommonFields.TITLE, jsonObject.getString("cate_name"));
            sortEntity.setField(CommonOb.CommonFields.ID, jsonObject.getString("cate_id"));
            // STATUS marks the selected row. Only index 0 starts selected, matching the goods
            // list, which opens at the top.
            sortEntity.setField(CommonOb.MultipleFields.STATUS, i == 0);
            // With 4 categories this is 3 in every row. changeSortItem later receives it as
            // max_position.
            sortEntity.setField(CommonOb.ExtendFields.EXTEND_1, size - 1);
            sortEntity.setField(CommonOb.ExtendFields.EXTEND_2, i);
            // The row after the selected one gets EXTEND_14 and the row before gets EXTEND_15. At
            // start only index 1 has a flag, because nothing comes before index 0.
            if (i == 1) {
                sortEntity.setField(CommonOb.ExtendFields.EXTEND_14, true);
            } else {
                sortEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
            }
            sortEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);

            entities.add(sortEntity);

        }

        // The trailing 88801 row sits at index size, one past the last category. changeFirstItem
        // and changeOtherItem find it by checking that the adapter's last index equals
        // max_position + 1.
        if (size != 0) {
            MultipleItemEntity sortEntity = MultipleItemEntity.builder().build();
            sortEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 88801);
            sortEntity.setField(CommonOb.MultipleFields.STATUS, false);
            entities.add(sortEntity);
        }
        mSortAdapter.setNewData(entities);
    }


    /**
     * Redraws the bottom bar from msg_number and msg_money: the badge text, the commit button
     * background, and the summary text and its color.
     */
    private void showMessageBubble() {
        if (msg_number != 0) {
            String number;
            // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42".
            if (msg_number > 99) {
                number = "99+";
            } else {
                number = String.valueOf(msg_number);
            }
            budgetLly.showTextBadge(number);
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            mCloudGoodsMsg.setText("已选择商品");
            // A zero total leaves the "已选择商品" text in grey. A non-zero total is formatted by
            // TonnyUtil.doubleTrans, shown as money for type 0 or as points otherwise, and colored
            // red.
            if (msg_money != 0) {
                if (type == 0) {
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
            // An empty cart hides the badge, which also disables the budget-area popup and the
            // confirmation step.
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
            budgetLly.hiddenBadge();

            mCloudGoodsMsg.setText("未选择商品");
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
        }
    }

    /**
     * Binds the refresh layout and the category list. A tap on a category row selects it and
     * scrolls the goods list to that category's header.
     */
    private void initSortView() {
        mPtr = getBinding().cloudPtr;
        mPtr.setOnRefreshListener(this);
        sortList = getBinding().cloudItemSortList;
        sortList.setLayoutManager(new LinearLayoutManager(mContext));
        mSortAdapter = new CloudSortAdapter(new ArrayList<>());
        sortList.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> {
            if (baseQuickAdapter != null) {
                MultipleItemEntity entity = (MultipleItemEntity) baseQuickAdapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(entity)) {
                    // Only 88802 category rows react to taps; the trailing 88801 row is ignored.
                    if (entity.getItemType() == 88802) {
                        int max_position = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                        boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
                        // Tapping the row that is already selected does nothing, so neither the
                        // list nor the goods position changes.
                        if (!status) {
                            List<MultipleItemEntity> json = changeSortItem(position, max_position);
                            mSortAdapter.setNewData(json);
                            String id = entity.getField(CommonOb.CommonFields.ID);
                            if (mGoodsAdapter != null) {
                                List<MultipleItemEntity> entities = mGoodsAdapter.getData();
                                int goodsPosition = -1;
                                if (entities != null && entities.size() > 0) {
                                    int size = entities.size();
                                    // A linear search for the first 44403 header whose id equals
                                    // the tapped category id. If none is found, goodsPosition
                                    // stays -1 and no scroll happens.
                                    for (int i = 0; i < size; i++) {
                                        MultipleItemEntity mItemEntity = entities.get(i);
                                        if (mItemEntity.getItemType() == 44403) {
                                            String cart_id = mItemEntity.getField(CommonOb.CommonFields.ID);
                                            if (cart_id.equals(id)) {
                                                goodsPosition = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (goodsPosition != -1 && goodsList != null) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) goodsList.getLayoutManager();
                                    // An offset of 0 puts the header at the very top. On the next
                                    // idle scroll event, the listener then finds the same category
                                    // and leaves it selected.
                                    layoutManager.scrollToPositionWithOffset(goodsPosition, 0);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks the row at position as the only selected category row and sets its neighbours' flags.
     * It clears those flags on rows further away, sets the trailing row's STATUS, and returns the
     * same list that mSortAdapter holds.
     */
    private List<MultipleItemEntity> changeSortItem(int position, int max_position) {
        List<MultipleItemEntity> entities = mSortAdapter.getData();
        int size = entities == null ? 0 : entities.size();
        // Only 88802 rows change STATUS here, so the trailing 88801 row keeps its own STATUS for
        // the branches below to set.
        for (int index = 0; index < size; index++) {
            MultipleItemEntity mItemEntity = entities.get(index);
            if (mItemEntity.getItemType() == 88802) {
                if (position != index) {
                    mItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                } else {
                    mItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                }
            }
        }

        // The first row has no neighbour before it, so only the next row is flagged and
        // changeFirstItem clears the rest and sets the trailing row's STATUS to false.
        if (position == 0) {
            int next = position + 1;
            // The check is strict, so with exactly two categories (max_position 1) next equals
            // max_position and the second row's flags are left as they were.
            if (next < max_position) {
                MultipleItemEntity msgEntity = entities.get(next);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, true);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
                mSortAdapter.setData(next, msgEntity);
            }
            changeFirstItem(max_position, next, false);
        } else if (position == max_position) {
            int pre = position - 1;
            if (pre >= 0) {
                MultipleItemEntity msgEntity = entities.get(pre);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, true);
                mSortAdapter.setData(pre, msgEntity);
            }
            changeOtherItem(max_position, pre, true);
        } else {
            int pre = position - 1;
            int next = position + 1;
            int lastIndex = max_position;
            if (pre >= 0) {
                MultipleItemEntity msgEntity = entities.get(pre);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, true);
                mSortAdapter.setData(pre, msgEntity);
            }

            if (next <= lastIndex) {
                MultipleItemEntity msgEntity = entities.get(next);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, true);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
                mSortAdapter.setData(next, msgEntity);
            }

            // The trailing row is present exactly when the last adapter index is max_position + 1,
            // as getCategory builds it. Its STATUS is then set to false because the last category
            // is not selected.
            int adapterSize = mSortAdapter.getData() == null ? 0 : entities.size();
            int adapterLast = adapterSize == 0 ? adapterSize : adapterSize - 1;

            if (adapterLast == lastIndex + 1) {
                mSortAdapter.getData().get(lastIndex + 1).setField(CommonOb.MultipleFields.STATUS, false);
            }

            // These loops skip pre and next, so the neighbours keep the flags set just above.
            for (int i = 0; i < pre; i++) {
                MultipleItemEntity msgEntity = entities.get(i);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
            }
            for (int i = next + 1; i <= lastIndex; i++) {
                MultipleItemEntity msgEntity = entities.get(i);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
                msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
            }
        }
        return entities;
    }

    /**
     * Reads the whole cart in one page (page_size 999). It updates cats_ids, msg_money and the
     * balance tips, and redraws the bottom bar with the total.
     */
    private void getCloudGoodsInfoList() {
        // Called on start, on every reload and on pull-to-refresh. It fills cats_ids from
        // cart_list only when cart_info is present, so otherwise cats_ids keeps its earlier value.
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/list")
                .params("goods_type", type)
                .params("page", 1)
                .params("page_size", 999)
                .raw()
                .success(response -> {
                    if (mPtr != null) {
                        // true is passed to SmartRefreshLayout as the refresh result flag.
                        mPtr.finishRefresh(true);
                    }
                    JSONObject json = JSONObject.parseObject(response)
                            .getJSONObject("data");
                    JSONObject cart_info = json.getJSONObject("cart_info");
                    if (EmptyUtils.isNotEmpty(cart_info)) {
                        JSONArray infoArray = cart_info.getJSONArray("cart_list");
                        int size = infoArray == null ? 0 : infoArray.size();
                        StringBuffer sBuffer = new StringBuffer();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = infoArray.getJSONObject(i);
                            String cart_id = jsonObject.getString("id");
                            // The ids are joined with commas and no trailing comma, so ids 7, 9
                            // and 12 become "7,9,12". An empty cart_list gives an empty string.
                            if (i == size - 1) {
                                sBuffer.append(cart_id);
                            } else {
                                sBuffer.append(cart_id).append(",");
                            }
                        }
                        cats_ids = sBuffer.toString();
                    }
                    // cart_money is read even when cart_info is absent, and showMessageBubble then
                    // redraws the bar with the count last stored.
                    msg_money = json.getDouble("cart_money");
                    showMessageBubble();
                    // The available payment and points are passed with type, so TonnyUtil can word
                    // the tip for money or for points.
                    String availablePayment = json.getString("available_payment");
                    String availableIntegral = json.getString("available_integral");
                    TonnyUtil.configTipsToPerson(mContext, type, availablePayment, availableIntegral, mTipsTv);
                })
                .error(new GlobleSmartRefreshError(mPtr))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Part of changeSortItem's first-row case. It sets the trailing row's STATUS to b and clears
     * both flags on rows from next + 1 through max_position, leaving next flagged.
     */
    private void changeFirstItem(int max_position, int next, boolean b) {
        int adapterSize = mSortAdapter.getData() == null ? 0 : mSortAdapter.getData().size();
        int adapterLast = adapterSize == 0 ? adapterSize : adapterSize - 1;
        if (adapterLast == max_position + 1) {
            mSortAdapter.getData().get(max_position + 1).setField(CommonOb.MultipleFields.STATUS, b);
        }

        // With max_position 3 and next 1, rows 2 and 3 are cleared.
        for (int i = next + 1; i < max_position + 1; i++) {
            MultipleItemEntity msgEntity = mSortAdapter.getData().get(i);
            msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
            msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
        }
    }

    /**
     * Part of changeSortItem's last-row case. It sets the trailing row's STATUS to b and clears
     * both flags on rows 0 through pre - 1, leaving pre flagged.
     */
    private void changeOtherItem(int max_position, int pre, boolean b) {
        int adapterSize = mSortAdapter.getData() == null ? 0 : mSortAdapter.getData().size();
        int adapterLast = adapterSize == 0 ? adapterSize : adapterSize - 1;
        if (adapterLast == max_position + 1) {
            mSortAdapter.getData().get(max_position + 1).setField(CommonOb.MultipleFields.STATUS, b);
        }

        for (int i = 0; i < pre; i++) {
            MultipleItemEntity msgEntity = mSortAdapter.getData().get(i);
            msgEntity.setField(CommonOb.ExtendFields.EXTEND_14, false);
            msgEntity.setField(CommonOb.ExtendFields.EXTEND_15, false);
        }
    }


    /**
     * Reacts to cart and session events from elsewhere. Most actions reset to page 1 and reload
     * both lists and the popup, while PURCHASE_COVER refreshes only the popup.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction() == RxBusAction.PURCHASE_ADD
                || event.getAction() == RxBusAction.PURCHASE_PLUS
                || event.getAction() == RxBusAction.PURCHASE_DELETE
                || event.getAction() == RxBusAction.PURCHASE_CLEAR
                || event.getAction() == RxBusAction.PURCHASE_SEARCH_COVER
                || event.getAction() == "pay_success") {
            // The popup is refreshed only if it was ever created; before the first budget tap,
            // only the lists reload.
            page = 1;
            intGoodsCategoryList(type);
            getCloudGoodsInfoList();
            if (goodsPop != null) {
                goodsPop.onRefresh(mPtr);
            }
        } else if (event.getAction() == RxBusAction.PURCHASE_COVER) {
            if (goodsPop != null) {
                goodsPop.onRefresh(mPtr);
            }
        } else if (event.getAction() == "sign_in") {
            page = 1;
            intGoodsCategoryList(type);
            getCloudGoodsInfoList();
            if (goodsPop != null) {
                goodsPop.onRefresh(mPtr);
            }
        }
    }

    /**
     * Inflates the view binding that getBinding returns in the methods above; it is not attached
     * to the container at inflation time.
     */
    @Override
    protected FragCloudItemLayoutBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragCloudItemLayoutBinding.inflate(inflater, container, false);
    }

    /**
     * Pull-to-refresh resets to page 1 and reloads the cart summary and the goods list. Each
     * success callback finishes the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCloudGoodsInfoList();
        intGoodsCategoryList(type);
    }

    /**
     * Fetches the goods detail first, because the spec popup needs the full goods data before it
     * can open.
     */
    public void showStandardPop(int goods_type, int sku_num, String goods_id, String sku_id) {
        getGoodsInfo(goods_type, sku_num, goods_id, sku_id);
    }

    /**
     * Returns a quantity-change helper for one goods row. When it fires, it writes the new value
     * into the row's edit text, if present, and sets that quantity on the server through
     * coverCloudGood.
     */
    public MyTextEdChange getMyTextChange(String goods_id, String sku_id, int goods_type, int sku_num, MultipleItemEntity mItemEntity, AppCompatEditText age_et) {
        MyTextEdChange content = new MyTextEdChange(goods_id, sku_id, goods_type, sku_num, mItemEntity);
        content.setActionDoing((changeEntity, value) -> {
            if (EmptyUtils.isNotEmpty(age_et)) {
                age_et.setText(String.valueOf(value));
            }
            coverCloudGood(goods_id, sku_id, goods_type, value);
        });
        return content;
    }

    /**
     * The popup reports new totals directly, so the bar updates without a network request.
     */
    @Override
    public void onMsgNumberChange(int msg_number, double msg_money) {
        this.msg_number = msg_number;
        this.msg_money = msg_money;
        showMessageBubble();
    }

    /**
     * Closing the popup triggers the same reload as pull-to-refresh, so the lists match any
     * changes made inside it.
     */
    @Override
    public void onDismissRefresh() {
        onRefresh(getBinding().cloudPtr);
    }

    /**
     * Loads /s1/goods/detail for one goods item and opens a GoodStandardPop preset to the given
     * sku and quantity.
     */
    private void getGoodsInfo(int goodType, int sku_num, String goodId, String sku_id) {
        Call call = RestClient.builder()
                .url("/s1/goods/detail")
                .params("goods_id", goodId)
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    GoodStandardPop goodStandardPop = new GoodStandardPop(mContext, object, null, sku_id, sku_num, goodType);
                    goodStandardPop.setmListener(new GoodStandardPop.OnStandardClickListener() {
                        @Override
                        public void onRedButton(int value, String sku_id, String goods_id, int cloud_type, int state) {
                            // A state of 1 sets the chosen quantity with cover; any other state
                            // adds it through add.
                            if (state == 1) {
                                coverCloudGood(goods_id, sku_id, cloud_type, value);
                            } else {
                                addCloudGood(goods_id, sku_id, cloud_type, value);
                            }

                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    goodStandardPop.showPopupWindow();
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

}
