/*
 * The account module's service: it starts the channel layer (the channel adapter RealChannel,
 * loaded by name, and OSDKDelegate when that applies), runs every login the game asks for (with UI,
 * without UI, by auth code, token, QR code, cloud game) as a channel login followed by the SDK
 * server's verification in AccountLoader, logs out, answers the account state, forwards role events
 * and lifecycle calls to the channel, and hands the user-center entries to IUserCenterService.
 * Every public method first reports its signature to moduleApiMonitor. realChannel and
 * accountStatusChangeListener are the state kept between calls; while realChannel is null the
 * forwarding calls do nothing.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.account.R
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.AccountLifecycleCallback
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.account.AccountsWithSamePuidManager
import com.bytedance.ttgame.channel.account.LatestLoginInfoManager
import com.bytedance.ttgame.channel.account.QueryChannelUpgrade
import com.bytedance.ttgame.channel.account.api.IChannelLoginParamApi
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.entity.ChannelUpgrade
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channel.osdk.OSDKDelegate
import com.bytedance.ttgame.channel.utils.AccountUtil
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.api_common.annotations.InternalApi
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithUI
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.database.api.IFusionUserInfoService
import com.bytedance.ttgame.module.database.api.ILuffySettingsService
import com.bytedance.ttgame.module.database.api.IUserInfoService
import com.bytedance.ttgame.module.gameprotect.api.ISecureService
import com.bytedance.ttgame.module.osdk.api.IOSDKDataLinkService
import com.bytedance.ttgame.module.pay.api.IPayService
import com.bytedance.ttgame.rocketapi.RocketCn
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener
import com.bytedance.ttgame.rocketapi.account.IExitCallback
import com.bytedance.ttgame.rocketapi.account.IExtraAccountCallback
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback
import com.bytedance.ttgame.rocketapi.account.IPanelCallback
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame
import com.bytedance.ttgame.rocketapi.account.ReleaseResult
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.rocketapi.account.pojo.OSAccountData
import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants.AuthConfig
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import com.bytedance.ttgame.sdk.module.ui.BaseDialog
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.OnClickListener
import com.bytedance.ttgame.sdk.module.ui.widget.LoadingView
import com.bytedance.ttgame.sdk.module.utils.AntiShakeUtil
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import gsdk.impl.account.DEFAULT.AccountDataMigrator
import gsdk.impl.account.DEFAULT.AccountSdkConfig
import gsdk.impl.account.DEFAULT.AccountSdkInitializer
import gsdk.impl.account.DEFAULT.login.RepeatLoginGuard
import java.util.HashMap
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject

class AccountService : IAccountService {
    companion object {
        const val TAG = "gsdk_account_service"
        const val TAG_INIT = "gsdk_account_init"

        /**
         * Shared by every method of this class and by the two result lambdas in
         * initOnHomeActivity; userInfoContextRedirect is consulted only by the user info context
         * built in fetchBsdkUserInfoContext.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var userInfoContextRedirect: ChangeQuickRedirect? = null

        /**
         * Error code 0 means success; any other value is a failure whose message may hold a JSON
         * error description.
         */
        private fun handleLogoutAndSetTokenExpiredResult(
            callback: IAccountCallback<UserInfoResult>?,
            errorCode: Int,
            message: String?
        ) {
            if (errorCode == 0) {
                LoginLogger.d(
                    "gsdk_account_service",
                    "logoutAndSetTokenExpired in accountService success"
                )
                val loginResult = UserInfoResult()
                loginResult.gsdkError =
                    GSDKError(
                        errorCode,
                        message
                    )
                val loader = AccountLoader()
                // Local logout cleanup runs on the application context before the caller is told
                // about success.
                loader.dealLogout(ModuleManager.getService(IMainInternalService::class.java)!!.appContext)
                callback?.onSuccess(loginResult)
                // A "logout" event with an empty JSON body is sent only after the caller's
                // onSuccess returns.
                ModuleManager.getService(IMainInternalService::class.java)!!
                    .sendLog("logout", JSONObject())
            } else {
                val loginResult = UserInfoResult()
                // A non-empty message is parsed as JSON. For example, {"code":-5,"message":"x"}
                // yields GSDKError(-5, "x", 0, ""), because optInt falls back to 0 and optString
                // falls back to "".
                if (message!!.length > 0) {
                    try {
                        val json = JSONObject(message)
                        loginResult.gsdkError =
                            GSDKError(
                                json.optInt("code"),
                                json.optString("message", ""),
                                json.optInt("extraErrorCode"),
                                json.optString("extraErrorMessage", "")
                            )
                    } catch (e: JSONException) {
                        loginResult.gsdkError = GSDKError(errorCode, message)
                    }
                } else {
                    // An empty message gives the generic failure code 1 with the text "fail".
                    loginResult.gsdkError =
                        GSDKError(
                            1,
                            "fail"
                        )
                }

                LoginLogger.d(
                    "gsdk_account_service",
                    "logoutAndSetTokenExpired in accountService fail," + loginResult.gsdkError?.code + ',' + loginResult.gsdkError?.message
                )
                // The failure path skips dealLogout and the logout event, so local state stays as
                // it was.
                callback?.onFailed(loginResult)
            }
        }

        /**
         * Any code other than 0 produces no callback at all.
         */
        private fun handleExitResult(callback: IExitCallback?, errorCode: Int, message: String?) {
            if (errorCode == 0) {
                // An empty or null message means the channel has no exit dialog of its own, so
                // onExit fires. Any text leads to noExitDialog instead.
                if (TextUtils.isEmpty(message)) {
                    callback!!.onExit()
                } else {
                    callback!!.noExitDialog()
                }
            }
        }
    

        @JvmStatic
        fun convertJSONToGSDKError(text: String?, code: Int): GSDKError {
            // Starting from the raw code and text means that empty text or unparsable JSON still
            // yields an error carrying the caller's code.
            var error = GSDKError(code, text)
            if (!TextUtils.isEmpty(text)) {
                try {
                    val jsonObject = JSONObject(text)
                    // Absent fields fall back: code to the passed code, the messages and
                    // additionalInfo to empty strings, and extraErrorCode to 0.
                    val errorCode: Int = jsonObject.optInt("code", code)
                    val errorMessage: String = jsonObject.optString("message", "")
                    val extraErrorCode: Int = jsonObject.optInt("extraErrorCode", 0)
                    val extraErrorMessage: String = jsonObject.optString("extraErrorMessage", "")
                    val additionalInfo: String = jsonObject.optString("additionalInfo", "")
                    error = GSDKError(errorCode, errorMessage, extraErrorCode, extraErrorMessage, additionalInfo)
                } catch (e: JSONException) {
                    // A parse failure is only printed, and the initial error built from code and
                    // text is returned.
                    e.printStackTrace()
                }
            }
            return error
        }
    
    }

    private val LOG_TAG_UI = "gsdk_account_service"

    /**
     * Records each entry into a public method with the module id, interface, class, method name,
     * parameter types and return type as plain strings; the proxy reads it as a field.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Assigned only in init, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Context

    /**
     * Guards getDeviceIdWithUI. It is set when a request starts and cleared on the local and
     * remote success paths of getDeviceIdWithUIReally, and when the user cancels the retry dialog.
     */
    var mDidIsLoading = false

    /**
     * Volatile so a write made inside one runOnUiThread block is seen by later readers; it is null
     * until the first showLoading and again after each dismissLoading.
     */
    @Volatile
    private var mProgressDialog: LoadingView? = null

    /**
     * Holds the most recent listener passed to onAccountStatusChangedListener. A later
     * registration replaces the earlier one, and passing null clears it.
     */
    // 注册帐号回调
    var accountStatusChangeListener: IAccountStatusChangeListener? = null

    private var params: VerifyLoginParams? = null

    private var paramMap: Map<String, Any?>? = null

    /**
     * Looked up once when the instance is built. If no cloud-game module is registered this stays
     * null: the cloud login calls that rely on it then do nothing on success, and isCloudRuntime
     * reports false.
     */
    private val mTTCloudGameService: ITTCloudGameService? =
        ModuleManager.getService(ITTCloudGameService::class.java)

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
     * The channel account every login and forwarding call goes through. Stays null if the
     * reflective construction below fails; initRealChannel then tries again.
     */
    private var realChannel: IChannelAccount? = null

    fun getRealChannel(): IChannelAccount? = realChannel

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

    /**
     * Reads fixed keys from channelConfig into static AuthConfig fields, so the values are
     * process-wide and a second call overwrites the first; an absent key still passes null to the
     * converter.
     */
    private fun initConfigJson(channelConfig: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(channelConfig), this, changeQuickRedirect, false,
                "da4b23359e5c5c3d4376cba58bd19f70") != null) {
            return
        }

        AuthConfig.sCmAppId = objectToString(channelConfig[AuthConfig.CM_APP_ID])
        AuthConfig.sCmAppKey = objectToString(channelConfig[AuthConfig.CM_APP_KEY])
        AuthConfig.sCuAppId = objectToString(channelConfig[AuthConfig.CU_APP_ID])
        AuthConfig.sCuAppKey = objectToString(channelConfig[AuthConfig.CU_APP_KEY])
        AuthConfig.sCtAppId = objectToString(channelConfig[AuthConfig.CT_APP_ID])
        AuthConfig.sCtAppKey = objectToString(channelConfig[AuthConfig.CT_APP_KEY])
        AuthConfig.sAwemePlatformId = objectToString(channelConfig[AuthConfig.AWEME_PLATFORM_ID])
        AuthConfig.sAwemePlatformKey = objectToString(channelConfig[AuthConfig.AWEME_PLATFORM_KEY])
        AuthConfig.sToutiaoPlatformId = objectToString(channelConfig[AuthConfig.TOUTIAO_PLATFORM_ID])
        AuthConfig.sToutiaoPlatformKey = objectToString(channelConfig[AuthConfig.TOUTIAO_PLATFORM_KEY])
        AuthConfig.sAoligamePlatformId = objectToString(channelConfig[AuthConfig.AOLIGAME_PLATFORM_ID])
        AuthConfig.sTaptapPlatformId = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_ID])
        AuthConfig.sTaptapPlatformKey = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_KEY])
        AuthConfig.sTaptapPlatformClientToken = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_CLIENT_TOKEN])

        // Permission flags use the one-argument objectToBoolean form.
        AuthConfig.toutiaoFriendPermission = objectToBoolean(channelConfig[AuthConfig.TOUTIAO_FRIEND_PERMISSION])
        AuthConfig.awemeFriendListPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_FRIEND_LIST_PERMISSION])
        AuthConfig.awemeRelationFollow = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_FOLLOW])
        AuthConfig.awemeRelationFollowDefaultCheck = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_FOLLOW_DEFAULT_CHECK])
        AuthConfig.awemeVideoListDataPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_VIDEO_LIST_DATA_PERMISSION])
        AuthConfig.awemeVideoCreate = objectToBoolean(channelConfig[AuthConfig.AWEME_VIDEO_CREATE])
        AuthConfig.awemeCardPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_CARD_PERMISSION])
        AuthConfig.awemeRelationUserFollowPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_USER_FOLLOW_PERMISSION])
        AuthConfig.awemeUserExternalDataPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_USER_EXTERNAL_DATA_PERMISSION])


        AuthConfig.loginPriority = objectToString(channelConfig[AuthConfig.LOGIN_PRIORITY])
        // Unlike the permission flags above, these two pass true as a second argument to
        // objectToBoolean.
        AuthConfig.loginPanelCanBeClosed = objectToBoolean(
            channelConfig[AuthConfig.LOGIN_PANEL_CAN_BE_CLOSED],
            true
        )
        AuthConfig.isNeedShowTipsInfo = objectToBoolean(
            channelConfig[AuthConfig.IS_NEED_SHOW_TIPS_INFO],
            true
        )
        AuthConfig.picoAppId = objectToString(channelConfig[AuthConfig.PICO_APP_ID])
    }

    private fun initPlatforms() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                "f47284a914270451605523251220413b") != null) {
            return
        }

        // If IMainInternalService is not registered, internalService is null and every init below
        // receives a null context.
        val internalService = ModuleManager.getService(IMainInternalService::class.java)
        // 初始化账号 SDK 配置
        com.ss.android.account.AccountSdkInitializer.init(AccountSdkConfig(internalService?.appContext))
        // 游客图片id
        Platform.Visitor.setIconId(R.drawable.icon_quick_login)
        Platform.Mobile.setIconId(R.drawable.icon_mobile)
        // Takes whatever AuthConfig holds at this moment, so initConfigJson has to have run first
        // for the configured id to apply.
        Platform.Aoligame.setPlatformId(AuthConfig.sAoligamePlatformId)
        // douyin  toutiao  onekey taptap pico
        val layersSet = HashSet<String>()
        layersSet.add("onekey")
        layersSet.add("douyin")
        layersSet.add("toutiao")
        layersSet.add("taptap")
        layersSet.add("pico")
        if (!layersSet.isEmpty()) {
            for (item in layersSet) {
                // Each name selects a named IThirdAuthorizeService implementation; a name with no
                // registered service yields null and is skipped.
                ModuleManager.getService(
                    IThirdAuthorizeService::class.java,
                    item
                )?.init(internalService?.appContext)
            }
        }
    }

    /**
     * Returns a context that reads the channel's user type and id lazily, or null when no channel
     * supports secure info.
     */
    override fun fetchBsdkUserInfoContext(): BsdkUserInfoContext? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
            "28b1546ca5c25dec41b5ab8e8e294f6b")
        if (result != null) {
            return result.result as BsdkUserInfoContext?
        }
        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "fetchBsdkUserInfoContext",
            arrayOf<String>(),
            "com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext"
        )
        val realChannel = this.realChannel
        // Null comes back both when realChannel is null and when the channel reports false.
        return if (realChannel?.provideGsdkSecureInfoMethods() == true) {
            // The values are fetched through getRealChannel() on every call rather than captured
            // here, so they follow later login changes; the !! makes a null result throw
            // NullPointerException.
            object : BsdkUserInfoContext() {
                override fun getUserType(): String {
                    val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, userInfoContextRedirect, false,
                        "2bd4b794bfb4166052c8288c46ebe9b0")
                    if (result != null) {
                        return result.result as String
                    }
                    // The channel's numeric ttUserType is turned into a platform name by
                    // LoginPlatformUtil.
                    return LoginPlatformUtil.getPlatformNameByUserType(getRealChannel()!!.ttUserType)
                }

                override fun getUserId(): String {
                    val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, userInfoContextRedirect, false,
                        "a3d26363fde75df74819d63b06b9f4cf")
                    if (result != null) {
                        return result.result as String
                    }
                    // An id of -1 yields an empty string, while an id of 42 yields "42".
                    return if (getRealChannel()!!.ttUserId == -1L) "" else getRealChannel()!!.ttUserId.toString()
                }
            }
        } else null
    }

    /**
     * Forwards the permission result to the channel unchanged; with no channel the result is
     * dropped.
     */
    override fun dispatchPermissionResult(activity: Activity?, requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, requestCode, permissions, grantResults), this,
                changeQuickRedirect, false, "d6ef399dccb4fc7c6d5ec0bc85180788") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "dispatchPermissionResult",
            arrayOf(
                "android.app.Activity",
                "int",
                "java.lang.String[]",
                "int[]"
            ),
            "void"
        )
        realChannel?.dispatchPermissionResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * Answers true for two fixed API names without consulting the channel; any other name is
     * answered by the channel, and by false when there is none.
     */
    override fun isAvailable(apiName: String?): Boolean {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(apiName), this, changeQuickRedirect, false,
            "bd197ed71dab7bc189bb6ee5f28de16c")
        if (result != null) {
            return result.result as Boolean
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "isAvailable",
            arrayOf<String>("java.lang.String"),
            "boolean"
        )
        // Compared with == on a nullable String, so a null apiName matches neither literal and
        // falls through to the channel.
        return if (apiName == "gsdk_api_real_name_verfiy") {
            true
        } else if (apiName == "gsdk_api_is_verify") {
            true
        } else realChannel?.isAvailable(apiName) ?: false
    }

    /**
     * The app argument is not used; the id comes from the game SDK config service.
     */
    override fun getSdkOpenId(app: Context?): String {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(app), this, changeQuickRedirect, false,
            "13e9deba871567c6136fa365059cecfd")
        if (result != null) {
            return result.result as String
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getSdkOpenId",
            arrayOf("android.content.Context"),
            "java.lang.String"
        )
        val gameSdkConfigService = ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)
        // The !! throws if IGameSdkConfigService is not registered.
        return gameSdkConfigService!!.uniqueId
    }

    /**
     * Starts the channel's home-screen setup, and the OSDK one when that login channel is active,
     * turning each (code, message) reply into a callback result.
     */
    override fun initOnHomeActivity(activity: Context?, callback: IAccountCallback<Pair<Int, String>>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, callback), this, changeQuickRedirect, false,
                "a843a24e6f224a411d0c75167ed35f5c") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "initOnHomeActivity",
            arrayOf<String>(
                "android.content.Context",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            "void"
        )
        // The cast needs an Activity at runtime; any other non-null Context throws
        // ClassCastException.
        realChannel?.initOnHomeActivity(activity as Activity?) channelResult@{ authCode, authMsg ->
            if (PatchProxy.proxy(arrayOf<Any?>(callback, authCode, authMsg), null, changeQuickRedirect, true,
                    "0f0ceaf13ef27f1b35d9e7f764152576") != null) {
                return@channelResult
            }

            // Code 0 is the only success: (0, "ok") reaches onSuccess, and (1, "denied") reaches
            // onFailed with the same pair.
            if (authCode == 0) {
                callback?.onSuccess(Pair(authCode, authMsg))
            } else {
                callback?.onFailed(Pair(authCode, authMsg))
            }
        }

        // When this flag is set and a channel exists too, both paths report into the same
        // callback, so it can be called twice.
        if (OSDKDelegate.isOSDKLoginChannel()) {
            OSDKDelegate.initOnHomeActivity(activity as Activity?) osdkResult@{ authCode, authMsg ->
                if (PatchProxy.proxy(arrayOf<Any?>(callback, authCode, authMsg), null, changeQuickRedirect, true,
                        "660418418bb0b2be9f35c61d1003ad4d") != null) {
                    return@osdkResult
                }

                if (authCode == 0) {
                    callback?.onSuccess(Pair(authCode, authMsg))
                } else {
                    callback?.onFailed(Pair(authCode, authMsg))
                }
            }
        }
    }

    /**
     * Lets the channel release home-screen state; the same Activity cast rule as
     * initOnHomeActivity applies.
     */
    override fun initOnHomeDestroyActivity(activity: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
                "5741b8f6e250dbd308cafb053d0ab7c9") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "initOnHomeDestroyActivity",
            arrayOf<String>("android.content.Context"),
            "void"
        )
        realChannel?.initOnHomeDestroyActivity(activity as Activity?)
    }

    /**
     * Public two-argument login that only records the call and delegates.
     */
    override fun login(context: Activity, callback: IAccountCallback<UserInfoResult>) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, callback), this, changeQuickRedirect, false,
                "81427f76ffacd19259ae0f74760e87d9") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "login",
            arrayOf<String>(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            "void"
        )
        // Forwards to the three-argument login overload with null as the third argument.
        login(context, callback, null)
    }

    override fun login(
        context: Activity,
        callback: IAccountCallback<UserInfoResult>,
        panelCallback: IPanelCallback?
    ) {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService", "login",
            arrayOf(
                "android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback",
                "com.bytedance.ttgame.rocketapi.account.IPanelCallback"
            ), "void"
        )
        // This JSON only feeds the start log. The duplicate-login flag it records uses the same
        // three conditions as the check below, so the log shows whether that check would drop the
        // call.
        val jsonObject = JSONObject()
        jsonObject.put("realChannel",realChannel)
        jsonObject.put("provideGsdkServerLoginParams",realChannel?.provideGsdkServerLoginParams())
        jsonObject.put("uiFlag","WITH_UI, 1")
        jsonObject.put("duplicate login operation",isBsdkChannel() && isCanAutoLoginNoUI() && (ModuleManager.getService(
            IGameSdkConfigService::class.java)?.isLogining() ?: false))
        ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
            GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                .setCurrentMethod("login").setCurrentLogic("start").setExtra(jsonObject).build())


        // 防抖检测
        if (AntiShakeUtil.isFastDoubleClick()) {
            // A rapid repeat call returns here before the UI flag is set, and before any callback
            // fires, so the caller gets neither success nor failure for the dropped call.
            ModuleManager.getService(IGLogService::class.java)?.e("gsdk_account",
                GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                    .setCurrentMethod("login").setCurrentLogic("isFastDoubleClick").build())
            return
        }

        // config: 1 is the login-with-UI mode
        val configService = ModuleManager.getService(IGameSdkConfigService::class.java)!!
        // The flag is set before the duplicate check, so a call rejected as a duplicate still
        // leaves the UI flag at 1.
        configService.setUiFlag(1)

        // A second call is rejected only for bsdk channels that allow auto-login without UI while
        // a login is in progress; other channels go on even if one is running. The `!!` requires
        // the config service to be registered.
        if (isBsdkChannel() && isCanAutoLoginNoUI() && ModuleManager.getService(
                IGameSdkConfigService::class.java
            )!!.isLogining()
        ) {
            LoginLogger.e("gsdk", "login -> duplicate login operation")
            ModuleManager.getService(IGLogService::class.java)?.e("gsdk_account",
                GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                    .setCurrentMethod("login").setCurrentLogic("duplicate login operation").build())
            return
        }
        //send applog
        AppLogEventUtils.sendLoginCall()

        // Everything after the device id step runs in onSuccess. If the user closes that panel
        // instead, only panelCallback is told, and the game callback is not called.
        getDeviceIdWithUI(context, object : IInitDeviceIdCallbackWithUI {
            override fun onSuccess() {
                ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
                    GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                        .setCurrentMethod("login").setCurrentLogic("getDeviceIdWithUI-onSuccess-start").build())

                if(isBsdkChannel()){
                    // The bsdk branch stores a wall-clock start time in the config service, while
                    // the channel durations below use uptimeMillis, which stays steady if the wall
                    // clock is changed.
                    val curTime = System.currentTimeMillis()
                    ModuleManager.getService(IGameSdkConfigService::class.java)!!.setStartSendLoginCallTime(curTime)
                    AppLogEventUtils.sendBsdkLoginCall()
                }else{
                    AppLogEventUtils.sendChannelLoginCall()
                }

                //report
                val riskService = ModuleManager.getService(ISecureService::class.java)
                if (riskService != null) {
                    riskService.reportRiskInfo("login")
                }

                // The timer starts before the optional server request for login parameters, so
                // mDuration covers that request plus the channel login. For example, a start at
                // uptime 10000 and a callback at 12500 gives 2500 ms.
                val startCallChannelTime = SystemClock.uptimeMillis()
                val service = this@AccountService

                // Channel results are handled here: code 0 is success, with extra carrying the
                // channel's login data; 2 is a user cancel; any other code is a failure. The log
                // records only whether extra is empty, never its contents.
                val channelCallback = IChannelCallback<String> { code, extra ->
                    val mDuration = SystemClock.uptimeMillis() - startCallChannelTime
                    ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
                        GLogPathData.Builder("login").setCurrentClass(service.toString()).setCurrentMethod("login")
                            .setCurrentLogic("channelCallback, code: $code, extra is empty: ${extra.isNullOrEmpty()}")
                            .build())

                    when (code) {
                        0 -> {
                            //send applog
                            if (!isBsdkChannel()){
                                AppLogEventUtils.loginChannelSuccess(mDuration)
                            }
                            // On success, the channel's raw extra becomes the data to verify,
                            // tagged with the channel id from the SDK config, and verification
                            // continues in doGsdkLogin without the poor-network option.
                            val verifyParams = VerifyLoginParams()
                            verifyParams.channelId = ModuleManager.getService(
                                IMainInternalService::class.java
                            )!!.sdkConfig.channel
                            verifyParams.data = extra
                            doGsdkLogin(context, verifyParams, callback)
                        }
                        2 -> {
                            // A cancel maps to -102. For bsdk channels the game callback is not
                            // called and only panelCallback hears that the panel closed; other
                            // channels get onFailed with this error and null data.
                            val error = GSDKError(-102, "login cancel")

                            //send applog
                            if (!isBsdkChannel()){
                                AppLogEventUtils.loginChannelFail(mDuration,error)
                            }
                            if (isBsdkChannel()){
                                // bsdk渠道，则没有后续操作。
                                panelCallback?.OnPanelClosedByUser()
                            }else{
                                //通知游戏层
                                val result = UserInfoResult()
                                result.gsdkError = error
                                result.data = null
                                callback.onFailed(result)
                            }
                        }
                        else -> {
                            // Every code other than 0 and 2, for example 1 or -1, maps to -103
                            // "login fail" and reaches the game through onFailed.
                            val error = GSDKError(-103, "login fail")

                            //send applog
                            if (!isBsdkChannel()){
                                AppLogEventUtils.loginChannelFail(mDuration,error)
                            }
                            val result = UserInfoResult()
                            result.gsdkError = error
                            result.data = null
                            callback.onFailed(result)
                        }
                    }
                }

                //请求参数
                realChannel?.let { chan->
                    // gsdk server 登录校验需要的字段
                    if (chan.provideGsdkServerLoginParams() != null) {
                        // The parameter request is built only when the channel supplies server
                        // login params. Each `!!` here requires the retrofit and main internal
                        // services to be registered.
                        val retrofitService = ModuleManager.getService(IRetrofitService::class.java)!!
                        val retrofit = retrofitService.createAccountGsdkRetrofit()
                        val request = retrofit.create(IChannelLoginParamApi::class.java)

                        val params = HashMap<String, Any>()
                        val tmpParams: Map<String, String> = chan.provideGsdkServerLoginParams()
                        // Channel entries go in first, so the package_name and channel_id written
                        // next replace any channel entry with the same key.
                        params.putAll(tmpParams)
                        //必传项
                        params["package_name"] = ModuleManager.getService(
                            IMainInternalService::class.java
                        )!!.appContext.packageName
                        //channel_id  游戏方从配置文件中拿到的值
                        params["channel_id"] = ModuleManager.getService(
                            IMainInternalService::class.java
                        )!!.sdkConfig.channel
                        // The flag true and the merged map are sent, and the reply arrives
                        // asynchronously; the channel login starts only from one of these two
                        // callbacks.
                        request.loginParmas(true, params).enqueue(object : Callback<LoginParams> {
                            // The data field of the body becomes the channel login extra. It is
                            // null when the response or its body is missing.
                            override fun onResponse(call: Call<LoginParams>?, response: SsResponse<LoginParams>?) {
                                ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
                                    GLogPathData.Builder("login").setCurrentClass(AccountService::class.java.simpleName)
                                        .setCurrentMethod("getLoginParams").setCurrentLogic("getLoginParams onSuccess")
                                        .build())

                                //回调call
                                performChannelLogin(
                                    context,
                                    response?.body()?.data,
                                    channelCallback
                                )
                            }

                            // When the request fails, the channel login never starts; the game
                            // gets -103 through onLoginCommonFail, with time measured from
                            // startCallChannelTime.
                            override fun onFailure(call: Call<LoginParams>?, throwable: Throwable?) {
                                ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
                                    GLogPathData.Builder("login").setCurrentClass(AccountService::class.java.simpleName)
                                        .setCurrentMethod("getLoginParams").setCurrentLogic("getLoginParams onFailure")
                                        .build())
                                onLoginCommonFail(callback, throwable?.message,
                                    SystemClock.uptimeMillis() - startCallChannelTime)
                            }

                        })
                    } else {
                        // Without server params, and likewise through the elvis below when
                        // realChannel is null, performChannelLogin is called at once with an empty
                        // extra.
                        performChannelLogin(context, "", channelCallback)
                    }

                }?:performChannelLogin(context, "", channelCallback)
            }

            // Closing the panel during the device id step goes only to panelCallback; the login
            // goes no further.
            override fun onPanelClosedByUser() {
                ModuleManager.getService(IGLogService::class.java)?.i("gsdk_account",
                    GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                        .setCurrentMethod("login").setCurrentLogic("getDeviceIdWithUI-onPanelClosedByUser").build())
                panelCallback?.OnPanelClosedByUser()
            }
        })
    }

    /**
     * Fixes isSupportPoorNetwork to false; the channel's success code path uses this overload.
     */
    private fun doGsdkLogin(
        activity: Activity?,
        params: VerifyLoginParams,
        callback: IAccountCallback<in UserInfoResult>?
    ) {
        doGsdkLogin(activity, params, callback, false)
    }

    private fun doGsdkLogin(
        activity: Activity?,
        params: VerifyLoginParams,
        callback: IAccountCallback<in UserInfoResult>?,
        isSupportPoorNetwork: Boolean
    ) {
        // When the channel provides secure info, its user type and user id are copied onto params
        // before verification.
        if (realChannel != null && realChannel!!.provideGsdkSecureInfoMethods()) {
            params.userType = realChannel!!.getTTUserType()
            params.userId = realChannel!!.getTTUserId()
        }
        // Read before verification; whether it is present decides which verifyLogin overload runs.
        val gsdkLoginSuccCallback = realChannel?.getGsdkLoginSuccCallback()

        // the channel may hand over the raw toutiao user info inside the login data
        val loader = try {
            // If data is JSON holding a "tt_sdk_raw" string, that string is parsed as TTUserInfo
            // and given to the loader. JSON without the key, or data that throws JSONException,
            // gives a default AccountLoader.
            val jsonObject = JSONObject(params.data)
            if (jsonObject.has("tt_sdk_raw")) {
                val gson = Gson()
                val info = gson.fromJson(jsonObject.get("tt_sdk_raw") as String, TTUserInfo::class.java)
                AccountLoader(info)
            } else {
                AccountLoader()
            }
        } catch (e: JSONException) {
            AccountLoader()
        }

        // Passes both outcomes unchanged to the caller's callback.
        val accountCallback = object : IAccountCallback<UserInfoResult> {
            override fun onSuccess(result: UserInfoResult) {
                callback?.onSuccess(result)
            }

            override fun onFailed(result: UserInfoResult) {
                callback?.onFailed(result)
            }
        }
        // Only the extended overload takes the extra callback and isSupportPoorNetwork.
        if (gsdkLoginSuccCallback == null) {
            loader.verifyLogin(activity, params, accountCallback)
        } else {
            loader.verifyLogin(activity, params, accountCallback, object : IExtraAccountCallback {
                // After a verified login, the channel is told code 0 with the server's extra, and
                // then the pay module is told the sdkOpenId, in that order.
                override fun onSuccess(sdkOpenId: String, extra: String) {
                    // pass the verified login on to the channel and the pay module
                    gsdkLoginSuccCallback.onResult(0, extra)
                    loginNotifyServerOrderInfo(sdkOpenId)
                }
            }, isSupportPoorNetwork)
        }
    }

    /**
     * Logs its arguments and then hands them to the channel; when realChannel is null, the SDK's
     * own login panel takes the login.
     */
    private fun performChannelLogin(activity: Activity, extra: String?, callback: IChannelCallback<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("activity", activity)
        jsonObject.put("extra", extra)
        jsonObject.put("callback", callback)
        ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
            GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                .setCurrentMethod("performChannelLogin").setExtra(jsonObject).build())
        realChannel?.login(activity, extra, callback) ?: loginWithSdkPanel(activity, callback)
    }

    /**
     * Without a channel adapter the players log in with the SDK's own accounts: its login panel
     * (LoginActivity when the dynamic panel is unavailable) answers as a channel would, handing the
     * toutiao user over as "tt_sdk_raw" for the server to verify.
     */
    private fun loginWithSdkPanel(activity: Activity, callback: IChannelCallback<String>) {
        ModuleManager.getService(ITTAccountService::class.java)?.openLoginPanel(activity, object : ICallback<TTUserInfoResult> {
            override fun onSuccess(result: TTUserInfoResult?) {
                callback.onResult(0, JSONObject().put("tt_sdk_raw", Gson().toJson(result?.data)).toString())
            }

            override fun onFailed(result: TTUserInfoResult?) {
                callback.onResult(1, result?.gsdkError?.message ?: "")
            }
        })
    }

    /**
     * True only for exact, case-sensitive matches of channelOp to "bsdk" or "bsdkintl". The `!!`
     * requires the main internal service to be registered.
     */
    private fun isBsdkChannel(): Boolean {
        return (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig.channelOp ==  "bsdk" ) || (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig.channelOp ==  "bsdkintl")
    }

    /**
     * The analytics event carries errMsg, which may be null, but the result given to the game
     * always holds -103 "login fail". As elsewhere, bsdk channels skip the analytics event.
     */
    internal fun onLoginCommonFail(
        callback: IAccountCallback<UserInfoResult>,
        errMsg: String?,
        mDuration: Long
    ) {
        val error = GSDKError(-103, errMsg)

        //send applog
        if (!isBsdkChannel()){
            AppLogEventUtils.loginChannelFail(mDuration,error)
        }

        val result = UserInfoResult()
        result.gsdkError = GSDKError(-103, "login fail")
        result.data = null
        callback.onFailed(result)
    }

    /**
     * Does nothing when no pay service is registered.
     */
    internal fun loginNotifyServerOrderInfo(sdkOpenId: String) {
        val service = ModuleManager.getService(IPayService::class.java)
        service?.loginNotifyServerOrderInfo(sdkOpenId)
    }

    /**
     * Reports the call to the monitor, then takes logged in to mean the config service holds a
     * non-empty uniqueId; null or "" gives false.
     */
    override fun isLogin(): Boolean {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService", "isLogin", arrayOf<String>(), "boolean"
        )
        val service = ModuleManager.getService(IGameSdkConfigService::class.java)!!
        return !service.uniqueId.isNullOrEmpty()
    }

    /**
     * Logs out on three layers in a fixed order: the OSDK session when it applies, then the
     * channel, then the SDK loader. The caller's callback is handed only to the loader step.
     */
    override fun logout(context: Activity, callback: IAccountCallback<UserInfoResult>?) {
        // Each public method opens with this report, giving the module, interface, implementation,
        // method name, parameter type names and return type as literal strings. These strings are
        // written by hand per method.
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "logout",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        // When nobody is logged in, the callback still gets onSuccess with GSDKError(0,
        // "success"), and neither the channel nor the loader is touched.
        if(!isLogin()){ // 未登录
            val userInfoResult = UserInfoResult()
            userInfoResult.gsdkError = GSDKError(0, "success")
            callback?.onSuccess(userInfoResult)
            LoginLogger.d("gsdk_account_service", "logout -> not login")
            return
        }

        // The OSDK session is closed before the channel logout starts. Either condition alone is
        // enough to trigger it.
        if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActiveAndCloudGame()) {
            OSDKDelegate.logout()
        }

        // The channel's asynchronous result goes to handleLogoutResult and not to the caller's
        // callback. The next line runs right away without waiting for this result.
        realChannel?.logout(context) { errorCode, message ->
            handleLogoutResult(errorCode, message)
        }
        // Runs the SDK-side logout right after the channel request is issued. The caller learns
        // the outcome from the loader, not from the channel.
        sdkLogout(context, callback)
    }

    /**
     * Builds a property map for AccountLoader.logout. The map is passed on empty when the main
     * service has no sdkConfig.
     */
    private fun sdkLogout(context: Context, callback: IAccountCallback<UserInfoResult>?) {
        val loader = AccountLoader()
        val properties: MutableMap<String, Any> = HashMap()
        // The main internal service is looked up with !! each time. When sdkConfig is present,
        // channel_id is filled from its channelOp.
        if (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig != null) {
            properties["channel_id"] =
                if (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig != null) ModuleManager.getService(
                    IMainInternalService::class.java
                )!!.sdkConfig.channelOp else "bsdk"
        }
        // A fresh AccountLoader is created per call and receives the caller's callback directly.
        loader.logout(context, properties, callback)
    }

    /**
     * The channel's own logout answer is only logged; the caller hears from the SDK logout.
     */
    private fun handleLogoutResult(errorCode: Int, message: String?) {
        LoginLogger.d(TAG, "channel logout result: $errorCode, $message")
    }

    /**
     * Unlike logout, this path talks only to the channel. The SDK-side cleanup happens in
     * handleLogoutAndSetTokenExpiredResult, and only after the channel reports success.
     */
    override fun logoutAndSetTokenExpired(callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "logoutAndSetTokenExpired",
            paramsClass = arrayOf(
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        LoginLogger.d("gsdk_account_service", "logoutAndSetTokenExpired in accountService")
        // This is the same early exit as in logout: a logged-out user gets a success result with
        // code 0 and the method returns.
        if(!isLogin()){ // 未登录
            val userInfoResult = UserInfoResult()
            userInfoResult.gsdkError = GSDKError(0, "success")
            callback?.onSuccess(userInfoResult)
            LoginLogger.d("gsdk_account_service", "logoutAndSetTokenExpired -> not login")
            return
        }
        // The caller's callback is answered only from inside this lambda. With a null realChannel,
        // no callback is delivered at all.
        realChannel?.logoutAndSetTokenExpired { code: Int, message: String? ->
            handleLogoutAndSetTokenExpiredResult(callback, code, message)
        }
    }

    /**
     * Exit is fully delegated to the channel. handleExitResult decides which IExitCallback method,
     * if any, fires.
     */
    override fun exit(context: Context?, callback: IExitCallback?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "exit",
            paramsClass = arrayOf(
                "android.content.Context",
                "com.bytedance.ttgame.rocketapi.account.IExitCallback"
            ),
            returnClass = "void"
        )
        realChannel?.exit(context) { errorCode, message ->
            handleExitResult(
                callback,
                errorCode,
                message
            )
        }
    }

    /**
     * Sends a login code to a new AccountLoader, which exchanges it for an access token. The
     * ExchangeTokenResponse reaches the caller's callback straight from the loader, with no
     * channel involvement.
     */
    override fun setLoginCode(code: String?, callback: IAccountCallback<ExchangeTokenResponse>?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "setLoginCode",
            paramsClass = arrayOf(
                "java.lang.String",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        val loader = AccountLoader()
        loader.exchangeAccessToken(code, callback)
    }

    /**
     * Forwards activity results so the channel can finish flows it started through
     * startActivityForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "onActivityResult",
            paramsClass = arrayOf(
                "int",
                "int",
                "android.content.Intent"
            ),
            returnClass = "void"
        )
        realChannel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This variant also passes the Activity that received the result, for channels that need it.
     */
    override fun onActivityResultForCurrent(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "onActivityResultForCurrent",
            paramsClass = arrayOf(
                "android.app.Activity",
                "int",
                "int",
                "android.content.Intent"
            ),
            returnClass = "void"
        )
        realChannel?.onActivityResultForCurrent(activity, requestCode, resultCode, data)
    }

    /**
     * Passes the restart lifecycle event on to the channel unchanged.
     */
    override fun onRestart(activity: Activity?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "onRestart",
            paramsClass = arrayOf(
                "android.app.Activity"
            ),
            returnClass = "void"
        )
        realChannel?.onRestart(activity)
    }

    /**
     * The channel sees the new intent first. Then, if Douyin is active, the intent's data Uri goes
     * to the OSDK data-link service.
     */
    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "onNewIntent",
            paramsClass = arrayOf(
                "android.app.Activity",
                "android.content.Intent"
            ),
            returnClass = "void"
        )
        realChannel?.onNewIntent(activity, intent)

        // The data-link service is optional. When ModuleManager has none registered, the Uri is
        // dropped without error.
        if (OSDKDelegate.isDouyinActive()) {
            val iosdkDataLinkService: IOSDKDataLinkService? =
                ModuleManager.getService(IOSDKDataLinkService::class.java)
            if (iosdkDataLinkService != null) {
                // intent?.data turns into null when the intent itself is null, so handleOpenUrl
                // may receive null.
                iosdkDataLinkService.handleOpenUrl(intent?.data)
            }
        }
    }

    /**
     * Role events are passed to the channel as JSON text made by Gson from CpUploadInfo.
     */
    override fun enterGame(activity: Activity?, cpUploadInfo: CpUploadInfo?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "enterGame",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"
            ),
            returnClass = "void"
        )
        // A new Gson is built on each call. A null cpUploadInfo is serialized by Gson as the text
        // "null", not as an empty object.
        realChannel?.enterGame(activity, Gson().toJson(cpUploadInfo))
    }

    /**
     * This uses the same JSON serialization as enterGame, for the role-creation event.
     */
    override fun createNewRole(activity: Activity?, cpUploadInfo: CpUploadInfo?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "createNewRole",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"
            ),
            returnClass = "void"
        )
        realChannel?.createNewRole(activity, Gson().toJson(cpUploadInfo))
    }

    /**
     * This uses the same JSON serialization as enterGame, for the level-up event.
     */
    override fun roleLevelUp(activity: Activity?, cpUploadInfo: CpUploadInfo?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "roleLevelUp",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"
            ),
            returnClass = "void"
        )
        realChannel?.roleLevelUp(activity, Gson().toJson(cpUploadInfo))
    }

    /**
     * This uses the same JSON serialization as enterGame, for the role-exit event.
     */
    override fun roleExit(activity: Activity?, cpUploadInfo: CpUploadInfo?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "roleExit",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"
            ),
            returnClass = "void"
        )
        realChannel?.roleExit(activity, Gson().toJson(cpUploadInfo))
    }

    /**
     * Only stores the listener. Nothing is forwarded to the channel here.
     */
    override fun onAccountStatusChangedListener(
        activity: Activity?,
        listener: IAccountStatusChangeListener?
    ) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "onAccountStatusChangedListener",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener"
            ),
            returnClass = "void"
        )
        accountStatusChangeListener = listener
    }

    /**
     * Starts a UI-less login with type value 3. loginDouyin uses 4 and loginVistor uses 1, and all
     * three share the caller's callback.
     */
    override fun loginToutiao(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "loginToutiao",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        loginNoUI(activity, 3, callback)
    }

    override fun loginDouyin(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "loginDouyin",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        loginNoUI(activity, 4, callback)
    }

    override fun loginVistor(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
            moduleName = "account:impl:DEFAULT",
            interfaceName = "com.bytedance.ttgame.rocketapi.account.IAccountService",
            implementationName = "com.bytedance.ttgame.module.account.AccountService",
            methodName = "loginVistor",
            paramsClass = arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            returnClass = "void"
        )
        loginNoUI(activity, 1, callback)
    }

    /**
     * 获取最近登陆用户信息，用于云游戏
     */
    override fun getLatestUserInfoForCloudGame(targetDeviceId: String?, callback: IAccountCallback<LatestUserInfoForCloudGame>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountService::class.java.name, AccountService::class.java.name, "getLatestUserInfoForCloudGame",
            arrayOf(String::class.java.name, IAccountCallback::class.java.name), "void")

        // The request event is sent before the login check, so a rejected call still logs a
        // request event followed by a fail event.
        AppLogEventUtils.sendLoginCloudInfoRequestCall()

        // Without a login the lookup is never forwarded. With a null callback the call just
        // returns; otherwise the callback fails with -109800.
        if (!isLogin()) {
            if (callback != null) {
                val result = LatestUserInfoForCloudGame()
                val error = GSDKError(-109800, "please login")
                result.gsdkError = error
                AppLogEventUtils.sendLoginCloudInfoRequestFail(error)
                callback.onFailed(result)
            }
            return
        }

        // LatestUserInfoCallback wraps the caller's callback, which may be null, to receive the
        // result. The ?. means nothing is forwarded if ITTAccountService is not registered.
        ModuleManager.getService(ITTAccountService::class.java)?.getLatestUserInfoForCloudGame(targetDeviceId, LatestUserInfoCallback(callback))
    }

    /**
     * Order of steps: set the config and send a login-call event, get the device id, then run the
     * channel's auth-code login. It ends either in doGsdkLogin or in a failed UserInfoResult.
     */
    override fun loginWithAuthCode(
        activity: Activity?,
        userType: Int,
        authCode: String?,
        loginCallback: IAccountCallback<UserInfoResult>?
    ) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountService::class.java.name, AccountService::class.java.name, "loginWithAuthCode",
            arrayOf(Activity::class.java.name, Int::class.java.name, String::class.java.name, IAccountCallback::class.java.name), "void")

        // Marks this as a no-UI login of type "cloud", with the platform name mapped from
        // userType. All three settings are written before any login event or channel call.
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0)
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginType("cloud")
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(userType))
        AppLogEventUtils.sendLoginCall()

        // The channel login starts only after the device id is ready. If the device id cannot be
        // obtained, onFailure hands that error to loginCallback and the channel is never called.
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                if (isBsdkChannel()) {
                    AppLogEventUtils.sendBsdkLoginCall()
                } else {
                    AppLogEventUtils.sendChannelLoginCall()
                }

                // Uptime is monotonic, so duration ignores wall-clock changes. It measures only
                // the channel call, not the device id step.
                val startTime = SystemClock.uptimeMillis()
                val callback = loginCallback

                getRealChannel()?.loginWithAuthCode(activity, userType, authCode) { code, extra ->
                    val duration = SystemClock.uptimeMillis() - startTime
                    // 0: 成功, 2: 取消, 其余: 失败
                    when {
                        // Branch order matters: code 2 fails the code != 2 test and lands in else.
                        // So code 0 continues the login, code 2 is a cancel (-102), and codes such
                        // as 5 or -1 are failures (-103).
                        code == 0 -> {
                            // Channel success and fail events are sent only for non-Bsdk channels;
                            // a Bsdk channel gets only sendBsdkLoginCall above.
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelSuccess(duration)
                            }

                            // The channel id comes from the main SDK config, and the channel's raw
                            // extra string becomes the data. doGsdkLogin receives the caller's
                            // callback directly.
                            val verifyLoginParams = VerifyLoginParams().apply {
                                channelId = (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig).channel
                                data = extra
                            }
                            doGsdkLogin(activity, verifyLoginParams, callback)
                        }
                        code != 2 -> {
                            // Every non-cancel failure becomes -103, dropping the channel's own
                            // code and extra, unlike in loginNoUI.
                            val error = GSDKError(-103, "login fail")
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelFail(duration, error)
                            }
                            callback!!.onFailed(UserInfoResult().apply {
                                gsdkError = error
                            })
                        }
                        else -> {
                            val error = GSDKError(-102, "login cancel")
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelFail(duration, error)
                            }
                            callback!!.onFailed(UserInfoResult().apply {
                                gsdkError = error
                            })
                        }
                    }
                }
            }

            // Device id errors reach the caller unchanged.
            override fun onFailure(gsdkError: GSDKError) {
                loginCallback?.onFailed(UserInfoResult().apply {
                    this.gsdkError = gsdkError
                })
            }
        })
    }

    /**
     * The same flow as the auth-code login, but it rejects a call made while an earlier one is
     * still in progress.
     */
    override fun loginNoUI(
        activity: Activity?,
        userType: Int,
        callback: IAccountCallback<UserInfoResult>?
    ) {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            IAccountService::class.java.name,
            AccountService::class.java.name,
            "loginNoUI",
            arrayOf(
                Activity::class.java.name,
                Int::class.java.name,
                IAccountCallback::class.java.name
            ),
            "void"
        )

        // Same config setup as in loginWithAuthCode, but with login type "home".
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0)
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginType("home")
        ModuleManager.getService(IGameSdkConfigService::class.java)!!
            .setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(userType))
        AppLogEventUtils.sendLoginCall()

        // The guard is checked before markLoginStarted below. A repeated call is therefore
        // rejected before it touches the device id or the channel.
        if (RepeatLoginGuard.isRepeatLogin()) {
            LoginLogger.d(
                TAG, "login failed because repeat login"
            )

            if (callback != null) {
                val result = UserInfoResult()
                val errorHandleService =
                    ModuleManager.getService(IAccountErrorHandleService::class.java)
                // Code -105028 and the localized repeated-calls message are converted by
                // IAccountErrorHandleService. If that service is absent, gsdkError stays null but
                // onFailed is still called.
                result.gsdkError = errorHandleService?.convertError(
                    -105028,
                    ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(
                        R.string.gsdk_account_login_repeated_calls
                    )
                )
                callback.onFailed(result)
            }
            return
        }

        LoginLogger.d(TAG, "not repeat login")

        // Every outcome below, including a device id failure and the result of doGsdkLogin, goes
        // through this one wrapper and never through the raw callback.
        val wrapper = NoUiCallbackWrapper(callback)

        // The start is marked only after the guard passes, so the rejected path above never marks
        // a start.
        RepeatLoginGuard.markLoginStarted()

        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                if (isBsdkChannel()) {
                    AppLogEventUtils.sendBsdkLoginCall()
                    // For Bsdk channels, the wall-clock time of the login call is also stored in
                    // the config.
                    ModuleManager.getService(IGameSdkConfigService::class.java)!!.setStartSendLoginCallTime(System.currentTimeMillis())
                } else {
                    AppLogEventUtils.sendChannelLoginCall()
                }

                // Risk info is reported once per attempt, before the channel is called.
                ModuleManager.getService(ISecureService::class.java)?.reportRiskInfo("login")

                val startTime = SystemClock.uptimeMillis()

                getRealChannel()?.loginNoUI(
                    activity,
                    userType
                ) { code, extra ->
                    val duration = SystemClock.uptimeMillis() - startTime
                    // 0: 成功, 2: 取消, 其余: 失败
                    when {
                        code == 0 -> {
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelSuccess(duration)
                            }

                            val verifyLoginParams = VerifyLoginParams().apply {
                                channelId = (ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig).channel
                                data = extra
                            }
                            doGsdkLogin(activity, verifyLoginParams, wrapper)
                        }
                        code != 2 -> {
                            // Unlike the auth-code flow, this keeps the channel's code and extra:
                            // a JSON extra gives its own error fields, any other extra stays the
                            // message, e.g. code 7 with extra "timeout" gives GSDKError(7,
                            // "timeout").
                            val error = convertJSONToGSDKError(extra, code) ?: GSDKError(code, extra)
                            val result = UserInfoResult().apply {
                                gsdkError = error
                            }
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelFail(duration, error)
                            }
                            // Clearing data means a failed result carries only the error.
                            result.data = null
                            wrapper.complete(result)
                            // The config's user info is reset after the wrapper completes, on both
                            // failure and cancel.
                            ModuleManager.getService(IGameSdkConfigService::class.java)!!.resetUserInfo()
                        }
                        else -> {
                            val error = GSDKError(-102, "login cancel")
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelFail(duration, error)
                            }
                            val result = UserInfoResult().apply {
                                gsdkError = error
                            }
                            result.data = null
                            wrapper.complete(result)
                            ModuleManager.getService(IGameSdkConfigService::class.java)!!.resetUserInfo()
                        }
                    }
                }
            }

            // A device id failure completes the same wrapper, so the caller gets it through the
            // single outcome path.
            override fun onFailure(gsdkError: GSDKError) {
                wrapper.complete(UserInfoResult().apply {
                    this.gsdkError = gsdkError
                })
            }
        })
    }

    /**
     * Reads the field rather than calling getRealChannel(); returns false while the field is null.
     */
    override fun isCanAutoLoginNoUI(): Boolean {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountService::class.java.name, AccountService::class.java.name, "isCanAutoLoginNoUI", arrayOf(),
            "boolean")
        return realChannel?.isCanAutoLoginNoUI ?: false
    }

    /**
     * Like isCanAutoLoginNoUI, this returns false when realChannel is null.
     */
    override fun isFirstLogin(): Boolean {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountService::class.java.name, AccountService::class.java.name, "isFirstLogin", arrayOf(),
            "boolean")
        return realChannel?.isFirstLogin ?: false
    }

    /**
     * 是否需要进行渠道的跨量升级，首先从渠道SDK查询激活，然后上报服务端查询
     */
    override fun checkIsNeedChannelUpgrade(activity: Activity?, iCallback: ICallback<Boolean>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountService::class.java.name, AccountService::class.java.name, "checkIsNeedChannelUpgrade",
            arrayOf(Activity::class.java.name, ICallback::class.java.name), "void")

        // The channel reports a code plus an optional JSON string describing the upgrade.
        val cb = IChannelCallback<String> { code, extra ->
            var channelUpgrade = ChannelUpgrade()
            // A null or empty extra keeps a default ChannelUpgrade, so the branches below read its
            // default fields.
            if (!TextUtils.isEmpty(extra)) {
                channelUpgrade = Gson().fromJson(extra, ChannelUpgrade::class.java)
            }
            when {
                // Code 0 answers directly with the channel's useChannleUpgrade flag.
                code == 0 -> {
                    iCallback!!.onSuccess(channelUpgrade.useChannleUpgrade)
                }

                // 需要请求服务端查询
                code == 1 && channelUpgrade.needRequestServer -> {
                    // Code 1 goes to the server only when needRequestServer is set, passing the
                    // channel's extra string on. Code 1 without that flag falls through to else.
                    this@AccountService.queryChannelUpgrade(activity!!, channelUpgrade.extra, iCallback!!)
                }

                // 渠道升级失败或数据异常
                else -> {
                    // Any other case, e.g. code 3, or code 1 with needRequestServer false, ends in
                    // onFailed with the parsed or default useChannleUpgrade value.
                    iCallback!!.onFailed(channelUpgrade.useChannleUpgrade)
                }
            }
        }
        // The check runs only when realChannel is set; otherwise cb is never handed to a channel.
        realChannel?.checkIsNeedChannelUpgrade(activity, cb)
    }

    /**
     * Returns without touching the callback when the channel has no upgrade server URL (null or
     * empty) or when the extra string does not decode to a map; otherwise it sends the URL and
     * decoded map to a new QueryChannelUpgrade and adapts its results to the boolean callback.
     */
    private fun queryChannelUpgrade(
        activity: Activity,
        stringExtra: String?,
        callback: ICallback<Boolean>
    ) {
        if (TextUtils.isEmpty(realChannel?.queryChannleUpgradeServerUrl())) {
            return
        }
        // This local shadows the params field; the decoded map is used only as the request
        // parameters of this query.
        val params: HashMap<String, Any?>? = AccountUtil.decodeFromJson(stringExtra)
        if (params != null) {
            QueryChannelUpgrade()
                .queryChannelUpgradeInfo(
                    realChannel?.queryChannleUpgradeServerUrl(),
                    params,
                    object : QueryChannelUpgrade.QueryChannelUpgradeInfoCallback {

                        // Forwards the query result, cast to Boolean, to the caller's onSuccess.
                        override fun onSuccess(result: Any?) {
                            notifySuccess(result as Boolean)
                        }

                        override fun onFailed(result: Any?) {
                            notifyFailure(result as Boolean)
                        }

                        // The upgrade starts only when meetUpdateConditions returns true; in every
                        // other case this branch sends nothing to the callback, neither success
                        // nor failure.
                        override fun onChannelNeedUpgrade(any: Any?) {
                            if (getRealChannel()?.meetUpdateConditions(activity, any) == true) {
                                getRealChannel()?.startChannelUpgrade(activity, any)
                            }
                        }

                        private fun notifySuccess(result: Boolean) {
                            callback.onSuccess(result)
                        }

                        // A failed query is always reported as false
                        private fun notifyFailure(result: Boolean) {
                            callback.onFailed(false)
                        }

                    })
        }

    }

    /**
     * Wraps the caller's callback so that channel result code 0 goes to onSuccess and any other
     * code to onFailed, both with the channel's JSON result; nothing is registered while
     * realChannel is null.
     */
    override fun registerChannelGeneralCallback(callback: ICallback<JSONObject>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "registerChannelGeneralCallback",
            arrayOf<String>("com.bytedance.ttgame.framework.module.callback.ICallback"),
            "void")
        realChannel?.registerGeneralCallback { resultCode, result ->
            if (resultCode == 0) {
                callback!!.onSuccess(result)
            } else {
                callback!!.onFailed(result)
            }
        }
    }

    override fun channelGeneralAction(act: JSONObject?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "channelGeneralAction",
            arrayOf<String>("org.json.JSONObject"),
            "void")
        // The action JSON is passed to the channel as is, with no checks here.
        realChannel?.generalAction(act)
    }

    override fun getAwemeSecPlatformUid(): String {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getAwemeSecPlatformUid",
            arrayOf<String>(),
            "java.lang.String")
        // Falls back to an empty string when there is no channel or the channel returns null.
        return realChannel?.awemeSecPlatformUid ?: ""
    }

    override fun getLatestUserInfo(activity: Activity?, callback: ILoginInfoCallback?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getLatestUserInfo",
            arrayOf<String>("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback"),
            "void")
        // Delegates to AccountLoader with only the callback; the activity argument is not passed
        // on.
        AccountLoader.getLatestUserInfo(callback)
    }

    override fun cloudGameLogin(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "cloudGameLogin",
            arrayOf<String>("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "void")
        // Login waits for the device id step; the cloud service is called only from onSuccess,
        // with the original activity and callback.
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                mTTCloudGameService?.cloudGameLogin(activity, callback)
            }

            // On device id failure the caller gets a UserInfoResult that carries only the error;
            // with a null callback the failure goes unreported.
            override fun onFailure(gsdkError: GSDKError) {
                if (callback != null) {
                    val result = UserInfoResult()
                    result.gsdkError = gsdkError
                    callback.onFailed(result)
                }
            }
        })
    }

    override fun cloudGameLoginV2(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "cloudGameLoginV2",
            arrayOf<String>("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "void")
        // The login type is set before the device id step; the !! makes a missing config service
        // throw here, before any login work starts.
        ModuleManager.getService(IGameSdkConfigService::class.java)!!
            .setLoginType("cloud")
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                mTTCloudGameService?.cloudGameLoginV2(activity, callback)
            }

            override fun onFailure(gsdkError: GSDKError) {
                if (callback != null) {
                    val result = UserInfoResult()
                    result.gsdkError = gsdkError
                    callback.onFailed(result)
                }
            }
        })
    }

    override fun cloudGameLoginV3(context: Activity?, callback: IAccountCallback<UserInfoResult?>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "cloudGameLoginV3",
            arrayOf<String>("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "void")
        ModuleManager.getService(IGameSdkConfigService::class.java)!!
            .setLoginType("douyin_cloud")
        // In V3, LoginV3DeviceIdCallback handles both outcomes of the device id step, given the
        // activity and callback.
        getDeviceIdWithoutUI(LoginV3DeviceIdCallback(context, callback))
    }

    override fun cloudGameLoginV4(activity: Activity?, callback: IAccountCallback<UserInfoResult?>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "cloudGameLoginV4",
            arrayOf<String>("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "void")
        // V4 uses safe calls on the config service, so a missing service skips these settings;
        // uiFlag is cleared to 0 and loginWay comes from the platform name for user type 4.
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginType("douyin_cloudv4")
        ModuleManager.getService(IGameSdkConfigService::class.java)?.uiFlag = 0
        ModuleManager.getService(IGameSdkConfigService::class.java)
            ?.loginWay = LoginPlatformUtil.getPlatformNameByUserType(4)
        // The login-call event is sent before the device id step, so it is recorded even when that
        // step fails.
        AppLogEventUtils.sendLoginCall()
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                // isBsdkChannel picks which login-call event is sent; only in the bsdk case does
                // the config service also store the wall-clock start time.
                if (isBsdkChannel()) {
                    AppLogEventUtils.sendBsdkLoginCall()
                    ModuleManager.getService(IGameSdkConfigService::class.java)?.let {
                        it.startSendLoginCallTime = System.currentTimeMillis()
                    }
                } else {
                    AppLogEventUtils.sendChannelLoginCall()
                }
                //记录开始执行渠道登录接口的时间 用于计算渠道端登录耗时
                val startTime = SystemClock.uptimeMillis()
                // uptimeMillis does not jump when the wall clock changes; for example, a start of
                // 10000 and a callback at 12500 give a loginDuration of 2500.
                val channelCallback =
                    IChannelCallback<String> { code, message ->
                        // 计算渠道端登录过程耗时
                        val loginDuration = SystemClock.uptimeMillis() - startTime
                        // Code 0 means success, 2 means the user cancelled, and anything else is
                        // an error. Cancel and error both fail the callback and then reset user
                        // info in the config; channel-fail events are logged only for non-bsdk
                        // channels.
                        when (code) {
                            0 -> {
                                if (!isBsdkChannel()) {
                                    AppLogEventUtils.loginChannelSuccess(loginDuration)
                                }
                                // On success the channel's message becomes the verify data, tagged
                                // with the channel from the SDK config, and doGsdkLogin completes
                                // the login with the same activity and callback.
                                val verifyLoginParams = VerifyLoginParams()
                                verifyLoginParams.channelId =
                                    ModuleManager.getService(IMainInternalService::class.java)!!
                                        .getSdkConfig().channel
                                verifyLoginParams.data = message
                                doGsdkLogin(activity, verifyLoginParams, callback)
                            }
                            2 -> {
                                // A cancel always maps to error -102 "login cancel", whatever
                                // message the channel sent.
                                val gsdkError = GSDKError(-102, "login cancel")
                                if (!isBsdkChannel()) {
                                    AppLogEventUtils.loginChannelFail(loginDuration, gsdkError)
                                }
                                val result = UserInfoResult()
                                result.data = null
                                result.gsdkError = gsdkError
                                if (callback != null) callback.onFailed(result)
                                ModuleManager.getService(IGameSdkConfigService::class.java)!!
                                    .resetUserInfo()
                            }
                            else -> {
                                var gsdkError =
                                    convertJSONToGSDKError(message, code) // 解析gsdk error
                                val result = UserInfoResult()
                                // A message that is not JSON stays the message with the raw code;
                                // for example, code 5 with message "timeout" gives
                                // GSDKError(5, "timeout").
                                if (gsdkError == null) {
                                    gsdkError = GSDKError(code, message)
                                }
                                result.gsdkError = gsdkError
                                if (!isBsdkChannel()) {
                                    AppLogEventUtils.loginChannelFail(loginDuration, gsdkError)
                                }
                                result.data = null
                                if (callback != null) callback.onFailed(result)
                                ModuleManager.getService(IGameSdkConfigService::class.java)!!
                                    .resetUserInfo()
                            }
                        }
                    }
                // The channel reports back through channelCallback; if getRealChannel returns null
                // the call is skipped.
                getRealChannel()?.cloudGameLoginV4(activity, channelCallback)
            }

            override fun onFailure(gsdkError: GSDKError) {
                // The failure is logged before the caller is notified, so it is recorded even when
                // the callback is null.
                LoginLogger.d("gsdk_account_service", "cloudGameLoginV4 cloudAuthorize onFailure:$gsdkError")
                if (callback != null) {
                    val result = UserInfoResult()
                    result.gsdkError = gsdkError
                    callback.onFailed(result)
                }
            }
        })
    }


    override fun isCloudRuntime(): Boolean {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "isCloudRuntime",
            arrayOf<String>(),
            "boolean")
        // Reports false when no cloud-game service is registered.
        return mTTCloudGameService?.isCloudRuntime ?: false
    }

    /**
     * A device-id failure goes straight to authorizeFailed and the channel is never called; if
     * getRealChannel() yields null, the safe call skips the scan and the callback never fires.
     */
    override fun scanQRCodeLogin(context: Context, content: String, callback: IQRCodeLoginCallback?) {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "scanQRCodeLogin",
            arrayOf("android.content.Context", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback"),
            "void"
        );
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0)
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                getRealChannel()?.scanQRCodeLogin(context, content, handleQRCodeLoginResult(callback))
            }

            override fun onFailure(gsdkError: GSDKError) {
                callback?.authorizeFailed(gsdkError)
            }
        })
    }

    /**
     * Return codes 0 and 1 both count as success and are passed through to authorizeSuccess. Any
     * other code builds a GSDKError from JSON in data, falling back field by field. Example:
     * retCode 5 with data {"code":1001,"message":"x"} gives GSDKError(1001, "x", 0, "").
     */
    private fun handleQRCodeLoginResult(callback: IQRCodeLoginCallback?) =
        IChannelCallback<String> { retCode, data ->
            // 0 和 1 视为授权成功
            if (retCode != 0 && retCode != 1) {
                // For null or empty data, the error keeps retCode, an empty message, extra code 0
                // and an empty extra message.
                var isEmpty = data.isNullOrEmpty()
                var code = retCode
                var message = ""
                var extraErrorCode = 0
                var extraErrorMessage = ""
                if (!isEmpty && data != null) {
                    try {
                        val resp = JSONObject(data)
                        // optInt falls back to the channel's own retCode, so a JSON body without
                        // "code" still reports the original failure code.
                        code = resp.optInt("code", retCode)
                        message = resp.optString("message", "")
                        extraErrorCode = resp.optInt("extraErrorCode", 0)
                        extraErrorMessage = resp.optString("extraErrorMessage", "")
                    } catch (e: JSONException) {
                        message = data
                    }

                }
                callback?.authorizeFailed(GSDKError(code, message, extraErrorCode, extraErrorMessage))
            } else {
                callback?.authorizeSuccess(retCode)
            }
        }


    /**
     * Logged out: returns a new empty LatestUserInfo. Logged in: returns the cached info, or an
     * empty one if none is cached.
     */
    override fun getLatestUserInfoSync(): LatestUserInfo {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getLatestUserInfoSync",
            arrayOf(),
            "com.bytedance.ttgame.rocketapi.account.LatestUserInfo"
        );
        var returnVal: LatestUserInfo = LatestUserInfo();
        if (LatestLoginInfoManager.getGsdkAccountIsLogin()) {
            returnVal = LatestLoginInfoManager.getLatestUserInfo() ?: LatestUserInfo();
            // The live user info from ITTAccountService overrides the cached userType, isGuest and
            // isVerified only when both gameUserInfo and that user info exist; otherwise the
            // cached values stand.
            if (returnVal.gameUserInfo != null) {
                val ttUserInfo = (ModuleManager.getService(ITTAccountService::class.java))?.userInfo
                if (ttUserInfo != null) {
                    returnVal.gameUserInfo.userType = ttUserInfo.userType
                    // A guest is exactly userType 1; any other type sets isGuest to false.
                    returnVal.gameUserInfo.isGuest = ttUserInfo.userType == 1
                    returnVal.gameUserInfo.isVerified = ttUserInfo.isVerified
                }
            }
        } else {
            // Logging happens only on the logged-out branch, and the login state is read again for
            // the message.
            LoginLogger.d("gsdk_account_service", "getLatestUserInfoSync -> isLogin:${LatestLoginInfoManager.getGsdkAccountIsLogin()} result: $returnVal")
        }
        return returnVal;
    }

    @InternalApi
    override fun getChannel(): IChannelAccount? {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getChannel",
            arrayOf(),
            "com.bytedance.ttgame.channelapi.IChannelAccount"
        );
        return realChannel
    }

    /**
     * Same as the three-argument overload with isNeedOperationType fixed to true; the int from
     * showUserCenter is returned unchanged.
     */
    override fun openUserCenter(activity: Activity?, callback: IAccountCallback<UserInfoResult?>?): Int {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "openUserCenter",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "int"
        );
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(1)
        return ModuleManager.getService(IUserCenterService::class.java)!!.showUserCenter(activity, true, callback)

    }

    override fun openUserCenter(
        activity: Activity?,
        isNeedOperationType: Boolean,
        callback: IAccountCallback<UserInfoResult?>?
    ): Int {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "openUserCenter",
            arrayOf("android.app.Activity", "boolean", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "int"
        );
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(1)
        return ModuleManager.getService(IUserCenterService::class.java)!!.showUserCenter(activity, isNeedOperationType, callback)
    }

    /**
     * Opens the phone-binding view through the user-center service and passes its int result back
     * as is.
     */
    override fun openBindMobilePanel(
        activity: Activity?,
        callback: IAccountCallback<IndependentAccountResult?>?
    ): Int {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "openBindMobilePanel",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "int"
        );
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(1)
        return ModuleManager.getService(IUserCenterService::class.java)!!.showPhoneBindingView(activity, callback)
    }


    override fun loginWithToken(
        activity: Activity?,
        loginType: Int,
        token: String?,
        callback: IAccountCallback<UserInfoResult?>?
    ) {
        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "loginWithToken",
            arrayOf("android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "void"
        );
        // These three config writes happen on the caller's thread before the executor hop, so they
        // are already set when the device-id and channel steps run. The login way is derived from
        // loginType.
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0);
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginType("cloud");
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(loginType));
        //发送登录开始埋点
        AppLogEventUtils.sendLoginCall();
        // Everything after this runs on executor 3, so loginWithToken returns before any callback
        // fires.
        ModuleManager.getService(IMainInternalService::class.java)!!.getExecutor(
            3
        ).submit {
            getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
                override fun onSuccess() {
                    // Taken just before the channel call, so duration covers only the channel
                    // login. uptimeMillis is monotonic and ignores wall-clock changes.
                    val startLoginChannelTime = SystemClock.uptimeMillis()
                    val channelCallback = IChannelCallback<String> { retCode, data ->
                        val endLoginChannelTime = SystemClock.uptimeMillis()
                        val duration = endLoginChannelTime - startLoginChannelTime
                        // Code 0 is the only success. The channel id and the raw channel data go
                        // into VerifyLoginParams, and doGsdkLogin finishes the login. The local
                        // params shadows the field of the same name and leaves the field
                        // untouched.
                        if (retCode == 0) {
                            val params = VerifyLoginParams()
                            params.setChannelId(ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig.channel);
                            params.setData(data)
                            // The channel-success event goes out only for non-Bsdk channels,
                            // matching the split between the start events below.
                            if (!isBsdkChannel()) {
                                AppLogEventUtils.loginChannelSuccess(duration);
                            }
                            doGsdkLogin(activity, params, callback)
                        } else {
                            // The channel failure path requires a non-null callback (!!). Data and
                            // retCode become a GSDKError inside a UserInfoResult whose data is
                            // null.
                            val gsdkError = convertJSONToGSDKError(data, retCode)
                            // 结果回调给应用接入方
                            val userInfoResult = UserInfoResult()
                            userInfoResult.gsdkError = gsdkError
                            userInfoResult.data = null
                            AppLogEventUtils.loginChannelFail(duration, gsdkError);
                            callback!!.onFailed(userInfoResult);
                        }
                    }


                    //发送渠道登录埋点
                    if (isBsdkChannel()) {
                        AppLogEventUtils.sendBsdkLoginCall()
                    } else {
                        AppLogEventUtils.sendChannelLoginCall();
                    }

                    // If getRealChannel() yields null, the channel is skipped and neither callback
                    // path runs.
                    getRealChannel()?.loginWithToken(activity, loginType, token, channelCallback);
                }

                // When device-id setup fails, the caller gets that GSDKError directly. With a null
                // callback, the failure is dropped.
                override fun onFailure(gsdkError: GSDKError) {
                    if (callback != null) {
                        val result = UserInfoResult()
                        result.gsdkError = gsdkError
                        callback.onFailed(result)
                    }
                }
            })

        }
    }

    /**
     * 订单信息缺失、无法解析，或不属于本设备及最近登录的用户时返回 true
     */
    fun isLocalSharkBlock(orderObject: String?): Boolean {
        // A null or empty order is treated as blocked.
        if (TextUtils.isEmpty(orderObject)) {
            return true
        }
        try {
            // "exts" holds a JSON string nested inside the outer object. For
            // {"exts":"{\"sdk_open_id\":\"a\",\"device_id\":\"d\"}"}, the result is false only
            // when the device id is "d" and getsUniqueIdLast() is "a".
            val jsonObject = JSONObject(orderObject)
            // optString returns "" for a missing key, and JSONObject("") throws JSONException, so
            // an order without exts ends up returning true.
            var jsonExt = jsonObject.optString("exts")
            var exj = JSONObject(jsonExt)
            var sdk_open_id = exj.optString("sdk_open_id")
            var device_id = exj.optString("device_id")
            if (TextUtils.isEmpty(sdk_open_id) || TextUtils.isEmpty(device_id)) {
                return true
            } else {
                // device_id is non-empty at this point, so a null device id from the service
                // compares unequal and the order counts as blocked.
                return !(TextUtils.equals(ModuleManager.getService(IMainInternalService::class.java)!!.deviceId, device_id)
                        && TextUtils.equals(ModuleManager.getService(IGameSdkConfigService::class.java)!!.getsUniqueIdLast(), sdk_open_id))
            }
        } catch (e: JSONException) {
            // A parse error is only logged, and control falls through to return true.
            LoginLogger.e("gsdk_account_service", e)
        }
        return true
    }

    override fun loginWithCloudGameMobileToken(activity: Activity?, token: String?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService",
                "com.bytedance.ttgame.module.account.AccountService", "loginWithCloudGameMobileToken",
                arrayOf("android.app.Activity", "java.lang.String",
                        "com.bytedance.ttgame.rocketapi.account.IAccountCallback"), "void")
        // Both config values are set before any asynchronous work, so they stay in effect even if
        // the device-id step later fails.
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0)
        // The login way is the platform name for user type 2, while the other cloud-game login
        // uses user type 4.
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(2))
        AppLogEventUtils.sendLoginCall()

        // The channel is reached only after a device id is confirmed. A device-id failure goes to
        // the caller unchanged through onFailure.
        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                // The start time is taken inside onSuccess, so the elapsed time logged on failure
                // covers only the channel login and not the device-id lookup.
                val startTime = SystemClock.uptimeMillis()
                val cancelAwareCallback = IChannelCallback<String> { code, data ->
                    val endTime = SystemClock.uptimeMillis()
                    // Code 0 means success. The channel's data is wrapped with the configured
                    // channel id and passed to doGsdkLogin, which receives the caller's callback
                    // for the final result.
                    if (code == 0) {
                        // 构造GSDK appLogin params
                        val verifyLoginParams = VerifyLoginParams()
                        verifyLoginParams.channelId = ModuleManager.getService(IMainInternalService::class.java)!!.getSdkConfig().channel
                        verifyLoginParams.data = data
                        doGsdkLogin(activity, verifyLoginParams, callback)
                    } else if (code == 2) {
                        val userInfoResult = UserInfoResult()
                        userInfoResult.gsdkError = GSDKError(-102, "login cancel")
                        userInfoResult.data = null
                        // A null callback throws here, while the device-id failure path below
                        // simply skips a null callback.
                        callback!!.onFailed(userInfoResult)
                    } else {
                        // Any other code goes through convertJSONToGSDKError, which keeps the
                        // raw code and data when the data is not JSON. For example, with
                        // startTime 1000 and endTime 1350 the event records 350 ms.
                        val gsdkErrorResult = convertJSONToGSDKError(data, code)
                        val userInfoResult = UserInfoResult()
                        userInfoResult.gsdkError = gsdkErrorResult
                        if (userInfoResult.gsdkError != null) {
                            AppLogEventUtils.loginChannelFail(endTime - startTime, gsdkErrorResult)
                        } else {
                            AppLogEventUtils.loginChannelFail(endTime - startTime, GSDKError(code, data))
                        }
                        userInfoResult.data = null
                        callback!!.onFailed(userInfoResult)
                    }
                }
                // This is a second login-call event, sent right before the channel request and
                // separate from sendLoginCall at method entry.
                AppLogEventUtils.sendBsdkLoginCall()
                // If getRealChannel returns null, the safe call skips the channel login and no
                // callback is ever invoked.
                getRealChannel()?.loginWithCloudGameMobileToken(activity, token, cancelAwareCallback)
            }

            // A device-id failure ends the login without reaching the channel.
            override fun onFailure(gsdkError: GSDKError) {
                callback?.let {
                    val userInfoResult = UserInfoResult()
                    userInfoResult.gsdkError = gsdkError
                    it.onFailed(userInfoResult)
                }
            }
        })
    }

    /**
     * Follows the same flow as loginWithCloudGameMobileToken, with the same code handling. It
     * differs only in the user type and in passing isAuthorized and openid through to the channel.
     */
    override fun loginWithCloudGameAwemeToken(activity: Activity?, isAuthorized: Boolean, token: String?, openid: String?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService",
                "com.bytedance.ttgame.module.account.AccountService", "loginWithCloudGameAwemeToken",
                arrayOf("android.app.Activity", "boolean", "java.lang.String", "java.lang.String",
                        "com.bytedance.ttgame.rocketapi.account.IAccountCallback"), "void")
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setUiFlag(0)
        ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(4))
        AppLogEventUtils.sendLoginCall()

        getDeviceIdWithoutUI(object : IInitDeviceIdCallbackWithoutUI {
            override fun onSuccess() {
                val startTime = SystemClock.uptimeMillis()
                val cancelAwareCallback = IChannelCallback<String> { code, data ->
                    val endTime = SystemClock.uptimeMillis()
                    if (code == 0) {
                        // 构造GSDK appLogin params
                        val verifyLoginParams = VerifyLoginParams()
                        verifyLoginParams.channelId = ModuleManager.getService(IMainInternalService::class.java)!!.getSdkConfig().channel
                        verifyLoginParams.data = data
                        doGsdkLogin(activity, verifyLoginParams, callback)
                    } else if (code == 2) {
                        val userInfoResult = UserInfoResult()
                        userInfoResult.gsdkError = GSDKError(-102, "login cancel")
                        userInfoResult.data = null
                        callback!!.onFailed(userInfoResult)
                    } else {
                        val gsdkErrorResult = convertJSONToGSDKError(data, code)
                        val userInfoResult = UserInfoResult()
                        userInfoResult.gsdkError = gsdkErrorResult
                        if (userInfoResult.gsdkError != null) {
                            AppLogEventUtils.loginChannelFail(endTime - startTime, gsdkErrorResult)
                        } else {
                            AppLogEventUtils.loginChannelFail(endTime - startTime, GSDKError(code, data))
                        }
                        userInfoResult.data = null
                        callback!!.onFailed(userInfoResult)
                    }
                }
                AppLogEventUtils.sendBsdkLoginCall()
                // The null handling matches the mobile-token path: with no channel, the callback
                // never fires.
                getRealChannel()?.loginWithCloudGameAwemeToken(activity, isAuthorized, token, openid, cancelAwareCallback)
            }

            override fun onFailure(gsdkError: GSDKError) {
                callback?.let {
                    val userInfoResult = UserInfoResult()
                    userInfoResult.gsdkError = gsdkError
                    it.onFailed(userInfoResult)
                }
            }
        })
    }


    /**
     * Delegates entirely to the user center service after recording entry. If that service is not
     * registered, the non-null assertion throws.
     */
    override fun releaseGuest(callback: ICallback<ReleaseResult>) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService",
                "com.bytedance.ttgame.module.account.AccountService", "releaseGuest",
                arrayOf("com.bytedance.ttgame.framework.module.callback.ICallback"), "void")
        ModuleManager.getService(IUserCenterService::class.java)!!.releaseGuest(callback)
    }

    /**
     * While mDidIsLoading is true, a second call returns without invoking its callback, so only
     * the first caller is notified.
     */
    private fun getDeviceIdWithUI(activity: Activity, callback: IInitDeviceIdCallbackWithUI) {
        LoginLogger.d("gsdk_account_init", "getDeviceIdWithUI start")
        if (mDidIsLoading) {
            LoginLogger.d("gsdk_account_init", "getDeviceIdWithUI is duplicate and blocked")
            return
        }
        mDidIsLoading = true
        // The retry listeners call getDeviceIdWithUIReally directly, so a retry is not blocked by
        // the flag that is still set from the first attempt.
        getDeviceIdWithUIReally(activity, callback)
    }

    /**
     * Does the lookup behind the dialog-based path. It is re-entered on every retry with the same
     * callback, and each attempt sends its own start event and timing.
     */
    private fun getDeviceIdWithUIReally(activity: Activity, callback: IInitDeviceIdCallbackWithUI) {
        AppLogEventUtils.sendLoginAccountInitStart()
        val startTime = System.currentTimeMillis()

        val coreInternalService = ModuleManager.getService(ICoreInternalService::class.java)
        val deviceId = coreInternalService?.deviceId
        // A blank id counts as missing: an id of "  " triggers the remote fetch just as null does.
        if (coreInternalService != null && !deviceId.isNullOrBlank()) {
            // a device id is already available locally
            AppLogEventUtils.sendLoginAccountInitSuccess("local", System.currentTimeMillis() - startTime)
            LoginLogger.d("gsdk_account_init", "getDeviceIdWithUI succeed by local")
            mDidIsLoading = false
            callback.onSuccess()
            return
        }

        // The loading view appears only for the remote fetch and is dismissed first in both
        // outcomes, before any callback or dialog.
        showLoading(activity)
        // The fetch is bounded by getGsdkAccountInitTimeout. The result arrives through the
        // anonymous callback, which captures startTime for the elapsed-time events.
        RocketCn.getInstance().fetchDeviceInfo(gsdkAccountInitTimeout, object : GSDKDeviceInfoUpdateCallback {
            override fun onSuccess(did: String?, iid: String?) {
                dismissLoading(activity)
                AppLogEventUtils.sendLoginAccountInitSuccess("remote", System.currentTimeMillis() - startTime)
                LoginLogger.d("gsdk_account_init", "getDeviceIdWithUI succeed by remote")
                mDidIsLoading = false
                callback.onSuccess()
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                dismissLoading(activity)
                // Maps the raw fetch code to a GSDKError whose message is shown in the retry
                // dialog.
                val error = getDeviceIdError(errorCode, errorMsg)
                AppLogEventUtils.sendLoginAccountInitFail(error, System.currentTimeMillis() - startTime)
                LoginLogger.d("gsdk_account_init", "getDeviceIdWithUI succeed by failed: $error")
                // If the panel may be closed, the dialog offers retry and cancel, and cancel
                // reports -102 to the callback. Otherwise only retry is offered, so the callback
                // fires only after a later fetch succeeds.
                if (gsdkChannelPanelCanBeClosed) {
                    BaseDialogCancelable(activity).show(error.message,
                            ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_retry_dialog_btn_ok),
                            ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_retry_dialog_btn_cancel),
                            AccountConstants.AuthConfig.isNeedShowTipsInfo,
                            RetryOnClickListener(activity, callback),
                            CancelOnClickListener(callback))
                } else {
                    val dialog = BaseDialog(activity)
                    dialog.show(error.message,
                            ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_retry_dialog_btn_ok),
                            RetryDialogListener(activity, callback))
                }
            }
        })
    }

    /**
     * Reports cancellation as -102 with an empty message, the same code the login paths use when
     * the channel reports code 2.
     */
    private inner class CancelOnClickListener(private val callback: IInitDeviceIdCallbackWithUI)
        : OnClickListener {
        override fun onClick() {
            mDidIsLoading = false
            callback.onFailure(GSDKError(-102, ""))
        }
    }

    /**
     * Reruns the full lookup, including the local id check, with the original callback. This one
     * is attached to the cancelable dialog.
     */
    private inner class RetryOnClickListener(private val activity: Activity, private val callback: IInitDeviceIdCallbackWithUI) : OnClickListener {
        override fun onClick() {
            getDeviceIdWithUIReally(activity, callback)
        }
    }

    /**
     * Behaves like RetryOnClickListener but is attached to the retry-only dialog.
     */
    private inner class RetryDialogListener(private val activity: Activity, private val callback: IInitDeviceIdCallbackWithUI) : OnClickListener {
        override fun onClick() {
            getDeviceIdWithUIReally(activity, callback)
        }
    }

    /**
     * Dialog-free device-id check used by both login methods. A non-blank local id returns at once
     * through onSuccess; otherwise a remote fetch starts with a DeviceIdFetchCallback that
     * receives startTime, the callback and this service. It neither checks nor sets mDidIsLoading,
     * so concurrent calls each start a fetch.
     */
    private fun getDeviceIdWithoutUI(callback: IInitDeviceIdCallbackWithoutUI) {
        AppLogEventUtils.sendLoginAccountInitStart()
        LoginLogger.d("gsdk_account_init", "getDeviceIdWithoutUI start")

        val startTime = System.currentTimeMillis()

        val coreInternalService = ModuleManager.getService(ICoreInternalService::class.java)
        val deviceId = coreInternalService?.deviceId
        if (coreInternalService != null && !deviceId.isNullOrBlank()) {
            // a device id is already available locally
            AppLogEventUtils.sendLoginAccountInitSuccess("local", System.currentTimeMillis() - startTime)
            LoginLogger.d("gsdk_account_init", "getDeviceIdWithoutUI succeed by local")
            callback.onSuccess()
            return
        }

        RocketCn.getInstance().fetchDeviceInfo(gsdkAccountInitTimeout,
                DeviceIdFetchCallback(startTime, callback, this))
    }

    /**
     * Every error gets code -105026; only the localized message depends on the raw code. The raw
     * code and message are kept in the error as well. For example, -902002 gets the time-out
     * string, and any code other than -902004 or -902002 gets the generic failure string. A null
     * app context leaves the message null.
     */
    internal fun getDeviceIdError(errorCode: Int, errorMsg: String?): GSDKError {
        val error = when (errorCode) {
            -902004 -> {
                GSDKError(-105026,
                        ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_not_configured), errorCode, errorMsg)
            }
            -902002 -> {
                GSDKError(-105026,
                        ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_time_out), errorCode, errorMsg)
            }
            else -> {
                GSDKError(-105026,
                        ModuleManager.getAppContext()?.getString(R.string.gsdk_account_device_register_fail), errorCode, errorMsg)
            }
        }
        return error
    }

    private fun showLoading(activity: Activity) {
        activity.runOnUiThread {
            try {
                // The dialog is created once and reused while the field holds it, so repeated
                // showLoading calls do not stack dialogs.
                if (mProgressDialog == null) {
                    var loadingView = LoadingView(activity, R.style.loading_material_dialog_style)
                    loadingView.setCancelable(true)
                    loadingView.setCanceledOnTouchOutside(false)
                    mProgressDialog = loadingView
                }
                // A finishing activity cannot host a new window, so showing is skipped, but the
                // created dialog stays in the field for reuse.
                if (!activity.isFinishing) {
                    if (mProgressDialog?.isShowing != true && null != mProgressDialog) {
                       mProgressDialog?.show()
                    }
                }
            } catch (e: Exception) {
                LoginLogger.e(LOG_TAG_UI, "An exception occurred when running " +
                        "showLoading function: " + e.message
                )
            }
        }
    }

    private fun dismissLoading(activity: Activity) {
        activity.runOnUiThread {
            try {
                if (!activity.isFinishing) {
                    if (mProgressDialog?.isShowing == true) {
                        mProgressDialog?.dismiss()
                        // Clearing the field makes the next showLoading build a fresh dialog for
                        // whatever activity it is given, instead of reusing one tied to this
                        // activity.
                        mProgressDialog = null
                    }
                }
            } catch (e: Exception) {
                LoginLogger.e(LOG_TAG_UI, "An exception occurred when running " +
                        "dismissLoading function: " + e.message
                )
            }
        }
    }

    // return queried accounts list with same puid.
    override fun queryAllOSAccountsList(iAccountCallback: IAccountCallback<OSAccountData>?) {
        // Every public entry reports its module key, interface and class names, method name,
        // parameter types and void return before doing any work.
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "queryAllOSAccountsList",
                arrayOf(IAccountCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )

        // Without a login, the callback gets a failed OSAccountData whose GSDKError carries the
        // fixed code and the "please login" message, and the manager is never queried.
        if (!isLogin()) {
            var osAccountResult = OSAccountData().apply {
                this.gsdkError = GSDKError(-109800, "please login")
            }
            iAccountCallback?.onFailed(osAccountResult)
            LoginLogger.d("gsdk_account_service", "queryAccountList -> not login")
            return
        }
        // When logged in, the query and all callback handling are left to
        // AccountsWithSamePuidManager.
        AccountsWithSamePuidManager.queryAllOSAccountsList(iAccountCallback)
    }

    /**
     * @param activity Activity context for connecting sdk
     * @param switchData Parameters to switch login
     * @param callback Operation result callback, including switch login to success or failure
     */
    override fun switchLogin(activity: Activity, switchData: SwitchData, callback: ISwitchCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "switchLogin",
                arrayOf(Activity::class.java.canonicalName!!,
                        SwitchData::class.java.canonicalName!!,
                        ISwitchCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
        val gameSdkConfigService = ModuleManager.getService(IGameSdkConfigService::class.java)!!
        gameSdkConfigService.setUiFlag(0)
        AppLogEventUtils.sendLoginCall()
        // Only the success path goes through the wrapper into doGsdkLogin; the failure branch
        // below calls the unwrapped callback.
        var callbackWrapper = CallbackWrapper(callback)
        // switchData must in fact be a SwitchInfo, or this cast throws ClassCastException; the
        // channel replies with code 0 and a payload on success, otherwise with an error text.
        realChannel?.switchLogin(activity, switchData as SwitchInfo) { code, text ->
            if (code == 0) {
                val params = VerifyLoginParams()
                val mainInternalService = ModuleManager.getService(IMainInternalService::class.java)!!
                // The verify params carry the configured channel id plus the channel's payload
                // unchanged.
                params.channelId = mainInternalService.sdkConfig.channel
                params.data = text

                doGsdkLogin(activity, params, callbackWrapper)
            } else {
                // For example, code 3 with text {"code":7,"message":"m"} yields GSDKError(7, "m",
                // 0, "", ""), while a non-JSON text keeps code 3 and uses the text as the message.
                val gsdkError = convertJSONToGSDKError(text, code)
                val switchResult = UserInfoResult().apply {
                    this.gsdkError = gsdkError
                    this.data = null
                }
                callback?.onFailed(switchResult)
            }
        }
    }

    /**
     * @param iAccountCallback Callback the associated account information and the current login account on the local device
     */
    override fun queryBindInfo(iAccountCallback: IAccountCallback<BindInfoResult>?) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "queryBindInfo",
                arrayOf(IAccountCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
        realChannel?.queryBindInfo { code, infoResult ->
            // Throws if the result is not valid JSON
            JSONObject(infoResult)
            if (code == 0) {
                val bindInfoResult = Gson().fromJson(infoResult, BindInfoResult::class.java)
                // Even with channel code 0 the body decides: only a present gsdkError with code 0
                // counts as success, and a missing gsdkError goes to onFailed.
                if (bindInfoResult.gsdkError != null
                        && bindInfoResult.gsdkError.code == 0) {
                    iAccountCallback?.onSuccess(bindInfoResult)
                }else {
                    iAccountCallback?.onFailed(bindInfoResult)
                }
            }else {
                // On a non-zero channel code the whole body is read as a bare GSDKError and
                // wrapped in an otherwise empty BindInfoResult.
                val gsdkError = Gson().fromJson(infoResult, GSDKError::class.java)
                var result = BindInfoResult().apply {
                    this.gsdkError = gsdkError
                }
                iAccountCallback?.onFailed(result)
            }
        }
    }

    /**
     * Only reports the call to moduleApiMonitor; neither app nor did is used.
     */
    override fun initAfterDidReady(app: Context, did: String) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "initAfterDidReady",
                arrayOf(Context::class.java.canonicalName!!,
                        String::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
    }

    private fun objectToString(any: Any?): String? {
        return objectToString(any, null)
    }

    private fun objectToString(any: Any?, defaultValue: String?): String? {
        // Null input gives defaultValue; anything else gives its toString().
        return any?.toString() ?: defaultValue
    }

    private fun objectToBoolean(any: Any?): Boolean {
        return objectToBoolean(any, false)
    }

    private fun objectToBoolean(any: Any?, defaultValue: Boolean): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true, "yes"
        // or 1 gives false, and null falls back to defaultValue.
        return any?.toString()?.toBoolean() ?: defaultValue
    }
}
