// Stand-in for the app's backend, which can't be reached here: subscriptions, the assistant, students, companies.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscriptions to new houses and the houses they match (backend.md 2.7), the house-finding
 * assistant (2.9), the student state and company settle-in (2.12). Kept in the store's lists
 * rss_rules, assistant_requests, companies (not seeded); a user's student state is the user's
 * student_auth, which ProfileEndpoints' UploadImg of a student card sets to "1" (none is "0").
 */
final class ServiceEndpoints {
    /** AddCompany's required fields with what the refusal names. */
    static final String[][] COMPANY_FIELDS = {{"company", "公司全称"}, {"address", "公司地址"}, {"name", "联系人"},
            {"mobile", "联系电话"}, {"email", "企业邮箱"}, {"scale", "公司规模"}};

    private ServiceEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("RssRuleAdd", ServiceEndpoints::rssRuleAdd);
        m.put("RssRuleList", ServiceEndpoints::rssRuleList);
        m.put("RssRuleDel", ServiceEndpoints::rssRuleDel);
        m.put("RssList", ServiceEndpoints::rssList);
        m.put("GetAssistantInfo", ServiceEndpoints::getAssistantInfo);
        m.put("AddUpdateAssistant", ServiceEndpoints::addUpdateAssistant);
        m.put("UserStudentInfo", ServiceEndpoints::userStudentInfo);
        m.put("AddCompany", ServiceEndpoints::addCompany);
    }

    /**
     * One rule per entry of item_list [{item_id, type ("1" community, "3" business area or
     * "<county>-0"), item_name}], each with bed_room_str ("1,2"), is_hezu, money, upmoney,
     * live_time and remark.
     */
    static Answer rssRuleAdd(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonArray items = req.data.has("item_list") && req.data.get("item_list").isJsonArray()
                ? req.data.getAsJsonArray("item_list") : new JsonArray();
        if (items.size() == 0) return Answer.fail("02", "请选择订阅的小区或区域");
        for (JsonElement e : items) {
            JsonObject item = Houses.obj(e);
            if (item == null) continue;
            JsonObject rule = new JsonObject();
            rule.addProperty("rule_id", Integer.parseInt(store.nextId()));
            rule.addProperty("user_id", me);
            for (String k : new String[] {"item_id", "type", "item_name"}) rule.addProperty(k, Houses.str(item, k));
            for (String k : new String[] {"bed_room_str", "is_hezu", "money", "upmoney", "live_time", "remark"}) {
                rule.addProperty(k, req.str(k));
            }
            rule.addProperty("status", "1");
            rule.addProperty("add_time", Houses.now());
            store.list("rss_rules").add(rule);
        }
        return Answer.ok();
    }

    /** The caller's rules, oldest first. */
    static Answer rssRuleList(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        return Answer.ok(rulesOf(store, me));
    }

    static Answer rssRuleDel(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        for (Iterator<JsonElement> it = store.list("rss_rules").iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (me.equals(Houses.str(r, "user_id")) && Houses.str(r, "rule_id").equals(req.str("rule_id"))) {
                it.remove();
                return Answer.ok();
            }
        }
        return Answer.fail("02", "没有这条订阅");
    }

    /**
     * The houses for rent that match any of the caller's rules, grouped by the day they were
     * published, newest day first: the days numbered from_day up to to_day (exclusive) of that list,
     * as [{date, detail: [list rows]}].
     */
    static Answer rssList(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonArray rules = rulesOf(store, me);
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!"1".equals(Houses.str(h, "status"))) continue;
            for (JsonElement r : rules) {
                if (matches(store, r.getAsJsonObject(), h)) {
                    houses.add(h);
                    break;
                }
            }
        }
        houses.sort(Comparator.comparing(Houses::published).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject h : houses) {
            days.computeIfAbsent(Houses.published(h).toLocalDate().toString(), d -> new JsonArray()).add(Houses.listRow(store, h));
        }
        JsonArray out = new JsonArray();
        int day = 0;
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            if (day >= req.num("from_day", 0) && day < req.num("to_day", 7)) {
                JsonObject group = new JsonObject();
                group.addProperty("date", d.getKey());
                group.add("detail", d.getValue());
                out.add(group);
            }
            day++;
        }
        return Answer.ok(out);
    }

    private static JsonArray rulesOf(Store store, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("rss_rules")) {
            if (userId.equals(Houses.str(e.getAsJsonObject(), "user_id"))) out.add(e);
        }
        return out;
    }

    /**
     * The house is in the rule's community, business area or county, its rent within money and
     * upmoney; for is_hezu "1" a shared house, else a whole flat with one of the bed_room_str
     * bedroom counts (4 meaning four or more).
     */
    static boolean matches(Store store, JsonObject rule, JsonObject h) {
        String item = Houses.str(rule, "item_id");
        boolean place = "1".equals(Houses.str(rule, "type")) ? item.equals(Houses.str(h, "community_id"))
                : item.equals(Houses.str(Houses.area(store, h), "area_id")) || item.equals(Houses.str(h, "district_id") + "-0");
        int rent = Houses.num(h, "rent", 0);
        if (!place || rent < Houses.num(rule, "money", 0) || rent > Houses.num(rule, "upmoney", Integer.MAX_VALUE)) return false;
        if ("1".equals(Houses.str(rule, "is_hezu"))) return Houses.shared(h);
        String rooms = String.valueOf(Math.min(4, Houses.num(h, "room", 0)));
        return !Houses.shared(h) && Arrays.asList(Houses.str(rule, "bed_room_str").split(",")).contains(rooms);
    }

    /** The caller's request to the assistant {telephone, name, reservetime, description}; 99 when none. */
    static Answer getAssistantInfo(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonObject saved = store.find("assistant_requests", "user_id", me);
        return saved == null ? Answer.fail("99", "暂无预约信息") : Answer.ok(saved);
    }

    /** Keeps the caller's request, replacing an earlier one. */
    static Answer addUpdateAssistant(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        JsonObject saved = store.find("assistant_requests", "user_id", me);
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("user_id", me);
            store.list("assistant_requests").add(saved);
        }
        for (String k : new String[] {"telephone", "name", "reservetime", "description"}) saved.addProperty(k, req.str(k));
        return Answer.ok();
    }

    /** {student_auth}: "0" none, "1" submitted, "2" refused, "3" verified. */
    static Answer userStudentInfo(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "未登录");
        JsonObject out = new JsonObject();
        out.addProperty("student_auth", Houses.str(u, "student_auth").isEmpty() ? "0" : Houses.str(u, "student_auth"));
        return Answer.ok(out);
    }

    /** A company's settle-in request: company, address, name, role, mobile, email, scale, remark. */
    static Answer addCompany(Request req, Store store) {
        String me = store.loggedInUser(req);
        if (me == null) return Answer.fail("01", "未登录");
        for (String[] f : COMPANY_FIELDS) {
            if (req.str(f[0]).trim().isEmpty()) return Answer.fail("02", f[1] + "不能为空");
        }
        if (!req.str("email").trim().matches(ProfileEndpoints.EMAIL)) return Answer.fail("02", "邮箱格式不正确");
        JsonObject c = new JsonObject();
        c.addProperty("company_id", store.nextId());
        c.addProperty("user_id", me);
        for (String k : new String[] {"company", "address", "name", "role", "mobile", "email", "scale", "remark"}) {
            c.addProperty(k, req.str(k).trim());
        }
        c.addProperty("add_time", Houses.now());
        store.list("companies").add(c);
        return Answer.ok();
    }

}
