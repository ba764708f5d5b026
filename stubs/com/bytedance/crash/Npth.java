/*
 * Stand-in for the outside crash SDK's entry (com.bytedance.crash.Npth). It records what it is
 * given (tags, user-data hooks, log-file hooks, the script-stack hook, the filter, the registered
 * SDKs, the ANR switches) and, once init has run, catches uncaught Java exceptions: each one that
 * the filter lets through becomes a JAVA report (with the script stack when a hook is set), uploaded
 * by upload.g before the previous handler gets the exception. reportGameException builds a GAME
 * report the same way. getTags() shows the tags for tests.
 */
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import com.bytedance.crash.entity.b;
import com.bytedance.crash.runtime.assembly.d;
import com.bytedance.crash.runtime.n;
import com.bytedance.crash.upload.g;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Npth {
    private static final ConfigManager CONFIG = new ConfigManager();
    private static final Map<String, String> TAGS = new ConcurrentHashMap<>();
    private static final List<Object[]> USER_DATA = new CopyOnWriteArrayList<>();
    private static final List<Object[]> INFO_CALLBACKS = new CopyOnWriteArrayList<>();
    private static final Map<Integer, String> SDKS = new ConcurrentHashMap<>();
    private static volatile ICrashFilter sFilter;
    private static volatile IScriptCallback sScriptCallback;
    private static volatile ICommonParams sCommonParams;
    private static volatile boolean sNewAnrMonitor;
    private static volatile boolean sAnrCheck;
    private static volatile boolean sInited;

    private Npth() {
    }

    public static synchronized void init(Context context, ICommonParams params, boolean javaCrash,
                                         boolean isolate, boolean nativeCrash) {
        if (sInited) {
            return;
        }
        sInited = true;
        NpthBus.sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sCommonParams = params;
        if (javaCrash) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                reportJavaCrash(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    private static void reportJavaCrash(Thread thread, Throwable throwable) {
        try {
            ICrashFilter filter = sFilter;
            if (filter != null && !filter.onJavaCrashFilter(throwable, thread)) {
                return;
            }
            b entity = b.a(NpthBus.k(), throwable.getClass().getName(), String.valueOf(throwable.getMessage()),
                    Log.getStackTraceString(throwable));
            entity.c("thread", thread.getName());
            IScriptCallback script = sScriptCallback;
            if (script != null) {
                entity.c("script_stack", script.a());
            }
            g.a().b(d.a().a(CrashType.JAVA, entity).h());
        } catch (Throwable t) {
            Log.w("Npth", "java crash report failed", t);
        }
    }

    public static ConfigManager getConfigManager() {
        return CONFIG;
    }

    public static void setCrashFilter(ICrashFilter filter) {
        sFilter = filter;
    }

    public static void setScriptStackCallback(IScriptCallback callback) {
        sScriptCallback = callback;
    }

    public static void setOpenNewAnrMonitor(boolean open) {
        sNewAnrMonitor = open;
    }

    public static void setANRCheckEnable(boolean enable) {
        sAnrCheck = enable;
    }

    public static void registerSdk(int sdkId, String version) {
        SDKS.put(sdkId, version == null ? "" : version);
    }

    public static void addTags(Map<String, String> tags) {
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            addTag(tag.getKey(), tag.getValue());
        }
    }

    public static void addTag(String key, String value) {
        if (key != null && value != null) {
            TAGS.put(key, value);
        }
    }

    public static Map<String, String> getTags() {
        return new HashMap<>(TAGS);
    }

    public static void addAttachUserData(AttachUserData userData, CrashType type) {
        USER_DATA.add(new Object[]{userData, type});
    }

    public static void registerCrashInfoCallback(CrashInfoCallback callback, CrashType type) {
        INFO_CALLBACKS.add(new Object[]{callback, type});
    }

    public static void reportGameException(String name, String reason, String stack) {
        n.b().a(() -> {
            b entity = b.a(NpthBus.k(), name, reason, stack);
            g.a().a(d.a().a(CrashType.GAME, entity).h());
        });
    }

    /** The header of a report: common params, ids, registered SDKs and ANR switches. */
    public static Map<String, Object> header() {
        Map<String, Object> header = new LinkedHashMap<>();
        ICommonParams params = sCommonParams;
        if (params != null) {
            Map<String, Object> common = params.getCommonParams();
            if (common != null) {
                header.putAll(common);
            }
            header.put("device_id", params.getDeviceId());
            header.put("user_id", params.getUserId());
            header.put("session_id", params.getSessionId());
        }
        header.put("sdk_info", new HashMap<>(SDKS));
        header.put("anr_check", sAnrCheck);
        header.put("new_anr_monitor", sNewAnrMonitor);
        return header;
    }

    /** The user data and log files the hooks registered for this kind (or ALL) give. */
    public static Map<String, String> userData(CrashType type) {
        Map<String, String> data = new LinkedHashMap<>(TAGS);
        for (Object[] entry : USER_DATA) {
            if (entry[1] == CrashType.ALL || entry[1] == type) {
                Map<String, String> values = ((AttachUserData) entry[0]).getUserData(type);
                if (values != null) {
                    data.putAll(values);
                }
            }
        }
        return data;
    }

    public static List<String> logFiles(CrashType type) {
        List<String> files = new ArrayList<>();
        for (Object[] entry : INFO_CALLBACKS) {
            if (entry[1] == CrashType.ALL || entry[1] == type) {
                File[] given = ((CrashInfoCallback) entry[0]).a(type);
                if (given != null) {
                    for (File file : given) {
                        files.add(file.getPath());
                    }
                }
            }
        }
        return files;
    }
}
