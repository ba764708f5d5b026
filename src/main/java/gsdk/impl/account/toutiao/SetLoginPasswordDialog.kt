/*
 * Shows a dialog where a signed-in user sets a login password: they verify an SMS code sent to
 * their mobile, then submit the new password. show() builds the NBDialog. Once the view exists,
 * bindViews finds the widgets, registers the dialog as their click listener and installs the text
 * and focus watchers. Clicks reach handleClick through setOnClick. Confirm runs
 * submitPasswordRequest, and its g callback calls doSetPassword when response.d is true. That call
 * updates the cached user info and opens the account-management dialog. Send-code runs
 * sendVerificationCode, and on success startCountDown blocks resending for 60 seconds.
 */
package gsdk.impl.account.toutiao

import gsdk.impl.account.toutiao.AccountLogReporter.reportPageView
import gsdk.impl.account.toutiao.AccountLogReporter.reportButtonClick
import gsdk.impl.account.toutiao.AccountLogReporter.reportCardBack
import gsdk.impl.account.toutiao.AccountLogReporter.reportCardClose
import gsdk.impl.account.toutiao.AccountLogReporter.reportVerificationStart
import gsdk.impl.account.toutiao.AccountLogReporter.reportInputVerification
import gsdk.impl.account.toutiao.AccountLogReporter.reportAdminVerificationRequest
import gsdk.impl.account.toutiao.AccountLogReporter.reportAdminVerificationSuccess
import gsdk.impl.account.toutiao.AccountLogReporter.reportAdminVerificationFail
import gsdk.impl.account.toutiao.AccountLogReporter.reportVerificationFail
import gsdk.impl.account.toutiao.AccountLogReporter.reportVerificationSuccess
import gsdk.impl.account.toutiao.AccountLogReporter.reportClickConfirm
import gsdk.impl.account.toutiao.AccountLogReporter.reportPasswordSetSuccess
import gsdk.impl.account.toutiao.AccountLogReporter.reportPasswordSetFail
import gsdk.impl.account.toutiao.AccountLogger.reportPasswordSetShow
import gsdk.impl.account.toutiao.AccountLogger.reportPasswordSetSmsSendClick
import gsdk.impl.account.toutiao.AccountLogger.reportPasswordSetCountdownOver
import gsdk.impl.account.toutiao.AccountLogger.reportPasswordSetConfirmResult
import gsdk.impl.account.toutiao.AccountLogger.reportPasswordSetConfirmError
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.util.CountDownTimer
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.skin.SkinManager
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask

/**
 * Holds the state of one dialog session. show() must run first, because bindViews assigns the
 * views that every later method dereferences with !!.
 */
class SetLoginPasswordDialog {
    private val tag = "NBSetLoginPasswordDialog"
    /**
     * Reads "page_level" from the dialog bundle once and adds one. For example, a bundle with
     * page_level 2 gives 3, and a missing bundle or key gives 1. Its first read happens in the
     * show, back or click callbacks, after dialog has been assigned, so the cached value sees the
     * real bundle.
     */
    private val pageLevelLazy = lazy {
        (dialog?.bundle?.getInt("page_level", 0)
                ?: 0) + 1
    }
    private val pageLevel: Int
        get() = pageLevelLazy.value
    private val pageName: String = "usercenter_account_management_password"
    private var activity: Activity? = null
    private var backButton: ImageView? = null
    private var clearPwdButton: ImageView? = null
    private var clearCodeButton: ImageView? = null
    private var confirmButton: Button? = null
    private var pwdInput: EditText? = null
    private var codeInput: EditText? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Both flags start true and only the text watchers in initListener change them;
     * updateConfirmButton enables confirm only when both are false.
     */
    private var pwdEmpty: Boolean = true
    private var codeEmpty: Boolean = true
    private var dialog: NBDialog? = null
    private var sendCodeView: TextView? = null
    private var showHidePwdIcon: ImageView? = null
    private var showHidePwdButton: ImageView? = null
    private var pwdTipView: TextView? = null
    /**
     * Replaced with a new callback object on each submitPasswordRequest call.
     */
    private var passportCallback: com.bytedance.sdk.account.mobile.thread.call.aa? = null
    private var passportApi: com.bytedance.sdk.account.api.i? = null
    private var userInfo: TTUserInfo? = null
    private var pwdVisible = false
    private var contentView: View? = null
    /**
     * Makes reportInputVerification fire only once per instance, on the first text change in
     * either field.
     */
    private var reportShown = false
    private var bindTipView: TextView? = null
    /**
     * Set in bindViews from the "mobile" bundle key; a missing key gives "".
     */
    private var mobile: String? = null
    /**
     * Captured from the password field when confirm is clicked and read later by doSetPassword, so
     * edits made after confirm don't change what is sent.
     */
    private var password: String? = null
    private var closeButton: ImageView? = null

    /**
     * The args bundle becomes the dialog's bundle and is the source of "mobile" and "page_level".
     * Views are bound in setOnViewShow, so no field is usable until the dialog has actually shown
     * its content.
     */
    fun show(ctx: Activity, args: Bundle = Bundle()) {
        activity = ctx
        dialog = nbDialog {
            element {
                setContext(ctx)
                setLayout(R.layout.fragment_set_login_password)
                bundle = args
                setForceWidthHeight(true)
            }
            setOnViewShow {
                contentView = it
                bindViews(ctx, it)
            }
            // The page-view reports fire only when the callback's flag is true.
            setOnDialogShow { dialog ->
                if (dialog) {
                    reportPasswordSetShow()
                    reportPageView(pageLevel, pageName, userInfo?.userType ?: 0)
                }
            }
            // Stops the resend countdown when the dialog goes away; onTick and onFinish also check
            // isShowing as a second guard.
            setOnDismiss { cancelTimer() }
            setOnClick {
                it?.let { handleClick(it) }
            }
            setOnBackPressed {
                LoginLogger.d(tag, "onBackPressed")
                reportButtonClick(pageLevel, pageName, "android_system_back", userInfo?.userType ?: 0)
                // Logs and reports the system back press, then returns false to NBDialog.
                return@setOnBackPressed false
            }
        }
        dialog?.show()
    }

    /**
     * Every clickable view gets the dialog as its listener, and show() forwards those clicks to
     * handleClick. initListener and bindFocusListeners run last because their handlers dereference
     * the clear buttons and inputs found above.
     */
    private fun bindViews(activity: Activity, it: View) {
        mobile = dialog?.bundle?.getString("mobile", "")
        backButton = it.findViewById(R.id.img_back)
        backButton!!.setOnClickListener(dialog)
        pwdInput = it.findViewById(R.id.et_enter_pwd)
        clearPwdButton = it.findViewById(R.id.img_clear_pwd)
        TraceIds.track(clearPwdButton)
        clearPwdButton!!.setOnClickListener(dialog)
        confirmButton = it.findViewById(R.id.btn_ok)
        confirmButton!!.setOnClickListener(dialog)
        passportApi = com.bytedance.sdk.account.impl.d.a()
        userInfo = AccountManager.getInstance().getUserInfo()

        bindTipView = it.findViewById(R.id.tv_bind_tip)
        // If the service or its appContext is missing, the format falls back to "". String.format
        // then returns "" whatever mobile is, so the tip is blank.
        val bindFormat = ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)?.appContext?.getString(
            R.string.gsdk_account_set_login_password_short
        ) ?: ""
        val bindTip = String.format(bindFormat, mobile)
        bindTipView!!.text = bindTip
        backButton!!.visibility = View.VISIBLE

        showHidePwdButton = it.findViewById(R.id.img_show_hide_pwd)
        TraceIds.track(showHidePwdButton)
        showHidePwdButton!!.setOnClickListener(dialog)
        closeButton = it.findViewById(R.id.img_close)
        closeButton!!.setOnClickListener(dialog)
        codeInput = it.findViewById(R.id.et_code)
        clearCodeButton = it.findViewById(R.id.img_clear_code)
        TraceIds.track(clearCodeButton)
        clearCodeButton!!.setOnClickListener(dialog)
        sendCodeView = it.findViewById(R.id.send_code)
        sendCodeView!!.setOnClickListener(dialog)
        // Uses the same id as showHidePwdButton, so both fields hold the same view. handleClick
        // updates the icon through showHidePwdButton.
        showHidePwdIcon = it.findViewById(R.id.img_show_hide_pwd)
        showHidePwdIcon!!.setOnClickListener(dialog)

        pwdTipView = it.findViewById(R.id.tv_pwd_tip)
        pwdTipView!!.visibility = View.VISIBLE

        initListener()
        bindFocusListeners()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Dispatches on view id. Back dismisses only this dialog. Close posts a login status error
     * with fixed codes and then calls clearAllDialog. Clear buttons empty their field, which runs
     * the text watcher that hides the button and resets the empty flag.
     */
    private fun handleClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                reportCardBack("change_password")
                reportButtonClick(pageLevel, pageName, "back", userInfo?.userType ?: 0)
                dialog?.dismiss()
            }
            R.id.img_clear_pwd -> pwdInput!!.setText("")
            R.id.img_close -> {
                reportCardClose("change_password")
                reportButtonClick(pageLevel, pageName, "close", userInfo?.userType ?: 0)
                AccountEventPoster.postLoginStatusError(
                    19, 5, GSDKError(-102801, "")
                )
                clearAllDialog()
            }
            R.id.send_code -> {
                reportPasswordSetSmsSendClick()
                reportButtonClick(pageLevel, pageName, "send_verification", userInfo?.userType ?: 0)
                sendVerificationCode()
                AccountStatsReporter.reportSendCodeClick(userInfo?.userId ?: 0L, "set")
            }
            R.id.img_clear_code -> codeInput!!.setText("")
            R.id.btn_ok -> {
                // The password is not trimmed, while the code below drops leading and trailing
                // characters up to ' ' (spaces and control characters). A code of "  " becomes "",
                // so submitPasswordRequest returns at once, but reportConfirmClick still runs.
                password = pwdInput!!.text.toString()
                reportButtonClick(pageLevel, pageName, "confirm", userInfo?.userType ?: 0)
                reportVerificationStart(false, "passport_set_psw")
                val code = codeInput!!.text.toString().trim { it <= ' ' }
                submitPasswordRequest(code)
                AccountStatsReporter.reportConfirmClick(userInfo?.userId ?: 0L, "set")
            }
            R.id.img_show_hide_pwd -> {
                reportButtonClick(pageLevel, pageName, "change_passowrd_visiable", userInfo?.userType ?: 0)
                // Starts hidden (false); each click flips the flag and applies it to both the
                // input and the icon.
                pwdVisible = !pwdVisible
                PasswordVisibilityHelper.setPasswordVisible(pwdVisible, pwdInput)
                PasswordVisibilityHelper.updateVisibilityIcon(pwdVisible, showHidePwdButton)
            }
        }
    }

    /**
     * Does nothing without an activity, or when singleTask returns true for the account-manager
     * key.
     */
    private fun showAccountManagerDialog() {
        if (activity == null) {
            return
        }
        if (singleTask("gsdk_account_account_manager_dialog")) {
            return
        }

        AccountManageDialog().showWithArgs(activity!!)
    }

    /**
     * The watchers test the raw text, not trimmed text. A single space therefore counts as
     * non-empty: it shows the clear button and can enable confirm, while the focus handlers below
     * would hide the button for the same text.
     */
    private fun initListener() {

        pwdInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearPwdButton!!.visibility = View.GONE
                    pwdEmpty = true
                } else {
                    clearPwdButton!!.visibility = View.VISIBLE
                    pwdEmpty = false
                }
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        codeInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearCodeButton!!.visibility = View.GONE
                    codeEmpty = true
                } else {
                    clearCodeButton!!.visibility = View.VISIBLE
                    codeEmpty = false
                }
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Runs after every text change in either field. For example, a password "abc" with an empty
     * code leaves confirm disabled, and filling the code enables it.
     */
    private fun updateConfirmButton() {
        confirmButton!!.isEnabled = !codeEmpty && !pwdEmpty
        if (!reportShown) {
            reportInputVerification(false)
            reportShown = true
        }
    }

    private fun getCurrentActivity() = activity

    /**
     * Returns without sending when the activity is missing or finishing. On success the send view
     * is recoloured and a 60 000 ms countdown with 1 000 ms ticks starts. On failure the error is
     * reported and its message is passed to GAccountToast. The code type returned here is the same
     * value, 22, that submitPasswordRequest passes with the code.
     */
    private fun sendVerificationCode() {
        if (getCurrentActivity() == null || getCurrentActivity()?.isFinishing == true) {
            return
        }
        reportAdminVerificationRequest(false)
        SmsCodeSender.sendCode(getCurrentActivity(), "", object : SmsCodeSender.Callback {
            override fun onSuccess() {
                sendCodeView?.let { send ->
                    send.setTextColor(
                        ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
                            .appContext.resources.getColor(
                                R.color.gsdk_account_color_333
                            )
                    )
                }
                startCountDown(1000L * 60, 1000L)
                reportAdminVerificationSuccess(false)
            }

            override fun onFail(error: GSDKError) {
                reportAdminVerificationFail(false, error)
                GAccountToast.newBuilder(activity, error.message)
            }

            override fun getCodeType(): Int = 22
        })
    }

    /**
     * Makes the send view unclickable before starting, so it cannot trigger another send until
     * onFinish restores it. Each tick shows whole seconds by integer division, for example 59 400
     * ms left shows 59.
     */
    private fun startCountDown(millisInFuture: Long, interval: Long) {
        sendCodeView?.isClickable = false
        countDownTimer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                if (dialog != null && dialog!!.isShowing && sendCodeView != null) {
                    val fmt = ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
                        .appContext.getString(R.string.gsdk_account_retrieve_after_seconds)
                    val text = String.format(fmt, millisUntilFinished / 1000)
                    sendCodeView?.let { it.text = text }
                }
            }

            override fun onFinish() {
                // When the dialog is gone, returns before touching the view, so the text, colour
                // and clickability are left as the countdown set them.
                if (dialog == null || !dialog!!.isShowing) {
                    return
                }
                // Restores clicking, the resend text and the theme colour taken from SkinManager,
                // then reports that the countdown is over.
                sendCodeView?.isClickable = true
                sendCodeView?.let { send ->
                    send.text =
                        ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
                            .appContext.resources.getText(R.string.gsdk_account_sent_code_again)
                    send.setTextColor(SkinManager.resourceManager.getColor("gsdk_base_theme_color"))
                }
                reportPasswordSetCountdownOver()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Returns before showing any loading when the code is empty. The a callback dismisses the
     * loading indicator, converts the passport error through the error-handle service and reports
     * it. In g the loading stays up when response.d is true, because doSetPassword's callback
     * dismisses it; otherwise it is dismissed here.
     */
    private fun submitPasswordRequest(sms: String) {
        if (sms.isEmpty()) {
            return
        }

        if (getCurrentActivity() != null) {
            LoadingDialogHelper.show(getCurrentActivity())
        }
        passportCallback = object : com.bytedance.sdk.account.mobile.thread.call.aa() {
            override fun a(response: com.bytedance.sdk.account.api.call.i, error: Int) {
                if (getCurrentActivity() != null) {
                    LoadingDialogHelper.dismiss()
                }
                val ex = ModuleManager.getService<ITTAccountErrorHandleService>(ITTAccountErrorHandleService::class.java)
                    ?.convertPassportError(response)
                reportVerificationFail(false, ex, "passport_set_psw")
                GAccountToast.newBuilder(activity, ex?.message)
            }

            override fun g(response: com.bytedance.sdk.account.api.call.i) {
                if (response.d) {
                    doSetPassword()
                } else if (getCurrentActivity() != null) {
                    LoadingDialogHelper.dismiss()
                }
                reportVerificationSuccess(false, "passport_set_psw")
            }
        }
        passportApi?.a(sms, 22, false, 0, null, passportCallback)
    }

    /**
     * Sends the password captured at confirm time. The duration covers the time from just before
     * the request to its callback; for example, begin 1 000 and end 1 850 reports 850 ms. On
     * success the user's hasPwd is set in the bind list and in userInfo, the updated user info is
     * saved, and the account-manager dialog is opened. On failure the converted error is reported
     * twice and toasted.
     */
    private fun doSetPassword() {
        reportClickConfirm(false, "passport_set_psw")
        val beginTime = System.currentTimeMillis()
        passportApi!!.a(password, "", object : com.bytedance.sdk.account.mobile.thread.call.w() {
            override fun a(response: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.thread.aa.a_2>) {
                if (getCurrentActivity() != null) {
                    LoadingDialogHelper.dismiss()
                }
                if (response.d) {
                    val bindList: List<AccountBindInfo> = AccountManager.getInstance().getBindInfoAndLinkInfo().accountBindInfos
                    // Only the first bind entry whose userType is 2 is marked; if there is none,
                    // the list is left unchanged.
                    val mobileInfo = bindList.firstOrNull { it.userType == 2 }
                    mobileInfo?.hasPwd = true
                    showAccountManagerDialog()

                    val endTime = System.currentTimeMillis()
                    AccountStatsReporter.reportSetPasswordDuration(userInfo?.userId ?: 0L, endTime - beginTime)

                    userInfo?.hasPwd = true
                    AccountManager.getInstance().updateUserInfo(userInfo)
                    LoginRequestHelper().saveUserInfo(AccountManager.getInstance().toUserInfoData(userInfo))
                    val service = ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!
                    // The service is asserted non-null, but the success toast is built only when
                    // its appContext is present.
                    if (service.appContext != null) {
                        GAccountToast.newBuilder(
                            activity, service.appContext.getString(R.string.gsdk_account_mobile_set_pwd_success)
                        )
                    }

                    reportPasswordSetConfirmResult(true, 0, "success")
                    reportPasswordSetSuccess(false, "passport_set_psw")
                } else {
                    val ex = ModuleManager.getService<ITTAccountErrorHandleService>(ITTAccountErrorHandleService::class.java)
                        ?.convertPassportError(response)
                    reportPasswordSetConfirmError(false, ex)
                    reportPasswordSetFail(false, ex, "passport_set_psw")
                    GAccountToast.newBuilder(activity, ex?.message)
                }
            }
        })
    }

    /**
     * Attaches the focus handlers that show or hide each field's clear button.
     */
    private fun bindFocusListeners() {
        codeInput!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onCodeFocusChanged(v, hasFocus)
        }
        pwdInput!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onPwdFocusChanged(v, hasFocus)
        }
    }

    /**
     * Shows the clear button only when the field gains focus and holds non-blank trimmed text. For
     * example, "  " trims to empty and keeps it hidden. Losing focus always hides it.
     */
    private fun onCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val text = codeInput!!.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(text)) {
                clearCodeButton!!.visibility = View.VISIBLE
                return
            }
        }
        clearCodeButton!!.visibility = View.GONE
    }

    /**
     * Same rule as onCodeFocusChanged, applied to the password field and its clear button.
     */
    private fun onPwdFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val text = pwdInput!!.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(text)) {
                clearPwdButton!!.visibility = View.VISIBLE
                return
            }
        }
        clearPwdButton!!.visibility = View.GONE
    }
}
