/*
 * Routes the game's account calls to a pluggable channel account object and to a shared account
 * loader, and turns their raw results into callback objects. Every public entry point first
 * reports its own signature to moduleApiMonitor, then either forwards to realChannel or runs the
 * SDK-side loader. The channel answers through callbacks that carry an Int code and a String
 * message, and the companion helpers translate those into UserInfoResult or exit-dialog events.
 * realChannel and accountStatusChangeListener are the only state kept between calls. Logout-type
 * calls check the login state first, so a logged-out user gets an immediate success instead of
 * reaching the channel.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.osdk.OSDKDelegate
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.osdk.api.IOSDKDataLinkService
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener
import com.bytedance.ttgame.rocketapi.account.IExitCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Implements IAccountService. Most methods are thin forwards guarded by a null-safe call on
 * realChannel, so they do nothing channel-side while it is null.
 */
class AccountService : IAccountService {

    /**
     * Channel implementation that receives every forwarded call. Each use goes through ?., so a
     * null value makes those calls silent no-ops, including callbacks that would have come from
     * the channel.
     */
    private var realChannel: IChannelAccount? = null

    /**
     * Holds the most recent listener passed to onAccountStatusChangedListener. A later
     * registration replaces the earlier one, and passing null clears it.
     */
    private var accountStatusChangeListener: IAccountStatusChangeListener? = null

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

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
                ModuleManager.getService(IOSDKDataLinkService::class.java) as IOSDKDataLinkService?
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
     * These helpers keep no state. They only turn channel result codes into callback calls.
     */
    companion object {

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
                    val json = JSONObject(message)
                    loginResult.gsdkError =
                        GSDKError(
                            json.optInt("code"),
                            json.optString("message", ""),
                            json.optInt("extraErrorCode"),
                            json.optString("extraErrorMessage", "")
                        )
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
    }
}
