/*
 * Sends bind and unbind requests for another account type on behalf of the signed-in user. Each
 * call builds its Retrofit API from the module services and sends the current user's token, the
 * account type and the UI flag. It then hands the reply to BindResponseCallback or
 * UnbindResponseCallback, which report to the caller's callback asynchronously.
 */
package gsdk.impl.account.toutiao

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.usercenter.api.BindApi

object BindAccountManager {

    fun bindAccount(
        account_id: Int,
        callback: IAccountCallback<BindInfoResult>
    ) {
        val retrofitService =
            ModuleManager.getService(IRetrofitService::class.java)
        val bindApi = retrofitService?.createAccountBsdkRetrofit()?.create(BindApi::class.java)
        // If the Retrofit service or the API cannot be obtained, nothing is sent and the callback
        // is not called.
        bindApi?.let {
            val params = hashMapOf<String, Any?>(
                "token" to AccountManager.getInstance().getUserInfo().token,
                "user_type" to account_id,
                "ui_flag" to ModuleManager.getService(IGameSdkConfigService::class.java)?.getUiFlag(),

            )
            val call = bindApi.multiBind(true, params)
            call?.enqueue(BindResponseCallback(callback))
        }
    }

    /**
     * unbind interface
     */
    fun unbindAccount(
        account_id: Int,
        callback: IAccountCallback<BindInfoResult>
    ) {

        val retrofitService =
            ModuleManager.getService(IRetrofitService::class.java)
        val bindApi = retrofitService?.createAccountBsdkRetrofit()?.create(BindApi::class.java)
        bindApi?.let {
            // ui_flag is null when the config service is absent, which is why the map allows null
            // values.
            val params = hashMapOf<String, Any?>(
                "token" to AccountManager.getInstance().getUserInfo().token,
                "user_type" to account_id,
                "ui_flag" to ModuleManager.getService(IGameSdkConfigService::class.java)?.getUiFlag()
            )
            val call = bindApi.multiUnBind(true, params)
            // enqueue returns at once, and the outcome reaches the caller only through
            // UnbindResponseCallback.
            call?.enqueue(UnbindResponseCallback(callback))
        }
    }
}
