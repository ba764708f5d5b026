/*
 * Runs the SDK core start-up in stages: reading cached switches into the boot manager, wiring
 * network hosts, config and logging, setting up AppLog through TeaAgent, and finishing the work
 * that needs the device id (did) once it is known. All state sits in this singleton object. The
 * flags networkInit, appLogInited and afterDidInited keep their steps to a single run, and
 * initDidTime and getDidTime bracket the wait for the did so that sendLaunch can report it.
 * initDid sets up AppLog and registers a device-register listener. Each callback of that listener
 * feeds a non-empty did into initAfterDidReady, and then checks whether both did and iid are known
 * before firing boot trigger 16. initAfterConfigReady and initAppLog read sdkConfig from
 * ICoreInternalService, and their casts throw if that service is not registered.
 */
package com.bytedance.ttgame.core.init

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkClient
import com.bytedance.frameworks.baselib.network.http.commonparam.a_2
import com.bytedance.frameworks.baselib.network.http.commonparam.b
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.core.applog.ApplogUtils
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder
import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.core.event.EventClient
import com.bytedance.ttgame.core.log.GLogPathDB
import com.bytedance.ttgame.core.monitor.MonitorManager
import com.bytedance.ttgame.core.net.TTNetCommonParmas
import com.bytedance.ttgame.core.net.TTNetUtil
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.library.boot_manager.BootConfig
import com.bytedance.ttgame.library.boot_manager.BootManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.event.IEventClient
import com.bytedance.ttgame.main.event.IEventService
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.INetService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.log.LogManager
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.main.internal.utils.DeviceRegisterHook
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.bytedance.ttgame.sdk.module.utils.I18nUtils
import com.ss.android.common.AppContext
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfig
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.util.d
import com.ss.android.deviceregister.DeviceRegisterManager
import gsdk.impl.core.DEFAULT.AppLogHelper
import gsdk.impl.core.DEFAULT.ChannelInfo
import gsdk.impl.core.DEFAULT.NetworkIniter
import gsdk.impl.core.DEFAULT.SdkAppContext
import gsdk.impl.core.DEFAULT.TeaAgentAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

object CoreModuleIniter {

    /**
     * Value of launch_type in the launch event; sendLaunch adds gaid_info only for this type, and
     * the did-ready path sends it.
     */
    const val LAUNCH_BACKEND = "backend"
    const val LAUNCH_FRONTEND = "frontend"
    /**
     * compareAndSet in initNet lets only the first caller run network setup, even when several
     * threads call at once.
     */
    private val networkInit:AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards the did-ready work, which several listener callbacks can reach. It is set only at the
     * end of a successful run, so a call with an empty did leaves it false and a later callback
     * can still complete the work.
     */
    private var afterDidInited:Boolean = false;

    /**
     * Within this object it is only read, by sendActiveEvent, which sends it as did_type.
     */
    var didType: Int = 0
    /**
     * Set only after TeaAgent.init and event-verify setup have finished, so a throw before that
     * point lets a later initDid call run the setup again.
     */
    private var appLogInited = false
    @Volatile
    private var gaidInfo = GaidInfo()
    /**
     * Wall-clock milliseconds taken in initDid right after initAppLog. It stays 0 until then.
     */
    private var initDidTime = 0L
    /**
     * Wall-clock milliseconds at which a usable did reached the did-ready path. sendLaunch
     * subtracts initDidTime from it to get the wait.
     */
    private var getDidTime = 0L

    /**
     * Holds the listener object that initDid builds and hands to DeviceRegisterManager.
     */
    private var onDeviceConfigUpdateListener: DeviceRegisterManager.a_2? = null

    const val TAG_GSDK_INIT = "gsdk_init"

    /**
     * Any failure, including the cast throwing when no ICacheService is registered, is logged as a
     * warning and swallowed, so start-up goes on without a cache.
     */
    fun initCache(context: Context) {
        try {
            (ModuleManager.getService(ICacheService::class.java) as ICacheService).init(context)
        } catch (ignore: Throwable) {
            Log.w(TAG_GSDK_INIT, "init cache failed")
        }
    }

    fun initBootManager(app: Context, sdkConfig: SdkConfig) {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initAfterAttachBaseContext")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initBootManager").build())
        // These defaults stay in effect for any value not yet read when the try block below
        // throws.
        var downgrade = false
        var serialLoadList = JSONArray()
        var loadAppModuleFg = false
        try {
            val cacheService =
                ModuleManager.getService(ICacheService::class.java)
            var downgradeSwitch = cacheService?.optJsonObject("gsdk_middleware")
            // A missing gsdk_middleware object or a missing flag both give false.
            downgrade = downgradeSwitch?.optBoolean("boot_manager_downgrade", false) ?: false

            // When gsdk_module_init or its rules field is missing, the string is empty and the
            // JSONArray constructor throws. The catch then leaves serialLoadList empty and
            // loadAppModuleFg false, while downgrade keeps the value already read.
            serialLoadList = JSONArray(
                ModuleManager.getService(ICacheService::class.java)
                    ?.optJsonObject("gsdk_module_init")?.optString("rules") ?: ""
            )
            loadAppModuleFg =
                    ModuleManager.getService(ICacheService::class.java)
                        ?.optJsonObject("gsdk_module_init")?.optBoolean("settingflag") ?: false
            } catch (e: Throwable) {
                Log.w(TAG_GSDK_INIT, "fetch boot manager downgrade switch failed $e")
            }

            // Executors 3, 2 and 4 are taken from SchedulerService by index for the main, serial
            // and idle roles of the boot manager.
            val builder =
                BootConfig.Builder()
                    .mainExecutor(SchedulerService.getInstance().getExecutor(3))
                    .serialExecutor(SchedulerService.getInstance().getExecutor(2))
                    .idleExecutor(SchedulerService.getInstance().getExecutor(4))
                    .context(app)
                    .sdkConfig(sdkConfig)
                    .downgrade(downgrade)
                    .setTaskMonitorImpl { name, run, time, event ->
                        Timber.tag("BootManager")
                            .d("name = $name, cost = $run, trigger = $event, run = $time")
                    }

            val config = builder.build()
            // config is called before loadBootTasks, so the executors, downgrade flag and serial
            // rules are already applied when the tasks load.
            BootManager.getInstance().config(config, loadAppModuleFg, serialLoadList)
            BootManager.getInstance().loadBootTasks()
        }

    fun initAfterConfigReady(app: Context) {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initAfterAttachBaseContext")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initAfterConfigReady").build())
        // The non-null cast throws if ICoreInternalService is missing, so that service must be
        // registered before this runs.
        var sdkConfig = (ModuleManager.getService(ICoreInternalService::class.java)
            as ICoreInternalService).sdkConfig
        ModuleManager.setDebug((ModuleManager.getService(ICoreInternalService::class.java)
            as ICoreInternalService).isDebug)
        // Channel constants are built from sdkConfig plus the channel and sub-channel reported by
        // ChannelInfo.
        ChannelConstants.init(sdkConfig, ChannelInfo.getChannel(), ChannelInfo.getSubChannel())

        // 初始化网络Host
        (ModuleManager.getService(IRetrofitService::class.java) as IRetrofitService)
            .initHost(sdkConfig)

        (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService)
            .init(app)

        GLogPathDB.init(app)

        ApplogUtils.init(app, sdkConfig)

        I18nUtils.init(app, sdkConfig)

        // The TeaAgentAdapter stored here is fetched again by addCommonParams in the bridge below.
        // Setting it before TTNetUtil is wired means that bridge finds it.
        BaseAppLogContextHolder.getInstance().init(TeaAgentAdapter())

        // getNetworkOperator gives the MCC+MNC string of the current network, which TTNetUtil.init
        // receives.
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        TTNetUtil.init(
            app,
            tm.getNetworkOperator(),
            sdkConfig
        )


        // Every method delegates on each call, so TTNetUtil picks up headers and ids as they stand
        // at request time rather than a snapshot taken now.
        TTNetUtil.setAppLogInfoContext(object : TTNetUtil.AppLogInfoContext {
            override fun getCustomHeaders(): Bundle? {
                return ApplogUtils.getCustomHeaders()
            }

            override fun getAppsFlyerUID(context: Context): String? {
                return ApplogUtils.getAppsFlyerUID(context)
            }

            override fun getAdjustDid(): String? {
                return ApplogUtils.getAdjustDid()
            }

            override fun addCommonParams(url: String?, isApi: Boolean): String {
                return BaseAppLogContextHolder.getInstance().fetchTeaAgent()
                        .addCommonParams(url, isApi)
            }

        })
    }

    fun initTimber() {
        // Planting only when no tree exists keeps repeated calls from doubling every log line.
        if (Timber.treeCount() == 0) {
            Timber.plant(object : Timber.DebugTree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    // Prefixes the thread name to the tag, and a null tag becomes empty. For
                    // example, tag "Boot" on thread "main" is logged as "<main> Boot".
                    super.log(priority, "<${Thread.currentThread().name}> ${tag ?: ""}", message, t)
                }

                override fun createStackElementTag(element: StackTraceElement): String? {
                    return super.createStackElementTag(element) + "(Line ${element.lineNumber})"
                }
            })
        }
    }

    fun initAfterDidReady(did: String, callback: ICallback<SdkEngineCallback>) {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initAfterAttachBaseContext")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initAfterDidReady").build())
        // Calls from the main looper run at once. Any other caller is handed to executor 3 of
        // ICoreInternalService, and if that service or executor is null the ?. chain runs nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ModuleManager.getService(ICoreInternalService::class.java)
                ?.getExecutor(3)
                ?.execute {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.d(TAG_GSDK_INIT, "Not invoke from main Thread")
                    doInitAfterDidReadyOnMainThread(did, callback)
                }
        } else {
            ModuleManager.getService(IGLogService::class.java)?.d(TAG_GSDK_INIT, "invoke from main thread")
            doInitAfterDidReadyOnMainThread(did, callback)
        }
    }

    private fun doInitAfterDidReadyOnMainThread(did: String, callback: ICallback<SdkEngineCallback>) {
        // Returns early once the work has completed, so repeated did notifications from the
        // listener have no further effect.
        if(afterDidInited){
            return
        }
        // An empty did, for example from TeaAgent.getServerDeviceId before registration finishes,
        // is rejected without setting afterDidInited, so a later callback can still succeed.
        if (TextUtils.isEmpty(did)) {
            ModuleManager.getService(IGLogService::class.java)?.d(TAG_GSDK_INIT,
                "init after did ready fail, because did is empty")
            return
        }

        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("doInitAfterDidReadyOnMainThread")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("doInitAfterDidReadyOnMainThread").build())


        // Marks when the did arrived. sendLaunch reports it together with initDidTime.
        getDidTime = System.currentTimeMillis()

        var sdkConfig = (ModuleManager.getService(ICoreInternalService::class.java)
            as ICoreInternalService).sdkConfig
        //初始化日志上报
        (ModuleManager.getService(ISdkMonitorLogService::class.java) as ISdkMonitorLogService)
            .initMonitor(SdkCoreData.appContext, did, sdkConfig, null) {
                // The monitor calls this lambda to obtain the AppLog session key, so it gets the
                // key current at that moment.
                AppLog.getSessionKey()
            }

        // Boot trigger 2 is fired from the did-ready path. tryStartBootTaskAfterDeviceIdGot fires
        // 16 separately.
        BootManager.getInstance()
            .onTrigger(
                2
            )

        // Once per process with the did: send the realtime events cached before it, start the APM
        // monitor and, in the CN build, the log module.
        ModuleManager.getService(IRealtimeEventService::class.java)?.flushPendingAfterDidReady()
        MonitorManager.initMonitor(SdkCoreData.appContext, isI18nFlavor(), sdkConfig)
        if (isCnFlavor()) {
            LogManager.init(SdkCoreData.appContext)
        }


        Timber.tag("gsdk_init").d("initMonitor")

        ModuleManager.getService(IGLogService::class.java)?.d(TAG_GSDK_INIT, "基础服务初始化成功, did is = $did")

        // Persists the did under sp_device_id in shared preferences.
        SpUtil.setSharedPreferences("sp_device_id", did, SdkCoreData.appContext)
        sendLaunch(LAUNCH_BACKEND)

        // Code 0 goes with the did to the caller's onSuccess. No failure callback is made anywhere
        // on this path.
        val initCallback = SdkEngineCallback()
        initCallback.did = did
        initCallback.code = 0
        callback.onSuccess(initCallback)
        // The flag is set after the success callback and before the account service is told about
        // the did.
        afterDidInited = true
        ModuleManager.getService(IAccountService::class.java)?.initAfterDidReady(SdkCoreData.appContext, did)
    }

    fun initDid(app: Context, callback: ICallback<SdkEngineCallback>) {

        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initDid")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initDid").build())

        (ModuleManager.getService(IGLogService::class.java) as IGLogService).d(TAG_GSDK_INIT, GLogPathData.Builder("init")
                .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                .setCurrentMethod("initDid").build())
        onDeviceConfigUpdateListener = object : DeviceRegisterManager.a_2 {
            /**
             * did, iid 完整更新或者更新成功回调
             */
            override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
                // An empty did skips initialisation, but the boot trigger check below still runs.
                if (!TextUtils.isEmpty(did)) {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.d(TAG_GSDK_INIT, "onDeviceRegistrationInfoChanged::activeUser")

                    TeaAgent.activeUser(app)
                    initAfterDidReady(did, callback)
                }
                tryStartBootTaskAfterDeviceIdGot()
            }

            // Only the first flag is used; when the did came from the remote load, the did is read
            // back from TeaAgent.
            override fun onRemoteConfigUpdate(didLoadByRemote: Boolean, ignored_: Boolean) {
                if (didLoadByRemote) {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.d(TAG_GSDK_INIT, "onRemoteConfigUpdate::activeUser")
                    TeaAgent.activeUser(app)
                    // This value may still be empty, in which case the did-ready path logs it and
                    // returns.
                    val did = TeaAgent.getServerDeviceId()
                    initAfterDidReady(did, callback)
                }
                tryStartBootTaskAfterDeviceIdGot()

            }

            /**
             * did 从缓存文件加载结束回调
             */
            override fun onDidLoadLocally(success: Boolean) {
                if (success) {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.d(TAG_GSDK_INIT, "onDidLoadLocally::activeUser")
                    TeaAgent.activeUser(app)
                    val did = TeaAgent.getServerDeviceId()
                    initAfterDidReady(did, callback)
                }
                // Runs on success and failure alike; it fires only when TeaAgent already holds
                // both ids.
                tryStartBootTaskAfterDeviceIdGot()
            }
        }
        onDeviceConfigUpdateListener?.let {
            DeviceRegisterManager.addOnDeviceConfigUpdateListener(it)
        }

        // The cast throws ClassCastException unless an Application instance is passed, so callers
        // must pass the application object itself.
        val applicationContext = app as Application
        initAppLog(applicationContext)
        // Taken after initAppLog, so the did wait measured in sendLaunch leaves out AppLog setup.
        initDidTime = System.currentTimeMillis()
        applicationContext.registerActivityLifecycleCallbacks(LifecycleCallbackAdapter())

        applogFlushOnBackground()
    }

    private fun applogFlushOnBackground() {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("applogFlushOnBackground")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("applogFlushOnBackground").build())
        // Posted to the main looper because androidx lifecycle requires addObserver to be called
        // on the main thread.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
                // ProcessLifecycleOwner dispatches ON_STOP once the whole app has gone to the
                // background, so pending AppLog events are flushed then.
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onBackground() {
                    ModuleManager.getService(IGLogService::class.java)
                            ?.d(TAG_GSDK_INIT, "onBackground")
                    AppLog.flush()
                }
            })
        }
    }

    private fun initAppLog(context: Context) {

        if(appLogInited){
            return
        }
        var phoneBrand: String?

        phoneBrand = Build.BRAND
        // Build.BRAND is normally set; the fallback keeps the comparisons below from running
        // against null.
        if (phoneBrand == null) {
            phoneBrand = "unknown"
        }

        Log.i(TAG_GSDK_INIT, "当前机型为$phoneBrand")
        // Only oppo and oneplus brands, compared case-insensitively, get setAdIdConfig(600L,
        // true). Every other brand keeps the default.
        if (phoneBrand.equals("oppo", ignoreCase = true) || phoneBrand.equals(
                "oneplus",
                ignoreCase = true
            )
        ) {
            Log.i(TAG_GSDK_INIT, "当前机型为$phoneBrand" + "设置时间600L")
            AppLogHelper.setAdIdConfig(
                600L,
                true
            )
        }
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initAppLog")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initAppLog").build())


        (ModuleManager.getService(ICoreInternalService::class.java) as? ICoreInternalService)
                ?.libraryLoader?.let { libLoader ->
                    try {
                        libLoader.loadLibrary("Encryptor")
                    } catch (e: Throwable) {
                        ModuleManager.getService(IGLogService::class.java)
                                ?.e(TAG_GSDK_INIT,
                                        "loadLibrary Encryptor error: ${e.cause}, ${e.localizedMessage}")
                    }
                }

        var sdkConfig = (ModuleManager.getService(ICoreInternalService::class.java) as ICoreInternalService).sdkConfig
        // 初始化applog的日志输出
        Logger.setLogLevel(if (sdkConfig.mIsDebug) Log.VERBOSE else Log.ERROR)

        AppLog.addSessionHook(SdkCoreData.getInstance())

        // This cast is non-null, so initAppLog throws if IGLogService is missing.
        val logService = ModuleManager.getService(IGLogService::class.java) as IGLogService
        // The five overrides forward AppLog messages to the log service at verbose, debug, info,
        // warn and error levels in order, dropping null messages and ignoring the Throwable.
        AppLog.setLogger(object : d {
            override fun a(msg: String?, t: Throwable?) {
                msg?.let {
                    logService.v("AppLog", it)
                }

            }

            override fun b(msg: String?, t: Throwable?) {
                msg?.let {
                    logService.d("AppLog", it)
                }
            }

            override fun c(msg: String?, t: Throwable?) {
                msg?.let {
                    logService.i("AppLog", it)
                }
            }

            override fun d(msg: String?, t: Throwable?) {
                msg?.let {
                    logService.w("AppLog", it)
                }
            }

            override fun e(msg: String?, t: Throwable?) {
                msg?.let {
                    logService.e("AppLog", it)
                }
            }
        })

        val ttNetLogService = (ModuleManager.getService(INetService::class.java) as INetService).newTTLogNetworkClient(context)
        // Becomes the process-wide default client. Every request goes to the TTNet log client
        // created just above.
        NetworkClient.setDefault(object: NetworkClient() {
            override fun get(url: String?, requestHeaders: MutableMap<String, String>?, ctx: NetworkClient.ReqContext?): String? {
                return ttNetLogService.get(url, requestHeaders)
            }

            override fun post(url: String?, params: MutableList<Pair<String, String>>?, requestHeaders: MutableMap<String, String>?, ctx: NetworkClient.ReqContext?): String? {
                return ttNetLogService.post(url, params, requestHeaders)
            }

            override fun post(url: String?, data: ByteArray?, requestHeaders: MutableMap<String, String>?, ctx: NetworkClient.ReqContext?): String? {
                return ttNetLogService.post(url, data, requestHeaders)
            }

            override fun postDataStream(url: String?, data: ByteArray?, requestHeaders: MutableMap<String, String>?, ctx: NetworkClient.ReqContext?): ByteArray? {
                // Common parameters are requested only when a context is given and its
                // addCommonParams flag is true; a null context counts as false.
                val needCommonParameter = ctx?.addCommonParams == true
                return ttNetLogService.postDataStream(url, data, requestHeaders, needCommonParameter)
            }
        })

        val teaConfig: TeaConfig = TeaConfigBuilder.create(
                context,
                false,
                AppLogHelper.getUrlConfig(),
                SdkAppContext(context,sdkConfig) as AppContext
        ).setEncryptConfig(AppLogEncryptConfig(context) as AppLog.ILogEncryptConfig)
                .setReleaseBuild("XXXX")
                .setAnonymous(true).build()


        AppLog.mLaunchFrom = 1
        AppLog.setFakePackage(sdkConfig.packageName)
        // With identifier collection disabled, the permission check and hook config are switched
        // on ahead of TeaAgent.init, so they are in place when it starts.
        if (sdkConfig.disableDeviceIdentifierCollection) {
            DeviceRegisterManager.checkPermissionBeforeCallSensitiveApi(true)
            DeviceRegisterHook.updateHookConfig(true)
        }
        TeaAgent.init(teaConfig)

        // Event verification is enabled exactly when a non-empty event_send_host is stored, and
        // that same host is passed along.
        val isCheckApplog = isCheckApplog(context)
        val verifyHost: String = SpUtil.getSharedPreferences("event_send_host", context, "")
        AppLogHelper.configureEventVerify(isCheckApplog, verifyHost)
        AppLogHelper.scheduleMonitorSetup(context)
        appLogInited = true

        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, "init app log success")
    }

    /**
     * Has no guard of its own. Every listener callback calls it, so trigger 16 can be fired more
     * than once after both ids exist.
     */
    private fun tryStartBootTaskAfterDeviceIdGot() {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("tryStartBootTaskAfterDeviceIdGot")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("tryStartBootTaskAfterDeviceIdGot")
                        .build())
        val mDeviceId: String? = TeaAgent.getServerDeviceId()
        val mInstallId: String? = TeaAgent.getInstallId()

        // Both the did and the install id must be non-null and non-empty.
        if (!mDeviceId.isNullOrEmpty() && !mInstallId.isNullOrEmpty()) {
            ModuleManager.getService(IGLogService::class.java)
                    ?.d(TAG_GSDK_INIT, "both got did = $mDeviceId, iid = $mInstallId")
            BootManager.getInstance()
                .onTrigger(
                    16
                )
        }
    }

    private fun isCheckApplog(context: Context): Boolean {
        val sendHost = SpUtil.getSharedPreferences("event_send_host", context, "")
        // With no stored host, the default empty string makes this false.
        return !TextUtils.isEmpty(sendHost)
    }

    fun sendLaunch(launchType: String) {
        val launchLog = JSONObject()
        try {
            launchLog.put("launch_type", launchType)
            launchLog.put("growth_deepevent", "1")
            launchLog.put("login_id", (ModuleManager.getService(IGameSdkConfigService::class.java)
                    as IGameSdkConfigService).getLoginId())
            // gaid_info is added for backend launches only; frontend launches leave it out.
            if (LAUNCH_BACKEND == launchType) {
                launchLog.put("gaid_info", gaidInfo.toString())
            }
            // Serialises the times as a list. For example, initDidTime 1000 and getDidTime 1600
            // give "[1000, 1600, 600]"; if the did never arrived, getDidTime is 0 and the third
            // value is negative.
            val timeStatusJson = mutableListOf(
                    initDidTime,
                    getDidTime,
                    getDidTime - initDidTime
            ).toString()
            launchLog.put("did_time", timeStatusJson)
            val isFirstInstall: String =
                SpUtil.getSharedPreferences("is_first_install", SdkCoreData.appContext, "")
            // The first call ever stores "1" and reports is_first_install 1. Every later launch,
            // in this process or after a restart, finds the stored value and reports 0.
            if (isFirstInstall.isEmpty()) {
                launchLog.put("is_first_install", "1")
                SpUtil.setSharedPreferences("is_first_install", "1", SdkCoreData.appContext)
            } else {
                launchLog.put("is_first_install", "0")
            }
        } catch (e: JSONException) {
            Timber.e("send launch log error:" + e.cause + " " + e.localizedMessage)
        }
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, "AppLog send mgame_launch event, params: $launchLog",
                        GLogPathData.Builder("sendLaunch")
                                .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                                .setCurrentMethod("sendLaunch").build())
        (ModuleManager.getService(ICoreInternalService::class.java) as? ICoreInternalService)
                ?.sendLog("launch", launchLog)
    }

    fun initNet(app: Context) {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initNet")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initNet").build())
        // Only the caller that flips the flag from false to true runs network setup; the flag
        // stays true even if setup throws.
        if(networkInit.compareAndSet(false, true)){
            ModuleManager.getService(IGLogService::class.java)?.d(TAG_GSDK_INIT, "init network")
            NetworkIniter.init(app)
            val sdkConfig = (ModuleManager.getService(ICoreInternalService::class.java) as? ICoreInternalService)?.sdkConfig
            // A null config counts as false, so the extra common-parameter setup runs only when
            // ttnetParamsOpt is explicitly true.
            if (sdkConfig?.ttnetParamsOpt == true) {
                val paramConfig = a_2.a().a(true).b(true).a()
                b.a().a(paramConfig)
                TTNetCommonParmas.init()
            }
        }
    }

    fun updateCache() {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("updateCache")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("updateCache").build())
        // Does nothing when no cache service is registered.
        ModuleManager.getService(ICacheService::class.java)?.update()
        ModuleManager.getService(IGLogService::class.java)?.d(TAG_GSDK_INIT, "cache update")
    }

    fun initEventService() {
        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("initEventService")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("initEventService").build())
        //初始化EventService的eventClient
        val eventService = ModuleManager.getService(IEventService::class.java) as? IEventService
        val eventClient = EventClient.getInstance()
        // The error is logged only when no IEventService is registered; otherwise the shared
        // EventClient instance is installed.
        eventService?.setEventClient(eventClient as IEventClient)
                ?: ModuleManager.getService(IGLogService::class.java)
                        ?.e("EventService", "EventService must not be null, please check it")

        var sdkConfig = (ModuleManager.getService(ICoreInternalService::class.java) as? ICoreInternalService)?.sdkConfig
        // deviceRegisterOptimization true gives an event size limit of 20000. False or a missing
        // config gives 2000.
        if (sdkConfig?.deviceRegisterOptimization ?: false) {
            AppLogHelper.setLimitEventSize(20_000)
        } else {
            AppLogHelper.setLimitEventSize(2_000)
        }
    }

    fun sendActiveEvent() {

        ModuleManager.getService(IGLogService::class.java)
                ?.d(TAG_GSDK_INIT, GLogPathData.Builder("sendActiveEvent")
                        .setCurrentClass(CoreModuleIniter::class.java.simpleName)
                        .setCurrentMethod("sendActiveEvent").build())
        // Every failure, including a missing IGameSdkConfigService cast, is caught and logged, so
        // an active event that fails is never sent.
        try {
            val `object` = JSONObject()
            `object`.put("did_type", didType)
            `object`
                .put(
                    "login_id",
                    (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).getLoginId()
                )
            (ModuleManager.getService(ICoreInternalService::class.java) as? ICoreInternalService)
                    ?.sendLog("active", `object`)
        } catch (e: Throwable) {
            ModuleManager.getService(IGLogService::class.java)
                    ?.e(TAG_GSDK_INIT, "sendActiveEvent error, $e")
        }
    }

    /**
     * All fields default to zero or false, and this object only ever uses the default instance.
     */
    data class GaidInfo(
            val time: Long = 0L,
            val limited: Boolean = false,
            val success: Boolean = false
    )

}
