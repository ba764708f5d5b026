/*
 * Stand-in for the outside crash SDK's report entity (com.bytedance.crash.entity.b, an obfuscated
 * name): a report's name, reason and stack, its filters (a) and custom params (c), and, once
 * assembled (runtime.assembly.d), its kind, header, user data and log files; h() answers the JSON
 * payload that is uploaded.
 */
package com.bytedance.crash.entity;

import android.content.Context;

import com.bytedance.crash.CrashType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class b {
    private final JSONObject data = new JSONObject();
    private final JSONObject filters = new JSONObject();
    private final JSONObject custom = new JSONObject();
    private Map<String, Object> header;

    public static b a(Context context, String name, String reason, String stack) {
        b entity = new b();
        try {
            entity.data.put("name", name == null ? "" : name);
            entity.data.put("reason", reason == null ? "" : reason);
            entity.data.put("stack", stack == null ? "" : stack);
            entity.data.put("timestamp", System.currentTimeMillis());
            entity.data.put("package", context == null ? "" : context.getPackageName());
        } catch (JSONException ignored) {
        }
        return entity;
    }

    public b a(String key, String value) {
        put(filters, key, value);
        return this;
    }

    public b c(String key, String value) {
        put(custom, key, value);
        return this;
    }

    /** Set when the report is assembled. */
    public b assemble(CrashType type, Map<String, Object> header, Map<String, String> userData, List<String> logFiles) {
        this.header = header;
        try {
            data.put("crash_type", type.name());
            data.put("user_data", new JSONObject(userData));
            data.put("log_files", new org.json.JSONArray(logFiles));
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject h() {
        JSONObject payload = new JSONObject();
        try {
            JSONObject body = new JSONObject(data.toString());
            body.put("filters", filters);
            body.put("custom", custom);
            payload.put("header", header == null ? new JSONObject() : new JSONObject(header));
            payload.put("data", body);
        } catch (JSONException ignored) {
        }
        return payload;
    }

    private static void put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
