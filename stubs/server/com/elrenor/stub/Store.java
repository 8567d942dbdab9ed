// Stand-in for the app's backend, which can't be reached here: its in-memory data.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the stand-in knows, seeded from data.json: the newest app version, users, cities,
 * districts, subway lines, communities, houses; lists are kept as JSON and may be changed and
 * added to by endpoints. Also the live sessions (accesstoken to user_id) the server has issued.
 */
public final class Store {
    private final JsonObject root;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    public Store(JsonObject root) {
        this.root = root;
    }

    /** Reads data.json from the stand-in's folder (see {@link BackendServer#dir()}). */
    public static Store load() throws IOException {
        File f = new File(BackendServer.dir(), "data.json");
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The newest app version record. */
    public JsonObject version() {
        return root.getAsJsonObject("version");
    }

    /** A named list ("users", "houses", ...); created empty when missing. Live, not a copy. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The first object in a list whose key has the given text value, or null. */
    public JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject user(String userId) {
        return find("users", "user_id", userId);
    }

    public JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** A fresh id for new records. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Starts a session for a user and returns its accesstoken. */
    public String issueSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user a live token belongs to, or null. */
    public String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void endSession(String token) {
        if (token != null) sessions.remove(token);
    }

    /** The caller's user_id when its userId and accesstoken fields name a live session, else null. */
    public String loggedInUser(Request req) {
        String owner = sessionUser(req.accesstoken());
        return owner != null && owner.equals(req.userId()) ? owner : null;
    }
}
