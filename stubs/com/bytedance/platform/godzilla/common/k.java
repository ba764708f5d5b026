/*
 * Stand-in for the outside crash-guard framework's logger (com.bytedance.platform.godzilla.common
 * .k, an obfuscated name): a(tag, msg) at info level, d(tag, msg) at debug level.
 */
package com.bytedance.platform.godzilla.common;

import android.util.Log;

public final class k {
    private k() {
    }

    public static void a(String tag, String msg) {
        Log.i("Godzilla", tag + ": " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d("Godzilla", tag + ": " + msg);
    }
}
