/*
 * Declares the internal core service that other modules reach through the module system. It groups
 * monitoring and event logging, app-log session and header access, device and install identifiers,
 * thread executors chosen by a scheduler type, SDK and channel configuration, language and context
 * helpers, and a settable native library loader.
 */
package com.bytedance.ttgame.main.internal;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@InternalApi
public interface ICoreInternalService extends IModuleApi {
    /**
     * Source-retained int constants that mark which values are allowed for getExecutor's type
     * argument; the annotation is not kept after compilation, so it only guides tools and readers
     * and no runtime check comes from it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SchedulerType {
        int DEFAULT = 0;
        int BACKGROUND = 1;
        int SERIAL = 2;
        int MAIN = 3;
        int IDLE = 4;
    }

    void monitorStatusRate(String category, int status, JSONObject extra);

    void monitorEvent(String name, JSONObject category, JSONObject metric, JSONObject extra);

    void monitorCommonLog(String name, JSONObject metric);

    void sendLog(String event, JSONObject data);

    void sendLog(boolean isRealTime, String event, JSONObject data);

    String getApplogSession();

    boolean isNewUser();

    void appLogUpdateCustomHeaders();

    Bundle getAppLogCustomHeaders();

    String getUrl(String key);

    String getInstallId();

    String getDeviceId();

    String getAppLogOpenUdid();

    String getOaid(Context context);

    /**
     * The type argument is expected to be one of the SchedulerType constants, DEFAULT through IDLE
     * (0 to 4).
     */
    ExecutorService getExecutor(@SchedulerType int type);

    ScheduledExecutorService getScheduledExecutor();

    SdkConfig getSdkConfig();

    Map<String, Object> getChannelConfig();

    boolean isDebug();

    String getPlayerDeviceId();

    /**
     * Paired with getPlayerDeviceId, which is the getter for the value set here.
     */
    void setPlayerDeviceId(String deviceId);

    String getPangoLinkChannel(Context context);

    void recordMiscLog(Context context, String event, JSONObject jsonObject);

    void sendItfStatistics(String key, Map<String, Object> categoryData);

    String getCurrentLanguage();

    Context getAppContext();

    /**
     * 更改语言配置
     * @param context 上下文
     * @return 新的上下文
     */
    Context changeContextLocale(Context context);

    String getEnv();

    int getMemoryLevel();

    /**
     * set the lib loader
     *
     * @param loader
     */
    void setLibraryLoader(ILibLoader loader);
    /**
     * Getter paired with setLibraryLoader above.
     */
    ILibLoader getLibraryLoader();

    String getGameId();
}
