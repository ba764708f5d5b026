package com.bytedance.ttgame.core.coredata;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.ss.android.common.applog.AppLog;

import java.util.Map;

/**
 * The SDK's process-wide core data: the app context, the parsed SdkConfig and channel config, and
 * the analytics session the SDK reports under. CoreModuleIniter registers it as the analytics
 * library's session hook, so it must implement the hook type of that library's stand-in.
 */
public class SdkCoreData extends BaseSdkCoreData implements AppLog.ILogSessionHook {
    private static final SdkCoreData INSTANCE = new SdkCoreData();

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    /** Stores the context and config (a null config is ignored until one is set). */
    public void init(Context context, SdkConfig config, Map<String, Object> channelConfig) {
        this.channelConfig = channelConfig;
        if (config != null) {
            init(context, config);
        } else if (context != null) {
            appContext = context;
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public Map<String, Object> getChannelConfig() {
        return channelConfig;
    }

    /** The analytics library's current session. */
    public String getSessionValue() {
        return AppLog.getSessionKey();
    }
}
