package com.bytedance.ttgame.channel.account

import android.app.Activity
import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.api.ChannelAccountApi
import com.bytedance.ttgame.channel.account.pojo.ChannelLoginResponse
import com.bytedance.ttgame.channel.account.pojo.ExchangeTokenData
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.IExtraAccountCallback
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo
import com.bytedance.ttgame.rocketapi.account.UserInfoResult

/**
 * The SDK server's side of a channel login: it verifies what the channel logged in, keeps the SDK
 * account it answers as the current session, logs out, and exchanges login codes. A loader made
 * with the toutiao user info that a channel handed over sends that user along for verification.
 */
class AccountLoader @JvmOverloads constructor(private val ttUserInfo: TTUserInfo? = null) {

    companion object {
        private const val TAG = "gsdk_account_loader"

        /** The latest logged-in account of this device, or -109800 when no one is logged in. */
        @JvmStatic
        fun getLatestUserInfo(callback: ILoginInfoCallback?) {
            val info = if (LatestLoginInfoManager.getGsdkAccountIsLogin()) LatestLoginInfoManager.getLatestUserInfo() else null
            if (info != null) {
                callback?.onSuccess(info)
            } else {
                callback?.onFailed(LatestUserInfo().apply { gsdkError = GSDKError(-109800, "please login") })
            }
        }

        private fun api(): ChannelAccountApi =
            ModuleManager.getService(IRetrofitService::class.java)!!.createAccountGsdkRetrofit()
                .create(ChannelAccountApi::class.java)

        private fun configService() = ModuleManager.getService(IGameSdkConfigService::class.java)

        /** A server refusal in the SDK's own codes, when the error service can map it. */
        private fun serverError(code: Int, message: String?): GSDKError =
            ModuleManager.getService(IAccountErrorHandleService::class.java)?.convertError(code, message)
                ?: GSDKError(code, message)

        private fun networkError(t: Throwable?): GSDKError =
            ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError?.createGSDKError(t)
                ?: GSDKError(-103, t?.message ?: "network error")
    }

    fun verifyLogin(activity: Activity?, params: VerifyLoginParams, callback: IAccountCallback<UserInfoResult>) {
        verifyLogin(activity, params, callback, null, false)
    }

    /**
     * Sends the channel login to the server. A verified login becomes the current session (open id
     * and token in the config service, the latest login kept) before the caller hears of it; then
     * extraCallback gets the open id and the server's extra for the channel.
     */
    fun verifyLogin(
        activity: Activity?,
        params: VerifyLoginParams,
        callback: IAccountCallback<UserInfoResult>,
        extraCallback: IExtraAccountCallback?,
        isSupportPoorNetwork: Boolean
    ) {
        val fields = HashMap<String, Any>()
        fields["channel_id"] = params.channelId ?: ""
        fields["data"] = params.data ?: ""
        if (params.userId != 0L) {
            fields["user_id"] = params.userId
            fields["user_type"] = params.userType
        }
        ttUserInfo?.let {
            fields["tt_user_id"] = it.userId
            fields["tt_token"] = it.token ?: ""
        }
        LoginLogger.d(TAG, "verifyLogin channel: ${params.channelId}, poor network supported: $isSupportPoorNetwork")
        api().verifyLogin(true, fields).enqueue(object : Callback<ChannelLoginResponse> {
            override fun onResponse(call: Call<ChannelLoginResponse>?, response: SsResponse<ChannelLoginResponse>?) {
                val body = response?.body()
                val data = body?.data
                if (response == null || !response.isSuccessful || body == null) {
                    callback.onFailed(UserInfoResult().apply { gsdkError = networkError(null) })
                } else if (!body.isSuccess || data == null) {
                    callback.onFailed(UserInfoResult().apply { gsdkError = serverError(body.code, body.message) })
                } else {
                    configService()?.setUniqueId(data.sdkOpenId)
                    configService()?.setAccessToken(data.token)
                    LatestLoginInfoManager.onLogin(data)
                    callback.onSuccess(UserInfoResult().apply {
                        gsdkError = GSDKError(0, "success")
                        this.data = data
                    })
                    extraCallback?.onSuccess(data.sdkOpenId, data.extra ?: "")
                }
            }

            override fun onFailure(call: Call<ChannelLoginResponse>?, t: Throwable?) {
                LoginLogger.e(TAG, "verifyLogin failed: ${t?.message}")
                callback.onFailed(UserInfoResult().apply { gsdkError = networkError(t) })
            }
        })
    }

    /**
     * Ends the session on the server; once it is ended, dealLogout clears it here and a "logout"
     * event is sent before the caller hears success.
     */
    fun logout(context: Context, properties: MutableMap<String, Any>, callback: IAccountCallback<UserInfoResult>?) {
        val fields = HashMap<String, Any>(properties)
        fields["access_token"] = configService()?.accessToken ?: ""
        api().logout(true, fields).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>?, response: SsResponse<BaseResponse>?) {
                val body = response?.body()
                if (response == null || !response.isSuccessful || body == null) {
                    callback?.onFailed(UserInfoResult().apply { gsdkError = networkError(null) })
                } else if (!body.isSuccess) {
                    callback?.onFailed(UserInfoResult().apply { gsdkError = serverError(body.code, body.message) })
                } else {
                    dealLogout(context)
                    ModuleManager.getService(IMainInternalService::class.java)?.sendLog("logout", null)
                    callback?.onSuccess(UserInfoResult().apply { gsdkError = GSDKError(0, "success") })
                }
            }

            override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                callback?.onFailed(UserInfoResult().apply { gsdkError = networkError(t) })
            }
        })
    }

    /** The server's access token for a login code the game got for this player. */
    fun exchangeAccessToken(code: String?, callback: IAccountCallback<ExchangeTokenResponse>?) {
        api().exchangeToken(true, hashMapOf<String, Any>("code" to (code ?: "")))
            .enqueue(object : Callback<ExchangeTokenData> {
                override fun onResponse(call: Call<ExchangeTokenData>?, response: SsResponse<ExchangeTokenData>?) {
                    val body = response?.body()
                    val result = ExchangeTokenResponse()
                    if (response == null || !response.isSuccessful || body == null) {
                        result.gsdkError = networkError(null)
                        callback?.onFailed(result)
                    } else if (!body.isSuccess || body.data == null) {
                        result.gsdkError = serverError(body.code, body.message)
                        callback?.onFailed(result)
                    } else {
                        result.gsdkError = GSDKError(0, "success")
                        result.token = body.data.accessToken
                        callback?.onSuccess(result)
                    }
                }

                override fun onFailure(call: Call<ExchangeTokenData>?, t: Throwable?) {
                    callback?.onFailed(ExchangeTokenResponse().apply { gsdkError = networkError(t) })
                }
            })
    }

    /** Clears the session here: the config's user, the latest login's state, and tells the channel. */
    fun dealLogout(context: Context) {
        LoginLogger.d(TAG, "dealLogout in ${context.packageName}")
        configService()?.resetUserInfo()
        LatestLoginInfoManager.onLogout()
        ModuleManager.getService(IAccountService::class.java)?.channel?.gsdkLogoutSuccCallback?.onResult(0, "")
    }
}
