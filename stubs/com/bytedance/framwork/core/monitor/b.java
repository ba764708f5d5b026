/*
 * Stand-in for the outside APM SDK's monitor instance (com.bytedance.framwork.core.monitor.b, an
 * obfuscated name): a() answers it once the APM has started (null before); a(key, value) adds a
 * header entry sent with later records.
 */
package com.bytedance.framwork.core.monitor;

import com.bytedance.apm.config.e;

import org.json.JSONException;

public final class b {
    private static volatile b sInstance;

    private final e config;

    private b(e config) {
        this.config = config;
    }

    public static b a() {
        return sInstance;
    }

    public static void start(e config) {
        sInstance = new b(config);
    }

    public void a(String key, String value) {
        try {
            config.header.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
