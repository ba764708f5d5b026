/*
 * Tracks foreground, background and app quit from activity callbacks using two counters:
 * activityCount counts created minus destroyed, and activityStartCount counts started minus
 * stopped, floored at zero. The foreground flag turns true only in onActivityResumed when at least
 * one activity is started, and false in onActivityStopped once none is. On each flip it notifies
 * the optional LifecycleListener and broadcasts an APP_FOREGROUND or APP_BACKGROUND action limited
 * to the app's own package. Going to the foreground also reports to TeaAgent, sends launch and
 * active events and resumes TTNet in the main process. activityCount reaching zero triggers the
 * quit path.
 */
package com.bytedance.ttgame.core.init;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.applog.TeaAgent;

import gsdk.impl.core.DEFAULT.TTNetLifecycleHelper;

import timber.log.Timber;

/**
 * 监听App前后台切换的adapter
 */
public class LifecycleCallbackAdapter implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "LifecycleCallbackAdapter";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike activityStartCount, this counter is not floored; the quit path fires only when it
     * equals zero exactly.
     */
    private int activityCount;

    private int activityStartCount;

    /**
     * The last reported state. It starts false, so the first qualifying resume reports the
     * foreground.
     */
    private boolean forground = false;
    private LifecycleListener mLifecycleListener;

    /**
     * Only one listener is held; a new call replaces it, and null turns notifications off.
     */
    public void setLifecycleLisener(LifecycleListener listener) {
        mLifecycleListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false,
                "97695c1056f7442bb0223b8948fa57ce") != null) {
            return;
        }

        GLogPathData dataCreated =
                new GLogPathData.Builder("init")
                        .setCurrentPage(activity.getClass().getSimpleName())
                        .setCurrentClass(this.getClass().getSimpleName())
                        .setCurrentMethod("onActivityCreated")
                        .build();
        ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_init", dataCreated);
        TeaAgent.onActivityCreate(activity);
        activityCount++;
    }

    // 直接设置已启动的activity数量
    public void updateActivityCount(int count) {
        // Overwrites only the started count, not activityCount. The next resume or stop compares
        // against this value.
        activityStartCount = count;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityStartCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                "b84120812035e5c77d9faf041c23d4d2") != null) {
            return;
        }
        GLogPathData dataResume =
                new GLogPathData.Builder("onActivityResumed")
                        .setCurrentPage(activity.getClass().getSimpleName())
                        .setCurrentClass(this.getClass().getSimpleName())
                        .setCurrentMethod("onActivityResumed")
                        .setCurrentLogic("LAUNCH_FRONTEND")
                        .build();
        ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_init", dataResume);

        // Example: A starts (count 1) and resumes, so the flag goes false to true and the
        // foreground work runs once. B starts (2) and resumes, and nothing more happens. A stops
        // (1), and the app stays in the foreground. B stops (0), and the app goes to the
        // background.
        boolean lastforground = forground;
        if (activityStartCount > 0) {
            forground = true;
        }
        if (!lastforground && forground) {
            TeaAgent.onResume(activity);
            CoreModuleIniter.INSTANCE.sendLaunch("frontend");
            //前台重新调一次active
            CoreModuleIniter.INSTANCE.sendActiveEvent();
            //通知TTNet
            Intent cronetFrontIntent = new Intent();
            String currentProcessPkgName = activity.getPackageName();
            // The action is the package name plus ".cronet.APP_FOREGROUND", and setPackage keeps
            // delivery inside this app.
            String notifyTTNetAction = currentProcessPkgName + ".cronet.APP_FOREGROUND";
            if (currentProcessPkgName != null) {
                cronetFrontIntent.setPackage(currentProcessPkgName);
            }
            cronetFrontIntent.setAction(notifyTTNetAction);
            Timber.tag(TAG).e("APP_FOREGROUND success");
            activity.sendBroadcast(cronetFrontIntent);
            // The broadcast goes out in every process, but TTNetLifecycleHelper.onResume runs only
            // in the main process.
            if (ProcessUtils.isInMainProcess(activity)) {
                TTNetLifecycleHelper.onResume(activity);
                Timber.tag(TAG).e("ttnet on resume");
            }
            if (mLifecycleListener != null) {
                mLifecycleListener.onForground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                "a890a492d346fece462f3672fd0a798d") != null) {
            return;
        }
        TeaAgent.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                "bd5458918a1d7aea45159d92886bf017") != null) {
            return;
        }
        activityStartCount--;
        // Flooring at zero means an extra stop cannot leave the count negative and delay the next
        // foreground report.
        if (activityStartCount < 0) {
            activityStartCount = 0;
        }
        boolean lastforground = forground;
        // Stopping one of two started activities keeps the app in the foreground.
        if (activityStartCount < 1) {
            forground = false;
        }
        // This path sends no TeaAgent call, because onActivityPaused already reports each pause.
        if (lastforground && !forground) {
            //进后台
            Intent cronetBackIntent = new Intent();
            String currentProcessPkgName = activity.getPackageName();
            String notifyTTNetAction = currentProcessPkgName + ".cronet.APP_BACKGROUND";
            if (currentProcessPkgName != null) {
                cronetBackIntent.setPackage(currentProcessPkgName);
            }
            cronetBackIntent.setAction(notifyTTNetAction);
            activity.sendBroadcast(cronetBackIntent);
            Timber.tag(TAG).e("APP_BACKGROUND success");

            if (mLifecycleListener != null) {
                mLifecycleListener.onBackground();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                "6e6eeb3210077cd2c3fd1a1f5d364ce2") != null) {
            return;
        }
        activityCount--;
        // The listener's onAppQuit runs before TeaAgent.onAppQuit.
        if (activityCount == 0) {
            if (mLifecycleListener != null) {
                mLifecycleListener.onAppQuit();
            }
            TeaAgent.onAppQuit();
        }
    }

    private String getMainActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "37ba9a242925149334e075f718e43b1d");
        if (result != null) {
            return (String) result.result;
        }
        // Returns "" when no config is loaded, otherwise mainActivityName as stored, which may
        // itself be null.
        if (SdkCoreData.getInstance().config == null) {
            return "";
        }
        return SdkCoreData.getInstance().config.mainActivityName;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
