// Stand-in for the app's backend, which can't be reached here: casual deals (随意签) and borrowed
// contracts, rent instalments (白条).
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * GetTradeEasilyStatus, UpdateTradeEasilyStatus, GetTmpCityList, AddWithdrawInfo (backend.md 2.10,
 * 2.11) and the casual deal's OrderApply; AddInstalment, GetInstalmentImg, EditInstalmentImg (of
 * pictures ListingEndpoints' UploadInstalmentImg kept), AddInstalmentInfo, MaYiBank (2.13, 2.14).
 * An invitation to a casual deal is kept in the list "easily_trades" {id, user_id (the tenant invited), inviter_id, state: "1"
 * invited, "3" accepted, "0" refused, "4" cancelled; order_id once submitted}. A deal is an order
 * (OrderEndpoints) of a house off the platform, described by its parties, with easily_trade "2":
 * it waits for both to sign, then for the tenant's payment. An instalment is a loan of the rent
 * of one pay period, within the caller's credit line, kept in "instalments": "4" while documents
 * or bank accounts are missing, "1" (under review) once the stand-in holds them all.
 */
final class DealEndpoints {
    /** The document types of an instalment (CompleteInfoAty's image types) and what each is. */
    private static final String[] DOCUMENTS = {"租房合同", "房产证复印件", "房东身份证正面", "房东身份证反面", "工作证明",
        "身份证正面", "身份证反面", "身份证手持"};
    /** The picture that introduces instalments (the app shows it on the application form). */
    static final String INTRO_IMAGE = "http://img.rentapp.example/instalment/intro.png";

    private DealEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("GetTradeEasilyStatus", DealEndpoints::status);
        m.put("UpdateTradeEasilyStatus", DealEndpoints::updateTrade);
        m.put("GetTmpCityList", (req, store) -> Answer.ok(store.list("cities")));
        m.put("AddWithdrawInfo", DealEndpoints::withdrawInfo);
        m.put("AddInstalment", DealEndpoints::addInstalment);
        m.put("GetInstalmentImg", DealEndpoints::documents);
        m.put("EditInstalmentImg", DealEndpoints::editDocuments);
        m.put("AddInstalmentInfo", DealEndpoints::accounts);
        m.put("MaYiBank", (req, store) -> Answer.ok(store.list("banks")));
    }

    /**
     * EasilyStatusData of the caller's newest deal still to act on: order_status "1" to sign, "5"
     * to pay; {} when there is none.
     */
    static Answer status(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonArray orders = store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            String status = Houses.str(o, "status");
            String code = "等待双方签字".equals(status) ? "1" : "等待房客支付".equals(status) ? "5" : null;
            if (code == null || !"2".equals(Houses.str(o, "easily_trade")) || !me.equals(Houses.str(o, "tenant_id"))) continue;
            JsonObject out = new JsonObject();
            out.addProperty("order_id", Houses.str(o, "order_id"));
            out.addProperty("order_status", code);
            out.addProperty("installment_provide", Houses.str(o, "installment_provide"));
            out.addProperty("community_name", Houses.str(o.getAsJsonObject("house"), "community_name"));
            return Answer.ok(out);
        }
        return Answer.ok();
    }

    /** The invited tenant answers the invitation id: state 3 accepts, 0 refuses (both while invited), 4 cancels one accepted and not submitted. */
    static Answer updateTrade(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonObject t = store.find("easily_trades", "id", req.str("id"));
        if (t == null || !me.equals(Houses.str(t, "user_id"))) return Answer.fail("02", "没有这笔随意签");
        String from = "4".equals(req.str("state")) ? "3" : "1";
        if (!req.str("state").matches("[034]") || !from.equals(Houses.str(t, "state")) || t.has("order_id")) {
            return Answer.fail("02", "该随意签当前不能进行此操作");
        }
        t.addProperty("state", req.str("state"));
        return Answer.ok();
    }

    /**
     * OrderEndpoints.apply has made the deal's order o from the terms and both parties' details;
     * this checks what a deal adds (the house as described, an accepted invitation when one is
     * named) and completes it, or answers the refusal.
     */
    static Answer takeDeal(Request req, Store store, String me, JsonObject o) {
        JsonObject info = Houses.obj(req.data.get("info"));
        JsonObject city = store.find("cities", "city_id", Houses.str(info, "city_id"));
        if (city == null) return Answer.fail("02", "请选择房屋所在城市");
        if (Houses.str(info, "community_name").trim().isEmpty()) return Answer.fail("02", "请填写小区名称");
        if (Houses.num(info, "build_size", 0) <= 0) return Answer.fail("02", "请填写房屋面积");
        JsonObject trade = null;
        if (!req.str("easily_trade_id").isEmpty()) {
            trade = store.find("easily_trades", "id", req.str("easily_trade_id"));
            if (trade == null || !me.equals(Houses.str(trade, "user_id")) || !"3".equals(Houses.str(trade, "state"))
                    || trade.has("order_id")) {
                return Answer.fail("02", "该随意签邀请已失效");
            }
            trade.addProperty("order_id", Houses.str(o, "order_id"));
        }
        o.addProperty("landlord_id", Houses.str(store.userByMobile(Houses.str(info, "master_mobile")), "user_id"));
        o.addProperty("status", "等待双方签字");
        o.addProperty("easily_trade", "2");
        JsonObject house = new JsonObject();
        house.addProperty("house_id", "");
        house.addProperty("community_name", Houses.str(info, "community_name").trim());
        house.addProperty("build_size", Houses.str(info, "build_size"));
        house.addProperty("rent", String.valueOf(Houses.num(o, "rent", 0)));
        house.addProperty("city_name", Houses.str(city, "city_name"));
        house.addProperty("address", Houses.str(info, "house_address"));
        for (String k : new String[] {"bedroom_amount", "parlor_amount", "floor", "floor_total", "tags", "img"}) {
            house.addProperty(k, "");
        }
        o.add("house", house);
        return null;
    }

    /** The landlord's payee account for the caller's deal waiting for payment. */
    static Answer withdrawInfo(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonObject o = store.find("orders", "order_id", req.str("order_id"));
        if (o == null || !me.equals(Houses.str(o, "tenant_id")) || !"等待房客支付".equals(Houses.str(o, "status"))) {
            return Answer.fail("02", "该订单当前不能填写收款信息");
        }
        JsonObject payee = new JsonObject();
        for (String k : new String[] {"bank_user_name", "mobile", "bank_name", "bank_number"}) {
            if (req.str(k).trim().isEmpty()) return Answer.fail("02", "请填写完整的收款信息");
            payee.addProperty(k, req.str(k).trim());
        }
        o.add("payee", payee);
        return Answer.ok("提交成功");
    }

    /**
     * Applies for a loan of the rent of one pay period (pay_type) for the house at house_address;
     * refused while another application is open, without a credit line, or beyond it. Answers the
     * new instalment's id.
     */
    static Answer addInstalment(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        for (JsonElement e : store.list("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (Houses.str(u, "user_id").equals(Houses.str(i, "user_id")) && Houses.str(i, "instalments_status").matches("[14]")) {
                return Answer.fail("02", "您已有一笔分期申请正在处理");
            }
        }
        String[] type = OrderEndpoints.payType(req.str("pay_type"));
        int rent = req.num("rent", 0);
        if (req.str("username").trim().isEmpty() || req.str("house_address").trim().isEmpty()) {
            return Answer.fail("02", "请填写姓名和房屋地址");
        }
        if (type == null || rent <= 0) return Answer.fail("02", "请填写月租金和付款方式");
        int line = Houses.num(u, "credit_line", -1);
        int loan = rent * Integer.parseInt(type[1]);
        if (line < 0) return Answer.fail("02", "请先查询您的分期额度");
        if (loan > line) return Answer.fail("02", "分期金额" + loan + "元超出您的额度" + line + "元");
        JsonObject i = new JsonObject();
        i.addProperty("id", store.nextId());
        i.addProperty("user_id", Houses.str(u, "user_id"));
        i.addProperty("instalments_status", "4");
        i.addProperty("tenant_name", req.str("username").trim());
        i.addProperty("tenant_mobile", req.str("mobile"));
        i.addProperty("house_address", req.str("house_address").trim());
        i.addProperty("city_id", req.str("city_id"));
        i.addProperty("rent", String.valueOf(rent));
        i.addProperty("deposit", String.valueOf(rent));
        i.addProperty("pay_type", type[0]);
        i.addProperty("pay_time", req.str("pay_time"));
        i.addProperty("totalmoney", String.valueOf(loan));
        i.addProperty("detail", "借款" + loan + "元，付" + type[2].substring(3) + "个月房租，按月还款");
        i.addProperty("detail_status", 1);
        i.addProperty("next_payStatus", 0);
        i.addProperty("image_url", INTRO_IMAGE);
        i.add("documents", new JsonArray());
        store.list("instalments").add(i);
        return Answer.ok(Houses.str(i, "id"));
    }

    /** The caller's instalment named by key, or null. */
    private static JsonObject instalment(Request req, Store store, String key) {
        JsonObject i = store.find("instalments", "id", req.str(key));
        return i != null && Houses.str(i, "user_id").equals(store.loggedInUser(req)) ? i : null;
    }

    /** [{image_id, image_type, url}]: the documents the stand-in holds for instalment_id. */
    static Answer documents(Request req, Store store) {
        JsonObject i = instalment(req, store, "instalment_id");
        return Answer.ok(i == null ? new JsonArray() : i.getAsJsonArray("documents"));
    }

    /**
     * Keeps the documents imgList ["image_id,image_type"] names (pictures the caller uploaded); one
     * of each type is needed (an instalment of a platform order needs no contract): the first
     * missing is refused by name.
     */
    static Answer editDocuments(Request req, Store store) {
        JsonObject i = instalment(req, store, "instalment_id");
        if (i == null) return Answer.fail("02", "分期申请不存在");
        JsonArray kept = new JsonArray();
        boolean[] held = new boolean[DOCUMENTS.length + 1];
        JsonArray sent = req.data.has("imgList") && req.data.get("imgList").isJsonArray() ? req.data.getAsJsonArray("imgList") : new JsonArray();
        for (JsonElement e : sent) {
            String[] p = e.getAsString().split(",");
            JsonObject img = store.find("images", "image_id", p[0]);
            int type = p.length > 1 && p[1].matches("[1-8]") ? Integer.parseInt(p[1]) : 0;
            if (img == null || type == 0 || !Houses.str(img, "user_id").equals(Houses.str(i, "user_id"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("image_id", p[0]);
            d.addProperty("image_type", String.valueOf(type));
            d.addProperty("url", Houses.str(img, "url"));
            kept.add(d);
            held[type] = true;
        }
        i.add("documents", kept);
        i.remove("documents_held");
        for (int t = i.has("order_id") ? 2 : 1; t <= DOCUMENTS.length; t++) {
            if (!held[t]) return review(i, Answer.fail("02", "请上传" + DOCUMENTS[t - 1]));
        }
        i.addProperty("documents_held", true);
        return review(i, Answer.ok("提交成功"));
    }

    /** Both bank accounts for instalment id: the landlord's, where the loan goes, and the tenant's, which repays it. */
    static Answer accounts(Request req, Store store) {
        JsonObject i = instalment(req, store, "id");
        if (i == null) return Answer.fail("02", "分期申请不存在");
        if (req.str("landlord_name").trim().length() < 2 || !req.str("landlord_mobile").matches("1\\d{10}")) {
            return Answer.fail("02", "请正确填写房东姓名和手机号");
        }
        for (String[] card : new String[][] {{"bank_code", "bank_no", "房东"}, {"tenant_bank_code", "tenant_bank_no", "房客"}}) {
            if (store.find("banks", "bank_code", req.str(card[0])) == null || !req.str(card[1]).matches("\\d{12,19}")) {
                return Answer.fail("02", "请正确填写" + card[2] + "银行卡");
            }
        }
        if (req.str("bank_branch").trim().isEmpty()) return Answer.fail("02", "请填写房东银行卡支行");
        if (!ProfileEndpoints.isIdCard(req.str("id_card")) || !req.str("tenant_bank_mobile").matches("1\\d{10}")) {
            return Answer.fail("02", "请正确填写身份证号和银行预留手机号");
        }
        JsonObject accounts = new JsonObject();
        for (String k : new String[] {"landlord_name", "landlord_mobile", "bank", "bank_code", "bank_branch", "bank_no",
                "tenant_bank", "tenant_bank_no", "tenant_bank_code", "tenant_bank_mobile", "id_card"}) {
            accounts.addProperty(k, req.str(k).trim());
        }
        i.add("accounts", accounts);
        return review(i, Answer.ok());
    }

    /** With every document and both accounts held the application goes under review ("1"). */
    private static Answer review(JsonObject i, Answer answer) {
        boolean complete = i.has("documents_held") && i.has("accounts");
        i.addProperty("instalments_status", complete ? "1" : "4");
        return answer;
    }
}
