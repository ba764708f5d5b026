/*
 * Stand-in for the Cronet kernel's holder of the host-app provider (app ids and versions it reads
 * from the same adapter). The stand-in network stack has no Cronet kernel; it keeps the adapter
 * for whoever asks.
 */
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();

    private volatile AbsCronetDependAdapter adapter;

    private CronetAppProviderManager() {
    }

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) {
        this.adapter = adapter;
    }

    public AbsCronetDependAdapter getAdapter() {
        return adapter;
    }
}
