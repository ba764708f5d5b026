package com.bytedance.ttgame.sdk.module.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Told of connectivity changes; tells its listener whether a network is connected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface INetworkAvailable {
        void isAvailable(boolean available);
    }

    private final INetworkAvailable listener;

    public NetworkChangeReceiver(INetworkAvailable listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.isAvailable(isNetworkAvailable(context));
        }
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
