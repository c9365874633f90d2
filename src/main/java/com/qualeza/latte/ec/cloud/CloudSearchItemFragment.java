/*
 * Shows a paged search list of goods for one goods type and lets the user add, reduce or set
 * quantities in a purchase cart, keeping the bottom bar badge, total and submit button in step
 * with the server. onBindView reads the arguments and wires the views. It then loads the cart
 * summary through getCloudGoodsInfoList and, when keywords are present, the first goods page
 * through intGoodsCategoryList. Row controls in the inner adapter call addCloudGood, plusCloudGood
 * or coverCloudGood; each success writes the shared msg_number and msg_money, patches the row
 * entity and posts an EventBus event, which onMessageEvent turns into a cart summary reload. The
 * submit button runs getAuditInfo, which checks the account status before getOrderCommit confirms
 * the order and navigates on.
 */
package com.qualeza.latte.ec.cloud;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GoodStandardPop;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.cloud.pop.CloudGoodsPop;
import com.qualeza.latte.ec.config.util.NumberMathUtil;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.FragSearchItemLayoutBinding;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * The fragment is its own refresh, load-more and cart popup listener, so pull-to-refresh,
 * scrolling to the list end and popup changes all arrive in the methods below.
 */
public class CloudSearchItemFragment extends BaseFragment<FragSearchItemLayoutBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CloudGoodsPop.OnMsgChangeListener {


    private RecyclerView searchList;
    protected SmartRefreshLayout ptr;
    private CloudSearchAdapter mAdapter;
    /**
     * These three are filled from the arguments in onBindView. keywords and type go into every
     * goods list request, and type also selects the cart goods_type and whether totals show in ¥
     * or 积分.
     */
    String key;
    String keywords;
    int type;
    /**
     * Next goods page to request. It is reset to 1 on refresh and incremented after every
     * successful goods list response, including an empty one, so page 1 replaces the list and
     * later pages append to it.
     */
    private int page = 1;
    private final int PAGE_SIZE = 10;
    private int mCurrentCount = 1;
    private BGABadgeLinearLayoutCompat budgetLly;
    private AppCompatTextView mCommitButton;
    private AppCompatTextView mCloudGoodsMsg, mTipsTv;
    private ConstraintLayout mCloudBottomRoot;
    private CloudGoodsPop goodsPop;
    /**
     * Cart item count and total shown in the bottom bar. Each one is overwritten by whichever
     * response or popup callback arrives last, and showMessageBubble renders them.
     */
    private int msg_number = 0;
    private double msg_money = 0;
    /**
     * Comma-separated cart ids, built in getCloudGoodsInfoList or taken from the popup on submit,
     * and sent to the order confirm request.
     */
    private String cats_ids;

    /**
     * Packs the three values into the fragment arguments so they survive re-creation; onBindView
     * reads them back under the same keys.
     */
    public static CloudSearchItemFragment newInstance(String key, int type, String keyWords) {
        CloudSearchItemFragment fragment = new CloudSearchItemFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("type", type);
        args.putString("keywords", keyWords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragSearchItemLayoutBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragSearchItemLayoutBinding.inflate(inflater,container,false);
    }
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // When arguments are missing, the fields keep their defaults: null for the strings and 0
        // for type.
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key");
            type = bundle.getInt("type");
            keywords = bundle.getString("keywords");
        }
        // initView has to run before any request starts, because the response handlers use
        // budgetLly, mCommitButton, mCloudGoodsMsg and mAdapter.
        initView();

        // ptr is assigned only after initView, and the success handlers null-check it before
        // finishing the refresh.
        ptr = ((FragSearchItemLayoutBinding) getBinding()).itemSearchPtr;

        ptr.setOnRefreshListener(this);
        // The cart summary always loads here. The goods list loads only for non-empty keywords;
        // otherwise the list stays empty until a refresh or load-more requests it.
        getCloudGoodsInfoList();
        if (EmptyUtils.isNotEmpty(keywords)) {
            intGoodsCategoryList(type, keywords);
        }

    }

    /**
     * Caches the binding views, sets up the list with its adapter and load-more, and wires the
     * budget area tap and the throttled submit button.
     */
    private void initView() {
        mTipsTv = ((FragSearchItemLayoutBinding) getBinding()).cloudTips;
        budgetLly = ((FragSearchItemLayoutBinding) getBinding()).cloudBudgetLy;
        mCloudGoodsMsg = ((FragSearchItemLayoutBinding) getBinding()).cloudGoodsMsg;
        mCloudBottomRoot = ((FragSearchItemLayoutBinding) getBinding()).cloudBottomRoot;
        mCommitButton = ((FragSearchItemLayoutBinding) getBinding()).cloudGoodsCommit;
        searchList = ((FragSearchItemLayoutBinding) getBinding()).itemSearchList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        searchList.setLayoutManager(linearLayoutManager);
        mAdapter = new CloudSearchAdapter(new ArrayList<>());
        // Load-more requests go to onLoadMoreRequested, which fetches whatever page value the last
        // response left behind.
        mAdapter.setOnLoadMoreListener(this, searchList);
        searchList.setAdapter(mAdapter);
        ((FragSearchItemLayoutBinding) getBinding()).cloudBudgetLy.setOnClickListener(v -> {
            // Tapping the budget area does nothing while no badge shows; showMessageBubble hides
            // the badge only when the cart count is 0.
            if (!budgetLly.isShowBadge()) {
                return;
            }
            // The popup is created on the first tap and reused afterwards, and a tap while it is
            // visible is ignored. Both branches apply the same setup and show it above the bottom
            // bar, with this fragment as its change listener.
            if (goodsPop == null) {
                goodsPop = new CloudGoodsPop(mContext, type);
                goodsPop.setBackground(0);
                goodsPop.setOutSideTouchable(true);
                goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                goodsPop.showPopupWindow(mCloudBottomRoot);
                goodsPop.setOnMsgChangeListener(this);
            } else if (!goodsPop.isShowing()) {
                goodsPop.setBackground(0);
                goodsPop.setOutSideTouchable(true);
                goodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                goodsPop.showPopupWindow(mCloudBottomRoot);
                goodsPop.setOnMsgChangeListener(this);
            }
        });
        // throttleFirst drops further taps within one second of the first, so a burst of taps
        // starts one audit request.
        RxView.clicks(mCommitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (goodsPop != null) {
                // The popup's cart ids win when the popup exists; otherwise the list built by
                // getCloudGoodsInfoList is sent.
                cats_ids = goodsPop.getCart_ids();
            }
            getAuditInfo();

        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page counter advanced by the previous response, so this asks for the next page
        // with the same type and keywords.
        intGoodsCategoryList(type, keywords);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the goods request so its response replaces the adapter data instead
        // of appending. The cart summary reloads alongside it.
        page = 1;
        getCloudGoodsInfoList();
        intGoodsCategoryList(type, keywords);
    }

    /**
     * Posts a goods search for the current page and PAGE_SIZE 10. page is read when the request is
     * built and advanced in the success handler.
     */
    private void intGoodsCategoryList(int goods_type, String keywords) {
        Call call = RestClient.builder()
                .url("/s1/goods/list")
                .params("goods_type", goods_type)
                .params("keywords", keywords)
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .raw()
                .success((String response) -> {
                    if (ptr != null) {
                        ptr.finishRefresh();
                    }
                    final JSONObject object = JSONObject.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    JSONArray array = data.getJSONArray("list");
                    // The goods list response also carries the cart count, so the badge refreshes
                    // with every page; msg_money is left unchanged here.
                    msg_number = data.getIntValue("purchase_cart_num");
                    showMessageBubble();
                    // A missing list counts as an empty page.
                    final int size = array == null ? 0 : array.size();
                    List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject goodsJson = array.getJSONObject(i);
                        // Empty entries are skipped, so a page can yield fewer rows than size.
                        if (EmptyUtils.isNotEmpty(goodsJson)) {
                            list.add(ViewConfig.insertGoodsItem(goodsJson));
                        }

                    }
                    // An empty page ends load-more, and on page 1 it also clears the list.
                    // Example: page 3 comes back empty, loadMoreEnd runs, the rows stay and page
                    // becomes 4.
                    if (size == 0) {
                        mAdapter.loadMoreEnd();
                        if (page==1){
                            mAdapter.setNewData(list);
                            // disableLoadMoreIfNotFullPage turns off the load-more footer when the
                            // first page does not fill the screen.
                            mAdapter.disableLoadMoreIfNotFullPage(searchList);
                        }
                    } else {
                        if (page == 1) {
                            mAdapter.setNewData(list);
                            mAdapter.disableLoadMoreIfNotFullPage(searchList);
                        } else {
                            mAdapter.addData(list);
                        }
                        mAdapter.loadMoreComplete();
                    }
                    // Advanced after every success, including an empty page.
                    page++;
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        // Every request in this class is added to mCalls from BaseFragment right after it is
        // started.
        mCalls.add(call);
    }

    /**
     * Popup callback: the popup's count and total become the bottom bar values and are redrawn at
     * once.
     */
    @Override
    public void onMsgNumberChange(int number, double money) {
        msg_number = number;
        msg_money = money;
        showMessageBubble();
    }

    /**
     * When the popup closes, the full refresh runs again, so the list rows and cart summary
     * reflect any edits made in the popup.
     */
    @Override
    public void onDismissRefresh() {
        onRefresh(((FragSearchItemLayoutBinding) getBinding()).itemSearchPtr);
    }

    /**
     * Binds one goods row per MultipleItemEntity from adapter_search_item. Every cart change it
     * starts goes through the fragment's request methods, together with the row's layout position.
     */
    private class CloudSearchAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


        public CloudSearchAdapter(List<MultipleItemEntity> data) {
            super(R.layout.adapter_search_item, data);
        }


        @Override
        protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
            // An empty entity leaves the recycled row exactly as it was last bound.
            if (EmptyUtils.isEmpty(entity)) {
                return;
            }
            AppCompatImageView icon = holder.getView(R.id.item_cloud_img);
            AppCompatTextView tag = holder.getView(R.id.item_cloud_tag);
            TagTextView title = holder.getView(R.id.item_cloud_title);
            AppCompatTextView subtitle = holder.getView(R.id.item_cloud_desc);
            AppCompatTextView money = holder.getView(R.id.item_cloud_money);
            AppCompatTextView oldMoney = holder.getView(R.id.item_cloud_price);
            AppCompatTextView button = holder.getView(R.id.item_cloud_button);
            ConstraintLayout edit_ly = holder.getView(R.id.item_cloud_operate);
            AppCompatEditText edit_number = holder.getView(R.id.item_cloud_edit_number);
            SingleLineFlowLayout flow_layout = holder.getView(R.id.item_cloud_flow);
            // Rows are recycled, so old tags are cleared before new ones are added.
            flow_layout.removeAllViews();


            String url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
            GlideApp
                    .with(mContext)
                    .load(url)
                    .apply(ImageOptionUtils.getNormalOptions())
                    .into(icon);
            String title_info = entity.getField(CommonOb.CommonFields.TITLE);
            title.setBold(true);
            String subtitle_info = entity.getField(CommonOb.CommonFields.SUBTITLE);
            if (EmptyUtils.isNotEmpty(subtitle_info)) {
                subtitle.setText(subtitle_info);
                subtitle.setVisibility(View.VISIBLE);
            } else {
                subtitle.setText("");
                subtitle.setVisibility(View.GONE);
            }
            // A daily limit of -1 or lower means no limit tag. Otherwise one tag is added; for
            // example, day_max 5 gives 每日限购5件.
            int day_max = entity.getField(CommonOb.ShopCartItemFields.DAY_MAX);
            if (day_max > -1) {
                flow_layout.removeAllViews();
                ViewConfig.addTagFlow(mContext, "每日限购" + day_max + "件", flow_layout);
            } else {
                flow_layout.removeAllViews();
            }
            double shop_price = entity.getField(CommonOb.GoodFields.SHOP_PRICE);
            //积分商品
            int goodsType = entity.getField(CommonOb.ExtendFields.EXTEND_98);
            // An original price of exactly 0 hides the struck price in both the points branch and
            // the money branch.
            double old_price = entity.getField(CommonOb.GoodFields.ORIGINAL_PRICE);
            // goodsType == 1 prices the item in 积分 instead of ¥.
            if (goodsType == 1) {
                money.setText(TonnyUtil.doubleTrans(shop_price) + "积分");
                TonnyUtil.tonnyIndexIntegral(mContext, money);
                if (old_price == 0) {
                    oldMoney.setVisibility(View.GONE);
                } else {
                    oldMoney.setVisibility(View.VISIBLE);
                    oldMoney.setText(TonnyUtil.doubleTrans(old_price) + "积分");
                    TonnyUtil.tonnyIndexIntegralWithSp(mContext, oldMoney);
                }
            } else {
                if (old_price == 0) {
                    oldMoney.setVisibility(View.GONE);
                } else {
                    oldMoney.setVisibility(View.VISIBLE);
                    oldMoney.setText("¥" + TonnyUtil.doubleTrans(old_price));
                    TonnyUtil.tonnyShopPriceStyle(mContext, oldMoney);
                }
                money.setText("¥" + TonnyUtil.doubleTrans(shop_price));
                TonnyUtil.tonnyIndexMoney(mContext, money);
            }
            // Each getField result is unboxed into int, so every one of these fields must be set
            // on the entity, or the unboxing throws.
            int stock = entity.getField(CommonOb.GoodFields.STOCK);
            final int extends_1 = entity.getField(CommonOb.ExtendFields.EXTEND_1);
            final int isPreSale = entity.getField(CommonOb.ExtendFields.EXTEND_2);
            String goods_id = entity.getField(CommonOb.CommonFields.USERID);
            String sku_id = entity.getField(CommonOb.ShopCartItemFields.SKU_ID);
            int goods_type = entity.getField(CommonOb.CommonFields.TAG);
            int has_property = entity.getField(CommonOb.ExtendFields.EXTEND_22);
            int number = entity.getField(CommonOb.MultipleFields.NUMBER);
            // The tag records the button mode that the click listener reads back: 0 opens the spec
            // picker, and 1 adds to the cart directly.
            if (has_property == 1) {
                button.setTag(0);
                button.setText("选规格");
            } else {
                button.setVisibility(View.VISIBLE);
                button.setTag(1);
                button.setText("加购");
            }
            // The quantity is written while the text field's watcher is detached, so binding does
            // not send a cover request.
            edit_number.setText(String.valueOf(number));
            final int is_cart = entity.getField(CommonOb.GoodFields.IN_CART);
            // An item already in the cart that has no specs shows the quantity editor instead of
            // the button and hides the original price. An item with specs always keeps the button.
            if (is_cart == 1 && has_property != 1) {
                button.setVisibility(View.GONE);
                edit_ly.setVisibility(View.VISIBLE);
                oldMoney.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                edit_ly.setVisibility(View.GONE);
            }
            //禁提，预售，无货
            if (extends_1 == 2) {
                tag.setText("禁提");
                tag.setVisibility(View.VISIBLE);
                money.setTextColor(Color.parseColor("#999999"));
            } else if (isPreSale == 1) {
                tag.setText("预售");
                tag.setVisibility(View.VISIBLE);
                money.setTextColor(Color.parseColor("#FF4A31"));
            } else if (stock == 0) {
                tag.setText("无货");
                tag.setVisibility(View.VISIBLE);
                money.setTextColor(Color.parseColor("#999999"));
            } else {
                tag.setText("");
                tag.setVisibility(View.GONE);
                money.setTextColor(Color.parseColor("#FF4A31"));
            }
            // The button gets the active style only when stock is positive and the item is not
            // blocked, which matches the guard in the add branch of the click listener.
            if (stock > 0 && extends_1 != 2) {
                button.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
            } else {
                button.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
            }
            // The title text is set here by ViewConfig.addTagFlowBefore, which receives the entity
            // together with the title.
            ViewConfig.addTagFlowBefore(entity, title_info, title);

            button.setOnClickListener(v -> {
                // Add mode: blocked or out-of-stock items are ignored, and addPopMethod returns
                // the target quantity, or -1 to cancel. Only the difference from the current
                // quantity is sent; for example, current 2 and target 3 call addCloudGood with 1.
                // An unchanged target sends nothing but still switches the row to the editor.
                if ((Integer) button.getTag() == 1) {
                    if (extends_1 == 2 || stock <= 0) {
                        return;
                    }
                    int pop_number = NumberMathUtil.addPopMethod(entity);
                    if (pop_number == -1) {
                        return;
                    }
                    int delta = pop_number - ((Integer) entity.getField(CommonOb.MultipleFields.NUMBER));
                    if (delta != 0) {
                        addCloudGood(goods_id, sku_id, goods_type
                                , delta, holder.getLayoutPosition());
                    }
                    button.setVisibility(View.GONE);
                    edit_ly.setVisibility(View.VISIBLE);
                    oldMoney.setVisibility(View.GONE);
                } else {
                    showStandardPop(holder.getLayoutPosition(), number, goods_id, sku_id);
                    button.setVisibility(View.VISIBLE);
                    edit_ly.setVisibility(View.GONE);
                }
            });
            final int good_id_re = goods_type;
            // The watcher starts from the bound quantity and is attached only while the field has
            // focus, so only typing sends cover requests.
            final MyTextChange myTextChange = getMyTextChange(goods_id, sku_id, good_id_re,
                    number, holder.getLayoutPosition());
            edit_number.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    edit_number.addTextChangedListener(myTextChange);
                } else {
                    if (myTextChange != null) {
                        edit_number.removeTextChangedListener(myTextChange);
                    }
                }
            });

            // Tapping a row opens the detail page. Integer.valueOf throws if goods_id is not
            // numeric.
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/good/detail").withInt("goods_id", Integer.valueOf(goods_id))
                        .withInt("good_type_re", good_id_re).navigation();
            });

            holder.getView(R.id.item_cloud_add_rly).setOnClickListener(v -> {
                //加法
                int pop_number = NumberMathUtil.addPopMethod(entity);
                int delta = pop_number - ((Integer) entity.getField(CommonOb.MultipleFields.NUMBER));
                if (delta != 0 && pop_number != -1) {
                    addCloudGood(goods_id, sku_id, good_id_re
                            , delta, holder.getLayoutPosition());
                }

            });
            holder.getView(R.id.item_cloud_plus_lly).setOnClickListener(v -> {
                //减法
                int pop_number = NumberMathUtil.plusPopMethod(entity);
                int delta = entity.getField(CommonOb.MultipleFields.NUMBER);
                if (pop_number > 0) {
                    delta = delta - pop_number;
                } else {
                    oldMoney.setVisibility(View.VISIBLE);
                }
                if (pop_number != -1) {
                    plusCloudGood(goods_id, sku_id, good_id_re
                            , delta, holder.getLayoutPosition());
                }

            });
        }
    }

    /**
     * Adds sku_num to the cart. On success it takes the count and total from the response, raises
     * the row quantity by sku_num, marks the row as in the cart and posts PURCHASE_ADD, which
     * onMessageEvent answers with a cart summary reload.
     */
    public void addCloudGood(String goods_id, String sku_id, int goods_type, int sku_num, int position) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/add")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final JSONObject jsonObject = object.getJSONObject("data");
                    msg_number = jsonObject.getIntValue("cart_sku_num");
                    msg_money = jsonObject.getDouble("cart_money");
                    showMessageBubble();
                    if (mAdapter != null) {
                        // position is the layout position captured at click time, and it has to
                        // still point at the same row when the response arrives.
                        MultipleItemEntity entity = mAdapter.getData().get(position);
                        int number = ((Integer) entity.getField(CommonOb.CommonFields.NUMBER)).intValue() + sku_num;
                        entity.setField(CommonOb.CommonFields.NUMBER, number);
                        entity.setField(CommonOb.GoodFields.IN_CART, 1);
                        // setData replaces the row, so it is rebound with the new quantity and
                        // in-cart flag.
                        mAdapter.setData(position, entity);
                    }
                    EventBus.getDefault().post(new MessageEvent(RxBusAction.PURCHASE_ADD, msg_number));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Sets the cart quantity to sku_num instead of adjusting it. A value of 0 marks the row as out
     * of the cart; the row quantity becomes sku_num, and PURCHASE_SEARCH_COVER is posted with an
     * empty payload.
     */
    public void coverCloudGood(String goods_id, String sku_id, int goods_type, int sku_num, int position) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/cover")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final JSONObject jsonObject = object.getJSONObject("data");
                    msg_number = jsonObject.getIntValue("cart_sku_num");
                    msg_money = jsonObject.getDouble("cart_money");
                    showMessageBubble();
                    if (mAdapter != null) {
                        MultipleItemEntity entity = mAdapter.getData().get(position);
                        if (sku_num == 0) {
                            entity.setField(CommonOb.GoodFields.IN_CART, 0);
                        } else {
                            entity.setField(CommonOb.GoodFields.IN_CART, 1);
                        }
                        entity.setField(CommonOb.CommonFields.NUMBER, sku_num);
                        mAdapter.setData(position, entity);
                    }
                    EventBus.getDefault().post(new MessageEvent(RxBusAction.PURCHASE_SEARCH_COVER, ""));

                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Calls the reduce endpoint with sku_num as the amount to remove. The row quantity falls by
     * sku_num, and the in-cart flag clears only at exactly 0. Example: quantity 5 with sku_num 2
     * leaves 3 and keeps the flag.
     */
    public void plusCloudGood(String goods_id, String sku_id, int goods_type, int sku_num, int position) {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/reduce")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final JSONObject jsonObject = object.getJSONObject("data");
                    msg_number = jsonObject.getIntValue("cart_sku_num");
                    msg_money = jsonObject.getDouble("cart_money");
                    showMessageBubble();
                    if (mAdapter != null) {
                        MultipleItemEntity entity = mAdapter.getData().get(position);
                        int number = ((Integer) entity.getField(CommonOb.CommonFields.NUMBER)).intValue() - sku_num;
                        entity.setField(CommonOb.CommonFields.NUMBER, number);
                        if (number == 0) {
                            entity.setField(CommonOb.GoodFields.IN_CART, 0);
                        } else {
                            entity.setField(CommonOb.GoodFields.IN_CART, 1);
                        }
                        mAdapter.setData(position, entity);
                    }
                    EventBus.getDefault().post(new MessageEvent(RxBusAction.PURCHASE_PLUS, msg_number));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Watches the quantity field and sends a cover request whenever the typed number differs from
     * the last value it sent or started with. The field named stock holds that last value.
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        private int good_type;
        private int stock;
        private int position;

        public MyTextChange(String goods_id, String sku_id, int goods_type, int stock, int position) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = goods_type;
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
            String number = s.toString();
            // Empty or non-numeric text is ignored, so clearing the field or typing a non-digit
            // sends nothing.
            if (EmptyUtils.isEmpty(number)) return;
            int change_number;
            try {
                change_number = Integer.valueOf(number);
            } catch (NumberFormatException e) {
                return;
            }
            // stock is updated before the request, so repeating the same number sends nothing.
            // Example: starting at 2, deleting gives empty text, which is ignored, then typing 3
            // covers to 3, and adding 0 covers to 30.
            if (stock != change_number) {
                stock = change_number;
                coverCloudGood(goods_id, sku_id, good_type, stock, position);
            }
        }
    }

    /**
     * A new watcher is built for every bind, carrying that bind's ids, type, quantity and
     * position.
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int goods_type, int stock, int position) {
        return new MyTextChange(goods_id, sku_id, goods_type, stock, position);

    }

    /**
     * Fetches the goods detail and opens the spec picker with it, passing the current sku,
     * quantity and row position. The picker's confirm button reports the chosen sku, number and
     * goods type back through the listener.
     */
    private void getGoodsInfo(int position, int number, String goods_id, String sku_id) {
        Call call = RestClient.builder()
                .url("/s1/goods/detail")
                .params("goods_id", goods_id)
                .raw()
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final JSONObject jsonObject = object.getJSONObject("data");
                    GoodStandardPop goodStandardPop = new GoodStandardPop(mContext, jsonObject, null, sku_id, number, position);
                    goodStandardPop.setmListener(new GoodStandardPop.OnStandardClickListener() {
                        @Override
                        public void onRedButton(int number, String sku_id, String goodsId, int goods_type_info, int position_info) {
                            // A position_info of 1 from the picker sends a cover with the chosen
                            // number, and any other value adds it. In both cases the row index
                            // comes from this method's position argument, not from the callback.
                            if (position_info == 1) {
                                coverCloudGood(goodsId, sku_id, goods_type_info
                                        , number, position);
                            } else {
                                addCloudGood(goodsId, sku_id, goods_type_info
                                        , number, position);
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

    public void showStandardPop(int position, int number, String goods_id, String sku_id) {
        // Only forwards to getGoodsInfo; the picker appears after the detail request succeeds.
        getGoodsInfo(position, number, goods_id, sku_id);


    }


    /**
     * Renders msg_number and msg_money into the badge, the submit background and the summary text.
     * A nonzero count with a zero total shows 已选择商品 in grey; a nonzero total shows the amount in ¥
     * when type is 0 and in 积分 otherwise.
     */
    private void showMessageBubble() {
        if (msg_number != 0) {
            // Counts above 99 show as 99+; for example, 120 shows 99+ and 7 shows 7.
            budgetLly.showTextBadge(msg_number > 99 ? "99+" : String.valueOf(msg_number));
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            mCloudGoodsMsg.setText("已选择商品");
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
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
            mCommitButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
            budgetLly.hiddenBadge();
            mCloudGoodsMsg.setText("未选择商品");
            mCloudGoodsMsg.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
        }

    }

    /**
     * Checks the account status before ordering, and stores sub_code through DataBaseUtil first.
     * Codes 0, 1, 2 and 4 open the status page with the code and the raw response, 3 opens the
     * auth page, and any other code goes on to order confirmation only while the badge shows
     * items.
     */
    private void getAuditInfo() {

        Call call = RestClient.builder()
                .url("/s1/youth-mch/info")
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final int sub_code = object.getJSONObject("data").getIntValue("sub_code");
                    DataBaseUtil.updateSubCode(sub_code);
                    switch (sub_code) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                            ARouter.getInstance().build("/shop/info/status").withString("data", response).withInt("status", sub_code).navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build("/shop/info/auth").withString("data", response).navigation();
                            break;
                        default:
                            if (budgetLly.isShowBadge()) {
                                // cart_type is 1 for type 0 and 2 for every other type.
                                int cart_type = type == 0 ? 1 : 2;
                                if (budgetLly.isShowBadge()) {
                                    getOrderCommit(cats_ids, cart_type, 0);
                                }
                            }
                    }
                }).error(new GlobleError() {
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
     * Asks the server to confirm an order for the given cart ids and navigates to the purchase
     * goods page only when that succeeds. The error handler turns two codes into dialogs and
     * passes every other code to GlobleError.
     */
    private void getOrderCommit(String cat_ids, int cart_type, int is_cart) {
        Call call = RestClient.builder()
                .url("/s1/order/confirm")
                .params("cart_ids", cat_ids)
                .params("cart_type", cart_type)
                .params("is_complete", is_cart)
                .raw()
                .success(response -> {
                    // The navigation passes the field cats_ids, the cart_type argument and
                    // is_complete 0.
                    ARouter.getInstance().build("/activity/main/purchase/goods").withString("cart_ids", cats_ids)
                            .withInt("cart_type", cart_type).withInt("is_complete", 0).navigation();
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
        this.mCalls.add(call);
    }

    /**
     * Dialog for ERROR_MONEY_INSUFFICIENT. Its button opens the recharge page through the flutter
     * route and then dismisses the dialog.
     */
    private void showMoneyInsufficient() {
        new AlertDialog.Builder(mContext)
                .setTitle("货款金额不足")
                .setMessage("请充值后进行进货")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ARouter.getInstance().build("/appmodule/flutter").withString("page", "/rechargepayment").navigation();
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Dialog for ERROR_INTEGRAL_INSUFFICIENT, with a single button that only dismisses it.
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
                })
                .create()
                .show();
    }

    /**
     * page_size 999 is meant to fetch the whole purchase cart in one request. The badge count, the
     * total in the bottom bar and the cart id list come from it.
     */
    private void getCloudGoodsInfoList() {
        Call call = RestClient.builder()
                .url("/s1/purchase-cart/list")
                .params("goods_type", type)
                .params("page", 1)
                .params("page_size", 999)
                .raw()
                .success(response -> {
                    // This also ends the pull-to-refresh spinner, so whichever refresh request
                    // answers first stops it.
                    if (ptr != null) {
                        ptr.finishRefresh();
                    }
                    final JSONObject object = JSONObject.parseObject(response);
                    JSONObject json_data = object.getJSONObject("data");
                    JSONObject cartInfo = json_data.getJSONObject("cart_info");
                    msg_number = json_data.getIntValue("cart_sku_num");
                    // The cart id list is rebuilt only when cart_info is present; otherwise
                    // cats_ids keeps its previous value.
                    if (EmptyUtils.isNotEmpty(cartInfo)) {
                        JSONArray array = cartInfo.getJSONArray("cart_list");
                        int array_size = array == null ? 0 : array.size();
                        StringBuffer stringBuffer = new StringBuffer();
                        // Ids are joined with commas and no trailing comma; for example, ids 11,
                        // 12 and 13 give "11,12,13", and an empty list gives an empty string.
                        for (int i = 0; i < array_size; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String cat_id = jsonObject.getString("id");
                            if (i == array_size - 1) {
                                stringBuffer.append(cat_id);
                            } else {
                                stringBuffer.append(cat_id);
                                stringBuffer.append(",");
                            }
                        }
                        cats_ids = stringBuffer.toString();
                    }
                    String availablePayment = json_data.getString("available_payment");
                    String availableIntegral = json_data.getString("available_integral");
                    // The total is read before showMessageBubble runs, so the badge and total are
                    // drawn from the same response.
                    msg_money = json_data.getDouble("cart_money");
                    showMessageBubble();
                    // The available payment and points go to the tips line together with type.
                    TonnyUtil.configTipsToPerson(mContext, type, availablePayment, availableIntegral, mTipsTv);
                })
                .error(new GlobleSmartRefreshError(ptr))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction() == RxBusAction.PURCHASE_ADD || event.getAction() == RxBusAction.PURCHASE_PLUS
                || event.getAction() == RxBusAction.PURCHASE_DELETE || event.getAction() == RxBusAction.PURCHASE_CLEAR
                || event.getAction() == RxBusAction.PURCHASE_SEARCH_COVER) {
            page = 1;
            getCloudGoodsInfoList();
            if (goodsPop != null) {
                goodsPop.onRefresh(((FragSearchItemLayoutBinding) getBinding()).itemSearchPtr);
            }
        } else if (event.getAction() == RxBusAction.PURCHASE_COVER) {
            if (goodsPop != null) {
                goodsPop.onRefresh(((FragSearchItemLayoutBinding) getBinding()).itemSearchPtr);
            }
        } else if (event.getAction() == "pay_success") {
            if (ptr != null) {
                ptr.autoRefresh();
            }
        }
    }
}
