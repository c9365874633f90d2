package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in API server (see ShopServer): its whole state in memory. The catalogue
 * (goods, SKUs and their stock, the spike activity, areas, texts) comes from catalogue.json, the
 * starting members and orders from seed.json; members, tokens, carts, cloud stock, addresses and
 * orders then change with the requests.
 */
final class Store {

    final JSONObject catalogue;
    final JSONObject seed;
    final List<JSONObject> members = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Integer, JSONObject> goods = new HashMap<>();
    final Map<Integer, JSONObject> skus = new HashMap<>();
    /** New rows are numbered above every id of catalogue.json and seed.json. */
    private long nextId = 100000;

    Store() {
        catalogue = load("catalogue.json");
        seed = load("seed.json");
        for (Object o : catalogue.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            goods.put(g.getIntValue("id"), g);
            for (Object s : g.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                sku.put("goods_id", g.getIntValue("id"));
                // "1:11,2:21" -> "规格:250g 包装:盒装" and "250g 盒装"
                StringBuilder name = new StringBuilder();
                StringBuilder simple = new StringBuilder();
                for (String pair : sku.getString("properties").split(",")) {
                    String[] ids = pair.split(":");
                    for (Object p : g.getJSONArray("properties")) {
                        JSONObject attr = (JSONObject) p;
                        if (!attr.getString("attr_id").equals(ids[0])) {
                            continue;
                        }
                        for (Object v : attr.getJSONArray("values")) {
                            JSONObject value = (JSONObject) v;
                            if (value.getString("attribute_id").equals(ids[1])) {
                                name.append(name.length() > 0 ? " " : "").append(attr.getString("attr_name"))
                                        .append(':').append(value.getString("attribute_value"));
                                simple.append(simple.length() > 0 ? " " : "").append(value.getString("attribute_value"));
                            }
                        }
                    }
                }
                sku.put("properties_name", name.toString());
                sku.put("properties_simple_name", simple.toString());
                skus.put(sku.getIntValue("id"), sku);
            }
        }
        for (Object o : seed.getJSONArray("members")) {
            members.add((JSONObject) o);
        }
    }

    private static JSONObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/server/" + name)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("data file server/" + name + " not on the class path", e);
        }
    }

    long newId() {
        return ++nextId;
    }

    JSONObject memberByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : memberById(id);
    }

    JSONObject memberById(long id) {
        for (JSONObject m : members) {
            if (m.getLongValue("id") == id) {
                return m;
            }
        }
        return null;
    }

    JSONObject memberByPhone(String phone) {
        for (JSONObject m : members) {
            if (m.getString("phone").equals(phone)) {
                return m;
            }
        }
        return null;
    }

    /** A list kept on the member (carts, cloud stock, addresses ...), made on first use. */
    JSONArray list(JSONObject member, String key) {
        JSONArray list = member.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            member.put(key, list);
        }
        return list;
    }

    JSONObject goodsOf(JSONObject sku) {
        return goods.get(sku.getIntValue("goods_id"));
    }

    JSONObject sku(int goodsId, int skuId) {
        JSONObject sku = skus.get(skuId);
        if (sku == null || goodsId != 0 && sku.getIntValue("goods_id") != goodsId) {
            throw new ShopServer.ApiError(10004, "商品规格不存在");
        }
        return sku;
    }

    /**
     * The wall clock. Not System.currentTimeMillis(), which Robolectric redirects to its own clock
     * in the classes it loads, and this server is a separate machine's clock.
     */
    static long now() {
        return java.time.Instant.now().toEpochMilli();
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad time in data file: " + text, e);
        }
    }
}
