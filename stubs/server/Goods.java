/*
 * Registers the catalogue, cart, cloud-stock and spike handlers in the path map. The constructor
 * first turns each spike event's minute offsets into epoch-second start and end times counted from
 * when the object is built. Both carts are per-member Store lists of rows holding sku_id and
 * sku_num. Add, reduce and cover compute the new quantity and check it: the purchase cart against
 * stock and the buying limits, the pickup cart against cloud stock minus the units already in the
 * pickup cart. setCartRow then stores the quantity, and the handler returns the recomputed cart.
 * Gifts come from gift_rules, for example 7 units with every=3 and gift_num=1 give 2.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Part of the stand-in API server (see ShopServer): the catalogue (goods list by category or by
 * keywords, goods detail), the member's purchase cart and pickup cart with their limits and
 * totals, the cloud stock, the combo-to-cart call and the spike activity's detail, threshold check
 * and introduction.
 */
final class Goods {

    private final Store store;

    Goods(Store store) {
        this.store = store;
        // the spike event's times are given relative to the server's start
        long now = Store.now() / 1000;
        for (Object o : store.catalogue.getJSONObject("spike").getJSONArray("events")) {
            JSONObject e = (JSONObject) o;
            e.put("sec_start_at", now + e.getLongValue("start_offset_minutes") * 60);
            e.put("sec_end_at", now + (e.getLongValue("start_offset_minutes") + e.getLongValue("duration_minutes")) * 60);
        }
    }

    void register(Map<String, ShopServer.Api> apis) {
        apis.put("s1/goods/list", this::goodsList);
        apis.put("s1/goods/detail", r -> detail(r.member, r.num("goods_id")));
        apis.put("s1/purchase-cart/list", r -> purchaseCart(r.member, r.num("goods_type")));
        apis.put("s1/purchase-cart/add", r -> changePurchase(r, "add"));
        apis.put("s1/purchase-cart/reduce", r -> changePurchase(r, "reduce"));
        apis.put("s1/purchase-cart/cover", r -> changePurchase(r, "cover"));
        apis.put("s1/purchase-cart/delete", r -> {
            store.list(r.member, "purchase_cart").removeIf(o -> ((JSONObject) o).getIntValue("id") == r.num("cart_id"));
            return purchaseCart(r.member, r.num("goods_type"));
        });
        apis.put("s1/purchase-cart/empty", r -> {
            store.list(r.member, "purchase_cart").removeIf(o -> goodsType((JSONObject) o) == r.num("goods_type"));
            JSONObject cart = purchaseCart(r.member, r.num("goods_type"));
            JSONObject data = new JSONObject();
            data.put("cart_sku_num", cart.get("cart_sku_num"));
            data.put("cart_money", cart.get("cart_money"));
            return data;
        });
        apis.put("s1/pickup-cart/list", r -> pickupCart(r.member));
        apis.put("s1/pickup-cart/add", r -> changePickup(r, "add"));
        apis.put("s1/pickup-cart/reduce", r -> changePickup(r, "reduce"));
        apis.put("s1/pickup-cart/cover", r -> changePickup(r, "cover"));
        apis.put("s1/pickup-cart/delete", r -> {
            store.list(r.member, "pickup_cart").removeIf(o -> ((JSONObject) o).getIntValue("id") == r.num("cart_id"));
            return pickupCart(r.member);
        });
        apis.put("s1/pickup-cart/empty", r -> {
            store.list(r.member, "pickup_cart").clear();
            JSONObject data = new JSONObject();
            data.put("cart_sku_num", 0);
            return data;
        });
        apis.put("s1/cloud-warehouse/list", this::cloudList);
        apis.put("s1/cloud-warehouse/comb-sku-to-cart", this::combToCart);
        apis.put("s1/spike-activity/detail", this::spikeDetail);
        apis.put("s1/spike-activity/check-sill", r -> {
            JSONObject spike = spike(r.str("activity_id"));
            double left = sillLeft(r.member, spike);
            if (left > 0) {
                throw new ShopServer.ApiError(10030, "再进货" + Store.money(left) + "元即可参与本次秒杀");
            }
            return true;
        });
        apis.put("s1/spike-activity/introduction", r -> {
            JSONObject spike = spike(r.str("activity_id"));
            JSONObject data = new JSONObject();
            data.put("activity_id", spike.getString("activity_id"));
            data.put("title", spike.getString("title"));
            data.put("content", spike.getString("introduction"));
            return data;
        });
    }

    // ---- catalogue ----

    private Object goodsList(ShopServer.Req r) {
        int type = r.num("goods_type");
        String keywords = r.str("keywords");
        int page = Math.max(1, r.num("page"));
        int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
        JSONObject data = new JSONObject();
        data.put("purchase_cart_num", purchaseCart(r.member, type).getIntValue("cart_sku_num"));
        JSONArray list = new JSONArray();
        if (!keywords.isEmpty()) {
            JSONArray found = new JSONArray();
            for (Object o : store.catalogue.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                String text = (g.getString("title") + " " + g.getString("subtitle")).toLowerCase();
                if (g.getIntValue("goods_type") == type && text.contains(keywords.toLowerCase())) {
                    found.add(goodsView(r.member, g));
                }
            }
            for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                list.add(found.get(i));
            }
        } else {
            data.put("spike_activity", spikeBanner());
            for (Object c : store.catalogue.getJSONArray("categories")) {
                JSONObject cat = (JSONObject) c;
                JSONArray goods = new JSONArray();
                for (Object o : store.catalogue.getJSONArray("goods")) {
                    JSONObject g = (JSONObject) o;
                    if (g.getIntValue("goods_type") == type && g.getIntValue("cat_id") == cat.getIntValue("id")) {
                        goods.add(goodsView(r.member, g));
                    }
                }
                if (!goods.isEmpty() && page == 1) {
                    JSONObject row = new JSONObject();
                    row.put("cate_id", cat.getString("id"));
                    row.put("cate_name", cat.getString("name"));
                    row.put("goods_list", goods);
                    list.add(row);
                }
            }
        }
        data.put("list", list);
        return data;
    }

    private JSONObject goodsView(JSONObject member, JSONObject g) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "cat_id", "title", "thumb", "market_price", "is_discount", "labels_info",
                "single_min", "single_max", "limit_max", "day_max", "is_pre_sale", "goods_type"}) {
            v.put(key, g.get(key));
        }
        int stock = 0;
        int inCart = 0;
        JSONArray skus = new JSONArray();
        for (Object o : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            stock += sku.getIntValue("stock");
            inCart += purchaseQty(member, sku.getIntValue("id"));
            JSONObject s = new JSONObject(true);
            for (String key : new String[]{"id", "goods_id", "properties_simple_name", "stock", "sku_price", "original_price", "sku_img"}) {
                s.put(key, sku.get(key));
            }
            skus.add(s);
        }
        v.put("stock", stock);
        v.put("skus", skus);
        v.put("sku_num", inCart);
        v.put("in_cart", inCart > 0 ? 1 : 0);
        return v;
    }

    private JSONObject detail(JSONObject member, int goodsId) {
        JSONObject g = store.goods.get(goodsId);
        if (g == null) {
            throw new ShopServer.ApiError(10004, "商品不存在或已下架");
        }
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "title", "subtitle", "thumb", "goods_type", "market_price", "is_discount",
                "single_min", "single_max", "limit_max", "day_max", "imgs", "properties", "is_pre_sale", "pick_status",
                "stop_pick_at", "pick_goods_rule", "description", "param", "content", "is_comb_goods"}) {
            v.put(key, g.get(key));
        }
        v.put("label_info", g.get("labels_info"));
        JSONArray activities = new JSONArray();
        int stock = 0;
        JSONArray skus = new JSONArray();
        for (Object o : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            stock += sku.getIntValue("stock");
            JSONObject rule = giftRule(sku.getIntValue("id"));
            if (rule != null) {
                activities.add(activityOf(rule));
            }
            JSONObject s = new JSONObject(true);
            for (String key : new String[]{"id", "goods_id", "properties_name", "properties_simple_name", "properties",
                    "stock", "sku_price", "original_price", "sku_img"}) {
                s.put(key, sku.get(key));
            }
            int qty = purchaseQty(member, sku.getIntValue("id"));
            s.put("sku_num", qty);
            s.put("in_cart", qty > 0 ? 1 : 0);
            s.put("diffFee", Math.max(0, sku.getDoubleValue("original_price") - sku.getDoubleValue("sku_price")));
            s.put("comb_choose_num", g.getIntValue("comb_choose_num"));
            s.put("comb_goods_sku", combParts(g));
            skus.add(s);
        }
        v.put("stock", stock);
        v.put("skus", skus);
        v.put("activities", activities);
        v.put("in_activity", activities.isEmpty() ? 0 : 1);
        return v;
    }

    /** The SKUs a combo good's sets are made up from, with their stock. */
    JSONArray combParts(JSONObject g) {
        JSONArray parts = new JSONArray();
        JSONArray ids = g.getJSONArray("comb_skus");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject sku = store.skus.get(ids.getIntValue(i));
            JSONObject p = new JSONObject(true);
            p.put("sku_id", sku.getString("id"));
            p.put("sku_stock", sku.getIntValue("stock"));
            p.put("goods_title", store.goodsOf(sku).getString("title"));
            p.put("sku_name", sku.getString("properties_simple_name"));
            parts.add(p);
        }
        return parts;
    }

    JSONObject giftRule(int skuId) {
        for (Object o : store.catalogue.getJSONArray("gift_rules")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject activityOf(JSONObject rule) {
        JSONObject a = new JSONObject(true);
        a.put("activity_name", rule.getString("activity_name"));
        a.put("activity_info", rule.getString("activity_info"));
        return a;
    }

    /**
     * Gifts the rows earn: every full "every" units of a rule's SKU give gift_num of its gift SKU,
     * as {sku, num}.
     */
    JSONArray gifts(JSONArray rows) {
        JSONArray gifts = new JSONArray();
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            JSONObject rule = giftRule(row.getIntValue("sku_id"));
            int num = rule == null ? 0 : row.getIntValue("sku_num") / rule.getIntValue("every") * rule.getIntValue("gift_num");
            if (num > 0) {
                JSONObject gift = new JSONObject();
                gift.put("sku", store.skus.get(rule.getIntValue("gift_sku_id")));
                gift.put("num", num);
                gifts.add(gift);
            }
        }
        return gifts;
    }

    // ---- purchase cart ----

    private int goodsType(JSONObject row) {
        return store.goodsOf(store.skus.get(row.getIntValue("sku_id"))).getIntValue("goods_type");
    }

    private int purchaseQty(JSONObject member, int skuId) {
        for (Object o : store.list(member, "purchase_cart")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return ((JSONObject) o).getIntValue("sku_num");
            }
        }
        return 0;
    }

    JSONArray purchaseRows(JSONObject member, int goodsType) {
        JSONArray rows = new JSONArray();
        for (Object o : store.list(member, "purchase_cart")) {
            if (goodsType((JSONObject) o) == goodsType) {
                rows.add(o);
            }
        }
        return rows;
    }

    JSONObject purchaseCart(JSONObject member, int goodsType) {
        JSONArray rows = purchaseRows(member, goodsType);
        JSONArray list = new JSONArray();
        JSONArray activities = new JSONArray();
        int units = 0;
        double money = 0;
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            JSONObject sku = store.skus.get(row.getIntValue("sku_id"));
            JSONObject g = store.goodsOf(sku);
            JSONObject v = rowView(sku, g, row);
            v.put("stock", sku.getIntValue("stock"));
            list.add(v);
            units += row.getIntValue("sku_num");
            money += row.getIntValue("sku_num") * sku.getDoubleValue("sku_price");
            JSONObject rule = giftRule(sku.getIntValue("id"));
            if (rule != null) {
                activities.add(activityOf(rule));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("cart_sku_num", units);
        data.put("cart_money", Double.valueOf(Store.money(money)));
        data.put("available_payment", Store.money(member.getDoubleValue("balance")));
        data.put("available_integral", String.valueOf(member.getIntValue("integral")));
        data.put("activity_info", activities);
        JSONObject cartInfo = new JSONObject();
        cartInfo.put("cart_list", list);
        data.put("cart_info", cartInfo);
        JSONArray gifts = new JSONArray();
        for (Object o : gifts(rows)) {
            JSONObject sku = ((JSONObject) o).getJSONObject("sku");
            JSONObject gift = rowView(sku, store.goodsOf(sku), null);
            gift.put("sku_num", ((JSONObject) o).getIntValue("num"));
            gifts.add(gift);
        }
        data.put("gifts", gifts);
        return data;
    }

    /** The fields a cart row, stock row or gift shows of its SKU and goods. */
    JSONObject rowView(JSONObject sku, JSONObject g, JSONObject row) {
        JSONObject v = new JSONObject(true);
        if (row != null) {
            v.put("id", row.getLongValue("id"));
            v.put("sku_num", row.getIntValue("sku_num"));
        }
        v.put("goods_id", g.getString("id"));
        v.put("sku_id", sku.getString("id"));
        v.put("title", g.getString("title"));
        v.put("properties_simple_name", sku.getString("properties_simple_name"));
        v.put("sku_price", sku.getDoubleValue("sku_price"));
        v.put("sku_img", sku.getString("sku_img"));
        v.put("pick_status", g.getIntValue("pick_status"));
        v.put("pick_status_name", g.getIntValue("pick_status") == 2 ? "禁提" : "可提");
        v.put("stop_pick_at", g.getString("stop_pick_at"));
        v.put("is_pre_sale", g.getIntValue("is_pre_sale"));
        v.put("goods_type", g.getIntValue("goods_type"));
        v.put("is_comb_goods", g.getIntValue("is_comb_goods"));
        for (String key : new String[]{"single_min", "single_max", "limit_max", "day_max"}) {
            v.put(key, g.getIntValue(key));
        }
        return v;
    }

    private Object changePurchase(ShopServer.Req r, String how) {
        JSONObject sku = store.sku(r.num("goods_id"), r.num("sku_id"));
        JSONObject g = store.goodsOf(sku);
        JSONArray cart = store.list(r.member, "purchase_cart");
        JSONObject row = null;
        for (Object o : cart) {
            if (((JSONObject) o).getIntValue("sku_id") == sku.getIntValue("id")) {
                row = (JSONObject) o;
            }
        }
        int old = row == null ? 0 : row.getIntValue("sku_num");
        int n = r.num("sku_num");
        int qty = how.equals("add") ? old + n : how.equals("reduce") ? old - n : n;
        if (qty > old) {
            qty = Math.max(qty, g.getIntValue("single_min"));
            checkLimits(r.member, sku, g, qty);
        } else if (qty > 0 && qty < g.getIntValue("single_min")) {
            throw new ShopServer.ApiError(10021, "该商品" + g.getIntValue("single_min") + "件起购");
        }
        setCartRow(cart, row, sku, qty);
        return purchaseCart(r.member, g.getIntValue("goods_type"));
    }

    /** Stock, then the per-order, lifetime and daily limits (-1 = none) against past purchases. */
    void checkLimits(JSONObject member, JSONObject sku, JSONObject g, int qty) {
        if (qty > sku.getIntValue("stock")) {
            throw new ShopServer.ApiError(10022, "库存不足，最多可购买" + sku.getIntValue("stock") + "件");
        }
        int bought = 0;
        int today = 0;
        String day = Store.time(Store.now()).substring(0, 10);
        for (JSONObject order : store.orders) {
            if (order.getIntValue("kind") != 2 || order.getLongValue("member_id") != member.getLongValue("id")
                    || order.getIntValue("status") == 5) {
                continue;
            }
            for (Object o : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) o;
                if (line.getIntValue("goods_id") == g.getIntValue("id") && line.getIntValue("is_gift") == 0) {
                    bought += line.getIntValue("num");
                    today += order.getString("order_time").startsWith(day) ? line.getIntValue("num") : 0;
                }
            }
        }
        int singleMax = g.getIntValue("single_max");
        int limitMax = g.getIntValue("limit_max");
        int dayMax = g.getIntValue("day_max");
        if (singleMax >= 0 && qty > singleMax || limitMax >= 0 && bought + qty > limitMax
                || dayMax >= 0 && today + qty > dayMax) {
            throw new ShopServer.ApiError(10023, "已到达限购数量了～");
        }
    }

    // ---- cloud stock and pickup cart ----

    JSONObject cloudRow(JSONObject member, int skuId) {
        for (Object o : store.list(member, "cloud")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Units of the SKU in the member's pickup cart, combo sets included. */
    int pickupQty(JSONObject member, int skuId, JSONObject except) {
        int qty = 0;
        for (Object o : store.list(member, "pickup_cart")) {
            if (o != except && ((JSONObject) o).getIntValue("sku_id") == skuId) {
                qty += ((JSONObject) o).getIntValue("sku_num");
            }
        }
        return qty;
    }

    JSONObject pickupCart(JSONObject member) {
        JSONArray list = new JSONArray();
        int units = 0;
        for (Object o : store.list(member, "pickup_cart")) {
            JSONObject row = (JSONObject) o;
            JSONObject sku = store.skus.get(row.getIntValue("sku_id"));
            JSONObject g = store.goodsOf(sku);
            JSONObject v = rowView(sku, g, row);
            JSONObject cloud = cloudRow(member, sku.getIntValue("id"));
            v.put("cloud_stock", cloud == null ? 0 : cloud.getIntValue("cloud_stock"));
            v.put("pick_goods_rule", g.get("pick_goods_rule"));
            JSONArray parts = new JSONArray();
            JSONArray comb = row.getJSONArray("comb");
            for (int i = 0; comb != null && i < comb.size(); i++) {
                JSONObject part = store.skus.get(comb.getJSONObject(i).getIntValue("sku_id"));
                JSONObject p = new JSONObject(true);
                p.put("sku_num", comb.getJSONObject(i).getIntValue("sku_num"));
                p.put("goods_title", store.goodsOf(part).getString("title"));
                p.put("sku_name", part.getString("properties_simple_name"));
                parts.add(p);
            }
            v.put("comb_goods_sku", parts);
            list.add(v);
            units += row.getIntValue("sku_num");
        }
        JSONObject data = new JSONObject(true);
        data.put("cart_sku_num", units);
        data.put("activity_info", new JSONArray());
        JSONObject cartInfo = new JSONObject();
        cartInfo.put("cart_list", list);
        data.put("cart_info", cartInfo);
        data.put("gifts", new JSONArray());
        return data;
    }

    /** A cart row of the SKU holds qty units: removed at 0, made when new. */
    private void setCartRow(JSONArray cart, JSONObject row, JSONObject sku, int qty) {
        if (qty <= 0) {
            cart.remove(row);
        } else if (row == null) {
            row = new JSONObject();
            row.put("id", store.newId());
            row.put("sku_id", sku.getIntValue("id"));
            row.put("sku_num", qty);
            cart.add(row);
        } else {
            row.put("sku_num", qty);
        }
    }

    private Object changePickup(ShopServer.Req r, String how) {
        JSONObject sku = store.sku(r.num("goods_id"), r.num("sku_id"));
        JSONObject g = store.goodsOf(sku);
        JSONArray cart = store.list(r.member, "pickup_cart");
        JSONObject row = null;
        for (Object o : cart) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("sku_id") == sku.getIntValue("id") && (row == null || c.get("comb") == null)) {
                row = c;
            }
        }
        int old = row == null ? 0 : row.getIntValue("sku_num");
        int n = r.num("sku_num");
        int qty = how.equals("add") ? old + n : how.equals("reduce") ? old - n : n;
        if (row != null && row.get("comb") != null && qty > 0) {
            throw new ShopServer.ApiError(10024, "组合商品请删除后重新选择搭配");
        }
        if (qty > old) {
            if (g.getIntValue("is_comb_goods") == 1) {
                throw new ShopServer.ApiError(10024, "组合商品请先选择搭配");
            }
            if (g.getIntValue("pick_status") == 2) {
                throw new ShopServer.ApiError(10025, "该商品暂不可提货");
            }
            JSONObject cloud = cloudRow(r.member, sku.getIntValue("id"));
            int have = cloud == null ? 0 : cloud.getIntValue("cloud_stock");
            if (qty + pickupQty(r.member, sku.getIntValue("id"), row) > have) {
                throw new ShopServer.ApiError(10026, "云仓库存不足");
            }
        }
        setCartRow(cart, row, sku, qty);
        return pickupCart(r.member);
    }

    private Object combToCart(ShopServer.Req r) {
        JSONObject sku = store.sku(r.num("goods_id"), r.num("sku_id"));
        JSONObject g = store.goodsOf(sku);
        int sets = r.num("sku_num");
        if (g.getIntValue("is_comb_goods") != 1 || sets <= 0) {
            throw new ShopServer.ApiError(10027, "请选择组合数量");
        }
        JSONObject cloud = cloudRow(r.member, sku.getIntValue("id"));
        if (cloud == null || sets + pickupQty(r.member, sku.getIntValue("id"), null) > cloud.getIntValue("cloud_stock")) {
            throw new ShopServer.ApiError(10026, "云仓库存不足");
        }
        JSONArray comb = new JSONArray();
        int units = 0;
        JSONArray chosen = r.params.getJSONArray("comb_skus");
        for (int i = 0; chosen != null && i < chosen.size(); i++) {
            JSONObject c = chosen.getJSONObject(i);
            int partId = c.getIntValue("comb_sku_id");
            int num = c.getIntValue("comb_sku_num");
            if (!g.getJSONArray("comb_skus").contains(partId) || num < 0) {
                throw new ShopServer.ApiError(10028, "组合商品不含该规格");
            }
            if (num > store.skus.get(partId).getIntValue("stock")) {
                throw new ShopServer.ApiError(10022, "搭配商品库存不足");
            }
            JSONObject part = new JSONObject();
            part.put("sku_id", partId);
            part.put("sku_num", num);
            comb.add(part);
            units += num;
        }
        if (units != sets * g.getIntValue("comb_choose_num")) {
            throw new ShopServer.ApiError(10029, "每组需选择" + g.getIntValue("comb_choose_num") + "件，共需"
                    + sets * g.getIntValue("comb_choose_num") + "件");
        }
        JSONObject row = new JSONObject();
        row.put("id", store.newId());
        row.put("sku_id", sku.getIntValue("id"));
        row.put("sku_num", sets);
        row.put("comb", comb);
        store.list(r.member, "pickup_cart").add(row);
        return true;
    }

    private Object cloudList(ShopServer.Req r) {
        int page = Math.max(1, r.num("page"));
        int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
        // rows picked up to zero stay listed: the app marks them 无货
        JSONArray rows = store.list(r.member, "cloud");
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONObject sku = store.skus.get(row.getIntValue("sku_id"));
            JSONObject g = store.goodsOf(sku);
            JSONObject v = rowView(sku, g, null);
            v.put("id", row.getLongValue("id"));
            v.put("cloud_stock", row.getIntValue("cloud_stock"));
            int inCart = pickupQty(r.member, sku.getIntValue("id"), null);
            v.put("sku_num", inCart);
            v.put("in_cart", inCart > 0 ? 1 : 0);
            v.put("in_activity", giftRule(sku.getIntValue("id")) == null ? 0 : 1);
            v.put("comb_choose_num", g.getIntValue("comb_choose_num"));
            v.put("pick_goods_rule", g.get("pick_goods_rule"));
            v.put("comb_goods_sku", combParts(g));
            list.add(v);
        }
        JSONObject warehouse = new JSONObject();
        warehouse.put("list", list);
        JSONObject data = new JSONObject(true);
        data.put("outstanding_money", Store.money(r.member.getDoubleValue("outstanding")).replaceAll("^0\\.00$", "0"));
        data.put("pickup_cart_num", pickupCart(r.member).getIntValue("cart_sku_num"));
        data.put("spike_activity", spikeBanner());
        data.put("warehouse", warehouse);
        return data;
    }

    // ---- spike activity ----

    JSONObject spike(String activityId) {
        JSONObject spike = store.catalogue.getJSONObject("spike");
        if (!spike.getString("activity_id").equals(activityId)) {
            throw new ShopServer.ApiError(10031, "活动不存在");
        }
        return spike;
    }

    JSONObject event(JSONObject spike, String eventId) {
        for (Object o : spike.getJSONArray("events")) {
            JSONObject e = (JSONObject) o;
            if (eventId == null || e.getString("event_id").equals(eventId)) {
                return e;
            }
        }
        throw new ShopServer.ApiError(10031, "活动场次不存在");
    }

    private JSONArray spikeBanner() {
        JSONArray banner = new JSONArray();
        JSONObject spike = store.catalogue.getJSONObject("spike");
        if (event(spike, null).getLongValue("sec_end_at") > Store.now() / 1000) {
            JSONObject b = new JSONObject();
            b.put("id", spike.getString("activity_id"));
            b.put("index_img", spike.getString("index_img"));
            banner.add(b);
        }
        return banner;
    }

    /** Money still to be spent on purchases before the member may join the spike. */
    double sillLeft(JSONObject member, JSONObject spike) {
        if (spike.getIntValue("sill") != 1) {
            return 0;
        }
        double spent = 0;
        for (JSONObject order : store.orders) {
            if (order.getIntValue("kind") == 2 && order.getLongValue("member_id") == member.getLongValue("id")
                    && order.getIntValue("status") != 5 && order.getIntValue("cart_type") == 1) {
                spent += order.getDoubleValue("pay_money");
            }
        }
        return Math.max(0, spike.getDoubleValue("sill_amount") - spent);
    }

    private Object spikeDetail(ShopServer.Req r) {
        JSONObject spike = spike(r.str("activity_id"));
        JSONObject event = event(spike, null);
        int page = Math.max(1, r.num("page"));
        int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
        JSONObject activity = new JSONObject(true);
        for (String key : new String[]{"activity_id", "title", "index_img", "sill"}) {
            activity.put(key, spike.get(key));
        }
        JSONObject eventInfo = new JSONObject(true);
        eventInfo.put("event_id", event.getString("event_id"));
        eventInfo.put("sill_left_num", Store.money(sillLeft(r.member, spike)));
        eventInfo.put("sec_start_at", event.getLongValue("sec_start_at"));
        eventInfo.put("sec_end_at", event.getLongValue("sec_end_at"));
        eventInfo.put("current_at", Store.now() / 1000);
        JSONArray lists = new JSONArray();
        JSONArray goods = event.getJSONArray("goods");
        for (int i = (page - 1) * size; i < goods.size() && i < page * size; i++) {
            lists.add(spikeGoods(goods.getJSONObject(i)));
        }
        JSONObject eventGoods = new JSONObject();
        eventGoods.put("lists", lists);
        JSONObject data = new JSONObject(true);
        data.put("activity_info", activity);
        data.put("event_info", eventInfo);
        data.put("event_goods", eventGoods);
        return data;
    }

    JSONObject spikeGoods(JSONObject item) {
        JSONObject sku = store.sku(item.getIntValue("goods_id"), item.getIntValue("sku_id"));
        JSONObject g = store.goodsOf(sku);
        JSONObject v = new JSONObject(true);
        v.put("goods_id", g.getString("id"));
        v.put("sku_id", sku.getString("id"));
        v.put("goods_title", g.getString("title"));
        v.put("properties_simple_name", sku.getString("properties_simple_name"));
        v.put("thumb", sku.getString("sku_img"));
        v.put("sec_price", item.getDoubleValue("sec_price"));
        v.put("original_price", sku.getDoubleValue("sku_price"));
        v.put("sec_stock", item.getIntValue("sec_stock"));
        v.put("max_limit", item.getIntValue("max_limit"));
        v.put("goods_type", g.getIntValue("goods_type"));
        return v;
    }
}
