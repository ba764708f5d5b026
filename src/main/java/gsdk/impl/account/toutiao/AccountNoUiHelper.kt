package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.call.b
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.net.ApiResponse
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource
import com.bytedance.ttgame.main.internal.net.Resource
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTIsRegisteredResult
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult
import com.bytedance.ttgame.sdk.module.account.api.AccountApi
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse

/**
 * The account-server requests of ITTAccountService that no screen makes: succession codes,
 * account codes, registration, visitor status, password change and binding. Every failure
 * reaches the caller converted (server refusal, passport error or network error).
 */
object AccountNoUiHelper {

    private fun api(): AccountApi =
        ModuleManager.getService(IRetrofitService::class.java)!!.createAccountBsdkRetrofit().create(AccountApi::class.java)

    private fun token(): String = AccountManager.getInstance().userInfo?.token ?: ""

    private fun path(): String =
        if (ModuleManager.getService(IRetrofitService::class.java)!!.useAccountPrivatizationHost()) "v3" else "sdk"

    private fun errors() = ModuleManager.getService(ITTAccountErrorHandleService::class.java)!!

    private fun success(): GSDKError? = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()

    private fun networkError(t: Throwable?): GSDKError? =
        ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError?.createGSDKError(t)

    /** A login's UserInfoResponse turned into what the game receives. */
    fun userInfoResult(callback: ICallback<TTUserInfoResult>?): ICallback<UserInfoResponse> {
        return object : ICallback<UserInfoResponse> {
            override fun onSuccess(result: UserInfoResponse?) {
                callback?.onSuccess(TTUserInfoResult().also {
                    it.data = AccountManager.getInstance().userInfo
                    it.gsdkError = GSDKError(result?.code ?: 0, result?.message)
                })
            }

            override fun onFailed(result: UserInfoResponse?) {
                callback?.onFailed(TTUserInfoResult().also { it.gsdkError = errors().convertError(result) })
            }
        }
    }

    /** A login request whose answer is the user: a success becomes the current, stored user. */
    private fun login(liveData: LiveData<Resource<UserInfoResponse>>, callback: ICallback<UserInfoResponse>) {
        liveData.observeForever(AutoLoginObserver(liveData, UserInfoData(), callback))
    }

    // ---- succession codes ----

    fun createSuccessionCode(password: String?, callback: ICallback<TTSuccessionCodeResult>?) {
        successionCode(callback) { api().createCode(true, hashMapOf<String, Any>("token" to token(), "password" to (password ?: ""))) }
    }

    fun querySuccessionCode(callback: ICallback<TTSuccessionCodeResult>?) {
        successionCode(callback) { api().queryCode(true, hashMapOf<String, Any>("token" to token())) }
    }

    fun changeSuccessionCode(password: String?, callback: ICallback<TTSuccessionCodeResult>?) {
        successionCode(callback) { api().changeCode(true, hashMapOf<String, Any>("token" to token(), "password" to (password ?: ""))) }
    }

    private fun successionCode(callback: ICallback<TTSuccessionCodeResult>?, call: () -> LiveData<ApiResponse<SuccessionCodeResponse>>) {
        val liveData = object : NetworkOnlyBoundResource<SuccessionCodeResponse>() {
            override fun createCall(): LiveData<ApiResponse<SuccessionCodeResponse>> = call()
        }.asLiveData()
        liveData.observeForever(object : Observer<Resource<SuccessionCodeResponse>> {
            override fun onChanged(value: Resource<SuccessionCodeResponse>) {
                if (value.status == Resource.Status.LOADING) return
                liveData.removeObserver(this)
                val body = value.data
                val result = TTSuccessionCodeResult()
                if (value.status == Resource.Status.SUCCESS && body != null && body.isSuccess) {
                    result.gsdkError = success()
                    result.data = TTSuccessionCodeInfo().also { it.code = body.data?.code }
                    callback?.onSuccess(result)
                } else {
                    result.gsdkError = if (value.status == Resource.Status.SUCCESS) errors().convertServerError(body) else networkError(value.throwable)
                    callback?.onFailed(result)
                }
            }
        })
    }

    fun loginWithSuccessionCode(codeInfo: TTSuccessionCodeInfo?, callback: ICallback<UserInfoResponse>) {
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginType("succession_code")
        login(LoginRequestHelper().login(hashMapOf(
            "succession_code" to (codeInfo?.code ?: ""),
            "password" to (codeInfo?.password ?: ""),
            "login_id" to ModuleManager.getService(IGameSdkConfigService::class.java)!!.getLoginId(),
            "ui_flag" to ModuleManager.getService(IGameSdkConfigService::class.java)!!.getUiFlag()
        )), callback)
    }

    // ---- account codes and registration ----

    /** Login with an account name and password of the given type (0: the game's account code). */
    fun accountLogin(userType: Int, account: String?, password: String?, callback: ICallback<UserInfoResponse>) {
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginType("account_code")
        val liveData = object : NetworkOnlyBoundResource<UserInfoResponse>() {
            override fun createCall(): LiveData<ApiResponse<UserInfoResponse>> {
                val params = hashMapOf<String, Any>(
                    "user_type" to userType,
                    "account" to (account ?: ""),
                    "password" to (password ?: ""),
                    "login_id" to ModuleManager.getService(IGameSdkConfigService::class.java)!!.getLoginId(),
                    "ui_flag" to ModuleManager.getService(IGameSdkConfigService::class.java)!!.getUiFlag()
                )
                return if (path() == "v3") api().codeLoginPrivatization(true, params) else api().codeLogin(true, params)
            }
        }.asLiveData()
        login(liveData, callback)
    }

    /** Gives the current account an account code (a name and password to log in with). */
    fun createAccountCode(account: String?, password: String?, callback: ICallback<GSDKError>?) {
        signUp(hashMapOf("token" to token(), "account" to (account ?: ""), "password" to (password ?: "")), object : ICallback<GSDKError> {
            override fun onSuccess(result: GSDKError?) {
                AccountManager.getInstance().userInfo?.accountCode = account
                callback?.onSuccess(result)
            }

            override fun onFailed(result: GSDKError?) {
                callback?.onFailed(result)
            }
        })
    }

    fun modifyAccountCode(oldPassword: String?, newPassword: String?, callback: ICallback<GSDKError>?) {
        val account = AccountManager.getInstance().userInfo?.accountCode ?: ""
        signUp(hashMapOf("token" to token(), "account" to account, "old_password" to (oldPassword ?: ""),
            "password" to (newPassword ?: "")), callback)
    }

    fun register(userType: Int, account: String?, password: String?, code: String?, callback: ICallback<GSDKError>?) {
        signUp(hashMapOf("user_type" to userType, "account" to (account ?: ""), "password" to (password ?: ""),
            "code" to (code ?: "")), callback)
    }

    private fun signUp(params: Map<String, Any>, callback: ICallback<GSDKError>?) {
        api().accountSignUp(path(), true, params).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: SsResponse<BaseResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    callback?.onSuccess(success())
                } else {
                    callback?.onFailed(errors().convertServerError(body))
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback?.onFailed(networkError(t))
            }
        })
    }

    fun isRegistered(userType: Int, account: String?, callback: ICallback<TTIsRegisteredResult>?) {
        api().isRegistered(path(), true, hashMapOf<String, Any>("user_type" to userType, "account" to (account ?: "")))
            .enqueue(object : Callback<IsRegisteredResponse> {
                override fun onResponse(call: Call<IsRegisteredResponse>, response: SsResponse<IsRegisteredResponse>) {
                    val body = response.body()
                    val result = TTIsRegisteredResult()
                    if (response.isSuccessful && body != null && body.isSuccess) {
                        result.gsdkError = success()
                        result.isRegistered = body.data?.isRegistered == true
                        callback?.onSuccess(result)
                    } else {
                        result.gsdkError = errors().convertServerError(body)
                        callback?.onFailed(result)
                    }
                }

                override fun onFailure(call: Call<IsRegisteredResponse>, t: Throwable) {
                    callback?.onFailed(TTIsRegisteredResult().also { it.gsdkError = networkError(t) })
                }
            })
    }

    fun queryVisitorStatus(callback: ICallback<VisitorStatusResult>?) {
        api().visitorStatusWithCall(true).enqueue(object : Callback<VisitorStatusResponse> {
            override fun onResponse(call: Call<VisitorStatusResponse>, response: SsResponse<VisitorStatusResponse>) {
                val body = response.body()
                val result = VisitorStatusResult()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    result.gsdkError = success()
                    result.data = body.data
                    callback?.onSuccess(result)
                } else {
                    result.gsdkError = errors().convertServerError(body)
                    callback?.onFailed(result)
                }
            }

            override fun onFailure(call: Call<VisitorStatusResponse>, t: Throwable) {
                callback?.onFailed(VisitorStatusResult().also { it.gsdkError = networkError(t) })
            }
        })
    }

    // ---- password ----

    /** The old password is checked by the passport, then the account server sets the new one. */
    fun modifyPassword(oldPassword: String?, newPassword: String?, callback: ICallback<GSDKError>?) {
        com.bytedance.sdk.account.AccountApiProvider.getInstance().checkPassword("", oldPassword, "",
            object : com.bytedance.sdk.account.api.callback.PasswordCheckCallback {
                override fun onSuccess(response: com.bytedance.sdk.account.api.call.BaseApiResponse?) {
                    setPassword(newPassword, callback)
                }

                override fun onError(response: com.bytedance.sdk.account.api.call.BaseApiResponse?, error: Int) {
                    callback?.onFailed(errors().convertPassportError(response as b?))
                }
            })
    }

    fun setPassword(password: String?, callback: ICallback<GSDKError>?) {
        AccountManagementRepository().setMobilePassword2(
            hashMapOf("token" to token(), "secret" to (password ?: ""), "set" to false),
            object : ICallback<GSDKError> {
                override fun onSuccess(result: GSDKError?) {
                    AccountManager.getInstance().userInfo?.hasPwd = true
                    callback?.onSuccess(result)
                }

                override fun onFailed(result: GSDKError?) {
                    callback?.onFailed(result)
                }
            })
    }

    // ---- binding ----

    /** Binds the platform account an auth code stands for to the current account (force: take it over). */
    fun bind(userType: Int, authCode: String?, force: Boolean, callback: ICallback<TTUserInfoResult>?) {
        val params = hashMapOf<String, Any>("token" to token(), "user_type" to userType, "auth_code" to (authCode ?: ""))
        if (force) {
            params["force_bind"] = 1
        }
        AccountManagementRepository().bindAccountAsync(params, bindResult(callback))
    }

    fun unbind(userType: Int, extra: Map<String, Any>, callback: ICallback<TTUserInfoResult>?) {
        val params = hashMapOf<String, Any>("token" to token(), "user_type" to userType)
        params.putAll(extra)
        AccountManagementRepository().unbindAccountAsync(params, bindResult(callback))
    }

    /**
     * The account after a bind change becomes the current, stored user. The server's copy has no
     * passport id or session: those of the stored account stay (read off the main thread).
     */
    private fun bindResult(callback: ICallback<TTUserInfoResult>?): ICallback<UserInfoResponse> {
        val result = userInfoResult(callback)
        return object : ICallback<UserInfoResponse> {
            override fun onSuccess(response: UserInfoResponse?) {
                val data = response?.data ?: return result.onSuccess(response)
                AsyncTask.THREAD_POOL_EXECUTOR.execute {
                    val saved = runCatching {
                        ModuleManager.getService(IDatabaseService::class.java)?.getUserInfoDao()
                            ?.getHistoryAccountByThread()?.firstOrNull { it.userId == data.userId }
                    }.getOrNull()
                    if (saved != null) {
                        data.ttUserId = saved.ttUserId
                        data.passInfoData = saved.passInfoData
                    }
                    Handler(Looper.getMainLooper()).post {
                        AccountManager.getInstance().saveUserInfo(AccountManager.getInstance().toStoredUserInfo(data))
                        result.onSuccess(response)
                    }
                }
            }

            override fun onFailed(response: UserInfoResponse?) {
                result.onFailed(response)
            }
        }
    }

    /** Unbinds the phone after checking the SMS code sent to it (the check hands a ticket). */
    fun unbindPhone(activity: Activity?, phone: String?, code: String?, callback: ICallback<TTUserInfoResult>?) {
        SmsCodeManager.checkCode(phone, code, object : com.bytedance.ttgame.rocketapi.account.IAccountCallback<NotifyCheckCodeResult> {
            override fun onSuccess(result: NotifyCheckCodeResult?) {
                unbind(2, hashMapOf("mobile" to (phone ?: ""), "ticket" to (result?.getTicket() ?: "")), callback)
            }

            override fun onFailed(result: NotifyCheckCodeResult?) {
                callback?.onFailed(TTUserInfoResult().also { it.gsdkError = result?.getGsdkError() })
            }
        })
    }
}
