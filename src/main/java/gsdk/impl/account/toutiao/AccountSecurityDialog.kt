/*
 * Shows the account-security card as a dialog with a single list entry for account log-off, and
 * reports page views and button clicks as the user moves through it. show() builds the dialog and
 * registers its callbacks. Once the view appears, bindViews wires the buttons and fills the list.
 * Button taps go through handleClick, and list taps go through onItemClick, which builds a log-off
 * URL and opens it in a web view. When that web view exits and the config service reports a
 * completed log-off, the local account is cleared, every dialog is closed and a login-status event
 * is posted. The dialog and activity fields are set only in show(), so everything else depends on
 * show() having run first.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.webview.api.IExitWebViewCallback
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.getAllDialogSize
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil

/**
 * Dialog for account security settings.
 */
class AccountSecurityDialog {

    /**
     * Set only by show(). handleClick, onItemClick and pageLevel all read it, and each treats a
     * null dialog as not showing or as level 0.
     */
    private var dialog: NBDialog? = null
    private var activity: Activity? = null
    private var closeButton: ImageView? = null
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SecurityItemAdapter? = null

    // One level deeper than the page that opened this dialog
    private val pageLevel: Int by lazy {
        // Evaluated once, on first access, then cached. A bundle with page_level 2 gives 3, and a
        // missing key gives getInt's default of 0, so the level is 1. If it were read before
        // show() set the dialog, 1 would be cached for good.
        1 + (dialog?.bundle?.getInt("page_level") ?: 0)
    }

    private val pageName: String = "usercenter_account_security"

    /**
     * The adapter is given this same list instance, so list positions match indices in this list.
     */
    private val items = ArrayList<String>()

    fun show(ctx: Activity, args: android.os.Bundle = android.os.Bundle()) {
        this.activity = ctx
        dialog = nbDialog {
            element {
                this.context = ctx
                layout = R.layout.fragment_account_security
                this.bundle = args
                forceWidthHeight = true
            }
            // Views are bound only when the dialog's view is shown, so the button and list fields
            // stay null until then.
            onViewShow = { view ->
                bindViews(ctx, view)
            }
            // The page view is reported only when the callback signals that the dialog has become
            // visible.
            onDialogShow = { show ->
                if (show) {
                    AccountLogReporter.reportPageView(
                        this@AccountSecurityDialog.pageLevel,
                        pageName,
                        AccountManager.getInstance().userInfo.userType
                    )
                }
            }
            onClick = { view ->
                if (view != null) handleClick(view)
            }
            onDismiss = {
                onDismissed()
            }
            // When this is the last open dialog, a system back press posts the same login-status
            // error as the close button. The handler then returns false.
            onBackPressed = {
                LoginLogger.d(TAG, "onBackPressed")
                if (getAllDialogSize() <= 1) {
                    AccountEventPoster
                        .postLoginStatusError(19, 5, GSDKError(-102801, ""))
                }
                AccountLogReporter.reportButtonClick(
                    pageLevel, pageName, "android_system_back",
                    AccountManager.getInstance().userInfo.userType
                )
                false
            }
        }
        dialog?.show()
    }

    private fun bindViews(activity: Activity, view: View) {
        closeButton = view.findViewById<ImageView>(R.id.img_close)
        // The dialog itself is the listener, so taps reach handleClick through the onClick
        // callback set in show().
        closeButton!!.setOnClickListener(dialog)
        backButton = view.findViewById<ImageView>(R.id.img_back)
        backButton!!.setOnClickListener(dialog)
        recyclerView = view.findViewById(R.id.recyclerview)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val rv = recyclerView!!
        // The layout manager and the item text both use the application context from the main
        // service, not the activity.
        val context = ModuleManager.getService(IMainInternalService::class.java)!!
            .appContext
        rv.layoutManager = LinearLayoutManager(context)
        populateItems()
        // The click listener is attached after the adapter is set, so it receives the view and the
        // adapter position.
        adapter = SecurityItemAdapter(items)
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemClickListener { view, position ->
            onItemClick(view, position)
        }
    }

    private fun populateItems() {
        items.clear()
        items.add(
            ModuleManager.getService(IMainInternalService::class.java)!!
                .appContext.getString(R.string.gsdk_account_log_off)
        )
    }

    private fun handleClick(view: View) {
        when (view.id) {
            // Close ends the whole flow: it posts a login-status error and clears every dialog,
            // not just this one.
            R.id.img_close -> {
                AccountLogReporter.reportCardClose("account_security")
                AccountLogReporter.reportButtonClick(
                    pageLevel, pageName, "close",
                    AccountManager.getInstance().userInfo.userType
                )
                AccountEventPoster
                    .postLoginStatusError(19, 5, GSDKError(-102801, ""))
                clearAllDialog()
            }
            // Back dismisses only this dialog, which leaves any dialog beneath it open and
            // triggers onDismiss.
            R.id.img_back -> {
                AccountLogReporter.reportCardBack("account_security")
                AccountLogReporter.reportButtonClick(
                    pageLevel, pageName, "back",
                    AccountManager.getInstance().userInfo.userType
                )
                dialog?.dismiss()
            }
        }
    }

    private fun onItemClick(view: View, position: Int) {
        // Position 0 is the log-off entry, the only item populateItems adds.
        if (position == 0) {
            AccountLogReporter.reportButtonClick(
                pageLevel, pageName, "logoff",
                AccountManager.getInstance().userInfo.userType
            )
            // The web page opens only while the dialog is showing and an activity is held. The
            // user-delete-start report below runs whether or not the page opens.
            if (dialog?.isShowing == true && activity != null) {
                val context = ModuleManager.getService(IMainInternalService::class.java)!!
                    .appContext
                val token = ModuleManager.getService(ITTAccountService::class.java)!!
                    .userInfo.token
                val appName = ModuleManager.getService(IMainInternalService::class.java)!!
                    .sdkConfig.appName
                // The base host depends on two checks. needMergeAccountHost picks between the gsdk
                // and bsdk hosts, and the mIsBoe flag picks the configured boe URL over the
                // channel constant. Both branches append the same path and query, so with base B
                // the URL is B +
                // "h5/account_logoff?token=T&app_name=A&version_code=V&hide_title_bar=1&hide_nav_bar=1&mobile_version=1".
                val url: String = if (ModuleManager.getService(IRetrofitService::class.java)!!
                        .needMergeAccountHost()
                ) {
                    StringBuilder().apply {
                        append(
                            if (ModuleManager.getService(ICoreInternalService::class.java)?.sdkConfig?.mIsBoe == true)
                                ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("gsdk_server_url_boe")
                            else ChannelConstants.GSDK_SERVER_URL
                        )
                        append("h5/account_logoff")
                    }.append("?token=").append(token)
                        .append("&app_name=").append(appName)
                        .append("&version_code=")
                        .append(AppInfoUtil.getAppVersionCode(context))
                        .append("&hide_title_bar=1&hide_nav_bar=1&mobile_version=1")
                        .toString()
                } else {
                    StringBuilder().apply {
                        append(
                            if (ModuleManager.getService(ICoreInternalService::class.java)?.sdkConfig?.mIsBoe == true)
                                ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("bsdk_server_url_boe")
                            else ChannelConstants.BSDK_SERVER_URL
                        )
                        append("h5/account_logoff")
                    }.append("?token=").append(token)
                        .append("&app_name=").append(appName)
                        .append("&version_code=")
                        .append(AppInfoUtil.getAppVersionCode(context))
                        .append("&hide_title_bar=1&hide_nav_bar=1&mobile_version=1")
                        .toString()
                }
                val bundle = android.os.Bundle().apply { putInt("orientation", 0) }
                ModuleManager.getService(IWebViewService::class.java)
                    ?.showWebViewWithCallback(activity as android.content.Context, "账号注销", url, bundle, object : IExitWebViewCallback {
                        // Acts only if the config service marks a log-off. The flag is reset
                        // before cleanup, so a later exit does not repeat it.
                        override fun onExit() {
                            val configService = ModuleManager.getService(IGameSdkConfigService::class.java)!!
                            if (configService.isLogoff()) {
                                ModuleManager.getService(IGameSdkConfigService::class.java)!!.setIsLogoff(false)
                                ModuleManager.getService(ITTAccountService::class.java)!!.clearLocalAccount()
                                clearAllDialog()
                                // Posted through the default EventBus with a null first argument
                                // after the local account and dialogs are cleared.
                                org.greenrobot.eventbus.EventBus.getDefault().post(LoginStatusEvent(null, 9))
                            }
                        }
                    })
            }
            AccountLogReporter.reportUserDeleteStart()
        }
    }

    /**
     * Runs on every dismiss, including back. Its body is empty, so the fields keep their values
     * after dismissal.
     */
    private fun onDismissed() {
    }

    companion object {
        /**
         * Log tag used by the back-press handler.
         */
        private const val TAG = "NBAccountSecruityDialog"
    }
}
