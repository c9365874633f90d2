/*
 * Registers the address handlers in the path map. Each handler reads request fields through r.str
 * and r.num and works on the member's "addresses" list held in Store. It returns JSON or null, or
 * throws ShopServer.ApiError with a code and a message. Save, set-def and del keep the is_default
 * flag on the list: save marks the saved address when asked to or when it is the only one, and
 * deleting the default passes the flag to the first remaining address. Area lookups walk the
 * catalogue's nested "children" tree depth-first. The parse handler takes the phone number first,
 * then province, city and district in that order, each searched from where the previous match
 * ended.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in API server (see ShopServer): the member's addresses (list with search and
 * paging, detail, save, delete, default), the area tree of catalogue.json by level
 * (area/list?pid=parent id, 0 or absent for the provinces), address-parse, and a pickup order's
 * receiver address.
 */
final class Addresses {

    private static final Pattern PHONE = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)");

    private final Store store;

    Addresses(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Api> apis) {
        apis.put("s1/member-address/list", r -> {
            String keywords = r.str("keywords");
            JSONArray found = new JSONArray();
            for (Object o : store.list(r.member, "addresses")) {
                JSONObject a = (JSONObject) o;
                String text = a.getString("name") + a.getString("phone") + full(a);
                if (text.contains(keywords)) {
                    found.add(a.getIntValue("is_default") == 1 ? 0 : found.size(), listView(a));
                }
            }
            int page = Math.max(1, r.num("page"));
            int size = r.num("pageNum") > 0 ? r.num("pageNum") : 20;
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                items.add(found.get(i));
            }
            JSONObject data = new JSONObject();
            data.put("items", items);
            return data;
        });
        apis.put("s1/member-address/detail", r -> {
            JSONObject a = own(r.member, r.num("id"));
            JSONObject v = (JSONObject) a.clone();
            v.put("full_address", full(a));
            return v;
        });
        apis.put("s1/member-address/save", this::save);
        apis.put("s1/member-address/del", r -> {
            JSONArray list = store.list(r.member, "addresses");
            JSONObject a = own(r.member, r.num("id"));
            list.remove(a);
            if (a.getIntValue("is_default") == 1 && !list.isEmpty()) {
                list.getJSONObject(0).put("is_default", 1);
            }
            return null;
        });
        apis.put("s1/member-address/set-def", r -> {
            JSONObject a = own(r.member, r.num("id"));
            for (Object o : store.list(r.member, "addresses")) {
                ((JSONObject) o).put("is_default", o == a ? 1 : 0);
            }
            return null;
        });
        apis.put("s1/area/list", r -> {
            JSONArray level = store.catalogue.getJSONArray("areas");
            int pid = r.num("pid");
            if (pid != 0) {
                JSONObject parent = findArea(level, pid);
                if (parent == null) {
                    throw new ShopServer.ApiError(10050, "地区不存在");
                }
                level = parent.getJSONArray("children") == null ? new JSONArray() : parent.getJSONArray("children");
            }
            JSONArray list = new JSONArray();
            for (Object o : level) {
                JSONObject area = new JSONObject(true);
                area.put("id", ((JSONObject) o).getIntValue("id"));
                area.put("name", ((JSONObject) o).getString("name"));
                area.put("pid", pid);
                list.add(area);
            }
            return list;
        });
        apis.put("s1/area/address-parse", r -> parse(r.str("address")));
        apis.put("s1/order/get-address-by-order-id", r -> {
            JSONObject order = pickOrder(r);
            JSONObject a = own(r.member, order.getIntValue("address_id"));
            JSONObject receiver = order.getJSONObject("receiver");
            JSONObject v = new JSONObject(true);
            v.put("receiver_name", receiver.getString("name"));
            v.put("receiver_mobile", receiver.getString("phone"));
            v.put("receiver_address", receiver.getString("address"));
            v.put("receiver_idcard", a.getString("id_card"));
            v.put("address", a.getString("address"));
            for (String level : new String[]{"province", "city", "district", "street"}) {
                v.put("receiver_" + level + "_id", a.getString(level + "_id"));
                v.put(level, a.getString(level));
            }
            return v;
        });
        apis.put("s1/order/update-address-by-order-id", r -> {
            JSONObject order = pickOrder(r);
            if (order.getIntValue("status") != 2) {
                throw new ShopServer.ApiError(10051, "订单已发货，不能修改地址");
            }
            JSONObject a = new JSONObject();
            a.put("address", r.str("address"));
            for (String level : new String[]{"province", "city", "district", "street"}) {
                String id = r.str("receiver_" + level + "_id");
                JSONObject area = findArea(store.catalogue.getJSONArray("areas"), Integer.parseInt(id.isEmpty() ? "0" : id));
                a.put(level, area == null ? "" : area.getString("name"));
            }
            JSONObject receiver = order.getJSONObject("receiver");
            receiver.put("name", r.str("receiver_name"));
            receiver.put("phone", r.str("receiver_mobile"));
            receiver.put("address", full(a));
            return null;
        });
    }

    private JSONObject pickOrder(ShopServer.Req r) {
        for (JSONObject order : store.orders) {
            if (order.getString("order_id").equals(r.str("id")) && order.getIntValue("kind") == Orders.PICK
                    && order.getLongValue("member_id") == r.member.getLongValue("id")) {
                return order;
            }
        }
        throw new ShopServer.ApiError(10047, "订单不存在");
    }

    private Object save(ShopServer.Req r) {
        JSONArray list = store.list(r.member, "addresses");
        JSONObject a = r.num("id") == 0 ? new JSONObject(true) : own(r.member, r.num("id"));
        if (r.str("name").isEmpty()) {
            throw new ShopServer.ApiError(10052, "请填写收货人");
        }
        if (!r.str("phone").matches("1\\d{10}")) {
            throw new ShopServer.ApiError(10012, "手机号格式不正确");
        }
        if (r.num("province_id") == 0 || r.num("city_id") == 0) {
            throw new ShopServer.ApiError(10053, "请选择所在地区");
        }
        if (r.str("address").isEmpty()) {
            throw new ShopServer.ApiError(10054, "请填写详细地址");
        }
        for (String key : new String[]{"name", "phone", "province", "city", "district", "street", "address",
                "id_card", "real_name", "id_card_front", "id_card_back", "province_id", "city_id", "district_id", "street_id"}) {
            a.put(key, r.str(key));
        }
        a.put("address_tag", r.num("address_tag"));
        a.put("relation_tag", r.num("relation_tag"));
        if (r.num("id") == 0) {
            a.put("id", store.newId());
            a.put("is_default", 0);
            list.add(a);
        }
        if (r.num("is_default") == 1 || list.size() == 1) {
            for (Object o : list) {
                ((JSONObject) o).put("is_default", o == a ? 1 : 0);
            }
        } else {
            a.put("is_default", 0);
        }
        return null;
    }

    private JSONObject own(JSONObject member, int id) {
        for (Object o : store.list(member, "addresses")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new ShopServer.ApiError(10055, "地址不存在");
    }

    static String full(JSONObject a) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"province", "city", "district", "street"}) {
            text.append(a.getString(key) == null ? "" : a.getString(key));
        }
        return text.append(a.getString("address") == null ? "" : a.getString("address")).toString();
    }

    private JSONObject listView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "is_default", "name", "phone", "address", "id_card"}) {
            v.put(key, a.get(key));
        }
        v.put("full_address", full(a));
        v.put("address_tag_desc", tag(store, "address_tags", a.getIntValue("address_tag")));
        v.put("relation_tag_desc", tag(store, "relation_tags", a.getIntValue("relation_tag")));
        return v;
    }

    /** A tag's name; tag ids are 1-based positions in the data file's list, 0 = none. */
    private static String tag(Store store, String list, int id) {
        JSONArray names = store.catalogue.getJSONArray(list);
        return id > 0 && id <= names.size() ? names.getString(id - 1) : "";
    }

    /** The address a pickup order goes to: the one asked for, else the default, else the first. */
    static JSONObject chosen(Store store, JSONObject member, int id) {
        JSONObject first = null;
        for (Object o : store.list(member, "addresses")) {
            JSONObject a = (JSONObject) o;
            if (id != 0 ? a.getIntValue("id") == id : a.getIntValue("is_default") == 1) {
                return a;
            }
            first = first == null ? a : first;
        }
        return id != 0 ? null : first;
    }

    static JSONObject confirmView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "name", "phone", "address", "province", "city", "district", "id_card"}) {
            v.put(key, a.get(key));
        }
        v.put("full_address", full(a));
        v.put("is_default_desc", a.getIntValue("is_default") == 1 ? "默认" : "");
        v.put("address_tag_desc", "");
        v.put("relation_tag_desc", "");
        return v;
    }

    /** The areas "skip" levels below the given ones (0 = these areas themselves). */
    private static void collect(JSONArray level, int skip, JSONArray into) {
        for (int i = 0; level != null && i < level.size(); i++) {
            if (skip == 0) {
                into.add(level.get(i));
            } else {
                collect(level.getJSONObject(i).getJSONArray("children"), skip - 1, into);
            }
        }
    }

    private static JSONObject parentOf(JSONArray level, JSONObject child) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject area = level.getJSONObject(i);
            JSONArray children = area.getJSONArray("children");
            if (children != null && children.contains(child)) {
                return area;
            }
            JSONObject found = parentOf(children, child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject findArea(JSONArray level, int id) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject area = level.getJSONObject(i);
            if (area.getIntValue("id") == id) {
                return area;
            }
            JSONObject found = findArea(area.getJSONArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pulls the phone, the province/city/district (by their names in the area tree, full or
     * without the 省/市/区/县 ending) and the receiver's name out of a pasted text; what follows
     * the last area name is the detail address.
     */
    private Object parse(String text) {
        if (text.isEmpty()) {
            throw new ShopServer.ApiError(10056, "请粘贴或输入地址信息");
        }
        String phone = "";
        Matcher m = PHONE.matcher(text.replace("-", "").replace(" ", ""));
        if (m.find()) {
            phone = m.group();
        }
        String rest = text.replaceAll("1\\d{2}[- ]?\\d{4}[- ]?\\d{4}", " ")
                .replaceAll("(收货人|收件人|姓名|联系电话|手机号码|手机号|电话|所在地区|详细地址|地址)[:：]?", " ");
        // candidates of each level: the children of the level above when that was found, else all
        JSONObject[] found = new JSONObject[3];
        int end = 0;
        for (int depth = 0; depth < 3; depth++) {
            int last = depth - 1;
            while (last >= 0 && found[last] == null) {
                last--;
            }
            JSONObject hit = null;
            int at = -1;
            int len = 0;
            JSONArray candidates = new JSONArray();
            collect(last < 0 ? store.catalogue.getJSONArray("areas") : found[last].getJSONArray("children"), depth - last - 1, candidates);
            for (Object o : candidates) {
                JSONObject area = (JSONObject) o;
                String name = area.getString("name");
                for (String form : new String[]{name, name.replaceAll("(省|市|区|县|自治区)$", "")}) {
                    int i = form.length() < 2 ? -1 : rest.indexOf(form, end);
                    if (i >= 0 && (hit == null || i < at)) {
                        hit = area;
                        at = i;
                        len = rest.startsWith(name, i) ? name.length() : form.length();
                    }
                }
            }
            if (hit != null) {
                found[depth] = hit;
                end = at + len;
                for (int up = depth - 1; up >= 0 && found[up] == null; up--) {
                    found[up] = parentOf(store.catalogue.getJSONArray("areas"), found[up + 1]);
                }
            }
        }
        if (found[0] == null) {
            throw new ShopServer.ApiError(10057, "未能识别地址中的省市区");
        }
        String after = rest.substring(end).trim();
        String before = rest.substring(0, end).trim();
        for (JSONObject area : found) {
            String name = area == null ? "" : area.getString("name");
            before = before.replace(name, " ").replace(name.replaceAll("(省|市|区|县|自治区)$", ""), " ");
        }
        String name = "";
        String detail = after;
        for (String part : (before + " " + after).trim().split("[\\s,，;；]+")) {
            if (part.length() >= 2 && part.length() <= 4 && part.matches("[\\u4e00-\\u9fa5·]+") && name.isEmpty()
                    && !after.startsWith(part)) {
                name = part;
            }
        }
        if (name.isEmpty()) {
            String[] words = after.split("[\\s,，;；]+");
            if (words.length > 1 && words[words.length - 1].matches("[\\u4e00-\\u9fa5·]{2,4}")) {
                name = words[words.length - 1];
                detail = after.substring(0, after.lastIndexOf(name)).trim();
            }
        } else if (detail.contains(name)) {
            detail = detail.replace(name, "").trim();
        }
        JSONObject data = new JSONObject(true);
        data.put("real_name", name);
        data.put("phone", phone);
        String[] keys = {"province", "city", "county"};
        StringBuilder full = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            data.put(keys[i], found[i] == null ? "" : found[i].getString("name"));
            data.put(keys[i] + "_code", found[i] == null ? "0" : found[i].getString("id"));
            full.append(found[i] == null ? "" : found[i].getString("name"));
        }
        data.put("full_address", full.toString());
        data.put("address", detail.replaceAll("^[\\s,，;；]+|[\\s,，;；]+$", ""));
        return data;
    }
}
