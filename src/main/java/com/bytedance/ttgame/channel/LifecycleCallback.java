/*
 * Reacts to activity creation and destruction by matching each activity's canonical class name
 * against two names read once from the SDK config: the launch activity and the main activity. When
 * the launch activity is created, home-activity setup runs on the RocketCn singleton. When the
 * main activity is created, its intent goes to the IRocketCnApi service, and the launch trace ends
 * if tracing is switched on. Destroying the launch activity runs the matching teardown, and every
 * other lifecycle hook is empty. Services are looked up through ModuleManager on each event,
 * except the log service, which is fetched once in the constructor.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.lifecycle.IActivityLifecycleCallback;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.RocketCn;

public class LifecycleCallback implements IActivityLifecycleCallback {

    /**
     * Both names stay empty when the constructor gets a null config, so no activity class name
     * matches and every hook does nothing.
     */
    private String launchActivityName = "";
    private String mainActivityName = "";
    /**
     * May be null; each debug log below checks it first.
     */
    private IGLogService iGLogService;

    private final String TAG = "gsdk_LifecycleCallback";

    private static final String LAUNCH_TRACE_MODE = "gsdk_launch_trace";

    public LifecycleCallback(SdkConfig sdkConfig) {
        if (sdkConfig != null) {
            mainActivityName = sdkConfig.mainActivityName;
            // With no launch activity configured, the launch name falls back to the main one. For
            // example, mainActivityName "a.b.Main" and an empty launchActivityName give both
            // fields "a.b.Main", so onActivityCreated runs both branches for that one activity.
            launchActivityName = TextUtils.isEmpty(sdkConfig.launchActivityName) ? mainActivityName : sdkConfig.launchActivityName;
            iGLogService = ModuleManager.INSTANCE.getService(IGLogService.class);
        }

    }

    @Override
    public void onLaunchActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onMainActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onMainActivityCreatedAfterSdkInitialized() {

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Matching is by canonical name, so the configured names must be fully qualified. The two
        // checks are independent, and both can fire for the same activity.
        if (launchActivityName.equals(activity.getClass().getCanonicalName())) {
            if (iGLogService != null) {
                iGLogService.d(TAG, "initOnHomeActivity, launcher activity = " + activity);
            }
            RocketCn.getInstance().initOnHomeActivity(activity);
        }

        if (mainActivityName.equals(activity.getClass().getCanonicalName())) {
            if (iGLogService != null) {
                iGLogService.d(TAG, "onActivityCreate, main activity = " + activity);
            }
            // Looked up on each main-activity creation rather than cached; if no service comes
            // back, intent handling is skipped.
            IRocketCnApi rocketCnService = ModuleManager.INSTANCE.getService(IRocketCnApi.class);
            if (rocketCnService != null) {
                rocketCnService.handleIntent(activity.getIntent());
            }
            ICommonMonitorService commonMonitorService = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
            IMainInternalService mainInternalService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            // The trace is ended only when both services and a config are present and
            // openLaunchTrace is set. The call passes the LAUNCH_TRACE_MODE key, the activity's
            // canonical name and 0L.
            if (commonMonitorService != null && mainInternalService != null) {
                SdkConfig sdkConfig = mainInternalService.getSdkConfig();
                if (sdkConfig != null && sdkConfig.openLaunchTrace) {
                    commonMonitorService.endTrace(LAUNCH_TRACE_MODE, activity.getClass().getCanonicalName(), 0L);
                }
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the launch activity gets teardown, and the component is reached through RocketCn's
        // getComponent rather than through ModuleManager.
        if (launchActivityName.equals(activity.getClass().getCanonicalName())) {
            if (iGLogService != null) {
                iGLogService.d(TAG, "initOnHomeDestroyActivity ,launcher activity = " + activity);
            }
            RocketCn.getInstance().getComponent(IRocketCnApi.class).initOnHomeDestroyActivity(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
