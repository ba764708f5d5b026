/*
 * Stand-in for the Cronet kernel's holder of the host-app adapter (identity, config, library
 * loading). The stand-in network stack has no Cronet kernel; it keeps the adapter for whoever asks.
 */
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();

    private volatile AbsCronetDependAdapter adapter;

    private CronetDependManager() {
    }

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) {
        this.adapter = adapter;
    }

    public AbsCronetDependAdapter getAdapter() {
        return adapter;
    }
}
