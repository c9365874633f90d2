/*
 * Shows an activity-purchase popup for one item held in a MultipleItemEntity. getInfoList fills in
 * the image, title, subtitle, a per-person limit tag, the unit and original prices and the
 * starting count. Minus, plus and typed counts each write the new count back into the entity and
 * refresh the total line through showPriceShow. Typed counts pass through MyTextChange, which caps
 * them at stock and the daily limit and clears the isCommit flag until the count settles. Submit
 * posts an order-confirm request and, on success, routes to the pay screen with an AcInfoData
 * built from the entity; the request is kept in mCall and cancelled on dismiss.
 */
package com.qualeza.latte.ec.cloud.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.NumberMathUtil;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.bean.AcInfoData;
import com.qualeza.latte.ec.index.bean.InfoData;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.qualeza.latte.util.PayUtil;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Desc:活动购买弹窗
 */
public class AcCloudPop extends BasePopupWindow {
    private Context mContext;
    private AppCompatImageView acImg;
    private TextBoldView acTitle;
    private AppCompatTextView acDesc;
    private SingleLineFlowLayout flowLayout;
    private AppCompatTextView priceTv, price_oTv, acNumberDesc;
    private AppCompatEditText numberEdittext;
    private AppCompatTextView acCommit;
    //得到itementity
    private MultipleItemEntity itemEntity;
    /**
     * Every order-confirm request issued here, kept so onDismiss can cancel them.
     */
    private List<Call> mCall;
    /**
     * Total shown when the popup opens; later totals are recomputed as count times price.
     */
    private double money;

    /**
     * The content view must be set, and itemEntity and money stored, before initView, because
     * getInfoList reads the inflated views and both fields.
     */
    public AcCloudPop(Context mContext, String ac_id, String ev_id, String goods_id, String sku_id, MultipleItemEntity itemEntity, double money) {
        super(mContext);
        setContentView(createPopupById(R.layout.pop_cloud_activity_layout));
        this.mContext = mContext;
        this.itemEntity = itemEntity;
        this.money = money;
        this.ac_id = ac_id;
        this.ev_id = ev_id;
        this.goods_id = goods_id;
        this.sku_id = sku_id;
        mCall = new ArrayList<>();

        initView();
    }

    private void initView() {
        acImg = findViewById(R.id.pop_ac_img);
        acTitle = findViewById(R.id.pop_ac_title);
        acDesc = findViewById(R.id.pop_ac_desc);
        flowLayout = findViewById(R.id.pop_ac_flow);
        priceTv = findViewById(R.id.pop_ac_money);
        price_oTv = findViewById(R.id.pop_ac_money_o);
        acNumberDesc = findViewById(R.id.pop_ac_number_desc);
        numberEdittext = findViewById(R.id.item_cloud_edit_number);
        acCommit = findViewById(R.id.pop_ac_commit);
        // Sets the price field that the minus, plus and typed-count paths multiply by.
        getInfoList();
        //关闭按钮
        IconTextView textView = findViewById(R.id.pop_ac_close);
        // Posted so the hit rect is read after layout; before layout it would be empty. Each side
        // grows by 8pt, so a rect (100,20,140,60) becomes (100-p,20-p,140+p,60+p), where p is 8pt
        // in pixels. A parent view holds one TouchDelegate, so this replaces any earlier one on
        // that parent.
        textView.post(() -> {
            Rect rect = new Rect();
            textView.getHitRect(rect);
            rect.left -= AutoSizeUtils.pt2px(mContext, 8);
            rect.top -= AutoSizeUtils.pt2px(mContext, 8);
            rect.bottom += AutoSizeUtils.pt2px(mContext, 8);
            rect.right += AutoSizeUtils.pt2px(mContext, 8);

            ((View) textView.getParent()).setTouchDelegate(new TouchDelegate(rect, textView));

        });
        textView.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });

        //提交
        acCommit.setOnClickListener(view -> {
            // isCommit is false while a typed count is still settling, so clicks in that window
            // are ignored.
            if (isCommit) {
                AcInfoData infoData = new AcInfoData();
                infoData.title = itemEntity.getField(CommonOb.MultipleFields.TITLE);
                infoData.properties_simple_name = itemEntity.getField(CommonOb.MultipleFields.SUBTITLE);
                double price = itemEntity.getField(CommonOb.GoodFields.PRICE);
                int sku_number = itemEntity.getField(CommonOb.MultipleFields.NUMBER);
                // Line total is unit price times count, e.g. 12.5 × 3 = 37.5, passed through
                // doubleTrans.
                infoData.price = TonnyUtil.doubleTrans(price * sku_number);
                infoData.img_url = itemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
                infoData.stock = sku_number;
                infoData.goods_id = itemEntity.getField(CommonOb.MultipleFields.ID);
                infoData.sku_id = itemEntity.getField(CommonOb.MultipleFields.GOODS_ID);
                infoData.goods_type = itemEntity.getField(CommonOb.ExtendFields.EXTEND_10);
                infoData.shop_price = price;
                infoData.activity_id = ac_id;
                // The request below uses the goods and sku ids given to the constructor, while
                // infoData carries the entity's ID and GOODS_ID fields.
                infoData.event_id = ev_id;
                // /s1/spike-activity/order-confirm
                checkCommitInfo(ac_id, ev_id, goods_id, sku_id, sku_number, infoData);
            }
        });


        View plus = findViewById(R.id.item_cloud_plus_lly);
        plus.setOnClickListener(view -> {
            // A zero result leaves the text, total and entity unchanged.
            int decreasedCount = NumberMathUtil.plusPopMethod(itemEntity);
            int mType = itemEntity.getField(CommonOb.ExtendFields.EXTEND_10);
            if (decreasedCount != 0) {
                acCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
                // This setText re-enters MyTextChange, whose currentNumber is not updated here, so
                // a differing value clears isCommit and starts the one-second settle.
                numberEdittext.setText(String.valueOf(decreasedCount));
                showPriceShow(mType, decreasedCount * price);
                //设置好到itementity
                itemEntity.setField(CommonOb.MultipleFields.NUMBER, decreasedCount);
            }
        });
        View add = findViewById(R.id.item_cloud_add_rly);
        add.setOnClickListener(view -> {
            // A result of -1 means no increase was made; any other value is applied.
            int increasedCount = NumberMathUtil.addPopMethod(itemEntity);
            int mType = itemEntity.getField(CommonOb.ExtendFields.EXTEND_10);
            if (increasedCount != -1) {
                // As with minus, this setText runs the watcher, which blocks submit for about a
                // second.
                numberEdittext.setText(String.valueOf(increasedCount));
                showPriceShow(mType, increasedCount * price);
                //设置好到itementity
                itemEntity.setField(CommonOb.MultipleFields.NUMBER, increasedCount);
                //设置按钮颜色
                acCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            }
        });
    }

    /**
     * Sends a raw POST with the activity, event, goods and sku ids and the count. The success
     * handler ignores the response data and only navigates, and errors go to GlobleError.
     */
    private void checkCommitInfo(String ac_id, String ev_id, String goods_id, String sku_id, int sku_number, InfoData infoData) {
        Call call = RestClient.builder().url("s1/spike-activity/order-confirm")
                .params("activity_id", ac_id)
                .params("event_id", ev_id)
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("sku_num", sku_number)
                .success(data -> {
                    ARouter.getInstance().build("/activity/main/activity/pay").withObject("infoData", infoData).navigation();
                })
                .error(new GlobleError()).raw().build().postRaw();
        mCall.add(call);
    }

    /**
     * Ids from the constructor, sent with the order-confirm request. price is the unit price, set
     * by getInfoList.
     */
    String ac_id, ev_id, goods_id, sku_id;
    double price;
    /**
     * Shared by the watcher, its handler and the submit click.
     */
    private boolean isCommit = true;

    /**
     * type 1 means points pricing here; any other value shows yuan.
     */
    private void getInfoList() {
        int type = itemEntity.getField(CommonOb.ExtendFields.EXTEND_10);

        String img = itemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(img).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 8)))
                .into(acImg);
        String title = itemEntity.getField(CommonOb.MultipleFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            acTitle.setText(title);
        }
        String desc = itemEntity.getField(CommonOb.MultipleFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(desc)) {
            acDesc.setText(desc);
        }
        int date_limit = itemEntity.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        //清空flowlayout
        flowLayout.removeAllViews();
        // -1 means no daily limit, so the tag appears only for 0 or more, e.g. 2 gives "每人限购2件".
        if (date_limit > -1) {
            ViewConfig.addTagFlow(mContext, "每人限购" + date_limit + "件", flowLayout);
        }
        price = itemEntity.getField(CommonOb.GoodFields.PRICE);
        double shopPrice = itemEntity.getField(CommonOb.GoodFields.SHOP_PRICE);
        if (type == 1) {
            priceTv.setText(TonnyUtil.doubleTrans(price) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, priceTv);

            price_oTv.setText(TonnyUtil.doubleTrans(shopPrice) + "积分");
            TonnyUtil.tonnyIndexIntegralWithSp(mContext, price_oTv);
        } else {
            priceTv.setText("¥" + TonnyUtil.doubleTrans(price));
            TonnyUtil.tonnyIndexMoney(mContext, priceTv);

            price_oTv.setText("¥" + TonnyUtil.doubleTrans(shopPrice));
            TonnyUtil.tonnyShopPriceStyle(mContext, price_oTv);
        }
        int stock = itemEntity.getField(CommonOb.GoodFields.STOCK);
        String goodsId = itemEntity.getField(CommonOb.MultipleFields.ID);
        String skuId = itemEntity.getField(CommonOb.MultipleFields.GOODS_ID);

        //输入框数字
        int number = itemEntity.getField(CommonOb.MultipleFields.NUMBER);
        // The text is set before the watcher is attached, so this initial value does not trigger
        // it.
        numberEdittext.setText(String.valueOf(number));
        // currentNumber starts at 1 whatever the entity count is, so with a stored count of 3 the
        // first typed edit is compared with 1.
        textWatcher = new MyTextChange(goodsId, skuId, type, 1, date_limit, stock, numberEdittext);
        numberEdittext.addTextChangedListener(textWatcher);
        // Uses the money passed in, not number × price.
        showPriceShow(type, money);
    }

    private MyTextChange textWatcher;

    /**
     * Reacts to typed counts: it caps each new value at the lower of stock and the daily limit,
     * then waits a second with no further edits before saving it and allowing submit again.
     */
    public class MyTextChange implements TextWatcher {
        private String goods_id;
        private String sku_id;
        /**
         * Last accepted count; a typed value equal to it is ignored.
         */
        private int currentNumber;
        /**
         * Narrowed in place to min(stock, limit) by the first changed input, and kept narrowed
         * after that.
         */
        private int stock;
        private AppCompatEditText appCompatEditText;
        private int good_type;
        private int dayMax;

        public MyTextChange(String goods_id, String sku_id, int good_type, int currentNumber, int dayMax, int stock, AppCompatEditText appCompatEditText) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.currentNumber = currentNumber;
            this.stock = stock;
            this.appCompatEditText = appCompatEditText;
            this.dayMax = dayMax;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            // Clearing the field returns early, leaving currentNumber, the entity and isCommit
            // unchanged.
            if (EmptyUtils.isEmpty(str)) {
                return;
            }
            // A changed count blocks submit until the value settles. An unchanged one (a count
            // retyped, or a setText below re-entering this watcher) leaves the flag as it is.
            int toInt;
            // Text that does not parse as an int, e.g. too many digits, is ignored.
            try {
                toInt = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                return;
            }
            if (currentNumber != toInt) {
                isCommit = false;
                // -1 means no daily limit
                int max = dayMax == -1 ? Integer.MAX_VALUE : dayMax;
                // Example: stock 10 and dayMax 5 make stock 5; typing 8 then shows the toast and
                // clamps to 5.
                if (toInt > (stock = Math.min(stock, max))) {

                    ToastUtils.show("数量超出库存范围了～");
                    // When the count is already at the cap, the old value is restored and submit
                    // is allowed at once, with no delay.
                    if (currentNumber == stock) {
                        appCompatEditText.setText(String.valueOf(currentNumber));
                        double shopNumberMoney = currentNumber * price;
                        showPriceShow(good_type, shopNumberMoney);
                        itemEntity.setField(CommonOb.MultipleFields.NUMBER, currentNumber);
                        isCommit = true;
                    } else {
                        // The setText below re-enters this method, but the value now equals
                        // currentNumber, so that pass does nothing.
                        currentNumber = stock;
                        appCompatEditText.setText(String.valueOf(stock));
                        double shopNumberMoney = currentNumber * price;
                        showPriceShow(good_type, shopNumberMoney);
                        itemEntity.setField(CommonOb.MultipleFields.NUMBER, currentNumber);

                        // Dropping any pending message means only the last edit within one second
                        // takes effect.
                        if (mHandler.hasMessages(3)) {
                            mHandler.removeMessages(3);
                        }
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                    }
                } else {
                    currentNumber = toInt;
                    if (mHandler.hasMessages(3)) {
                        mHandler.removeMessages(3);
                    }
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
            }
        }

        /**
         * The no-argument Handler binds to the looper of the thread that builds the watcher, here
         * the one that runs getInfoList.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    // Rewriting the text re-enters the watcher with an unchanged value, so that
                    // pass does nothing; then the total and entity are updated and submit is
                    // allowed.
                    appCompatEditText.setText(String.valueOf(currentNumber));
                    double shopNumberMoney = currentNumber * price;
                    showPriceShow(good_type, shopNumberMoney);
                    itemEntity.setField(CommonOb.MultipleFields.NUMBER, currentNumber);
                    // A count of zero gets the bg_radius_8_ec_dd background; any other count gets
                    // the normal one.
                    if (currentNumber != 0) {
                        acCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
                    } else {
                        acCommit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_8_ec_dd));
                    }
                    isCommit = true;
                }
            }
        };
    }

    /**
     * 积分和现金价格显示方式
     *
     * @param type
     * @param shopNumberMoney
     */
    private void showPriceShow(int type, double shopNumberMoney) {
        // Type 0 shows yuan with two decimal places, e.g. (0, 37.5) gives "¥" plus 37.5 formatted
        // to 2 digits. Any other type shows points with no decimals, e.g. (1, 300) gives 300
        // followed by "积分".
        if (type == 0) {
            String totalText = "¥" + PayUtil.formatToNumber(shopNumberMoney, 2);
            acNumberDesc.setText(totalText);
            TonnyUtil.tonnyIndexMoney(mContext, acNumberDesc);
        } else {
            String totalText = PayUtil.formatToNumber(shopNumberMoney, 0) + "积分";
            acNumberDesc.setText(totalText);

            TonnyUtil.tonnyIndexIntegral(mContext, acNumberDesc);
        }
    }

    /**
     * Cancels every stored request not already cancelled when the popup closes.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (mCall != null) {
            for (Call call : mCall) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }
}
