/*
 * Extends LoginLessAuthPage into a set-password authentication step. After the base views are
 * bound, it reads the set_password flag and wires the send-code and next buttons to static
 * handlers in the companion. The send-code handler requests a verification code, and the next
 * handler runs quickLogin. Each handler shows a loading indicator, logs start, success and failure
 * through AccountLogReporter, and toasts the error message on failure. A successful quickLogin
 * opens SetLoginPasswordDialog2, which carries the page level and the same flag.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper

class SetPasswordAuthDialog : LoginLessAuthPage("NBSetPasswordAuthDialog") {

    //是否设置密码
    private var setPassword = true

    override fun initViews(ctx: Activity, view: View) {
        super.initViews(ctx, view)

        // A missing dialog or bundle leaves the flag true. A bundle without the key gives false,
        // because Bundle.getBoolean defaults to false.
        setPassword = dialog?.bundle?.getBoolean("set_password") ?: true

        // Both calls only attach click listeners: reportPageShow wires the send-code view and
        // updateButtonState wires the next button.
        reportPageShow()
        updateButtonState()
    }

    private fun updateButtonState() {
        nextButton?.setOnClickListener { view ->
            handleSubmitClick(this, view)
        }
    }

    private fun reportPageShow() {
        sendCodeView?.setOnClickListener { v ->
            handleSwitchClick(this, v)
        }
    }

    /**
     * Opens the next dialog with page_level and set_password copied from this page. Nothing
     * happens if no activity is available.
     */
    private fun setupProblemsLink() {
        activity ?: return
        SetLoginPasswordDialog2().show(activity!!, Bundle().apply {
            putInt("page_level", pageLevel)
            putBoolean("set_password", setPassword)
        })
    }

    override fun onFirstInputReady() {
        AccountLogReporter.reportInputVerification(true)
    }

    companion object {
        @JvmStatic
        private fun handleSubmitClick(dialog: SetPasswordAuthDialog, view: View) {
            LoadingDialogHelper.show(dialog.activity)

            // Each verification event receives !setPassword, so a page with set_password true
            // reports false.
            AccountLogReporter.reportVerificationStart(
                !dialog.setPassword,
                "passport_login"
            )
            dialog.quickLogin(object : IAccountCallback<GSDKError> {
                override fun onFailed(e: GSDKError?) {
                    handleFailure(e)
                }

                override fun onSuccess(e: GSDKError?) {
                    handleSuccess(e)
                }

                private fun handleSuccess(e: GSDKError?) {
                    LoadingDialogHelper.dismiss()
                    // The follow-up dialog is opened before the success event is logged. The
                    // loading indicator is hidden first, so it does not cover the new dialog.
                    dialog.setupProblemsLink()
                    AccountLogReporter.reportVerificationSuccess(
                        !dialog.setPassword,
                        "passport_login"
                    )

                }

                private fun handleFailure(e: GSDKError?) {
                    LoadingDialogHelper.dismiss()
                    GAccountToast.newBuilder(dialog.activity, e?.message)
                    AccountLogReporter.reportVerificationFail(
                        !dialog.setPassword,
                        e,
                        "passport_login"
                    )
                }
            })

        }

        @JvmStatic
        private fun handleSwitchClick(dialog: SetPasswordAuthDialog, view: View) {
            LoadingDialogHelper.show(dialog.activity)
            AccountLogReporter.reportAdminVerificationRequest(!dialog.setPassword)
            // This handler only requests the code, so this page stays open. Success logs the event
            // and hides the indicator, while failure also logs the error and toasts its message.
            dialog?.sendVerificationCode(object : IAccountCallback<GSDKError> {
                override fun onFailed(e: GSDKError?) {
                    handleFailure(e)
                }

                override fun onSuccess(e: GSDKError?) {
                    handleSuccess(e)
                }

                private fun handleSuccess(e: GSDKError?) {
                    AccountLogReporter.reportAdminVerificationSuccess(!dialog.setPassword)
                    LoadingDialogHelper.dismiss()
                }

                private fun handleFailure(e: GSDKError?) {
                    LoadingDialogHelper.dismiss()
                    AccountLogReporter.reportAdminVerificationFail(
                        !dialog.setPassword,
                        e
                    )
                    GAccountToast.newBuilder(dialog.activity, e?.message)
                }
            })
        }

    }
}
