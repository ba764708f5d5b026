/*
 * Stand-in for the outside analytics library (com.ss.android.common.applog.AppLog). Started by
 * TeaAgent.init with the host's TeaConfig, it starts the device-register stand-in, keeps the
 * session (a new key per session: a session starts with the first activity or on coming back to the
 * foreground, and ends with TeaAgent.onAppQuit), the user id, custom header and common parameters,
 * and records every event and misc log it is given, in memory (getRecordedEvents() for tests). Events
 * wait for flush(), which posts them with the header to the first callable event upload URL of the
 * UrlConfig and, while EventVerify is on, to the verify URL (NetworkClient.send: nothing is sent to
 * the reserved ".example" placeholder hosts).
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.common.AppContext;
import com.ss.android.common.util.d;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {

    /** How events are sent: encrypted, in the v3 format, with unsent ones recovered. */
    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getEventV3Switch();

        boolean getRecoverySwitch();
    }

    /** A party the host registers to follow the analytics sessions (addSessionHook). */
    public interface ILogSessionHook {
    }

    public static int mLaunchFrom;

    private static final List<JSONObject> sRecorded = new CopyOnWriteArrayList<>();
    private static final List<JSONObject> sPending = new ArrayList<>();
    private static final List<ILogSessionHook> sSessionHooks = new CopyOnWriteArrayList<>();
    private static volatile TeaConfig sConfig;
    private static volatile d sLogger;
    private static volatile String sSessionKey;
    private static volatile long sUserId;
    private static volatile Bundle sCustomHeader;
    private static volatile String sFakePackage;
    private static volatile JSONObject sNetConfig;

    private AppLog() {
    }

    static synchronized void init(TeaConfig config) {
        if (sConfig != null) {
            return;
        }
        sConfig = config;
        if (config.customerHeader != null) {
            sCustomHeader = config.customerHeader;
        }
        DeviceRegisterManager.init(config.context);
        log("init, launch from " + mLaunchFrom + ", package " + sFakePackage);
    }

    /** Every event and misc log given so far, oldest first. */
    public static List<JSONObject> getRecordedEvents() {
        return new ArrayList<>(sRecorded);
    }

    public static void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : params);
        } catch (JSONException ignored) {
        }
        record(record);
    }

    public static void recordMiscLog(Context context, String logType, JSONObject log) {
        JSONObject record = new JSONObject();
        try {
            record.put("log_type", logType);
            record.put("params", log == null ? new JSONObject() : log);
        } catch (JSONException ignored) {
        }
        record(record);
    }

    private static void record(JSONObject record) {
        try {
            record.put("session_id", getSessionKey());
            record.put("user_id", getUserId());
            record.put("datetime", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        sRecorded.add(record);
        synchronized (sPending) {
            sPending.add(record);
            while (sPending.size() > AppLogCache.sLimitEventSize) {
                sPending.remove(0);
            }
        }
        log("event " + record);
    }

    /** Sends the waiting events to the upload URL and, while verification is on, the verify URL. */
    public static void flush() {
        List<JSONObject> batch;
        synchronized (sPending) {
            batch = new ArrayList<>(sPending);
            sPending.clear();
        }
        TeaConfig config = sConfig;
        if (batch.isEmpty() || config == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("header", header());
            body.put("event_v3", new JSONArray(batch));
        } catch (JSONException ignored) {
        }
        String json = body.toString();
        String sendUrl = null;
        if (config.urlConfig != null && config.urlConfig.sendUrls != null) {
            for (String url : config.urlConfig.sendUrls) {
                if (NetworkClient.isCallable(url)) {
                    sendUrl = url;
                    break;
                }
            }
        }
        String target = sendUrl;
        if (target != null) {
            NetworkClient.send(target, json, answer -> AppLogMonitor.report(batch.size(), target, answer != null));
        }
        String verifyUrl = EventVerify.inst().activeUrl();
        if (verifyUrl != null) {
            NetworkClient.send(verifyUrl, json, answer -> log("verify upload " + (answer != null)));
        }
    }

    private static JSONObject header() throws JSONException {
        JSONObject header = new JSONObject();
        for (Map.Entry<String, String> param : commonParams().entrySet()) {
            header.put(param.getKey(), param.getValue());
        }
        Bundle custom = sCustomHeader;
        if (custom != null) {
            JSONObject customJson = new JSONObject();
            for (String key : custom.keySet()) {
                customJson.put(key, String.valueOf(custom.get(key)));
            }
            header.put("custom", customJson);
        }
        ILogEncryptConfig encrypt = sConfig == null ? null : sConfig.encryptConfig;
        header.put("encrypted", encrypt != null && encrypt.getEncryptSwitch());
        return header;
    }

    public static synchronized String getSessionKey() {
        if (sSessionKey == null) {
            startSession();
        }
        return sSessionKey;
    }

    static synchronized boolean hasSession() {
        return sSessionKey != null;
    }

    static synchronized void startSession() {
        sSessionKey = UUID.randomUUID().toString();
        log("session start " + sSessionKey + ", hooks " + sSessionHooks.size());
    }

    static synchronized void endSession() {
        if (sSessionKey != null) {
            log("session end " + sSessionKey);
        }
        sSessionKey = null;
    }

    public static void addSessionHook(ILogSessionHook hook) {
        sSessionHooks.add(hook);
    }

    public static void setLogger(d logger) {
        sLogger = logger;
    }

    static void log(String msg) {
        d logger = sLogger;
        if (logger != null) {
            logger.b(msg, null);
        }
    }

    public static void setFakePackage(String packageName) {
        sFakePackage = packageName;
    }

    public static void setCustomerHeader(Bundle header) {
        sCustomHeader = header;
    }

    public static void setUserId(long userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId == 0L ? "" : String.valueOf(sUserId);
    }

    public static void onNetConfigUpdate(JSONObject config, boolean fromNetwork) {
        sNetConfig = config;
    }

    public static String getServerDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static void tryUpdateDeviceId(DeviceRegisterManager.b callback) {
        DeviceRegisterManager.tryUpdate(callback);
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Appends the common parameters the URL does not carry yet. */
    public static String addCommonParams(String url, boolean isApi) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder result = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        for (Map.Entry<String, String> param : commonParams().entrySet()) {
            if (url.contains("?" + param.getKey() + "=") || url.contains("&" + param.getKey() + "=")) {
                continue;
            }
            result.append(hasQuery ? '&' : '?');
            hasQuery = true;
            try {
                result.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.toString();
    }

    static void getSSIDs(Map<String, String> ids) {
        ids.put("device_id", DeviceRegisterManager.getDeviceId());
        ids.put("install_id", DeviceRegisterManager.getInstallId());
        ids.put("openudid", DeviceRegisterManager.getOpenUdid());
        ids.put("user_id", getUserId());
    }

    /** The ids, app and device parameters every analytics request carries; empty ones are left out. */
    static Map<String, String> commonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        TeaConfig config = sConfig;
        put(params, "device_id", DeviceRegisterManager.getDeviceId());
        put(params, "iid", DeviceRegisterManager.getInstallId());
        put(params, "openudid", DeviceRegisterManager.getOpenUdid());
        if (config != null && config.appContext != null) {
            AppContext app = config.appContext;
            put(params, "aid", String.valueOf(app.getAid()));
            put(params, "app_name", app.getAppName());
            put(params, "channel", app.getChannel());
            put(params, "version_code", String.valueOf(app.getVersionCode()));
            put(params, "version_name", app.getVersion());
            put(params, "update_version_code", String.valueOf(app.getUpdateVersionCode()));
            put(params, "manifest_version_code", String.valueOf(app.getManifestVersionCode()));
        }
        if (config != null && config.context != null) {
            put(params, "ac", NetworkUtils.getNetworkAccessType(config.context));
        }
        put(params, "device_platform", "android");
        put(params, "os", "android");
        put(params, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        put(params, "os_version", Build.VERSION.RELEASE);
        put(params, "device_type", Build.MODEL);
        put(params, "device_brand", Build.BRAND);
        put(params, "language", Locale.getDefault().getLanguage());
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
