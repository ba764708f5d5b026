package com.bytedance.ttgame.module.webview;

import android.content.Context;
import android.os.Bundle;
import com.bytedance.ttgame.module.webview.api.IExitWebViewCallback;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.module.webview.api.aidl.Command;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;

/**
 * Wraps one WebViewService: each method offers the call to PatchProxy, reports it to moduleApiMonitor,
 * then delegates with the arguments unchanged.
 */
public class Proxy__WebViewService implements IWebViewService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebViewService proxy = new WebViewService();

    public IWebViewService getProxy() {
        return proxy;
    }

    @Override
    public void showWebView(Context context, String title, String url) {
        if (PatchProxy.proxy(new Object[]{context, title, url}, this, changeQuickRedirect, false, "26c6c360e87348431757bf2da868bd36") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService", "com.bytedance.ttgame.module.webview.WebViewService", "showWebView", new String[]{"android.content.Context", "java.lang.String", "java.lang.String"}, "void");
        proxy.showWebView(context, title, url);
    }

    @Override
    public void showWebViewWithCallback(Context context, String title, String url, Bundle extras, IExitWebViewCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, title, url, extras, callback}, this, changeQuickRedirect, false, "96a47be5f8a6d6dfb48add911eeb6d47") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService", "com.bytedance.ttgame.module.webview.WebViewService", "showWebViewWithCallback", new String[]{"android.content.Context", "java.lang.String", "java.lang.String", "android.os.Bundle", "com.bytedance.ttgame.module.webview.api.IExitWebViewCallback"}, "void");
        proxy.showWebViewWithCallback(context, title, url, extras, callback);
    }

    @Override
    public void registerCommand(int type, Command command) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), command}, this, changeQuickRedirect, false, "9a0663671d0b5515f6c836256bc666e4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService", "com.bytedance.ttgame.module.webview.WebViewService", "registerCommand", new String[]{"int", "com.bytedance.ttgame.module.webview.api.aidl.Command"}, "void");
        proxy.registerCommand(type, command);
    }

    @Override
    public Map handleWebSyncAction(Context context, int type, String name, Map params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type), name, params}, this, changeQuickRedirect, false, "a7a16bcb3d8a78d434b1e65420d13aab");
        if (result != null) {
            return (Map) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService", "com.bytedance.ttgame.module.webview.WebViewService", "handleWebSyncAction", new String[]{"android.content.Context", "int", "java.lang.String", "java.util.Map"}, "java.util.Map");
        return proxy.handleWebSyncAction(context, type, name, params);
    }
}
