/*
 * Declares a module API for monitor setup, event and log reporting, launch tracing, and log or
 * file upload. It also nests four callback interfaces through which an implementation reports back
 * to the caller or asks it for work. Only the contract is given here; no behaviour or call order
 * is enforced by it.
 */
package com.bytedance.ttgame.module.monitor.api.commonmonitor;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.List;

import org.json.JSONObject;

public interface ICommonMonitorService extends IModuleApi {

    /**
     * The LibraryLoader lets the caller decide how a library is loaded when the implementation
     * asks for one by name.
     */
    void initApmMonitor(Context context, boolean isDebug, LibraryLoader loader);

    void startApmMonitor(Context context,
                         int aid, String appVersion, String channel,
                         JSONObject filters, boolean enableNetworkMonitor,
                         boolean enableCrashMonitor, boolean enableCustomApiMonitor,
                         long sampleRate, String apmUrl,
                         String region, String gameId);

    void monitorStatusAndDuration(String spanName, int status,
                                  JSONObject category,
                                  JSONObject metric);

    void monitorDuration(String spanName, JSONObject category,
                         JSONObject metric);

    void monitorEvent(String service, JSONObject category,
                      JSONObject metric, JSONObject extra);

    void monitorCommonLog(String logType, JSONObject jsonObject);

    void apmMonitorEvent(String service, JSONObject category,
            JSONObject metric, JSONObject extra);

    void apmMonitorStatusRate(String event, int status, JSONObject extra);

    void apmMonitorApiError(long httpCode, long resultCode, String url, String method,
                            String requestTime, int status, JSONObject extra);

    void apmMonitorSLA(long httpCode, long resultCode, String url, String method,
            String requestTime, int status, JSONObject extra);

    void apmMonitorCommonLog(String logType, JSONObject jsonObject);

    void apmMonitorDirectOnTimer(String category, String metric, float value);

    boolean isMonitorReady();

    void setDebugMode();

    /**
     * These trace, span, thread-count and current-collection methods are the ones MonitorModule
     * forwards from the bridge.
     */
    void startTrace();

    void startSpan(String moduleName, String taskName);

    void endSpan(String moduleName, String taskName);

    void endTrace(String launchTag, String endActivityName, long maxTimeMs);

    void cancelTrace();

    void reportThreadCount(String scene);

    void startCollectCurrent(String scene);

    void stopCollectCurrent(String scene);

    /**
     * The outcome arrives through UploadCallback as a request result flag plus an int result
     * rather than as a return value.
     */
    void activeUploadLog(long start, long duration, String Scene, UploadCallback callback);

    boolean getLogTypeSwitch(String logType);

    void addHeaderInfo(String key, String value);

    /**
     * Returns a boolean at once, while the AlogUploadCallback gives the implementation a way to
     * call back into the caller through flushAlogDataToFile.
     */
    boolean uploadAlog(String alogzipFilePath, AlogUploadCallback callback);

    /**
     * Failure is reported with an error message through FileUploadCallback.onFail, success through
     * onSuccess with no data.
     */
    void uploadFiles(boolean isActiveCall, String url, String userId, String scene,
            List<String> files, String extraKey, JSONObject extraData, FileUploadCallback callback);

    interface UploadCallback {
        void onCallback(boolean requestResult, int result);
    }

    interface LibraryLoader {
        void loadLibrary(String name);
    }

    interface FileUploadCallback {
        void onSuccess();

        void onFail(String errMsg);
    }

    interface AlogUploadCallback {
        void flushAlogDataToFile();
    }
}
