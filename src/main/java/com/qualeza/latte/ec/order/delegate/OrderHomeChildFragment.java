/*
 * Shows one paged list of orders for the order type passed to newInstance. Pages of 20 are fetched
 * from the order-list endpoint, and each order's JSON becomes a MultipleItemEntity that holds its
 * goods as nested entities. Pull-to-refresh resets page to 1, load-more reuses the current page,
 * and page only advances after a non-empty response. Filter fields are changed by broadcast events
 * and followed by a refresh, but some filters apply only to certain types. Row clicks open a
 * detail route, and the row buttons cancel or confirm an order and remove that row on success.
 */
package com.qualeza.latte.ec.order.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.OrderStatus;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.FragSmartListBinding;
import com.qualeza.latte.ec.order.adapter.OrderHomeAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class OrderHomeChildFragment extends BaseFragment<FragSmartListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    OrderHomeAdapter homeAdapter;
    /**
     * Replaced in onBindView by the argument value. It sets order_type in the request, the detail
     * route, and the labels and amount chosen by getMoney, getReceiverPeople and getMoneyTitle.
     */
    int type = 1;
    /**
     * One-based number of the next page to request; 1 means the result replaces the list instead
     * of appending.
     */
    private int page = 1;
    /**
     * Sent as the status query parameter; only the order_list_status_change event changes it, and
     * only when type is 1.
     */
    private int status=OrderStatus.STATUS_ALL;
    /**
     * Keywords and the two dates start empty, and the time handler sets a date back to empty when
     * its Date is null.
     */
    private String keywords="";
    private String start_time="";
    private String end_time="";
    /**
     * The type goes into the arguments Bundle so that it is still there when Android re-creates
     * the fragment; onBindView reads it back under the same "type" key.
     */
    public static OrderHomeChildFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderHomeChildFragment fragment = new OrderHomeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragSmartListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragSmartListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Requires creation through newInstance, since getArguments() is dereferenced without a
        // check.
        type = getArguments().getInt("type");
        homeAdapter=new OrderHomeAdapter(R.layout.item_order_home);
        getBinding().recyclerView.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.empty_order_home,getBinding().recyclerView);
        homeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MultipleItemEntity multipleItemEntity= (MultipleItemEntity) adapter.getItem(position);
            String id=multipleItemEntity.getField(CommonOb.MultipleFields.ID);
            // Type 1 goes to the plain detail route and every other type to the jinhuo route;
            // position and type are passed in the same order the order_detail_cancel event below
            // carries them.
            ARouter.getInstance().build(type==1 ? "/order/detail" : "/order/detail/jinhuo")
                    .withString("id",id)
                    .withInt("position",position)
                    .withInt("type",type)
                    .navigation();
        });
        homeAdapter.setOnItemChildClickListener((a, v,p)-> {
                    MultipleItemEntity multipleItemEntity= (MultipleItemEntity) a.getItem(p);
                    // On tvGray, an order with status 3 opens the logistics flow screen with empty
                    // logistics fields, and any other status cancels the order; tvBlue confirms
                    // it. In each case p is the row removed on success.
                    if(v.getId() == R.id.tvGray){
                        String id=multipleItemEntity.getField(CommonOb.MultipleFields.ID);
                        int st=multipleItemEntity.getField(CommonOb.MultipleFields.STATUS);
                        if(st==3){
                            ARouter.getInstance().build("/mine/order/flow").withString("order_id",id).withString("logisticsSn","").withString("expressCode","").navigation();
                        }else{
                            getOrderCancel(id,p);
                        }
                    }else if(v.getId() == R.id.tvBlue) {
                        getSure( multipleItemEntity.getField(CommonOb.MultipleFields.ID), p);
                    }
                }
        );
        // First load with page 1; the refresh and load-more listeners are attached after it.
        getData();
        getBinding().refreshLayout.setOnRefreshListener(this);
        homeAdapter.setOnLoadMoreListener(this,getBinding().recyclerView);
    }

    private void getData() {
        Call call=RestClient.builder()
                .url("/s1/order/order-list")
                .params("order_type",type)
                .params("page",page)
                .params("page_size", 20)
                .params("status",status)
                .params("condition",keywords)
                .params("start_time",start_time)
                .params("end_time",end_time)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner is stopped only when a refresh started this request, so
                        // load-more responses leave it alone.
                        if(getBinding().refreshLayout.isRefreshing()){
                            getBinding().refreshLayout.finishRefresh();
                        }
                        // A missing data object or missing orders array gives size 0 below, so it
                        // is handled like an empty page.
                        JSONObject object= JSON.parseObject(response).getJSONObject("data");
                        JSONArray orders=object==null ? null : object.getJSONArray("orders");
                        // For types other than 1, a non-empty data object is re-posted as
                        // int[]{type, today_num, total_num} under order_list_total_number.
                        if(type!=1){
                            if(object!=null&&object.size()>0){
                                int total_num=object.getIntValue("total_num");
                                int today_num=object.getIntValue("today_num");
                                EventBus.getDefault().post(new MessageEvent<int[]>("order_list_total_number",new int[]{type,today_num,total_num}));
                            }
                        }
                        int size=orders==null ? 0 : orders.size();
                        List<MultipleItemEntity> entityList=new ArrayList<>();
                        // An empty page ends load-more. On page 1 the list is also cleared so the
                        // empty view shows. page is not incremented, so a later refresh starts
                        // from 1 again.
                        if(size==0) {
                            homeAdapter.loadMoreEnd(false);
                            if(page==1){
                                homeAdapter.setNewData(entityList);
                                homeAdapter.disableLoadMoreIfNotFullPage(getBinding().recyclerView);
                               getBinding().recyclerView.scrollToPosition(0);
                            }
                        }else{
                            for(int j=0; j<size; j++){
                                JSONObject ordersJSONObject =orders.getJSONObject(j);
                                MultipleItemEntity order_info= buildItems(ordersJSONObject);
                                entityList.add(order_info);
                            }
                            // The first page replaces the data and scrolls to the top;
                            // disableLoadMoreIfNotFullPage stops load-more when the rows do not
                            // fill the RecyclerView.
                            if(page==1){
                                homeAdapter.setNewData(entityList);
                                homeAdapter.disableLoadMoreIfNotFullPage(getBinding().recyclerView);
                                getBinding().recyclerView.scrollToPosition(0);
                            }else{
                                homeAdapter.addData(entityList);
                            }
                            homeAdapter.loadMoreComplete();
                            // Example: a refresh with page 1 returns 20 orders, so page becomes 2
                            // and the next load-more asks for page 2. If page 2 is empty, page
                            // stays 2 and loadMoreEnd is called.
                            page++;
                        }
                    }
                }).error(new GlobleSmartRefreshRecyclerError(homeAdapter, getBinding().refreshLayout))
                .build().get();
        mCalls.add(call);
    }

    /**
     * Goods become child entities stored under EXTEND_1, and the order's display fields are read
     * straight from the JSON. Missing string keys come back as null from fastjson's getString.
     */
    private MultipleItemEntity buildItems(JSONObject object) {
        JSONArray goods=object.getJSONArray("goods");
        List<MultipleItemEntity> entityList=new ArrayList<>();
        int good_num= goods==null ? 0 : goods.size();
        int goods_type=0;
        for(int i=0;i<good_num;i++){
            JSONObject goodsJSONObject=goods.getJSONObject(i);
            // Overwritten on each iteration, so the order's EXTEND_98 gets the goods_type of the
            // last goods item, or 0 when there are no goods.
            goods_type=goodsJSONObject.getIntValue("goods_type");
            MultipleItemEntity goods_info=MultipleItemEntity.builder()
                    .setField(CommonOb.MultipleFields.IMAGE_URL, goodsJSONObject.getString("img"))
                    .setField(CommonOb.MultipleFields.NUMBER,goodsJSONObject.getIntValue("num"))
                    .setField(CommonOb.MultipleFields.PRICE,goodsJSONObject.getString("price"))
                    .setField(CommonOb.MultipleFields.NAME,goodsJSONObject.getString("goods_title"))
                    .setField(CommonOb.MultipleFields.TEXT,goodsJSONObject.getString("sku_style"))
                    .setField(CommonOb.ExtendFields.EXTEND_98,goods_type)
                    .build();
            entityList.add(goods_info);
        }
        // This local status is the order's own status and hides the status filter field inside
        // this method.
        int status=object.getIntValue("status");
        String pay_money=object.getString("pay_money");
        String get_money=object.getString("get_money");
        String recommend_money=object.getString("recommend_money");
        String freight_fee=object.getString("freight_fee");
        String consignee=object.getString("consignee");
        String phone=object.getString("phone");
        String order_time=object.getString("order_time");
        String name=object.getString("name");
        return MultipleItemEntity.builder()
                .setField(CommonOb.ExtendFields.EXTEND_1,entityList)
                .setField(CommonOb.ExtendFields.EXTEND_2,object.getString("order_sn"))
                .setField(CommonOb.ExtendFields.EXTEND_3,object.getString("status_name"))
                .setField(CommonOb.ExtendFields.EXTEND_4,object.getString("name"))
                .setField(CommonOb.ExtendFields.EXTEND_5,phone)
                .setField(CommonOb.ExtendFields.EXTEND_6,object.getString("head_img"))
                .setField(CommonOb.ExtendFields.EXTEND_10,object.getString("track_img"))
                .setField(CommonOb.ExtendFields.EXTEND_11,object.getString("track_title"))
                .setField(CommonOb.ExtendFields.EXTEND_12,object.getString("track_content"))
                .setField(CommonOb.ExtendFields.EXTEND_7,getReceiverPeople(consignee+" "+phone,order_time,name))
                .setField(CommonOb.ExtendFields.EXTEND_8,getMoneyTitle())
                .setField(CommonOb.ExtendFields.EXTEND_98,goods_type)
                .setField(CommonOb.MultipleFields.PRICE,getMoney(freight_fee,pay_money,get_money,recommend_money))
                .setField(CommonOb.MultipleFields.STATUS,status)
                .setField(CommonOb.MultipleFields.TAG,type)
                .setField(CommonOb.MultipleFields.ID,object.getString("order_id"))
                .setField(CommonOb.MultipleFields.TIME,order_time)
                .build();
    }
    /**
     * Picks the freight fee for type 1, the paid amount for 2, the received amount for 3 and the
     * recommend amount for 4; any other type yields an empty string.
     */
    private String getMoney(String freight_fee,String pay_money,String get_money,String recommend_money){
        String money="";
        switch (type){
            case 2: money=pay_money;break;
            case 3:money=get_money;break;
            case 4:money=recommend_money;break;
            case 1:money=freight_fee;break;
        }
        return money;
    }
    /**
     * Type 2 shows the order time with a purchase-time label, type 1 shows the receiver label with
     * consignee and phone, and types 3 and 4 show the order's name. Other types give an empty
     * string.
     */
    private String getReceiverPeople(String consignee,String time,String name){
        String people="";
        switch (type){
            case 2: people="进货时间："+time;break;
            case 1: people="收货人："+consignee;break;
            case 4:
            case 3: people=name;break;
        }
        return people;
    }
    /**
     * Label text placed before the amount chosen by getMoney for the same type, so both switches
     * must cover the same types.
     */
    private String getMoneyTitle(){
        String title="";
        switch (type){
            case 2: title="实付款：";break;
            case 3: title="实收款：";break;
            case 4: title="推广费：";break;
            case 1: title="邮费：";break;
        }
        return title;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before the fetch makes the result replace the list instead of being
        // appended.
        page=1;
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String name=event.getAction();
        // Status changes affect only type 1 and date changes only other types, while keyword
        // changes reach every instance.
        if ("order_list_status_change".equals(name)){
            if(type==1){
                status=(Integer) event.getData();
                onRefresh(getBinding().refreshLayout);
            }
        }else if ("order_list_keyword_change".equals(name)){
            keywords=(String) event.getData();
            onRefresh(getBinding().refreshLayout);
        }else if ("order_list_time_change".equals(name)){
            if(type!=1){
                // Expects a two-element Date array of start then end; each date is formatted as
                // yyyy-MM-dd or cleared when null, and then page 1 is reloaded.
                Date[] startTime=(Date[]) event.getData();
                if(startTime[0]!=null){
                    start_time=TimeUtils.date2String(startTime[0],"yyyy-MM-dd");
                }else{
                    start_time="";
                }
                if(startTime[1]!=null){
                    end_time=TimeUtils.date2String(startTime[1],"yyyy-MM-dd");
                }else{
                    end_time="";
                }
                onRefresh(getBinding().refreshLayout);
            }
        }else if("order_detail_cancel".equals(name)){
            // The payload is int[]{orderType, position}. Only the instance whose type matches
            // removes the row, and the position must still point at the same row in the adapter.
            int[] typeAndPosition = (int[]) event.getData();
            int orderType = typeAndPosition[0];
            int removedPosition = typeAndPosition[1];
            if(orderType ==type && homeAdapter!=null){
                homeAdapter.remove(removedPosition);
            }

        } else if ("sign_in".equals(name)||"logout_token".equals(name)) {
            // Signing in or out reloads page 1 so the list reflects the current account.
            onRefresh(getBinding().refreshLayout);
        }

    }

    /**
     * Posts a raw request with a loading dialog. On success the row at the position captured at
     * click time is removed, with no reload.
     */
    public void getOrderCancel(String id,int position){
        Call call=RestClient.builder()
                .url("/s1/pick-order/cancel")
                .loader(mContext)
                .params("order_id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("取消成功");
                        if(homeAdapter!=null){
                            homeAdapter.remove(position);
                        }
                    }
                })
                .error(new GlobleError()).raw().build().postRaw();
        mCalls.add(call);
    }
    /**
     * Same flow as getOrderCancel but calls the affirm endpoint; the confirmed row is removed
     * locally at position p.
     */
    private void getSure(String id, int p) {
        Call call= RestClient.builder()
                .url("/s1/pick-order/affirm-order")
                .loader(mContext)
                .params("order_id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("确认成功");
                        if (homeAdapter!=null){
                            homeAdapter.remove(p);
                        }
                    }
                })
                .error(new GlobleError()).raw().build().postRaw();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as getData last left it, which is one past the last page loaded.
        getData();
    }
}
