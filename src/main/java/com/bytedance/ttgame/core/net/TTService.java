package com.bytedance.ttgame.core.net;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the network stack was started with (NetworkIniter), for the parts of it
 * that need a context later.
 */
public final class TTService {
    private static volatile Context ttContext;

    private TTService() {
    }

    public static void init(Application application) {
        ttContext = application;
    }

    public static Context getTTContext() {
        return ttContext;
    }
}
