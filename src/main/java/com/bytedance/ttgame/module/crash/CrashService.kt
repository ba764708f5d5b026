/*
 * Wraps the Npth crash library behind ICrashService. init runs once per instance and does the
 * setup: upload URLs, debug mode, emulator flags, init time, SDK registration, app tags, an
 * activity lifecycle listener and a background scan of component versions. Every public method
 * except init first records the call with moduleApiMonitor and then forwards to Npth or its
 * helpers. The npthAttachUserData holder is shared by init and addCustomParams, which both write
 * into it and register it with Npth again.
 */
package com.bytedance.ttgame.module.crash

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bytedance.crash.CrashInfoCallback
import com.bytedance.crash.CrashType
import com.bytedance.crash.Ensure
import com.bytedance.crash.Npth
import com.bytedance.crash.NpthBus
import com.bytedance.crash.entity.b
import com.bytedance.crash.runtime.assembly.d
import com.bytedance.crash.runtime.n
import com.bytedance.crash.upload.f
import com.bytedance.crash.upload.g
import com.bytedance.crash.util.y
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService
import com.bytedance.ttgame.main.module.log.api.ILogService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.crash.api.ICrashService
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.ss.android.agilelogger.ALog
import gsdk.impl.crash.DEFAULT.ActivityLifecycleListener
import gsdk.impl.crash.DEFAULT.AttachUserDataHolder
import gsdk.impl.crash.DEFAULT.CommonParams
import gsdk.impl.crash.DEFAULT.CrashUrls
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import timber.log.Timber

/**
 * Cache key read in init; a missing service or key falls back to true, and the resulting flag
 * picks the domain for all three upload URLs.
 */
private const val SETTINGS_ID = "monitor_domain_switch"

class CrashService : ICrashService {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()
    /**
     * Serves both as the cache key read in init and as the key written into the attached user
     * data.
     */
    private val IS_EMULATOR = "is_emulator"

    override fun addCustomParams(extraParams: MutableMap<String, String>) {
        // Records the module id, interface, implementation class, method name, parameter types and
        // return type before the call does any work.
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "addCustomParams",
            arrayOf("java.util.Map"),
            "void"
        )
        // Merges into the shared holder, so a key given again replaces its earlier value,
        // including keys set by init.
        npthAttachUserData.userData().putAll(extraParams)
        Npth.addAttachUserData(npthAttachUserData, CrashType.ALL)
        Timber.tag(TAG).d("addCustomParams = $extraParams")
    }

    override fun addTags(tagMap: MutableMap<String, String>) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "addTags",
            arrayOf("java.util.Map"),
            "void"
        )
        Npth.addTags(tagMap)
    }

    override fun addSceneTag(sence: String) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "addSceneTag",
            arrayOf("java.lang.String"),
            "void"
        )
        // Each call registers a new SceneTagAttachUserData instance; nothing here replaces an
        // earlier one.
        Npth.addAttachUserData(SceneTagAttachUserData(sence), CrashType.ALL)
    }

    override fun reportCrash(reason: String?, name: String?, stackTrace: String?) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "reportCrash",
            arrayOf("java.lang.String", "java.lang.String", "java.lang.String"),
            "void"
        )
        // This overload takes reason first, but Npth receives name first, so the two are swapped
        // on the way through.
        Npth.reportGameException(name, reason, stackTrace)
    }

    override fun reportCrash(
        name: String?, reason: String?,
        stacktrace: String?,
        filters: MutableMap<String, String>?,
        customParams: MutableMap<String, String>?
    ) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "reportCrash",
            arrayOf("java.lang.String", "java.lang.String", "java.lang.String",
                "java.util.Map", "java.util.Map"),
            "void"
        )
        // Drops the report only when all three fields are empty; for example, a report with just a
        // name still goes ahead.
        if (TextUtils.isEmpty(stacktrace) && TextUtils.isEmpty(name) && TextUtils.isEmpty(reason)) {
            Timber.w("report content null")
            return
        }
        // The report is built inside a Runnable handed to the library, and any Throwable inside it
        // is caught so none escapes the task.
        n.b().a(Runnable {
            try {
                val entity = b.a(NpthBus.k(), name, reason, stacktrace)
                val builder = d.a().a(CrashType.GAME, entity)
                // Null maps are skipped; filters go through builder.a and custom params through
                // builder.c, which keeps the two maps apart.
                if (filters != null) {
                    for (entry in filters.entries) {
                        builder.a(entry.key, entry.value)
                    }
                }
                if (customParams != null) {
                    for (entry in customParams.entries) {
                        builder.c(entry.key, entry.value)
                    }
                }
                g.a().a(builder.h())
            } catch (e: Throwable) {
                y.a(e)
            }
        })
    }

    override fun setScriptStackCallback(callback: ICrashService.IScriptCallback) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "setScriptStackCallback",
            arrayOf("com.bytedance.ttgame.module.crash.api.ICrashService\$IScriptCallback"),
            "void"
        )
        Npth.setScriptStackCallback(ScriptCallbackAdapter(callback))
    }

    /**
     * Starts empty and collects the emulator keys and npthInitTime from init and any entries from
     * addCustomParams.
     */
    private var npthAttachUserData = AttachUserDataHolder()
    private val initialized = AtomicBoolean(false)

    override fun init(context: Context) {
        // Only the first caller flips the flag from false to true; concurrent and later calls
        // return at once.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        mUseGPMDomain = ModuleManager.getService(ICacheService::class.java)?.optBoolean(SETTINGS_ID, true) ?: true
        Npth.setCrashFilter(CrashFilterAdapter())
        val configManager = Npth.getConfigManager()
        configManager.setJavaCrashUploadUrl(CrashUrls.UrlProvider.javaCrashUploadUrl(mUseGPMDomain))
        configManager.setLaunchCrashUrl(CrashUrls.UrlProvider.launchCrashUrl(mUseGPMDomain))
        configManager.setNativeCrashUrl(CrashUrls.UrlProvider.nativeCrashUrl(mUseGPMDomain))
        val debug = ModuleManager.getService(ICoreInternalService::class.java)?.isDebug() ?: false
        configManager.setDebugMode(debug)
        // These empty defaults stay in place when the cache read fails, and then no emulator data
        // is attached.
        var isEmulatorString = ""
        var emulatorType = ""
        try {
            // If the cache service is absent, the !! throws; the catch below logs it and init
            // carries on without emulator data.
            val isEmulatorValue = ModuleManager.getService(ICacheService::class.java)!!
                .getString("gsdk_cache_repo", IS_EMULATOR, "-1") as String
            val emulatorTypeValue = ModuleManager.getService(ICacheService::class.java)!!
                .getString("gsdk_cache_repo", "emulator_type", "") as String
            Timber.tag(TAG).i(IS_EMULATOR + ": " + isEmulatorValue + " emulator_type: " + emulatorTypeValue)
            emulatorType = emulatorTypeValue
            isEmulatorString = isEmulatorValue
        } catch (e: Exception) {
            Timber.tag(TAG).i(e.toString())
        }
        //string为0和1为true和false，若不是则可能异常
        if ("0" == isEmulatorString || "1" == isEmulatorString) {
            npthAttachUserData.userData().put(IS_EMULATOR, isEmulatorString)
            npthAttachUserData.userData().put("emulator_type", emulatorType)
        }
        // Epoch milliseconds as a string, taken just before Npth.init, so crash reports show when
        // setup ran.
        npthAttachUserData.userData().put("npthInitTime", System.currentTimeMillis().toString())
        Npth.addAttachUserData(npthAttachUserData, CrashType.ALL)
        // True in any process other than the main one; it is passed as Npth.init's fourth argument
        // and logged under the label native.
        val isolate = !ProcessUtils.isInMainProcess(context)
        // Both ANR settings are applied before Npth.init below.
        Npth.setOpenNewAnrMonitor(true)
        Npth.setANRCheckEnable(true)
        Npth.init(context, CommonParams(), true, isolate, true)
        Timber.tag(TAG).d("npth init, native = $isolate")

        // The i18n flavor registers under its own SDK id with the global SDK version
        var (versionCode, versionName) = 2292 to ModuleManager.getService(IGameSdkConfigService::class.java)!!.sdkVersion
        if (isI18nFlavor()) {
            versionCode = 2293
            versionName = ModuleManager.getService(IGameSdkConfigService::class.java)!!.globalSdkVersion
        }

        Npth.registerSdk(versionCode, versionName)
        // Each tag value is null if the core service or its sdkConfig is missing.
        Npth.addTag("app_id", ModuleManager.getService(ICoreInternalService::class.java)?.sdkConfig?.appId)
        Npth.addTag("gpm_id", ModuleManager.getService(ICoreInternalService::class.java)?.sdkConfig?.gpmId)
        Npth.addTag("game_id", ModuleManager.getService(ICoreInternalService::class.java)?.sdkConfig?.gameId)
        ModuleManager.getService(ILifecycleService::class.java)?.registerActivityLifecycleCallbacks(
            ActivityLifecycleListener()
        )
        // The component scan runs on executor 1, off the calling thread; if the core service or
        // that executor is null, the scan is skipped.
        ModuleManager.getService(ICoreInternalService::class.java)?.getExecutor(1)?.submit {
            try {
                val suite = ModuleManager.getGSDKSuite()
                val componentSpecJSONObj = JSONObject()
                var hit = false
                // Only components with a non-empty version are added; for example, with versions
                // "1.2" and "", the JSON holds just the first component.
                for (componentDetail in suite.components.values) {
                    if (componentDetail.version.isNotEmpty()) {
                        componentSpecJSONObj.put(componentDetail.name, componentDetail.version)
                        hit = true
                    }
                }
                if (hit) {
                    val componentSpec = componentSpecJSONObj.toString()
                    // The spec string is captured once, so every crash of any type gets the same
                    // sdkComponents value; when no component matched, no provider is registered.
                    Npth.addAttachUserData({ type ->
                        val map = HashMap<String, String>()
                        map.put("sdkComponents", componentSpec)
                        map
                    }, CrashType.ALL)
                    Timber.tag(TAG).d("update component spec $componentSpec")
                } else Timber.tag(TAG).d("no isolate component")
            } catch (e: Throwable) {
                Timber.tag(TAG).w("Exception when fetch componentSpec.", e)
            }
        }
    }

    /**
     * Runs inside the crash info callback before the ALog paths are turned into files; it does
     * nothing when no log service is registered.
     */
    private fun addExternalLogFilePath(logFilePathList: MutableList<String>) {
        val logService = ModuleManager.getService(ILogService::class.java)
        logService?.addExternalLogFilePathFromDirList()
        logService?.addExternalLogFilePathFromPathList(logFilePathList)
    }

    override fun setCrashUploadCallback(callback: ICrashService.ICrashUploadCallback) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "setCrashUploadCallback",
            arrayOf("com.bytedance.ttgame.module.crash.api.ICrashService\$ICrashUploadCallback"),
            "void"
        )
        // The adapter turns each upload result into a crash type name and a JSON string before it
        // reaches the game's callback.
        f.a(UploadCallbackAdapter(callback))
    }

    override fun initAddLocalLog() {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "initAddLocalLog",
            arrayOf(),
            "void"
        )
        val cacheService = ModuleManager.getService(ICacheService::class.java)
        val jsonObject = cacheService?.optJsonObject("gsdk_middleware")
        // Defaults to true when the cache service, the gsdk_middleware object or the key is
        // missing.
        val is_crash_alog_all = jsonObject?.optBoolean("alog_crash_all", true) ?: true
        Log.d(
            TAG,
            "------alog_crash_all value : $is_crash_alog_all"
        )
        if (is_crash_alog_all) {
            Npth.registerCrashInfoCallback(object : CrashInfoCallback {
                override fun a(crashType: CrashType?): Array<File> {
                    // The end time is the current time in seconds, from milliseconds divided by
                    // 1000, and the files are fetched again on every crash.
                    val ALogFilePathList = ALog.getALogFiles(
                        1,
                        System.currentTimeMillis() / 1000
                    )
                    Log.d(
                        TAG,
                        "-------ALogFilePathList: $ALogFilePathList"
                    )
                    addExternalLogFilePath(ALogFilePathList)
                    // The files are built after addExternalLogFilePath has run, so they come from
                    // the list as it stands at that point.
                    val LogFiles: Array<File> = ALogFilePathList.map {
                        File(it)
                    }.toTypedArray()
                    Log.d(
                        TAG,
                        "-------LogFiles: ${LogFiles.toList()}"
                    )
                    return LogFiles
                }
            }, CrashType.ALL)
        }
    }

    override fun ensureNotReachHere(e: Throwable, message: String) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "ensureNotReachHere",
            arrayOf("java.lang.Throwable", "java.lang.String"),
            "void"
        )
        // Hands the throwable to Ensure.a under the fixed label BDAuditSDKException.
        Ensure.a(e, "BDAuditSDKException")
    }

    override fun initCrashAndLog(key: Int, model: String, attachUserData: ICrashService.TTWebviewAttachUserData?) {
        moduleApiMonitor.onApiEnter(
            "crash:impl:DEFAULT",
            "com.bytedance.ttgame.module.crash.api.ICrashService",
            "com.bytedance.ttgame.module.crash.CrashService",
            "initCrashAndLog",
            arrayOf("int", "java.lang.String",
                "com.bytedance.ttgame.module.crash.api.ICrashService\$TTWebviewAttachUserData"),
            "void"
        )
        // Registers a second SDK with the caller's key and model, separate from the one registered
        // in init.
        Npth.registerSdk(key, model)
        // The provider returns null user data when attachUserData is null.
        Npth.addAttachUserData(WebviewUserDataProvider(attachUserData), CrashType.ALL)
    }

    companion object {
        const val TAG = "CrashService"
        const val SCENE_TAG_KEY = "scene"
        /**
         * Kept in the companion, so it is shared by all instances; init sets it before building
         * the URLs.
         */
        private var mUseGPMDomain = true
    }
}
