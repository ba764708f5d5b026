/*
 * Watches the auto-login LiveData and turns its final Resource into stored user state, reports and
 * a callback result. On a successful response it sets the is_auto_login flag, picks a user id,
 * merges the result into the current user, stores and saves it, calls onSuccess, then submits a
 * background refresh for a non-zero id. On a server failure it clears the flag, reports, calls
 * onFailed and resets stored user state. On a network error it builds an error response for
 * reporting and the callback. Once a non-LOADING resource arrives the observer detaches, so it
 * handles one final result.
 */
package gsdk.impl.account.toutiao

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.callback.ah
import com.bytedance.sdk.account.api.response.aj
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.Resource
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants

/**
 * currentUserInfo is changed in place: it may receive the seamless user id and is passed to
 * mergeUserInfo. A null autoLoginLiveData only means the observer is never detached.
 */
class AutoLoginObserver(
    val autoLoginLiveData: LiveData<Resource<UserInfoResponse>>?,
    val currentUserInfo: UserInfoData,
    val loginCallback: ICallback<UserInfoResponse>?
) : Observer<Resource<UserInfoResponse>?> {

    companion object {

        /**
         * Fetches user info for ttUserId and, on CN builds, converts the fetched data and passes
         * it to mergeUserInfo with userInfo. userInfo is then set as current and saved, the same
         * merge-then-store order as the success path of handleResource.
         */
        private fun refreshUserInfo(ttUserId: Long, userInfo: UserInfoData) {
            AccountApi2.instance.fetchUserInfo(ttUserId.toString(), object : ah {
                override fun g(response: b?) {
                    // The reply is cast to aj before it reaches the handler; the failure path
                    // below does the same.
                    handleAuthResponse(response as aj)
                }

                override fun a(response: b?, error: Int) {
                    handleAuthFailure(response as aj, error)
                }

                private fun handleAuthResponse(response: aj?) {
                    // On other flavors the fetched reply is ignored and stored user state stays as
                    // handleResource left it.
                    if (isCnFlavor()) {
                        AccountManager.getInstance().mergeUserInfo(AccountManager.getInstance().convertUserInfo(response!!.aY), userInfo)
                        AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(userInfo))
                        LoginRequestHelper().saveUserInfo(userInfo)
                    }
                }

                private fun handleAuthFailure(response: aj?, error: Int) {

                }
            })
        }
    }

    /**
     * onChanged only forwards, so handleResource can also be driven directly with a value.
     */
    override fun onChanged(resource: Resource<UserInfoResponse>?) {
        handleResource(resource)
    }

    fun handleResource(resource: Resource<UserInfoResponse>?) {

        // A null resource fails the callback with a client-error response and returns before the
        // removeObserver call at the end, so this observer stays attached.
        if (resource == null) {
            ModuleManager.getService(IGLogService::class.java)?.e("gsdk_account",
                GLogPathData.Builder("login").setCurrentClass("AutoLoginObserver")
                    .setCurrentMethod("onChanged")
                    .setCurrentLogic("resource = null")
                    .build())
            loginCallback?.onFailed(
                ModuleManager.getService<ITTAccountErrorHandleService>(
                    ITTAccountErrorHandleService::class.java
                )?.clientError?.createUserInfoResponse("resource is null.")
            )
            return
        }

        // The tag is used only by the failure reports; any loginType other than "seamless",
        // including a missing config service, reports "auto".
        val loginTypeTag =
            if (ModuleManager.getService(IGameSdkConfigService::class.java)?.loginType == "seamless")
                "seamless" else "auto"
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data
                // isSuccess() == true sends a null response to the failure branch as well.
                if (response?.isSuccess() == true) {

                    val coreInternalService = ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService

                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        true,
                        coreInternalService.appContext
                    )
                    val result = response.data
                    // 0L means no usable id; it stays 0 when result is null.
                    var ttUserId = result?.ttUserId ?: 0L
                    // On i18n builds the platform user id of the matching connect info is used
                    if (isI18nFlavor() && result?.connect_infos_new != null) {
                        // The first connect info whose user_type equals result.userType wins; for
                        // userType 3 and entries of types 2, 3, 3, the second entry's puid is
                        // used. With no match the result's ttUserId is kept.
                        for (connectInfoDataNew in result.connect_infos_new) {
                            if (connectInfoDataNew.user_type == result.userType) {
                                ttUserId = connectInfoDataNew.puid
                                break
                            }
                        }
                    }
                    val loginType = ModuleManager.getService(IGameSdkConfigService::class.java)?.loginType
                    // Only seamless logins write the id into currentUserInfo, and only when it is
                    // non-zero.
                    if (loginType == "seamless" && ttUserId != 0L) {
                        currentUserInfo.ttUserId = ttUserId
                    }
                    AccountManager.getInstance().mergeUserInfo(currentUserInfo, result)
                    // multiBindStatus is copied into the shared AuthConfig before the result
                    // becomes the current user and is saved.
                    AccountConstants.AuthConfig.multiBindStatus = result!!.multiBindStatus
                    AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(result))
                    LoginRequestHelper().saveUserInfo(result)
                    AccountLogReporter.reportLoginSuccess()

                    // The callback runs before the refresh is submitted, so the caller sees the
                    // merged result before refreshUserInfo changes stored state.
                    loginCallback?.onSuccess(response)

                    if (ttUserId != 0L) {
                        val execute = ModuleManager.getService(ICoreInternalService::class.java) as ICoreInternalService

                        // The refresh goes through the core service's executor rather than running
                        // inline in this observer.
                        execute.getExecutor(0).submit {
                            refreshUserInfo(ttUserId, result)
                        }
                    }
                } else {
                    val coreInternalService = ModuleManager.getService(ICoreInternalService::class.java) as ICoreInternalService
                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        false,
                        coreInternalService.appContext
                    )
                    // The converted error feeds only the reports; the callback still receives the
                    // raw server response.
                    val error = ModuleManager.getService<ITTAccountErrorHandleService>(ITTAccountErrorHandleService::class.java)?.convertServerError(response as BaseResponse?)

                    AccountLogReporter.reportLoginFail(error, loginTypeTag)
                    AccountLogReporter.reportLoginFailureWithLogId(error, resource.logId)
                    loginCallback?.onFailed(response)

                    val service = ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService
                    // Failure clears the config user info, refreshes the app log headers, then
                    // clears AccountManager's current user.
                    service.resetUserInfo()

                    val mainService = ModuleManager.getService(IMainInternalService::class.java) as IMainInternalService

                    mainService.appLogUpdateCustomHeaders()

                    AccountManager.getInstance().setUserInfo(null)
                }

            }
            Resource.Status.ERROR -> {
                // The network-error response is built from the throwable and request URL; both the
                // report and the callback use it, and it is null when the error service is
                // missing.
                val response = ModuleManager.getService<ITTAccountErrorHandleService>(ITTAccountErrorHandleService::class.java)?.networkError?.createUserInfoResponse(resource.throwable, resource.requestUrl)
                val error = ModuleManager.getService<ITTAccountErrorHandleService>(ITTAccountErrorHandleService::class.java)?.convertError(response)

                AccountLogReporter.reportLoginFail(error, loginTypeTag)
                AccountLogReporter.reportLoginFailureWithException(error, resource.throwable, resource.requestUrl)
                loginCallback?.onFailed(response)
            }
            else -> {}
        }

        // SUCCESS, ERROR and any other non-LOADING status detach the observer; LOADING keeps it
        // attached for the next value.
        if (resource.status != Resource.Status.LOADING) {
            autoLoginLiveData?.removeObserver(this)
        }
    }

}
