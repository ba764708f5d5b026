/*
 * Implements the account login entry points, each of which first makes sure a device id exists and
 * then hands a token to the channel account. Each public login method records its entry with
 * moduleApiMonitor, sets the UI flag and login way in the config service, and calls
 * getDeviceIdWithoutUI. Only when that step succeeds does it start the channel login, with a
 * callback that branches on the channel's result code. On success the result goes on to
 * doGsdkLogin; otherwise the caller gets a failed UserInfoResult. A separate dialog-based
 * device-id path shows loading and retry dialogs, and uses mDidIsLoading to block overlapping
 * requests.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.os.SystemClock
import com.bytedance.ttgame.account.R
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithUI
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.RocketCn
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.ReleaseResult
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.ui.BaseDialog
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.OnClickListener

class AccountService : IAccountService {

    private var params: VerifyLoginParams? = null

    /**
     * Exposed as a plain Java field. Every public API method reports its entry here with the
     * interface name, implementing class, method name, parameter type names and return type.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    private var realChannel: IChannelAccount? = null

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
                        // Any other code goes through parseGSDKError. If that returns null, the
                        // event logs GSDKError(code, data) instead, but the caller still receives
                        // the null error. For example, with startTime 1000 and endTime 1350 the
                        // event records 350 ms.
                        val gsdkErrorResult = parseGSDKError(data, code)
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
                        val gsdkErrorResult = parseGSDKError(data, code)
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
     * Guards getDeviceIdWithUI. It is set when a request starts and cleared on the local and
     * remote success paths of getDeviceIdWithUIReally.
     */
    var mDidIsLoading = false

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
        RocketCn.getInstance().fetchDeviceInfo(getGsdkAccountInitTimeout(), object : GSDKDeviceInfoUpdateCallback {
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
                if (getGsdkChannelPanelCanBeClosed()) {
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

        RocketCn.getInstance().fetchDeviceInfo(getGsdkAccountInitTimeout(),
                DeviceIdFetchCallback(startTime, callback, this))
    }

    /**
     * Every error gets code -105026; only the localized message depends on the raw code. The raw
     * code and message are kept in the error as well. For example, -902002 gets the time-out
     * string, and any code other than -902004 or -902002 gets the generic failure string. A null
     * app context leaves the message null.
     */
    private fun getDeviceIdError(errorCode: Int, errorMsg: String?): GSDKError {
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

}
