package com.bytedance.ttgame.module.apimonitor

import android.util.Log

/**
 * Told of every call that enters a module service: onProxyApiEnter from the Proxy__ class that
 * forwards it, onApiEnter from the service itself. It writes each call to the verbose log.
 */
class ModuleApiMonitor {

    fun onApiEnter(
        moduleName: String?,
        interfaceName: String?,
        implementationName: String?,
        methodName: String?,
        paramsClass: Array<String>?,
        returnClass: String?
    ) = log("api", moduleName, implementationName, methodName, paramsClass, returnClass)

    fun onProxyApiEnter(
        moduleName: String?,
        interfaceName: String?,
        implementationName: String?,
        methodName: String?,
        paramsClass: Array<String>?,
        returnClass: String?
    ) = log("proxy", moduleName, implementationName, methodName, paramsClass, returnClass)

    private fun log(kind: String, module: String?, impl: String?, method: String?, params: Array<String>?, ret: String?) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "$kind $module $impl.$method${params?.contentToString()}:$ret")
        }
    }

    private companion object {
        const val TAG = "ModuleApiMonitor"
    }
}
