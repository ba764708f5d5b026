/*
 * Runs a dialog that sets the login password using an SMS code. show() builds an NBDialog over the
 * change-password layout and routes its view, show, dismiss, click and back events into this
 * object. When the view appears, bindViews reads the phone and mode from the dialog arguments,
 * looks up the views, fetches the account API and current user, and starts observing history
 * accounts in the database. Text watchers and focus listeners keep the clear buttons and the
 * confirm button in step with the two inputs, and a successful code send starts a 60-second
 * countdown. Dismissing removes the history observer and cancels that countdown.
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.sdk.account.mobile.thread.call.d
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.util.CountDownTimer
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.skin.SkinManager
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

/**
 * 修改密码弹窗
 * 通过短信验证码设置新密码
 */
class PasswordSetupPage {

    /**
     * Set by show() right after the builder returns. resolveLevel, bindViews, the timer and
     * sendVerificationCode all read it, so they only see arguments and showing state once show()
     * has assigned it.
     */
    private var dialog: NBDialog? = null

    // Views
    private var activity: Activity? = null
    /**
     * Stored when the dialog reports its view. Nothing else in this class reads it back.
     */
    private var rootView: View? = null

    /**
     * All lateinit views are assigned only in bindViews. A click, watcher or focus callback that
     * touched them before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var backButton: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var codeInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var clearCodeButton: ImageView
    private lateinit var clearPasswordButton: ImageView
    /**
     * Nullable, unlike the other views, so the countdown can skip its updates when no send-code
     * view was bound.
     */
    private var sendCodeView: TextView? = null
    private lateinit var passwordToggle: ImageView
    private var bindTipView: TextView? = null
    private lateinit var confirmButton: Button
    private lateinit var pwdTipView: TextView
    private lateinit var titleView: TextView

    /**
     * Starts hidden and flips on each toggle click. PasswordVisibilityHelper receives the new value
     * for both the input type and the icon.
     */
    private var passwordVisible = false
    /**
     * Both flags start true, so confirm stays disabled until each watcher has seen non-empty text.
     */
    private var codeEmpty = true
    private var passwordEmpty = true
    /**
     * Latches after the first text change in either field, so reportInputVerification fires at
     * most once per page instance.
     */
    private var hintReported = false

    /**
     * Read from the "is_setpassword" argument. Both branches in bindViews currently set the same
     * title and hint.
     */
    private var setPasswordMode = false

    // Dependencies
    private var accountApi: com.bytedance.sdk.account.api.i? = null
    /**
     * Built lazily on the first confirm with both fields filled, then reused for every later
     * submit from this page.
     */
    private var passwordCallback: d? = null
    private var submitStartTime = 0L
    /**
     * Holds the running countdown so unregisterListeners can cancel it when the dialog is
     * dismissed.
     */
    private var codeTimer: CountDownTimer? = null
    private var ttUserInfo: TTUserInfo? = null
    /**
     * Filled only by onHistoryChanged. The confirm callback dereferences it with !!, so it relies
     * on the history LiveData having emitted a non-empty list first.
     */
    private var userInfo: UserInfoData? = null

    /**
     * Taken from the "phone" argument and formatted into the bind tip. If the argument is missing
     * it stays null and is passed to String.format as null.
     */
    private var phone: String? = null

    // History accounts tracking
    private val historyAccounts = mutableListOf<UserInfoData>()
    /**
     * Kept as one instance so the same observer object can be passed to both observeForever and
     * removeObserver.
     */
    private val historyObserver = Observer<List<UserInfoData?>> { onHistoryChanged(it) }
    /**
     * Remembered because observeForever is not tied to a lifecycle. Without removal on dismiss,
     * the observer would keep this page reachable and keep updating it.
     */
    private var historyLiveData: LiveData<List<UserInfoData>>? = null

    /**
     * Tag used only for LoginLogger output from this page.
     */
    private val logTag = "NBChangePasswordDialog"

    /**
     * Computed on first access and cached. The first access must come after this.dialog is set,
     * otherwise resolveLevel sees no dialog and caches 1.
     */
    private val pageLevel = lazy { resolveLevel() }

    /**
     * Scene name passed to every reportPageView and reportButtonClick call on this page.
     */
    private val eventScene = "usercenter_account_management_password"

    /**
     * 展示修改密码弹窗
     * @param ctx Activity 上下文
     * @param args 携带的参数 (phone: 手机号)
     */
    fun show(ctx: Activity, args: Bundle = Bundle()) {
        // Kept for toasts and for the host activity handed to SmsCodeSender.
        activity = ctx

        // Builds the dialog without showing it. The callbacks below wire lifecycle and click
        // events back into this instance.
        val dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_usercenter_change_password
                bundle = args
                forceWidthHeight = true
            }

            // Runs bindViews with the inflated layout, so every lateinit view is assigned here
            // before clicks are handled.
            setOnViewShow { view ->
                rootView = view
                bindViews(ctx, view)
            }

            // Page-view logging happens only when the callback reports true. It dereferences
            // ttUserInfo, which bindViews assigns.
            setOnDialogShow { shown ->
                if (shown) {
                    AccountLogger.reportPasswordSetShow()
                    AccountLogReporter.reportPageView(resolvePageLevel(), eventScene, ttUserInfo!!.userType)
                }
            }

            // The only place the history observer and the countdown are released.
            setOnDismiss {
                unregisterListeners()
            }

            // Every bound view registers the dialog as its click listener, so all clicks from the
            // layout arrive here and are dispatched by id.
            setOnClick { v ->
                if (v != null) {
                    onClick(v)
                }
            }

            // Logs the system back press and reports it as a button click. The callback then
            // returns false.
            setOnBackPressed {
                LoginLogger.d(logTag, "onBackPressed")
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "android_system_back", ttUserInfo!!.userType)
                false
            }
        }
        this.dialog = dialog

        // Shown only after this.dialog is assigned, so callbacks that read dialog or its arguments
        // see this instance.
        dialog?.show()
    }

    private fun resolvePageLevel(): Int = pageLevel.value

    /**
     * Uses the incoming "page_level" argument plus one. For example, 2 gives 3; a missing key
     * reads as 0 and gives 1. With no dialog or no bundle the result is 1.
     */
    private fun resolveLevel(): Int {
        val current = dialog?.let { it.bundle?.getInt("page_level", 0)?.plus(1) } ?: 1
        return current
    }

    /**
     * Replaces the list with every non-empty emission and always takes index 0, so userInfo is the
     * first account of the latest non-empty emission. An empty list
     * changes nothing. The !! throws if any element is null.
     */
    private fun onHistoryChanged(accounts: List<UserInfoData?>) {
        if (accounts.isNotEmpty()) {
            historyAccounts.clear()
            historyAccounts.addAll(accounts.map { it!! })
            userInfo = historyAccounts.get(0)
        }
    }

    private fun getHostActivity(): Activity? = activity

    /**
     * 处理按钮点击
     */
    private fun onClick(v: View) {
        // Dispatches on view id. An id not listed here falls through and does nothing.
        when (v.id) {
            R.id.img_back -> {
                AccountLogReporter.reportCardBack("change_password")
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "back", ttUserInfo!!.userType)
                // Back closes only this dialog, whereas close below clears all dialogs.
                dialog?.dismiss()
            }

            R.id.img_clear_code -> {
                codeInput.setText("")
            }

            R.id.img_clear_password -> {
                passwordInput.setText("")
            }

            R.id.btn_ok -> {
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "confirm", ttUserInfo!!.userType)
                AccountLogReporter.reportClickConfirm(true, "passport_set_psw")
                val code = codeInput.text.toString()
                val password = passwordInput.text.toString()

                // Captured for the cost report. The callback object is created once and reads the
                // start time of the latest confirm click.
                submitStartTime = System.currentTimeMillis()
                // Submits only when both fields are non-empty. The confirm stat below is still
                // reported when either is empty.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
                    // Blocks repeat taps while a request is in flight. Both callback overrides set
                    // clickable back to true.
                    confirmButton.isClickable = false

                    if (passwordCallback == null) {
                        passwordCallback = object : d() {
                            override fun e(
                                apiResponse: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.d>
                            ) {
                                // Re-enables confirm, marks the stored and in-memory user as
                                // having a password, toasts, closes this dialog and reports the
                                // elapsed time from the latest confirm click.
                                confirmButton.isClickable = true

                                userInfo!!.hasPwd = true
                                LoginRequestHelper().saveUserInfo(userInfo)
                                ttUserInfo!!.hasPwd = true
                                AccountManager.getInstance().updateUserInfo(ttUserInfo)

                                GAccountToast.newBuilder(
                                    activity,
                                    ModuleManager.getService(IMainInternalService::class.java)!!
                                        .appContext
                                        .getString(R.string.gsdk_account_mobile_set_pwd_success)
                                )

                                dialog?.dismiss()

                                val endTime = System.currentTimeMillis()

                                // Falls back to -1 for the cost report when no current user is
                                // loaded.
                                val userId = if (ttUserInfo != null) ttUserInfo!!.userId else -1L
                                AccountStatsReporter.reportSetPasswordDuration(userId, endTime - submitStartTime)
                                AccountLogReporter.reportPasswordSetSuccess(true, "passport_set_psw")
                            }

                            override fun a(
                                apiResponse: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.d>,
                                errorCode: Int
                            ) {
                                // Re-enables confirm, converts the response through the
                                // error-handling service when it is registered, toasts its message
                                // and reports the failure. If the service is absent, errorInfo is
                                // null and so is the message.
                                confirmButton.isClickable = true

                                val errorService =
                                    ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                val errorInfo = errorService?.convertPassportError(apiResponse)
                                GAccountToast.newBuilder(
                                    activity,
                                    errorInfo?.message
                                )

                                AccountLogger.reportPasswordSetConfirmError(false, errorInfo)
                                AccountLogReporter.reportPasswordSetFail(
                                    true,
                                    errorInfo,
                                    "passport_set_psw"
                                )
                            }
                        }
                    }

                    // Passes the typed code and password, an empty third argument and the shared
                    // callback. accountApi is assigned in bindViews, so this needs bindViews to
                    // have run.
                    accountApi!!.a(code, password, "", passwordCallback)
                }
                ttUserInfo?.let { AccountStatsReporter.reportConfirmClick(it.userId, "modify") }
            }

            R.id.send_code -> {
                AccountLogger.reportPasswordSetSmsSendClick()
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "send_verification", ttUserInfo!!.userType)
                // Whether the send happens is decided inside sendVerificationCode, which also
                // checks that the dialog is showing. The stat after it is reported either way.
                sendVerificationCode()
                ttUserInfo?.let { AccountStatsReporter.reportSendCodeClick(it.userId, "modify") }
            }

            R.id.img_show_hide_pwd -> {
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "change_passowrd_visiable", ttUserInfo!!.userType)
                // Toggles first, then updates the input and the icon from the new value so they
                // always agree.
                passwordVisible = !passwordVisible
                PasswordVisibilityHelper.setPasswordVisible(passwordVisible, passwordInput)
                PasswordVisibilityHelper.updateVisibilityIcon(passwordVisible, passwordToggle)
            }

            R.id.img_close -> {
                AccountLogReporter.reportCardClose("change_password")
                AccountLogReporter.reportButtonClick(resolvePageLevel(), eventScene, "close", ttUserInfo!!.userType)
                // Before closing every dialog, posts a login-status error with fixed codes so
                // listeners learn the flow ended by close.
                AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
                clearAllDialog()
            }
        }
    }

    /**
     * 绑定视图
     */
    private fun bindViews(activity: Activity, view: View) {
        // 获取传递的参数
        if (dialog?.bundle != null) {
            // Reads this.dialog's arguments, which show() assigns before the view is shown.
            val args = dialog?.bundle
            phone = args!!.getString("phone")
            setPasswordMode = args.getBoolean("is_setpassword")
        }

        // 初始化按钮
        backButton = view.findViewById(R.id.img_back)
        // Each clickable view gets the dialog as its listener, which forwards to onClick through
        // setOnClick.
        backButton.setOnClickListener(dialog)

        codeInput = view.findViewById(R.id.et_code)
        passwordInput = view.findViewById(R.id.et_password)

        clearCodeButton = view.findViewById(R.id.img_clear_code)
        TraceIds.track(clearCodeButton)
        clearCodeButton.setOnClickListener(dialog)

        clearPasswordButton = view.findViewById(R.id.img_clear_password)
        TraceIds.track(clearPasswordButton)
        clearPasswordButton.setOnClickListener(dialog)

        sendCodeView = view.findViewById(R.id.send_code)
        // sendCodeView was just found, so the !! only fails if the layout lacks R.id.send_code.
        sendCodeView!!.setOnClickListener(dialog)

        // Watchers must be added after both inputs and clear buttons are found, because they touch
        // those views and flags.
        addCodeWatcher(clearCodeButton)
        addPasswordWatcher(clearPasswordButton)

        bindTipView = view.findViewById(R.id.tv_bind_tip)
        bindTipView!!.setText(
            String.format(
                ModuleManager.getService(
                    IMainInternalService::class.java
                )!!.appContext.getString(R.string.gsdk_account_set_login_password_short), phone
            )
        )

        // Found before any text can change, since the watchers call updateConfirmButton, which
        // uses confirmButton.
        confirmButton = view.findViewById(R.id.btn_ok)
        confirmButton.setOnClickListener(dialog)

        // Account API and current user are fetched on every bind. onClick and the show callbacks
        // dereference them with !!.
        accountApi = com.bytedance.sdk.account.impl.d.a()
        ttUserInfo = AccountManager.getInstance().getUserInfo()

        // 初始化标题和密码提示文本
        titleView = view.findViewById(R.id.tv_title)
        pwdTipView = view.findViewById(R.id.tv_pwd_tip)
        // The password tip is always shown, in both modes.
        pwdTipView.visibility = View.VISIBLE

        // 根据模式设置标题和密码提示信息（两种模式文案相同）
        val hintText: String
        if (setPasswordMode) {
            // 设置密码模式
            hintText = ModuleManager.getService(
                IMainInternalService::class.java
            )!!.appContext.getString(R.string.gsdk_account_please_enter_new_password)
            titleView.setText(
                ModuleManager.getService(IMainInternalService::class.java)!!.appContext.getString(
                    R.string.gsdk_account_set_login_password
                )
            )
        } else {
            // 默认模式（修改密码）
            hintText = ModuleManager.getService(
                IMainInternalService::class.java
            )!!.appContext.getString(R.string.gsdk_account_please_enter_new_password)
            titleView.setText(
                ModuleManager.getService(IMainInternalService::class.java)!!.appContext.getString(
                    R.string.gsdk_account_set_login_password
                )
            )
        }

        // 应用密码提示文本
        passwordInput.hint = hintText

        passwordToggle = view.findViewById(R.id.img_show_hide_pwd)
        TraceIds.track(passwordToggle)
        passwordToggle.setOnClickListener(dialog)

        closeButton = view.findViewById(R.id.img_close)
        closeButton.setOnClickListener(dialog)

        // Add history tracking
        historyAccounts.clear()
        // 使用 Databases 获取历史账号信息
        val historyAccount = ModuleManager.getService(IDatabaseService::class.java)!!.userInfoDao.getHistoryAccount()
        // observeForever delivers the current value, if any, and every later change regardless of
        // lifecycle. Removal happens in unregisterListeners.
        historyAccount.observeForever(historyObserver)
        historyLiveData = historyAccount

        // Focus listeners are attached last, after both inputs and both clear buttons exist.
        bindFocusListeners()
    }

    private fun addCodeWatcher(clearButton: ImageView) {
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Uses the untrimmed text, so a field holding only spaces counts as non-empty here
                // and shows its clear button.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.visibility = View.VISIBLE
                    codeEmpty = false
                } else {
                    clearButton.visibility = View.GONE
                    codeEmpty = true
                }
                // Re-evaluated after each edit, so confirm tracks both fields live.
                updateConfirmButton()
            }
        })
    }

    private fun addPasswordWatcher(clearButton: ImageView) {
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Same rule as the code field: any character, including a space, clears
                // passwordEmpty.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.visibility = View.VISIBLE
                    passwordEmpty = false
                } else {
                    clearButton.visibility = View.GONE
                    passwordEmpty = true
                }
                updateConfirmButton()
            }
        })
    }

    /**
     * 开始倒计时
     */
    private fun startCountdownTimer(millisInFuture: Long, countDownInterval: Long) {
        // Without a send-code view there is nothing to count down on, so no timer starts.
        if (sendCodeView == null) return

        // Disabled for the whole countdown and re-enabled only in onFinish, and only while the
        // dialog is still showing.
        sendCodeView!!.isClickable = false
        codeTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (dialog?.isShowing == true && sendCodeView != null) {
                    // Whole seconds left, truncated. For example, 59,500 ms formats as 59.
                    val timeText = String.format(
                        ModuleManager.getService(
                            IMainInternalService::class.java
                        )!!.appContext.getString(R.string.gsdk_account_retrieve_after_seconds),
                        millisUntilFinished / 1000
                    )
                    sendCodeView!!.text = timeText
                }
            }

            override fun onFinish() {
                // If the dialog is already closed, the view is left untouched.
                if (dialog?.isShowing == true) {
                    sendCodeView!!.isClickable = true
                    sendCodeView!!.text =
                        ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getText(
                            R.string.gsdk_account_sent_code_again
                        )
                    sendCodeView!!.setTextColor(SkinManager.resourceManager.getColor("gsdk_base_theme_color"))
                    AccountLogger.reportPasswordSetCountdownOver()
                }
            }
        }
        codeTimer?.start()
    }

    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        // Sends only while the dialog is showing. Otherwise nothing is reported or sent.
        if (dialog?.isShowing == true) {
            AccountLogReporter.reportAdminVerificationRequest(true)
            SmsCodeSender.sendCode(getHostActivity(), "", object : SmsCodeSender.Callback {
                override fun onSuccess() {
                    sendCodeView!!.setTextColor(
                        ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getColor(
                            R.color.gsdk_account_color_333
                        )
                    )
                    // Counts down 60,000 ms in 1,000 ms ticks, so the label steps through roughly
                    // 59 to 0 seconds before re-enabling.
                    startCountdownTimer(60 * 1000L, 1000L)
                    AccountLogger.reportPasswordSetSmsSendResult(true, 0, "success")
                    AccountLogReporter.reportSendCodeResult(0, "", "user_center_password_change")
                    AccountLogReporter.reportAdminVerificationSuccess(true)
                }

                // On failure no timer starts, so the send-code view stays clickable for a retry.
                override fun onFail(error: GSDKError) {
                    AccountLogReporter.reportBindShow(error.message)
                    AccountLogger.reportPasswordSetSmsSendResult(
                        false,
                        error.code,
                        error.message
                    )
                    AccountLogReporter.reportSendCodeResult(
                        error.code,
                        error.message,
                        "user_center_password_change"
                    )
                    AccountLogReporter.reportAdminVerificationFail(true, error)
                    GAccountToast.newBuilder(activity, error.message)
                }

                override fun getCodeType(): Int {
                    return 13
                }
            })
        }
    }

    /**
     * Removal and cancel are null-safe, so dismissing before bindViews or before any code was sent
     * does nothing harmful.
     */
    private fun unregisterListeners() {
        historyLiveData?.removeObserver(historyObserver)
        codeTimer?.cancel()
    }

    /**
     * 更新确认按钮启用状态
     */
    private fun updateConfirmButton() {
        // Enabled only when both fields hold at least one character. For example, code "1234" with
        // an empty password stays disabled.
        confirmButton.setEnabled(!codeEmpty && !passwordEmpty)
        // Reported on the first text change in either field, even when that change empties the
        // field.
        if (!hintReported) {
            AccountLogReporter.reportInputVerification(true)
            hintReported = true
        }
    }

    /**
     * 注册输入框焦点变化监听器
     */
    private fun bindFocusListeners() {
        codeInput.setOnFocusChangeListener { v, hasFocus ->
            onCodeFocusChanged(v, hasFocus)
        }

        passwordInput.setOnFocusChangeListener { v, hasFocus ->
            onPasswordFocusChanged(v, hasFocus)
        }
    }

    /**
     * 验证码输入框焦点变化处理
     */
    private fun onCodeFocusChanged(v: View?, hasFocus: Boolean) {
        // Unlike the watchers, this trims before checking. A focused field of only spaces hides
        // its clear button, and losing focus always hides it.
        if (hasFocus) {
            val text = codeInput.text.toString()
            if (!TextUtils.isEmpty(text.trim { it <= ' ' })) {
                clearCodeButton.visibility = View.VISIBLE
                return
            }
        }
        clearCodeButton.visibility = View.GONE
    }

    /**
     * 密码输入框焦点变化处理
     */
    private fun onPasswordFocusChanged(v: View?, hasFocus: Boolean) {
        // Same rule for the password field: visible only while focused with non-blank text.
        if (hasFocus) {
            val text = passwordInput.text.toString()
            if (!TextUtils.isEmpty(text.trim { it <= ' ' })) {
                clearPasswordButton.visibility = View.VISIBLE
                return
            }
        }
        clearPasswordButton.visibility = View.GONE
    }
}
