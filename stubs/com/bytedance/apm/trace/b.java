/*
 * Stand-in for the outside APM SDK's launch trace (com.bytedance.apm.trace.b, an obfuscated name):
 * a() starts a trace, a(module, task)/b(module, task) open and close its spans, b(mode, activity,
 * maxMs) ends it (recorded with its spans in apm.b, kind "launch_trace", unless longer than maxMs),
 * b() cancels it.
 */
package com.bytedance.apm.trace;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b {
    private static long sStart;
    private static final Map<String, long[]> SPANS = new LinkedHashMap<>();

    private b() {
    }

    public static synchronized void a() {
        sStart = System.currentTimeMillis();
        SPANS.clear();
    }

    public static synchronized void a(String module, String task) {
        if (sStart != 0) {
            SPANS.put(module + "#" + task, new long[]{System.currentTimeMillis(), 0});
        }
    }

    public static synchronized void b(String module, String task) {
        long[] span = SPANS.get(module + "#" + task);
        if (span != null && span[1] == 0) {
            span[1] = System.currentTimeMillis();
        }
    }

    public static synchronized void b(String launchMode, String activity, long maxTimeMs) {
        if (sStart == 0) {
            return;
        }
        long duration = System.currentTimeMillis() - sStart;
        sStart = 0;
        if (maxTimeMs > 0 && duration > maxTimeMs) {
            return;
        }
        JSONObject spans = new JSONObject();
        try {
            for (Map.Entry<String, long[]> span : SPANS.entrySet()) {
                if (span.getValue()[1] != 0) {
                    spans.put(span.getKey(), span.getValue()[1] - span.getValue()[0]);
                }
            }
        } catch (JSONException ignored) {
        }
        com.bytedance.apm.b.record("launch_trace", "launch_mode", launchMode, "activity", activity,
                "duration", duration, "spans", spans);
    }

    public static synchronized void b() {
        sStart = 0;
        SPANS.clear();
    }
}
