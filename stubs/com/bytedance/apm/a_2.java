/*
 * Stand-in for the outside APM SDK's agent (com.bytedance.apm.a_2, an obfuscated name): a() the
 * agent, a(context, init config) the init, a(start config) the start, after which the monitor
 * (framwork.core.monitor.b.a()) is ready and records go to the start config's report URL.
 */
package com.bytedance.apm;

import android.content.Context;

import com.bytedance.apm.config.c;
import com.bytedance.apm.config.e;
import com.bytedance.framwork.core.monitor.b;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private volatile Context context;
    private volatile c initConfig;
    private volatile e startConfig;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context, c config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.initConfig = config;
    }

    public void a(e config) {
        startConfig = config;
        b.start(config);
    }

    /** The start configuration, null before the start. */
    public e startConfig() {
        return startConfig;
    }
}
