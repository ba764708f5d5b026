package com.bytedance.ttgame.channel.event;

import android.os.SystemClock;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login scene for the game performance monitor: how each login ended (gpm_login_result) and
 * how long a successful one took from the login request (gpm_login_cost), per login way.
 */
public final class GPMLoginSceneReportManager {
    private static final Map<String, Long> START_TIMES = new HashMap<>();

    private GPMLoginSceneReportManager() {
    }

    public static synchronized void loginCostStart(String loginWay) {
        START_TIMES.put(String.valueOf(loginWay), SystemClock.uptimeMillis());
    }

    /** Without a matching start nothing is reported. */
    public static void loginCostEnd(String loginWay) {
        Long start;
        synchronized (GPMLoginSceneReportManager.class) {
            start = START_TIMES.remove(String.valueOf(loginWay));
        }
        if (start != null) {
            report("gpm_login_cost", loginWay, 0, SystemClock.uptimeMillis() - start);
        }
    }

    public static void reportLoginSuccess(String loginWay) {
        report("gpm_login_result", loginWay, 0, -1);
    }

    public static void reportLoginFail(String loginWay) {
        synchronized (GPMLoginSceneReportManager.class) {
            START_TIMES.remove(String.valueOf(loginWay));
        }
        report("gpm_login_result", loginWay, 1, -1);
    }

    private static void report(String service, String loginWay, int status, long duration) {
        ISdkMonitorLogService monitor = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class);
        if (monitor == null) {
            return;
        }
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        try {
            category.put("login_way", loginWay);
            category.put("status", status);
            if (duration >= 0) {
                metric.put("duration", duration);
            }
        } catch (JSONException ignored) {
            // only plain values
        }
        monitor.monitorEvent(service, category, metric, null);
    }
}
