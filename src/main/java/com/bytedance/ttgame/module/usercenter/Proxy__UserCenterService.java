package com.bytedance.ttgame.module.usercenter;

import android.app.Activity;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IPanelCallback;
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every IUserCenterService call to one UserCenterService: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__UserCenterService implements IUserCenterService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final UserCenterService proxy = new UserCenterService();

    public IUserCenterService getProxy() {
        return proxy;
    }

    @Override
    public int showUserCenter(Activity activity, boolean isNeedBindCallback, IAccountCallback<UserInfoResult> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, isNeedBindCallback, callback}, this, changeQuickRedirect, false, "85a2c6b4832145d83b5ced56c1fa4466");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService", "com.bytedance.ttgame.module.usercenter.UserCenterService", "showUserCenter", new String[]{"android.app.Activity", "boolean", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.showUserCenter(activity, isNeedBindCallback, callback);
    }

    @Override
    public int showPhoneBindingView(Activity activity, IAccountCallback<IndependentAccountResult> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "70d73ebc85bc8ba55984faf71ddc5dac");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService", "com.bytedance.ttgame.module.usercenter.UserCenterService", "showPhoneBindingView", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.showPhoneBindingView(activity, callback);
    }

    @Override
    public int showPhoneBindingView(Activity activity, IAccountCallback<IndependentAccountResult> callback, IPanelCallback panelCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback, panelCallback}, this, changeQuickRedirect, false, "685c024c2599d5a4a95de3f54b49e808");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService", "com.bytedance.ttgame.module.usercenter.UserCenterService", "showPhoneBindingView", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback", "com.bytedance.ttgame.rocketapi.account.IPanelCallback"}, "int");
        return proxy.showPhoneBindingView(activity, callback, panelCallback);
    }

    @Override
    public void releaseGuest(ICallback<ReleaseResult> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "62d8bccd4d7a91925ec735b236e5534a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService", "com.bytedance.ttgame.module.usercenter.UserCenterService", "releaseGuest", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.releaseGuest(callback);
    }
}
