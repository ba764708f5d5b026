/*
 * Routes DeviceRegister hook log messages to two sinks at once. The first is the log service,
 * under the fixed tag DeviceRegisterLogger, with the caller's tag put in front of the text. The
 * second is the SDK monitor, which gets a structured event. Each level has a plain overload and a
 * format overload; the format overload builds the string and hands it to the plain one, which then
 * calls monitorLog. Every method first asks PatchProxy and returns early when it gets a non-null
 * result.
 */
package com.bytedance.ttgame.main.internal.utils

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * DeviceRegister Hook 框架的统一日志工具类
 * 输出到日志服务，并上报到 SDK 监控
 *
 */
object DeviceRegisterLogger {

    /**
     * Patch hook passed to every PatchProxy.proxy call in this object; the public static methods
     * pass null as the receiver, while monitorLog passes this.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val TAG = "DeviceRegisterLogger"
    /**
     * Resolved once, when the object is first used. If no IGLogService is registered at that
     * moment, the log-service path is skipped for good, while the monitor path still runs.
     */
    private val logService: IGLogService? = 
        ModuleManager.getService(IGLogService::class.java)

    @JvmStatic
    fun v(tag: String, msg: String) {
        // A non-null result means a patch handled the call, so neither sink is written.
        if (PatchProxy.proxy(arrayOf<Any>(tag, msg), null, changeQuickRedirect, true, "9a1ca7542f8b1f9c77326712b6502053") != null) {
            return
        }
        // The caller's tag goes into the text, not the tag field: v("Hook", "start") is logged as
        // "Hook start" under DeviceRegisterLogger.
        logService?.v(TAG, "$tag $msg")
        monitorLog("VERBOSE", tag, msg)
    }

    @JvmStatic
    fun v(tag: String, format: String, vararg args: Any?) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, format, args), null, changeQuickRedirect, true, "e2c240d3865466fb024b88454137aba1") != null) {
            return
        }
        // String.format uses the default locale and throws IllegalFormatException when format and
        // args do not match. For example, v("Hook", "id=%d", 5) becomes v("Hook", "id=5").
        v(tag, String.format(format, *args))
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, msg), null, changeQuickRedirect, true, "80ac3b981247f441858086a5c945342a") != null) {
            return
        }
        logService?.d(TAG, "$tag $msg")
        monitorLog("DEBUG", tag, msg)
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, format, args), null, changeQuickRedirect, true, "52616175d02afb843aac14ab84e68edd") != null) {
            return
        }
        d(tag, String.format(format, *args))
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, msg), null, changeQuickRedirect, true, "243921d58ca9cbbb2f8d86a1bc3f0780") != null) {
            return
        }
        logService?.i(TAG, "$tag $msg")
        monitorLog("INFO", tag, msg)
    }

    @JvmStatic
    fun i(tag: String, format: String, vararg args: Any?) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, format, args), null, changeQuickRedirect, true, "0f6a4e1368eabad3a37ee00d554914e4") != null) {
            return
        }
        i(tag, String.format(format, *args))
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, msg), null, changeQuickRedirect, true, "cd94cf24d40eb8803df498f842fc08ff") != null) {
            return
        }
        logService?.w(TAG, "$tag $msg")
        monitorLog("WARN", tag, msg)
    }

    @JvmStatic
    fun w(tag: String, format: String, vararg args: Any?) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, format, args), null, changeQuickRedirect, true, "c17ef199f797bbb146c1bd6c96d43214") != null) {
            return
        }
        w(tag, String.format(format, *args))
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, msg), null, changeQuickRedirect, true, "f1bde8e4dd8c9006aa53e96a977502b9") != null) {
            return
        }
        logService?.e(TAG, "$tag $msg")
        monitorLog("ERROR", tag, msg)
    }

    @JvmStatic
    fun e(tag: String, format: String, vararg args: Any?) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, format, args), null, changeQuickRedirect, true, "0882454d9fc762867d001f19907a07cb") != null) {
            return
        }
        e(tag, String.format(format, *args))
    }

    private fun monitorLog(logType: String, tag: String, message: String) {
        if (PatchProxy.proxy(arrayOf<Any>(logType, tag, message), this, changeQuickRedirect, false, "3ba29c10fac8aed68b51a6613704b25d") != null) {
            return
        }
        // Builds one event per message, with logType set to the level name, a fixed module name,
        // and the caller's tag and message.
        val jsonObject = JSONObject()
        jsonObject.putOpt("logType", logType)
        jsonObject.putOpt("module", "gsdk_device_register_hook")
        jsonObject.putOpt("tag", tag)
        jsonObject.putOpt("message", message)
        // Unlike logService, the monitor service is looked up on every call, so it is used as soon
        // as it is registered; if it is absent, the event is dropped.
        ModuleManager.getService(ISdkMonitorLogService::class.java)
            ?.monitorCommonLog("game_debug_monitor", jsonObject)
    }
}
