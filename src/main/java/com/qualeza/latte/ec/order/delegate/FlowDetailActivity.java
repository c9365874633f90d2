/*
 * Shows the logistics details of one order. The order and shipment identifiers arrive as intent
 * extras, and onBindView requests /s1/order/logistics with them. A successful response fills in
 * the carrier name, the tracking number and a timeline list. A failed response shows an empty list
 * with a no-logistics message and hides the top info block. The phone and logistics_sn fields are
 * set only by the success callback, so the call and copy buttons have real data only after that
 * response arrives.
 */
package com.qualeza.latte.ec.order.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.DelegateFlowDetailBinding;
import com.qualeza.latte.ec.order.adapter.ProgressAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;

@Route(path = "/mine/order/flow")
public class FlowDetailActivity extends BaseActivity<DelegateFlowDetailBinding> {

    /**
     * These fields are package-private and start as "", so the extras injector can assign them. An
     * extra that is never supplied is sent to the server as an empty parameter.
     */
    String expressCode = "";
    String logisticsSn = "";
    String order_id = "";
    /**
     * These stay "" until a successful response fills them from the server data, which is
     * independent of the logisticsSn extra.
     */
    private String phone = "";
    private String logistics_sn = "";


    @Override
    protected DelegateFlowDetailBinding onCreateViewBinding(LayoutInflater inflater) {
        return DelegateFlowDetailBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        getBinding().layoutHeader.tvTitle.setText("物流详情");
        getBinding().recyclerView.setVisibility(View.VISIBLE);
        getBinding().layoutHeader.iconBack.setOnClickListener(v -> finish());
        getBinding().tvCallPhone.setOnClickListener(v -> callPhone());
        getBinding().tvCopy.setOnClickListener(v -> copy());
        // The request is issued last, after every listener is attached, so the buttons already
        // respond while it is in flight.
        getExxpressData();
    }

    private void getExxpressData() {
        // The isEmpty checks turn a null field into "" before it becomes a query parameter.
        Call call = RestClient.builder()
                .loader(mContext)
                .url("/s1/order/logistics")
                .params("express_code", TextUtils.isEmpty(expressCode) ? "" : expressCode)
                .params("logistics_sn", TextUtils.isEmpty(logisticsSn) ? "" : logisticsSn)
                .params("order_id", TextUtils.isEmpty(order_id) ? "" : order_id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // If the response has no "data" object, logisticObject is null and the
                        // getString call below throws.
                        JSONObject logisticObject = JSON.parseObject(response).getJSONObject("data");
                        String logisticsname = logisticObject.getString("logistics_name");
                        logistics_sn = logisticObject.getString("logistics_sn");
                        phone = logisticObject.getString("phone");
                        getBinding().tvLogisticsCompanyName.setText(logisticsname);
                        getBinding().tvLogisticsSn.setText(logistics_sn);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        getBinding().recyclerView.setLayoutManager(manager);

                        JSONArray array = logisticObject.getJSONArray("items");
                        // A missing "items" array counts as size 0, so the adapter gets an empty
                        // list and shows the empty view.
                        int size = array == null ? 0 : array.size();
                        // INVISIBLE hides the top block when there is no tracking number but keeps
                        // its layout space.
                        getBinding().layoutTopInfo.setVisibility(TextUtils.isEmpty(logistics_sn) ? View.INVISIBLE : View.VISIBLE);
                        ArrayList<MultipleItemEntity> flowDetails = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject shopObject = array.getJSONObject(i);
                            String title = shopObject.getString("context");
                            String timstr = shopObject.getString("time");
                            // Each timeline row is item type 2. Its title comes from "context",
                            // its time from "time", and NAME is left blank.
                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setItemType(2)
                                    .setField(CommonOb.MultipleFields.TITLE, title)
                                    .setField(CommonOb.MultipleFields.NAME, "")
                                    .setField(CommonOb.MultipleFields.TIME, timstr)
                                    .build();
                            flowDetails.add(entity);
                        }

                        // A new adapter is built on every response. The empty view set just after
                        // it is what appears when flowDetails has zero items.
                        final ProgressAdapter progressAdapter = ProgressAdapter.create(flowDetails);
                        getBinding().recyclerView.setAdapter(progressAdapter);
                        View emptyViewShop = LayoutInflater.from(mContext).inflate(R.layout.empty_order_home, null);
                        AppCompatTextView emptyText = emptyViewShop.findViewById(R.id.tvText);
                        emptyText.setText("没有物流信息");
                        progressAdapter.setEmptyView(emptyViewShop);
                    }

                }).error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The parent's error handling runs first. Then the list is replaced with
                        // an empty adapter so the no-logistics message shows, as on an empty
                        // success.
                        super.onError(code, msg);
                        final ProgressAdapter progressAdapter = ProgressAdapter.create(new ArrayList<>());
                        getBinding().recyclerView.setAdapter(progressAdapter);
                        View emptyViewShop = LayoutInflater.from(mContext).inflate(R.layout.empty_order_home, null);
                        AppCompatTextView emptyText = emptyViewShop.findViewById(R.id.tvText);
                        emptyText.setText("没有物流信息");
                        progressAdapter.setEmptyView(emptyViewShop);
                        getBinding().layoutTopInfo.setVisibility(View.INVISIBLE);

                    }
                })
                .build()
                .get();
        // The call is stored in mCalls with the activity's other requests.
        mCalls.add(call);
    }

    /**
     * Copies the tracking number from the server response, not the logisticsSn extra. Before a
     * successful response it copies an empty string.
     */
    private void copy() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("订单编号", logistics_sn);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The confirmation toast appears whether or not the copied text is empty.
        ToastUtils.show("复制成功");
    }

    private void callPhone() {
        // An empty phone shows a message instead of opening the dialer.
        if (!TextUtils.isEmpty(phone)) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mContext.startActivity(intent);
            } catch (Exception e) {
                // A failure such as a device with no dialer app is printed and otherwise ignored.
                e.printStackTrace();
            }
        } else {
            showMessage("电话号码为空");
        }

    }
}
