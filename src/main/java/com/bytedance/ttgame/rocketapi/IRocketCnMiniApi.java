package com.bytedance.ttgame.rocketapi;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * The SDK's two-phase start for games that need only the core: initAfterAttachBaseContext from
 * Application.attachBaseContext, then init once the game is ready.
 */
public interface IRocketCnMiniApi extends IModuleApi {
    void setSDKConfig(Map<String, Object> configMap);

    SdkConfig getSDKConfig();

    void initAfterAttachBaseContext(Context context);

    void initAfterAttachBaseContext(Context context, String mainProcessName);

    void init(Context context, InitCallback initCallback);

    String getDeviceID();

    <T extends IModuleApi> T getComponent(Class<T> clazz);

    void setLibraryLoader(ILibLoader libLoader);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtr);

    void enableCronet(boolean enable);

    void enableCacheService(boolean enable);

    void monitorCommonLog(String logType, JSONObject logExtr);

    void uploadLog(long from, long to, String uploadMode, IGLogUploadCallback callback);
}
