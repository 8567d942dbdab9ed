// Stand-in for the app's backend, which can't be reached here: signing a lease, lease orders and
// contracts.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * OrderMobileCheck, HouseRefInfo, OrderUserAuthInfo, OrderTotalPrice, OrderApply, OrderDetail,
 * OrderEdit, GetMyPact and GetInstalmentsInfo (backend.md 2.4, 2.10, 2.11, 2.14). An order is kept
 * in the list "orders" (HomeEndpoints.orderList lists them) with its house, tenant, landlord, the
 * terms and both parties' details as applied, and its status as the app shows it; the landlord's
 * agreement makes it a contract (pact_id, pact_time). Its bills follow from the terms, "paid_bills"
 * of them paid. A casual deal's order (DealEndpoints.takeDeal) has no house of the platform: its
 * "house" is the one its parties describe.
 */
final class OrderEndpoints {
    /** pay_type: its code, the months each payment covers, its name (押一: a month's rent as deposit). */
    private static final String[][] PAY_TYPES = {{"13", "3", "押一付三"}, {"16", "6", "押一付六"}, {"112", "12", "押一付十二"}};
    /** Fees of rent by credit (白条) for payments of 1, 3, 4, 6 and 12 months. */
    private static final String[] PAY_RATES = {"1%", "2%", "2.5%", "3%", "5%"};
    /** OrderEdit type, who may send it ("master" the landlord, "slaver" the tenant), from which status, to which. */
    private static final String[][] EDITS = {
        {"2", "master", "等待房东同意", "等待房客签署合同"},
        {"0", "master", "等待房东同意", "房东拒绝签约"},
        {"3", "slaver", "等待房客签署合同", "等待房客支付"},
        {"3", "slaver", "等待双方签字", "等待房客支付"},
        {"9", "slaver", "等待房客支付", "房客申请线下支付"},
        {"10", "master", "房客申请线下支付", "自行线下支付"},
        {"12", "master", "房客申请线下支付", "等待房客支付"},
    };
    /** The details the application carries in info, with the word for each when it is missing. */
    private static final String[][] INFO = {{"slaver_name", "房客姓名"}, {"slaver_mobile", "房客手机号"},
        {"slaver_idcard", "房客身份证号"}, {"master_name", "房东姓名"}, {"master_mobile", "房东手机号"},
        {"master_idcard", "房东身份证号"}, {"house_belong", "房产证所有人"}, {"house_number", "房产证编号"},
        {"house_address", "房屋地址"}};

    private OrderEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("OrderMobileCheck", OrderEndpoints::mobileCheck);
        m.put("HouseRefInfo", OrderEndpoints::houseRefInfo);
        m.put("OrderUserAuthInfo", OrderEndpoints::userAuthInfo);
        m.put("OrderTotalPrice", OrderEndpoints::totalPrice);
        m.put("OrderApply", OrderEndpoints::apply);
        m.put("OrderDetail", OrderEndpoints::detail);
        m.put("OrderEdit", OrderEndpoints::edit);
        m.put("GetMyPact", OrderEndpoints::myPacts);
        m.put("GetInstalmentsInfo", OrderEndpoints::instalmentsInfo);
    }

    /**
     * The landlord master_id's mobile: type "get" gives its first three and last four digits
     * {pre, last}; type "check" takes the whole number and answers 02 when it is not the landlord's.
     */
    static Answer mobileCheck(Request req, Store store) {
        if (store.loggedInUser(req) == null) return Answer.fail("01", "请先登录");
        String mobile = Houses.str(store.user(req.str("master_id")), "mobile");
        if (mobile.length() < 7) return Answer.fail("02", "找不到房东");
        if ("get".equals(req.str("type"))) {
            JsonObject o = new JsonObject();
            o.addProperty("pre", mobile.substring(0, 3));
            o.addProperty("last", mobile.substring(mobile.length() - 4));
            return Answer.ok(o);
        }
        return mobile.equals(req.str("mobile")) ? Answer.ok() : Answer.fail("02", "手机号码不正确，请重新输入");
    }

    /** HouseRefInfo: the house's summary card. */
    static Answer houseRefInfo(Request req, Store store) {
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        String[] floor = Houses.floor(h);
        JsonObject o = new JsonObject();
        o.addProperty("house_id", Houses.str(h, "house_id"));
        o.addProperty("img", Houses.firstPhoto(h));
        o.addProperty("community_name", Houses.str(Houses.community(store, h), "name"));
        o.addProperty("rent", Houses.num(h, "rent", 0));
        o.addProperty("bedroom_amount", String.valueOf(Houses.num(h, "room", 0)));
        o.addProperty("parlor_amount", String.valueOf(Houses.num(h, "hall", 0)));
        o.addProperty("build_size", Houses.num(h, "area", 0));
        o.addProperty("floor", floor[0]);
        o.addProperty("floor_total", floor[1]);
        o.addProperty("tags", Houses.tags(h));
        o.addProperty("verified", String.valueOf(Houses.verified(store, h)));
        o.addProperty("master_id", Houses.str(h, "landlord_id"));
        o.addProperty("state", Houses.str(h, "status"));
        o.addProperty("district_name", Houses.districtName(store, h));
        o.addProperty("release_time", Houses.str(h, "publish_time"));
        o.addProperty("modify_time", Houses.modifyTime(h));
        return Answer.ok(o);
    }

    /** type "user": the caller's {mobile}; type "house": the pay types {name} and credit fees {rate} offered. */
    static Answer userAuthInfo(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        JsonObject o = new JsonObject();
        if ("user".equals(req.str("type"))) {
            o.addProperty("mobile", Houses.str(u, "mobile"));
            return Answer.ok(o);
        }
        JsonArray rates = new JsonArray();
        for (String rate : PAY_RATES) {
            JsonObject r = new JsonObject();
            r.addProperty("rate", rate);
            rates.add(r);
        }
        JsonArray types = new JsonArray();
        for (String[] type : PAY_TYPES) {
            JsonObject t = new JsonObject();
            t.addProperty("name", type[2]);
            types.add(t);
        }
        o.add("pay_rate", rates);
        o.add("pay_type", types);
        return Answer.ok(o);
    }

    /** {total_price, now_price} of a lease of the house at rent for lease months, paid as pay_type says. */
    static Answer totalPrice(Request req, Store store) {
        if (store.find("houses", "house_id", req.str("house_id")) == null) return Answer.fail("02", "房源不存在");
        if (payType(req.str("pay_type")) == null || req.num("lease", 0) <= 0 || req.num("rent", 0) <= 0) {
            return Answer.fail("02", "租约信息不完整");
        }
        JsonObject terms = new JsonObject();
        terms.addProperty("lease", req.num("lease", 0));
        terms.addProperty("pay_type", req.str("pay_type"));
        terms.addProperty("rent", req.num("rent", 0));
        terms.addProperty("deposit_price", req.num("rent", 0));
        terms.addProperty("start_time", LocalDate.now(Houses.ZONE).toString());
        JsonArray bills = bills(terms);
        JsonObject o = new JsonObject();
        o.addProperty("total_price", String.valueOf(sum(bills)));
        o.addProperty("now_price", Houses.str(bills.get(0).getAsJsonObject(), "rent"));
        return Answer.ok(o);
    }

    /**
     * The caller applies to rent house_id on the terms given, with both parties' details in info;
     * a missing term or detail is refused (02), as is the landlord's own house. The order waits for
     * the landlord's agreement.
     */
    static Answer apply(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        // A casual deal (easily_trade_id given) is of a house off the platform, which info describes.
        boolean deal = req.data.has("easily_trade_id");
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (!deal && (h == null || !"1".equals(Houses.str(h, "status")))) return Answer.fail("02", "该房源暂不能签约");
        if (!deal && me.equals(Houses.str(h, "landlord_id"))) return Answer.fail("02", "不能和自己签约");
        if (req.num("lease", 0) <= 0 || payType(req.str("pay_type")) == null) return Answer.fail("02", "请选择租期和付款方式");
        if (req.num("rent", 0) <= 0) return Answer.fail("02", "请填写租金");
        if (date(req.str("start_time")) == null) return Answer.fail("02", "请选择合同起始时间");
        JsonObject info = Houses.obj(req.data.get("info"));
        for (String[] field : INFO) {
            if (Houses.str(info, field[0]).trim().isEmpty()) return Answer.fail("02", "请填写" + field[1]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", store.nextId());
        o.addProperty("house_id", Houses.str(h, "house_id"));
        o.addProperty("tenant_id", me);
        o.addProperty("landlord_id", Houses.str(h, "landlord_id"));
        o.addProperty("status", "等待房东同意");
        o.addProperty("type", "order");
        o.addProperty("lease", req.num("lease", 0));
        o.addProperty("pay_type", req.str("pay_type"));
        o.addProperty("start_time", req.str("start_time"));
        o.addProperty("end_time", date(req.str("start_time")).plusMonths(req.num("lease", 0)).toString());
        o.addProperty("room_time", req.str("room_time"));
        o.addProperty("rent", req.num("rent", 0));
        o.addProperty("deposit_price", req.num("deposit_price", 0) > 0 ? req.num("deposit_price", 0) : req.num("rent", 0));
        int pact = req.num("pact_type", 1);
        o.addProperty("pact_type", pact);
        // Pact types 2 and 3 leave the deposit with the platform; 3 and 4 pay the rent by credit.
        o.addProperty("security", pact == 2 || pact == 3 ? 1 : 0);
        o.addProperty("is_instalments", pact == 3 || pact == 4 ? "1" : "0");
        o.addProperty("installment_provide", "0");
        o.addProperty("is_blank", req.str("is_blank").isEmpty() ? "1" : req.str("is_blank"));
        o.addProperty("easily_trade", "0");
        for (String k : new String[] {"otherRentA", "otherRentB", "otherRentC", "easily_trade_id"}) {
            o.addProperty(k, req.str(k));
        }
        JsonObject kept = new JsonObject();
        for (String[] field : INFO) kept.addProperty(field[0], Houses.str(info, field[0]).trim());
        o.add("info", kept);
        o.addProperty("paid_bills", 0);
        o.addProperty("total_price", sum(bills(o)));
        o.addProperty("apply_time", Houses.now());
        o.addProperty("add_time", Houses.now());
        Answer refused = deal ? DealEndpoints.takeDeal(req, store, me, o) : null;
        if (refused != null) return refused;
        store.list("orders").add(o);
        return Answer.ok();
    }

    /** The caller's order, or null when it is no party to it. */
    private static JsonObject ownOrder(Request req, Store store, String me) {
        JsonObject o = store.find("orders", "order_id", req.str("order_id"));
        return o != null && (me.equals(Houses.str(o, "tenant_id")) || me.equals(Houses.str(o, "landlord_id"))) ? o : null;
    }

    /**
     * OrderDetailData(New): house_info, order_info (terms, amounts, the next bill), user_info
     * {master, slaver} with the names and id cards of the application, sub_list (every bill) and
     * unpaid_order (those still to pay).
     */
    static Answer detail(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonObject o = ownOrder(req, store, me);
        if (o == null) return Answer.fail("02", "订单不存在");
        JsonObject h = store.find("houses", "house_id", Houses.str(o, "house_id"));
        String[] floor = Houses.floor(h);
        JsonObject house = new JsonObject();
        house.addProperty("house_id", Houses.str(h, "house_id"));
        house.addProperty("community_name", Houses.str(Houses.community(store, h), "name"));
        house.addProperty("bedroom_amount", String.valueOf(Houses.num(h, "room", 0)));
        house.addProperty("parlor_amount", String.valueOf(Houses.num(h, "hall", 0)));
        house.addProperty("build_size", String.valueOf(Houses.num(h, "area", 0)));
        house.addProperty("floor", floor[0]);
        house.addProperty("floor_total", floor[1]);
        house.addProperty("rent", String.valueOf(Houses.num(h, "rent", 0)));
        house.addProperty("city_name", Houses.str(store.find("cities", "city_id", Houses.str(h, "city_id")), "city_name"));
        house.addProperty("county_name", Houses.str(Houses.county(store, h), "name"));
        house.addProperty("district_name", Houses.districtName(store, h));
        house.addProperty("img", Houses.firstPhoto(h));
        if (h == null && o.has("house")) house = o.getAsJsonObject("house");

        JsonArray bills = bills(o);
        JsonArray unpaid = new JsonArray();
        for (JsonElement b : bills) {
            if (!"1".equals(Houses.str(b.getAsJsonObject(), "status"))) unpaid.add(b);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[] {"order_id", "status", "start_time", "end_time", "room_time", "lease", "rent",
                "deposit_price", "total_price"}) {
            info.addProperty(k, Houses.str(o, k));
        }
        info.addProperty("pact", Houses.str(o, "pact_id"));
        info.addProperty("is_pact", o.has("pact_id") ? 1 : 0);
        info.addProperty("is_paid", Houses.num(o, "paid_bills", 0) > 0 ? 1 : 0);
        info.addProperty("is_security", Houses.num(o, "security", 0));
        info.addProperty("pay_type_msg", payType(Houses.str(o, "pay_type")) == null ? "" : payType(Houses.str(o, "pay_type"))[2]);
        info.addProperty("leave_price", String.valueOf(Houses.num(h, "rent", 0)));
        info.addProperty("now_price", bills.size() > 0 ? Houses.str(bills.get(0).getAsJsonObject(), "rent") : Houses.str(o, "total_price"));
        info.addProperty("paid_price", String.valueOf(sum(bills) - sum(unpaid)));
        info.addProperty("orderRentA", Houses.str(o, "otherRentA"));
        info.addProperty("orderRentB", Houses.str(o, "otherRentB"));
        info.addProperty("orderRentC", Houses.str(o, "otherRentC"));
        if (unpaid.size() > 0) {
            JsonObject next = unpaid.get(0).getAsJsonObject();
            info.addProperty("next_sub_id", Houses.str(next, "sequence"));
            info.addProperty("next_price", Houses.str(next, "rent"));
            info.addProperty("next_time", Houses.str(next, "pay_date"));
        }
        JsonObject users = new JsonObject();
        users.add("master", party(store, o, "landlord_id", "master"));
        users.add("slaver", party(store, o, "tenant_id", "slaver"));
        JsonObject out = new JsonObject();
        out.add("house_info", house);
        out.add("order_info", info);
        out.add("user_info", users);
        out.add("sub_list", bills);
        if (unpaid.size() > 0) out.add("unpaid_order", unpaid);
        return Answer.ok(out);
    }

    /** A party of the order: the user, with the name, mobile and id card the application gave. */
    private static JsonObject party(Store store, JsonObject o, String idKey, String side) {
        JsonObject u = store.user(Houses.str(o, idKey));
        JsonObject info = o.has("info") ? o.getAsJsonObject("info") : null;
        JsonObject p = new JsonObject();
        p.addProperty("user_id", Houses.str(u, "user_id"));
        p.addProperty("nickname", Houses.str(u, "nickname"));
        p.addProperty("icon", Houses.str(u, "icon_src"));
        p.addProperty("sex", Houses.str(u, "sex_msg"));
        p.addProperty("name_auth", Houses.str(u, "name_auth"));
        String name = Houses.str(info, side + "_name");
        p.addProperty("real_name", name.isEmpty() ? Houses.str(u, "real_name") : name);
        String mobile = Houses.str(info, side + "_mobile");
        p.addProperty("mobile", mobile.isEmpty() ? Houses.str(u, "mobile") : mobile);
        p.addProperty("id_card", Houses.str(info, side + "_idcard"));
        return p;
    }

    /**
     * Moves the order as type says (EDITS), when the caller is the party that may and the order is
     * in the status it acts on; else 02. The landlord's agreement makes the contract, which the
     * tenant then signs; the signature lets the house (status 2). The landlord's acceptance of an
     * offline payment pays the next bill.
     */
    static Answer edit(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonObject o = ownOrder(req, store, me);
        if (o == null) return Answer.fail("02", "订单不存在");
        String side = me.equals(Houses.str(o, "landlord_id")) ? "master" : "slaver";
        for (String[] e : EDITS) {
            if (!e[0].equals(req.str("type")) || !e[1].equals(side) || !e[2].equals(Houses.str(o, "status"))) continue;
            o.addProperty("status", e[3]);
            if ("2".equals(e[0])) {
                o.addProperty("pact_id", store.nextId());
                o.addProperty("pact_time", Houses.now());
            } else if ("3".equals(e[0])) {
                JsonObject h = store.find("houses", "house_id", Houses.str(o, "house_id"));
                if (h != null) h.addProperty("status", "2");
            } else if ("10".equals(e[0])) {
                o.addProperty("paid_bills", Houses.num(o, "paid_bills", 0) + 1);
            }
            return Answer.ok();
        }
        return Answer.fail("02", "订单当前状态不能进行此操作");
    }

    /**
     * GetMyPact: the caller's contracts (orders the landlord agreed to), newest first, paged
     * by page and num; status tells whether the payment due is made. 03 when the page is empty.
     */
    static Answer myPacts(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        List<JsonObject> pacts = new ArrayList<>();
        for (JsonObject o : HomeEndpoints.ordersOf(store, me)) {
            if (o.has("pact_id")) pacts.add(o);
        }
        pacts.sort(Comparator.comparing((JsonObject o) -> Houses.str(o, "pact_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : HomeEndpoints.page(pacts, req)) {
            JsonObject row = HomeEndpoints.orderRow(store, o, me);
            row.addProperty("pactTime", Houses.str(o, "pact_time"));
            String status = Houses.str(o, "status");
            row.addProperty("status", "自行线下支付".equals(status) || "本次已支付".equals(status) ? "本次已支付" : "本次未支付");
            out.add(row);
        }
        return out.size() == 0 ? Answer.fail("03", "没有更多合同了") : Answer.ok(out);
    }

    /**
     * InstalmentsInfoData: the caller's rent instalments (list "instalments"), newest first, or,
     * with none, one record without a status holding the caller's name and mobile; the cities and
     * the pay types offered.
     */
    static Answer instalmentsInfo(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        JsonArray base = new JsonArray();
        JsonArray all = store.list("instalments");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Houses.str(u, "user_id").equals(Houses.str(all.get(i).getAsJsonObject(), "user_id"))) base.add(all.get(i));
        }
        if (base.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("tenant_name", Houses.str(u, "real_name"));
            none.addProperty("tenant_mobile", Houses.str(u, "mobile"));
            none.addProperty("image_url", DealEndpoints.INTRO_IMAGE);
            none.addProperty("detail_status", 1);
            base.add(none);
        }
        JsonArray cities = new JsonArray();
        for (JsonElement e : store.list("cities")) {
            JsonObject c = new JsonObject();
            c.addProperty("city_id", Houses.str(e.getAsJsonObject(), "city_id"));
            c.addProperty("city_name", Houses.str(e.getAsJsonObject(), "city_name"));
            cities.add(c);
        }
        JsonArray types = new JsonArray();
        for (String[] type : PAY_TYPES) {
            JsonObject t = new JsonObject();
            t.addProperty("pay_id", type[0]);
            t.addProperty("pay_name", type[2]);
            types.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("baseInfo", base);
        o.add("city", cities);
        o.add("pay_type", types);
        return Answer.ok(o);
    }

    static String[] payType(String code) {
        for (String[] type : PAY_TYPES) {
            if (type[0].equals(code)) return type;
        }
        return null;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The bills of a lease (lease months from start_time at rent, paid as pay_type says, the first
     * with the deposit; none without such terms): {sequence, rent_date (the months it covers), pay_date (when due), rent,
     * rent_real (paid), status: "1" paid, "2" the one due, "0" later}.
     */
    static JsonArray bills(JsonObject terms) {
        String[] type = payType(Houses.str(terms, "pay_type"));
        int lease = Houses.num(terms, "lease", 0);
        int rent = Houses.num(terms, "rent", 0);
        LocalDate start = date(Houses.str(terms, "start_time"));
        JsonArray out = new JsonArray();
        if (type == null || start == null) return out;
        int months = Integer.parseInt(type[1]);
        for (int from = 0, n = 1; from < lease; from += months, n++) {
            int covers = Math.min(months, lease - from);
            int amount = rent * covers + (from == 0 ? Houses.num(terms, "deposit_price", 0) : 0);
            int paid = Houses.num(terms, "paid_bills", 0);
            JsonObject b = new JsonObject();
            b.addProperty("sequence", String.valueOf(n));
            b.addProperty("rent_date", start.plusMonths(from) + "至" + start.plusMonths(from + covers).minusDays(1));
            b.addProperty("pay_date", start.plusMonths(from).toString());
            b.addProperty("rent", amount);
            b.addProperty("rent_real", n <= paid ? amount : 0);
            b.addProperty("status", n <= paid ? "1" : n == paid + 1 ? "2" : "0");
            out.add(b);
        }
        return out;
    }

    private static int sum(JsonArray bills) {
        int total = 0;
        for (JsonElement b : bills) total += Houses.num(b.getAsJsonObject(), "rent", 0);
        return total;
    }
}
