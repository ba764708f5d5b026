package com.bytedance.ttgame.main.internal.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Timber's tree for release builds: lines from debug level up go to the ALogContext set by the
 * log manager (the SDK's log files), nothing to logcat. Before one is set, lines are dropped.
 */
public class ReleaseTree extends Timber.Tree {
    private static volatile ALogContext sALogContext;

    public static void setALogContext(ALogContext context) {
        sALogContext = context;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        ALogContext context = sALogContext;
        if (context == null || priority < Log.DEBUG) {
            return;
        }
        String safeTag = tag == null ? "" : tag;
        switch (priority) {
            case Log.DEBUG:
                context.d(safeTag, message);
                break;
            case Log.INFO:
                context.i(safeTag, message);
                break;
            case Log.WARN:
                context.w(safeTag, message);
                break;
            default:
                context.e(safeTag, message);
                break;
        }
    }
}
