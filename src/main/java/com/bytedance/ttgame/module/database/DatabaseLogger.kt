/*
 * Sends each verbose or debug message two ways: to the IGLogService, and as a JSON event carrying
 * logType, tag and message under the game_debug_monitor key. Any service that is missing is
 * skipped.
 */
package com.bytedance.ttgame.module.database

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import org.json.JSONObject

object DatabaseLogger {

    const val TAG_USER = "gsdk_user_info"
    const val TAG_FUSION = "gsdk_fusion_user"
    const val TAG_CLOUD = "gsdk_request_cloud"

    /**
     * This is resolved once, when the object is first used. If the service is absent then, v and d
     * skip it for the rest of the process, although monitorLog still runs.
     */
    private val logService: IGLogService? = ModuleManager.getService(IGLogService::class.java)

    @JvmStatic
    fun v(tag: String, msg: String) {
        logService?.v(tag, msg)
        monitorLog(tag, "VERBOSE", msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        logService?.d(tag, msg)
        monitorLog(tag, "DEBUG", msg)
    }

    private fun monitorLog(tag: String, logType: String, message: String) {
        JSONObject().apply {
            putOpt("logType", logType)
            putOpt("tag", tag)
            putOpt("message", message)
        }.also {
            // Both monitor services are looked up on every call, unlike logService. The same
            // JSONObject is passed to each.
            ModuleManager.getService(IMainInternalService::class.java)?.monitorCommonLog("game_debug_monitor", it)
            ModuleManager.getService(ISdkMonitorLogService::class.java)?.monitorCommonLog("game_debug_monitor", it)
        }
    }
}
