/*
 * Handles the server's response to an order creation request. A successful response is logged as
 * created and started, then its pay info is handed to a payment channel: the cloud game service in
 * Douyin live cloud mode, otherwise the service's channel adapter. Both channels report back to
 * PayService.handleAdapterPayRes. A failed or null response never reaches a channel; it becomes a
 * RocketPayResult with a GSDK order error sent to callback.onFailed. Every such failure result
 * carries the game product id, or an empty string when info is null.
 */
package com.bytedance.ttgame.module.pay

import android.app.Activity
import android.os.SystemClock
import com.bytedance.ttgame.channel.event.PayLogEventUtils
import com.bytedance.ttgame.channel.pay.PayInnerTools
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.SmallUtils
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.pay.api.OrderResponse
import com.bytedance.ttgame.rocketapi.RocketCn
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PayOrderCallback(
    private val info: RocketPayInfo?,
    private val callback: IPayCallback<RocketPayResult>?,
    private val service: PayService,
    private val activity: Activity?
) : ICallback<OrderResponse> {
    override fun onFailed(value: OrderResponse?) {
        // A null value is reported to the caller as a failure with code -397000.
        if (value == null) {
            callback?.onFailed(RocketPayResult().apply {
                gsdkError = PayInnerTools.convertOrderError(-397000, "create order fail, OrderResponse is null")
                setGameProductId(info?.productId ?: "")
            })
            return
        }
        handleOrderFailure(value)
    }

    override fun onSuccess(value: OrderResponse?) {
        handleOrderResponse(value as OrderResponse?)
    }

    /* ================= 成功返回 ================= */
    fun handleOrderResponse(res: OrderResponse?) {

        // A null response on the success path is still a failure, with the same -397000 code as a
        // null response on the failure path but a different message.
        if (res == null) {
            RocketPayResult().apply {
                gsdkError = PayInnerTools.convertOrderError(
                    -397000,
                    "success, but OrderResponse is null"
                )
            }.apply {
                callback!!.onFailed(this.apply {
                    setGameProductId(info?.productId ?: "")
                })
            }
            return
        }

        Timber.tag("gsdk_pay").d("create order success")

        // payInfo is Base64-encoded JSON. out_order_no is read only for the log events, and any
        // decode or parse error leaves it empty rather than stopping the payment.
        val outOrderNo = try {
            val payInfo = SmallUtils.decodeBase64(res.payInfo)
            JSONObject(payInfo).optString("out_order_no", "")
        } catch (e: Exception) {
            Timber.tag("{PayService}").e("channelOrderCallback json error: $e")
            ""
        }


        val params = JSONObject().apply {
            put("order_id", outOrderNo)
            put("purchase_id", service.mPurchaseId)
        }

        // 1. 追踪创建订单成功
        PayLogEventUtils.payCreateOrder(info!!, params)

        // Monotonic milliseconds since boot, read just before the channel call and passed with its
        // result to handleAdapterPayRes.
        val startTime = SystemClock.uptimeMillis()
        val rocketPayInfo = info

        // 2. 追踪支付开始事件
        PayLogEventUtils.payStart(rocketPayInfo, params)

        // Both branches hand over the raw Base64 payInfo, not the decoded JSON, and route the
        // channel's flag and result to the same handler with the same start time and callback.
        if (service.isDouyinLiveAndCloud()) {
            Timber.tag("{PayService}").d("isDouyinLiveAndCloud pay begin")
            ModuleManager.getService(IOSDKCloudGameService::class.java, "cloudgame")?.pay(
                activity,
                res.payInfo,
                rocketPayInfo.productId,
                rocketPayInfo.extraInfo,
                IChannelCallback { resFlag, adapterResult ->
                    service.handleAdapterPayRes(resFlag, adapterResult, rocketPayInfo, startTime, callback)
                })
        } else {
            service.channelAdapterPay?.pay(activity, res.payInfo, info.productId, info.extraInfo
            ) { resFlag, adapterResult ->
                service.handleAdapterPayRes(resFlag, adapterResult, info, startTime, callback)
            }
        }
    }

    /* ================= 失败返回 ================= */
    fun handleOrderFailure(value: OrderResponse) {
        Timber.tag("gsdk_pay").e(
            "create order fail, error code = ${value.code}" +
                    " error msg = ${value.msg}did = ${RocketCn.getInstance().getInstallID(
                        ModuleManager.getService(IMainInternalService::class.java)!!.appContext)}"
        )
        // A code of -1 is mapped to -390001, and any other code passes through, so 5001 stays
        // 5001.
        val errorCode = when (value.code) {
            -1 -> -390001
            else -> value.code
        }
        val errorMsg = value.msg
        RocketPayResult().apply {
            gsdkError = PayInnerTools.convertOrderError(
                errorCode,
                errorMsg
            )
            setGameProductId(info?.productId ?: "")
        }.apply {
            // The caller is notified before the failure is logged.
            callback!!.onFailed(this)
        }

        val params = JSONObject()
        try {
            // The log keeps the raw server code as a string, so a -1 response is logged as "-1"
            // while the caller sees -390001. order_id is always empty on this path.
            params.put("error_code", value.code.toString())
            params.put("error_msg", value.msg)
            params.put("order_id", "")
            params.put("purchase_id", service.mPurchaseId)
        } catch (e: JSONException) {
        }
        // 1. 追踪创建订单失败
        PayLogEventUtils.payCreateOrderFail(info!!, params)


    }
}
