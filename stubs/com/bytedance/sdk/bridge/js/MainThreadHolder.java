/*
 * Stand-in for the JS bridge SDK's main-thread holder (com.bytedance.sdk.bridge.js.MainThreadHolder).
 */
package com.bytedance.sdk.bridge.js;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    private static Handler mainHandler;

    private MainThreadHolder() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
