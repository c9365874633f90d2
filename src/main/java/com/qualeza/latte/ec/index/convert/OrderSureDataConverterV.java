/*
 * Turns the order-confirmation JSON returned by getJsonData into a flat, ordered list of
 * MultipleItemEntity rows for a multi-type list. The rows come in a fixed order: a goods header
 * only when goods exist, one GOOD row per goods element, then a price summary row, then a freight
 * row. Each GOOD row carries its combo sub-items as a nested entity list in one of its fields.
 * Empty or null JSON yields an empty list.
 */
package com.qualeza.latte.ec.index.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.config.type.OrderSureItemType;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSureDataConverterV extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> DATA_LIST = new ArrayList<>();
        final String json = getJsonData();
        if (!TextUtils.isEmpty(json)) {
            // The response must contain a data object. Without it DATA_JSON is null, and every
            // read below throws.
            final JSONObject DATA_JSON = JSON.parseObject(json).getJSONObject("data");

            //商品列表
            final JSONArray DATA_goods_LIST = DATA_JSON.getJSONArray("goods");
            final int GOODS_SIZE;
            // A missing goods array counts as zero goods. That leaves out the header and the GOOD
            // rows, but the two summary rows are still added.
            if (DATA_goods_LIST == null) {
                GOODS_SIZE = 0;
            } else {
                GOODS_SIZE = DATA_goods_LIST.size();
            }

            double goods_fee = DATA_JSON.getDouble("goods_fee");
            String goods_integral = DATA_JSON.getString("goods_integral");

            // Worked cases: fee 0 with integral "50" gives "50积分", fee 12.5 with integral "0"
            // gives "¥12.5", and fee 12.5 with integral "30" gives "¥12.5+30积分". A zero fee always
            // prints the integral, even "0". The fee is appended as a double, so 12 prints as
            // "12.0".
            StringBuffer price = new StringBuffer();
            if (goods_fee == 0) {
                price.append(goods_integral).append("积分");
            } else {
                if (goods_integral.equals("0")) {
                    price.append("¥").append(goods_fee);
                } else {
                    price.append("¥").append(goods_fee).append("+").append(goods_integral).append("积分");
                }
            }

            // The header row is emitted only when at least one goods element follows it.
            if (GOODS_SIZE != 0) {  //商品
                MultipleItemEntity goodsheader = MultipleItemEntity.builder().build();
                goodsheader.setField(CommonOb.MultipleFields.ITEM_TYPE, OrderSureItemType.GOOD_TITLE);
                goodsheader.setField(CommonOb.CommonFields.TITLE, "提货商品");
                DATA_LIST.add(goodsheader);
            }

            // The freight value is kept as the raw string from the response, with no formatting or
            // currency sign added.
            String freight_fee = DATA_JSON.getString("freight_fee");

            for (int i = 0; i < GOODS_SIZE; i++) {
                final JSONObject DATA_goods = DATA_goods_LIST.getJSONObject(i);
                String order_id = DATA_goods.getString("id");
                String goods_id = DATA_goods.getString("goods_id");
                String sku_id = DATA_goods.getString("sku_id");
                String goods_title = DATA_goods.getString("goods_title");
                int buy_num = DATA_goods.getIntValue("buy_num");
                String properties_name = DATA_goods.getString("properties_name");
                String sku_thumb = DATA_goods.getString("sku_thumb");
                String sale_price = DATA_goods.getString("sale_price");
                String pick_status_name = DATA_goods.getString("pick_status_name");
                int goods_type = DATA_goods.getIntValue("goods_type");
                int is_pre_sale = DATA_goods.getIntValue("is_pre_sale");
                int is_comb_goods = DATA_goods.getIntValue("is_comb_goods");
                //套餐信息

                final JSONArray comb_items = DATA_goods.getJSONArray("comb_items");
                // A missing comb_items array counts as zero sub-items. The GOOD row still gets an
                // empty list rather than null.
                final int comb_items_size;
                if (comb_items == null) {
                    comb_items_size = 0;
                } else {
                    comb_items_size = comb_items.size();
                }

                // 套餐明细
                List<MultipleItemEntity> goods_detail_recommended_comb_sku_list = new ArrayList<>();

                if (comb_items_size != 0) { //套餐数据
                    for (int j = 0; j < comb_items_size; j++) {
                        final JSONObject comb_items_sub = comb_items.getJSONObject(j);

                        final MultipleItemEntity comb_item_entity = MultipleItemEntity.builder().build();

                        // The quantity comes from the sub-item's buy_num, and a missing key gives
                        // 0.
                        comb_item_entity.setField(CommonOb.CommonFields.NUMBER, comb_items_sub.getIntValue("buy_num")); // 数量
                        String itemName = comb_items_sub.getString("goods_title");
                        String itemSaleTitle = comb_items_sub.getString("properties_name");
                        String info="";
                        // The title is built only when properties_name is non-empty, in the form
                        // name(properties). For example, "Tea" with "Large" gives "Tea(Large)",
                        // and with no properties the title stays an empty string.
                        if (EmptyUtils.isNotEmpty(itemSaleTitle)) {
                            info +=itemName + "(" +itemSaleTitle+ ")";
                        }
                        comb_item_entity.setField(CommonOb.CommonFields.TITLE, info);
                        goods_detail_recommended_comb_sku_list.add(comb_item_entity);
                    }
                }


                final MultipleItemEntity goodsentity = MultipleItemEntity.builder().build();

                goodsentity.setField(CommonOb.MultipleFields.ITEM_TYPE, OrderSureItemType.GOOD);
                goodsentity.setField(CommonOb.CommonFields.TITLE, goods_title);
                goodsentity.setField(CommonOb.CommonFields.TEXT, properties_name);
                goodsentity.setField(CommonOb.MultipleFields.TAG, pick_status_name);
                goodsentity.setField(CommonOb.CommonFields.ID, order_id);
                // The goods id is stored under the USERID key, so consumers of this row must read
                // it from there.
                goodsentity.setField(CommonOb.GoodFields.USERID, goods_id);
                goodsentity.setField(CommonOb.GoodFields.SKU_ID, sku_id);
                goodsentity.setField(CommonOb.CommonFields.NUMBER, buy_num);
                goodsentity.setField(CommonOb.MultipleFields.IMAGE_URL, sku_thumb);
                goodsentity.setField(CommonOb.CommonFields.PRICE, sale_price);
                // goods_type is written to both EXTEND_1 and EXTEND_98, so a reader of either key
                // gets the same value.
                goodsentity.setField(CommonOb.ExtendFields.EXTEND_1, goods_type);
                goodsentity.setField(CommonOb.ExtendFields.EXTEND_98, goods_type);//商品类型
                goodsentity.setField(CommonOb.MultipleFields.STATUS, is_pre_sale);//是否预售
                goodsentity.setField(CommonOb.CommonFields.IS_COMB_GOODS, is_comb_goods);// 是否是套餐
                goodsentity.setField(CommonOb.ExtendFields.EXTEND_99, goods_detail_recommended_comb_sku_list);// 套餐明细
                DATA_LIST.add(goodsentity);
            }

            // The price summary row is always added after all the goods rows, even when the goods
            // list is empty.
            final MultipleItemEntity other = MultipleItemEntity.builder().build();
            other.setField(CommonOb.MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT);
            other.setField(CommonOb.CommonFields.PRICE, price.toString());
            DATA_LIST.add(other);


            // The freight row always comes last, directly after the price summary.
            final MultipleItemEntity freight = MultipleItemEntity.builder().build();
            freight.setField(CommonOb.MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TAG_TEXT);
            freight.setField(CommonOb.CommonFields.PRICE, freight_fee);
            DATA_LIST.add(freight);

        }
        return DATA_LIST;
    }
}
