/*
 * Shows one timed sale activity: a header image, a countdown for the current event, and a paged
 * list of goods loaded from "s1/spike-activity/detail" with the activity_id field (the intent
 * extra copied in by the companion injector). Pull-to-refresh resets page to 1, and the adapter's
 * load-more requests the next page; both go through getAcDetailInfoList, which advances page after
 * each response that carries event data. A row's buy button runs checkPop, which asks the server
 * whether the entry threshold is met and only then calls commitInfo to fetch order data and open
 * an AcCloudPop. isCheckCommit is derived from the event's time window and copied into every row
 * built after it, and every request's Call is kept in mCalls.
 */
package com.qualeza.latte.ec.index.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.pop.AcCloudPop;
import com.qualeza.latte.ec.databinding.ActivityIndexAcLayoutBinding;
import com.qualeza.latte.ec.index.adapter.AcGoodsAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

/**
 * ARouter opens this screen under this path; the class is both the refresh listener and the
 * adapter's load-more listener, so one request method serves both triggers.
 */
@Route(path = "/activity/main/activity/life")
public class IndexAcDelegate extends BaseActivity<ActivityIndexAcLayoutBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 1-based page requested next. It is reset to 1 on refresh and incremented only when a
     * response holds both event_info and event_goods, including when that page came back empty.
     */
    private int page = 1;
    /**
     * Left package-private so the injector in this package can assign it; it is sent with every
     * detail request and handed to the detail screen.
     */
    String activity_id;
    /**
     * Rows asked for per request; the server decides how many actually come back.
     */
    private final int PAGE_SIZE = 10;
    private RelativeLayout mToolbar;
    private AppCompatTextView mTitleTv;
    private SmartRefreshLayout acPtr;
    private RecyclerView mAcList;
    private AcGoodsAdapter mAdapter;
    private AppCompatImageView mBigImg;
    private AppCompatTextView mAcTimerDesc, mAcTitle, mAcCountTitle, mAcDetail;
    private CountdownView mTimer;
    private IconTextView mAcDetailIcon;


    @Override
    protected ActivityIndexAcLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityIndexAcLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initView();
        setStatusBarHeight(mToolbar);
        // Runs after initView, so this listener replaces the finish() one set there and the back
        // icon ends up calling onBackPressed.
        getBinding().layoutHeader.iconBack.setOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        mTitleTv = getBinding().layoutHeader.tvTitle;
        mToolbar = getBinding().layoutHeader.layoutToolbar;
        acPtr = getBinding().acPtr;
        mAcList = getBinding().acList;
        mBigImg = getBinding().itemAcImg;
        mAcTimerDesc = getBinding().itemAcTimeDesc;
        mAcTitle = getBinding().itemAcTitle;
        mAcCountTitle = getBinding().itemAcTitleCount;
        mTimer = getBinding().itemAcCount;
        mAcDetail = getBinding().itemAcDetail;
        mAcDetailIcon = getBinding().itemAcArrow;
        // Starts empty; the first page fills it through setNewData.
        mAdapter = new AcGoodsAdapter(new ArrayList<>());
        mAcList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnLoadMoreListener(this, mAcList);
        mAcList.setAdapter(mAdapter);
        acPtr.setOnRefreshListener(this);
        // Replaced by the listener onBindView sets right after initView returns.
        getBinding().layoutHeader.iconBack.setOnClickListener(v -> finish());
        // First load runs with page still 1, so its rows go through setNewData.
        getAcDetailInfoList();

        // Purchase starts only from the item_cloud_button of rows typed 444401, the type every
        // goods row gets when built. Rows store goods_id under ID and sku_id under GOODS_ID, so
        // they are read back crosswise here.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_cloud_button) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                if (entity.getItemType() == 444401) {
                    // This local shadows the field; it holds the activity_id from the detail
                    // response (or "" if that response had no activity_info).
                    String activity_id = entity.getField(CommonOb.ExtendFields.EXTEND_12);
                    String event_id = entity.getField(CommonOb.ExtendFields.EXTEND_13);
                    String goods_id = entity.getField(CommonOb.MultipleFields.ID);
                    String sku_id = entity.getField(CommonOb.MultipleFields.GOODS_ID);
                    checkPop(activity_id, event_id, goods_id, sku_id, entity);
                }
            }
        });
        // Uses the injected field, not the id returned by the server.
        mAcDetail.setOnClickListener(v -> ARouter.getInstance().build("/activity/main/activity/detail")
                .withString("activity_id", activity_id)
                .navigation());
    }

    // Checks the entry threshold first; only when passed is the order confirmed
    private void checkPop(String activity_id, String event_id, String goods_id, String sku_id, MultipleItemEntity entity) {
        // Posts the four ids raw. data is read with getBooleanValue, so a missing or non-boolean
        // value counts as false and nothing further happens.
        Call call = RestClient.builder().url("s1/spike-activity/check-sill")
                .params("activity_id", activity_id)
                .params("event_id", event_id)
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .success(response -> {
                    JSONObject body = JSONObject.parseObject(response);
                    boolean isSuccess = body.getBooleanValue("data");
                    if (isSuccess) {
                        commitInfo(activity_id, event_id, goods_id, sku_id);
                    }
                })
                .error(new GlobleError())
                .raw()
                .build().postRaw();
        // Kept with the screen's other calls in mCalls.
        mCalls.add(call);
    }

    /**
     * Confirms an order for quantity 1 and turns goods_info into a cart-style entity for
     * AcCloudPop together with the payable amount. If data or goods_info is empty, no popup is
     * shown and the user gets no feedback.
     */
    private void commitInfo(String activity_id, String event_id, String goods_id, String sku_id) {
        Call call = RestClient.builder().url("s1/spike-activity/order-confirm")
                .params("activity_id", activity_id)
                .params("event_id", event_id)
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("sku_num", 1)
                .success(response -> {
                    JSONObject body = JSONObject.parseObject(response);
                    JSONObject data = body.getJSONObject("data");
                    if (EmptyUtils.isNotEmpty(data)) {
                        JSONObject goods_info = data.getJSONObject("goods_info");
                        double payMoney = data.getDoubleValue("payable");
                        MultipleItemEntity entity = MultipleItemEntity.builder().build();
                        if (EmptyUtils.isNotEmpty(goods_info)) {
                            // Same crosswise storage as the list rows: sku_id under GOODS_ID,
                            // goods_id under ID.
                            entity.setField(CommonOb.MultipleFields.GOODS_ID, goods_info.getString("sku_id"));
                            entity.setField(CommonOb.MultipleFields.ID, goods_info.getString("goods_id"));
                            entity.setField(CommonOb.MultipleFields.IMAGE_URL, goods_info.getString("thumb"));
                            entity.setField(CommonOb.MultipleFields.TITLE, goods_info.getString("goods_title"));
                            entity.setField(CommonOb.MultipleFields.SUBTITLE, goods_info.getString("properties_simple_name"));
                            int maxLimit = goods_info.getIntValue("max_limit");
                            // A max_limit of 0, or a missing one since getIntValue yields 0, is
                            // stored as -1, the value the other limit fields get; 3 stays 3.
                            maxLimit = maxLimit == 0 ? -1 : maxLimit;
                            entity.setField(CommonOb.ShopCartItemFields.DAY_MAX, maxLimit);
                            entity.setField(CommonOb.ShopCartItemFields.SINGLE_MIN, -1);
                            entity.setField(CommonOb.ShopCartItemFields.SINGLE_MAX, -1);
                            entity.setField(CommonOb.ShopCartItemFields.LIMIT_MAX, -1);
                            entity.setField(CommonOb.ShopCartItemFields.ZU_NUM, 1);
                            entity.setField(CommonOb.GoodFields.PRICE, goods_info.getDoubleValue("sec_price"));
                            entity.setField(CommonOb.GoodFields.SHOP_PRICE, goods_info.getDoubleValue("original_price"));
                            entity.setField(CommonOb.GoodFields.STOCK, goods_info.getIntValue("sec_stock"));
                            entity.setField(CommonOb.MultipleFields.NUMBER, goods_info.getIntValue("sku_num"));
                            int goods_type = goods_info.getIntValue("goods_type");
                            entity.setField(CommonOb.ExtendFields.EXTEND_10, goods_type);

                            // The popup gets the ids checkPop was called with, not the ones echoed
                            // back in goods_info.
                            AcCloudPop acCloudPop = new AcCloudPop(mContext, activity_id, event_id, goods_id, sku_id, entity, payMoney);
                            acCloudPop.showPopupWindow();
                        }
                    }

                })
                .error(new GlobleError())
                .raw()
                .build().postRaw();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging so the response replaces the list instead of appending to it.
        page = 1;
        getAcDetailInfoList();
    }

    /**
     * GETs one page of activity detail. It fills the header from activity_info and the timer and
     * buy state from event_info, then builds rows from event_goods. Page 1 replaces the adapter
     * data and later pages append.
     */
    private void getAcDetailInfoList() {
        Call call = RestClient.builder().url("s1/spike-activity/detail")
                .params("activity_id", activity_id)
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .success(response -> {
                    // Stops the pull-to-refresh spinner on any successful response, including a
                    // load-more one.
                    if (acPtr.isRefreshing())
                        acPtr.finishRefresh();
                    // Stays "" when activity_info is empty, and every row then carries "" as its
                    // activity id.
                    String activityId = "";

                    JSONObject body = JSONObject.parseObject(response);
                    JSONObject data = body.getJSONObject("data");
                    JSONObject activity_info, event_info, event_goods;
                    activity_info = data.getJSONObject("activity_info");
                    event_info = data.getJSONObject("event_info");
                    event_goods = data.getJSONObject("event_goods");
                    if (EmptyUtils.isNotEmpty(activity_info)) {
                        String index_img = activity_info.getString("index_img");
                        GlideApp.with((Activity) mContext).load(index_img).apply(ImageOptionUtils.getNormalOptions()).into(mBigImg);
                        activityId = activity_info.getString("activity_id");
                        String title = activity_info.getString("title");
                        if (EmptyUtils.isNotEmpty(title)) {
                            mTitleTv.setText(title);
                        }
                        // sill 1 shows the threshold title and remaining-count views and uses top
                        // margins of 15 and 18 pt for the detail text and arrow. Any other value
                        // hides them and pushes the two views down to 23 and 25 pt.
                        int sill = activity_info.getIntValue("sill");
                        if (sill == 1) {
                            mAcTitle.setVisibility(View.VISIBLE);
                            mAcCountTitle.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAcDetail.getLayoutParams();

                            if (layoutParams != null) {
                                // pt2px converts the pt values into pixels for the current screen
                                // before they are used as margins.
                                layoutParams.setMargins(0, AutoSizeUtils.pt2px(mContext, 15), AutoSizeUtils.pt2px(mContext, 3f), 0);
                                mAcDetail.setLayoutParams(layoutParams);
                            }

                            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mAcDetailIcon.getLayoutParams();
                            layoutParams1.setMargins(0, AutoSizeUtils.pt2px(mContext, 18), AutoSizeUtils.pt2px(mContext, 18), 0);
                            mAcDetailIcon.setLayoutParams(layoutParams1);

                        } else {
                            mAcTitle.setVisibility(View.GONE);
                            mAcCountTitle.setVisibility(View.GONE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAcDetail.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.setMargins(0, AutoSizeUtils.pt2px(mContext, 23), AutoSizeUtils.pt2px(mContext, 3f), 0);
                                mAcDetail.setLayoutParams(layoutParams);
                            }
                            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mAcDetailIcon.getLayoutParams();
                            layoutParams1.setMargins(0, AutoSizeUtils.pt2px(mContext, 25), AutoSizeUtils.pt2px(mContext, 18), 0);
                            mAcDetailIcon.setLayoutParams(layoutParams1);
                        }

                    }
                    // Stays "" when event_info is empty; rows are built only inside the event_info
                    // branch, so they never carry this default.
                    String event_id = "";
                    if (EmptyUtils.isNotEmpty(event_info)) {
                        String sillNum = event_info.getString("sill_left_num");
                        event_id = event_info.getString("event_id");
                        // Set even when sill is not 1, in which case the view is hidden.
                        mAcCountTitle.setText(sillNum);
                        // server times are in seconds
                        long startTime = event_info.getLongValue("sec_start_at") * 1000;
                        long endTime = event_info.getLongValue("sec_end_at") * 1000;
                        // Using the server's current_at instead of the device clock keeps the
                        // countdown right even if the phone's time is off.
                        long currentTime = event_info.getLongValue("current_at") * 1000;
                        // Before the start, the timer counts down to the start and buying is off.
                        // During the event it counts down to the end and buying is on. After the
                        // end the timer is hidden. When a countdown finishes, an auto-refresh
                        // reloads the state and the rows. If current equals end, the event counts
                        // as ended and buying is off.
                        if (startTime > currentTime) {
                            mAcTimerDesc.setText("距下一场开始:");
                            mTimer.setVisibility(View.VISIBLE);
                            isCheckCommit = false;
                            // For example, sec_start_at 1000 and current_at 940 give 60 000 ms
                            // until the event starts.
                            mTimer.start(startTime - currentTime);
                            mTimer.setOnCountdownEndListener(cv -> {
                                acPtr.autoRefresh();
                            });
                        } else if (endTime > currentTime) {
                            // Set before the rows below are built, so each row's STATUS matches
                            // this window.
                            isCheckCommit = true;
                            mAcTimerDesc.setText("距本场结束:");
                            mTimer.setVisibility(View.VISIBLE);
                            mTimer.start(endTime - currentTime);
                            mTimer.setOnCountdownEndListener(cv -> {
                                acPtr.autoRefresh();
                            });
                        } else if (currentTime >= endTime) {
                            isCheckCommit = false;
                            mAcTimerDesc.setText("活动已结束");
                            mTimer.setVisibility(View.GONE);
                        }

                        // Rows are built only when both event_info and event_goods are present.
                        // Otherwise the list is left as it was, page is not advanced, and the
                        // load-more footer is not finished.
                        if (EmptyUtils.isNotEmpty(event_goods)) {
                            JSONArray goodsJson = event_goods.getJSONArray("lists");
                            List<MultipleItemEntity> goodsRows = new ArrayList<>();
                            // A missing "lists" array is treated as zero goods.
                            int _size = goodsJson == null ? 0 : goodsJson.size();
                            for (int i = 0; i < _size; i++) {
                                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                                // This is the type the click handler in initView checks before
                                // starting a purchase.
                                entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 444401);
                                JSONObject jsonObject = goodsJson.getJSONObject(i);
                                entity.setField(CommonOb.MultipleFields.IMAGE_URL, jsonObject.getString("thumb"));
                                entity.setField(CommonOb.MultipleFields.ID, jsonObject.getString("goods_id"));
                                entity.setField(CommonOb.MultipleFields.GOODS_ID, jsonObject.getString("sku_id"));
                                entity.setField(CommonOb.MultipleFields.TITLE, jsonObject.getString("goods_title"));
                                entity.setField(CommonOb.GoodFields.STOCK, jsonObject.getIntValue("sec_stock"));
                                entity.setField(CommonOb.CommonFields.SUBTITLE, jsonObject.getString("properties_simple_name"));
                                entity.setField(CommonOb.GoodFields.PRICE, jsonObject.getDoubleValue("sec_price"));
                                entity.setField(CommonOb.GoodFields.SHOP_PRICE, jsonObject.getDoubleValue("original_price"));

                                int top = jsonObject.getIntValue("max_limit");
                                // Same rule as in commitInfo: 0 becomes -1 and other values are
                                // kept.
                                top = top == 0 ? -1 : top;

                                entity.setField(CommonOb.ShopCartItemFields.DAY_MAX, top);
                                entity.setField(CommonOb.ExtendFields.EXTEND_10, jsonObject.getIntValue("goods_type"));

                                entity.setField(CommonOb.ShopCartItemFields.SINGLE_MAX, -1);
                                entity.setField(CommonOb.ShopCartItemFields.SINGLE_MIN, -1);
                                entity.setField(CommonOb.ShopCartItemFields.LIMIT_MAX, -1);
                                // goods_type is stored under both EXTEND_10 and EXTEND_1.
                                entity.setField(CommonOb.ExtendFields.EXTEND_1, jsonObject.getIntValue("goods_type"));
                                // Copies the buy flag for the current time window into the row.
                                entity.setField(CommonOb.MultipleFields.STATUS, isCheckCommit);
                                entity.setField(CommonOb.ExtendFields.EXTEND_12, activityId);
                                entity.setField(CommonOb.ExtendFields.EXTEND_13, event_id);
                                goodsRows.add(entity);
                            }

                            // An empty page ends load-more. On page 1 it also clears any old rows,
                            // so a refresh that returns nothing empties the list.
                            if (_size == 0) {
                                mAdapter.loadMoreEnd();
                                if (page == 1) {
                                    mAdapter.setNewData(goodsRows);
                                    mAdapter.disableLoadMoreIfNotFullPage(mAcList);
                                }
                            } else {
                                if (page == 1) {
                                    mAdapter.setNewData(goodsRows);
                                    // Turns load-more off when the first page does not fill the
                                    // list, so a short list does not trigger another request.
                                    mAdapter.disableLoadMoreIfNotFullPage(mAcList);
                                } else {
                                    mAdapter.addData(goodsRows);
                                }
                                // Lets the adapter accept the next load-more request.
                                mAdapter.loadMoreComplete();
                            }
                            // Advances even after an empty page, but loadMoreEnd has already
                            // stopped further requests until a refresh resets page.
                            page++;
                        }
                    }


                })
                .error(new GlobleRecyclerError(mAdapter))
                .build().get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the current page value, which the last response already advanced.
        getAcDetailInfoList();
    }

    /**
     * Starts true and is set by the event time window in each detail response: false before the
     * start or from the end on, true while the event runs.
     */
    protected boolean isCheckCommit=true;
}
