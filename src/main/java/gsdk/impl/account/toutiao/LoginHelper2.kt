/*
 * Entry points for each login path. Each method records the login type, the login way or both in
 * IGameSdkConfigService, then delegates the work to HistoryAccountLoader. The login types set are
 * "auto", "history", "verification_code", "account_password", "password_reset" or the caller's own
 * value for platform logins. AutoLoginObserver reads this same loginType to choose its "seamless"
 * or "auto" report tag. The phone-number methods derive the login way from user type 2. verifyCode
 * sets neither value and only forwards the ticket and callback.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

object LoginHelper2 {

    /**
     * Sets the type to "auto" before loading history accounts, so failures on this path are
     * reported with the "auto" tag.
     */
    fun loginAutomatically(
        codeCallback: ICallback<UserInfoResponse>?, isFirstLaunch: Boolean
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            "auto"
        )

        HistoryAccountLoader.loginWithHistoryAccounts(codeCallback, isFirstLaunch)
    }

    /**
     * Sets the type to "history", then logs in as the given userId through HistoryAccountLoader.
     */
    fun loginWithHistory(
        userId: Long,
        codeCallback: ICallback<UserInfoResponse>?
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            "history"
        )

        HistoryAccountLoader.loginWithUserId(userId, codeCallback)
    }

    /**
     * The login way comes from the user type and the login type from the caller, both set before
     * either loader call runs.
     */
    fun loginWithPlatform(
        activity: Activity,
        page: String,
        userType: Int,
        loginType: String,
        loginWayPosition: String,
        codeCallback: ICallback<UserInfoResponse>?
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginWay(
            LoginPlatformUtil.getPlatformNameByUserType(userType)
        )
        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            loginType
        )

        val startTime = System.currentTimeMillis()

        // timer is the milliseconds since firstLoginShowTime; if the login page was first shown at
        // 10000 and this runs at 12500, the loader receives 2500.
        val timer = startTime - (ModuleManager.getService(IGameSdkConfigService::class.java))!!.firstLoginShowTime

        // User type 1 (guest) goes through visitorLogin. Every other type goes through platformLogin.
        if (userType == 1) {
            HistoryAccountLoader.visitorLogin(activity, page, loginWayPosition, timer, codeCallback)
        } else {
            HistoryAccountLoader.platformLogin(
                activity, page, userType, loginWayPosition, timer, true, codeCallback
            )
        }
    }

    /**
     * Only the ticket and callback reach checkPasswordHasSet; the login type and way stay as
     * earlier calls left them.
     */
    fun verifyCode(
        ticket: String?,
        initTimer: Long,
        verifyCodeCallback: ICallback<SmsCodeResult>?
    ) {

        HistoryAccountLoader.checkPasswordHasSet(ticket, verifyCodeCallback)
    }

    /**
     * Takes the same arguments as loginWithPassword and differs only in the login type and the
     * loader method it calls.
     */
    fun loginWithVerificationCode(
        activity: Activity?,
        callbackId: String?,
        mobileNum: String?,
        eCode: Long,
        codeCallback: ICallback<UserInfoResponse>?
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            "verification_code"
        )
        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginWay(
            LoginPlatformUtil.getPlatformNameByUserType(
                2
            )
        )

        HistoryAccountLoader.loginWithVerificationCode(activity, callbackId, mobileNum, eCode, codeCallback)
    }

    fun loginWithPassword(
        activity: Activity?,
        callbackId: String?,
        mobileNum: String?,
        eCode: Long,
        codeCallback: ICallback<UserInfoResponse>?
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            "account_password"
        )

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginWay(
            LoginPlatformUtil.getPlatformNameByUserType(
                2
            )
        )

        HistoryAccountLoader.loginWithPassword(activity, callbackId, mobileNum, eCode, codeCallback)
    }

    /**
     * Sets the login way before the login type, the reverse of the other phone-number methods,
     * then hands the mobile code to the loader.
     */
    fun resetPassword(
        activity: Activity?,
        callbackId: String?,
        mobileNum: String?,
        mobileCode: String?,
        codeCallback: ICallback<UserInfoResponse>?
    ) {

        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginWay(
            LoginPlatformUtil.getPlatformNameByUserType(
                2
            )
        )
        (ModuleManager.getService(IGameSdkConfigService::class.java))!!.setLoginType(
            "password_reset"
        )
        HistoryAccountLoader.resetPassword(activity, callbackId, mobileNum, mobileCode, codeCallback)
    }

}
