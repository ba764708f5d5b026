package com.bytedance.ttgame.core.net;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every IRetrofitService call to one RetrofitService. A Robust patch may take over each call first;
 * otherwise the call is reported to the delegate's monitor and then forwarded.
 */
public class Proxy__RetrofitService implements IRetrofitService {
    private RetrofitService proxy = null;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Proxy__RetrofitService() {
        this.proxy = new RetrofitService();
    }

    public IRetrofitService getProxy() {
        return this.proxy;
    }

    @Override
    public void initHost(SdkConfig sdkConfig) {
        if (PatchProxy.proxy(new Object[] {sdkConfig}, this, changeQuickRedirect, false, "c51d7fa636413360657c691026433626") != null) {
            return;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "initHost", new String[]{"com.bytedance.ttgame.core.SdkConfig"}, "void");
        this.proxy.initHost(sdkConfig);
    }

    @Override
    public IRetrofit createNewRetrofit(String baseUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {baseUrl}, this, changeQuickRedirect, false, "1e4357215a1163745441eb36b2616a05");
        if (result != null) {
            return (IRetrofit) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "createNewRetrofit", new String[]{"java.lang.String"}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return this.proxy.createNewRetrofit(baseUrl);
    }

    @Override
    public IRetrofit createAccountGsdkRetrofit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "32b7b0b9c9d3d4e77091e09a486a3a74");
        if (result != null) {
            return (IRetrofit) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "createAccountGsdkRetrofit", new String[]{}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return this.proxy.createAccountGsdkRetrofit();
    }

    @Override
    public IRetrofit createAccountBsdkRetrofit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "804c7ab064b8a5b582e4697e4c678d84");
        if (result != null) {
            return (IRetrofit) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "createAccountBsdkRetrofit", new String[]{}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return this.proxy.createAccountBsdkRetrofit();
    }

    @Override
    public boolean needMergeAccountHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "733fbf9571cfd212b3d09e0a05330b8a");
        if (result != null) {
            return ((Boolean) result.result).booleanValue();
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "needMergeAccountHost", new String[]{}, "boolean");
        return this.proxy.needMergeAccountHost();
    }

    @Override
    public boolean useAccountPrivatizationHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3c4eed0c58f670c871505aff83e9df86");
        if (result != null) {
            return ((Boolean) result.result).booleanValue();
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "useAccountPrivatizationHost", new String[]{}, "boolean");
        return this.proxy.useAccountPrivatizationHost();
    }

    @Override
    public String getAccountBsdkUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5580a878213c45e986c2eddf1dd9cfb5");
        if (result != null) {
            return (String) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService", "com.bytedance.ttgame.core.net.RetrofitService", "getAccountBsdkUrl", new String[]{}, "java.lang.String");
        return this.proxy.getAccountBsdkUrl();
    }
}
