package com.bytedance.ttgame.core.net;

import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.TTHttpApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;

/**
 * Forwards every TTHttpApi call to one TTHttpApiImpl. A Robust patch may take over each call first;
 * otherwise the call is reported to the delegate's monitor and then forwarded.
 */
public class Proxy__TTHttpApiImpl implements TTHttpApi {
    private TTHttpApiImpl proxy = null;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Proxy__TTHttpApiImpl() {
        this.proxy = new TTHttpApiImpl();
    }

    public TTHttpApi getProxy() {
        return this.proxy;
    }

    @Override
    public String get(IRetrofit retrofit, boolean addCommonPara, String relativePath, Map<String, String> queryMap, Map<String, String> headerMap, Object extraInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {retrofit, addCommonPara, relativePath, queryMap, headerMap, extraInfo}, this, changeQuickRedirect, false, "44a7f1b9db691aaae15272e0a6027586");
        if (result != null) {
            return (String) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi", "com.bytedance.ttgame.core.net.TTHttpApiImpl", "get", new String[]{"com.bytedance.ttgame.main.internal.net.IRetrofit", "boolean", "java.lang.String", "java.util.Map", "java.util.Map", "java.lang.Object"}, "java.lang.String");
        return this.proxy.get(retrofit, addCommonPara, relativePath, queryMap, headerMap, extraInfo);
    }

    @Override
    public String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, Map<String, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {retrofit, url, headerMap, map}, this, changeQuickRedirect, false, "0f0fe839a6d534a40398c5c3ca335e8e");
        if (result != null) {
            return (String) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi", "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost", new String[]{"com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "java.util.Map"}, "java.lang.String");
        return this.proxy.doPost(retrofit, url, headerMap, map);
    }

    @Override
    public String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpApi.TTHttpBody body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {retrofit, url, headerMap, body}, this, changeQuickRedirect, false, "84de4bd4ce058f55a688725c2a776fe2");
        if (result != null) {
            return (String) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi", "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost", new String[]{"com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi$TTHttpBody"}, "java.lang.String");
        return this.proxy.doPost(retrofit, url, headerMap, body);
    }

    @Override
    public String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpApi.TTHttpBody body, boolean addCommonParas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {retrofit, url, headerMap, body, addCommonParas}, this, changeQuickRedirect, false, "52c8f61fbe11de4406a4d5c466b799e3");
        if (result != null) {
            return (String) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi", "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost", new String[]{"com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi$TTHttpBody", "boolean"}, "java.lang.String");
        return this.proxy.doPost(retrofit, url, headerMap, body, addCommonParas);
    }

    @Override
    public byte[] postDataStream(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpApi.TTHttpBody body, boolean addCommonParas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {retrofit, url, headerMap, body, addCommonParas}, this, changeQuickRedirect, false, "572a15a69f75671859eaf64c8985c77f");
        if (result != null) {
            return (byte[]) result.result;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi", "com.bytedance.ttgame.core.net.TTHttpApiImpl", "postDataStream", new String[]{"com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi$TTHttpBody", "boolean"}, "byte[]");
        return this.proxy.postDataStream(retrofit, url, headerMap, body, addCommonParas);
    }
}
