/*
 * Stand-in for the outside key-value store's set-up (com.bytedance.keva.KevaBuilder): the context
 * whose SharedPreferences hold the Keva repos.
 */
package com.bytedance.keva;

import android.content.Context;

public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    volatile Context context;

    private KevaBuilder() {
    }

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
