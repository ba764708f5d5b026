/*
 * Implements the account service interface. Every public call first reports its entry to an API
 * monitor, then hands the work to a channel account object, a cloud-game service looked up from
 * the module manager, or shared account loaders. Each cloud login variant first obtains a device
 * id without UI. Only on success does it start the real login; on failure it wraps the GSDKError
 * in a UserInfoResult and fails the caller's callback. V2 to V4 also record a login type in the
 * game SDK config service first, and V4 runs the channel login itself, timing it and mapping
 * result codes to success, cancel or error.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.account.QueryChannelUpgrade
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channel.utils.AccountUtil
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

import java.util.HashMap
import org.json.JSONObject

/**
 * Holds the channel account as mutable per-instance state; the cloud-game service is resolved once
 * at construction and may be null, so every use of either goes through a safe call.
 */
class AccountService : IAccountService {

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Looked up once when the instance is built. If no cloud-game module is registered this stays
     * null: the cloud login calls that rely on it then do nothing on success, and isCloudRuntime
     * reports false.
     */
    private val mTTCloudGameService: ITTCloudGameService? =
        ModuleManager.getService(ITTCloudGameService::class.java)

    /**
     * Nullable channel account; while it is null the delegating methods below do nothing, except
     * the uid getter, which returns an empty string.
     */
    private var realChannel: IChannelAccount? = null

    private var params: VerifyLoginParams? = null

    companion object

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
                                    parseGSDKError(message, code) // 解析gsdk error
                                val result = UserInfoResult()
                                // When parseGSDKError yields null, the raw code and message become
                                // the error; for example, code 5 with message "timeout" gives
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
}
