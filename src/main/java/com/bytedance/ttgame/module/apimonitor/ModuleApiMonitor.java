package com.bytedance.ttgame.module.apimonitor;

import android.util.Log;

import java.util.Arrays;

/**
 * Told of every call that enters a module service: onProxyApiEnter from the Proxy__ class
 * that forwards it, onApiEnter from the service itself. It writes each call to the verbose log.
 */
public class ModuleApiMonitor {
    private static final String TAG = "ModuleApiMonitor";

    public void onApiEnter(String module, String api, String impl, String method, String[] paramTypes, String returnType) {
        log("api", module, impl, method, paramTypes, returnType);
    }

    public void onProxyApiEnter(String module, String api, String impl, String method, String[] paramTypes, String returnType) {
        log("proxy", module, impl, method, paramTypes, returnType);
    }

    private static void log(String kind, String module, String impl, String method, String[] paramTypes, String returnType) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, kind + " " + module + " " + impl + "." + method + Arrays.toString(paramTypes) + ":" + returnType);
        }
    }
}
