/*
 * Turns SDK debug mode on or off from the remote setting gsdk_open_debug. openDebug first sets the
 * monitor logger from the main service's current debug flag, then applies the cached setting if
 * there is one. fetchSettings registers a listener that applies the setting again after a remote
 * config update. setDebug passes the value to the main service, the monitor logger and
 * DebugFlagManager.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context
import com.bytedance.ttgame.channel.debugflag.DebugFlagManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import timber.log.Timber

private const val GSDK_OPEN_DEBUG = "gsdk_open_debug"


internal fun openDebug(app: Context) {
    // The !! here throws if either service is not registered. The logger gets isDebug first, so a
    // cached setting applied next can override it.
    val logService = ModuleManager.getService(ISdkMonitorLogService::class.java)!!
    logService.setModuleLoggerDebug((ModuleManager.getService(IMainInternalService::class.java))!!.isDebug)
    updateDebugFromSettings(app)
}


internal fun fetchSettings(app: Context) {
    val cacheService = ModuleManager.getService(ICacheService::class.java)
    cacheService?.addRemoteUpdateListener(GSDK_OPEN_DEBUG, object : IRemoteConfigListener {
        override fun onUpdate() {
            val cacheService = ModuleManager.getService(ICacheService::class.java)
            // The listener fetches the cache service again and applies the setting only when the
            // remote config repository holds the key.
            if (cacheService?.contains("_gsdk_remote_config_repo", GSDK_OPEN_DEBUG) == true) {
                updateDebugFromSettings(app)
            }
        }
    })
}

private fun updateDebugFromSettings(app: Context) {
    val cacheService = ModuleManager.getService(ICacheService::class.java)
    cacheService?.let {
        // When the key is absent nothing changes, so the current debug state is kept.
        if (it.contains(GSDK_OPEN_DEBUG)) {
            val debug = it.optBoolean(GSDK_OPEN_DEBUG, false)
            setDebug(debug, app)
            Timber.tag("openDebug").d("debug:$debug")
            ModuleManager.getService(IGLogService::class.java)?.d(
                GSDK_OPEN_DEBUG,
                "set debug from settings, debug value is $debug"
            )
        }
    }
}

private fun setDebug(debug: Boolean, app: Context) {
    ModuleManager.getService(IMainInternalService::class.java)!!.setDebug(debug)
    ModuleManager.getService(ISdkMonitorLogService::class.java)!!.setModuleLoggerDebug(debug)
    if (debug) {
        DebugFlagManager.get().startDebug(app)
    } else {
        DebugFlagManager.get().stopDebug(app)
    }
}
