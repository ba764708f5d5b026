/*
 * Entry activity that gates app start on the privacy-policy agreement, then hands off to the real
 * launch activity. On create it goes fullscreen without a title. If SpUtil already records
 * agreement it launches at once; otherwise it asks RocketCn.privacyProtection and waits for the
 * callback. Agreement kills the app's main and push processes and starts the target activity,
 * while refusal finishes and kills this process after 500 ms. Every launch goes through
 * startMainActivity, which picks the target, forwards the incoming Intent data and extras, saves
 * agreement and schedules this process's own kill.
 */
package com.bytedance.ttgame.module.privacy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 用于处理隐私政策弹窗跳转，完成进程独立
 */
public class PrivacyLauncherActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LOG_TAG = "gsdk_privacy";
    /**
     * Delay before this process kills itself after finishing; it is static but not final, so one
     * value applies to all instances.
     */
    private static long KILL_DELAY_MS = 5000L;
    /**
     * Default launch target, used whenever isBsdkChannel() is false.
     */
    private String unitySplashActivityName = "com.td.unity.SplashActivity";
    private String messiSplashActivityName = "com.bytedance.ttgame.messi.splash.MessiSplashActivity";
    /**
     * Bound to the main looper, so the delayed kills and launches run on the UI thread after
     * finish() has been requested.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, "d99f375d834d9859a0de527881476b58") != null) {
            return;
        }
        super.onCreate(bundle);
        // 1 and 1024 are Window.FEATURE_NO_TITLE and WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // the title request must come before any content is set.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // Fast path when agreement is already stored. startMainActivity also runs
        // saveAgreementAndExit, so this branch ends with two delayed self-kills queued, each after
        // KILL_DELAY_MS.
        if (SpUtil.getSharedPreferences("is_agree_privacy_protection", this, false)) {
            Log.d(LOG_TAG, "privacy policy agree");
            startMainActivity(this);
            finish();
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b06cd80c2eb0e388987637125ed04cf4") != null) {
                        return;
                    }
                    Process.killProcess(Process.myPid());
                }
            }, KILL_DELAY_MS);
            return;
        }
        // No stored agreement: the result arrives through this callback, and until then the
        // activity stays open.
        RocketCn.getInstance().privacyProtection(this, new ICallback<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Boolean obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "22c346ea9b5df8656c5a885cb30b7649") != null) {
                    return;
                }
                handlePrivacyResult(obj);
            }

            @Override
            public void onFailed(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, "b25d5960e002ff9c3ce5761ed1a8398f") != null) {
                    return;
                }
                handlePrivacyFailure(bool);
            }

            public void handlePrivacyResult(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, "709c7824bd9d50fad88c632041e14dfc") != null) {
                    return;
                }
                Log.d(PrivacyLauncherActivity.LOG_TAG, "privacy protection result:" + bool);
                // On true, agreement was given; on false, it was refused, so the activity finishes
                // and kills its own process after a shorter 500 ms.
                if (bool.booleanValue()) {
                    PrivacyLauncherActivity privacyLauncherActivity = PrivacyLauncherActivity.this;
                    privacyLauncherActivity.killMainProcessAndLaunch(privacyLauncherActivity);
                    return;
                }
                PrivacyLauncherActivity.this.finish();
                PrivacyLauncherActivity.this.handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7c86cfa02d4b577e3858a89a090cb640") != null) {
                            return;
                        }
                        Process.killProcess(Process.myPid());
                    }
                }, 500L);
            }

            // Empty, so a failed prompt neither finishes the activity nor kills any process.
            public void handlePrivacyFailure(Boolean bool) {
            }
        });
    }

    /**
     * Stores the agreement (true) under the same key into the "tt_game" preferences, logging the
     * value SpUtil held before. Mode 4 is Context.MODE_MULTI_PROCESS. Then finishes and kills this
     * process after KILL_DELAY_MS.
     */
    private void saveAgreementAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d92aa0db0455a20d03d694bac95c7863") != null) {
            return;
        }
        boolean sharedPreferences = SpUtil.getSharedPreferences("is_agree_privacy_protection", this, false);
        // Reads the old value first, then writes with commit(), which is synchronous, so the flag
        // is stored before the delayed kill runs.
        Log.d(LOG_TAG, "privacy policy result: " + sharedPreferences + ",commit result:" + getSharedPreferences("tt_game", 4).edit().putBoolean("is_agree_privacy_protection", true).commit());
        finish();
        this.handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b0741da47263f2a479f81c6f7420d22d") != null) {
                    return;
                }
                Process.killProcess(Process.myPid());
            }
        }, KILL_DELAY_MS);
    }

    /**
     * Kills the process whose name equals the package name, plus the push processes, waits 50 ms,
     * then launches; with no such process it launches at once. If this activity ran in that
     * process, killProcess would end it before the launch, so the code relies on it living in a
     * separately named process.
     */
    private void killMainProcessAndLaunch(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "d7f9d2d5b713d8cec574e0928049c3b3") != null) {
            return;
        }
        int findMainProcessPid = findMainProcessPid(context);
        if (findMainProcessPid != -1) {
            Log.d(LOG_TAG, "main process exists,pid: " + findMainProcessPid);
            Process.killProcess(findMainProcessPid);
            killPushProcesses(context);
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "79703c3a947378f2605d461584311fbd") != null) {
                        return;
                    }
                    PrivacyLauncherActivity.this.startMainActivity(context);
                }
            }, 50L);
            return;
        }
        startMainActivity(context);
    }

    private void startMainActivity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "37643acfee9351dba9fe3b16c5e8c305") != null) {
            return;
        }
        Intent intent = new Intent();
        // On a non-bsdk channel the Unity splash is kept. On a bsdk channel the static
        // hasSplash(Context) is called by reflection on the Messi splash class; true picks that
        // class, false picks the SDK config's mainActivityName.
        String str = unitySplashActivityName;
        if (isBsdkChannel()) {
            try {
                boolean booleanValue = ((Boolean) Class.forName(this.messiSplashActivityName).getMethod("hasSplash", Context.class).invoke(null, context)).booleanValue();
                Log.i(LOG_TAG, "has splash:" + booleanValue);
                if (booleanValue) {
                    str = this.messiSplashActivityName;
                } else {
                    str = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().mainActivityName;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(LOG_TAG, "An exception occurred on startMainActivity.", e);
                str = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().mainActivityName;
            }
        }
        Log.i(LOG_TAG, "start main activity:" + str);
        intent.setClassName(context, str);
        // Forwards the launching intent's data URI and extras so they reach the target activity.
        intent.setData(getIntent().getData());
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Every launch therefore also records agreement and schedules this process's exit.
        saveAgreementAndExit();
    }

    private int findMainProcessPid(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "47e6e244ded2b641143825caa2ead84e");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        // "activity" is Context.ACTIVITY_SERVICE. Returns -1 when the list is null or no process
        // name equals the package name exactly, e.g. when only "com.example.game:push" is running.
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return -1;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                return runningAppProcessInfo.pid;
            }
        }
        return -1;
    }

    private void killPushProcesses(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "2690c83f21b790d74c0e1ef69dcc7646") != null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // For package com.example.game, "com.example.game:push" matches exactly, and any name
            // containing "com.example.game:pushservice", such as "com.example.game:pushservice2",
            // matches by substring.
            if (runningAppProcessInfo.processName.equals(context.getPackageName() + ":push") || runningAppProcessInfo.processName.contains(context.getPackageName() + ":pushservice")) {
                Log.d(LOG_TAG, "push process name: " + runningAppProcessInfo.processName);
                Process.killProcess(runningAppProcessInfo.pid);
            }
        }
    }

    private boolean isBsdkChannel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4be010321cb6ee615d33bf8c6b13d83f");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Matches a channelOp of "bsdk" or "bsdkintl"; a null channelOp yields false because
        // equals is called on the literals.
        return "bsdk".equals(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp()) || "bsdkintl".equals(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp());
    }
}
