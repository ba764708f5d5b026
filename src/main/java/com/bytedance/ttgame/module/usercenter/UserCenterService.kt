/*
 * Runs the user-center entry points: opening the user center, opening the phone-binding panel and
 * releasing a guest account. Each entry wraps the caller's callback in a channel callback and
 * hands it to the channel that the account service returns. The channel reports back with a result
 * code and a JSON string. Companion-object handlers turn these into UserInfoResult or
 * ReleaseResult objects. Depending on the result, they may log out through OSDKDelegate, reset
 * config, mark the stored user verified or report logout events, and then call the caller's
 * callback. Logout reporting reads, and then clears, the switch and exit flags held by the game
 * SDK config service.
 */
package com.bytedance.ttgame.module.usercenter

import android.app.Activity
import android.os.AsyncTask
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channel.osdk.OSDKDelegate
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.AccountService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.rocketapi.account.ExtraData
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IPanelCallback
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult
import com.bytedance.ttgame.rocketapi.account.ReleaseResult
import com.bytedance.ttgame.rocketapi.account.UserInfo
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService
import com.bytedance.ttgame.sdk.module.utils.AntiShakeUtil
import gsdk.impl.account.DEFAULT.GuestReleaseHelper
import org.json.JSONException
import org.json.JSONObject

class UserCenterService : IUserCenterService {

    companion object {
        const val TAG = "gsdk_account_user_center_service"

        /**
         * Handles user-center results when the channel is bsdk and bind callbacks were asked for.
         * The JSON string gives an operation_type, and that value selects the path when the code
         * is 0. Code 2 still counts as success. Every other code calls onFailed.
         */
        private fun onUserCenterBindResult(
            callback: IAccountCallback<UserInfoResult>?,
            activity: Activity?,
            service: UserCenterService,
            resultCode: Int,
            resultData: String?
        ) {
            // Stays -1 only when resultData fails to parse. If the JSON parses but has no
            // operation_type, optInt gives 0, and code 0 then falls to the else branch.
            var operationType = -1
            var responseJson: JSONObject? = null

            try {
                responseJson = JSONObject(resultData)
                operationType = responseJson.optInt("operation_type")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val userCenterResult = UserInfoResult()
            userCenterResult.operationType = operationType
            // Computed once for every path. The code-2 branch later replaces it with an error
            // built as if the code were 0.
            userCenterResult.gsdkError = AccountService.convertJSONToGSDKError(resultData, resultCode)

            when (resultCode) {
                0 -> {
                    // If parsing failed, responseJson is null and a code-0 result calls no
                    // callback at all.
                    responseJson?.let {
                        when (operationType) {
                            // Operation 7 reports a verification. It returns a fresh UserInfo
                            // whose ExtraData is marked verified, with age and anti_addiction_tips
                            // copied from the response. A missing age becomes 0, and missing tips
                            // become an empty string.
                            7 -> {
                                userCenterResult.data = UserInfo()
                                val extraData = ExtraData().apply {
                                    isVerified = true
                                    setAge(it.optInt("age"))
                                    setAnti_addiction_tips(it.optString("anti_addiction_tips"))
                                }
                                userCenterResult.data?.setExtraData(extraData)
                                // The database update runs on the shared thread pool and the
                                // callback does not wait for it. The stored flag may still be
                                // unset when onSuccess runs.
                                AsyncTask.THREAD_POOL_EXECUTOR.execute {
                                    markUserInfoVerified()
                                }
                                callback?.onSuccess(userCenterResult)
                            }
                            8 -> {
                                // Operation 8 is a logout. resetUserInfo runs before the activity
                                // check, so it happens even when the activity is null or
                                // finishing. In that case no logout is reported and no callback is
                                // made.
                                ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)?.resetUserInfo()

                                activity?.let { act ->
                                    // 注：若activity/结束销毁，后续行为也会做拦截
                                    if (!act.isFinishing) {
                                        // 调用渠道分端的登出接口
                                        if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActiveAndCloudGame()) {
                                            OSDKDelegate.logout()
                                        }

                                        // 注：最先执行上报
                                        service.sendLogoutResult(userCenterResult)

                                        userCenterResult.operationType = 8
                                        callback?.onSuccess(userCenterResult)
                                    }
                                }
                            }
                            else -> {
                                callback?.onSuccess(userCenterResult)
                            }
                        }
                    }
                }

                2 -> {
                    // For example, code 2 with an error JSON produces
                    // convertJSONToGSDKError(resultData, 0), and the result is delivered through
                    // onSuccess, not onFailed.
                    userCenterResult.gsdkError = AccountService.convertJSONToGSDKError(resultData, 0)

                    callback?.onSuccess(userCenterResult)
                }

                else -> {
                    // Any code other than 0 or 2 lands here, including negative ones. data is
                    // cleared and the parsed operationType is kept, or -1 if parsing failed.
                    userCenterResult.data = null
                    userCenterResult.operationType = operationType

                    callback?.onFailed(userCenterResult)
                }
            }
        }

        /**
         * Only the first entry of historyAccountByThread is changed. Its isVerified flag is set
         * and a clone is written back through insertUserInfo. A null or empty list only logs. Any
         * exception, including from the DAO, is caught and logged, so this background task never
         * throws.
         */
        private fun markUserInfoVerified() {
            try {
                val databaseService =
                    ModuleManager.getService<IDatabaseService>(IDatabaseService::class.java)

                databaseService?.run {
                    val userInfoList = userInfoDao.historyAccountByThread

                    if (userInfoList.isNullOrEmpty()) {
                        LoginLogger.e(TAG, "verify get userInfoList from Dao is empty.")
                    } else {
                        val userInfo = userInfoList[0]
                        userInfo.isVerified = true
                        userInfoDao.insertUserInfo(userInfo.clone())
                    }
                }
            } catch (e: Exception) {
                LoginLogger.e(TAG, e)
            }
        }

        /**
         * Handles results from the plain user-center path. For code 0, the next_action field picks
         * the action: "logout" starts an account logout and "realName" reports a verification. Any
         * other value, or a parse failure, calls no callback. A non-zero code always calls
         * onFailed.
         */
        private fun onUserCenterWebResult(
            activity: Activity?,
            callback: IAccountCallback<UserInfoResult>?,
            service: UserCenterService,
            resultCode: Int,
            resultData: String?
        ) {
            when (resultCode) {
                0 -> {
                    var nextAction: String? = null
                    var responseJson: JSONObject? = null

                    try {
                        responseJson = JSONObject(resultData)
                        nextAction = responseJson.optString("next_action")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (responseJson != null && !nextAction.isNullOrEmpty() && nextAction == "logout") {
                        val accountService =
                            ModuleManager.getService<IAccountService>(IAccountService::class.java)
                        // If no IAccountService is registered, nothing is called and the method
                        // still returns below, so the caller gets no callback.
                        accountService?.run {
                            logout(activity, object : IAccountCallback<UserInfoResult> {
                                override fun onSuccess(result: UserInfoResult?) {
                                    handleLogoutSuccess(result)
                                }

                                override fun onFailed(result: UserInfoResult?) {
                                    handleLogoutFailure(result)
                                }

                                // On success, the caller receives onSuccess(null), not the logout
                                // result. That result goes only to sendLogoutResult. A null or
                                // finishing activity suppresses both the report and the callback.
                                fun handleLogoutSuccess(result: UserInfoResult?) {
                                    activity?.let { actv ->
                                        // 注：若activity/结束销毁，后续行为也会做拦截
                                        if (!actv.isFinishing) {
                                            // 调用渠道分端的登出接口
                                            if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActiveAndCloudGame()) {
                                                OSDKDelegate.logout()
                                            }

                                            // 注：最先执行上报
                                            result?.let {
                                                service.sendLogoutResult(it)
                                            }

                                            callback?.onSuccess(null)
                                        }
                                    }
                                }

                                // The logout result is reported before the outcome is decided.
                                // Only a bsdk channel with gsdkError code -103001 becomes a
                                // success. Every other failure is forwarded to onFailed with the
                                // original result.
                                fun handleLogoutFailure(result: UserInfoResult?) {
                                    activity?.let { actv ->
                                        // 注：若activity/结束销毁，后续行为也会做拦截
                                        if (!actv.isFinishing) {

                                            // 注：最先执行上报
                                            result?.let {
                                                service.sendLogoutResult(it)
                                            }

                                            // On the bsdk channel, error -103001 still counts as a completed logout
                                            if (service.isBsdkChannel() && null != result?.gsdkError && result.gsdkError?.code == -103001) {
                                                // 调用渠道分端的登出接口
                                                if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActiveAndCloudGame()) {
                                                    OSDKDelegate.logout()
                                                }

                                                callback?.onSuccess(null)
                                            } else {
                                                callback?.onFailed(result)
                                            }
                                        }
                                    }
                                }
                            })
                        }

                        // Returns as soon as the logout is started. Its outcome reaches the caller
                        // later, through the anonymous callback above.
                        return
                    }

                    // Builds a success result with error code 0 and a fixed message. Unlike
                    // operation 7 of the bind path, this path does not update the stored user
                    // info.
                    if (responseJson != null && !nextAction.isNullOrEmpty() && nextAction == "realName") {
                        val result = UserInfoResult().apply {
                            gsdkError = GSDKError(0, "实名认证成功")
                            data = UserInfo()
                            val extraData = ExtraData().apply {
                                isVerified = true
                                setAge(responseJson.optInt("age"))
                                setAnti_addiction_tips(responseJson.optString("anti_addiction_tips"))
                            }
                            data?.setExtraData(extraData)
                        }

                        callback?.onSuccess(result)
                    }
                }
                else -> {
                    // The error is derived from the channel's JSON and code. data is left null.
                    val result = UserInfoResult().apply {
                        gsdkError = AccountService.convertJSONToGSDKError(resultData, resultCode)
                        data = null
                    }

                    callback?.onFailed(result)
                }
            }
        }

        /**
         * Reads isNeedLogout from the JSON. It stays false when the string is null or empty, fails
         * to parse, or lacks the key. The conversion is handed off to executor 3 of the main
         * internal service. If that service or executor is missing, the caller's callback is never
         * invoked.
         */
        private fun onReleaseGuestResult(
            callback: ICallback<ReleaseResult>?,
            resultCode: Int,
            resultData: String?
        ) {
            var isNeedLogout = false
            val needLogoutKey = "isNeedLogout"

            if (!resultData.isNullOrEmpty()) {
                try {
                    val jsonObj = JSONObject(resultData)
                    isNeedLogout = jsonObj.optBoolean(needLogoutKey, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val data = ReleaseResult().apply {
                gsdkError = AccountService.convertJSONToGSDKError(resultData, resultCode)
                needLogout = isNeedLogout
            }

            val mainService =
                ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)
            mainService?.getExecutor(3)?.execute {
                notifyReleaseGuestResult(
                    resultCode,
                    data,
                    callback
                )
            }
        }

        /**
         * Runs on the executor chosen above. For code 0 with needLogout, it logs out of the
         * channel side, runs AccountLoader.dealLogout and sends a "logout" log before reporting
         * success. A non-zero code goes straight to onFailed, and needLogout is ignored.
         */
        private fun notifyReleaseGuestResult(
            resultCode: Int,
            resultData: ReleaseResult,
            callback: ICallback<ReleaseResult>?
        ) {
            if (resultCode == 0) {
                if (resultData.needLogout) {
                    // 1.调用渠道分端的登出接口
                    if (OSDKDelegate.isOSDKLoginChannel() || OSDKDelegate.isDouyinActiveAndCloudGame()) {
                        OSDKDelegate.logout()
                    }

                    // 2.调用GSDK的相关释放逻辑
                    AccountLoader().dealLogout(ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
                        .appContext)
                    val mainService =
                        ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)
                    mainService?.sendLog("logout", null)
                }

                // Runs for every code-0 result, whether or not a logout happened just above.
                GuestReleaseHelper.onGuestReleased()
                callback?.onSuccess(resultData)
            } else {
                callback?.onFailed(resultData)
            }
        }
    }

    /**
     * Exposed as a plain Java field. Each public entry in this class calls onApiEnter on it before
     * doing any work.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * The channel the account service loaded, resolved on first use. A null lookup is cached too,
     * so a channel loaded later is not seen.
     */
    private val realChannel: IChannelAccount? by lazy {
        ModuleManager.getService<IAccountService>(IAccountService::class.java)?.getChannel()
    }

    /**
     * Goes to the bind-result handler only when the channel is bsdk and isNeedBindCallback is
     * true. Otherwise it takes the web path, where isNeedBindCallback is not passed on.
     */
    override fun showUserCenter(
        activity: Activity?,
        isNeedBindCallback: Boolean,
        callback: IAccountCallback<UserInfoResult>?
    ): Int {

        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService",
            "com.bytedance.ttgame.module.usercenter.UserCenterService",
            "showUserCenter",
            arrayOf("android.app.Activity", "boolean", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "int"
        )

        // A fast repeat tap returns 0 at once, and the callback is never invoked for that call.
        if (AntiShakeUtil.isFastDoubleClick()) {
            return 0
        }

        // 针对bsdk渠道，分情况处理
        return if (isBsdkChannel() && isNeedBindCallback) {
            // Passes this instance along so that the static handlers can call the private
            // sendLogoutResult and isBsdkChannel.
            val callbackDelegate = IChannelCallback<String> { resultCode, resultData ->
                onUserCenterBindResult(callback, activity, this@UserCenterService, resultCode, resultData)
            }

            // -109800 is returned when the account service has no channel. In that case no
            // callback is ever made.
            realChannel?.openUserCenter(activity, isNeedBindCallback, callbackDelegate)
                ?: -109800
        } else {
            showUserCenter(activity, callback)
        }
    }

    /**
     * Opens the user center without the bind flag, and routes the channel's answer to
     * onUserCenterWebResult. Like the bind path, it returns -109800 when there is no channel.
     */
    private fun showUserCenter(
        activity: Activity?,
        callback: IAccountCallback<UserInfoResult>?
    ): Int {
        val callbackDelegate = IChannelCallback<String> { resultCode, resultData ->
            onUserCenterWebResult(activity, callback, this@UserCenterService, resultCode, resultData)
        }

        return realChannel?.openUserCenter(activity, callbackDelegate)
            ?: -109800
    }

    /**
     * Forwards with a null panel callback. Because the three-argument overload also calls
     * onApiEnter, a single call through this overload records two entries on the monitor.
     */
    override fun showPhoneBindingView(
        activity: Activity?,
        callback: IAccountCallback<IndependentAccountResult>?
    ): Int {

        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService",
            "com.bytedance.ttgame.module.usercenter.UserCenterService",
            "showPhoneBindingView",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"),
            "int"
        )

        return showPhoneBindingView(activity, callback, null)
    }

    override fun showPhoneBindingView(
        activity: Activity?,
        callback: IAccountCallback<IndependentAccountResult>?,
        panelCallback: IPanelCallback?
    ): Int {

        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService",
            "com.bytedance.ttgame.module.usercenter.UserCenterService",
            "showPhoneBindingView",
            arrayOf(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback",
                "com.bytedance.ttgame.rocketapi.account.IPanelCallback"
            ),
            "int"
        )

        if (AntiShakeUtil.isFastDoubleClick()) {
            return 0
        }

        // Both the panel callback and the account callback are wrapped into one
        // BindMobileCallback, which is the only object the channel receives.
        val callbackDelegate = BindMobileCallback(
            panelCallback,
            callback
        )

        // 调用渠道分端的绑定手机号接口
        return realChannel?.openBindMobilePanel(activity, callbackDelegate)
            ?: -109800
    }

    /**
     * Unlike the other entries, this one has no fast-click guard and returns no status. The caller
     * learns the outcome only through the callback.
     */
    override fun releaseGuest(callback: ICallback<ReleaseResult>?) {

        moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService",
            "com.bytedance.ttgame.module.usercenter.UserCenterService",
            "releaseGuest",
            arrayOf("com.bytedance.ttgame.framework.module.callback.ICallback"),
            "void"
        )

        val callbackDelegate = IChannelCallback<String> { resultCode, resultData ->
            onReleaseGuestResult(callback, resultCode, resultData)
        }

        // With no channel, the release callback is never invoked.
        realChannel?.releaseGuest(callbackDelegate)
    }

    /**
     * Checks the switch flag and then the exit flag, and both can fire in one call. Each event is
     * sent with type 0 for switch or 1 for exit, plus the extra error code as a string. For
     * example, with the switch flag set and extraErrorCode 5, the call is sendLogoutResult(0, "5",
     * message). A flag is cleared even when gsdkError is null and no event was sent.
     */
    private fun sendLogoutResult(result: UserInfoResult?) {
        result?.run {
            if (ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)!!.isIsSwitchLogout()) { // 切换用户导致退出登录
                if (null != gsdkError) {
                    AppLogEventUtils.sendLogoutResult(
                        0,
                        gsdkError?.extraErrorCode.toString(),
                        gsdkError?.extraErrorMessage
                    )
                }
                ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)!!.setIsSwitchLogout(false)
            }

            if (ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)!!.isIsExitLogout()) {
                if (null != gsdkError) {
                    AppLogEventUtils.sendLogoutResult(
                        1,
                        gsdkError?.extraErrorCode.toString(),
                        gsdkError?.extraErrorMessage
                    )
                }
                ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)!!.setIsExitLogout(false)
            }

        }

    }

    /**
     * The comparison is exact and case-sensitive against "bsdk" and "bsdkintl". A null channelOp
     * yields false. The `!!` throws if IMainInternalService is not registered.
     */
    private fun isBsdkChannel(): Boolean {
        return "bsdk" == ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
            .sdkConfig
            .channelOp || "bsdkintl" == ModuleManager.getService<IMainInternalService>(
            IMainInternalService::class.java
        )!!
            .sdkConfig
            .channelOp
    }
}
