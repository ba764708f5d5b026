/*
 * Stand-in for the JS bridge SDK's call result (com.bytedance.sdk.bridge.model.b): a code
 * (1 success, 0 error, -1 no privilege, -2 unavailable, -3 rejected), a message and data, made by
 * the factories of the nested class b_3 as the callers name them.
 */
package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private final int code;
    private final String message;
    private final JSONObject data;

    private b(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    /** {"code": ..., "msg": ..., "data": {...}} as the page receives it. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            json.put("data", data != null ? data : new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static class b_3 {
        /** An error result with its message. */
        public static b a(String message, JSONObject data) {
            return new b(0, message, data);
        }

        /** A success result with its data. */
        public static b a(JSONObject data, String message) {
            return new b(1, message, data);
        }

        /** The method is not available. */
        public static b b(String message, JSONObject data) {
            return new b(-2, message, data);
        }

        /** The page may not call the method. */
        public static b c(String message, JSONObject data) {
            return new b(-1, message, data);
        }

        /** The call was rejected (bad parameters). */
        public static b d(String message, JSONObject data) {
            return new b(-3, message, data);
        }
    }
}
