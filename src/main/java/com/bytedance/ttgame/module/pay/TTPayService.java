/*
 * Implements the ITTPayService payment entry points on top of a payment manager that is built
 * during init. init must run first. It rejects a null PayConfig, creates the manager from the
 * given Context, and only then sets the volatile mInited flag. pay checks its arguments, logs an
 * error if init has not completed, and hands only CnPayInfo requests to the manager. Each public
 * call is first offered to PatchProxy and, if not short-circuited, is recorded with
 * moduleApiMonitor under "pay:impl:toutiao".
 */
package com.bytedance.ttgame.module.pay;

import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.pay.api.CnPayInfo;
import com.bytedance.ttgame.module.pay.api.ITTPayService;
import com.bytedance.ttgame.module.pay.api.PayConfig;
import com.bytedance.ttgame.module.pay.api.PayInfo;
import com.bytedance.ttgame.module.pay.api.PayResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gsdk.impl.pay.toutiao.g;

import timber.log.Timber;

public class TTPayService implements ITTPayService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String MODULE = "PayService";
    /**
     * Written after mPayManager is assigned; because it is volatile, a thread that reads true also
     * sees that assignment.
     */
    private volatile boolean mInited = false;
    private g mPayManager;
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context, PayConfig payConfig) {
        if (PatchProxy.proxy(new Object[] {context, payConfig}, this, changeQuickRedirect, false,
                "d1d758ecd34b16d6cbfe2e266aea256d") != null) {
            return;
        }
        // Recorded before the argument check, so calls that then throw are still reported.
        moduleApiMonitor.onApiEnter("pay:impl:toutiao",
                "com.bytedance.ttgame.module.pay.api.ITTPayService",
                "com.bytedance.ttgame.module.pay.TTPayService", "init",
                new String[] {"android.content.Context",
                        "com.bytedance.ttgame.module.pay.api.PayConfig"}, "void");
        if (payConfig == null) {
            throw new IllegalArgumentException("payConfig = null.");
        }
        mPayManager = new g(context);
        mInited = true;
    }

    @Override
    public void pay(Context context, PayInfo payInfo, ICallback<PayResult> callback) {
        if (PatchProxy.proxy(new Object[] {context, payInfo, callback}, this, changeQuickRedirect, false,
                "774821cb9f35f572d4d4b9992d0d72e9") != null) {
            return;
        }
        moduleApiMonitor.onApiEnter("pay:impl:toutiao",
                "com.bytedance.ttgame.module.pay.api.ITTPayService",
                "com.bytedance.ttgame.module.pay.TTPayService", "pay",
                new String[] {"android.content.Context",
                        "com.bytedance.ttgame.module.pay.api.PayInfo",
                        "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        if (context == null || payInfo == null) {
            throw new IllegalArgumentException("context = null || payInfo = null.");
        }
        checkInited("pay");
        // checkInited only logs; this second test is what keeps an uninitialised service from
        // touching the null mPayManager.
        if (mInited) {
            // Any PayInfo that is not a CnPayInfo falls through with no manager call and no
            // callback invocation.
            if (payInfo instanceof CnPayInfo) {
                Timber.tag("{" + MODULE + "}").v("==== pay ====");
                mPayManager.a(context, ((CnPayInfo) payInfo), callback);
            }
        }
    }

    private void checkInited(String debugInfo) {
        if (PatchProxy.proxy(new Object[] {debugInfo}, this, changeQuickRedirect, false,
                "ea9905a2360081b9cfdc94444cf285ba") != null) {
            return;
        }
        if (!mInited) {
            Timber.tag("{" + MODULE + "}").e(
                    "you must call initWithConfig() before " + debugInfo);
        }
    }
}
