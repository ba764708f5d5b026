package gsdk.impl.crash.DEFAULT

import android.app.Activity
import android.os.Bundle
import com.bytedance.crash.Npth
import com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback

/** Tags crash reports with the screen in front, so a report tells where the game was. */
class ActivityLifecycleListener : IActivityLifecycleCallback {
    override fun onActivityResumed(activity: Activity) {
        Npth.addTag("last_resumed_activity", activity.javaClass.name)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
