package gsdk.impl.account.DEFAULT

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.link.ILinkService
import com.bytedance.ttgame.module.account.link.LinkResult
import com.bytedance.ttgame.module.account.link.LinkService
import com.bytedance.ttgame.module.account.link.Proxy__LinkService
import com.bytedance.ttgame.module.account.link.ScopeInfo
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import gsdk.impl.account.toutiao.NotifyCheckCodeResult
import gsdk.impl.account.toutiao.SmsCodeManager
import org.greenrobot.eventbus.EventBus

/**
 * The phone-link page: the player types the phone to link and the SMS code sent to it, and the
 * code check's ticket authorizes the link (platform 2) at the SDK server. The result goes back to
 * LinkService as an EventBus LinkResult; closing the SDK's pages here answers -100001.
 */
class PhoneAuthLauncher {
    private var dialog: NBDialog? = null

    fun launch(activity: Activity?, bundle: Bundle) {
        LoginLogger.d("gsdk_account_link", "phone link page, from_usercenter: ${bundle.getBoolean("from_usercenter")}")
        val ctx = activity ?: return
        dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_usercenter_change_bind_account
                this.bundle = bundle
            }
            onViewShow = { view ->
                for (id in intArrayOf(R.id.img_back, R.id.img_close, R.id.send_code, R.id.btn_ok)) {
                    view.findViewById<View>(id).setOnClickListener(dialog)
                }
                view.findViewById<View>(R.id.btn_ok).isEnabled = true
            }
            onClick = { view -> if (view != null) handleClick(ctx, view) }
        }
        dialog?.show()
    }

    private fun handleClick(activity: Activity, view: View) {
        val mobile = dialog!!.findViewById<EditText>(R.id.et_mobile).text.toString().replace(" ", "")
        val code = dialog!!.findViewById<EditText>(R.id.et_code).text.toString().trim()
        when {
            view.id == R.id.img_back -> dialog?.dismiss()
            view.id == R.id.img_close -> {
                clearAllDialog()
                EventBus.getDefault().post(LinkResult().apply { gsdkError = GSDKError(-100001, "cancel") })
            }
            !PhoneCheckRelatedWrapper.isPhoneNumber(mobile) -> toast(activity, activity.getString(R.string.gsdk_account_phone_number_error))
            view.id == R.id.send_code -> SmsCodeManager.sendCode(activity, null, mobile, object : IAccountCallback<GSDKError> {
                override fun onSuccess(result: GSDKError?) {}

                override fun onFailed(error: GSDKError?) = toast(activity, error?.message)
            })
            code.isEmpty() -> toast(activity, activity.getString(R.string.gsdk_account_verification_code_error))
            else -> SmsCodeManager.checkCode(mobile, code, object : IAccountCallback<NotifyCheckCodeResult> {
                override fun onSuccess(result: NotifyCheckCodeResult?) = link(activity, result?.getTicket())

                override fun onFailed(result: NotifyCheckCodeResult?) = toast(activity, result?.getGsdkError()?.message)
            })
        }
    }

    /** Links the phone the ticket stands for; the page closes once the server took it. */
    private fun link(activity: Activity, ticket: String?) {
        val scopeInfo = ScopeInfo().apply {
            platformCode = 2
            extra = dialog?.bundle
        }
        val linkService = (ModuleManager.getService(ILinkService::class.java) as Proxy__LinkService).proxy as LinkService
        linkService.startGSDKLinkAuth(scopeInfo, ticket, System.currentTimeMillis()) { result ->
            if (result.gsdkError.isSuccess) {
                dialog?.dismiss()
                EventBus.getDefault().post(result)
            } else {
                toast(activity, result.gsdkError.message)
            }
        }
    }

    private fun toast(activity: Activity, message: String?) {
        GAccountToast.newBuilder(activity, message)
    }
}
