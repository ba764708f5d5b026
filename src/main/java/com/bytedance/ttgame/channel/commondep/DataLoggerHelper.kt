/*
 * Turns login and purchase outcomes into data-logger events whose error codes are stored as
 * strings. dataLog sends the given event, and for EVENT_LOGIN_FAIL it also calls
 * dataLogChannelFail. That call sends a second, common login-failure event with fixed SDK-side
 * error fields plus login analysis fields. Both functions log a warning and send nothing when the
 * logger is null.
 */
package com.bytedance.ttgame.channel.commondep

import android.util.Log

class DataLoggerHelper {

    companion object {

        const val EVENT_LOGIN_SUCC = "mgame_login_channel_adapter_success"
        const val EVENT_LOGIN_FAIL = "mgame_login_channel_adapter_fail"
        const val EVENT_PAY_SUCC = "mgame_purchase_channel_adapter_success"
        const val EVENT_PAY_FAIL = "mgame_purchase_channel_adapter_fail"
        const val EVENT_LOGIN_FAIL_COMMON = "mgame_login_fail"
        const val KEY_CHANNEL_CODE = "error_code"
        const val KEY_CHANNEL_MSG = "error_msg"
        const val KEY_GSDK_CHANNEL_CODE = "error_g_code"
        const val KEY_GSDK_CHANNEL_MSG = "error_g_msg"

        const val LOGIN_TYPE = "login_type"
        const val LOGIN_WAY = "login_way"
        const val IS_FOR_BSDKSELF = "is_for_bsdkself"
        const val UI_FLAG = "ui_flag"
        const val LOGIN_ID = "login_id"
        const val CLIENT_UUID = "clientuuid"
        const val LOGIN_EVENT_SEQ = "event_seq"

        /**
         * Int.MIN_VALUE marks an absent code, so that value is never logged; JvmOverloads gives
         * Java callers overloads that leave out the trailing arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun dataLog(
            dataLogger: IDataLogger?,
            event: String,
            channelCode: Int = Int.MIN_VALUE,
            channelMsg: String? = null) {
            if (dataLogger != null) {
                // A LinkedHashMap keeps keys in insertion order; for example, code 7 and message
                // "x" give {error_code: "7", error_msg: "x"}.
                val params = LinkedHashMap<String, Any>()
                if (channelCode != Int.MIN_VALUE) {
                    params[KEY_CHANNEL_CODE] = channelCode.toString()
                }
                if (channelMsg != null) {
                    params[KEY_CHANNEL_MSG] = channelMsg
                }
                dataLogger.log(event, params)

                // This check runs after the first event is logged, so a login failure produces two
                // events in that order.
                if (event == EVENT_LOGIN_FAIL) {
                    dataLogChannelFail(dataLogger, channelCode, channelMsg)
                }
            } else {
                Log.w("gsdk_data_logger", "data logger is null")
            }
        }

        @JvmStatic
        @JvmOverloads
        fun dataLogChannelFail(
            dataLogger: IDataLogger?,
            channelCode: Int = Int.MIN_VALUE,
            channelMsg: String? = null) {
            if (dataLogger != null) {
                val params = LinkedHashMap<String, Any>()
                // The SDK-side code and message are the same on every call, whatever the channel
                // reported.
                params[KEY_GSDK_CHANNEL_CODE] = "-103"
                params[KEY_GSDK_CHANNEL_MSG] = "登录失败或取消"

                // 渠道的 err_code 和 err_msg
                if (channelCode != Int.MIN_VALUE) {
                    params[KEY_CHANNEL_CODE] = channelCode.toString()
                }
                if (channelMsg != null) {
                    params[KEY_CHANNEL_MSG] = channelMsg
                }

                // 分析字段
                params[LOGIN_TYPE] = getLoginType()
                params[LOGIN_WAY] = getLoginWay()
                // Unlike the other fields, this one is an Int and always 0.
                params[IS_FOR_BSDKSELF] = 0
                params[UI_FLAG] = getUiFlag()
                params[LOGIN_ID] = getLoginId()
                params[CLIENT_UUID] = getClientUUID()
                params[LOGIN_EVENT_SEQ] = getLoginEventSeq()

                dataLogger.log(EVENT_LOGIN_FAIL_COMMON, params)
            } else {
                Log.w("gsdk_data_logger", "data logger is null")
            }
        }
    }
}
