/*
 * Runs the account login flows: it reads the locally stored account history, logs in again with a
 * stored account or with a chosen user id, deletes stored accounts, and handles visitor login,
 * third-party platform login, and phone-number flows (password check, SMS codes, code or password
 * login, token login). Most entry points are asynchronous. History loading runs on a new thread
 * and returns its list through an executor from ICoreInternalService, while network and
 * account-library calls answer through anonymous callback objects. Many paths share the
 * "is_auto_login" shared preference and AccountManager's current user: they set the preference
 * true on success, and the failure paths set it false and clear the user. Failure paths build a
 * UserInfoResponse, convert it to a GSDKError through ITTAccountErrorHandleService for reporting,
 * and then pass the response to the caller's onFailed.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.AsyncTask
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.platform.PlatformLoginAdapter
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoDao
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.account.api.AccountApi
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform

/**
 * A Kotlin object, so there is one shared instance. It holds no mutable fields of its own, so all
 * state it touches lives in preferences, the database, the config service and AccountManager.
 */
object HistoryAccountLoader {

    /**
     * Name given to every history-loading thread. Because queryHistoryAccounts runs on that
     * thread, this name is also what catchSQLiteException receives as the thread name.
     */
    private const val LOGIN_THREAD_NAME = "gsdk_account_login_helper"

    /**
     * Each call starts a separate thread, so overlapping calls query the database in parallel. The
     * callback is never invoked before this method returns; it is reached later through the
     * executor that queryHistoryAccounts submits to.
     */
    fun loadHistoryAccounts(callback: ICallback<List<UserInfoData>>?) {
        Thread(Runnable { queryHistoryAccounts(callback) }, LOGIN_THREAD_NAME).start()
    }

    /**
     * Runs on the loader thread. A database exception is caught and logged and leaves userInfos
     * null. Only onSuccess is ever delivered, so callers receive onSuccess(null) and must treat
     * null the same as an empty list.
     */
    private fun queryHistoryAccounts(callback: ICallback<List<UserInfoData>>?) {
        var userInfos: List<UserInfoData>? = null
        try {
            val service = ModuleManager.getService(IDatabaseService::class.java)
            // Yields null when the database service or its DAO is not registered, which then
            // follows the same path as a failed query.
            userInfos = service?.getUserInfoDao()?.getHistoryAccountByThread()
        } catch (e: Exception) {
            LoginLogger.e("getHistoryAccounts", e)
            // Besides the login log, the exception is forwarded to the app-log transfer service
            // tagged with the current thread's name.
            ModuleManager.getService(IAccountAppLogTransfer::class.java)?.catchSQLiteException(Thread.currentThread().name, e)
        }

        // Null or empty results skip normalisation. Entries are changed in place, so the same
        // modified objects are the ones later handed to the callback.
        if (userInfos != null && userInfos.isNotEmpty()) {
            for (data in userInfos) {
                // mobile accounts show their number as nickname
                if (data.userType == 2) {
                    // A blank or missing mobile leaves the stored nickname as it is; only a real
                    // number replaces it.
                    if (!data.mobile.isNullOrBlank()) {
                        data.nickname = data.mobile
                    }
                }
                // This runs after the mobile substitution, so it sees the updated nickname.
                // Example: userType 2, mobile "m", nickname "Bob", encryptedNickname "" gives
                // nickname "m" and encryptedNickname "m".
                if (data.encryptedNickname.isNullOrBlank() && !data.nickname.isNullOrBlank()) {
                    data.encryptedNickname = data.nickname
                }
            }
        }

        // The account service is required here. The non-null assertion throws on the loader thread
        // if it is missing, and then the callback is never scheduled.
        val api = ModuleManager.getService(ITTAccountService::class.java)!!
        // The status report encodes auto login as "1" and anything else as "2". The account count
        // is 0 whenever the query failed or returned null.
        val isAutoLogin = if (api.isAutoLogin()) "1" else "2"
        AccountLogReporter.reportAccountStatus(
            isAutoLogin,
            userInfos?.size ?: 0
        )

        // Delivery goes through executor 3 of the core service. If that service is absent, the
        // executor is null and the callback is silently never run.
        val executor = ModuleManager.getService(ICoreInternalService::class.java)?.getExecutor(3)
        executor?.submit {
            notifyHistoryAccounts(callback, userInfos)
        }
    }

    /**
     * Passes the list through unchanged, including null, and never calls onFailed.
     */
    private fun notifyHistoryAccounts(
        callback: ICallback<List<UserInfoData>>?,
        userInfos: List<UserInfoData>?
    ) {
        callback?.onSuccess(userInfos)
    }

    /**
     * Loads the history and logs in with its first entry. isAutoLogin does not change which
     * account is used; it only affects failure reporting and is handed to HistoryLoginCallback.
     */
    fun loginWithHistoryAccounts(callback: ICallback<UserInfoResponse>?, isAutoLogin: Boolean) {
        loadHistoryAccounts(object : ICallback<List<UserInfoData>> {
            override fun onSuccess(userInfoList: List<UserInfoData>?) {
                handleHistoryAccounts(userInfoList)
            }

            override fun onFailed(it: List<UserInfoData>?) {
                handleHistoryFailure(it)
            }

            private fun handleHistoryAccounts(userInfoList: List<UserInfoData>?) {
                if (!userInfoList.isNullOrEmpty()) {
                    // Only index 0 is used, so the account chosen is whichever one
                    // getHistoryAccountByThread returns first; later entries are ignored.
                    val data: UserInfoData = userInfoList[0]
                    // The login way is set from the chosen account's userType before the login
                    // starts, so reporting during the login sees that account's platform.
                    ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginWay(
                        LoginPlatformUtil.getPlatformNameByUserType(data.userType)
                    )
                    AccountLogReporter.reportBsdkLoginCall()
                    AccountLogReporter.logLoginShowWithFlag(
                        1,
                        "",
                        false
                    )
                    // The caller's callback is not passed directly. It is reached through
                    // HistoryLoginCallback, which also receives the auto-login flag and the chosen
                    // account.
                    loginWithUserInfo(
                        data,
                        HistoryLoginCallback(callback, isAutoLogin, data)
                    )
                } else {
                    // An empty list, a null list and a failed database query all end in the same
                    // "no history accounts" failure.
                    showLoginError(callback, isAutoLogin)
                }
            }

            private fun handleHistoryFailure(it: List<UserInfoData>?) {
                showLoginError(callback, isAutoLogin)
            }
        })
    }

    /**
     * Shared failure path for history login. It logs, sets is_auto_login to false, reports,
     * converts a fixed error response for the failure report, calls onFailed, and only then resets
     * the config service's user info. Because of this order, code inside onFailed that reads that
     * user info still sees the previous values.
     */
    private fun showLoginError(
        callback: ICallback<UserInfoResponse>?,
        isAutoLogin: Boolean
    ) {
        ModuleManager.getService(IGLogService::class.java)?.e(
            "gsdk_account",
            GLogPathData.Builder("login").setCurrentClass(
                "LoginHelper"
            ).setCurrentMethod("errorHandler").build()
        )
        SpUtil.setSharedPreferences(
            "is_auto_login",
            false,
            ModuleManager.getService(IMainInternalService::class.java)?.getAppContext()
        )

        AccountLogReporter.reportBsdkLoginCall()
        AccountLogReporter.logLoginShowWithFlag(
            1,
            "",
            false
        )
        // When isAutoLogin is true, the same show event with the same arguments is logged a second
        // time, so auto-login failures produce two show events and manual ones produce one.
        if (isAutoLogin) {
            AccountLogReporter.logLoginShowWithFlag(1, "", false)
        }

        // The response is always the fixed "no history accounts" one, whether the list was empty
        // or the lookup failed.
        val errorResponse: UserInfoResponse = getHistoryResponse()
        val gsdkError: GSDKError? =
            ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertError(
                errorResponse
            )
        AccountLogReporter.reportLoginFailure(gsdkError)

        callback?.onFailed(errorResponse)
        ModuleManager.getService(IGameSdkConfigService::class.java)?.resetUserInfo()
    }

    /**
     * Builds a new object on each call, so one failure's response is never shared with another.
     * History failures and user-id failures both use these fixed code, message and errorCode
     * values, with isServerError false.
     */
    private fun getHistoryResponse(): UserInfoResponse {
        return UserInfoResponse().apply {
            code = -105030
            message = "no history accounts"
            errorCode = -16001
            errorMsg = ""
            isServerError = false
        }
    }

    /**
     * Reports the start, then asks SwitchAccountRepositoryImpl for a LiveData of the login result.
     * observeForever is not tied to a lifecycle, so the observer stays registered until
     * removeObserver is called on this LiveData. Passing liveData into UserInfoLoginObserver gives
     * it the reference needed for that.
     */
    fun loginWithUserInfo(currentUserInfo: UserInfoData, callback: ICallback<UserInfoResponse>?) {
        AccountLogReporter.reportLoginStart()
        val liveData = SwitchAccountRepositoryImpl().loadUserInfoResponse(currentUserInfo)
        liveData.observeForever(AutoLoginObserver(liveData, currentUserInfo, callback))
    }

    /**
     * Same history loading as loginWithHistoryAccounts, but logs in with the stored entry whose
     * userId matches. No match, an empty list and a failed load all end in handleUserIdNotFound.
     */
    fun loginWithUserId(userId: Long, callback: ICallback<UserInfoResponse>?) {
        loadHistoryAccounts(object : ICallback<List<UserInfoData>> {
            override fun onSuccess(userInfoList: List<UserInfoData>?) {
                matchUserId(userInfoList)
            }

            override fun onFailed(it: List<UserInfoData>?) {
                handleUserIdFailure(it)
            }

            private fun matchUserId(userInfoList: List<UserInfoData>?) {
                if (!userInfoList.isNullOrEmpty()) {
                    // Linear scan where the first match wins, so if a userId appears twice only
                    // its earliest entry is used. The return after a match keeps the not-found
                    // failure from also running.
                    for (cur in userInfoList) {
                        if (cur.userId == userId) {
                            // This path asserts the config service is non-null, so it throws here
                            // if the service is missing, rather than skipping the call.
                            ModuleManager.getService(IGameSdkConfigService::class.java)!!
                                .setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(cur.userType))
                            AccountLogReporter.reportBsdkLoginCall()
                            // True only when getUiFlag() returns exactly 1. A missing config
                            // service yields null, which is not equal to 1, and so counts as
                            // false.
                            val uiFlagDef = 1 ==
                                    ModuleManager.getService(IGameSdkConfigService::class.java)?.getUiFlag()
                            if (uiFlagDef) {
                                // The duration is the time since the first login show. Example:
                                // first shown at 1000 ms and now at 4500 ms reports 3500.
                                AccountLogReporter.reportFastLogin(
                                    1,
                                    "",
                                    false,
                                    System.currentTimeMillis() -
                                            ModuleManager.getService(IGameSdkConfigService::class.java)!!
                                                .getFirstLoginShowTime(),
                                    0L
                                )
                            } else {
                                AccountLogReporter.logLoginShowWithFlag(
                                    1,
                                    "",
                                    false
                                )
                            }
                            // Unlike the history path, the caller's callback goes straight to
                            // loginWithUserInfo without a wrapper.
                            loginWithUserInfo(cur, callback)
                            return
                        }
                    }
                    // Reached only when the scan ends without a match.
                    handleUserIdNotFound(callback)
                } else {
                    handleUserIdNotFound(callback)
                }
            }

            private fun handleUserIdFailure(it: List<UserInfoData>?) {
                handleUserIdNotFound(callback)
            }
        })
    }

    /**
     * Failure path for user-id login. It matches showLoginError except for the log entry and the
     * extra auto-login show event: is_auto_login becomes false, the fixed response is converted
     * and reported, onFailed runs, and then user info is reset.
     */
    private fun handleUserIdNotFound(callback: ICallback<UserInfoResponse>?) {
        SpUtil.setSharedPreferences(
            "is_auto_login",
            false,
            ModuleManager.getService(IMainInternalService::class.java)?.getAppContext()
        )

        AccountLogReporter.reportBsdkLoginCall()
        AccountLogReporter.logLoginShowWithFlag(
            1,
            "",
            false
        )

        val errorResponse = getHistoryResponse()
        val gsdkError: GSDKError? =
            ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertError(
                errorResponse
            )
        AccountLogReporter.reportLoginFailure(gsdkError)

        callback?.onFailed(errorResponse)
        ModuleManager.getService(IGameSdkConfigService::class.java)?.resetUserInfo()
    }

    /**
     * The DAO is fetched on the calling thread and requires the database service, because of the
     * non-null assertion. The lookup and delete then run on AsyncTask's shared thread-pool
     * executor.
     */
    fun deleteAccount(userId: Long, callback: ICallback<Boolean>?) {
        val userInfoDao = ModuleManager.getService(IDatabaseService::class.java)!!.getUserInfoDao()
        AsyncTask.THREAD_POOL_EXECUTOR.execute(Runnable {
            deleteAccountInBackground(userInfoDao, callback, userId)
        })
    }

    /**
     * A null DAO reports failure at once. Otherwise a UserInfoData carrying only the userId serves
     * as the key for both the existence check and the delete.
     */
    private fun deleteAccountInBackground(
        userInfoDao: UserInfoDao?,
        callback: ICallback<Boolean>?,
        userId: Long
    ) {
        if (userInfoDao == null) {
            notifyDeleteResult(callback, false)
            return
        }
        val userInfoData = UserInfoData()
        userInfoData.userId = userId
        // Existence is checked before the delete, because afterwards the row is gone. The result
        // decides whether AccountDbHelper.updateLastLoginState(false) runs after a successful delete.
        val willUpdateCache =
            AccountDbHelper.isRemovable(userInfoDao, userInfoData)
        val rowsAffected: Int = userInfoDao.deleteAccount(userInfoData)
        // Success requires at least one removed row. Deleting a userId that is not stored removes
        // 0 rows and reports false.
        if (rowsAffected > 0) {
            if (willUpdateCache) {
                AccountDbHelper.updateLastLoginState(false)
            }
            notifyDeleteResult(callback, true)
        } else {
            notifyDeleteResult(callback, false)
        }
    }

    /**
     * Hands the result to executor 3 of the core service, the same one used for history delivery.
     * The non-null assertion requires that service.
     */
    private fun notifyDeleteResult(callback: ICallback<Boolean>?, result: Boolean) {
        ModuleManager.getService(ICoreInternalService::class.java)!!.getExecutor(3)
            .submit(Runnable { notifyDeleteResultOnMainThread(result, callback) })
    }

    /**
     * true becomes onSuccess(true). false is logged with the result in the log's logic field and
     * becomes onFailed(false).
     */
    private fun notifyDeleteResultOnMainThread(
        result: Boolean,
        callback: ICallback<Boolean>?
    ) {
        if (result) {
            callback?.onSuccess(true)
        } else {
            ModuleManager.getService(IGLogService::class.java)?.e(
                "gsdk_account",
                GLogPathData.Builder("login")
                    .setCurrentClass("LoginHelper")
                    .setCurrentMethod("deleteAccountCallbackByMainThread")
                    .setCurrentLogic("result: $result")
                    .build()
            )
            callback?.onFailed(false)
        }
    }

    /**
     * Reports the fast-login event with the given network name and time, and the login start,
     * before anything else. If the activity is null or finishing, it only logs and returns, and
     * the callback is never invoked.
     */
    fun visitorLogin(activity: Activity?, page: String, networkName: String?, time: Long = 0, callback: ICallback<UserInfoResponse>?) {
        AccountLogReporter.reportFastLogin(0, networkName, false, time, 0L)
        AccountLogReporter.reportLoginStart()

        if (activity == null || activity.isFinishing) {
            ModuleManager.getService(IGLogService::class.java)
                ?.e(
                    "gsdk_account",
                    GLogPathData.Builder("login")
                        .setCurrentClass(
                            "LoginHelper"
                        )
                        .setCurrentMethod("visitorLogin")
                        .setCurrentLogic("activity is finished.")
                        .build()
                )
        } else {
            // Start of the request, used to compute the login duration reported on success.
            val startTime = System.currentTimeMillis()
            // Visitor login always records the platform name for userType 1 as the login way,
            // whatever the previous way was.
            ModuleManager.getService(IGameSdkConfigService::class.java)!!.setLoginWay(
                LoginPlatformUtil.getPlatformNameByUserType(
                    1
                )
            )
            // A new AccountApi is created from the account retrofit on every visitor login. The
            // retrofit service must be registered because of the non-null assertion.
            val api = ModuleManager.getService(IRetrofitService::class.java)!!
                .createAccountBsdkRetrofit().create(AccountApi::class.java)
            // The request carries the config service's login id and UI flag; both reads assert the
            // config service is present.
            val params = HashMap<String, Any>()
            params["login_id"] = ModuleManager.getService(IGameSdkConfigService::class.java)!!
                .getLoginId()
            params["ui_flag"] = ModuleManager.getService(IGameSdkConfigService::class.java)!!
                .getUiFlag()

            // The request is enqueued asynchronously. Exactly one of onResponse or onFailure then
            // settles the caller's callback.
            api.visitorLoginCn(true, params).enqueue(object :
                Callback<UserInfoResponse?> {
                override fun onResponse(
                    call: Call<UserInfoResponse?>,
                    response: SsResponse<UserInfoResponse?>?
                ) {
                    // Both the HTTP status and the body's isSuccess must hold. A successful HTTP
                    // response with a null body fails the == true check and reaches
                    // handleLoginFailure(null), which falls back to the generic network error.
                    if (response != null && response.isSuccessful) {
                        val body = response.body()
                        if (response.body()?.isSuccess == true) {
                            // body is non-null here because isSuccess was read from it. data,
                            // however, is asserted non-null only later, when its userId is
                            // reported.
                            val userInfoData = body!!.data

                            // Order on success: AccountManager gets the converted user,
                            // is_auto_login becomes true, the user info is saved, success and
                            // duration are reported, and the caller hears last.
                            AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(userInfoData))
                            SpUtil.setSharedPreferences(
                                "is_auto_login",
                                true,
                                ModuleManager.getService(
                                    IMainInternalService::class.java
                                )!!
                                    .getAppContext()
                            )

                            LoginRequestHelper().saveUserInfo(
                                userInfoData
                            )
                            AccountLogReporter.reportLoginSuccess()
                            // Elapsed wall time from request to response. Example: started at
                            // 10000 ms and answered at 10750 ms reports 750.
                            val duration = System.currentTimeMillis() - startTime
                            AccountStatsReporter.reportLoginDuration(
                                userInfoData!!.userId, duration
                            )
                            callback?.onSuccess(body)
                        } else {
                            handleLoginFailure(body)
                        }
                    } else {
                        // Non-2xx or null response: a UserInfoResponse is built from the error
                        // service's network error when both exist, otherwise null is passed on.
                        val errorHandleService =
                            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                        val networkError = errorHandleService?.networkError
                        val errorUserInfoResponse =
                            if (errorHandleService != null && networkError != null) {
                                networkError.createUserInfoResponse()
                            } else {
                                null
                            }
                        handleLoginFailure(errorUserInfoResponse)
                    }
                }

                // Transport failure: the throwable and request URL go into the error response so
                // that reportLoginFailureDetail can include them.
                override fun onFailure(call: Call<UserInfoResponse?>, t: Throwable) {
                    val errorHandleService =
                        ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                    val networkError = errorHandleService?.networkError
                    val errorUserInfoResponse =
                        if (errorHandleService != null && networkError != null) {
                            networkError.createUserInfoResponse(
                                t,
                                call.request().url
                            )
                        } else {
                            null
                        }
                    handleLoginFailure(errorUserInfoResponse)
                }

                // Single failure exit for visitor login. It sets is_auto_login to false, clears
                // AccountManager's user, reports, then calls onFailed. The response passed to
                // onFailed may be null.
                private fun handleLoginFailure(userInfoResponse: UserInfoResponse?) {
                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        false,
                        ModuleManager.getService(IMainInternalService::class.java)!!
                            .getAppContext()
                    )
                    AccountManager.getInstance().setUserInfo(null)
                    // A null response has nothing to convert, so the GSDKError comes from
                    // IAccountErrorHandleService's network error instead. In that case logId,
                    // throwable and requestUrl are all reported as null.
                    val gsdkError = if (userInfoResponse == null) {
                        ModuleManager.getService(IAccountErrorHandleService::class.java)
                            ?.getNetworkError()
                            ?.createGSDKError()
                    } else {
                        ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                            ?.convertError(
                                userInfoResponse
                            )
                    }
                    AccountLogReporter.reportLoginFail(
                        gsdkError, page
                    )
                    AccountLogReporter.reportLoginFailureDetail(
                        gsdkError,
                        userInfoResponse?.logId,
                        userInfoResponse?.throwable,
                        userInfoResponse?.requestUrl
                    )
                    callback?.onFailed(userInfoResponse)
                }
            })
        }
    }

    /**
     * Login through a third-party platform, delegated to AccountDbInitializer.authorizeLogin. Its
     * callback settles the caller's callback through exactly one of success, failure or error.
     */
    fun platformLogin(activity: Activity, platform: String?, userType: Int, networkName: String?, time: Long, isAuto: Boolean, callback: ICallback<UserInfoResponse>?) {
        // The one-click start event, with extra info, is reported only when userType is 4 and the
        // platform string matches exactly.
        if (userType == 4 && "douyin_onekey" == platform) {
            AccountLogReporter.logDefaultLoginShow(ExtraInfoProvider.getExtraInfo())
        }
        AccountLogReporter.reportFastLogin(0, networkName, false, time, 0L)
        // The platform actually used comes from userType, not from the platform string. The string
        // and isAuto are still passed through to authorizeLogin.
        val realPlatform = LoginPlatformUtil.getPlatformByUserType(userType)
        AccountDbInitializer.getInstance().authorizeLogin(activity, realPlatform,
            object : AuthParams {
                // On success, is_auto_login becomes true and AccountManager's user is set from the
                // response data before the caller hears of it.
                override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        true,
                        ModuleManager.getService(IMainInternalService::class.java)!!
                            .getAppContext()
                    )
                    AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(userInfoResponse.data))
                    callback?.onSuccess(userInfoResponse)
                }

                // A rejected login logs the whole response, sets is_auto_login to false, clears
                // AccountManager's user, and passes the response on unchanged.
                override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.e(
                            "gsdk_account",
                            GLogPathData.Builder("login")
                                .setCurrentClass(
                                    "LoginHelper"
                                )
                                .setCurrentMethod("authLogin")
                                .setCurrentLogic(
                                    "onFailed, userInfoResponse: $userInfoResponse"
                                )
                                .build()
                        )
                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        false,
                        ModuleManager.getService(IMainInternalService::class.java)!!
                            .getAppContext()
                    )
                    AccountManager.getInstance().setUserInfo(null)
                    callback?.onFailed(userInfoResponse)
                }

                // Turns a raw error code and message into a UserInfoResponse. If the error service
                // exists, it maps them through convertServerError, and each field falls back to
                // the raw values when the mapped error lacks them. Example: no service, errCode 5,
                // errMsg "x" gives code -104999, message "x", errorCode 5, errorMsg "x",
                // detailErrorMsg "x".
                override fun onLoginError(errCode: Int, errMsg: String?, ttUserId: Long) {
                    val errorHandleService =
                        ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                    val gsdkError: GSDKError? =
                        if (errorHandleService != null) {
                            val errorResponse: BaseResponse =
                                BaseResponse()
                            errorResponse.code = errCode
                            errorResponse.message = errMsg
                            errorHandleService.convertServerError(
                                errorResponse
                            )
                        } else {
                            null
                        }
                    val userInfoResponse = UserInfoResponse()
                    userInfoResponse.code = if (gsdkError != null) gsdkError.code
                    else -104999
                    userInfoResponse.message = gsdkError?.message ?: errMsg
                    userInfoResponse.errorCode = gsdkError?.extraErrorCode ?: errCode
                    userInfoResponse.errorMsg = gsdkError?.extraErrorMessage ?: errMsg
                    userInfoResponse.detailErrorMsg = gsdkError?.additionalInfo ?: errMsg
                    // A ttUserId of -1 attaches no data. Any other value attaches a UserInfoData
                    // holding only that ttUserId.
                    if (ttUserId != -1L) {
                        val userInfoData = UserInfoData()
                        userInfoData.ttUserId = ttUserId
                        userInfoResponse.data = userInfoData
                    }
                    // Every response built in this branch is marked as a server error, whatever
                    // the mapped code.
                    userInfoResponse.isServerError = true
                    SpUtil.setSharedPreferences(
                        "is_auto_login",
                        false,
                        ModuleManager.getService(IMainInternalService::class.java)
                            ?.getAppContext()
                    )
                    AccountManager.getInstance().setUserInfo(null)
                    callback?.onFailed(userInfoResponse)
                }
            }, platform, isAuto)
    }

    /**
     * Queries the account library with the mobile number and the "mobile" type. On success it
     * reports a result with no error fields and wraps response.aX in SmsCodeResult. On error it
     * reports the error code and response.i, logs them, and fails with SmsCodeResult carrying aX
     * and the converted passport error.
     */
    fun checkPasswordHasSet(mobile: String?, callback: ICallback<SmsCodeResult>?) {
        val apiInstance = com.bytedance.sdk.account.impl.d.a()
        apiInstance.a(
            mobile,
            "mobile",
            object : com.bytedance.sdk.account.api.callback.ae() {
                override fun a(response: com.bytedance.sdk.account.api.response.ag) {
                    AccountLogReporter.reportCheckMobilePwdResult(null, null)
                    callback?.onSuccess(
                        SmsCodeResult(response.aX)
                    )
                }

                override fun a(response: com.bytedance.sdk.account.api.response.ag, error: Int) {
                    ModuleManager.getService(IGLogService::class.java)
                        ?.e(
                            "gsdk_account",
                            GLogPathData.Builder("login")
                                .setCurrentClass(
                                    "LoginHelper"
                                )
                                .setCurrentMethod("checkPasswordHasSet")
                                .setCurrentLogic(
                                    "onError, errorMsg: " + response.i
                                )
                                .build()
                        )
                    AccountLogReporter.reportCheckMobilePwdResult(
                        error.toString(), response.i
                    )
                    callback?.onFailed(
                        SmsCodeResult(
                            response.aX,
                            ModuleManager.getService(
                                ITTAccountErrorHandleService::class.java
                            )?.convertPassportError(
                                response
                            )
                        )
                    )
                }
            })
    }

    /**
     * sendCode is sendCodeWithOption with enableCaptcha false.
     */
    fun sendCode(mobile: String?, codeType: Int, callback: ICallback<GSDKError?>?) {
        sendCodeWithOption(mobile, codeType, false, callback)
    }

    fun sendCodeWithOption(
        mobile: String?,
        codeType: Int,
        enableCaptcha: Boolean,
        callback: ICallback<GSDKError?>?
    ) {
        // The start event is reported before the request, and startTime is captured here so that
        // SendCodeCallback can report the elapsed time on failure.
        reportCodeSentEvent(codeType, enableCaptcha)
        val startTime = System.currentTimeMillis()

        sendSmsCode(
            mobile, codeType,
            SendCodeCallback(codeType, callback, startTime)
        )
    }

    /**
     * Only codeType 24 reports a start event here, encoding enableCaptcha as 1 or 0. All other
     * code types report nothing at this point.
     */
    private fun reportCodeSentEvent(codeType: Int, enableCaptcha: Boolean) {
        if (codeType == 24) {
            AccountLogReporter.reportVerificationCodeStartAuto(
                if (enableCaptcha) 1 else 0
            )
        }
    }

    /**
     * Reports by code type: 24 reports a send-code start; 22 reports a result of 0 and an empty
     * message under "user_center_kick_risk_control"; 6 reports the same under "forgot_password";
     * any other type reports nothing. It is internal so that other classes in the module can call
     * it.
     */
    internal fun reportCodeTypeEvent(codeType: Int) {
        if (codeType != 24) {
            if (codeType != 22) {
                if (codeType == 6) {
                    AccountLogReporter.reportSendCodeResult(
                        0, "",
                        "forgot_password"
                    )
                }
            } else {
                AccountLogReporter.reportSendCodeResult(
                    0, "",
                    "user_center_kick_risk_control"
                )
            }
        } else {
            AccountLogReporter.reportVerificationCodeStart()
        }
    }

    /**
     * Reports a send-code failure for the same three code types as reportCodeTypeEvent, then
     * writes a log entry with the error code, message and code type for every code type.
     */
    internal fun reportSendCodeFailure(
        error: GSDKError,
        codeType: Int,
        startTime: Long
    ) {
        if (codeType != 24) {
            if (codeType != 22) {
                if (codeType == 6) {
                    AccountLogReporter.reportSendCodeResult(
                        error.extraErrorCode, error.message, "forgot_password"
                    )
                }
            } else {
                AccountLogReporter.reportSendCodeResult(
                    error.extraErrorCode, error.message,
                    "user_center_kick_risk_control"
                )
            }
        } else {
            // For codeType 24, the duration is measured from the start time captured in
            // sendCodeWithOption. Example: sent at 2000 ms and failed at 2600 ms reports 600.
            AccountLogReporter.reportVerificationCodeFailWithDuration(
                error, System.currentTimeMillis() - startTime
            )
        }
        ModuleManager.getService(IGLogService::class.java)
            ?.e(
                "gsdk_account",
                GLogPathData.Builder("login")
                    .setCurrentClass(
                        "LoginHelper"
                    )
                    .setCurrentMethod("sendCodeFailedEvent")
                    .setErrorCode(error.extraErrorCode.toString())
                    .setCurrentLogic(
                        "errorMsg: " + error.message +
                                ", codeType: " + codeType
                    )
                    .build()
            )
    }

    /**
     * Every SMS request carries a channel id read from cloud config and is6Digits set to "1". The
     * caller's callback is wrapped in SendSmsCodeCallback before being handed to the account
     * library.
     */
    private fun sendSmsCode(mobile: String?, codeType: Int, callback: ICallback<GSDKError?>?) {
        val accountApi = com.bytedance.sdk.account.impl.d.a()
        val extras = HashMap<String, String>()
        // The cloud value may be a number or absent (read like SmsCodeManager reads it).
        extras["channel_id"] = ModuleManager.getService(ICloudService::class.java)?.fetchValue(
            "sms_channel_id"
        )?.toString() ?: ""
        extras["is6Digits"] = "1"
        accountApi.a(
            mobile, codeType, extras,
            SendSmsCodeCallback(callback)
        )
    }

    /**
     * Two-stage login. First the account library checks the mobile number and SMS code; on
     * success, authorizeLogin with Platform.Mobile finishes the login. The fast-login report puts
     * the time elapsed since the given time in the last argument, where visitor and platform login
     * pass time as the fourth argument instead.
     */
    fun loginWithVerificationCode(activity: Activity?, mobile: String?, smsCode: String?, time: Long, callback: ICallback<UserInfoResponse>?) {
        AccountLogReporter.reportFastLogin(
            0,
            "",
            false,
            0L,
            System.currentTimeMillis() - time
        )
        AccountLogReporter.reportMobilePassportLoginStart()

        com.bytedance.sdk.account.impl.d.a()
            .a(mobile, smsCode, null,
                object : com.bytedance.sdk.account.mobile.thread.call.o() {
                    override fun e(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?) {
                        AccountLogReporter.reportMobilePassportLoginSuccess()
                        val accountCallParams = com.bytedance.sdk.account.api.call.h(true, 0)
                        // The params object sent to the login adapter takes its aY from field f of
                        // the response's aX. It is null when the response or aX is null.
                        accountCallParams.aY = response?.aX?.f
                        // authorizeLogin must return a PlatformLoginAdapter, because the cast
                        // below throws otherwise. Its AuthParams callback only toggles
                        // is_auto_login and forwards the outcome to the caller.
                        val callback1 = AccountManager.getInstance().authorize(activity, Platform.Mobile,
                                object : AuthParams {
                                    override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                                        SpUtil.setSharedPreferences(
                                            "is_auto_login",
                                            true,
                                            ModuleManager.getService(IMainInternalService::class.java)!!
                                                .getAppContext()
                                        )
                                        callback?.onSuccess(userInfoResponse)
                                    }

                                    override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                                        ModuleManager.getService(IGLogService::class.java)
                                            ?.e(
                                                "gsdk_account",
                                                GLogPathData.Builder("login")
                                                    .setCurrentClass(
                                                        "LoginHelper"
                                                    )
                                                    .setCurrentMethod("mobileLoginWithVerificationCode")
                                                    .setCurrentLogic(
                                                        "userInfoResponse: $userInfoResponse"
                                                    )
                                                    .build()
                                            )
                                        SpUtil.setSharedPreferences(
                                            "is_auto_login",
                                            false,
                                            ModuleManager.getService(
                                                IMainInternalService::class.java
                                            )!!.getAppContext()
                                        )
                                        callback?.onFailed(userInfoResponse)
                                    }
                                }, "normal", true)
                        (callback1 as PlatformLoginAdapter).a(
                            accountCallParams
                        )
                    }

                    // Library-level failure: the passport response is converted to a
                    // UserInfoResponse and then to a GSDKError for both reports. The log id comes
                    // from response.b and is null when the response is null.
                    override fun a(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?, error: Int) {
                        val userInfoResponse =
                            ModuleManager.getService(
                                ITTAccountErrorHandleService::class.java
                            )?.convertPassportErrorToUserInfoResponse(
                                response
                            )

                        val gsdkError =
                            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                ?.convertError(
                                    userInfoResponse
                                )
                        AccountLogReporter.reportMobilePassportLoginFail(gsdkError)
                        AccountLogReporter.reportLoginFailureWithLogId(
                            gsdkError, if (response != null) response.b else null
                        )
                        callback?.onFailed(userInfoResponse)
                    }
                })
    }

    /**
     * Same two-stage flow as loginWithVerificationCode, but with a password. Different report
     * events are used, and aY is taken from field e of the response's aX instead of f.
     */
    fun loginWithPassword(activity: Activity?, mobile: String?, password: String?, time: Long, callback: ICallback<UserInfoResponse>?) {
        AccountLogReporter.reportFastLogin(
            0,
            "",
            false,
            0L,
            System.currentTimeMillis() - time
        )
        AccountLogReporter.reportPwdLoginStart()

        com.bytedance.sdk.account.impl.d.a()
            .a(mobile, password, null, object : com.bytedance.sdk.account.mobile.thread.call.j() {
                override fun e(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.k>?) {
                    AccountLogReporter.reportPwdLoginSuccess()
                    val accountCallParams = com.bytedance.sdk.account.api.call.h(true, 0)
                    accountCallParams.aY = response?.aX?.e
                    val callback1 = AccountManager.getInstance().authorize(activity, Platform.Mobile,
                            object : AuthParams {
                                override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                                    SpUtil.setSharedPreferences(
                                        "is_auto_login",
                                        true,
                                        ModuleManager.getService(IMainInternalService::class.java)!!
                                            .getAppContext()
                                    )
                                    callback?.onSuccess(userInfoResponse)
                                }

                                override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                                    ModuleManager.getService(IGLogService::class.java)
                                        ?.e(
                                            "gsdk_account",
                                            GLogPathData.Builder("login")
                                                .setCurrentClass(
                                                    "LoginHelper"
                                                )
                                                .setCurrentMethod("mobileLoginWithPassword")
                                                .setCurrentLogic(
                                                    "onFailed, userInfoResponse: $userInfoResponse"
                                                )
                                                .build()
                                        )
                                    SpUtil.setSharedPreferences(
                                        "is_auto_login",
                                        false,
                                        ModuleManager.getService(
                                            IMainInternalService::class.java
                                        )!!.getAppContext()
                                    )
                                    callback?.onFailed(userInfoResponse)
                                }
                            }, "normal", true)
                    (callback1 as PlatformLoginAdapter).a(
                        accountCallParams
                    )
                }

                // Mirrors the code-login failure path, reporting through reportPwdLoginFail before
                // the log-id report and onFailed.
                override fun a(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.k>?, error: Int) {
                    val userInfoResponse = ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                        ?.convertPassportErrorToUserInfoResponse(response)

                    val gsdkError =
                        ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                            ?.convertError(
                                userInfoResponse
                            )
                    AccountLogReporter.reportPwdLoginFail(gsdkError)
                    AccountLogReporter.reportLoginFailureWithLogId(
                        gsdkError, if (response != null) response.b else null
                    )
                    callback?.onFailed(userInfoResponse)
                }
            })
    }

    /**
     * Token-based variant of the same two-stage flow. It reports only a default login show at the
     * start, reports no success event, and reports failures only through the log-id report.
     */
    fun loginWithTokens(activity: Activity?, authtoken: String?, redirectType: String?, info: String?, callback: ICallback<UserInfoResponse>?) {
        AccountLogReporter.logDefaultLoginShow()

        com.bytedance.sdk.account.impl.d.a()
            .a(authtoken, redirectType, info, null,
                object : com.bytedance.sdk.account.mobile.thread.call.u() {
                    override fun e(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.v>?) {
                        val accountCallParams = com.bytedance.sdk.account.api.call.h(true, 0)
                        accountCallParams.aY = response?.aX?.f
                        val callback1 = AccountManager.getInstance().authorize(activity, Platform.Mobile,
                                object : AuthParams {
                                    override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                                        SpUtil.setSharedPreferences(
                                            "is_auto_login",
                                            true,
                                            ModuleManager.getService(
                                                IMainInternalService::class.java
                                            )!!.getAppContext()
                                        )
                                        callback?.onSuccess(userInfoResponse)
                                    }

                                    override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                                        SpUtil.setSharedPreferences(
                                            "is_auto_login",
                                            false,
                                            ModuleManager.getService(
                                                IMainInternalService::class.java
                                            )!!.getAppContext()
                                        )
                                        callback?.onFailed(userInfoResponse)
                                    }
                                }, "normal", true)
                        (callback1 as PlatformLoginAdapter).a(
                            accountCallParams
                        )
                    }

                    // The passport response is converted twice, first to a UserInfoResponse and
                    // then to a GSDKError for the report. The caller receives the
                    // UserInfoResponse, which may be null if the error service is missing.
                    override fun a(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.v>?, error: Int) {
                        val userInfoResponse =
                            ModuleManager.getService(
                                ITTAccountErrorHandleService::class.java
                            )?.convertPassportErrorToUserInfoResponse(
                                response
                            )
                        AccountLogReporter.reportLoginFailureWithLogId(
                            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                ?.convertError(userInfoResponse),
                            if (response != null) response.b else null
                        )
                        callback?.onFailed(userInfoResponse)
                    }
                })
    }

    /**
     * Forgotten password: the SMS code logs the phone's passport account in, the new password is
     * set on it, and the login then finishes like loginWithVerificationCode. A wrong code or a
     * refused password reaches onFailed converted.
     */
    fun resetPassword(activity: Activity?, mobile: String?, smsCode: String?, password: String?, callback: ICallback<UserInfoResponse>?) {
        com.bytedance.sdk.account.impl.d.a()
            .a(mobile, smsCode, null,
                object : com.bytedance.sdk.account.mobile.thread.call.o() {
                    override fun e(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?) {
                        val user = response?.aX?.f
                        com.bytedance.sdk.account.impl.d.a().a(password, null,
                            object : com.bytedance.sdk.account.mobile.thread.call.w() {
                                override fun a(setResponse: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.thread.aa.a_2>?) {
                                    if (setResponse?.d != true) {
                                        callback?.onFailed(
                                            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                                ?.convertPassportErrorToUserInfoResponse(setResponse)
                                        )
                                        return
                                    }
                                    val accountCallParams = com.bytedance.sdk.account.api.call.h(true, 0)
                                    accountCallParams.aY = user
                                    AccountManager.getInstance().authorize(activity, Platform.Mobile,
                                        object : AuthParams {
                                            override fun onLoginSuccess(userInfoResponse: UserInfoResponse) {
                                                SpUtil.setSharedPreferences(
                                                    "is_auto_login",
                                                    true,
                                                    ModuleManager.getService(IMainInternalService::class.java)!!.getAppContext()
                                                )
                                                callback?.onSuccess(userInfoResponse)
                                            }

                                            override fun onLoginFailed(userInfoResponse: UserInfoResponse) {
                                                callback?.onFailed(userInfoResponse)
                                            }
                                        }, "normal", true).a(accountCallParams)
                                }
                            })
                    }

                    override fun a(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?, error: Int) {
                        callback?.onFailed(
                            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                ?.convertPassportErrorToUserInfoResponse(response)
                        )
                    }
                })
    }
}
