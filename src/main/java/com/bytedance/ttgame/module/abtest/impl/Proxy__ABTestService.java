package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps one ABTestService: each method offers the call to PatchProxy, reports it to moduleApiMonitor,
 * then delegates with the arguments unchanged.
 */
public class Proxy__ABTestService implements IABTestService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ABTestService proxy = new ABTestService();

    public IABTestService getProxy() {
        return proxy;
    }

    @Override
    public void registerExperiment(String key, String description, String owner, String defaultValue) {
        if (PatchProxy.proxy(new Object[]{key, description, owner, defaultValue}, this, changeQuickRedirect, false, "90aae289910eda6a52728c8dd4830ccb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("abtest:impl:DEFAULT", "com.bytedance.ttgame.module.abtest.api.IABTestService", "com.bytedance.ttgame.module.abtest.impl.ABTestService", "registerExperiment", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}, "void");
        proxy.registerExperiment(key, description, owner, defaultValue);
    }

    @Override
    public String getExperimentValue(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "79cb9df1ca42d10691435663e367a66d");
        if (result != null) {
            return (String) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("abtest:impl:DEFAULT", "com.bytedance.ttgame.module.abtest.api.IABTestService", "com.bytedance.ttgame.module.abtest.impl.ABTestService", "getExperimentValue", new String[]{"java.lang.String"}, "java.lang.String");
        return proxy.getExperimentValue(key);
    }
}
