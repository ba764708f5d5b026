/*
 * Shows a phone-number plus verification-code authorization dialog whose subclasses supply
 * `pageName` and react in `onFirstInputReady`. `openLoginLessAuthDialog` builds an `NBDialog` from
 * the layout and arguments. When the view appears, `initViews` binds the controls and makes the
 * dialog their click listener, so clicks come back through `onClick` to `handleClick`. One shared
 * `TextWatcher` keeps the clear buttons and the next button in step with both inputs. Subclasses
 * call `sendVerificationCode` and `quickLogin`, which validate input, call the account library and
 * answer through `IAccountCallback`.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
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
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.module.account.impl.R

/**
 * 免密授权页面抽象基类
 *
 * 本类负责：布局加载、视图初始化、点击事件分发、按钮状态管理、
 * 手机号 + 验证码登录校验与发送验证码。
 *
 * pageName: 子类传入页面标识，用于日志上报区分
 */
abstract class LoginLessAuthPage(protected val pageName: String) {

    private companion object {
        const val DEFAULT_STYLE: Int = 4
    }

    /**
     * Set in `openLoginLessAuthDialog` before the dialog is built, so `setupProblemsLink` and
     * `LoginHelper` can use it while the view is initialised.
     */
    protected var activity: Activity? = null

    private var context: Activity? = null
    protected var dialog: NBDialog? = null
    /**
     * Lazy, so it is computed once at first read and cached: the bundle's `page_level` plus one,
     * e.g. 2 gives 3. A missing key or null dialog gives 0 + 1 = 1, and that value stays cached if
     * it is read before `dialog` is assigned.
     */
    protected val pageLevel: Int by lazy {
        val args = dialog?.bundle
        (args?.getInt("page_level") ?: 0) + 1
    }

    private var backButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var clearMobileButton: ImageView? = null
    private var clearCodeButton: ImageView? = null
    private var problemsView: TextView? = null

    // 输入框
    protected var mobileInput: EditText? = null
    protected var codeInput: EditText? = null
    protected var sendCodeView: TextView? = null

    // 按钮
    protected var nextButton: Button? = null

    // 标记下一步按钮是否首次变为可用
    private var firstEnable = true

    // 打开授权弹窗，可选传入参数
    fun openLoginLessAuthDialog(ctx: Activity, args: Bundle = Bundle()) {
        this.activity = ctx
        // The element carries `pageName` as tag and the caller's bundle, which `pageLevel` and
        // `quickLogin` later read back through `dialog?.bundle`.
        dialog = nbDialog {
            element {
                tag = pageName
                context = ctx
                layout = R.layout.fragment_usercenter_login_less_auth
                bundle = args
                forceWidthHeight = true
            }
            // View setup is deferred to this callback, so all view fields stay null until the
            // dialog's view is shown.
            onViewShow = { view ->
                initViews(ctx, view)
            }
            onDialogShow = { isShown ->
                if (isShown) {
                    reportPageShow()
                }
            }
            // Receives clicks from every view whose listener was set to the dialog in `initViews`;
            // null views are dropped.
            onClick = { view ->
                if (view != null) {
                    handleClick(view)
                }
            }
            // Logs and reports the system back press, then returns false to the dialog.
            onBackPressed = {
                LoginLogger.d(pageName, "onBackPressed")
                AccountLogReporter.reportButtonClick(pageLevel, pageName, "android_system_back", AccountManager.getInstance().userInfo.userType)
                false
            }
        }
        dialog?.show()
    }

    // 视图初始化：绑定控件、点击与输入监听
    open fun initViews(ctx: Activity, view: View) {
        context = ctx

        backButton = view.findViewById(R.id.img_back)
        // Passing the dialog as the listener routes this click through `onClick` to `handleClick`;
        // the close, clear and problems views are wired the same way.
        backButton?.setOnClickListener(dialog)
        closeButton = view.findViewById(R.id.img_close)
        closeButton?.setOnClickListener(dialog)

        mobileInput = view.findViewById(R.id.et_mobile)
        clearMobileButton = view.findViewById(R.id.img_clear)
        clearMobileButton?.setOnClickListener(dialog)
        codeInput = view.findViewById(R.id.et_code)
        clearCodeButton = view.findViewById(R.id.img_clear_code)
        clearCodeButton?.setOnClickListener(dialog)
        sendCodeView = view.findViewById(R.id.send_code)

        // 输入框变化监听，控制按钮状态
        mobileInput?.addTextChangedListener(inputWatcher)
        // One watcher on both fields means an edit in either one re-evaluates both.
        codeInput?.addTextChangedListener(inputWatcher)

        nextButton = view.findViewById(R.id.btn_next_step)
        problemsView = view.findViewById(R.id.tv_encounter_problems)
        problemsView?.setOnClickListener(dialog)

        // "遇到问题"文案中的联系客服链接
        setupProblemsLink()
    }

    // 点击事件分发
    private fun handleClick(view: View) {
        // Dispatches on view id; ids without a branch, such as the problems text, do nothing here.
        when (view.id) {
            R.id.img_back -> {
                AccountLogReporter.reportButtonClick(pageLevel, pageName, "back", AccountManager.getInstance().userInfo.userType)
                // Back closes only this dialog.
                dialog?.dismiss()
            }
            R.id.img_close -> {
                AccountLogReporter.reportButtonClick(pageLevel, pageName, "close", AccountManager.getInstance().userInfo.userType)
                // Close posts a login status error with fixed codes and then clears every dialog,
                // whereas back dismisses just this one.
                AccountEventPoster.postLoginStatusError(
                    19,
                    5,
                    GSDKError(-102801, "")
                )
                clearAllDialog()
            }
            R.id.img_clear -> {
                // Clearing the text fires `inputWatcher`, which hides this clear button and
                // disables next.
                mobileInput?.setText("")
            }
            R.id.img_clear_code -> {
                codeInput?.setText("")
            }
        }
    }

    // 输入框监听：按钮可用状态同步，首次可用 → onFirstInputReady()
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only the after-change hook acts, so the state is computed from the final text.
        override fun afterTextChanged(s: Editable?) {
            updateButtonState()
        }
    }

    private fun updateButtonState() {
        val mobile = mobileInput?.text.toString()
        val code = codeInput?.text.toString()

        // 清除按钮：有文字显示，无文字隐藏
        clearMobileButton?.visibility =
            if (mobile.isNotEmpty()) View.VISIBLE else View.GONE
        clearCodeButton?.visibility =
            if (code.isNotEmpty()) View.VISIBLE else View.GONE

        // 下一步按钮：手机号和验证码都非空则可用
        nextButton?.isEnabled = mobile.isNotEmpty() && code.isNotEmpty()

        // 首次可用时回调
        if (nextButton?.isEnabled == true && firstEnable) {
            // The flag is cleared before the callback, so `onFirstInputReady` runs at most once
            // per page instance, even if the button is later disabled and re-enabled.
            firstEnable = false
            onFirstInputReady()
        }
    }

    // 下一步按钮首次变为可用时回调
    protected abstract fun onFirstInputReady()

    // 上报：页面展示
    private fun reportPageShow() {
        // Called from `onDialogShow` only when the dialog reports it is shown.
        AccountLogReporter.reportPageView(pageLevel, pageName, AccountManager.getInstance().userInfo.userType)
    }

    // 校验手机号与验证码后登录，并校验登录账号是否为绑定手机号的账号
    protected fun quickLogin(callback: IAccountCallback<GSDKError>?) {
        // The click is reported before validation, so rejected attempts are logged too.
        AccountLogReporter.reportButtonClick(pageLevel, pageName, "next", AccountManager.getInstance().userInfo.userType)

        val mobile = mobileInput?.text.toString().trim()

        // 手机号校验
        if (!PhoneCheckRelatedWrapper.isPhoneNumber(mobile.trim { it <= ' ' }.replace(" ", ""))) {
            // Validation strips outer whitespace and inner spaces, e.g. "138 0013 8000" is checked
            // as "13800138000". The login call below still receives the trimmed text with its
            // inner spaces.
            callback?.onFailed(GSDKError(-105999, getStringById(R.string.gsdk_account_phone_number_error)))
            return
        }
        val codeText = codeInput?.text.toString().trim()

        // 验证码校验
        if (codeText.length < 4) {
            // The code must be at least 4 characters after trimming: "123" is rejected and "1234"
            // passes. Content and upper length are not checked here.
            callback?.onFailed(GSDKError(-105999, getStringById(R.string.gsdk_account_verification_code_error)))
            return
        }

        // The result arrives asynchronously through the overrides below: `a` handles the failure
        // path and `g` the success path.
        com.bytedance.sdk.account.impl.d.a().a(
         mobile, codeText, null, object : com.bytedance.sdk.account.mobile.thread.call.o() {
            override fun a(
             apiCall: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?, error: Int
            ) {
                LoginLogger.d(pageName, "quickLogin onError:$error, ${apiCall?.i}")
                val errorHandleService = ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                // The passport error is converted by the TT error service; if that service is
                // absent, `onFailed` receives null.
                val gsdkError = errorHandleService?.convertPassportError(apiCall)
                callback?.onFailed(gsdkError)
            }

            override fun g(task: com.bytedance.sdk.account.api.call.f<com.bytedance.sdk.account.mobile.query.s>?) {
                LoginLogger.d(pageName, "quickLogin onSuccess,${task?.g}")
                // 登录的账号须与绑定手机号的账号一致
                if (task?.aX?.f?.b.toString() == dialog?.bundle?.getString("bind_mobile_puid") ?: "") {
                    // Success requires the id read from the response to equal the bundle's
                    // `bind_mobile_puid`. A missing bundle value is compared as an empty string,
                    // so any other id fails with the mismatch message.
                    callback?.onSuccess(ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError())
                } else {
                    callback?.onFailed(GSDKError(-105999, getStringById(R.string.gsdk_account_verify_fail_mobile_mismatch)))
                }
            }
        })
    }

    // 发送验证码
    protected fun sendVerificationCode(callback: IAccountCallback<GSDKError>?) {
        // Reported before the phone check, so invalid numbers still log the click.
        AccountLogReporter.reportButtonClick(pageLevel, pageName, "send_verification", AccountManager.getInstance().userInfo.userType)

        val mobile = mobileInput?.text.toString().trim()
        // Uses the same normalisation as `quickLogin` for validation only.
        if (!PhoneCheckRelatedWrapper.isPhoneNumber(mobile.trim { it <= ' ' }.replace(" ", ""))) {
            callback?.onFailed(GSDKError(-105999, getStringById(R.string.gsdk_account_phone_number_error)))
            return
        }

        val loginHelper = LoginHelper(activity, true)
        // The helper gets the raw input text, not the trimmed value, and is also given
        // `sendCodeView`. A new `LoginHelper` is created for every send.
        loginHelper.sendCodeInternal(mobileInput?.text.toString(), sendCodeView,
         24,
         false, object : LoginHelper.SendCodeCallback {
            override fun onSuccess2(mobile: String?) {
                // Success is reported with the shared success error object, which is null if the
                // handle service is missing.
                callback?.onSuccess(ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError())
            }

            override fun onError(gsdkError: GSDKError) {
                callback?.onFailed(gsdkError)
            }
        })
    }

    // 工具：获取字符串资源
    protected fun getStringById(resId: Int): String {
        // Resolved through the core service's application context; returns an empty string if the
        // service or context is missing.
        val appContext = ModuleManager.getService(ICoreInternalService::class.java)?.appContext
        return appContext?.getString(resId) ?: ""
    }

    // 设置"遇到问题"文案中的联系客服部分可点击
    private fun setupProblemsLink() {
        // Skipped when there is no activity or it is finishing; the problems text then keeps its
        // layout value.
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing) return
        val fullText = getStringById(R.string.gsdk_encounter_problems_contact_customer)
        val serviceText = getStringById(R.string.gsdk_account_contact_service)
        // A `Spannable` copy is needed because spans cannot be set on a plain `String`.
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)

        // The click reports `customer_service` and opens the fixed service URL in a web view
        // titled with the customer-service string.
        val clickListener = View.OnClickListener {
            AccountLogReporter.reportButtonClick(pageLevel, pageName, "customer_service", AccountManager.getInstance().userInfo.userType)
            // 打开客服 WebView
            val service = ModuleManager.getService(IWebViewService::class.java)
            val url = AccountConstants.ACCOUNT_LOG_OFF_SERVICE_URL
            service?.showWebView(activity, getStringById(R.string.gsdk_account_customer_service), url)
        }
        val color = ModuleManager.getService(ICoreInternalService::class.java)!!
         .appContext.resources.getColor(R.color.gsdk_base_color_86909C)
        // The span covers the first occurrence of `serviceText`, e.g. in "Having problems? Contact
        // support" with "Contact support" it spans indexes 17 to 32.
        spannable.setSpan(
         HyperlinkClickableSpan(clickListener, color),
         fullText.indexOf(serviceText), fullText.indexOf(serviceText) + serviceText.length,
         Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        problemsView?.text = spannable
        // `LinkMovementMethod` is needed for `TextView` to deliver span clicks; a highlight colour
        // of 0 removes the press highlight.
        problemsView?.movementMethod = LinkMovementMethod.getInstance()
        problemsView?.highlightColor = 0
    }
}
