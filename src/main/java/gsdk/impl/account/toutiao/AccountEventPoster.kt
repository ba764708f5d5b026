/*
 * Turns account server replies and errors into result objects and publishes them on the default
 * EventBus. Each posted event pairs the result with the caller's requestId, and login results also
 * carry the operationType they answer. Login status goes out as LoginStatusEvent, and account
 * management errors go out as AccountManageEvent.
 */
package gsdk.impl.account.toutiao

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageEvent
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageResult
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import org.greenrobot.eventbus.EventBus

/**
 * 发送登陆相关事件。
 */
object AccountEventPoster {
    /** The callers reach this object as AccountEventPoster.instance. */
    val instance: AccountEventPoster get() = this

    fun postLoginStatusResponse(operationType: Int, requestId: Int, response: UserInfoResponse) {
        val eventBus = EventBus.getDefault()
        val result = TTUserInfoResult()
        result.operationType = operationType
        // A code of 0 marks success. Only then is the response data converted into user info, and
        // gsdkError stays unset.
        if (response.code == 0) {
            result.data = AccountManager.getInstance().convertUserInfo(response.data)
        }else {
            // Any other code copies both the outer code and message and the nested errorCode and
            // errorMsg into one error.
            result.gsdkError = GSDKError(response.code, response.message, response.errorCode, response.errorMsg)
        }
        eventBus.post(LoginStatusEvent(result, requestId))
    }

    /**
     * Used when there is no server reply. Data is left unset, and the given error, which may be
     * null, is posted as it is.
     */
    fun postLoginStatusError(operationType: Int, requestId: Int, gsdkError: GSDKError?) {
        val result = TTUserInfoResult()
        result.operationType = operationType
        result.gsdkError = gsdkError
        EventBus.getDefault().post(LoginStatusEvent(result, requestId))
    }

    fun postAccountManageError(type: Int, requestId: Int, gsdkError: GSDKError?) {
        val result = AccountManageResult()
        result.type = type
        result.gsdkError = gsdkError
        EventBus.getDefault().post(AccountManageEvent(result, requestId))
    }
}
