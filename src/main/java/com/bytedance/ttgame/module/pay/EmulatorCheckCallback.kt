/*
 * Reacts to the outcome of an emulator check. Either way, it starts order creation through the
 * order data source, then records how the check went and reports it. The check result sets
 * params.isQrcode before the order is created, so the order sees the flag. A failed check counts
 * as not an emulator. The log object and start time come from the caller, and both handlers add
 * simulator_result, duration_simulator, error_code and error_msg to it before reporting.
 */
package com.bytedance.ttgame.module.pay

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.event.PayLogEventUtils
import com.bytedance.ttgame.channel.pay.OrderDataSource
import com.bytedance.ttgame.module.account.api.OrderParams
import com.bytedance.ttgame.module.gameprotect.api.ISecureEmulatorCallback
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import org.json.JSONObject
import timber.log.Timber

class EmulatorCheckCallback(
    private val params: OrderParams,
    private val source: OrderDataSource?,
    private val activity: Activity?,
    private val service: PayService,
    private val info: RocketPayInfo,
    private val logData: JSONObject,
    private val startTime: Long
) : ISecureEmulatorCallback {

    override fun OnFailed(gsdkError: GSDKError) {
        Timber.tag("gsdk").w("check isEmulator onFailed: $gsdkError,  ${System.currentTimeMillis()}")
        params.isQrcode = false
        if (activity != null) {
            // No order is created when activity or source is null, but the result is still logged
            // below.
            source?.createOrder(activity, params, service.CreateOrderCallback(service.mCurrentSessionId!!, info, activity))
        }

        val emulatorEndTime = System.currentTimeMillis()
        logData.put("simulator_result", 0)
        // Elapsed milliseconds since the caller's startTime. For example, a start of 1000 and an
        // end of 1250 give 250.
        logData.put("duration_simulator", emulatorEndTime - startTime)
        logData.put("error_code", gsdkError.code)
        logData.put("error_msg", gsdkError.message)
        // 上报结果失败
        PayLogEventUtils.simulatorResult(logData)
    }

    override fun OnSuccess(isEmulator: Boolean, emulatorType: String) {
        Timber.tag("gsdk").w("check isEmulator onSuccess: $isEmulator, ${System.currentTimeMillis()}")
        params.isQrcode = isEmulator
        if (activity != null) {
            source?.createOrder(activity, params, service.CreateOrderCallback(service.mCurrentSessionId!!, info, activity))
        }

        // The order request is only started above, not awaited, so this duration covers the check
        // alone.
        val startTime2 = System.currentTimeMillis()
        if (isEmulator) {
            logData.put("simulator_result", 1)
        } else {
            logData.put("simulator_result", 0)
        }
        logData.put("error_code", 0)
        logData.put("error_msg", "success")
        logData.put("duration_simulator", startTime2 - startTime)
        // 上报结果成功
        PayLogEventUtils.simulatorResult(logData)
    }
}
