/*
 * Starts the APM monitor once and then forwards monitoring calls to the ICommonMonitorService that
 * ModuleManager supplies. initMonitor builds a header JSON, reads cached middleware switches and
 * initialises the monitor right away. It then schedules configAndStartAPM on executor 0, which
 * starts the monitor with an app id, a version code, the channel, a uid and URLs picked by
 * mUseGPMDomain. The sdkConfig field is set in initMonitor and read later in configAndStartAPM,
 * and isInit blocks repeat initialisation and gates two of the forwarding methods. Most forwarding
 * methods log their arguments through beforeMonitor first; if the service is not registered, the
 * safe call skips the forward.
 */
package com.bytedance.ttgame.core.monitor

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil
import gsdk.impl.core.DEFAULT.MonitorUrls
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object MonitorManager {
    /**
     * configAndStartAPM reads this field, so it may only run after initMonitor has assigned it; it
     * is only scheduled from inside initMonitor, after the assignment.
     */
    private lateinit var sdkConfig: SdkConfig

    /**
     * This is set only at the end of initMonitor, after the start has been scheduled, not when it
     * finishes. monitorCommonLog and monitorEvent may therefore forward before the APM start has
     * run.
     */
    private var isInit = false
    /**
     * Defaults to true and is replaced in initMonitor by the cached monitor_domain_switch value.
     * It picks the domain for all three monitor URLs.
     */
    private var mUseGPMDomain = true;
    const val TAG = "MonitorManager"

    private const val SETTINGS_ID = "monitor_domain_switch"

    fun initMonitor(context: Context, isI18n: Boolean, sdkConfig: SdkConfig) {
        // If an exception escapes before the last line, isInit stays false, so a later call tries
        // the whole setup again.
        if (isInit) {
            return
        }
        Timber.tag("gsdk_init").d("initMonitor isInit: $isInit")
        this.sdkConfig = sdkConfig
        val headInfo = JSONObject()
        try {
            headInfo.put(
                "git_sha", "4f92e2c"
            )
            headInfo.put(
                "git_branch", "release_2024.3.12.0"
            )
            // The SDK and patch versions come from the game SDK config service. Only a
            // JSONException is caught here, so a failure from put leaves the header partly filled.
            val iModuleApi =
                ModuleManager.getService(
                    IGameSdkConfigService::class.java
                )
            headInfo.put(
                "sdkVersion", (iModuleApi as IGameSdkConfigService).sdkVersion
            )
            val iModuleApi1 =
                ModuleManager.getService(
                    IGameSdkConfigService::class.java
                )
            headInfo.put(
                "gm_patch_version", (iModuleApi1 as IGameSdkConfigService).gmPatchVersion
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // When the cache, the gsdk_middleware object or the key is missing, block_cpu counts as
        // true. It is passed inverted, so the default hands false to initApmMonitor.
        val cacheService =
            ModuleManager.getService(ICacheService::class.java)
        val middleware = cacheService?.optJsonObject("gsdk_middleware")
        val blockCPU = middleware?.optBoolean("block_cpu", true) ?: true

        val libraryLoader = ModuleManager.getService(
            ICoreInternalService::class.java
        )?.libraryLoader
        // If the monitor service is absent, this init step is skipped, but isInit still becomes
        // true at the end.
        ModuleManager.getService(ICommonMonitorService::class.java)?.let {
            it.initApmMonitor(
                context,
                !blockCPU,
                // Without a core library loader the monitor falls back to its own loading
                libraryLoader?.let { loader ->
                    object : ICommonMonitorService.LibraryLoader {
                        override fun loadLibrary(libraryName: String?) {
                            Timber.tag("gsdk_init").d("initMonitor loadLibrary: $libraryName")
                            loader.loadLibrary(libraryName)
                        }
                    }
                }
            )
        }

        Timber.tag("gsdk_init").d("initMonitor headInfo: $headInfo")
        // Falls back to true when the cache service is missing, which selects the GPM URLs.
        mUseGPMDomain = ModuleManager.getService(ICacheService::class.java)?.optBoolean(SETTINGS_ID, true) ?: true
        // A zero updateVersionCode means it is not set, so the installed app's version code is
        // used instead. For example, 0 gives the package version code, while 125 stays 125.
        val versionCode: Int =
            if (sdkConfig.updateVersionCode == 0) {
                AppInfoUtil.getAppVersionCode(context)
            } else {
                sdkConfig.updateVersionCode
            }

        // The start runs on executor index 0, not on the caller's thread. If the core service or
        // that executor is null, configAndStartAPM is never called, yet isInit is still set.
        ModuleManager.getService(ICoreInternalService::class.java)?.getExecutor(0)
            ?.execute {
                Timber.tag("gsdk_init").d("initMonitor configAndStartAPM")
                configAndStartAPM(context, versionCode, headInfo, isI18n)
            }
        isInit = true
    }

    /**
     * The id is taken in the order gpmId, then gameId, then appId, using the first non-empty one.
     * For example, gpmId "" and gameId "1234" give 1234. toInt throws NumberFormatException on
     * non-numeric text, and nothing here catches it.
     */
    private fun optAppId(): Int {
        val sdkConfig = (ModuleManager.getService(
            ICoreInternalService::class.java
        ) as ICoreInternalService).sdkConfig
        return if (!TextUtils.isEmpty(sdkConfig.gpmId)) {
            sdkConfig.gpmId.toInt()
        } else if (!TextUtils.isEmpty(sdkConfig.gameId)) {
            sdkConfig.gameId.toInt()
        } else {
            sdkConfig.appId.toInt()
        }
    }

    private fun configAndStartAPM(
        context: Context,
        updateVersionCode: Int,
        headeInfo: JSONObject,
        isI18n: Boolean
    ) {
        val cacheService =
            ModuleManager.getService(ICacheService::class.java)
        // uid stays 0 when the config service is missing, uniqueId is null, or it is not a valid
        // Long; the last case is only logged.
        var uid: Long = 0
        try {
            ModuleManager.getService(
                IGameSdkConfigService::class.java
            )?.let {
                it.uniqueId?.let { uid = it.toLong() }
            }
        } catch (e: NumberFormatException) {
            Timber.e("monitor get uid error: ${e.message}")
        }

        val middleware = cacheService?.optJsonObject("gsdk_middleware")
        // Each of the three detection flags defaults to false when the middleware object or its
        // key is missing.
        val blockDetect = middleware?.optBoolean("block_detect", false) ?: false
        val seriousBlockDetect = middleware?.optBoolean("serious_block_detect", false) ?: false
        val batteryDetection = middleware?.optBoolean("battery_detect", false) ?: false

        ModuleManager.getService(ICommonMonitorService::class.java)?.startApmMonitor(
            context,
            optAppId(), updateVersionCode.toString(),
            sdkConfig.channel,
            headeInfo,
            blockDetect,
            seriousBlockDetect,
            batteryDetection,
            uid,
            MonitorUrls.getSettingsUrl(mUseGPMDomain),
            MonitorUrls.getCollectUrl(mUseGPMDomain),
            MonitorUrls.getExceptionUrl(mUseGPMDomain)
        )
    }

    /**
     * Unlike monitorCommonLog, this forwards the same common log without checking isInit and
     * without logging through beforeMonitor.
     */
    fun sendLog(logType: String?, ext: JSONObject) {
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorCommonLog(logType, ext)
    }

    fun monitorSLA(
        sendDuration: Long,
        sendTime: Long,
        sendUrl: String?,
        sendIp: String?,
        traceCode: String?,
        status: Int,
        extJson: JSONObject
    ) {
        // The arguments are logged through the Long-typed beforeMonitor overload before they are
        // forwarded unchanged.
        beforeMonitor(
            "monitorSLA",
            sendDuration,
            sendTime,
            sendUrl,
            sendIp,
            traceCode,
            status,
            extJson
        )
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorSLA(sendDuration, sendTime, sendUrl, sendIp, traceCode, status, extJson)
    }

    fun monitorApiError(
        duration: Long,
        sendTime: Long,
        sendUrl: String?,
        sendIp: String?,
        traceCode: String?,
        status: Int,
        extJson: JSONObject?
    ) {
        beforeMonitor(
            "monitorApiError",
            duration,
            sendTime,
            sendUrl,
            sendIp,
            traceCode,
            status,
            extJson
        )
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorApiError(duration, sendTime, sendUrl, sendIp, traceCode, status, extJson)
    }

    fun monitorDirectOnTimer(type: String?, key: String?, value: Float) {
        // Fills the unused logging slots with null or 0 so the Float-typed overload is chosen.
        beforeMonitor("monitorDirectOnTimer", type, key, null, value, null, 0, null, null)
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorDirectOnTimer(type, key, value)
    }

    fun monitorCommonLog(log_type: String?, logExtr: JSONObject?) {
        // Calls made before initMonitor has finished are dropped silently, not queued.
        if (!isInit) {
            return
        }
        beforeMonitor("monitorCommonLog", log_type, null, null, 0f, null, 0, null, logExtr)
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorCommonLog(log_type, logExtr)
    }

    fun monitorStatusRate(serviceName: String?, status: Int, logExtr: JSONObject?) {
        // serviceName goes into the key slot and status into the status slot of the logged line.
        beforeMonitor("monitorStatusRate", null, serviceName, null, 0f, null, status, null, logExtr)
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorStatusRate(serviceName, status, logExtr)
    }

    fun monitorDuration(serviceName: String?, duration: JSONObject?, logExtr: JSONObject?) {
        beforeMonitor(
            "monitorDuration",
            null,
            serviceName,
            null,
            0f,
            null,
            0,
            duration,
            logExtr
        )
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.monitorDuration(serviceName, duration, logExtr)
    }

    fun monitorStatusAndDuration(
        serviceName: String?,
        status: Int,
        duration: JSONObject,
        logExtr: JSONObject
    ) {
        beforeMonitor(
            "monitorStatusAndDuration", null, serviceName,
            null, 0f, null, status, duration, logExtr
        );
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.monitorStatusAndDuration(serviceName, status, duration, logExtr)
    }

    fun monitorEvent(
        serviceName: String?,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // Like monitorCommonLog, this drops calls before initialisation, but it writes no
        // beforeMonitor log line.
        if (!isInit) {
            return
        }
        ModuleManager.getService(ICommonMonitorService::class.java)
            ?.apmMonitorEvent(serviceName, category, metric, extraLog)
    }

    /**
     * This is a log-only overload used by monitorSLA and monitorApiError; Kotlin picks it over the
     * other one by the Long-typed second argument.
     */
    private fun beforeMonitor(
        method: String, sendDuratio: Long?, sendTime: Long?, sendUrl: String?,
        sendIp: String?, traceCode: String?, status: Int?, extJson: JSONObject?
    ) {
        Logger.i(
            TAG,
            "method=$method,sendDuratio=$sendDuratio," +
                    "sendTime=$sendTime,sendUrl=$sendUrl,sendIp=$sendIp" +
                    ",traceCode=$traceCode,status=$status,extJson=$extJson"
        )
    }

    /**
     * This is a log-only overload for the timer, common-log, status and duration methods. Callers
     * pass null or 0 for fields that do not apply, so those show up literally in the log line.
     */
    private fun beforeMonitor(
        method: String, type: String?, key: String?, value0: String?, value: Float?,
        traceCode: String?, status: Int?, duration: JSONObject?, logExtr: JSONObject?
    ) {
        Logger.i(
            TAG, "method=$method,type=$type,key=$key," +
                    "value0=$value0,value=$value,traceCode=$traceCode,status=$status" +
                    ",duration=$duration,logJson=$logExtr"
        )
    }
}
