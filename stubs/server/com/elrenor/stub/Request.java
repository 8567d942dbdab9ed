// Stand-in for the app's backend, which can't be reached here: one parsed call.
package com.elrenor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a call (query string and form body merged, the body winning) and its
 * {@code data} field parsed as a JSON object (empty when absent, empty or not an object).
 */
public final class Request {
    public final String path;
    /** The endpoint name: the path after /app/, e.g. "UserIsLogin". */
    public final String name;
    public final Map<String, String> fields;
    public final JsonObject data;

    public Request(String path, String rawQuery, String body) {
        this.path = path;
        this.name = path.startsWith("/app/") ? path.substring(5) : "";
        Map<String, String> f = new LinkedHashMap<>();
        parseForm(rawQuery, f);
        parseForm(body, f);
        this.fields = f;
        this.data = parseData(f.get("data"));
    }

    /** A form field, "" when absent. */
    public String field(String key) {
        String v = fields.get(key);
        return v == null ? "" : v;
    }

    /** A key inside data as text ("" when absent or null; objects and arrays as their JSON). */
    public String str(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A key inside data as an int, or def when absent or not a number. */
    public int num(String key, int def) {
        try {
            String s = str(key).trim();
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String userId() {
        return field("userId");
    }

    public String accesstoken() {
        return field("accesstoken");
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static JsonObject parseData(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    @Override
    public String toString() {
        return path + " data=" + data;
    }
}
