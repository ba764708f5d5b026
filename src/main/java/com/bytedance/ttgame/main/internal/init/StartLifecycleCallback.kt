package com.bytedance.ttgame.main.internal.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches the activities from the start of the process: how many pages are resumed now and
 * whether any is started (the app is in front).
 */
class StartLifecycleCallback : Application.ActivityLifecycleCallbacks {
    @Volatile
    var resumePageCount: Int = 0
        private set

    private var startedCount = 0

    val isFront: Boolean
        get() = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        resumePageCount++
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumePageCount > 0) resumePageCount--
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
