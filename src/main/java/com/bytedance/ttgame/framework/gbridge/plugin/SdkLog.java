package com.bytedance.ttgame.framework.gbridge.plugin;

import android.util.Log;

/** The bridge's log lines, to logcat under "GBridge/" + tag. */
public final class SdkLog {
    private static final String PREFIX = "GBridge/";

    private SdkLog() {
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(PREFIX + tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
