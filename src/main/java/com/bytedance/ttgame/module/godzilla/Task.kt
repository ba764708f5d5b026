package com.bytedance.ttgame.module.godzilla

import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext
import timber.log.Timber

/**
 * Boot task of the crash guard (godzilla) module. That module's service (IGodzillaService) is not part of this build, so
 * the task has nothing to start; it records that the boot reached it.
 */
class Task(context: SubModuleContext) : BootTask(context) {
    override fun init() {
        Timber.tag(TAG).d("init: no godzilla service in this build")
    }

    companion object {
        const val TAG: String = "gsdk_godzilla_task"
    }
}
