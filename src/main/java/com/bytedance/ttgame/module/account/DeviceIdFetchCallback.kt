package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback

/**
 * The device id fetch of a login without UI: reports how long it took and how it ended, then lets
 * the login go on or fail with the account module's device-register error.
 */
class DeviceIdFetchCallback(
    private val startTime: Long,
    private val callback: IInitDeviceIdCallbackWithoutUI,
    private val service: AccountService
) : GSDKDeviceInfoUpdateCallback {
    override fun onSuccess(did: String?, iid: String?) {
        AppLogEventUtils.sendLoginAccountInitSuccess("remote", System.currentTimeMillis() - startTime)
        LoginLogger.d(AccountService.TAG_INIT, "getDeviceIdWithoutUI succeed by remote")
        callback.onSuccess()
    }

    override fun onFail(code: Int, message: String?) {
        val error = service.getDeviceIdError(code, message)
        AppLogEventUtils.sendLoginAccountInitFail(error, System.currentTimeMillis() - startTime)
        LoginLogger.d(AccountService.TAG_INIT, "getDeviceIdWithoutUI failed: $error")
        callback.onFailure(error)
    }
}
