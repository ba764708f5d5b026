/*
 * Stand-in for the location SDK's logger (com.bytedance.bdlocation.log.Logger): writes to logcat.
 */
package com.bytedance.bdlocation.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "BDLocation";

    private Logger() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
