package com.bytedance.ttgame.channel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.ttgame.channelapi.ILifecycleCallback

/** Passes the application's activity lifecycle on to the login channel's own callback, when it has one. */
class AccountLifecycleCallback : Application.ActivityLifecycleCallbacks {
    private var lifecycleCallback: ILifecycleCallback? = null

    fun setLifecycleCallback(callback: ILifecycleCallback?) {
        lifecycleCallback = callback
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lifecycleCallback?.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleCallback?.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        lifecycleCallback?.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleCallback?.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        lifecycleCallback?.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifecycleCallback?.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        lifecycleCallback?.onActivityDestroyed(activity)
    }
}
