package gsdk.impl.account.toutiao

import android.os.AsyncTask
import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.callback.ah
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame

/**
 * The passport side of a cloud game: which user, and with which passport token, the game on the
 * cloud device should log in as.
 */
object TokenLoginHelper {
    private const val TAG = "gsdk_account_token_login"

    /** Told the account a token login ended in. */
    interface LoginListener {
        fun onSuccess(userInfoData: UserInfoData)

        fun onFailed(error: GSDKError)
    }

    /**
     * The passport confirms the user still exists; the answer carries the passport session the
     * current account logged in with, as the token the cloud device logs in with.
     */
    fun queryLatestUserInfo(gameId: String?, userType: Int, passportUid: Long, callback: ICallback<LatestUserInfoForCloudGame>?) {
        LoginLogger.d(TAG, "queryLatestUserInfo for game $gameId, passport user $passportUid")
        AccountApi2.instance.fetchUserInfo(passportUid.toString(), object : ah {
            override fun g(response: b?) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute { answer(userType, callback) }
            }

            override fun a(response: b?, error: Int) {
                val result = LatestUserInfoForCloudGame()
                result.userType = userType
                result.isFromPassport = true
                result.gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertPassportError(response)
                callback?.onFailed(result)
            }
        })
    }

    private fun answer(userType: Int, callback: ICallback<LatestUserInfoForCloudGame>?) {
        val session = currentSessionKey()
        val result = LatestUserInfoForCloudGame()
        result.userType = userType
        result.token = session
        result.isFromPassport = true
        if (session == null) {
            result.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)
                ?.clientError?.createGSDKError("no passport session for the current account")
            callback?.onFailed(result)
        } else {
            result.gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()
            callback?.onSuccess(result)
        }
    }

    /** The passport session stored with the current account, read from the account history. */
    private fun currentSessionKey(): String? {
        val userId = AccountManager.getInstance().userInfo?.userId ?: return null
        return try {
            ModuleManager.getService(IDatabaseService::class.java)?.getUserInfoDao()?.getHistoryAccountByThread()
                ?.firstOrNull { it.userId == userId }?.passInfoData?.sessionKey
        } catch (e: Exception) {
            LoginLogger.e(TAG, e)
            null
        }
    }
}
