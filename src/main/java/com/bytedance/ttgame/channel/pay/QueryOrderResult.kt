package com.bytedance.ttgame.channel.pay

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.POST
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants

internal interface OrderStatusApi {
    @FormUrlEncoded
    @POST("gsdk/pay/order/status")
    fun queryOrder(@FieldMap params: Map<String, String>): Call<BaseResponse>
}

/**
 * Asks the SDK server whether the order was paid. The callback gets the server's code: 0 when
 * paid, anything else when not; -1 when the server could not be asked.
 */
fun queryOrderResult(
    context: Context,
    orderId: String,
    accessToken: String,
    sdkOpenId: String,
    callback: (Int) -> Unit
) {
    val retrofit = ModuleManager.getService(IRetrofitService::class.java)
        ?.createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
    if (retrofit == null) {
        callback(-1)
        return
    }
    val params = mapOf(
        "order_id" to orderId,
        "access_token" to accessToken,
        "sdk_open_id" to sdkOpenId,
        "package_name" to context.packageName
    )
    retrofit.create(OrderStatusApi::class.java).queryOrder(params).enqueue(object : Callback<BaseResponse> {
        override fun onResponse(call: Call<BaseResponse>?, response: SsResponse<BaseResponse>?) {
            callback(response?.body()?.code ?: -1)
        }

        override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
            callback(-1)
        }
    })
}
