/*
 * Turns a product-detail JSON payload into an ordered list of MultipleItemEntity rows for a
 * multi-type list. The rows are a banner row, then the product row with its labels, prices, combo
 * options and purchase limits, then optional activity and pick-up rule cards, then a details
 * section or a load-more placeholder. The details section holds a title, a parameters card, the
 * description and the HTML content. convert and convertInCloudData run the same flow.
 * convertInCloudData takes the product's own fields from a passed-in item instead of the payload's
 * skus, and it fixes the purchase limits at -1. Both append to the inherited ENTITIES list through
 * addTitles and addParams, and both set the isShowDetail and goodDetailId fields, which persist on
 * the instance between calls.
 */
package com.qualeza.latte.ec.index.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.entiy.CommonOb.CommonFields;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.GoodFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.entiy.CommonOb.ShopCartItemFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on getJsonData and the ENTITIES list from DataConverter. Neither method clears ENTITIES
 * first, so rows pile up if one instance converts more than once.
 */
public class GoodsConvert extends DataConverter {
    /**
     * Set to true whenever a description, parameters or content section is built. Nothing in this
     * class sets it back to false.
     */
    private boolean isShowDetail = false;
    /**
     * -1 means no details section has been built yet. The first conversion that builds one stores
     * 17 (the ID of the "商品详情" title row), and later conversions keep that value.
     */
    private int goodDetailId = -1;

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // When the payload is empty, the whole body is skipped and ENTITIES is returned as it
        // already was.
        final String jsonData = getJsonData();
        if (EmptyUtils.isNotEmpty(jsonData)) {
            final JSONObject jsonObject = JSON.parseObject(jsonData);
            // The "data" object and its "imgs" array are dereferenced without a null check, so the
            // payload has to carry both; skus, activities and content may be missing.
            final JSONObject data = jsonObject.getJSONObject("data");
            final JSONArray skus = data.getJSONArray("skus");
            final JSONArray imgs = data.getJSONArray("imgs");
            final JSONArray activities = data.getJSONArray("activities");
            final String content = data.getString("content");
            //轮播图
            final List<String> imgList = JSONObject.parseArray(imgs.toJSONString(), String.class);
            final int imgCount = imgList.size();
            final ArrayList<MultipleItemEntity> banners = new ArrayList<>();
            for (int i = 0; i < imgCount; i++) {
                final String img = imgList.get(i);
                final MultipleItemEntity entity = MultipleItemEntity
                        .builder()
                        .setItemType(73)
                        .setField(MultipleFields.IMAGE_URL, img)
                        .build();
                banners.add(entity);
            }
            // A single banner row carries the whole image list. The two EXTEND flags set here
            // belong only to this row and are separate from the product row's EXTEND fields set
            // later.
            final MultipleItemEntity BANNERS_IMGS_DATA = MultipleItemEntity
                    .builder()
                    .setItemType(4)
                    .setField(MultipleFields.BANNERS, banners)
                    .setField(ExtendFields.EXTEND_1, false)
                    .setField(ExtendFields.EXTEND_2, true)
                    .build();
            ENTITIES.add(BANNERS_IMGS_DATA);
            final JSONArray label_info = data.getJSONArray("label_info");//标签
            // A missing label_info counts as zero labels, so the product row still gets an empty
            // label list under CONFIG_TAG_T.
            final int labs = label_info == null ? 0 : label_info.size();
            final List<MultipleItemEntity> entities = new ArrayList<>();

            // Each label keeps its background, font and line colours in EXTEND_1 to EXTEND_3 and
            // its text in NAME.
            for (int i = 0; i < labs; i++) {
                final JSONObject json = label_info.getJSONObject(i);
                final MultipleItemEntity item = MultipleItemEntity
                        .builder()
                        .build();
                item.setField(ExtendFields.EXTEND_1, json.getString("back_color"));
                item.setField(ExtendFields.EXTEND_2, json.getString("font_color"));
                item.setField(ExtendFields.EXTEND_3, json.getString("line_color"));
                item.setField(MultipleFields.NAME, json.getString("label"));
                entities.add(item);
            }
            // The product row is created here with its labels and filled in below by one of two
            // branches chosen by the sku count. It is appended only after the shared
            // purchase-limit and activity fields are set.
            final MultipleItemEntity ENTITY_GOOD = MultipleItemEntity
                    .builder()
                    .setItemType(58)
                    .setField(CommonOb.ConfigTab.CONFIG_TAG_T, entities)
                    .build();
            // A missing skus array gives 0 and takes the else branch, the same as an empty one.
            final int skuCount = skus == null ? 0 : skus.size();
            // fastjson's getDoubleValue and getIntValue return 0 for a missing key, so a payload
            // without is_discount behaves as not discounted.
            final double marketPrice = data.getDoubleValue("market_price");//市场价格
            final int isDiscount = data.getIntValue("is_discount");//是否有原价
            String properties_simple_name = "";
            // With exactly one sku, the title comes from the goods level but price, stock, image,
            // sku id, cart state and spec text all come from that sku. EXTEND_22 is 0 on this path
            // and 1 on the other.
            if (skuCount == 1) {
                //单规格 检查是否有套餐
                final JSONObject sku = skus.getJSONObject(0);
                ENTITY_GOOD.setField(CommonFields.TITLE, data.getString("title"));
                ENTITY_GOOD.setField(CommonFields.SUBTITLE, sku.getString("properties_name"));
                ENTITY_GOOD.setField(GoodFields.STOCK, sku.getIntValue("stock"));
                ENTITY_GOOD.setField(GoodFields.SHOP_PRICE, sku.getDoubleValue("sku_price"));
                // The sku's original price is shown only when is_discount is 1. For example,
                // is_discount 0 with an original_price of 120 still stores 0.
                final double originalPrice = isDiscount == 1 ? sku.getDoubleValue("original_price") : 0;
                ENTITY_GOOD.setField(GoodFields.ORIGINAL_PRICE, originalPrice);
                ENTITY_GOOD.setField(MultipleFields.IMAGE_URL, sku.getString("sku_img"));
                ENTITY_GOOD.setField(MultipleFields.NUMBER, sku.getIntValue("sku_num"));
                ENTITY_GOOD.setField(ExtendFields.EXTEND_22, 0);
                // USERID holds the sku's goods_id here, while the multi-sku branch stores the
                // goods-level id.
                ENTITY_GOOD.setField(CommonFields.USERID, sku.getString("goods_id"));
                ENTITY_GOOD.setField(ShopCartItemFields.SKU_ID, sku.getString("id"));
                ENTITY_GOOD.setField(GoodFields.IN_CART, sku.getIntValue("in_cart"));
                // Only this branch fills properties_simple_name, so only a single-sku product gets
                // a non-empty spec text later.
                properties_simple_name = sku.getString("properties_simple_name");
                ENTITY_GOOD.setField(CommonFields.TEXT, properties_simple_name);
                // A missing or empty comb_goods_sku array leaves an empty combo list. That empty
                // list is still stored in EXTEND_99.
                final JSONArray sku_combs = sku.getJSONArray("comb_goods_sku");//套餐
                final int sku_comb_count = sku_combs == null ? 0 : sku_combs.size();
                final List<MultipleItemEntity> sku_combs_array = new ArrayList<>();
                if (sku_comb_count != 0) {
                    for (int i = 0; i < sku_comb_count; i++) {
                        final JSONObject combSku = sku_combs.getJSONObject(i);
                        final MultipleItemEntity sku_entity = MultipleItemEntity
                                .builder()
                                .build();
                        // Every combo entry carries the parent sku's id in ID and its own sku_id
                        // in SKU_ID, and its chosen quantity starts at 0.
                        sku_entity.setField(GoodFields.ID, sku.getString("id"));
                        sku_entity.setField(GoodFields.SKU_ID, combSku.getString("sku_id"));
                        sku_entity.setField(GoodFields.STOCK, combSku.getIntValue("sku_stock"));
                        sku_entity.setField(CommonFields.NUMBER, 0);
                        final String good_name = combSku.getString("goods_title");
                        final String sku_comb_name = combSku.getString("sku_name");
                        // The combo title is the goods title followed by the sku name in
                        // parentheses, or an empty string when the sku name is empty. For example,
                        // "Tea" with "500g" gives "Tea(500g)", while "Tea" with no sku name gives
                        // "".
                        String sku_comb_names = "";
                        if (EmptyUtils.isNotEmpty(sku_comb_name)) {
                            sku_comb_names = good_name
                                    + "(" + sku_comb_name + ")";
                        }
                        sku_entity.setField(CommonFields.TITLE, sku_comb_names);
                        sku_combs_array.add(sku_entity);
                    }
                }
                ENTITY_GOOD.setField(ExtendFields.EXTEND_99, sku_combs_array);
            } else {
                //没有命中或者多个规格
                double shopPrice = marketPrice;
                double originalPrice = 0;
                // With several skus, only the first one sets the displayed price, the original
                // price and the combo list. The other skus are not read here.
                if (skuCount > 0) {
                    //多规格
                    final JSONObject sku = skus.getJSONObject(0);
                    shopPrice = sku.getDoubleValue("sku_price");
                    if (isDiscount == 1) {
                        originalPrice = sku.getDoubleValue("original_price");
                    }
                    final JSONArray sku_combs = sku.getJSONArray("comb_goods_sku");//套餐
                    final int sku_comb_count = sku_combs == null ? 0 : sku_combs.size();
                    final List<MultipleItemEntity> sku_combs_array = new ArrayList<>();
                    if (sku_comb_count != 0) {
                        for (int i = 0; i < sku_comb_count; i++) {
                            final JSONObject combSku = sku_combs.getJSONObject(i);
                            final MultipleItemEntity sku_entity = MultipleItemEntity
                                    .builder()
                                    .build();
                            sku_entity.setField(GoodFields.ID, sku.getString("id"));
                            sku_entity.setField(GoodFields.SKU_ID, combSku.getString("sku_id"));
                            sku_entity.setField(GoodFields.STOCK, combSku.getIntValue("sku_stock"));
                            sku_entity.setField(CommonFields.NUMBER, 0);
                            final String good_name = combSku.getString("goods_title");
                            final String sku_comb_name = combSku.getString("sku_name");
                            String sku_comb_names = "";
                            if (EmptyUtils.isNotEmpty(sku_comb_name)) {
                                sku_comb_names = good_name
                                        + "(" + sku_comb_name + ")";
                            }
                            sku_entity.setField(CommonFields.TITLE, sku_comb_names);
                            sku_combs_array.add(sku_entity);
                        }
                    }
                    // When skus is empty, EXTEND_99 is never set on this path.
                    ENTITY_GOOD.setField(ExtendFields.EXTEND_99, sku_combs_array);
                }
                // Title, thumbnail, stock and id come from the goods level. The subtitle and sku
                // id are blanked and NUMBER is 0, because no single sku is selected. IN_CART and
                // TEXT are not set on this path.
                ENTITY_GOOD.setField(CommonFields.TITLE, data.getString("title"));
                ENTITY_GOOD.setField(MultipleFields.IMAGE_URL, data.getString("thumb"));
                ENTITY_GOOD.setField(GoodFields.SHOP_PRICE, shopPrice);
                ENTITY_GOOD.setField(GoodFields.ORIGINAL_PRICE, originalPrice);
                ENTITY_GOOD.setField(GoodFields.STOCK, data.getIntValue("stock"));
                ENTITY_GOOD.setField(ExtendFields.EXTEND_22, 1);
                ENTITY_GOOD.setField(CommonFields.SUBTITLE, "");
                ENTITY_GOOD.setField(CommonFields.USERID, data.getString("id"));
                ENTITY_GOOD.setField(ShopCartItemFields.SKU_ID, "");
                ENTITY_GOOD.setField(MultipleFields.NUMBER, 0);
            }
            // in_activity is stored on the product row and also decides below whether the activity
            // row is appended.
            final int in_activity = data.getIntValue("in_activity");//活动
            //起售数量
            ENTITY_GOOD.setField(ShopCartItemFields.SINGLE_MIN, data.getIntValue("single_min"));
            //最大售卖数量
            ENTITY_GOOD.setField(ShopCartItemFields.SINGLE_MAX, data.getIntValue("single_max"));
            //下单限购
            ENTITY_GOOD.setField(ShopCartItemFields.LIMIT_MAX, data.getIntValue("limit_max"));
            //天限购
            ENTITY_GOOD.setField(ShopCartItemFields.DAY_MAX, data.getIntValue("day_max"));
            //阶梯购
            ENTITY_GOOD.setField(ShopCartItemFields.ZU_NUM, 1);
            //是否是预售
            ENTITY_GOOD.setField(ExtendFields.EXTEND_1, data.getIntValue("is_pre_sale"));
            //是否是活动创建的
            ENTITY_GOOD.setField(CommonFields.TAG, data.getIntValue("goods_type"));
            // The market price is stored in EXTEND_2 regardless of branch, alongside the
            // branch-specific shop and original prices.
            ENTITY_GOOD.setField(ExtendFields.EXTEND_2, marketPrice);//市场价格
            ENTITY_GOOD.setField(ExtendFields.EXTEND_3, data.getString("subtitle"));
            ENTITY_GOOD.setField(ShopCartItemFields.IN_ACTIVITY, in_activity);//是否有活动
            final int pick_status = data.getIntValue("pick_status");
            // pick_status is passed through unchanged in EXTEND_14.
            ENTITY_GOOD.setField(ExtendFields.EXTEND_14, pick_status);
            // The product row is appended here, so it always directly follows the banner row.
            ENTITIES.add(ENTITY_GOOD);
            final int activiteSize = activities == null ? 0 : activities.size();
            // The activity row is built even when there are no activities, but it is appended only
            // when in_activity is 1. Activities present with in_activity 0 are dropped.
            final MultipleItemEntity activity = MultipleItemEntity.builder()
                    .build();
            activity.setField(MultipleFields.ITEM_TYPE, 53);
            final List<MultipleItemEntity> acts = new ArrayList<>();
            for (int i = 0; i < activiteSize; i++) {
                final JSONObject activityJson = activities.getJSONObject(i);
                final MultipleItemEntity act = MultipleItemEntity
                        .builder()
                        .build();
                // Each activity keeps its name as TITLE and its description as TEXT.
                act.setField(CommonFields.TITLE, activityJson.getString("activity_name"));
                act.setField(CommonFields.TEXT, activityJson.getString("activity_info"));
                acts.add(act);
            }
            activity.setField(CommonFields.LIST, acts);
            if (in_activity == 1) {
                ENTITIES.add(activity);
            }
            // The pick-up card collects up to one time-limit tip, one pick-set tip and then one
            // entry per pick_rule string.
            final JSONObject pick_goods_rule = data.getJSONObject("pick_goods_rule");
            if (EmptyUtils.isNotEmpty(pick_goods_rule)) {
                final String pick_set = pick_goods_rule.getString("pick_set");
                final String stop_pick_at = data.getString("stop_pick_at");
                final MultipleItemEntity commodity = MultipleItemEntity.builder()
                        .build();
                commodity.setField(MultipleFields.ITEM_TYPE, 54);
                final List<MultipleItemEntity> comms = new ArrayList<>();
                final JSONArray rule = pick_goods_rule.getJSONArray("pick_rule");
                // The time-limit tip uses stop_pick_at from the goods level, not from
                // pick_goods_rule, with a fixed "限时提" tip type.
                if (EmptyUtils.isNotEmpty(stop_pick_at)) {
                    final MultipleItemEntity ext = MultipleItemEntity.builder()
                            .build();
                    ext.setField(MultipleFields.ITEM_TYPE, 1);
                    ext.setField(CommonFields.TITLE, stop_pick_at);
                    ext.setField(CommonFields.TIP_TYPE, "限时提");
                    comms.add(ext);
                }
                // The pick-set tip takes its tip type from pick_set_type in the rule object.
                if (EmptyUtils.isNotEmpty(pick_set)) {
                    final MultipleItemEntity ext2 = MultipleItemEntity.builder()
                            .build();
                    ext2.setField(MultipleFields.ITEM_TYPE, 1);
                    ext2.setField(CommonFields.TITLE, pick_set);
                    ext2.setField(CommonFields.TIP_TYPE, pick_goods_rule.getString("pick_set_type"));
                    comms.add(ext2);
                }
                final int rule_size = rule == null ? 0 : rule.size();
                // The first rule is headed by "每提1件此商品单笔提货需要满足：" and each later rule by "或者". For
                // example, two rule strings give two type 2 entries with those two titles and the
                // strings as subtitles.
                for (int i = 0; i < rule_size; i++) {
                    final MultipleItemEntity list = MultipleItemEntity.builder()
                            .build();
                    list.setField(MultipleFields.ITEM_TYPE, 2);
                    if (i == 0) {
                        list.setField(CommonFields.TITLE, "每提1件此商品单笔提货需要满足：");
                    } else {
                        list.setField(CommonFields.TITLE, "或者");
                    }
                    list.setField(CommonFields.SUBTITLE, rule.getString(i));
                    comms.add(list);
                }
                commodity.setField(CommonFields.LIST, comms);
                // The card is appended only when a time-limit or pick-set tip exists. Rules alone,
                // with both tips empty, never reach the list.
                if (EmptyUtils.isNotEmpty(stop_pick_at) || EmptyUtils.isNotEmpty(pick_set)) {
                    ENTITIES.add(commodity);
                }
            }
            final MultipleItemEntity SPEC = MultipleItemEntity.builder()
                    .setItemType(52)
                    .build();
            final List<MultipleItemEntity> list = new ArrayList<>();
            if (!TextUtils.isEmpty(properties_simple_name)) {
                final MultipleItemEntity commodity = MultipleItemEntity.builder()
                        .build();
                commodity.setField(CommonFields.TITLE, "商品规格");
                commodity.setField(CommonFields.TEXT, properties_simple_name);
                list.add(commodity);
            }
            SPEC.setField(CommonFields.LIST, list);
            list.size();
            // The details section is driven by three inputs: description, the param array and
            // content (read at the top).
            final String desc = data.getString("description");//描述
            final JSONArray params = data.getJSONArray("param");//参数
            final int param_count = params == null ? 0 : params.size();
            // 1 once the detail title has been added
            int count = 0;

            // Description or parameters trigger the title row, then the parameters card, then the
            // description row, in that order. With params present but an empty description, the
            // description row is still added with an empty HTML body.
            if (!TextUtils.isEmpty(desc) || param_count > 0) {
                isShowDetail = true;
                final String detailTitle = "商品详情";
                int detailId = 17;
                addTitles(detailTitle, detailId);
                addParams(params);
                if (goodDetailId == -1)
                    goodDetailId = detailId;
                // The description row uses ID 15 and NUMBER 0, which tells it apart from the
                // content row (ID 10, NUMBER 1); both share item type 2.
                final MultipleItemEntity description = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 15)
                        .setItemType(2)
                        .setField(MultipleFields.TEXT, getHtmlData(desc))
                        .setField(MultipleFields.NUMBER, 0)
                        .build();
                ENTITIES.add(description);
                count = 1;
            }
            // Content adds its own title only when the block above did not. The content row is
            // always last in the details section.
            if (!TextUtils.isEmpty(content)) {
                isShowDetail = true;
                if (count == 0) {
                    final String detailTitle = "商品详情";
                    final int detailId = 17;
                    addTitles(detailTitle, detailId);
                    count = 1;
                }
                // A type 101010 separator goes between the earlier details and the content
                // whenever either a description or parameters exist. For example, content with no
                // description and no params gives title then content, with no separator.
                if (!TextUtils.isEmpty(desc) || (param_count > 0 && !TextUtils.isEmpty(content))) {
                    final MultipleItemEntity itemMemo = MultipleItemEntity.builder()
                            .build();
                    itemMemo.setField(MultipleFields.ITEM_TYPE, 101010);
                    itemMemo.setField(MultipleFields.SPAN_SIZE, 12);
                    ENTITIES.add(itemMemo);
                }
                // Reaching here with goodDetailId still -1 means only content exists, and it gets
                // the same title ID 17.
                if (goodDetailId == -1)
                    goodDetailId = 17;
                final MultipleItemEntity richText = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 10)
                        .setItemType(2)
                        .setField(MultipleFields.NUMBER, 1)
                        .setField(MultipleFields.TEXT, getHtmlData(content))
                        .build();
                ENTITIES.add(richText);
            }
            // The load-more row is added only when no details title was added. For example, a
            // payload with no description, no params and no content ends with this type 10 row.
            final MultipleItemEntity loadMoreData = MultipleItemEntity.
                    builder()
                    .setItemType(10)
                    .build();
            if (count == 0) {
                ENTITIES.add(loadMoreData);
            }
        }
        // Returns the inherited list itself, holding whatever it held before plus the rows
        // appended by this call.
        return ENTITIES;
    }

    /**
     * Appends a full-width (span 12) type 59 header row whose ID lets callers find it again, such
     * as the 17 stored in goodDetailId.
     */
    private void addTitles(String titleStr, int id) {
        final MultipleItemEntity description = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setField(MultipleFields.ID, id)
                .setField(MultipleFields.TITLE, titleStr)
                .setItemType(59)
                .build();
        ENTITIES.add(description);
    }

    /**
     * Groups every key/value pair into a single type 634 card titled "参数" with ID 57 and STATUS 1,
     * then returns the number of pairs read. A null or empty array appends nothing and returns 0.
     * Both callers ignore the return value.
     */
    public int addParams(JSONArray params) {
        final int param_count = params == null ? 0 : params.size();
        final List<MultipleItemEntity> param_list = new ArrayList<>();
        if (param_count > 0) {
            // Each pair becomes a full-width type 2226 entry with the key as TITLE and the value
            // as TEXT. The entries are kept in the card's PARAMS list, not appended to ENTITIES
            // directly.
            for (int i = 0; i < param_count; i++) {
                final JSONObject param = params.getJSONObject(i);
                final String key = param.getString("key");
                final String value = param.getString("value");
                final MultipleItemEntity paramsItem = MultipleItemEntity.builder()
                        .setItemType(2226)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.TITLE, key)
                        .setField(MultipleFields.TEXT, value)
                        .build();
                param_list.add(paramsItem);
            }
            final MultipleItemEntity parasmGOOD = MultipleItemEntity
                    .builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(634)
                    .setField(MultipleFields.ID, 57)
                    .setField(GoodFields.PARAMS, param_list)
                    .setField(MultipleFields.TITLE, "参数")
                    .setField(MultipleFields.STATUS, 1)
                    .build();
            ENTITIES.add(parasmGOOD);
        }
        return param_count;
    }

    /**
     * Wraps an HTML fragment in a full document for a web view. A null fragment gives an empty
     * body instead of the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fixes the page to the device width without user zoom, and the img rule
        // caps each image at the container width while keeping its aspect ratio.
        final String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        final String end = "</body></html>";
        return head + (bodyHTML == null ? "" : bodyHTML) + end;
    }

    /**
     * Follows the same row order as convert, but the product row's title, price, stock, image,
     * count, ids, cart state and spec text are copied from the given item. Combo data comes from
     * the payload's first sku, and the purchase limits are fixed at -1.
     */
    public List<MultipleItemEntity> convertInCloudData(MultipleItemEntity item) {
        final String jsonData = getJsonData();
        if (EmptyUtils.isNotEmpty(jsonData)) {
            final JSONObject jsonObject = JSON.parseObject(jsonData);
            final JSONObject data = jsonObject.getJSONObject("data");
            final JSONArray skus = data.getJSONArray("skus");
            final JSONArray imgs = data.getJSONArray("imgs");
            final JSONArray activities = data.getJSONArray("activities");
            final String content = data.getString("content");
            //轮播图
            final List<String> imgList = JSONObject.parseArray(imgs.toJSONString(), String.class);
            final int imgCount = imgList.size();
            final ArrayList<MultipleItemEntity> banners = new ArrayList<>();
            for (int i = 0; i < imgCount; i++) {
                final String img = imgList.get(i);
                final MultipleItemEntity entity = MultipleItemEntity
                        .builder()
                        .setItemType(73)
                        .setField(MultipleFields.IMAGE_URL, img)
                        .build();
                banners.add(entity);
            }
            final MultipleItemEntity BANNERS_IMGS_DATA = MultipleItemEntity
                    .builder()
                    .setItemType(4)
                    .setField(MultipleFields.BANNERS, banners)
                    .setField(ExtendFields.EXTEND_1, false)
                    .setField(ExtendFields.EXTEND_2, true)
                    .build();
            ENTITIES.add(BANNERS_IMGS_DATA);
            final JSONArray label_info = data.getJSONArray("label_info");//标签
            final int labs = label_info == null ? 0 : label_info.size();
            final List<MultipleItemEntity> entities = new ArrayList<>();
            for (int i = 0; i < labs; i++) {
                final JSONObject json = label_info.getJSONObject(i);
                final MultipleItemEntity item1 = MultipleItemEntity
                        .builder()
                        .build();
                item1.setField(ExtendFields.EXTEND_1, json.getString("back_color"));
                item1.setField(ExtendFields.EXTEND_2, json.getString("font_color"));
                item1.setField(ExtendFields.EXTEND_3, json.getString("line_color"));
                item1.setField(MultipleFields.NAME, json.getString("label"));
                entities.add(item1);
            }
            final MultipleItemEntity ENTITY_GOOD = MultipleItemEntity
                    .builder()
                    .setItemType(58)
                    .setField(CommonOb.ConfigTab.CONFIG_TAG_T, entities)
                    .build();
            final double marketPrice = data.getDoubleValue("market_price");//市场价格
            String properties_simple_name = "";
            // When item is empty, none of these fields are set, so the product row carries only
            // labels, combo data and the shared fields below. The spec text also stays empty.
            if (EmptyUtils.isNotEmpty(item)) {
                final String title = item.getField(CommonFields.TITLE);
                final String subtitle = item.getField(CommonFields.SUBTITLE);
                final int stock = item.getField(GoodFields.STOCK);
                final double shopPrice = item.getField(GoodFields.SHOP_PRICE);
                final String imageUrl = item.getField(MultipleFields.IMAGE_URL);
                final int number = item.getField(MultipleFields.NUMBER);
                final String userId = item.getField(CommonFields.USERID);
                final String skuId = item.getField(ShopCartItemFields.SKU_ID);
                final int inCart = item.getField(GoodFields.IN_CART);
                properties_simple_name = item.getField(CommonFields.TEXT);
                ENTITY_GOOD.setField(CommonFields.TITLE, title);
                ENTITY_GOOD.setField(CommonFields.SUBTITLE, subtitle);
                ENTITY_GOOD.setField(GoodFields.STOCK, stock);
                ENTITY_GOOD.setField(GoodFields.SHOP_PRICE, shopPrice);
                ENTITY_GOOD.setField(MultipleFields.IMAGE_URL, imageUrl);
                ENTITY_GOOD.setField(MultipleFields.NUMBER, number);
                // EXTEND_22 is 0 here, as on the single-sku path of convert, whatever the
                // payload's sku count.
                ENTITY_GOOD.setField(ExtendFields.EXTEND_22, 0);
                ENTITY_GOOD.setField(CommonFields.USERID, userId);
                ENTITY_GOOD.setField(ShopCartItemFields.SKU_ID, skuId);
                ENTITY_GOOD.setField(GoodFields.IN_CART, inCart);
                ENTITY_GOOD.setField(CommonFields.TEXT, properties_simple_name);
            }
            // This method also stores is_comb_goods, which convert does not set.
            final int is_comb_goods=data.getIntValue("is_comb_goods");
            ENTITY_GOOD.setField(CommonFields.IS_COMB_GOODS,is_comb_goods );
            // The first sku is read regardless of how many there are, so this method expects skus
            // to exist and hold at least one entry.
            final JSONObject sku = skus.getJSONObject(0);
            final JSONArray sku_combs = sku.getJSONArray("comb_goods_sku");//套餐
            // comb_choose_num is 0 when the first sku lacks it, and it is stored on the product
            // row in COMB_CHOOSE_NUM.
            final int comb_choose_num=sku.getIntValue("comb_choose_num");
            final int sku_comb_count = sku_combs == null ? 0 : sku_combs.size();
            final List<MultipleItemEntity> sku_combs_array = new ArrayList<>();
            if (sku_comb_count != 0) {
                for (int i = 0; i < sku_comb_count; i++) {
                    final JSONObject combSku = sku_combs.getJSONObject(i);
                    final MultipleItemEntity sku_entity = MultipleItemEntity
                            .builder()
                            .build();
                    sku_entity.setField(GoodFields.ID, sku.getString("id"));
                    sku_entity.setField(GoodFields.SKU_ID, combSku.getString("sku_id"));
                    sku_entity.setField(GoodFields.STOCK, combSku.getIntValue("sku_stock"));
                    sku_entity.setField(CommonFields.NUMBER, 0);
                    final String good_name = combSku.getString("goods_title");
                    final String sku_comb_name = combSku.getString("sku_name");
                    String sku_comb_names = "";
                    if (EmptyUtils.isNotEmpty(sku_comb_name)) {
                        sku_comb_names = good_name
                                + "(" + sku_comb_name + ")";
                    }
                    sku_entity.setField(CommonFields.TITLE, sku_comb_names);
                    sku_combs_array.add(sku_entity);
                }
            }
            // Stored even when empty, so unlike the multi-sku path of convert, EXTEND_99 is always
            // present on this product row.
            ENTITY_GOOD.setField(ExtendFields.EXTEND_99, sku_combs_array);
            ENTITY_GOOD.setField(CommonFields.COMB_CHOOSE_NUM, comb_choose_num);

            final int in_activity = data.getIntValue("in_activity");//活动
            //起售数量
            ENTITY_GOOD.setField(ShopCartItemFields.SINGLE_MIN, -1);
            //最大售卖数量
            ENTITY_GOOD.setField(ShopCartItemFields.SINGLE_MAX, -1);
            //下单限购
            ENTITY_GOOD.setField(ShopCartItemFields.LIMIT_MAX, -1);
            //天限购
            ENTITY_GOOD.setField(ShopCartItemFields.DAY_MAX, -1);
            //阶梯购
            ENTITY_GOOD.setField(ShopCartItemFields.ZU_NUM, 1);
            //是否是预售
            ENTITY_GOOD.setField(ExtendFields.EXTEND_1, data.getIntValue("is_pre_sale"));
            //是否是活动创建的
            ENTITY_GOOD.setField(CommonFields.TAG, data.getIntValue("goods_type"));
            ENTITY_GOOD.setField(ExtendFields.EXTEND_2, marketPrice);//市场价格
            ENTITY_GOOD.setField(ExtendFields.EXTEND_3, data.getString("subtitle"));
            ENTITY_GOOD.setField(ShopCartItemFields.IN_ACTIVITY, in_activity);//是否有活动
            final int pick_status = data.getIntValue("pick_status");
            ENTITY_GOOD.setField(ExtendFields.EXTEND_14, pick_status);
            // As in convert, the product row is the second row appended by this call.
            ENTITIES.add(ENTITY_GOOD);
            final int activiteSize = activities == null ? 0 : activities.size();
            final MultipleItemEntity activity = MultipleItemEntity.builder()
                    .build();
            activity.setField(MultipleFields.ITEM_TYPE, 53);
            final List<MultipleItemEntity> acts = new ArrayList<>();
            for (int i = 0; i < activiteSize; i++) {
                final JSONObject activityJson = activities.getJSONObject(i);
                final MultipleItemEntity act = MultipleItemEntity
                        .builder()
                        .build();
                act.setField(CommonFields.TITLE, activityJson.getString("activity_name"));
                act.setField(CommonFields.TEXT, activityJson.getString("activity_info"));
                acts.add(act);
            }
            activity.setField(CommonFields.LIST, acts);
            // The activity row is appended under the same in_activity == 1 rule as in convert.
            if (in_activity == 1) {
                ENTITIES.add(activity);
            }
            final JSONObject pick_goods_rule = data.getJSONObject("pick_goods_rule");
            if (EmptyUtils.isNotEmpty(pick_goods_rule)) {
                final String pick_set = pick_goods_rule.getString("pick_set");
                final String stop_pick_at = data.getString("stop_pick_at");
                final MultipleItemEntity commodity = MultipleItemEntity.builder()
                        .build();
                commodity.setField(MultipleFields.ITEM_TYPE, 54);
                final List<MultipleItemEntity> comms = new ArrayList<>();
                final JSONArray rule = pick_goods_rule.getJSONArray("pick_rule");
                if (EmptyUtils.isNotEmpty(stop_pick_at)) {
                    final MultipleItemEntity ext = MultipleItemEntity.builder()
                            .build();
                    ext.setField(MultipleFields.ITEM_TYPE, 1);
                    ext.setField(CommonFields.TITLE, stop_pick_at);
                    ext.setField(CommonFields.TIP_TYPE, "限时提");
                    comms.add(ext);
                }
                if (EmptyUtils.isNotEmpty(pick_set)) {
                    final MultipleItemEntity ext2 = MultipleItemEntity.builder()
                            .build();
                    ext2.setField(MultipleFields.ITEM_TYPE, 1);
                    ext2.setField(CommonFields.TITLE, pick_set);
                    ext2.setField(CommonFields.TIP_TYPE, pick_goods_rule.getString("pick_set_type"));
                    comms.add(ext2);
                }
                final int rule_size = rule == null ? 0 : rule.size();
                for (int i = 0; i < rule_size; i++) {
                    final MultipleItemEntity list = MultipleItemEntity.builder()
                            .build();
                    list.setField(MultipleFields.ITEM_TYPE, 2);
                    if (i == 0) {
                        list.setField(CommonFields.TITLE, "每提1件此商品单笔提货需要满足：");
                    } else {
                        list.setField(CommonFields.TITLE, "或者");
                    }
                    list.setField(CommonFields.SUBTITLE, rule.getString(i));
                    comms.add(list);
                }
                commodity.setField(CommonFields.LIST, comms);
                // The pick-up card is appended only when a time-limit or pick-set tip exists;
                // rules alone are dropped.
                if (EmptyUtils.isNotEmpty(stop_pick_at) || EmptyUtils.isNotEmpty(pick_set)) {
                    ENTITIES.add(commodity);
                }
            }
            final MultipleItemEntity SPEC = MultipleItemEntity.builder()
                    .setItemType(52)
                    .build();
            final List<MultipleItemEntity> list = new ArrayList<>();
            if (!TextUtils.isEmpty(properties_simple_name)) {
                final MultipleItemEntity commodity = MultipleItemEntity.builder()
                        .build();
                commodity.setField(CommonFields.TITLE, "商品规格");
                commodity.setField(CommonFields.TEXT, properties_simple_name);
                list.add(commodity);
            }
            SPEC.setField(CommonFields.LIST, list);
            list.size();
            final String desc = data.getString("description");//描述
            final JSONArray params = data.getJSONArray("param");//参数
            final int param_count = params == null ? 0 : params.size();
            // 1 once the detail title has been added
            int count = 0;
            // The details section that follows matches convert step for step, including the shared
            // title ID 17 and the update of goodDetailId.
            if (!TextUtils.isEmpty(desc) || param_count > 0) {
                isShowDetail = true;
                final String detailTitle = "商品详情";
                int detailId = 17;
                addTitles(detailTitle, detailId);
                addParams(params);
                if (goodDetailId == -1)
                    goodDetailId = detailId;
                final MultipleItemEntity description = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 15)
                        .setItemType(2)
                        .setField(MultipleFields.TEXT, getHtmlData(desc))
                        .setField(MultipleFields.NUMBER, 0)
                        .build();
                ENTITIES.add(description);
                count = 1;
            }
            if (!TextUtils.isEmpty(content)) {
                isShowDetail = true;
                if (count == 0) {
                    final String detailTitle = "商品详情";
                    final int detailId = 17;
                    addTitles(detailTitle, detailId);
                    count = 1;
                }
                // The separator appears between earlier details and content whenever a description
                // or parameters exist.
                if (!TextUtils.isEmpty(desc) || (param_count > 0 && !TextUtils.isEmpty(content))) {
                    final MultipleItemEntity itemMemo = MultipleItemEntity.builder()
                            .build();
                    itemMemo.setField(MultipleFields.ITEM_TYPE, 101010);
                    itemMemo.setField(MultipleFields.SPAN_SIZE, 12);
                    ENTITIES.add(itemMemo);
                }
                if (goodDetailId == -1)
                    goodDetailId = 17;
                final MultipleItemEntity richText = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 10)
                        .setItemType(2)
                        .setField(MultipleFields.NUMBER, 1)
                        .setField(MultipleFields.TEXT, getHtmlData(content))
                        .build();
                ENTITIES.add(richText);
            }
            final MultipleItemEntity loadMoreData = MultipleItemEntity.
                    builder()
                    .setItemType(10)
                    .build();
            // The load-more row is appended only when neither a description, parameters nor
            // content produced a details title.
            if (count == 0) {
                ENTITIES.add(loadMoreData);
            }
        }
        // Returns the same inherited list that convert returns.
        return ENTITIES;
    }


}
