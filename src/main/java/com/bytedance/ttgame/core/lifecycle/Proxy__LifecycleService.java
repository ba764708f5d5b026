package com.bytedance.ttgame.core.lifecycle;

import android.content.Context;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback;
import com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps one LifecycleService and exposes it as ILifecycleService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__LifecycleService implements ILifecycleService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LifecycleService proxy = new LifecycleService();

    public ILifecycleService getProxy() {
        return proxy;
    }

    @Override
    public void init(Context context, SdkConfig sdkConfig) {
        if (PatchProxy.proxy(new Object[]{context, sdkConfig}, this, changeQuickRedirect, false, "1cc245f1d98b8fff957f63e78310acee") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.core.SdkConfig"}, "void");
        proxy.init(context, sdkConfig);
    }

    @Override
    public void registerActivityLifecycleCallbacks(IActivityLifecycleCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "474a50a9c0deadb8d8e6aff14e6282e5") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "registerActivityLifecycleCallbacks", new String[]{"com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback"}, "void");
        proxy.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void afterSdkInitialized() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8ea606cb655b400cedf848e48c1f5790") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "afterSdkInitialized", new String[0], "void");
        proxy.afterSdkInitialized();
    }
}
