// Stand-in for the app's backend, which can't be reached here: the answer envelope.
package com.elrenor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** {"code":"00","erro":"...","data":...}; code "00" is success, anything else a failure. */
public final class Answer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final String code;
    public final String erro;
    public final JsonElement data;

    private Answer(String code, String erro, JsonElement data) {
        this.code = code;
        this.erro = erro;
        this.data = data;
    }

    /** Success with data {}. */
    public static Answer ok() {
        return new Answer("00", "成功", new JsonObject());
    }

    /** Success; data is a JsonElement, a String or any object Gson can turn into JSON. */
    public static Answer ok(Object data) {
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return new Answer("00", "成功", json == null || json.isJsonNull() ? new JsonObject() : json);
    }

    /** Failure: data is null; the app shows erro. */
    public static Answer fail(String code, String erro) {
        return new Answer(code, erro, JsonNull.INSTANCE);
    }

    public boolean isOk() {
        return "00".equals(code);
    }

    public String toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("erro", erro);
        o.add("data", data);
        return GSON.toJson(o);
    }
}
