// Stand-in for the JS bridge SDK's main-thread handler holder.
package com.bytedance.sdk.bridge.js;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHolder {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
