package gsdk.impl.account.toutiao

import android.os.AsyncTask
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.sdk.module.account.api.AccountApi

/**
 * Releases (resets) the current visitor account at the account server, then forgets it here:
 * no current user, no auto login, and its stored row deleted.
 */
object ReleaseGuestHelper {
    private const val TAG = "gsdk_account_release_guest"

    fun releaseGuest(callback: ICallback<ReleaseGuestResult>) {
        val token = AccountManager.getInstance().userInfo?.token ?: ""
        val api = ModuleManager.getService(IRetrofitService::class.java)!!.createAccountBsdkRetrofit().create(AccountApi::class.java)
        api.releaseGuestCn(true, hashMapOf("token" to token)).enqueue(object : Callback<ReleaseGuestResult> {
            override fun onResponse(call: Call<ReleaseGuestResult>, response: SsResponse<ReleaseGuestResult>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    body.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()
                    callback.onSuccess(body)
                } else {
                    val result = body ?: ReleaseGuestResult()
                    result.gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertServerError(body)
                    callback.onFailed(result)
                }
            }

            override fun onFailure(call: Call<ReleaseGuestResult>, t: Throwable) {
                val result = ReleaseGuestResult()
                result.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError?.createGSDKError(t)
                callback.onFailed(result)
            }
        })
    }

    fun handleReleaseSuccess(result: ReleaseGuestResult, callback: ICallback<ReleaseGuestResult>) {
        val released = AccountManager.getInstance().userInfo
        AccountManager.getInstance().setUserInfo(null)
        ModuleManager.getService(IGameSdkConfigService::class.java)?.resetUserInfo()
        SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.getService(IMainInternalService::class.java)?.appContext)
        if (released != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute {
                try {
                    ModuleManager.getService(IDatabaseService::class.java)?.getUserInfoDao()
                        ?.deleteAccount(AccountManager.getInstance().toUserInfoData(released))
                } catch (e: Exception) {
                    LoginLogger.e(TAG, e)
                }
            }
        }
        callback.onSuccess(result)
    }
}
