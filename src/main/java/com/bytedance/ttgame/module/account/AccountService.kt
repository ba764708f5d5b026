/*
 * Initialises the account module and its channel layer. init stores the context and, where
 * isBsdkChannel holds, hands the "gsdk_data_storage" settings to the database services and runs
 * AccountDataMigrator before starting the channel. initRealChannel builds the channel config map
 * and serialises it with Gson to start realChannel. When OSDKDelegate applies, it chains a second
 * init, and a single result reaches the caller's callback. It also registers an activity lifecycle
 * callback on the Application and an account-change callback. That callback routes channel logout,
 * account switch and exit-game events to accountStatusChangeListener and to sdkLogout or
 * doGsdkLogin.
 */
package com.bytedance.ttgame.module.account

import android.app.Application
import android.content.Context
import com.bytedance.ttgame.channel.AccountLifecycleCallback
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.osdk.OSDKDelegate
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.database.api.IFusionUserInfoService
import com.bytedance.ttgame.module.database.api.ILuffySettingsService
import com.bytedance.ttgame.module.database.api.IUserInfoService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener
import com.bytedance.ttgame.sdk.module.ui.widget.LoadingView
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.google.gson.Gson
import gsdk.impl.account.DEFAULT.AccountDataMigrator
import gsdk.impl.account.DEFAULT.AccountSdkInitializer
import org.json.JSONObject

class AccountService : IAccountService {
    companion object {
        const val TAG = "gsdk_account_service"
        const val TAG_INIT = "gsdk_account_init"
    }

    /**
     * Records each entry into init with the module id, interface, class, method name, parameter
     * types and return type as plain strings.
     */
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Assigned only in init, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Context
    internal var mDidIsLoading: Boolean = false

    /**
     * Volatile, so a write from one thread is visible to others without locking.
     */
    @Volatile
    private var mProgressDialog: LoadingView? = null

    // 注册帐号回调
    var accountStatusChangeListener: IAccountStatusChangeListener? = null

    private var params: VerifyLoginParams? = null

    private var paramMap: Map<String, Any?>? = null

    private val mTTCloudGameService = ModuleManager.getService(ITTCloudGameService::class.java)

    /**
     * Resolved once, on first access, from the cached "gsdk_account_settings" object; it yields 0
     * when the cache service, the object or the key is absent.
     */
    private val gsdkAccountInitTimeout: Long by lazy {
        ModuleManager.getService(ICacheService::class.java)
            ?.optJsonObject("gsdk_account_settings")
            ?.optLong("gsdk_account_init_timeout") ?: 0L
    }

    /**
     * Resolved once, like the timeout above; it is false when the service, the object or the key
     * is missing.
     */
    private val gsdkChannelPanelCanBeClosed: Boolean by lazy {
        ModuleManager.getService(ICacheService::class.java)
            ?.optJsonObject("gsdk_account_settings")
            ?.optBoolean("gsdk_channel_panel_can_be_closed") ?: false
    }

    /**
     * Stays null if the reflective construction below fails; initRealChannel then tries again.
     */
    var realChannel: IChannelAccount? = null

    init {
        // Any exception from loading, constructing or casting is printed and swallowed, so
        // creating the service never fails because the channel class is absent.
        try {
            val realChannelClazz = Class.forName("com.bytedance.ttgame.channel.RealChannel")
            val newInstance = realChannelClazz.getConstructor().newInstance()
            realChannel = newInstance as IChannelAccount
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun init(app: Context, callback: IAccountCallback<Int>) {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "init",
            arrayOf(
                "android.content.Context",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            "void"
        )

        this.app = app

        if (isBsdkChannel()) {
            val cacheService = ModuleManager.getService(ICacheService::class.java)
            // A missing settings object becomes an empty JSONObject, so the three services always
            // receive a non-null config.
            val dataStorage = cacheService?.optJsonObject("gsdk_data_storage") ?: JSONObject()
            LoginLogger.d("DataMigrationManager", "settings delivery configuration:$dataStorage")
            ModuleManager.getService(ILuffySettingsService::class.java)?.initDBDataNeedMigrated(dataStorage)
            ModuleManager.getService(IUserInfoService::class.java)?.initDataStorageSettings(app, dataStorage)
            ModuleManager.getService(IFusionUserInfoService::class.java)?.initDataStorageSettings(dataStorage)
            AccountDataMigrator.migrate(app)
        }

        // The channel's outcome arrives through callback; AccountSdkInitializer.initialize runs
        // right after this call and does not wait for that result.
        initRealChannel(callback)

        AccountSdkInitializer.initialize()
    }

    private fun initRealChannel(initCallback: IAccountCallback<Int>) {
        try {
            // A second reflective attempt; unlike the one in the init block, a failure here is
            // rethrown by the outer catch.
            if (realChannel == null) {
                val realChannelClazz = Class.forName("com.bytedance.ttgame.channel.RealChannel")
                val newInstance = realChannelClazz.getConstructor().newInstance()
                realChannel = newInstance as IChannelAccount
            }
            // 获取初始化参数
            val sdkConfig: SdkConfig =
                ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig
            val channelConfig: MutableMap<String, Any?> =
                ModuleManager.getService(IMainInternalService::class.java)!!.channelConfig
            // A null orientation is stored as "", so the key is always present in the JSON sent to
            // the channel.
            channelConfig["screen_orientation"] =
                if (sdkConfig.screenOrientation == null) "" else sdkConfig.screenOrientation
            // The debug, private and sandbox flags and the app id are added only on these
            // channels.
            if (isBsdkChannel()) {
                channelConfig["is_debug"] =
                    ModuleManager.getService(IMainInternalService::class.java)!!.isDebug
                channelConfig["is_private"] = sdkConfig.isPrivate
                channelConfig["is_sandbox"] = sdkConfig.mIsSandBox
                channelConfig["app_id"] = sdkConfig.appId
            }
            // 初始化Config
            initConfigJson(channelConfig)
            // 注册对应组件
            initPlatforms()

            // A non-zero channel code fails at once. On 0, success waits for the OSDKDelegate init
            // whenever that delegate is the login channel or active, and its code decides. For
            // example, channel 0 then delegate 3 gives onFailed(3). If realChannel is still null,
            // the callback is never called.
            realChannel?.init(
                app,
                ProcessUtils.isInMainProcess(app),
                Gson().toJson(channelConfig)
            ) { code: Int, message: String ->
                LoginLogger.d(TAG, "渠道初始化结果: code: $code")
                if (code != 0) {
                    initCallback.onFailed(code)
                } else {
                    if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActive()) {
                        OSDKDelegate.init(
                            app,
                            ProcessUtils.isInMainProcess(app),
                            Gson().toJson(channelConfig)
                        ) { code2: Int, message2: String ->
                            LoginLogger.d(TAG, "渠道初始化结果: code: $code2")
                            if (code2 != 0) {
                                initCallback.onFailed(code2)
                            } else {
                                initCallback.onSuccess(code2)
                            }
                        };
                    } else {
                        initCallback.onSuccess(code);
                    }
                }
            };

            // The cast requires app to be an Application; any other Context throws
            // ClassCastException, which is wrapped below. Each call registers one more callback.
            val appActivityLifecycle: AccountLifecycleCallback = AccountLifecycleCallback();
            (app as Application).registerActivityLifecycleCallbacks(appActivityLifecycle);

            if (realChannel?.getLifecycleCallback() != null) {
                appActivityLifecycle.setLifecycleCallback(realChannel?.getLifecycleCallback());
            }

            // 注册账号变更回调
            realChannel?.registerAccountChangeCallback(app, object : IChannelAccountChangeCallback {
                // The listener is told first, then sdkLogout runs with a fresh
                // LogoutAccountCallback.
                override fun onLogout() {
                    if (accountStatusChangeListener != null) {
                        accountStatusChangeListener!!.onLogout()
                    }
                    sdkLogout(app, LogoutAccountCallback())
                }

                // Rebuilds login params from the configured channel plus the channel's extra data,
                // sets the UI flag to 0, and logs in again through doGsdkLogin with a
                // SwitchAccountCallback bound to this service.
                override fun onSwitchAccount(extra: String) {
                    val loginParams = VerifyLoginParams()
                    loginParams.channelId = sdkConfig.channel
                    loginParams.data = extra
                    val callback = SwitchAccountCallback(this@AccountService)
                    (ModuleManager.getService(IGameSdkConfigService::class.java)
                        ?.setUiFlag(0))
                    doGsdkLogin(null, loginParams, callback)
                }

                // Only forwards the event, passing true; no SDK state is changed here.
                override fun onExitGame() {
                    if (accountStatusChangeListener != null) {
                        accountStatusChangeListener!!.onExitGame(true)
                    }
                }
            })
        } catch (e: Exception) {
            // Every failure in the setup, including the !! and cast errors above, reaches the
            // caller of init as this RuntimeException with the original as its cause, not as
            // onFailed.
            throw RuntimeException("渠道初始化失败，请检查。", e)
        }
    }
}
