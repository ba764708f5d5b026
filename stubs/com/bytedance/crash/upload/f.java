/*
 * Stand-in for the outside crash SDK's upload listener (com.bytedance.crash.upload.f, an
 * obfuscated name): registered with a(listener), told after each report upload with the report's
 * kind and what was sent (a_2: a() the data, b() the header). The base a(...) ignores it.
 */
package com.bytedance.crash.upload;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f {
    static final List<f> LISTENERS = new CopyOnWriteArrayList<>();

    /** What one upload sent. */
    public static class a_2 {
        private final JSONObject data;
        private final JSONObject header;

        public a_2(JSONObject data, JSONObject header) {
            this.data = data;
            this.header = header;
        }

        public JSONObject a() {
            return data;
        }

        public JSONObject b() {
            return header;
        }
    }

    public static void a(f listener) {
        LISTENERS.add(listener);
    }

    public void a(CrashType type, a_2 info) {
    }
}
