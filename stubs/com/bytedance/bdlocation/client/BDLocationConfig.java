/*
 * Stand-in for the location SDK's global settings (com.bytedance.bdlocation.client.BDLocationConfig): the
 * app context (setContext), whether GPS fixes are collected, how long one collection may wait, and the GPS
 * fix cached for the current request.
 */
package com.bytedance.bdlocation.client;

import android.content.Context;

import com.bytedance.bdlocation.entity.GPSCacheEntity;

public final class BDLocationConfig {
    private static Context context;
    private static GPSCacheEntity gpsCacheEntity;

    private BDLocationConfig() {
    }

    public static void setContext(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isGpsCollect() {
        return true;
    }

    /** Milliseconds a GPS collection waits for a fix. */
    public static long getGpsCollectTimeout() {
        return 10_000L;
    }

    public static synchronized GPSCacheEntity getGPSCacheEntity() {
        return gpsCacheEntity;
    }

    public static synchronized void setGPSCacheEntity(GPSCacheEntity entity) {
        gpsCacheEntity = entity;
    }
}
