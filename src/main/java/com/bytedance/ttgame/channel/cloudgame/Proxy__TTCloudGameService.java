package com.bytedance.ttgame.channel.cloudgame;

import android.app.Activity;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every ITTCloudGameService call to one TTCloudGameService: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__TTCloudGameService implements ITTCloudGameService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TTCloudGameService proxy = new TTCloudGameService();

    public ITTCloudGameService getProxy() {
        return proxy;
    }

    @Override
    public boolean isCloudRuntime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "64da530cd6ceedad34af537a9913f69f");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService", "com.bytedance.ttgame.channel.cloudgame.TTCloudGameService", "isCloudRuntime", new String[0], "boolean");
        return proxy.isCloudRuntime();
    }

    @Override
    public void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "73e6850eafce60611ef3e26d56cca852") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService", "com.bytedance.ttgame.channel.cloudgame.TTCloudGameService", "cloudGameLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLogin(activity, callback);
    }

    @Override
    public void cloudGameLoginV2(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "1c2fc0d674e9ec31474fb6c5fb4ba429") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService", "com.bytedance.ttgame.channel.cloudgame.TTCloudGameService", "cloudGameLoginV2", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLoginV2(activity, callback);
    }
}
