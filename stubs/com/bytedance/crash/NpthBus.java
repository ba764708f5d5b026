/* Stand-in for the outside crash SDK's shared state: k() answers the context given to Npth.init. */
package com.bytedance.crash;

import android.content.Context;

public final class NpthBus {
    static volatile Context sContext;

    private NpthBus() {
    }

    public static Context k() {
        return sContext;
    }
}
