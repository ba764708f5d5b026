/*
 * Provides the IRocketCnMiniApi entry point, which starts the SDK in two phases and forwards other
 * calls to services found through ModuleManager. Phase one, initAfterAttachBaseContext, parses the
 * config, merging any map given to setSDKConfig, then seeds SdkCoreData and boots core modules.
 * Phase two, init, sets up networking in the main process and requests the device id, reporting
 * through the caller's InitCallback on the main thread. The config, mContext and
 * mAttachedBaseContext fields carry phase-one results into later calls, so init needs phase one to
 * have run first. Each public method first offers its arguments to PatchProxy.proxy and skips its
 * own body when that returns non-null, then records the call with moduleApiMonitor.
 */
package com.bytedance.ttgame.channel

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.core.init.ConfigParserCommon
import com.bytedance.ttgame.core.init.CoreModuleIniter
import com.bytedance.ttgame.core.init.InitResultUtils
import com.bytedance.ttgame.core.init.InitTimerUtils
import com.bytedance.ttgame.core.init.InitWraper
import com.bytedance.ttgame.core.init.MainActivityTaskLifecycleCallback
import com.bytedance.ttgame.core.init.SdkEngineCallback
import com.bytedance.ttgame.core.net.TTRetrofitFactory
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.spi.IModuleApi
import com.bytedance.ttgame.framework.module.util.CustomToast
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.boot_manager.BootManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.IRocketCnMiniApi
import com.bytedance.ttgame.rocketapi.callback.ILibLoader
import com.bytedance.ttgame.rocketapi.callback.InitCallback
import com.bytedance.ttgame.rocketapi.callback.InitResult
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class RocketCnMiniChannel : IRocketCnMiniApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Caller overrides from setSDKConfig; initSdkCoreData merges them into the parsed config only
     * when the map is non-null and non-empty.
     */
    private var mSDKConfigMap: Map<String, Any>? = null
    /**
     * Each public method reports its interface name, class name, method name, parameter type names
     * and return type here before doing any work.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    private val TAG = "gsdk_init"
    /**
     * Read at the start of init and set true only as the last step of an init that completes, so
     * later calls take the retry path.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Claimed by initDid through compareAndSet, so only one did request runs at a time; only
     * failure paths reset it, so after a success further initDid calls return at once.
     */
    private val didRequesting = AtomicBoolean(false)
    private var lifecycleService: ILifecycleService? = null
    private var mContext: Context? = null
    /**
     * The did callbacks post through this handler, so InitCallback is called on the main thread
     * whatever thread the result arrives on.
     */
    private var mainHandler = Handler(Looper.getMainLooper())
    private var initWrapper = InitWraper()
    /**
     * Stored by the first full init and used by initDid's callbacks; the retry path in init
     * answers its own callback directly and leaves this field unchanged.
     */
    private var initCallback: InitCallback? = null
    private val GSDK_TOUTIAO_CHANEL = "bsdk"

    /**
     * Becomes true only at the end of initAfterAttachBaseContext; after that, setSDKConfig
     * re-parses the config immediately using mContext.
     */
    private var mAttachedBaseContext = false
    /**
     * Filled by initSdkCoreData; init and initDid read it with !!, so they depend on
     * initAfterAttachBaseContext having run first.
     */
    private var config: ConfigParserCommon.Config? = null
    /**
     * Set true only when a did success arrives while sdkConfig.channel equals GSDK_TOUTIAO_CHANEL.
     */
    private var hasSuccessForToutiao = false

    init {
        // Looked up once at construction and may be null, so each use below checks it first.
        lifecycleService = ModuleManager.getService(ILifecycleService::class.java)
    }

    override fun setSDKConfig(sdkConfigMap: Map<String, Any>) {
        // A non-null result from PatchProxy.proxy means the call has been taken over, and the rest
        // of this body is skipped; the other methods in this class open with the same check.
        if (PatchProxy.proxy(arrayOf(sdkConfigMap), this,
                        changeQuickRedirect, false,
                        "46ea472485e2f1489ea4421c0145f814") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "setSDKConfig", arrayOf("java.util.Map"), "void")
        mSDKConfigMap = sdkConfigMap
        // Before attach the map is only stored and gets merged during initAfterAttachBaseContext;
        // after attach the config is rebuilt right away with the new map.
        if (mAttachedBaseContext) {
            initSdkCoreData(mContext!!)
        }
    }

    override fun getSDKConfig(): SdkConfig? {
        val result = PatchProxy.proxy(arrayOf(), this,
                changeQuickRedirect, false,
                "ca7c8b764080de8615b3a310a054f6e7")
        // The proxied result's value is cast to SdkConfig and returned in place of the service
        // lookup.
        if (result != null) {
            return result.result as SdkConfig?
        }

        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getSDKConfig", arrayOf<String>(), "com.bytedance.ttgame.core.SdkConfig")
        val iCoreInternalService = ModuleManager
                .getService(ICoreInternalService::class.java)
        // Returns null when no ICoreInternalService is registered.
        return iCoreInternalService?.sdkConfig
    }

    override fun initAfterAttachBaseContext(application: Context) {
        if (PatchProxy.proxy(arrayOf(application), this,
                        changeQuickRedirect, false,
                        "f0d236109cf2c9dc84c3f2e455356b8e") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
                "core:impl:DEFAULT",
                "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi",
                "com.bytedance.ttgame.channel.RocketCnMiniChannel",
                "initAfterAttachBaseContext",
                arrayOf("android.content.Context"),
                "void")

        mContext = application
        // initSdkCoreData must run first: it fills config, which the debug flag and
        // initBootManager read. Called from Application.attachBaseContext, the application has no
        // application context yet, so the application itself stands for it.
        val context = application.applicationContext ?: application
        ModuleManager.setAppContext(context)
        initSdkCoreData(context)
        // Debug defaults to false when parsing produced no config or no sdkConfig.
        val debug = if (config != null && config?.sdkConfig != null) config!!.sdkConfig.mIsDebug else false
        ModuleManager.setDebug(debug)
        // Cache, boot manager, config-ready hooks, Timber and the event service start in this
        // order, after SdkCoreData has been seeded.
        CoreModuleIniter.initCache(context)
        CoreModuleIniter.initBootManager(context, config?.sdkConfig!!)
        CoreModuleIniter.initAfterConfigReady(context)
        CoreModuleIniter.initTimber()
        CoreModuleIniter.initEventService()
        val sdkConfig = config?.sdkConfig
        // The lifecycle service is initialised, and the main-activity callback registered, only
        // when a parsed sdkConfig exists.
        if (config != null && sdkConfig != null) {
            if (lifecycleService != null) {
                lifecycleService?.init(context, sdkConfig)
            }
            if (null != lifecycleService) {
                lifecycleService?.registerActivityLifecycleCallbacks(MainActivityTaskLifecycleCallback())
            }
        }
        // The boot triggers for this phase fire before the attached flag is set.
        BootManager.getInstance().onTrigger(8)
        BootManager.getInstance().onTrigger(32)
        // Set last, so a setSDKConfig call made during this method only stores its map and is
        // applied by the initSdkCoreData call above.
        mAttachedBaseContext = true
    }

    /**
     * Records the main process name through ProcessUtils, then delegates; the inner call makes its
     * own PatchProxy check and onApiEnter record, so the monitor sees two entries for one call.
     */
    override fun initAfterAttachBaseContext(application: Context, mainProcessName: String) {
        if (PatchProxy.proxy(arrayOf(application, mainProcessName), this,
                        changeQuickRedirect, false,
                        "ad9fe6fd8595df72dabc94f6d5784dd8") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "initAfterAttachBaseContext",
                arrayOf("android.content.Context", "java.lang.String"), "void")
        ProcessUtils.changeMainRunningProcessName(mainProcessName)
        initAfterAttachBaseContext(application)
    }

    override fun init(application: Context, initCallback: InitCallback) {
        if (PatchProxy.proxy(arrayOf(application, initCallback), this,
                        changeQuickRedirect, false,
                        "44a75b3a6d52c91cca57ae3cc63c9ff0") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "init", arrayOf("android.content.Context", "com.bytedance.ttgame.rocketapi.callback.InitCallback"), "void")
        // Unlike phase one, this uses applicationContext without falling back to the passed
        // context.
        val context = application.applicationContext
        // Retry path: once a full init has completed, a new call only re-delivers the init result,
        // and only in the main process.
        if (initialized.get()) {
            Timber.tag(TAG).i("gsdk has already been initialized! retry get init result")
            // In other processes the repeat call returns without invoking the callback.
            if (!ProcessUtils.isInMainProcess(context)) {
                return
            }
            // If a device id is already known, the caller gets success with that id at once;
            // getDeviceID runs twice here, once to test and once to build the result.
            if (!TextUtils.isEmpty(getDeviceID())) {
                initCallback.onSuccess(InitResultUtils.getSucInitResult(getDeviceID()))
            } else {
                // This one-off callback reports to the initCallback of this call, not the stored
                // field, and calls it directly without posting to mainHandler.
                val iCallback: ICallback<SdkEngineCallback> = object : ICallback<SdkEngineCallback> {
                    override fun onSuccess(result: SdkEngineCallback?) {
                        if (PatchProxy.proxy(arrayOf(result), this,
                                        changeQuickRedirect, false,
                                        "a3170d09d0fc971e0d5b0dcb0ec7acd1") != null) {
                            return
                        }
                        // A null result is dropped, and the caller hears nothing from this
                        // callback.
                        if (result == null) return
                        initCallback.onSuccess(InitResultUtils.getSucInitResult(result.did))
                    }

                    override fun onFailed(exception: SdkEngineCallback?) {
                        if (PatchProxy.proxy(arrayOf(exception), this,
                                        changeQuickRedirect, false,
                                        "3c712c25c888241a6d65a5951a6e6bd5") != null) {
                            return
                        }
                        // A null failure is dropped in the same way.
                        if (exception == null) return
                        initCallback.onFailed(GSDKError(exception.code, exception.message))
                    }
                }
                // The timer gets this call's callback with the flag true; initDid then starts a
                // new did request only if none is in flight, and that request reports to the
                // stored initCallback.
                InitTimerUtils.startTimer(config!!.sdkConfig, iCallback, true)
                initDid(context)
            }
            return
        }
        // First-time path: the app context, network and cache are set up before the callback is
        // stored.
        SdkCoreData.appContext = context
        CoreModuleIniter.initNet(context)
        CoreModuleIniter.updateCache()
        this.initCallback = initCallback
        if (ProcessUtils.isInMainProcess(context)) {
            if (config != null && config!!.sdkConfig != null) {
                // Reads the boe_flag_open flag (default false) and boe_header (default "prod",
                // also used when the stored value is null) from the shared_prefs_doraemon
                // preferences.
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("shared_prefs_doraemon", Context.MODE_PRIVATE)
                val boeFlagOpen = sharedPreferences.getBoolean("boe_flag_open", false)
                val boeHeader = sharedPreferences.getString("boe_header", "prod") ?: "prod"
                // The Retrofit factory is initialised with the package name and the app version
                // code as a string, before the did request starts.
                TTRetrofitFactory.init(context.packageName, AppInfoUtil.getAppVersionCode(context).toString(), boeFlagOpen, boeHeader)
                // The saved gm_patch_version and the Boe header are handed to the config service,
                // which is looked up again for each setter.
                val gmPatchVersion = SpUtil.getSharedPreferences("gm_patch_version", context)
                (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).setGMPatchVersion(gmPatchVersion)
                (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).setLoginId()
                (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).setUiFlag(-1)
                (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).setBoeHeader(boeHeader)
                // Starts the did request; its result reaches initCallback later through
                // mainHandler, not before init returns.
                initDid(context)
                // Toasts announce a sandbox environment, a Boe environment and debug mode, each
                // only when its flag is set.
                if (config!!.sdkConfig.mIsSandBox) {
                    CustomToast.showToast(context, "当前所处的环境为沙箱环境")
                }
                if (config!!.sdkConfig.mIsBoe) {
                    CustomToast.showToast(context, "当前所处的环境为Boe环境")
                }
                if (SdkCoreData.getInstance().isDebug) {
                    CustomToast.showToast(context, "开启debug模式")
                }
                // Saves this launch's Boe and sandbox flags under is_boe_last and is_sandbox_last
                // in the same preferences file.
                SpUtil.setSharedPreferences("shared_prefs_doraemon",
                        "is_boe_last",
                        config!!.sdkConfig.mIsBoe,
                        context)
                SpUtil.setSharedPreferences("shared_prefs_doraemon",
                        "is_sandbox_last",
                        config!!.sdkConfig.mIsSandBox,
                        context)
            }
        } else {
            // Other processes only pass the sdkConfig to SdkCoreData; they make no did request and
            // never call initCallback.
            SdkCoreData.getInstance().setConfig(config!!.sdkConfig)
        }
        // This boot trigger fires on both the main-process path and the other-process path.
        BootManager.getInstance().onTrigger(1)
        if (null != lifecycleService) {
            lifecycleService?.afterSdkInitialized()
        }
        // Set at the very end, so if any step above throws, initialized stays false and the next
        // init runs the full path again.
        initialized.compareAndSet(false, true)
    }

    /**
     * Parses a fresh config on each call, applies the override map, then re-initialises
     * SdkCoreData. For example, setSDKConfig before attach leaves the map to be merged here during
     * attach, while setSDKConfig after attach calls this again right away, replacing config.
     */
    private fun initSdkCoreData(app: Context) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false,
                        "80addfb63e400e725fd35e38625b38ae") != null) {
            return
        }
        val parser = ConfigParserCommon()
        config = parser.parseConfig(app)
        if (mSDKConfigMap != null && !mSDKConfigMap!!.isEmpty()) {
            parser.updateSDKConfig(config, mSDKConfigMap!!)
        }
        val coreData = SdkCoreData.getInstance()
        coreData.init(app, config?.sdkConfig, config?.channelConfig)
    }

    override fun getDeviceID(): String? {
        val result = PatchProxy.proxy(arrayOf(), this,
                changeQuickRedirect, false,
                "43db9d95b09b717484a6a0ae44b63e5d")
        if (result != null) {
            return result.result as String?
        }

        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getDeviceID", arrayOf<String>(), "java.lang.String")
        val iCoreInternalService = ModuleManager
                .getService(ICoreInternalService::class.java)
        // Returns null when the service is missing; init treats null and empty ids alike through
        // TextUtils.isEmpty.
        return iCoreInternalService?.deviceId
    }

    override fun <T : IModuleApi?> getComponent(clazz: Class<T>): T {
        val result = PatchProxy.proxy(arrayOf(clazz), this,
                changeQuickRedirect, false,
                "6e18f6ef788b4a22cc0fe831088e4d0c")
        if (result != null) {
            // This is an unchecked cast of the proxied value to the caller's requested type.
            return result.result as T
        }

        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "getComponent", arrayOf("java.lang.Class"), "com.bytedance.ttgame.framework.module.spi.IModuleApi")
        // Returns whatever public service ModuleManager has registered for clazz.
        return ModuleManager.getPublicService(clazz)
    }

    override fun setLibraryLoader(libLoader: ILibLoader?) {
        if (PatchProxy.proxy(arrayOf(libLoader), this,
                        changeQuickRedirect, false,
                        "7eae5b5db10ba0c6f9caa8ba1fd8618a") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "setLibraryLoader", arrayOf("com.bytedance.ttgame.rocketapi.callback.ILibLoader"), "void")
        val gsdkInternalService = ModuleManager
                .getService(ICoreInternalService::class.java)
        // If the core service is missing, the loader is silently dropped.
        gsdkInternalService?.setLibraryLoader(libLoader)
    }

    /**
     * Starts one did request and a timer, both sharing the same callback, so either one can finish
     * with success or failure through the stored initCallback.
     */
    private fun initDid(app: Context) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false,
                        "b1e403e1bd4a401d6bfaf83b0fea405a") != null) {
            return
        }
        // For example, if init and the retry path both call this while a request is pending, the
        // second call returns here without requesting.
        if (!didRequesting.compareAndSet(false, true)) return
        val iCallback: ICallback<SdkEngineCallback> = object : ICallback<SdkEngineCallback> {
            override fun onSuccess(result: SdkEngineCallback?) {
                if (PatchProxy.proxy(arrayOf(result), this,
                                changeQuickRedirect, false,
                                "fe9c89f3e383959c4a24ad5ed9d7196f") != null) {
                    return
                }
                // The result is handled on the main thread, and callback reads of config and
                // initCallback happen there.
                mainHandler.post(Runnable {
                    if (PatchProxy.proxy(arrayOf(result, this@RocketCnMiniChannel), null,
                                    changeQuickRedirect, true,
                                    "b834cb2e7a31389bde116f4837db6a6c") != null) {
                        return@Runnable
                    }
                    // There are three outcomes: a non-empty did gives success; an empty did gives
                    // failure with the result's own code and message; a null result gives failure
                    // with code -909999 and "gsdk init error".
                    if (null != result) {
                        if (!TextUtils.isEmpty(result.did)) {
                            initWrapper.isDidInitSuccess = true
                            val initResult = InitResult()
                            initResult.code = result.code
                            initResult.did = result.did
                            initCallback?.onSuccess(initResult)
                            // On success didRequesting stays true, so no later initDid call sends
                            // another request.
                            if (config!!.sdkConfig.channel == GSDK_TOUTIAO_CHANEL) {
                                hasSuccessForToutiao = true
                            }
                        } else {
                            clearInitWraper()
                            initCallback?.onFailed(GSDKError(result.code, result.message))
                            // Resetting the flag after a failure lets a later initDid call try
                            // again.
                            didRequesting.set(false)
                        }
                    } else {
                        clearInitWraper()
                        initCallback?.onFailed(GSDKError(-909999, "gsdk init error"))
                        didRequesting.set(false)
                    }
                })
            }

            // The init flags are always cleared, but initCallback is called and didRequesting
            // reset only when the failure object is non-null.
            override fun onFailed(exception: SdkEngineCallback?) {
                if (PatchProxy.proxy(arrayOf(exception), this,
                                changeQuickRedirect, false,
                                "099dd27fb2bbcb5ec2c6514a4987c04f") != null) {
                    return
                }
                mainHandler.post(Runnable {
                    if (PatchProxy.proxy(arrayOf(this@RocketCnMiniChannel, exception), null,
                                    changeQuickRedirect, true,
                                    "002e22eaf8c396866ee1744837f41f33") != null) {
                        return@Runnable
                    }
                    clearInitWraper()
                    if (null != exception) {
                        initCallback?.onFailed(GSDKError(exception.code, exception.message))
                        didRequesting.set(false)
                    }
                })
            }
        }
        // Logs the start of the did fetch under the gsdk_init tag.
        Timber.tag(TAG).d("开始拉取did")
        CoreModuleIniter.initDid(app, iCallback)
        // The timer gets the same callback with the flag false, unlike the retry path in init,
        // which passes true.
        InitTimerUtils.startTimer(config!!.sdkConfig, iCallback, false)
    }

    /**
     * Both success flags are cleared together on every did failure path.
     */
    private fun clearInitWraper() {
        initWrapper.isChannelInitSuccess = false
        initWrapper.isDidInitSuccess = false
    }

    /**
     * 进行事件监控
     *
     * @param serviceName 服务名称
     * @param category 扩展字段
     * @param metric 扩展字段
     * @param extraLog 扩展字段
     */
    override fun monitorEvent(serviceName: String?, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        // The call is forwarded to ISdkMonitorLogService, and the event is dropped silently if
        // that service is missing.
        if (PatchProxy.proxy(arrayOf(serviceName, category, metric, extraLog), this, changeQuickRedirect, false, "ebe0905064e6393a96e920f6c9a40b38") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "monitorEvent", arrayOf("java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"), "void")
        val iSdkMonitorLogService = ModuleManager
                .getService(ISdkMonitorLogService::class.java)
        iSdkMonitorLogService?.monitorEvent(serviceName, category, metric, extraLog)
    }

    /**
     * 是否开启cronet
     *
     * @param enable 是否开启
     */
    override fun enableCronet(enable: Boolean) {
        // The boolean is passed to PatchProxy.proxy as a Byte, so true becomes 1 and false becomes
        // 0.
        if (PatchProxy.proxy(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, "d3c5b1da85d695f569e6e2ee8c8df6fb") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "enableCronet", arrayOf("boolean"), "void")
        // The setting is only stored in SdkCoreData.
        SdkCoreData.getInstance().setEnableCronet(enable)
    }

    /**
     * 是否打开缓存服务
     *
     * @param enable 是否开启
     */
    override fun enableCacheService(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, "b6cbb7157583ba29591cde1afc72ca2d") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "enableCacheService", arrayOf("boolean"), "void")
        // The setting is only stored in SdkCoreData, like enableCronet above.
        SdkCoreData.getInstance().setEnableCacheService(enable)
    }

    /**
     * 进行数据监控
     */
    override fun monitorCommonLog(logType: String?, logExtr: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(logType, logExtr), this, changeQuickRedirect, false, "ca0e836dda4d9d37de3655507f14c8aa") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "monitorCommonLog", arrayOf("java.lang.String", "org.json.JSONObject"), "void")
        val iSdkMonitorLogService = ModuleManager
                .getService(ISdkMonitorLogService::class.java)
        // The log is dropped silently when no monitor service is registered.
        iSdkMonitorLogService?.monitorCommonLog(logType, logExtr)
    }

    /**
     * 手动上传日志信息
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param scene 上传场景
     * @param callback 日志上传结果回调
     */
    override fun uploadLog(startTime: Long, endTime: Long, scene: String, callback: IGLogUploadCallback) {
        // startTime and endTime are boxed as Long values in the argument array.
        if (PatchProxy.proxy(arrayOf(startTime, endTime, scene, callback), this,
                        changeQuickRedirect, false,
                        "d624c6e298d031beb45953b3e9418ca6") != null) {
            return
        }
        this.moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", "com.bytedance.ttgame.channel.RocketCnMiniChannel", "uploadLog", arrayOf("long", "long", "java.lang.String", "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback"), "void")
        val gLogService = ModuleManager
                .getService(IGLogService::class.java)
        // If IGLogService is missing, nothing is uploaded and the callback is never invoked.
        gLogService?.activeUploadLog(startTime, endTime, scene, callback)
    }
}
