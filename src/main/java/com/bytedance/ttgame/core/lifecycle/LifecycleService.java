package com.bytedance.ttgame.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback;
import com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the app's activities once init has run and hands each lifecycle call to the registered
 * callbacks. The launch and main activities are those SdkConfig names (the launch activity
 * defaults to the main one); onMainActivityCreatedAfterSdkInitialized comes once both the main
 * activity exists and afterSdkInitialized has been called.
 */
public class LifecycleService implements ILifecycleService, Application.ActivityLifecycleCallbacks {

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private final List<IActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();
    private String launchActivityName = "";
    private String mainActivityName = "";
    private boolean registered;
    private boolean mainActivityCreated;
    private boolean sdkInitialized;
    private boolean afterInitDelivered;

    @Override
    public void init(Context context, SdkConfig sdkConfig) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.core.SdkConfig"}, "void");
        if (sdkConfig != null) {
            mainActivityName = sdkConfig.mainActivityName == null ? "" : sdkConfig.mainActivityName;
            launchActivityName = TextUtils.isEmpty(sdkConfig.launchActivityName) ? mainActivityName : sdkConfig.launchActivityName;
        }
        synchronized (this) {
            if (registered) {
                return;
            }
            registered = true;
        }
        // From Application.attachBaseContext the application has no application context yet.
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void registerActivityLifecycleCallbacks(IActivityLifecycleCallback callback) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "registerActivityLifecycleCallbacks", new String[]{"com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback"}, "void");
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void afterSdkInitialized() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", "com.bytedance.ttgame.core.lifecycle.LifecycleService", "afterSdkInitialized", new String[0], "void");
        synchronized (this) {
            sdkInitialized = true;
        }
        deliverAfterInitIfReady();
    }

    private void deliverAfterInitIfReady() {
        synchronized (this) {
            if (!sdkInitialized || !mainActivityCreated || afterInitDelivered) {
                return;
            }
            afterInitDelivered = true;
        }
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onMainActivityCreatedAfterSdkInitialized();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String name = activity.getClass().getCanonicalName();
        for (IActivityLifecycleCallback callback : callbacks) {
            if (launchActivityName.equals(name)) {
                callback.onLaunchActivityCreated(activity, savedInstanceState);
            }
            if (mainActivityName.equals(name)) {
                callback.onMainActivityCreated(activity, savedInstanceState);
            }
            callback.onActivityCreated(activity, savedInstanceState);
        }
        if (mainActivityName.equals(name)) {
            synchronized (this) {
                mainActivityCreated = true;
            }
            deliverAfterInitIfReady();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (IActivityLifecycleCallback callback : callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }
}
