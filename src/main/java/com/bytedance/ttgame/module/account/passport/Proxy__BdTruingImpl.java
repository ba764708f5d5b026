package com.bytedance.ttgame.module.account.passport;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Wrapper that implements IBdTuringService by forwarding every call to one BdTruingImpl, after
 * offering it to PatchProxy and reporting it to the API monitor.
 */
public class Proxy__BdTruingImpl implements IBdTuringService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BdTruingImpl proxy = new BdTruingImpl();

    public IBdTuringService getProxy() {
        return this.proxy;
    }

    @Override
    public void initDBTuring() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4e7f2a9c0b1d3e5f6a7b8c9d0e1f2a3b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:passport", "com.bytedance.ttgame.module.account.passport.IBdTuringService", "com.bytedance.ttgame.module.account.passport.BdTruingImpl", "initDBTuring", new String[0], "void");
        proxy.initDBTuring();
    }

    @Override
    public void registerDialogContext(WeakReference<Activity> activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "8c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:passport", "com.bytedance.ttgame.module.account.passport.IBdTuringService", "com.bytedance.ttgame.module.account.passport.BdTruingImpl", "registerDialogContext", new String[]{"java.lang.ref.WeakReference"}, "void");
        proxy.registerDialogContext(activity);
    }
}
