/*
 * Adapts the Retrofit reply to a bind request into an IAccountCallback result. A reply counts as
 * success only when the HTTP status is successful and the body also reports success. In that case
 * the bind list is returned with code 0. Every other outcome calls onFailed with a GSDKError built
 * from the server body or from the thrown error.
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

class BindResponseCallback(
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
        // This path covers a non-successful HTTP status, where the body may be null, and a
        // successful status whose body reports failure. In both cases the error service maps
        // whatever body there is.
        val accountErrorService =
            ModuleManager.getService(ITTAccountErrorHandleService::class.java)
        val gsdkError = accountErrorService?.convertServerError(
            response?.body() as BaseResponse?
        )
        val result = BindInfoResult()
        result.gsdkError = gsdkError
        callback.onFailed(result)
    }

    override fun onFailure(call: Call<BindInfoResponse>?, t: Throwable?) {
        // No reply arrived. If the error handling service or its network error is missing,
        // onFailed still runs with a null gsdkError.
        val gsdkError =
            ModuleManager.getService(IAccountErrorHandleService::class.java)
                ?.networkError
                ?.createGSDKError(t)
        val result = BindInfoResult()
        result.gsdkError = gsdkError
        callback.onFailed(result)
    }

}
