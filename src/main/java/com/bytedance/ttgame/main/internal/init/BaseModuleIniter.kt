/*
 * Runs the SDK's startup sequence and reports how long each stage takes as log events. Early calls
 * (startLaunch, startInit, initAfterConfigReady) record start times and set up networking and
 * config. initDid then registers device-registration listeners and starts AppLog through
 * initAppLog. Those listeners route every device id they obtain into initAfterDidReady, which runs
 * the once-only post-did setup on an executor. Shared mutable fields connect these stages: timers
 * such as initTime and lastEventTime, and one-shot flags such as didGeted, messageSend and
 * afterDidInited.
 */
package com.bytedance.ttgame.main.internal.init

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkClient
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.core.applog.ApplogUtils
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder
import com.bytedance.ttgame.core.applog.ITeaAgent
import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.core.init.CoreModuleIniter
import com.bytedance.ttgame.core.init.LifecycleCallbackAdapter
import com.bytedance.ttgame.core.init.LifecycleListener
import com.bytedance.ttgame.core.init.SdkEngineCallback
import com.bytedance.ttgame.core.monitor.MonitorManager
import com.bytedance.ttgame.core.net.TTNetUtil
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.library.boot_manager.BootManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.INetService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.log.LogManager
import com.bytedance.ttgame.main.internal.log.ReleaseTree
import com.bytedance.ttgame.main.internal.log.ThreadAwareDebugTree
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.main.internal.utils.DeviceRegisterHook
import com.bytedance.ttgame.module.boost.api.IBoostService
import com.bytedance.ttgame.module.compress.api.CompressConfig
import com.bytedance.ttgame.module.compress.api.ICompressService
import com.bytedance.ttgame.module.compress.api.IMonitor
import com.bytedance.ttgame.module.loccom.impl.LocationCommon
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.bytedance.ttgame.sdk.module.location.model.Location
import com.bytedance.ttgame.sdk.module.utils.I18nUtils
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.ss.android.common.AppContext
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.util.d
import com.ss.android.deviceregister.DeviceRegisterManager

import gsdk.impl.core.DEFAULT.AppLogHelper
import gsdk.impl.core.DEFAULT.ChannelInfo
import gsdk.impl.core.DEFAULT.SdkAppContext
import gsdk.impl.main.DEFAULT.CacheSharedPreferences

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * A process-wide singleton, so every field below keeps its value across calls. Only gaidInfo is
 * volatile, and the two AtomicBooleans provide atomic first-caller checks.
 */
object BaseModuleIniter {
    /**
     * 添加冷启动监听
     */
    var startLifecycleCallback: StartLifecycleCallback? = null

    /**
     * Assigned in initDid right before it is registered with DeviceRegisterManager; reading it
     * before initDid runs throws, because it is lateinit.
     */
    private lateinit var onDeviceConfigUpdateListener: DeviceRegisterManager.a_2

    /**
     * Uptime of the most recent timing point; updateTimeStamp and sendEndOfInit measure their
     * deltas from it.
     */
    var lastTime = 0L

    /**
     * Uptime of the last did-related event. sendDidCall sets it, sendDidCallback moves it forward,
     * and sendGsdkInitializationSuccess measures from it.
     */
    var lastEventTime = 0L

    /**
     * Uptime at which the current init round began; set only when startInit wins the endOfInit
     * flag.
     */
    var initTime = 0L

    /**
     * Uptime of the first initAfterDidReady call; sendDidCallback reports "loop_time" relative to
     * it.
     */
    var didCallbackTime = 0L

    /**
     * Maps each step name to the milliseconds since the previous step. A repeated name overwrites
     * the earlier value, and the whole map is sent under "times" in init_end.
     */
    private var timeCost: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * Uptime recorded in startLaunch; the attach-base and login-id events report elapsed time from
     * it.
     */
    var attachBaseTime: Long = 0

    /**
     * Wall-clock time recorded in startLaunch, sent as "app_start_ts" so events can be placed on
     * real time.
     */
    var attachBaseTimeStamp: Long = 0

    const val LAUNCH_FRONTEND = "frontend"

    const val LAUNCH_BACKEND = "backend"

    /**
     * Volatile so that a write from another thread is visible when sendLaunch reads it; it is sent
     * as the data class's toString text.
     */
    @Volatile
    var gaidInfo = GaidInfo()

    /**
     * Set only at the very end of initAppLog, so a repeat call after a full success returns at
     * once.
     */
    var appLogInited = false

    /**
     * Guarantees the timeout broadcast is sent at most once.
     */
    var messageSend = false

    /**
     * Becomes true on the first non-empty did from any of the three listener callbacks; until then
     * each callback may broadcast the update notification.
     */
    var didGeted = false

    /**
     * Counts remote registration failures that happen while no did exists yet; the timeout
     * broadcast fires when it reaches 5.
     */
    var failedTimes = 0

    /**
     * Set when onDidLoadLocally reports a locally stored did.
     */
    var loadDidLocal = false

    /**
     * Set after doInitAfterDidReadyOnMainThread completes its once-only work; later calls stop
     * before sending did callbacks.
     */
    var afterDidInited = false

    /**
     * Makes the CN-only UG data init run once, the first time a non-blank install id is seen.
     */
    var iidReady = false

    /**
     * Net count of foreground transitions reported by the lifecycle listener registered in
     * initDid.
     */
    var activeCount = 0

    /**
     * Wall-clock millis when initDid started AppLog; the first element of sendLaunch's "did_time".
     */
    var initDidTime: Long = 0

    /**
     * Wall-clock millis when the did was first handled; the second element of "did_time".
     */
    var getDidTime: Long = 0

    /**
     * Lets only the first initAfterDidReady call record didCallbackTime.
     */
    var didCallbackFlag = AtomicBoolean(false)

    // 初始化耗时统计进行中
    var endOfInit = AtomicBoolean(false)

    /**
     * 开始初始化
     */
    fun startInit(isMainProcess: Boolean) {

        // The CAS starts a new timing round only when none is active; sendEndOfInit resets the
        // flag, so a second startInit before that keeps the old initTime and the old entries.
        if (endOfInit.compareAndSet(false, true)) {
            initTime = SystemClock.uptimeMillis()
            lastTime = initTime

            timeCost.clear()
        }
        // In a non-main process the event carries an empty params object, with no login_id.
        val params = JSONObject()
        if (isMainProcess) {
            params.put(
                "login_id", ModuleManager.getService(
                    IGameSdkConfigService::class.java
                )!!.loginId
            )
        }
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_start", params)
    }

    /**
     * 埋点记录时间节点
     */
    fun updateTimeStamp(name: String) {
        // An empty name is ignored and leaves lastTime untouched. For example, with lastTime=1000,
        // a call at uptime 1300 stores 300 and moves lastTime to 1300.
        if (!TextUtils.isEmpty(name)) {
            val current = SystemClock.uptimeMillis()
            val costTime = current - lastTime
            timeCost[name] = costTime
            lastTime = current
        }
    }

    /**
     * 记录启动时间节点，并在主进程注册冷启动监听
     */
    fun startLaunch(app: Context) {
        // Both clocks are recorded in every process, but the cold-start lifecycle callback is
        // registered only in the main process.
        attachBaseTime = SystemClock.uptimeMillis()
        attachBaseTimeStamp = System.currentTimeMillis()
        if (!ProcessUtils.isInMainProcess(app))
            return
        // Kept in startLifecycleCallback so initDid can seed its activity count and
        // sendGsdkInitializationSuccess can read the launch state.
        val callback = StartLifecycleCallback()
        startLifecycleCallback = callback
        (app as Application).registerActivityLifecycleCallbacks(callback)
    }

    /**
     * loginId生成时的打点
     */
    @Throws(JSONException::class)
    fun sendLoginIdGenerate(isMainProcess: Boolean) {
        // Login-id generation is reported only from the main process.
        if (!isMainProcess) {
            return
        }

        val params = JSONObject()
        // Milliseconds since startLaunch, so startLaunch must run first or the value equals the
        // raw uptime.
        params.put("time", SystemClock.uptimeMillis() - attachBaseTime)
        params.put("app_start_ts", attachBaseTimeStamp)
        params.put(
            "login_id", ModuleManager.getService(
                IGameSdkConfigService::class.java
            )!!.loginId
        )
        ModuleManager.getService(IMainInternalService::class.java)
            ?.sendLog("login_id_generate", params)
    }

    /**
     * 在application.attachBaseContext()结束时被调用
     */
    fun sendEndOfAttachBaseContext(isMainProcess: Boolean) {
        // Sent from every process; login_id is added only in the main process because that is the
        // only place it is looked up.
        val params = JSONObject()
        params.put("time", SystemClock.uptimeMillis() - attachBaseTime)
        params.put("app_start_ts", attachBaseTimeStamp)

        if (isMainProcess) {
            params.put(
                "login_id", ModuleManager.getService(
                    IGameSdkConfigService::class.java
                )!!.loginId
            )
        }

        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("attach_base_end", params)
    }

    /**
     * 初始化结束打点
     */
    fun sendEndOfInit() {
        // Writes a structured trace point before the timing event is built.
        ModuleManager.getService(IGLogService::class.java)?.d(
            "gsdk_init",
            GLogPathData.Builder("performInit")
                .setCurrentClass("BaseModuleIniter")
                .setCurrentMethod("performInit")
                .setCurrentLogic("end")
                .build()
        )
        val params = JSONObject()
        val current = SystemClock.uptimeMillis()
        // Total duration of the round. For example, initTime=1000 and a call at 1500 gives
        // time=500; if lastTime was 1300, "end" becomes 200.
        val costTime = current - initTime
        params.put("time", costTime)

        timeCost["end"] = current - lastTime

        // The concurrent map is copied into a JSON object, so all step deltas plus "end" go out in
        // one event.
        params.put("times", JSONObject(timeCost as Map<*, *>))
        params.put(
            "login_id", ModuleManager.getService(
                IGameSdkConfigService::class.java
            )!!.loginId
        )
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_end", params)
        // Ends the round so the next startInit can reset initTime and the map.
        endOfInit.set(false)
    }

    /**
     * Only the first caller records the time; later did callbacks keep the original reference
     * point.
     */
    private fun callbackFromDid() {
        if (didCallbackFlag.compareAndSet(false, true)) {
            didCallbackTime = SystemClock.uptimeMillis()
        }
    }


    /**
     * Called from initAppLog just before TeaAgent.init, marking the start of the did request
     * relative to initTime.
     */
    private fun sendDidCall() {
        val param = JSONObject()
        lastEventTime = SystemClock.uptimeMillis()
        param.put("time", lastEventTime - initTime)
        param.put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.loginId)
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_did_call", param)
    }

    /**
     * Reports how long the did took since the previous did event, and how long since the first
     * initAfterDidReady call.
     */
    private fun sendDidCallback(did: String?, fromLocal: Boolean, didChanged: Boolean) {
        val param = JSONObject()
        val current = SystemClock.uptimeMillis()
        param.put("time", current - lastEventTime)
        param.put("loop_time", current - didCallbackTime)
        if (TextUtils.isEmpty(did)) {
            // An empty or null did is reported as "-1" so the field is never blank.
            param.put("did", "-1")
        } else {
            param.put("did", did)
        }
        param.put("local", fromLocal)
        param.put("changed", didChanged)
        // Moves the event clock forward, so a later sendGsdkInitializationSuccess measures from
        // this callback.
        lastEventTime = current

        param.put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.loginId)
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_did_cb", param)
    }

    /**
     * 初始化SDK BootManager
     * @param app
     * @param sdkConfig
     */
    fun initBootManager(app: Context, sdkConfig: SdkConfig) {
        // Pure delegation; boot-manager setup lives in CoreModuleIniter.
        CoreModuleIniter.initBootManager(app, sdkConfig)
    }

    /**
     * sdk配置信息获取完成后的初始化
     *
     * @param app
     */
    fun initAfterConfigReady(app: Context) {
        // The cast assumes IMainInternalService is registered; a missing service throws here,
        // before anything else is set up.
        val sdkConfig =
            (ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService).sdkConfig
        ModuleManager.setDebug(
            (ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService).isDebug
        )

        // Channel constants are set up before the network host and AppLog utilities, which take
        // the same sdkConfig.
        ChannelConstants.init(sdkConfig, ChannelInfo.getAppChannel(), ChannelInfo.getSubChannel())

        ModuleManager.getService(IRetrofitService::class.java)!!.initHost(sdkConfig)
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.init(app)
        ApplogUtils.init(app, sdkConfig)
        I18nUtils.init(app, sdkConfig)
        LocationCommon.init(sdkConfig)
        BaseAppLogContextHolder.getInstance()
            .init(ApplogHelper() as ITeaAgent?)
        // The mobile network operator code from TelephonyManager is handed to the network layer
        // together with the config.
        TTNetUtil.init(
            app,
            (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator,
            sdkConfig
        )
        TTNetUtil.setAppLogInfoContext(object : TTNetUtil.AppLogInfoContext {
            override fun getCustomHeaders(): Bundle? {
                return ApplogUtils.getCustomHeaders()
            }

            override fun getAppsFlyerUID(context: Context): String? {
                return ApplogUtils.getAppsFlyerUID(
                    context
                )
            }

            override fun getAdjustDid(): String? {
                return ApplogUtils.getAdjustDid()
            }

            // Resolved on every call through BaseAppLogContextHolder, so it uses whichever agent
            // the holder has at request time.
            override fun addCommonParams(url: String?, isApi: Boolean): String {
                return BaseAppLogContextHolder.getInstance().fetchTeaAgent()
                    .addCommonParams(url, isApi)
            }
        })
    }

    /**
     * Broadcasts the device-info timeout once per process; later calls return at the messageSend
     * check.
     */
    fun sendTimeoutEvent() {
        if (messageSend) {
            return
        }
        LocalBroadcastManager.getInstance(SdkCoreData.appContext).sendBroadcast(Intent("GSDK_deviceInfo_timeout_notification"))
        messageSend = true
    }

    /**
     * 初始化did
     */
    fun initDid(app: Context, callback: ICallback<SdkEngineCallback>) {
        // Cached data is refreshed before any listener is registered, so callbacks see the updated
        // cache.
        CleanCacheData.getInstance().updateCachedData(app)
        // Three callbacks can each deliver a did. Each one that sees a non-empty did sets
        // didGeted, broadcasts the update notice only if it is the first, and calls
        // TeaAgent.activeUser. Each callback ends by trying the boot trigger.
        onDeviceConfigUpdateListener = object : DeviceRegisterManager.a_2 {
            // This path passes the did it received and reports changed=true and local=false.
            override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
                Log.d("gsdk_init", "onDeviceRegistrationInfoChanged:${did}")
                if (!TextUtils.isEmpty(did)) {
                    // Runs before the broadcast, so the post-did work is queued even when the
                    // notice was already sent.
                    initAfterDidReady(did, false, true, callback)
                    if (!didGeted) {
                        Log.d(
                            "gsdk_init", "onDeviceRegistrationInfoChanged GSDK_deviceInfo_update_notification"
                        )
                        LocalBroadcastManager.getInstance(SdkCoreData.appContext).sendBroadcast(
                            Intent("GSDK_deviceInfo_update_notification")
                        )
                    }
                    didGeted = true
                    ModuleManager.getService(IGLogService::class.java)?.d(
                        "gsdk_init", "onDeviceRegistrationInfoChanged::activeUser"
                    )
                    // Called on every non-empty did delivery, not only the first.
                    TeaAgent.activeUser(app)
                }
                tryStartBootTaskAfterDeviceIdGot()
            }

            override fun onRemoteConfigUpdate(
                remoteSuccess: Boolean,
                noPreviousDid: Boolean
            ) {
                Log.d(
                    "gsdk_init",
                    "onRemoteConfigUpdate:${remoteSuccess}， noPreviousDid：${noPreviousDid}"
                )
                // A failure counts only when no did existed before and nothing has been obtained
                // or broadcast yet. With five such failures the timeout event is sent.
                if (!remoteSuccess && noPreviousDid && !messageSend && !didGeted) {
                    failedTimes++
                    if (failedTimes >= 5) {
                        sendTimeoutEvent()
                    }
                }
                if (remoteSuccess) {
                    // A null service or null id becomes "", which the empty checks below treat as
                    // not ready.
                    val did: String? = ModuleManager.getService(IMainInternalService::class.java)?.deviceId?:""

                    Log.d(
                        "gsdk_init", "onRemoteConfigUpdate did:${did}"
                    )
                    if (!didGeted && !TextUtils.isEmpty(did)) {
                        Log.d(
                            "gsdk_init",
                            "onRemoteConfigUpdate GSDK_deviceInfo_update_notification"
                        )
                        LocalBroadcastManager.getInstance(SdkCoreData.appContext).sendBroadcast(
                            Intent("GSDK_deviceInfo_update_notification")
                        )
                    }
                    if (!TextUtils.isEmpty(did)) {
                        didGeted = true
                        ModuleManager.getService(IGLogService::class.java)?.d(
                            "gsdk_init", "onRemoteConfigUpdate::activeUser"
                        )
                        TeaAgent.activeUser(app)
                    }
                    // Passes TeaAgent's server device id rather than the local value above. An
                    // empty id still reaches doInitAfterDidReadyOnMainThread, which sends its
                    // callback event and returns early.
                    initAfterDidReady(TeaAgent.getServerDeviceId(), false, false, callback)
                } else if (noPreviousDid) {
                    ModuleManager.getService(IGLogService::class.java)?.e(
                        "gsdk_init", "first device register request fail"
                    )
                    if (ModuleManager.getService(IMainInternalService::class.java)?.isDebug == true) {
                        Toast.makeText(app, "首次设备注册请求失败", Toast.LENGTH_SHORT).show()
                    }
                }
                // The request result is logged for both success and failure, before the boot
                // trigger check.
                didRequestEvent(TeaAgent.getServerDeviceId(), remoteSuccess, noPreviousDid)
                tryStartBootTaskAfterDeviceIdGot()
            }

            override fun onDidLoadLocally(local: Boolean) {
                Log.d("gsdk_init", "onDidLoadLocally:${local}")
                // When local is false nothing is initialised here; the code only checks whether
                // both ids already exist.
                if (local) {
                    val did: String? =  ModuleManager.getService(IMainInternalService::class.java)?.deviceId?:""
                    Log.d("gsdk_init", "onDidLoadLocally did:${did}")
                    if (!didGeted && !TextUtils.isEmpty(did)) {
                        Log.d(
                            "gsdk_init", "onDidLoadLocally GSDK_deviceInfo_update_notification"
                        )
                        LocalBroadcastManager.getInstance(SdkCoreData.appContext).sendBroadcast(
                            Intent("GSDK_deviceInfo_update_notification")
                        )
                    }
                    if (!TextUtils.isEmpty(did)) {
                        didGeted = true
                        ModuleManager.getService(IGLogService::class.java)?.d(
                            "gsdk_init", "onDidLoadLocally::activeUser"
                        )
                        TeaAgent.activeUser(app)
                    }
                    loadDidLocal = true
                    // local=true and changed=false mark a did read from storage rather than from
                    // the server.
                    initAfterDidReady(TeaAgent.getServerDeviceId(), true, false, callback)
                }
                tryStartBootTaskAfterDeviceIdGot()
            }
        }
        DeviceRegisterManager.addOnDeviceConfigUpdateListener(onDeviceConfigUpdateListener)
        // CN builds use a different shared-storage setting for device registration; the listener
        // above is already registered by this point.
        if (isCnFlavor()) {
            DeviceRegisterManager.setSharedStorageConfig(false, true)
        }


        // 冷启动详细打点
        this.initAppLog(app as Application)
        initDidTime = System.currentTimeMillis()
        Timber.tag("gsdk_init").d("initDidTime: $initDidTime")
        // Adjusts activeCount by one on each foreground or background change.
        val lifecycle = object : LifecycleListener {
            override fun isForeground(isForeground: Boolean) {
                if (isForeground) {
                    activeCount++
                } else {
                    activeCount--
                }
            }
        }
        (app as Application).registerActivityLifecycleCallbacks(
            LifecycleCallbackAdapter().apply {
                // Seeds the adapter with the activities the cold-start callback has already seen
                // resume, so pages opened before initDid are counted.
                startLifecycleCallback?.let { this.updateActivityCount(it.resumePageCount) }
                setLifecycleLisener(lifecycle)
            }
        )
    }

    /**
     * Called after every listener callback; the boot trigger fires only once both the device id
     * and the install id are non-empty, and it may fire more than once.
     */
    fun tryStartBootTaskAfterDeviceIdGot() {
        val did =  TeaAgent.getServerDeviceId()
        val iid =  TeaAgent.getInstallId()
        if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid)) {
            Timber.tag("gsdk_init").d("both got did = $did, iid = $iid")
            BootManager.getInstance().onTrigger(16)
        }
    }

    fun initAfterDidReady(
        did: String,
        fromLocal: Boolean,
        changed: Boolean,
        callback: ICallback<SdkEngineCallback>
    ) {
        val params = JSONObject()
        params.put("did", did)
        params.put("local", fromLocal)
        params.put("changed", changed)
        // The callback object is put into the trace params as well.
        params.put("callback", callback)
        ModuleManager.getService(IGLogService::class.java)?.d(
            "gsdk_init",
            GLogPathData.Builder("initAfterDidReady")
                .setCurrentClass("BaseModuleIniter")
                .setCurrentMethod("initAfterDidReady")
                .setExtra(params)
                .build()
        )
        // Records didCallbackTime on the first call only, before any work is handed off.
        callbackFromDid()
        // The real work is queued on the executor returned for 3; if the service or executor is
        // null, nothing runs and the callback is never answered.
        ModuleManager.getService(IMainInternalService::class.java)?.getExecutor(
            3
        )?.execute {
            Timber.tag("gsdk_init").d("Not invoke from main Thread")
            doInitAfterDidReadyOnMainThread(did, fromLocal, changed, callback)
        }
    }

    /**
     * did请求结果事件
     * @param did
     * @param remoteSuccess
     * @param noPreviousDid
     */
    fun didRequestEvent(did: String, remoteSuccess: Boolean, noPreviousDid: Boolean) {
        // error_code is 1 on success and 0 on failure; noPreviousDid is encoded the same way.
        val params = JSONObject()
        params.put("error_code", if (remoteSuccess) 1 else 0)
        params.put("noPreviousDid", if (noPreviousDid) 1 else 0)
        if (TextUtils.isEmpty(did)) {
            params.put("did", "-1")
        } else {
            params.put("did", did)
        }
        params.put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.loginId)
        ModuleManager.getService(IMainInternalService::class.java)
            ?.sendLog("init_did_request_cb", params)
    }


    /**
     * Can run several times, once per did delivery. Only the first run that gets past
     * afterDidInited does the setup, so the caller's callback gets at most one success.
     */
    private fun doInitAfterDidReadyOnMainThread(
        did: String, fromLocal: Boolean, changed: Boolean,
        callback: ICallback<SdkEngineCallback>
    ) {
        // In CN builds this check runs before the afterDidInited guard, so a later call can still
        // start the UG data init once an install id appears.
        if (isCnFlavor()) {
            if (TeaAgent.getInstallId().isNotBlank() && iidReady.not()) {
                InitChannelDiff.initUGData(SdkCoreData.appContext)
                iidReady = true
            }
        }
        if (afterDidInited) return
        // Sent before the empty-did check, so a run with an empty did still logs "-1" and advances
        // lastEventTime.
        sendDidCallback(did, fromLocal, changed)

        // A later empty-did call overwrites getDidTime without marking init done, which shifts the
        // "did_time" values that sendLaunch reports later.
        getDidTime = System.currentTimeMillis()
        Timber.tag("gsdk_init").d("getDidTime: $getDidTime")

        // Returns without setting afterDidInited, so a later call with a real did can still
        // complete the setup.
        if (TextUtils.isEmpty(did)) {
            Timber.tag("gsdk_init").d("init after did ready fail, because did is empty")
            return
        }
        val sdkConfig =
            (ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService).sdkConfig

        // The monitor takes the did and config, plus a lambda that reads the AppLog session key
        // each time it is needed.
        ModuleManager.getService(ISdkMonitorLogService::class.java)!!
            .initMonitor(SdkCoreData.appContext, did, sdkConfig, null
            ) { AppLog.getSessionKey() }

        //updateCache
        CoreModuleIniter.updateCache()

        // did 就绪后触发 BootManager
        BootManager.getInstance().onTrigger(2)

        // 上报缓存的实时事件
        ModuleManager.getService(IRealtimeEventService::class.java)?.flushPendingAfterDidReady()

        // 统计服务启动
        MonitorManager.initMonitor(SdkCoreData.appContext, isI18nFlavor(), sdkConfig)

        if (isCnFlavor()) {
            //Log收集统计初始化
            LogManager.init(SdkCoreData.appContext)
        }

        Timber.tag("gsdk_init").d("基础服务初始化成功, did is = $did")

        // The did is saved under "sp_device_id" before the launch event and the success callback
        // go out.
        SpUtil.setSharedPreferences("sp_device_id", did, SdkCoreData.appContext)

        //发送启动打点
        sendLaunch(LAUNCH_BACKEND, initDidTime, getDidTime, gaidInfo)
        //返回did
        val callbackData = SdkEngineCallback()
        // code 0 together with the did is what the caller receives as the success result.
        callbackData.did = did
        callbackData.code = 0
        callback.onSuccess(callbackData)
        // Set only after the callback, so an exception in onSuccess leaves the flag false and a
        // later delivery runs the setup again.
        afterDidInited = true
        ModuleManager.getService(IAccountService::class.java)
            ?.initAfterDidReady(SdkCoreData.appContext, did)
    }

    /**
     * 初始化applog
     * @param context
     */
    fun initAppLog(context: Context) {
        // Guards against a second start of AppLog; the flag is set only after TeaAgent.init and
        // the monitor setup succeed.
        if (appLogInited) {
            return
        }

        // A null brand becomes "unknown" so the comparisons below never see null.
        var brand = Build.BRAND
        if (brand == null) {
            brand = "unknown"
        }
        Log.i("gsdk_init", "当前机型为$brand")
        // Two specific brands, matched case-insensitively, get the ad-id config call with 600L and
        // true.
        if (brand.equals("oppo", true) || brand.equals("oneplus", true)) {
            Log.i("gsdk_init", "当前机型为$brand" + "设置时间600L")
            AppLogHelper.setAdIdConfig(600L, true)
        }

        val sdkConfig =
            (ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService).sdkConfig

        //设置日志等级
        Logger.setLogLevel(if (sdkConfig.mIsDebug) Log.VERBOSE else Log.ERROR)
        //添加会话hook类
        AppLog.addSessionHook(SdkCoreData.getInstance())
        //设置底层引擎依赖的日志实现
        val logService: IGLogService = ModuleManager.getService(IGLogService::class.java)!!

        // Sends AppLog's internal logging to the SDK log service: a to verbose, b to debug, c to
        // info, d to warn, e to error. Null messages are dropped and the throwable is never
        // forwarded.
        AppLog.setLogger(object : d {
            override fun a(message: String?, t: Throwable?) {
                if (message != null) {
                    logService.v("AppLog", message)
                }
            }

            override fun b(message: String?, t: Throwable?) {
                if (message != null) {
                    logService.d("AppLog", message)
                }
            }

            override fun c(message: String?, t: Throwable?) {
                if (message != null) {
                    logService.i("AppLog", message)
                }
            }

            override fun d(message: String?, t: Throwable?) {
                if (message != null) {
                    logService.w("AppLog", message)
                }
            }

            override fun e(message: String?, t: Throwable?) {
                if (message != null) {
                    logService.e("AppLog", message)
                }
            }
        })

        //统一网络请求底座
        var gsdkNetworkClient = ModuleManager.getService(
            INetService::class.java)!!.newTTLogNetworkClient(context)
        // Every default NetworkClient request goes through the SDK's own client. The request
        // context is ignored except for postDataStream.
        NetworkClient.setDefault(object : NetworkClient() {
            override fun get(
                url: String?,
                requestHeaders: Map<String, String>?,
                ctx: NetworkClient.ReqContext?
            ): String? {
                return gsdkNetworkClient.get(url, requestHeaders)
            }

            override fun post(
                url: String?,
                params: List<Pair<String, String>>?,
                requestHeaders: Map<String, String>?,
                ctx: NetworkClient.ReqContext?
            ): String? {
                return gsdkNetworkClient.post(url, params, requestHeaders)
            }

            override fun post(
                url: String?,
                params: ByteArray?,
                requestHeaders: Map<String, String>?,
                ctx: NetworkClient.ReqContext?
            ): String? {
                return gsdkNetworkClient.post(url, params, requestHeaders)
            }

            override fun postDataStream(
                url: String?,
                data: ByteArray?,
                requestHeaders: Map<String, String>?,
                ctx: NetworkClient.ReqContext?
            ): ByteArray? {
                // A missing context means common parameters are not added.
                val addCommonParams: Boolean = ctx?.addCommonParams ?: false
                return gsdkNetworkClient.postDataStream(url, data, requestHeaders, addCommonParams)
            }

        })

        ApplogUtils.updateCustomHeaders()

        val appContext: AppContext = SdkAppContext(context, sdkConfig)

        // Event-verify mode turns encryption off; v3 events and recovery are always on. The retry
        // count comes from the retryCount getter.
        var teaConfig = TeaConfigBuilder.create(context, false, AppLogHelper.getUrlConfig(), appContext)
            .setEncryptConfig(object : AppLog.ILogEncryptConfig {
                // 配置了埋点校验 host 时不加密上报
                override fun getEncryptSwitch(): Boolean {
                    return !isCheckApplog(context)
                }

                override fun getEventV3Switch(): Boolean {
                    return true
                }

                override fun getRecoverySwitch(): Boolean {
                    return true
                }
            })
            .setReleaseBuild("XXXX")
            .setAnonymous(true)
            .setRetryCount(retryCount)
            .setCustomerHeader(ApplogUtils.getCustomHeaders())
            .build()

        // These AppLog globals are set after the config is built and before TeaAgent.init uses
        // them.
        AppLog.mLaunchFrom = 1
        AppLog.setFakePackage(sdkConfig!!.packageName)

        // Adds the last stored location to the custom headers before init, if one exists.
        updateLocationCustomHeaders(context)

        // Sets lastEventTime, which sendDidCallback later measures the did latency from.
        sendDidCall()
        // When identifier collection is disabled, the permission check and hook are configured
        // before TeaAgent.init, so they apply from the first registration.
        if (sdkConfig.disableDeviceIdentifierCollection) {
            Log.d("gsdk_init", "关闭敏感信息采集")
            DeviceRegisterManager.checkPermissionBeforeCallSensitiveApi(true)
            DeviceRegisterHook.updateHookConfig(true)
        }
        TeaAgent.init(teaConfig)

        // 埋点校验
        val keyevent = SpUtil.getSharedPreferences("event_send_host", context, "")
        AppLogHelper.configureEventVerify(!TextUtils.isEmpty(keyevent), keyevent)

        AppLogHelper.scheduleMonitorSetup(context)

        appLogInited = true
        Timber.tag("gsdk_init").d("init app log success")
    }

    /**
     * Defaults to 10. With register optimization on, a positive configured count is used,
     * otherwise 100. A positive cached "device_register_retry_count" overrides both: for example,
     * config 0 with cache -1 gives 100, and cache 20 gives 20.
     */
    private val retryCount: Int
        get() {
            var register_retry_count = 10
            val sdkConfig =
                ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig
            if (sdkConfig != null && sdkConfig.deviceRegisterOptimization) {
                val retryCount =
                    ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig?.deviceRegisterRetryCount
                register_retry_count = if (retryCount != null && retryCount > 0) retryCount else 100
                val sp_ret_count =
                    ModuleManager.getService(ICacheService::class.java)?.optInt(
                        "device_register_retry_count",
                        -1
                    )

                if (sp_ret_count != null && sp_ret_count > 0) {
                    register_retry_count = sp_ret_count
                }
            }
            return register_retry_count
        }

    fun initCache(context: Context) {
        CoreModuleIniter.initCache(context)
    }

    fun initBoost(context: Context) {
        // Any Throwable, including one from a missing boost module, is caught and logged as a
        // warning, so startup continues.
        try {
            ModuleManager.getService(IBoostService::class.java)?.disableClassVerify(context)
            ModuleManager.getService(IBoostService::class.java)?.shrinkVM(context)
        } catch (t: Throwable) {
            Log.w("gsdk_init", "you didn't assemble boost module")
        }
    }

    fun initQualitySoCompress(context: Context) {
        try {
            val service = ModuleManager.getService(ICompressService::class.java)
            // Runs nothing if no compress service is registered; any failure during setup or
            // library load is logged and swallowed.
            if (service != null) {
                // The compress module's preferences are backed by the cache service through
                // CacheSharedPreferences.
                val sp: SharedPreferences =
                    CacheSharedPreferences("zoin—sp", ModuleManager.getService(ICacheService::class.java)!!)
                val config = CompressConfig.Builder()
                    .preferences(sp)
                    .monitor(object : IMonitor {
                        override fun monitorEvent(
                            serviceName: String,
                            category: JSONObject?,
                            metric: JSONObject?,
                            logExt: JSONObject?
                        ) {
                            // Monitor events are dropped when no monitor service is registered.
                            val monitorService =
                                ModuleManager.getService(ISdkMonitorLogService::class.java)
                                    ?: return

                            monitorService.monitorEvent(
                                serviceName,
                                category,
                                metric,
                                logExt
                            )
                        }
                    }).build()

                // init must come before doSoLoad, because the load uses the config given at init.
                service.init(context as Application, config)
                service.doSoLoad()
            }
        } catch (t: Throwable) {
            Log.e("gsdk_init", "something wrong when do compress init ", t)
        }
    }

    /**
     * 更新 location 信息
     *
     * @param application
     */
    private fun updateLocationCustomHeaders(application: Context?) {
        val location: Location? =
            LocationCommon.getLocationInfoFromSp(application)
        if (location != null) {
            ApplogUtils.updateCustomHeadersLocation(location)
        }
    }

    /**
     * 是否配置了埋点校验 host
     *
     * @param context
     * @return
     */
    private fun isCheckApplog(context: Context): Boolean {
        // True when any value is stored for "event_send_host"; an empty default counts as not
        // configured.
        return !TextUtils.isEmpty(
            SpUtil.getSharedPreferences(
                "event_send_host",
                context,
                ""
            )
        )
    }

    /**
     * 发送 launch 打点，did 获取后在 doInitAfterDidReadyOnMainThread() 中调用
     */
    fun sendLaunch(launchType: String, initDidTime: Long, getDidTime: Long, gaidInfo: GaidInfo) {
        // A JSONException stops filling the object, but the event is still sent below with
        // whatever fields were added.
        val params = JSONObject()
        try {
            params.put("launch_type", launchType)
            params.put("growth_deepevent", "1")
            params.put(
                "login_id", (ModuleManager.getService(
                    IGameSdkConfigService::class.java
                ) as IGameSdkConfigService).loginId
            )
            // Sent as a list string. For example, init at 1000 and did at 1800 gives "[1000, 1800,
            // 800]".
            params.put("did_time", mutableListOf(initDidTime, getDidTime, getDidTime - initDidTime).toString())
            params.put("gaid_info", gaidInfo.toString())
            var isFirstInstall =
                SpUtil.getSharedPreferences("is_first_install", SdkCoreData.appContext, "")
            // Empty storage means first install: "1" is reported and stored, so every later launch
            // reports "0".
            if (isFirstInstall.isEmpty()) {
                params.put("is_first_install", "1")
                SpUtil.setSharedPreferences(
                    "is_first_install",
                    "1",
                    SdkCoreData.appContext
                )
            } else {
                params.put("is_first_install", "0")
            }
        } catch (e: JSONException) {
            Timber.e("send launch log error:" + e.cause + " " + e.localizedMessage)
        }
        Timber.tag("AppLog").d("send mgame_launch event, params: %s", params)
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog(
            "launch",
            params
        )

    }


    /**
     * Sends the same payload twice: as a realtime event and through the normal log service.
     */
    fun sendGsdkInitializationSuccess(errorCode: Int, message: String, fromLocal: Boolean) {
        ModuleManager.getService(IGLogService::class.java)?.d(
            "gsdk_init",
            GLogPathData.Builder("sendGsdkInitializationSuccess")
                .setCurrentClass(BaseModuleIniter.javaClass.simpleName)
                .setCurrentMethod("sendGsdkInitializationSuccess")
                .build()
        )
        try {
            val current = SystemClock.uptimeMillis()
            val jsonObj = JSONObject().apply {
                put("time", current - lastEventTime)
                put("error_code", "$errorCode")
                put("error_message", message)
                // Counts as frontend if any page has resumed or the app is in front. If
                // startLifecycleCallback is null, as in non-main processes, the throw is caught
                // below and neither event is sent.
                put(
                    "launch_type",
                    if (startLifecycleCallback?.resumePageCount!! > 0
                        || startLifecycleCallback!!.isFront
                    )
                        LAUNCH_FRONTEND else LAUNCH_BACKEND
                )
                put("local", if (fromLocal) 1 else 0)
                // Measured from initTime, while "time" is measured from the last did event.
                put("init_time", current - initTime)
                put(
                    "login_id", ModuleManager.getService(
                        IGameSdkConfigService::class.java
                    )!!.loginId
                )
            }

            ModuleManager.getService(IRealtimeEventService::class.java)
                ?.report("mgame_gsdk_initialization_success_flash", jsonObj)

            ModuleManager.getService(
                IMainInternalService::class.java
            )?.sendLog("gsdk_initialization_success", jsonObj)
        } catch (e: Throwable) {
            Timber.tag("gsdk_init").e("sendGsdkInitializationSuccess error, %s", "$e")
        }
    }

    fun initTimber() {
        // Plants a tree only when none exists, so repeated calls do not duplicate log output.
        if (Timber.treeCount() == 0) {
            if (SdkCoreData.getInstance().isDebug) {
                Timber.plant(ThreadAwareDebugTree())
            } else {
                Timber.plant(ReleaseTree())
            }
        }
    }

    /**
     * All three fields default to zero or false until gaidInfo is replaced.
     */
    data class GaidInfo(val time: Long = 0, val limited: Boolean = false, val success: Boolean = false)
}
