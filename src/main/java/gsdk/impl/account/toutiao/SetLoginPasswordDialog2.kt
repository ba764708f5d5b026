/*
 * Shows a full-screen dialog in which the signed-in user sets or changes a login password and
 * sends it to the server. show builds the NBDialog from the caller's bundle, and its view callback
 * runs initViews, which binds the widgets and reads the "set_password" flag that picks the tip
 * text and the mode used in the request and reports. Typing toggles the clear icon and confirm
 * button. Confirm calls submitPassword, which on success marks the account as having a password,
 * saves the user info and opens the account manager, and on failure toasts the error.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask

class SetLoginPasswordDialog2 {

    private var dialog: NBDialog? = null

    private var activity: Activity? = null

    private var contentView: View? = null

    private var backImageView: ImageView? = null

    private var closeImageView: ImageView? = null

    private var passwordEditText: EditText? = null

    private var clearPwdImageView: ImageView? = null

    private var showHidePwdImageView: ImageView? = null

    private var confirmButton: Button? = null

    private var tipTextView: TextView? = null

    private var accountService: com.bytedance.sdk.account.api.i? = null

    private var userInfo: TTUserInfo? = null

    private var passwordVisible: Boolean = false

    /**
     * Used both as the dialog's tag in show and as the log tag for back presses.
     */
    private val tag = "NBSetLoginPasswordSelfDialog"

    // One level deeper than the page that opened this dialog, 1 without arguments
    private val pageLevel = lazy {
        dialog?.bundle?.let { 1 + it.getInt("page_level") } ?: 1
    }

    /**
     * Shared page name for every page-view and button-click report from this dialog.
     */
    private val pageName = "usercenter_account_management_password"

    /**
     * Starts as true but is replaced in initViews from the bundle; its negation is passed to the
     * reports as the change-rather-than-set flag.
     */
    private var setPassword = true

    /**
     * The default empty Bundle has no "page_level", so getInt returns 0 and the level becomes 1;
     * passing page_level 2 gives 3.
     */
    fun show(ctx: Activity, args: Bundle = Bundle()) {
        this.activity = ctx
        dialog = nbDialog {
            element {
                setTag(this@SetLoginPasswordDialog2.tag)
                setContext(ctx)
                setLayout(R.layout.fragment_set_login_password_self)
                setBundle(args)
                setForceWidthHeight(true)
            }
            setOnViewShow {
                contentView = it
                initViews(ctx, it)
            }
            setOnDialogShow {
                if (it) {
                    AccountLogger.reportPasswordSetShow()
                    // Runs only when the show callback reports true; userType falls back to 0
                    // before user info is loaded.
                    AccountLogReporter.reportPageView(resolvePageLevel(), pageName, userInfo?.userType ?: 0)
                }
            }
            setOnDismiss {
                this@SetLoginPasswordDialog2.onDismiss()
            }
            setOnClick {
                if (it != null) {
                    this@SetLoginPasswordDialog2.onClick(it)
                }
            }
            // Reports the system back press as its own button click, then returns false to the
            // dialog.
            setOnBackPressed {
                LoginLogger.d(tag, "onBackPressed")
                AccountLogReporter.reportButtonClick(resolvePageLevel(), pageName, "android_system_back", userInfo?.userType ?: 0)
                return@setOnBackPressed false
            }
        }
        dialog?.show()
    }

    /**
     * The lazy value is computed on first use and cached, so it reads the dialog's bundle only
     * once; every caller runs from dialog callbacks after dialog has been assigned in show.
     */
    private fun resolvePageLevel(): Int {
        return pageLevel.value
    }

    private fun initViews(activity: Activity, view: View) {
        backImageView = view.findViewById(R.id.img_back)
        // The dialog is passed as the click listener, so these clicks reach the handler registered
        // with setOnClick in show and then onClick.
        backImageView?.setOnClickListener(dialog)

        closeImageView = view.findViewById(R.id.img_close)
        closeImageView?.setOnClickListener(dialog)

        tipTextView = view.findViewById(R.id.tv_tip)

        passwordEditText = view.findViewById(R.id.et_enter_pwd)

        clearPwdImageView = view.findViewById(R.id.img_clear_pwd)
        TraceIds.track(clearPwdImageView)
        clearPwdImageView?.setOnClickListener(dialog)

        confirmButton = view.findViewById(R.id.btn_ok)
        confirmButton?.setOnClickListener(dialog)

        // Snapshot of the current user; its token is sent with the password and its userType goes
        // into the reports.
        userInfo = AccountManager.getInstance().getUserInfo()

        showHidePwdImageView = view.findViewById(R.id.img_show_hide_pwd)
        showHidePwdImageView?.setOnClickListener(dialog)

        //添加对密码输入框的监听
        addPasswordWatcher()
        accountService = com.bytedance.sdk.account.impl.d.a()

        setPassword = dialog?.bundle?.getBoolean("set_password", true) ?: false
        // Set mode shows the set-password tip, otherwise the change-password tip.
        tipTextView?.setText(if (setPassword) ModuleManager.getAppContext()?.getString(R.string.gsdk_account_set_password_tips) else ModuleManager.getAppContext()?.getString(R.string.gsdk_account_change_password_tips))
    }

    private fun onClick(view: View) {
        val id = view.id
         when (id) {
            // Back closes only this dialog, while close below clears every dialog.
            R.id.img_back -> {
                AccountLogReporter.reportCardBack("change_password")
                AccountLogReporter.reportButtonClick(resolvePageLevel(), pageName,"back", userInfo?.userType ?: 0)
                dialog?.dismiss()
            }
             R.id.img_clear_pwd -> {
                 // Safe to dereference here because this click can only come from views bound in
                 // initViews, which also assigned the field.
                 passwordEditText!!.setText("")
             }
             R.id.btn_ok -> {
                 AccountLogger.reportPasswordSetConfirmClick()
                 AccountLogReporter.reportButtonClick(resolvePageLevel(),pageName,"confirm",userInfo?.userType ?: 0)
                 AccountLogReporter.reportClickConfirm(!setPassword, "passport_login")
                 AccountStatsReporter.reportPasswordEvent(userInfo?.userId ?: 0L, "set")
                 // Sends whatever is in the field; the watcher keeps the button disabled while it
                 // is empty.
                 submitPassword(passwordEditText?.text.toString())
             }
             R.id.img_show_hide_pwd -> {
                 AccountLogReporter.reportButtonClick(resolvePageLevel(), pageName, "change_passowrd_visiable", userInfo?.userType ?: 0)
                 // Each tap flips the stored state and applies it to the field, so the eye icon
                 // alternates between shown and hidden text.
                 passwordVisible = !passwordVisible
                 PasswordVisibilityHelper.setPasswordVisible(passwordVisible, passwordEditText)
             }
             R.id.img_close -> {
                 AccountLogReporter.reportCardClose("change_password")
                 AccountLogReporter.reportButtonClick(resolvePageLevel(),pageName,"close",userInfo?.userType ?: 0)
                 // Closing also posts a login-status error before removing all dialogs.
                 AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
                 clearAllDialog()
             }
        }
    }

    private fun openAccountManager() {
        // Opens only when an activity is known and singleTask for that tag returns false.
        if (activity != null && !singleTask("gsdk_account_account_manager_dialog")) {
            AccountManageDialog().showWithArgs(activity!!)
        }
    }

    private fun addPasswordWatcher() {
        passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit: non-empty text shows the clear icon and enables confirm;
            // deleting the last character hides it and disables confirm.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    clearPwdImageView?.visibility = View.VISIBLE
                    confirmButton?.isEnabled = true
                } else {
                    clearPwdImageView?.visibility = View.GONE
                    confirmButton?.isEnabled = false
                }
            }
        })
    }

    // Nothing to release when the dialog is dismissed
    private fun onDismiss() {

    }

    private fun submitPassword(s: String) {
        LoadingDialogHelper.show(activity)
        // Request body: the user's token, the entered password and whether this is a first-time
        // set.
        val params = HashMap<String, Any?>()
        params["token"] = userInfo?.token
        params["secret"] = s
        params["set"] = setPassword
        AccountManagementRepository().setMobilePassword2(params, object : ICallback<GSDKError> {
            override fun onFailed(error: GSDKError?) {
                handleFailure(error)
            }

            // Hides the loading dialog shown in submitPassword before reporting and toasting the
            // error message.
            fun handleFailure(result: GSDKError?) {
                LoadingDialogHelper.dismiss()
                AccountLogReporter.reportPasswordSetFail(!setPassword, result, "passport_login")
                GAccountToast.newBuilder(activity, result?.message)
            }

            override fun onSuccess(result: GSDKError?) {
                handleSuccess(result)
            }

            fun handleSuccess(e: GSDKError?) {
                LoadingDialogHelper.dismiss()
                // Marks only the first bind entry whose userType is 2, so the cached bind info
                // agrees with the new password state.
                for (accountBindInfo in AccountManager.getInstance().getBindInfoAndLinkInfo().accountBindInfos) {
                    if (accountBindInfo.userType == 2) {
                        accountBindInfo.hasPwd = true
                        break
                    }
                }

                openAccountManager()
                userInfo?.hasPwd = true

                //接口调用成功刷新用户信息
                AccountManager.getInstance().setUserInfo(userInfo)
                LoginRequestHelper().saveUserInfo(AccountManager.getInstance().toUserInfoData(userInfo))

                // The success toast is shown only when the main service has an app context to load
                // the string from.
                if (ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!.getAppContext() != null) {
                    GAccountToast.newBuilder(activity, ModuleManager.getService<IMainInternalService>(IMainInternalService::class.java)!!.getAppContext()!!.getString(
                        R.string.gsdk_account_mobile_set_pwd_success))
                }
                AccountLogReporter.reportPasswordSetSuccess(!setPassword, "passport_login")
            }

        })
    }
}
