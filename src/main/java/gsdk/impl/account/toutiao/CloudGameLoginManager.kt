/*
 * Logs a cloud-game user in through three chained asynchronous steps. First, cloudGameLogin asks
 * the cloudgame service for a "user_info" authorization. Next, CloudAuthorizeCallback trades the
 * returned auth code for a passport login under the Aweme platform. Finally, SsoLoginCallback has
 * AccountManager fetch and store the user's profile. The caller's ICallback is handed down through
 * each nested callback: every failure branch ends in callback.onFailed, and only
 * UserInfoFetchCallback.onLoginSuccess calls onSuccess. Each method first offers the call to
 * PatchProxy and returns early when that yields a non-null result.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.call.h
import com.bytedance.sdk.account.i
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.osdk.api.pojo.CloudAuthorizeResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CloudGameLoginManager {
    const val LOG_TAG = "CloudGameLoginManager"

    /**
     * Patch hook that PatchProxy reads for this object's methods; while it stays null the method
     * bodies run as written.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns nothing; the outcome reaches the caller only through callback, after the
     * authorization round trip.
     */
    fun cloudGameLogin(context: Activity, callback: ICallback<TTUserInfoResult>) {
        if (PatchProxy.proxy(arrayOf(context, callback), this, changeQuickRedirect, false, "3d2cb14e6f71e6e0ea5ecb62db438ea8") != null) {
            return
        }
        AccountLogReporter.logDefaultLoginShow();

        // If no cloudgame service is registered, the ?. skips cloudAuthorize entirely, so callback
        // is never invoked at all.
        ModuleManager.getService(IOSDKCloudGameService::class.java, "cloudgame")
            ?.cloudAuthorize(context, "user_info", CloudAuthorizeCallback(context, callback));
    }

    /**
     * First-stage handler; it keeps the activity and the caller's callback only to pass them on to
     * SsoLoginCallback.
     */
    class CloudAuthorizeCallback(
        private val activity: Activity?,
        private val callback: ICallback<TTUserInfoResult>
    ) : IAccountCallback<CloudAuthorizeResult?> {

        /**
         * Each nested class has its own companion hook, so patches are looked up per class rather
         * than through the outer object's field.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Both interface overrides only forward to the public handlers below, each of which
         * carries its own PatchProxy check.
         */
        override fun onSuccess(target: CloudAuthorizeResult?) {
            if (PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, "3e97358ef27b00a56b5e477c8a36e390") != null) {
                return
            }
            onCloudAuthorizeSuccess(target)
        }

        fun onCloudAuthorizeSuccess(result: CloudAuthorizeResult?) {
            if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, "eb1825e198afaa23b6adde987d80bfa3") != null) {
                return
            }

            LoginLogger.d(LOG_TAG, "cloudGameLoginV4 cloudAuthorize onSuccess")

            // Opens the authorized-login phase that SsoLoginCallback closes with a success or fail
            // report; a null result or auth code is still sent on, as an empty string.
            AccountLogReporter.reportAuthorizedLoginStart()

            // Exchange the cloud-game auth code for a passport login.
            com.bytedance.sdk.account.impl.k.a()
                .a(Platform.Aweme.getPlatformId(),
                    Platform.Aweme.getPlatformName(), result?.authCode ?: "", 0, null, SsoLoginCallback(activity, callback));
        }

        /**
         * Second stage; the overrides of i cast the response to h and route it to
         * onSsoLoginSuccess or onSsoLoginFailed.
         */
        class SsoLoginCallback(private val activity: Activity?,
                                private val callback: ICallback<TTUserInfoResult>) : i() {
            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun g(bdAccountPlatformApiResponse: b?) {
                if (PatchProxy.proxy(arrayOf(bdAccountPlatformApiResponse), this, changeQuickRedirect, false, "82564301f3af42cb3f4aefb43f44ef88") != null) {
                    return
                }
                onSsoLoginSuccess(bdAccountPlatformApiResponse as h)
            }

            override fun a(bdAccountPlatformApiResponse: b?, error: Int) {
                if (PatchProxy.proxy(arrayOf(bdAccountPlatformApiResponse, error), this, changeQuickRedirect, false, "c5898fa7b1010db6d24633860181b876") != null) {
                    return
                }
                onSsoLoginFailed(bdAccountPlatformApiResponse as h, error)
            }

            fun onSsoLoginSuccess(response: h) {
                if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, "231feb736fb8ba25548b38ecd1ca7e83") != null) {
                    return
                }
                LoginLogger.d(LOG_TAG, "ssoWithAuthCodeLogin onSuccess")

                // createUserInfoData may return null, in which case loginWay stays unset and
                // fetchUserInfo receives null for the user info data.
                val userInfoData = AccountManager.getInstance().createUserInfoData(response.aY, Platform.Aweme)
                userInfoData?.loginWay = 4
                // The authorized-login phase is closed before a new login-start report opens the
                // profile-fetch phase.
                AccountLogReporter.reportAuthorizedLoginSuccess()
                AccountLogReporter.reportLoginStart()
                // Completion of the caller's callback now moves to UserInfoFetchCallback.
                AccountManager.getInstance().fetchUserInfo(activity, Platform.Aweme, UserInfoFetchCallback(callback), false, userInfoData, "normal");
            }

            fun onSsoLoginFailed(response: h, code: Int) {
                if (PatchProxy.proxy(arrayOf(response, code), this, changeQuickRedirect, false, "e5b9893d0a3fca3da60430d7cb580532") != null) {
                    return
                }
                LoginLogger.d(LOG_TAG, "ssoWithAuthCodeLogin errorCode:" + code + ", errorMsg:" + response.j)

                // Without the error-handle service, gsdkError is null, and that null is both
                // reported and placed in the failure result.
                val gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertPassportError(response)
                AccountLogReporter.reportAuthorizedLoginFail(gsdkError)
                AccountLogReporter.reportLoginFailure(gsdkError)

                callback.onFailed(TTUserInfoResult().also{ r -> r.gsdkError = gsdkError })
            }

            /**
             * Third stage; it turns the profile response into the caller's final TTUserInfoResult.
             */
            class UserInfoFetchCallback(private val callback: ICallback<TTUserInfoResult>) : AuthParams {

                companion object {
                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null
                }

                override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                    if (PatchProxy.proxy(arrayOf(userInfoResponse), this, changeQuickRedirect, false, "3ee26f42f8a529a006c38706e3fb0865") != null) {
                        return
                    }
                    // The failure result carries the server error as converted by the error-handle
                    // service, or null if that service is absent.
                    callback.onFailed(TTUserInfoResult().also { r ->
                        r.gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertServerError(userInfoResponse)
                    })
                }

                override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                    if (PatchProxy.proxy(arrayOf(userInfoResponse), this, changeQuickRedirect, false, "4d8ccff2ac844d24af661cf425add604") != null) {
                        return
                    }
                    ModuleManager.getService(ICoreInternalService::class.java)?.appLogUpdateCustomHeaders()
                    // The user info is stored before getUserInfo is called below, so the result
                    // holds the freshly saved record rather than the raw response data.
                    val tmp = AccountManager.getInstance().toStoredUserInfo(userInfoResponse.data)
                    AccountManager.getInstance().saveUserInfo(tmp)
                    callback.onSuccess(TTUserInfoResult().also { r ->
                        r.data = AccountManager.getInstance().getUserInfo()
                        // gsdkError is filled even on success, straight from the response's code
                        // and message.
                        r.gsdkError = GSDKError(userInfoResponse.code, userInfoResponse.message)
                    })
                }
            }
        }

        override fun onFailed(target: CloudAuthorizeResult?) {
            if (PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, "722383cbe40da08afa15cb751774a824") != null) {
                return
            }
            onCloudAuthorizeFailed(target)
        }

        /**
         * Failure of the first stage: no authorized-login start was reported, so only the general
         * login failure is logged; a null result yields a null gsdkError.
         */
        fun onCloudAuthorizeFailed(result: CloudAuthorizeResult?) {
            if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, "23bdb234a68499ce3324d5705b0b1281") != null) {
                return
            }
            LoginLogger.d(LOG_TAG, "cloudGameLoginV4 cloudAuthorize onFailed:" + result)

            val gsdkError = result?.gsdkError
            AccountLogReporter.reportLoginFailure(gsdkError)
            callback.onFailed(TTUserInfoResult().also{r -> r.gsdkError = gsdkError})
        }
    }
}
