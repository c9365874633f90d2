/*
 * Bottom popup where the user picks a product specification (SKU) and a quantity, then hands that
 * choice to a listener. init reads the product JSON for limits, stock and prices, and binds the
 * views. showInfo turns the sku array into Sku objects and gives them to the SkuSelectScrollView2,
 * which calls back onSelect, onUnselected or onSkuSelected. Those callbacks update mSelectSku, the
 * shown image, price and stock (showSelectInfo), and the resultMax/tipsMap limits (stockInfo). The
 * plus and minus buttons, a debounced text watcher and the confirm button all clamp the quantity
 * between getMinNumber and resultMax, while isCanClick blocks confirmation until a full SKU is
 * chosen.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.config.util.TonnyUtil;
import com.qualeza.latte.ui.BigImageShowUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.sku.OnSkuListener;
import com.qualeza.latte.ui.sku.Sku;
import com.qualeza.latte.ui.sku.SkuAttribute;
import com.qualeza.latte.ui.sku2.SkuSelectScrollView2;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 商品规格选择弹窗
 */
public class GoodStandardPop extends BaseHeightPopWindow implements View.OnClickListener, OnSkuListener{
    private static final String TAG="GoodStandardPop";
    AppCompatImageView ivImageView;
    AppCompatTextView tvPrice;//商品价格
    AppCompatTextView tvFPrice;//商品原价
    LinearLayoutCompat iconTextView;
    SkuSelectScrollView2 recyclerView;
    TextView tvTitle;
    AppCompatTextView tvSelectedStandard,tvNumberTitle,tvSelectedNumber,tvSure;
    AppCompatEditText tvNumber;
    RelativeLayout tvAdd;
    LinearLayoutCompat tvSub;
    private Context mContext;
    /**
     * Purchase rules read from the product JSON: in the max limits, -1 means "no limit" and the
     * value is left out of the minimum taken in checkNumberAndFixGoods and stockInfo, and a
     * single_min of 0 is treated as 1.
     */
    private int isConvertCoupon=0,type=1,is_discount=0,single_min,single_max,limit_max,day_max,goodStock;
    private int stock;
    int goodsType;
    private int position=-1;
    String goodsId;
    /**
     * goodThumb is the product-level image, shown and enlarged whenever no complete SKU is
     * selected.
     */
    private String skuId ="0",goodThumb;
    /**
     * zuNumber is the quantity step: fixNumberWithMax and getMinNumber round counts to multiples
     * of it, and the plus and minus buttons move by it when it is above 1.
     */
    private int zuNumber=1,currentNumber=1;
    private double goodPrice,goodFPrice,display_price;
    AppCompatTextView item_cloud_plus;
    /**
     * Smallest of the active limits and the current stock, set by stockInfo only while stock is
     * non-zero; every quantity check compares against it.
     */
    private int resultMax;
    private int mCurrentCount;//当前选中数量
    //规格key:规格id value：规格名
    Map<String,String> attributeMap=new HashMap<>();
    /**
     * mSelectSku holds either a complete SKU (isSelected true) or a partial attribute selection
     * built in onSelect/onUnselected, which showSelectInfo and the confirm button tell apart by
     * that flag.
     */
    private Sku mSelectSku,mUnselectSku;
    JSONArray skuArrays;
    private int single_stock;

    public OnStandardClickListener getmListener() {
        return mListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmListener(OnStandardClickListener mListener) {
        this.mListener = mListener;
    }

    public double getDisplay_price() {
        return display_price;
    }

    public void setDisplay_price(double display_price) {
        this.display_price = display_price;
    }

    public JSONObject getmGoodInfo() {
        return mGoodInfo;
    }

    public void setmGoodInfo(JSONObject mGoodInfo) {
        this.mGoodInfo = mGoodInfo;
    }

    private  GoodStandardPop.OnStandardClickListener mListener;
    private JSONObject mGoodInfo;
    String defaultSkuId="";
    public GoodStandardPop(Context context, JSONObject goodInfo, Sku selectSku,String defaultSkuId,int  mCurrentCount,int position) {
        super(context);
        init(context,goodInfo, selectSku,defaultSkuId,mCurrentCount, position);
    }
    /**
     * The views must be found before the JSON values are shown in them, and stock must be set
     * before checkNumberAndFixGoods and showInfo, which read it.
     */
    public  void init(Context context, JSONObject goodInfo, Sku selectSku,String defaultSkuId,int  mCurrentCount, int position){
        this.mContext=context;
        this. mGoodInfo=goodInfo;
        this.defaultSkuId=defaultSkuId;
        this.mSelectSku=selectSku;
        this.mCurrentCount=mCurrentCount;
        this.display_price=display_price;
        this.position=position;
        setContentView(createPopupById(R.layout.dialog_good_standard));
        iconTextView=findViewById(R.id.iconClose);
        ivImageView=findViewById(R.id.ivImage);
        tvPrice=findViewById(R.id.tvPrice);
        tvFPrice=findViewById(R.id.tvFPrice);
        tvSelectedStandard=findViewById(R.id.tvSelectedStandard);
        tvSub=findViewById(R.id.item_cloud_plus_lly);
        tvNumber=findViewById(R.id.item_cloud_edit_number);
        tvAdd=findViewById(R.id.item_cloud_add_rly);
        tvNumberTitle=findViewById(R.id.tvNumberTitle);
        tvTitle=findViewById(R.id.tvTitle);
        tvSure=findViewById(R.id.tvSure);
        recyclerView=findViewById(R.id.recyclerView);
        iconTextView.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        is_discount = mGoodInfo.getIntValue("is_discount");
        single_min = mGoodInfo.getIntValue("single_min") == 0 ? 1 : mGoodInfo.getIntValue("single_min");
        single_max=mGoodInfo.getIntValue("single_max");
        limit_max= mGoodInfo.getIntValue("limit_max");
        day_max = mGoodInfo.getIntValue("day_max");
        goodThumb=mGoodInfo.getString("thumb");
        goodStock =  mGoodInfo.getIntValue("stock");
        skuArrays = mGoodInfo.getJSONArray("skus");
        goodsId=mGoodInfo.getString("id");
        goodsType=mGoodInfo.getIntValue("goods_type");
        // Prices start from the first SKU entry; the original price is kept only when is_discount
        // is 1, and 0 makes showPrice hide tvFPrice.
        int size = skuArrays == null ? 0 : skuArrays.size();
        if (size>0){
        }
        goodPrice = skuArrays.getJSONObject(0).getDoubleValue("sku_price");
        goodFPrice = is_discount == 1 ? skuArrays.getJSONObject(0).getDoubleValue("original_price") : 0;

        tvNumber.setText(String.valueOf(mCurrentCount));
        String title = mGoodInfo.getString("title");
        tvTitle.setText(title);
        mCurrentPrice =String.valueOf(goodPrice);
        mCurrentFPrice =String.valueOf(goodFPrice);
        showPrice();
        // Starts from product-level stock; showSelectInfo replaces it with the chosen SKU's stock
        // or restores it.
        stock=goodStock;
        checkNumberAndFixGoods();
        showInfo();
        // Reacts only after the text has stayed unchanged for one second; skip(1) drops the value
        // RxBinding emits on subscription, so the starting text is not re-checked.
        RxTextView.textChanges(tvNumber)
                .debounce(1, TimeUnit.SECONDS)  //防抖限制,1秒内容不变，则继续
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(CharSequence charSequence) {
                        try {
                            // Empty or non-numeric text makes Integer.valueOf throw, which is
                            // caught below, so the field keeps what was typed. Writing the clamped
                            // value back emits again, and the loop stops once the text equals
                            // mCurrentCount.
                            if (GoodStandardPop.this.mCurrentCount!=Integer.valueOf(charSequence.toString())){
                                GoodStandardPop.this.mCurrentCount=Integer.valueOf(charSequence.toString());
                                int num=Integer.valueOf(charSequence.toString());
                                // Example: resultMax 5, zuNumber 1, typed 8: the tip stored for 5
                                // is shown, then fixNumberWithMax(8,1,5) gives 5.
                                if (num>resultMax){
                                    String tipMsg = tipsMap.get(resultMax);
                                    if (EmptyUtils.isNotEmpty(tipMsg)) ToastUtils.show(tipMsg);
                                    num=fixNumberWithMax(num,zuNumber,resultMax);

                                }
                                int min=getMinNumber();
                                if (num<min) num=min;
                                // When the minimum itself is larger than stock, the count is still
                                // set to the minimum, but a stock warning is shown.
                                if (num==min&&num>stock) ToastUtils.show("数量超出库存范围了～");
                                tvNumber.setText(String.valueOf(num));
                            }
                        }catch (Exception e){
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
        setShowAnimation(AnimationUtils.loadAnimation(context,R.anim.bottom_dialog_enter));
        setDismissAnimation(AnimationUtils.loadAnimation(context,R.anim.bottom_dialog_exit));
    }

    /**
     * Smallest multiple of zuNumber that is at least single_min, and never below zuNumber.
     * Example: single_min 5, zuNumber 2 gives 2*ceil(2.5)=6; single_min 1, zuNumber 2 gives 2.
     */
    private int getMinNumber() {
        int min=single_min<=zuNumber?zuNumber:zuNumber*(int)Math.ceil(Double.valueOf(single_min)/Double.valueOf(zuNumber));
        return min;
    }

    /**
     * 显示规格列表及选中信息
     */
    private void showInfo() {
        // Builds the attribute groups first so that attributeMap is filled before the list view
        // receives it together with the SKUs.
        Map<String, List<String>> skuGroup = getSkuGroup(mGoodInfo.getJSONArray("properties"));

        int size = skuArrays == null ? 0 : skuArrays.size();
        List<Sku> skuList=new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Sku skuDTO=new Sku();
            JSONObject jsonObject = skuArrays.getJSONObject(i);
            String skuId = jsonObject.getString("id");
            double sellingPrice = jsonObject.getDoubleValue("sku_price");
            double oriPrice = jsonObject.getDoubleValue("original_price");
            String thumb = jsonObject.getString("sku_img");
            int stock = jsonObject.getIntValue("stock");
            String skuName = jsonObject.getString("properties_name");
            String properties = jsonObject.getString("properties");
            int in_cart = jsonObject.getIntValue("in_cart");
            skuDTO.setId(skuId);
            skuDTO.setProperties(properties);
            skuDTO.setSkuName(skuName);
            skuDTO.setDiffFee(jsonObject.getDoubleValue("diffFee"));
            skuDTO.setIn_cart(in_cart);

            List<SkuAttribute> attributes = new ArrayList<>();
            // properties is a comma-separated list of key:value pairs; each pair becomes one
            // SkuAttribute, and the list is empty when the string is empty.
            if (!TextUtils.isEmpty(properties)){
                String[] split = properties.split(",");
                for (String name:split){
                    String[] names = name.split(":");
                    SkuAttribute skuAttribute =new SkuAttribute();
                    skuAttribute.setKey(names[0]);
                    skuAttribute.setValue(names[1]);
                    attributes.add(skuAttribute);
                }
            }
            skuDTO.setAttributes(attributes);
            skuDTO.setOriginPrice(oriPrice);
            skuDTO.setSellingPrice(sellingPrice);
            skuDTO.setMainImage(thumb);
            skuDTO.setStockQuantity(stock);
            skuList.add(skuDTO);
            // The entry whose id matches defaultSkuId becomes the preselected SKU; if several
            // match, the last one wins.
            if (skuDTO.getId().equals(defaultSkuId)){
                mSelectSku=skuDTO;
                skuDTO.setSelected(true);
            }
        }
        recyclerView.setSkuList(false,skuList,skuGroup,attributeMap);
        // Auto-selection happens only when there is exactly one SKU and it has stock.
        if (EmptyUtils.isEmpty(mSelectSku)&&skuList.size()==1){
            for (Sku sku : skuList) {
                if (sku.getStockQuantity()>0){
                    mSelectSku=sku;
                    break;
                }
            }
        }
        if (mSelectSku!=null)  recyclerView.setSelectedSku(mSelectSku);
        else  mSelectSku=new Sku();
        recyclerView.setListener(this);
        showSelectInfo();
        stockInfo();
        ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Enlarges the selected SKU's image, and falls back to the product thumbnail
                    // when that image is empty.
                    if (mSelectSku!=null) {
                        String mainImage=mSelectSku.getMainImage();
                        if (!TextUtils.isEmpty(mainImage)) {
                            showImageBig(mainImage,mContext);
                        }else showImageBig(goodThumb,mContext);
                    }else showImageBig(goodThumb,mContext);
            }
        });
    }
    public void showImageBig(String url, Context con){
        BigImageShowUtils.showImageBig(url,con);
    }

    /**
     * 检查当前选中的数量，是否符合在最大最小购买数量之间，不符合则修正
     */
    private void checkNumberAndFixGoods() {
        // Collects the limits that are not -1 plus stock. If all are -1, single_max becomes
        // Integer.MAX_VALUE so the list is never empty. Here 0 counts as a real limit. Example:
        // single_max 10, limit_max -1, day_max 3, stock 20 gives max 3.
        List<Integer> list = new ArrayList<>();
        if (single_max != -1) list.add(single_max);
        if (limit_max != -1) list.add(limit_max);
        if (day_max != -1)list.add(day_max);
        if (stock!= -1) list.add(stock);
        if (list.size()==0){
            single_max=Integer.MAX_VALUE;
            list.add(single_max);
        }
        int max = Collections.min(list);
        if (mCurrentCount > max) {
            mCurrentCount= fixNumberWithMax(mCurrentCount,zuNumber,max);
        }
        int min = getMinNumber();
        if (mCurrentCount< min) {
            mCurrentCount= min;
        }
    }

    /**
     * Close and the two step buttons act at once; any other click (the confirm button) first
     * validates the typed text, then requires isCanClick and a complete SKU before clamping and
     * reporting the quantity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iconClose) {
            dismiss();
            if (mListener != null) mListener.onClose();
        } else if (id == R.id.item_cloud_plus_lly) {
            plusPopMethod();
        } else if (id == R.id.item_cloud_add_rly) {
            addPopMethod();
        } else {
            String content=tvNumber.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                ToastUtils.show("数量不能为空");
                return;
            }
            int num;
            try {
                num=Integer.valueOf(content);
            } catch (NumberFormatException e) {
                ToastUtils.show("填写的数量不符合规范或者数量过大");
                return;
            }
            // Zero or negative counts are rejected before the SKU checks, which also catches the 0
            // that plusPopMethod can write.
            if (num<=0) {
                ToastUtils.show("数量超出库存范围了～");
                return;
            }
            if (isCanClick) {
                if (id == R.id.tvSure) {
                    if (mSelectSku!=null&&mSelectSku.isSelected()) {
                        // judgetBuyAndAdd only shows toasts and returns true to abort. Its changes
                        // to num stay local, so the next two lines clamp num again.
                        if (judgetBuyAndAdd(num)) return;
                        if (num>resultMax) num=fixNumberWithMax(num,zuNumber,resultMax);
                        if (num<getMinNumber()) num=getMinNumber();
                        if (mListener != null)
                            mListener.onRedButton(num,mSelectSku.getId(), goodsId, goodsType,mSelectSku.getIn_cart());
                        dismiss();
                    }else {
                        ToastUtils.show("请选择："+recyclerView.getFirstUnelectedAttributeName());
                    }
                }
            }else {
                ToastUtils.show(disClickMsg);
            }
        }
    }

    /**
     * Returns true when the purchase must stop: stock is 0, or the clamped count equals the
     * minimum and still exceeds stock.
     */
    private boolean judgetBuyAndAdd(int num) {
        if (stock==0) {
            ToastUtils.show("数量超出库存范围了～");
            tvNumber.setText(String.valueOf(num));
            return true;
        }
        if (num>resultMax) {
            String tipMsg = tipsMap.get(resultMax);
            if (EmptyUtils.isNotEmpty(tipMsg)) ToastUtils.show(tipMsg);
            num=fixNumberWithMax(num,zuNumber,resultMax);
        }
        int min=getMinNumber();
        if (num<min) num=min;
        if (num==min&&num>stock){
            ToastUtils.show("数量超出库存范围了～");
            return true;
        }
        return false;
    }

    /**
     * Adds zuNumber (or 1), then clamps. Example: 4 with resultMax 4 and zuNumber 1 becomes 5,
     * which shows the limit tip and is fixed back to 4.
     */
    private void addPopMethod() {
        try {
            int num = Integer.valueOf(tvNumber.getText().toString().trim());
            if (stock==0) {
                ToastUtils.show("数量超出库存范围了～");
                tvNumber.setText(String.valueOf(num));
                return;
            }
            num=zuNumber>1? num + zuNumber: num + 1;
            if (num>resultMax) {
                String tipMsg = tipsMap.get(resultMax);
                if (EmptyUtils.isNotEmpty(tipMsg)) ToastUtils.show(tipMsg);
                num=fixNumberWithMax(num,zuNumber,resultMax);
            }
            int min=getMinNumber();
            if (num<min) num=min;
            if (num==min&&num>stock)ToastUtils.show("数量超出库存范围了～");
            tvNumber.setText(String.valueOf(num));
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
        }
    }

    /**
     * Subtracts zuNumber (or 1); with zuNumber above 1 the result never drops below zuNumber. A
     * result below the minimum becomes 0, not the minimum. Example: 1 with single_min 1 gives 0,
     * which confirmation then rejects.
     */
    private void plusPopMethod() {
        int num;
        String content=tvNumber.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        try {
            num=Integer.valueOf(content);
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
            return;
        }
        if (stock==0) {
            ToastUtils.show("数量超出库存范围了～");
            tvNumber.setText(String.valueOf(num));
            return;
        }
        int temp=zuNumber>1? num - zuNumber: num - 1;
        num=zuNumber>1? (temp>0&&temp>=zuNumber? temp:zuNumber) : temp;
        if (num>resultMax) {
            String tipMsg = tipsMap.get(resultMax);
            if (EmptyUtils.isNotEmpty(tipMsg)) ToastUtils.show(tipMsg);
            num=fixNumberWithMax(num,zuNumber,resultMax);
        }
        int min=getMinNumber();
        if (num<min) num=0;
        if (num==min&&num>stock) ToastUtils.show("数量超出库存范围了～");
        tvNumber.setText(String.valueOf(num));
    }
    /**
     * Prices are kept as strings and parsed back with Double.valueOf in showPrice.
     */
    private String mCurrentPrice,mCurrentFPrice;
    private String disClickMsg="";
    /**
     * Set to false by every partial attribute change and back to true only by onSkuSelected; while
     * false, confirm shows disClickMsg.
     */
    private boolean isCanClick=true;
    /**
     * Clones the current Sku so the previously complete SKU object is not marked unselected. It
     * also clears defaultSkuId and keeps only the attributes still picked.
     */
    @Override
    public void onUnselected(int key, SkuAttribute value) {
        Sku sku=mSelectSku.clone();
        defaultSkuId="";
        sku.setSelected(false);
        sku.setAttributes(recyclerView.getSelectedAttributeList());
        String str="请选择："+recyclerView.getFirstUnelectedAttributeName();
        if (onGoodSkuListener !=null)  {
            onGoodSkuListener.onSkuSelected(sku);
            onGoodSkuListener.onSkuUnselected();
            onGoodSkuListener.onGoodDetailStandardText(str);
        }
        mSelectSku=sku;
        disClickMsg=str;
        isCanClick=false;
        showSelectInfo();
        tvSelectedStandard.setText(str);
    }
    /**
     * A partial selection: mSelectSku keeps its previous selected flag, but confirmation stays
     * blocked and its attributes are replaced with the ones picked so far.
     */
    @Override
    public void onSelect(int key, SkuAttribute value) {
        String str="请选择："+recyclerView.getFirstUnelectedAttributeName();
        disClickMsg=str;
        isCanClick=false;
        showSelectInfo();
        tvSelectedStandard.setText(str);
        List<SkuAttribute> selectAttributes = recyclerView.getSelectedAttributeList();
        if (mSelectSku==null) mSelectSku=new Sku();
        mSelectSku.setAttributes(selectAttributes);
        if (onGoodSkuListener !=null)  {
            onGoodSkuListener.onSkuSelected(mSelectSku);
            onGoodSkuListener.onGoodDetailStandardText(str);
        }

    }

    /**
     * 规格选择回调
     * @param sku
     */
    @Override
    public void onSkuSelected(Sku sku) {
        // A complete match: the SKU is marked selected, its stock is applied through
        // showSelectInfo before stockInfo recomputes the limits, and confirmation is re-enabled.
        String str=recyclerView.getSelectedKeyValue();
        sku.setSelected(true);
        mSelectSku=sku;
        showSelectInfo();
        stockInfo();
        if (onGoodSkuListener !=null) {
            onGoodSkuListener.onSkuSelected(mSelectSku);
            onGoodSkuListener.onGoodDetailStandardText(str);
        }
        isCanClick=true;
    }

    Map<Integer,String> tipsMap;
    /**
     * Copies the chosen SKU's stock and prices into the shared fields that stockInfo and showPrice
     * use, or restores the product-level values when there is no complete selection.
     */
    public  void  showSelectInfo(){
        if (mSelectSku!=null&&mSelectSku.isSelected()) {
            GlideApp.with(mContext).load(mSelectSku.getMainImage()).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(getContext(), 8))).into(ivImageView);
            mSelectSku.getAttributes();
            String str="已选择："+recyclerView.getSelectedValue();
            SpannableString spanString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF4A31"));
            // The span starts at index 4 so that only the text after the four-character "已选择："
            // prefix is coloured.
            spanString.setSpan(span, 4, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvSelectedStandard.setText(spanString);
            stock=mSelectSku.getStockQuantity();
            mCurrentPrice =""+mSelectSku.getSellingPrice();
            mCurrentFPrice =""+mSelectSku.getOriginPrice();
            showPrice();
        }else {
            GlideApp.with(mContext).load(goodThumb).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(getContext(), 8))).into(ivImageView);
            stock= goodStock;
            mCurrentPrice =""+ goodPrice;
            mCurrentFPrice =""+goodFPrice;
            showPrice();
            String firstUnelectedAttributeName = recyclerView.getFirstUnelectedAttributeName();
            tvSelectedStandard.setText("请选择："+firstUnelectedAttributeName);
        }
    }

    private void showPrice() {
        // goodsType 1 prices are shown with the "积分" suffix, other types with "¥". An original
        // price of 0 hides the struck price view.
        if (goodsType==1) {
            tvPrice.setText(TonnyUtil.doubleTrans(Double.valueOf(mCurrentPrice)) + "积分");
            if (Double.valueOf(mCurrentFPrice) == 0) {
                tvFPrice.setVisibility(View.GONE);

            } else {
                tvFPrice.setVisibility(View.VISIBLE);
                tvFPrice.setText(TonnyUtil.doubleTrans(Double.valueOf(mCurrentFPrice)) + "积分");
                TonnyUtil.tonnyIndexIntegralWithSp(mContext, tvFPrice);
            }
        }else {
            tvPrice.setText("¥"+TonnyUtil.doubleTrans(Double.valueOf(mCurrentPrice)) );
            if (Double.valueOf(mCurrentFPrice) == 0) {
                tvFPrice.setVisibility(View.GONE);

            } else {
                tvFPrice.setVisibility(View.VISIBLE);
                tvFPrice.setText("¥"+TonnyUtil.doubleTrans(Double.valueOf(mCurrentFPrice)));
                TonnyUtil.tonnyShopPriceStyle(mContext, tvFPrice);
            }
        }
        TonnyUtil.tonnyShopCartMoneyStyle(mContext,tvPrice);
    }

    private void changeSub() {
        // A current number of 0 switches the minus button to its _0 background and grey colour.
        tvSub.setBackgroundResource(currentNumber== 0 ?R.drawable.bg_plus_button_0 : R.drawable.bg_plus_button);
        item_cloud_plus.setBackgroundColor(Color.parseColor(currentNumber == 0 ?"#DDDDDD":"#415880"));
    }

    /**
     * Reloads the limits from the JSON on each call, which overwrites any Integer.MAX_VALUE set by
     * checkNumberAndFixGoods. When all three limits are 0 they count as unlimited. With stock 0,
     * resultMax keeps its old value and the limits become 0.
     */
    private void stockInfo() {
        MultipleItemEntity.builder().build();
        if (stock!=0) {
            single_max = mGoodInfo.getIntValue("single_max");
            limit_max = mGoodInfo.getIntValue("limit_max");
            day_max = mGoodInfo.getIntValue("day_max");
            if (single_max==0&&limit_max==0&&day_max==0) {
                day_max=Integer.MAX_VALUE;
                limit_max=Integer.MAX_VALUE;
                single_max=Integer.MAX_VALUE;

            }
            single_min = mGoodInfo.getIntValue("single_min") == 0 ? 1 : mGoodInfo.getIntValue("single_min");
            // stock is always added unless it is -1. If every value is -1, Collections.min throws
            // on the empty list, the exception is caught, and resultMax stays unchanged.
            try {
                List<Integer> list = new ArrayList<>();
                if (single_max != -1) list.add(single_max);
                if (limit_max != -1) list.add(limit_max);
                if (day_max != -1) list.add(day_max);
                if (stock!= -1) list.add(stock);
                resultMax = (int) Collections.min(list);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            //库存为0的情况下,限单和限购也应该为0
            day_max=0;
            limit_max=0;
            single_max=0;
        }
        // The tips map is keyed by limit value, so later puts replace earlier ones. Example:
        // single_max 3 and stock 3 give resultMax 3, and tipsMap.get(3) returns the stock message.
        tipsMap=new HashMap<>();
        tipsMap.put(single_max,"已到达限购数量了～");
        tipsMap.put(limit_max,"已到达限购数量了～");
        tipsMap.put(day_max,"已到达限购数量了～");
        tipsMap.put(stock,"数量超出库存范围了～");
    }
    /**
     * Above max, returns the largest multiple of zuNumber not above max, at least 1 (max 7, step 3
     * gives 6; max 2, step 3 gives 1). Otherwise, rounds down to a multiple (5, step 3 gives 3),
     * using zuNumber or 1 when that reaches 0.
     */
    private int fixNumberWithMax(int resultNumber,int zuNumber,int max) {
        int result = 0;
        if (resultNumber > max) {
            result = max-max%zuNumber;
            if (result <= 0) {
                result =  1;
            }
        } else {
            result=resultNumber-resultNumber%zuNumber;
            if (result <=0)  result=this.zuNumber>1?zuNumber: 1;
        }
        return result;
    }
    /**
     * 解析返回的JSONArray 将规格格式化
     * @param specJsonArray
     */
    private Map<String, List<String>> getSkuGroup(JSONArray specJsonArray) {
        // 规格单个子项 例如尺寸
        JSONObject specJsonItem;
        // 规格型号数组 例如尺寸30cm,40cm,50cm
        JSONArray valuesArray;
        // 规格型号item
        JSONObject valuesJsonItem;
        // LinkedHashMap keeps the order of the properties array, so groups appear as the server
        // lists them; each attribute id maps to its value ids.
        int size = specJsonArray == null ? 0 : specJsonArray.size();
        Map<String, List<String>> skuGroup = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // 规格单个子项
            specJsonItem = specJsonArray.getJSONObject(i);
            // 规格型号数组
            String attr_name = specJsonItem.getString("attr_name");
            String attr_id = specJsonItem.getString("attr_id");
            valuesArray = specJsonItem.getJSONArray("values");
            List<String> group=new ArrayList<>();
            // 二次遍历 规格型号item
            int value_size = valuesArray == null ? 0 : valuesArray.size();
            for (int j = 0; j < value_size; j++) {
                valuesJsonItem = valuesArray.getJSONObject(j);
                String specValue = valuesJsonItem.getString("attribute_value");
                String specId = valuesJsonItem.getString("attribute_id");
                group.add(specId);
                attributeMap.put(specId,specValue);
            }
            skuGroup.put(attr_id,group);
            attributeMap.put(attr_id,attr_name);
        }
        return skuGroup;
    }

    OnGoodSkuListener onGoodSkuListener;

    public void setOnGoodSkuListener(OnGoodSkuListener onGoodSkuListener) {
        this.onGoodSkuListener = onGoodSkuListener;
    }

    /**
     * onRedButton receives the clamped quantity, the chosen SKU id, the product id and type, and
     * the SKU's in_cart value.
     */
    public interface OnStandardClickListener {
        void onRedButton(int num, String id, String goodsId, int goodType,int in_cart);
        void onClose();
    }
    /**
     * Mirrors each selection change, and the hint text shown for it, to the hosting page.
     */
    public interface OnGoodSkuListener {
        void onSkuSelected(Sku sku);
        void onSkuUnselected();
        void onGoodDetailStandardText(String   text);
    }
}
