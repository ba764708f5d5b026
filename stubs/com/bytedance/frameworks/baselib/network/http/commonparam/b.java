/*
 * Stand-in for the outside network library's common-parameter manager, kept under the obfuscated
 * names its callers use: b.a() is the single instance, a(a_2) installs the configuration.
 */
package com.bytedance.frameworks.baselib.network.http.commonparam;

public final class b {
    private static final b INSTANCE = new b();

    private volatile a_2 config;

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    public void a(a_2 config) {
        this.config = config;
    }

    public a_2 getConfig() {
        return config;
    }
}
