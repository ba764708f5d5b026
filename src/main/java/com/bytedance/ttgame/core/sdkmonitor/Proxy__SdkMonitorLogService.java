package com.bytedance.ttgame.core.sdkmonitor;

import android.content.Context;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;
import org.json.JSONObject;

/**
 * Wraps one SdkMonitorLogService and exposes it as ISdkMonitorLogService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__SdkMonitorLogService implements ISdkMonitorLogService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SdkMonitorLogService proxy = new SdkMonitorLogService();

    public ISdkMonitorLogService getProxy() {
        return proxy;
    }

    @Override
    public void setModuleLoggerDebug(Boolean debug) {
        if (PatchProxy.proxy(new Object[]{debug}, this, changeQuickRedirect, false, "100fcb82e1cd676086a1e56f68bd5f9f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "setModuleLoggerDebug", new String[]{"java.lang.Boolean"}, "void");
        proxy.setModuleLoggerDebug(debug);
    }

    @Override
    public IModuleLogger newModuleLogger(String moduleFilter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{moduleFilter}, this, changeQuickRedirect, false, "4d2ee25f30c86b6475d5c309b2f7620a");
        if (proxyResult != null) {
            return (IModuleLogger) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "newModuleLogger", new String[]{"java.lang.String"}, "com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger");
        return proxy.newModuleLogger(moduleFilter);
    }

    @Override
    public void initMonitor(Context context, String did, SdkConfig config, Map<String, String> ext, ISdkMonitorLogService.DataProvider dataProvider) {
        if (PatchProxy.proxy(new Object[]{context, did, config, ext, dataProvider}, this, changeQuickRedirect, false, "a99ed274d4d1126218354f171eac3d2c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "initMonitor", new String[]{"android.content.Context", "java.lang.String", "com.bytedance.ttgame.core.SdkConfig", "java.util.Map", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService$DataProvider"}, "void");
        proxy.initMonitor(context, did, config, ext, dataProvider);
    }

    @Override
    public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtr) {
        if (PatchProxy.proxy(new Object[]{serviceName, new Integer(status), duration, logExtr}, this, changeQuickRedirect, false, "7d8561dbd42fff795335efe930d41858") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorStatusAndDuration", new String[]{"java.lang.String", "int", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.monitorStatusAndDuration(serviceName, status, duration, logExtr);
    }

    @Override
    public void monitorCommonLog(String logType, JSONObject logExtr) {
        if (PatchProxy.proxy(new Object[]{logType, logExtr}, this, changeQuickRedirect, false, "e3832ee29e4c2c18596ef11da1d53133") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.monitorCommonLog(logType, logExtr);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtr) {
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, logExtr}, this, changeQuickRedirect, false, "7f02b00abaa616c53ae84f5374c9765e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.monitorEvent(serviceName, category, metric, logExtr);
    }

    @Override
    public Boolean getLogTypeSwitch(String logType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logType}, this, changeQuickRedirect, false, "91f7e11c0fd6dec2c8a348b23aff7bce");
        if (proxyResult != null) {
            return (Boolean) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "getLogTypeSwitch", new String[]{"java.lang.String"}, "java.lang.Boolean");
        return proxy.getLogTypeSwitch(logType);
    }

    @Override
    public void monitorApiError(long duration, long sendTime, String sendUrl, String sendIp, String traceCode, int status, JSONObject extJson) {
        if (PatchProxy.proxy(new Object[]{new Long(duration), new Long(sendTime), sendUrl, sendIp, traceCode, new Integer(status), extJson}, this, changeQuickRedirect, false, "542bab0dc10abc0b6a9d37dad28b9efd") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorApiError", new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int", "org.json.JSONObject"}, "void");
        proxy.monitorApiError(duration, sendTime, sendUrl, sendIp, traceCode, status, extJson);
    }

    @Override
    public void monitorSLA(long sendDuration, long sendTime, String sendUrl, String sendIp, String traceCode, int status, JSONObject extJson) {
        if (PatchProxy.proxy(new Object[]{new Long(sendDuration), new Long(sendTime), sendUrl, sendIp, traceCode, new Integer(status), extJson}, this, changeQuickRedirect, false, "c3290ca99f9fbe063f6c28a1227be900") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorSLA", new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int", "org.json.JSONObject"}, "void");
        proxy.monitorSLA(sendDuration, sendTime, sendUrl, sendIp, traceCode, status, extJson);
    }
}
