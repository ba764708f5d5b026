package com.bytedance.ttgame.main.internal;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * What the other modules ask of the SDK's base: ids, config, events and monitoring, logs,
 * executors, language, web settings, permissions and network state.
 */
public interface IMainInternalService extends IModuleApi {

    enum LogLevel {
        DEBUG, INFO, WARN, ERROR
    }

    Context getAppContext();

    String getDeviceId();

    String getInstallId();

    String getPangoLinkChannel(Context context);

    void isEmulator(ICallback<EmulatorResult> callback);

    SdkConfig getSdkConfig();

    String getDownloadSource();

    Map<String, Object> getChannelConfig();

    void sendLog(String event, JSONObject eventParams);

    void sendLog(boolean addPrefix, String event, JSONObject eventParams);

    void monitorCommonLog(String event, JSONObject params);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);

    String getEnv();

    String getUrl(String key);

    void alog(LogLevel level, String tag, String msg);

    String getCurrentLanguage();

    Context changeContextLocale(Context context);

    void appLogUpdateCustomHeaders();

    IAgentWebSettings<?> generateWebSettings();

    WebViewClient newSslWebViewClient();

    Timber.DebugTree newThreadAwareDebugTree();

    ExecutorService getExecutor(int type);

    ScheduledExecutorService getScheduledExecutor();

    boolean isDebug();

    void setDebug(boolean enable);

    void sendItfStatistics(String interfaceName, Map<String, Object> params);

    boolean geoNameIdWhiteList();

    void requestPermission(Activity activity, String[] permissions, IPermissionReqListener reqListener);

    void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    int getCurrentNetState(Context context);

    void setPlayerDeviceId(String playerDeviceId);

    String getPlayerDeviceId();

    String getCDid(Context context);
}
