// Stand-in for the JS bridge SDK's call result: code, message and data, made by the factories of
// the nested b_3 (0 error, 1 success, -1 failure, -2 not found, -3 no privilege).
package com.bytedance.sdk.bridge.model;

import org.json.JSONObject;

public class b {
    public final int code;
    public final String message;
    public final JSONObject data;

    private b(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static class b_3 {
        /** An error result. */
        public static b a(String message, JSONObject data) {
            return new b(0, message, data);
        }

        /** A success result. */
        public static b a(JSONObject data, String message) {
            return new b(1, message, data);
        }

        /** The method is not available. */
        public static b b(String message, JSONObject data) {
            return new b(-2, message, data);
        }

        /** The call failed. */
        public static b c(String message, JSONObject data) {
            return new b(-1, message, data);
        }

        /** The caller lacks the privilege. */
        public static b d(String message, JSONObject data) {
            return new b(-3, message, data);
        }
    }
}
