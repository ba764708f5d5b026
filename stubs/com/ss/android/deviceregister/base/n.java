/*
 * Stand-in for the outside device-register library's OAID reader (com.ss.android.deviceregister
 * .base.n, an obfuscated name): a(timeoutMs) answers the device's open anonymous device id as a map
 * ("id" and its source). It asks the system's OAID provider service; a device without one (this
 * stand-in's devices) answers an empty map.
 */
package com.ss.android.deviceregister.base;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class n {
    private static final n INSTANCE = new n();

    private n() {
    }

    public static n a(Context context) {
        return INSTANCE;
    }

    public Map<String, String> a(long timeoutMs) {
        return Collections.emptyMap();
    }
}
