/*
 * Routes account requests to a channel account object, to the user-center service, and to cached
 * login info. Every public entry first reports its interface, class, method name, parameter types
 * and return type to moduleApiMonitor. It then sets the config service's UI flag before
 * delegating: 0 for the QR and token logins, 1 for the user-center panels. The two logins are
 * asynchronous: getDeviceIdWithoutUI must succeed before the channel is called, and the channel's
 * String result is turned into success or GSDKError callbacks. isLocalSharkBlock checks an order
 * JSON against this device's id and the last unique id.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.LatestLoginInfoManager
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.library.api_common.annotations.InternalApi
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * Every ModuleManager.getService(...)!! below throws NullPointerException if that service is not
 * registered, so the services must be set up before any call.
 */
class AccountService : IAccountService {

    /**
     * Handed out unchanged by getChannel; it starts as null.
     */
    private var realChannel: IChannelAccount? = null;
    private var params: VerifyLoginParams? = null
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor();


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
                    val resp = JSONObject(data)
                    // optInt falls back to the channel's own retCode, so a JSON body without
                    // "code" still reports the original failure code.
                    code = resp.optInt("code", retCode)
                    message = resp.optString("message", "")
                    extraErrorCode = resp.optInt("extraErrorCode", 0)
                    extraErrorMessage = resp.optString("extraErrorMessage", "")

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
                            val gsdkError = parseGSDKError(data, retCode)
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
}
