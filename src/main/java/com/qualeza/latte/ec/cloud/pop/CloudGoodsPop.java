/*
 * Shows the purchase cart for one goods type in a popup list and keeps it in step with the server.
 * On creation it posts a list request, and updateGoodsInfo turns the response into typed rows:
 * optional activity title and list rows, a goods header, one row per cart entry, then an optional
 * gift header with gift rows. Row taps pass through changeAcOpenItem, changeGoodsItem and
 * clearGoodsItem, which check limits locally and then post add, reduce, delete or empty requests.
 * Each cart response reports the new count and money to OnMsgChangeListener and either rebuilds
 * the rows or reloads them. Typed counts arrive through MyTextChange watchers and
 * coverPurchaseGood, which patches the current rows in place, and every request's Call is kept in
 * mCalls so onDismiss can cancel it.
 */
package com.qualeza.latte.ec.cloud.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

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
import com.qualeza.latte.ec.cloud.adapter.PopCloudGoodsAdapter;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that both the refresh layout and the empty request reload the
 * rows through onRefresh.
 */
public class CloudGoodsPop extends BasePopupWindow implements OnRefreshListener {
    private PopCloudGoodsAdapter adapter;
    private RecyclerView list;
    /**
     * Rows in display order; updateGoodsInfo replaces it with a new list on each update, and
     * onRefresh clears it in place.
     */
    private List<MultipleItemEntity> infoList;
    /**
     * Every request posted by this popup is appended here and none are removed; onDismiss walks
     * the list to cancel those still pending.
     */
    public List<Call> mCalls = new ArrayList<>();
    private SmartRefreshLayout mPtr;
    /**
     * Host callback: onMsgNumberChange receives cart_sku_num and cart_money from each add, reduce,
     * cover, delete or empty response, and onDismissRefresh fires from onDismiss.
     */
    public interface OnMsgChangeListener {
        void onMsgNumberChange(int number, double totalPrice);
        void onDismissRefresh();
    }
    private OnMsgChangeListener onMsgChangeListener;

    /**
     * Sent as the page parameter; onRefresh resets it to 1 and nothing here advances it, so with
     * PAGE_SIZE 999 the whole cart is requested in one page.
     */
    private int page = 1;
    private final int PAGE_SIZE = 999;
    private Context mContext;
    /**
     * Goods type this popup lists; the list and empty requests send it as goods_type, while
     * per-row requests send the row's own TAG value.
     */
    int type;
    /**
     * Comma-joined cart row ids, built by updateGoodsInfo and read by getCart_ids; it is null
     * until the first update has run.
     */
    private StringBuffer cart_sb;
    /**
     * Filled by TonnyUtil.configTipsToPerson from the available_payment and available_integral of
     * each full update.
     */
    private AppCompatTextView tipsTv;

    public CloudGoodsPop(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
        // The layout must contain pop_cloud_tips, pop_cloud_goods_list, mPtr and pop_cloud_cl,
        // because the lookups below read those ids.
        setContentView(createPopupById(R.layout.pop_cloud_goods_window_layout));

        tipsTv = findViewById(R.id.pop_cloud_tips);
        list = findViewById(R.id.pop_cloud_goods_list);
        mPtr = findViewById(R.id.mPtr);
        // The listener is set even though pull refresh starts disabled, since clearPurchaseGood
        // calls onRefresh directly.
        mPtr.setOnRefreshListener(this);
        mPtr.setEnableRefresh(false);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        infoList = new ArrayList<>();
        // The adapter receives this popup along with the row list; infoList must exist before the
        // first fetch replaces it.
        adapter = new PopCloudGoodsAdapter(infoList, this);
        list.setAdapter(adapter);

        // The first list request goes out during construction; its response only rebuilds the rows
        // and does not call onMsgChangeListener.
        getCloudGoodsInfoList();

        // Each child click runs through all three handlers in turn, and each handler checks the
        // clicked view id itself, so only the matching one acts.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            if (null != adapter1){
                int id = view.getId();

                changeAcOpenItem(adapter1, position, id);

                //加减号
                changeGoodsItem(adapter1, position, id);

                //清空
                clearGoodsItem(adapter1, position, id);
            }
        });

        // Tapping pop_cloud_cl closes the popup, but only while it is showing.
        findViewById(R.id.pop_cloud_cl).setOnClickListener(v -> {
            if (isShowing()){
                dismiss();
            }
        });

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当开始滑动,并且第一个item的Top的值大于等于0时,启用刷新功能
                int firstCompletelyTop = recyclerView != null && recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop(): 0;
                // View.setEnabled on the refresh layout is true only while the first child's top
                // is at or below 0 and the list cannot scroll further up. For example, top 0 at
                // the start of the list gives true, and top -40 after scrolling gives false.
                mPtr.setEnabled(firstCompletelyTop >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

    }

    //清种商品
    private void clearGoodsItem(BaseQuickAdapter adapter1, int position, int id) {
        // The text and the icon of the clear control both empty the whole cart for this popup's
        // type rather than only the clicked row; position is not used.
        if (id == R.id.adapter_pop_item_clear || id == R.id.adapter_pop_item_clear_icon){
            clearPurchaseGood(type);
        }
    }

    //更改商品列表
    private void changeGoodsItem(BaseQuickAdapter adapter1, int position, int id) {
        // The item_cloud_plus_lly control checks the row with addPopMethod and, when that returns
        // anything but -1, posts one unit to the reduce endpoint through plusPurchaseGood.
        if (id == R.id.item_cloud_plus_lly) {
            MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
            if (entity.getItemType() == 10101004) {//商品项
                // On goods rows USERID holds goods_id and TAG holds goods_type, as set in
                // updateGoodsInfo.
                String goodId = entity.getField(CommonOb.CommonFields.USERID);
                String skuId = entity.getField(CommonOb.ShopCartItemFields.SKU_ID);
                int good_type = entity.getField(CommonOb.CommonFields.TAG);
                if (addPopMethod(entity) != -1 ) {
                    plusPurchaseGood(goodId, skuId, good_type, 1);
                }
            }
        }else if(id == R.id.item_cloud_add_rly){
            // The item_cloud_add_rly control checks the row with plusPopMethod and posts one unit
            // to the add endpoint through addPurchaseGood; a result of 0 from plusPopMethod still
            // lets the post go out.
            MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
            if (entity.getItemType() == 10101004) {//商品项
                String goodId = entity.getField(CommonOb.CommonFields.USERID);
                String skuId = entity.getField(CommonOb.ShopCartItemFields.SKU_ID);
                int good_type = entity.getField(CommonOb.CommonFields.TAG);
                if (plusPopMethod(entity) != -1 ) {
                    addPurchaseGood(goodId, skuId, good_type, 1);
                }
            }
        }else if(id == R.id.right && null != adapter1){
            // The right view deletes a single row by its cart id. The ID field must hold a numeric
            // string, or Integer.valueOf throws.
            MultipleItemEntity itemEntity = (MultipleItemEntity) adapter1.getData().get(position);
            String cart_id = itemEntity.getField(CommonOb.CommonFields.ID);
            int goods_type = itemEntity.getField(CommonOb.CommonFields.TAG);
            delegatePurchaseGood(goods_type, Integer.valueOf(cart_id));
        }
    }


    //删除采购车中单项商品
    private void delegatePurchaseGood( int goods_type, int cart_id) {
        // Posts goods_type and cart_id as a raw body. On success it reports the new totals and
        // rebuilds all rows from the returned data, which must carry the same keys as a list
        // response.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/delete")
                .params("goods_type", goods_type)
                .params("cart_id", cart_id)
                .raw()
                .success((String response) -> {
                    // The add, reduce, cover, delete and empty handlers all read cart_sku_num and
                    // cart_money from data in the same way; a missing number reads as 0.
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    int cart_sku_num = data.getIntValue("cart_sku_num");
                    double cart_money = data.getDoubleValue("cart_money");
                    if (onMsgChangeListener != null){
                        onMsgChangeListener.onMsgNumberChange(cart_sku_num, cart_money);
                    }

                    //更新列表
                    updateGoodsInfo(data);

                })
                .error(new GlobleError())
                .build();
        // The Call is kept so that onDismiss can cancel it.
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //采购车添加采购商品
    private void addPurchaseGood(String goodId, String skuId, int goods_type, int sku_num) {
        // Follows the same flow as the delete request: the add endpoint's data holds the whole
        // cart, so updateGoodsInfo rebuilds every row rather than patching only the touched one.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/add")
                .params("goods_id", goodId)
                .params("sku_id", skuId)
                .params("goods_type", goods_type)
                .params("sku_num", sku_num)
                .raw()
                .success((String response) -> {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    int cart_sku_num = data.getIntValue("cart_sku_num");
                    double cart_money = data.getDoubleValue("cart_money");

                    if (onMsgChangeListener != null) {
                        onMsgChangeListener.onMsgNumberChange(cart_sku_num, cart_money);
                    }

                    //更新列表
                    updateGoodsInfo(data);
                })
                .error(new GlobleError())
                .build();
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //采购车减去采购商品
    private void plusPurchaseGood(String goodId, String skuId, int goods_type, int sku_num) {
        // Posts to the reduce endpoint with the given count and, like the add request, rebuilds
        // every row from the returned cart.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/reduce")
                .params("goods_id", goodId)
                .params("sku_id",skuId)
                .params("goods_type",goods_type)
                .params("sku_num",sku_num)
                .raw()
                .success((String response) -> {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    int cart_sku_num = data.getIntValue("cart_sku_num");
                    double cart_money = data.getDoubleValue("cart_money");

                    if (onMsgChangeListener != null) {
                        onMsgChangeListener.onMsgNumberChange(cart_sku_num, cart_money);
                    }

                    //更新列表
                    updateGoodsInfo(data);
                })
                .error(new GlobleError())
                .build();
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //采购车覆盖重置采购商品数量
    public void coverPurchaseGood(String goodId, String skuId, int goods_type, int sku_num) {
        // Sets a row's count to sku_num on the server. Unlike the other cart requests, it patches
        // rows in place: the NUMBER of matching rows, the activity list row and the gift block at
        // the end, leaving every other row untouched.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/cover")
                .params("goods_id", goodId)
                .params("sku_id",skuId)
                .params("goods_type",goods_type)
                .params("sku_num",sku_num)
                .raw()
                .success((String response) -> {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    int cart_sku_num = data.getIntValue("cart_sku_num");
                    double cart_money = data.getDoubleValue("cart_money");

                    if (onMsgChangeListener != null) {
                        onMsgChangeListener.onMsgNumberChange(cart_sku_num, cart_money);
                    }
                    // The row keeps the count the server now holds, which the next bind shows.
                    for (MultipleItemEntity row : adapter.getData()) {
                        // Every row whose SKU_ID equals skuId gets the new count; skuId must not
                        // be null, since it is on the left of equals.
                        if (skuId.equals(row.getField(CommonOb.ShopCartItemFields.SKU_ID))) {
                            row.setField(CommonOb.MultipleFields.NUMBER, sku_num);
                        }
                    }

                    // activity_info and gifts are read once at the start, and each one drives its
                    // own block of reconciliation below.
                    JSONArray activity_info =  data.getJSONArray("activity_info");//满赠活动
                    JSONArray gifts = data.getJSONArray("gifts");//赠品


                    // When activities are present, a new 10101002 row is built with STATUS true.
                    // It then either replaces the first existing 10101002 row or is inserted.
                    if (EmptyUtils.isNotEmpty(activity_info)){
                        MultipleItemEntity activityMultipleItem = MultipleItemEntity.builder().build();
                        activityMultipleItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101002);
                        List<MultipleItemEntity> activitys = new ArrayList<>();

                        int acLen = activity_info == null?0: activity_info.size();
                        for (int i = 0; i < acLen; i++) {
                            JSONObject object = activity_info.getJSONObject(i);
                            MultipleItemEntity activityItem = MultipleItemEntity.builder().build();
                            activityItem.setField(CommonOb.CommonFields.TITLE, object.getString("activity_name"));
                            activityItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("activity_info"));
                            activitys.add(activityItem);
                        }

                        activityMultipleItem.setField(CommonOb.MultipleFields.LIST, activitys);
                        activityMultipleItem.setField(CommonOb.MultipleFields.STATUS, true);

                        // The adapter checks here return from the whole callback, so the gift
                        // handling below is skipped as well.
                        if (null == adapter){ return;}
                        List<MultipleItemEntity> rows = adapter.getData();
                        int size = rows == null?0: rows.size();

                        boolean flag = false;
                        int hitIndex = 0;
                        int markIndex = 0;

                        //查找活动标题项与活动列表项的位置
                        for (int j = 0; j < size; j++) {
                            MultipleItemEntity entity = rows.get(j);
                            int itemType = entity.getItemType();
                            if (itemType == 10101001) {
                                markIndex = j;
                            } else if (itemType == 10101002) {
                                hitIndex = j;
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            // setData replaces the row at hitIndex, so the number of rows stays
                            // the same.
                            adapter.setData(hitIndex, activityMultipleItem);
                        }else {
                            adapter.addData(markIndex, activityMultipleItem);
                        }
                    }else {

                        // Without activities, the first 10101002 row is removed if there is one,
                        // and any 10101001 title row is left in place.
                        if (null == adapter){ return;}
                        List<MultipleItemEntity> rows = adapter.getData();
                        int size = rows == null ? 0 : rows.size();

                        boolean flag = false;
                        int hitIndex = 0;

                        for (int j = 0; j < size; j++) {
                            MultipleItemEntity entity = rows.get(j);
                            int itemType = entity.getItemType();
                            if (itemType == 10101002) {
                                hitIndex = j;
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            adapter.remove(hitIndex);
                        }
                    }

                    if (null == adapter ){
                        return;
                    }

                    // The gift block is found by its first 10101005 header. giftsNum is the gift
                    // count stored on that header, which tells how many 10101006 rows follow it.
                    int gifLen = gifts == null?0: gifts.size();
                    List<MultipleItemEntity> rows = adapter.getData();
                    int rowCount = rows == null?0: rows.size();
                    int giftsNum = 0;
                    int giftHitIndex = 0;
                    for (int j = 0;j < rowCount;j++){
                        MultipleItemEntity itemEntity = rows.get(j);
                        int itemType = itemEntity.getItemType();
                        if (itemType == 10101005) {//赠品头部
                            giftHitIndex = j;
                            giftsNum = itemEntity.getField(CommonOb.CommonFields.NUMBER);
                            break;
                        }
                    }
                    // A giftHitIndex of 0 is taken to mean no header; when new gifts exist, a
                    // header and its gift rows are appended at the end of the list.
                    if (giftHitIndex == 0 && gifLen != 0){//没有赠品
                        List<MultipleItemEntity> list = new ArrayList<>();

                        if (gifLen != 0) {
                            MultipleItemEntity giftsHeader = MultipleItemEntity.builder().build();
                            giftsHeader.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101005);
                            giftsHeader.setField(CommonOb.CommonFields.NUMBER, gifLen);
                            list.add(giftsHeader);
                        }

                        for (int k = 0; k < gifLen; k++) {
                            JSONObject object = gifts.getJSONObject(k);
                            MultipleItemEntity giftsItem = MultipleItemEntity.builder().build();
                            giftsItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101006);
                            giftsItem.setField(CommonOb.CommonFields.TITLE, object.getString("title"));
                            giftsItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_simple_name"));
                            giftsItem.setField(CommonOb.CommonFields.PRICE, object.getDoubleValue("sku_price"));
                            giftsItem.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_img"));
                            giftsItem.setField(CommonOb.CommonFields.NUMBER, object.getIntValue("sku_num"));

                            giftsItem.setField(CommonOb.ExtendFields.EXTEND_1, object.getIntValue("pick_status"));
                            giftsItem.setField(CommonOb.ExtendFields.EXTEND_2, object.getIntValue("is_pre_sale"));
                            giftsItem.setField(CommonOb.CommonFields.TAG, object.getIntValue("goods_type"));
                            list.add(giftsItem);
                        }

                        adapter.addData(list);
                    }else if (giftHitIndex != 0 && gifLen != 0){
                        // An existing block is cut out as the header plus giftsNum rows, straight
                        // from the adapter's list, and then rebuilt at the end. For example, a
                        // header at 7 with NUMBER 2 clears rows 7 to 9, which is three rows.
                        rows.subList(giftHitIndex, giftHitIndex + giftsNum + 1).clear();
                        adapter.notifyItemRangeRemoved(giftHitIndex, giftsNum + 1);

                        List<MultipleItemEntity> list = new ArrayList<>();

                        if (gifLen != 0) {
                            MultipleItemEntity giftsHeader = MultipleItemEntity.builder().build();
                            giftsHeader.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101005);
                            giftsHeader.setField(CommonOb.CommonFields.NUMBER, gifLen);
                            list.add(giftsHeader);
                        }

                        for (int l = 0; l < gifLen; l++) {
                            JSONObject object = gifts.getJSONObject(l);
                            MultipleItemEntity giftsItem = MultipleItemEntity.builder().build();
                            giftsItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101006);
                            giftsItem.setField(CommonOb.CommonFields.TITLE, object.getString("title"));
                            giftsItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_simple_name"));
                            giftsItem.setField(CommonOb.CommonFields.PRICE, object.getDoubleValue("sku_price"));
                            giftsItem.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_img"));
                            giftsItem.setField(CommonOb.CommonFields.NUMBER, object.getIntValue("sku_num"));

                            giftsItem.setField(CommonOb.ExtendFields.EXTEND_1, object.getIntValue("pick_status"));
                            giftsItem.setField(CommonOb.ExtendFields.EXTEND_2, object.getIntValue("is_pre_sale"));
                            giftsItem.setField(CommonOb.CommonFields.TAG, object.getIntValue("goods_type"));
                            list.add(giftsItem);
                        }

                        adapter.addData(list);
                    }else if (giftHitIndex != 0 && gifLen == 0) {//仅存在
                        // When the response has no gifts, the old block is removed and nothing is
                        // added.
                        rows.subList(giftHitIndex, giftHitIndex + giftsNum + 1).clear();
                        adapter.notifyItemRangeRemoved(giftHitIndex, giftsNum + 1);
                    }
                })
                .error(new GlobleError())
                .build();
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //采购车清空指定类型采购商品
    private void clearPurchaseGood(int type) {
        // Empties every cart row of the given goods type. The success path reports the totals and
        // then reloads through onRefresh instead of reading rows from the response.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/empty")
                .params("goods_type",type)
                .raw()
                .success((String response) -> {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    int cart_sku_num = data.getIntValue("cart_sku_num");
                    double cart_money = data.getDoubleValue("cart_money");

                    if (onMsgChangeListener != null) {
                        onMsgChangeListener.onMsgNumberChange(cart_sku_num, cart_money);
                    }

                    //更新列表
                    onRefresh(mPtr);
                })
                .error(new GlobleError())
                .build();
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //满赠活动
    private void changeAcOpenItem(BaseQuickAdapter adapter1, int position, int id) {
        // Toggles the STATUS of an activity title row and copies the new value onto the next row
        // when that row is the activity list. For example, a title at 0 with STATUS true and a
        // list at 1 both become false, and setData rebinds each one.
        if (id ==R.id.adapter_pop_item_ac_open){
            MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
            if (entity.getItemType() == 10101001) {//活动标题项
                boolean b = entity.getField(CommonOb.MultipleFields.STATUS);
                boolean change = !b;

                entity.setField(CommonOb.MultipleFields.STATUS, change);

                List<MultipleItemEntity> rows = adapter1.getData();
                int rowCount = rows == null?0: rows.size();
                int index = position+1;
                if (index <= rowCount) {
                    MultipleItemEntity actionRelation = (MultipleItemEntity) rows.get(index);
                    if (EmptyUtils.isNotEmpty(actionRelation) && actionRelation.getItemType() == 10101002) {//活动列表项
                        actionRelation.setField(CommonOb.MultipleFields.STATUS, change);
                        adapter1.setData(index, actionRelation);
                    }
                }
                adapter1.setData(position, entity);
            }
        }
    }

    //获取云仓库商品列表
    private void getCloudGoodsInfoList() {
        // Requests this popup's type with page and PAGE_SIZE. On success it ends the refresh by
        // passing false and hands data to updateGoodsInfo; failures go to GlobleSmartRefreshError
        // with the refresh layout.
        final RestClient restClient = RestClient.builder()
                .url("/s1/purchase-cart/list")
                .params("goods_type", type)
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .raw()
                .success((String response) -> {

                    if (null != mPtr) {
                        mPtr.finishRefresh(false);
                    }

                    // The response must contain a data object, because updateGoodsInfo reads it
                    // without a null check.
                    JSONObject data = JSONObject.parseObject(response).getJSONObject("data");

                    updateGoodsInfo(data);

                })
                .error(new GlobleSmartRefreshError(mPtr))
                .build();
        Call call = restClient.postRaw();
        mCalls.add(call);
    }

    //更新列表
    private void updateGoodsInfo( JSONObject data) {

        // Rebuilds the row list and the cart id string from scratch, so each update starts from
        // empty. The row order is fixed: the activity title 10101001 and list 10101002 when
        // activities exist, then the goods header 10101003, one 10101004 per cart entry, the gift
        // header 10101005 and one 10101006 per gift.
        infoList = new ArrayList<>();
        cart_sb = new StringBuffer();

        JSONArray activity_info = data.getJSONArray("activity_info");//满赠活动
        String available_payment = data.getString("available_payment");
        String available_integral = data.getString("available_integral");

        //配置信息
        TonnyUtil.configTipsToPerson(mContext, type, available_payment, available_integral, tipsTv);

        //配置满赠活动
        boolean isActiveType = false;
        // Both activity rows start with STATUS true, which is the same value that changeAcOpenItem
        // later toggles on them.
        if (EmptyUtils.isNotEmpty(activity_info)){
            isActiveType = true;
            MultipleItemEntity activityTextMultipleItem = MultipleItemEntity.builder().build();
            activityTextMultipleItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101001);
            activityTextMultipleItem.setField(CommonOb.MultipleFields.STATUS, isActiveType);
            infoList.add(activityTextMultipleItem);

            MultipleItemEntity activityMultipleItem = MultipleItemEntity.builder().build();
            activityMultipleItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101002);
            List<MultipleItemEntity> activitys = new ArrayList<>();

            int acLen = activity_info == null?0: activity_info.size();
            for (int i = 0; i < acLen; i++) {
                JSONObject object = activity_info.getJSONObject(i);
                MultipleItemEntity activityItem = MultipleItemEntity.builder().build();
                activityItem.setField(CommonOb.CommonFields.TITLE, object.getString("activity_name"));
                activityItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("activity_info"));
                activitys.add(activityItem);
            }

            activityMultipleItem.setField(CommonOb.MultipleFields.LIST, activitys);
            activityMultipleItem.setField(CommonOb.MultipleFields.STATUS, isActiveType);
            infoList.add(activityMultipleItem);
        }

        //商品头部信息
        MultipleItemEntity multipleItemHeader = MultipleItemEntity.builder().build();
        multipleItemHeader.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101003);
        infoList.add(multipleItemHeader);

        //商品信息
        JSONObject cart_info =  data.getJSONObject("cart_info"); //购物车列表数据
        JSONArray gifts = data.getJSONArray("gifts");//赠品
        int gifLen = gifts == null?0: gifts.size();

        // A missing or empty cart_info still leaves the goods header row in place, with no goods
        // rows under it.
        if (EmptyUtils.isNotEmpty(cart_info)) {
            JSONArray cart_list = cart_info.getJSONArray("cart_list");
            int clen = cart_list == null?0: cart_list.size();
            for (int i = 0; i < clen; i++) {
                JSONObject object = cart_list.getJSONObject(i);
                MultipleItemEntity multipleItem = MultipleItemEntity.builder().build();

                String id = object.getString("id");
                // Ids are comma-joined with no trailing comma, so ids 11, 12 and 13 give
                // "11,12,13"; an empty or missing cart_list leaves the string empty.
                if (i == (clen-1)) {
                    cart_sb.append(id);
                }else {
                    cart_sb.append(id).append(",");
                }

                multipleItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101004);
                multipleItem.setField(CommonOb.CommonFields.TITLE, object.getString("title"));
                multipleItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_simple_name"));
                multipleItem.setField(CommonOb.GoodFields.SHOP_PRICE, object.getDoubleValue("sku_price"));
                multipleItem.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_img"));
                // goods_id goes into USERID and the cart row id goes into ID, and changeGoodsItem
                // reads them back under the same keys.
                multipleItem.setField(CommonOb.CommonFields.USERID, object.getString("goods_id"));
                multipleItem.setField(CommonOb.CommonFields.ID, id);
                multipleItem.setField(CommonOb.ShopCartItemFields.SKU_ID, object.getString("sku_id"));

                multipleItem.setField(CommonOb.ExtendFields.EXTEND_1, object.getIntValue("pick_status"));
                multipleItem.setField(CommonOb.ExtendFields.EXTEND_2, object.getIntValue("is_pre_sale"));
                multipleItem.setField(CommonOb.CommonFields.TAG, object.getIntValue("goods_type"));
                multipleItem.setField(CommonOb.ExtendFields.EXTEND_3, object.getString("pick_status_name"));

                // NUMBER, STOCK and the four limits feed addPopMethod and plusPopMethod, where a
                // limit of -1 means no limit.
                multipleItem.setField(CommonOb.MultipleFields.NUMBER, object.getIntValue("sku_num"));
                multipleItem.setField(CommonOb.GoodFields.STOCK, object.getIntValue("stock"));

                multipleItem.setField(CommonOb.ShopCartItemFields.SINGLE_MIN, object.getIntValue("single_min"));
                multipleItem.setField(CommonOb.ShopCartItemFields.SINGLE_MAX, object.getIntValue("single_max"));
                multipleItem.setField(CommonOb.ShopCartItemFields.LIMIT_MAX, object.getIntValue("limit_max"));
                multipleItem.setField(CommonOb.ShopCartItemFields.DAY_MAX, object.getIntValue("day_max"));


                // ZU_NUM is fixed at 1 here, so every rounding to a group multiple in the limit
                // checks works in steps of one.
                multipleItem.setField(CommonOb.ShopCartItemFields.ZU_NUM, 1);
                infoList.add(multipleItem);
            }

        }

        List<MultipleItemEntity> list = new ArrayList<>();

        // The gift header stores the gift count, which coverPurchaseGood later uses to know how
        // many rows to cut.
        if (gifLen != 0){
            MultipleItemEntity giftsHeader = MultipleItemEntity.builder().build();
            giftsHeader.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101005);
            giftsHeader.setField(CommonOb.CommonFields.NUMBER, gifLen);
            list.add(giftsHeader);
        }

        for (int i = 0; i < gifLen; i++) {
            JSONObject object = gifts.getJSONObject(i);
            MultipleItemEntity giftsItem = MultipleItemEntity.builder().build();
            giftsItem.setField(CommonOb.MultipleFields.ITEM_TYPE, 10101006);
            giftsItem.setField(CommonOb.CommonFields.TITLE, object.getString("title"));
            giftsItem.setField(CommonOb.CommonFields.SUBTITLE, object.getString("properties_simple_name"));
            giftsItem.setField(CommonOb.CommonFields.PRICE, object.getDoubleValue("sku_price"));
            giftsItem.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("sku_img"));
            giftsItem.setField(CommonOb.CommonFields.NUMBER, object.getIntValue("sku_num"));

            giftsItem.setField(CommonOb.ExtendFields.EXTEND_1, object.getIntValue("pick_status"));
            giftsItem.setField(CommonOb.ExtendFields.EXTEND_2, object.getIntValue("is_pre_sale"));
            giftsItem.setField(CommonOb.CommonFields.TAG, object.getIntValue("goods_type"));
            list.add(giftsItem);
        }

        // Gift rows come after all goods rows, which matches coverPurchaseGood appending rebuilt
        // gift blocks at the end.
        infoList.addAll(list);

        // infoList keeps this same list, and that is the list onRefresh later clears.
        adapter.setNewData(infoList);
    }


    /**
     * Clears the shown rows at once, resets page to 1 and posts a fresh list request; the rows
     * come back only when that response reaches updateGoodsInfo.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null != infoList) {
            infoList.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getCloudGoodsInfoList();
    }

    //添加购物车商品弹窗方法
    private int addPopMethod(MultipleItemEntity entity) {
        // Checks a row's raised count against its limits and returns the count to use, or -1 after
        // a toast when the change must not be posted. The limit is the smallest of SINGLE_MAX,
        // LIMIT_MAX, DAY_MAX and STOCK, skipping any that is -1; when all three maxima are -1,
        // each becomes Integer.MAX_VALUE.
        int SINGLE_MAX_MSG;
        int SINGLE_MIN_MSG;
        int LIMIT_MAX_MSG;
        int DAY_MAX_MSG;
        int LIMIT_NUMBER;
        try {
            if (EmptyUtils.isEmpty(entity)) {
                return -1;
            }
            //库存
            int STOCK = entity.getField(CommonOb.GoodFields.STOCK);
            SINGLE_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);//-1 没有限制
            SINGLE_MIN_MSG = entity.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);//-1 没有限制
            LIMIT_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);//-1 没有限制
            DAY_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.DAY_MAX);//-1 没有限制
            // Zero stock forces every limit to 0, and the block below then refuses the change with
            // the stock toast.
            if (STOCK == 0) {
                LIMIT_NUMBER = 0;
                SINGLE_MAX_MSG = 0;
                LIMIT_MAX_MSG = 0;
                DAY_MAX_MSG = 0;
            }else {
                // 均不限制时按最大值处理
                if (SINGLE_MAX_MSG == -1 && LIMIT_MAX_MSG == -1 && DAY_MAX_MSG == -1
                ) {
                    SINGLE_MAX_MSG = Integer.MAX_VALUE;
                    LIMIT_MAX_MSG = Integer.MAX_VALUE;
                    DAY_MAX_MSG = Integer.MAX_VALUE;
                }
                try {
                    List<Integer> list = new ArrayList<Integer>();
                    if (SINGLE_MAX_MSG != -1) {
                        list.add(SINGLE_MAX_MSG);
                    }
                    if (LIMIT_MAX_MSG != -1) {
                        list.add(LIMIT_MAX_MSG);
                    }
                    if (DAY_MAX_MSG != -1) {
                        list.add(DAY_MAX_MSG);
                    }
                    if (STOCK != -1) {
                        list.add(STOCK);
                    }
                    // Example: SINGLE_MAX 5, LIMIT_MAX -1, DAY_MAX -1 and STOCK 20 give the list
                    // [5, 20] and a LIMIT_NUMBER of 5; with STOCK 3 instead, it is 3.
                    LIMIT_NUMBER = Collections.min(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    LIMIT_NUMBER = 0;
                }
            }
            // Each message is keyed by its limit value, so equal values share one key and the
            // later put wins. STOCK goes in last, so when the stock equals a maximum the stock
            // message is shown. In the example above, 5 maps to the purchase-limit message and 3
            // maps to the stock message.
            Map<Integer, String> mapHasMsg = new HashMap<>();
            mapHasMsg.put(SINGLE_MAX_MSG, "已到达限购数量了～");
            mapHasMsg.put(LIMIT_MAX_MSG, "已到达限购数量了～");
            mapHasMsg.put(DAY_MAX_MSG, "已到达限购数量了～");
            mapHasMsg.put(STOCK, "数量超出库存范围了～");

            // When Zu_NUM is above 1, the count moves up by one group before the check; at 1, the
            // current count is checked as it stands.
            int NUMBER = entity.getField(CommonOb.MultipleFields.NUMBER);
            int Zu_NUM = entity.getField(CommonOb.ShopCartItemFields.ZU_NUM);
            updateNumber:
            {
                if (STOCK == 0) {
                    ToastUtils.show("数量超出库存范围了～");
                    return -1;
                } else {
                    if (Zu_NUM > 1) {
                        NUMBER = NUMBER + Zu_NUM;
                    }
                    // Above the limit, the message found for LIMIT_NUMBER is shown and -1 is
                    // returned; if no message is found, the count is trimmed by fixNumberWithMax
                    // instead.
                    if (NUMBER > LIMIT_NUMBER) {
                        String msg = mapHasMsg.get(LIMIT_NUMBER);
                        if (EmptyUtils.isNotEmpty(msg)) {
                            ToastUtils.show(msg);
                            return -1;
                        } else {
                            int sub = fixNumberWithMax(NUMBER, Zu_NUM, LIMIT_NUMBER);
                            NUMBER = sub;
                        }
                    }
                }
            }

            checkFInalMin:
            {
                // The count is raised to the group-rounded minimum, and -1 is returned when that
                // minimum exceeds the stock; for example, SINGLE_MIN 4 with STOCK 3 gives a
                // minimum of 4, which is above 3.
                int MIN_NUMBER = getMinNumber(SINGLE_MIN_MSG, Zu_NUM);
                if (NUMBER < MIN_NUMBER) {
                    NUMBER = MIN_NUMBER;
                }

                if (NUMBER == MIN_NUMBER && NUMBER > STOCK) {
                    ToastUtils.show("数量超出库存范围了～");
                    return -1;
                }

            }
            return NUMBER;
        }catch (NumberFormatException e){
            ToastUtils.show( "填写的数量不符合规范或者数量过大");
            return -1;
        }
    }

    //减少购物车商品弹窗方法
    private int plusPopMethod(MultipleItemEntity entity) {
        // Runs the same limit computation as addPopMethod, but in the lowering direction. It
        // returns the count to use, 0 when the count falls below the minimum, or -1 after a toast.
        int SINGLE_MAX_MSG;
        int SINGLE_MIN_MSG;
        int LIMIT_MAX_MSG;
        int DAY_MAX_MSG;
        int LIMIT_NUMBER;

        if (EmptyUtils.isEmpty(entity)) {
            return -1;
        }
        //库存
        int STOCK = entity.getField(CommonOb.GoodFields.STOCK);
        SINGLE_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);//-1 没有限制
        SINGLE_MIN_MSG = entity.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);//-1 没有限制
        LIMIT_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);//-1 没有限制
        DAY_MAX_MSG = entity.getField(CommonOb.ShopCartItemFields.DAY_MAX);//-1 没有限制
        if (STOCK == 0) {
            LIMIT_NUMBER = 0;
            SINGLE_MAX_MSG = 0;
            LIMIT_MAX_MSG = 0;
            DAY_MAX_MSG = 0;
        }else {
            // 均不限制时按最大值处理
            if (SINGLE_MAX_MSG == -1 && LIMIT_MAX_MSG == -1 && DAY_MAX_MSG == -1
            ) {
                SINGLE_MAX_MSG = Integer.MAX_VALUE;
                LIMIT_MAX_MSG = Integer.MAX_VALUE;
                DAY_MAX_MSG = Integer.MAX_VALUE;
            }
            try {
                List<Integer> list = new ArrayList<Integer>();
                if (SINGLE_MAX_MSG != -1) {
                    list.add(SINGLE_MAX_MSG);
                }
                if (LIMIT_MAX_MSG != -1) {
                    list.add(LIMIT_MAX_MSG);
                }
                if (DAY_MAX_MSG != -1) {
                    list.add(DAY_MAX_MSG);
                }
                if (STOCK != -1) {
                    list.add(STOCK);
                }
                LIMIT_NUMBER = Collections.min(list);
            } catch (Exception e) {
                e.printStackTrace();
                LIMIT_NUMBER = 0;
            }
        }

        Map<Integer, String> mapHasMsg = new HashMap<>();
        mapHasMsg.put(SINGLE_MAX_MSG, "已到达限购数量了～");
        mapHasMsg.put(LIMIT_MAX_MSG, "已到达限购数量了～");
        mapHasMsg.put(DAY_MAX_MSG, "已到达限购数量了～");
        mapHasMsg.put(STOCK, "数量超出库存范围了～");


        int NUMBER = entity.getField(CommonOb.MultipleFields.NUMBER);

        int Zu_NUM = entity.getField(CommonOb.ShopCartItemFields.ZU_NUM);
        updateNumber:
        {
            if (STOCK == 0) {
                ToastUtils.show("数量超出库存范围了～");
                return -1;
            } else {
                // For grouped rows the count drops by one group but never goes below one group;
                // for example, count 6 with group 4 gives 2, which is lifted to 4.
                if (Zu_NUM > 1) {//成组商品
                    NUMBER = NUMBER - Zu_NUM;
                    if (NUMBER <= 0 || NUMBER < Zu_NUM) {
                        NUMBER = Zu_NUM;
                    }
                }

                if (NUMBER > LIMIT_NUMBER) {
                    String msg = mapHasMsg.get(LIMIT_NUMBER);
                    if (EmptyUtils.isNotEmpty(msg)) {
                        ToastUtils.show(msg);
                        return -1;
                    } else {
                        int sub = fixNumberWithMax(NUMBER, Zu_NUM, LIMIT_NUMBER);
                        NUMBER = sub;
                    }
                }
            }
        }

        //低于最小数量时返回0
        int FINAL_NUMBER = 0;
        // FINAL_NUMBER stays 0 when the count is under the group-rounded minimum. For example,
        // count 1 with SINGLE_MIN 3 and group 1 gives a minimum of 3 and a result of 0, which
        // changeGoodsItem still allows, since it rejects only -1.
        checkFInalMin:
        {
            int MIN_NUMBER = getMinNumber(SINGLE_MIN_MSG, Zu_NUM);
            if (NUMBER >= MIN_NUMBER) {
                FINAL_NUMBER = NUMBER;
            }

            // A result equal to the minimum but above the stock is refused with the stock toast.
            if (FINAL_NUMBER == MIN_NUMBER && FINAL_NUMBER > STOCK) {
                ToastUtils.show("数量超出库存范围了～");
                return -1;
            }

        }
        return FINAL_NUMBER;
    }

    //如果超过多少数据
    private int fixNumberWithMax(int currNum, int Zu_NUM, int LIMIT_NUMBER) {
        // Rounds a count down to a multiple of Zu_NUM, measured against LIMIT_NUMBER when the
        // count exceeds it and against the count itself otherwise. Count 11, group 3 and limit 10
        // give 10 - 10 % 3 = 9, while count 7 with the same group and limit gives 6. A result of 0
        // or less becomes 1 on the limit side, and one group on the count side. Zu_NUM must not be
        // 0.
        int number;
        if (currNum > LIMIT_NUMBER) {
            number = LIMIT_NUMBER - (LIMIT_NUMBER % Zu_NUM );
            if (number <= 0) {
                if (Zu_NUM > 1) {
                    number = 1;
                } else {
                    number = 1;
                }
            }
        } else {
            number = currNum - (currNum % Zu_NUM );
            if (number <= 0) {
                if (Zu_NUM > 1) {
                    number = Zu_NUM;
                } else {
                    number = 1;
                }
            }
        }
        return number;
    }

    //获取最小值
    private int getMinNumber(int SINGLE_MIN_MSG, int Zu_NUM) {
        // Rounds SINGLE_MIN up to a multiple of Zu_NUM when it is larger than one group, and
        // otherwise uses one group. For example, SINGLE_MIN 5 with group 2 gives 2 × ceil(2.5) =
        // 6, and SINGLE_MIN -1 or 1 with group 1 gives 1.
        int MIN_NUMBER;
        if (SINGLE_MIN_MSG > Zu_NUM) {//最小数量向上取整为成组数量的倍数
            MIN_NUMBER = Zu_NUM * (int) Math.ceil(Double.valueOf(SINGLE_MIN_MSG) / (Double.valueOf(Zu_NUM)));
        } else {
            MIN_NUMBER = Zu_NUM;
        }
        return MIN_NUMBER;
    }

    /**
     * Cancels each stored call that is not yet cancelled, which stops requests still in flight,
     * then tells the host through onDismissRefresh and rebinds the rows before closing.
     */
    @Override
    public void onDismiss() {

        for (Call call : mCalls){
            if (!call.isCanceled()){
                call.cancel();
            }
        }

        if (onMsgChangeListener != null) {
            onMsgChangeListener.onDismissRefresh();
        }
        // The rows bind again when the popup is shown next, which gives back the count fields'
        // watchers that a lost focus took off.
        adapter.notifyDataSetChanged();
        super.dismiss();
    }


    /**
     * Replaces any earlier listener, so only one host receives updates; responses that arrive
     * before it is set are not reported.
     */
    public void setOnMsgChangeListener(OnMsgChangeListener onMsgChangeListener) {
        this.onMsgChangeListener = onMsgChangeListener;
    }


    /**
     * Builds a watcher bound to one row's goods, sku and type, seeded with that row's shown count
     * so that an unchanged value posts nothing.
     */
    public CloudGoodsPop.MyTextChange getMyTextChange( String goods_id, String sku_id, int good_type, int lastCount) {
        return new CloudGoodsPop.MyTextChange( goods_id, sku_id, good_type, lastCount );
    }

    /**
     * Watches one row's count field and, after each edit, posts the typed count through
     * coverPurchaseGood when it differs from the last count sent; the before-change and on-change
     * callbacks do nothing.
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        private int good_type;
        /**
         * The last count this watcher sent or was created with; it changes only when a request is
         * posted.
         */
        private int lastCount;

        public MyTextChange(  String goods_id, String sku_id, int good_type, int lastCount) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.lastCount = lastCount;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field posts nothing and leaves lastCount as it was.
            String number = s.toString();
            if (EmptyUtils.isEmpty(number)){
                return;
            }
            // lastCount holds the last quantity sent, so typing the same number again sends
            // nothing. Text out of int range sends nothing either.
            int typedCount;
            try {
                typedCount = Integer.valueOf(number);
            } catch (NumberFormatException e) {
                return;
            }
            // For example, a watcher made with lastCount 3 posts when the text becomes 5 and then
            // ignores a second 5. Typed counts skip the addPopMethod limit checks.
            if (lastCount != typedCount) {
                lastCount = typedCount;
                coverPurchaseGood(goods_id, sku_id, good_type, lastCount);
            }
        }
    }


    /**
     * Returns the comma-joined cart row ids from the most recent updateGoodsInfo; at least one
     * update must have run first, because cart_sb starts out null.
     */
    public String getCart_ids(){return cart_sb.toString();}



}
