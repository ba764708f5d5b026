package com.bytedance.ttgame.module.account

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IInitDeviceIdCallbackWithoutUI
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.osdk.api.pojo.CloudAuthorizeResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.UserInfoResult

/**
 * The Douyin cloud-game login (V3) once the device id is ready: the cloud runtime authorizes the
 * Douyin user, and the auth code logs in as a Douyin (user type 4) auth-code login.
 */
class LoginV3DeviceIdCallback(
    private val activity: Activity?,
    private val callback: IAccountCallback<UserInfoResult?>?
) : IInitDeviceIdCallbackWithoutUI {
    override fun onSuccess() {
        val cloudGameService = ModuleManager.getService(IOSDKCloudGameService::class.java, "cloudgame")
        if (cloudGameService == null) {
            fail(GSDKError(-105999, "cloud game service absent"))
            return
        }
        cloudGameService.cloudAuthorize(activity, "user_info", object : IAccountCallback<CloudAuthorizeResult> {
            override fun onSuccess(result: CloudAuthorizeResult?) {
                LoginLogger.d(AccountService.TAG, "cloudGameLoginV3 cloudAuthorize onSuccess")
                ModuleManager.getService(IAccountService::class.java)
                    ?.loginWithAuthCode(activity, 4, result?.authCode ?: "", callback)
            }

            override fun onFailed(result: CloudAuthorizeResult?) {
                LoginLogger.d(AccountService.TAG, "cloudGameLoginV3 cloudAuthorize onFailed: $result")
                fail(result?.gsdkError ?: GSDKError(-105999, ""))
            }
        })
    }

    override fun onFailure(gsdkError: GSDKError) {
        fail(gsdkError)
    }

    private fun fail(error: GSDKError) {
        callback?.onFailed(UserInfoResult().apply { gsdkError = error })
    }
}
