package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

/** Reports the cloud-game user info lookup and hands its answer to the game. */
class LatestUserInfoCallback(private val callback: IAccountCallback<LatestUserInfoForCloudGame>?) :
    ICallback<LatestUserInfoForCloudGame> {
    override fun onSuccess(result: LatestUserInfoForCloudGame?) {
        AppLogEventUtils.sendLoginCloudInfoRequestSuccess(
            LoginPlatformUtil.getPlatformNameByUserType(result?.userType ?: 0),
            (result?.userType ?: 0).toString(), result?.isFromPassport ?: false
        )
        callback?.onSuccess(result)
    }

    override fun onFailed(result: LatestUserInfoForCloudGame?) {
        AppLogEventUtils.sendLoginCloudInfoRequestFail(result?.gsdkError)
        callback?.onFailed(result)
    }
}
