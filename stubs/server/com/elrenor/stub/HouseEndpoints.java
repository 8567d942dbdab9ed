// Stand-in for the app's backend, which can't be reached here: a house's detail, its community,
// favourites, views and reports.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HouseFullInfo, addBrowseListAndTimes, getSimilarHouseList, CommunityFullInfo, EditCollectHr,
 * GetCollectHrList, getBrowseHistory, AddReport and CallBack (backend.md 2.4, 2.6, 2.7). Views,
 * favourites, reports and call-backs are kept in the lists "browses", "favourites", "reports" and
 * "calls".
 */
final class HouseEndpoints {
    private static final String[] FIT = {"毛坯", "简装", "精装"};
    private static final String DIRECTIONS = "东南西北";

    private HouseEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("HouseFullInfo", HouseEndpoints::houseFullInfo);
        m.put("addBrowseListAndTimes", HouseEndpoints::addBrowse);
        m.put("getSimilarHouseList", HouseEndpoints::similarHouses);
        m.put("CommunityFullInfo", HouseEndpoints::communityFullInfo);
        m.put("EditCollectHr", HouseEndpoints::editCollect);
        m.put("GetCollectHrList", HouseEndpoints::collectList);
        m.put("getBrowseHistory", HouseEndpoints::browseHistory);
        m.put("AddReport", HouseEndpoints::addReport);
        m.put("CallBack", HouseEndpoints::callBack);
    }

    /**
     * HouseDetailsData: the house with its community, landlord and photos; orientation as the
     * app's codes (1 东, 2 南, 3 西, 4 北, e.g. "2,4"), fitment_type the index of 毛坯/简装/精装,
     * device the facilities, fav whether the caller keeps it, btn_state.enable while it is for rent,
     * activity the first two activities for tenants that have a page {content, url without "http://",
     * which the app puts before it}, the detail reading them by position.
     */
    static Answer houseFullInfo(Request req, Store store) {
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        JsonObject c = Houses.community(store, h);
        JsonObject landlord = Houses.landlord(store, h);
        String county = Houses.str(Houses.county(store, h), "name");
        String[] floor = Houses.floor(h);
        JsonObject o = new JsonObject();
        o.addProperty("house_id", Houses.str(h, "house_id"));
        o.addProperty("master_id", Houses.str(h, "landlord_id"));
        o.addProperty("community_id", Houses.str(h, "community_id"));
        o.addProperty("community_name", Houses.str(c, "name"));
        o.addProperty("district_name", Houses.str(Houses.area(store, h), "name"));
        // The app writes county + "区" and county + area + address.
        o.addProperty("county", county.endsWith("区") ? county.substring(0, county.length() - 1) : county);
        o.addProperty("address", Houses.str(c, "address").replaceFirst("^" + county, ""));
        o.addProperty("rent", Houses.num(h, "rent", 0));
        o.addProperty("bedroom_amount", String.valueOf(Houses.num(h, "room", 0)));
        o.addProperty("parlor_amount", String.valueOf(Houses.num(h, "hall", 0)));
        o.addProperty("toilet_amount", String.valueOf(Houses.num(h, "toilet", 0)));
        o.addProperty("build_size", String.valueOf(Houses.num(h, "area", 0)));
        o.addProperty("floor", floor[0]);
        o.addProperty("floor_total", floor[1]);
        o.addProperty("orientation", orientationCodes(Houses.str(h, "orientation")));
        int fit = java.util.Arrays.asList(FIT).indexOf(Houses.str(h, "decoration"));
        o.addProperty("fitment_type", String.valueOf(fit < 0 ? FIT.length - 1 : fit));
        o.addProperty("desc", Houses.str(h, "description"));
        o.addProperty("device", Houses.str(h, "device"));
        o.addProperty("is_hezu", String.valueOf(Houses.isHezu(h)));
        o.addProperty("state", Houses.str(h, "status"));
        o.addProperty("check_in_time", Houses.str(h, "check_in_time"));
        o.addProperty("source", "房东直租");
        o.addProperty("release_date", Houses.published(h).toLocalDate().toString());
        o.addProperty("verified", String.valueOf(Houses.verified(store, h)));
        o.addProperty("browse_times", String.valueOf(Houses.num(h, "browse_times", 0)));
        o.addProperty("book_times", String.valueOf(Houses.num(h, "book_times", 0)));
        o.addProperty("look_times", String.valueOf(Houses.num(h, "look_times", 0)));
        o.addProperty("baidu_la", Houses.str(c, "lat"));
        o.addProperty("baidu_lo", Houses.str(c, "lng"));
        o.addProperty("kindergarten", Houses.str(c, "kindergarten"));
        o.addProperty("primary_middle_school", Houses.str(c, "school"));
        o.addProperty("nickname", Houses.str(landlord, "nickname"));
        o.addProperty("iconPath", Houses.str(landlord, "icon_src"));
        o.addProperty("fav", favourite(store, store.loggedInUser(req), Houses.str(h, "house_id")) != null);
        JsonObject button = new JsonObject();
        button.addProperty("enable", "1".equals(Houses.str(h, "status")));
        button.addProperty("content", Houses.str(h, "status"));
        o.add("btn_state", button);
        JsonArray urls = new JsonArray();
        if (h.has("photos")) {
            for (JsonElement photo : h.getAsJsonArray("photos")) {
                JsonObject u = new JsonObject();
                u.add("url", photo);
                urls.add(u);
            }
        }
        o.add("houseUrls", urls);
        JsonArray activity = new JsonArray();
        for (JsonElement e : store.list("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (activity.size() == 2 || !Houses.str(a, "client_role").matches("[02]") || !a.has("url")) continue;
            JsonObject act = new JsonObject();
            act.addProperty("content", Houses.str(a, "content"));
            act.addProperty("url", Houses.str(a, "url").replaceFirst("^http://", ""));
            activity.add(act);
        }
        if (activity.size() == 2) o.add("activity", activity);
        return Answer.ok(o);
    }

    /** "南北" gives "2,4". */
    private static String orientationCodes(String text) {
        List<String> codes = new ArrayList<>();
        for (char ch : text.toCharArray()) {
            int i = DIRECTIONS.indexOf(ch);
            if (i >= 0) codes.add(String.valueOf(i + 1));
        }
        return String.join(",", codes);
    }

    /** Counts a view of the house, and for a signed-in caller keeps it for the history. */
    static Answer addBrowse(Request req, Store store) {
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        h.addProperty("browse_times", Houses.num(h, "browse_times", 0) + 1);
        String user = store.loggedInUser(req);
        if (user != null) {
            JsonObject view = new JsonObject();
            view.addProperty("user_id", user);
            view.addProperty("house_id", Houses.str(h, "house_id"));
            view.addProperty("time", Houses.now());
            store.list("browses").add(view);
        }
        return Answer.ok(String.valueOf(Houses.num(h, "browse_times", 0)));
    }

    /**
     * Other houses for rent in the same city with the same bedrooms or a rent within a third of
     * the given one, nearest to lat, lon first; from/size paged.
     */
    static Answer similarHouses(Request req, Store store) {
        JsonObject self = store.find("houses", "house_id", req.str("house_id"));
        String city = Houses.str(self, "city_id");
        int rent = req.num("rent", 0);
        int rooms = req.num("bedroom_amount", -1);
        double lat = parse(req.str("lat")), lon = parse(req.str("lon"));
        List<JsonObject> like = new ArrayList<>();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h == self || !"1".equals(Houses.str(h, "status"))) continue;
            if (!city.isEmpty() && !city.equals(Houses.str(h, "city_id"))) continue;
            if (Houses.num(h, "room", 0) == rooms || Math.abs(Houses.num(h, "rent", 0) - rent) * 3 <= rent) like.add(h);
        }
        like.sort(Comparator.comparingDouble(h -> {
            double km = Houses.km(lat, lon, Houses.lat(store, h), Houses.lng(store, h));
            return Double.isNaN(km) ? Double.MAX_VALUE : km;
        }));
        int from = Math.max(0, req.num("from", 0));
        JsonArray out = new JsonArray();
        for (JsonObject h : like.subList(Math.min(from, like.size()), Math.min(from + req.num("size", 10), like.size()))) {
            out.add(Houses.listRow(store, h));
        }
        return Answer.ok(out);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** VliageInfoData: the community, the mean rent of its houses for rent, its houses' photos. */
    static Answer communityFullInfo(Request req, Store store) {
        JsonObject c = store.find("communities", "community_id", req.str("community_id"));
        if (c == null) return Answer.fail("02", "小区不存在");
        int sum = 0, n = 0;
        JsonArray urls = new JsonArray();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!Houses.str(h, "community_id").equals(Houses.str(c, "community_id")) || !"1".equals(Houses.str(h, "status"))) continue;
            sum += Houses.num(h, "rent", 0);
            n++;
            if (!Houses.firstPhoto(h).isEmpty()) urls.add(Houses.firstPhoto(h));
        }
        JsonObject o = new JsonObject();
        o.addProperty("district_name", Houses.str(c, "name"));
        o.addProperty("county_name", Houses.str(store.find("districts", "district_id", Houses.str(c, "district_id")), "name"));
        o.addProperty("rent", n == 0 ? 0 : sum / n);
        o.addProperty("property_company_name", Houses.str(c, "property"));
        o.addProperty("community_address", Houses.str(c, "address"));
        o.addProperty("baidu_la", Houses.str(c, "lat"));
        o.addProperty("baidu_lo", Houses.str(c, "lng"));
        o.addProperty("kindergarten", Houses.str(c, "kindergarten"));
        o.addProperty("primary_middle_school", Houses.str(c, "school"));
        o.add("urls", urls);
        return Answer.ok(o);
    }

    private static JsonObject favourite(Store store, String user, String houseId) {
        if (user == null) return null;
        for (JsonElement e : store.list("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (user.equals(Houses.str(f, "user_id")) && houseId.equals(Houses.str(f, "house_id"))) return f;
        }
        return null;
    }

    /** status "1" keeps the house among the caller's favourites, "0" drops it; 01 for a guest. */
    static Answer editCollect(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        if (h == null) return Answer.fail("02", "房源不存在");
        JsonObject kept = favourite(store, user, Houses.str(h, "house_id"));
        String status = req.str("status");
        if ("1".equals(status) && kept == null) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", user);
            f.addProperty("house_id", Houses.str(h, "house_id"));
            f.addProperty("time", Houses.now());
            store.list("favourites").add(f);
            h.addProperty("fav_times", Houses.num(h, "fav_times", 0) + 1);
        } else if ("0".equals(status) && kept != null) {
            store.list("favourites").remove(kept);
            h.addProperty("fav_times", Math.max(0, Houses.num(h, "fav_times", 0) - 1));
        } else if (!"0".equals(status) && !"1".equals(status)) {
            return Answer.fail("02", "参数错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("house_id", Houses.str(h, "house_id"));
        o.addProperty("status", status);
        return Answer.ok(o);
    }

    /**
     * The caller's favourites, newest first, each a house row with its first photo as
     * default_image; from is the page (from 0) of num rows. 02 when there are none, 01 for a guest.
     */
    static Answer collectList(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonArray kept = store.list("favourites");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject f = kept.get(i).getAsJsonObject();
            JsonObject h = store.find("houses", "house_id", Houses.str(f, "house_id"));
            if (!user.equals(Houses.str(f, "user_id")) || h == null) continue;
            JsonObject row = Houses.listRow(store, h);
            row.addProperty("default_image", Houses.firstPhoto(h));
            rows.add(row);
        }
        if (rows.isEmpty()) return Answer.fail("02", "您还没有收藏房源");
        int num = Math.max(1, req.num("num", 10));
        int from = Math.max(0, req.num("from", 0)) * num;
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + num, rows.size()))) out.add(row);
        return Answer.ok(out);
    }

    /** The houses the caller viewed, each once at its latest view, newest first; page/num paged. */
    static Answer browseHistory(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonArray views = store.list("browses");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject v = views.get(i).getAsJsonObject();
            JsonObject h = store.find("houses", "house_id", Houses.str(v, "house_id"));
            if (!user.equals(Houses.str(v, "user_id")) || h == null || !seen.add(Houses.str(h, "house_id"))) continue;
            JsonObject row = Houses.listRow(store, h);
            row.addProperty("state", Houses.str(h, "status"));
            row.addProperty("time", Houses.str(v, "time"));
            row.addProperty("browse_time", Houses.str(v, "time"));
            rows.add(row);
        }
        int num = Math.max(1, req.num("num", 20));
        int from = Math.max(0, req.num("page", 1) - 1) * num;
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + num, rows.size()))) out.add(row);
        return Answer.ok(out);
    }

    /**
     * Keeps a report against to_id: its reason is report_type (the detail's choices) or
     * report_text; without either it is refused. 01 for a guest.
     */
    static Answer addReport(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        if (req.str("report_type").isEmpty() && req.str("report_text").trim().isEmpty()) {
            return Answer.fail("02", "请选择举报原因");
        }
        JsonObject r = new JsonObject();
        r.addProperty("report_id", store.nextId());
        r.addProperty("user_id", user);
        for (String key : new String[] {"to_id", "report_type", "report_text", "house_id", "call_id"}) {
            r.addProperty(key, req.str(key));
        }
        r.addProperty("time", Houses.now());
        store.list("reports").add(r);
        return Answer.ok();
    }

    /** Free call-backs a user whose real name is not verified may ask for. */
    static final int FREE_CALLS = 3;

    /**
     * Records a masked call-back between the caller and the house's landlord (or user_id) and
     * answers CallBackData {call_id, num: the calls left, -1 for a verified user}; 06 once an
     * unverified user's free calls are used up, 01 for a guest.
     */
    static Answer callBack(Request req, Store store) {
        String user = store.loggedInUser(req);
        if (user == null) return Answer.fail("01", "请先登录");
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        String callee = req.str("user_id").isEmpty() ? Houses.str(h, "landlord_id") : req.str("user_id");
        if (callee.isEmpty()) return Answer.fail("02", "找不到对方");
        boolean verified = "1".equals(Houses.str(store.user(user), "name_auth"));
        int made = 0;
        for (JsonElement e : store.list("calls")) {
            if (user.equals(Houses.str(e.getAsJsonObject(), "user_id"))) made++;
        }
        if (!verified && made >= FREE_CALLS) return Answer.fail("06", "免费回拨次数已用完，请先实名认证");
        JsonObject call = new JsonObject();
        call.addProperty("call_id", store.nextId());
        call.addProperty("user_id", user);
        call.addProperty("to_id", callee);
        call.addProperty("house_id", req.str("house_id"));
        call.addProperty("time", Houses.now());
        store.list("calls").add(call);
        JsonObject o = new JsonObject();
        o.addProperty("call_id", Houses.str(call, "call_id"));
        o.addProperty("num", verified ? -1 : FREE_CALLS - made - 1);
        return Answer.ok(o);
    }
}
