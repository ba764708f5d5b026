package com.bytedance.ttgame.sdk.module.utils;

/** Drops a second tap that follows the previous one too closely (a double tap on a button). */
public class AntiShakeUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
