package com.bytedance.ttgame.module.godzilla

import com.bytedance.platform.godzilla.PluginRegistry
import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext
import gsdk.impl.main.DEFAULT.DatabaseExceptionPlugin
import timber.log.Timber

/**
 * Boot task of the crash guard (godzilla) module: registers the SDK's crash guards with the guard
 * framework and starts them. That module's service (IGodzillaService) is not part of this build.
 */
class Task(context: SubModuleContext) : BootTask(context) {
    override fun init() {
        PluginRegistry.register(DatabaseExceptionPlugin(null))
        PluginRegistry.start()
        Timber.tag(TAG).d("init: crash guards started")
    }

    companion object {
        const val TAG: String = "gsdk_godzilla_task"
    }
}
