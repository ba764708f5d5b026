package com.bytedance.ttgame.main.internal.sdkmonitor;

import java.util.Map;

/**
 * A module's logger: each line goes to the local log and, as a common log under the module's
 * name, to the SDK monitor; monitorEvent reports a status event for the module.
 */
public interface IModuleLogger {

    enum LogLevel {
        DEBUG, INFO, WARN, ERROR
    }

    void d(String event, String message);

    void i(String event, String message);

    void w(String event, String message);

    void w(String event, String message, Throwable e);

    void e(String event, String message);

    void e(String event, String message, Throwable e);

    void monitorEvent(String service, Object status);

    void monitorEvent(String service, Object status, Object errorCode, long duration,
                      Map<String, Object> categoryMap, Map<String, Object> metricMap,
                      Map<String, Object> extraMap);
}
