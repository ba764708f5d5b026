/*
 * Stand-in for the NGA ad SDK's entry point (cn.sirius.nga.NGAdSdk): init checks the config, start makes the
 * SDK ready, both answering on the main Looper after the call. No network.
 */
package cn.sirius.nga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sirius.nga.ad.NGAdManager;
import cn.sirius.nga.config.NGAdConfig;

public final class NGAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final NGAdManager AD_MANAGER = new NGAdManager();
    private static NGAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private NGAdSdk() {
    }

    public static void init(Context context, NGAdConfig adConfig, final Callback callback) {
        final boolean valid = context != null && adConfig != null && !TextUtils.isEmpty(adConfig.getAppId());
        if (valid) {
            config = adConfig;
        }
        MAIN.post(() -> {
            if (valid) {
                callback.success();
            } else {
                callback.fail(1, "app id is empty");
            }
        });
    }

    public static void start(final Callback callback) {
        MAIN.post(() -> {
            if (config == null) {
                callback.fail(2, "sdk not initialized");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static NGAdManager getAdManager() {
        return ready ? AD_MANAGER : null;
    }
}
