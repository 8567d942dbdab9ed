// Stand-in for the app's backend, which can't be reached here: house records as the app's lists read them.
package com.elrenor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a house of data.json with its community, county ("districts": 浦东新区...) and business
 * area ("areas": 张江...; the app calls these districts) and builds the rows the lists show.
 */
final class Houses {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Houses() {
    }

    /** A key as text, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A key as a whole number (rounded), def when absent or not a number. */
    static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key).trim();
            return s.isEmpty() ? def : (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An object given as JSON or as JSON text (the app may send either), else null. */
    static JsonObject obj(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        try {
            JsonElement p = JsonParser.parseString(e.getAsString());
            return p.isJsonObject() ? p.getAsJsonObject() : null;
        } catch (RuntimeException x) {
            return null;
        }
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    static JsonObject community(Store s, JsonObject h) {
        return s.find("communities", "community_id", str(h, "community_id"));
    }

    static JsonObject county(Store s, JsonObject h) {
        return s.find("districts", "district_id", str(h, "district_id"));
    }

    static JsonObject area(Store s, JsonObject h) {
        return s.find("areas", "area_id", str(community(s, h), "area_id"));
    }

    static JsonObject landlord(Store s, JsonObject h) {
        return s.user(str(h, "landlord_id"));
    }

    /** "8/18" gives {"8", "18"}. */
    static String[] floor(JsonObject h) {
        String[] p = str(h, "floor").split("/");
        return new String[] {p[0], p.length > 1 ? p[1] : p[0]};
    }

    /** Up to three selling points: near the subway, fitting, payment. */
    static String tags(JsonObject h) {
        List<String> t = new ArrayList<>();
        if (!str(h, "station").isEmpty()) t.add("近地铁");
        if (!str(h, "decoration").isEmpty()) t.add(str(h, "decoration"));
        if (!str(h, "pay_type").isEmpty()) t.add(str(h, "pay_type"));
        return String.join(",", t);
    }

    static boolean shared(JsonObject h) {
        return "合租".equals(str(h, "rent_type"));
    }

    /** 0 whole flat; shared: the house's is_hezu (1 master room, 2 second room...), else 9 other. */
    static int isHezu(JsonObject h) {
        return shared(h) ? num(h, "is_hezu", 9) : 0;
    }

    /** 1 when the landlord's real name is verified. */
    static int verified(Store s, JsonObject h) {
        return "1".equals(str(landlord(s, h), "name_auth")) ? 1 : 0;
    }

    static LocalDateTime published(JsonObject h) {
        try {
            return LocalDateTime.parse(str(h, "publish_time"), TIME);
        } catch (DateTimeParseException e) {
            return LocalDateTime.of(2000, 1, 1, 0, 0);
        }
    }

    /** "今日发布" for today's houses, "N天前" within a month, else the date. */
    static String modifyTime(JsonObject h) {
        LocalDate day = published(h).toLocalDate();
        long days = ChronoUnit.DAYS.between(day, LocalDate.now(ZONE));
        return days <= 0 ? "今日发布" : days < 30 ? days + "天前" : day.toString();
    }

    static long releaseSeconds(JsonObject h) {
        return published(h).atZone(ZONE).toEpochSecond();
    }

    static String firstPhoto(JsonObject h) {
        return h != null && h.has("photos") && h.getAsJsonArray("photos").size() > 0
                ? h.getAsJsonArray("photos").get(0).getAsString() : "";
    }

    /** The community's latitude, NaN when unknown. */
    static double lat(Store s, JsonObject h) {
        return coordinate(str(community(s, h), "lat"));
    }

    /** The community's longitude, NaN when unknown. */
    static double lng(Store s, JsonObject h) {
        return coordinate(str(community(s, h), "lng"));
    }

    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The business areas with houses for rent, most houses first. */
    static List<JsonObject> areasByHouses(Store s) {
        Map<String, Integer> count = new HashMap<>();
        for (JsonElement e : s.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if ("1".equals(str(h, "status"))) count.merge(str(area(s, h), "area_id"), 1, Integer::sum);
        }
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : s.list("areas")) {
            if (count.containsKey(str(e.getAsJsonObject(), "area_id"))) areas.add(e.getAsJsonObject());
        }
        areas.sort(Comparator.comparing((JsonObject a) -> count.get(str(a, "area_id"))).reversed());
        return areas;
    }

    /** The business area's name, else the county's. */
    static String districtName(Store s, JsonObject h) {
        String a = str(area(s, h), "name");
        return a.isEmpty() ? str(county(s, h), "name") : a;
    }

    /**
     * A search row, snake_case as the camel-case managers read it (SearchHouseItem,
     * MapSearchListData.ListEntity).
     */
    static JsonObject listRow(Store s, JsonObject h) {
        JsonObject landlord = landlord(s, h);
        String[] floor = floor(h);
        JsonObject r = new JsonObject();
        r.addProperty("house_id", str(h, "house_id"));
        r.addProperty("title", str(h, "title"));
        r.addProperty("community_id", str(h, "community_id"));
        r.addProperty("community_name", str(community(s, h), "name"));
        r.addProperty("district_name", districtName(s, h));
        r.addProperty("county_name", str(county(s, h), "name"));
        r.addProperty("rent", num(h, "rent", 0));
        r.addProperty("bedroom_amount", num(h, "room", 0));
        r.addProperty("parlor_amount", num(h, "hall", 0));
        r.addProperty("toilet_amount", num(h, "toilet", 0));
        r.addProperty("build_size", num(h, "area", 0));
        r.addProperty("floor", floor[0]);
        r.addProperty("floor_total", floor[1]);
        r.addProperty("orientation", str(h, "orientation"));
        r.addProperty("image_url", firstPhoto(h));
        r.addProperty("image_status", firstPhoto(h).isEmpty() ? 0 : 1);
        r.addProperty("icon_url", str(landlord, "icon_src"));
        r.addProperty("nickname", str(landlord, "nickname"));
        r.addProperty("master_id", str(h, "landlord_id"));
        r.addProperty("verified", verified(s, h));
        r.addProperty("tags", tags(h));
        r.addProperty("browse_times", num(h, "browse_times", 0));
        r.addProperty("fav_times", num(h, "fav_times", 0));
        r.addProperty("book_times", num(h, "book_times", 0));
        r.addProperty("is_hezu", isHezu(h));
        r.addProperty("modify_time", modifyTime(h));
        r.addProperty("release_time", releaseSeconds(h));
        return r;
    }
}
