package com.bytedance.ttgame.module.pay

import com.bytedance.ttgame.channelapi.IChannelCallback
import timber.log.Timber

/** The channel pay adapter's init result: logged, then passed on to the wrapped callback, if any. */
class ChannelInitCallback(private val callback: IChannelCallback<String?>?) : IChannelCallback<String> {
    override fun onResult(code: Int, data: String?) {
        Timber.tag("{PayService}").d("channel pay init result, code: $code, msg: $data")
        callback?.onResult(code, data)
    }
}
