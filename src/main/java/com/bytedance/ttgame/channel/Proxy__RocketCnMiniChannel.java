package com.bytedance.ttgame.channel;

import android.content.Context;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.rocketapi.IRocketCnMiniApi;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;
import org.json.JSONObject;

/**
 * Wraps one RocketCnMiniChannel and exposes it as IRocketCnMiniApi: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__RocketCnMiniChannel implements IRocketCnMiniApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RocketCnMiniChannel proxy = new RocketCnMiniChannel();

    public IRocketCnMiniApi getProxy() {
        return proxy;
    }

    @Override
    public void setSDKConfig(Map<String, Object> configMap) {
        if (PatchProxy.proxy(new Object[]{configMap}, this, changeQuickRedirect, false, "46ea472485e2f1489ea4421c0145f814") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "setSDKConfig", new String[]{"java.util.Map"}, "void");
        proxy.setSDKConfig(configMap);
    }

    @Override
    public SdkConfig getSDKConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ca7c8b764080de8615b3a310a054f6e7");
        if (proxyResult != null) {
            return (SdkConfig) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getSDKConfig", new String[0], "com.bytedance.ttgame.core.SdkConfig");
        return proxy.getSDKConfig();
    }

    @Override
    public void initAfterAttachBaseContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "f0d236109cf2c9dc84c3f2e455356b8e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "initAfterAttachBaseContext", new String[]{"android.content.Context"}, "void");
        proxy.initAfterAttachBaseContext(context);
    }

    @Override
    public void initAfterAttachBaseContext(Context context, String mainProcessName) {
        if (PatchProxy.proxy(new Object[]{context, mainProcessName}, this, changeQuickRedirect, false, "ad9fe6fd8595df72dabc94f6d5784dd8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "initAfterAttachBaseContext", new String[]{"android.content.Context", "java.lang.String"}, "void");
        proxy.initAfterAttachBaseContext(context, mainProcessName);
    }

    @Override
    public void init(Context context, InitCallback initCallback) {
        if (PatchProxy.proxy(new Object[]{context, initCallback}, this, changeQuickRedirect, false, "44a75b3a6d52c91cca57ae3cc63c9ff0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.callback.InitCallback"}, "void");
        proxy.init(context, initCallback);
    }

    @Override
    public String getDeviceID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "43db9d95b09b717484a6a0ae44b63e5d");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getDeviceID", new String[0], "java.lang.String");
        return proxy.getDeviceID();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModuleApi> T getComponent(Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, "6e18f6ef788b4a22cc0fe831088e4d0c");
        if (proxyResult != null) {
            return (T) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getComponent", new String[]{"java.lang.Class"}, "com.bytedance.ttgame.framework.module.spi.IModuleApi");
        return proxy.getComponent(clazz);
    }

    @Override
    public void setLibraryLoader(ILibLoader libLoader) {
        if (PatchProxy.proxy(new Object[]{libLoader}, this, changeQuickRedirect, false, "7eae5b5db10ba0c6f9caa8ba1fd8618a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "setLibraryLoader", new String[]{"com.bytedance.ttgame.rocketapi.callback.ILibLoader"}, "void");
        proxy.setLibraryLoader(libLoader);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtr) {
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, logExtr}, this, changeQuickRedirect, false, "ebe0905064e6393a96e920f6c9a40b38") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.monitorEvent(serviceName, category, metric, logExtr);
    }

    @Override
    public void enableCronet(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d3c5b1da85d695f569e6e2ee8c8df6fb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "enableCronet", new String[]{"boolean"}, "void");
        proxy.enableCronet(enable);
    }

    @Override
    public void enableCacheService(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b6cbb7157583ba29591cde1afc72ca2d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "enableCacheService", new String[]{"boolean"}, "void");
        proxy.enableCacheService(enable);
    }

    @Override
    public void monitorCommonLog(String logType, JSONObject logExtr) {
        if (PatchProxy.proxy(new Object[]{logType, logExtr}, this, changeQuickRedirect, false, "ca0e836dda4d9d37de3655507f14c8aa") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.monitorCommonLog(logType, logExtr);
    }

    @Override
    public void uploadLog(long from, long to, String uploadMode, IGLogUploadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(from), new Long(to), uploadMode, callback}, this, changeQuickRedirect, false, "d624c6e298d031beb45953b3e9418ca6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "uploadLog", new String[]{"long", "long", "java.lang.String", "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback"}, "void");
        proxy.uploadLog(from, to, uploadMode, callback);
    }
}
