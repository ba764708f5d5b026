package com.bytedance.ttgame.channel.osdk

import android.app.Activity
import android.content.Context
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService

/**
 * The open SDK (Douyin's game SDK) next to the login channel: it takes part when the login channel
 * op is "osdk" or Douyin is active. Its state comes from IOSDKCommonService and its start from the
 * "cloudgame" open-SDK service; without them it takes no part.
 */
object OSDKDelegate {
    private const val TAG = "gsdk_osdk"

    private fun commonService() = ModuleManager.getService(IOSDKCommonService::class.java)

    @JvmStatic
    fun isOSDKLoginChannel(): Boolean =
        "osdk" == ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig?.loginChannelOp

    @JvmStatic
    fun isDouyinActive(): Boolean = commonService()?.isDouyinActive == true

    @JvmStatic
    fun isDouyinActiveAndCloudGame(): Boolean = isDouyinActive() && commonService()?.isCloudRuntime == true

    /** Starts the open SDK; without it the start fails with code 1. */
    @JvmStatic
    fun init(context: Context, isMainProcess: Boolean, config: String, callback: IChannelCallback<String>) {
        val service = ModuleManager.getService(IOSDKCloudGameService::class.java, "cloudgame")
        if (service == null) {
            LoginLogger.e(TAG, "open sdk absent")
            callback.onResult(1, "open sdk absent")
            return
        }
        service.init(context, isMainProcess, config, callback)
    }

    /** The open SDK keeps no home-screen state of its own here. */
    @JvmStatic
    fun initOnHomeActivity(activity: Activity?, callback: IChannelCallback<String>) {
        callback.onResult(0, "")
    }

    /** The open SDK keeps no session of its own here, so there is nothing to end. */
    @JvmStatic
    fun logout() {
        LoginLogger.d(TAG, "logout")
    }
}
