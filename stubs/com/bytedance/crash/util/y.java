/*
 * Stand-in for the outside crash SDK's own-error log (com.bytedance.crash.util.y, an obfuscated
 * name): a(throwable) logs a failure inside the crash SDK.
 */
package com.bytedance.crash.util;

import android.util.Log;

public final class y {
    private y() {
    }

    public static void a(Throwable throwable) {
        Log.w("Npth", "crash sdk error", throwable);
    }
}
