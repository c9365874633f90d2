/*
 * Shows a popup list of cart rows, lets the user change each row's quantity, clears the whole
 * cart, and passes row button taps to an outside listener. Rows come from the constructor or
 * updateInfo and are drawn by CloudGoodsPopAdapter. Typed quantities reach coverCloudGood through
 * MyTextChange, and the server's cart_sku_num reply goes back through OnStockListener.onMsgChange.
 * Each request's Call is kept in mCalls so onDismiss can cancel the ones still pending before it
 * tells the listener and closes. The listener and adapter are shared by the click handlers, the
 * request callbacks and the watchers.
 */
package com.qualeza.latte.ec.index;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb.CommonFields;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.GoodFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.entiy.CommonOb.ShopCartItemFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public class IndexGoodsPop extends BasePopupWindow {

    /**
     * Each request this popup starts is appended here and entries are not removed when they
     * finish; onDismiss walks the whole list and cancels any call not yet cancelled.
     */
    public List<Call> mCalls = new ArrayList<>();
    private Context mContext;
    private List<MultipleItemEntity> goodsInfo;
    private OnStockListener onStockListener;
    private RecyclerView popCloudList;
    private SmartRefreshLayout mPtr;
    private CloudGoodsPopAdapter mAdapter;

    public IndexGoodsPop(Context context, List<MultipleItemEntity> data) {
        super(context);
        this.mContext = context;
        this.goodsInfo = data;
        setContentView(createPopupById(R.layout.pop_cloud_goods_layout));
        popCloudList = findViewById(R.id.pop_cloud_list);

        mPtr = findViewById(R.id.pop_cloud_ptr);
        // Pull-to-refresh is off; the scroll listener below only toggles the layout's enabled
        // state.
        mPtr.setEnableRefresh(false);

        popCloudList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CloudGoodsPopAdapter(data);
        popCloudList.setAdapter(mAdapter);
        // Taps on the three child views registered in convert arrive here; position indexes the
        // adapter's current data, so it must match what getData holds at tap time.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_cloud_plus_lly) {
                if (onStockListener != null && mAdapter != null) {
                    MultipleItemEntity entity = mAdapter.getData().get(position);
                    // The goods id is read from the USERID key, the same key convert uses for the
                    // quantity watcher.
                    String goods_id = entity.getField(CommonFields.USERID);
                    String sku_id = entity.getField(ShopCartItemFields.SKU_ID);
                    int tag = entity.getField(CommonFields.TAG);
                    // This value comes from CommonFields.NUMBER, not from the GoodFields.STOCK key
                    // the row shows as its stock label.
                    int stock = entity.getField(CommonFields.NUMBER);
                    onStockListener.onPlusStock(goods_id, sku_id, tag, stock, position);
                }
            } else if (view.getId() == R.id.item_cloud_add_rly) {
                if (onStockListener != null && mAdapter != null) {
                    MultipleItemEntity entity = mAdapter.getData().get(position);
                    String goods_id = entity.getField(CommonFields.USERID);
                    String sku_id = entity.getField(ShopCartItemFields.SKU_ID);
                    int tag = entity.getField(CommonFields.TAG);
                    int stock = entity.getField(CommonFields.NUMBER);
                    onStockListener.onAddStock(goods_id, sku_id, tag, stock, position);
                }
            } else if (view.getId() == R.id.right) {
                //删除
                if (onStockListener != null && mAdapter != null) {
                    MultipleItemEntity entity = mAdapter.getData().get(position);
                    String id = entity.getField(CommonFields.ID);
                    // Only the row's ID is passed on; the popup does not remove the row itself, so
                    // the list only changes if new data comes back through updateInfo.
                    onStockListener.onDeleteStock(id);
                }
            }
        });
        // A tap on the root view closes the popup; the isShowing check skips dismiss when it is
        // not on screen.
        findViewById(R.id.pop_cloud_root).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        popCloudList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout is enabled only when the list is at its very top. For example, a
                // first child with top -10 gives topEdge -10 and disables it; with no children
                // topEdge is 0 and only canScrollVertically decides.
                View topView = recyclerView == null || recyclerView.getChildCount() == 0 ? null : recyclerView.getChildAt(0);
                int topEdge = topView == null ? 0 : topView.getTop();
                mPtr.setEnabled(topEdge >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

        findViewById(R.id.pop_cloud_clear).setOnClickListener(v -> {
            clearMyCloudShopCart();
        });

    }

    /**
     * Posts to the empty endpoint. On success it reads data.cart_sku_num, swaps in a new empty
     * list, reports the count to the listener, and posts a "clear_cart" MessageEvent with an empty
     * payload to EventBus subscribers. Errors go to GlobleError and leave the list as it was.
     */
    private void clearMyCloudShopCart() {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/empty")
                .raw()
                .success(json -> {
                    JSONObject data = JSONObject.parseObject(json).getJSONObject("data");
                    int cartSkuNum = data.getIntValue("cart_sku_num");
                    if (mAdapter != null) {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    if (onStockListener != null) {
                        onStockListener.onMsgChange(cartSkuNum);
                    }
                    EventBus.getDefault().post(new MessageEvent<>("clear_cart", ""));

                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    public void setOnStockListener(OnStockListener onStockListener) {
        this.onStockListener = onStockListener;
    }

    /**
     * Cancels every pending request first, then lets the listener refresh, then asks the base
     * popup to dismiss.
     */
    @Override
    public void onDismiss() {
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        if (onStockListener != null) {
            onStockListener.onDisMissUpdate();
        }
        IndexGoodsPop.super.dismiss();
    }

    /**
     * Asks the server to set one SKU's quantity to the given count. The tag is sent as goods_type
     * and the count as sku_num, so typing 3 sends sku_num 3. Only the returned cart_sku_num is
     * reported; the row itself is not redrawn.
     */
    public void coverCloudGood(String goods_id, String sku_id, int tag, int stock) {
        Call call = RestClient.builder()
                .url("/s1/pickup-cart/cover")
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("goods_type", tag)
                .params("sku_num", stock)
                .raw()
                .success(json -> {
                    JSONObject data = JSON.parseObject(json).getJSONObject("data");
                    int cartSkuNum = data.getIntValue("cart_sku_num");
                    if (onStockListener != null) {
                        onStockListener.onMsgChange(cartSkuNum);
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * MyTextChange is an inner class that needs this popup instance to call coverCloudGood, so the
     * adapter builds watchers through here.
     */
    public MyTextChange getMyTextChange(String goods_id, String sku_id, int tag, int lastCount) {
        return new MyTextChange(goods_id, sku_id, tag, lastCount);
    }

    /**
     * Replaces all rows at once; setNewData resets the adapter to the given list.
     */
    public void updateInfo(List<MultipleItemEntity> data) {
        goodsInfo = data;
        if (mAdapter != null) {
            mAdapter.setNewData(data);
        }

    }

    /**
     * Callbacks for the plus, add and delete row buttons, for the cart count returned by the
     * server, and for dismissal.
     */
    public interface OnStockListener {
        void onPlusStock(String goods_id, String sku_id, int tag, int stock, int position);

        void onAddStock(String goods_id, String sku_id, int tag, int stock, int position);

        void onDeleteStock(String id);

        void onMsgChange(int cartSkuNum);

        void onDisMissUpdate();
    }

    public class CloudGoodsPopAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public CloudGoodsPopAdapter(List<MultipleItemEntity> data) {
            super(R.layout.pop_cloud_goods_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            // An empty item is skipped and the view keeps whatever was bound to it before.
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            AppCompatImageView goodsCover = helper.getView(R.id.pop_item_cloud_img);
            TextBoldView goodsTitle = helper.getView(R.id.pop_item_cloud_title);
            AppCompatTextView goodsTag = helper.getView(R.id.pop_item_cloud_tag);
            AppCompatTextView goodsSub = helper.getView(R.id.pop_item_cloud_number);
            AppCompatTextView goodsPrice = helper.getView(R.id.pop_item_cloud_money);
            AppCompatTextView goodsStock = helper.getView(R.id.pop_item_cloud_stock);
            String url = item.getField(MultipleFields.IMAGE_URL);
            AppCompatEditText goodsNumber = helper.getView(R.id.item_cloud_edit_number);
            // Loads the cover with corners of 4pt, converted to pixels for the current screen.
            GlideApp.with(mContext)
                    .load(url)
                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4f)))
                    .into(goodsCover);
            String title = item.getField(CommonFields.TITLE);
            // An empty title leaves the view's current text as it is.
            if (EmptyUtils.isNotEmpty(title)) {
                goodsTitle.setText(title);
            }

            double price = item.getField(GoodFields.SHOP_PRICE);
            int tag = item.getField(CommonFields.TAG);
            // Tag 1 prices in points ("积分") with the points style; any other tag shows a yuan sign
            // with the money style.
            if (tag == 1) {
                goodsPrice.setText(TonnyUtil.doubleTrans(price) + "积分");
                TonnyUtil.tonnyIndexIntegral(mContext, goodsPrice);
            } else {
                goodsPrice.setText("¥" + TonnyUtil.doubleTrans(price));
                TonnyUtil.tonnyIndexMoney(mContext, goodsPrice);

            }
            int stock = item.getField(GoodFields.STOCK);
            goodsStock.setText("库存 " + stock);

            String subTitle = item.getField(CommonFields.SUBTITLE);
            if (EmptyUtils.isNotEmpty(subTitle)) {
                goodsSub.setText(subTitle);
            }
            //禁售状态，2 时显示禁提
            int pickStatus = item.getField(ExtendFields.EXTEND_1);
            //预售状态，1 时显示预售
            int isPreSale = item.getField(ExtendFields.EXTEND_2);
            // Only one badge shows, in this order: 禁提 (no pickup), then 预售 (presale), then 无货 (out
            // of stock) when stock is 0; otherwise it is hidden. For example, pickStatus 2 with
            // stock 0 shows 禁提.
            if (pickStatus == 2) {
                goodsTag.setText("禁提");
                goodsTag.setVisibility(View.VISIBLE);
            } else if (isPreSale == 1) {
                goodsTag.setText("预售");
                goodsTag.setVisibility(View.VISIBLE);
            } else if (stock == 0) {
                goodsTag.setText("无货");
                goodsTag.setVisibility(View.VISIBLE);
            } else {
                goodsTag.setText("");
                goodsTag.setVisibility(View.GONE);
            }

            // The shown quantity is also the watcher's starting lastCount, so the first text
            // change only sends a request if it differs from this value.
            int number = item.getField(MultipleFields.NUMBER);
            goodsNumber.setText(String.valueOf(number));
            String goods_id = item.getField(CommonFields.USERID);
            String sku_id = item.getField(ShopCartItemFields.SKU_ID);
            MyTextChange myTextChange = getMyTextChange(goods_id, sku_id, tag, number);
            // 仅在获得焦点时监听输入，避免复用的条目触发请求
            goodsNumber.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    goodsNumber.addTextChangedListener(myTextChange);
                } else {
                    if (myTextChange != null) {
                        goodsNumber.removeTextChangedListener(myTextChange);
                        goodsNumber.setOnFocusChangeListener(null);
                    }
                }
            });

            // These ids send taps to the item-child click handler set up in the constructor.
            helper.addOnClickListener(R.id.item_cloud_plus_lly);
            helper.addOnClickListener(R.id.item_cloud_add_rly);
            helper.addOnClickListener(R.id.right);

        }
    }

    /**
     * Watches one row's quantity box. lastCount holds the last count sent, or the bound count before
     * any send.
     */
    public class MyTextChange implements TextWatcher {

        private String goods_id;
        private String sku_id;
        private int good_type;
        private int lastCount;

        public MyTextChange(String goods_id, String sku_id, int good_type, int lastCount) {
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.good_type = good_type;
            this.lastCount = lastCount;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is ignored, so clearing the box sends nothing.
            String strNumber = editable.toString();
            if (EmptyUtils.isEmpty(strNumber)) {
                return;
            }
            // A request goes out only when the parsed count differs from lastCount. With lastCount
            // 2, typing "5" stores 5 and sends 5; clearing and retyping "5" then sends nothing,
            // since "5" matches lastCount.
            if (lastCount != Integer.valueOf(strNumber)) {
                lastCount = Integer.valueOf(strNumber);
                coverCloudGood(goods_id, sku_id, good_type, Integer.valueOf(strNumber));
            }

        }


    }
}
