package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ShopServer): purchase orders (confirm and submit from the
 * purchase cart, paid from the balance or the points, goods and gifts into the cloud stock),
 * pickup orders (from the pickup cart, out of the cloud stock, freight from the balance), the
 * spike activity's confirm and submit, the four order lists, the three detail kinds, cancel,
 * confirm-receipt and logistics.
 */
final class Orders {

    /** Order kinds as the lists name them. */
    static final int PICK = 1;
    static final int PURCHASE = 2;
    private static final String[] STATUS_NAMES = {"", "", "待发货", "待收货", "已完成", "已关闭"};

    private final Store store;
    private final Goods goods;

    Orders(Store store, Goods goods) {
        this.store = store;
        this.goods = goods;
        // the seed's orders name SKUs and counts; their lines are filled in from the catalogue
        for (Object o : store.seed.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            JSONArray lines = new JSONArray();
            for (Object l : order.getJSONArray("goods")) {
                JSONObject seedLine = (JSONObject) l;
                lines.add(line(store.skus.get(seedLine.getIntValue("sku_id")), seedLine.getIntValue("num"),
                        seedLine.getIntValue("is_gift"), null));
            }
            order.put("goods", lines);
            order.put("order_id", String.valueOf(store.newId()));
            store.orders.add(order);
        }
    }

    void register(Map<String, ShopServer.Api> apis) {
        apis.put("s1/order/confirm", r -> purchase(r, false));
        apis.put("s1/order/submit", r -> purchase(r, true));
        apis.put("s1/pick-order/confirm", r -> pick(r, false));
        apis.put("s1/pick-order/submit", r -> pick(r, true));
        apis.put("s1/spike-activity/order-confirm", r -> spike(r, false));
        apis.put("s1/spike-activity/order-submit", r -> spike(r, true));
        apis.put("s1/pick-order/cancel", r -> {
            JSONObject order = own(r, PICK);
            if (order.getIntValue("status") != 2) {
                throw new ShopServer.ApiError(10040, "订单已发货或已关闭，不能取消");
            }
            order.put("status", 5);
            r.member.put("balance", r.member.getDoubleValue("balance") + order.getDoubleValue("freight_fee"));
            for (Object o : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) o;
                addCloud(r.member, line.getIntValue("sku_id"), line.getIntValue("num"));
                for (Object c : line.getJSONArray("comb")) {
                    JSONObject part = store.skus.get(((JSONObject) c).getIntValue("sku_id"));
                    part.put("stock", part.getIntValue("stock") + ((JSONObject) c).getIntValue("sku_num"));
                }
            }
            return null;
        });
        apis.put("s1/pick-order/affirm-order", r -> {
            JSONObject order = own(r, PICK);
            if (order.getIntValue("status") != 3) {
                throw new ShopServer.ApiError(10041, "订单未发货，不能确认收货");
            }
            order.put("status", 4);
            order.put("finish_time", Store.time(Store.now()));
            return null;
        });
        // the warehouse's side, which the app never calls: ships a waiting pickup order with the
        // carrier, its tracking number and phone, and a first tracking line when one is given
        apis.put("warehouse/ship", r -> {
            JSONObject order = find(r.str("order_id"));
            if (order.getIntValue("kind") != PICK || order.getIntValue("status") != 2) {
                throw new ShopServer.ApiError(10048, "订单不是待发货的提货订单");
            }
            JSONObject logistics = new JSONObject(true);
            logistics.put("logistics_name", r.str("logistics_name"));
            logistics.put("logistics_sn", r.str("logistics_sn"));
            logistics.put("phone", r.str("phone"));
            JSONArray items = new JSONArray();
            if (!r.str("context").isEmpty()) {
                JSONObject item = new JSONObject(true);
                item.put("context", r.str("context"));
                item.put("time", Store.time(Store.now()));
                items.add(item);
            }
            logistics.put("items", items);
            order.put("logistics", logistics);
            order.put("status", 3);
            order.put("send_time", Store.time(Store.now()));
            return null;
        });
        apis.put("s1/order/order-list", this::orderList);
        apis.put("s1/order/pick-order-detail", r -> pickDetail(own(r, PICK)));
        apis.put("s1/order/in-order-detail", r -> purchaseDetail(own(r, PURCHASE), "up_", store.memberById(r.member.getLongValue("up_id"))));
        apis.put("s1/order/down-order-detail", r -> purchaseDetail(related(r, "up_id"), "down_", null));
        apis.put("s1/order/recommend-order-detail", r -> purchaseDetail(related(r, "recommender_id"), "down_", null));
        apis.put("s1/order/logistics", r -> {
            JSONObject logistics = own(r, PICK).getJSONObject("logistics");
            if (logistics == null) {
                throw new ShopServer.ApiError(10042, "订单尚未发货，暂无物流信息");
            }
            return logistics;
        });
    }

    // ---- purchase ----

    private Object purchase(ShopServer.Req r, boolean submit) {
        int cartType = r.num("cart_type") == 2 ? 2 : 1;
        JSONObject m = r.member;
        JSONArray lines = new JSONArray();
        JSONArray confirmGoods = new JSONArray();
        JSONArray confirmGifts = new JSONArray();
        double amount;
        JSONArray rows = new JSONArray();
        if (r.num("is_complete") == 1) {
            // settle the outstanding goods money shown on the home page
            amount = m.getDoubleValue("outstanding");
            if (amount <= 0) {
                throw new ShopServer.ApiError(10043, "没有待补的货款");
            }
            cartType = 1;
        } else {
            List<String> ids = Arrays.asList(r.str("cart_ids").split(","));
            for (Object o : goods.purchaseRows(m, cartType - 1)) {
                if (ids.contains(((JSONObject) o).getString("id"))) {
                    rows.add(o);
                }
            }
            if (rows.isEmpty()) {
                throw new ShopServer.ApiError(10044, "请选择要进货的商品");
            }
            amount = 0;
            for (Object o : rows) {
                JSONObject row = (JSONObject) o;
                JSONObject sku = store.skus.get(row.getIntValue("sku_id"));
                JSONObject g = store.goodsOf(sku);
                goods.checkLimits(m, sku, g, row.getIntValue("sku_num"));
                amount += sku.getDoubleValue("sku_price") * row.getIntValue("sku_num");
                JSONObject line = line(sku, row.getIntValue("sku_num"), 0, null);
                lines.add(line);
                JSONObject c = new JSONObject(true);
                c.put("cart_id", row.getString("id"));
                c.put("goods_id", g.getString("id"));
                c.put("sku_id", sku.getString("id"));
                c.put("goods_title", g.getString("title"));
                c.put("properties_name", sku.getString("properties_name"));
                c.put("buy_num", row.getIntValue("sku_num"));
                c.put("sale_price", line.getString("price"));
                c.put("sku_thumb", sku.getString("sku_img"));
                c.put("goods_type", g.getIntValue("goods_type"));
                c.put("is_pre_sale", g.getIntValue("is_pre_sale"));
                confirmGoods.add(c);
            }
            for (Object o : goods.gifts(rows)) {
                JSONObject sku = ((JSONObject) o).getJSONObject("sku");
                // a gift is given only as far as its stock goes
                int num = Math.min(((JSONObject) o).getIntValue("num"), sku.getIntValue("stock"));
                if (num <= 0) {
                    continue;
                }
                // gifts go first: the app reads an order's money or points kind from its last line
                JSONObject line = line(sku, num, 1, null);
                lines.add(confirmGifts.size(), line);
                JSONObject c = new JSONObject(true);
                c.put("goods_id", line.getString("goods_id"));
                c.put("goods_title", line.getString("goods_title"));
                c.put("properties_name", sku.getString("properties_name"));
                c.put("actual_give_num", num);
                c.put("sale_price", line.getString("price"));
                c.put("sku_thumb", sku.getString("sku_img"));
                c.put("stock", sku.getIntValue("stock"));
                c.put("goods_type", line.getIntValue("goods_type"));
                c.put("is_pre_sale", store.goodsOf(sku).getIntValue("is_pre_sale"));
                confirmGifts.add(c);
            }
        }
        pay(m, cartType, amount);
        if (!submit) {
            JSONObject data = new JSONObject(true);
            data.put("cart_type", cartType);
            data.put("goods", confirmGoods);
            data.put("gifts", confirmGifts);
            data.put("actual_amt", cartType == 2 ? String.valueOf((long) amount) : Store.money(amount));
            return data;
        }
        if (r.num("is_complete") == 1) {
            m.put("outstanding", 0);
        }
        store.list(m, "purchase_cart").removeAll(rows);
        return created(purchaseOrder(m, lines, cartType, amount));
    }

    /** Takes the amount from the balance (cart type 1) or the points (2); 12001/12002 if short. */
    private static void pay(JSONObject m, int cartType, double amount) {
        if (cartType == 2 && m.getIntValue("integral") < amount) {
            throw new ShopServer.ApiError(12002, "积分不足");
        }
        if (cartType == 1 && m.getDoubleValue("balance") < amount - 0.0001) {
            throw new ShopServer.ApiError(12001, "货款不足");
        }
    }

    /** Pays, takes the goods and gifts from stock into the member's cloud stock, files the order. */
    private JSONObject purchaseOrder(JSONObject m, JSONArray lines, int cartType, double amount) {
        if (cartType == 2) {
            m.put("integral", m.getIntValue("integral") - (int) amount);
        } else {
            m.put("balance", m.getDoubleValue("balance") - amount);
        }
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject sku = store.skus.get(line.getIntValue("sku_id"));
            sku.put("stock", sku.getIntValue("stock") - line.getIntValue("num"));
            addCloud(m, line.getIntValue("sku_id"), line.getIntValue("num"));
        }
        JSONObject order = newOrder(m, PURCHASE, 4, lines);
        order.put("cart_type", cartType);
        order.put("pay_money", amount);
        order.put("pay_time", order.getString("order_time"));
        return order;
    }

    private void addCloud(JSONObject m, int skuId, int num) {
        JSONObject row = goods.cloudRow(m, skuId);
        if (row == null) {
            row = new JSONObject();
            row.put("id", store.newId());
            row.put("sku_id", skuId);
            store.list(m, "cloud").add(row);
        }
        row.put("cloud_stock", row.getIntValue("cloud_stock") + num);
    }

    // ---- pickup ----

    private Object pick(ShopServer.Req r, boolean submit) {
        JSONObject m = r.member;
        List<String> ids = Arrays.asList(r.str("cart_ids").split(","));
        JSONArray rows = new JSONArray();
        for (Object o : store.list(m, "pickup_cart")) {
            if (ids.contains(((JSONObject) o).getString("id"))) {
                rows.add(o);
            }
        }
        if (rows.isEmpty()) {
            throw new ShopServer.ApiError(10045, "请选择要提货的商品");
        }
        double goodsFee = 0;
        long integral = 0;
        JSONArray lines = new JSONArray();
        JSONArray confirmGoods = new JSONArray();
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            JSONObject sku = store.skus.get(row.getIntValue("sku_id"));
            JSONObject g = store.goodsOf(sku);
            JSONObject cloud = goods.cloudRow(m, sku.getIntValue("id"));
            if (cloud == null || cloud.getIntValue("cloud_stock") < row.getIntValue("sku_num")) {
                throw new ShopServer.ApiError(10026, g.getString("title") + " 云仓库存不足");
            }
            if (g.getIntValue("pick_status") == 2) {
                throw new ShopServer.ApiError(10025, g.getString("title") + " 暂不可提货");
            }
            double value = sku.getDoubleValue("sku_price") * row.getIntValue("sku_num");
            if (g.getIntValue("goods_type") == 1) {
                integral += (long) value;
            } else {
                goodsFee += value;
            }
            JSONObject line = line(sku, row.getIntValue("sku_num"), 0, row.getJSONArray("comb"));
            lines.add(line);
            JSONObject c = new JSONObject(true);
            c.put("id", row.getString("id"));
            c.put("goods_id", g.getString("id"));
            c.put("sku_id", sku.getString("id"));
            c.put("goods_title", g.getString("title"));
            c.put("properties_name", sku.getString("properties_name"));
            c.put("buy_num", row.getIntValue("sku_num"));
            c.put("sku_thumb", sku.getString("sku_img"));
            c.put("sale_price", line.getString("price"));
            c.put("pick_status_name", g.getIntValue("pick_status") == 2 ? "禁提" : "可提");
            c.put("goods_type", g.getIntValue("goods_type"));
            c.put("is_pre_sale", g.getIntValue("is_pre_sale"));
            c.put("is_comb_goods", g.getIntValue("is_comb_goods"));
            JSONArray items = new JSONArray();
            for (Object i : line.getJSONArray("comb_items")) {
                JSONObject item = new JSONObject(true);
                item.put("buy_num", ((JSONObject) i).getIntValue("num"));
                item.put("goods_title", ((JSONObject) i).getString("comb_goods_title"));
                item.put("properties_name", ((JSONObject) i).getString("properties_name"));
                items.add(item);
            }
            c.put("comb_items", items);
            confirmGoods.add(c);
        }
        JSONObject freight = store.catalogue.getJSONObject("freight");
        double freightFee = goodsFee >= freight.getDoubleValue("free_over") ? 0 : freight.getDoubleValue("fee");
        JSONObject address = Addresses.chosen(store, m, r.num("address_id"));
        pay(m, 1, freightFee);
        if (!submit) {
            JSONObject data = new JSONObject(true);
            data.put("address", address == null ? null : Addresses.confirmView(address));
            data.put("address_id", address == null ? 0 : address.getLongValue("id"));
            data.put("goods", confirmGoods);
            data.put("goods_fee", Double.valueOf(Store.money(goodsFee)));
            data.put("goods_integral", String.valueOf(integral));
            data.put("freight_fee", Store.money(freightFee));
            data.put("gifts", new JSONArray());
            return data;
        }
        if (address == null) {
            throw new ShopServer.ApiError(10046, "请选择收货地址");
        }
        m.put("balance", m.getDoubleValue("balance") - freightFee);
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            JSONObject cloud = goods.cloudRow(m, row.getIntValue("sku_id"));
            cloud.put("cloud_stock", cloud.getIntValue("cloud_stock") - row.getIntValue("sku_num"));
            JSONArray comb = row.getJSONArray("comb");
            for (int i = 0; comb != null && i < comb.size(); i++) {
                JSONObject part = store.skus.get(comb.getJSONObject(i).getIntValue("sku_id"));
                part.put("stock", part.getIntValue("stock") - comb.getJSONObject(i).getIntValue("sku_num"));
            }
        }
        store.list(m, "pickup_cart").removeAll(rows);
        JSONObject order = newOrder(m, PICK, 2, lines);
        order.put("freight_fee", freightFee);
        order.put("goods_fee", goodsFee);
        order.put("pay_time", order.getString("order_time"));
        order.put("address_id", address.getLongValue("id"));
        JSONObject receiver = new JSONObject();
        receiver.put("name", address.getString("name"));
        receiver.put("phone", address.getString("phone"));
        receiver.put("address", Addresses.full(address));
        order.put("receiver", receiver);
        return created(order);
    }

    // ---- spike ----

    private Object spike(ShopServer.Req r, boolean submit) {
        JSONObject spike = goods.spike(r.str("activity_id"));
        JSONObject event = goods.event(spike, r.str("event_id"));
        long now = Store.now() / 1000;
        if (now < event.getLongValue("sec_start_at")) {
            throw new ShopServer.ApiError(10032, "秒杀尚未开始");
        }
        if (now >= event.getLongValue("sec_end_at")) {
            throw new ShopServer.ApiError(10033, "秒杀已结束");
        }
        if (goods.sillLeft(r.member, spike) > 0) {
            throw new ShopServer.ApiError(10030, "未达到参与门槛");
        }
        JSONObject item = null;
        for (Object o : event.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("sku_id") == r.num("sku_id")) {
                item = (JSONObject) o;
            }
        }
        if (item == null) {
            throw new ShopServer.ApiError(10034, "该商品不在本场秒杀中");
        }
        int num = Math.max(1, r.num("sku_num"));
        int bought = 0;
        for (JSONObject order : store.orders) {
            if (order.getLongValue("member_id") == r.member.getLongValue("id") && order.getIntValue("status") != 5
                    && event.getString("event_id").equals(order.getString("event_id"))) {
                for (Object o : order.getJSONArray("goods")) {
                    bought += ((JSONObject) o).getIntValue("sku_id") == item.getIntValue("sku_id") ? ((JSONObject) o).getIntValue("num") : 0;
                }
            }
        }
        if (num > item.getIntValue("sec_stock")) {
            throw new ShopServer.ApiError(10022, "秒杀库存不足");
        }
        if (item.getIntValue("max_limit") > 0 && bought + num > item.getIntValue("max_limit")) {
            throw new ShopServer.ApiError(10023, "已到达限购数量了～");
        }
        double payable = item.getDoubleValue("sec_price") * num;
        if (!submit) {
            JSONObject info = goods.spikeGoods(item);
            info.put("sku_num", num);
            JSONObject data = new JSONObject(true);
            data.put("payable", Double.valueOf(Store.money(payable)));
            data.put("goods_info", info);
            return data;
        }
        pay(r.member, 1, payable);
        JSONObject sku = store.skus.get(item.getIntValue("sku_id"));
        JSONObject line = line(sku, num, 0, null);
        line.put("price", Store.money(item.getDoubleValue("sec_price")));
        JSONArray lines = new JSONArray();
        lines.add(line);
        item.put("sec_stock", item.getIntValue("sec_stock") - num);
        JSONObject order = purchaseOrder(r.member, lines, 1, payable);
        order.put("event_id", event.getString("event_id"));
        return created(order);
    }

    // ---- orders ----

    /** An order line: the SKU as the order lists and details show it, with a combo's parts. */
    private JSONObject line(JSONObject sku, int num, int isGift, JSONArray comb) {
        JSONObject g = store.goodsOf(sku);
        JSONObject line = new JSONObject(true);
        line.put("goods_id", g.getString("id"));
        line.put("sku_id", sku.getIntValue("id"));
        line.put("goods_title", g.getString("title"));
        line.put("sku_style", sku.getString("properties_simple_name"));
        line.put("num", num);
        line.put("price", g.getIntValue("goods_type") == 1 ? String.valueOf(sku.getIntValue("sku_price"))
                : Store.money(sku.getDoubleValue("sku_price")));
        line.put("img", sku.getString("sku_img"));
        line.put("goods_type", g.getIntValue("goods_type"));
        line.put("is_gift", isGift);
        line.put("is_comb_goods", g.getIntValue("is_comb_goods"));
        line.put("comb", comb == null ? new JSONArray() : comb);
        JSONArray items = new JSONArray();
        for (int i = 0; comb != null && i < comb.size(); i++) {
            JSONObject part = store.skus.get(comb.getJSONObject(i).getIntValue("sku_id"));
            JSONObject item = new JSONObject(true);
            item.put("num", comb.getJSONObject(i).getIntValue("sku_num"));
            item.put("comb_goods_title", store.goodsOf(part).getString("title") + "(" + part.getString("properties_simple_name") + ")");
            item.put("properties_name", part.getString("properties_name"));
            items.add(item);
        }
        line.put("comb_items", items);
        return line;
    }

    private JSONObject newOrder(JSONObject m, int kind, int status, JSONArray lines) {
        long id = store.newId();
        long now = Store.now();
        JSONObject order = new JSONObject(true);
        order.put("order_id", String.valueOf(id));
        order.put("order_sn", (kind == PICK ? "T" : "J") + Store.time(now).replaceAll("\\D", "") + id);
        order.put("kind", kind);
        order.put("member_id", m.getLongValue("id"));
        order.put("status", status);
        order.put("order_time", Store.time(now));
        order.put("goods", lines);
        store.orders.add(order);
        return order;
    }

    private static JSONObject created(JSONObject order) {
        JSONObject data = new JSONObject();
        data.put("order_id", order.getString("order_id"));
        return data;
    }

    private JSONObject find(String orderId) {
        for (JSONObject order : store.orders) {
            if (order.getString("order_id").equals(orderId)) {
                return order;
            }
        }
        throw new ShopServer.ApiError(10047, "订单不存在");
    }

    /** The member's own order of the kind. */
    private JSONObject own(ShopServer.Req r, int kind) {
        JSONObject order = find(r.str("order_id").isEmpty() ? r.str("id") : r.str("order_id"));
        if (order.getLongValue("member_id") != r.member.getLongValue("id") || order.getIntValue("kind") != kind) {
            throw new ShopServer.ApiError(10047, "订单不存在");
        }
        return order;
    }

    /** A purchase order of a member whose upline (up_id) or recommender is the caller. */
    private JSONObject related(ShopServer.Req r, String link) {
        JSONObject order = find(r.str("order_id"));
        JSONObject buyer = store.memberById(order.getLongValue("member_id"));
        if (order.getIntValue("kind") != PURCHASE || buyer.getLongValue(link) != r.member.getLongValue("id")) {
            throw new ShopServer.ApiError(10047, "订单不存在");
        }
        return order;
    }

    private double recommendFee(JSONObject order) {
        return order.getIntValue("cart_type") == 2 ? 0
                : Double.parseDouble(Store.money(order.getDoubleValue("pay_money") * store.catalogue.getDoubleValue("recommend_rate")));
    }

    private Object orderList(ShopServer.Req r) {
        int type = r.num("order_type");
        int status = r.num("status");
        String keyword = r.str("condition");
        String start = r.str("start_time");
        String end = r.str("end_time");
        String today = Store.time(Store.now()).substring(0, 10);
        List<JSONObject> found = new ArrayList<>();
        int todayNum = 0;
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JSONObject order = store.orders.get(i);
            JSONObject buyer = store.memberById(order.getLongValue("member_id"));
            long me = r.member.getLongValue("id");
            boolean mine = type == PICK || type == PURCHASE ? order.getIntValue("kind") == type && buyer == r.member
                    : order.getIntValue("kind") == PURCHASE && buyer.getLongValue(type == 3 ? "up_id" : "recommender_id") == me && me != 0;
            String day = order.getString("order_time").substring(0, 10);
            if (!mine || status > 1 && order.getIntValue("status") != status
                    || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            if (!keyword.isEmpty()) {
                StringBuilder text = new StringBuilder(order.getString("order_sn")).append(buyer.getString("username"))
                        .append(buyer.getString("phone"));
                for (Object o : order.getJSONArray("goods")) {
                    text.append(((JSONObject) o).getString("goods_title"));
                }
                if (!text.toString().contains(keyword)) {
                    continue;
                }
            }
            found.add(listView(order, buyer));
            todayNum += day.equals(today) ? 1 : 0;
        }
        int page = Math.max(1, r.num("page"));
        int size = r.num("page_size") > 0 ? r.num("page_size") : 20;
        JSONArray orders = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            orders.add(found.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("orders", orders);
        data.put("total_num", found.size());
        data.put("today_num", todayNum);
        return data;
    }

    private JSONObject listView(JSONObject order, JSONObject buyer) {
        JSONObject v = new JSONObject(true);
        v.put("order_id", order.getString("order_id"));
        v.put("order_sn", order.getString("order_sn"));
        v.put("status", order.getIntValue("status"));
        v.put("status_name", STATUS_NAMES[order.getIntValue("status")]);
        v.put("name", buyer.getString("username"));
        v.put("phone", buyer.getString("phone"));
        v.put("head_img", buyer.getString("avatar"));
        JSONObject logistics = order.getJSONObject("logistics");
        JSONArray track = logistics == null ? new JSONArray() : logistics.getJSONArray("items");
        v.put("track_img", order.getJSONArray("goods").isEmpty() ? "" : order.getJSONArray("goods").getJSONObject(0).getString("img"));
        v.put("track_title", track.isEmpty() ? "" : logistics.getString("logistics_name"));
        v.put("track_content", track.isEmpty() ? "" : track.getJSONObject(0).getString("context"));
        JSONObject receiver = order.getJSONObject("receiver");
        v.put("consignee", receiver == null ? "" : receiver.getString("name"));
        v.put("order_time", order.getString("order_time"));
        double recommend = recommendFee(order);
        v.put("pay_money", payMoney(order));
        v.put("get_money", Store.money(order.getDoubleValue("pay_money") - recommend));
        v.put("recommend_money", Store.money(recommend));
        v.put("freight_fee", Store.money(order.getDoubleValue("freight_fee")));
        JSONArray lines = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) o;
            JSONObject l = new JSONObject(true);
            for (String key : new String[]{"img", "num", "price", "goods_title", "sku_style", "goods_type"}) {
                l.put(key, line.get(key));
            }
            lines.add(l);
        }
        v.put("goods", lines);
        return v;
    }

    private static String payMoney(JSONObject order) {
        return order.getIntValue("cart_type") == 2 ? String.valueOf(order.getLongValue("pay_money"))
                : Store.money(order.getDoubleValue("pay_money"));
    }

    private static JSONArray detailLines(JSONObject order) {
        JSONArray lines = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) ((JSONObject) o).clone();
            line.remove("comb");
            lines.add(line);
        }
        return lines;
    }

    private static String goodsValue(JSONObject order) {
        double money = 0;
        long points = 0;
        for (Object o : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) o;
            if (line.getIntValue("is_gift") == 1) {
                continue;
            }
            if (line.getIntValue("goods_type") == 1) {
                points += line.getLongValue("price") * line.getIntValue("num");
            } else {
                money += line.getDoubleValue("price") * line.getIntValue("num");
            }
        }
        return points == 0 ? Store.money(money) : money == 0 ? points + "积分" : Store.money(money) + "+" + points + "积分";
    }

    private JSONObject pickDetail(JSONObject order) {
        int status = order.getIntValue("status");
        JSONObject logistics = order.getJSONObject("logistics");
        JSONArray track = logistics == null ? new JSONArray() : logistics.getJSONArray("items");
        JSONObject receiver = order.getJSONObject("receiver");
        JSONObject v = new JSONObject(true);
        v.put("status", status);
        v.put("status_name", STATUS_NAMES[status]);
        v.put("tips", status == 2 ? "仓库正在备货，请耐心等待" : status == 3 ? "商品已发出，请注意查收" : status == 4 ? "订单已完成" : "订单已取消");
        v.put("logistics_content", track.isEmpty() ? "" : track.getJSONObject(0).getString("context"));
        v.put("logistics_time", track.isEmpty() ? "" : track.getJSONObject(0).getString("time"));
        v.put("consignee_name", receiver.getString("name"));
        v.put("phone", receiver.getString("phone"));
        v.put("address", receiver.getString("address"));
        v.put("goods", detailLines(order));
        v.put("pay_type", "货款支付");
        v.put("freight_fee", Store.money(order.getDoubleValue("freight_fee")));
        v.put("submit_time", order.getString("order_time"));
        v.put("pay_time", order.getString("pay_time"));
        v.put("send_time", order.getString("send_time") == null ? "" : order.getString("send_time"));
        v.put("order_sn", order.getString("order_sn"));
        v.put("goods_value", goodsValue(order));
        return v;
    }

    /** A purchase order as in-, down- and recommend-order-detail give it; other = upline or buyer. */
    private JSONObject purchaseDetail(JSONObject order, String prefix, JSONObject other) {
        JSONObject who = prefix.equals("up_") ? other : store.memberById(order.getLongValue("member_id"));
        JSONObject v = new JSONObject(true);
        v.put("tag", who == null ? 1 : 0);
        v.put(prefix + "name", who == null ? "平台" : who.getString("username"));
        v.put(prefix + "level", who == null ? "" : who.getString("type_name"));
        v.put(prefix + "phone", who == null ? "" : who.getString("phone"));
        v.put(prefix + "img", who == null ? "" : who.getString("avatar"));
        v.put("goods", detailLines(order));
        v.put("pay_type", order.getIntValue("cart_type") == 2 ? "积分支付" : "货款支付");
        v.put("pay_money", payMoney(order));
        double recommend = recommendFee(order);
        v.put("recommend_fee", Store.money(recommend));
        v.put("get_money", Store.money(order.getDoubleValue("pay_money") - recommend));
        v.put("goods_fee", Store.money(order.getDoubleValue("pay_money")));
        v.put("make_time", order.getString("order_time"));
        v.put("order_sn", order.getString("order_sn"));
        v.put("goods_value", goodsValue(order));
        return v;
    }
}
