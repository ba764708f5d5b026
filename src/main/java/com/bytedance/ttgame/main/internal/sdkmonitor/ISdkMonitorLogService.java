package com.bytedance.ttgame.main.internal.sdkmonitor;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's own monitoring (events, common logs, API errors and SLA samples reported under the
 * SDK's monitor id), and the module loggers that write to it.
 */
public interface ISdkMonitorLogService extends IModuleApi {

    /** Gives the monitor the session and the common parameters each report carries. */
    interface DataProvider {
        String getSessionId();

        default Map<String, String> getCommonParams() {
            return null;
        }
    }

    void setModuleLoggerDebug(Boolean debug);

    IModuleLogger newModuleLogger(String moduleFilter);

    void initMonitor(Context context, String did, SdkConfig config, Map<String, String> ext, DataProvider dataProvider);

    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtr);

    void monitorCommonLog(String logType, JSONObject logExtr);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtr);

    Boolean getLogTypeSwitch(String logType);

    void monitorApiError(long duration, long sendTime, String sendUrl, String sendIp, String traceCode, int status, JSONObject extJson);

    void monitorSLA(long sendDuration, long sendTime, String sendUrl, String sendIp, String traceCode, int status, JSONObject extJson);
}
