package gsdk.impl.account.DEFAULT

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService

/** The GSDKErrors of the link requests. */
object ErrorHelper {
    private const val CLIENT_ERROR = -105999
    private const val NETWORK_ERROR = -103
    private const val CANCEL = -102

    @JvmStatic
    fun buildSuccess() = GSDKError(0, "success")

    @JvmStatic
    fun buildWithMessage(message: String) = GSDKError(CLIENT_ERROR, message)

    @JvmStatic
    fun buildDefault() = GSDKError(CLIENT_ERROR, "link failed")

    @JvmStatic
    fun buildNetworkDefault() = GSDKError(NETWORK_ERROR, "network error")

    /** A server refusal in the SDK's codes when the error service can map it, else as the server gave it. */
    @JvmStatic
    fun buildFromServer(code: Int, message: String?): GSDKError =
        ModuleManager.getService(IAccountErrorHandleService::class.java)?.convertError(code, message)
            ?: GSDKError(code, message)

    /** The authorizing app's answer: a cancel, or a failure carrying the app's code and message. */
    @JvmStatic
    fun buildFromAuth(isCancel: Boolean, code: String?, message: String?): GSDKError {
        val extraCode = code?.toIntOrNull() ?: 0
        return if (isCancel) GSDKError(CANCEL, "authorize cancel", extraCode, message)
        else GSDKError(CLIENT_ERROR, message, extraCode, message)
    }
}
