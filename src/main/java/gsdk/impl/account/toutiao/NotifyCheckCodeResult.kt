/*
 * Carries the outcome of asking the server to send a verification code: an error result and a
 * ticket string. Both are nullable and are set through plain setters.
 */
package gsdk.impl.account.toutiao

import com.bytedance.ttgame.base.GSDKError

/**
 * 通知服务端发送验证码结果bean类
 */
class NotifyCheckCodeResult {
    // 结果异常类
    private var gsdkError: GSDKError? = null

    // 响应信息
    private var ticket: String? = null

    fun getGsdkError(): GSDKError? {
        return gsdkError
    }

    fun setGsdkError(gsdkError: GSDKError?) {
        this.gsdkError = gsdkError
    }

    fun setTicket(ticket: String?) {
        this.ticket = ticket
    }

    fun getTicket(): String? {
        return ticket
    }

    override fun toString(): String {
        return "NotifyCheckCodeResult{" +
                "gsdkError=" + gsdkError +
                ", ticket='" + ticket + '\'' +
                '}'
    }
}
