/*
 * Stand-in for the outside common-utility library's logger (com.bytedance.common.utility.Logger):
 * lines at or above the level set with setLogLevel (android.util.Log levels) go to logcat.
 */
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile int sLevel = Log.WARN;

    private Logger() {
    }

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void i(String tag, String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }
}
