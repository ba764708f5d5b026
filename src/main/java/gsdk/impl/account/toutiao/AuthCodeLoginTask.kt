package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.call.h
import com.bytedance.sdk.account.i
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import org.greenrobot.eventbus.EventBus

/**
 * Logs in with an auth code a platform granted to the game: the passport redeems the code, the
 * account server gives the game account, and the outcome goes out as the login-without-UI event
 * (type 6).
 */
class AuthCodeLoginTask(
    private val activity: Activity?,
    private val platform: Platform,
    private val authCode: String?
) {
    fun start() {
        AccountLogReporter.reportAuthorizedLoginStart()
        com.bytedance.sdk.account.impl.k.a().a(platform.platformId, platform.platformName, authCode ?: "", 0, null,
            object : i() {
                override fun g(response: b?) {
                    AccountLogReporter.reportAuthorizedLoginSuccess()
                    val userInfoData = AccountManager.getInstance().createUserInfoData((response as h).aY, platform)
                    AccountManager.getInstance().fetchUserInfo(activity, platform, object : AuthParams {
                        override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                            post(GSDKError(userInfoResponse.code, userInfoResponse.message))
                        }

                        override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                            post(ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertError(userInfoResponse))
                        }
                    }, false, userInfoData, "auth_code")
                }

                override fun a(response: b?, error: Int) {
                    val gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertPassportError(response)
                    AccountLogReporter.reportAuthorizedLoginFail(gsdkError)
                    post(gsdkError)
                }
            })
    }

    private fun post(gsdkError: GSDKError?) {
        val result = TTUserInfoResult()
        result.data = AccountManager.getInstance().userInfo
        result.gsdkError = gsdkError
        EventBus.getDefault().post(LoginStatusEvent(result, 6))
    }
}
