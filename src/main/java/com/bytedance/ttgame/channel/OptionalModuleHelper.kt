/*
 * Reports a version event for the SDK itself and for each registered component, on an executor
 * from SchedulerService. The task sends "gsdk" first, then every ImplModule from the module list,
 * then every library. Each event is built by uploadModuleData and sent through
 * IMainInternalService under UPLOAD_EVENT. Every event carries the same SDK version from
 * IGameSdkConfigService, so only the component name changes from one event to the next.
 */
package com.bytedance.ttgame.channel

import android.content.Context
import com.bytedance.ttgame.core.init.ConfigParserCommon
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.library.module_manager.GSDKArtifact
import com.bytedance.ttgame.library.module_manager.ImplModule
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil
import org.json.JSONObject

class OptionalModuleHelper(private val ctx: Context) {

    companion object {
        const val T = "gsdk_optional_module"
        const val UPLOAD_EVENT = "gsdk_version_upload"
    }

    /**
     * 尝试收集可选模块的状态，并上报
     */
    fun uploadOptionalModuleData(config: ConfigParserCommon.Config) {
        // Every lookup and upload runs inside the task handed to executor 0.
        SchedulerService.getInstance().getExecutor(0).execute {
            uploadModuleData("gsdk")

            val artifacts = ArrayList<GSDKArtifact>()
            // Only ImplModule entries of the module list are kept, but libraries are added
            // unfiltered, so a name found in both lists is sent twice.
            artifacts.addAll(ModuleManager.getAllModules().filterIsInstance<ImplModule>())
            artifacts.addAll(ModuleManager.getAllLibraries())
            artifacts.forEach { uploadModuleData(it.name) }
        }
    }

    private fun uploadModuleData(module: String) {
        // version name 为宿主包的版本
        val tag = module
        // The !! throws if the config service is not registered, which ends the task and stops the
        // events for the remaining components.
        val tag_version = ModuleManager.getService(IGameSdkConfigService::class.java)!!.getSdkVersion()

        val jsonObject = mapOf(
                "platform" to "android",
                "game_version" to AppInfoUtil.getAppVersionName(ctx),
                "component_name" to tag,
                "component_version" to tag_version
        ).let { JSONObject(it) }

        // If the service is missing or of another type, the event is dropped without notice.
        val service = ModuleManager.getService(IMainInternalService::class.java) as? IMainInternalService
        service?.sendLog(UPLOAD_EVENT, jsonObject)
    }
}
