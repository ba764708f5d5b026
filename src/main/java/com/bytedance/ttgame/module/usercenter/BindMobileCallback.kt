package com.bytedance.ttgame.module.usercenter

import com.bytedance.ttgame.channelapi.IChannelAccountBindCallback
import com.bytedance.ttgame.module.account.AccountService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IPanelCallback
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult

/**
 * The channel's phone-binding panel result: code 0 is a bound phone, 2 the player closing the
 * panel (told to the panel callback), any other code a failure carrying the channel's error.
 */
class BindMobileCallback(
    private val panelCallback: IPanelCallback?,
    private val callback: IAccountCallback<IndependentAccountResult>?
) : IChannelAccountBindCallback {
    override fun onResult(code: Int, data: String?) {
        val result = IndependentAccountResult().apply {
            gsdkError = AccountService.convertJSONToGSDKError(data, code)
        }
        when (code) {
            0 -> callback?.onSuccess(result)
            2 -> panelCallback?.OnPanelClosedByUser()
            else -> callback?.onFailed(result)
        }
    }
}
