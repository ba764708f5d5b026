package com.bytedance.ttgame.channel.account

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Url
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Asks the channel's upgrade server whether this player's account should move to the channel's
 * upgraded build: onSuccess carries the answer, onChannelNeedUpgrade the upgrade data when it
 * should, onFailed false when the server cannot be asked.
 */
class QueryChannelUpgrade {

    interface QueryChannelUpgradeInfoCallback {
        fun onSuccess(result: Any?)

        fun onFailed(result: Any?)

        fun onChannelNeedUpgrade(any: Any?)
    }

    interface Api {
        @FormUrlEncoded
        @POST
        fun query(@Url url: String, @FieldMap params: Map<String, Any?>): Call<Response>
    }

    class Response : BaseResponse() {
        @SerializedName("data")
        var data: JsonObject? = null
    }

    fun queryChannelUpgradeInfo(url: String?, params: HashMap<String, Any?>, callback: QueryChannelUpgradeInfoCallback) {
        ModuleManager.getService(IRetrofitService::class.java)!!.createNewRetrofit(url)
            .create(Api::class.java)
            .query(url ?: "", params)
            .enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>?, response: SsResponse<Response>?) {
                    val body = response?.body()
                    if (body == null || !body.isSuccess) {
                        callback.onFailed(false)
                        return
                    }
                    val needUpgrade = body.data?.get("need_upgrade")?.asBoolean ?: false
                    if (needUpgrade) {
                        callback.onChannelNeedUpgrade(body.data.toString())
                    }
                    callback.onSuccess(needUpgrade)
                }

                override fun onFailure(call: Call<Response>?, t: Throwable?) {
                    callback.onFailed(false)
                }
            })
    }
}
