/*
 * Shows the detail screen for one order of three kinds, picked by type (2, 3 or 4). It loads the
 * order from a server endpoint chosen by type, then fills in the other party's profile, the goods
 * rows and the payment summary. onBindView sets the fixed labels and starts the first load, and
 * onRefresh loads again. Each successful response runs initType, showPeopleInfo, showGoodInfo and
 * showBottomInfo in that order. type and orderId come from the intent extras "type" and "id"
 * through the ARouter Autowired injector. goodType is written while the goods are built and read
 * by showBottomInfo, and orderSn is written by showBottomInfo and read by the copy button.
 */
package com.qualeza.latte.ec.order.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.FragOrderDetailJinhuoBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ImageOptionUtils;
import com.qualeza.latte.util.PayUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

/**
 * 订单详情
 */
@Route(path = "/order/detail/jinhuo")
public class OrderDetailJinhuoActivity extends BaseActivity<FragOrderDetailJinhuoBinding>  implements OnRefreshListener {
    //type 2:进货订单详情  3:下级进货订单详情 4:推广详情
    int type;
    /**
     * Copied from the response's "tag" in initType: 1 moves the phone text onto the name row, and
     * any other value moves it onto the avatar.
     */
    private int tag;
    @Override
    protected FragOrderDetailJinhuoBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragOrderDetailJinhuoBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle state) {
        // The toolbar is made transparent and the top layout is padded by the status bar height,
        // so the header can sit under the status bar.
        getBinding().layoutTop.toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        setStatusBarHeight(getBinding().layoutTop.layoutToolbar);
        getBinding().smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used; one request returns the whole order, so there is nothing
        // more to load.
        getBinding().smartRefresh.setEnableLoadMore(false);
        getData();
        String payMoneyTitle = "实收款：";
        String name = "进货人";
        String title = "";
        int img = 0;
        // Labels depend on type. For example, type 3 keeps the defaults "实收款：" and "进货人", sets a
        // 16pt left padding and uses the title "下级进货详情". Any type other than 2, 3 or 4 leaves the
        // title, money label and name label blank.
        if (type == 2) {
            title = "进货详情";
            payMoneyTitle = "实付款：";
            img = AutoSizeUtils.pt2px(mContext, 10);
            name = "进货渠道";
        } else if (type == 3) {
            title = "下级进货详情";
            img = AutoSizeUtils.pt2px(mContext, 16);
        } else if (type == 4) {
            title = "推广详情";
            img = AutoSizeUtils.pt2px(mContext, 16);
        } else {
            payMoneyTitle = "";
            name = "";
        }
        getBinding().tvPayMoneyTitle.setText(payMoneyTitle);
        getBinding().tvStatusPeople.setText(name);
        // The left padding of the name label is converted from pt to px, so it scales with
        // AutoSize: 10pt for type 2 and 16pt for types 3 and 4.
        getBinding().tvStatusPeople.setPadding(img, 0, 0, 0);
        getBinding().layoutTop.tvTitle.setText(title);
        getBinding().layoutTop.iconBack.setOnClickListener(view -> finish());

        getBinding().tvCopyOrderSn.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // orderSn is only set in showBottomInfo, so before the first successful load the
            // copied text is still null.
            cm.setPrimaryClip(ClipData.newPlainText("订单编号", orderSn));
            showMessage("订单编号复制成功");
        });
    }
    /**
     * Starts empty and is overwritten from the "id" extra by the injector; if it is still empty,
     * getData sends it that way.
     */
    String orderId = "";

    private void getData() {
        RestClientBuilder builder = RestClient.builder();
        if (type == 2) {
            builder.url("/s1/order/in-order-detail");
        } else if (type == 3) {
            builder.url("/s1/order/down-order-detail");
        } else if (type == 4) {
            builder.url("/s1/order/recommend-order-detail");
        }
        // orderId is sent as-is, which is an empty string when no "id" extra was passed.
        Call call = builder.params("order_id", orderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The refresh spinner is stopped before parsing, so it is already finished
                        // if any of the parsing below throws.
                        if(getBinding().smartRefresh != null){
                            getBinding().smartRefresh.finishRefresh();
                        }
                        // The response must be a JSON object with a "data" object; "goods" inside
                        // it may be missing, because showGoodInfo treats null as no items.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray goodsArr = dataObject.getJSONArray("goods");
                        // Order matters: showGoodInfo sets goodType, which showBottomInfo then
                        // uses to choose between points and currency formatting.
                        initType(dataObject);
                        showPeopleInfo(dataObject);
                        showGoodInfo(goodsArr);
                        showBottomInfo(dataObject);
                    }
                }).error(new GlobleError()).build().get();
        // The call is stored in mCalls, a collection inherited from BaseActivity.
        mCalls.add(call);
    }

    private void initType(JSONObject dataObject){
        tag=dataObject.getIntValue("tag");
        if(tag==1){
            // The existing layout params are changed in place and set again, so the constraint
            // change is applied to tvPhone.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().tvPhone.getLayoutParams();
            params.bottomToBottom = R.id.tvStatusPeople;
            params.topToTop = R.id.tvStatusPeople;
            getBinding().tvPhone.setLayoutParams(params);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().tvPhone.getLayoutParams();
            params.bottomToBottom = R.id.ivAvatar;
            params.topToTop = R.id.ivAvatar;
            getBinding().tvPhone.setLayoutParams(params);
        }
    }
    private void showBottomInfo(JSONObject dataObject) {
        // pay_type is always written, but it is only visible for type 2; the other types hide it
        // just below.
        getBinding().tvPayMethod.setText(dataObject.getString("pay_type"));
        String payMoney = "";
        if(type  == 2){
            getBinding().tvPayMethod.setVisibility(View.VISIBLE);
            getBinding().tvPayMethodTitle.setVisibility(View.VISIBLE);
            getBinding().tvRecommendTitle.setVisibility(View.GONE);
            getBinding().tvRecommendMoney.setVisibility(View.GONE);
            // For type 2 the amount is pay_money; for types 3 and 4 it is get_money, and
            // recommend_fee is shown as well. When goodType is 1 the amount goes through
            // Double.valueOf and gets the suffix "积分"; otherwise it gets "¥" and is formatted to 2
            // decimals. So the field must be a numeric string.
            payMoney = dataObject.getString("pay_money");
            if(goodType ==1){
                payMoney = TonnyUtil.doubleTrans(Double.valueOf(payMoney)) +"积分";
            }else{
                payMoney = "¥" + PayUtil.formatToNumber(payMoney, 2);
            }
        }else{
            getBinding().tvPayMethod.setVisibility(View.GONE);
            getBinding().tvPayMethodTitle.setVisibility(View.GONE);
            getBinding().tvRecommendTitle.setVisibility(View.VISIBLE);
            getBinding().tvRecommendMoney.setVisibility(View.VISIBLE);
            String recommendMoney = dataObject.getString("recommend_fee");
            recommendMoney = "¥" + PayUtil.formatToNumber(recommendMoney, 2);
            getBinding().tvRecommendMoney.setText(recommendMoney);
            String money = dataObject.getString("get_money");
            if(goodType == 1){
                payMoney = TonnyUtil.doubleTrans(Double.valueOf(money)) +"积分";
            }else{
                payMoney = "¥" + PayUtil.formatToNumber(money, 2);
            }
        }

        getBinding().tvPayMoney.setText(payMoney);

        getBinding().tvTime.setText(dataObject.getString("make_time"));

        orderSn = dataObject.getString("order_sn");
        getBinding().tvOrder.setText(orderSn);
        // Type 2 shows goods_value exactly as received; the other types format goods_fee the same
        // way as the amount above.
        if(type == 2){
            String goodsValue = dataObject.getString("goods_value");
            getBinding().tvMoney.setText(goodsValue);
        }else{
            String priceValue = dataObject.getString("goods_fee");
            if (goodType == 1) {
                priceValue = TonnyUtil.doubleTrans(Double.valueOf(priceValue)) + "积分";
            } else {
                priceValue = "¥" + PayUtil.formatToNumber(priceValue, 2);
            }
            getBinding().tvMoney.setText(priceValue);
        }
        // Promotion details (type 4) hide the goods value row. The other types show it again,
        // which matters because onBindView never sets its visibility.
        if(type == 4){
            getBinding().tvGoodTitleValue.setVisibility(View.GONE);
            getBinding().tvMoney.setVisibility(View.GONE);
        }else{
            getBinding().tvGoodTitleValue.setVisibility(View.VISIBLE);
            getBinding().tvMoney.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Holds the goods_type of the last item in the most recent goods list; 1 means points pricing.
     * If a response has no goods, it keeps its previous value, which is 0 at first.
     */
    private int goodType;
    private void showGoodInfo(JSONArray goodsArr) {
        List<MultipleItemEntity> data = new ArrayList<>();
        // A null or missing goods array gives size 0, so addGoods gets an empty list and only
        // clears the old rows.
        int size = goodsArr == null ? 0 : goodsArr.size();
        for (int i = 0; i < size; i++) {
            JSONObject goodObj = goodsArr.getJSONObject(i);
            int isReward = goodObj.getIntValue("is_gift");
             // This is overwritten for every item, so the whole bottom summary follows the last
             // item's type.
             goodType = goodObj.getIntValue("goods_type");
            // 2228: gift item, 2227: normal item
            MultipleItemEntity goodItem = MultipleItemEntity.builder()
                    .setItemType(isReward == 1 ? 2228 : 2227)
                    .setField(MultipleFields.IMAGE_URL, goodObj.getString("img"))
                    .setField(MultipleFields.NUMBER, goodObj.getIntValue("num"))
                    .setField(MultipleFields.PRICE, goodObj.getString("price"))
                    .setField(MultipleFields.NAME, goodObj.getString("goods_title"))
                    .setField(MultipleFields.TEXT, goodObj.getString("sku_style"))
                    .setField(MultipleFields.ID, goodObj.getString("goods_id"))
                    .setField(ExtendFields.EXTEND_98,goodObj.getIntValue("goods_type"))
                    .build();
            // The item also stores goods_type under EXTEND_98, so each row can choose its own
            // price format apart from goodType.
            data.add(goodItem);
        }
        addGoods(data);
    }

    private void showPeopleInfo(JSONObject jsonObject) {
        if(type == 2){
            getBinding().tvName.setText(jsonObject.getString("up_name"));
            getBinding().tvType.setText(jsonObject.getString("up_level"));
            getBinding().tvPhone.setText(jsonObject.getString("up_phone"));
            String img = jsonObject.getString("up_img");
            GlideApp.with(mContext)
                    .load(img)
                    .apply(ImageOptionUtils.getNormalOptions())
                    .into(getBinding().ivAvatar);
        }else{
            getBinding().tvName.setText(jsonObject.getString("down_name"));
            getBinding().tvType.setText(jsonObject.getString("down_level"));
            getBinding().tvPhone.setText(jsonObject.getString("down_phone"));
            String img = jsonObject.getString("down_img");
            GlideApp.with(mContext)
                    .load(img)
                    .apply(ImageOptionUtils.getNormalOptions())
                    .into(getBinding().ivAvatar);
        }

    }

    /**
     * recyclerView is used here as a plain container with addView and removeAllViews. Clearing it
     * first stops a refresh from adding the rows a second time.
     */
    private void addGoods(List<MultipleItemEntity> goods) {
        getBinding().recyclerView.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        for (MultipleItemEntity good : goods) {
            if (good.getItemType() == 2227) {
                // Rows are inflated with attachToRoot false, so they are not added yet; showGood
                // and showGoodReword each add their own view.
                View goodView = layoutInflater.inflate(R.layout.item_order_detail_good, getBinding().recyclerView, false);
                showGood(goodView, good);
            } else {
                View goodView = layoutInflater.inflate(R.layout.item_order_detail_good_reword, getBinding().recyclerView, false);
                showGoodReword(goodView, good);
            }
        }
    }

    /**
     * Builds a gift row with a 50pt image. Every step is inside the try, so if one throws, for
     * example Double.valueOf on a non-numeric points price, the error is only printed. The row is
     * still added at the end with whatever was filled in.
     */
    private void showGoodReword(View view, MultipleItemEntity item) {
        try {
            String goodName = item.getField(MultipleFields.NAME);
            String price = item.getField(MultipleFields.PRICE);
            String standard = item.getField(MultipleFields.TEXT);
            String imgUrl = item.getField(MultipleFields.IMAGE_URL);
            int number = item.getField(MultipleFields.NUMBER);

            TextView tvName = view.findViewById(R.id.tvGoodName);
            TextView tvNumber = view.findViewById(R.id.tvGoodNumber);
            TextView tvStandard = view.findViewById(R.id.tvGoodStandard);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            tvName.setText(goodName);

            tvNumber.setText("x" + number);
            tvStandard.setText(standard);
            int w50 = AutoSizeUtils.pt2px(mContext, 50);
            // The crop suffix comes from a string resource formatted with the pixel size four
            // times, and it is appended to the image URL. For example, 50pt turns into w50 px,
            // which is passed four times.
            String rule = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info), w50, w50, w50, w50);
            imgUrl = imgUrl + rule;
            GlideApp.with(mContext)
                    .load(imgUrl)
                    .apply(ImageOptionUtils.getNormalOptions())
                    .into((ImageView) view.findViewById(R.id.ivGood));
            String goodId = item.getField(MultipleFields.ID);
            // goods_id is parsed with Integer.valueOf only when the row is clicked, so it must be
            // an integer string. A parse failure happens at click time and is not caught by the
            // try around this code.
            view.setOnClickListener( view1 -> {
                ARouter.getInstance()
                        .build("/good/detail")
                        .withInt("goods_id",Integer.valueOf(goodId))
                        .navigation();
            });
            // EXTEND_98 holds the row's goods_type; 1 shows the price as points, and any other
            // value shows "¥" with the price exactly as received, not formatted to 2 decimals.
            int mLevel = item.getField(ExtendFields.EXTEND_98);
            if (mLevel == 1) {
                tvMoney.setText(TonnyUtil.doubleTrans(Double.valueOf(price)) + "积分");
            } else {
                tvMoney.setText("¥" + price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().recyclerView.addView(view);
    }

    /**
     * Builds a normal row with a 70pt image. Unlike showGoodReword, it has no try, so an exception
     * here leaves the success callback, and only the rows already added stay on screen.
     */
    private void showGood(View view, MultipleItemEntity item) {
        String goodName = item.getField(MultipleFields.NAME);
        String price = item.getField(MultipleFields.PRICE);
        String standard = item.getField(MultipleFields.TEXT);
        String imgUrl = item.getField(MultipleFields.IMAGE_URL);
        int number = item.getField(MultipleFields.NUMBER);
        TextView tvName = view.findViewById(R.id.tvGoodName);
        TextView tvNumber = view.findViewById(R.id.tvGoodNumber);
        TextView tvStandard = view.findViewById(R.id.tvGoodStandard);
        tvName.setText(goodName);
        tvNumber.setText("x" + number);
        tvStandard.setText(standard);
        int w70 = AutoSizeUtils.pt2px(mContext, 70);
        String rule = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info), w70, w70, w70, w70);
        imgUrl = imgUrl + rule;
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into((ImageView) view.findViewById(R.id.ivGood));

        // The view is added to the container before its price and click listener are set. The
        // later calls still update the same view object.
        getBinding().recyclerView.addView(view);

        //积分购买类型
        int mLevel = item.getField(ExtendFields.EXTEND_98);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        if (mLevel == 1) {
            tvMoney.setText(TonnyUtil.doubleTrans(Double.valueOf(price)) + "积分");
        } else {
            tvMoney.setText("¥" + price);
        }
        String goodId = item.getField(MultipleFields.ID);
        view.setOnClickListener( view1 -> {
                    ARouter.getInstance()
                            .build("/good/detail")
                            .withInt("goods_id",Integer.valueOf(goodId))
                            .navigation();
                });
    }
    /**
     * The order number from the latest response, shown in tvOrder and copied by the copy button.
     */
    private String orderSn;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh runs the same request with the same type and orderId; the new response
        // rebuilds every section.
        getData();
    }
}
