/*
 * Stand-in for the outside analytics library's agent (com.ss.android.common.applog.TeaAgent): the
 * start (init), the ids the device-register stand-in assigned, and the app's lifecycle as the
 * analytics sessions follow it. A session starts with the first activity or when the app comes back
 * to the foreground (onResume), and ends with onAppQuit; activeUser records the session's active
 * user once.
 */
package com.ss.android.common.applog;

import android.app.Activity;
import android.content.Context;

import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class TeaAgent {
    private static String sActiveSession;
    private static long sSessionStart;

    private TeaAgent() {
    }

    public static void init(TeaConfig config) {
        AppLog.init(config);
    }

    public static String getServerDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static String getInstallId() {
        return DeviceRegisterManager.getInstallId();
    }

    public static void getSSIDs(Map<String, String> ids) {
        AppLog.getSSIDs(ids);
    }

    /** Waits (at most 3 s) for the device register's first answer. */
    public static void tryWaitDeviceInit() {
        DeviceRegisterManager.awaitFirstAnswer(3_000L);
    }

    public static synchronized void activeUser(Context context) {
        String session = AppLog.getSessionKey();
        if (session.equals(sActiveSession)) {
            return;
        }
        sActiveSession = session;
        AppLog.recordMiscLog(context, "active_user", new JSONObject());
    }

    public static synchronized void onActivityCreate(Activity activity) {
        if (!AppLog.hasSession()) {
            startSession(activity);
        }
    }

    public static synchronized void onResume(Activity activity) {
        if (!AppLog.hasSession()) {
            startSession(activity);
        }
    }

    public static void onPause(Activity activity) {
        AppLog.flush();
    }

    public static synchronized void onAppQuit() {
        if (!AppLog.hasSession()) {
            return;
        }
        JSONObject terminate = new JSONObject();
        try {
            terminate.put("duration", System.currentTimeMillis() - sSessionStart);
        } catch (JSONException ignored) {
        }
        AppLog.recordMiscLog(null, "terminate", terminate);
        AppLog.flush();
        AppLog.endSession();
    }

    private static void startSession(Activity activity) {
        AppLog.startSession();
        sSessionStart = System.currentTimeMillis();
        JSONObject launch = new JSONObject();
        try {
            launch.put("page", activity.getClass().getName());
        } catch (JSONException ignored) {
        }
        AppLog.recordMiscLog(activity, "launch", launch);
    }
}
