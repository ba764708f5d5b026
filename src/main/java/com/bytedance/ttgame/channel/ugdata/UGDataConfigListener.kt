package com.bytedance.ttgame.channel.ugdata

import android.content.Context
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener

/** Starts the user-growth data SDK once the remote settings bring its config (gsdk_ugdata_config). */
class UGDataConfigListener(private val context: Context) : IRemoteConfigListener {
    override fun onUpdate() {
        val config = ModuleManager.getService(ICacheService::class.java)?.optJsonObject("gsdk_ugdata_config")
        UGDataHelper.initUGData(context, config)
    }
}
