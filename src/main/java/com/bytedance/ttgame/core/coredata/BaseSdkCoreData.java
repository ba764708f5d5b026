/*
 * Holds SDK-wide runtime state: init stores the app context and SDK config, registers a listener
 * that updates a static network-availability flag, and records the latest memory trim level
 * through component callbacks. The getters expose the environment name, debug mode, memory level
 * and the Cronet and cache-service switches. getEnv reads config, which only init sets.
 */
package com.bytedance.ttgame.core.coredata;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.net.CronetDependAdapter;
import com.bytedance.ttgame.sdk.module.utils.NetworkChangeManager;
import com.bytedance.ttgame.sdk.module.utils.NetworkChangeReceiver;

import java.util.Map;

import org.json.JSONObject;

public class BaseSdkCoreData {

    public Map<String, Object> channelConfig;

    private static final String BOE = "boe";
    private static final String ON_LINE = "online";
    private static final String SANDBOX = "sandbox";

    public static Context appContext;

    public SdkConfig config;
    /**
     * Static so isNetworkAvailable() works without an instance; it stays true until the network
     * listener reports otherwise.
     */
    private static boolean isNetworkAvailable = true;

    // 内存状态
    private int memoryLevel = 0;

    private boolean enableCronet = true;
    private boolean enableCacheService = true;


    /**
     * A null context returns before anything is stored or registered, leaving config unset; config
     * itself must be non-null because its gameId is read.
     */
    protected void init(Context context, SdkConfig config) {

        if (context == null)
            return;

        appContext = context;
        this.config = config;
        // An empty or null gameId falls back to appId.
        if (TextUtils.isEmpty(config.gameId)) {
            this.config.gameId = this.config.appId;
        }

        NetworkChangeManager.getInstance().register(context, new NetworkChangeReceiver.INetworkAvailable() {
            @Override
            public void isAvailable(boolean available) {
                isNetworkAvailable = available;
            }
        });

        appContext.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                memoryLevel = level;
                // Only the running-critical level sends the memory warning log, though every level
                // is recorded in memoryLevel.
                if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
                    ICoreInternalService debugService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
                    if (debugService != null) {
                        debugService.sendLog("app_MemoryWarning", new JSONObject());
                    }
                }
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {

            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    public String getEnv() {
        // BOE takes precedence over sandbox: both flags true gives "boe", neither gives "online".
        return config.mIsBoe ? BOE : (config.mIsSandBox ? SANDBOX : ON_LINE);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }

    public boolean isDebug() {

        // Any exception while reading config or preferences yields false.
        try {
            if (config != null && config.mIsDebug) {
                return true;
            }

            if (appContext == null) {
                return false;
            }

            // Without the config debug flag, a persisted flag in this preferences file decides,
            // defaulting to false.
            return appContext
                    .getSharedPreferences("shared_prefs_doraemon", Context.MODE_PRIVATE)
                    .getBoolean("debug_flag_open", false);

        } catch (Exception e) {
            return false;
        }
    }

    public int getMemoryLevel() {
        return memoryLevel;
    }

    public boolean isEnableCronet() {
        // Both the setter flag and Cronet library availability must hold, so setEnableCronet(true)
        // alone does not enable it.
        return enableCronet && isCronetSoExit();
    }

    public void setEnableCronet(boolean enableCronet) {
        this.enableCronet = enableCronet;
    }

    private boolean isCronetSoExit() {
        return CronetDependAdapter.isSscronetAvailable();
    }

    public boolean isEnableCacheService() {
        return enableCacheService;
    }

    public void setEnableCacheService(boolean enableCacheService) {
        this.enableCacheService = enableCacheService;
    }
}
