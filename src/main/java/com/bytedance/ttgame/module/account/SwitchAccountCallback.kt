package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult

/**
 * Answer of the login that follows an account switch in the channel: the game's account-status
 * listener gets the result either way, its gsdkError telling success from failure.
 */
class SwitchAccountCallback(private val service: AccountService) : IAccountCallback<UserInfoResult> {
    override fun onSuccess(result: UserInfoResult?) {
        service.accountStatusChangeListener?.onSwitchAccount(result)
    }

    override fun onFailed(result: UserInfoResult?) {
        service.accountStatusChangeListener?.onSwitchAccount(result)
    }
}
