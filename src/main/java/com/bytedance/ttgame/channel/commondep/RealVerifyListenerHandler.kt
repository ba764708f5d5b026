package com.bytedance.ttgame.channel.commondep

import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the SDK's real-name listener built by invokeGsdkIsVerifyV2: each result is only logged,
 * the channel adapter has nothing to do with it.
 */
class RealVerifyListenerHandler : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "toString" -> "RealVerifyListenerHandler"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.getOrNull(0)
            else -> {
                Log.d("gsdk_common_dep", "real name verify ${method.name}: ${args?.joinToString()}")
                null
            }
        }
    }
}
