// Stand-in for the token SDK's entry point: keeps the configuration it is started with.
package com.ss.android.token;

import android.content.Context;

public class d {
    private static Context context;
    private static b config;

    public static synchronized void a(Context appContext, b tokenConfig) {
        context = appContext;
        config = tokenConfig;
    }
}
