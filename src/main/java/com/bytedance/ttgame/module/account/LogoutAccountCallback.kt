package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult

/**
 * Answer of the SDK logout that follows a logout the channel started; the game's listener has
 * already been told, so the outcome is only logged.
 */
class LogoutAccountCallback : IAccountCallback<UserInfoResult> {
    override fun onSuccess(result: UserInfoResult?) {
        LoginLogger.d(AccountService.TAG, "channel logout: sdk logout success")
    }

    override fun onFailed(result: UserInfoResult?) {
        LoginLogger.d(AccountService.TAG, "channel logout: sdk logout failed, ${result?.gsdkError}")
    }
}
