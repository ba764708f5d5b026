/*
 * Runs a dialog where the signed-in user replaces the phone number bound to the account. The user
 * types a new number, asks for an SMS code, types the code and confirms. Confirming checks the
 * code through SmsCodeManager, then sends the token, the returned ticket and the UI flag to
 * changeMobile2. On success it updates the cached user and bind records, saves them and posts a
 * result event. show() must run first: it builds the dialog whose view callback fills the view
 * fields that handleClick, the text watchers and the network callbacks later read, and every click
 * goes through the dialog to handleClick.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.account.api.AccountApi
import com.bytedance.sdk.account.impl.AccountApiFactory
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.utils.CustomCountDownTimer
import com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask

/**
 *
 * @Description: gsdk切换绑定手机号码
 *
 */

class AccountPageLauncher  {

    /**
     * Built in show() and read by nearly every other member; its bundle and arguments carry the
     * caller's page_level and ticket values.
     */
    private var dialog: NBDialog? = null

    /**
     * Set in show() and used as the host for toasts, the loading dialog, the customer-service web
     * view and the follow-up AccountManageDialog.
     */
    private var activity: Activity? = null

    private var imgBack: ImageView? = null
    private var imgClose: ImageView? = null
    private var mobileInput: EditText? = null
    private var codeInput: EditText? = null
    private var sendCodeView: TextView? = null
    private var okButton: Button? = null

    private var encounterView: TextView? = null

    private var accountService: AccountApi? = null

    private var ticket: String? = null

    private var clearMobileView: ImageView? = null
    private var clearCodeView: ImageView? = null

    private var countDownTimer: CustomCountDownTimer? = null

    private val logTag = "NBChangeBindPhoneDialog"

    /**
     * Computed once, on first use, as 1 plus the bundle's page_level, so a caller passing 2 gets 3
     * and a bundle without the key gets 1. Because the value is cached, reading it before the
     * dialog exists would fix it at 1 for the life of this object.
     */
    private val pageLevel by lazy {
        var level = 1
        dialog?.bundle?.let {
            level += it.getInt("page_level")
        }
        level
    }
    /**
     * Pairs each input field with its clear icon so that either field's watcher can update both
     * icons and the OK button from one map.
     */
    private val clearButtonMap = HashMap<EditText?, ImageView?>()

    /**
     * Starts true and is cleared the first time both fields are non-empty, so the
     * input-verification event is reported at most once per instance.
     */
    private var autoSubmitPending = true
    
    private val pageEventName = "usercenter_change_bind_phone"
    
    /**
     * The args bundle becomes the dialog's bundle, which pageLevel and bindViews later read for
     * page_level and ticket.
     */
    fun show(ctx: Activity, args: Bundle = Bundle()) {
        activity = ctx
        dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_usercenter_change_bind_account
                bundle = args
                forceWidthHeight = true
            }
            // Views are bound only when the dialog's view is shown, so the view fields stay null
            // until then.
            setOnViewShow {
                bindViews(ctx, it)
            }
            // Cancels the resend countdown so it stops once the dialog is dismissed.
            setOnDismiss {
                stopCountDown()
            }
            setOnDialogShow { shown ->
                if (shown) {
                    reportPageShow()
                }
            }
            setOnClick {
                it?.let { view -> handleClick(view) }
            }
            // Only logs and reports the system back press, then returns false; this handler does
            // not dismiss anything itself.
            setOnBackPressed {
                LoginLogger.d(logTag, "onBackPressed")
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageEventName,
                    "android_system_back",
                    AccountManager.getInstance().userInfo.userType
                )
                return@setOnBackPressed false
            }
        }
        dialog?.show()
    }

    private fun computePageLevel(): Int {
        return pageLevel
    }


    /**
     * Routes every clickable view to the dialog as its click listener, which in turn calls
     * handleClick through setOnClick. It also wires the text watchers, the help link and the
     * countdown.
     */
    private fun bindViews(activity: Activity, view: View) {
        ticket = dialog?.bundle?.getString("ticket")
        imgBack = view.findViewById(R.id.img_back)
        imgBack?.setOnClickListener(dialog)
        imgClose = view.findViewById(R.id.img_close)
        imgClose?.setOnClickListener(dialog)
        mobileInput = view.findViewById(R.id.et_mobile)
        codeInput = view.findViewById(R.id.et_code)
        codeInput?.setOnClickListener(dialog)
        sendCodeView = view.findViewById(R.id.send_code)
        sendCodeView?.setOnClickListener(dialog)
        okButton = view.findViewById(R.id.btn_ok)
        okButton?.setOnClickListener(dialog)
        clearMobileView = view.findViewById(R.id.img_clear_mobile)
        clearMobileView?.setOnClickListener(dialog)
        clearCodeView = view.findViewById(R.id.img_clear_code)
        clearCodeView?.setOnClickListener(dialog)
        accountService = AccountApiFactory.getAccountApi()
        // Both pairs must be in the map before the watchers are added, because each watcher walks
        // the whole map on every edit.
        clearButtonMap[mobileInput] = clearMobileView
        clearButtonMap[codeInput] = clearCodeView
        mobileInput?.addTextChangedListener(PhoneTextWatcher(mobileInput, clearButtonMap))
        codeInput?.addTextChangedListener(PhoneTextWatcher(codeInput, clearButtonMap))
        encounterView = view.findViewById(R.id.tv_encounter_problems)
        setupEncounterLink()
        // The timer is created here with 60000, 1000 and the send-code view, but it is started
        // only after an SMS send succeeds.
        countDownTimer = CustomCountDownTimer(60000, 1000, sendCodeView)
    }

    private fun reportPageShow() {
        AccountLogReporter.reportPageView(
            computePageLevel(),
            pageEventName,
            AccountManager.getInstance().userInfo.userType
        )
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Dispatches on the clicked view's id. Back dismisses only this dialog, while close reports,
     * posts a status event and clears every dialog. Send code and OK validate the input before
     * making any network call.
     */
    private fun handleClick(view: View) {
        val id = view.id
        when (id) {
            R.id.img_back -> {
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageEventName,
                    "back",
                    AccountManager.getInstance().userInfo.userType
                )
                dialog?.dismiss()
            }
            R.id.img_close -> {
                // The values 19, 5 and -102801 are passed to the login status event exactly as
                // they stand.
                AccountEventPoster.postLoginStatusError(
                    19,
                    5,
                    GSDKError(-102801, "")
                )
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageEventName,
                    "close",
                    AccountManager.getInstance().userInfo.userType
                )
                // Unlike back, this clears every dialog rather than just this one.
                clearAllDialog()
            }
            R.id.img_clear_mobile -> {
                mobileInput?.setText("")
            }
            R.id.img_clear_code -> {
                codeInput?.setText("")
            }
            R.id.send_code -> {
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageEventName,
                    "send_verification",
                    AccountManager.getInstance().userInfo.userType
                )
                val mobile = mobileInput?.text.toString()
                // Whitespace and control characters are trimmed, and the spaces inside are removed
                // only for the check. For example, " 123 4567 8901 " is checked as "12345678901".
                val trimmedMobile = mobile.trim { it <= ' ' }
                if (!com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper.isPhoneNumber(
                        trimmedMobile.replace(" ", "")
                    )
                ) {
                    val mainService = ModuleManager.getService(IMainInternalService::class.java)!!
                    val resourceString = mainService
                        .appContext
                        .getString(R.string.gsdk_account_phone_number_error)
                    // The error toast is built only while the dialog is still showing. In either
                    // case the method returns without sending a code.
                    val alive = dialog?.isShowing == true
                    if (alive) {
                        com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                            activity,
                            resourceString
                        )
                    }
                    return
                }
                AccountLogReporter.reportBindVerificationRequest("change_bind", "notify")
                // The raw field text, with any spaces, is what gets sent, not the trimmed value
                // that was checked.
                requestSmsCode(mobile)
            }
            R.id.btn_ok -> {
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageEventName,
                    "confirm",
                    AccountManager.getInstance().userInfo.userType
                )
                // The OK path checks the phone number the same way as send code, then requires a
                // code of at least 4 characters before submitting.
                val mobileValue = mobileInput?.text.toString()
                val codeValue = codeInput?.text.toString()
                val trimmedMobileValue = mobileValue.trim { it <= ' ' }
                if (!com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper.isPhoneNumber(
                        trimmedMobileValue.replace(" ", "")
                    )
                ) {
                    val mainService = ModuleManager.getService(IMainInternalService::class.java)!!
                    val resourceString = mainService
                        .appContext
                        .getString(R.string.gsdk_account_phone_number_error)
                    val alive = dialog?.isShowing == true
                    if (alive) {
                        com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                            activity,
                            resourceString
                        )
                    }
                    return
                }
                // A 3-character code such as "123" stops here with the verification-code error,
                // which is built only when activity is set.
                if (codeValue.length < 4) {
                    activity?.let {
                        val mainService =
                            ModuleManager.getService(IMainInternalService::class.java)
                        val errorMessage =
                            mainService?.appContext?.getString(R.string.gsdk_account_verification_code_error)
                        com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                            it,
                            errorMessage
                        )
                        return
                    }
                }
                submitChangeBind(mobileValue, codeValue)
            }
        }
    }

    /**
     * Shows the loading dialog, then asks SmsCodeManager to send a code using a template id read
     * from the cloud service. Each callback dismisses the loading dialog.
     */
    private fun requestSmsCode(mobile: String) {
        LoadingDialogHelper.show(activity)
        val cloudService = ModuleManager.getService(ICloudService::class.java)
        // The cloud value for change_mobile_sms_template_id is turned into a string and parsed as
        // an Int, so it must hold a decimal integer.
        val templateId = cloudService
            ?.fetchValue("change_mobile_sms_template_id")
            .toString()
            .toInt()
        SmsCodeManager.sendCode(activity, templateId, mobile, object : IAccountCallback<GSDKError> {
            override fun onSuccess(result: GSDKError?) {
                onSendCodeSuccess(result as GSDKError?)
            }

            private fun onSendCodeSuccess(result: GSDKError?) {
                LoadingDialogHelper.dismiss()
                AccountLogReporter.reportBindVerificationSuccess("change_bind", "notify")
                // The countdown starts only when the send succeeds, so a failed send leaves the
                // send-code view free to be tapped again.
                countDownTimer?.start()
            }

            override fun onFailed(error: GSDKError?) {
                onSendCodeFailure(error as GSDKError?)
            }

            // Expects the failure payload to be a GSDKError or null; its message goes to the toast
            // builder and the report.
            private fun onSendCodeFailure(error: GSDKError?) {
                LoadingDialogHelper.dismiss()
                AccountLogReporter.reportBindVerificationFail(error, "change_bind", "notify")
                com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                    activity,
                    error?.message
                )
            }
        })
    }

    /**
     * Runs in two async stages. First the code is checked through SmsCodeManager, then the check's
     * ticket is passed to changeMobile2. The loading dialog stays up across both stages and is
     * dismissed on every terminal path.
     */
    private fun submitChangeBind(mobile: String, code: String) {
        LoadingDialogHelper.show(activity)
        AccountLogReporter.reportBindStart()
        SmsCodeManager.checkCode(mobile, code, object : IAccountCallback<NotifyCheckCodeResult> {
            override fun onSuccess(result: NotifyCheckCodeResult?) {
                onSubmitSuccess(result as NotifyCheckCodeResult?)
            }

            private fun onSubmitSuccess(result: NotifyCheckCodeResult?) {
                // The request body carries the current session token, the ticket from the code
                // check and the configured UI flag.
                val bodyParams = HashMap<String?, Any?>()
                val userInfo = AccountManager.getInstance().userInfo
                bodyParams["token"] = userInfo?.token
                bodyParams["ticket"] = result?.getTicket()
                val gsdkConfig = ModuleManager.getService(IGameSdkConfigService::class.java)
                bodyParams["ui_flag"] = gsdkConfig?.uiFlag
                AccountManagementRepository().changeMobile2(
                    bodyParams,
                    object : ICallback<ChangeMobileResult> {
                        override fun onSuccess(data: ChangeMobileResult?) {
                            onChangeMobileSuccess(data as ChangeMobileResult?)
                        }

                        // Updates in this order: patch the current user, open the account manager,
                        // build and save the user data, patch the bind list, then report and post
                        // the event. The saved data is built after the patch, so it holds the new
                        // mobile.
                        private fun onChangeMobileSuccess(result: ChangeMobileResult?) {
                            val bindInfo = result?.data
                            bindInfo?.let { info ->
                                val current = AccountManager.getInstance().userInfo
                                current?.let {
                                    it.mobile = info.mobile
                                    it.hasPwd = info.hasPwd
                                    // Nickname, encrypted nickname and avatar are copied only for
                                    // a current user whose userType is 2. Mobile and hasPwd are
                                    // copied for every type.
                                    if (it.userType == 2) {
                                        it.setNickname(info.nickname)
                                        it.encryptedNickname = info.encryptedNickname
                                        it.setAvatarUrl(info.avatarUrl)
                                    }
                                }
                            }
                            activity?.let {
                                // The account manager dialog is opened only when singleTask
                                // returns false for its tag.
                                if (!singleTask("gsdk_account_account_manager_dialog")) {
                                    AccountManageDialog().showWithArgs(it)
                                }
                            }
                            val userInfoData =
                                AccountManager.getInstance().toUserInfoData(
                                    AccountManager.getInstance().userInfo
                                )
                            LoadingDialogHelper.dismiss()
                            val mainService =
                                ModuleManager.getService(IMainInternalService::class.java)
                            val context = mainService?.appContext
                            val resources = context?.resources
                            val successText = if (mainService != null && context != null && resources != null) {
                                resources.getString(R.string.gsdk_account_modify_mobile_number_success)
                            } else {
                                null
                            }
                            com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                                activity,
                                successText
                            )
                            // Only the first AccountBindInfo with userType 2 in the cached link
                            // info gets the new nickname, mobile, password flag and avatar.
                            // Without such an entry, nothing changes.
                            bindInfo?.let { info ->
                                val linkInfo = AccountManager.getInstance().bindInfoAndLinkInfo
                                val bindInfos = linkInfo?.accountBindInfos
                                var targetBind: AccountBindInfo? = null
                                bindInfos?.let {
                                    for (bind in it) {
                                        if (bind.userType == 2) {
                                            targetBind = bind
                                            break
                                        }
                                    }
                                }
                                targetBind?.let {
                                    it.nickname = info.nickname
                                    it.mobile = info.mobile
                                    it.hasPwd = info.hasPwd
                                    it.encryptedNickname = info.encryptedNickname
                                    it.avatarUrl = info.avatarUrl
                                }
                            }
                            // Saves the user data snapshot taken earlier, which already holds the
                            // patched current-user fields.
                            LoginRequestHelper().saveUserInfo(userInfoData)
                            AccountLogReporter.reportBindSuccess()
                            // Posts success with the change-bind result code, 5, and a GSDKError
                            // whose code is 0.
                            AccountEventPoster.postLoginStatusError(
                                BindPhoneResultType
                                    .CHANGE_BIND_PHONE_RESUTL_TYPE.value,
                                5,
                                GSDKError(
                                    0, "change bind phone success")
                            )
                        }

                        override fun onFailed(error: ChangeMobileResult?) {
                            onChangeMobileFailure(error as ChangeMobileResult?)
                        }

                        // Expects the failure payload to be a ChangeMobileResult or null, and
                        // reads its gsdkError for the report and the message.
                        private fun onChangeMobileFailure(result: ChangeMobileResult?) {
                            LoadingDialogHelper.dismiss()
                            AccountLogReporter.reportBindFail(result?.error)
                            com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                                activity,
                                result?.error?.message
                            )
                        }
                    }
                )
            }

            override fun onFailed(error: NotifyCheckCodeResult?) {
                onSubmitFailure(error as NotifyCheckCodeResult?)
            }

            // A failed code check ends the flow: the loading dialog is dismissed and changeMobile2
            // is never called.
            private fun onSubmitFailure(result: NotifyCheckCodeResult?) {
                LoadingDialogHelper.dismiss()
                AccountLogReporter.reportBindFail(result?.getGsdkError())
                com.bytedance.ttgame.module.account.api.GAccountToast.newBuilder(
                    activity,
                    result?.getGsdkError()?.message
                )
            }
        })
    }


    /**
     * Makes the contact-service part of the help sentence clickable. This is skipped when the
     * activity is missing or finishing.
     */
    private fun setupEncounterLink() {
        val ctx = activity
        if (ctx != null && !ctx.isFinishing) {
            val fullText = ctx.resources.getString(R.string.gsdk_encounter_problems_contact_customer)
            val linkText = ctx.resources.getString(R.string.gsdk_account_contact_service)
            val spannableFactory = Spannable.Factory.getInstance()
            val spannable = spannableFactory.newSpannable(fullText as CharSequence)
            val clickListener = View.OnClickListener { onCustomerServiceClick(it) }
            val coreService = ModuleManager.getService(ICoreInternalService::class.java)!!
            val color =
                coreService.appContext.resources.getColor(R.color.gsdk_base_color_86909C)
            // The span covers the first occurrence of the link text. For example, if it starts at
            // index 10 and is 4 characters long, the span is 10 to 14.
            val start = fullText.indexOf(linkText)
            val span =
                HyperlinkClickableSpan(clickListener, color)
            spannable.setSpan(
                span,
                start,
                start + linkText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            encounterView?.text = spannable
            // LinkMovementMethod is needed for the clickable span to get touch events, and a zero
            // highlight color removes the pressed highlight.
            encounterView?.movementMethod = LinkMovementMethod.getInstance()
            encounterView?.highlightColor = 0
        }
    }

    /**
     * Reports the tap, then opens the customer-service page in the web view service. Nothing opens
     * when that service is not registered.
     */
    private fun onCustomerServiceClick(view: View) {
        AccountLogReporter.reportButtonClick(
            computePageLevel(),
            pageEventName,
            "customer_service",
            AccountManager.getInstance().userInfo.userType
        )
        val webViewService = ModuleManager.getService(IWebViewService::class.java)
        if (webViewService != null) {
            val context: Context? = activity
            val appContext = ModuleManager.getAppContext()!!
            val serviceTitle = appContext.resources
                .getString(R.string.gsdk_account_customer_service)
            webViewService.showWebView(
                context,
                serviceTitle,
                AccountConstants.ACCOUNT_LOG_OFF_SERVICE_URL
            )
        }
    }

    /**
     * One instance is attached to each input field. Its editText decides whether phone formatting
     * applies, while clearMap lets any edit refresh both fields' state.
     */
    inner class PhoneTextWatcher(
        val editText: EditText?,
        val clearMap: HashMap<EditText?, ImageView?>?
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * After each edit, the phone field is reformatted and then every mapped field is checked.
         * The OK button is enabled only when both fields are non-empty. For example, with mobile
         * "123" and an empty code, the mobile clear icon shows, the code clear icon is hidden and
         * OK is disabled.
         */
        override fun afterTextChanged(s: Editable?) {
            // Formatting applies to the phone field only, and this watcher is passed along with
            // the field.
            if (editText === mobileInput) {
                PhoneCheckRelatedWrapper.formatPhoneNumber(s as CharSequence, mobileInput, this)
            }
            var enabled = true
            clearMap?.let { map ->
                for ((editTextKey, imageView) in map) {
                    val text = editTextKey?.text.toString()
                    if (text.isEmpty()) {
                        imageView?.visibility = android.view.View.GONE
                        enabled = false
                    } else {
                        imageView?.visibility = android.view.View.VISIBLE
                    }
                }
            }
            okButton?.isEnabled = enabled
            // Reports once, the first time both fields are filled, then clears the flag for the
            // life of this instance.
            if (enabled && autoSubmitPending) {
                autoSubmitPending = false
                AccountLogReporter.reportBindInputVerification("change_bind")
            }
        }
    }
}
