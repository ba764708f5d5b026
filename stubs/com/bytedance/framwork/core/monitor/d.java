/*
 * Stand-in for the outside APM SDK's monitor API (com.bytedance.framwork.core.monitor.d, an
 * obfuscated name): common logs, events, durations and status records, kept and sent as
 * com.bytedance.apm.b does. b(logType) answers whether a log type is switched on: the switches come
 * from the monitor settings, and with none fetched (this stand-in fetches none) every type is on.
 * a() turns debug output on.
 */
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class d {
    private static volatile boolean sDebug;

    private d() {
    }

    public static void a() {
        sDebug = true;
    }

    public static boolean b(String logType) {
        return true;
    }

    public static void a(String logType, JSONObject log) {
        debug(logType, log);
        com.bytedance.apm.b.record("monitor_common_log", "log_type", logType, "log", log);
    }

    public static void b(String service, JSONObject category, JSONObject metric, JSONObject log) {
        debug(service, log);
        com.bytedance.apm.b.record("monitor_event", "service", service, "category", category, "metric", metric,
                "log", log);
    }

    public static void a(String service, JSONObject duration, JSONObject log) {
        debug(service, log);
        com.bytedance.apm.b.record("monitor_duration", "service", service, "duration", duration, "log", log);
    }

    public static void a(String service, int status, JSONObject duration, JSONObject log) {
        debug(service, log);
        com.bytedance.apm.b.record("monitor_status", "service", service, "status", status, "duration", duration,
                "log", log);
    }

    private static void debug(String name, JSONObject log) {
        if (sDebug) {
            Log.d("MonitorCommon", name + " " + log);
        }
    }
}
