/*
 * Implements the account entry points for looking up cloud-game user info, logging in with an auth
 * code, logging in without UI, and checking whether a channel upgrade is needed. Each public
 * method first reports its own signature to moduleApiMonitor. The login methods then write the
 * login settings to IGameSdkConfigService and send app-log events before handing the work to the
 * channel account. Both login flows wait for a device id, time the channel call with the uptime
 * clock, and on channel success pass the channel's extra data to doGsdkLogin; a failure or a
 * cancel becomes a UserInfoResult carrying a GSDKError. The no-UI flow also rejects overlapping
 * calls through RepeatLoginGuard and sends every outcome through one NoUiCallbackWrapper.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ttgame.account.R
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.entity.ChannelUpgrade
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.gameprotect.api.ISecureService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.google.gson.Gson
import gsdk.impl.account.DEFAULT.login.RepeatLoginGuard

// Account service: cloud-game user info, auth-code login, the no-UI login flow and
// the channel upgrade check. Only the members used below are listed; they are
// declared in the other parts of this class:
//   companion: fun parseGSDKError(extra: String?, code: Int): GSDKError?
//   private fun isBsdkChannel(): Boolean
//   private fun doGsdkLogin(activity: Activity?, params: VerifyLoginParams, callback: IAccountCallback<UserInfoResult>?)
//   fun getRealChannel(): IChannelAccount?
//   fun isLogin(): Boolean
//   private fun queryChannelUpgrade(activity: Activity, extra: String, callback: ICallback<Boolean>)
//   private fun getDeviceIdWithoutUI(callback: IInitDeviceIdCallbackWithoutUI)
//   LatestUserInfoCallback, NoUiCallbackWrapper
class AccountService : IAccountService {

    companion object {
        /**
         * Tag for every LoginLogger line in this class.
         */
        private const val TAG = "gsdk_account_service"
    }

    private var params: VerifyLoginParams? = null

    /**
     * Every public entry point calls onApiEnter first, passing the module id, interface and class
     * names, method name, parameter type names and return type name. Because this happens before
     * any check, even calls that return early are recorded.
     */
    val moduleApiMonitor = ModuleApiMonitor()
    /**
     * Read directly by isCanAutoLoginNoUI, isFirstLogin and checkIsNeedChannelUpgrade, while the
     * two login flows go through getRealChannel() instead.
     */
    private var realChannel: IChannelAccount? = null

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
                            // Unlike the auth-code flow, this keeps the channel's code and extra.
                            // parseGSDKError is tried first; if it returns null, the raw values
                            // are used, e.g. code 7 with extra "timeout" gives GSDKError(7,
                            // "timeout").
                            val error = parseGSDKError(extra, code) ?: GSDKError(code, extra)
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
}
