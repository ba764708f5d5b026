package com.bytedance.ttgame.core.net;

import android.content.Context;
import com.bytedance.ttgame.main.internal.INetService;
import com.bytedance.ttgame.main.internal.net.INetworkClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;

/**
 * Wraps one NetService and exposes it as INetService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__NetService implements INetService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NetService proxy = new NetService();

    public INetService getProxy() {
        return proxy;
    }

    @Override
    public String createNewUUID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cd68b221934591707b73940955c2559b");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "createNewUUID", new String[0], "java.lang.String");
        return proxy.createNewUUID();
    }

    @Override
    public void setClientUUID(String uuid) {
        if (PatchProxy.proxy(new Object[]{uuid}, this, changeQuickRedirect, false, "66a7eb6cb5c0ebaa5060032e78a6f94b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "setClientUUID", new String[]{"java.lang.String"}, "void");
        proxy.setClientUUID(uuid);
    }

    @Override
    public String getClientUUID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cc9ea709c3e6c708ff3d86ea5d840fa5");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "getClientUUID", new String[0], "java.lang.String");
        return proxy.getClientUUID();
    }

    @Override
    public String addCommonParams(String url, boolean isApi, Map<String, String> sdkParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, new Byte(isApi ? (byte) 1 : (byte) 0), sdkParams}, this, changeQuickRedirect, false, "fa0118aa34c71ff107a737abdea8a2c8");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "addCommonParams", new String[]{"java.lang.String", "boolean", "java.util.Map"}, "java.lang.String");
        return proxy.addCommonParams(url, isApi, sdkParams);
    }

    @Override
    public Map<String, String> addCommonParamsWithlevel(String url, boolean isApi, int level, Map<String, String> sdkParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, new Byte(isApi ? (byte) 1 : (byte) 0), new Integer(level), sdkParams}, this, changeQuickRedirect, false, "c3ea0caa77810988049d719e2a1ec6a3");
        if (proxyResult != null) {
            return (Map<String, String>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "addCommonParamsWithlevel", new String[]{"java.lang.String", "boolean", "int", "java.util.Map"}, "java.util.Map");
        return proxy.addCommonParamsWithlevel(url, isApi, level, sdkParams);
    }

    @Override
    public INetworkClient newTTLogNetworkClient(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "ebffe14d9a6e0852e946e356965369b7");
        if (proxyResult != null) {
            return (INetworkClient) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "newTTLogNetworkClient", new String[]{"android.content.Context"}, "com.bytedance.ttgame.main.internal.net.INetworkClient");
        return proxy.newTTLogNetworkClient(context);
    }

    @Override
    public int getNetEffectiveConnectionType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "25c22ea3f0f2a1c00bd45c9aabae4511");
        if (proxyResult != null) {
            return ((Integer) proxyResult.result).intValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "getNetEffectiveConnectionType", new String[0], "int");
        return proxy.getNetEffectiveConnectionType();
    }

    @Override
    public boolean isUsingProxy(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "0a6cd6cb277c0c86edeb16a0e160c10c");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "isUsingProxy", new String[]{"android.content.Context"}, "boolean");
        return proxy.isUsingProxy(context);
    }

    @Override
    public boolean isVpnOn(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "442c46d10af1328908f5b46e756f13cb");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.NetService", "isVpnOn", new String[]{"android.content.Context"}, "boolean");
        return proxy.isVpnOn(context);
    }
}
