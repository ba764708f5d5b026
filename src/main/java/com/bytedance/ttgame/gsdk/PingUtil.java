/*
 * Declares a native ping by host, count and timeout, and loads the ping library when the class
 * initializes.
 */
package com.bytedance.ttgame.gsdk;

import com.meituan.robust.ChangeQuickRedirect;

public class PingUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static native String pingNative(String host, int count, int timeout);

    static {
        System.loadLibrary("ping");
    }
}
