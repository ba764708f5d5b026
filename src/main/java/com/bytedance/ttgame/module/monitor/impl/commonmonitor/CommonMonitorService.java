/*
 * Implements the common monitoring service as a thin adapter over the APM agent and monitor
 * libraries. Each interface method first reports its own entry and signature to moduleApiMonitor,
 * writes its arguments to the Android debug log, and then forwards the call. initApmMonitor
 * registers an optional native-library loader and hands a package-based config to a_2.a().
 * startApmMonitor builds the full start config, including a uid, parameter and session provider
 * the library can query. Event, duration and status methods go to either apm.b or d, upload
 * methods wrap caller callbacks in library listener types, and trace methods forward to trace.b.
 */
package com.bytedance.ttgame.module.monitor.impl.commonmonitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.apm.a_2;
import com.bytedance.apm.config.c;
import com.bytedance.apm.config.e;
import com.bytedance.framwork.core.monitor.d;
import com.bytedance.monitor.collector.m;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.monitor.cloudmessage.b;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 监控服务实现
 */
public class CommonMonitorService implements ICommonMonitorService {
    /**
     * Single Android log tag for every debug, warning and error line this class writes, including
     * the output of logDebug.
     */
    private static final String TAG = "CommonMonitorService";

    /**
     * Created once per service instance and notified on entry to every interface method; being
     * final, the reference cannot be replaced, though callers can reach it because it is public.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    /**
     * Prefixes the message with the caller's tag, normally the method name, and a colon, so
     * logDebug("startTrace", "start launch trace") logs "startTrace: start launch trace" under
     * TAG.
     */
    private void logDebug(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    @Override
    public void initApmMonitor(Context context, boolean cpuAlloc, final LibraryLoader libraryLoader) {
        // Reporting entry comes first, so it precedes any work even if the body throws. The
        // arguments are the module id, the interface and implementation class names, the method
        // name, the parameter type names in declaration order and the return type; the same
        // pattern opens every interface method below.
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "initApmMonitor",
                new String[]{"android.content.Context", "boolean",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$LibraryLoader"}, "void");
        logDebug("initApmMonitor", "context=" + context + ", enableCpuAllocOpt=" + cpuAlloc + ", hasLibraryLoader=" + (libraryLoader != null));
        // Only a non-null loader is registered, and the adapter is set on m before a_2.a().a runs
        // below, so it is in place during that call.
        if (libraryLoader != null) {
            m.a(new m.a_2() {
                @Override
                public void a(String libName) {
                    // Logs the requested name and hands it unchanged to the caller's loader; an
                    // exception from loadLibrary is not caught here.
                    logDebug("initApmMonitor.loadLibrary", "libName=" + libName);
                    libraryLoader.loadLibrary(libName);
                }
            });
        }

        // The config carries only the app package name and the cpuAlloc flag; a null context
        // throws NullPointerException at getPackageName before anything is passed on.
        c config = c.u()
                .b(context.getPackageName())
                .n(cpuAlloc)
                .b();
        a_2.a().a(context, config);

    }

    /**
     * Builds one start config from the arguments plus device id, version and session data read
     * from AppLog, then submits it; the boolean flags and the three URL strings go into builder
     * setters by position.
     */
    @Override
    public void startApmMonitor(Context context, int aid, String version, String channel, JSONObject region, boolean launchMonitor, boolean https, boolean anrMonitor, final long uid, String config, String report, String exception) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startApmMonitor",
                new String[]{"android.content.Context", "int", "java.lang.String", "java.lang.String",
                "org.json.JSONObject", "boolean", "boolean", "boolean", "long", "java.lang.String", "java.lang.String",
                "java.lang.String"}, "void");
        logDebug("startApmMonitor", "aid=" + aid + ", updateVersionCode=" + version + ", channel=" + channel + ", headerInfo=" + region + ", blockDetect=" + launchMonitor + ", seriousBlockDetect=" + https + ", batteryDetect=" + anrMonitor + ", uid=" + uid + ", configUrl=" + config + ", reportUrl=" + report + ", exceptionUrl=" + exception);
        e.a_2 builder = e.a();
        // Fixed values set in this chain are a(2500L), l(true) and i(true); config, report and
        // exception are each wrapped as a one-element list, so a null string yields a list holding
        // one null.
        builder.a(aid)
                .a(new b())
                .b(AppLog.getServerDeviceId())
                .c(AppLog.getVersion(context))
                .d(version)
                .e(launchMonitor)
                .g(https)
                .a(2500L)
                .l(true)
                .j(anrMonitor)
                .a(region)
                .a(new com.bytedance.apm.core.c() {
                    @Override
                    public long getUid() {
                        // uid is captured from the final parameter, so every call returns the
                        // value given to startApmMonitor.
                        return uid;
                    }

                    @Override
                    public Map<String, String> getCommonParams() {
                        // A new map is built on each call, so the removal and insertion below
                        // never touch another caller's map; NetUtil fills it first, then
                        // mac_address is dropped and game_sdk_type is set to gapp, overwriting
                        // anything NetUtil put under that key.
                        HashMap<String, String> params = new HashMap<>();
                        NetUtil.putCommonParams(params, true);
                        params.remove("mac_address");
                        params.put("game_sdk_type", "gapp");
                        return params;
                    }

                    @Override
                    public String getSessionId() {
                        // Read on each call rather than captured, so the current AppLog session
                        // key is returned.
                        return AppLog.getSessionKey();
                    }
                })
                .i(true)
                .c(Collections.singletonList(config))
                .a(Collections.singletonList(report))
                .b(Collections.singletonList(exception))
                .e(channel);

        // builder.a() produces the finished config, which goes through the same a_2.a() entry
        // point that initApmMonitor uses.
        a_2.a().a(builder.a());
    }

    @Override
    public void apmMonitorCommonLog(String type, JSONObject json) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorCommonLog",
                new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        logDebug("apmMonitorCommonLog", "logType=" + type + ", logExtr=" + json);
        // Goes to apm.b, whereas monitorCommonLog sends the same two arguments to d; the method a
        // caller picks decides the back end.
        com.bytedance.apm.b.a(type, json);
    }

    @Override
    public void apmMonitorSLA(long duration, long timestamp, String url, String host, String method, int code, JSONObject json) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorSLA",
                new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int",
                "org.json.JSONObject"}, "void");
        logDebug("apmMonitorSLA", "sendDuration=" + duration + ", sendTime=" + timestamp + ", sendUrl=" + url + ", sendIp=" + host + ", traceCode=" + method + ", status=" + code + ", extJson=" + json);
        // All seven arguments pass unchanged to apm.b.a; apmMonitorApiError has the same shape but
        // calls apm.b.b.
        com.bytedance.apm.b.a(duration, timestamp, url, host, method, code, json);
    }

    @Override
    public void apmMonitorApiError(long duration, long timestamp, String url, String host, String method, int code, JSONObject json) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorApiError",
                new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int",
                "org.json.JSONObject"}, "void");
        logDebug("apmMonitorApiError", "duration=" + duration + ", sendTime=" + timestamp + ", sendUrl=" + url + ", sendIp=" + host + ", traceCode=" + method + ", status=" + code + ", extJson=" + json);
        // Calling b rather than a is the only difference from apmMonitorSLA.
        com.bytedance.apm.b.b(duration, timestamp, url, host, method, code, json);
    }

    @Override
    public void apmMonitorDirectOnTimer(String entry, String metric, float value) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService",
                "apmMonitorDirectOnTimer", new String[]{"java.lang.String", "java.lang.String", "float"}, "void");
        logDebug("apmMonitorDirectOnTimer", "type=" + entry + ", key=" + metric + ", value=" + value);
        // The (String, String, float) argument types select this apm.b.a overload.
        com.bytedance.apm.b.a(entry, metric, value);
    }

    @Override
    public void apmMonitorStatusRate(String entry, int status, JSONObject json) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorStatusRate",
                new String[]{"java.lang.String", "int", "org.json.JSONObject"}, "void");
        logDebug("apmMonitorStatusRate", "serviceName=" + entry + ", status=" + status + ", logExtr=" + json);
        // (String, int, JSONObject) selects yet another apm.b.a overload.
        com.bytedance.apm.b.a(entry, status, json);
    }

    @Override
    public void apmMonitorEvent(String type, JSONObject category, JSONObject metric, JSONObject extraLog) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorEvent",
                new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"},
                "void");
        logDebug("apmMonitorEvent", "serviceName=" + type + ", category=" + category + ", metric=" + metric + ", extraLog=" + extraLog);
        // The four-argument apm.b.a overload; monitorEvent passes the same shape to d.b instead.
        com.bytedance.apm.b.a(type, category, metric, extraLog);
    }

    @Override
    public void setDebugMode() {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "setDebugMode",
                new String[]{}, "void");
        logDebug("setDebugMode", "enable debug mode");
        // The no-argument d.a(), distinct from the two-argument d.a used by monitorCommonLog.
        d.a();
    }

    @Override
    public boolean getLogTypeSwitch(String type) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "getLogTypeSwitch",
                new String[]{"java.lang.String"}, "boolean");
        // The result comes straight from the one-argument d.b and is logged before return; the
        // four-argument d.b used by monitorEvent is a different overload.
        boolean b = d.b(type);
        logDebug("getLogTypeSwitch", "logType=" + type + ", result=" + b);
        return b;
    }

    @Override
    public boolean isMonitorReady() {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "isMonitorReady",
                new String[]{}, "boolean");
        // Ready means only that b.a() returns non-null; addHeaderInfo and uploadAlog use the same
        // test as their guard.
        boolean result = com.bytedance.framwork.core.monitor.b.a() != null;
        logDebug("isMonitorReady", "result=" + result);
        return result;
    }

    @Override
    public void addHeaderInfo(String key, String value) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "addHeaderInfo",
                new String[]{"java.lang.String", "java.lang.String"}, "void");
        logDebug("addHeaderInfo", "key=" + key + ", value=" + value);
        // When not ready, the header is dropped, and nothing tells the caller, since the method
        // returns void.
        if (com.bytedance.framwork.core.monitor.b.a() != null) {
            com.bytedance.framwork.core.monitor.b.a().a(key, value);
        }
    }

    @Override
    public void monitorCommonLog(String category, JSONObject params) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorCommonLog",
                new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        logDebug("monitorCommonLog", "logType=" + category + ", logExtr=" + params);
        // Goes to d, unlike apmMonitorCommonLog, which uses apm.b.
        d.a(category, params);
    }

    @Override
    public void monitorEvent(String category, JSONObject params, JSONObject commonParams, JSONObject extraParams) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorEvent",
                new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"},
                "void");
        logDebug("monitorEvent", "serviceName=" + category + ", category=" + params + ", metric=" + commonParams + ", extraLog=" + extraParams);
        // Goes to the four-argument d.b, unlike apmMonitorEvent, which uses apm.b.
        d.b(category, params, commonParams, extraParams);
    }

    @Override
    public void monitorDuration(String category, JSONObject params, JSONObject extras) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorDuration",
                new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        logDebug("monitorDuration", "serviceName=" + category + ", duration=" + params + ", logExtr=" + extras);
        // Three-argument d.a with a name and two JSON objects; monitorStatusAndDuration inserts an
        // int status between them.
        d.a(category, params, extras);
    }

    @Override
    public void monitorStatusAndDuration(String category, int status, JSONObject params, JSONObject extras) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService",
                "monitorStatusAndDuration",
                new String[]{"java.lang.String", "int", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        logDebug("monitorStatusAndDuration", "serviceName=" + category + ", status=" + status + ", duration=" + params + ", logExtr=" + extras);
        // The four-argument d.a overload, chosen by the int in second place.
        d.a(category, status, params, extras);
    }

    @Override
    public boolean uploadAlog(String logPath, final AlogUploadCallback callback) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "uploadAlog",
                new String[]{"java.lang.String",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$AlogUploadCallback"},
                "boolean");
        logDebug("uploadAlog", "logDirPath=" + logPath + ", hasCallback=" + (callback != null));
        // Returns false without uploading or deleting anything when the path is null or empty or
        // isMonitorReady's test fails.
        if (TextUtils.isEmpty(logPath) || com.bytedance.framwork.core.monitor.b.a() == null) {
            return false;
        }
        // Passes the log directory, 0L as the start, and an end in seconds of now plus 60: 10,999
        // ms becomes 10 by integer division, then 70. Next come the fixed tag gm_dev_log, the
        // flush hook and null as the last listener, so the true returned below does not reflect
        // the upload's outcome.
        com.bytedance.apm.alog.a_2.a(
                logPath,
                0L,
                System.currentTimeMillis() / 1000 + 60,
                "gm_dev_log",
                new com.bytedance.apm.alog.e() {
                    @Override
                    public void a() {
                        // A null callback is allowed; the hook then does nothing.
                        if (callback != null) {
                            callback.flushAlogDataToFile();
                        }

                    }
                },
                null
        );

        // Remove leftover ".hot" files from the log directory
        File dir = new File(logPath);
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory; the upload has already
        // been requested, so true is still returned.
        if (files == null) {
            return true;
        }
        for (File file : files) {
            // Only direct children whose names end in .hot are matched; subdirectories are not
            // searched.
            if (file.getName().endsWith(".hot")) {
                file.delete();
            }
        }

        return true;
    }


    @Override
    public void activeUploadLog(long startTime, long endTime, final String appUuid, final UploadCallback callback) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "activeUploadLog",
                new String[]{"long", "long", "java.lang.String",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$UploadCallback"}, "void");
        logDebug("activeUploadLog", "startTime=" + startTime + ", endTime=" + endTime + ", scene=" + appUuid + ", hasCallback=" + (callback != null));
        // Needs an ALog config with a non-empty log directory; otherwise a warning says which part
        // is missing, the callback, if any, receives false with 0, and no upload starts.
        if (ALog.sConfig == null || TextUtils.isEmpty(ALog.sConfig.getLogDirPath())) {
            Log.w(TAG, ALog.sConfig == null ? "[uploadAlogInternal] Error : ALog.sConfig is null" : "[uploadAlogInternal] Error : Alog logDirPath is empty!");
            if (callback != null) {
                callback.onCallback(false, 0);
            }
            return;
        }

        try {
            // Times go from milliseconds to whole seconds by integer division, so 1,999 ms becomes
            // 1; appUuid is passed through as given.
            com.bytedance.apm.b.a(ALog.sConfig.getLogDirPath(), startTime / 1000L, endTime / 1000L, appUuid, new com.bytedance.apm.alog.e() {
                @Override
                public void a() {

                    try {
                        // The one-second sleep after asyncFlush holds this hook, giving pending
                        // log data time to reach the files; an interruption or other exception is
                        // logged and swallowed, and the hook returns normally.
                        ALog.asyncFlush();
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        Log.e(TAG, "[uploadAlogInternal] Error in flush Alog to file!", e);
                    }
                }
            }, new com.bytedance.apm.alog.d() {
                @Override
                public void a(boolean success, JSONObject info) {
                    // The second callback value is always 0 and the info object is ignored; only
                    // the success flag is relayed.
                    if (callback != null) {
                        callback.onCallback(success, 0);
                    }
                }
            });
        } catch (Throwable e) {
            // Catching Throwable, Errors included, turns any failure of the call into
            // onCallback(false, 0) instead of letting it propagate.
            Log.e(TAG, "[uploadAlogInternal] Error when invoke ApmAgent.activeUploadAlog!", e);
            if (callback != null) {
                callback.onCallback(false, 0);
            }
        }
    }

    @Override
    public void uploadFiles(boolean isUseIm, String appUuid, String smid, String region, List<String> paths, String type, JSONObject files, final FileUploadCallback callback) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "uploadFiles",
                new String[]{"boolean", "java.lang.String", "java.lang.String", "java.lang.String", "java.util.List",
                "java.lang.String", "org.json.JSONObject",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$FileUploadCallback"},
                "void");
        // A null callback is passed on as null rather than wrapped, because the adapter would
        // dereference it; otherwise a() maps to onSuccess and a(String) to onFail with the
        // description.
        doUploadFiles(isUseIm, appUuid, smid, region, paths, type, files, callback == null ? null : new com.bytedance.services.apm.api.e() {
            @Override
            public void a() {
                callback.onSuccess();

            }

            @Override
            public void a(String desc) {
                callback.onFail(desc);
            }
        });

    }

    /**
     * Logs the arguments, then uses a fresh apm.report.b for each call, so no reporter state is
     * shared between uploads.
     */
    private void doUploadFiles(boolean isUseIm, String appUuid, String smid, String region, List<String> paths, String type, JSONObject files, com.bytedance.services.apm.api.e callback) {
        logDebug("uploadFiles",
                "overSea=" + isUseIm +
                        ", aid=" + appUuid +
                        ", deviceId=" + smid +
                        ", type=" + region +
                        ", filePaths=" + paths +
                        ", scene=" + type +
                        ", params=" + files +
                        ", hasCallback=" + (callback != null));
        com.bytedance.apm.report.b reporter = new com.bytedance.apm.report.b();
        // The isUseIm flag is set on the reporter before the upload call below.
        reporter.a(isUseIm);
        // Passes the remaining seven arguments in the order received, callback last, which may be
        // null.
        reporter.a(appUuid, smid, region, paths, type, files, callback);
    }

    @Override
    public void startTrace() {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startTrace",
                new String[]{}, "void");
        logDebug("startTrace", "start launch trace");
        // Trace calls map onto trace.b overloads: a() here, a(name, event) for startSpan, b(name,
        // event) for endSpan, b(name, class_, extra) for endTrace and b() for cancelTrace.
        com.bytedance.apm.trace.b.a();
    }

    @Override
    public void startSpan(String name, String event) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startSpan",
                new String[]{"java.lang.String", "java.lang.String"}, "void");
        logDebug("startSpan", "moduleName=" + name + ", taskName=" + event);
        // Both strings pass through unchanged; endSpan sends the same pair to b instead of a.
        com.bytedance.apm.trace.b.a(name, event);

    }

    @Override
    public void endSpan(String name, String event) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "endSpan",
                new String[]{"java.lang.String", "java.lang.String"}, "void");
        logDebug("endSpan", "moduleName=" + name + ", taskName=" + event);
        // The two-string b overload, paired by arguments with startSpan's a.
        com.bytedance.apm.trace.b.b(name, event);

    }

    @Override
    public void endTrace(String name, String class_, long extra) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "endTrace",
                new String[]{"java.lang.String", "java.lang.String", "long"}, "void");
        logDebug("endTrace", "customLaunchMode=" + name + ", activityFullClassName=" + class_ + ", maxTimeMs=" + extra);
        // extra passes through unchanged as a long, selecting the three-argument b overload.
        com.bytedance.apm.trace.b.b(name, class_, extra);

    }

    @Override
    public void cancelTrace() {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "cancelTrace",
                new String[]{}, "void");
        logDebug("cancelTrace", "cancel launch trace");
        // The no-argument b(), distinct from startTrace's no-argument a().
        com.bytedance.apm.trace.b.b();
    }

    @Override
    public void reportThreadCount(String scene) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "reportThreadCount",
                new String[]{"java.lang.String"}, "void");
        logDebug("reportThreadCount", "scene=" + scene);
        // Forwards the scene string unchanged to apm.b.d.
        com.bytedance.apm.b.d(scene);

    }

    @Override
    public void startCollectCurrent(String scene) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startCollectCurrent",
                new String[]{"java.lang.String"}, "void");
        logDebug("startCollectCurrent", "scene=" + scene);
        // The service keeps no record of started scenes, so pairing this with stopCollectCurrent
        // on the same scene is left to the caller.
        com.bytedance.apm.b.i(scene);

    }

    @Override
    public void stopCollectCurrent(String scene) {
        moduleApiMonitor.onApiEnter("mainextra:impl:commonmonitor",
                "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService",
                "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "stopCollectCurrent",
                new String[]{"java.lang.String"}, "void");
        logDebug("stopCollectCurrent", "scene=" + scene);
        // The counterpart of startCollectCurrent, sending the same scene string to apm.b.j instead
        // of apm.b.i.
        com.bytedance.apm.b.j(scene);
    }
}
