/*
 * Binds the rows of a goods detail list: a banner, a base-info row with a buy button and quantity
 * stepper, nested lists for activity, tip, info and parameter rows, a section title, and an HTML
 * detail body in a WebView. convert picks a binder by the item type registered in init. The base
 * row copies its purchase limits into adapter fields, and the add and minus handlers read them
 * through stockTips, addPopMethod and plusPopMethod to work out the next count before calling the
 * delegate. setDelegate has to run before base or detail rows bind. The detail WebView reports its
 * content height through a JavaScript bridge, and that height is cached per item number.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.GoodDelegate;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.BigImageShowUtils;
import com.qualeza.latte.ui.entiy.CommonOb.CommonFields;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.GoodFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.entiy.CommonOb.ShopCartItemFields;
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

public class GoodsInCloudAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    /**
     * Held weakly and set by setDelegate. Every use calls mDelegate.get() with no null check, so
     * the delegate must be set and still reachable whenever a base or detail row binds or its
     * buttons are pressed.
     */
    private WeakReference<GoodDelegate> mDelegate;

    /**
     * Detail WebView heights in device pixels, keyed by the item number stored as the WebView's
     * tag. Only the first positive height for a number is stored, and every later resize reuses
     * it.
     */
    private Map<Integer, Integer> hashMap = new HashMap<>();
    /**
     * These limit fields are shared by all rows. Each base-row bind overwrites them, so the add
     * and minus handlers work from whichever base row bound last. stockTips ignores the value -1.
     */
    private int single_min;//单次最小起购量
    private int single_max;//单次最大限购量
    private int day_max;//当日最大限购量
    private int limit_max; // 限购量
    private int mCurrentCount = 0;// 购买数量
    /**
     * When greater than 1, this is the step of the stepper, and counts are rounded to multiples of
     * it.
     */
    private int zuNumber; // 组套数量 0 1 2
    /**
     * The smallest of single_max, limit_max, day_max and stock, skipping any that are -1.
     * stockTips recomputes it, except when stock is 0 or every value is -1; in those cases it
     * keeps its previous value.
     */
    private int resultMax;
    private int stock; // 如果库存是0的话，不可以设置。-1 不做限制

    /**
     * Maps a limit value to the toast shown when the count would go past it. stockTips rebuilds
     * it. Because the keys are the values, equal limits share one entry and the last one put
     * (stock) wins.
     */
    Map<Integer, String> tipsMap;


    /**
     * init has to register the layouts before the first bind.
     */
    public GoodsInCloudAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }


    /**
     * Set by the latest banner bind. The banner's click and page listeners read this field at
     * event time, not a copy taken at bind.
     */
    private ArrayList<MultipleItemEntity> bannerImages;

    /**
     * Registers a layout for each item type. Types 52 and 53 share the activity layout. Type 10
     * has a layout but no case in convert, so it shows unbound.
     */
    private void init() {
        addItemType(4, R.layout.item_good_detail_banner); // 顶部图片
        addItemType(58, R.layout.item_good_base_layout); // 基础信息
        addItemType(53, R.layout.item_good_activity_layout); // 活动信息
        addItemType(54, R.layout.item_good_tip_layout); // 温馨提示
        addItemType(52, R.layout.item_good_activity_layout); // 商品信息
        addItemType(634, R.layout.item_good_info_layout); // 产品参数
        addItemType(59, R.layout.item_good_detail_show_more_detail); // 商品详情
        addItemType(2, R.layout.item_good_detail_detail);
        addItemType(10, R.layout.item_good_detail_split);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 4:
                showBannerItem(helper, item);
                break;
            case 58:
                showDetailGoodsBase(helper, item);
                break;
            case 53:
                showDetailGoodsActivity(helper, item);
                break;
            case 54:
                showDetailGoodsTips(helper, item);
                break;
            case 52:
                // Type 52 reuses the activity layout, so its heading is set here before the list
                // is bound.
                helper.setText(R.id.item_good_ac_title, "商品信息");
                showDetailGoodsInfo(helper, item);
                break;
            case 634:
                showParams(helper, item);
                break;
            case 59:
                showTitles(helper, item);
                break;
            case 2:
                showDetail(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Each bind creates a new layout manager and a new nested adapter over the row's LIST
     * entities.
     */
    private void showDetailGoodsInfo(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        List<MultipleItemEntity> items = item.getField(MultipleFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextGoodsAdapter adapter = new TextGoodsAdapter(items);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Reads GoodFields.PARAMS as a list of entities and hands it to GoodParamsAdapter.create. The
     * nested list is rebuilt on each bind.
     */
    private void showParams(BaseViewHolder holder, MultipleItemEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.item_good_info_list);
        GoodParamsAdapter adapter = GoodParamsAdapter.create((List<MultipleItemEntity>) item.getField(GoodFields.PARAMS));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The section heading row shows only the TITLE field.
     */
    private void showTitles(BaseViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        String title = item.getField(MultipleFields.TITLE);
        tvTitle.setText(title);
    }


    /**
     * Same structure as showDetailGoodsInfo, except TextGoodsAdapterAc puts an activity tag before
     * each title.
     */
    private void showDetailGoodsActivity(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        List<MultipleItemEntity> items = item.getField(MultipleFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextGoodsAdapterAc adapter = new TextGoodsAdapterAc(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads CommonFields.LIST, not MultipleFields.LIST as the two sibling binders do.
     */
    private void showDetailGoodsTips(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        List<MultipleItemEntity> items = item.getField(CommonFields.LIST);
        RecyclerView recyclerView = holder.getView(R.id.item_good_ac_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsTipsAdapter adapter = new GoodsTipsAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds the base-info row: the title with tags, the description, the price, the suggested
     * retail price, whether the button or the stepper is shown, and the flow tags. It also stores
     * this row's limits in the shared fields and wires the button, the text box and the +/-
     * controls to the delegate.
     */
    private void showDetailGoodsBase(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        TagTextView titleView = holder.getView(R.id.item_good_title);
        AppCompatTextView descView = holder.getView(R.id.item_good_desc);
        SingleLineFlowLayout layout = holder.getView(R.id.item_good_flow_tag);
        AppCompatTextView moneyView = holder.getView(R.id.item_good_money);
        AppCompatTextView moneyAdminView = holder.getView(R.id.item_good_money_o);
        AppCompatTextView stockView = holder.getView(R.id.item_good_stock);
        AppCompatTextView commitView = holder.getView(R.id.item_good_commit);
        ConstraintLayout layoutOperate = holder.getView(R.id.item_cloud_operate);

        AppCompatEditText editText = holder.getView(R.id.item_cloud_edit_number);
        String name = item.getField(CommonFields.TITLE);
        String title = item.getField(CommonFields.TEXT);
        String desc = item.getField(ExtendFields.EXTEND_3);

        // Draws the title in fake bold on its paint.
        titleView.getPaint().setFakeBoldText(true);

        // Builds the title text "name(title)". For example, name "Tea" with title "500g" gives
        // "Tea(500g)". The bracketed part is added only if name is present, so an empty name gives
        // an empty string.
        StringBuffer sb = new StringBuffer();

        if (EmptyUtils.isNotEmpty(name)) {
            sb.append(name);
            if (EmptyUtils.isNotEmpty(title)) {

                sb.append("(");
                sb.append(title);
                sb.append(")");
            }
        }
        if (EmptyUtils.isNotEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // TAG 1 shows the price as points with the 积分 suffix and the points style. Any other value
        // shows a ¥ price with the money style.
        double money = item.getField(GoodFields.SHOP_PRICE);
        int isIntegral = item.getField(CommonFields.TAG);
        if (isIntegral == 1) {
            moneyView.setText(PayUtil.formatToNumber(money, 0) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyView);
        } else {
            moneyView.setText("¥" + TonnyUtil.doubleTrans(money));
            TonnyUtil.tonnyIndexMoney(mContext, moneyView);
        }
        // EXTEND_2 holds the suggested retail price, shown in stockView.
        double admin = item.getField(ExtendFields.EXTEND_2);
        stockView.setText("建议零售价 ¥" + TonnyUtil.doubleTrans(admin));

        String userId = item.getField(CommonFields.USERID);
        String skuId = item.getField(ShopCartItemFields.SKU_ID);

        // The tag set here selects the click mode in the handler: 0 (multi-spec) only switches
        // back to the button, and 1 adds to the cart.
        int multiSku = item.getField(ExtendFields.EXTEND_22);//  1 多规格
        int number = item.getField(MultipleFields.NUMBER);
        if (multiSku == 1) {
            commitView.setTag(0);
            commitView.setText("选规格");
        } else {
            commitView.setVisibility(View.VISIBLE);
            commitView.setTag(1);

            commitView.setText("提货");
        }
        // Fills the quantity box with the row's current count.
        if (EmptyUtils.isNotEmpty(number)) {
            editText.setText(String.valueOf(number));
        }
        // The stepper replaces the button only when IN_CART is present and equals 1 and
        // IS_COMB_GOODS is not 1. Every other case shows the button and hides the stepper.
        Object in_cart = item.getField(GoodFields.IN_CART);
        int _isCombGoods = item.getField(CommonFields.IS_COMB_GOODS);
        if (EmptyUtils.isNotEmpty(in_cart)) {
            int inCart = (int) in_cart;
            if (_isCombGoods != 1) {
                if (inCart == 1) {
                    commitView.setVisibility(View.GONE);
                    layoutOperate.setVisibility(View.VISIBLE);
                } else {
                    commitView.setVisibility(View.VISIBLE);
                    layoutOperate.setVisibility(View.GONE);
                }
            } else {
                commitView.setVisibility(View.VISIBLE);
                layoutOperate.setVisibility(View.GONE);
            }
        } else {
            commitView.setVisibility(View.VISIBLE);
            layoutOperate.setVisibility(View.GONE);
        }

        // Copies this row's limits and count into the shared fields that addPopMethod,
        // plusPopMethod and stockTips read. The stock of 0 blocks changes, and -1 means no stock
        // limit.
        int _stock = item.getField(GoodFields.STOCK);
        single_min = item.getField(ShopCartItemFields.SINGLE_MIN);  //单次最小起购量
        single_max = item.getField(ShopCartItemFields.SINGLE_MAX); //单次最大限购量
        day_max = item.getField(ShopCartItemFields.DAY_MAX); //当日最大限购量
        limit_max = item.getField(ShopCartItemFields.LIMIT_MAX);  // 限购量
        zuNumber = item.getField(ShopCartItemFields.ZU_NUM); // 组套数量
        mCurrentCount = number;  // 购买数量
        stock = _stock; // 如果库存是0的话，不可以设置。-1 不做限制
        int isPresell = item.getField(ExtendFields.EXTEND_14);
        // The button is greyed out when stock is 0 or less, or when EXTEND_14 is 2. The click
        // handler returns early in the same two cases.
        if (_stock <= 0 || isPresell == 2) {
            commitView.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            commitView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
        } else {
            commitView.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
            commitView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
        }

        // A raw list that is passed as-is to addMixComGood when the goods is a combo.
        List _list = item.getField(ExtendFields.EXTEND_99);

        // A missing IN_CART counts as 0.
        int inCartFlag = EmptyUtils.isNotEmpty(in_cart) ? (int) in_cart : 0;
        // The handler reads holder.getLayoutPosition() when clicked, unlike the text watcher,
        // which takes the position at bind.
        commitView.setOnClickListener(v -> showDetailGoodsBase(commitView, _stock, inCartFlag, layoutOperate, _isCombGoods,
                isIntegral, number, _list, item, userId, skuId, holder.getLayoutPosition(), holder, v));
        // The watcher captures the stock and the layout position at bind time.
        TextWatcher myTextChange = mDelegate.get().getMyTextChange(userId, skuId, isIntegral, _stock, holder.getLayoutPosition());
        // The watcher is attached on focus and removed on blur, so every later focus attaches it
        // again.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
// 此处为得到焦点时的处理内容
                editText.addTextChangedListener(myTextChange);
            } else {
// 此处为失去焦点时的处理内容
                if (myTextChange != null) {
                    editText.removeTextChangedListener(myTextChange);
                }
            }
        });

        // addPopMethod returns -1 after it has shown its own toast, and in that case nothing is
        // sent. mCurrentCount is not updated here; it changes only when the row rebinds with a new
        // NUMBER.
        View operateAdd = holder.getView(R.id.item_cloud_add_rly);
        operateAdd.setOnClickListener(v -> {
            int resultNumber = addPopMethod();
            if (resultNumber != -1) {
                mDelegate.get().coverCloudGood(userId, skuId, isIntegral, resultNumber, holder.getLayoutPosition());
            }
        });
        // The minus control reuses the variable. plusPopMethod can return 0 when the count would
        // drop below the minimum, and 0 is then passed to coverCloudGood.
        operateAdd = holder.getView(R.id.item_cloud_plus_lly);
        operateAdd.setOnClickListener(v -> {
            int resultNumber = plusPopMethod();
            if (resultNumber != -1) {
                mDelegate.get().coverCloudGood(userId, skuId, isIntegral, resultNumber, holder.getLayoutPosition());
            }
        });
        // Recycled views keep the tags from their previous bind, so they are cleared before new
        // tags are added.
        layout.removeAllViews();
        // EXTEND_1 equal to 1 adds the 预售 tag below.
        int isCombGoods = item.getField(ExtendFields.EXTEND_1); // 是否是预售商品类型
        // Puts ViewConfig's tags in front of the built title text in titleView.
        ViewConfig.addTagFlowBefore(item, sb.toString(), titleView);

        int dayMax = item.getField(ShopCartItemFields.DAY_MAX); // 每日限购总数

        // -1 means no daily limit and adds no tag. Otherwise, for example, 5 gives "每日限购5件".
        if (dayMax > -1) {
            String dayText = "每日限购" + dayMax + "件";
            ViewConfig.addTagFlow(mContext, dayText, layout);
        }

        if (isCombGoods == 1) {
            ViewConfig.addTagFlow(mContext, "预售", layout);
        }
        if (_stock <= 0) {
            ViewConfig.addTagFlow(mContext, "无货", layout);
        }
        // The flow row is shown only when at least one tag was added.
        if (layout.getChildCount() > 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * The pick-up / choose-spec button of a base row (commitView, its mode in its tag). Mode 1, if
     * the goods is in stock and not in presell state 2, adds it to the cart (a combo as a mix,
     * else the checked count) and shows the stepper; mode 0 only restores the button. inCart,
     * the row's in-cart flag, was applied at bind and isn't needed here.
     */
    void showDetailGoodsBase(AppCompatTextView commitView, int _stock, int inCart, ConstraintLayout layoutOperate,
                             int _isCombGoods, int isIntegral, int number, List _list, MultipleItemEntity item,
                             String userId, String skuId, int position, BaseViewHolder holder, View v) {
        int isPresell = item.getField(ExtendFields.EXTEND_14);
        int combChooseNum = item.getField(CommonFields.COMB_CHOOSE_NUM);
        // The tag was set at bind: 1 means pick-up and 0 means choose spec.
        int tag = (int) commitView.getTag();
        if (tag == 1) {
            if (isPresell == 2) {
                return;
            }
            if (_stock <= 0) {
                return;
            }
            // The stepper is shown before the count is checked, so it stays visible even if
            // addPopMethod then refuses with -1.
            commitView.setVisibility(View.GONE);
            layoutOperate.setVisibility(View.VISIBLE);
            if (_isCombGoods == 1) {
                // Combos pass the shared stock field here, not this row's _stock.
                mDelegate.get().addMixComGood( number, combChooseNum, stock, _list, item);
            } else {
                int resultNumber = addPopMethod();
                if (resultNumber != -1) {
                    mDelegate.get().addCloudGood(userId, skuId, isIntegral, resultNumber, position);
                }

                commitView.setVisibility(View.GONE);
                layoutOperate.setVisibility(View.VISIBLE);
            }

        } else {
            // Mode 0 makes no delegate call and only shows the button again.
            commitView.setVisibility(View.VISIBLE);
            layoutOperate.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the image banner and its page index label. It sets up the page click (large-image
     * preview) and page change (video pause, index update) listeners and starts the auto-scroll.
     */
    private void showBannerItem(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        // 底部索引
        AppCompatTextView tvIndex = helper.getView(R.id.tvIndex);
        // With no banners, a single type-73 entity is used so the banner still has one page and
        // the label reads "1/1".
        bannerImages = item.getField(MultipleFields.BANNERS);
        if (bannerImages == null || bannerImages.size() == 0) {
            bannerImages = new ArrayList<>();
            MultipleItemEntity tempBannerItem = MultipleItemEntity.builder()
                    .setItemType(73)
                    .setField(MultipleFields.IMAGE_URL, "1111111").build();
            bannerImages.add(tempBannerItem);
        }
        tvIndex.setText("1/" + bannerImages.size());
        ConvenientBanner banner = helper.getView(R.id.banner_recycler_item);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Sets the banner height to 375 pt, converted to pixels for this screen.
        params.height = AutoSizeUtils.pt2px(mContext, 375); // 图片高度
        banner.setLayoutParams(params);
        // Looping is on, and pages are built by GoodDetailBannerHolderCreator using the
        // application context.
        banner.setPages(new GoodDetailBannerHolderCreator(mContext.getApplicationContext()), bannerImages)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Collects the URLs of all non-video entries. If a video is present, it is
                        // taken to be page 0: clicking it does nothing and later indices shift
                        // down by one. For example, with [video, a, b], clicking page 2 previews
                        // [a, b] at index 1.
                        int maxSize = bannerImages.size();
                        List<String> childList = new ArrayList<>();
                        boolean hasVideo = false;
                        for (int i = 0; i < maxSize; i++) {
                            MultipleItemEntity entity = bannerImages.get(i);
                            // 72 为视频条目，不参与大图预览
                            if (entity.getItemType() != 72) {
                                childList.add((String) entity.getField(MultipleFields.IMAGE_URL));
                            } else {
                                hasVideo = true;
                            }
                        }
                        if (childList.size() > 0 && (!hasVideo || position != 0)) {
                            showImageBig(childList, hasVideo ? position - 1 : position);
                        }
                    }
                })
                .setPageTransformer(new JDTransformer())
                .setCanLoop(true);// 可否循环


        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 pauses playback through the global video manager. The label is
                // 1-based, so page 2 of 4 shows "3/4".
                if (position != 0) {
                    GSYVideoManager.instance();
                    GSYVideoManager.onPause();
                }
                tvIndex.setText(position + 1 + "/" + bannerImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Auto-scroll every 3000 ms starts only if the banner is not already turning, so rebinds
        // don't start it twice.
        if (!banner.isTurning()) {
            banner.startTurning(3000);
        }
    }

    // 放大图片
    public void showImageBig(List<String> sl, int z) {
        BigImageShowUtils.showImageBig(sl, z, mContext);
    }

    private void showDetail(BaseViewHolder helper, MultipleItemEntity item) {
        // Gets the WebView from WebViewInitializer.createWebView using the layout's WebView and
        // the application context. The page can reach the WebInterface bridge as window.App.
        WebView v = helper.getView(R.id.webViewDetail);
        String text = item.getField(MultipleFields.TEXT);
        WebViewInitializer padding = new WebViewInitializer();
        int number = item.getField(MultipleFields.NUMBER);
        WebView webView = padding.createWebView(mContext.getApplicationContext(), v);
        webView.addJavascriptInterface(new WebInterface(webView, mContext), "App");
        // takeImgSrc moves each img src to data-original so the lazyload script loads the images.
        // The body is then wrapped by getHtmlData and loaded with a null base URL.
        webView.loadDataWithBaseURL(null, getHtmlData("", "", takeImgSrc(text)), "text/html", "utf-8", null);
        // The tag number is the key that resize uses for hashMap.
        webView.setTag(number);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mContext == null) {
                    return;
                }
                // Once loading has finished, the page reports its body height to App.resize in CSS
                // pixels. Image loading is turned on if it was off, and then the image click
                // handlers are installed.
                view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setBlockNetworkImage(false);
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request.
                handler.cancel();
            }

            private void addImageClickListener(WebView view) {
                // Gives every img an onclick that calls App.openImage with the clicked src and the
                // srcs of all images on the page.
                String mjavascriptStr = "javascript:var objs = document.querySelectorAll(\"img\");" +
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
                        "     }";
                view.loadUrl(mjavascriptStr);
            }

        });
        // The chrome client comes from the delegate. A long-click listener returning false lets
        // the default long-press handling continue. Any exception here is printed and ignored.
        try {
            webView.setWebChromeClient(mDelegate.get().getWebviewClient());
            webView.setOnLongClickListener(v1 -> false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (null instanceof WebView) {
                    ((WebView) null).removeJavascriptInterface("App");
                }
            }
        });
    }

    /**
     * The bridge object exposed to the page as "App". Its methods are called from JavaScript on a
     * background thread, so resize moves its work to the UI thread.
     */
    public class WebInterface {
        WebView mWebView;
        Context context;

        public WebInterface(WebView w, Context ctx) {
            this.mWebView = w;
            this.context = ctx;
        }

        /**
         * 可以被 Javascript 调用的设置 WebView 高度的方法
         */
        @JavascriptInterface
        public void resize(final float height) {
            if (context == null) {
                return;
            }
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null || context == null) {
                        return;
                    }
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) mWebView.getLayoutParams();
                    // Converts CSS pixels to device pixels. For example, 800 at density 2.75 gives
                    // 2200.
                    int heightWeb = (int) (height * context.getResources().getDisplayMetrics().density);
                    params.height = heightWeb;
                    int number = (int) mWebView.getTag();
                    // Only the first positive height is cached. For example, 2200 then 2600 for
                    // the same number both give 2200. A zero height is applied as-is until a
                    // positive one arrives.
                    if (hashMap != null && !hashMap.containsKey(number)) {
                        if (heightWeb > 0) {
                            hashMap.put(number, heightWeb);
                        }
                    }
                    if (hashMap != null && hashMap.containsKey(number)) {
                        params.height = hashMap.get(number);
                    }
                    mWebView.setLayoutParams(params);
                }
            });

        }

        @JavascriptInterface
        public void openImage(String url, String[] urls) {
            // The index is the position of url among urls, or -1 if it is not there, and is passed
            // on unchanged.
            List<String> imageUrls = Arrays.asList(urls);
            int index = imageUrls.indexOf(url);
            showImageBig(imageUrls, index);
        }
    }

    /**
     * Builds the detail page: a viewport meta tag, styles that stretch images and videos to full
     * width with tight margins and 13px text, then jQuery and the lazyload plugin from app assets.
     * Lazyload runs on every img with an inline placeholder image, threshold 50 and a fade-in
     * effect.
     */
    private String getHtmlData(String headtitle, String headblurb, String bodyHTML) {
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "<style>*,body,html,div,p{border:0;margin:0;padding:0;font-size:13px;line-height: 1.3 !important;} img{border:0;margin:0 !important;padding:0;line-height: 1.3 !important;width:100% !important;height:auto !important;float:none !important} video{width:100% !important;}p{line-height: 1.3 !important; display: -webkit-box;\n" +
                " display: box;\n" +
                " overflow: hidden;\n" +
                " text-overflow: ellipsis;\n" +
                " word-wrap: break-word;\n" +
                " word-break: break-all;\n" +
                " white-space: normal !important;\n" +
                " -webkit-box-orient: vertical;} </style>" +
                "<script src='file:///android_asset/js/jquery.min.js'></script>" +
                "<script src='file:///android_asset/js/jquery.lazyload.js'></script>" +
                "<script type='text/javascript'>" +
                "jQuery(document).ready(function(){" +
                "$(\"img\").lazyload({placeholder : 'data:image/gif;base64,R0lGODlh/AF9AbMAAP///+7u7t3d3czMzLu7u6qqqpmZmYiIiHd3d2ZmZv4BAgAAAAAAAAAAAAAAAAAAACH/C05FVFNDQVBFMi4wAwEAAAAh+QQFCgAKACwAAAAA/AF9AQAE/xDISau9OOvNu/9gKI5kaZ5oqq5s675wLM90bd94ru987//AoHBILBqPyKRyyWw6n9CodEqtWq/YrHbL7Xq/4LB4TC6bz+i0es1uu9/wuHxOr9vv+Lx+z+/7/4CBgoOEhYaHiImKi4yNjo+QkZKTlJWWl5iZmpucnZ6foKGio6SlpqeoqaqrrK2ur7CxsrO0tba3uLm6u7y9vr/AwcLDxMXGx8jJysvMzc7P0NHS09TV1tfY2drb3N3e3+Dh4uPk5ebn6Onq6+zt7u/w8fLz9PX29/j5+vv8/f7/AAMKHEiwoMGDCBMqXMiwocOHECNKnEixosWLGDNq3Mixo8ePIP9DihxJsqTJkyhTqlzJsqXLlzBjypxJs6bNmzhz6tzJs6fPn0CDCh1KtKjRo0iTKl3KtKnTp1CjSp1KtarVq1izat3KtavXr2DDih1LtqzZs2jTql3Ltq3bt3Djyp1Lt67du3jz6t3Lt6/fv4ADCx5MuLDhw4gTK17MuLHjx5AjS55MubLly5gza97MubPnz6CRBhhAekCAAKHjBCiA4MABAwUICDid2k2BBLgRtDYwQEDtNgEQ4B6eALbv32sECB/OG7mb4MMPoHbuZnlx6m9u4y6A/Tnz7rYT6J4Ofo1uBNzLrwmu+7j6NATOv18T//UJ8vOfsEZvgnZ+KAW4ZkD/f/7910R96ZFwGn4GKjGAawcQyGCDSAQAoXsiLEhhExASoGAAs23IBAGvGTBhBwLMdqKIRFhogAEehgBiiiyO+CKMIMwYYo1LFHBjjByMliKGPFZ4Y2wcCEAajUUysRpsBRRgmgUgltZbk04EQACUURJgJQFglkYklksMEGVssYGpZmkrkukgAWmqGeaYbj4x45Jt1qnnnnz26eefgAYq6KCEFmoonwXqoKEEix5aQQAv5inDiwNMQKmjVEbKw6UScIrpBJCauGlzjEpKaKimwuDppxegGqScGIwGK5UDgOmbp6RNp6RvAqg5oayyAZBrka5qsOWNqwJwLLIGYCgA/7PHVtopqVuCyayzzPpIao3FYnCsl8u6N8CLXpp5I6gvSjnujdICwOmy4J7LaLqkIdsui91a8Gyz6L5o6bbKagqAj0CGuu27L7p37HQE9wuwiPlWsGWCEuyr673CahoqtgdT6+8EFgOwMQX7YrxhxBQk6+7Dp9WqLWr7WuApwkCKrGnMFahMIcr/mowrszeitq7MHUtbLQWuDp3zwycLfIHKCP9orahKp1y0BEf3K/THVpu8s9NE12wzv6FOKcG6MIO9crs0I30z2GUTqzYFx1agdNVYa7xqyT3nXXOx5FKwrtcN8lxxuv3GuK64QefNr8jasu3x3wJHe/iqiTYqcv+qmRkMtMfkaivq2LAty6nBsdnbd8CUj+45s+3i7anhnb0O+wTr/ojfvj+uDCTvkc48uduji7xsAXGfzfXaWju34POai8xmq9NvzqCS0mZOXvSJljpdwqBq/yjnrH4AKfLEk18+DKGiDzls6wNhOrLqxw9D7uTWb38M0e/v//8ADKAAB0jAAhrwgAhMoAIXyMAGOvCBEIygBCdIwQpa8IIYzKAGN8jBDnrwgyAMoQhHSMISmvCEKEyhClfIwha68IUwjKEMZ0jDGtrwhjjMoQ53yMMe+vCHQAyiEIdIxCIa8YhITKISl8jEJjrxiVCMohSnSMUqWvGKWMyiFrfIxS5OevGLYAyjGMdIxjKa8YxoTKMa18jGNrrxjXCMoxznSMc62vGOeMyjHvfIxz768Y+ADKQgB0nIQhrykIhMpCIXychGOvKRkIykJCepkAgAACH5BAUKAAoALO0AngAdAB4AAAS6UMlJJSHmXFG7n0koJogWfKgyjqUxpNKhINRhHyJiEO93IjREgVMJGHQEAbFzAOpggUFg6mkCC7AsoanJZrle7S0MuxHIqdsJ7RkcMuyP24CNUwASw84+AeAxe3wKfgADemeChAJ6BomECoxrdo8FdD1xhHgDBZx4cVOZnHWfAZ4Km5yXYVOlFAQFG2SskhOvF6o+AqwfF70CphQBSrq0Hr2+wwPDSsUeAscD0dLLaAIDPNLRzHxT2zARACH5BAUKAAoALO0AnwAdAB0AAAS1UMk5yUEYp40K/SCBXBmiIFvqgZ9xXLAhG2iaIAErue9BsIKCDcfiHVY6ySFFpLhcv6STc2jJpMWbTwEAzKLYz/JgkAxmYVYgYSAIFIVrmkUYCN6G+DwZCAThe1gFBWCBIYOGSQOIiUCEjTqEhZASBJaUH5aTlAKakF1dlZYDiaChCp2Wb3umpwoDo6ytrQOkdmmzs7W7OgB9Abm6u3Z3v8bAs2q7d8x+xgB7fszFv9Clx9ZJEQAh+QQFCgAKACztAJ4AHgAeAAAEuRDISUEYpBQyRP2gRRhHaSIHQgQhOBgwaaYpghTtFBRxrGk0m40V2vVWHwHBlhiCdjwDIWcxIBJNTyVjKAyok8K1WRn8vuAwNoELa6ZpimFNxGjilcDaIMlw8BUFWAgiBEiAEwJrAkqGiBVrBI1ojxIHWByGlJWXNxh/lZYokpqhEjwFAgGZphICAwEXA7CtAFqzHbVEr7O1FLhavrK0vraMqsXGjES+x8vFy6qx06bT1izMldfZyXgRACH5BAUKAAoALO0AngAeAB0AAAS+UMlJpRiEDBWq/wowFKRhngaoKmRZoOZxEOuUtWSWxYacrjdCYQOSGVU6Wo0lQxw6FUxmaWseKgKdgGpzIpQSHZErKSDOky2GXDkjCpLBZsumoEPycV1yD+T3dhN+A3SACj8KF4SGEikJBoqFgAYJjwECmIwKB5U0mJJ7lQkEAJ8AhgOiHZ9QewWVCBKXmXsBonCyAgGtZJRnvLu8VAFOMxXBwksCBWAUyGx+ybLBAKdL0hTV2tvWgNzfjOBcEQAh+QQFCgAKACztAJ4AHgAdAAAEuRDISUEQYgwcqv+SQIxjQRToAIIi6aKwoa7TQNikdseGUXQrDU4ApAQGhV6vWBFuaBaC0sAMCQXQiVRZOWqwWa3hcCBQMM8wJUkGXjDqLrkc4sQrhHkdfJ8IyAgBb3x9EgcIBwOCRIVrCAgEgoKNE2MIP5KUEgaPBhaTmpyQn1V9j6OZlAKPCW6lcQUICQhdjQGyCQWaFAYJvq99Bb65uxLCvrS7AQfDgZoBx8iEjYeyzspSdMUXN8ARACH5BAUKAAoALO0AngAeAB4AAAS0EMhJZQgi38q7FUM4ECQ5eB4GisRYkgJKZZlYuy8RyDS4VQFXoaBL9WQS0rCwA6qaSMBgSeBcBNCodGg4TS4/7YRgKBgoYDGncOha0moK2XB+xysCumHHv1f0Xn4cc4GCcgcHVYYVZgcFi4yIhZCIB5OGApUxkEkHCAecFp6OoQAGnwhZhgQIrYqQBa2fnAGnsqpxUwkICbu4MgGVB73EvmoYrMXFj8cgbLzECEyCGFNERTIRACH5BAUKAAoALO4AngAdAB4AAASrEMhJQbi46i2x+N8gChzngaE4lhR2Ca+gzqzlboE8EDyb1TseoRSoUQTCodGI5JGWQCHUKBxMWbuC8ooreIvcjbfwDFcIXqv57N2uJQSD9k2JG9R0gGFffgf2BmB0dgZ5FoBuawUGBwctZgSNB245MoVLkY2XFFkIB4Jdkp8aAZEICQkGfRJInp6jOAanqKgHgAi4B7mgGwSztKinuLiJRLLAtMS8S017TjURACH5BAUKAAoALO0AngAeAB4AAAS2EMhJa6g4axC671s4fZ1gXmJGBmYrpDDrwrA5DC8tBveti4Je7qcJ+oibG2GIrAgIhEFTBSWgppQqEwsYQAVXrjcK4nahA5lZG6hyCYVloFA4bHVz+sVwQBimA3QEEgMICAlhOnQFUhyHCQdIcAYFWQmXfzqTjBWPCZUwBAajoBQCngeJFqKjBqqOlwkIBXdtraOvEgGehn4FlAfBwbgpBbG9CH3CwYM0AQbIycnMuUBQlFF3FREAIfkEBQoACgAs7QCeAB4AHgAABLwQyEmrvTjrzWfoYCCKIDeSpXZ+FpuKAuq5r2DTQ5x6tjAJhAEt1WMRCgTfThLoAQIGw0G5BAyu1gMCUZ1chYTtoSsRXKGIxJhszhkSajKgDYSvu2ZCgABPyAlBNn1UO3uAEmkJBXiABBIFfUMgjUoBfQZLA40UkAkIiyWagIQAW1ugHANIhxUBpggGkhVHBUiyrmIISS2qtbYZAVoIB8QHSEhRUbV6HGHFxcnKBgMle88H0QXUVQFXtWcbEQAh+QQFCgAKACztAJ8AHgAdAAAEuhDIOUOgOGsqhtjgFhDEcIWoFBhGYaZocMwGAaMHots3WCRAQ6+CCQATh6HKcgL8gM0hc4IIKitTI3BwxV4Ix+5EYAGAkWKVgGywpgNrmVsMJ4MRwvTaXkWkAXtwOghRUgMeEoM8Vx2ITjoHhTeHLwABCDkFjJQUBJgHizACJY4TMzOhIaMDJRkypwWSGKwkXBqvBywEH0W0JKlFLLksNb8EBcbAGgTELAXPz8ckvDfMzi3QrV1wtHEoEQA7',threshold : 50,failure_limit : 2500,effect: \"fadeIn\",skip_invisible : true});" +
                "});" +
                "</script>";

        // The body HTML is wrapped in a single paragraph, so the p styles above apply to it.
        return head + "</head><body>" + "<p>" + bodyHTML + "</p>" + "</body></html>";
    }

    /**
     * The lazy pattern matches each "<img" up to the first ">". In tags that contain "src", every
     * "src" becomes "data-original", and every identical copy of the tag in the HTML is replaced.
     * For example, <img src="a.jpg"> becomes <img data-original="a.jpg">.
     */
    private String takeImgSrc(String content) {
        Pattern pattern = Pattern.compile("<img.*?>");
        Matcher matcher = pattern.matcher(content);
        String html = content;
        while (matcher.find()) {
            if (matcher.group(0) != null && matcher.group(0).contains("src")) {
                String lazyImgTag = matcher.group(0).replace("src", "data-original");
                html = html.replace(matcher.group(0), lazyImgTag);
            }
        }
        return html;
    }

    /**
     * Called before rows bind. Only a weak reference to the delegate is kept.
     */
    public void setDelegate(GoodDelegate delegate) {
        mDelegate = new WeakReference<>(delegate);
    }

    /**
     * Rounds a count down to a multiple of zuNumber, capping it at max. For example, 13 with step
     * 4 and max 10 gives 10 - 10 % 4 = 8. 7 with step 3 gives 6. 2 with step 3 rounds to 0 and
     * then becomes 3. With step 1 the count is unchanged, and 0 becomes 1.
     */
    private int fixNumberWithMax(int number, int zuNumber, int max) {
        int result;
        if (number > max) { // 当前数量大于最大值
            result = max - max % zuNumber; // 取得当前不为零的值
            if (result <= 0) { // 不可能为负数
                result = 1;
            }
            return result;
        } else {
            result = number - number % zuNumber;
            if (result <= 0) {
                // This checks the field, not the parameter. Every caller passes the field, so the
                // two agree.
                if (this.zuNumber > 1) { // 如果组套数满足预期
                    return zuNumber;
                }
                return 1;
            }
            return result;
        }
    }

    /**
     * The smallest allowed count: single_min rounded up to a multiple of zuNumber, or zuNumber
     * itself when single_min is not larger. For example, 5 with 2 gives ceil(2.5) × 2 = 6, 2 with
     * 3 gives 3, and 3 with 1 gives 3. With zuNumber 0 both branches give 0.
     */
    private int getMinNumber() {
        int minNumber = single_min;
        if (single_min > zuNumber) {
            minNumber = (int) Math.ceil(Double.valueOf(single_min) / Double.valueOf(zuNumber));
            minNumber = minNumber * zuNumber;
        } else {
            minNumber = zuNumber;
        }
        return minNumber;
    }

    /**
     * Works out the count after one add step, or returns -1 after showing a toast. For example:
     * count 0, step 1, single_min 3, stock 10, other limits -1. stockTips sets resultMax to 10,
     * the step gives 1, the minimum raises it to 3, and 3 does not exceed the stock, so 3 is
     * returned.
     */
    private int addPopMethod() {
        try {
            // Refreshes resultMax and tipsMap from the fields the last base-row bind stored.
            stockTips();
            int number = mCurrentCount;
            if (stock == 0) {
                ToastUtils.show("数量超出库存范围了～");
                return -1;
            }
            if (zuNumber > 1) { // 如果组套数满足预期
                number = number + zuNumber;
            } else {
                number = number + 1;
            }
            // resultMax is normally one of the tipsMap keys, so going past it usually shows that
            // limit's message and refuses. fixNumberWithMax is reached only when no message is
            // found.
            if (number > resultMax) { // 当前数量大于最大值
                String tipString = tipsMap.get(resultMax);
                if (EmptyUtils.isNotEmpty(tipString)) {
                    ToastUtils.show(tipString);
                    return -1;
                }
                number = fixNumberWithMax(number, zuNumber, resultMax);
            }
            // 组套限购
            int minNumber = getMinNumber();

            if (number < minNumber) {
                number = minNumber;
            }

            // Refuses when the minimum count alone is more than the stock.
            if (number == minNumber && number > stock) {
                ToastUtils.show("数量超出库存范围了～");
                return -1;
            }
            return number;
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
            return -1;
        }
    }

    /**
     * Works out the count after one minus step. With a step above 1, the count drops by one step
     * but not below one step: 8 with 3 gives 5, and 4 with 3 gives 3. Anything below the minimum
     * becomes 0. For example, 3 with step 1 and single_min 3 gives 2, and then 0.
     */
    private int plusPopMethod() {
        int resultNumber = mCurrentCount;
        stockTips();
        if (stock == 0) {
            ToastUtils.show("数量超出库存范围了～");
            return -1;
        }
        int countMax = -1;
        if (zuNumber > 1) {
            countMax = resultNumber - zuNumber;
            // 组套限购
            if (countMax > 0 && countMax >= zuNumber) {
                resultNumber = countMax;
            } else {
                resultNumber = zuNumber;
            }
        } else {
            resultNumber = resultNumber - 1;
        }
        if (resultNumber > resultMax) { // 当前数量大于最大值
            String tipString = tipsMap.get(resultMax);
            if (EmptyUtils.isNotEmpty(tipString)) {
                ToastUtils.show(tipString);
                return -1;
            }
            resultNumber = fixNumberWithMax(resultNumber, zuNumber, resultMax);
        }
        int minNumber = getMinNumber();

        // Unlike addPopMethod, which raises a low count to the minimum, going below it here yields
        // 0.
        if (resultNumber < minNumber) {
            resultNumber = 0;
        }
        if (resultNumber == minNumber && resultNumber > stock) {
            ToastUtils.show("数量超出库存范围了～");
            return -1;
        }
        return resultNumber;
    }

    /**
     * When stock is nonzero and all three limits are 0, the 0s are treated as no limit and
     * replaced with Integer.MAX_VALUE. That change lasts until the next base-row bind. resultMax
     * is then the smallest value that is not -1. For example, single_max 5, limit_max -1, day_max
     * 3 and stock 10 give 3.
     */
    private void stockTips() {
        if (stock != 0) {
            if (single_max == 0 && limit_max == 0 && day_max == 0) {
                day_max = Integer.MAX_VALUE;
                limit_max = Integer.MAX_VALUE;
                single_max = Integer.MAX_VALUE;
            }

            try {
                List<Integer> list = new ArrayList<>();
                if (single_max != -1) {
                    list.add(single_max);
                }
                if (limit_max != -1) {
                    list.add(limit_max);
                }
                if (day_max != -1) {
                    list.add(day_max);
                }
                if (stock != -1) {
                    list.add(stock);
                }
                // If every value is -1 the list is empty, so Collections.min throws. The exception
                // is printed and resultMax keeps its previous value.
                resultMax = (int) Collections.min(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no stock, all limits are set to 0 and resultMax is left as it was. Both
            // steppers refuse on stock 0 before using it.
            day_max = 0;
            limit_max = 0;
            single_max = 0;
        }
        // The puts overwrite each other for equal keys in this order. For example, day_max 10 and
        // stock 10 leave only the stock message under key 10.
        tipsMap = new HashMap<>();
        tipsMap.put(single_max, "已到达限购数量了～");
        tipsMap.put(limit_max, "已到达限购数量了～");
        tipsMap.put(day_max, "已到达限购数量了～");
        tipsMap.put(stock, "数量超出库存范围了～");
    }

    /**
     * Nested rows for the goods info section: TITLE and TEXT shown as plain text.
     */
    public class TextGoodsAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public TextGoodsAdapter(List<MultipleItemEntity> data) {
            super(R.layout.adapter_good_item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            String text = item.getField(CommonFields.TITLE);
            String content = item.getField(CommonFields.TEXT);
            holder.setText(R.id.item_good_text, text);
            holder.setText(R.id.item_good_content, content);
        }
    }

    /**
     * Nested rows for the activity section: a non-empty title gets an 活动 tag in front, and the
     * content is rendered as HTML.
     */
    public class TextGoodsAdapterAc extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public TextGoodsAdapterAc(List<MultipleItemEntity> data) {
            super(R.layout.adapter_good_item_text_ac, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            String text = item.getField(CommonFields.TITLE);
            String content = item.getField(CommonFields.TEXT);
            TagTextView textView = holder.getView(R.id.item_good_text);
            AppCompatTextView contentView = holder.getView(R.id.item_good_content);
            if (EmptyUtils.isNotEmpty(text)) {
                List<MultipleItemEntity> dataList = new ArrayList<>();
                // A one-entry tag list for TagTextView.setContentAndTag: the name 活动, two color
                // strings in EXTEND_1 and EXTEND_2, and an empty EXTEND_3.
                MultipleItemEntity item1 = MultipleItemEntity.builder().build();
                item1.setField(MultipleFields.NAME, "活动");
                item1.setField(ExtendFields.EXTEND_1, "#FF4A31");
                item1.setField(ExtendFields.EXTEND_2, "#FFFFFF");
                item1.setField(ExtendFields.EXTEND_3, "");
                dataList.add(item1);
                textView.setContentAndTag(text, dataList);
            }
            if (EmptyUtils.isNotEmpty(content)) {
                // Html.fromHtml turns the content's markup into styled text.
                contentView.setText(Html.fromHtml(content));
            }
        }
    }

}
