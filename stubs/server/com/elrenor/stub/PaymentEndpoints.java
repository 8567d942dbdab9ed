// Stand-in for the app's backend, which can't be reached here: paying rent, coupons, the wallet.
// Payment services are not rebuilt: every payment answers unpaid.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Rent paid by credit card, the cashier's amounts, coupons and channels, the wallet (backend.md
 * 2.15, 2.16). Lists: coupons (seeded: uc_id, user_id, title, money, rest_money, starttime in
 * seconds, endtime), card_payments (credit-card rent orders), payments (CMB and ZhongJin payment
 * attempts), zj_cards (ZhongJin cards, bound once their SMS code is checked), withdraws. No payment
 * is ever made: a Ping++ charge is created unpaid (paid false) for the SDK's screen, a CMB payment
 * stays 未支付, and ZhongJin declines at the SMS check.
 */
final class PaymentEndpoints {
    /** The credit-card fee, a fraction of the rent and other fees. */
    static final BigDecimal CARD_FEE_RATE = new BigDecimal("0.01");
    /** Below this amount due no coupon is taken. */
    static final int COUPON_FLOOR = 2000;
    static final String[] CHANNELS = {"alipay", "wx", "upacp", "yeepay_wap"};
    /** The banks ZhongJin binds cards of: {bank_id, bank_name}. */
    static final String[][] ZJ_BANKS = {{"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"},
        {"105", "中国建设银行"}, {"301", "交通银行"}, {"308", "招商银行"}, {"309", "兴业银行"}, {"303", "中国光大银行"}};

    private static final SecureRandom RANDOM = new SecureRandom();

    private PaymentEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("CityNameSuggestion", PaymentEndpoints::cityNameSuggestion);
        m.put("GetCreditRate", (req, store) -> Answer.ok(one("fee_rate", CARD_FEE_RATE.toPlainString())));
        m.put("OrderPayByCreditCard", PaymentEndpoints::orderPayByCreditCard);
        m.put("GetCouponList", PaymentEndpoints::couponList);
        m.put("PayPingpp", PaymentEndpoints::payPingpp);
        m.put("PayPingPos", PaymentEndpoints::payPingPos);
        m.put("PayCmb", PaymentEndpoints::payCmb);
        m.put("PayCmbBindCard", (req, store) -> store.loggedInUser(req) == null ? Answer.fail("01", "请先登录")
                : Answer.ok("https://netpay.bank.example/netpayment/BaseHttp.dll?MB_EUserP_BindCard"));
        m.put("QuerySingleOrder", PaymentEndpoints::querySingleOrder);
        m.put("GetUserPro", PaymentEndpoints::zjCards);
        m.put("GetZjBankList", PaymentEndpoints::zjBanks);
        m.put("PayZjHasCredit", PaymentEndpoints::zjHasCredit);
        m.put("PayZjBcardSms", PaymentEndpoints::zjCardSms);
        m.put("PayZjBcardCheckSms", PaymentEndpoints::zjCardCheck);
        m.put("PayZjRmBind", PaymentEndpoints::zjUnbind);
        m.put("PayZjSms", PaymentEndpoints::zjPaySms);
        m.put("PayZjCheckSms", PaymentEndpoints::zjPayCheck);
        m.put("GetWithdraws", PaymentEndpoints::withdraws);
        m.put("SendBankCode", PaymentEndpoints::sendBankCode);
        m.put("addWithdraw", PaymentEndpoints::addWithdraw);
    }

    /** [{city_id, city_name}] of the cities whose name holds city_name. */
    static Answer cityNameSuggestion(Request req, Store store) {
        String text = req.str("city_name").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!text.isEmpty() && Houses.str(c, "city_name").contains(text)) {
                JsonObject o = one("city_id", Houses.str(c, "city_id"));
                o.addProperty("city_name", Houses.str(c, "city_name"));
                out.add(o);
            }
        }
        return Answer.ok(out);
    }

    /**
     * A credit-card rent order (代付): the rent of lease months and the other fees, with the card
     * fee, to pay to the landlord's bank account. A guest gives the SMS code of type
     * payByCreditCard sent to slaver_mobile. Answers {epost_id, total_price}.
     */
    static Answer orderPayByCreditCard(Request req, Store store) {
        String me = store.loggedInUser(req);
        for (String k : new String[] {"address", "master_name", "master_mobile", "master_bank_name", "master_bank_number",
                "slaver_name", "slaver_mobile"}) {
            if (req.str(k).trim().isEmpty()) return Answer.fail("02", "请将签约信息填写完整！");
        }
        if (req.num("rent", 0) <= 0 || req.num("lease", 0) <= 0 || req.num("others", -1) < 0) return Answer.fail("02", "金额不正确");
        if (store.find("cities", "city_id", req.str("city_id")) == null) return Answer.fail("02", "请选择城市");
        if (me == null && !AccountEndpoints.takeCode(store, req.str("slaver_mobile").trim(), "payByCreditCard", req.str("code"))) {
            return Answer.fail("05", "验证码错误");
        }
        BigDecimal base = BigDecimal.valueOf((long) req.num("rent", 0) * req.num("lease", 0) + req.num("others", 0));
        JsonObject p = req.data.deepCopy();
        p.remove("code");
        p.addProperty("epost_id", "CC" + store.nextId());
        p.addProperty("user_id", me == null ? "" : me);
        p.addProperty("total_price", base.add(base.multiply(CARD_FEE_RATE)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        p.addProperty("add_time", Houses.now());
        store.list("card_payments").add(p);
        JsonObject out = one("epost_id", Houses.str(p, "epost_id"));
        out.addProperty("total_price", Houses.str(p, "total_price"));
        return Answer.ok(out);
    }

    /**
     * The caller's coupons with money left: CouponListData {uc_id, title, money, all_money,
     * rest_money, starttime, endtime, use: what it takes off order_no's payment now}.
     */
    static Answer couponList(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        Integer due = due(store, me, req.str("order_no"));
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!me.equals(Houses.str(c, "user_id")) || Houses.num(c, "rest_money", 0) <= 0) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("all_money", Houses.str(c, "money"));
            o.addProperty("status", "1");
            o.addProperty("use", due != null && due >= COUPON_FLOOR ? takes(c) : 0);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** What a coupon takes off one payment: a quarter of its face value, at most what is left on it. */
    private static int takes(JsonObject coupon) {
        return Math.min(Houses.num(coupon, "rest_money", 0), Houses.num(coupon, "money", 0) / 4);
    }

    /** The bill due now on the caller's order waiting for the tenant's payment, or null. */
    private static Integer due(Store store, String me, String orderNo) {
        JsonObject o = store.find("orders", "order_id", orderNo);
        if (o == null || !me.equals(Houses.str(o, "tenant_id")) || !"等待房客支付".equals(Houses.str(o, "status"))) return null;
        for (JsonElement b : OrderEndpoints.bills(o)) {
            if ("2".equals(Houses.str(b.getAsJsonObject(), "status"))) return Houses.num(b.getAsJsonObject(), "rent", 0);
        }
        return null;
    }

    /**
     * type "getTotalMoney": {total_money (the bill due), real_money (less coupon_id's part)};
     * else a Ping++ charge for channel, unpaid.
     */
    static Answer payPingpp(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        Integer due = due(store, me, req.str("order_no"));
        if (due == null) return Answer.fail("02", "订单不需要支付");
        int off = 0;
        if (!req.str("coupon_id").isEmpty()) {
            JsonObject c = store.find("coupons", "uc_id", req.str("coupon_id"));
            if (c == null || !me.equals(Houses.str(c, "user_id")) || takes(c) <= 0) return Answer.fail("03", "该优惠券不可用");
            if (due < COUPON_FLOOR) return Answer.fail("03", "租金低于2000元不能使用优惠劵");
            off = takes(c);
        }
        if (!"getTotalMoney".equals(req.str("type"))) return charge(req, store, BigDecimal.valueOf(due - off));
        JsonObject o = one("total_money", String.valueOf(due));
        o.addProperty("real_money", String.valueOf(due - off));
        return Answer.ok(o);
    }

    /** A Ping++ charge for the caller's credit-card rent order order_no, unpaid. */
    static Answer payPingPos(Request req, Store store) {
        JsonObject p = store.find("card_payments", "epost_id", req.str("order_no"));
        String me = store.loggedInUser(req);
        if (p == null || !Houses.str(p, "user_id").equals(me == null ? "" : me)) return Answer.fail("02", "订单不存在");
        return charge(req, store, new BigDecimal(Houses.str(p, "total_price")));
    }

    /** The charge object Ping++'s SDK takes (amount in fen); nothing here pays it. */
    private static Answer charge(Request req, Store store, BigDecimal money) {
        String channel = req.str("channel");
        if (!Arrays.asList(CHANNELS).contains(channel)) return Answer.fail("02", "不支持的支付渠道");
        JsonObject c = one("id", "ch_" + store.nextId());
        c.addProperty("object", "charge");
        c.addProperty("channel", channel);
        c.addProperty("order_no", req.str("order_no"));
        c.addProperty("amount", money.movePointRight(2).longValue());
        c.addProperty("currency", "cny");
        c.addProperty("subject", "乐租房租");
        c.addProperty("body", "订单" + req.str("order_no"));
        c.addProperty("paid", false);
        c.addProperty("created", System.currentTimeMillis() / 1000);
        JsonObject credential = one("object", "credential");
        // The credential holds only order_no in this stub, unlike a Ping++ charge, whose
        // credential under the channel key carries that channel's payment parameters for the SDK
        // to hand to the payment app.
        credential.add(channel, one("order_no", req.str("order_no")));
        c.add("credential", credential);
        return Answer.ok(c);
    }

    /** A CMB (一网通) payment of the bill due: {url of the bank's page, payment_id}; it stays 未支付. */
    static Answer payCmb(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        if (due(store, me, req.str("order_no")) == null) return Answer.fail("02", "订单不需要支付");
        JsonObject p = payment(store, me, "cmb", req.str("order_no"));
        JsonObject o = one("payment_id", Houses.str(p, "payment_id"));
        o.addProperty("url", "https://netpay.bank.example/netpayment/BaseHttp.dll?MB_EUserPay&payment_id=" + Houses.str(p, "payment_id"));
        return Answer.ok(o);
    }

    private static JsonObject payment(Store store, String me, String channel, String orderNo) {
        JsonObject p = one("payment_id", "P" + store.nextId());
        p.addProperty("payment_bn", "BN" + store.nextId());
        p.addProperty("user_id", me);
        p.addProperty("channel", channel);
        p.addProperty("order_no", orderNo);
        p.addProperty("status", "未支付");
        store.list("payments").add(p);
        return p;
    }

    /** The state of the payment payment_id, as text. */
    static Answer querySingleOrder(Request req, Store store) {
        JsonObject p = store.find("payments", "payment_id", req.str("payment_id"));
        return p == null ? Answer.fail("02", "支付信息不存在") : Answer.ok(Houses.str(p, "status"));
    }

    /** [BindCardData] of the caller's bound ZhongJin cards. */
    static Answer zjCards(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("zj_cards")) {
            JsonObject c = e.getAsJsonObject();
            if (!me.equals(Houses.str(c, "user_id")) || !"1".equals(Houses.str(c, "bound"))) continue;
            JsonObject o = one("protocol_no", Houses.str(c, "protocol_no"));
            o.addProperty("account_number", Houses.str(c, "account_number"));
            o.addProperty("bank_name", Houses.str(c, "bank_name"));
            o.addProperty("image_url", "");
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** [{bank_id, bank_name}] whose name holds bank_name, page (from 0) of num. */
    static Answer zjBanks(Request req, Store store) {
        JsonArray out = new JsonArray();
        int skip = Math.max(0, req.num("page", 0)) * Math.max(1, req.num("num", 15));
        for (String[] b : ZJ_BANKS) {
            if (!b[1].contains(req.str("bank_name").trim()) || skip-- > 0 || out.size() >= Math.max(1, req.num("num", 15))) continue;
            JsonObject o = one("bank_id", b[0]);
            o.addProperty("bank_name", b[1]);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** {hasCredit}: "1" when the caller has a credit record (a credit line), which lets a credit card be bound. */
    static Answer zjHasCredit(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        return Answer.ok(one("hasCredit", Houses.num(u, "credit_line", -1) >= 0 ? "1" : "0"));
    }

    /** Binding step 1: keeps the card, sends (prints) a code to its phone; {protocol_no}. */
    static Answer zjCardSms(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        String bank = null;
        for (String[] b : ZJ_BANKS) {
            if (b[0].equals(req.str("bank_id"))) bank = b[1];
        }
        if (bank == null || req.str("account_name").trim().isEmpty() || req.str("id_number").trim().isEmpty()
                || !req.str("account_number").matches("\\d{12,19}")) {
            return Answer.fail("02", "银行卡信息不正确");
        }
        if (!AccountEndpoints.isMobile(req.str("phone"))) return Answer.fail("02", "手机号码格式不正确");
        JsonObject c = one("protocol_no", "ZJ" + store.nextId());
        c.addProperty("user_id", me);
        c.addProperty("account_number", req.str("account_number"));
        c.addProperty("bank_name", bank);
        c.addProperty("phone", req.str("phone"));
        c.addProperty("bound", "0");
        store.list("zj_cards").add(c);
        sms(store, req.str("phone"), "zjbind");
        return Answer.ok(one("protocol_no", Houses.str(c, "protocol_no")));
    }

    /** Binding step 2: the code sent for protocol_no binds the card. */
    static Answer zjCardCheck(Request req, Store store) {
        JsonObject c = ownCard(req, store);
        if (c == null) return Answer.fail("02", "银行卡不存在");
        if (!AccountEndpoints.takeCode(store, Houses.str(c, "phone"), "zjbind", req.str("sms_code"))) return Answer.fail("05", "验证码错误");
        c.addProperty("bound", "1");
        return Answer.ok("绑定成功");
    }

    static Answer zjUnbind(Request req, Store store) {
        JsonObject c = ownCard(req, store);
        if (c == null) return Answer.fail("02", "银行卡不存在");
        store.list("zj_cards").remove(c);
        return Answer.ok();
    }

    private static JsonObject ownCard(Request req, Store store) {
        JsonObject c = store.find("zj_cards", "protocol_no", req.str("protocol_no"));
        String me = store.loggedInUser(req);
        return c != null && me != null && me.equals(Houses.str(c, "user_id")) ? c : null;
    }

    /** Paying step 1: a payment of the bill due by the bound card protocol_no; a code to its phone. */
    static Answer zjPaySms(Request req, Store store) {
        JsonObject c = ownCard(req, store);
        if (c == null || !"1".equals(Houses.str(c, "bound"))) return Answer.fail("02", "请选择银行卡");
        if (due(store, Houses.str(c, "user_id"), req.str("order_no")) == null) return Answer.fail("02", "订单不需要支付");
        JsonObject p = payment(store, Houses.str(c, "user_id"), "zhongjin", req.str("order_no"));
        p.addProperty("phone", Houses.str(c, "phone"));
        sms(store, Houses.str(c, "phone"), "zjpay");
        JsonObject o = one("payment_id", Houses.str(p, "payment_id"));
        o.addProperty("payment_bn", Houses.str(p, "payment_bn"));
        return Answer.ok(o);
    }

    /** Paying step 2: with the right code the bank is asked to pay, and declines (the payment stays 未支付). */
    static Answer zjPayCheck(Request req, Store store) {
        JsonObject p = store.find("payments", "payment_id", req.str("payment_id"));
        String me = store.loggedInUser(req);
        if (p == null || me == null || !me.equals(Houses.str(p, "user_id")) || !Houses.str(p, "payment_bn").equals(req.str("payment_bn"))) {
            return Answer.fail("02", "支付信息不存在");
        }
        if (!AccountEndpoints.takeCode(store, Houses.str(p, "phone"), "zjpay", req.str("sms_code"))) return Answer.fail("05", "验证码错误");
        return Answer.fail("06", "银行未完成扣款，支付失败");
    }

    /** Keeps a 6-digit code (no leading 0: some screens send it as a number) and prints it. */
    private static void sms(Store store, String mobile, String type) {
        JsonArray codes = store.list("sms_codes");
        for (Iterator<JsonElement> it = codes.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (mobile.equals(Houses.str(c, "mobile")) && type.equals(Houses.str(c, "type"))) it.remove();
        }
        JsonObject c = one("mobile", mobile);
        c.addProperty("type", type);
        c.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        c.addProperty("expires", System.currentTimeMillis() + AccountEndpoints.CODE_MILLIS);
        codes.add(c);
        System.out.println("[backend stand-in] SMS code for " + mobile + ": " + Houses.str(c, "code"));
    }

    /** [WithdrawData] of the caller, newest first. */
    static Answer withdraws(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "请先登录");
        JsonArray out = new JsonArray();
        JsonArray all = store.list("withdraws");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (me.equals(Houses.str(all.get(i).getAsJsonObject(), "user_id"))) out.add(all.get(i));
        }
        return Answer.ok(out);
    }

    /** Sends (prints) the code a withdrawal needs to the caller's mobile. */
    static Answer sendBankCode(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        sms(store, Houses.str(u, "mobile"), "bank");
        return Answer.ok("验证码已发送");
    }

    /**
     * A withdrawal of money to the bank card given, with the code SendBankCode sent: refused above
     * the caller's withdrawable balance (advance); kept as 处理中, the money moving from advance to
     * frozen_advance until the bank transfers it.
     */
    static Answer addWithdraw(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        for (String k : new String[] {"bank_number", "bank_name", "bank_user_name"}) {
            if (req.str(k).trim().isEmpty()) return Answer.fail("02", "请将信息填写完整");
        }
        BigDecimal money = BigDecimal.valueOf(req.num("money", 0));
        BigDecimal advance = money(u, "advance");
        if (money.signum() <= 0) return Answer.fail("02", "提现金额不能为空或为0");
        if (money.compareTo(advance) > 0) return Answer.fail("03", "提现金额超过可提现余额" + advance.toPlainString() + "元");
        if (!AccountEndpoints.takeCode(store, Houses.str(u, "mobile"), "bank", req.str("code"))) return Answer.fail("05", "验证码错误");
        u.addProperty("advance", advance.subtract(money).toPlainString());
        u.addProperty("frozen_advance", money(u, "frozen_advance").add(money).toPlainString());
        JsonObject w = one("withdraw_id", store.nextId());
        w.addProperty("user_id", Houses.str(u, "user_id"));
        w.addProperty("money", money.toPlainString());
        for (String k : new String[] {"bank_number", "bank_name", "bank_user_name"}) w.addProperty(k, req.str(k).trim());
        w.addProperty("create_time", Houses.now());
        w.addProperty("status", "处理中");
        store.list("withdraws").add(w);
        return Answer.ok("提现申请已提交");
    }

    private static BigDecimal money(JsonObject u, String key) {
        try {
            return new BigDecimal(Houses.str(u, key).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
