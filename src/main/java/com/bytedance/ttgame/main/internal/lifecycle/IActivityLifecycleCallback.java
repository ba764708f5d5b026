package com.bytedance.ttgame.main.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks as ILifecycleService hands them on, plus the moments of the game's
 * launch and main activities (named in SdkConfig) being created, and of the main activity meeting
 * a finished SDK init.
 */
public interface IActivityLifecycleCallback extends Application.ActivityLifecycleCallbacks {

    default void onLaunchActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onMainActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /** Once the main activity exists and the SDK's init has run, whichever came last. */
    default void onMainActivityCreatedAfterSdkInitialized() {
    }
}
