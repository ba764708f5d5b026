/*
 * Stand-in for the outside crash SDK's uploader (com.bytedance.crash.upload.g, an obfuscated name):
 * a(payload) records the report (getReports() for tests), posts it to the upload URL of its kind
 * (Npth.getConfigManager(); none or a reserved placeholder host: not sent) and then tells the upload
 * listeners. b(payload) does the same and waits for the post, for a crashing thread.
 */
package com.bytedance.crash.upload;

import android.util.Log;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class g {
    private static final g INSTANCE = new g();
    private static final List<JSONObject> REPORTS = new CopyOnWriteArrayList<>();

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    public static List<JSONObject> getReports() {
        return new ArrayList<>(REPORTS);
    }

    public void a(JSONObject payload) {
        send(payload, null);
    }

    public void b(JSONObject payload) {
        CountDownLatch sent = new CountDownLatch(1);
        send(payload, sent);
        try {
            sent.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void send(JSONObject payload, CountDownLatch sent) {
        REPORTS.add(payload);
        JSONObject data = payload.optJSONObject("data");
        CrashType type = CrashType.JAVA;
        try {
            type = CrashType.valueOf(data == null ? "JAVA" : data.optString("crash_type", "JAVA"));
        } catch (IllegalArgumentException ignored) {
        }
        if (Npth.getConfigManager().isDebugMode()) {
            Log.d("Npth", "upload " + type + ": " + payload);
        }
        CrashType kind = type;
        NetworkClient.send(Npth.getConfigManager().urlFor(type), payload.toString(), answer -> {
            f.a_2 info = new f.a_2(data, payload.optJSONObject("header"));
            for (f listener : f.LISTENERS) {
                listener.a(kind, info);
            }
            if (sent != null) {
                sent.countDown();
            }
        });
    }
}
