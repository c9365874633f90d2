/*
 * Shows a popup that lists a pickup cart loaded from the server and lets the user edit it. The
 * constructor wires the views and sends the list request. Add, reduce, delete, cover and list
 * replies pass their data object to updateGoodsInfo, which rebuilds every row and hands the new
 * list to the adapter; the empty reply triggers onRefresh instead. Row clicks go to three
 * handlers, each acting only on its own view ids, and typed quantities pass through MyTextChange,
 * which debounces them into a cover request. Every Call is kept in mCalls so onDismiss can cancel
 * it, and cart counts from edit replies reach OnMsgChangeListener.
 */
package com.qualeza.latte.ec.index;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.adapter.PopCloudGoodsAdapterV;
import com.qualeza.latte.ec.config.util.NumberMathUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * 云仓备货
 */

public class IndexGoodsPopV extends BasePopupWindow implements OnRefreshListener {
    private AppCompatTextView tipsTv;
    private RecyclerView list;
    private PopCloudGoodsAdapterV adapter;
    /**
     * Flat row list whose ITEM_TYPE values are set in updateGoodsInfo; that method replaces this
     * reference with a new list on each reply.
     */
    private List<MultipleItemEntity> infoList;
    private SmartRefreshLayout mPtr;
    /**
     * Starts at 1, onRefresh resets it to 1 and nothing here advances it, so with PAGE_SIZE 999
     * the list request asks for up to 999 rows in a single page.
     */
    private int page = 1;
    private final int PAGE_SIZE = 999;
    /**
     * Every request made by this popup is appended here and entries are never removed; onDismiss
     * walks the list and cancels whatever is still live.
     */
    public List<Call> mCalls = new ArrayList<>();
    /**
     * True from construction until onDismiss runs; setOpen can also change it from outside.
     */
    public boolean isOpen = false;
    private Context mContext;
    private OnMsgChangeListener onMsgChangeListener;
    /**
     * Comma-joined cart ids from the last parsed cart_list, rebuilt from empty by each
     * updateGoodsInfo call and read through getCart_ids.
     */
    private StringBuffer cart_sb;

    public IndexGoodsPopV(Context context) {
        super(context);
        this.mContext = context;
        // The content view must be set before any findViewById lookup below, or those lookups have
        // nothing to search.
        setContentView(createPopupById(R.layout.pop_cloud_goods_window_layout));
        tipsTv = findViewById(R.id.pop_cloud_tips);
        tipsTv.setVisibility(View.GONE);
        list = findViewById(R.id.pop_cloud_goods_list);
        mPtr = findViewById(R.id.mPtr);
        mPtr.setOnRefreshListener(this);
        // With pull-to-refresh off, the only caller of onRefresh in this code is the success
        // handler of clearPurchaseGood.
        mPtr.setEnableRefresh(false);
        isOpen = true;
        list.setLayoutManager(new LinearLayoutManager(mContext));
        infoList = new ArrayList<>();
        // The cast holds because infoList was created as an ArrayList on the line above; the popup
        // itself is also passed to the adapter.
        adapter = new PopCloudGoodsAdapterV((ArrayList<MultipleItemEntity>) infoList, this);
        list.setAdapter(adapter);
        // The adapter is attached before the request is sent because the reply handler ends in
        // adapter.setNewData.
        getCloudGoodsInfoList();
        // Every child click runs through all three handlers, and each one checks the clicked view
        // id itself, so only the handler that owns that id does anything.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (adapter == null) return;
            final int id = view.getId();
            changeAcOpenItem(adapter, position, id);
            changeGoodsItem(adapter, position, id);
            clearGoodsItem(adapter, position, id);
        });
        findViewById(R.id.pop_cloud_cl).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first visible child, or 0 when the list has no children; a value
                // below 0 means the first row is partly scrolled off.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0)
                        ? 0 : recyclerView.getChildAt(0).getTop();
                // The refresh layout is enabled only while the list rests at its very top: the
                // first child is not above the edge and no upward scroll is left.
                mPtr.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Visible rows are emptied before the reload, and updateGoodsInfo later fills the rows
        // again from the reply.
        if (infoList != null) {
            infoList.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getCloudGoodsInfoList();
    }

    private void getCloudGoodsInfoList() {
        // Posts page and page_size. On success the refresh indicator is finished before parsing,
        // then the data object goes to updateGoodsInfo. Failures go to GlobleSmartRefreshError
        // together with the refresh layout.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/list").params("page", page).params("page_size", PAGE_SIZE).raw().success(response -> {
            if (mPtr != null) {
                mPtr.finishRefresh(false);
            }
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
            com.alibaba.fastjson.JSONObject dataObject = jsonObject.getJSONObject("data");
            updateGoodsInfo(dataObject);
        }).error(new GlobleSmartRefreshError(mPtr)).build().postRaw();
        mCalls.add(mCall);
    }

    /**
     * Builds rows in a fixed order. A non-empty activity_info adds a header (10101001) and one row
     * (10101002) holding all activity name and text pairs. A 10101003 row always follows, then one
     * 10101004 row per cart_list entry. Non-empty gifts add a 10101005 row with the gift count and
     * one 10101006 row per gift. For example, one activity, two cart items and one gift give
     * 1+1+1+2+1+1 = 7 rows.
     */
    private void updateGoodsInfo(com.alibaba.fastjson.JSONObject dataObject) {
        infoList = new ArrayList<>();
        // A fresh buffer keeps ids from the previous reply out of the new id string.
        cart_sb = new StringBuffer();
        JSONArray jsonArray = dataObject.getJSONArray("activity_info");
        if (EmptyUtils.isNotEmpty(jsonArray)) {
            MultipleItemEntity acPop = MultipleItemEntity.builder().build();
            acPop.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101001);
            // STATUS starts true on both activity rows; changeAcOpenItem later flips the two rows
            // together.
            acPop.setField(CommonOb.MultipleFields.STATUS, true);
            infoList.add(acPop);
            MultipleItemEntity acPopInfo = MultipleItemEntity.builder().build();
            acPopInfo.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101002);
            List<MultipleItemEntity> infoPopList = new ArrayList<>();
            int infoPopSize = jsonArray == null ? 0 : jsonArray.size();
            for (int i = 0; i < infoPopSize; i++) {
                JSONObject listObject = jsonArray.getJSONObject(i);
                MultipleItemEntity popInfo = MultipleItemEntity.builder().build();
                popInfo.setField(CommonOb.CommonFields.TITLE, listObject.getString("activity_name"));
                popInfo.setField(CommonOb.CommonFields.SUBTITLE, listObject.getString("activity_info"));
                infoPopList.add(popInfo);
            }
            acPopInfo.setField(CommonOb.MultipleFields.LIST, infoPopList);
            acPopInfo.setField(CommonOb.MultipleFields.STATUS, true);
            infoList.add(acPopInfo);
        }
        MultipleItemEntity acPop = MultipleItemEntity.builder().build();
        acPop.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101003);
        infoList.add(acPop);
        JSONObject cartInfo = dataObject.getJSONObject("cart_info");
        JSONArray giftList = dataObject.getJSONArray("gifts");
        // With no cart_info there are no 10101004 rows, and cart_sb stays empty.
        if (EmptyUtils.isNotEmpty(cartInfo)) {
            JSONArray cardList = cartInfo.getJSONArray("cart_list");
            int cardSize = cardList == null ? 0 : cardList.size();
            for (int i = 0; i < cardSize; i++) {
                JSONObject info = cardList.getJSONObject(i);
                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                String cart_id = info.getString("id");
                // Ids are joined without a trailing comma, so ids 11, 12 and 13 give "11,12,13".
                if (i == cardSize - 1) {
                    cart_sb.append(cart_id);
                } else {
                    cart_sb.append(cart_id).append(",");
                }
                JSONArray bundleSkuList = info.getJSONArray("comb_goods_sku");
                List<MultipleItemEntity> infoPopList = new ArrayList<>();
                int bundleSkuListSize = bundleSkuList == null ? 0 : bundleSkuList.size();
                // Each comb_goods_sku entry becomes a part row with its own quantity and title;
                // the rows are stored on the cart row under EXTEND_99.
                if (bundleSkuListSize != 0) {
                    for (int a = 0; a < bundleSkuListSize; a++) {
                        JSONObject bundleObject = bundleSkuList.getJSONObject(a);
                        MultipleItemEntity popInfo = MultipleItemEntity.builder().build();
                        popInfo.setField(CommonOb.CommonFields.NUMBER, bundleObject.getIntValue("sku_num"));
                        String goods_title = bundleObject.getString("goods_title");
                        String sku_name = bundleObject.getString("sku_name");
                        // The part title is "goods_title(sku_name)" only when sku_name is
                        // non-empty, so "Tea" and "Large" give "Tea(Large)"; without sku_name the
                        // title stays empty rather than falling back to goods_title.
                        String name = "";
                        if (EmptyUtils.isNotEmpty(sku_name)) {
                            name = goods_title + "(" + sku_name + ")";
                        }
                        popInfo.setField(CommonOb.CommonFields.TITLE, name);
                        infoPopList.add(popInfo);
                    }
                }
                entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101004);
                entity.setField(CommonOb.CommonFields.TITLE, info.getString("title"));
                entity.setField(CommonOb.CommonFields.SUBTITLE, info.getString("properties_simple_name"));
                // fastjson's getIntValue and getDoubleValue return 0 for missing keys, so absent
                // numeric fields become 0 instead of null.
                entity.setField(CommonOb.GoodFields.SHOP_PRICE, info.getDoubleValue("sku_price"));
                // 图片
                entity.setField(CommonOb.MultipleFields.IMAGE_URL, info.getString("sku_img"));
                // 商品ID
                entity.setField(CommonOb.CommonFields.USERID, info.getString("goods_id"));
                // The quantity and delete handlers read these back: ID holds the cart id as a
                // string, SKU_ID the sku and TAG the goods_type, and USERID above carries
                // goods_id.
                entity.setField(CommonOb.CommonFields.ID, cart_id);
                entity.setField(CommonOb.ShopCartItemFields.SKU_ID, info.getString("sku_id"));
                entity.setField(CommonOb.ExtendFields.EXTEND_1, info.getIntValue("pick_status"));
                entity.setField(CommonOb.ExtendFields.EXTEND_2, info.getIntValue("is_pre_sale"));
                entity.setField(CommonOb.CommonFields.TAG, info.getIntValue("goods_type"));
                entity.setField(CommonOb.ExtendFields.EXTEND_3, info.getString("pick_status_name"));
                // 商品数量
                entity.setField(CommonOb.MultipleFields.NUMBER, info.getIntValue("sku_num"));
                entity.setField(CommonOb.GoodFields.STOCK, info.getIntValue("cloud_stock"));
                entity.setField(CommonOb.ShopCartItemFields.SINGLE_MIN, info.getIntValue("single_min"));
                entity.setField(CommonOb.ShopCartItemFields.SINGLE_MAX, info.getIntValue("single_max"));
                entity.setField(CommonOb.ShopCartItemFields.LIMIT_MAX, info.getIntValue("limit_max"));
                entity.setField(CommonOb.ShopCartItemFields.DAY_MAX, info.getIntValue("day_max"));
                entity.setField(CommonOb.ShopCartItemFields.ZU_NUM, 1);
                entity.setField(CommonOb.CommonFields.IS_COMB_GOODS, info.getIntValue("is_comb_goods"));
                // This list is empty when the entry has no comb_goods_sku.
                entity.setField(CommonOb.ExtendFields.EXTEND_99, infoPopList);
                infoList.add(entity);
            }
        }
        int giftSize = giftList == null ? 0 : giftList.size();
        // The gift header appears only when gifts exist; with no gifts the loop below runs zero
        // times.
        if (giftSize != 0) {
            MultipleItemEntity activityTitle = MultipleItemEntity.builder().build();
            activityTitle.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101005);
            activityTitle.setField(CommonOb.CommonFields.NUMBER, giftSize);
            infoList.add(activityTitle);
        }
        for (int i = 0; i < giftSize; i++) {
            JSONObject info = giftList.getJSONObject(i);
            MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101006);
            entity.setField(CommonOb.CommonFields.TITLE, info.getString("title"));
            entity.setField(CommonOb.CommonFields.SUBTITLE, info.getString("properties_simple_name"));
            entity.setField(CommonOb.CommonFields.PRICE, info.getDoubleValue("sku_price"));
            // 图片
            entity.setField(CommonOb.MultipleFields.IMAGE_URL, info.getString("sku_img"));
            entity.setField(CommonOb.CommonFields.NUMBER, info.getIntValue("sku_num"));
            entity.setField(CommonOb.ExtendFields.EXTEND_1, info.getIntValue("pick_status"));
            entity.setField(CommonOb.ExtendFields.EXTEND_2, info.getIntValue("is_pre_sale"));
            entity.setField(CommonOb.CommonFields.TAG, info.getIntValue("goods_type"));
            infoList.add(entity);
        }
        // The adapter takes the whole new list at once, so callers need no separate notify.
        adapter.setNewData(infoList);
    }

    /**
     * 活动信息显示/隐藏
     */
    private void changeAcOpenItem(BaseQuickAdapter adapter, int position, int id) {
        // Acts only on the toggle view of a 10101001 header. It flips the header's STATUS and,
        // when the row right after it is a 10101002 row, gives that row the same new value. Both
        // rows go back through setData so they redraw. With the header at 0 and the details at 1,
        // one click turns both from true to false.
        if (id == R.id.adapter_pop_item_ac_open) {
            MultipleItemEntity row = (MultipleItemEntity) adapter.getData().get(position);
            final int infoType = row.getItemType();
            if (infoType == 10101001) {
                boolean status = row.getField(CommonOb.MultipleFields.STATUS);
                row.setField(CommonOb.MultipleFields.STATUS, !status);
                List<MultipleItemEntity> childInfo = adapter.getData();
                int childSize = childInfo == null ? 0 : childInfo.size();
                int childIndex = position + 1;
                if (childIndex <= childSize) {
                    MultipleItemEntity childInfoEntity = childInfo.get(childIndex);
                    if (EmptyUtils.isNotEmpty(childInfoEntity)) {
                        final int childInfoType = childInfoEntity.getItemType();
                        if (childInfoType == 10101002) {
                            childInfoEntity.setField(CommonOb.MultipleFields.STATUS, !status);
                            adapter.setData(childIndex, childInfoEntity);
                        }
                    }
                }
                adapter.setData(position, row);
            }
        }


    }

    /**
     * 修改商品数量
     */
    private void changeGoodsItem(BaseQuickAdapter adapter, int position, int id) {
        // The plus_lly view sends a reduce request and the add_rly view sends an add request, each
        // on 10101004 cart rows only. The right view deletes the row's cart entry.
        if (id == R.id.item_cloud_plus_lly) {
            MultipleItemEntity row = (MultipleItemEntity) adapter.getData().get(position);
            final int infoType = row.getItemType();
            if (infoType == 10101004) {
                String goods_id = row.getField(CommonOb.CommonFields.USERID);
                String sku_id = row.getField(CommonOb.ShopCartItemFields.SKU_ID);
                int goodType = row.getField(CommonOb.CommonFields.TAG);
                // A result of -1 from NumberMathUtil blocks the request; any other value lets it
                // go.
                int last = NumberMathUtil.plusPopTipsMethod(row);
                if (last != -1) {
                    plusPurchaseGood(goods_id, sku_id, goodType, 1);
                }
            }

        } else if (id == R.id.item_cloud_add_rly) {
            MultipleItemEntity row = (MultipleItemEntity) adapter.getData().get(position);
            final int infoType = row.getItemType();
            if (infoType == 10101004) {
                String goods_id = row.getField(CommonOb.CommonFields.USERID);
                String sku_id = row.getField(CommonOb.ShopCartItemFields.SKU_ID);
                int goodType = row.getField(CommonOb.CommonFields.TAG);
                int last = NumberMathUtil.addPopTipsMethod(row);
                if (last != -1) {
                    addPurchaseGood(goods_id, sku_id, goodType, 1);
                }
            }
        } else if (id == R.id.right) {
            if (adapter == null) return;
            MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            String cartId = entity.getField(CommonOb.CommonFields.ID);
            int good_type = entity.getField(CommonOb.CommonFields.TAG);
            // The cart id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException before any request is sent.
            delegatePurchaseGood(good_type, Integer.valueOf(cartId));
        }
    }

    /**
     * 删除商品
     */
    private void delegatePurchaseGood(int goodType, int cart_id) {
        // Sends only cart_id. On success the listener receives cart_sku_num and the rows are
        // rebuilt from the returned data, so the server's cart replaces the local rows.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/delete").params("cart_id", cart_id).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            int cartNum = dataObject.getIntValue("cart_sku_num");
            if (onMsgChangeListener != null) {
                onMsgChangeListener.onMsgNumberChange(cartNum);
            }
            updateGoodsInfo(dataObject);
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(mCall);
    }

    /**
     * 增加商品
     */
    private void addPurchaseGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        // The request carries goods_id, sku_id, goods_type and a sku_num of 1. The reply updates
        // the cart count and rebuilds the rows the same way as delete.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/add").params("goods_id", goods_id).params("sku_id", sku_id)
                .params("goods_type", goods_type).params("sku_num", 1).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            int cartNum = dataObject.getIntValue("cart_sku_num");
            if (onMsgChangeListener != null) {
                onMsgChangeListener.onMsgNumberChange(cartNum);
            }
            updateGoodsInfo(dataObject);
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(mCall);
    }

    /**
     * 减少商品
     */
    private void plusPurchaseGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        // Posts to the reduce endpoint with a sku_num of 1 and handles the reply like the add
        // path.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/reduce").params("goods_id", goods_id).params("sku_id", sku_id)
                .params("goods_type", goods_type).params("sku_num", 1).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            int cartNum = dataObject.getIntValue("cart_sku_num");
            if (onMsgChangeListener != null) {
                onMsgChangeListener.onMsgNumberChange(cartNum);
            }
            updateGoodsInfo(dataObject);
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(mCall);
    }

    /**
     * 清空商品
     */
    private void clearGoodsItem(BaseQuickAdapter adapter, int position, int id) {
        // Either clear view empties the whole cart; the position is not used.
        if (id == R.id.adapter_pop_item_clear || id == R.id.adapter_pop_item_clear_icon) {
            clearPurchaseGood();
        }
    }

    /**
     * 清空商品
     */
    private void clearPurchaseGood() {
        // Unlike the other edits, this reply is not parsed into rows. After reporting cart_sku_num
        // it calls onRefresh, which clears the rows, resets page to 1 and fetches the list again.
        // onRefresh ignores its argument.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/empty").raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            int cartNum = dataObject.getIntValue("cart_sku_num");
            if (onMsgChangeListener != null) {
                onMsgChangeListener.onMsgNumberChange(cartNum);
            }
            onRefresh(mPtr);
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(mCall);
    }


    /**
     * Binds a watcher to one cart row's ids, its starting quantity and stock, and the edit box it
     * may rewrite.
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int good_type, int number, int stock, AppCompatEditText editText) {
        return new MyTextChange(goods_id, sku_id, good_type, number, stock, editText);
    }

    /**
     * currentNumber holds the last accepted quantity. Each accepted change restarts a one-second
     * delay, and whatever value currentNumber has when the delay ends is sent through
     * coverPurchaseGood.
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        private AppCompatEditText appCompatEditText;
        private int good_type, currentNumber, stock;

        public MyTextChange(String goods_id, String sku_id, int good_type, int number, int stock, AppCompatEditText appCompatEditText) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.currentNumber = number;
            this.stock = stock;
            this.appCompatEditText = appCompatEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String number = s.toString();
            // Empty text is ignored, so clearing the box sends nothing.
            if (EmptyUtils.isEmpty(number)) return;
            // The text must parse as an int. Anything else, for example "99999999999", which
            // overflows int, is ignored.
            int currentInfoN;
            try {
                currentInfoN = Integer.valueOf(number);
            } catch (NumberFormatException e) {
                return;
            }
            // Text equal to currentNumber causes nothing, including the value written back into
            // the box below.
            if (currentNumber != currentInfoN) {
                // Trace with stock 5: from currentNumber 2, typing 7 shows the toast, sets
                // currentNumber to 5, rewrites the box to 5 and schedules a cover of 5. Typing 8
                // while currentNumber is already 5 only shows the toast and rewrites the box, with
                // no new request.
                if (currentInfoN > stock) {
                    ToastUtils.show("数量超出库存范围了～");
                    if (currentNumber == stock) {
                        appCompatEditText.setText(String.valueOf(currentNumber));
                    } else {
                        currentNumber = stock;
                        appCompatEditText.setText(String.valueOf(currentNumber));
                        // Removing the pending message before posting again restarts the
                        // one-second delay instead of queuing a second submission.
                        if (mHandler.hasMessages(3)) {
                            mHandler.removeMessages(3);
                        }
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                    }
                } else {
                    // An in-range value becomes currentNumber. With stock 20, typing 1 and then 12
                    // in quick succession sends only 12, one second after the last change.
                    currentNumber = currentInfoN;
                    if (mHandler.hasMessages(3)) {
                        mHandler.removeMessages(3);
                    }
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
            }
        }

        // Debounces number edits: submits the latest quantity one second after the last change
        private Handler mHandler = new Handler() {
            // The no-argument Handler uses the looper of the thread that builds the watcher. Only
            // message 3 is handled, and it reads the fields when it is delivered, not when it was
            // posted.
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    coverPurchaseGood(goods_id, sku_id, good_type, currentNumber);
                }
            }
        };

    }

    /**
     * cart_sb is only assigned in updateGoodsInfo, so this returns the ids from the latest parsed
     * reply.
     */
    public String getCart_ids() {
        return cart_sb.toString();
    }

    /**
     * 覆盖加入购物车
     */
    public void coverPurchaseGood(String goods_id, String sku_id, int goods_type, int sku_num) {
        // Sets the quantity outright instead of stepping it: sku_num carries the full amount, for
        // example 5. The reply rebuilds the rows and reports the cart count like the other edits.
        Call mCall = RestClient.builder().url("/s1/pickup-cart/cover").params("goods_id", goods_id).params("sku_id", sku_id)
                .params("goods_type", goods_type).params("sku_num", sku_num).raw().success(response -> {
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            int cartNum = dataObject.getIntValue("cart_sku_num");
            if (onMsgChangeListener != null) {
                onMsgChangeListener.onMsgNumberChange(cartNum);
            }
            updateGoodsInfo(dataObject);
        }).error(new GlobleError()).build().postRaw();
        mCalls.add(mCall);
    }

    @Override
    public void onDismiss() {
        // Each tracked request that has not already been cancelled is cancelled. Then the listener
        // is told, isOpen is cleared and super.dismiss() runs.
        for (Call mCall : mCalls) {
            if (!mCall.isCanceled()) {
                mCall.cancel();
            }
        }
        if (onMsgChangeListener != null) {
            onMsgChangeListener.onDismissRefresh();
        }
        isOpen = false;
        super.dismiss();
    }

    public void setOnMsgChangeListener(OnMsgChangeListener onMsgChangeListener) {
        this.onMsgChangeListener = onMsgChangeListener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * onMsgNumberChange receives cart_sku_num from add, reduce, cover, delete and empty replies;
     * onDismissRefresh is called once each time onDismiss runs.
     */
    public interface OnMsgChangeListener {
        void onMsgNumberChange(int number);

        void onDismissRefresh();
    }


}
