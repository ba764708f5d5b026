/*
 * Adapts the channel payment interface: init creates the loggers and a pay helper, pay hands the
 * order string to that helper, and queryOrderStatus checks a paid order using the stored access
 * token and open id, then reports to the caller. init must run first, because pay and
 * queryOrderStatus both read the lateinit monitorLogger, which throws if it is unset.
 * queryOrderStatus reports through the callback with code 0 for success or 1 for failure, and a
 * failure overwrites fields of the passed payResult before it is sent.
 */
package com.bytedance.ttgame.channel.adapter

import android.app.Activity
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.bytedance.ttgame.channel.commondep.DataLoggerFactory
import com.bytedance.ttgame.channel.commondep.IDataLogger
import com.bytedance.ttgame.channel.commondep.IMonitorLogger
import com.bytedance.ttgame.channel.commondep.MonitorLoggerFactory
import com.bytedance.ttgame.channel.commondep.MonitorLoggerHelper
import com.bytedance.ttgame.channel.commondep.getAccessToken
import com.bytedance.ttgame.channel.commondep.getAppId
import com.bytedance.ttgame.channel.commondep.getSdkOpenId
import com.bytedance.ttgame.channel.pay.AligamesOrderObserver
import com.bytedance.ttgame.channel.pay.AligamesPayHelper
import com.bytedance.ttgame.channel.pay.queryOrderResult
import com.bytedance.ttgame.channelapi.ChannelPayResult
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.IChannelPay

class ChannelAdapterPay : IChannelPay {

    companion object {
        private const val TAG = "gsdk_aligames"
    }

    /**
     * Created in init and reused by every later pay call.
     */
    private var mAligamesPayHelper: AligamesPayHelper? = null
    lateinit var monitorLogger: IMonitorLogger
    lateinit var dataLogger: IDataLogger

    /**
     * Replaced on each pay call with the instance returned for that activity, adapter and
     * callback.
     */
    private var mAligamesOrderObserver: AligamesOrderObserver? = null

    override fun init(
        app: Context?,
        isMainProcess: Boolean,
        extra: String?,
        callback: IChannelCallback<String>?
    ) {
        Log.d(TAG, "pay init")

        monitorLogger = MonitorLoggerFactory.newMonitorLogger(1)
        // The same "pay_init" event is logged with status -1 before the helper is built and with 0
        // after it.
        MonitorLoggerHelper.monitorLog(monitorLogger, "pay_init", -1)
        dataLogger = DataLoggerFactory.newDataLogger(DataLoggerFactory.TYPE_GSDK)

        mAligamesPayHelper = AligamesPayHelper()

        MonitorLoggerHelper.monitorLog(monitorLogger, "pay_init", 0)

        // If setup returns normally, the callback always gets code 0 and an empty string.
        callback?.onResult(0, "")
    }

    override fun pay(
        activity: Activity?,
        payInfo: String?,
        productId: String?,
        extraInfo: String?,
        callback: IChannelCallback<ChannelPayResult>
    ) {
        MonitorLoggerHelper.monitorLog(monitorLogger, "pay", -1)

        // The observer is obtained with this call's callback before the helper is configured and
        // started.
        mAligamesOrderObserver = AligamesOrderObserver.getInstance(activity, this, callback)

        // The helper gets the activity and this adapter before payOnSuccess receives the raw pay
        // info.
        mAligamesPayHelper?.setActivity(activity)
        mAligamesPayHelper?.setChannelAdapterPay(this)
        mAligamesPayHelper?.payOnSuccess(payInfo)
    }

    fun queryOrderStatus(
        activity: Activity?,
        orderId: String?,
        callback: IChannelCallback<ChannelPayResult>?,
        payResult: ChannelPayResult
    ) {
        // A null activity throws here, so callers must pass one; orderId must be non-null in the
        // same way further down.
        val context: Context = activity!!

        val accessToken = getAccessToken(context)
        val sdkOpenId = getSdkOpenId(context)

        // A credential that is null or empty stops the method before queryOrderResult is called.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(sdkOpenId)) {
            // Only the token's presence is logged, while the open id is written as it is.
            MonitorLoggerHelper.monitorLog(
                monitorLogger,
                "misc",
                990,
                1,
                "access_token: ${if (TextUtils.isEmpty(accessToken)) "empty" else "present"}, open_id: $sdkOpenId")
            Log.d(TAG, "current context is wrong, check log")

            // the demo app exits instead of going on without credentials
            if (getAppId() == "1781") {
                // For this app id the process is killed after the toast, so the callback is never
                // called.
                Toast.makeText(
                    context,
                    "access_token或者sdk_open_id为空, demo 强行退出",
                    Toast.LENGTH_LONG
                )
                    .show()
                Process.killProcess(Process.myPid())
                System.exit(0)
            } else {
                // Without a callback, the failure is only logged and payResult stays untouched.
                if (callback != null) {
                    // The fixed channel code and message overwrite whatever payResult held, and
                    // code 1 marks the failure.
                    payResult.channelCode = -390009
                    payResult.channelMsg = "支付取消"
                    callback.onResult(1, payResult)
                }
            }

            return
        }

        // The lambda receives only an error code; 0 confirms the order, and any other value takes
        // the same failure path as missing credentials.
        queryOrderResult(
            context,
            orderId!!,
            accessToken,
            sdkOpenId) { errorCode ->

            Log.d(TAG, "query order returns: $errorCode")
            if (errorCode == 0) {
                Log.d(TAG, "query succ ")

                MonitorLoggerHelper.monitorLog(
                    monitorLogger,
                    "misc",
                    0,
                    1,
                    "succ to send product")

                // On success, payResult is passed back unchanged.
                callback?.onResult(0, payResult)
            } else {
                MonitorLoggerHelper.monitorLog(
                    monitorLogger,
                    "misc",
                    991,
                    1,
                    "fail to send product")

                if (callback != null) {
                    payResult.channelCode = -390009
                    payResult.channelMsg = "支付取消"
                    callback.onResult(1, payResult)
                }
            }
        }
    }


}
