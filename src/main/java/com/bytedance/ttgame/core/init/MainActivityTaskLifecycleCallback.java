package com.bytedance.ttgame.core.init;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ttgame.library.boot_manager.BootManager;
import com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback;

/**
 * Starts the boot tasks that wait for the game's main activity once it has been created.
 */
public class MainActivityTaskLifecycleCallback implements IActivityLifecycleCallback {

    @Override
    public void onMainActivityCreated(Activity activity, Bundle savedInstanceState) {
        BootManager.getInstance().onTrigger(BootManager.TRIGGER_MAIN_ACTIVITY_CREATED);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
