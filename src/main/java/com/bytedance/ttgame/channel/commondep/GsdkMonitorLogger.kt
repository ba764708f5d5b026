/*
 * Reports monitor events through the monitorEvent method of a component loaded by reflection,
 * resolved once in the constructor in the same way as in the data logger. Each log call sends the
 * fixed service name with three JSON objects built from the event and status and from the two
 * optional maps.
 */
package com.bytedance.ttgame.channel.commondep

import android.util.Log
import java.lang.reflect.Method
import org.json.JSONObject

class GsdkMonitorLogger: IMonitorLogger {

    private val rocketCnApiObj: Any

    private val monitorMethod: Method

    companion object {
        const val SERVICE_NAME = "channel_monitor"
    }

    /**
     * Resolution is not guarded, so construction throws if the classes or methods are absent.
     */
    init {
        val rocketCn = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn")

        val rocketCnObj = rocketCn.getDeclaredMethod("getInstance")
            .invoke(rocketCn)

        val iRocketCnApi = Class.forName("com.bytedance.ttgame.rocketapi.IRocketCnApi")
        rocketCnApiObj = rocketCn.getDeclaredMethod("getComponent", Class::class.java)
            .invoke(rocketCnObj, iRocketCnApi)

        monitorMethod = iRocketCnApi.getDeclaredMethod(
            "monitorEvent",
            String::class.java,
            JSONObject::class.java,
            JSONObject::class.java,
            JSONObject::class.java)
    }

    override fun log(
        event: String,
        status: Int,
        metrics: Map<String, Any?>?,
        extras: Map<String, Any?>?) {
        // Only Exception is caught, so an Error raised by reflection or by the called method still
        // propagates.
        try {
            val statusObj = JSONObject()
            // For example, event "pay" with status -1 gives {"pay": -1}, and null maps become {}.
            statusObj.put(event, status)

            var metricsMap = metrics
            if (metricsMap == null) {
                metricsMap = emptyMap()
            }
            val metricsObj = JSONObject(metricsMap)

            var extrasMap = extras
            if (extrasMap == null) {
                extrasMap = emptyMap()
            }
            val extrasObj = JSONObject(extrasMap)
            monitorMethod.invoke(rocketCnApiObj,
                SERVICE_NAME,
                statusObj,
                metricsObj,
                extrasObj
            )
        } catch (t: Exception) {
            Log.w("gsdk_monitor_channel", t.message ?: "")
        }
    }
}
