package gsdk.impl.account.toutiao

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.sdk.module.account.api.AccountApi

/**
 * Logs the current user out at the account server, which expires the user's token, and forgets
 * the user here (no current user, no auto login). A refusal or no answer leaves the user in.
 */
object LogoutHelper {

    fun logout(callback: ICallback<BaseResponse>) {
        val token = AccountManager.getInstance().userInfo?.token ?: ""
        val api = ModuleManager.getService(IRetrofitService::class.java)!!.createAccountBsdkRetrofit().create(AccountApi::class.java)
        api.logoutDeviceWithCall(true, hashMapOf<String, Any>("token" to token)).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: SsResponse<BaseResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    AccountManager.getInstance().setUserInfo(null)
                    ModuleManager.getService(IGameSdkConfigService::class.java)?.resetUserInfo()
                    SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.getService(IMainInternalService::class.java)?.appContext)
                    callback.onSuccess(body)
                } else {
                    callback.onFailed(body ?: BaseResponse().also { it.code = response.code(); it.message = "logout failed" })
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback.onFailed(BaseResponse().also { it.code = -103001; it.message = t.message })
            }
        })
    }
}
