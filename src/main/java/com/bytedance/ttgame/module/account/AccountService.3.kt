/*
 * Runs the account login flow with UI. A login call is logged, then screened for rapid repeat taps
 * and for duplicate logins already in progress, and then passes a device id step before the
 * channel SDK is asked to log the user in. When the channel supplies server login parameters, they
 * are first sent to the game SDK server, and the data in the reply becomes the extra for the
 * channel login; otherwise the channel login starts with an empty extra. The channel's result code
 * picks the path: 0 leads to server verification through AccountLoader, 2 to a cancel, and any
 * other code to a failure reported to the game's callback. The shared state is the realChannel
 * adapter, and each step reaches other modules through ModuleManager lookups.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.os.SystemClock
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.account.api.IChannelLoginParamApi
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.gameprotect.api.ISecureService
import com.bytedance.ttgame.module.pay.api.IPayService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IExtraAccountCallback
import com.bytedance.ttgame.rocketapi.account.IPanelCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.sdk.module.utils.AntiShakeUtil
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements IAccountService. Anyone can read realChannel, but only this class can assign it, and
 * each login step reads it again when it runs.
 */
class AccountService : IAccountService {

    var realChannel: IChannelAccount? = null
        private set

    private var params: VerifyLoginParams? = null

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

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
        activity: Activity,
        params: VerifyLoginParams,
        callback: IAccountCallback<UserInfoResult>
    ) {
        doGsdkLogin(activity, params, callback, false)
    }

    private fun doGsdkLogin(
        activity: Activity,
        params: VerifyLoginParams,
        callback: IAccountCallback<UserInfoResult>,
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
                callback.onSuccess(result)
            }

            override fun onFailed(result: UserInfoResult) {
                callback.onFailed(result)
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
     * Logs its arguments and then hands them to the channel; when realChannel is null, the safe
     * call skips the channel login.
     */
    private fun performChannelLogin(activity: Activity, extra: String?, callback: IChannelCallback<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("activity", activity)
        jsonObject.put("extra", extra)
        jsonObject.put("callback", callback)
        ModuleManager.getService(IGLogService::class.java)?.d("gsdk_account",
            GLogPathData.Builder("login").setCurrentClass(javaClass.simpleName)
                .setCurrentMethod("performChannelLogin").setExtra(jsonObject).build())
        realChannel?.login(activity, extra, callback)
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

}
