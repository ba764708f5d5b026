package com.bytedance.ttgame.sdk.module.utils;

/** Number parsing with a fallback. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** value as a decimal int, or defaultValue when it is null or not a number. */
    public static int getInteger(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
