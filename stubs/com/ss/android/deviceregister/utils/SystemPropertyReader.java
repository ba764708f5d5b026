/*
 * Stand-in for the outside device-register library's system property reader: android.os
 * .SystemProperties.get(key) (a hidden API, reached by reflection); "" when absent or unreadable.
 */
package com.ss.android.deviceregister.utils;

public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String getProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
