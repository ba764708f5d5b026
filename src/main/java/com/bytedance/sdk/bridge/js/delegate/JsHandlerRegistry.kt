/*
 * Keeps a name-to-handler map that JS bridge calls are routed through. Registering a name releases
 * any handler it replaces, calls are run on the main thread, and clearing releases every handler
 * before emptying the map.
 */
package com.bytedance.sdk.bridge.js.delegate

import android.text.TextUtils
import com.bytedance.sdk.bridge.js.MainThreadHolder
import com.bytedance.sdk.bridge.js.spec.BridgeContext
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

open class JsHandlerRegistry {

    private val handlers = ConcurrentHashMap<String, JsHandler>()

    open fun registerHandler(name: String, handler: JsHandler) {
        if (TextUtils.isEmpty(name)) {
            return
        }

        if (handlers[name] != null) {
            val previousHandler = handlers[name]
            previousHandler?.release()  // 释放旧的处理器
        }

        handlers[name] = handler
    }

    open fun callHandler(name: String, json: JSONObject?, context: BridgeContext): Boolean {
        // Returns true once the call is queued, not once it is handled. The handler is looked up
        // again when the runnable runs, so one cleared in between is skipped without error.
        if (TextUtils.isEmpty(name) || handlers[name] == null) {
            return false
        }

        MainThreadHolder.getMainHandler().post(object : Runnable {
            override fun run() {
                val handler = handlers[name]
                handler?.handle(json, context)
            }
        })
        
        return true
    }

    open fun clearHandlers() {
        for (handler in handlers.elements()) {
            handler.release()
        }
        handlers.clear()
    }
}
