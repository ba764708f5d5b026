package com.bytedance.ttgame.module.pay;

import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.pay.api.ITTPayService;
import com.bytedance.ttgame.module.pay.api.PayConfig;
import com.bytedance.ttgame.module.pay.api.PayInfo;
import com.bytedance.ttgame.module.pay.api.PayResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards every ITTPayService call to one TTPayService. A Robust patch may take over each call
 * first; otherwise the call is reported to the delegate's monitor and then forwarded.
 */
public class Proxy__TTPayService implements ITTPayService {
    private TTPayService proxy = null;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Proxy__TTPayService() {
        this.proxy = new TTPayService();
    }

    public ITTPayService getProxy() {
        return this.proxy;
    }

    @Override
    public void init(Context context, PayConfig payConfig) {
        if (PatchProxy.proxy(new Object[] {context, payConfig}, this, changeQuickRedirect, false, "5db64b3fcb1b52d6d7b2420071a610d7") != null) {
            return;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:toutiao", "com.bytedance.ttgame.module.pay.api.ITTPayService", "com.bytedance.ttgame.module.pay.TTPayService", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.module.pay.api.PayConfig"}, "void");
        this.proxy.init(context, payConfig);
    }

    @Override
    public void pay(Context context, PayInfo payInfo, ICallback<PayResult> callback) {
        if (PatchProxy.proxy(new Object[] {context, payInfo, callback}, this, changeQuickRedirect, false, "029f42a8962e2ddb8b996c593df6c264") != null) {
            return;
        }
        this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:toutiao", "com.bytedance.ttgame.module.pay.api.ITTPayService", "com.bytedance.ttgame.module.pay.TTPayService", "pay", new String[]{"android.content.Context", "com.bytedance.ttgame.module.pay.api.PayInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        this.proxy.pay(context, payInfo, callback);
    }
}
