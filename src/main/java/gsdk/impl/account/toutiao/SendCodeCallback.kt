package gsdk.impl.account.toutiao

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback

/** Answers an SMS-code request: reports the outcome for the code type, then tells the caller. */
class SendCodeCallback(
    private val codeType: Int,
    private val callback: ICallback<GSDKError?>?,
    private val startTime: Long
) : ICallback<GSDKError?> {

    override fun onSuccess(result: GSDKError?) {
        HistoryAccountLoader.reportCodeTypeEvent(codeType)
        callback?.onSuccess(result)
    }

    override fun onFailed(result: GSDKError?) {
        result?.let { HistoryAccountLoader.reportSendCodeFailure(it, codeType, startTime) }
        callback?.onFailed(result)
    }
}
