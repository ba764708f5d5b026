/*
 * Sends each log line to two destinations: monitorLog turns it into a JSON record for the monitor
 * services, then it goes to the IGLogService held in gLogService. The Throwable overloads give the
 * monitor the stack-trace text but pass the Throwable object itself to gLogService. The format
 * overloads run String.format and hand the result to the message overload of the same level. Any
 * service that cannot be found is skipped through safe calls.
 */
package com.bytedance.ttgame.module.rewardvideo.utils

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import org.json.JSONObject

object AdvertisementLogger {

    /**
     * Looked up only on first access and then cached, and a null result is cached too. The monitor
     * services, by contrast, are fetched on every call.
     */
    val gLogService: IGLogService? by lazy {
        ModuleManager.getService(IGLogService::class.java)
    }

    @JvmOverloads
    @JvmStatic
    fun v(tag: String, msg: String, gLogPathData: GLogPathData? = null) {
        monitorLog("VERBOSE", tag, msg)
        gLogService?.v(tag, msg, gLogPathData)
    }

    @JvmStatic
    fun v(tag: String, format: String, vararg args: Any?) {
        // The text is formatted before any logging, so the monitor and gLogService both receive
        // the same finished string.
        val msg = String.format(format, *args)
        v(tag, msg)
    }

    @JvmOverloads
    @JvmStatic
    fun d(tag: String, msg: String, gLogPathData: GLogPathData? = null) {
        monitorLog("DEBUG", tag, msg)
        gLogService?.d(tag, msg, gLogPathData)
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        d(tag, msg)
    }

    @JvmOverloads
    @JvmStatic
    fun i(tag: String, msg: String, gLogPathData: GLogPathData? = null) {
        monitorLog("INFO", tag, msg)
        gLogService?.i(tag, msg, gLogPathData)
    }

    @JvmStatic
    fun i(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        i(tag, msg)
    }

    @JvmOverloads
    @JvmStatic
    fun w(tag: String, t: Throwable, gLogPathData: GLogPathData? = null) {
        monitorLog("WARN", tag, t.stackTraceToString())
        gLogService?.w(tag, t, gLogPathData)
    }

    /**
     * There is no gLogPathData parameter here, so warnings passed as plain messages always go out
     * without path data.
     */
    @JvmStatic
    fun w(tag: String, msg: String) {
        monitorLog("WARN", tag, msg)
        gLogService?.w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, t: Throwable, gLogPathData: GLogPathData? = null) {
        monitorLog("ERROR", tag, t.stackTraceToString())
        gLogService?.e(tag, t, gLogPathData)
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
    fun e(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        e(tag, msg)
    }

    // Reports every log line to both monitor services, when available
    private fun monitorLog(logType: String, tag: String, message: String) {
        // A new JSONObject is built on every call; for example, w("T", "boom") yields
        // {"logType":"WARN","module":"gsdk_advertisement","tag":"T","message":"boom"}.
        JSONObject().also {
            it.putOpt("logType", logType)
            it.putOpt("module", "gsdk_advertisement")
            it.putOpt("tag", tag)
            it.putOpt("message", message)
        }.let {
            // The same JSON object goes to both services under the event name
            // "game_debug_monitor", first the core service, then the SDK monitor.
            ModuleManager.getService(ICoreInternalService::class.java)
                ?.monitorCommonLog("game_debug_monitor", it)
            ModuleManager.getService(ISdkMonitorLogService::class.java)
                ?.monitorCommonLog("game_debug_monitor", it)
        }
    }
}
