/*
 * Implements the monitor log service as a thin facade. Every override first reports its entry to a
 * ModuleApiMonitor, passing a module id, the interface and implementation class names, the method
 * name, its parameter type names and its return type. Seven of the overrides then hand their
 * arguments unchanged to the matching SdkMonitorManager call. setModuleLoggerDebug instead flips
 * the flag shared by all ModuleLogger instances, and newModuleLogger builds a logger. Those
 * loggers send their logs and events back through monitorCommonLog and monitorEvent.
 */
package com.bytedance.ttgame.core.sdkmonitor

import android.content.Context
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import org.json.JSONObject

class SdkMonitorLogService : ISdkMonitorLogService {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    override fun setModuleLoggerDebug(b: Boolean?) {
        // The type name strings mirror the Kotlin signature, so the nullable Boolean? is reported
        // as java.lang.Boolean and the Unit return as void.
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "setModuleLoggerDebug", arrayOf(
            "java.lang.Boolean"), "void")
        // A null argument throws here.
        applyModuleLoggerDebug(b!!)
    }

    override fun newModuleLogger(moduleFilter: String): IModuleLogger? {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "newModuleLogger", arrayOf(
            "java.lang.String"), "com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger")
        // Returns a new logger on every call, so it is never null despite the nullable return
        // type.
        return ModuleLogger(moduleFilter)
    }


    /**
     * Sets the companion flag, so it affects every ModuleLogger, including ones already created.
     * Called directly, it skips the entry report that the override adds.
     */
    fun applyModuleLoggerDebug(debug: Boolean) {
        ModuleLogger.setDebug(debug)
    }

    override fun initMonitor(
        context: Context,
        did: String,
        config: SdkConfig,
        ext: Map<String, String>?,
        dataProvider: ISdkMonitorLogService.DataProvider
    ) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "initMonitor", arrayOf(
            "android.content.Context", "java.lang.String", "com.bytedance.ttgame.core.SdkConfig",
            "java.util.Map", "com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService\$DataProvider"), "void")
        SdkMonitorManager.initMonitor(context, did, config, ext, dataProvider)
    }

    override fun monitorStatusAndDuration(
        serviceName: String?,
        status: Int,
        duration: JSONObject?,
        logExtr: JSONObject?
    ) {
        // The primitive status parameter is reported as int, not java.lang.Integer, matching its
        // non-null Kotlin type.
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorStatusAndDuration", arrayOf(
            "java.lang.String", "int", "org.json.JSONObject", "org.json.JSONObject"), "void")
        SdkMonitorManager.monitorStatusAndDuration(serviceName, status, duration, logExtr)
    }

    override fun monitorCommonLog(logType: String?, logExtr: JSONObject?) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorCommonLog", arrayOf(
            "java.lang.String", "org.json.JSONObject"), "void")
        SdkMonitorManager.monitorCommonLog(logType, logExtr)
    }

    override fun monitorEvent(
        serviceName: String?,
        category: JSONObject?,
        metric: JSONObject?,
        logExtr: JSONObject?
    ) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorEvent", arrayOf(
            "java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"), "void")
        SdkMonitorManager.monitorEvent(serviceName, category, metric, logExtr)
    }

    override fun getLogTypeSwitch(logType: String): Boolean? {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "getLogTypeSwitch", arrayOf(
            "java.lang.String"), "java.lang.Boolean")
        // Passes the manager's nullable Boolean straight through; a null is not turned into false
        // here.
        return SdkMonitorManager.getLogTypeSwitch(logType)
    }

    override fun monitorApiError(
        duration: Long,
        sendTime: Long,
        sendUrl: String?,
        sendIp: String?,
        traceCode: String?,
        status: Int,
        extJson: JSONObject?
    ) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorApiError", arrayOf(
            "long", "long", "java.lang.String", "java.lang.String", "java.lang.String",
            "int", "org.json.JSONObject"), "void")
        // Arguments are forwarded in their declared order. When changing the parameters, keep this
        // call and the reported type list in step.
        SdkMonitorManager.monitorApiError(
            duration,
            sendTime,
            sendUrl,
            sendIp,
            traceCode,
            status,
            extJson
        )
    }

    /**
     * Unlike monitorApiError, extJson is non-null here, yet the reported type list is the same,
     * since both map to org.json.JSONObject.
     */
    override fun monitorSLA(
        sendDuration: Long,
        sendTime: Long,
        sendUrl: String?,
        sendIp: String?,
        traceCode: String?,
        status: Int,
        extJson: JSONObject
    ) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", "com.bytedance.ttgame.core.sdkmonitor.SdkMonitorLogService", "monitorSLA", arrayOf(
            "long", "long", "java.lang.String", "java.lang.String", "java.lang.String",
            "int", "org.json.JSONObject"), "void")
        SdkMonitorManager.monitorSLA(
            sendDuration,
            sendTime,
            sendUrl,
            sendIp,
            traceCode,
            status,
            extJson
        )
    }

}
