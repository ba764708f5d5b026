/*
 * Sends data events through a component found by reflection. The constructor resolves, once, the
 * component for the API interface from the object returned by getInstance, along with its
 * onEvent(String, JSONObject) method. log then reuses both for every event.
 */
package com.bytedance.ttgame.channel.commondep

import android.util.Log
import java.lang.reflect.Method
import org.json.JSONObject

class GsdkDataLogger : IDataLogger {

    private val rocketCnApiObj: Any

    private val logMethod: Method

    /**
     * Nothing here is caught, so a missing class or method makes construction throw.
     */
    init {
        val rocketCn = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn")

        val rocketCnObj = rocketCn.getDeclaredMethod("getInstance")
            .invoke(rocketCn)

        val iRocketCnApi = Class.forName("com.bytedance.ttgame.rocketapi.IRocketCnApi")
        rocketCnApiObj = rocketCn.getDeclaredMethod("getComponent", Class::class.java)
            .invoke(rocketCnObj, iRocketCnApi)

        logMethod = iRocketCnApi.getDeclaredMethod(
            "onEvent",
            String::class.java,
            JSONObject::class.java)
    }

    override fun log(event: String, params: Map<String, Any?>?) {
        try {
            var map = params
            if (map == null) {
                map = emptyMap()
            }
            val obj = JSONObject(map)
            // The same extra key is added to every event's JSON.
            obj.put("params_for_special", "xuanwu")
            logMethod.invoke(rocketCnApiObj,
                event,
                obj)
        } catch (t: Throwable) {
            Log.w("gsdk_data_logger", t.message ?: "")
        }
    }
}
