package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import gsdk.impl.account.DEFAULT.login.RepeatLoginGuard

/**
 * The one way out of a login without UI: whichever path ends it, the repeat-login guard is
 * released and the game's callback told once.
 */
class NoUiCallbackWrapper(private val callback: IAccountCallback<UserInfoResult>?) : IAccountCallback<UserInfoResult> {
    override fun onSuccess(result: UserInfoResult?) {
        RepeatLoginGuard.markLoginFinished()
        callback?.onSuccess(result)
    }

    override fun onFailed(result: UserInfoResult?) {
        RepeatLoginGuard.markLoginFinished()
        callback?.onFailed(result)
    }

    /** Ends the login with a result built here: a gsdkError of code 0 is a success. */
    fun complete(result: UserInfoResult) {
        if (result.gsdkError?.code == 0) onSuccess(result) else onFailed(result)
    }
}
