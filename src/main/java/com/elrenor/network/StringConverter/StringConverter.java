/*
 * Gson adapter that keeps String fields from being null: it writes a null String as an empty
 * string and reads a JSON null as one.
 */
package com.elrenor.network.StringConverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for String fields: a JSON null becomes "", and a null String is written as "".
 */
public class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src == null ? "" : src);
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json instanceof JsonNull) {
            return "";
        }
        // Other primitives become their text, e.g. the number 5 gives "5", and an object or array
        // is kept as its JSON text, e.g. {"a":1} gives {"a":1}, rather than failing.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }
}
