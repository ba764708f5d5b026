package gsdk.impl.account.toutiao

import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.call.h
import com.bytedance.sdk.account.i
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform

/**
 * Cloud-game login with the Douyin grant the cloud runtime obtained for the app authedAppId: the
 * passport redeems it and the account server gives the game account.
 */
object CloudGameAwemeLoginHelper {

    fun login(isGetInfoSuccess: Boolean, token: String?, authedAppId: String?, listener: TokenLoginHelper.LoginListener) {
        if (!isGetInfoSuccess || token.isNullOrEmpty()) {
            listener.onFailed(
                ModuleManager.getService(IAccountErrorHandleService::class.java)?.clientError
                    ?.createGSDKError("cloud game has no Douyin grant") ?: GSDKError(-105999, "no grant")
            )
            return
        }
        val appId = if (authedAppId.isNullOrEmpty()) Platform.Aweme.platformId else authedAppId
        com.bytedance.sdk.account.impl.k.a().a(appId, Platform.Aweme.platformName, token, 0, null, object : i() {
            override fun g(response: b?) {
                val userInfoData = AccountManager.getInstance().createUserInfoData((response as h).aY, Platform.Aweme)
                userInfoData?.isCloudGameLogin = 1
                AccountManager.getInstance().fetchUserInfo(null, Platform.Aweme, object : AuthParams {
                    override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                        listener.onSuccess(userInfoResponse.data)
                    }

                    override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                        val error = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertError(userInfoResponse)
                        listener.onFailed(error ?: GSDKError(userInfoResponse.code, userInfoResponse.message))
                    }
                }, false, userInfoData, "cloud")
            }

            override fun a(response: b?, error: Int) {
                val gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertPassportError(response)
                listener.onFailed(gsdkError ?: GSDKError(error, response?.i))
            }
        })
    }
}
