/*
 * Lets the user pick how many of a combination product to buy, split a matching number of
 * component SKUs across a list, and post that choice to the cart. The top quantity comes from the
 * constructor and changes through the add and plus buttons or by typing; every accepted change
 * goes through updateInfoNumber, which sets m_number, the cap on the summed row counts. Row
 * buttons and row text watchers check each row against its own stock and against that cap before
 * storing a count. commitInCart sends the top quantity and every non-zero row; its request is kept
 * in mCalls so that dismiss can cancel it.
 */
package com.qualeza.latte.ec.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.adapter.GoodComAdapter;
import com.qualeza.latte.ec.index.bean.SkuComBean;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.joanzapata.iconify.widget.IconTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public class IndexComPop extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private List<MultipleItemEntity> data;
    private RelativeLayout itemCloudAddRly;
    private AppCompatEditText itemCloudEditNumber;
    private ConstraintLayout itemCloudOperate;
    private AppCompatTextView itemCloudPlus;
    private LinearLayoutCompat itemCloudPlusLly;
    /**
     * 输入的数量
     */
    private int number = 1;
    /**
     * 库存量
     */
    private int stock;
    /**
     * 底部列表
     */
    private RecyclerView popComList;
    private ConstraintLayout popComTopCly;
    private TextBoldView popComTip;
    private TextBoldView popComTitle;
    private GoodComAdapter adapter;
    /**
     * 单位库存量(一个单品对应多少库存)
     */
    private int C_NUMBER = 1;
    /**
     * The product shown in the popup; commitInCart reads its ids, and it may be empty, in which
     * case both ids are sent as empty strings.
     */
    private MultipleItemEntity goodsItem;
    private IconTextView iconClose;
    /**
     * Upper limit for the sum of all row NUMBER fields, equal to number * C_NUMBER and recomputed
     * in updateInfoNumber.
     */
    private int m_number = 1;
    /**
     * Step size for the add and plus buttons; at 1 they move by one, above 1 they move by this
     * amount.
     */
    private int zuNumber = 1;
    /**
     * Requests started by commitInCart, kept so dismiss can cancel any that are still open.
     */
    public List<Call> mCalls = new ArrayList<>();

    public IndexComPop(Context context, int number, int num, int stock, List<MultipleItemEntity> data, MultipleItemEntity goodsItem) {
        super(context);
        // The content view must be set before initView, because every findViewById there looks up
        // views inside this layout.
        setContentView(createPopupById(R.layout.pop_clound_com_mix_layout));
        this.context = context;
        this.number = number;
        this.C_NUMBER = num;
        this.stock = stock;
        this.data = data;
        this.goodsItem = goodsItem;
        initView();
        // Runs after initView so that popComTip has been found before its text is set, and so that
        // m_number starts as number * C_NUMBER.
        updateInfoNumber(number);
    }


    public void initView() {
        findViewById(R.id.pop_com_root);
        popComTitle = findViewById(R.id.pop_com_title);
        iconClose = findViewById(R.id.iconClose);
        itemCloudPlus = findViewById(R.id.item_cloud_plus);
        itemCloudPlusLly = findViewById(R.id.item_cloud_plus_lly);
        itemCloudEditNumber = findViewById(R.id.item_cloud_edit_number);
        itemCloudAddRly = findViewById(R.id.item_cloud_add_rly);
        itemCloudOperate = findViewById(R.id.item_cloud_operate);
        popComTopCly = findViewById(R.id.pop_com_top_cly);
        popComTip = findViewById(R.id.pop_com_tip);
        popComList = findViewById(R.id.pop_com_list);

        adapter = new GoodComAdapter(data);
        popComList.setLayoutManager(new LinearLayoutManager(context));
        popComList.setAdapter(adapter);
        adapter.setDelegate(this);

        iconClose.setOnClickListener(this);
        itemCloudPlusLly.setOnClickListener(this);
        itemCloudAddRly.setOnClickListener(this);

        itemCloudEditNumber.setText(String.valueOf(number));

        // Row buttons change a row by one: add asks for NUMBER + 1 and plus asks for NUMBER - 1,
        // and the last argument tells the check how much the total moves. Example: a row at 2 with
        // stock 5, other rows summing 3 and m_number 6 gives total 5 + 1 = 6, which is not above
        // 6, so the row becomes 3.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final int viewId = view.getId();
            if (viewId == R.id.item_cloud_add_rly) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                int stock = entity.getField(CommonOb.GoodFields.STOCK);
                int incNumber = entity.getField(CommonOb.CommonFields.NUMBER);
                checkNumberByInfo(stock, incNumber + 1, position, 1);

            } else if (viewId == R.id.item_cloud_plus_lly) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                int stock = entity.getField(CommonOb.GoodFields.STOCK);
                int incNumber = entity.getField(CommonOb.CommonFields.NUMBER);
                checkNumberByInfo(stock, incNumber - 1, position, -1);
            }
        });

        findViewById(R.id.pop_com_commit).setOnClickListener(view -> commitInCart());

        // Watches the top quantity field; each text change is parsed and, if it differs from
        // number, clamped to stock and applied.
        RxTextView.textChanges(itemCloudEditNumber)
                .debounce(0, TimeUnit.SECONDS)
                .skip(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CharSequence s) {
                        // 数量变更且大于0
                        try {
                            // Empty or non-numeric text makes Integer.valueOf throw, which is
                            // caught below, so number and the cap stay as they were.
                            if (number != Integer.valueOf(s.toString())) {
                                number = Integer.valueOf(s.toString());
                                // number is stored even when the new value is 0 or negative, but
                                // the text and the cap are only updated for positive values.
                                if (number > 0) {
                                    int i = Integer.valueOf(s.toString());
                                    if (i > stock) {
                                        // 输入数量大于了库存范围
                                        ToastUtils.show("数量超出库存范围了～");
                                        i = stock;
                                    }
                                    // Writing clamped text fires this observer again. Example:
                                    // stock 10, typed 12: number becomes 12 and the text is set to
                                    // 10; the next emission sees 10 != 12, stores 10 and updates
                                    // the cap again.
                                    itemCloudEditNumber.setText(String.valueOf(i));
                                    updateInfoNumber(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void commitInCart() {
        // Both ids stay empty strings when goodsItem is empty.
        String goodId = "";
        String skuId = "";
        if (EmptyUtils.isNotEmpty(goodsItem)) {
            goodId = goodsItem.getField(CommonOb.CommonFields.USERID);
            skuId = goodsItem.getField(CommonOb.ShopCartItemFields.SKU_ID);
        }

        List<SkuComBean> list = new ArrayList<>();
        int size = 0;
        if (adapter != null) {
            List<MultipleItemEntity> data = adapter.getData();
            if (data != null) {
                size = data.size();
            }
            // Only rows with a non-zero NUMBER go into comb_skus, so components the user did not
            // pick are left out of the request.
            for (int i = 0; i < size; i++) {
                MultipleItemEntity multipleItemEntity = data.get(i);
                SkuComBean skuComBean = new SkuComBean();
                String skuID = multipleItemEntity.getField(CommonOb.GoodFields.SKU_ID);
                int number = multipleItemEntity.getField(CommonOb.CommonFields.NUMBER);
                skuComBean.comb_sku_id = skuID;
                skuComBean.comb_sku_num = number;
                if (number != 0) {
                    list.add(skuComBean);
                }
            }
        }

        Call call = RestClient.builder().url("s1/cloud-warehouse/comb-sku-to-cart")
                .params("goods_id", goodId)
                .params("sku_id", skuId)
                .params("sku_num", itemCloudEditNumber.getText().toString())
                .params("comb_skus", list).raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The listener is told only when the response's "data" field is true; a
                        // false or missing value does nothing here.
                        boolean data = JSON.parseObject(response).getBooleanValue("data");
                        if (data) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                }).error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }


    /**
     * 校验数据
     */
    private void checkNumberByInfo(int stock, int inNumber, int position) {
        // Shared by the per-row text watchers: unlike the four-argument form, it puts inNumber in
        // place of the row's stored count and, on any failure, resets the row to 0. Example:
        // m_number 4, other rows sum 3, typed 2 gives total 5 > 4, so the row is set to 0.
        // Negative input returns without a change.
        if (inNumber < 0) {
            return;
        }
        if (inNumber > stock) {
            ToastUtils.show("超过当前最大库存");
            MultipleItemEntity multipleItemEntity = (MultipleItemEntity) this.adapter.getData().get(position);
            multipleItemEntity.setField(CommonOb.CommonFields.NUMBER, 0);
            this.adapter.setData(position, multipleItemEntity);
        } else {
            //校验库存 总数量
            if (this.adapter != null) {
                List<MultipleItemEntity> data = this.adapter.getData();
                int size = 0;
                if (data != null) {
                    size = data.size();
                }

                int has_checked_number = 0;
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity multipleItemEntity = data.get(i);
                    int storeNumber = multipleItemEntity.getField(CommonOb.CommonFields.NUMBER);
                    // The row being checked counts with its proposed value and every other row
                    // with its stored NUMBER.
                    if (i == position) {
                        has_checked_number += inNumber;
                    } else {
                        has_checked_number += storeNumber;
                    }
                }
                if (has_checked_number > m_number) {
                    ToastUtils.show("请选择正确的数量");
                    MultipleItemEntity multipleItemEntity = (MultipleItemEntity) this.adapter.getData().get(position);
                    multipleItemEntity.setField(CommonOb.CommonFields.NUMBER, 0);
                    this.adapter.setData(position, multipleItemEntity);
                } else {
                    MultipleItemEntity multipleItemEntity = (MultipleItemEntity) this.adapter.getData().get(position);
                    multipleItemEntity.setField(CommonOb.CommonFields.NUMBER, inNumber);
                    this.adapter.setData(position, multipleItemEntity);
                }
            }
        }
    }


    /**
     * 校验数据
     */
    private void checkNumberByInfo(int stock, int inNumber, int position, int type) {
        // A negative target, such as plus on a row already at 0, returns silently; a target above
        // the row's stock only shows a toast and leaves the row unchanged.
        if (inNumber < 0) {
            return;
        }
        if (inNumber > stock) {
            ToastUtils.show("超过当前最大库存");
        } else {
            //校验库存 总数量
            if (this.adapter != null) {
                List<MultipleItemEntity> data = this.adapter.getData();
                int size = 0;
                if (data != null) {
                    size = data.size();
                }

                int has_checked_number = 0;
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity multipleItemEntity = data.get(i);
                    int storeNumber = multipleItemEntity.getField(CommonOb.CommonFields.NUMBER);
                    // Sums the stored counts of all rows, including the current one, and then adds
                    // type, which is +1 or -1, to get the total after the move.
                    has_checked_number += storeNumber;
                }
                //校验下一步，如果大于了总数量
                has_checked_number = has_checked_number + type;
                // Only a total within m_number is stored, so a failed check leaves the row as it
                // was instead of zeroing it.
                if (has_checked_number > m_number) {
                    ToastUtils.show("请选择正确的数量");
                } else {
                    MultipleItemEntity multipleItemEntity = this.adapter.getData().get(position);
                    multipleItemEntity.setField(CommonOb.CommonFields.NUMBER, inNumber);
                    this.adapter.setData(position, multipleItemEntity);
                }
            }
        }
    }

    private void addPopMethod() {
        try {
            // An empty or non-numeric field throws NumberFormatException here, which the catch
            // below turns into a toast.
            int originNumber = Integer.valueOf(itemCloudEditNumber.getText().toString().trim());
            // With no stock the field is rewritten with its current value and nothing else
            // changes.
            if (stock == 0) {
                ToastUtils.show("数量超出库存范围了～");
                itemCloudEditNumber.setText(String.valueOf(originNumber));
                return;
            }
            if (zuNumber > 1) {
                originNumber = originNumber + zuNumber;
            } else {
                originNumber++;
            }
            // Example: stock 10 and text 10 gives 11, which is clamped back to 10 with a toast;
            // text 9 gives 10, which is accepted.
            if (originNumber > stock) {
                ToastUtils.show("数量超出库存范围了～");
                originNumber = stock;
            }
            itemCloudEditNumber.setText(String.valueOf(originNumber));
            updateInfoNumber(originNumber);
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
        }
    }

    private void plusPopMethod() {
        String number = itemCloudEditNumber.getText().toString().trim();
        // Empty text is ignored without a toast, unlike the add button.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        int originNumber;
        try {
            originNumber = Integer.valueOf(number);
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
            return;
        }
        if (stock == 0) {
            ToastUtils.show("数量超出库存范围了～");
            itemCloudEditNumber.setText(String.valueOf(originNumber));
            return;
        }
        // With a step above 1 the count drops by the step but never below the step. Example:
        // zuNumber 3 and text 5 gives 2, which is below 3, so the result is 3; text 7 gives 4.
        if (zuNumber > 1) {
            int integer = originNumber - zuNumber;
            if (integer > 0 && integer >= zuNumber) {
                originNumber = integer;
            } else {
                originNumber = zuNumber;
            }
        } else {
            originNumber = originNumber - 1;
        }

        if (originNumber > stock) {
            ToastUtils.show("数量超出库存范围了～");
            originNumber = stock;
        }
        // A result of 0 or less is not applied, so with a step of 1 the count never drops below 1.
        if (originNumber > 0) {
            itemCloudEditNumber.setText(String.valueOf(originNumber));
            updateInfoNumber(originNumber);
        }
    }

    /**
     * Example: number 3 and C_NUMBER 2 give m_number 6, which becomes the limit for the row
     * checks. The tip is filled from a string resource and then passed with the same value to
     * TonnyUtil.configComTitle.
     */
    private void updateInfoNumber(int number) {
        // 最大可选数量
        m_number = number * C_NUMBER;
        popComTip.setText(context.getString(R.string.reconfirm_title_com, String.valueOf(m_number)));
        TonnyUtil.configComTitle(context, popComTip, String.valueOf(m_number));
    }


    /**
     * Text watcher for a row's quantity field that waits until typing pauses before checking the
     * value with the three-argument checkNumberByInfo.
     */
    public class MyTextChange implements TextWatcher {

        private String goods_id;
        private String sku_id;
        /**
         * Starting value given to the constructor; typed text equal to it does not schedule a
         * check.
         */
        private int number;
        private int stock;
        private int position;
        private AppCompatEditText appCompatEditText;

        /**
         * Latest typed value, read when the delayed message arrives.
         */
        private int pendingCount;
        @SuppressLint("HandlerLeak")
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message code 4 is the only one this handler acts on.
                if (msg.what == 4) {
                    checkNumberByInfo(stock, pendingCount, position);
                }
            }
        };


        public MyTextChange(String goods_id, String sku_id, int number, int stock, int position, AppCompatEditText appCompatEditText) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.number = number;
            this.stock = stock;
            this.appCompatEditText = appCompatEditText;
            this.position = position;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String s = editable.toString();
            // Empty or non-numeric text schedules nothing, and non-numeric text also shows a
            // toast.
            if (EmptyUtils.isEmpty(s)) {
                return;
            }
            int value;
            try {
                value = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                ToastUtils.show("填写的数量不符合规范或者数量过大");
                return;
            }
            if (number != value) {
                pendingCount = value;
                // Any pending check is removed before a new one is queued, so quick typing checks
                // only the last value, one second after the last change.
                if (mHandler.hasMessages(4)) {
                    mHandler.removeMessages(4);
                }
                mHandler.sendEmptyMessageDelayed(4, 1000);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }

    public void setListener(OnSuccessCommitListener listener) {
        this.listener = listener;
    }

    /**
     * Called only after a successful commit; it may be null, which commitInCart checks before
     * calling it.
     */
    public OnSuccessCommitListener listener;

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.iconClose) {
            if (isShowing()) {
                dismiss();
            }
        } else if (viewId == R.id.item_cloud_plus_lly) {
            plusPopMethod();
        } else if (viewId == R.id.item_cloud_add_rly) {
            addPopMethod();
        }
    }

    @Override
    public void dismiss() {
        // Cancels every stored request that is not already canceled before the window closes.
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        super.dismiss();
    }


    /**
     * Each call builds a new watcher with its own handler and pending value, so each row needs its
     * own instance.
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int number, int stock, int position, AppCompatEditText appCompatEditText) {
        return new MyTextChange(goods_id, sku_id, number, stock, position, appCompatEditText);
    }


    public interface OnSuccessCommitListener {
        void onSuccess();
    }
}
