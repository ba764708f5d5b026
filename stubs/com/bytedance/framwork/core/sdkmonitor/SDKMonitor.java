/*
 * Stand-in for the outside SDK self-monitor (com.bytedance.framwork.core.sdkmonitor.SDKMonitor):
 * one monitor per SDK id (SDKMonitorUtils.getInstance). Every record (status and duration, common
 * log, event, API error, SLA sample) is kept in memory (getRecords() for tests) and, after
 * SDKMonitorUtils.initMonitor, posted with the init header and the extend params (common params,
 * session) to the SDK's first default report URL (nothing is sent to reserved placeholder hosts).
 * getLogTypeSwitch: the switches come from the settings at the config URL; with none fetched (this
 * stand-in fetches none) every type is on.
 */
package com.bytedance.framwork.core.sdkmonitor;

import com.bytedance.common.utility.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDKMonitor {

    /** The values the host adds to each upload, asked for at upload time. */
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    private final String sdkId;
    private final List<JSONObject> records = new CopyOnWriteArrayList<>();
    volatile JSONObject header;
    volatile IGetExtendParams extendParams;

    SDKMonitor(String sdkId) {
        this.sdkId = sdkId;
    }

    public List<JSONObject> getRecords() {
        return new ArrayList<>(records);
    }

    public void monitorStatusAndDuration(String service, int status, JSONObject duration, JSONObject log) {
        record("status_duration", "service", service, "status", status, "duration", duration, "log", log);
    }

    public void monitorCommonLog(String logType, JSONObject log) {
        record("common_log", "log_type", logType, "log", log);
    }

    public void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject log) {
        record("event", "service", service, "category", category, "metric", metric, "log", log);
    }

    public boolean getLogTypeSwitch(String logType) {
        return true;
    }

    public void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status,
                                JSONObject ext) {
        record("api_error", "url", url, "duration", duration, "send_time", sendTime, "ip", ip,
                "trace_code", traceCode, "status", status, "extra", ext);
    }

    public void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status,
                           JSONObject ext) {
        record("sla", "url", url, "duration", duration, "send_time", sendTime, "ip", ip,
                "trace_code", traceCode, "status", status, "extra", ext);
    }

    private void record(String kind, Object... pairs) {
        JSONObject record = new JSONObject();
        try {
            record.put("kind", kind);
            record.put("timestamp", System.currentTimeMillis());
            for (int k = 0; k + 1 < pairs.length; k += 2) {
                record.put((String) pairs[k], pairs[k + 1] == null ? JSONObject.NULL : pairs[k + 1]);
            }
        } catch (JSONException ignored) {
        }
        records.add(record);
        JSONObject initHeader = header;
        List<String> urls = SDKMonitorUtils.reportUrls(sdkId);
        if (initHeader == null || urls == null || urls.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("sdk_id", sdkId);
            body.put("header", initHeader);
            IGetExtendParams params = extendParams;
            if (params != null) {
                Map<String, String> common = params.getCommonParams();
                body.put("common_params", common == null ? new JSONObject() : new JSONObject(common));
                body.put("session_id", params.getSessionId());
            }
            body.put("data", record);
        } catch (JSONException ignored) {
        }
        NetworkClient.send(urls.get(0), body.toString(), null);
    }
}
