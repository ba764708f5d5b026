/*
 * Wires the user-growth data library into the SDK's services. fetchSettingsAndInit subscribes a
 * UGDataConfigListener to remote updates of the "gsdk_ugdata_config" key, and initUGData does a
 * one-time setup from a config JSON. That setup passes four callback objects and an executor
 * adapter to f.a, registers ak under x, then hands the config and the context to the instance
 * looked up for x.
 */
package com.bytedance.ttgame.channel.ugdata

import android.content.Context
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.usergrowth.data.common.f
import com.bytedance.usergrowth.data.common.intf.d
import com.bytedance.usergrowth.data.common.intf.e
import com.bytedance.usergrowth.data.common.intf.g
import com.bytedance.usergrowth.data.common.intf.i
import com.bytedance.usergrowth.data.common.intf.j
import com.bytedance.usergrowth.data.deviceinfo.ak
import com.bytedance.usergrowth.data.deviceinfo.x
import org.json.JSONObject

object UGDataHelper {
    const val TAG = "UGDataHelper"

    /**
     * Set only at the end of a full initUGData run, after which every later call returns at once.
     */
    var mIsInitialized = false


    fun fetchSettingsAndInit(context: Context) {
        ModuleManager.getService(ICacheService::class.java)
            ?.addRemoteUpdateListener("gsdk_ugdata_config",UGDataConfigListener(context))
    }

    fun initUGData(context: Context, config: JSONObject?) {
        // A null config leaves mIsInitialized false, so a later call with a real config can still
        // initialize.
        if (mIsInitialized) {
            return
        } else if (config == null) {
            return
        }
        f.a(i::class.java, UGDataCallback1())
        f.a(j::class.java, UGDataCallback2())
        f.a(e::class.java, UGDataCallback3())
        f.a(g::class.java, UGDataCallback4())
        f.a(d::class.java, object :d{
            override fun execute(command: Runnable) {
                (ModuleManager.getService(IMainInternalService::class.java)
                    ?.getExecutor(0)
                    ?: return).submit(command)
            }
        })
        com.bytedance.usergrowth.data.common.g.a(x::class.java, ak())
        with(com.bytedance.usergrowth.data.common.g.a(x::class.java)) {
            a(config)
            a(context)
        }
        mIsInitialized = true
    }
}
