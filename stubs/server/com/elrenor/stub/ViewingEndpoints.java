// Stand-in for the app's backend, which can't be reached here: the house a chat is about, viewing
// bookings and reviews.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * HuanXinChatViewHouse, HuanXinChatHouseInfo, SetBookRequest, UserBookHouse, GetUserExtend,
 * GetBookList, UpdateBookStatus, GetNoEvaluateList, addEvaluateListAndTimes, getEvaluateList
 * (backend.md 2.8, 2.9). The house two users last talked or booked about is kept in "chats"
 * {user_id, other_id, house_id}; bookings in "books" {book_id, house_id, tenant_id, landlord_id,
 * look_date, state: "1" asked, "2" agreed, "0" refused, tenant_reviewed, landlord_reviewed};
 * reviews in "evaluates"; ready-made chat phrases come from "chat_phrases" (by role).
 */
final class ViewingEndpoints {
    /** The app sends look_date as yyyy-MM-dd H:mm (hours from 9:00); kept as yyyy-MM-dd HH:mm. */
    private static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm");
    private static final DateTimeFormatter LOOK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ViewingEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("HuanXinChatViewHouse", ViewingEndpoints::chatViewHouse);
        m.put("HuanXinChatHouseInfo", ViewingEndpoints::chatHouseInfo);
        m.put("SetBookRequest", ViewingEndpoints::setBookRequest);
        m.put("UserBookHouse", ViewingEndpoints::userBookHouse);
        m.put("GetUserExtend", ViewingEndpoints::userExtend);
        m.put("GetBookList", ViewingEndpoints::bookList);
        m.put("UpdateBookStatus", ViewingEndpoints::updateBookStatus);
        m.put("GetNoEvaluateList", ViewingEndpoints::noEvaluateList);
        m.put("addEvaluateListAndTimes", ViewingEndpoints::addEvaluate);
        m.put("getEvaluateList", ViewingEndpoints::evaluateList);
    }

    /** Before a chat opens: keeps the house it is about, with slaver_id or else the house's landlord. */
    static Answer chatViewHouse(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        String other = req.str("slaver_id").isEmpty() ? Houses.str(h, "landlord_id") : req.str("slaver_id");
        if (other.equals(user)) return Answer.fail("02", "不能和自己聊天");
        talkAbout(store, user, other, h);
        return Answer.ok();
    }

    private static void talkAbout(Store store, String user, String other, JsonObject h) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", user);
        c.addProperty("other_id", other);
        c.addProperty("house_id", Houses.str(h, "house_id"));
        store.list("chats").add(c);
    }

    private static boolean between(JsonObject o, String a, String aKey, String b, String bKey) {
        return a.equals(Houses.str(o, aKey)) && b.equals(Houses.str(o, bKey))
                || b.equals(Houses.str(o, aKey)) && a.equals(Houses.str(o, bKey));
    }

    /**
     * CozeInfoData for the chat with user_id: the house last talked about, its latest booking
     * between the two (look_status as the chat reads it: 预约成功 / 预约失败 once decided, else
     * 已预约 for the tenant, 待处理 for the landlord) and the phrases of the caller's role.
     */
    static Answer chatHouseInfo(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        String other = req.str("user_id");
        String houseId = null;
        for (JsonElement e : store.list("chats")) {
            if (between(e.getAsJsonObject(), user, "user_id", other, "other_id")) houseId = Houses.str(e.getAsJsonObject(), "house_id");
        }
        JsonObject h = store.find("houses", "house_id", houseId);
        if (h == null) return Answer.fail("02", "暂无房源信息");
        JsonObject book = null;
        for (JsonElement e : store.list("books")) {
            JsonObject b = e.getAsJsonObject();
            if (houseId.equals(Houses.str(b, "house_id")) && between(b, user, "tenant_id", other, "landlord_id")) book = b;
        }
        JsonObject o = new JsonObject();
        o.addProperty("house_id", houseId);
        o.addProperty("community_name", Houses.str(Houses.community(store, h), "name"));
        o.addProperty("img", Houses.firstPhoto(h));
        o.addProperty("rooms", Houses.num(h, "room", 0) + "室" + Houses.num(h, "hall", 0) + "厅");
        o.addProperty("rent", String.valueOf(Houses.num(h, "rent", 0)));
        o.addProperty("state", Houses.num(h, "status", 0));
        if (book != null) {
            String state = Houses.str(book, "state");
            o.addProperty("book_id", Houses.str(book, "book_id"));
            o.addProperty("look_date", Houses.str(book, "look_date") + ":00");
            o.addProperty("look_status", "2".equals(state) ? "预约成功" : "0".equals(state) ? "预约失败"
                    : user.equals(Houses.str(book, "tenant_id")) ? "已预约" : "待处理");
        }
        String role = user.equals(Houses.str(h, "landlord_id")) ? "1" : "0";
        JsonArray phrases = new JsonArray();
        for (JsonElement e : store.list("chat_phrases")) {
            if (role.equals(Houses.str(e.getAsJsonObject(), "role"))) phrases.add(e.deepCopy());
        }
        o.add("msg", phrases);
        return Answer.ok(o);
    }

    /** A viewing of house_id at look_date asked by the caller; answers {book_id}. */
    static Answer setBookRequest(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        if (user.equals(Houses.str(h, "landlord_id"))) return Answer.fail("02", "不能预约自己的房源");
        String look;
        try {
            look = LocalDateTime.parse(req.str("look_date"), ASKED).format(LOOK);
        } catch (DateTimeParseException e) {
            return Answer.fail("02", "请选择看房时间");
        }
        JsonObject b = new JsonObject();
        b.addProperty("book_id", store.nextId());
        b.addProperty("house_id", Houses.str(h, "house_id"));
        b.addProperty("tenant_id", user);
        b.addProperty("landlord_id", Houses.str(h, "landlord_id"));
        b.addProperty("look_date", look);
        b.addProperty("date_type", req.str("date_type"));
        b.addProperty("other_house", req.str("other_house"));
        b.addProperty("state", "1");
        b.addProperty("time", Houses.now());
        store.list("books").add(b);
        h.addProperty("book_times", Houses.num(h, "book_times", 0) + 1);
        talkAbout(store, user, Houses.str(h, "landlord_id"), h);
        JsonObject o = new JsonObject();
        o.addProperty("book_id", Houses.str(b, "book_id"));
        return Answer.ok(o);
    }

    /** "Help me book": a booking as SetBookRequest, keeping the tenant's message and wishes for next time. */
    static Answer userBookHouse(Request req, Store store) {
        Answer booked = setBookRequest(req, store);
        if (booked.isOk()) {
            JsonObject u = store.user(store.loggedInUser(req));
            u.addProperty("mind_problem", req.str("mind_problem"));
            u.addProperty("special_require", req.str("special_require"));
        }
        return booked;
    }

    /** GetUserExtendData: what the caller asked for when last booking with help. */
    static Answer userExtend(Request req, Store store) {
        JsonObject u = store.user(store.loggedInUser(req));
        if (u == null) return Answer.fail("01", "请先登录");
        JsonObject o = new JsonObject();
        o.addProperty("mind_problem", Houses.str(u, "mind_problem"));
        o.addProperty("special_require", Houses.str(u, "special_require"));
        return Answer.ok(o);
    }

    /**
     * The caller's bookings in the current role (landlord: of their houses; tenant: their own),
     * by look_date, paged by page/num, grouped by day: [{date, detail[row]}].
     */
    static Answer bookList(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        String key = "1".equals(Houses.str(store.user(user), "current_role")) ? "landlord_id" : "tenant_id";
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : store.list("books")) {
            if (user.equals(Houses.str(e.getAsJsonObject(), key))) books.add(e.getAsJsonObject());
        }
        books.sort(Comparator.comparing(b -> Houses.str(b, "look_date")));
        int num = Math.max(1, req.num("num", 20));
        int from = Math.max(0, req.num("page", 1) - 1) * num;
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonObject b : books.subList(Math.min(from, books.size()), Math.min(from + num, books.size()))) {
            String date = Houses.str(b, "look_date").split(" ")[0];
            if (day == null || !date.equals(Houses.str(day, "date"))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("detail", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("detail").add(bookRow(store, b, user));
        }
        return Answer.ok(days);
    }

    /**
     * A booking as the lists show it to me: the house (status is the house's), the other party,
     * status_name and the operations (status_des: a "button" the row acts on, or "text").
     */
    private static JsonObject bookRow(Store store, JsonObject b, String me) {
        JsonObject h = store.find("houses", "house_id", Houses.str(b, "house_id"));
        boolean tenant = me.equals(Houses.str(b, "tenant_id"));
        JsonObject other = store.user(Houses.str(b, tenant ? "landlord_id" : "tenant_id"));
        JsonObject r = Houses.listRow(store, h);
        r.addProperty("book_id", Houses.str(b, "book_id"));
        r.addProperty("status", Houses.str(h, "status"));
        r.addProperty("look_date", Houses.str(b, "look_date"));
        r.addProperty("date_type", Houses.str(b, "date_type"));
        r.addProperty("pic_url", Houses.firstPhoto(h));
        r.addProperty("nickname", Houses.str(other, "nickname"));
        r.addProperty("icon_url", Houses.str(other, "icon_src"));
        r.addProperty("other_role_id", Houses.str(other, "user_id"));
        String state = Houses.str(b, "state");
        boolean reviewed = "1".equals(Houses.str(b, tenant ? "tenant_reviewed" : "landlord_reviewed"));
        r.addProperty("status_name", "2".equals(state) ? "已同意" : "0".equals(state) ? "已拒绝" : "待确认");
        JsonArray des = new JsonArray();
        String contact = tenant ? "联系房东" : "联系房客";
        if ("1".equals(state) && tenant) {
            op(des, "button", contact);
            op(des, "button", "催一下");
        } else if ("1".equals(state)) {
            op(des, "button", contact);
            op(des, "button", "拒绝");
            op(des, "button", "同意");
        } else if ("2".equals(state)) {
            op(des, "button", contact);
            op(des, reviewed ? "text" : "button", reviewed ? "已评价" : "去评价");
            if (tenant) op(des, "button", "申请签约");
        } else {
            op(des, "text", tenant ? "房东已拒绝" : "已拒绝");
            if (tenant) op(des, "button", "预约看房");
        }
        r.add("status_des", des);
        return r;
    }

    private static void op(JsonArray des, String type, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("content", content);
        des.add(o);
    }

    /** The house's landlord agrees ("2") to or refuses ("0") a booking still asked. */
    static Answer updateBookStatus(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonObject b = store.find("books", "book_id", req.str("book_id"));
        if (b == null) return Answer.fail("02", "预约不存在");
        if (!user.equals(Houses.str(b, "landlord_id"))) return Answer.fail("02", "只有房东可以处理预约");
        String status = req.str("status");
        if (!"2".equals(status) && !"0".equals(status)) return Answer.fail("02", "参数错误");
        if (!"1".equals(Houses.str(b, "state"))) return Answer.fail("02", "该预约已处理");
        b.addProperty("state", status);
        return Answer.ok();
    }

    /** The caller's agreed viewings (as tenant) not yet reviewed, as the booking rows. */
    static Answer noEvaluateList(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("books")) {
            JsonObject b = e.getAsJsonObject();
            if (user.equals(Houses.str(b, "tenant_id")) && "2".equals(Houses.str(b, "state"))
                    && !"1".equals(Houses.str(b, "tenant_reviewed"))) {
                out.add(bookRow(store, b, user));
            }
        }
        return Answer.ok(out);
    }

    /**
     * A review of an agreed viewing by its tenant (type 0, of the house) or landlord (type 1, of
     * the tenant), once each; the author is the caller, point 1 to 5, content not empty.
     */
    static Answer addEvaluate(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        if (req.str("content").trim().isEmpty()) return Answer.fail("02", "请填写评价内容");
        JsonObject b = store.find("books", "book_id", req.str("book_id"));
        boolean tenant = b != null && user.equals(Houses.str(b, "tenant_id"));
        if (b == null || !tenant && !user.equals(Houses.str(b, "landlord_id"))) return Answer.fail("02", "预约不存在");
        if (!"2".equals(Houses.str(b, "state"))) return Answer.fail("02", "房东同意看房后才能评价");
        String mark = tenant ? "tenant_reviewed" : "landlord_reviewed";
        if ("1".equals(Houses.str(b, mark))) return Answer.fail("02", "您已评价过");
        double point;
        try {
            point = Double.parseDouble(req.str("point"));
        } catch (NumberFormatException e) {
            point = 0;
        }
        if (point < 1 || point > 5) return Answer.fail("02", "请打分");
        JsonObject v = new JsonObject();
        v.addProperty("evaluate_id", store.nextId());
        v.addProperty("book_id", Houses.str(b, "book_id"));
        v.addProperty("house_id", Houses.str(b, "house_id"));
        v.addProperty("slaver_id", user);
        v.addProperty("master_id", Houses.str(b, tenant ? "landlord_id" : "tenant_id"));
        v.addProperty("type", tenant ? "0" : "1");
        v.addProperty("point", String.valueOf(point));
        v.addProperty("content", req.str("content").trim());
        v.addProperty("createtime", Houses.now());
        store.list("evaluates").add(v);
        b.addProperty(mark, "1");
        if (tenant) {
            JsonObject h = store.find("houses", "house_id", Houses.str(b, "house_id"));
            h.addProperty("evaluate_times", Houses.num(h, "evaluate_times", 0) + 1);
        }
        return Answer.ok();
    }

    /** The reviews of house_id of that type (0 by tenants), newest first, with their authors. */
    static Answer evaluateList(Request req, Store store) {
        JsonArray out = new JsonArray();
        JsonArray all = store.list("evaluates");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            if (!req.str("house_id").equals(Houses.str(v, "house_id")) || !req.str("type").equals(Houses.str(v, "type"))) continue;
            JsonObject author = store.user(Houses.str(v, "slaver_id"));
            JsonObject o = new JsonObject();
            for (String k : new String[] {"slaver_id", "point", "content", "createtime"}) o.addProperty(k, Houses.str(v, k));
            o.addProperty("nickname", Houses.str(author, "nickname"));
            o.addProperty("icon_url", Houses.str(author, "icon_src"));
            out.add(o);
        }
        return Answer.ok(out);
    }
}
