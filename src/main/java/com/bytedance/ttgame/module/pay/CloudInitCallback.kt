package com.bytedance.ttgame.module.pay

import com.bytedance.ttgame.channelapi.IChannelCallback
import timber.log.Timber

/** The cloud-game pay init result; nothing waits for it, so it is only logged. */
class CloudInitCallback : IChannelCallback<String> {
    override fun onResult(code: Int, data: String?) {
        Timber.tag("{PayService}").d("cloud game pay init result, code: $code, msg: $data")
    }
}
