/*
 * Shows a dialog that asks for a phone verification code. Its views are bound only once the dialog
 * reports them shown, and a code is requested automatically at that point. A completed entry is
 * checked through PhoneCodeVerifier. On success the returned ticket goes to updateLogoutTicket,
 * and on failure the input is cleared. show must run first, because it stores the activity and
 * dialog that bindViews, handleClick and the callbacks read later.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.account.login.ui.view.VerificationCodeInput
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

class MobileVerificationCodeDialog {

    /**
     * Shows the dialog with the given bundle as its arguments; isReconnection is not read. After
     * showing, a non-blank error_msg in the bundle is passed to a toast builder.
     */
    fun show(ctx: Activity, args: Bundle = Bundle(), isReconnection: Boolean = false) {
        this.activity = ctx
        dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_mobile_verification_code_login
                this.bundle = args
                forceWidthHeight = true
            }

            // Binding waits for the show callback so that findViewById runs against the inflated
            // layout. Taps on views that use the dialog as their listener reach handleClick.
            setOnViewShow { bindViews(ctx, it) }
            setOnClick { view -> view?.let { handleClick(it) } }

            setOnDismiss { }
        }

        dialog?.show()
        //如果有错误提示，做一次toast提示
        dialog?.bundle!!.getString("error_msg")?.takeIf {
            it.isNotBlank()
        }?.let { errorMsg ->
            GAccountToast.newBuilder(ctx, errorMsg)
        }
    }

    private var dialog: NBDialog? = null
    private var activity: Activity? = null


    //手机号密码登录 切换按钮
    private var passwordLoginView: TextView? = null

    //发送验证码
    private var getCodeView: TextView? = null

    //验证码输入View
    private var codeInput: VerificationCodeInput? = null

    //返回按钮
    private var backButton: ImageView? = null

    //关闭按钮
    private var closeButton: ImageView? = null

    //验证码已经发送至
    private var sentToText: TextView? = null

    //手机号
    private var phone: String? = null

    //标题
    private var titleView: TextView? = null

    // 是否需要验证码ticket
    private var needTicket: Boolean = false

    /**
     * Reads phone and need_ticket from the bundle first, because the sent-to text below formats
     * phone into its string resource.
     */
    private fun bindViews(ctx: Activity, rootView: View) {

        dialog?.takeIf { it.bundle != null }?.bundle?.also { bundle ->
            phone = bundle.getString("phone")
            needTicket = bundle.getBoolean("need_ticket")
        }

        //手机号密码登录 切换按钮
        passwordLoginView = rootView.findViewById(R.id.tv_password_login)
        passwordLoginView!!.visibility = View.GONE

        //发送验证码
        getCodeView = rootView.findViewById(R.id.tv_get_code)
        // The dialog is the click listener here and for the back and close buttons, which is how
        // their taps reach handleClick.
        getCodeView!!.setOnClickListener(dialog)

        //返回按钮
        backButton = rootView.findViewById(R.id.img_back)
        backButton!!.setOnClickListener(dialog)

        //关闭按钮
        closeButton = rootView.findViewById(R.id.img_close)
        closeButton!!.setOnClickListener(dialog)

        //标题
        titleView = rootView.findViewById(R.id.tv_title)
        titleView!!.text = ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getString(R.string.gsdk_account_mobile_phone_verification)

        //验证码已经发送至
        sentToText = rootView.findViewById(R.id.tv_code_has_been_sent_to)
        sentToText!!.text =
            ModuleManager.getService(IMainInternalService::class.java)!!.appContext.resources.getString(
                R.string.gsdk_account_verification_code_will_be_sent_to_short,
                phone
            )

        //验证码
        codeInput = rootView.findViewById(R.id.msg_code_view)
        codeInput?.focusInput()
        codeInput!!.setOnCompleteListener(object : VerificationCodeInput.OnCompleteListener {
            override fun onComplete(content: String) {
                // A completion with no stored activity is ignored; otherwise a loading indicator
                // is shown during verification.
                activity ?: return

                LoadingDialogHelper.show(activity!!)

                PhoneCodeVerifier().verify(activity, content, true, object : PhoneCodeVerifier.Callback {
                    override fun onSuccess(ticket: String) {
                        // The loading indicator is dismissed only while the dialog is still
                        // showing, but the ticket is passed on in either case.
                        dialog?.takeIf { it.isShowing }?.also {
                            LoadingDialogHelper.dismiss()

                            // 验证码ticket获取成功后，关闭此Dialog
                            it.dismiss()
                        }
                        // 带上验证ticket再次注销设备
                        getViewModel().updateLogoutTicket(ticket)
                    }

                    override fun onFailure() {
                        // Clears the entered code so a new one can be typed into the same input.
                        LoadingDialogHelper.dismiss()
                        codeInput!!.clear()
                    }
                })
            }

            override fun onInputChanged() {}
        })

        // Requests a code as soon as the views are bound. handleClick repeats this call, with the
        // same fixed arguments, when the get-code view is tapped.
        val loginHelper = LoginHelper(activity)
        //自动发送验证码
        loginHelper.sendCode("", getCodeView, 22, null) // 发送手机验证码
    }


    /**
     * Close posts a login-status error with fixed codes and clears every dialog, while back
     * dismisses only this dialog. Any other view id does nothing.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.img_close -> {
                AccountEventPoster.postLoginStatusError(
                    19,
                    5,
                    GSDKError(-102801, "")
                )
                clearAllDialog()
            }

            R.id.img_back        -> {
                dialog?.dismiss()
            }

            R.id.tv_get_code     -> {
                LoginHelper(activity).sendCode("", getCodeView, 22, null) // 发送手机验证码
            }
        }
    }
}
