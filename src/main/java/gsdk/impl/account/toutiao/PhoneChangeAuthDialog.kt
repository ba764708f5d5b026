/*
 * Runs the phone-change verification dialog on top of LoginLessAuthPage by attaching two click
 * handlers once the base views are built. The send-code button shows a loading dialog, logs a
 * request, calls sendVerificationCode and, on either outcome, dismisses the loading dialog and
 * logs the result. The next button does the same around quickLogin, and only its success path goes
 * on to launch AccountPageLauncher through openNextPage and setupProblemsLink. Every method first
 * calls PatchProxy.proxy with its own key and returns at once if that call yields a non-null
 * result.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The string passed to LoginLessAuthPage is the name this page is given in the base class.
 */
class PhoneChangeAuthDialog : LoginLessAuthPage("NBPhoneChangeAuthDialog") {
    
    /**
     * super.initViews runs first; only after it are the send-code and next listeners attached, by
     * updateButtonState and reportPageShow.
     */
    override fun initViews(activity: Activity, view: View) {
        // When PatchProxy.proxy returns non-null, the whole body is skipped, so neither the base
        // setup nor the listeners run; every method here uses this guard with its own key.
        if (PatchProxy.proxy(arrayOf(activity, view), this, changeQuickRedirect, false, "c2e99e7c5bca969d22e75731b465dc6c") != null) {
            return
        }
        super.initViews(activity, view)
        updateButtonState()
        reportPageShow()
    }
    
    override fun onFirstInputReady() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "8a1828d3e84036616910d43cf31842f2") != null) {
            return
        }
        // Logs the verification-input event under the change_phone_verification tag, the same tag
        // that the send-code request uses.
        AccountLogReporter.reportBindInputVerification("change_phone_verification")
    }
    
    private fun updateButtonState() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "c2b901272edd91640225ee89b8b87300") != null) {
            return
        }
        // If sendCodeView is null, no listener is attached and the button does nothing.
        sendCodeView?.setOnClickListener { view ->
            handlePhoneChangeClick(this, view)
        }
    }
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        
        /**
         * Static helper that receives the dialog as param, so the callback below reaches the
         * activity and page through param rather than an implicit this.
         */
        private fun handlePhoneChangeClick(param: PhoneChangeAuthDialog, view: View?) {
            if (PatchProxy.proxy(arrayOf(param, view), null, changeQuickRedirect, true, "fa179e67ff1249d395bec80207b8246e") != null) {
                return
            }
            // The loading dialog is shown before the request, and both handleSuccess and
            // handleFailure dismiss it, so each callback path closes it.
            LoadingDialogHelper.show(param.activity)
            AccountLogReporter.reportBindVerificationRequest(
                "change_phone_verification",
                "passport"
            )
            param.sendVerificationCode(object : IAccountCallback<GSDKError> {
                // This field shadows the companion's changeQuickRedirect, so the guards inside the
                // callback read this field instead.
                var changeQuickRedirect: ChangeQuickRedirect? = null
                
                override fun onFailed(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "b6e51586266b025eb97d2084afdfeecb") != null) {
                        return
                    }
                    handleFailure(error as GSDKError?)
                }
                
                override fun onSuccess(data: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, "6c965c3d1e0258337ac316987bb04ee4") != null) {
                        return
                    }
                    handleSuccess(data as GSDKError?)
                }
                
                fun handleSuccess(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "ef40c27a758833baa91dc98d6e0d63e3") != null) {
                        return
                    }
                    LoadingDialogHelper.dismiss()
                    AccountLogReporter.reportBindVerificationSuccess(
                        "change_phone_verification",
                        "passport"
                    )
                }
                
                fun handleFailure(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "eaf27ed8d65bc35543116d50e96fd697") != null) {
                        return
                    }
                    LoadingDialogHelper.dismiss()
                    AccountLogReporter.reportBindVerificationFail(
                        error,
                        "change_phone_verification",
                        "passport"
                    )
                    // The text comes from error?.message, so a null error gives a null message.
                    GAccountToast.newBuilder(param.activity, error?.message)
                }
            })
        }
        
        /**
         * Public entry into the private setupProblemsLink, which the companion can call because it
         * belongs to the same class.
         */
        fun openNextPage(param: PhoneChangeAuthDialog) {
            if (PatchProxy.proxy(arrayOf(param), null, changeQuickRedirect, true, "655401a689ace73d74878550d985ce2f") != null) {
                return
            }
            param.setupProblemsLink()
        }
        
        private fun handleLoginClick(param: PhoneChangeAuthDialog, view: View?) {
            if (PatchProxy.proxy(arrayOf(param, view), null, changeQuickRedirect, true, "4ee29e65cac1cdd2a15e77db768ce40d") != null) {
                return
            }
            // Same loading and logging pattern as the send-code click, but with the passport_login
            // tag and quickLogin as the call.
            LoadingDialogHelper.show(param.activity)
            AccountLogReporter.reportPhoneVerificationStart("passport_login")
            param.quickLogin(object : IAccountCallback<GSDKError> {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                
                override fun onFailed(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "eb6e38d6a11af7bd23426f0ed391d79d") != null) {
                        return
                    }
                    handleFailure(error as GSDKError?)
                }
                
                override fun onSuccess(data: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, "d054fd4ebe18e3199d607aa9b5a0a4d7") != null) {
                        return
                    }
                    handleSuccess(data as GSDKError?)
                }
                
                fun handleSuccess(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "db445a76e1010c3d70318ee40e8c1911") != null) {
                        return
                    }
                    LoadingDialogHelper.dismiss()
                    AccountLogReporter.reportPhoneVerificationSuccess("passport_login")
                    // Only a successful quickLogin opens the next page; on failure the user stays
                    // on this dialog.
                    openNextPage(param)
                }
                
                fun handleFailure(error: GSDKError?) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "32f5827622c1107f07f28818970d7ee1") != null) {
                        return
                    }
                    LoadingDialogHelper.dismiss()
                    AccountLogReporter.reportPhoneVerificationFail(
                        error,
                        "passport_login"
                    )
                    GAccountToast.newBuilder(param.activity, error?.message)
                }
            })
        }
    }
    
    private fun reportPageShow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "728156a6224f0bf86ba50b4cf805a130") != null) {
            return
        }
        // Despite the method name, the only thing this does is make nextButton start the
        // quick-login flow.
        nextButton?.setOnClickListener { view ->
            handleLoginClick(this, view)
        }
    }
    
    private fun setupProblemsLink() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "eacfc9195902a3a1f2701a08ecb2c5b6") != null) {
            return
        }
        // Nothing is launched when activity is null.
        activity?.also { context ->
            AccountPageLauncher().show(context, Bundle().apply {
                // Passes this page's pageLevel to the launched page under the page_level key.
                putInt("page_level", pageLevel)
            })
        }
    }
}
