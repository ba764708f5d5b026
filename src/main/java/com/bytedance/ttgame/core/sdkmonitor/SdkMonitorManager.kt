/*
 * Wraps the SDKMonitor library under one fixed app id. initMonitor builds a header JSON from the
 * device id, channel, host app id, version and build fields, and any caller extras. It picks the
 * settings and collect URLs from a cached domain switch and registers the monitor, passing a
 * callback that serves common params and the session id from the data provider. The report methods
 * and getLogTypeSwitch then fetch the instance by the same id and forward events, logs, API errors
 * and SLA records to it.
 */
package com.bytedance.ttgame.core.sdkmonitor

import android.content.Context
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil
import gsdk.impl.core.DEFAULT.MonitorUrls
import org.json.JSONObject

object SdkMonitorManager {
    /**
     * Written by initMonitor from the cached switch. It stays true, so GPM URLs are used, when
     * there is no cache service or stored value.
     */
    private var mUseGPMDomain = true
    /**
     * Id under which every call in this object registers or looks up its SDKMonitor instance.
     */
    private const val SDK_APP_ID = "2292"
    /**
     * Cache key holding the domain switch read in initMonitor.
     */
    private const val SETTINGS_ID = "monitor_domain_switch"

    // Prefers the GPM id, then the game id, then the app id.
    private fun optAppId(): Int {
        // The first non-empty id wins: an empty gpmId with gameId "123" gives 123. toInt throws
        // NumberFormatException on a non-numeric id, and appId is parsed as it is when both others
        // are empty. The !! throws if the core service is not registered.
        val coreInternalService = ModuleManager.getService(ICoreInternalService::class.java)!!
        val sdkConfig = coreInternalService.sdkConfig
        return when {
            !sdkConfig.gpmId.isNullOrEmpty() -> {
                sdkConfig.gpmId.toInt()
            }
            !sdkConfig.gameId.isNullOrEmpty() -> {
                sdkConfig.gameId.toInt()
            }
            else -> {
                sdkConfig.appId.toInt()
            }
        }
    }

    fun initMonitor(context: Context, did: String, config: SdkConfig, ext: Map<String, String>?
    , dataProvider: ISdkMonitorLogService.DataProvider) {
        if (!checkSetting()) return
        val json = JSONObject()
        json.put("device_id", did)
        json.put("channel", config.channel)
        json.put("host_aid", optAppId())
        // CN flavor sends sdkVersion as app_version, and other flavors send globalSdkVersion.
        // sdkVersion is also sent under its own key below.
        val appVersion = if (isCnFlavor()) {
            ModuleManager.getService(IGameSdkConfigService::class.java)!!.sdkVersion
        } else {
            ModuleManager.getService(IGameSdkConfigService::class.java)!!.globalSdkVersion
        }
        json.put("app_version",
            appVersion)
        // An updateVersionCode of 0 counts as unset and falls back to the installed app's version
        // code.
        json.put("update_version_code",
            if (config.updateVersionCode == 0) AppInfoUtil.getAppVersionCode(context) else config.updateVersionCode)
        json.put("git_sha", "4f92e2c")
        json.put("git_branch", "release_2024.3.12.0")
        json.put("sdkVersion", ModuleManager.getService(IGameSdkConfigService::class.java)!!.sdkVersion)
        json.put(
            "gm_patch_version",
            ModuleManager.getService(IGameSdkConfigService::class.java)!!.gmPatchVersion
        )

        // Extras are put after the fixed fields, so a key such as "channel" in ext overwrites the
        // value set above.
        if (ext != null) {
            for ((key, value) in ext.entries) {
                json.put(key, value)
            }
        }

        val cacheService = ModuleManager.getService(
            ICacheService::class.java
        )
        mUseGPMDomain = cacheService?.optBoolean(SETTINGS_ID, true) ?: true
        // Both URLs follow the same switch value, and both are set before the monitor is
        // initialized.
        SDKMonitorUtils.setConfigUrl(SDK_APP_ID, mutableListOf(MonitorUrls.getSettingsUrl(mUseGPMDomain)))
        SDKMonitorUtils.setDefaultReportUrl(SDK_APP_ID, mutableListOf(MonitorUrls.getCollectUrl(mUseGPMDomain)))
        // With no application context, init is skipped, but the URLs above have already been set.
        if (context.applicationContext != null) {
            SDKMonitorUtils.initMonitor(
                context,
                SDK_APP_ID,
                json,
                object : SDKMonitor.IGetExtendParams {
                    override fun getCommonParams(): Map<String, String>? {
                        return dataProvider.commonParams
                    }

                    override fun getSessionId(): String? {
                        return dataProvider.sessionId
                    }
                }
            )
        }
    }

    fun monitorStatusAndDuration(serviceName: String?, status: Int?, duration: JSONObject?, logExtr: JSONObject?) {
        if (!checkSetting()) return
        // A null status is reported as 0.
        SDKMonitorUtils.getInstance(SDK_APP_ID)
            .monitorStatusAndDuration(serviceName, status ?: 0, duration, logExtr)
    }

    fun monitorCommonLog(logType: String?, logExtr: JSONObject?) {
        if (!checkSetting()) return
        SDKMonitorUtils.getInstance(SDK_APP_ID).monitorCommonLog(logType, logExtr)
    }

    fun monitorEvent(serviceName: String?, category: JSONObject?, metric: JSONObject?, logExtr: JSONObject?) {
        if (!checkSetting()) return
        SDKMonitorUtils.getInstance(SDK_APP_ID)
            .monitorEvent(serviceName, category, metric, logExtr)
    }

    /**
     * Unlike the other public calls, this one does not go through checkSetting.
     */
    fun getLogTypeSwitch(logType: String): Boolean {
        return SDKMonitorUtils.getInstance(
            SDK_APP_ID
        ).getLogTypeSwitch(logType)
    }

    /**
     * Reports a failed API request.
     * @param duration request duration
     * @param sendTime request sending time
     * @param sendUrl API url
     * @param sendIp IP the request was sent to
     * @param traceCode trace code of the request
     * @param status request status
     * @param extJson extra data
     */
    fun monitorApiError(
        duration: Long, sendTime: Long, sendUrl: String?, sendIp: String?,
        traceCode: String?, status: Int, extJson: JSONObject?
    ) {
        if (!checkSetting()) return
        SDKMonitorUtils.getInstance(SDK_APP_ID).monitorApiError(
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
     * Reports an API request for SLA statistics.
     * @param sendDuration request duration
     * @param sendTime request sending time
     * @param sendUrl API url
     * @param sendIp IP the request was sent to
     * @param traceCode trace code of the request
     * @param status request status
     * @param extJson extra data
     */
    fun monitorSLA(
        sendDuration: Long, sendTime: Long, sendUrl: String?, sendIp: String?,
        traceCode: String?, status: Int, extJson: JSONObject
    ) {
        if (!checkSetting()) return
        SDKMonitorUtils.getInstance(SDK_APP_ID)
        SDKMonitorUtils.getInstance("2292")
            .monitorSLA(sendDuration, sendTime, sendUrl, sendIp, traceCode, status, extJson)
    }

    /**
     * Returns true, so the guard in every reporting method lets the call through.
     */
    private fun checkSetting(): Boolean {
        return true
    }
}
