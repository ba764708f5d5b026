package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult

/** Hands the verification of a switched login to the game's switch callback. */
class CallbackWrapper(private val callback: ISwitchCallback<UserInfoResult>?) : IAccountCallback<UserInfoResult> {
    override fun onSuccess(result: UserInfoResult?) {
        callback?.onSuccess(result)
    }

    override fun onFailed(result: UserInfoResult?) {
        callback?.onFailed(result)
    }
}
