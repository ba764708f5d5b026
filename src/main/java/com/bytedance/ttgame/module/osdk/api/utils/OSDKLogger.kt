/*
 * Static logger that sends each message two ways: as a "game_debug_monitor" JSON event through
 * monitorLog, and to an IGLogService looked up once. Each level has overloads taking an optional
 * GLogPathData, a plain message, or a format plus varargs; the format ones build the string with
 * String.format and then delegate to the plain one. Throwable overloads send the stack trace text
 * to the monitors but the Throwable itself to the log service. The string-only w and e call the
 * log service without path data.
 */
package com.bytedance.ttgame.module.osdk.api.utils

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService

import org.json.JSONObject

object OSDKLogger {
    /**
     * Resolved on first access only; if the service is absent then, it stays null and later calls
     * still reach monitorLog but skip this service.
     */
    val gLogService: IGLogService? by lazy {
        ModuleManager.getService(IGLogService::class.java)
    }

    /**
     * Kotlin calls with two arguments pick the overload below, which uses no defaults, and that
     * one passes null here explicitly.
     */
    @JvmStatic
    fun v(tag: String, msg: String, pathData: GLogPathData? = null) {
        monitorLog("VERBOSE", tag, msg)
        gLogService?.v(tag, msg, pathData)
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        v(tag, msg, null)
    }

    @JvmStatic
    fun v(tag: String, format: String, vararg args: Any) {
        // Uses the default locale; a format that doesn't match its arguments throws before
        // anything is logged, e.g. v("T", "%d ms", 5) logs "5 ms".
        val msg = String.format(format, *args)
        v(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        d(tag, msg, null)
    }

    @JvmStatic
    fun d(tag: String, msg: String, pathData: GLogPathData? = null) {
        monitorLog("DEBUG", tag, msg)
        gLogService?.d(tag, msg, pathData)
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any) {
        val msg = String.format(format, *args)
        d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String, pathData: GLogPathData? = null) {
        monitorLog("INFO", tag, msg)
        gLogService?.i(tag, msg, pathData)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        i(tag, msg, null)
    }

    @JvmStatic
    fun i(tag: String, format: String, vararg args: Any) {
        val msg = String.format(format, *args)
        i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, t: Throwable, pathData: GLogPathData? = null) {
        // The monitor gets the full stack trace text, including causes, as its message.
        monitorLog("WARN", tag, t.stackTraceToString())
        gLogService?.w(tag, t, pathData)
    }

    @JvmStatic
    fun w(tag: String, t: Throwable) {
        w(tag, t, null)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        monitorLog("WARN", tag, msg)
        gLogService?.w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, format: String, vararg args: Any) {
        val msg = String.format(format, *args)
        w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, t: Throwable, pathData: GLogPathData? = null) {
        monitorLog("ERROR", tag, t.stackTraceToString())
        gLogService?.e(tag, t, pathData)
    }

    @JvmStatic
    fun e(tag: String, t: Throwable) {
        e(tag, t, null)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        monitorLog("ERROR", tag, msg)
        gLogService?.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, format: String, vararg args: Any) {
        val msg = String.format(format, *args)
        e(tag, msg)
    }

    // Reports every log line as a "game_debug_monitor" event to both monitoring services
    private fun monitorLog(logType: String, tag: String, message: String) {
        // All four values are non-null strings, so putOpt always adds every key.
        val json = JSONObject().apply {
            putOpt("logType", logType)
            putOpt("module", "gsdk_osdk")
            putOpt("tag", tag)
            putOpt("message", message)
        }
        // The same JSON object goes to both services; each service that cannot be found is
        // skipped.
        ModuleManager.getService(ICoreInternalService::class.java)
            ?.monitorCommonLog("game_debug_monitor", json)
        ModuleManager.getService(ISdkMonitorLogService::class.java)
            ?.monitorCommonLog("game_debug_monitor", json)
    }
}
