/*
 * Stand-in for the outside analytics library's self-monitor (com.ss.android.common.applog
 * .AppLogMonitor): after each flush it hands the host's uploader a report of that upload
 * (event "applog_upload_monitor": events sent, target URL, success).
 */
package com.ss.android.common.applog;

import android.content.Context;

import com.bytedance.applog.monitor.IMonitorUploader;
import com.bytedance.applog.monitor.ReportData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

public final class AppLogMonitor {
    private static volatile IMonitorUploader sUploader;

    private AppLogMonitor() {
    }

    public static void setContextAndUploader(Context context, IMonitorUploader uploader) {
        sUploader = uploader;
    }

    static void report(int count, String url, boolean success) {
        IMonitorUploader uploader = sUploader;
        if (uploader == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("count", count);
            json.put("url", url);
            json.put("success", success);
        } catch (JSONException ignored) {
        }
        uploader.onUpload(Collections.singletonList(new ReportData("applog_upload_monitor", json)));
    }
}
