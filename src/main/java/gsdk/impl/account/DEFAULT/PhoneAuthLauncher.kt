package gsdk.impl.account.DEFAULT

import android.app.Activity
import android.os.Bundle
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.link.LinkResult
import org.greenrobot.eventbus.EventBus

/**
 * Opens the phone-link page, whose result comes back to LinkService as an EventBus LinkResult.
 * The page is not part of this build, so the link is answered as failed at once.
 */
class PhoneAuthLauncher {
    fun launch(activity: Activity?, bundle: Bundle) {
        LoginLogger.d("gsdk_account_link", "phone link page requested, from_usercenter: ${bundle.getBoolean("from_usercenter")}")
        EventBus.getDefault().post(LinkResult().apply {
            gsdkError = ErrorHelper.buildWithMessage("phone link page is not available")
        })
    }
}
