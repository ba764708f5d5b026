/*
 * Maps the Retrofit reply to an unbind request onto the caller's IAccountCallback. Success needs
 * both a successful HTTP status and a body that reports success, and it returns the reply's bind
 * list with GSDKError code 0. All other replies and transport failures go to onFailed.
 */
package gsdk.impl.account.toutiao

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback

class UnbindResponseCallback(
    private val callback: IAccountCallback<BindInfoResult>
) : Callback<BindInfoResponse> {

    override fun onResponse(
        call: Call<BindInfoResponse>?,
        response: SsResponse<BindInfoResponse>?
    ) {
        if (response?.isSuccessful == true) {
            val bindInfoResponse = response.body()
            if (bindInfoResponse?.isSuccess() == true) {
                val result = BindInfoResult()
                result.gsdkError = GSDKError(0, "success")
                result.bindInfos = bindInfoResponse.data?.bindInfos
                callback.onSuccess(result)
                return
            }
        }
        val accountErrorService =
            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
        // The body is cast to BaseResponse for the error service. When the HTTP status failed and
        // there is no body, null is passed on.
        val gsdkError = accountErrorService?.convertServerError(
            response?.body() as BaseResponse?
        )
        val result = BindInfoResult()
        result.gsdkError = gsdkError
        callback.onFailed(result)
    }

    override fun onFailure(call: Call<BindInfoResponse>?, t: Throwable?) {
        // No reply arrived. If the error handling service or its network error is missing, the
        // result still reaches onFailed with a null gsdkError.
        val gsdkError =
            ModuleManager.getService(IAccountErrorHandleService::class.java)
                ?.networkError
                ?.createGSDKError(t)
        val result = BindInfoResult()
        result.gsdkError = gsdkError
        callback.onFailed(result)
    }

}
