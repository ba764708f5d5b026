/*
 * Boot task that starts the reward video service when the SDK boots. init logs whether it runs in
 * the main process. Only in the main process does it hand an InitCallback2 to the service's init,
 * so that the outcome gets logged.
 */
package com.bytedance.ttgame.module.advertisement

import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService
import com.bytedance.ttgame.module.rewardvideo.utils.AdvertisementLogger
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class Task(context: SubModuleContext) : BootTask(context) {
    override fun init() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                "b3447fc1461bfa4eaeb29b1b22680b41"
            ) != null
        ) {
            return
        }
        val isInMainProcess: Boolean = ProcessUtils.isInMainProcess(
            ModuleManager.getAppContext()
        )
        AdvertisementLogger.d(
            TAG,
            "start init isInMainProcess:$isInMainProcess"
        )
        // Other processes skip initialization. If no IRewardVideoService is registered, the ?.
        // call does nothing as well.
        if (isInMainProcess) {
            val rewardVideoService = ModuleManager.getService(
                IRewardVideoService::class.java
            )
            rewardVideoService?.init(InitCallback2())
        }
    }

    override fun triggerOn(): Int {
        return 1
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * InitCallback2 uses this tag too, so the start line and the result line share one log
         * tag.
         */
        const val TAG: String = "Advertisement_Task"
    }
}
