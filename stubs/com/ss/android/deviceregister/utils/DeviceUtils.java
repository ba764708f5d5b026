/*
 * Stand-in for the outside device-register library's device helper: isHarmonyOs() tells a
 * HarmonyOS device by its platform version property.
 */
package com.ss.android.deviceregister.utils;

import android.text.TextUtils;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isHarmonyOs() {
        return !TextUtils.isEmpty(SystemPropertyReader.getProperty("hw_sc.build.platform.version"));
    }
}
