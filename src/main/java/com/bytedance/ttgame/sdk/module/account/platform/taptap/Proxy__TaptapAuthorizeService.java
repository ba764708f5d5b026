/*
 * Wraps one TaptapAuthorizeService and forwards each IThirdAuthorizeService call to it unchanged,
 * passing the same arguments and returning its result. Before each forward, it reports the call to
 * the wrapped service's public moduleApiMonitor through onProxyApiEnter. The report names the
 * module, the interface, the implementing class, the method, the parameter type names and the
 * return type. Argument values never reach the monitor, only their type names. For init, sendAuth
 * and isParamsConfigured, the wrapped methods also call onApiEnter themselves, so the same monitor
 * records a proxy entry followed by plain entries.
 */
package com.bytedance.ttgame.sdk.module.account.platform.taptap;

import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

public class Proxy__TaptapAuthorizeService implements IThirdAuthorizeService {

    /**
     * Created once in the constructor and never reassigned, so every forwarded call and every
     * monitor report goes to the same instance and shares its state, such as the platform service
     * that init stores.
     */
    private TaptapAuthorizeService proxy;

    /**
     * Building the target here ensures its moduleApiMonitor field exists before any forwarding
     * method dereferences it.
     */
    public Proxy__TaptapAuthorizeService() {
        this.proxy = new TaptapAuthorizeService();
    }

    /**
     * Returns the wrapped instance typed as the interface; calls made directly on it skip
     * onProxyApiEnter and record only whatever the target itself reports.
     */
    public IThirdAuthorizeService getProxy() {
        return this.proxy;
    }

    @Override
    public java.util.Map getAuthExtraParams() {
        // For methods with no parameters the type-name array is empty, as here, and the last
        // argument is the declared return type as a string.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
        return proxy.getAuthExtraParams();
    }

    @Override
    public android.os.Bundle getData() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
        return proxy.getData();
    }

    @Override
    public void getLoggedInUserFriends(boolean flag, com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getLoggedInUserFriends(flag, callback);
    }

    @Override
    public java.util.Map getThirdExtraInfo() {
        // The two getThirdExtraInfo overloads report the same method name and differ in the
        // monitor only by their arrays and return types: an empty array with "java.util.Map" here,
        // and one ICallback entry with "void" below.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
        return proxy.getThirdExtraInfo();
    }

    @Override
    public void getThirdExtraInfo(com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getThirdExtraInfo", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getThirdExtraInfo(callback);
    }

    @Override
    public java.util.HashMap getUserInfo() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
        return proxy.getUserInfo();
    }

    @Override
    public void init(android.content.Context context) {
        // The target's init reports itself via onApiEnter and calls isParamsConfigured twice, and
        // each of those calls reports once more. One proxied init therefore yields one proxy entry
        // and three plain entries on the monitor.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        proxy.init(context);
    }

    @Override
    public boolean isAppInstalledAndSupportAuthorization(android.app.Activity activity) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        return proxy.isAppInstalledAndSupportAuthorization(activity);
    }

    @Override
    public boolean isParamsConfigured() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        // One proxied call yields one onProxyApiEnter entry followed by one onApiEnter entry from
        // the target's own isParamsConfigured.
        return proxy.isParamsConfigured();
    }

    @Override
    public boolean isPassportPlatform() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
        return proxy.isPassportPlatform();
    }

    @Override
    public boolean isSupportQuickLogin(android.app.Activity activity) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
        return proxy.isSupportQuickLogin(activity);
    }

    @Override
    public void onDestroy() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "onDestroy", new String[]{}, "void");
        proxy.onDestroy();
    }

    @Override
    public com.bytedance.sdk.account.platform.base.ActivityResultHandler sendAuth(android.app.Activity activity, java.util.Map params, com.bytedance.sdk.account.platform.base.AuthorizeCallback callback) {
        // The array lists three type names in parameter order to match the three arguments; the
        // returned handler is whatever the target returns, which for this target is null.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        return proxy.sendAuth(activity, params, callback);
    }

    @Override
    public void sendCode(java.lang.String code, com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The monitor receives only "java.lang.String" for the code argument, never the code's
        // value.
        proxy.sendCode(code, callback);
    }

    @Override
    public void setAuthExtraParams(java.util.HashMap extraParams) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
        proxy.setAuthExtraParams(extraParams);
    }
}
