package com.bytedance.ttgame.module.account.passport;

import android.app.Activity;

import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.lang.ref.WeakReference;

/**
 * The verification (captcha) SDK of the account module: set up once, and told which activity its
 * dialogs may be shown over (kept weakly, so a closed activity is not held).
 */
public class BdTruingImpl implements IBdTuringService {
    private static final String TAG = "gsdk_account_bdturing";
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private volatile boolean initialized;
    private volatile WeakReference<Activity> dialogContext;

    @Override
    public void initDBTuring() {
        moduleApiMonitor.onApiEnter("account:impl:passport", "com.bytedance.ttgame.module.account.passport.IBdTuringService", "com.bytedance.ttgame.module.account.passport.BdTruingImpl", "initDBTuring", new String[]{}, "void");
        if (!initialized) {
            com.bytedance.bdturing.a_2.a();
            initialized = true;
            LoginLogger.d(TAG, "verification SDK ready");
        }
    }

    @Override
    public void registerDialogContext(WeakReference<Activity> activity) {
        moduleApiMonitor.onApiEnter("account:impl:passport", "com.bytedance.ttgame.module.account.passport.IBdTuringService", "com.bytedance.ttgame.module.account.passport.BdTruingImpl", "registerDialogContext", new String[]{"java.lang.ref.WeakReference"}, "void");
        dialogContext = activity;
    }
}
