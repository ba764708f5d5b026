/*
 * Shows the account-management page for a linked phone number in a dialog, and lets the user
 * unlink that phone or re-authorize a different one. show3 stores the activity, builds the dialog
 * and registers its callbacks. Once the layout is shown, bindViews fills in the phone text and
 * wires the buttons. Every click is funneled to handleClick, which logs the action and either
 * dismisses, opens a confirm dialog, or calls ILinkService. Link results replace the session's
 * link list and are posted as login-status events, so other parts of the account module learn the
 * outcome.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.link.ILinkService
import com.bytedance.ttgame.module.account.link.LinkInfo
import com.bytedance.ttgame.module.account.link.LinkResult
import com.bytedance.ttgame.module.account.link.ScopeInfo
import com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.OnClickListener
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask
import java.util.ArrayList

/**
 *
 * linked phone info page
 *
 * 账号管理-已绑定手机号页
 *
 */
class LinkPhonePage {

    /**
     * Created in show3. pageLevelLazy reads its bundle, and handleClick dismisses it after a
     * successful unlink or a back click.
     */
    private var dialog: NBDialog? = null
    /**
     * Set by show3. The unlink and change flows return early when it is null, and it hosts the
     * confirm dialogs, the toasts and linkAuth.
     */
    private var activity: Activity? = null
    private var accountDialog: AccountManageDialog? = null
    private val tag = "NBLinePhoneInfoDialog"

    /**
     * One level deeper than the "page_level" passed in the dialog's bundle, computed on first
     * access and then cached. If page_level is 2 this page logs as 3, and its unlink confirm page
     * view logs as 4. If the key is missing or the dialog is null, the level is 1.
     */
    private val pageLevelLazy = lazy {
        1 + (dialog?.bundle?.getInt("page_level") ?: 0)
    }

    /**
     * Read from the account store once, on first use, so later changes to the stored user type are
     * not seen by this page's reports.
     */
    private val userTypeLazy = lazy {
        AccountManager.getInstance().userInfo.userType
    }

    /**
     * Page identifier attached to every page-view and button-click report from this page.
     */
    private val pageName = "usercenter_account_management_link_phone_info"


    private var backButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var mobileText: TextView? = null
    private var contentText: TextView? = null
    private var unlinkButton: Button? = null
    private var changeButton: Button? = null

    /**
     * Filled from the dialog arguments in bindViews, then shown as-is and formatted into the tips
     * text.
     */
    private var phone: String? = null


    /**
     * The fields must be set before the dialog is built, because the click and result callbacks
     * read activity and dialog later. An empty default bundle means no page_level, so the page
     * reports level 1.
     */
    fun show3(
        ctx: Activity,
        args: Bundle = Bundle(),
        accountManagementDialog: AccountManageDialog
    ){
        activity = ctx
        accountDialog = accountManagementDialog
        dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_usercenter_link_phone_info
                this.bundle = args
            }

            // Runs with the inflated root view, so views can only be looked up from here on, not
            // when show3 returns.
            onViewShow = {
                bindViews(ctx,it)
            }

            // Uses the SDK-wide orientation; the !! throws if IMainInternalService is not
            // registered.
            screenOrientation = ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig.screenOrientation
            onDismiss = {
                cleanup()
            }

            // A page view is reported only when the callback's flag is true.
            onDialogShow = {
                if (it) reportShow()
            }


            // Null views are ignored; every other click goes to handleClick, which dispatches by
            // view id.
            onClick = { view: View? ->
                if(view != null) {
                    handleClick(view)
                }
            }


            // Logs the back press and returns false.
            onBackPressed = {
                LoginLogger.d(tag, "onBackPressed")
                false
            }
        }
        dialog?.show()
    }

    private val pageLevel: Int
        get() = pageLevelLazy.value

    private val userType: Int
        get() = userTypeLazy.value

    /**
     * Sends the page-view event using the cached pageLevel and userType.
     */
    private fun reportShow() {
        AccountLogReporter.reportPageView(pageLevel, pageName, userType)
    }


    private fun bindViews(activity: Activity ,rootView:View) {
        phone = dialog?.bundle?.getString("phone")
        backButton = rootView.findViewById(R.id.img_back)
        // The dialog itself serves as the click listener for every button, so clicks flow through
        // the onClick block from show3 into handleClick.
        backButton!!.setOnClickListener(dialog as View.OnClickListener?)
        closeButton = rootView.findViewById(R.id.img_close)
        if (closeButton != null) {
            closeButton!!.setOnClickListener(dialog as View.OnClickListener?)
        }

        mobileText = rootView.findViewById(R.id.tv_mobile)
        if (mobileText != null) {
            mobileText!!.setText(phone)
        }
        contentText = rootView.findViewById(R.id.tv_content)
        unlinkButton = rootView.findViewById(R.id.btn_unlink)
        if (unlinkButton != null) {
            unlinkButton!!.setOnClickListener(dialog as View.OnClickListener?)
        }
        changeButton = rootView.findViewById(R.id.btn_change_link_mobile)
        if (changeButton != null) {
            changeButton!!.setOnClickListener(dialog as View.OnClickListener?)
        }

        // The tips string is a format pattern; the phone number is substituted into it with
        // String.format.
        val resId = R.string.gsdk_account_line_phone_info_tips
        // Resources come from the SDK's application context, not the activity; the !! throws if
        // either the service or its context is missing.
        val context = ModuleManager.getService(IMainInternalService::class.java)!!.appContext!!
        val tips = String.format(context.resources!!.getString(resId), phone)
        if (contentText != null) {
            contentText!!.setText(tips)
        }
    }


    private fun handleClick(view:View ) {
        val viewId = view.id
        // Back dismisses only this page, leaving any dialogs beneath it open.
        if (viewId == R.id.img_back) {
            AccountLogReporter.reportButtonClick(pageLevel, pageName, "back", userType)
            if (dialog != null) {
                dialog!!.dismiss()
            }
        } else if (viewId == R.id.img_close) {
            // Close clears every dialog and then posts a login-status error with fixed codes, the
            // same event the change flow posts when linkAuth returns -100001.
            clearAllDialog()
            AccountLogReporter.reportButtonClick(
                pageLevel,
                pageName,
                "close",
                userType
            )
            AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
        } else if (viewId == R.id.btn_unlink) { // 解除绑定
            // The click and the confirm page view (at pageLevel + 1) are logged before the
            // activity check, so they are sent even when no confirm dialog can be shown.
            AccountLogReporter.reportButtonClick(pageLevel, pageName, "cancel_link", userType)
            AccountLogReporter.reportPageView(pageLevel + 1, "usercenter_account_management_cancel_link", userType)
            if (activity == null) {
                return
            }
            val context = ModuleManager.getService(IMainInternalService::class.java)?.appContext
            val confirmTips = context?.getString(R.string.gsdk_account_unlink_phone_content)

            // The first listener handles confirm and the second handles cancel. Cancel only logs,
            // so the page stays open.
            BaseDialogCancelable(
                activity!!
            ).show(
                confirmTips,
                object : OnClickListener {
                    override fun onClick() {
                        AccountLogReporter.reportButtonClick(
                            pageLevel,
                            pageName,
                            "confirm",
                            userType
                        )
                        val linkService = ModuleManager.getService(
                            ILinkService::class.java
                        )
                        if (linkService != null) {
                            // The 2 here is the same value the change flow puts in
                            // ScopeInfo.platformCode and filters linkInfo by.
                            val model =
                                LinkReleaseModel(2, false)
                            // The release result comes back through the callback. The trailing
                            // true is passed to linkRelease unchanged.
                            linkService.linkRelease(model, {
                                    result -> onLinkReleaseResult(result)
                            }, true)
                        }
                    }

                    private fun onLinkReleaseResult(
                        result: LinkResult
                    ) {
                        // On success: show a toast, replace the session's links with the returned
                        // list, and close this page. On failure: toast the error message and keep
                        // the page open. Either way, the UNLINK_PHONE event is posted with the
                        // result's error.
                        if (result.gsdkError.isSuccess) {
                            GAccountToast.newBuilder(
                                activity,
                                ModuleManager.getService(IMainInternalService::class.java)
                                    ?.appContext?.getString(R.string.gsdk_account_permit_link_release_three_account_success)
                            )
                            AccountManager.getInstance().bindInfoAndLinkInfo.linkInfos = result.linkInfo
                            dialog?.dismiss()
                        } else {
                            GAccountToast.newBuilder(
                                activity,
                                result.gsdkError.message
                            )
                        }
                        AccountEventPoster.postLoginStatusError(
                            BindPhoneResultType.UNLINK_PHONE.value,
                            5,
                            result.gsdkError
                        )
                    }
                },
                object : OnClickListener {
                    override fun onClick() {
                        AccountLogReporter.reportButtonClick(
                            pageLevel,
                            pageName,
                            "cancel",
                            userType
                        )
                    }
                }
            )
        } else if (viewId == R.id.btn_change_link_mobile) { //授权更换绑定手机号
            AccountLogReporter.reportButtonClick(pageLevel, pageName, "update_phone", userType)

            if (activity == null) {
                return
            }
            val context = ModuleManager.getService(IMainInternalService::class.java)?.appContext
            val confirmTips = context?.getString(R.string.gsdk_account_change_link_phone)

            // Inside this branch, dialog names the local confirm dialog and shadows the page's
            // field.
            val dialog = BaseDialogCancelable(
                activity!!
            )
            dialog.show(
                confirmTips,
                object : OnClickListener {
                    override fun onClick() {
                        AccountLogReporter.reportButtonClick(
                            pageLevel,
                            pageName,
                            "confirm",
                            userType
                        )
                        if (activity == null) {
                            return
                        }
                        // Request for platform code 2. The extras mark the call as coming from the
                        // user center and as a phone change, and they carry this page's level,
                        // matching how pageLevelLazy reads page_level.
                        val scopeInfo = ScopeInfo()
                        scopeInfo.platformCode = 2
                        val bundle = Bundle()
                        bundle.putBoolean("from_usercenter", true)
                        bundle.putInt("page_level", pageLevel)
                        bundle.putBoolean("modify_link_mobile", true) // 授权更换绑定手机号
                        scopeInfo.extra = bundle
                        val linkService = ModuleManager.getService(
                            ILinkService::class.java
                        )
                        if (linkService != null) {
                            // The authorization result arrives through onLinkAuthResult.
                            linkService.linkAuth(
                                activity,
                                scopeInfo
                            ) { result -> onLinkAuthResult(result) }
                        }
                    }

                    private fun onLinkAuthResult(
                        result: LinkResult
                    ) {
                        // Success with a non-empty linkInfo list is the only path that stores
                        // links and returns early. Failure, or success with a null or empty list,
                        // falls through to the error posting below. For example, a success with an
                        // empty list posts LINK_PHONE with a success error.
                        if (result.gsdkError.isSuccess) {
                            if (!result.linkInfo.isNullOrEmpty()) {
                                val linkInfos = ArrayList<LinkInfo>()
                                result.linkInfo?.let {
                                    for (linkInfo in it) {
                                        if (linkInfo.platformCode == 2) {
                                            linkInfos.add(linkInfo)
                                        }
                                    }

                                }
                                // The filtered list is only checked for emptiness. A new
                                // AccountManageDialog opens only when some entry has platform code
                                // 2, singleTask returns false for the manager tag, and the
                                // activity is still set.
                                if (linkInfos.isNotEmpty() && !singleTask(
                                        "gsdk_account_account_manager_dialog"
                                    ) && activity != null
                                ) {
                                    val dialog = AccountManageDialog()
                                    activity?.let {
                                        dialog.showWithArgs(it)
                                    }
                                }
                                // The session receives the full returned list, not just the
                                // filtered entries.
                                AccountManager.getInstance().bindInfoAndLinkInfo.linkInfos = result.linkInfo
                                AccountEventPoster.postLoginStatusError(
                                    BindPhoneResultType.LINK_PHONE.value,
                                    5,
                                    result.gsdkError
                                )
                                return
                            }
                        }
                        // Code -100001 is reported the same way as the close button. Any other
                        // outcome reaching here posts LINK_PHONE with the result's error.
                        if (result.gsdkError.code == -100001) {
                            AccountEventPoster.postLoginStatusError(
                                19,
                                5,
                                GSDKError(-102801, "")
                            )
                        } else {
                            AccountEventPoster.postLoginStatusError(
                                BindPhoneResultType.LINK_PHONE.value,
                                5,
                                result.gsdkError
                            )
                        }
                    }
                },
                object : OnClickListener {
                    override fun onClick() {
                        AccountLogReporter.reportButtonClick(
                            pageLevel,
                            pageName,
                            "cancel",
                            userType
                        )
                    }
                }
            )

        }
    }

    /**
     * Invoked from the dialog's onDismiss block registered in show3.
     */
    private fun cleanup() {
    }

}
