// Stand-in for the app's backend, which can't be reached here: what the two home screens show.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tenant and landlord home screens (backend.md 2.3): page content and counters, banners, the
 * user's profile, credit line and orders, the landlord's houses.
 */
final class HomeEndpoints {
    /** Credit line granted by a first credit query with a name and an id card number. */
    static final int BASE_CREDIT_LINE = 10000;

    private HomeEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("IndexContent", HomeEndpoints::indexContent);
        m.put("GetActivitys", HomeEndpoints::getActivitys);
        m.put("UserIndex", HomeEndpoints::userIndex);
        m.put("GetCreditLine", HomeEndpoints::getCreditLine);
        m.put("OrderList", HomeEndpoints::orderList);
        m.put("GetLandlorHouse", HomeEndpoints::getLandlorHouse);
        m.put("UserTradeTips", HomeEndpoints::userTradeTips);
    }

    /**
     * ClientFindData: lezu_cpi {agents (intercepted agents), trade_order (orders), house_add
     * (houses)}, area: the four business areas with most houses for rent {title, search,
     * county_id, district_id}, order: the three tips of index_tips.
     */
    static Answer indexContent(Request req, Store store) {
        JsonObject cpi = new JsonObject();
        cpi.addProperty("agents", String.valueOf(store.list("intercepted_agents").size()));
        cpi.addProperty("trade_order", String.valueOf(store.list("orders").size()));
        cpi.addProperty("house_add", String.valueOf(store.list("houses").size()));

        List<JsonObject> areas = Houses.areasByHouses(store);
        JsonArray tiles = new JsonArray();
        for (JsonObject a : areas.subList(0, Math.min(4, areas.size()))) {
            JsonObject t = new JsonObject();
            t.addProperty("title", Houses.str(a, "name"));
            t.addProperty("search", Houses.str(a, "name"));
            t.addProperty("county_id", Houses.str(a, "district_id"));
            t.addProperty("district_id", Houses.str(a, "area_id"));
            tiles.add(t);
        }
        JsonArray tips = new JsonArray();
        for (JsonElement e : store.list("index_tips")) {
            if (tips.size() < 3) tips.add(e.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("lezu_cpi", cpi);
        out.add("area", tiles);
        out.add("order", tips);
        return Answer.ok(out);
    }

    /**
     * The banners for client_role ("1" landlord, "2" tenant; an activity's "0" is for both):
     * [{act_id, img_url, url, act_type, options{act_id, activity_title, activity_content,
     * activity_img}}]. act_type 1 opens url, 3 the student page, 2 nothing.
     */
    static Answer getActivitys(Request req, Store store) {
        String role = req.str("client_role");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("activities")) {
            JsonObject a = e.getAsJsonObject();
            String forRole = Houses.str(a, "client_role");
            if (!"0".equals(forRole) && !forRole.equals(role)) continue;
            JsonObject options = new JsonObject();
            options.addProperty("act_id", Houses.str(a, "act_id"));
            options.addProperty("activity_title", Houses.str(a, "title"));
            options.addProperty("activity_content", Houses.str(a, "content"));
            options.addProperty("activity_img", Houses.str(a, "img_url"));
            JsonObject o = new JsonObject();
            o.addProperty("act_id", Houses.str(a, "act_id"));
            o.addProperty("act_type", Houses.str(a, "act_type"));
            o.addProperty("img_url", Houses.str(a, "img_url"));
            if (a.has("url")) o.addProperty("url", Houses.str(a, "url"));
            o.add("options", options);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** UserProfile of the signed-in user (current_role, verification flags, wallet, points); 01 for guests. */
    static Answer userIndex(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        JsonObject p = new JsonObject();
        for (String k : new String[] {"user_id", "mobile", "icon_src", "nickname", "signature", "sex_msg", "age",
                "real_name", "email", "company", "company_email", "current_role", "createtime", "level"}) {
            if (u.has(k)) p.add(k, u.get(k).deepCopy());
        }
        p.addProperty("is_name", "1".equals(Houses.str(u, "name_auth")) ? 1 : 0);
        p.addProperty("is_tel", Houses.str(u, "mobile").isEmpty() ? 0 : 1);
        p.addProperty("is_email", Houses.str(u, "email").isEmpty() ? 0 : 1);
        p.addProperty("is_company", Houses.str(u, "company").isEmpty() ? 0 : 1);
        p.addProperty("point", Houses.num(u, "point", 0));
        BigDecimal advance = money(Houses.str(u, "advance"));
        BigDecimal frozen = money(Houses.str(u, "frozen_advance"));
        p.addProperty("advance", advance.toPlainString());
        p.addProperty("frozen_advance", frozen.toPlainString());
        p.addProperty("all_advance", advance.add(frozen).toPlainString());
        p.addProperty("advance_msg", advance.signum() == 0 ? "暂无可提现余额" : "可提现" + advance.toPlainString() + "元");
        int coupons = 0;
        for (JsonElement e : store.list("coupons")) {
            if (Houses.str(u, "user_id").equals(Houses.str(e.getAsJsonObject(), "user_id"))) coupons++;
        }
        p.addProperty("coupon", coupons);
        p.addProperty("pact_num", String.valueOf(ordersOf(store, Houses.str(u, "user_id")).size()));
        return Answer.ok(p);
    }

    /**
     * {credit_line} of the signed-in user: without name/card_id the stored line (-1 = never
     * queried); with them a query (the name must match a known real name), which grants
     * BASE_CREDIT_LINE the first time. 01 for guests.
     */
    static Answer getCreditLine(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        String name = req.str("name").trim();
        String card = req.str("card_id").trim();
        if (!name.isEmpty() || !card.isEmpty()) {
            if (!card.matches("\\d{17}[\\dXx]|\\d{15}")) return Answer.fail("02", "身份证号码格式不正确");
            String real = Houses.str(u, "real_name");
            if (!real.isEmpty() && !real.equals(name)) return Answer.fail("03", "姓名与实名信息不一致");
            if (Houses.num(u, "credit_line", -1) < 0) u.addProperty("credit_line", BASE_CREDIT_LINE);
        }
        JsonObject out = new JsonObject();
        out.addProperty("credit_line", Houses.num(u, "credit_line", -1));
        return Answer.ok(out);
    }

    /**
     * The signed-in user's orders as tenant or landlord and credit-card rent orders, newest first,
     * paged by page (from 1) and num.
     */
    static Answer orderList(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        List<JsonObject> orders = ordersOf(store, me);
        for (JsonElement e : store.list("card_payments")) {
            if (me.equals(Houses.str(e.getAsJsonObject(), "user_id"))) orders.add(e.getAsJsonObject());
        }
        orders.sort(Comparator.comparing((JsonObject o) -> Houses.str(o, "add_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(orders, req)) out.add(o.has("epost_id") ? cardRow(o) : orderRow(store, o, me));
        return Answer.ok(out);
    }

    /** OrderListData of a credit-card rent order ("post"), applied for on its add_time's day; none is ever paid here. */
    private static JsonObject cardRow(JsonObject p) {
        JsonObject r = new JsonObject();
        for (String k : new String[] {"epost_id", "address", "rent", "total_price", "add_time"}) r.addProperty(k, Houses.str(p, k));
        r.addProperty("type", "post");
        r.addProperty("payment", "未支付");
        r.addProperty("status", "");
        r.addProperty("start_time", Houses.str(p, "add_time").substring(0, 10));
        return r;
    }

    /** LandlordAndClientData.Data: the signed-in user's bookings and orders, as landlord (master) and as tenant (slaver). */
    static Answer userTradeTips(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonObject out = new JsonObject();
        for (String list : new String[] {"book", "order"}) {
            int master = 0;
            int slaver = 0;
            for (JsonElement e : store.list(list + "s")) {
                if (me.equals(Houses.str(e.getAsJsonObject(), "landlord_id"))) master++;
                if (me.equals(Houses.str(e.getAsJsonObject(), "tenant_id"))) slaver++;
            }
            out.addProperty(list + "_master", master);
            out.addProperty(list + "_slaver", slaver);
        }
        return Answer.ok(out);
    }

    /** The signed-in landlord's houses (GetLandlorHouseData), newest first, paged by page (from 1) and num. */
    static Answer getLandlorHouse(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement e : store.list("houses")) {
            if (me.equals(Houses.str(e.getAsJsonObject(), "landlord_id"))) houses.add(e.getAsJsonObject());
        }
        houses.sort(Comparator.comparing(Houses::published).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject h : page(houses, req)) out.add(landlordRow(store, h));
        return Answer.ok(out);
    }

    static List<JsonObject> ordersOf(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(Houses.str(o, "tenant_id")) || userId.equals(Houses.str(o, "landlord_id"))) out.add(o);
        }
        return out;
    }

    static <T> List<T> page(List<T> all, Request req) {
        int num = Math.max(1, req.num("num", 10));
        int from = (Math.max(1, req.num("page", 1)) - 1) * num;
        return all.subList(Math.min(from, all.size()), Math.min(from + num, all.size()));
    }

    /** OrderListData: the order, its house and the other party. */
    static JsonObject orderRow(Store store, JsonObject o, String me) {
        JsonObject h = store.find("houses", "house_id", Houses.str(o, "house_id"));
        int rent = Houses.num(o, "rent", Houses.num(h, "rent", 0));
        int security = Houses.num(o, "security", rent);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", Houses.str(o, "order_id"));
        r.addProperty("id", Houses.str(o, "order_id"));
        r.addProperty("status", Houses.str(o, "status"));
        r.addProperty("type", o.has("type") ? Houses.str(o, "type") : "order");
        r.addProperty("payment", Houses.str(o, "payment"));
        r.addProperty("rent", String.valueOf(rent));
        r.addProperty("security", security);
        r.addProperty("total_price", String.valueOf(Houses.num(o, "total_price", rent + security)));
        for (String k : new String[] {"pact_id", "start_time", "end_time", "add_time", "apply_time", "is_blank",
                "is_instalments", "installment_provide", "easily_trade"}) {
            if (o.has(k)) r.addProperty(k, Houses.str(o, k));
        }
        if (h != null) {
            String[] floor = Houses.floor(h);
            JsonObject house = new JsonObject();
            house.addProperty("house_id", Houses.str(h, "house_id"));
            house.addProperty("community_name", Houses.str(Houses.community(store, h), "name"));
            house.addProperty("rent", String.valueOf(rent));
            house.addProperty("bedroom_amount", String.valueOf(Houses.num(h, "room", 0)));
            house.addProperty("parlor_amount", String.valueOf(Houses.num(h, "hall", 0)));
            house.addProperty("build_size", Houses.num(h, "area", 0));
            house.addProperty("floor", floor[0]);
            house.addProperty("floor_total", floor[1]);
            house.addProperty("orientation", Houses.str(h, "orientation"));
            house.addProperty("verified", String.valueOf(Houses.verified(store, h)));
            house.addProperty("img", Houses.firstPhoto(h));
            house.addProperty("tags", Houses.tags(h));
            r.add("house", house);
            r.addProperty("img", Houses.firstPhoto(h));
            r.addProperty("address", Houses.str(Houses.community(store, h), "address"));
        } else if (o.has("house")) {
            r.add("house", o.get("house"));
            r.addProperty("address", Houses.str(o.getAsJsonObject("house"), "address"));
        }
        String other = me.equals(Houses.str(o, "tenant_id")) ? Houses.str(o, "landlord_id") : Houses.str(o, "tenant_id");
        JsonObject u = store.user(other);
        if (u != null) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", Houses.str(u, "user_id"));
            user.addProperty("nickname", Houses.str(u, "nickname"));
            user.addProperty("icon", Houses.str(u, "icon_src"));
            user.addProperty("sex", Houses.str(u, "sex_msg"));
            user.addProperty("name_auth", Houses.str(u, "name_auth"));
            r.add("user", user);
        }
        return r;
    }

    /** GetLandlorHouseData: every value as text. */
    private static JsonObject landlordRow(Store store, JsonObject h) {
        JsonObject c = Houses.community(store, h);
        String[] floor = Houses.floor(h);
        JsonObject r = new JsonObject();
        r.addProperty("house_id", Houses.str(h, "house_id"));
        r.addProperty("master_id", Houses.str(h, "landlord_id"));
        r.addProperty("title", Houses.str(h, "title"));
        r.addProperty("community_id", Houses.str(h, "community_id"));
        r.addProperty("community_name", Houses.str(c, "name"));
        r.addProperty("city_id", Houses.str(h, "city_id"));
        r.addProperty("county_id", Houses.str(h, "district_id"));
        r.addProperty("district_id", Houses.str(c, "area_id"));
        r.addProperty("railway_line_id", Houses.str(h, "line_id"));
        r.addProperty("rent", String.valueOf(Houses.num(h, "rent", 0)));
        r.addProperty("bedroom_amount", String.valueOf(Houses.num(h, "room", 0)));
        r.addProperty("parlor_amount", String.valueOf(Houses.num(h, "hall", 0)));
        r.addProperty("toilet_amount", String.valueOf(Houses.num(h, "toilet", 0)));
        r.addProperty("build_size", String.valueOf(Houses.num(h, "area", 0)));
        r.addProperty("floor", floor[0]);
        r.addProperty("floor_total", floor[1]);
        r.addProperty("orientation", Houses.str(h, "orientation"));
        r.addProperty("fitment_type", Houses.str(h, "decoration"));
        r.addProperty("pay_type", Houses.str(h, "pay_type"));
        r.addProperty("desc", Houses.str(h, "description"));
        r.addProperty("status", Houses.str(h, "status"));
        r.addProperty("state", Houses.str(h, "status"));
        r.addProperty("verified", String.valueOf(Houses.verified(store, h)));
        r.addProperty("img", Houses.firstPhoto(h));
        r.addProperty("pic_num", String.valueOf(h.has("photos") ? h.getAsJsonArray("photos").size() : 0));
        r.addProperty("image_status", Houses.firstPhoto(h).isEmpty() ? "0" : "1");
        r.addProperty("tags", Houses.tags(h));
        for (String k : new String[] {"browse_times", "book_times", "evaluate_times", "fav_times"}) {
            r.addProperty(k, String.valueOf(Houses.num(h, k, 0)));
        }
        int looked = 0;
        for (JsonElement b : store.list("books")) {
            if (Houses.str(h, "house_id").equals(Houses.str(b.getAsJsonObject(), "house_id")) && ListingEndpoints.looked(b.getAsJsonObject())) looked++;
        }
        r.addProperty("look_times", String.valueOf(looked));
        r.addProperty("release_time", Houses.str(h, "publish_time"));
        r.addProperty("modify_time", Houses.modifyTime(h));
        return r;
    }

    private static BigDecimal money(String s) {
        try {
            return s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim()).stripTrailingZeros();
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
