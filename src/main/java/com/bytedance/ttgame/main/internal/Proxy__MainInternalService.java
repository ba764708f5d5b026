package com.bytedance.ttgame.main.internal;

import android.app.Activity;
import android.content.Context;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Wraps one MainInternalService and exposes it as IMainInternalService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__MainInternalService implements IMainInternalService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainInternalService proxy = new MainInternalService();

    public IMainInternalService getProxy() {
        return proxy;
    }

    @Override
    public Context getAppContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c25f4780e90b46df1a47d503c2f0d2cb");
        if (proxyResult != null) {
            return (Context) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getAppContext", new String[0], "android.content.Context");
        return proxy.getAppContext();
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "991eca4f56af326d0d00fdfc0c6fe972");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getDeviceId", new String[0], "java.lang.String");
        return proxy.getDeviceId();
    }

    @Override
    public String getInstallId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "50b7a1a3778af26f93343af002b11fa0");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getInstallId", new String[0], "java.lang.String");
        return proxy.getInstallId();
    }

    @Override
    public String getPangoLinkChannel(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "e0500897693964b8d0e55e6b4ad359f6");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getPangoLinkChannel", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getPangoLinkChannel(context);
    }

    @Override
    public void isEmulator(ICallback<EmulatorResult> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "b82edae47a09cc8351fb8a1562affc66") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "isEmulator", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isEmulator(callback);
    }

    @Override
    public SdkConfig getSdkConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7bc411a96c1a47fc133a11ea31430ff7");
        if (proxyResult != null) {
            return (SdkConfig) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getSdkConfig", new String[0], "com.bytedance.ttgame.core.SdkConfig");
        return proxy.getSdkConfig();
    }

    @Override
    public String getDownloadSource() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0fe6367d4aa7f98e9f672c736f0fc50b");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getDownloadSource", new String[0], "java.lang.String");
        return proxy.getDownloadSource();
    }

    @Override
    public Map<String, Object> getChannelConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dd07daeb60d4b67fc7f8549c8546b84f");
        if (proxyResult != null) {
            return (Map<String, Object>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getChannelConfig", new String[0], "java.util.Map");
        return proxy.getChannelConfig();
    }

    @Override
    public void sendLog(String event, JSONObject eventParams) {
        if (PatchProxy.proxy(new Object[]{event, eventParams}, this, changeQuickRedirect, false, "6e17fe37920fa3e18c493744f8d8a1cb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "sendLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.sendLog(event, eventParams);
    }

    @Override
    public void sendLog(boolean addPrefix, String event, JSONObject eventParams) {
        if (PatchProxy.proxy(new Object[]{new Byte(addPrefix ? (byte) 1 : (byte) 0), event, eventParams}, this, changeQuickRedirect, false, "bb4bf1ee8743bcc1fb02874dea219fa9") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "sendLog", new String[]{"boolean", "java.lang.String", "org.json.JSONObject"}, "void");
        proxy.sendLog(addPrefix, event, eventParams);
    }

    @Override
    public void monitorCommonLog(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, "b4087b35d22e35a55352f8e1d745df8b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.monitorCommonLog(event, params);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, extraLog}, this, changeQuickRedirect, false, "df6fd67df6f17f0a1d0561feb8f25200") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.monitorEvent(serviceName, category, metric, extraLog);
    }

    @Override
    public String getEnv() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "30ecce85406c03aac2490a5ce8764a1c");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getEnv", new String[0], "java.lang.String");
        return proxy.getEnv();
    }

    @Override
    public String getUrl(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "bcda6b77a417a2fcf076832f1d2b3659");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getUrl", new String[]{"java.lang.String"}, "java.lang.String");
        return proxy.getUrl(key);
    }

    @Override
    public void alog(IMainInternalService.LogLevel level, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{level, tag, msg}, this, changeQuickRedirect, false, "6c6d2aaeea51ec0a1401d03701a50a8c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "alog", new String[]{"com.bytedance.ttgame.main.internal.IMainInternalService$LogLevel", "java.lang.String", "java.lang.String"}, "void");
        proxy.alog(level, tag, msg);
    }

    @Override
    public String getCurrentLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e81bdb2fa7df815d3748dcf1db2b3692");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getCurrentLanguage", new String[0], "java.lang.String");
        return proxy.getCurrentLanguage();
    }

    @Override
    public Context changeContextLocale(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "b638df535f716da8858359a4cb985561");
        if (proxyResult != null) {
            return (Context) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "changeContextLocale", new String[]{"android.content.Context"}, "android.content.Context");
        return proxy.changeContextLocale(context);
    }

    @Override
    public void appLogUpdateCustomHeaders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b333cc1994bec7e44502df4e7f64a5ac") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "appLogUpdateCustomHeaders", new String[0], "void");
        proxy.appLogUpdateCustomHeaders();
    }

    @Override
    public IAgentWebSettings<?> generateWebSettings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "bb3f7efa80d31e5d117048f167cf123f");
        if (proxyResult != null) {
            return (IAgentWebSettings<?>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "generateWebSettings", new String[0], "com.just.agentweb.IAgentWebSettings");
        return proxy.generateWebSettings();
    }

    @Override
    public WebViewClient newSslWebViewClient() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fcd4acdb5dd5975a6b8ee88f470688b2");
        if (proxyResult != null) {
            return (WebViewClient) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "newSslWebViewClient", new String[0], "com.just.agentweb.WebViewClient");
        return proxy.newSslWebViewClient();
    }

    @Override
    public Timber.DebugTree newThreadAwareDebugTree() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "91a123ee3c6f1901b5dc099aea18632c");
        if (proxyResult != null) {
            return (Timber.DebugTree) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "newThreadAwareDebugTree", new String[0], "timber.log.Timber$DebugTree");
        return proxy.newThreadAwareDebugTree();
    }

    @Override
    public ExecutorService getExecutor(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "6ddc59ab55605f2b4a0d27a73e20df26");
        if (proxyResult != null) {
            return (ExecutorService) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getExecutor", new String[]{"int"}, "java.util.concurrent.ExecutorService");
        return proxy.getExecutor(type);
    }

    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "50d078604091d78a45f974f0be522e97");
        if (proxyResult != null) {
            return (ScheduledExecutorService) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getScheduledExecutor", new String[0], "java.util.concurrent.ScheduledExecutorService");
        return proxy.getScheduledExecutor();
    }

    @Override
    public boolean isDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "28b6b30de5beb1d37d0daba0bf00dedf");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "isDebug", new String[0], "boolean");
        return proxy.isDebug();
    }

    @Override
    public void setDebug(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d055e51a32f5fda6c442f1a94312e923") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "setDebug", new String[]{"boolean"}, "void");
        proxy.setDebug(enable);
    }

    @Override
    public void sendItfStatistics(String interfaceName, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{interfaceName, params}, this, changeQuickRedirect, false, "cbb3b5455c1872b6b65addb5e09f74f9") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "sendItfStatistics", new String[]{"java.lang.String", "java.util.Map"}, "void");
        proxy.sendItfStatistics(interfaceName, params);
    }

    @Override
    public boolean geoNameIdWhiteList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b89542354a58b9ffc6f27f6a42bfa23f");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "geoNameIdWhiteList", new String[0], "boolean");
        return proxy.geoNameIdWhiteList();
    }

    @Override
    public void requestPermission(Activity activity, String[] permissions, IPermissionReqListener reqListener) {
        if (PatchProxy.proxy(new Object[]{activity, permissions, reqListener}, this, changeQuickRedirect, false, "c98a19eefbc0f7e773e3a92662332bee") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "requestPermission", new String[]{"android.app.Activity", "java.lang.String[]", "com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener"}, "void");
        proxy.requestPermission(activity, permissions, reqListener);
    }

    @Override
    public void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "d7e41a4b8f291fa38bc22867df48bc58") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "dispatchPermissionResult", new String[]{"android.app.Activity", "int", "java.lang.String[]", "int[]"}, "void");
        proxy.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public int getCurrentNetState(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "300d8f62f365a6e91e554c48ec9fb63d");
        if (proxyResult != null) {
            return ((Integer) proxyResult.result).intValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getCurrentNetState", new String[]{"android.content.Context"}, "int");
        return proxy.getCurrentNetState(context);
    }

    @Override
    public void setPlayerDeviceId(String playerDeviceId) {
        if (PatchProxy.proxy(new Object[]{playerDeviceId}, this, changeQuickRedirect, false, "96b2c15430173a0e76866653705f9a9f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "setPlayerDeviceId", new String[]{"java.lang.String"}, "void");
        proxy.setPlayerDeviceId(playerDeviceId);
    }

    @Override
    public String getPlayerDeviceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "960fd96b1819ec24cfafcb7be8be3920");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getPlayerDeviceId", new String[0], "java.lang.String");
        return proxy.getPlayerDeviceId();
    }

    @Override
    public String getCDid(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "903691bfa4cabff0d1b403f3339bcf32");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.MainInternalService", "getCDid", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getCDid(context);
    }
}
