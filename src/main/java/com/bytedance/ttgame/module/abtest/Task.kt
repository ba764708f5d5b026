package com.bytedance.ttgame.module.abtest

import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext
import com.bytedance.ttgame.module.abtest.impl.ABTestSettings
import gsdk.impl.main.DEFAULT.SettingsRequestServiceImpl
import timber.log.Timber

/** Fetches this player's A/B settings from the SDK server off the main thread once the SDK starts. */
class Task(context: SubModuleContext) : BootTask(context) {
    override fun init() {
        Timber.tag(TAG).d("start init")
        SchedulerService.getInstance().getExecutor(0).execute {
            ABTestSettings.update(SettingsRequestServiceImpl().a())
        }
    }

    companion object {
        const val TAG: String = "gsdk_abtest_task"
    }
}
