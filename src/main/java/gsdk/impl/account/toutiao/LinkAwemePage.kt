/*
 * Shows a dialog page with a linked account's nickname and lets the user release that link. show
 * stores the activity and AccountManageDialog, then builds an NBDialog from the fragment_dy_unlink
 * layout and the caller's Bundle. It sends view creation to bindViews and clicks to handleClick.
 * bindViews makes the dialog itself the click listener of the close, back and unlink views, so
 * every tap reaches handleClick through the dialog's onClick. show must run first, since dialog
 * and activity start null.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.link.ILinkService
import com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.OnClickListener
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

class LinkAwemePage {

    private var dialog: NBDialog? = null
    private var activity: Activity? = null
    private var params : AccountManageDialog? = null
    /**
     * Computed once, on first access, from the dialog's "page_level" plus one, so a bundle holding
     * 2 gives 3. Without a bundle it falls back to 1.
     */
    private val pageLevel: Int by lazy {
        val dialog = dialog
        val bundle = dialog?.bundle
        if (bundle != null) {
            bundle.getInt("page_level") + 1
        } else 1
    }
    private val pageName = "usercenter_account_management_link_detail"

    /**
     * Every run replaces the stored activity, params and dialog, so the page only tracks the most
     * recently shown dialog.
     */
    fun show(ctx: Activity, accountDialog: AccountManageDialog,dataBundle: Bundle) {
        activity = ctx
        params = accountDialog
        dialog = nbDialog {
            element {
                context = ctx
                layout = R.layout.fragment_dy_unlink
                bundle = dataBundle
                forceWidthHeight = true
            }
            onViewShow = {
                bindViews(it)
            }
            onClick = {
                it?.apply {
                    handleClick(this)
                }
            }
        }
        dialog?.show()
    }

    /**
     * Called from onViewShow, when dialog is already assigned, so passing dialog as the listener
     * wires these views into handleClick.
     */
    private fun bindViews(view: View) {
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener(dialog)
        view.findViewById<ImageView>(R.id.img_back).setOnClickListener(dialog)
        view.findViewById<TextView>(R.id.tv_dy_unlink).setOnClickListener(dialog)
        val tvDyUnlinkContent = view.findViewById<TextView>(R.id.tv_dy_nicknamme)
        // Reads the nickname from the same bundle that was passed to show.
        tvDyUnlinkContent.text = String.format(getString(R.string.gsdk_account_dy_unlink_nickname),dialog?.bundle?.getString("nickname"))
        AccountLogReporter.reportPageView(pageLevel, pageName, AccountManager.getInstance().userInfo.userType)
    }


    /**
     * Each branch logs with the current userType, which is read fresh from AccountManager on every
     * click.
     */
    private fun handleClick(view: View) {
        val age = 4
        when (view.id) {
            R.id.img_back -> {
                // Back only dismisses this page, so earlier dialogs in the stack stay open.
                dialog?.dismiss()
                AccountLogReporter.reportCardBack("link_detail")
                AccountLogReporter.reportButtonClick(pageLevel, pageName, "back", AccountManager.getInstance().userInfo.userType)
            }
            R.id.img_close -> {
                AccountLogReporter.reportCardClose("link_detail")
                AccountLogReporter.reportButtonClick(pageLevel, pageName, "close", AccountManager.getInstance().userInfo.userType)
                // Close posts a fixed status error with an empty message, then clears every
                // dialog, not just this one.
                AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
                clearAllDialog()
            }
            R.id.tv_dy_unlink -> {
                AccountLogReporter.reportButtonClickDetail(pageLevel, pageName, "link_release", AccountManager.getInstance().userInfo.userType, age)
                // The release confirmation counts as one level deeper, so pageLevel 3 gives 4.
                // That value is shared by its page view and both button logs.
                val sUnlinkReleasePageLevel = pageLevel + 1
                AccountLogReporter.reportPageView(sUnlinkReleasePageLevel, "usercenter_account_management_link_release", AccountManager.getInstance().userInfo.userType)
                val cancelableDialog = BaseDialogCancelable(activity!!)
                cancelableDialog.show(
                        String.format(getString(R.string.gsdk_account_dy_unlink_dialog_content),dialog?.bundle?.getString("nickname")),
                        getString(R.string.gsdk_account_dy_unlink_confirm),
                        getString(R.string.gsdk_account_cancel),
                        object : OnClickListener {
                            override fun onClick() {
                                AccountLogReporter.reportButtonClick(sUnlinkReleasePageLevel, "usercenter_account_management_link_release", "link_release", AccountManager.getInstance().userInfo.userType)
                                    LoadingDialogHelper.show(activity!!)
                                    val startAccountLinkReleaseTime = System.currentTimeMillis()
                                    val iLinkService = ModuleManager.getService(ILinkService::class.java)
                                    // In the callback the loading dialog is dismissed before the
                                    // result is checked. On success the returned linkInfo replaces
                                    // the cached one and a success toast shows. Otherwise the
                                    // error message is shown. Either way the result's error is
                                    // posted.
                                    iLinkService?.linkRelease(LinkReleaseModel(age, false), {
                                        LoadingDialogHelper.dismiss()
                                        if (it.gsdkError.isSuccess) {
                                            AccountManager.getInstance().bindInfoAndLinkInfo.linkInfos = it.linkInfo
                                            GAccountToast.newBuilder(activity, getString(R.string.gsdk_account_permit_link_release_three_account_success))
                                        } else {
                                            GAccountToast.newBuilder(activity, it.gsdkError.message)
                                        }
                                        AccountEventPoster.postLoginStatusError(BindPhoneResultType.UNLINK_DOUYIN.value, 5, it.gsdkError)
                                    }, true)
                                // This page is dismissed as soon as the request starts, without
                                // waiting for the callback. The callback still uses the activity
                                // field for its toast.
                                dialog?.dismiss()
                            }
                        },
                        object : OnClickListener {
                            override fun onClick() {
                                AccountLogReporter.reportButtonClick(sUnlinkReleasePageLevel, "usercenter_account_management_link_release", "canel", AccountManager.getInstance().userInfo.userType)
                            }

                        }
                )
            }
        }
    }

    /**
     * Strings come from the core service's application context rather than the activity. The !!
     * throws if that service is not registered.
     */
    private fun getString(resId: Int): String {
        return ModuleManager.getService(ICoreInternalService::class.java)!!.appContext.getString(resId)
    }
}
