package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

/**
 * Login without the SDK's screens with a passport token (a passport session handed over, as a
 * cloud device gets it): HistoryAccountLoader.loginWithTokens, answered as a TTUserInfoResult.
 */
object LoginWithTokenHelper {

    fun loginWithToken(activity: Activity?, accountType: Int?, token: String?, callback: ICallback<TTUserInfoResult>?) {
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginType("token")
        ModuleManager.getService(IGameSdkConfigService::class.java)
            ?.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(accountType ?: 2))
        HistoryAccountLoader.loginWithTokens(activity, token, "account", accountType?.toString(), AccountNoUiHelper.userInfoResult(callback))
    }

    fun loginWithMobileToken(activity: Activity?, mobileToken: String?, callback: ICallback<TTUserInfoResult>?) {
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginType("cloud")
        ModuleManager.getService(IGameSdkConfigService::class.java)?.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(2))
        HistoryAccountLoader.loginWithTokens(activity, mobileToken, "mobile", null, AccountNoUiHelper.userInfoResult(callback))
    }
}
