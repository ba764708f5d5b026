/*
 * Wraps one OnekeyAuthorizeService and exposes the full IThirdAuthorizeService surface through it.
 * Every method first records a proxy-entry event on the wrapped object's moduleApiMonitor. That
 * event names the module tag, the interface, the implementation class, the method, its parameter
 * type names and its return type name. The method then forwards the same arguments and returns the
 * wrapped result unchanged. For getData, init, isParamsConfigured, onDestroy and sendAuth, the
 * wrapped object also records its own API-entry event, so a single call yields a proxy record
 * followed by an API record.
 */
package com.bytedance.ttgame.sdk.module.account.platform.onekey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

import java.util.HashMap;
import java.util.Map;

public class Proxy__OnekeyAuthorizeService implements IThirdAuthorizeService {
    /**
     * Created together with the proxy and never replaced, so every forwarded call shares its
     * state, including the one-time carrier setup and the login service that setup holds.
     */
    private OnekeyAuthorizeService proxy = new OnekeyAuthorizeService();

    /**
     * Hands out the wrapped instance itself. Calls made on it skip the proxy-entry records here,
     * though the wrapped methods that record their own API entries still do so.
     */
    public IThirdAuthorizeService getProxy() {
        return proxy;
    }

    @Override
    public Map getAuthExtraParams() {
        // The recorded strings are written out by hand, so any change to a method's name,
        // parameters or return type needs the matching strings in its call updated as well.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
        return proxy.getAuthExtraParams();
    }

    @Override
    public Bundle getData() {
        // Returns null exactly when the wrapped object has no login service yet, either before the
        // first sendAuth or after a setup that found no configured id.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
        return proxy.getData();
    }

    @Override
    public void getLoggedInUserFriends(boolean forceUpdateCache, ICallback callback) {
        // The parameter type names are listed in declaration order, boolean before ICallback.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getLoggedInUserFriends(forceUpdateCache, callback);
    }

    @Override
    public Map getThirdExtraInfo() {
        // This overload and the next one record the same method name. Only their parameter type
        // arrays, empty here and holding ICallback below, tell their records apart.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
        return proxy.getThirdExtraInfo();
    }

    @Override
    public void getThirdExtraInfo(ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getThirdExtraInfo", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getThirdExtraInfo(callback);
    }

    @Override
    public HashMap getUserInfo() {
        // The declared return type is the concrete HashMap, and the recorded return type string
        // follows it rather than the Map interface.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
        return proxy.getUserInfo();
    }

    @Override
    public void init(Context context) {
        // Must run before the first sendAuth through this proxy, because the wrapped object reads
        // the copied ids only during that first call.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        proxy.init(context);
    }

    @Override
    public boolean isAppInstalledAndSupportAuthorization(Activity context) {
        // The parameter is named context but typed Activity, and the recorded type string follows
        // the type.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        return proxy.isAppInstalledAndSupportAuthorization(context);
    }

    @Override
    public boolean isParamsConfigured() {
        // Reflects the ids currently set on the Platform entries, not whether the one-time setup
        // has already run.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        return proxy.isParamsConfigured();
    }

    @Override
    public boolean isPassportPlatform() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
        return proxy.isPassportPlatform();
    }

    @Override
    public boolean isSupportQuickLogin(Activity context) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
        return proxy.isSupportQuickLogin(context);
    }

    @Override
    public void onDestroy() {
        // Forwards even when no login service exists; the wrapped method then does nothing beyond
        // recording its own entry.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "onDestroy", new String[]{}, "void");
        proxy.onDestroy();
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map params, AuthorizeCallback callback) {
        // The raw Map goes unchecked into the wrapped method's Map<String, Object> parameter. The
        // wrapped method always returns null, so this one does too.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        return proxy.sendAuth(activity, params, callback);
    }

    @Override
    public void sendCode(String mobile, ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.sendCode(mobile, callback);
    }

    @Override
    public void setAuthExtraParams(HashMap params) {
        // Passes the HashMap reference straight through without copying it here.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_onekey", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
        proxy.setAuthExtraParams(params);
    }
}
