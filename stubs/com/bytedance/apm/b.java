/*
 * Stand-in for the outside APM SDK's static API (com.bytedance.apm.b, an obfuscated name). Every
 * record (common log, SLA and API-error samples, timers, status rates, events, thread counts,
 * current-collection start and stop) is kept in memory (getRecords() for tests) and, once the APM
 * has started, posted with the header and dynamic params to the first report URL of its start
 * configuration (nothing is sent to reserved placeholder hosts). a(dir, start, end, scene, flush,
 * done) uploads the log files of that span (alog.a_2).
 */
package com.bytedance.apm;

import com.bytedance.apm.alog.d;
import com.bytedance.apm.alog.e;
import com.bytedance.common.utility.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    private static final List<JSONObject> RECORDS = new CopyOnWriteArrayList<>();

    private b() {
    }

    public static List<JSONObject> getRecords() {
        return new ArrayList<>(RECORDS);
    }

    public static void a(String logType, JSONObject log) {
        record("common_log", "log_type", logType, "log", log);
    }

    public static void a(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject ext) {
        record("sla", "url", url, "duration", duration, "send_time", sendTime, "ip", ip, "trace_code", traceCode,
                "status", status, "extra", ext);
    }

    public static void b(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject ext) {
        record("api_error", "url", url, "duration", duration, "send_time", sendTime, "ip", ip, "trace_code", traceCode,
                "status", status, "extra", ext);
    }

    public static void a(String type, String key, float value) {
        record("timer", "type", type, "key", key, "value", value);
    }

    public static void a(String service, int status, JSONObject log) {
        record("status_rate", "service", service, "status", status, "log", log);
    }

    public static void a(String service, JSONObject category, JSONObject metric, JSONObject log) {
        record("event", "service", service, "category", category, "metric", metric, "log", log);
    }

    public static void d(String scene) {
        record("thread_count", "scene", scene, "count", Thread.activeCount());
    }

    public static void i(String scene) {
        record("current_collect_start", "scene", scene);
    }

    public static void j(String scene) {
        record("current_collect_stop", "scene", scene);
    }

    public static void a(String logDir, long start, long end, String scene, e flush, d done) {
        com.bytedance.apm.alog.a_2.a(logDir, start, end, scene, flush, done);
    }

    /** Keeps a record of the given kind with the given key/value pairs and sends it once started. */
    public static void record(String kind, Object... pairs) {
        JSONObject record = new JSONObject();
        try {
            record.put("kind", kind);
            record.put("timestamp", System.currentTimeMillis());
            for (int k = 0; k + 1 < pairs.length; k += 2) {
                record.put((String) pairs[k], pairs[k + 1] == null ? JSONObject.NULL : pairs[k + 1]);
            }
        } catch (JSONException ignored) {
        }
        RECORDS.add(record);
        com.bytedance.apm.config.e config = a_2.a().startConfig();
        if (config == null || config.reportUrls == null || config.reportUrls.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("aid", config.aid);
            body.put("device_id", config.deviceId);
            body.put("header", config.header);
            if (config.dynamicParams != null) {
                body.put("uid", config.dynamicParams.getUid());
                body.put("session_id", config.dynamicParams.getSessionId());
                Map<String, String> common = config.dynamicParams.getCommonParams();
                body.put("common_params", common == null ? new JSONObject() : new JSONObject(common));
            }
            body.put("data", record);
        } catch (JSONException ignored) {
        }
        NetworkClient.send(config.reportUrls.get(0), body.toString(), null);
    }
}
