/*
 * Loads one order from "/s1/order/pick-order-detail" and spreads the "data" object over the
 * screen: status, logistics, receiver, goods rows, payment details and the bottom action buttons.
 * onBindView wires every listener first and then calls getData. The success callback of getData
 * calls the show methods in a fixed order and stores status and orderSn, which the click listeners
 * read later. Cancel and confirm each send a raw POST, reload the order and post a MessageEvent
 * carrying the launch extras type and position. Every request's Call goes into mCalls.
 */
package com.qualeza.latte.ec.order.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.adapter.PopCloudComAdapter;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.databinding.ActivityOrderDetailBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ImageOptionUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Shows one order fetched by orderId and lets the user copy its number, open its logistics, cancel it
 * or confirm it. Pull-to-refresh reloads it.
 */
@Route(path = "/order/detail")
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements OnRefreshListener {
    /**
     * The generated ARouter injector copies the extras "id", "position" and "type" into these
     * three fields; a field keeps its default when its extra is absent. orderId is sent with every
     * request, and position and type are only handed back in the MessageEvent.
     */
    String orderId = "";
    int position;
    int type;

    /**
     * Stays "" until the first load succeeds, so a copy tap before then puts an empty string on
     * the clipboard.
     */
    String orderSn = "";
    /**
     * Stays 0 until the first load, so a tap on the gray button before then takes the cancel
     * branch.
     */
    int status;

    @Override
    protected ActivityOrderDetailBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityOrderDetailBinding.inflate(inflater);
    }

    /**
     * 初始化视图
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Clears the toolbar background so the content behind the header shows through.
        getBinding().layoutHeader.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

        initClick();
        // A pull calls onRefresh, which only calls getData; the getData success callback ends the
        // refresh.
        getBinding().smartRefresh.setOnRefreshListener(this);
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        // Runs after the listeners are wired; the response arrives later on the callback, so the
        // order fields are still empty at this point.
        getData();
    }


    /**
     * Listeners read orderId, status and position when tapped, so they can be set before the first
     * load finishes.
     */
    private void initClick() {
        // The flow screen gets the order id plus empty logisticsSn and expressCode strings.
        getBinding().tvLogisticsInfo.setOnClickListener(view -> ARouter.getInstance().build("/mine/order/flow")
                .withString("order_id", orderId)
                .withString("logisticsSn", "")
                .withString("expressCode", "")
                .navigation());

        // The logo, time and arrow reuse the logistics text's listener through performClick, so
        // the navigation is defined in one place; performClick runs the listener even when the
        // logistics views are GONE.
        getBinding().ivLogisticsLogo.setOnClickListener(view -> getBinding().tvLogisticsInfo.performClick());
        getBinding().tvLogisticsTime.setOnClickListener(view -> getBinding().tvLogisticsInfo.performClick());
        getBinding().ivArrowRight.setOnClickListener(view -> getBinding().tvLogisticsInfo.performClick());

        getBinding().layoutHeader.iconBack.setOnClickListener(view -> finish());

        // showBottomBtn makes this button visible only for status 3.
        getBinding().tvBlue.setOnClickListener(view -> getSure(position));

        getBinding().tvGray.setOnClickListener(view -> {
            // For status 3 this button is labelled "查看物流" and opens the same flow screen as the
            // logistics row; for every other visible status it is labelled "取消订单" and cancels.
            if (status == 3) {
                ARouter.getInstance().build("/mine/order/flow")
                        .withString("order_id", orderId)
                        .withString("logisticsSn", "")
                        .withString("expressCode", "")
                        .navigation();
            } else {
                getOrderCancel(position);
            }
        });

        getBinding().tvCopyOrderSn.setOnClickListener(view -> {
            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // "订单编号" is only the clip's label; the copied text is orderSn.
            ClipData clip = ClipData.newPlainText("订单编号", orderSn);
            clipboard.setPrimaryClip(clip);
            showMessage("订单编号复制成功");
        });
    }

    private void getData() {
        RestClientBuilder builder = RestClient.builder();
        builder.url("/s1/order/pick-order-detail");
        // A GET request whose only parameter is order_id.
        Call call = builder.params("order_id", orderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // finishRefresh runs on every success, including the first load that no
                        // pull started.
                        if (getBinding().smartRefresh != null) {
                            getBinding().smartRefresh.finishRefresh();
                        }

                        // The response must hold a "data" object; every field below is read from
                        // it.
                        JSONObject resultObj = JSON.parseObject(response)
                                .getJSONObject("data");

                        String statusName = resultObj.getString("status_name");
                        // fastjson's getIntValue gives 0 when "status" is missing, so a missing
                        // status is treated like any status other than 3, 4 or 5.
                        status = resultObj.getIntValue("status");
                        String tips = resultObj.getString("tips");
                        getBinding().tvStatus.setText(statusName);

                        // The text is set after the visibility check, so an empty tip still
                        // replaces the old text while the view stays hidden.
                        if (!TextUtils.isEmpty(tips)) {
                            getBinding().tvStatusInfo.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvStatusInfo.setVisibility(View.GONE);
                        }
                        getBinding().tvStatusInfo.setText(tips);

                        // May be null; showGoodInfo counts a null array as zero goods.
                        JSONArray jsonArray = resultObj.getJSONArray("goods");

                        //物流信息
                        showLogicticsInfo(resultObj);
                        //接收地址
                        showReceiceInfo(resultObj);
                        //商品信息
                        showGoodInfo(jsonArray);
                        //底部订单信息
                        showBottomInfo(resultObj);
                        // Needs the status stored above, so it must stay after that assignment.
                        showBottomBtn();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();

        // Kept in the base class's mCalls list together with the cancel and confirm calls.
        mCalls.add(call);
    }

    private void showBottomBtn() {
        // Status 3 shows both buttons (blue confirm, gray "查看物流"); 4 or 5 hides both; any other
        // value, for example 1, shows only the gray "取消订单".
        if (status == 3) {
            getBinding().tvBlue.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvBlue.setVisibility(View.GONE);
        }

        if (status == 5 || status == 4) {
            getBinding().tvGray.setVisibility(View.GONE);
        } else {
            getBinding().tvGray.setVisibility(View.VISIBLE);
        }

        if (status == 3) {
            getBinding().tvGray.setText("查看物流");
        } else {
            getBinding().tvGray.setText("取消订单");
        }

        // Both buttons are GONE only for status 4 or 5, and only then is the whole bottom bar
        // hidden.
        if (getBinding().tvGray.getVisibility() == View.GONE
                && getBinding().tvBlue.getVisibility() == View.GONE) {
            getBinding().layoutBottom.setVisibility(View.GONE);
        } else {
            getBinding().layoutBottom.setVisibility(View.VISIBLE);
        }
    }


    private void showGoodInfo(JSONArray jsonArray) {
        List<MultipleItemEntity> entities = new ArrayList<>();
        // A null goods array gives size 0, so the loop is skipped and addGoods receives an empty
        // list that just clears the old rows.
        int size = jsonArray == null ? 0 : jsonArray.size();

        for (int j = 0; j < size; j++) {
            JSONObject jsonObject = jsonArray.getJSONObject(j);

            int isGift = jsonObject.getIntValue("is_gift");
            JSONArray combItems = jsonObject.getJSONArray("comb_items");
            // comb_items is optional; null counts as an empty list.
            int combSize = combItems == null ? 0 : combItems.size();
            List<MultipleItemEntity> combItemList = new ArrayList<>();

            if (combSize != 0) {
                for (int i = 0; i < combSize; i++) {
                    JSONObject combObj = combItems.getJSONObject(i);
                    // Each bundled item carries only num and comb_goods_title, stored under NUMBER
                    // and TITLE for PopCloudComAdapter.
                    MultipleItemEntity combEntity = MultipleItemEntity.builder().build();
                    combEntity.setField(CommonOb.CommonFields.NUMBER, combObj.getIntValue("num"));
                    String jsonString = combObj.getString("comb_goods_title");
                    combEntity.setField(CommonOb.CommonFields.TITLE, jsonString);
                    combItemList.add(combEntity);
                }
            }

            // 赠品用 2228，普通商品用 2227
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(isGift == 1 ? 2228 : 2227)
                    .setField(CommonOb.MultipleFields.IMAGE_URL, jsonObject.getString("img"))
                    .setField(CommonOb.MultipleFields.NUMBER, jsonObject.getIntValue("num"))
                    .setField(CommonOb.MultipleFields.PRICE, jsonObject.getString("price"))
                    .setField(CommonOb.MultipleFields.NAME, jsonObject.getString("goods_title"))
                    .setField(CommonOb.MultipleFields.TEXT, jsonObject.getString("sku_style"))
                    .setField(CommonOb.MultipleFields.ID, jsonObject.getString("goods_id"))
                    .setField(CommonOb.ExtendFields.EXTEND_98, jsonObject.getIntValue("goods_type"))
                    .setField(CommonOb.CommonFields.IS_COMB_GOODS, jsonObject.getIntValue("is_comb_goods"))
                    .setField(CommonOb.ExtendFields.EXTEND_99, combItemList)
                    .build();

            entities.add(entity);
        }

        addGoods(entities);
    }

    private void showBottomInfo(JSONObject resultObj) {
        getBinding().tvPayMethod.setText(resultObj.getString("pay_type"));

        // The amount text is freight_fee with a "¥" prefix; tvMoney below gets goods_value with no
        // prefix.
        getBinding().tvPayMoney.setText("¥" + resultObj.getString("freight_fee"));
        getBinding().tvCreateTime.setText(resultObj.getString("submit_time"));
        getBinding().tvPayTime.setText(resultObj.getString("pay_time"));

        String sendTime = resultObj.getString("send_time");
        // TextUtils.isEmpty is true for null and "", so a missing send_time hides both the title
        // and the value.
        if (TextUtils.isEmpty(sendTime)) {
            getBinding().tvSendTimeTitle.setVisibility(View.GONE);
            getBinding().tvSendTime.setVisibility(View.GONE);
        } else {
            getBinding().tvSendTimeTitle.setVisibility(View.VISIBLE);
            getBinding().tvSendTime.setVisibility(View.VISIBLE);
        }
        getBinding().tvSendTime.setText(sendTime);
        // Stored for the copy button, which reads it when tapped.
        orderSn = resultObj.getString("order_sn");
        getBinding().tvOrder.setText(orderSn);
        getBinding().tvMoney.setText(resultObj.getString("goods_value"));

    }

    private void showReceiceInfo(JSONObject resultObj) {
        getBinding().tvReceiverName.setText(resultObj.getString("consignee_name"));
        getBinding().tvReceiverPhone.setText(resultObj.getString("phone"));
        getBinding().tvReceiverAddress.setText(resultObj.getString("address"));
    }

    private void showLogicticsInfo(JSONObject resultObj) {
        String logisticsContent = resultObj.getString("logistics_content");
        String logisticsTime = resultObj.getString("logistics_time");
        // The four logistics views are shown or hidden together, depending on logistics_content
        // alone; logistics_time is shown even when it is empty.
        if (!TextUtils.isEmpty(logisticsContent)) {
            getBinding().tvLogisticsInfo.setVisibility(View.VISIBLE);
            getBinding().tvLogisticsTime.setVisibility(View.VISIBLE);
            getBinding().ivLogisticsLogo.setVisibility(View.VISIBLE);
            getBinding().tvLogisticsSplit.setVisibility(View.VISIBLE);


            getBinding().tvLogisticsInfo.setText(logisticsContent);
            getBinding().tvLogisticsTime.setText(logisticsTime);
        } else {
            getBinding().tvLogisticsInfo.setVisibility(View.GONE);
            getBinding().tvLogisticsTime.setVisibility(View.GONE);
            getBinding().ivLogisticsLogo.setVisibility(View.GONE);
            getBinding().tvLogisticsSplit.setVisibility(View.GONE);
        }
    }

    private void addGoods(List<MultipleItemEntity> components) {
        // recyclerView is used as a plain ViewGroup with no adapter; removing every child first
        // keeps a reload from stacking a second copy of the rows.
        getBinding().recyclerView.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        for (MultipleItemEntity entity : components) {
            // Only 2227 uses the normal layout; any other type, 2228 here, uses the reward layout.
            if (entity.getItemType() == 2227) {
                // Inflated with attachToRoot false; showGood and showGoodReword add the view
                // themselves.
                View view = layoutInflater.inflate(R.layout.item_order_detail_good, getBinding().recyclerView, false);
                showGood(view, entity);
            } else {
                View view = layoutInflater.inflate(R.layout.item_order_detail_good_reword, getBinding().recyclerView, false);
                showGoodReword(view, entity);
            }
        }
    }

    /**
     * Binds one reward row; it uses a 50pt image instead of 70pt and wraps its binding in a try.
     */
    private void showGoodReword(View view, MultipleItemEntity entity) {
        // An exception while binding, such as a price that Double.valueOf cannot parse, is
        // printed, and the row is still added with whatever was bound before the failure.
        try {
            String name = entity.getField(CommonOb.MultipleFields.NAME);
            String price = entity.getField(CommonOb.MultipleFields.PRICE);
            String standard = entity.getField(CommonOb.MultipleFields.TEXT);
            String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
            String goodId = entity.getField(CommonOb.MultipleFields.ID);
            int number = entity.getField(CommonOb.MultipleFields.NUMBER);

            ((TextView) view.findViewById(R.id.tvGoodName)).setText(name);
            ((TextView) view.findViewById(R.id.tvGoodNumber)).setText("x" + number);
            ((TextView) view.findViewById(R.id.tvGoodStandard)).setText(standard);

            // pt2px turns 50 pt into pixels for the current screen, and that value fills all four
            // placeholders of the crop string appended to the image URL.
            int sizePx = AutoSizeUtils.pt2px(mContext, 50);
            String url = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info), sizePx, sizePx, sizePx, sizePx);
            GlideApp.with(mContext).load(imageUrl + url).apply(ImageOptionUtils.getNormalOptions()).into((ImageView) view.findViewById(R.id.ivGood));
            view.setOnClickListener(v -> ARouter.getInstance().build("/good/detail").withInt("goods_id", Integer.valueOf(goodId)).navigation());

            // EXTEND_98 is goods_type; a value of 1 shows the price through TonnyUtil.doubleTrans
            // with "积分" appended, and any other value shows "¥" plus the raw price string.
            if ((Integer) entity.getField(CommonOb.ExtendFields.EXTEND_98) == 1) {
                ((TextView) view.findViewById(R.id.tvMoney)).setText(TonnyUtil.doubleTrans(Double.valueOf(price)) + "积分");
            } else {
                ((TextView) view.findViewById(R.id.tvMoney)).setText("¥" + price);
            }

            // 云购
            RecyclerView cloudComList = view.findViewById(R.id.item_cloud_list);//商品绑定的云购商品数据
            ConstraintLayout cloudComCly = view.findViewById(R.id.item_cloud_com_cly);//云购商品
            IconTextView icon = view.findViewById(R.id.item_cloud_com_arrow);
            View cloud_com_arrow_click = view.findViewById(R.id.item_cloud_com_arrow_click);//点击事件

            //箭头点击事件
            cloud_com_arrow_click.setOnClickListener(v -> {
                // Each tap flips the bundled list between VISIBLE and GONE and switches the arrow
                // icon text to match.
                if (cloudComList.getVisibility() == View.VISIBLE) {
                    cloudComList.setVisibility(View.GONE);
                    icon.setText("{icon-73b}");
                } else {
                    cloudComList.setVisibility(View.VISIBLE);
                    icon.setText("{icon-73a}");
                }
            });

            int IS_COMB_GOODS = entity.getField(CommonOb.CommonFields.IS_COMB_GOODS);
            List<MultipleItemEntity> cloudList = entity.getField(CommonOb.ExtendFields.EXTEND_99);

            cloudComList.setLayoutManager(new LinearLayoutManager(mContext));//垂直
            // The adapter is set even when the bundle block is hidden, and an empty list gives an
            // empty list view.
            cloudComList.setAdapter(new PopCloudComAdapter(cloudList));

            // The bundle block's visibility depends only on is_comb_goods being 1, not on whether
            // comb_items had entries.
            if (IS_COMB_GOODS == 1) {
                cloudComCly.setVisibility(View.VISIBLE);
            } else {
                cloudComCly.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so a row is added even when its binding failed.
        getBinding().recyclerView.addView(view);

    }

    /**
     * Binds one normal row; it has no try, so a parse failure here propagates out of the getData
     * callback.
     */
    private void showGood(View view, MultipleItemEntity entity) {
        String name = entity.getField(CommonOb.MultipleFields.NAME);
        String price = entity.getField(CommonOb.MultipleFields.PRICE);
        String standard = entity.getField(CommonOb.MultipleFields.TEXT);
        String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        int number = entity.getField(CommonOb.MultipleFields.NUMBER);
        String goodId = entity.getField(CommonOb.MultipleFields.ID);

        ((TextView) view.findViewById(R.id.tvGoodName)).setText(name);
        ((TextView) view.findViewById(R.id.tvGoodNumber)).setText("x" + number);
        ((TextView) view.findViewById(R.id.tvGoodStandard)).setText(standard);

        int sizePx = AutoSizeUtils.pt2px(mContext, 70);
        String url = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info), sizePx, sizePx, sizePx, sizePx);
        GlideApp.with(mContext).load(imageUrl + url).apply(ImageOptionUtils.getNormalOptions()).into((ImageView) view.findViewById(R.id.ivGood));

        // The row is added before the price, click and bundle parts are bound, so it is already on
        // screen if one of those steps throws.
        getBinding().recyclerView.addView(view);


        if ((Integer) entity.getField(CommonOb.ExtendFields.EXTEND_98) == 1) {
            ((TextView) view.findViewById(R.id.tvMoney)).setText(TonnyUtil.doubleTrans(Double.valueOf(price)) + "积分");
        } else {
            ((TextView) view.findViewById(R.id.tvMoney)).setText("¥" + price);
        }

        // goods_id is parsed to an int only when the row is tapped.
        view.setOnClickListener(v -> ARouter.getInstance().build("/good/detail").withInt("goods_id", Integer.valueOf(goodId)).navigation());


        // 云购
        RecyclerView cloudComList = view.findViewById(R.id.item_cloud_list);//商品绑定的云购商品数据
        ConstraintLayout cloudComCly = view.findViewById(R.id.item_cloud_com_cly);//云购商品
        IconTextView icon = view.findViewById(R.id.item_cloud_com_arrow);
        View cloud_com_arrow_click = view.findViewById(R.id.item_cloud_com_arrow_click);//点击事件

        //箭头点击事件
        cloud_com_arrow_click.setOnClickListener(v -> {
            if (cloudComList.getVisibility() == View.VISIBLE) {
                cloudComList.setVisibility(View.GONE);
                icon.setText("{icon-73b}");
            } else {
                cloudComList.setVisibility(View.VISIBLE);
                icon.setText("{icon-73a}");
            }
        });

        int IS_COMB_GOODS = entity.getField(CommonOb.CommonFields.IS_COMB_GOODS);
        List<MultipleItemEntity> cloudList = entity.getField(CommonOb.ExtendFields.EXTEND_99);

        cloudComList.setLayoutManager(new LinearLayoutManager(mContext));//垂直
        cloudComList.setAdapter(new PopCloudComAdapter(cloudList));

        if (IS_COMB_GOODS == 1) {
            cloudComCly.setVisibility(View.VISIBLE);
        } else {
            cloudComCly.setVisibility(View.GONE);
        }
    }

    /**
     * Sends order_id as a raw POST with a loading dialog. The position argument is the field value
     * passed in by the gray button's listener.
     */
    public void getOrderCancel(int position) {
        Call call = RestClient.builder()
                .url("/s1/pick-order/cancel")
                .loader(mContext)
                .params("order_id", orderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("取消成功");
                        // Reloads so the status and buttons show the server's new state.
                        getData();
                        // getData is asynchronous, so this event is posted before the reload
                        // finishes; confirm posts the same "order_detail_cancel" tag.
                        EventBus.getDefault().post(new MessageEvent<int[]>("order_detail_cancel", new int[]{type, position}));
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();

        mCalls.add(call);
    }

    /**
     * 确认订单
     *
     */
    private void getSure(int position) {
        // Same request shape as getOrderCancel but posts to the affirm endpoint; it is reached
        // only through the blue button, which is visible only for status 3.
        Call call = RestClient.builder()
                .url("/s1/pick-order/affirm-order")
                .loader(mContext)
                .params("order_id", orderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("确认成功");
                        getData();
                        // Carries the same tag and {type, position} payload as cancel, so the tag
                        // alone does not tell a confirm from a cancel.
                        EventBus.getDefault().post(new MessageEvent<int[]>("order_detail_cancel", new int[]{type, position}));
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();

        mCalls.add(call);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull starts a new request, and each request is added to mCalls.
        getData();
    }


}
