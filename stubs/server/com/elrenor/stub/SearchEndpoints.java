// Stand-in for the app's backend, which can't be reached here: house search and the region lists.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * searchHouse, getRegionList, the search box's hot areas and suggestions, the subway lists and the
 * map search (backend.md 2.4, 2.5). SearchHouseRPCManager reads snake_case keys.
 * The app's "county" is a data.json district (浦东新区), its "district" a business area (张江).
 */
final class SearchEndpoints {
    /** Radius of a nearby search when the call gives none, km. */
    static final double DEFAULT_RADIUS_KM = 3;

    private SearchEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("searchHouse", SearchEndpoints::searchHouse);
        m.put("getRegionList", SearchEndpoints::getRegionList);
        m.put("GetHotSearchArea", SearchEndpoints::getHotSearchArea);
        m.put("SearchSuggestion", SearchEndpoints::searchSuggestion);
        m.put("GetRailwayList", SearchEndpoints::getRailwayList);
        m.put("mapSearchByPos", SearchEndpoints::mapSearchByPos);
    }

    /** The business areas with houses for rent, most houses first: [{name, district_id (the area's id)}]. */
    static Answer getHotSearchArea(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Houses.areasByHouses(store)) out.add(region("name", Houses.str(a, "name"), "district_id", Houses.str(a, "area_id")));
        return Answer.ok(out);
    }

    /**
     * What search_string names, ten from "from": communities whose name or address holds it
     * ({community_id, community_name, district_id, district_name: its business area}), counties
     * (district_id "<county>-0", the whole county) and business areas ({district_id, district_name})
     * whose name holds it, and for a subway station whose name holds it the communities of the houses
     * there (district_name "<station>站"). 02 when nothing matches.
     */
    static Answer searchSuggestion(Request req, Store store) {
        String text = req.str("search_string").trim();
        if (text.isEmpty()) return Answer.fail("02", "请输入搜索内容");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store.list("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (Houses.str(c, "name").contains(text) || Houses.str(c, "address").contains(text)) {
                JsonObject area = store.find("areas", "area_id", Houses.str(c, "area_id"));
                hits.add(suggestion(c, Houses.str(c, "area_id"), Houses.str(area, "name")));
            }
        }
        for (JsonElement e : store.list("districts")) {
            JsonObject c = e.getAsJsonObject();
            if (Houses.str(c, "name").contains(text)) hits.add(suggestion(null, Houses.str(c, "district_id") + "-0", Houses.str(c, "name")));
        }
        for (JsonElement e : store.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (Houses.str(a, "name").contains(text)) hits.add(suggestion(null, Houses.str(a, "area_id"), Houses.str(a, "name")));
        }
        Set<String> named = new HashSet<>();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            String station = Houses.str(h, "station");
            if (!station.isEmpty() && station.contains(text) && named.add(Houses.str(h, "community_id") + station)) {
                hits.add(suggestion(Houses.community(store, h), Houses.str(Houses.area(store, h), "area_id"), station + "站"));
            }
        }
        int from = Math.max(0, req.num("from", 0));
        if (hits.size() <= from) return Answer.fail("02", "没有找到相关的小区或区域");
        JsonArray out = new JsonArray();
        for (JsonObject o : hits.subList(from, Math.min(from + 10, hits.size()))) out.add(o);
        return Answer.ok(out);
    }

    private static JsonObject suggestion(JsonObject community, String districtId, String districtName) {
        JsonObject o = new JsonObject();
        if (community != null) {
            o.addProperty("community_id", Houses.str(community, "community_id"));
            o.addProperty("community_name", Houses.str(community, "name"));
        }
        o.addProperty("district_id", districtId);
        o.addProperty("district_name", districtName);
        return o;
    }

    /**
     * type "0": the subway lines of the city id (a city_id or its region code); type "1": the
     * stations of the line id, each railway_station_id "<line_id>-<n>" as searchHouse takes it.
     */
    static Answer getRailwayList(Request req, Store store) {
        String id = req.str("id");
        JsonArray out = new JsonArray();
        if ("0".equals(req.str("type"))) {
            JsonObject city = city(store, id);
            if (city == null) return Answer.fail("02", "该城市暂无地铁信息");
            for (JsonElement e : store.list("subway_lines")) {
                JsonObject l = e.getAsJsonObject();
                if (Houses.str(city, "city_id").equals(Houses.str(l, "city_id"))) {
                    out.add(region("railway_line", Houses.str(l, "line_id"), "line_name", Houses.str(l, "name")));
                }
            }
        } else if ("1".equals(req.str("type"))) {
            JsonObject l = store.find("subway_lines", "line_id", id);
            if (l == null) return Answer.fail("02", "没有这条地铁线路");
            JsonArray stations = l.getAsJsonArray("stations");
            for (int i = 0; i < stations.size(); i++) {
                JsonObject o = region("railway_line", id, "line_name", Houses.str(l, "name"));
                o.addProperty("railway_station_id", id + "-" + (i + 1));
                o.addProperty("station_name", stations.get(i).getAsString());
                out.add(o);
            }
        } else {
            return Answer.fail("02", "参数错误");
        }
        return Answer.ok(out);
    }

    /**
     * The communities within distance km (3 when not given) of lat, lon that have houses for rent,
     * nearest first: {community_id, community_name, num (houses), baidu_la, baidu_lo (its position
     * in Baidu's coordinates), district_id, district_name, region_id, local_name (its county)}.
     */
    static Answer mapSearchByPos(Request req, Store store) {
        double lat, lon;
        try {
            lat = Double.parseDouble(req.str("lat"));
            lon = Double.parseDouble(req.str("lon"));
        } catch (NumberFormatException e) {
            return Answer.fail("02", "位置信息有误");
        }
        double given = parse(req.str("distance"), 0);
        double radius = given > 0 ? given : DEFAULT_RADIUS_KM;
        Map<String, Integer> count = new HashMap<>();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if ("1".equals(Houses.str(h, "status"))) count.merge(Houses.str(h, "community_id"), 1, Integer::sum);
        }
        List<JsonObject> near = new ArrayList<>();
        Map<JsonObject, Double> distance = new IdentityHashMap<>();
        for (JsonElement e : store.list("communities")) {
            JsonObject c = e.getAsJsonObject();
            double km = Houses.km(lat, lon, parse(Houses.str(c, "lat"), Double.NaN), parse(Houses.str(c, "lng"), Double.NaN));
            if (!count.containsKey(Houses.str(c, "community_id")) || Double.isNaN(km) || km > radius) continue;
            near.add(c);
            distance.put(c, km);
        }
        near.sort(Comparator.comparingDouble(distance::get));
        JsonArray out = new JsonArray();
        for (JsonObject c : near) {
            JsonObject o = region("community_id", Houses.str(c, "community_id"), "community_name", Houses.str(c, "name"));
            o.addProperty("num", String.valueOf(count.get(Houses.str(c, "community_id"))));
            o.addProperty("baidu_la", Houses.str(c, "lat"));
            o.addProperty("baidu_lo", Houses.str(c, "lng"));
            o.addProperty("district_id", Houses.str(c, "area_id"));
            o.addProperty("district_name", Houses.str(store.find("areas", "area_id", Houses.str(c, "area_id")), "name"));
            o.addProperty("region_id", Houses.str(c, "district_id"));
            o.addProperty("local_name", Houses.str(store.find("districts", "district_id", Houses.str(c, "district_id")), "name"));
            out.add(o);
        }
        if (out.size() == 0) return Answer.fail("02", "附近暂无房源");
        return Answer.ok(out);
    }

    /**
     * The houses for rent (status "1") matching every condition given: search_string (title,
     * community, county, area, address, station), community_id / community_ids, district_ids /
     * district_id (business areas, or "<county>-0" for a whole county), county_id,
     * railway_line_id, railway_station_id (a station name or "<line_id>-<n>", n counting from 1),
     * nearby {lat, lon, distance km} (adds each row's distance and sorts by it), rent [min, max],
     * bedroom_amount (4 = four or more), house_type (1 whole flat, 2 shared), sort_type (1 rent
     * up, 2 rent down, 3 newest). Paged by from/size (0/15). Answers {total, list, community_info
     * when one community was asked for}.
     */
    static Answer searchHouse(Request req, Store store) {
        JsonObject d = req.data;
        String keyword = req.str("search_string").trim();
        Set<String> communities = ids(d.get("community_id"), d.get("community_ids"));
        Set<String> areas = ids(d.get("district_ids"), d.get("district_id"));
        Set<String> counties = ids(d.get("county_id"));
        for (String a : new ArrayList<>(areas)) {
            if (a.endsWith("-0")) {
                areas.remove(a);
                counties.add(a.substring(0, a.length() - 2));
            }
        }
        String line = req.str("railway_line_id");
        String station = req.str("railway_station_id");
        JsonObject nearby = Houses.obj(d.get("nearby"));
        double[] rent = range(d.get("rent"));
        int bedrooms = req.num("bedroom_amount", 0);
        int houseType = req.num("house_type", 0);
        int sort = req.num("sort_type", 0);
        int from = Math.max(0, req.num("from", 0));
        int size = Math.max(1, req.num("size", 15));

        double lat = 0, lon = 0, radius = DEFAULT_RADIUS_KM;
        if (nearby != null) {
            try {
                lat = Double.parseDouble(Houses.str(nearby, "lat"));
                lon = Double.parseDouble(Houses.str(nearby, "lon"));
            } catch (NumberFormatException e) {
                return Answer.fail("02", "位置信息有误");
            }
            double given = parse(Houses.str(nearby, "distance"), 0);
            radius = given > 0 ? given : DEFAULT_RADIUS_KM;
        }

        List<JsonObject> hits = new ArrayList<>();
        Map<JsonObject, Double> distance = new IdentityHashMap<>();
        for (JsonElement e : store.list("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!"1".equals(Houses.str(h, "status"))) continue;
            if (!keyword.isEmpty() && !matches(store, h, keyword)) continue;
            if (!communities.isEmpty() && !communities.contains(Houses.str(h, "community_id"))) continue;
            if (!areas.isEmpty() && !areas.contains(Houses.str(Houses.community(store, h), "area_id"))) continue;
            if (!counties.isEmpty() && !counties.contains(Houses.str(h, "district_id"))) continue;
            if (!line.isEmpty() && !line.equals(Houses.str(h, "line_id"))) continue;
            if (!station.isEmpty() && !stationIds(store, h).contains(station)) continue;
            int r = Houses.num(h, "rent", 0);
            if (rent != null && (r < rent[0] || r > rent[1])) continue;
            int rooms = Houses.num(h, "room", 0);
            if (bedrooms > 0 && (bedrooms >= 4 ? rooms < 4 : rooms != bedrooms)) continue;
            if (houseType == 1 && Houses.shared(h) || houseType == 2 && !Houses.shared(h)) continue;
            if (nearby != null) {
                double km = Houses.km(lat, lon, Houses.lat(store, h), Houses.lng(store, h));
                if (Double.isNaN(km) || km > radius) continue;
                distance.put(h, km);
            }
            hits.add(h);
        }
        Comparator<JsonObject> byRent = Comparator.comparingInt(h -> Houses.num(h, "rent", 0));
        if (sort == 1) hits.sort(byRent);
        else if (sort == 2) hits.sort(byRent.reversed());
        else if (sort == 3) hits.sort(Comparator.comparing(Houses::published).reversed());
        else if (nearby != null) hits.sort(Comparator.comparingDouble(distance::get));

        JsonArray list = new JsonArray();
        for (JsonObject h : hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()))) {
            JsonObject row = Houses.listRow(store, h);
            if (distance.containsKey(h)) row.addProperty("distance", String.format("%.1f", distance.get(h)));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", hits.size());
        out.add("list", list);
        if (communities.size() == 1) {
            JsonObject c = store.find("communities", "community_id", communities.iterator().next());
            if (c != null) out.add("community_info", communityInfo(store, c));
        }
        return Answer.ok(out);
    }

    /**
     * level "1": the counties of the city id (a city_id or its region code, e.g. 110100), first
     * [{region_id "0", local_name "不限"}]; level "2": the business areas of the county id, first
     * {district_id "<county>-0", district_name "不限"} (the whole county).
     */
    static Answer getRegionList(Request req, Store store) {
        String id = req.str("id");
        JsonArray out = new JsonArray();
        if ("1".equals(req.str("level"))) {
            JsonObject city = city(store, id);
            if (city == null) return Answer.fail("02", "暂无该城市的区域信息");
            out.add(region("region_id", "0", "local_name", "不限"));
            for (JsonElement e : store.list("districts")) {
                JsonObject c = e.getAsJsonObject();
                if (Houses.str(city, "city_id").equals(Houses.str(c, "city_id"))) {
                    out.add(region("region_id", Houses.str(c, "district_id"), "local_name", Houses.str(c, "name")));
                }
            }
        } else if ("2".equals(req.str("level"))) {
            if (store.find("districts", "district_id", id) == null) return Answer.fail("02", "暂无该区域的商圈信息");
            out.add(region("district_id", id + "-0", "district_name", "不限"));
            for (JsonElement e : store.list("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (id.equals(Houses.str(a, "district_id"))) {
                    out.add(region("district_id", Houses.str(a, "area_id"), "district_name", Houses.str(a, "name")));
                }
            }
        } else {
            return Answer.fail("02", "参数错误");
        }
        return Answer.ok(out);
    }

    /** The city of a city_id or of its region code (110100), or null. */
    private static JsonObject city(Store store, String id) {
        JsonObject city = store.find("cities", "city_id", id);
        return city != null ? city : store.find("cities", "region_id", id);
    }

    private static JsonObject region(String idKey, String id, String nameKey, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        o.addProperty(nameKey, name);
        return o;
    }

    static JsonObject communityInfo(Store store, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("community_id", Houses.num(c, "community_id", 0));
        o.addProperty("community_name", Houses.str(c, "name"));
        o.addProperty("community_address", Houses.str(c, "address"));
        o.addProperty("county_name", Houses.str(store.find("districts", "district_id", Houses.str(c, "district_id")), "name"));
        o.addProperty("district_name", Houses.str(store.find("areas", "area_id", Houses.str(c, "area_id")), "name"));
        o.addProperty("finish_year", Houses.num(c, "finish_year", 0));
        return o;
    }

    private static boolean matches(Store store, JsonObject h, String keyword) {
        JsonObject c = Houses.community(store, h);
        for (String text : new String[] {Houses.str(h, "title"), Houses.str(c, "name"), Houses.str(c, "address"),
                Houses.str(Houses.county(store, h), "name"), Houses.str(Houses.area(store, h), "name"),
                Houses.str(h, "station")}) {
            if (text.contains(keyword)) return true;
        }
        return false;
    }

    /** The house's station as its name and as "<line_id>-<n>" (its place on the line, from 1). */
    static Set<String> stationIds(Store store, JsonObject h) {
        Set<String> ids = new HashSet<>();
        String name = Houses.str(h, "station");
        if (name.isEmpty()) return ids;
        ids.add(name);
        JsonObject line = store.find("subway_lines", "line_id", Houses.str(h, "line_id"));
        if (line != null) {
            JsonArray stations = line.getAsJsonArray("stations");
            for (int i = 0; i < stations.size(); i++) {
                if (name.equals(stations.get(i).getAsString())) ids.add(Houses.str(line, "line_id") + "-" + (i + 1));
            }
        }
        return ids;
    }

    /** Ids from values given as text ("1,2"), numbers or arrays. */
    private static Set<String> ids(JsonElement... values) {
        Set<String> out = new HashSet<>();
        for (JsonElement v : values) {
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) out.addAll(ids(x));
                continue;
            }
            String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            for (String p : text.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!p.trim().isEmpty()) out.add(p.trim());
            }
        }
        return out;
    }

    /** rent as ["min","max"] (an array or its text), null when not given. */
    private static double[] range(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        JsonElement arr = v;
        if (v.isJsonPrimitive()) {
            try {
                arr = JsonParser.parseString(v.getAsString());
            } catch (RuntimeException e) {
                arr = null;
            }
            if (arr == null || !arr.isJsonArray()) {
                String[] p = v.getAsString().split("[,~-]");
                return p.length == 2 ? new double[] {parse(p[0], 0), parse(p[1], Double.MAX_VALUE)} : null;
            }
        }
        if (!arr.isJsonArray() || arr.getAsJsonArray().size() < 2) return null;
        JsonArray a = arr.getAsJsonArray();
        return new double[] {parse(a.get(0).getAsString(), 0), parse(a.get(1).getAsString(), Double.MAX_VALUE)};
    }

    private static double parse(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
