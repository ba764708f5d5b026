package com.bytedance.ttgame.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers for the analytics headers.
 */
public class CommonHardwareUtils {
    private static volatile String sGoogleAid = "";

    /** The Google advertising id; "" on devices without Google services, as in the CN build. */
    public static String getGoogleAid() {
        return sGoogleAid;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
