/*
 * Logs per-module messages to Timber under the module filter tag and mirrors each one, as JSON
 * holding level, event and message, to the monitor service looked up from ModuleManager on every
 * call. Debug messages reach the monitor only while the companion flag is on; info, warning and
 * error messages always do. The flag is shared by every instance. monitorEvent folds status, error
 * code, duration and the module filter into three JSON objects for the same service.
 */
package com.bytedance.ttgame.core.sdkmonitor

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ModuleLogger(moduleFilter: String) : IModuleLogger {

    /**
     * Used as the Timber tag, as the log type passed to monitorCommonLog, and as the module value
     * in event extras.
     */
    private var mModuleFilter: String = moduleFilter

    override fun d(event: String?, message: String?) {
        Timber.tag(mModuleFilter).d(combineMessage(event, message))
        // The Timber line is always written; only the monitor upload depends on the shared flag.
        if (isDebug()) {
            commonLog(IModuleLogger.LogLevel.DEBUG, event, message)
        }
    }

    override fun i(event: String?, message: String?) {
        Timber.tag(mModuleFilter).i(combineMessage(event, message))
        commonLog(IModuleLogger.LogLevel.INFO, event, message)
    }

    override fun w(event: String?, msg: String?) {
        w(event, msg, null)
    }

    override fun w(event: String?, message: String?, e: Throwable?) {
        if (e == null) {
            Timber.tag(mModuleFilter).w(combineMessage(event, message))
        } else {
            Timber.tag(mModuleFilter).w(e, combineMessage(event, message))
        }
        commonLog(IModuleLogger.LogLevel.WARN, event, message)
    }

    override fun e(event: String?, msg: String?) {
        e(event, msg, null)
    }

    override fun e(event: String?, message: String?, e: Throwable?) {
        if (e == null) {
            Timber.tag(mModuleFilter).e(combineMessage(event, message))
        } else {
            Timber.tag(mModuleFilter).e(e, combineMessage(event, message))
        }
        commonLog(IModuleLogger.LogLevel.ERROR, event, message)
    }

    private fun combineMessage(event: String?, message: String?): String {
        return "event: $event message: $message"
    }

    /**
     * If a put fails, the error is logged and the partly filled object is still sent. Android's
     * JSONObject.put removes the key for a null value, so a null event or message leaves that key
     * out. The !! throws when no ISdkMonitorLogService is registered.
     */
    private fun commonLog(level: IModuleLogger.LogLevel?, event: String?, message: String?) {
        val logJson = JSONObject()
        try {
            logJson.put("logLevel", level)
            logJson.put("event", event)
            logJson.put("message", message)
        } catch (e: JSONException) {
            Timber.tag(mModuleFilter).e(e.message)
        }
        ModuleManager.getService(ISdkMonitorLogService::class.java)!!
                .monitorCommonLog(mModuleFilter, logJson)
    }

    override fun monitorEvent(service: String, status: Any) {
        // Defaults are error code 0 and duration -1, with no extra maps.
        monitorEvent(service, status, 0, -1, null, null, null)
    }

    override fun monitorEvent(
            service: String, status: Any, errorCode: Any, duration: Long,
            categoryMap: MutableMap<String, Any>?,
            metricMap: MutableMap<String, Any>?,
            extraMap: MutableMap<String, Any>?
    ) {
        // A caller's map is used as it is, so status and error_code are written into it. toMap
        // then copies it before JSONObject wraps it.
        val category = categoryMap ?: mutableMapOf()
        category["status"] = status
        category["error_code"] = errorCode
        val categoryObj = JSONObject(category.toMap())

        val metric = metricMap ?: mutableMapOf()
        metric["duration"] = duration
        val metricObj = JSONObject(metric.toMap())

        val extra = extraMap ?: mutableMapOf()
        extra["module"] = mModuleFilter
        val extraObj = JSONObject(extra.toMap())
        ModuleManager.getService(ISdkMonitorLogService::class.java)!!
                .monitorEvent(service, categoryObj, metricObj, extraObj)
    }

    fun isDebug(): Boolean {
        return isDebug
    }

    companion object {
        private var isDebug: Boolean = false

        fun isDebug(): Boolean {
            return isDebug
        }

        fun setDebug(debug: Boolean) {
            isDebug = debug
        }
    }

}
