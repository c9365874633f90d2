/*
 * Renders a goods detail page as a multi-type list: convert sends each MultipleItemEntity, by its
 * item type, to a binder for the banner, the price and cart row, the activity, tips and info
 * sublists, the parameter list, a title, or an HTML detail WebView. Binding a base row copies that
 * item's purchase limits, group size, stock and cart count into adapter-wide fields. The cart
 * buttons then run checkNumberAndFixGoods, stockTips and addPopMethod or plusPopMethod over those
 * fields to get a new quantity and pass it to the CloudGoodsDelegate held by weak reference.
 * setDelegate has to be called before a base row is bound, because that binder calls
 * mDelegate.get() without a guard. The detail WebView calls the inner WebInterface through a
 * JavaScript bridge named App to size itself and to open a tapped image in the big-image viewer.
 */
package com.qualeza.latte.ec.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.CloudGoodsDelegate;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.BigImageShowUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.PayUtil;
import com.hjq.toast.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * Purchase limits of the most recently bound base row. A value of -1 means the limit is not
     * set, and it is left out of every minimum taken below. stockTips may overwrite these with
     * Integer.MAX_VALUE or 0.
     */
    private int limit_max;
    private int day_max;
    private int single_max;
    private int stock;
    private int single_min;
    /**
     * First positive pixel height measured for each detail WebView, keyed by the number stored in
     * that WebView's tag, so later resize calls reuse it.
     */
    private Map<Integer, Integer> hashMap = new HashMap<>();
    private WeakReference<CloudGoodsDelegate> mDelegate;
    /**
     * Cart quantity of the last bound base row. It starts at 1 and is replaced by the item's
     * NUMBER on each bind. The cart helpers clamp it in place.
     */
    private int mCurrentCount = 1;
    /**
     * Smallest of the set limits and stock, as computed by stockTips. addPopMethod and
     * plusPopMethod use it as the ceiling.
     */
    private int resultMax;
    /**
     * Step for quantity changes. fixNumberWithMax rounds quantities down to multiples of it, and
     * getMinNumber rounds the minimum up to one.
     */
    private int zuNumber;
    /**
     * Toast text for each limit value, rebuilt by every stockTips call. Stock is put last, so when
     * stock equals a limit the stock message wins.
     */
    Map<Integer, String> tipsMap;
    /**
     * Pages of the most recently bound banner row. The banner's click and page listeners read this
     * field at event time.
     */
    private ArrayList<MultipleItemEntity> bannerImages;

    public GoodsAdapter(List<MultipleItemEntity> data) {
        super(data);

        init();
    }

    private void init() {
        // One layout per item type. Types 53 and 52 share the activity layout and are told apart
        // only in convert, where 52 also gets a fixed title.
        addItemType(4, R.layout.item_good_detail_banner);
        addItemType(58, R.layout.item_good_base_layout);
        addItemType(53, R.layout.item_good_activity_layout);
        addItemType(54, R.layout.item_good_tip_layout);
        addItemType(52, R.layout.item_good_activity_layout);
        addItemType(634, R.layout.item_good_info_layout);
        addItemType(59, R.layout.item_good_detail_show_more_detail);
        addItemType(2, R.layout.item_good_detail_detail);
        addItemType(10, R.layout.item_good_detail_split);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultipleItemEntity item) {
        // Type 10 has a layout but falls to default, so its split layout is shown with nothing
        // bound.
        int itemType = item.getItemType();
        switch (itemType) {
            case 2:
                showDetail(holder, item);
                break;
            case 4:
                showBannerItem(holder, item);
                break;
            case 53:
                showDetailGoodsActivity(holder, item);
                break;
            case 54:
                showDetailGoodsTips(holder, item);
                break;
            case 52:
                holder.setText(R.id.item_good_ac_title, "商品信息");
                showDetailGoodsInfo(holder, item);
                break;
            case 58:
                showDetailGoodsBase(holder, item);
                break;
            case 634:
                showParams(holder, item);
                break;
            case 59:
                showTitles(holder, item);
                break;
            default:
                break;
        }


    }

    /**
     * 商品信息
     *
     * @param holder
     * @param item
     */
    private void showDetailGoodsInfo(@NonNull BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps the previous item's sublist.
        List<MultipleItemEntity> list = item.getField(CommonOb.MultipleFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        TextGoodsAdapter activityAdapter = new TextGoodsAdapter(list);
        recyclerView.setAdapter(activityAdapter);
    }

    /**
     * 参数
     *
     * @param holder
     * @param item
     */
    private void showParams(@NonNull BaseViewHolder holder, MultipleItemEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.item_good_info_list);
        List<MultipleItemEntity> params = item.getField(CommonOb.GoodFields.PARAMS);
        // The parameter entities go through GoodParamsAdapter's factory instead of a constructor;
        // the list is bound the same way as the other sublists.
        GoodParamsAdapter create = GoodParamsAdapter.create(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(create);
    }

    private void showTitles(@NonNull BaseViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        String title = item.getField(CommonOb.MultipleFields.TITLE);
        tvTitle.setText(title);
    }


    /**
     * 活动
     *
     * @param holder
     * @param item
     */
    private void showDetailGoodsActivity(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        List<MultipleItemEntity> list = item.getField(CommonOb.MultipleFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        TextGoodsAdapterAc activityAdapter = new TextGoodsAdapterAc(list);
        recyclerView.setAdapter(activityAdapter);
    }

    /**
     * 提示信息
     *
     * @param holder
     * @param item
     */
    private void showDetailGoodsTips(BaseViewHolder holder, MultipleItemEntity item) {

        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        List<MultipleItemEntity> list = item.getField(CommonOb.CommonFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        GoodsTipsAdapter tipsAdapter = new GoodsTipsAdapter(list);
        recyclerView.setAdapter(tipsAdapter);

    }

    /**
     * 基础信息
     *
     * @param holder
     * @param item
     */
    private void showDetailGoodsBase(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        //标题、副标题
        TagTextView tvTitle = holder.getView(R.id.item_good_title);
        //描述
        AppCompatTextView tvDesc = holder.getView(R.id.item_good_desc);
        //标签
        SingleLineFlowLayout tagFlow = holder.getView(R.id.item_good_flow_tag);

        //积分
        AppCompatTextView tvIntegral = holder.getView(R.id.item_good_money);
        //原始积分
        AppCompatTextView tvIntegralO = holder.getView(R.id.item_good_money_o);

        //建议零售价
        AppCompatTextView tvStock = holder.getView(R.id.item_good_stock);
        //加入购物车
        AppCompatTextView tvOperation = holder.getView(R.id.item_good_commit);
        //购物车操作条
        ConstraintLayout cloudOperateLl = holder.getView(R.id.item_cloud_operate);
        //购物车商品数量
        AppCompatEditText editNumber = holder.getView(R.id.item_cloud_edit_number);

        String title = item.getField(CommonOb.CommonFields.TITLE);
        String text = item.getField(CommonOb.CommonFields.TEXT);
        String desc = item.getField(CommonOb.ExtendFields.EXTEND_3);

        tvTitle.getPaint().setFakeBoldText(true);
        // Builds the title as "title(text)". Text is dropped when the title is empty. The string
        // is not set here; addTagFlowBefore receives it at the end of this method.
        StringBuffer sb = new StringBuffer();
        if (EmptyUtils.isNotEmpty(title)) {
            sb.append(title);
            if (EmptyUtils.isNotEmpty(text)) {
                sb.append("(").append(text).append(")");
            }
        }
        if (EmptyUtils.isNotEmpty(desc)) {
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        // Each getField result is unboxed into a primitive, so a missing SHOP_PRICE, TAG or
        // ORIGINAL_PRICE field throws NullPointerException here.
        double shopPrice = item.getField(CommonOb.GoodFields.SHOP_PRICE);
        int area = item.getField(CommonOb.CommonFields.TAG);
        double originalPrice = item.getField(CommonOb.GoodFields.ORIGINAL_PRICE);

        // TAG 1 shows both prices as points formatted with no decimals; any other TAG shows yuan
        // prices. In both modes an original price of exactly 0 hides the second price view.
        if (area == 1) {
            tvIntegral.setText(PayUtil.formatToNumber(shopPrice, 0) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, tvIntegral);
            if (originalPrice == 0) {
                tvIntegralO.setVisibility(View.GONE);
            } else {
                tvIntegralO.setVisibility(View.VISIBLE);
                tvIntegralO.setText(PayUtil.formatToNumber(originalPrice, 0) + "积分");
                TonnyUtil.tonnyIndexIntegralWithSp(mContext, tvIntegralO);
            }
        } else {
            tvIntegral.setText("¥" + TonnyUtil.doubleTrans(shopPrice));
            TonnyUtil.tonnyIndexMoney(mContext, tvIntegral);
            if (originalPrice == 0) {
                tvIntegralO.setVisibility(View.GONE);
            } else {
                tvIntegralO.setVisibility(View.VISIBLE);
                tvIntegralO.setText("¥" + TonnyUtil.doubleTrans(originalPrice));
                TonnyUtil.tonnyShopPriceStyle(mContext, tvIntegralO);
            }
        }

        double marketPrice = item.getField(CommonOb.ExtendFields.EXTEND_2);
        tvStock.setText("建议零售价 ¥" + TonnyUtil.doubleTrans(marketPrice));

        String userId = item.getField(CommonOb.CommonFields.USERID);
        String skuId = item.getField(CommonOb.ShopCartItemFields.SKU_ID);
        int multiSku = item.getField(CommonOb.ExtendFields.EXTEND_22);

        int number = item.getField(CommonOb.MultipleFields.NUMBER);
        // The button's tag records its mode for the click handler: 0 opens the spec popup, 1 adds
        // to the cart. The inCart check below overrides the visibility set here.
        if (multiSku == 1) {
            //标记为0时按钮用于选规格
            tvOperation.setTag(0);
            tvOperation.setText("选规格");
        } else {
            tvOperation.setVisibility(View.VISIBLE);
            tvOperation.setTag(1);
            tvOperation.setText("加购");
        }
        if (EmptyUtils.isNotEmpty(number)) {
            editNumber.setText(String.valueOf(number));
        }

        //是否已在购物车 1是；其他不是
        Object inCart = item.getField(CommonOb.GoodFields.IN_CART);
        // IN_CART equal to 1 shows the quantity stepper instead of the add button. Any other
        // value, or no value at all, shows the button.
        if (EmptyUtils.isNotEmpty(inCart)) {
            if ((int) inCart == 1) {
                tvOperation.setVisibility(View.GONE);
                cloudOperateLl.setVisibility(View.VISIBLE);
            } else {
                tvOperation.setVisibility(View.VISIBLE);
                cloudOperateLl.setVisibility(View.GONE);
            }
        } else {
            tvOperation.setVisibility(View.VISIBLE);
            cloudOperateLl.setVisibility(View.GONE);
        }

        // These writes replace the shared fields that the cart helpers read. After several base
        // rows are bound, every button acts on the limits and count of the last one bound.
        int stock = item.getField(CommonOb.GoodFields.STOCK);
        single_min = (int) item.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);
        single_max = (int) item.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);
        day_max = (int) item.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        limit_max = (int) item.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);
        zuNumber = (int) item.getField(CommonOb.ShopCartItemFields.ZU_NUM);
        mCurrentCount = number;
        this.stock = stock;


        int pickStatus = item.getField(CommonOb.ExtendFields.EXTEND_14);
        //库存大于0的时候
        if (stock > 0 && pickStatus != 2) {
            // The button is styled as active only when stock is positive and pickStatus is not 2.
            // The click listener still fires in the greyed state, and the handler applies its own
            // checks.
            tvOperation.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
        } else {
            tvOperation.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
        }


        // The stock and pickStatus captured here belong to this item, while addPopMethod reads the
        // shared fields.
        tvOperation.setOnClickListener(v -> {
            //这里的值是=1的情况，正常购买流程的按钮
            if ((Integer) (tvOperation.getTag()) == 1 && pickStatus == 2) {
                // In purchase mode, pickStatus 2 makes the tap do nothing. In spec mode the popup
                // still opens.
                return;
            }
            showDetailGoodsBase(tvOperation, stock, number, userId, skuId, area, cloudOperateLl, holder, holder.getLayoutPosition(), v);
        });


        // The delegate builds one watcher per bind. It is attached only while the field has focus,
        // so text set while the field is unfocused, such as the setText above, never reaches it.
        TextWatcher myTextChange = mDelegate.get().getMyTextChange(userId, skuId, area, number, holder.getLayoutPosition());
        //给EditView添加edittext监听事件
        editNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editNumber.addTextChangedListener(myTextChange);
            } else {
                if (myTextChange != null) {
                    editNumber.removeTextChangedListener(myTextChange);
                }
            }
        });

        View addRly = holder.getView(R.id.item_cloud_add_rly);
        addRly.setOnClickListener(v -> {
            // The add control first clamps the shared count into the limits and then asks for the
            // next step. A result of -1 means a toast was shown and nothing is sent. The layout
            // position is read at click time, so it follows moves in the list.
            checkNumberAndFixGoods();
            int addNum = addPopMethod();
            if (addNum != -1) {
                mDelegate.get().coverCloudGood(userId, skuId, area, addNum, holder.getLayoutPosition());
            }
        });

        View plusRly = holder.getView(R.id.item_cloud_plus_lly);
        plusRly.setOnClickListener(v -> {
            // The minus control skips the clamp. Its result can be 0 when the count drops below
            // the minimum, and that 0 is passed to coverCloudGood.
            int addNum = plusPopMethod();
            if (addNum != -1) {
                mDelegate.get().coverCloudGood(userId, skuId, area, addNum, holder.getLayoutPosition());
            }
        });

        // Tags are rebuilt from scratch because a recycled holder still holds the previous item's
        // tag views.
        tagFlow.removeAllViews();
        int reserve = item.getField(CommonOb.ExtendFields.EXTEND_1);
        ViewConfig.addTagFlowBefore(item, sb.toString(), tvTitle);
        //限购tag,
        int dayMax = item.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        // A daily limit of 0 or more adds a tag, for example "每日限购3件"; -1 means there is no daily
        // limit.
        if (dayMax > -1) {
            ViewConfig.addTagFlow(mContext, "每日限购" + dayMax + "件", tagFlow);
        }
        //预售
        if (reserve == 1) {
            ViewConfig.addTagFlow(mContext, "预售", tagFlow);
        }
        if (stock <= 0) {
            ViewConfig.addTagFlow(mContext, "无货", tagFlow);
        }
        if (tagFlow.getChildCount() > 0) {
            tagFlow.setVisibility(View.VISIBLE);
        } else {
            tagFlow.setVisibility(View.GONE);
        }

    }


    /**
     * The add / choose-spec button of a base row (tagView, its mode in its tag): mode 1 adds the
     * goods to the purchase cart if in stock and shows the stepper (layout); mode 0 opens the spec
     * popup with inCart, the count already in the cart. tag is the goods type (1 = points).
     */
    void showDetailGoodsBase(AppCompatTextView tagView, int stock, int inCart, String goodsId, String skuId, int tag,
                             ConstraintLayout layout, BaseViewHolder holder, int position, View it) {
        // Stock is checked again here because the caller's listener filters only on pickStatus.
        if ((Integer) (tagView.getTag()) == 1) {
            //再次校验商品状态及库存
            if (stock <= 0) {
                return;
            }
            // Example with NUMBER 0, group size 1, stock 10, no limits and single_min 0: the clamp
            // raises the count to 1, stockTips sets resultMax to 10, and addPopMethod returns 2,
            // which is sent to addCloudGood.
            checkNumberAndFixGoods();
            int addNum = addPopMethod();
            if (addNum != -1) {
                mDelegate.get().addCloudGood(goodsId, skuId, tag, addNum);
                // The view switches to the stepper only after a quantity was accepted. When -1
                // comes back, the button stays visible.
                tagView.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            //标记为0时弹出选规格
            if (mDelegate.get() != null) {
                // This is the only place in the class where mDelegate.get() is null-checked.
                // Whatever the popup does, this row goes back to showing the button.
                mDelegate.get().showStandardPop(position, inCart, goodsId, skuId);
            }
            tagView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 商品详情展示广告
     *
     * @param holder
     * @param item
     */
    private void showBannerItem(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        //广告
        AppCompatTextView tvIndex = holder.getView(R.id.tvIndex);
        // The cast is unchecked, so BANNERS must hold an ArrayList. An empty or missing list is
        // replaced by one placeholder page of type 73, so the banner and a "1/1" counter still
        // render.
        bannerImages = (ArrayList<MultipleItemEntity>) item.getField(CommonOb.MultipleFields.BANNERS);
        if (bannerImages == null || bannerImages.size() == 0) {
            bannerImages = new ArrayList<>();
            MultipleItemEntity noData = MultipleItemEntity
                    .builder()
                    .setItemType(73)
                    .setField(CommonOb.MultipleFields.IMAGE_URL, "1111111")
                    .build();
            bannerImages.add(noData);
        }
        tvIndex.setText("1/" + bannerImages.size());
        ConvenientBanner banner = holder.getView(R.id.banner_recycler_item);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner is 375 pt tall, converted to pixels for the current screen.
        layoutParams.height = AutoSizeUtils.pt2px(mContext, 375);
        banner.setLayoutParams(layoutParams);
        banner.setPages(new GoodDetailBannerHolderCreator(mContext.getApplicationContext()), bannerImages).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Builds the viewer list from every non-video page. When a video page exists,
                // tapped indexes are shifted down by one, which treats the video as page 0.
                // Example: for pages [video, a, b], tapping page 2 opens image index 1 (b), and
                // tapping page 0 does nothing.
                int size = bannerImages.size();
                List<String> imgUrlList = new ArrayList<>();
                boolean first = false;
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity entity = bannerImages.get(i);
                    // 72 为视频页，不参与大图浏览
                    if (entity.getItemType() != 72) {
                        imgUrlList.add((String) entity.getField(CommonOb.MultipleFields.IMAGE_URL));
                    } else {
                        first = true;
                    }
                }
                if (imgUrlList.size() > 0) {
                    if (first && position == 0) {
                        return;
                    }
                    if (first) {
                        position = position - 1;
                    }
                    showImageBig(imgUrlList, position);
                }
            }
        }).setPageTransformer(new JDTransformer()).setCanLoop(true);


        //翻页时暂停视频并更新页码
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Leaving the first page pauses the shared video player. The counter is 1-based,
                // so page index 2 of 5 shows "3/5".
                if (i != 0) {
                    GSYVideoManager.instance();
                    GSYVideoManager.onPause();
                }
                tvIndex.setText((i + 1) + "/" + bannerImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

        // Turning starts only when the banner is not already turning, so rebinding the row does
        // not restart the 3-second autoplay.
        if (!banner.isTurning()) {
            banner.startTurning(3000);
        }

    }


    public void showImageBig(List<String> strings, int p) {
        BigImageShowUtils.showImageBig(strings, p, mContext);
    }

    /**
     * 展示商品详情
     *
     * @param holder
     * @param item
     */
    private void showDetail(BaseViewHolder holder, MultipleItemEntity item) {
        WebView holderWebView = holder.getView(R.id.webViewDetail);
        String text = item.getField(CommonOb.MultipleFields.TEXT);
        WebViewInitializer webInit = new WebViewInitializer();
        // NUMBER becomes the WebView's tag. WebInterface.resize reads it back as its cache key, so
        // each detail row needs a distinct NUMBER to keep its own height.
        int number = item.getField(CommonOb.MultipleFields.NUMBER);
        WebView web = webInit.createWebView(mContext.getApplicationContext(), holderWebView);
        web.addJavascriptInterface(new WebInterface(web, mContext), "App");
        // Image tags are rewritten for lazy loading before the body is wrapped into a full page. A
        // null base URL loads the page with no origin.
        web.loadDataWithBaseURL(null, getHtmlData("", "", takeImgSrc(text)), "text/html", "utf-8", null);
        web.setTag(number);

        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mContext != null) {
                    // Once the page has loaded, the body height is reported to App.resize, which
                    // sets the WebView's height. Images are then enabled if they were blocked, and
                    // the tap handlers are injected.
                    view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                    if (!view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setBlockNetworkImage(false);
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }
                    //监听图片点击事件
                    addImageClickListener(view);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时终止加载
                handler.cancel();
            }

            //注入js函数监听
            private void addImageClickListener(WebView webView) {
                // For every img, this sets an onclick that collects the src of all images and
                // passes the tapped src plus that array to App.openImage.
                String jsCode = "javascript:" +
                        "var objs = document.querySelectorAll(\"img\");" +
                        "     function getImgUrlArray()" +
                        "     {" +
                        "           var img = new Array();" +
                        "           for(var i=0;i<objs.length;i++)" +
                        "           {" +
                        "               img[i] = objs[i].src;" +
                        "           }" +
                        "           return img;" +
                        "     }" +
                        "     for(var i=0;i<objs.length;i++)" +
                        "     {" +
                        "           objs[i].onclick = function()" +
                        "           {" +
                        "                    var img = getImgUrlArray();" +
                        "               window.App.openImage(this.src,img);" +
                        "         }" +
                        "     }" +
                        "";
                webView.loadUrl(jsCode);
            }

        });

        try {
            // This runs inside the try so that a missing delegate only skips the chrome client and
            // long-click setup; the page still loads. A long-click handler returning false leaves
            // the event to default handling.
            web.setWebChromeClient(mDelegate.get().getWebviewClient());
            web.setOnLongClickListener(v -> {
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        web.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (null instanceof WebView) {
                    WebView webview = null;
                    webview.removeJavascriptInterface("App");
                }
            }
        });
    }

    /**
     * 拼装商品详情页的html，图片懒加载
     */
    private String getHtmlData(String head, String bottom, String content) {
        // Wraps content in one paragraph of a page whose styles stretch every image and video to
        // full width. The page loads jQuery and the lazyload plugin from the app's assets.
        // lazyload loads each image from its data-original attribute with a fade-in and shows the
        // inline placeholder image until then.
        String replace = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>*,body,html,div,p{border:0;margin:0;padding:0;font-size:13px;line-height: 1.3 !important;} img{border:0;margin:0 !important;padding:0;line-height: 1.3 !important;width:100% !important;height:auto !important;float:none !important} video{width:100% !important;}p{line-height: 1.3 !important;" +
                " display: -webkit-box;\n" +
                " display: box;\n" +
                " overflow: hidden;\n" +
                " text-overflow: ellipsis;\n" +
                " word-wrap: break-word;\n" +
                " word-break: break-all;\n" +
                " white-space: normal !important;\n" +
                " -webkit-box-orient: vertical;" +
                "} " +
                "</style>" +
                "<script src='file:///android_asset/js/jquery.min.js'></script>" +
                "<script src='file:///android_asset/js/jquery.lazyload.js'></script>" +
                "<script type='text/javascript'>jQuery(document).ready(function(){" +
                "$(\"img\").lazyload({placeholder : 'data:image/gif;base64,R0lGODlh/AF9AbMAAP///+7u7t3d3czMzLu7u6qqqpmZmYiIiHd3d2ZmZv4BAgAAAAAAAAAAAAAAAAAAACH/C05FVFNDQVBFMi4wAwEAAAAh+QQFCgAKACwAAAAA/AF9AQAE/xDISau9OOvNu/9gKI5kaZ5oqq5s675wLM90bd94ru987//AoHBILBqPyKRyyWw6n9CodEqtWq/YrHbL7Xq/4LB4TC6bz+i0es1uu9/wuHxOr9vv+Lx+z+/7/4CBgoOEhYaHiImKi4yNjo+QkZKTlJWWl5iZmpucnZ6foKGio6SlpqeoqaqrrK2ur7CxsrO0tba3uLm6u7y9vr/AwcLDxMXGx8jJysvMzc7P0NHS09TV1tfY2drb3N3e3+Dh4uPk5ebn6Onq6+zt7u/w8fLz9PX29/j5+vv8/f7/AAMKHEiwoMGDCBMqXMiwocOHECNKnEixosWLGDNq3Mixo8ePIP9DihxJsqTJkyhTqlzJsqXLlzBjypxJs6bNmzhz6tzJs6fPn0CDCh1KtKjRo0iTKl3KtKnTp1CjSp1KtarVq1izat3KtavXr2DDih1LtqzZs2jTql3Ltq3bt3Djyp1Lt67du3jz6t3Lt6/fv4ADCx5MuLDhw4gTK17MuLHjx5AjS55MubLly5gza97MubPnz6CRBhhAekCAAKHjBCiA4MABAwUICDid2k2BBLgRtDYwQEDtNgEQ4B6eALbv32sECB/OG7mb4MMPoHbuZnlx6m9u4y6A/Tnz7rYT6J4Ofo1uBNzLrwmu+7j6NATOv18T//UJ8vOfsEZvgnZ+KAW4ZkD/f/7910R96ZFwGn4GKjGAawcQyGCDSAQAoXsiLEhhExASoGAAs23IBAGvGTBhBwLMdqKIRFhogAEehgBiiiyO+CKMIMwYYo1LFHBjjByMliKGPFZ4Y2wcCEAajUUysRpsBRRgmgUgltZbk04EQACUURJgJQFglkYklksMEGVssYGpZmkrkukgAWmqGeaYbj4x45Jt1qnnnnz26eefgAYq6KCEFmoonwXqoKEEix5aQQAv5inDiwNMQKmjVEbKw6UScIrpBJCauGlzjEpKaKimwuDppxegGqScGIwGK5UDgOmbp6RNp6RvAqg5oayyAZBrka5qsOWNqwJwLLIGYCgA/7PHVtopqVuCyayzzPpIao3FYnCsl8u6N8CLXpp5I6gvSjnujdICwOmy4J7LaLqkIdsui91a8Gyz6L5o6bbKagqAj0CGuu27L7p37HQE9wuwiPlWsGWCEuyr673CahoqtgdT6+8EFgOwMQX7YrxhxBQk6+7Dp9WqLWr7WuApwkCKrGnMFahMIcr/mowrszeitq7MHUtbLQWuDp3zwycLfIHKCP9orahKp1y0BEf3K/THVpu8s9NE12wzv6FOKcG6MIO9crs0I30z2GUTqzYFx1agdNVYa7xqyT3nXXOx5FKwrtcN8lxxuv3GuK64QefNr8jasu3x3wJHe/iqiTYqcv+qmRkMtMfkaivq2LAty6nBsdnbd8CUj+45s+3i7anhnb0O+wTr/ojfvj+uDCTvkc48uduji7xsAXGfzfXaWju34POai8xmq9NvzqCS0mZOXvSJljpdwqBq/yjnrH4AKfLEk18+DKGiDzls6wNhOrLqxw9D7uTWb38M0e/v//8ADKAAB0jAAhrwgAhMoAIXyMAGOvCBEIygBCdIwQpa8IIYzKAGN8jBDnrwgyAMoQhHSMISmvCEKEyhClfIwha68IUwjKEMZ0jDGtrwhjjMoQ53yMMe+vCHQAyiEIdIxCIa8YhITKISl8jEJjrxiVCMohSnSMUqWvGKWMyiFrfIxS5OevGLYAyjGMdIxjKa8YxoTKMa18jGNrrxjXCMoxznSMc62vGOeMyjHvfIxz768Y+ADKQgB0nIQhrykIhMpCIXychGOvKRkIykJCepkAgAACH5BAUKAAoALO0AngAdAB4AAAS6UMlJJSHmXFG7n0koJogWfKgyjqUxpNKhINRhHyJiEO93IjREgVMJGHQEAbFzAOpggUFg6mkCC7AsoanJZrle7S0MuxHIqdsJ7RkcMuyP24CNUwASw84+AeAxe3wKfgADemeChAJ6BomECoxrdo8FdD1xhHgDBZx4cVOZnHWfAZ4Km5yXYVOlFAQFG2SskhOvF6o+AqwfF70CphQBSrq0Hr2+wwPDSsUeAscD0dLLaAIDPNLRzHxT2zARACH5BAUKAAoALO0AnwAdAB0AAAS1UMk5yUEYp40K/SCBXBmiIFvqgZ9xXLAhG2iaIAErue9BsIKCDcfiHVY6ySFFpLhcv6STc2jJpMWbTwEAzKLYz/JgkAxmYVYgYSAIFIVrmkUYCN6G+DwZCAThe1gFBWCBIYOGSQOIiUCEjTqEhZASBJaUH5aTlAKakF1dlZYDiaChCp2Wb3umpwoDo6ytrQOkdmmzs7W7OgB9Abm6u3Z3v8bAs2q7d8x+xgB7fszFv9Clx9ZJEQAh+QQFCgAKACztAJ4AHgAeAAAEuRDISUEYpBQyRP2gRRhHaSIHQgQhOBgwaaYpghTtFBRxrGk0m40V2vVWHwHBlhiCdjwDIWcxIBJNTyVjKAyok8K1WRn8vuAwNoELa6ZpimFNxGjilcDaIMlw8BUFWAgiBEiAEwJrAkqGiBVrBI1ojxIHWByGlJWXNxh/lZYokpqhEjwFAgGZphICAwEXA7CtAFqzHbVEr7O1FLhavrK0vraMqsXGjES+x8vFy6qx06bT1izMldfZyXgRACH5BAUKAAoALO0AngAeAB0AAAS+UMlJpRiEDBWq/wowFKRhngaoKmRZoOZxEOuUtWSWxYacrjdCYQOSGVU6Wo0lQxw6FUxmaWseKgKdgGpzIpQSHZErKSDOky2GXDkjCpLBZsumoEPycV1yD+T3dhN+A3SACj8KF4SGEikJBoqFgAYJjwECmIwKB5U0mJJ7lQkEAJ8AhgOiHZ9QewWVCBKXmXsBonCyAgGtZJRnvLu8VAFOMxXBwksCBWAUyGx+ybLBAKdL0hTV2tvWgNzfjOBcEQAh+QQFCgAKACztAJ4AHgAdAAAEuRDISUEQYgwcqv+SQIxjQRToAIIi6aKwoa7TQNikdseGUXQrDU4ApAQGhV6vWBFuaBaC0sAMCQXQiVRZOWqwWa3hcCBQMM8wJUkGXjDqLrkc4sQrhHkdfJ8IyAgBb3x9EgcIBwOCRIVrCAgEgoKNE2MIP5KUEgaPBhaTmpyQn1V9j6OZlAKPCW6lcQUICQhdjQGyCQWaFAYJvq99Bb65uxLCvrS7AQfDgZoBx8iEjYeyzspSdMUXN8ARACH5BAUKAAoALO0AngAeAB4AAAS0EMhJZQgi38q7FUM4ECQ5eB4GisRYkgJKZZlYuy8RyDS4VQFXoaBL9WQS0rCwA6qaSMBgSeBcBNCodGg4TS4/7YRgKBgoYDGncOha0moK2XB+xysCumHHv1f0Xn4cc4GCcgcHVYYVZgcFi4yIhZCIB5OGApUxkEkHCAecFp6OoQAGnwhZhgQIrYqQBa2fnAGnsqpxUwkICbu4MgGVB73EvmoYrMXFj8cgbLzECEyCGFNERTIRACH5BAUKAAoALO4AngAdAB4AAASrEMhJQbi46i2x+N8gChzngaE4lhR2Ca+gzqzlboE8EDyb1TseoRSoUQTCodGI5JGWQCHUKBxMWbuC8ooreIvcjbfwDFcIXqv57N2uJQSD9k2JG9R0gGFffgf2BmB0dgZ5FoBuawUGBwctZgSNB245MoVLkY2XFFkIB4Jdkp8aAZEICQkGfRJInp6jOAanqKgHgAi4B7mgGwSztKinuLiJRLLAtMS8S017TjURACH5BAUKAAoALO0AngAeAB4AAAS2EMhJa6g4axC671s4fZ1gXmJGBmYrpDDrwrA5DC8tBveti4Je7qcJ+oibG2GIrAgIhEFTBSWgppQqEwsYQAVXrjcK4nahA5lZG6hyCYVloFA4bHVz+sVwQBimA3QEEgMICAlhOnQFUhyHCQdIcAYFWQmXfzqTjBWPCZUwBAajoBQCngeJFqKjBqqOlwkIBXdtraOvEgGehn4FlAfBwbgpBbG9CH3CwYM0AQbIycnMuUBQlFF3FREAIfkEBQoACgAs7QCeAB4AHgAABLwQyEmrvTjrzWfoYCCKIDeSpXZ+FpuKAuq5r2DTQ5x6tjAJhAEt1WMRCgTfThLoAQIGw0G5BAyu1gMCUZ1chYTtoSsRXKGIxJhszhkSajKgDYSvu2ZCgABPyAlBNn1UO3uAEmkJBXiABBIFfUMgjUoBfQZLA40UkAkIiyWagIQAW1ugHANIhxUBpggGkhVHBUiyrmIISS2qtbYZAVoIB8QHSEhRUbV6HGHFxcnKBgMle88H0QXUVQFXtWcbEQAh+QQFCgAKACztAJ8AHgAdAAAEuhDIOUOgOGsqhtjgFhDEcIWoFBhGYaZocMwGAaMHots3WCRAQ6+CCQATh6HKcgL8gM0hc4IIKitTI3BwxV4Ix+5EYAGAkWKVgGywpgNrmVsMJ4MRwvTaXkWkAXtwOghRUgMeEoM8Vx2ITjoHhTeHLwABCDkFjJQUBJgHizACJY4TMzOhIaMDJRkypwWSGKwkXBqvBywEH0W0JKlFLLksNb8EBcbAGgTELAXPz8ckvDfMzi3QrV1wtHEoEQA7',threshold : 50,failure_limit : 2500,effect: \"fadeIn\",skip_invisible : true});" +
                "});</script>" +
                "</head>" +
                "<body>" +
                "<p>" +
                content +
                "</p>" +
                "</body>" +
                "</html>";
        return replace;
    }

    private String takeImgSrc(String str) {
        // The non-greedy pattern matches each img tag separately, up to its first ">". Replacing
        // "src" inside the tag turns <img src="a.png"> into <img data-original="a.png">, which is
        // what lazyload reads.
        String regex = "<img.*?>";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        /* 取出所有img标签 */
        while (m.find()) {
            //将src改为data-original，交给懒加载处理
            if (m.group(0) != null && m.group(0).contains("src")) {
                // The matcher scans the original text, so the edits to str do not disturb later
                // matches. String.replace changes every copy of an identical tag at once.
                String big = m.group(0);
                String add = big.replace("src", "data-original");
                str = str.replace(m.group(0), add);
            }
        }
        return str;
    }

    /* -----------------------------------购物车公共方法--------------------------------------------------- */
    public void setDelegate(CloudGoodsDelegate delegate) {
        // Only a weak reference is kept. When the delegate is collected, get() returns null at
        // each call site.
        this.mDelegate = new WeakReference<>(delegate);
    }

    /**
     * Clamps mCurrentCount between the group-rounded minimum and the smallest set limit. Example:
     * stock 5, single_max 8, other limits -1, group size 2, single_min 3, count 9. The smallest
     * limit is 5, fixNumberWithMax(9,2,5) gives 4, and the minimum ceil(3/2)*2 = 4 leaves it at 4.
     */
    private void checkNumberAndFixGoods() {
        List<Integer> integerList = new ArrayList<>();
        if (single_max != -1) {
            integerList.add(single_max);
        }
        if (limit_max != -1) {
            integerList.add(limit_max);
        }
        if (day_max != -1) {
            integerList.add(day_max);
        }
        if (stock != 0) {
            integerList.add(stock);
        }
        if (integerList.size() == 0) {
            // With no limit set and zero stock, the ceiling becomes unbounded. This also
            // overwrites the shared single_max.
            single_max = Integer.MAX_VALUE;
            integerList.add(single_max);
        }

        int min = Collections.min(integerList);
        //数量超出上限时按组修正
        if (mCurrentCount > min) {
            mCurrentCount = fixNumberWithMax(mCurrentCount, zuNumber, min);
        }
        int minNumber = getMinNumber();
        if (mCurrentCount < minNumber) {
            mCurrentCount = minNumber;
        }
    }

    /**
     * Rounds down to a multiple of the group size, applying the cap first. Examples: (7,3,5) gives
     * 5 - 2 = 3; (2,3,10) rounds to 0 and is raised to one group, 3. Every call in this class
     * passes the zuNumber field, so the parameter and the field checked inside are equal.
     */
    private int fixNumberWithMax(int number, int zuNumber, int max) {
        int result;
        if (number > max) {
            result = max - max % zuNumber;
            if (result <= 0) {
                result = 1;
            }
        } else {
            result = number - number % zuNumber;
            if (result <= 0) {
                //按组购买时至少一组
                if (this.zuNumber > 1) {
                    result = zuNumber;
                } else {
                    result = 1;
                }
            }
        }
        return result;
    }

    /**
     * The smallest allowed quantity: single_min rounded up to a whole number of groups, or one
     * group when single_min is not larger. Examples: single_min 5 and group 2 give 6; single_min 0
     * and group 1 give 1.
     */
    private int getMinNumber() {
        int number;
        if (single_min > zuNumber) {
            int size = (int) Math.ceil(Double.valueOf(single_min) / Double.valueOf(zuNumber));
            number = size * zuNumber;
        } else {
            number = zuNumber;
        }
        return number;
    }

    /**
     * Returns the count one step up, or -1 after showing a toast. Example: count 4, group 2, stock
     * 5, single_max 8. resultMax becomes 5, and the step to 6 passes it, so the message stored for
     * 5 (the stock message) is shown and -1 is returned.
     */
    private int addPopMethod() {
        int number = -1;
        try {
            stockTips();
            int num = mCurrentCount;
            if (stock == 0) {
                ToastUtils.show("数量超出库存范围了～");
                return number;
            }
            if (zuNumber > 1) {
                num = num + zuNumber;
            } else {
                num = num + 1;
            }
            //最大单次购买数量
            if (num > resultMax) {
                // When a message is stored for resultMax, the step is refused outright. The
                // rounding below runs only when no text is found for that value.
                String s = tipsMap.get(resultMax);
                if (EmptyUtils.isNotEmpty(s)) {
                    ToastUtils.show(s);
                    return number;
                }
                num = fixNumberWithMax(num, zuNumber, resultMax);
            }
            int minNumber = getMinNumber();
            if (num < minNumber) {
                num = minNumber;
            }
            // A quantity sitting at the minimum that exceeds stock is refused. A larger quantity
            // was already capped by resultMax.
            if (num == minNumber && num > stock) {
                ToastUtils.show("数量超出库存范围了～");
                return number;
            }
            number = num;
        } catch (NumberFormatException e) {
            //你输入的不是int类型数据 时抛错提示
            ToastUtils.show("填写的数量不符合规范或者数量过大");
        }
        return number;
    }

    /**
     * Returns the count one step down, or -1 when stock is 0. With groups the result never drops
     * below one group: count 6 with group 2 gives 4, and count 2 gives 2. Unlike adding, passing
     * resultMax shows a message but still clamps and returns a value.
     */
    private int plusPopMethod() {
        int number = -1;
        stockTips();
        int num = mCurrentCount;
        if (stock == 0) {
            ToastUtils.show("数量超出库存范围了～");
            return number;
        }
        if (zuNumber > 1) {
            num = num - zuNumber;
            if (num <= 0 || num < zuNumber) {
                num = zuNumber;
            }
        } else {
            num = num - 1;
        }
        //最大购买数量，小于依然正常返回
        if (num > resultMax) {
            String s = tipsMap.get(resultMax);
            if (EmptyUtils.isNotEmpty(s)) {
                ToastUtils.show(s);
            }
            num = fixNumberWithMax(num, zuNumber, resultMax);
        }
        int minNumber = getMinNumber();
        if (num < minNumber) {
            // A result under the minimum becomes 0. Example: single_min 3, group 1, count 3 steps
            // to 2, which is below 3, so 0 is returned.
            num = 0;
        }
        if (num == minNumber && num > stock) {
            ToastUtils.show("数量超出库存范围了～");
            return number;
        }
        number = num;
        return number;
    }

    private void stockTips() {
        //统一处理逻辑
        if (stock != 0) {
            //如果都没有限购设置，默认无限购，为good_stock值以下
            if (single_max == 0 && limit_max == 0 && day_max == 0) {
                // All three limits at 0 count as unlimited, so resultMax falls back to stock.
                // Example: limits 0, 0, 0 and stock 7 give resultMax 7.
                day_max = Integer.MAX_VALUE;
                limit_max = Integer.MAX_VALUE;
                single_max = Integer.MAX_VALUE;
            }
            try {
                List<Integer> integerList = new ArrayList<>();
                if (single_max != -1) {
                    integerList.add(single_max);
                }
                if (limit_max != -1) {
                    integerList.add(limit_max);
                }
                if (day_max != -1) {
                    integerList.add(day_max);
                }
                if (stock != -1) {
                    integerList.add(stock);
                }
                // Only -1 is excluded. When stock is -1 and every limit is -1, the list is empty,
                // min throws and is caught, and resultMax keeps its previous value.
                resultMax = Collections.min(integerList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // At zero stock every limit is forced to 0 and resultMax is left as it was. Both cart
            // helpers return -1 before they read it.
            day_max = 0;
            limit_max = 0;
            single_max = 0;
        }

        // Keys are the limit values, so equal limits share one entry. Example: single_max 5 and
        // stock 5 leave {5: stock message}, because stock is put last.
        tipsMap = new HashMap<>();
        tipsMap.put(single_max, "已到达限购数量了～");
        tipsMap.put(limit_max, "已到达限购数量了～");
        tipsMap.put(day_max, "已到达限购数量了～");
        tipsMap.put(stock, "数量超出库存范围了～");

    }


    /**
     * Exposed to page scripts under the name App. Its methods are called on a WebView thread, not
     * the UI thread.
     */
    public class WebInterface {
        Context context;
        WebView mWebView;

        public WebInterface(WebView w, Context context) {
            mWebView = w;
            this.context = context;
        }

        @JavascriptInterface
        public void resize(final float height) {
            // The adapter's context must be an Activity, because layout changes are posted to the
            // UI thread through runOnUiThread.
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView == null || context == null) {
                            return;
                        }

                        // The WebView's parent must be a LinearLayoutCompat for this cast to
                        // succeed.
                        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) mWebView.getLayoutParams();
                        // CSS pixels are converted to device pixels. Example: a 800 px body at
                        // density 2.75 becomes 2200 px.
                        params.height = (int) (height * context.getResources().getDisplayMetrics().density);

                        int number = (int) mWebView.getTag();
                        // Only the first positive height per tag is stored. Later calls for the
                        // same tag reuse it, so the WebView keeps its first measured height even
                        // if content grows while images load lazily.
                        if (null != hashMap && !hashMap.containsKey(number) && params.height > 0) {
                            int value = params.height;
                            hashMap.put(number, value);
                        }
                        if (null != hashMap && hashMap.containsKey(number)) {
                            params.height = hashMap.get(number);
                        }

                        mWebView.setLayoutParams(params);
                    }
                });
            }

        }

        @JavascriptInterface
        public void openImage(String img, String[] img1) {
            // indexOf gives the tapped image's position in the page's image list, or -1 when its
            // src is not in the array.
            List<String> strings = Arrays.asList(img1);
            int i = strings.indexOf(img);
            showImageBig(strings, i);
        }

    }


    /*--------------------------------------商品基础信息-----------------------------------------------*/
    public class TextGoodsAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        /**
         * Plain two-column rows: TITLE goes in the label view and TEXT in the content view.
         */
        public TextGoodsAdapter(List<MultipleItemEntity> data) {
            // 设置内容布局文件
            super(R.layout.adapter_good_item_text, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            String title = item.getField(CommonOb.CommonFields.TITLE);
            String text = item.getField(CommonOb.CommonFields.TEXT);

            helper.setText(R.id.item_good_text, title);
            helper.setText(R.id.item_good_content, text);


        }

    }

    public class TextGoodsAdapterAc extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public TextGoodsAdapterAc(List<MultipleItemEntity> data) {
            // 设置内容布局文件
            super(R.layout.adapter_good_item_text_ac, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            String title = item.getField(CommonOb.CommonFields.TITLE);
            String text = item.getField(CommonOb.CommonFields.TEXT);

            TagTextView tvTitle = helper.getView(R.id.item_good_text);
            AppCompatTextView tvContent = helper.getView(R.id.item_good_content);

            // A non-empty title gets a single "活动" tag whose EXTEND_1 and EXTEND_2 fields carry
            // its two colours. The content is rendered as HTML through Html.fromHtml.
            if (EmptyUtils.isNotEmpty(title)) {
                List<MultipleItemEntity> grounds = new ArrayList<>();
                MultipleItemEntity tags = MultipleItemEntity.builder().build();
                tags.setField(CommonOb.MultipleFields.NAME, "活动");
                tags.setField(CommonOb.ExtendFields.EXTEND_1, "#FF4A31");
                tags.setField(CommonOb.ExtendFields.EXTEND_2, "#FFFFFF");
                tags.setField(CommonOb.ExtendFields.EXTEND_3, "");
                grounds.add(tags);
                tvTitle.setContentAndTag(title, grounds);
            }
            if (EmptyUtils.isNotEmpty(text)) {
                tvContent.setText(Html.fromHtml(text));
            }
        }

    }


}
