package com.bytedance.ttgame.channel.account

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.api.ChannelAccountApi
import com.bytedance.ttgame.channel.account.pojo.SamePuidAccountsResponse
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.pojo.OSAccountData

/** Asks the SDK server which accounts share the current user's puid. */
object AccountsWithSamePuidManager {
    @JvmStatic
    fun queryAllOSAccountsList(callback: IAccountCallback<OSAccountData>?) {
        val token = ModuleManager.getService(IGameSdkConfigService::class.java)?.accessToken ?: ""
        ModuleManager.getService(IRetrofitService::class.java)!!.createAccountGsdkRetrofit()
            .create(ChannelAccountApi::class.java)
            .samePuidAccounts(true, token)
            .enqueue(object : Callback<SamePuidAccountsResponse> {
                override fun onResponse(call: Call<SamePuidAccountsResponse>?, response: SsResponse<SamePuidAccountsResponse>?) {
                    val body = response?.body()
                    val result = OSAccountData()
                    if (body != null && body.isSuccess) {
                        result.gsdkError = GSDKError(0, "success")
                        result.accounts = body.data?.accounts ?: emptyList()
                        callback?.onSuccess(result)
                    } else {
                        result.gsdkError = GSDKError(body?.code ?: -103, body?.message ?: "network error")
                        callback?.onFailed(result)
                    }
                }

                override fun onFailure(call: Call<SamePuidAccountsResponse>?, t: Throwable?) {
                    callback?.onFailed(OSAccountData().apply { gsdkError = GSDKError(-103, t?.message ?: "network error") })
                }
            })
    }
}
