package com.bytedance.ttgame.framework.gbridge.utils;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/** Turns the SDK's answers into the JSON the bridge sends. */
public final class JsonMapper {
    private static final Gson GSON = new Gson();

    private JsonMapper() {
    }

    /** A map as a JSON object (null stays null). */
    public static JSONObject toJson(Map<String, Object> map) {
        return map == null ? null : new JSONObject(map);
    }

    /** Any object (model, array, list) as JSON text; null gives "null". */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
