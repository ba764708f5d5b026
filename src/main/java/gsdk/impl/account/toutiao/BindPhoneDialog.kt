/*
 * Binds a phone number to the current account through a dialog where the user enters a number and
 * an SMS code. show builds the dialog and its callbacks, and bindViews wires the views once the
 * layout appears. Every click goes through handleClick, which checks the input and then either
 * sends a code with sendVerificationCode or calls bindMobile through requestSmsCode. After a
 * successful bind, the stored user type decides the next step: submitBindPhone for visitors,
 * queryBindInfo for everyone else, and both finish in reportBindResult. View references,
 * phoneNumber, the countdown timer and the reused MobileCallTask are shared fields, so bindViews
 * must run before any click is handled.
 */
package gsdk.impl.account.toutiao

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
import com.bytedance.sdk.account.api.AccountApi2
import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.impl.AccountApiFactory
import com.bytedance.sdk.account.mobile.query.BindMobileQueryObj
import com.bytedance.sdk.account.mobile.thread.call.MobileCallTask
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.util.CountDownTimer
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper
import com.bytedance.ttgame.sdk.module.skin.SkinManager
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.getAllDialogSize
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask

/**
 * Each instance drives one dialog. Fields stay null until show and bindViews fill them, and the
 * nested SendCodeTimer and PhoneTextWatcher read those fields back through their owner reference.
 */
class BindPhoneDialog {

    companion object {

        /**
         * Passed to BindAccountManager.bindAccount, and used in queryBindInfo to pick the phone
         * entry out of the bind info list.
         */
        private const val USER_TYPE_PHONE = 2

        /**
         * Compared with the current user's type after bindMobile succeeds; a match sends the flow
         * to submitBindPhone instead of queryBindInfo.
         */
        private const val USER_TYPE_VISITOR = 1
    }

    /**
     * Set at the end of show. It is also the OnClickListener of every clickable view, so its
     * onClick lambda forwards each click to handleClick.
     */
    private var dialog: NBDialog? = null

    private var activity: Activity? = null

    private var backButton: ImageView? = null

    private var mobileInput: EditText? = null

    private var passwordInput: EditText? = null

    private var sendCodeView: TextView? = null

    private var confirmButton: Button? = null

    private var clearMobileButton: ImageView? = null

    private var clearCodeButton: ImageView? = null

    private var closeButton: android.widget.ImageView? = null
    private var bindTipView: TextView? = null

    /**
     * Snapshot from AccountManager taken in bindViews and refreshed after each successful bind;
     * the confirm click sends no request while it is null.
     */
    private var userInfo: TTUserInfo? = null

    /**
     * Normalised number, trimmed and with spaces removed. Written by the send-code click and again
     * by requestSmsCode.
     */
    private var phoneNumber: String? = null

    /**
     * Created on the first bind attempt and reused by later attempts.
     */
    private var callback: MobileCallTask? = null

    private var accountService: AccountApi2? = null

    private var requestTime: Long = 0

    private var sendCodeTime: Long = 0

    /**
     * Started after a code is sent successfully and cancelled when the dialog is dismissed.
     */
    private var countDownTimer: CountDownTimer? = null

    private val tag = "NBBindPhoneDialog"

    /**
     * Lets reportBindInputVerification fire at most once per instance, the first time the confirm
     * button turns enabled.
     */
    private var enableReported = true

    /**
     * Evaluated once and cached. A page_level of 2 in the bundle gives 3, and a missing key,
     * bundle or dialog gives 1.
     */
    private val pageLevelLazy = lazy {
        return@lazy 1 + (dialog?.bundle?.getInt("page_level") ?: 0)
    }

    private val pageName = "usercenter_bind_phone"

    /**
     * Replaced in bindViews by the bundle's source value; keeps "other" when the key is absent.
     */
    private var source = "other"

    /**
     * args carries page_level, source and is_independent_open_bind_mobile, all read later through
     * dialog.bundle.
     */
    fun show(ctx: Activity, args: Bundle = Bundle()) {
            this.activity = ctx
            //弹窗
            val dialog: NBDialog? = nbDialog {
                //元素设置
                element {
                    setContext(ctx)
                    setLayout(R.layout.fragment_usercenter_bind_account)
                    setBundle(args)
                    setForceWidthHeight(true)
                }
                //View初始化
                onViewShow = {
                    bindViews(ctx, it)
                }
                // Stops the countdown so its ticks no longer write to this dialog's views after it
                // closes.
                onDismiss = {
                    cancelCountDownTimer()
                }
                // The page view is reported only when the callback's flag is true.
                onDialogShow = {
                    if (it) {
                        reportPageShow()
                    }
                }
                //点击方法绑定
                onClick = { view ->
                    if (view != null) {
                        handleClick(view)
                    }
                }
                //硬件返回键返回
                onBackPressed = {
                    LoginLogger.d(tag, "onBackPressed")
                    if (getAllDialogSize() <= 1) {
                        // When this is the only dialog left, backing out also posts an
                        // account-manage error event. The system-back click is always reported,
                        // and the lambda returns false to the dialog.
                        AccountEventPoster.postAccountManageError(
                                19,
                                3,
                                GSDKError(-102801, ""))
                    }
                    AccountLogReporter.reportButtonClick(
                            computePageLevel(),
                            pageName,
                            "android_system_back",
                            userInfo?.userType ?: 0
                    )
                    false
                }
            }
            // Assigned before show, so callbacks that read the bundle through this field can see
            // it.
            this.dialog = dialog
            dialog?.show()

    }

    /**
     * 页面层级：弹窗 bundle 中的 page_level 加 1
     */
    private fun computePageLevel(): Int {
        // Because pageLevelLazy backs it, every report uses the level computed on the first call.
        return pageLevelLazy.value
    }

    /**
     * 控件初始化及监听器绑定
     */
    private fun bindViews(activity: Activity, view: View) {
        //获取来源参数
        source = dialog?.bundle?.getString("source", source) ?: source
        //监听器绑定
        backButton = view.findViewById(R.id.img_back)
        // Each clickable view uses the dialog as its listener, and the dialog's onClick lambda
        // routes the click to handleClick by view id.
        backButton?.setOnClickListener(dialog)
        //输入框配置
        mobileInput = view.findViewById(R.id.et_mobile)
        passwordInput = view.findViewById(R.id.et_password)
        sendCodeView = view.findViewById(R.id.send_code)
        sendCodeView?.setOnClickListener(dialog)
        confirmButton = view.findViewById(R.id.btn_ok)
        confirmButton?.setOnClickListener(dialog)
        clearMobileButton = view.findViewById(R.id.img_clear_mobile)
        TraceIds.track(clearMobileButton)
        clearMobileButton?.setOnClickListener(dialog)
        clearCodeButton = view.findViewById(R.id.img_clear_code)
        TraceIds.track(clearCodeButton)
        clearCodeButton?.setOnClickListener(dialog)
        // The API client and the user snapshot are fetched here, so the click handlers depend on
        // the layout having been shown first.
        accountService = AccountApiFactory.createAccountApi()
        userInfo = AccountManager.getInstance().getUserInfo()
        //给文本框添加监听器
        bindClearButton(mobileInput, clearMobileButton)
        // Each input gets a watcher that toggles its clear button and re-evaluates the confirm
        // button.
        bindClearButton(passwordInput, clearCodeButton)
        //初始化关闭按钮
        closeButton = view.findViewById(R.id.img_close)
        closeButton?.setOnClickListener(dialog)
        bindTipView = view.findViewById<TextView>(R.id.tv_bind_tip)
        bindTipView?.visibility = View.VISIBLE
        bindTipView?.text = ModuleManager.getService(IMainInternalService::class.java)?.appContext?.resources?.getString(R.string.gsdk_account_bind_phone_tip)
        setFocusListeners()
        //判断此页面是否为独立的
        if (isIndependentOpen()) {
            // When the page is opened independently, the back arrow is hidden; the close button
            // stays.
            backButton?.visibility = View.GONE
        }
    }

    /**
     * 页面展示上报
     */
    private fun reportPageShow() {
        // Uses the user type from AccountManager at this moment, not the userInfo snapshot. The
        // verify-show event gets "port" as its source for independent opens and the bundle source
        // otherwise.
        AccountLogReporter.reportPageView(
                computePageLevel(),
                pageName,
                AccountManager.getInstance().getUserInfo().userType
        )
        //验证记录
        if (isIndependentOpen()) {
            AccountLogger.reportBindVerifyNewNumShow("port")
        } else {
            AccountLogger.reportBindVerifyNewNumShow(source)
        }
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * 控件点击逻辑
     */
    private fun handleClick(view: View) {
        // Dispatches on the view id; ids not matched below do nothing.
        val id = view.id
        if (id == R.id.img_back) {
            AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageName,
                    "back",
                    userInfo!!.userType
            )
            dialog?.dismiss()
        } else if (id == R.id.send_code) {
            AccountLogReporter.reportBindGetVerification()
            //校验文本框是否为空
            val mobile = mobileInput?.text.toString()
            // Empty or whitespace-only input shows a toast, logs a failure and stops. The trim
            // predicate it <= ' ' also drops control characters.
            if (TextUtils.isEmpty(mobile.trim { it <= ' ' })) {
                //电话号码为空时提示
                val string =
                        ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(R.string.gsdk_account_enter_phone_number)
                GAccountToast.newBuilder(activity, string)
                AccountLogReporter.reportBindGetVerificationFail(
                        GSDKError(-200002, string)
                )
                return
            }
            //校验手机号格式
            phoneNumber = mobileInput?.text.toString().trim { it <= ' ' }.replace(" ", "")
            // Inner spaces are removed before the format check; for example, " 123 4567 8901 "
            // becomes "12345678901".
            if (!PhoneCheckRelatedWrapper.isPhoneNumber(phoneNumber)) {
                // The format error is toasted and logged only while the dialog is showing;
                // otherwise the click just returns.
                if (dialog?.isShowing == true) {
                    val string =
                            ModuleManager.getService(IMainInternalService::class.java)!!.appContext.getString(R.string.gsdk_account_phone_number_error)
                    GAccountToast.newBuilder(activity, string)
                    AccountLogReporter.reportBindGetVerificationFail(
                            GSDKError(
                                    -200002,
                                    string
                            )
                    )
                }
                return
            }
            // Uses the phoneNumber stored just above.
            sendVerificationCode()
        } else if (id == R.id.btn_ok) {
            // The bind start is logged first. The code must be non-empty and the number valid
            // before any request goes out, and each failure logs its own error code.
            AccountLogReporter.reportBindStart(4,
                    2,
                    ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
            )
            val code = passwordInput?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(code)) {
                //验证码为空
                AccountLogReporter.reportBindFunctionFail(
                        4,
                        2,
                        GSDKError(
                                -105999,
                                "code is null"
                        ),
                        ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
                )
                return
            }
            //校验手机号格式
            if (!PhoneCheckRelatedWrapper.isPhoneNumber(mobileInput?.text.toString().trim { it <= ' ' }.replace(" ", ""))) {
                // The number is read again from the field, so edits made after the code was sent
                // are checked too.
                val string =
                        ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(R.string.gsdk_account_phone_number_error)
                if (dialog?.isShowing == true) {
                    GAccountToast.newBuilder(activity, string)
                }
                AccountLogReporter.reportBindFunctionFail(
                        4,
                        2,
                        GSDKError(
                                -200003,
                                string
                        ),
                        ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
                )
                return
            }
            // No request is sent when there is no user snapshot.
            if (userInfo != null) {
                requestSmsCode(code)
            }
        } else if (id == R.id.img_clear_mobile) {
            mobileInput?.setText("")
        } else if (id == R.id.img_clear_code) {
            passwordInput?.setText("")
        } else if (id == R.id.img_close) {
            //用户中心关闭
            AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageName,
                    "close",
                    userInfo!!.userType
            )
            // Close posts both a login-status and an account-manage error event, then clears every
            // open dialog, not only this one.
            AccountEventPoster.postLoginStatusError(19,
                    5, GSDKError(-102801, ""))
            AccountEventPoster.postAccountManageError(19,
                    3, GSDKError(-102801, ""))
            clearAllDialog() //关闭所有
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        // Needs a stored number and a showing dialog. The loading spinner appears only when an
        // activity is set.
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        }
        if (dialog?.isShowing != true) {
            return
        }
        activity?.let {
            LoadingDialogHelper.show(it)
        }
        sendCodeTime = System.currentTimeMillis()
        // SmsCodeSender reports back through this callback. On success it hides the spinner,
        // recolours the label and starts the countdown. On failure it toasts the message when it
        // is non-empty and logs the error.
        SmsCodeSender.sendCode(activity, phoneNumber, object : SmsCodeSender.Callback {
            override fun getCodeType(): Int {
                return 24
            }

            override fun onSuccess() {
                LoadingDialogHelper.dismiss()
                sendCodeView?.setTextColor(ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getColor(R.color.gsdk_account_color_333))
                // 60000 ms in total, with a tick every 1000 ms.
                startCountDownTimer(60 * 1000L, 1000L)
                AccountLogReporter.reportBindGetVerificationSuccess()
            }

            override fun onFail(e: GSDKError) {
                LoadingDialogHelper.dismiss()
                if (!TextUtils.isEmpty(e.message)) {
                    GAccountToast.newBuilder(activity, e.message)
                }
                AccountLogReporter.reportBindGetVerificationFail(e)
            }
        })
    }

    /**
     * Reads and normalises the number again, then rejects an empty number, an empty code, or a
     * number with any non-digit before calling bindMobile. The loading dialog stays up until a
     * callback branch dismisses it.
     */
    private fun requestSmsCode(code: String?) {
        requestTime = System.currentTimeMillis()
        phoneNumber = mobileInput?.text.toString().trim { it <= ' ' }.replace(" ", "")
        // For example, "+1 555" becomes "+1555", which fails isDigitsOnly, so nothing is sent.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(
                        phoneNumber
                )
        ) {
            return
        }
        LoadingDialogHelper.show(activity)
        // Built once and kept in the field, so later confirms reuse the same callback object.
        if (callback == null) {
            callback = object : MobileCallTask {
                override fun onSuccess(response: BaseApiResponse?) {
                    // Both entry points cast the base response and delegate to the typed handlers
                    // below.
                    onBindSuccess(response as MobileApiResponse<BindMobileQueryObj>)
                }

                override fun onBindSuccess(response: MobileApiResponse<BindMobileQueryObj>) {
                    val queryObj = response.mobileObj
                    val model = queryObj?.user
                    // All follow-up steps need the user model from the response.
                    if (model != null) {
                        val userInfo = AccountManager.getInstance().convertUserInfo(model)
                        // The type check reads AccountManager's current user, not the converted
                        // model. Visitors are upgraded with the converted user; other types
                        // refresh their bind info.
                        if (AccountManager.getInstance().getUserInfo().userType == USER_TYPE_VISITOR) {
                            submitBindPhone(userInfo)
                        } else {
                            queryBindInfo()
                        }
                    }
                }

                override fun onError(response: BaseApiResponse?, error: Int) {
                    onBindError(response as MobileApiResponse<BindMobileQueryObj>, error)
                }

                override fun onBindError(response: MobileApiResponse<BindMobileQueryObj>, error: Int) {
                    LoadingDialogHelper.dismiss()
                    // The passport error is converted by the error-handle service. If that yields
                    // null, the toast and the failure log get null, while the result event falls
                    // back to -100001.
                    val gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                            ?.convertPassportError(response)
                    GAccountToast.newBuilder(activity, gsdkError?.message)
                    AccountLogReporter.reportBindFunctionFail(4,
                            2,
                            gsdkError, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
                    reportBindResult(gsdkError ?: GSDKError(-100001, ""))
                }
            }
        }
        // The guard above makes phoneNumber non-empty here; the third argument is an empty string.
        accountService?.bindMobile(phoneNumber, code, "", callback)
    }

    /**
     * 发送短信验证倒计时逻辑处理
     */
    private fun startCountDownTimer(millisInFuture: Long, countDownInterval: Long) {
        // With no send label there is nothing to count down, so no timer starts.
        sendCodeView ?: return
        // The label stays unclickable until onFinish restores it, which blocks repeat sends during
        // the countdown.
        sendCodeView?.isClickable = false
        countDownTimer = SendCodeTimer(millisInFuture, countDownInterval, this@BindPhoneDialog)
        countDownTimer?.start()
    }

    /**
     * Works only through owner's fields. Each tick, while the dialog shows, formats the whole
     * seconds left into the label; for example, 59500 ms left shows 59.
     */
    class SendCodeTimer(millisInFuture: Long, countDownInterval: Long, private val owner: BindPhoneDialog) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            if (owner.dialog?.isShowing == true) { //倒计时
                if (owner.sendCodeView != null) {
                    owner.sendCodeView!!.text = String.format(
                            ModuleManager.getService(IMainInternalService::class.java)!!.appContext.getString(R.string.gsdk_account_retrieve_after_seconds),
                            millisUntilFinished / 1000
                    )
                }
            }
        }

        /**
         * Restores clickability, resets the label text and theme colour, and logs the end of the
         * countdown. It is skipped when the dialog is no longer showing.
         */
        override fun onFinish() { //倒计时结束，更改UI
            if (owner.dialog?.isShowing == true) {
                owner.sendCodeView!!.isClickable = true
                owner.sendCodeView!!.text =
                        ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getText(R.string.gsdk_account_sent_code_again)
                owner.sendCodeView!!.setTextColor(
                        SkinManager.resourceManager.getColor("gsdk_base_theme_color")
                )
                AccountLogger.reportBindVerifyNewNumCountdownOver()
            }
        }

    }

    /**
     * The field is passed as well, so the watcher can tell the mobile input apart from the code
     * input.
     */
    private fun bindClearButton(text: EditText?, view: ImageView?) {
        text?.addTextChangedListener(PhoneTextWatcher(view, this@BindPhoneDialog, text))
    }

    /**
     * 根据输入框状态更新确认按钮状态
     */
    private fun updateConfirmButton() {
        // Enabled only when both fields hold text; whitespace counts as text here.
        confirmButton?.apply {
            val enabled = !TextUtils.isEmpty(mobileInput?.text) && !TextUtils.isEmpty(passwordInput?.text)
            setEnabled(enabled)
        }

        // Reports once, the first time the button is enabled while the flag is still true, then
        // clears the flag.
        confirmButton?.takeIf { it.isEnabled && enableReported }?.let {
            AccountLogReporter.reportBindInputVerification()
            enableReported = false
        }

    }

    class PhoneTextWatcher(private val view: ImageView?, private val owner: BindPhoneDialog, private val text: EditText?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Shows the clear button whenever the field has any text, regardless of focus, then
         * refreshes the confirm button.
         */
        override fun afterTextChanged(s: Editable) {
            if (!TextUtils.isEmpty(s.toString())) {
                view?.visibility = View.VISIBLE
            } else {
                view?.visibility = View.GONE
            }
            owner.updateConfirmButton()
            // Only the mobile field is reformatted, and the watcher passes itself to
            // formatPhoneNumber.
            if (text == owner.mobileInput) {
                PhoneCheckRelatedWrapper.formatPhoneNumber(
                        s,
                        text,
                        this
                )
            }
        }

    }

    private fun setFocusListeners() {
        mobileInput?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onMobileFocusChanged(view, hasFocus) }
        passwordInput?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onCodeFocusChanged(view, hasFocus) }
    }

    /**
     * The clear button shows only while the field is focused and holds non-blank text; losing
     * focus always hides it.
     */
    private fun onMobileFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && !mobileInput?.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
            clearMobileButton?.visibility = View.VISIBLE
        } else {
            clearMobileButton?.visibility = View.GONE
        }
    }

    /**
     * Same rule as the mobile field, applied to the code field and its clear button.
     */
    private fun onCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && !passwordInput?.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
            clearCodeButton?.visibility = View.VISIBLE
        } else {
            clearCodeButton?.visibility = View.GONE
        }
    }

    /**
     * False when the key, the bundle or the dialog is missing.
     */
    private fun isIndependentOpen(): Boolean {
        return dialog?.bundle?.getBoolean("is_independent_open_bind_mobile", false)
                ?: false
    }

    /**
     * Independent opens post an account-manage event with 0 as the second argument; otherwise a
     * login-status event with 5. Success is passed here as an error with code 0.
     */
    private fun reportBindResult(error: GSDKError) {
        if (isIndependentOpen()) {
            AccountEventPoster.postAccountManageError(BindPhoneResultType.BIND_PHONE_RESULT_TYPE.value, 0, error)
        } else {
            AccountEventPoster.postLoginStatusError(BindPhoneResultType.BIND_PHONE_RESULT_TYPE.value,
                    5, error)
        }
    }

    /**
     * 升级未绑定的账号
     */
    private fun submitBindPhone(userData: UserInfoData?) {
        // On success, stores the converted response as the current user, toasts and logs. It then
        // dismisses an independent page or opens the user center when singleTask returns false,
        // refreshes the snapshot, posts the result and writes the local cache. Failure toasts,
        // logs and posts the error.
        AuthorizeServiceImpl.handleVisitorUpgrade(userData, object : AuthListener {
            override fun onSuccess(response: UserInfoResponse?) {
                LoadingDialogHelper.dismiss()
                val data = response?.data
                AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(data))
                GAccountToast.newBuilder(activity,
                        ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(R.string.gsdk_account_bind_operate))
                if (isIndependentOpen()) {
                    dialog?.dismiss()
                } else if (activity != null && !singleTask(
                                "NBUserCenterDialog")) {
                    UserCenterOpener().open(activity!!)
                }
                userInfo = AccountManager.getInstance().getUserInfo()
                AccountLogReporter.reportBindFunctionSuccess(4,
                        2,
                        ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
                reportBindResult(GSDKError(0, "bind phone success"))
                //写入本地缓存
                LoginRequestHelper().saveUserInfo(data)
            }

            override fun onError(error: GSDKError, isCanceled: Boolean) {
                LoadingDialogHelper.dismiss()
                GAccountToast.newBuilder(activity, error.message)
                AccountLogReporter.reportBindFunctionFail(
                        4,
                        2,
                        error,
                        ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
                )
                reportBindResult(error)
            }
        })
    }

    private fun queryBindInfo() {
        // Re-fetches the bind records for the phone user type after a non-visitor bind.
        BindAccountManager.bindAccount(USER_TYPE_PHONE, object : IAccountCallback<BindInfoResult> {
            override fun onSuccess(response: BindInfoResult?) {
                LoadingDialogHelper.dismiss()
                // Replaces the cached bind list with the fresh response, when a bind-info holder
                // exists.
                AccountManager.getInstance().getBindInfoAndLinkInfo()?.let {
                    it.accountBindInfos = response?.bindInfos
                }
                if (isIndependentOpen()) {
                    dialog?.dismiss()
                } else if (activity != null && !singleTask(
                                "gsdk_account_account_manager_dialog")) {
                    // Opens only for non-independent pages, and only when singleTask for this name
                    // returns false.
                    val dialog = AccountManageDialog()
                    dialog.showWithArgs(activity!!)
                }
                // Copies mobile and hasPwd from the phone-type entry into the current user, then
                // saves that user and refreshes the snapshot.
                AccountManager.getInstance().getBindInfoAndLinkInfo()?.let {
                    it.accountBindInfos?.find {
                        it.userType == USER_TYPE_PHONE
                    }?.let {
                        AccountManager.getInstance().getUserInfo().mobile = it.mobile
                        AccountManager.getInstance().getUserInfo().hasPwd = it.hasPwd
                    }
                }
                LoginRequestHelper().saveUserInfo(
                        AccountManager.getInstance().toUserInfoData(AccountManager.getInstance().getUserInfo())
                )
                userInfo = AccountManager.getInstance().getUserInfo()
                GAccountToast.newBuilder(activity,
                        ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(R.string.gsdk_account_bind_operate))
                AccountLogReporter.reportBindFunctionSuccess(4,
                        2, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
                reportBindResult(GSDKError(0, "bind phone success"))
            }

            // Failure hides the spinner, logs the finish with the error code as text, and toasts
            // the message.
            override fun onFailed(response: BindInfoResult?) {
                LoadingDialogHelper.dismiss()
                AccountLogReporter.reportBindFinish(2,
                        response?.gsdkError?.code.toString()
                        , response?.gsdkError?.message)
                GAccountToast.newBuilder(activity, response?.gsdkError?.message)
                // A missing error falls back to -104999 for the result event only; the failure log
                // still gets null.
                reportBindResult(response?.gsdkError ?: GSDKError(-104999, ""))
                AccountLogReporter.reportBindFunctionFail(
                        4,
                        2,
                        response?.gsdkError,
                        ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
                )
            }
        })
    }
}
