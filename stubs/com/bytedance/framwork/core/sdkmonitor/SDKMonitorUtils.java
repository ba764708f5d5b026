/*
 * Stand-in for the outside SDK self-monitor's registry (com.bytedance.framwork.core.sdkmonitor
 * .SDKMonitorUtils): each SDK id's settings (config) URLs and default report URLs, its start
 * (initMonitor: header and extend params) and its monitor (getInstance).
 */
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> CONFIG_URLS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> REPORT_URLS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static void setConfigUrl(String sdkId, List<String> urls) {
        CONFIG_URLS.put(sdkId, new ArrayList<>(urls));
    }

    public static void setDefaultReportUrl(String sdkId, List<String> urls) {
        REPORT_URLS.put(sdkId, new ArrayList<>(urls));
    }

    static List<String> reportUrls(String sdkId) {
        return REPORT_URLS.get(sdkId);
    }

    public static void initMonitor(Context context, String sdkId, JSONObject header,
                                   SDKMonitor.IGetExtendParams extendParams) {
        SDKMonitor monitor = getInstance(sdkId);
        monitor.extendParams = extendParams;
        monitor.header = header;
    }

    public static SDKMonitor getInstance(String sdkId) {
        return MONITORS.computeIfAbsent(sdkId, SDKMonitor::new);
    }
}
