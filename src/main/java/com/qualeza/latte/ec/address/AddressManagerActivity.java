/*
 * Shows the member's address list with search, pull-to-refresh and paged loading, and lets each
 * row be copied, edited, deleted, made default or picked. getAddressList is the single fetch path:
 * callers reset page to 1 for a fresh list, and each successful non-empty page advances page so
 * the adapter's load-more callback asks for the next one. The adapter, its empty view and the
 * load-more listener are attached on the first successful response, not in onBindView. Events from
 * other screens only set isRefresh, and onResume then reloads once from page 1. Tapping a row's
 * content posts that address on EventBus and closes the screen unless path is 1.
 */
package com.qualeza.latte.ec.address;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivityAddressManagerBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 地址列表管理
 */
@Route(path = "/mine//address/info")
public class AddressManagerActivity extends BaseActivity<ActivityAddressManagerBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built in onBindView over an empty list, but only set on the RecyclerView inside the first
     * successful list response.
     */
    private AddressManngerNAdapter adapter;
    /**
     * Set by onMessageEvent and cleared by onResume, which reloads the list when it finds it true.
     */
    private boolean isRefresh;
    /**
     * Written by the ARouter injector from the "path" extra, so it cannot be private; when it is
     * 1, tapping a row's content does not choose an address.
     */
    int path;
    /**
     * 1-based number of the next page to request; set back to 1 for fresh loads and raised by one
     * after each non-empty page.
     */
    private int page = 1;
    private int pageNum = 20;

    /**
     * Search term sent with every list request, including load-more, so later pages match the same
     * search; empty until the search view reports one.
     */
    private String keywords = "";

    private int mCurrentCount = 0;
    /**
     * Makes the one-time adapter setup in onSuccess run only on the first successful response.
     */
    private boolean isSetting = false;
    private AddressListDataConverter converter = null;
    private int currentPosition  = -1;
    @Override
    protected ActivityAddressManagerBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAddressManagerBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getBinding().layoutHeader.tvTitle.setText("地址管理");
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        // Pull-to-refresh calls onRefresh(RefreshLayout), which reloads from page 1 with the
        // current keywords.
        getBinding().smartRefresh.setOnRefreshListener(this);
        //输入框监听
        getBinding().etSearchView.setListener((keywords, onSearch) -> {
            onRefresh(keywords);
        });
        getBinding().layoutHeader.iconBack.setOnClickListener(view1 -> onBackPressed());
        getBinding().addLayout.setOnClickListener(view1 -> {
            startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.CREATE,0));
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<MultipleItemEntity> data = new ArrayList<>();
        adapter = new AddressManngerNAdapter(data);
        // One listener serves all child views that the adapter registers, branching on the view
        // id; the lambda's adapter parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.item_address_copy && adapter != null) {
                MultipleItemEntity item1 = (MultipleItemEntity) adapter.getData().get(i);
                if(EmptyUtils.isNotEmpty(item1)){
                    String consigneeNameStr = item1.getField(CommonOb.AddressListFields.NAME);
                    String consigneeMobileStr = item1.getField(CommonOb.AddressListFields.PHONE);
                    String consigneeAddressStr = item1.getField(CommonOb.AddressListFields.FULL_ADDRESS);
                    // Copies name, phone and full address joined by two spaces, for example "A  B
                    // C".
                    onCopyInfoStr(consigneeNameStr + "  " + consigneeMobileStr + "  " + consigneeAddressStr);
                }
            }
            if (view.getId() == R.id.item_address_edited && adapter != null) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(i);
                if (EmptyUtils.isNotEmpty(item)) {
                    // The ID field is unboxed to int, so an entity without an ID would throw here.
                    int id = item.getField(CommonOb.CommonFields.ID);
                    startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE, id,false));


                }
            }
            if (view.getId() == R.id.item_address_delete && adapter != null) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(i);
                if (EmptyUtils.isNotEmpty(item)) {
                    deleteAddress((int) item.getField(CommonOb.CommonFields.ID), i);
                }
            }
            if ((view.getId() == R.id.item_address_choose || view.getId() == R.id.item_address_setting) && adapter != null) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(i);
                if (EmptyUtils.isNotEmpty(item)) {
                    // Passes the position so the success handler can update row states locally
                    // instead of reloading.
                    setDef(i,  (int) item.getField(CommonOb.CommonFields.ID));
                }
            }

            // Content taps pick an address only when path is not 1: the whole entity goes out as
            // "choose_address" and the screen closes.
            if (view.getId() == R.id.item_address_content&&path != 1) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(i);
                EventBus.getDefault().post(new MessageEvent<>("choose_address", item));
                this.finish();
            }
        });
        // First load; the adapter gets attached when this response arrives.
        getAddressList();
    }



    /**
     * Search entry point: stores the keywords, restarts at page 1 and fetches, then sets the back
     * and add click listeners again with the same actions as onBindView.
     */
    private void onRefresh(String keywords) {
        this.keywords = keywords;
        page = 1;
        mCurrentCount = 0;
        getAddressList();
        getBinding().layoutHeader.iconBack.setOnClickListener(view1 -> onBackPressed());
        getBinding().addLayout.setOnClickListener(view1 -> {
            startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.CREATE,0));
        });
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // GET request carrying page, pageNum and keywords; the returned Call is added to mCalls
        // from BaseActivity.
        Call call = RestClient.builder()
                .url("/s1/member-address/list")
                .params("page", page)
                .params("pageNum", pageNum)
                .params("keywords", keywords)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the pull-to-refresh indicator before any other handling, including
                        // when the adapter is null.
                        getBinding().smartRefresh.finishRefresh(true);
                        if (adapter == null) {
                            return;
                        }
                        // One-time setup: attach the adapter, register this activity for
                        // load-more, and set an empty view reading "no address information".
                        if (!isSetting) {
                            isSetting = true;
                            converter = new AddressListDataConverter();
                            getBinding().recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(AddressManagerActivity.this, getBinding().recyclerView);
                            View emptyView = LayoutInflater.from(mContext).inflate(com.qualeza.latte.ec.R.layout.empty_order_home, null);
                            TextView tvText = emptyView.findViewById(com.qualeza.latte.ec.R.id.tvText);
                            tvText.setText("没有任何地址信息");
                            adapter.setEmptyView(emptyView);
                        }
                        List<MultipleItemEntity> dataList = new AddressListDataConverter().setJsonData(response).convert();
                        // An empty page leaves page unchanged and ends load-more; on page 1 it
                        // also clears the list so the empty view shows.
                        if (dataList.size() == 0) {
                            if(page == 1){
                                adapter.setNewData(new ArrayList<>());
                                adapter.disableLoadMoreIfNotFullPage(getBinding().recyclerView);
                            }

                            adapter.loadMoreEnd(true);
                        } else {
                            // Page 1 replaces the data and later pages append. For example, page 1
                            // with 20 rows sets page to 2, so the next load-more asks for page 2.
                            // A short but non-empty page still raises page, and the next request
                            // then comes back empty and ends load-more.
                            if(page == 1){
                                adapter.setNewData(dataList);
                                // Turns off load-more when the first page does not fill the
                                // screen.
                                adapter.disableLoadMoreIfNotFullPage(getBinding().recyclerView);
                            }else{
                                adapter.addData(dataList);
                            }
                            adapter.loadMoreComplete();
                            page ++ ;
                        }
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(adapter, getBinding().smartRefresh))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        getAddressList();
    }

    /**
     * 删除地址
     */
    public void deleteAddress(final int id, int layoutPosition) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该收货地址？")
                .setNegativeButton(R.string.ec_string_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ec_string_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete(id, layoutPosition);
                    }
                }).create()
                .show();

    }

    /**
     * 删除地址请求
     */
    private void delete(final int id, int layoutPosition) {
        // Shows a loader during the request; on success removes the row at layoutPosition and
        // posts "member-address/del" with an entity holding only the id.
        Call call = RestClient.builder()
                .url("/s1/member-address/del")
                .loader(mContext)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("删除地址成功");
                        adapter.remove(layoutPosition);
                        MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID, id)
                                .build();
                        // If this activity receives its own event, onMessageEvent sets isRefresh,
                        // so the next onResume reloads from page 1.
                        EventBus.getDefault().post(new MessageEvent<>("member-address/del", itemEntity));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Puts the text on the clipboard as plain text under the label "address text", then shows a
     * success message.
     */
    public void onCopyInfoStr(String info) {
        ClipData myClip;
        ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        String text = info;
        String label = "地址文案";
        myClip = ClipData.newPlainText(label, text);
        myClipboard.setPrimaryClip(myClip);
        showMessage("复制成功");

    }

    /**
     * Sends the id as a raw POST; on success, updates every row locally: the tapped row toggles
     * its default flag and all others are cleared. For example, with row 0 as default, tapping row
     * 1 makes row 1 the only default, and tapping row 0 again leaves no default.
     */
    public void setDef(int position,int id) {
        final Call finalCall = RestClient.builder()
                .url("/s1/member-address/set-def")
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show("设置成功");
                        // Read before the loop, because the loop overwrites this row's DEFAULT
                        // field.
                        boolean isDefault = (boolean) adapter.getData().get(position).getField(CommonOb.AddressListFields.DEFAULT);
                        int mIndex = 0;
                        for (MultipleItemEntity itemEntity : adapter.getData()) {
                            if (position != mIndex) {
                                itemEntity.setField(CommonOb.MultipleFields.TAG, false);
                                itemEntity.setField(CommonOb.AddressListFields.DEFAULT, false);
                                adapter.notifyItemChanged(mIndex);
                            } else {
                                if (isDefault) {
                                    itemEntity.setField(CommonOb.MultipleFields.TAG, false);
                                    itemEntity.setField(CommonOb.AddressListFields.DEFAULT, false);
                                } else {
                                    itemEntity.setField(CommonOb.MultipleFields.TAG, true);
                                    itemEntity.setField(CommonOb.AddressListFields.DEFAULT, true);
                                }
                                // Each row is notified so the adapter rebinds its badge, icon and
                                // label.
                                adapter.notifyItemChanged(mIndex);
                            }
                            mIndex++;
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(finalCall);
    }



    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent eventBusTags) {
        super.onMessageEvent(eventBusTags);
        if ("sign_in".equals(eventBusTags.getAction())) {
            isRefresh = true;
        } else if ("update_address".equals(eventBusTags.getAction())) {
            isRefresh = true;
        } else if ("add_address".equals(eventBusTags.getAction())) {
            isRefresh = true;
        } else if ("member-address/del".equals(eventBusTags.getAction())) {
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // Cleared before fetching so a later resume does not reload again without a new event.
            isRefresh = false;
            page = 1;
            mCurrentCount = 0;
            getAddressList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mCurrentCount = 0;
        getAddressList();
    }
}
