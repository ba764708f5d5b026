package com.bytedance.ttgame.sdk.module.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Registers listeners for connectivity changes; each is told the current state at once.
 */
public class NetworkChangeManager {
    private static final NetworkChangeManager INSTANCE = new NetworkChangeManager();

    public static NetworkChangeManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, NetworkChangeReceiver.INetworkAvailable listener) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener.isAvailable(NetworkChangeReceiver.isNetworkAvailable(appContext));
        appContext.registerReceiver(new NetworkChangeReceiver(listener),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
