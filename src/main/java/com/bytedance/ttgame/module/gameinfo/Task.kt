package com.bytedance.ttgame.module.gameinfo

import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext
import timber.log.Timber

/**
 * Boot task of the game info module. That module's service (IGameInfoService) is not part of this build, so
 * the task has nothing to start; it records that the boot reached it.
 */
class Task(context: SubModuleContext) : BootTask(context) {
    override fun init() {
        Timber.tag(TAG).d("init: no gameinfo service in this build")
    }

    companion object {
        const val TAG: String = "gsdk_gameinfo_task"
    }
}
