/*
 * Binds a recycler list of cloud-store rows of two kinds, plain title headers and goods cards,
 * choosing each row's layout and binder from the item's type. A goods card reads price, stock,
 * publish, presale, spec and cart fields from its MultipleItemEntity, then sets labels, colours
 * and which controls are visible, and wires click and focus listeners. Those listeners pass cart
 * changes, spec picking and the count editor's text watcher to a CloudItemFragment held through a
 * weak reference, so setDelegate must be called before any goods row is bound. Tapping a card
 * opens the goods detail route.
 */
package com.qualeza.latte.ec.cloud.adapter;

import android.graphics.Color;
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
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.CloudItemFragment;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.util.NumberMathUtil;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ec.index.adapter.GoodDetailBannerHolderCreator;
import com.qualeza.latte.ec.widget.JDTransformer;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.BigImageShowUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CloudGoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * Held weakly so the adapter does not keep the fragment reachable; get() yields null once the
     * fragment has been collected.
     */
    private WeakReference<CloudItemFragment> mDelegate = null;
    private ArrayList<MultipleItemEntity> bannerImages = null;

    public CloudGoodsAdapter(List<MultipleItemEntity> mData) {
        super(mData);
        init();
    }

    /**
     * Ties each item type to its layout; convert below switches on the same numbers, so a type
     * changed in one place and not the other binds the wrong views or none.
     */
    private void init() {
        addItemType(44403, R.layout.item_cloud_goods_text);
        addItemType(44402, R.layout.item_cloud_goods_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // Types other than 44402 and 44403 still get a view holder, but nothing is bound into it.
        switch (item.getItemType()) {
            case 44402:
                showCloudItemGoods(helper, item);
                break;
            case 44403:
                showCloudItemText(helper, item);
                break;
            default:
                break;
        }
    }

    private void showBannerItem(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }

        bannerImages = (ArrayList<MultipleItemEntity>) item.getField(CommonOb.MultipleFields.BANNERS);

        if (bannerImages == null || bannerImages.size() == 0) {
            bannerImages = new ArrayList<>();
            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                    .setItemType(73)
                    .setField(CommonOb.MultipleFields.IMAGE_URL, "1111111")
                    .build();
            bannerImages.add(itemEntity);
        }
        ConvenientBanner<MultipleItemEntity> cb = holder.getView(R.id.banner_recycler_item);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb.getLayoutParams();
        lp.height = AutoSizeUtils.pt2px(mContext, 375.0f);
        cb.setLayoutParams(lp);
        cb.setPages(new GoodDetailBannerHolderCreator(mContext.getApplicationContext()), bannerImages)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        int count = bannerImages.size();
                        List<String> bannerImages = new ArrayList<>();
                        boolean isPlaceHolder = false;
                        for (int i = 0; i < count; i++) {
                            MultipleItemEntity data = CloudGoodsAdapter.this.bannerImages.get(i);
                            if (data.getItemType() != 72) {
                                String imageUrl = data.getField(CommonOb.MultipleFields.IMAGE_URL);
                                bannerImages.add(imageUrl);
                            } else {
                                isPlaceHolder = true;
                            }
                        }
                        if (bannerImages.size() > 0 && !(isPlaceHolder && position == 0)) {
                            showImageBig(bannerImages, isPlaceHolder ? position - 1 : position);
                        }
                    }
                }).setPageTransformer(new JDTransformer())
                .setCanLoop(true);//开启轮播

        cb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i != 0) {
                    GSYVideoManager.instance();
                    GSYVideoManager.onPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        if (!cb.isTurning()) {
            cb.startTurning(3000);
        }
    }

    /**
     * Both branches set the text because row views are recycled, so an empty title must clear text
     * left by an earlier row.
     */
    private void showCloudItemText(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }

        AppCompatTextView titleTv = holder.getView(R.id.item_cloud_title);

        String title = item.getField(CommonOb.CommonFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }
    }

    /**
     * Runs on every bind of a goods row. Each view state is set in both branches of its condition
     * for the same recycling reason, and each click and focus listener is set anew, replacing the
     * one from the previous bind.
     */
    private void showCloudItemGoods(BaseViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        AppCompatImageView thumbImg = holder.getView(R.id.item_cloud_img);
        AppCompatTextView statusTv = holder.getView(R.id.item_cloud_tag);
        TagTextView titleTv = holder.getView(R.id.item_cloud_title);
        AppCompatTextView descTv = holder.getView(R.id.item_cloud_desc);
        AppCompatTextView moneyTv = holder.getView(R.id.item_cloud_money);
        AppCompatTextView oldPriceTv = holder.getView(R.id.item_cloud_price);
        AppCompatTextView addTv = holder.getView(R.id.item_cloud_button);
        ConstraintLayout plusMinusLly = holder.getView(R.id.item_cloud_operate);
        AppCompatEditText numberTv = holder.getView(R.id.item_cloud_edit_number);
        SingleLineFlowLayout flowLayout = holder.getView(R.id.item_cloud_flow);

        String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getNormalOptions())
                .into(thumbImg);
        String title = item.getField(CommonOb.CommonFields.TITLE);
        titleTv.setBold(true);
        String desc = item.getField(CommonOb.CommonFields.SUBTITLE);
        if (EmptyUtils.isNotEmpty(desc)) {
            descTv.setText(desc);
            descTv.setVisibility(View.VISIBLE);
        } else {
            descTv.setText("");
            descTv.setVisibility(View.GONE);
        }
        double money = item.getField(CommonOb.GoodFields.SHOP_PRICE);
        double oldPrice = item.getField(CommonOb.GoodFields.ORIGINAL_PRICE);
        int isJF = item.getField(CommonOb.ExtendFields.EXTEND_98);
        // EXTEND_98 equal to 1 prices the goods in points with a 积分 suffix instead of a ¥ prefix.
        // In both modes an original price of exactly 0 hides the original-price view.
        if (isJF == 1) {
            moneyTv.setText(TonnyUtil.doubleTrans(money) + "积分");
            TonnyUtil.tonnyIndexIntegral(mContext, moneyTv);
            if (oldPrice == 0) {
                oldPriceTv.setVisibility(View.GONE);
            } else {
                oldPriceTv.setVisibility(View.VISIBLE);
                oldPriceTv.setText(TonnyUtil.doubleTrans(oldPrice) + "积分");
                TonnyUtil.tonnyIndexIntegralWithSp(mContext, oldPriceTv);
            }
        } else {
            if (oldPrice == 0) {
                oldPriceTv.setVisibility(View.GONE);
            } else {
                oldPriceTv.setVisibility(View.VISIBLE);
                oldPriceTv.setText("¥" + TonnyUtil.doubleTrans(oldPrice));
                TonnyUtil.tonnyShopPriceStyle(mContext, oldPriceTv);
            }
            moneyTv.setText("¥" + TonnyUtil.doubleTrans(money));
            TonnyUtil.tonnyIndexMoney(mContext, moneyTv);
        }

        int stock = item.getField(CommonOb.GoodFields.STOCK);
        int publish = item.getField(CommonOb.ExtendFields.EXTEND_1);
        int presale = item.getField(CommonOb.ExtendFields.EXTEND_2);
        String goodsId = item.getField(CommonOb.CommonFields.USERID);
        String skuId = item.getField(CommonOb.ShopCartItemFields.SKU_ID);
        int tag = item.getField(CommonOb.CommonFields.TAG);
        int goodSku = item.getField(CommonOb.ExtendFields.EXTEND_22);
        int number = item.getField(CommonOb.MultipleFields.NUMBER);
        // Goods with specs (EXTEND_22 == 1) get button tag 0 and open the spec chooser on click.
        // Others get tag 1 and add directly. The click handler reads this tag back, so the text
        // and the tag must stay paired.
        if (goodSku == 1) {
            addTv.setTag(0);
            addTv.setText("选规格");
        } else {
            addTv.setVisibility(View.VISIBLE);
            addTv.setTag(1);
            addTv.setText("加购");
        }
        numberTv.setText(String.valueOf(number));
        int cartNumber = item.getField(CommonOb.GoodFields.IN_CART);
        // A single-spec item already in the cart (IN_CART == 1) shows the plus/minus editor
        // instead of the add button and hides the original price. Goods with specs keep the button
        // even when IN_CART is 1.
        if (cartNumber == 1 && goodSku != 1) {
            addTv.setVisibility(View.GONE);
            plusMinusLly.setVisibility(View.VISIBLE);
            oldPriceTv.setVisibility(View.GONE);
        } else {
            addTv.setVisibility(View.VISIBLE);
            plusMinusLly.setVisibility(View.GONE);
        }
        // Checked in order: unpublished (EXTEND_1 == 2) wins over presale (EXTEND_2 == 1), which
        // wins over out of stock. For example, publish 2 with stock 0 shows 禁提 in grey, not 无货.
        if (publish == 2) {
            statusTv.setText("禁提");
            statusTv.setVisibility(View.VISIBLE);
            moneyTv.setTextColor(Color.parseColor("#999999"));
        } else if (presale == 1) {
            statusTv.setText("预售");
            statusTv.setVisibility(View.VISIBLE);
            moneyTv.setTextColor(Color.parseColor("#FF4A31"));
        } else if (stock == 0) {
            statusTv.setText("无货");
            statusTv.setVisibility(View.VISIBLE);
            moneyTv.setTextColor(Color.parseColor("#999999"));
        } else {
            statusTv.setText("");
            statusTv.setVisibility(View.GONE);
            moneyTv.setTextColor(Color.parseColor("#FF4A31"));
        }
        // The button is styled as disabled for a stock of zero or less, or when unpublished. This
        // matches the early return in the click handler below; presale alone does not change it.
        if (stock <= 0 || publish == 2) {
            addTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            addTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_nstk_415880));
        } else {
            addTv.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_415880));
            addTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_ec_415880));
        }

        ViewConfig.addTagFlowBefore(item, title, titleTv);

        // A DAY_MAX of -1 or less adds no tag; a value of 5 adds a tag reading 每日限购5件. The flow
        // layout is emptied first so a recycled row does not keep an earlier row's tags.
        int mOrderLimit = item.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        flowLayout.removeAllViews();
        if (mOrderLimit > -1) {
            ViewConfig.addTagFlow(mContext, "每日限购" + mOrderLimit + "件", flowLayout);
        }

        // publish, stock, number, goodsId, skuId and tag are captured as they were read at this
        // bind. The button's mode comes from its view tag at click time.
        addTv.setOnClickListener(v -> {
            int type = (int) addTv.getTag();
            if (type == 1) {
                if (publish == 2 || stock <= 0) {
                    return;
                }
                // A result of -1 sends no add request and keeps the button.
                int newCount = NumberMathUtil.addPopMethod(item);
                if (newCount != -1) {
                    mDelegate.get().addCloudGood(goodsId, skuId, tag, newCount);
                    addTv.setVisibility(View.GONE);
                    plusMinusLly.setVisibility(View.VISIBLE);
                    oldPriceTv.setVisibility(View.GONE);
                }
            } else {
                if (mDelegate.get() != null) {
                    // number is the count read at bind time, and getLayoutPosition gives the row's
                    // current position to the spec popup.
                    mDelegate.get().showStandardPop(holder.getLayoutPosition(), number, goodsId, skuId);
                }
                // After the spec chooser is opened, the row stays in button mode.
                addTv.setVisibility(View.VISIBLE);
                plusMinusLly.setVisibility(View.GONE);
            }
        });
        // The watcher is attached only while the field has focus, so programmatic setText calls
        // such as the one above do not fire it. Losing focus removes the watcher, and the next
        // focus attaches it again.
        TextWatcher myTextChange = getDelegate().getMyTextChange(goodsId, skuId, tag, stock, item, numberTv);
        numberTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberTv.addTextChangedListener(myTextChange);
            } else {
                if (myTextChange != null) {
                    numberTv.removeTextChangedListener(myTextChange);
                }
            }
        });
        // goodsId comes from the USERID field and is parsed with Integer.valueOf, so it must be a
        // decimal integer string or the tap throws NumberFormatException.
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/good/detail")
                    .withInt("goods_id", Integer.valueOf(goodsId))
                    .withInt("good_type_re", tag)
                    .navigation();
        });
        // Sends the difference between addPopMethod's result and the NUMBER field read after that
        // call. For example, a result of 5 against a stored 3 sends 2. A difference of 0 or a
        // result of -1 sends nothing.
        holder.getView(R.id.item_cloud_add_rly).setOnClickListener(v -> {
            int newCount = NumberMathUtil.addPopMethod(item);
            int delta = newCount - (int) item.getField(CommonOb.MultipleFields.NUMBER);
            if (delta != 0 && newCount != -1) {
                mDelegate.get().addCloudGood(goodsId, skuId, tag, delta);
            }
        });
        // A positive result sends the stored NUMBER, read after plusPopMethod, minus that result:
        // a stored 3 and a result of 2 sends 1. A result of 0 sends the whole stored count and
        // makes the original-price view visible. A result of -1 sends nothing.
        holder.getView(R.id.item_cloud_plus_lly).setOnClickListener(v -> {
            int newCount = NumberMathUtil.plusPopMethod(item);
            int delta = item.getField(CommonOb.MultipleFields.NUMBER);
            if (newCount > 0) {
                delta = delta - newCount;
            } else {
                oldPriceTv.setVisibility(View.VISIBLE);
            }
            if (newCount != -1) {
                mDelegate.get().plusCloudGood(goodsId, skuId, tag, delta);
            }
        });
    }

    /**
     * mDelegate starts as null, so this throws NullPointerException until setDelegate has run.
     * After that it returns null once the fragment has been collected.
     */
    public CloudItemFragment getDelegate() {
        return mDelegate.get();
    }

    public void setDelegate(CloudItemFragment delegate) {
        this.mDelegate = new WeakReference<>(delegate);
    }

    /**
     * Hands the URL list, the start index and the adapter's context to BigImageShowUtils.
     */
    public void showImageBig(List<String> bigImages, int position) {
        BigImageShowUtils.showImageBig(bigImages, position, mContext);
    }
}
