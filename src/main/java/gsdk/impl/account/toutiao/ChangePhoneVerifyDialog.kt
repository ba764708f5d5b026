/*
 * Runs a code-verification step inside the account flow. show builds an NBDialog from a layout and
 * the caller's bundle, and its hooks bind the views, report the page view, route clicks to
 * handleClick and cancel the countdown on dismiss. The user asks for a code, which starts a
 * 60-second countdown on the send view on success. Typing enables the next button, which submits
 * the code through accountApi and, if the result passes, opens AccountPageLauncher one page level
 * deeper. Failures become toasts, and every tap and the page view are reported with pageLevel and
 * sceneName.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.graphics.Color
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
import com.bytedance.sdk.account.api.call.i
import com.bytedance.sdk.account.mobile.thread.call.aa
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.utils.CustomCountDownTimer
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

class ChangePhoneVerifyDialog {
	/**
	 * Null until show runs; bindViews, pageLevel and every click branch read it, so they only work
	 * after show.
	 */
	private var dialog: NBDialog? = null

	private var activity: Activity? = null
	private var backButton: ImageView? = null
	private var closeButton: ImageView? = null
	private var tipText: TextView? = null
	private var codeInput: EditText? = null
	private var sendCodeView: TextView? = null
	private var nextButton: Button? = null
	private var clearButton: ImageView? = null
	private var problemsText: TextView? = null
	/**
	 * Created in bindViews and used only by the next-step branch; while it is null, that request
	 * is silently skipped.
	 */
	private var accountApi: com.bytedance.sdk.account.api.i? = null
	private var dialogActivity: Activity? = null

	/**
	 * Counts down 60,000 ms in 1,000 ms ticks on sendCodeView. It is started only after a code is
	 * sent and cancelled from onDismiss.
	 */
	private var countDownTimer: CustomCountDownTimer? = null

	private val logTag = "NBAuthenticationInChangePhoneDialog"

	// 输入验证码事件是否尚未上报（仅上报一次）
	private var reportPending: Boolean = true
	private val sceneName: String = "usercenter_verify_phone"

	/**
	 * Evaluated once on first read and cached, one level above the incoming bundle: page_level 2
	 * gives 3, and a missing key or a null dialog gives 0 + 1 = 1. If it is first read before
	 * dialog is assigned, it stays at 1.
	 */
	private val pageLevelLazy = lazy { (dialog?.bundle?.getInt("page_level") ?: 0) + 1 }
	private val pageLevel by pageLevelLazy

	/**
	 * args becomes the dialog bundle and is read later for page_level; a default empty Bundle
	 * makes pageLevel 1.
	 */
	fun show(ctx: Activity, args: Bundle = Bundle()) {
		this.activity = ctx
		dialog = nbDialog {
			element {
				this.context = ctx
				this.layout =
					R.layout.fragment_usercenter_authentication_change_phone
				this.bundle = args
				this.forceWidthHeight = true
			}

			onViewShow = {
				bindViews(ctx, it)
			}

			onDismiss = {
				cancelTimer()
			}

			onDialogShow = {
				if (it) reportView()
			}

			onClick = {
				it?.let { it1 -> handleClick(it1) }
			}

			// Logs and reports the system back press without dismissing anything here.
			onBackPressed = {
				LoginLogger.d(logTag, "onBackPressed")
				AccountLogReporter.reportButtonClick(pageLevel, sceneName, "android_system_back", AccountManager.getInstance().getUserInfo().userType)
				// 返回值的含义，false-back事件向外层透传 true-back事件不透传
				false
			}
		}

		dialog?.also { it.show() }
	}

	/**
	 * The views register the dialog itself as their click listener, so taps go through it, and
	 * handleClick picks the branch by view id. The timer is created last because it needs
	 * sendCodeView.
	 */
	private fun bindViews(o: Activity, view: View) {
		dialogActivity = o
		// A null phone is passed on to String.format unchanged.
		val phone = dialog?.bundle?.getString("phone")
		backButton = view.findViewById(R.id.img_back)
		backButton?.setOnClickListener(dialog as View.OnClickListener?)
		closeButton = view.findViewById(R.id.img_close)
		closeButton?.setOnClickListener(dialog as View.OnClickListener?)
		tipText = view.findViewById(R.id.tv_bind_tip)
		val context = ModuleManager.getService(IMainInternalService::class.java)!!.appContext!!
		val rs = context.resources
		val text = String.format(rs.getString(R.string.gsdk_account_authentication_change_phone_tips),phone)
		tipText?.text = text
		codeInput = view.findViewById(R.id.et_code)
		bindInputWatcher()
		sendCodeView = view.findViewById(R.id.send_code)
		sendCodeView?.setOnClickListener(dialog as View.OnClickListener?)
		nextButton = view.findViewById(R.id.btn_next_step)
		nextButton?.setOnClickListener(dialog as View.OnClickListener?)
		clearButton = view.findViewById(R.id.img_clear)
		clearButton?.setOnClickListener(dialog as View.OnClickListener?)
		problemsText = view.findViewById(R.id.tv_encounter_problems)
		problemsText?.setOnClickListener(dialog as View.OnClickListener?)
		bindProblemText()
		accountApi = com.bytedance.sdk.account.impl.d.a()
		countDownTimer = CustomCountDownTimer(60 * 1000L, 1000, sendCodeView)
	}

	private fun bindInputWatcher() {
		codeInput?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
			override fun afterTextChanged(s: Editable?) {
				// The next button is enabled exactly when the input is non-empty.
				nextButton?.isEnabled = !s.toString().isEmpty()
				// 按钮首次变为可用时上报一次
				if (nextButton?.isEnabled == true && reportPending) {
					reportPending = false
					AccountLogReporter.reportBindInputVerification("change_phone_verification")
				}
				// The clear icon follows the same empty rule as the next button, so both appear
				// and disappear together.
				clearButton?.let {
					if (s.toString().isEmpty()) {
						it.visibility = View.GONE
					} else {
						it.visibility = View.VISIBLE
					}
				}
			}
		})
	}

	// 页面曝光上报
	private fun reportView() {
		AccountLogReporter.reportPageView(pageLevel, sceneName, AccountManager.getInstance().getUserInfo().userType)
	}

	private fun cancelTimer() {
		countDownTimer?.cancel()
	}

	private fun handleClick(view: View) {
		when (view.id) {
			R.id.img_back -> {
				AccountLogReporter.reportButtonClick(pageLevel, sceneName, "back", AccountManager.getInstance().getUserInfo().userType)
				dialog?.dismiss()
			}
			// Unlike back, close posts a login-status error and calls clearAllDialog rather than
			// dismissing only this dialog.
			R.id.img_close -> {
				AccountLogReporter.reportButtonClick(pageLevel, sceneName, "close", AccountManager.getInstance().getUserInfo().userType)
				AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
				clearAllDialog()
			}
			R.id.send_code->{
				// The loading dialog is shown before the request, and both callbacks dismiss it,
				// so it never outlives the call.
				LoadingDialogHelper.show(dialogActivity)
				AccountLogReporter.reportButtonClick(pageLevel, sceneName, "send_verification", AccountManager.getInstance().getUserInfo().userType)
				AccountLogReporter.reportBindVerificationRequest("change_phone_verification", "passport")
				SmsCodeSender.sendCode(activity, "", object : SmsCodeSender.Callback {
					override fun onSuccess() {
						LoadingDialogHelper.dismiss()
						AccountLogReporter.reportBindVerificationSuccess("change_phone_verification", "passport")
						// The countdown starts only on success, so a failed send leaves the send
						// view usable at once.
						countDownTimer?.start()
					}

					override fun onFail(gsdkError: GSDKError) {
						LoadingDialogHelper.dismiss()
						AccountLogReporter.reportBindVerificationFail(gsdkError, "change_phone_verification", "passport")
						GAccountToast.newBuilder(dialogActivity,gsdkError.message)
					}

					// Uses the same code type, 33, that the next-step request passes to
					// accountApi.
					override fun getCodeType(): Int {
						return 33
					}
				})
			}
			R.id.btn_next_step -> {
				val code = codeInput?.text.toString()
				activity?.let {
					// Codes shorter than 4 characters are rejected locally: "123" shows an error
					// toast and returns, while "1234" goes on. The check is skipped when activity
					// is null.
					if (code.length < 4) {
						GAccountToast.newBuilder(
							it,
							ModuleManager.getService(IMainInternalService::class.java)?.appContext?.getString(
								R.string.gsdk_account_verification_code_error
							)
						)
						return
					}
				}
				// Loading, the click report and the request-start report all happen only after the
				// length check has passed.
				LoadingDialogHelper.show(dialogActivity)
				AccountLogReporter.reportButtonClick(pageLevel, sceneName, "next", AccountManager.getInstance().getUserInfo().userType)
				AccountLogReporter.reportPhoneVerificationStart("passport_change_mobile")
				accountApi?.a(code,33,true,object:aa(){
					override fun g(result: i?) {
						LoadingDialogHelper.dismiss()
						// Success needs both result?.d to be true and result.g to be 0; any other
						// result, including null, falls to the error branch.
						if (result?.d == true && result.g == 0) {
							AccountLogReporter.reportPhoneVerificationSuccess("passport_change_mobile")
							dialogActivity?.let {
								// If the hosting activity is finishing, the next page is not
								// opened and the dialog stays as it is.
								if (it.isFinishing) {
									return
								}
								val bundle = Bundle()
								// Passing the incremented level lets the next page derive its own
								// level from this one.
								bundle.putInt("page_level", pageLevel)
								AccountPageLauncher().show(dialogActivity!!,bundle)
							}
						}else{
							// Both the non-passing result and the failure callback go through the
							// same conversion, report and toast.
							val e = ModuleManager.getService(ITTAccountErrorHandleService::class.java)!!.convertPassportError(result)
							AccountLogReporter.reportPhoneVerificationFail(e, "passport_change_mobile")
							GAccountToast.newBuilder(dialogActivity,e.message)
						}
					}

					override fun a(errorResult: i?, errorCode: Int) {
						LoadingDialogHelper.dismiss()
						val e = ModuleManager.getService(ITTAccountErrorHandleService::class.java)!!.convertPassportError(errorResult)
						AccountLogReporter.reportPhoneVerificationFail(e, "passport_change_mobile")
						GAccountToast.newBuilder(dialogActivity,e.message)
					}
				})
			}
			R.id.img_clear -> {
				// Setting empty text fires the watcher, which disables next and hides this icon.
				this.codeInput?.setText("")
			}
		}
	}

	private fun bindProblemText() {
		activity?.let {
			if (it.isFinishing) {
				return
			}
			// The clickable span covers the first occurrence of the contact-service string inside
			// the problems string.
			val problemsStr = it.resources.getString(R.string.gsdk_encounter_problems_contact_customer)
			val customerServiceStr = it.resources.getString(R.string.gsdk_account_contact_service)
			val colorText = Spannable.Factory.getInstance().newSpannable(problemsStr)
			colorText.setSpan(
				HyperlinkClickableSpan(this::onCustomerService, ModuleManager.getService(ICoreInternalService::class.java)?.appContext?.resources?.getColor (R.color.gsdk_base_color_86909C)!!),
				problemsStr.indexOf(customerServiceStr),
				problemsStr.indexOf(customerServiceStr)
						+ customerServiceStr.length,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE,
			)
			problemsText?.text = colorText
			// LinkMovementMethod is needed for the span to receive taps. The transparent highlight
			// hides the press colour behind the link.
			problemsText?.movementMethod = LinkMovementMethod.getInstance()
			problemsText?.highlightColor = Color.TRANSPARENT
		}
	}

	private fun onCustomerService(view: View) {
		AccountLogReporter.reportButtonClick(pageLevel, sceneName, "customer_service", AccountManager.getInstance().getUserInfo().userType)
		val webViewService =
			ModuleManager.getService(IWebViewService::class.java)
		// With no web view service registered, the tap is still reported but nothing opens.
		if (webViewService != null) {
			webViewService.showWebView(
				activity,
				ModuleManager.getAppContext()!!.resources.getString(R.string.gsdk_account_customer_service),
				AccountConstants.ACCOUNT_LOG_OFF_SERVICE_URL
			)
		}
	}

}
