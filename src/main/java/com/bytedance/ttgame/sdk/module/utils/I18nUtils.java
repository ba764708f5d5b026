package com.bytedance.ttgame.sdk.module.utils;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

/**
 * Holds what the international build's helpers read: the app context and the SDK config.
 */
public class I18nUtils {
    private static Context sContext;
    private static SdkConfig sSdkConfig;

    public static void init(Context context, SdkConfig sdkConfig) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sSdkConfig = sdkConfig;
    }
}
