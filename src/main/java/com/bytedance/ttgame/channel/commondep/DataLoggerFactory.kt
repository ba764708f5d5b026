/*
 * Builds data loggers; every type value, including TYPE_GSDK, yields a new GsdkDataLogger.
 */
package com.bytedance.ttgame.channel.commondep

object DataLoggerFactory {

    const val TYPE_GSDK = 1

    fun newDataLogger(type: Int): IDataLogger {
        return when (type) {
            TYPE_GSDK -> GsdkDataLogger()
            else -> GsdkDataLogger()
        }
    }
}
