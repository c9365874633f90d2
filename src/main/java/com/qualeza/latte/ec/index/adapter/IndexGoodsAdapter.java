/*
 * Binds the cloud home list for two item types. One is an auto-scrolling banner that opens an
 * activity page when a page is tapped. The other is a goods row showing price, stock, a label and
 * cart controls. convert dispatches on the types registered in init, and any other type is left
 * unbound. Cart actions and quantity edits go to an IndexCloudHomeFragment held weakly, so
 * setDelegate must run before rows bind, and the fragment must still be alive when a row is
 * clicked.
 */
package com.qualeza.latte.ec.index.adapter;

import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.BubbleLayout;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.IndexCloudHomeFragment;
import com.qualeza.latte.ec.index.bean.InfoData;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.BigImageShowUtils;
import com.qualeza.latte.ui.entiy.CommonOb.CommonFields;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.GoodFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.entiy.CommonOb.ShopCartItemFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexGoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    /**
     * Weak so the adapter does not keep the fragment alive. It starts null, so getDelegate throws
     * until setDelegate has run.
     */
    private WeakReference<IndexCloudHomeFragment> mDelegate = null;
    /**
     * Pages of the most recently bound banner. The banner's page click listener reads this field
     * at tap time, so it indexes whichever list the last bind stored.
     */
    private ArrayList<MultipleItemEntity> bannerImages;

    public IndexGoodsAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Runs in the constructor so both item layouts are registered before the first row is
        // created.
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        switch (item.getItemType()) {
            // Types 4 and 444401 match the layouts registered in init. Any other type falls to
            // default and its views stay unbound.
            case 4:
                showBannerItem(helper, item);
                break;
            case 444401:
                showGoodsInfo(helper, item);
                break;
            default:
                break;
        }
    }

    private void showBannerItem(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        bannerImages = item.getField(MultipleFields.BANNERS);
        // With no banner data the list gets a single entry of type 73. The banner still shows one
        // page, and the turning check below stops auto-scrolling.
        if (null == this.bannerImages || this.bannerImages.size() == 0) {
            bannerImages = new ArrayList<>();
            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().setItemType(73).setField(MultipleFields.IMAGE_URL, "1111111").build();
            bannerImages.add(multipleItemEntity);
        }
        ConvenientBanner mBanner = helper.getView(R.id.banner_recycler_item);
        // The cast requires the banner's parent in the layout to be a RelativeLayout. The height
        // is fixed at 127 pt, converted to pixels for the current screen.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();

        params.height = AutoSizeUtils.pt2px(mContext, 127);
        mBanner.setLayoutParams(params);
        // Tapping page n reads the ID field of entry n and opens the
        // "/activity/main/activity/life" route with it as activity_id. Loop mode lets paging wrap
        // from the last page to the first.
        mBanner.setPages(new GoodDetailBannerHolderCreator(mContext.getApplicationContext()), bannerImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_idicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(position -> {
                    String activity_id = bannerImages.get(position).getField(MultipleFields.ID);
                    ARouter.getInstance().build("/activity/main/activity/life")
                            .withString("activity_id", activity_id).navigation();
                })
                .setPageTransformer(new JDTransformer())
                .setCanLoop(true);

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting any page other than the first pauses the shared GSY video player.
                // Returning to page 0 does not resume it.
                if (position != 0) {
                    GSYVideoManager.instance().onPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The banner turns every 3000 ms only when it has two or more pages. The isTurning check
        // keeps a rebind from restarting the timer, and a one-page banner, the fallback included,
        // is stopped.
        if ((bannerImages != null ? bannerImages.size() : 0) > 1) {
            if (!mBanner.isTurning()) {
                mBanner.startTurning(3000);
            }
        } else {
            mBanner.stopTurning();
        }
    }

    private void showGoodsInfo(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        AppCompatImageView itemCloudImg = helper.getView(R.id.item_cloud_img);
        AppCompatTextView itemCloudTag = helper.getView(R.id.item_cloud_tag);
        TagTextView itemCloudTitle = helper.getView(R.id.item_cloud_title);
        AppCompatTextView itemCloudDesc = helper.getView(R.id.item_cloud_desc);
        AppCompatTextView itemCloudTime = helper.getView(R.id.item_cloud_time);
        AppCompatTextView itemCloudMoney = helper.getView(R.id.item_cloud_money);
        AppCompatTextView itemCloudNumber = helper.getView(R.id.item_cloud_number);
        AppCompatTextView itemCloudButton = helper.getView(R.id.item_cloud_button);
        BubbleLayout itemCloudBubble = helper.getView(R.id.item_cloud_bubble);
        AppCompatTextView itemCloudBubbleTitle = helper.getView(R.id.item_cloud_bubble_title);
        ConstraintLayout itemCloudOperate = helper.getView(R.id.item_cloud_operate);
        AppCompatEditText itemCloudEditNumber = helper.getView(R.id.item_cloud_edit_number);

        String imgUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imgUrl).apply(ImageOptionUtils.getNormalOptions()).into(itemCloudImg);

        // These integer fields are unboxed directly, so every item must carry them or binding
        // throws. EXTEND_1 and EXTEND_2 decide the row label and button state below.
        int max_number = item.getField(ExtendFields.EXTEND_1);
        int no_exchange = item.getField(ExtendFields.EXTEND_2);
        String good_tab = item.getField(ExtendFields.EXTEND_3);

        String title = item.getField(CommonFields.TITLE);
        ViewConfig.addTagFlowBeforeInMore(item, title, itemCloudTitle);

        // The goods ID is read from the USERID field. The detail route later parses it as an
        // integer.
        String goodsId = item.getField(CommonFields.USERID);
        String skuId = item.getField(ShopCartItemFields.SKU_ID);
        int tag = item.getField(CommonFields.TAG);
        String subTitle = item.getField(CommonFields.SUBTITLE);
        // The empty-text branch clears whatever a recycled view showed for a previous item.
        if (EmptyUtils.isNotEmpty(subTitle)) {
            itemCloudDesc.setText(subTitle);
        } else {
            itemCloudDesc.setText("");
        }
        String time = item.getField(CommonFields.TIME);
        if (EmptyUtils.isNotEmpty(time)) {
            itemCloudTime.setText(time);
            itemCloudTime.setVisibility(View.VISIBLE);
        } else {
            itemCloudTime.setVisibility(View.GONE);
        }
        String tip = item.getField(CommonFields.TIP);
        // The tip is parsed as HTML, so markup in it styles the bubble title.
        if (EmptyUtils.isNotEmpty(tip)) {
            itemCloudBubble.setVisibility(View.VISIBLE);
            itemCloudBubbleTitle.setText(Html.fromHtml(tip));
        } else {
            itemCloudBubble.setVisibility(View.GONE);
            itemCloudBubbleTitle.setText("");
        }
        double shop_price = item.getField(GoodFields.SHOP_PRICE);
        // Tag 1 shows the price as points, with the points suffix and points styling. Any other
        // tag shows a yuan-prefixed money price.
        if (tag == 1) {
            itemCloudMoney.setText(TonnyUtil.doubleTrans(shop_price) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, itemCloudMoney);
        } else {
            itemCloudMoney.setText("¥" + TonnyUtil.doubleTrans(shop_price));
            TonnyUtil.tonnyIndexMoney(mContext, itemCloudMoney);
        }
        int stock = item.getField(GoodFields.STOCK);
        itemCloudNumber.setText("库存 " + stock);
        // Only one label shows, chosen in this order: max_number 2, then no_exchange 1, then zero
        // stock. For example, max_number 2 with stock 0 still shows the first label. The button is
        // made visible in every branch.
        if (max_number == 2) {
            itemCloudTag.setText("禁提");
            itemCloudTag.setVisibility(View.VISIBLE);
            itemCloudButton.setVisibility(View.VISIBLE);
        } else if (no_exchange == 1) {
            itemCloudTag.setText("预售");
            itemCloudTag.setVisibility(View.VISIBLE);
            itemCloudButton.setVisibility(View.VISIBLE);
        } else if (stock == 0) {
            itemCloudTag.setText("无货");
            itemCloudTag.setVisibility(View.VISIBLE);
            itemCloudButton.setVisibility(View.VISIBLE);
        } else {
            itemCloudTag.setText("");
            itemCloudTag.setVisibility(View.GONE);
            itemCloudButton.setVisibility(View.VISIBLE);
        }

        // The button gets the active colour only when stock is positive and max_number is not 2.
        // Otherwise it is greyed, which matches the cases the click handler ignores.
        if (stock > 0 && max_number != 2) {
            itemCloudButton.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
            itemCloudButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
        } else {
            itemCloudButton.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            itemCloudButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
        }
        int number = item.getField(MultipleFields.NUMBER);
        itemCloudEditNumber.setText(String.valueOf(number));
        int in_cart = item.getField(GoodFields.IN_CART);
        int is_comb_goods = item.getField(CommonFields.IS_COMB_GOODS);
        // Combo goods always show the add button. Ordinary goods swap it for the quantity controls
        // once in_cart is 1.
        if (is_comb_goods != 0) {
            itemCloudButton.setVisibility(View.VISIBLE);
            itemCloudOperate.setVisibility(View.GONE);
        } else {
            if (in_cart != 1) {
                itemCloudButton.setVisibility(View.VISIBLE);
                itemCloudOperate.setVisibility(View.GONE);
            } else {
                itemCloudButton.setVisibility(View.GONE);
                itemCloudOperate.setVisibility(View.VISIBLE);
            }
        }
        int card_counts = item.getField(CommonFields.COMB_CHOOSE_NUM);
        List mixGoodsBeans = item.getField(ExtendFields.EXTEND_99);
        // Values come from this bind, but the layout position passed to addCloudGood is read at
        // click time. Clicks do nothing when max_number is 2 or stock is not positive. Combo goods
        // go to addMixComGood with the choose count and the extend list.
        itemCloudButton.setOnClickListener(v -> {
            if (max_number == 2) {
                //禁提，不允许添加购物车
                return;
            } else {
                if (stock > 0) {
                    //没有库存的不允许添加购物车
                    if (is_comb_goods != 0) {
                        //是否有库存
                        if (stock != 0) {
                            mDelegate.get().addMixComGood(number, card_counts, stock, mixGoodsBeans, item);
                        }
                    } else {
                        //否则添加云购物车
                        mDelegate.get().addCloudGood(goodsId, skuId, tag, number, helper.getLayoutPosition());
                    }
                }
            }
        });
        // These child clicks are reported to the adapter's item-child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.item_cloud_plus_lly);
        helper.addOnClickListener(R.id.item_cloud_add_rly);
        helper.addOnClickListener(R.id.item_cloud_bubble);
        // The watcher is created at bind time with this bind's stock and position. It is attached
        // only while the field has focus. On focus loss it is removed, and the next focus
        // attaches it again.
        TextWatcher myTextChange = getDelegate().getMyTextChange(goodsId, skuId, tag, stock, helper.getLayoutPosition());
        itemCloudEditNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                itemCloudEditNumber.addTextChangedListener(myTextChange);
            } else {
                if (myTextChange != null) {
                    itemCloudEditNumber.removeTextChangedListener(myTextChange);
                }
            }
        });
        // Tapping the row builds an InfoData snapshot from this bind's values and opens the
        // in-cloud detail route. goodsId must parse as an integer, or Integer.valueOf throws
        // NumberFormatException. The subtitle fills both property-name fields.
        helper.itemView.setOnClickListener(v -> {
            InfoData infoData = new InfoData();
            infoData.sku_id = skuId;
            infoData.goods_id = goodsId;
            infoData.title = title;
            infoData.properties_name = subTitle;
            infoData.properties_simple_name = subTitle;
            infoData.in_cart = in_cart;
            infoData.img_url = imgUrl;
            infoData.shop_price = shop_price;
            infoData.sku_number = number;
            infoData.stock = stock;
            ARouter.getInstance().build("/good/incloud/detail")
                    .withInt("goods_id", Integer.valueOf(goodsId))
                    .withString("sku_id", skuId)
                    .withObject("infoData", infoData)
                    .navigation();
        });
    }

    private void init() {
        // Each type registered here needs a matching case in convert, or its rows inflate but stay
        // unbound.
        addItemType(444401, R.layout.item_cloud_goods);
        addItemType(4, R.layout.item_good_detail_banner_ac);
    }

    public IndexCloudHomeFragment getDelegate() {
        // Returns null once the fragment has been collected, and throws if setDelegate was never
        // called.
        return mDelegate.get();
    }

    public void setDelegate(IndexCloudHomeFragment mDelegate) {
        // Each call replaces the reference, and the adapter never holds the fragment strongly.
        this.mDelegate = new WeakReference<>(mDelegate);
    }

    public void showImageBig(List<String> data, int position) {
        // Passes the list and position on to BigImageShowUtils with this adapter's context.
        BigImageShowUtils.showImageBig(data, position, mContext);
    }
}
