/*
 * Shows a confirmation dialog for changing the bound phone number, and routes its buttons to
 * analytics reports and follow-up dialogs. show() builds an NBDialog whose callbacks drive the
 * rest of the class. The view-show hook fills the views from the bundle, the dialog-show hook
 * reports a page view, and the click hook dispatches by view id. The change button calls the
 * account API, then opens a verify dialog on success or an auth dialog on error, passing along
 * this page's level.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.account.api.callback.AccountApiCallback
import com.bytedance.sdk.account.api.response.PhoneChangeResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

/**
 * 用户中心确认更换绑定手机号的弹窗.
 */
class RebindPhonePage {

    private val logTag = "NBPhoneDialog"
    private var dialog: NBDialog? = null
    private var activity: Activity? = null
    /**
     * Evaluated lazily on first access and then cached, so later changes to the dialog bundle do
     * not alter it.
     */
    private val pageLevel: Int by lazy { computePageLevel() }
    private var phone: String? = null
    /**
     * Reset to an empty string in setupViews when the arguments carry no puid, so the API and the
     * auth dialog get empty text rather than null.
     */
    private var bindMobilePuid: String? = ""
    private var backButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var mobileText: TextView? = null
    private var contentText: TextView? = null
    private var changeButton: Button? = null
    /**
     * Shared event name for the page-view report and every button-click report from this dialog.
     */
    private val eventName = "usercenter_change_bind_phone_confirm"

    /**
     * The activity is stored so the async API callbacks can open the next dialog. The default
     * empty bundle has no page_level, which yields level 1.
     */
    fun show(activity: Activity, bundle: Bundle = Bundle()) {
        this.activity = activity
        this.dialog = nbDialog {
            element {
                setContext(activity)
                setLayout(R.layout.fragment_usercenter_phone)
                setBundle(bundle)
                setForceWidthHeight(true)
            }

            // View lookups and text filling happen only once the dialog's view exists.
            setOnViewShow { setupViews(activity, it) }
            setOnDismiss { onDialogDismissed() }
            setOnDialogShow { isShow ->
                if (isShow) {
                    reportShow()
                }
            }
            // Clicks reach here because setupViews registers the dialog itself as the click
            // listener of the back, close and change views.
            setOnClick { button ->
                if (button != null) {
                    onButtonClick(button)
                }
            }
            setOnBackPressed {
                LoginLogger.d(logTag, "onBackPressed")
                // System back gets its own click label, distinct from the on-screen back button.
                AccountLogReporter.reportButtonClick(pageLevel,
                        eventName,
                        "android_system_back",
                        AccountManager.getInstance().userInfo.userType)
                false
            }
        }
        dialog?.show()
    }

    private fun computePageLevel(): Int {
        // Takes the level from the incoming bundle plus one: page_level 2 gives 3, and a missing
        // key reads as 0 and gives 1.
        return 1 + (dialog?.bundle?.getInt("page_level") ?: 0)
    }

    private fun reportShow() {
        AccountLogReporter.reportPageView(pageLevel, eventName, AccountManager.getInstance().userInfo.userType)
    }

    private fun setupViews(activity: Activity, view: View) {
        this.phone = dialog?.bundle?.getString("phone")
        this.bindMobilePuid = dialog?.bundle?.getString("bind_mobile_puid") ?: ""
        backButton = view.findViewById(R.id.img_back)
        // Asserted non-null, so the layout must contain img_back, while the other views are looked
        // up with safe calls.
        backButton!!.setOnClickListener(dialog)
        closeButton = view.findViewById(R.id.img_close)
        closeButton?.setOnClickListener(dialog)
        mobileText = view.findViewById(R.id.tv_mobile)
        mobileText?.text = phone
        contentText = view.findViewById(R.id.tv_content)
        changeButton = view.findViewById(R.id.btn_change_mobile)
        changeButton?.setOnClickListener(dialog)
        // The tips string is loaded through the main service's application context; both the
        // service and the context are asserted non-null.
        var mainInternalService = ModuleManager.getService(IMainInternalService::class.java)!!
        var context = mainInternalService.appContext!!
        // The phone number is substituted into the localized tips template.
        contentText?.text = String.format(context.resources!!.getString(R.string.gskd_account_change_mobile_tips),
                phone)
    }

    private fun onDialogDismissed() {}

    private fun onButtonClick(view: View) {
        when (view.id) {
            // Back dismisses only this dialog, leaving earlier dialogs in place.
            R.id.img_back -> {
                AccountLogReporter.reportButtonClick(pageLevel,
                        eventName,
                        "back",
                        AccountManager.getInstance().userInfo.userType)
                dialog?.dismiss()
            }
            R.id.img_close -> {
                AccountLogReporter.reportButtonClick(pageLevel,
                        eventName,
                        "close",
                        AccountManager.getInstance().userInfo.userType)
                // Close reports a login status error and then clears every dialog, ending the
                // whole flow instead of stepping back one page.
                AccountEventPoster.postLoginStatusError(19, 5,
                        GSDKError(-102801, ""))
                clearAllDialog()
            }
            R.id.btn_change_mobile -> {
                // With no stored activity this branch does nothing at all, not even the click
                // report.
                activity?.let {
                    AccountLogReporter.reportButtonClick(pageLevel,
                            eventName,
                            "change_phone_num",
                            AccountManager.getInstance().userInfo.userType)
                    // The loading dialog stays up until either callback dismisses it, before
                    // opening the next dialog.
                    LoadingDialogHelper.show(it)
                    AccountApi2.instance.requestPhoneChange(bindMobilePuid, object :
                            AccountApiCallback<PhoneChangeResponse> {

                        override fun onError(response: PhoneChangeResponse, errorCode: Int) {
                            openPhoneChangeAuth(response, errorCode)
                        }

                        override fun onSuccess(response: PhoneChangeResponse) {
                            openChangePhoneVerify(response)
                        }

                        private fun openChangePhoneVerify(response: PhoneChangeResponse) {
                            LoadingDialogHelper.dismiss()
                            // Even if the activity is gone, the loading dialog has already been
                            // dismissed before returning.
                            val activity = this@RebindPhonePage.activity ?: return
                            ChangePhoneVerifyDialog().show(activity, Bundle().apply {
                                putString("phone", phone)
                                // Passing this page's level makes the verify dialog compute its
                                // own level as this value plus one.
                                putInt("page_level", pageLevel)
                            })
                        }

                        private fun openPhoneChangeAuth(response: PhoneChangeResponse, code: Int) {
                            LoadingDialogHelper.dismiss()
                            val activity = this@RebindPhonePage.activity ?: return
                            PhoneChangeAuthDialog().openLoginLessAuthDialog(activity, Bundle().apply {
                                putInt("page_level", pageLevel)
                                // The auth dialog receives the puid but not the phone number.
                                putSerializable("bind_mobile_puid", bindMobilePuid)
                            })
                        }
                    })
                }

            }
        }

    }
}
