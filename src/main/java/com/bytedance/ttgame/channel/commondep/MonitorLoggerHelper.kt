package com.bytedance.ttgame.channel.commondep

import android.util.Log

class MonitorLoggerHelper {

    companion object {

        const val KEY_CHANNEL_CODE = "error_code"
        const val KEY_CHANNEL_MSG = "error_msg"

        /**
         * The code and message, when given, go with the status as extras; codes are sent as
         * strings, as in DataLoggerHelper.
         */
        @JvmStatic
        @JvmOverloads
        fun monitorLog(
            monitorLogger: IMonitorLogger?,
            event: String,
            status: Int,
            code: Int = Int.MIN_VALUE,
            msg: String? = null) {
            if (monitorLogger != null) {
                val extras = LinkedHashMap<String, Any?>()
                if (code != Int.MIN_VALUE) {
                    extras[KEY_CHANNEL_CODE] = code.toString()
                }
                if (msg != null) {
                    extras[KEY_CHANNEL_MSG] = msg
                }
                monitorLogger.log(event, status, null, extras)
            } else {
                Log.w("gsdk_monitor_channel", "monitor logger is null")
            }
        }
    }
}
