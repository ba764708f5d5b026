/*
 * Queries a user's account bindings and links and hands the results to callers through callbacks.
 * queryBindAndLinkInfo starts two asynchronous queries, one for bind info and one for link info.
 * Their callbacks write shared locals under a lock, and a task on an executor polls those locals
 * every 10 ms. It then posts a single combined success, or the failure, to the main thread.
 * queryBindStatus turns a bind-info query into a flag for whether any binding has userType 2.
 * fetchBindInfo makes the bind-info HTTP request itself and reports its start, success or failure
 * through AccountLogReporter.
 */
package gsdk.impl.account.toutiao

import android.os.Handler
import android.os.Looper
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.link.ILinkService
import com.bytedance.ttgame.module.account.link.LinkInfo
import com.bytedance.ttgame.module.account.link.LinkResult
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo
import com.bytedance.ttgame.sdk.module.account.api.AccountApi
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UserCenterManager {
    /** The callers reach this object as UserCenterManager.instance. */
    val instance: UserCenterManager get() = this

    /**
     * Passed to every PatchProxy.proxy check in this object; a non-null return from that check
     * skips the method body.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    const val logTag = "UserCenterManager"

    /**
     * Posts at most one result to the callback, on the main thread. It sends onSuccess with both
     * lists once both queries succeed, or onFailed with errorCode as soon as either query fails. A
     * null callback still runs both queries.
     */
    fun queryBindAndLinkInfo(callback: IAccountCallback<BindInfoAndLinkInfoResult>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                callback
        ), this, patchRedirect, false, "d3d00b16a6d07016db7951a3390bb5fa") != null) return

        // These locals are written by the query callbacks and read by the polling task, each time
        // under lock.
        var bindInfos: List<AccountBindInfo>? = null
        var linkInfos: List<LinkInfo>? = null
        // The success path needs both flags set. A failure sets hasError, which the poll checks
        // first, so one failure overrides a success from the other query.
        var queryBindInfoSuccess = false
        var queryLinkInfoSuccess = false

        val mainHandler = Handler(Looper.getMainLooper())
        // Guards the shared locals between the query callbacks and the executor loop.
        val lock = Any()

        // Holds the error of the latest failure: if both queries fail before the poll sees
        // hasError, the later error is the one reported.
        var errorCode: GSDKError? = null
        var hasError = false

        ModuleManager.getService(IGameSdkConfigService::class.java)?.setUiFlag(1)
        ModuleManager.getService(ITTAccountService::class.java)?.queryBindInfo(object : IAccountCallback<BindInfoResult> {
            override fun onSuccess(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "4236ace146063bc0d83d74ee2accee47") != null) return
                handleSuccess(result)
            }

            override fun onFailed(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "3f953cd291ca3042692c569c1d8481bc") != null) return
                handleFailure(result)
            }

            private fun handleSuccess(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "6a933946549896b460ee36633033c023") != null) return

                synchronized(lock) {
                    // A success whose result is null stores null bindInfos but still counts as
                    // success.
                    bindInfos = result?.bindInfos
                    queryBindInfoSuccess = true
                }
                LoginLogger.d(logTag, "queryBindInfo onSuccess")
            }

            private fun handleFailure(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "be50512540eef5fd2f4e990182b526bf") != null) return
                synchronized(lock) {
                    hasError = true
                    queryBindInfoSuccess = false
                    errorCode = result?.gsdkError
                }
                LoginLogger.d(logTag, "queryBindInfo onFailed:${result?.gsdkError}")
            }
        })
        ModuleManager.getService(ILinkService::class.java)?.queryLinkInfo(false, { linkResult: LinkResult ->
            if (PatchProxy.proxy(arrayOf<Any?>(
                    linkInfos, queryLinkInfoSuccess, hasError, errorCode, linkResult
            ), null, patchRedirect, true, "3a54cd2dc346ff3937b9ecb827d9b659") != null) return@queryLinkInfo

            // Success is decided by the error's isSuccess flag, because this single lambda
            // receives both outcomes.
            if (linkResult.gsdkError.isSuccess) {
                synchronized(lock) {
                    linkInfos = linkResult.linkInfo
                    queryLinkInfoSuccess = true
                }
                LoginLogger.d(logTag, "queryLinkInfo onSuccess")
            } else {
                synchronized(lock) {
                    hasError = true
                    queryLinkInfoSuccess = false
                    errorCode = linkResult.gsdkError
                }
                LoginLogger.d(logTag, "queryLinkInfo onFailed:${linkResult.gsdkError}")
            }
        }, true)

        // The waiting loop runs on this executor, so the caller's thread is not blocked while the
        // two queries are outstanding.
        val manager = ModuleManager.getService(IMainInternalService::class.java)?.getExecutor(1)
        manager?.execute {

            if (PatchProxy.proxy(arrayOf<Any?>(
                    hasError, mainHandler, queryBindInfoSuccess, queryLinkInfoSuccess,
                    callback, errorCode,
                    bindInfos, linkInfos
            ), null, patchRedirect, true, "76930f5776c6402159cc878208ba3142") != null) return@execute

            // Poll until either query fails or both have succeeded
            var allQueryCheckFinish = false
            // The loop ends only when hasError is set or both success flags are set. For example,
            // if bind info succeeds at 30 ms and link info at 50 ms, rounds before 50 ms match
            // neither branch and sleep. The first round after 50 ms posts the success.
            while (!allQueryCheckFinish) {
                synchronized(lock) {
                    if (hasError) {
                        // errorCode is read here under the lock, before the block is posted.
                        val gsdkError = errorCode
                        mainHandler.post {
                            notifyFailure(callback, gsdkError)
                        }
                        allQueryCheckFinish = true
                    } else if (queryBindInfoSuccess && queryLinkInfoSuccess) {
                        // The data is built inside the lock, so both lists are read together with
                        // the flags that guard them.
                        val bindInfoAndLinkInfoData = BindInfoAndLinkInfoData()
                        bindInfoAndLinkInfoData.accountBindInfos = bindInfos
                        bindInfoAndLinkInfoData.linkInfos = linkInfos
                        mainHandler.post {
                            notifySuccess(callback, bindInfoAndLinkInfoData)
                        }
                        allQueryCheckFinish = true
                    }
                }
                // The answers are written on the main thread: look again a little later (a tight
                // spin may never see them).
                if (!allQueryCheckFinish) {
                    Thread.sleep(10)
                }
            }
        }
    }

    /**
     * Wraps the error in a result with null data; gsdkError is null if the failing result carried
     * none. With a null callback, nothing happens.
     */
    private fun notifyFailure(callback: IAccountCallback<BindInfoAndLinkInfoResult>?, gsdkError: GSDKError?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                callback, gsdkError
        ), null, patchRedirect, true, "4bb06300f64abc2ce55becbbe4c4431d") != null) return

        if (callback != null) {
            val bindInfoAndLinkInfoResult = BindInfoAndLinkInfoResult()
            bindInfoAndLinkInfoResult.bindInfoAndLinkInfoData = null
            bindInfoAndLinkInfoResult.gsdkError = gsdkError
            callback.onFailed(bindInfoAndLinkInfoResult)
        }
    }

    /**
     * The success result carries the success error from IAccountErrorHandleService, or null if
     * that service is unavailable.
     */
    private fun notifySuccess(callback: IAccountCallback<BindInfoAndLinkInfoResult>?, bindInfoAndLinkInfoData: BindInfoAndLinkInfoData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                callback, bindInfoAndLinkInfoData
        ), null, patchRedirect, true, "b896e399afbe4aab58c7ae060fedfb41") != null) return

        if (callback != null) {
            val bindInfoAndLinkInfoResult = BindInfoAndLinkInfoResult()
            bindInfoAndLinkInfoResult.bindInfoAndLinkInfoData = bindInfoAndLinkInfoData
            bindInfoAndLinkInfoResult.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()
            callback.onSuccess(bindInfoAndLinkInfoResult)
        }
    }

    /**
     * Reports whether the account has any binding with userType 2 through the flag. On failure
     * only the error is set, and the flag keeps its default.
     */
    fun queryBindStatus(callback: IAccountCallback<ErrorFlagResponse>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(callback), this, patchRedirect, false, "653a35a588b4c0ee6434afc1148a1d0c") != null) return

        ModuleManager.getService(ITTAccountService::class.java)?.queryBindInfo(object : IAccountCallback<BindInfoResult> {
            override fun onSuccess(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "cdfb488e8f749c839ef27e934bcc5f6b") != null) return
                handleSuccess(result)
            }

            override fun onFailed(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "e57d9486e139df065cb570e707bea13c") != null) return
                handleFailure(result)
            }

            private fun handleSuccess(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "964d756c253aa6c7e9090e4482c131df") != null) return


                // For example, bindings with userTypes 1 and 2 give flag true; an empty or null
                // list gives false.
                val partnerPlatform = result?.bindInfos?.firstOrNull { it.userType == 2 }
                callback?.onSuccess(ErrorFlagResponse().also {
                    // The underlying result's error is passed through unchanged, even on the
                    // success path.
                    it.error = result?.gsdkError
                    it.flag = partnerPlatform != null
                })
            }

            private fun handleFailure(result: BindInfoResult?) {
                if (PatchProxy.proxy(arrayOf<Any?>(result), this, patchRedirect, false, "fc5e957b9a2ee5a2c981184fa6fec570") != null) return

                callback?.onFailed(ErrorFlagResponse().also {
                    it.error = result?.gsdkError
                })
            }
        })
    }

    /**
     * Sends the request directly through Retrofit. Every response or transport failure ends in
     * exactly one call to onSuccess or onFailed.
     */
    fun fetchBindInfo(callback: ICallback<BindInfoResult>) {
        if (PatchProxy.proxy(arrayOf<Any?>(callback), this, patchRedirect, false, "3851bf1c6de78b7d0281c47f38010450") != null) return

        // The !! throws a NullPointerException before any request is made if IRetrofitService is
        // not returned.
        val retrofitService = ModuleManager.getService(IRetrofitService::class.java)!!
        val api = retrofitService.createAccountBsdkRetrofit().create(AccountApi::class.java)

        val map = HashMap<String, String>()

        // Without a current user the map stays empty, and the request is sent without a token.
        AccountManager.getInstance().userInfo?.let {
            map["token"] = it.token
        }

        val call = api.queryBindInfo(true, map)
        // The start is reported after the call is built and before it is enqueued, so every
        // success or failure report has a matching start.
        AccountLogReporter.reportBindQueryStart()
        call.enqueue(object : Callback<BindInfoResponse> {
            override fun onResponse(call: Call<BindInfoResponse>, response: SsResponse<BindInfoResponse>) {
                if (PatchProxy.proxy(arrayOf<Any?>(
                        call,
                        response
                ), this, patchRedirect, false, "93c11ffeb401a1aaa12c02dd00b3928c") != null) return

                val result = BindInfoResult()
                val body = response.body()
                // Success needs all three: an HTTP success status, a non-null body and the body's
                // own success flag. Anything else goes to the server-error branch.
                if (response.isSuccessful && body != null && body.isSuccess) {
                    result.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()
                    // A successful body with null data leaves bindInfos null, which gives an empty
                    // platform string.
                    if (response.body().data != null) {
                        result.bindInfos = response.body().data!!.bindInfos
                    }

                    // Joins the platform names with commas: two bindings give "A,B", where each
                    // name comes from getPlatformNameByUserType for that binding's userType.
                    var platformString = StringBuilder()
                    if (result.bindInfos != null){
                        for (accountBindInfo in result.bindInfos){
                            if (platformString.isNotEmpty()) {
                                platformString.append(",")
                            }
                            platformString.append(LoginPlatformUtil.getPlatformNameByUserType(accountBindInfo.userType))
                        }
                    }
                    AccountLogReporter.reportBindQuerySuccess(platformString.toString())
                    callback.onSuccess(result)
                } else {
                    // The body may be null here, for example after an HTTP error status, and
                    // convertServerError receives it as it is.
                    result.gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertServerError(response.body())
                    AccountLogReporter.reportBindQueryFail(result.gsdkError)
                    callback.onFailed(result)
                }
            }

            // Transport errors end here. The throwable becomes a network GSDKError, which is null
            // if IAccountErrorHandleService is not available.
            override fun onFailure(call: Call<BindInfoResponse>, t: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any?>(
                        call,
                        t
                ), this, patchRedirect, false, "b28b08d3559c7506e08c5b5855b9c212") != null) return

                val errorHandleService = ModuleManager.getService(IAccountErrorHandleService::class.java)
                val networkError = errorHandleService?.networkError?.createGSDKError(t)
                LoginLogger.d("queryBindInfo", networkError.toString())
                val result = BindInfoResult()
                result.gsdkError = networkError
                AccountLogReporter.reportBindQueryFail(result.gsdkError)
                callback.onFailed(result)
            }
        })
    }
}
