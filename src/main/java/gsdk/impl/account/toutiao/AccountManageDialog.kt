/*
 * Builds and drives the account-management dialog. showWithArgs creates an NBDialog through
 * DialogDslConfigurer: its view-shown hook stores the root view and wires every row in setupViews,
 * and its dialog-shown hook calls refresh to log a page view and rebuild the rows. The rows for
 * phone binding, password, quick-login phone link and aweme link, and a RecyclerView of
 * third-party bindings, read their state from the cached bind and link info in AccountManager. Row
 * clicks are dispatched by view id in handleClick, while the third-party list has its own item
 * listener that either authorizes and binds or confirms and unbinds. Bind, unbind and link results
 * come back through callbacks that show a loading dialog while they run, write the new lists into
 * the AccountManager cache, rebuild the views through reloadBindList and post a result event plus
 * analytics. Most fields are view references set only by setupViews, so the handlers depend on the
 * dialog having been shown first.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.account.api.call.b
import com.bytedance.sdk.account.api.callback.ah
import com.bytedance.sdk.account.api.response.aj
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.link.ICallback
import com.bytedance.ttgame.module.account.link.ILinkService
import com.bytedance.ttgame.module.account.link.LinkInfo
import com.bytedance.ttgame.module.account.link.LinkResult
import com.bytedance.ttgame.module.account.link.ScopeInfo
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.ui.BaseDialog
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.OnClickListener
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.ui.NBDialogDSL

/**
 * Holds the state of one shown dialog. The instance is passed into its own listeners and
 * callbacks, which read and write its private fields directly, so these fields are the state
 * shared between view setup and the asynchronous results.
 */
class AccountManageDialog {

    /**
     * Computes the page level once, on the first read of pageLevel, as the caller's page_level
     * from the dialog bundle plus one. For example, a bundle with page_level 2 gives 3, and a
     * missing key or a null dialog gives 1. Because it is lazy, the first value is kept for the
     * life of this instance, so the first read must come after dialog is assigned.
     */
    private val pageLevelLazy = lazy {
        1 + (dialog?.getBundle()?.getInt("page_level") ?: 0)
    }
    /**
     * Scene name for every analytics call from this page; the tip dialogs append _link_phone_tip
     * or _link_tip to it.
     */
    private val scene: String = "usercenter_account_management"
    /**
     * Current login user, re-read from AccountManager on each setupViews run. Several report calls
     * dereference it with !!, so it must be set before refresh, a back press, close or a
     * customer-service click.
     */
    private var userInfo: TTUserInfo? = null
    /**
     * Set by showWithArgs and also passed as the click listener to the rows, whose clicks are
     * handled by id in handleClick.
     */
    private var dialog: NBDialog? = null
    private var activity: Activity? = null
    /**
     * Root view of the inflated layout, stored by the onViewShow hook; reloadBindList does nothing
     * while it is null.
     */
    private var rootView: View? = null
    private var backButton: ImageView? = null
    private var customerServiceText: TextView? = null
    private var closeButton: ImageView? = null
    private var loginService: com.bytedance.sdk.account.api.l? = null
    private var threePartyList: RecyclerView? = null
    /**
     * Items behind the third-party list, rebuilt by buildBindItems on each setupViews run; the
     * item listener indexes into it by adapter position.
     */
    private var bindItems: List<BindItem>? = null
    /**
     * Recreated on every setupViews run. The bind and unbind callbacks call notifyItemChanged on
     * it, and reading a lateinit property before it is assigned throws.
     */
    private lateinit var loginThreeAdapter: LoginThreeAdapter

    private var phoneLayout: RelativeLayout? = null
    private var phoneStatus: TextView? = null
    private var passwordLayout: RelativeLayout? = null
    private var passwordTitle: TextView? = null
    private var passwordStatus: TextView? = null

    // 快捷登录手机号
    private var linkPhoneLayout: ConstraintLayout? = null
    private var linkPhoneTipsIcon: ImageView? = null
    private var linkPhoneRow: RelativeLayout? = null
    private var linkPhoneStatus: TextView? = null

    // 抖音授权一键登录
    private var awemeLayout: ConstraintLayout? = null
    private var awemeTipsIcon: ImageView? = null
    private var linkAwemeLayout: RelativeLayout? = null
    private var linkAwemeStatus: TextView? = null

    private var scrollView: ScrollView? = null
    /**
     * Only the first setupViews run scrolls the content to the top; later runs from refresh or
     * reloadBindList leave the scroll position as it is.
     */
    private var firstOpen = true

    /**
     * Shows the dialog with an empty argument bundle, so pageLevel resolves to 1.
     */
    fun show(ctx: Activity) {
        showWithArgs(ctx)
    }

    /**
     * Stores the activity before building the dialog because the view hooks and handlers read it;
     * the DSL hooks then call setupViews and refresh once the dialog's view and window appear.
     */
    fun showWithArgs(ctx: Activity, args: Bundle = Bundle()) {
        this.activity = ctx
        dialog = nbDialog(DialogDslConfigurer(ctx, args, this))
        dialog?.show()
    }

    /**
     * Runs when the dialog reports itself shown: logs a page view, then rebuilds all rows from the
     * current AccountManager cache.
     */
    private fun refresh() {
        AccountLogReporter.reportPageView(pageLevel, scene, userInfo!!.userType)
        reloadBindList()
    }

    /**
     * Reads all state again and rebinds every listener. It runs when the view is created, on each
     * refresh and after bind or unbind results, so anything it adds to a view has to guard against
     * being added twice.
     */
    private fun setupViews(activity: Activity, root: View) {
        userInfo = AccountManager.getInstance().userInfo
        backButton = root.findViewById(R.id.img_back)
        // Back logs the card-back and button events, then dismisses only this dialog, unlike the
        // close button, which clears all dialogs.
        backButton!!.setOnClickListener {
            AccountLogReporter.reportCardBack("account_manage")
            AccountLogReporter.reportButtonClick(pageLevel, scene, "back", userInfo!!.userType)
            dialog?.dismiss()
        }

        closeButton = root.findViewById(R.id.img_close)
        // The NBDialog is the listener here and on the rows below; handleClick has a case for each
        // of these ids.
        closeButton?.setOnClickListener(dialog)

        phoneLayout = root.findViewById(R.id.bind_phone_number)
        phoneStatus = phoneLayout?.findViewById(R.id.tv_status)
        passwordLayout = root.findViewById(R.id.bind_phone_password)
        passwordTitle = passwordLayout?.findViewById(R.id.tv_title)
        passwordStatus = passwordLayout?.findViewById(R.id.tv_status)

        // The phone binding is the bind info with user type 2. Null means no phone is bound, and
        // both phone rows then show their not-set text.
        val mobile = getBindPhoneInfo()
        updatePhoneRows(mobile)

        phoneLayout?.setOnClickListener(dialog)
        passwordLayout?.setOnClickListener(dialog)

        threePartyList = root.findViewById(R.id.ry_list_login_three)
        // When the SDK config sets cleanApp, the third-party list is hidden, but it is still
        // filled below.
        val moduleAcct =
            ModuleManager.getService(IMainInternalService::class.java)?.getSdkConfig()?.cleanApp == true
        if (moduleAcct) {
            threePartyList?.visibility = View.GONE
        }

        bindItems = buildBindItems()
        threePartyList?.layoutManager = LinearLayoutManager(activity)
        // setupViews runs repeatedly on the same RecyclerView, so the spacing decoration is added
        // only when none exists; otherwise the gaps would grow with each refresh.
        if (threePartyList?.itemDecorationCount == 0) {
            threePartyList?.addItemDecoration(ItemSpacingDecoration(activity))
        }
        // A new adapter is created for the new item list on each run instead of updating the old
        // adapter.
        loginThreeAdapter = LoginThreeAdapter(bindItems)
        threePartyList?.adapter = loginThreeAdapter
        loginThreeAdapter.setOnItemClickListener { _, position ->
            val item = bindItems?.get(position) ?: return@setOnItemClickListener
            // Unbound placeholders from buildBindItems carry the unbind string as nickName, so a
            // match means the row is not bound and tapping it starts binding. Any other nickname
            // is a real binding and leads to the unbind confirmation.
            if (ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_unbind) == item.nickName) {
                // not bound yet: start binding this platform
                bindPlatform(position, item)
            } else {
                // In cloud runtime, a user type 4 binding cannot be unbound from here: a toast
                // explains this and no dialog opens.
                if (ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true) {
                    if (item.userType == 4) {
                        GAccountToast.newBuilder(
                            this.activity,
                            ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_cloudgame_unbind_aweme)
                        )
                        return@setOnItemClickListener
                    }
                }
                if (this.activity == null) {
                    return@setOnItemClickListener
                }
                AccountLogger.report3partyUnbindAuthShow()
                val platformName = LoginPlatformUtil.getLoginName(item.userType)
                // The reminder format string takes the platform name twice; unbinding starts only
                // from the confirm button, and cancel only logs.
                val cancellable = BaseDialogCancelable(this.activity!!)
                cancellable.show(
                    String.format(
                        getStringRes(R.string.gsdk_account_permit_unbind_remind),
                        platformName,
                        platformName
                    ),
                    getStringRes(R.string.gsdk_account_dy_unlink_confirm),
                    getStringRes(R.string.gsdk_account_cancel),
                    OnClickListener {
                        AccountLogger.report3partyUnbindAuthShowUnbind()
                        unbindPlatform(position, item)
                    },
                    OnClickListener {
                        AccountLogger.report3partyUnbindAuthShowCancel()
                    },
                )
            }
        }

        linkPhoneLayout = root.findViewById(R.id.rl_link_phone)
        linkPhoneLayout?.setOnClickListener(dialog)
        // Visibility follows shouldShowLinkPhone. The tip icon and status row are looked up only
        // when the row is visible, so otherwise those fields keep any earlier value.
        linkPhoneLayout?.visibility = if (shouldShowLinkPhone()) View.VISIBLE else View.GONE
        if (linkPhoneLayout?.visibility == View.VISIBLE) {
            linkPhoneTipsIcon = root.findViewById(R.id.img_link_phone_tips)
            linkPhoneTipsIcon?.setOnClickListener(dialog)
            linkPhoneRow = root.findViewById(R.id.link_phone)
            linkPhoneStatus = linkPhoneRow?.findViewById(R.id.tv_status)
            // Shows the linked phone's nickname, or the not-linked text when there is no
            // platform-code-2 link.
            linkPhoneStatus?.setText(
                getLinkPhoneInfo()?.nickname
                    ?: ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_not_link)
            )
        }

        awemeLayout = root.findViewById(R.id.rl_link_aweme)
        awemeLayout?.setOnClickListener(dialog)
        // The aweme row is hidden when LoginSortHelper hides type 4 or when cleanApp is set, and
        // shown otherwise; if the layout has no such row, nothing below is wired.
        if (awemeLayout != null) {
            val awemeHidden = LoginSortHelper.isHidden(4)
            if (awemeHidden) {
                awemeLayout?.visibility = View.GONE
            } else {
                if (ModuleManager.getService(IMainInternalService::class.java)
                        ?.getSdkConfig()?.cleanApp == true
                ) {
                    awemeLayout?.visibility = View.GONE
                } else {
                    awemeLayout?.visibility = View.VISIBLE
                }
            }
        }
        if (awemeLayout?.visibility == View.VISIBLE) {
            awemeTipsIcon = root.findViewById(R.id.img_link_aweme_tips)
            awemeTipsIcon?.setOnClickListener(dialog)
            linkAwemeLayout = root.findViewById(R.id.link_aweme)
            linkAwemeStatus = linkAwemeLayout?.findViewById(R.id.tv_status)
            linkAwemeStatus?.setText(
                getLinkAwemeInfo()?.nickname
                    ?: ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_not_link)
            )
            // The shared row layout's title is replaced with its own string resource for this row.
            linkAwemeLayout?.findViewById<TextView>(R.id.tv_title)
                ?.setText(ModuleManager.getAppContext()?.resources?.getText(R.string.gsdk_account_bind_douyin))
        }

        customerServiceText = root.findViewById(R.id.tv_customer_service)
        setupCustomerService()
        AccountLogger.reportAccountAdminShow("sdk")

        loginService = com.bytedance.sdk.account.impl.k.a()
        LoginLogger.d(SCENE_DIALOG_TAG, "isFirstOpen:$firstOpen")
        if (firstOpen) {
            firstOpen = false
            scrollView = root.findViewById<ScrollView>(R.id.sv)
            // Posting defers the scroll until the view has been laid out, so scrollTo(0, 0)
            // applies to the measured content.
            scrollView?.post {
                scrollView?.scrollTo(0, 0);
            }
        }
    }

    /**
     * Reruns the whole setupViews with the stored activity and root view; it does nothing until
     * onViewShow has stored rootView.
     */
    private fun reloadBindList() {
        val activity = activity ?: return
        val view = rootView ?: return
        setupViews(activity, view)
    }

    /**
     * Fills the phone and password rows from one bind info: the phone number or the unbind text,
     * and set or not set according to hasPwd, with a null bind info counted as not set.
     */
    private fun updatePhoneRows(mobile: AccountBindInfo?) {
        phoneStatus?.setText(
            mobile?.mobile
                ?: ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_unbind)
        )
        passwordTitle?.setText(ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_login_password))
        passwordStatus?.setText(
            if (mobile?.hasPwd == true) ModuleManager.getAppContext()?.resources?.getString(
                R.string.gsdk_account_set
            ) else ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_not_set)
        )
    }

    /**
     * Dispatches row and icon clicks by view id and ignores unlisted ids. Tip dialogs log at
     * pageLevel + 1, and child pages receive pageLevel under page_level.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.img_link_phone_tips -> {
                AccountLogReporter.reportButtonClick(
                    pageLevel,
                    scene,
                    "link_phone_tip",
                    userInfo?.userType ?: 0
                )
                // Example: with pageLevel 1 the tip logs at level 2 under scene
                // usercenter_account_management_link_phone_tip, and ConfirmClickListenerA logs its
                // confirm with the same level and scene.
                val subLevel = pageLevel + 1
                AccountLogReporter.reportPageView(
                    subLevel,
                    "${scene}_link_phone_tip",
                    userInfo?.userType ?: 0
                )
                BaseDialog(activity!!).show(
                    getStringRes(R.string.gsdk_account_link_phone_tips),
                    ConfirmClickListenerA(subLevel, "${scene}_link_phone_tip", this)
                )
            }

            R.id.img_close -> {
                AccountLogReporter.reportCardClose("account_manage")
                AccountLogReporter.reportButtonClick(
                    pageLevel,
                    scene,
                    "close",
                    userInfo!!.userType
                )
                // Posts a status error with type 19, code 5 and error -102801, the same event
                // onLinkPhoneResult posts for result code -100001, then closes every dialog
                // through clearAllDialog.
                AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
                clearAllDialog()
            }

            // A bound phone opens the rebind page with the phone nickname and passport uid as
            // strings; no phone opens the bind page tagged with source account_admin.
            R.id.bind_phone_number -> {
                val bindInfo = getBindPhoneInfo()
                val hasPhone = bindInfo != null
                val activity = activity
                if (activity == null) {
                    return
                }
                if (hasPhone) {
                    LoginLogger.d(SCENE_DIALOG_TAG, "换绑")
                    val rebindDialog = RebindPhonePage()
                    val args = Bundle()
                    args.putString("phone", getBindPhoneInfo()?.nickname ?: "")
                    val puid = getBindPhoneInfo()?.puid
                    // A null puid becomes an empty string, so the page receives the key either
                    // way.
                    val puidStr = if (puid != null) puid.toString() else ""
                    args.putString("bind_mobile_puid", puidStr)
                    args.putInt("page_level", pageLevel)
                    rebindDialog.show(activity, args)
                } else {
                    LoginLogger.d(SCENE_DIALOG_TAG, "绑定")
                    val bindDialog = BindPhoneDialog()
                    val args = Bundle()
                    args.putString("source", "account_admin")
                    args.putInt("page_level", pageLevel)
                    bindDialog.show(activity, args)
                }
            }

            R.id.bind_phone_password -> {
                val info = getBindPhoneInfo()
                AccountLogger.reportPasswordSetClick(info != null)
                // The button name depends on both a bound phone and an existing password, so a
                // bound phone without a password still logs set_password.
                val sub = if (info != null && info.hasPwd) "modify_password" else "set_password"
                AccountLogReporter.reportButtonClick(pageLevel, scene, sub, userInfo?.userType ?: 0)
                // Without a bound phone, requestPasswordSetup only shows a toast and reports an
                // alert.
                requestPasswordSetup(info)
            }

            R.id.img_link_phone_tips -> {
                val subLevel = pageLevel + 1
                activity?.let {
                    BaseDialog(it).show(
                        getStringRes(R.string.gsdk_account_link_phone_tips),
                        ConfirmClickListenerB(subLevel, "${scene}_link_phone_tip", this)
                    )
                }
                AccountLogReporter.reportButtonClick(pageLevel, scene, "link_phone_tip", userInfo?.userType ?: 0)
                AccountLogReporter.reportPageView(
                    subLevel,
                    "${scene}_link_phone_tip",
                    userInfo?.userType ?: 0
                )
            }

            // An existing link opens the linked-phone detail page. Otherwise link authorization
            // starts for platform code 2, marked as coming from the user center, and its result
            // arrives in onLinkPhoneResult.
            R.id.rl_link_phone -> {
                val awheme = getLinkPhoneInfo()
                if (awheme != null) {
                    val dialog = LinkPhonePage()
                    val activity = activity!!
                    val args = Bundle()
                    args.putString("phone", awheme.nickname)
                    args.putInt("page_level", pageLevel)
                    dialog.show3(activity, args, this@AccountManageDialog)
                    AccountLogReporter.reportButtonClick(
                        pageLevel,
                        scene,
                        "link_phone_info",
                        userInfo?.userType ?: 0
                    )
                } else {
                    val scopeInfo = ScopeInfo().apply {
                        platformCode = 2
                    }
                    val extra = Bundle().apply {
                        putBoolean("from_usercenter", true)
                        putInt("page_level", pageLevel)
                    }
                    scopeInfo.extra = extra
                    // If ILinkService is not registered, no authorization starts, but the click is
                    // still logged.
                    ModuleManager.getService(ILinkService::class.java)
                        ?.linkAuth(activity, scopeInfo, ICallback<LinkResult> {
                            onLinkPhoneResult(it)
                        })
                    AccountLogReporter.reportButtonClick(pageLevel, scene, "link_phone", userInfo?.userType ?: 0)
                }

            }

            // The aweme tip dialog logs at pageLevel + 1 under scene
            // usercenter_account_management_link_tip; its confirm is logged by
            // ConfirmClickListenerC.
            R.id.img_link_aweme_tips -> {
                val level = pageLevel + 1
                activity?.let {
                    BaseDialog(it).show(
                        ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_account_management_link_tips),
                        ConfirmClickListenerC(level, "${scene}_link_tip", this),
                    )
                }
                AccountLogReporter.reportButtonClick(pageLevel, scene, "link_tip", userInfo?.userType ?: 0)
                AccountLogReporter.reportPageView(
                    level,
                    "${scene}_link_tip",
                    userInfo!!.userType
                )
            }

            // An existing link opens the detail page and logs open_link_detail with type 4.
            // Without one, authorization starts with no ScopeInfo.
            R.id.rl_link_aweme -> {
                val awheme = getLinkAwemeInfo()
                if (awheme != null) {
                    activity?.let {
                        val page = LinkAwemePage()
                        val args = Bundle().apply {
                            putString("nickname", awheme.nickname)
                            putInt("page_level", pageLevel)
                        }
                        page.show(it, this@AccountManageDialog, args)
                    }
                    AccountLogReporter.reportButtonClickDetail(
                        pageLevel,
                        scene,
                        "open_link_detail",
                        userInfo!!.userType,
                        4
                    )
                } else {
                    // The loading dialog shown here is dismissed in onLinkAwemeResult.
                    LoadingDialogHelper.show(activity)
                    AccountLogReporter.reportBindStart(2, 4, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
                    val callback = ICallback<LinkResult> {
                        onLinkAwemeResult(it)
                    }
                    // Cloud runtime uses linkAuthCloudGame; elsewhere linkAuth is called with an
                    // extra true argument. Both deliver to the same callback.
                    if (ModuleManager.getService(IOSDKCommonService::class.java)
                            ?.isCloudRuntime() == true
                    ) {
                        // 云游戏走抖音授权一键登录
                        ModuleManager.getService(ILinkService::class.java)?.linkAuthCloudGame(
                            activity,
                            null,
                            callback
                        )
                    } else {
                        ModuleManager.getService(ILinkService::class.java)?.linkAuth(
                            activity,
                            null,
                            callback,
                            true
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The suppression covers Resources.getColor(int), which is deprecated.
     */
    @Suppress("DEPRECATION")
    private fun setupCustomerService() {
        val contentResId = R.string.gsdk_account_account_management_customer_service_content
        val highlightResId = R.string.gsdk_account_account_management_customer_service_for_click
        val fullString = getStringRes(contentResId)
        val highlightString = getStringRes(highlightResId)
        // Makes the highlight text inside the content clickable, with the span running from the
        // first occurrence of the highlight to its end. Example: content "Contact customer
        // service" and highlight "customer service" give start 8 and end 24. The highlight must
        // occur in the content, because indexOf returns -1 otherwise.
        val spannable = Spannable.Factory.getInstance().newSpannable(fullString)
        spannable.setSpan(
            HyperlinkClickableSpan(
                View.OnClickListener { onCustomerServiceClicked(it) },
                (ModuleManager.getService(ICoreInternalService::class.java)!!)
                    .getAppContext().resources.getColor(R.color.gsdk_base_color_86909C)
            ),
            fullString.indexOf(highlightString),
            fullString.indexOf(highlightString) + highlightString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        customerServiceText?.text = spannable
        // LinkMovementMethod lets the TextView pass taps to its ClickableSpan; the transparent
        // highlight color removes the colored background on press.
        customerServiceText?.movementMethod = LinkMovementMethod.getInstance()
        customerServiceText?.setHighlightColor(
            (ModuleManager.getService(IMainInternalService::class.java)!!)
                .getAppContext().resources.getColor(android.R.color.transparent)
        )
    }

    /**
     * Logs the click, then opens a web view titled with the customer-service string at
     * ACCOUNT_LOG_OFF_SERVICE_URL.
     */
    private fun onCustomerServiceClicked(view: View) {
        AccountLogReporter.reportButtonClick(
            pageLevel,
            scene,
            "customer_service",
            userInfo!!.userType
        )
        (ModuleManager.getService(IWebViewService::class.java))?.showWebView(
            activity,
            ModuleManager.getAppContext()!!.resources.getString(R.string.gsdk_account_customer_service),
            AccountConstants.ACCOUNT_LOG_OFF_SERVICE_URL
        )
    }

    /**
     * Without a phone binding, it shows a toast and reports alert -200001 with the same text. With
     * one, it queries the password status for the binding's passport uid behind a loading dialog
     * and opens a follow-up page from the callback.
     */
    private fun requestPasswordSetup(bindInfo: AccountBindInfo?) {
        if (bindInfo == null) {
            GAccountToast.newBuilder(
                activity,
                getStringRes(R.string.gsdk_account_please_bind_phone_first_for_permit)
            )
            AccountLogger.reportPasswordSetAlert(
                -200001,
                getStringRes(R.string.gsdk_account_please_bind_phone_first_for_permit)
            )
            return
        }
        LoadingDialogHelper.show(activity)
        val uid = bindInfo.puid.toString()
        AccountApi2.instance.queryPasswordStatus(
            uid,
            object : ah {
                // Both overrides cast the call to aj and forward to the local overloads by
                // argument count: the one with a code opens SetPasswordAuthDialog, and the other
                // goes to openBindPage.
                override fun a(call: b?, code: Int) {
                    a(call as aj?, code)
                }

                override fun g(call: b?) {
                    a(call as aj?)
                }

                // Dismisses the loading dialog, then picks the password page from bindInfo.hasPwd.
                fun a(resp: aj?) {
                    LoadingDialogHelper.dismiss()
                    openBindPage(bindInfo)
                }

                // Dismisses the loading dialog before the activity check so it does not stay up
                // when the activity is gone; the auth dialog gets set_password true when no
                // password exists yet.
                fun a(
                    resp: aj?,
                    state: Int,
                ) {
                    LoadingDialogHelper.dismiss()
                    if (activity == null) {
                        return
                    }
                    val dialog = SetPasswordAuthDialog()
                    val i = activity!!
                    val args = Bundle()
                    args.putInt("page_level", pageLevel)
                    // The puid is re-read from the cache rather than taken from bindInfo, with an
                    // empty string if none is found.
                    args.putString("bind_mobile_puid", getBindPhoneInfo()?.puid?.toString() ?: "")
                    args.putBoolean("set_password", !bindInfo.hasPwd)
                    dialog.openLoginLessAuthDialog(i, args)
                }
            })
    }

    /**
     * With an existing password, this opens PasswordSetupPage with the phone and is_setpassword
     * true. With no password or a null bind info, it opens SetLoginPasswordDialog with the mobile,
     * which may be null. Both branches stop if the activity is gone.
     */
    private fun openBindPage(bindInfo: AccountBindInfo?) {
        if (bindInfo != null && bindInfo.hasPwd) {
            val activity0 = activity ?: return
            val dialog = PasswordSetupPage()
            val params = Bundle()
            params.putInt("page_level", pageLevel)
            params.putString("phone", bindInfo.mobile)
            params.putBoolean("is_setpassword", true)
            dialog.show(activity0, params)
        } else {
            val activity1 = activity ?: return
            val dialog = SetLoginPasswordDialog()
            val bundle = Bundle()
            bundle.putInt("page_level", pageLevel)
            bundle.putString("mobile", bindInfo?.mobile)
            dialog.show(activity1, bundle)
        }
    }

    /**
     * Resolves strings through the core service's app context; the !! throws if that service is
     * not registered.
     */
    private fun getStringRes(resId: Int): String {
        return (ModuleManager.getService(ICoreInternalService::class.java)!!)
            .getAppContext().getString(resId)
    }

    /**
     * Returns the first bind info with user type 2 from the cached bind list, or null when the
     * cache or list is missing or has no such entry.
     */
    private fun getBindPhoneInfo(): AccountBindInfo? {
        return AccountManager.getInstance().getBindInfoAndLinkInfo()?.accountBindInfos?.find {
            it.userType == 2
        }
    }

    /**
     * Builds the third-party rows in three steps. It keeps bound entries except types 2, 28, 14
     * and 13. It adds an unbound placeholder for 4, 3 and 16 unless that type is hidden or already
     * present. It then orders the rows by 4, 3, 16, 11, 23 and drops every other type. Example:
     * bound types [2, 3, 11, 99] with nothing hidden give [3, 11, 99], then [3, 11, 99, 4, 16],
     * then [4, 3, 16, 11].
     */
    private fun buildBindItems(): MutableList<BindItem> {
        val items = mutableListOf<BindItem>()
        val hidden = listOf(2, 28, 14, 13)
        val bindInfo = AccountManager.getInstance().getBindInfoAndLinkInfo()
        val list = bindInfo?.accountBindInfos
        list?.forEach {
            if (!hidden.contains(it.userType)) {
                items.add(BindItem(it.userType, it.nickname))
            }
        }

        listOf(4, 3, 16).forEach {
            // Hiding only skips the placeholder; a hidden type that is already bound stays in the
            // list.
            val hiddenType = LoginSortHelper.isHidden(it)
            if (hiddenType) {
                return@forEach
            }
            if (items.find { item -> item.userType == it } == null) {
                items.add(BindItem(it, ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_unbind)))
            }
        }
        // find keeps the first item of each type, so duplicate types appear once and types outside
        // this order never reach the adapter.
        val sort = listOf(4, 3, 16, 11, 23)
        return sort
            .mapNotNull { type -> items.find { it.userType == type } }
            .toMutableList()
    }

    /**
     * Shows the loading dialog and starts unbinding; the callback keeps the row position and item
     * for handling the result.
     */
    private fun unbindPlatform(
        position: Int,
        doItem: BindItem,
    ) {
        LoadingDialogHelper.show(activity)
        AccountLogReporter.reportBindStart(1, doItem.userType, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        BindAccountManager
            .unbindAccount(doItem.userType, UnbindAccountCallback(doItem, this, position))
    }

    /**
     * Binding needs platform authorization first. Only when authorization succeeds does the
     * loading dialog appear and the bind request go out, with the result handled in
     * BindAccountCallback.
     */
    private fun bindPlatform(position: Int, item: BindItem) {
        AccountLogReporter.reportBindStart(4, item.userType, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        val platform = LoginPlatformUtil.getPlatformByUserType(item.userType)
        AccountDbInitializer.getAuthorizer().authorizeWithCallback(activity, platform, object : AuthCallback {
            override fun onSuccess(resp: com.bytedance.sdk.account.api.call.h?) {
                LoadingDialogHelper.show(this@AccountManageDialog.activity)
                BindAccountManager
                    .bindAccount(item.userType, BindAccountCallback(this@AccountManageDialog, position, item))
            }

            override fun onError(gsdkError: GSDKError) {
                GAccountToast.newBuilder(activity, gsdkError.message)
                // Authorization failures are posted with the bound=true result type, so type 3
                // gives BIND_TT_RESULT_TYPE, and are reported as bind failures under the same
                // first argument 4 used at bind start.
                val type = resultTypeFor(item.userType, true)
                AccountEventPoster.postLoginStatusError(type, 5, gsdkError)
                AccountLogReporter.reportBindFunctionFail(4, item.userType, gsdkError, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
            }
        })
    }

    /**
     * Copies the identity fields of a bind info into the current userInfo object in place; does
     * nothing when userInfo is null.
     */
    private fun syncUserInfo(bindInfo: AccountBindInfo) {
        val info = userInfo ?: return
        info.userType = bindInfo.userType
        info.nickname = bindInfo.nickname
        info.passportUid = bindInfo.puid
        info.avatarUrl = bindInfo.avatarUrl
        info.mobile = bindInfo.mobile
        info.hasPwd = bindInfo.hasPwd
        info.encryptedNickname = bindInfo.encryptedNickname
    }

    /**
     * Maps a platform user type and direction to a BindPhoneResultType value. For example, 16 with
     * bound false gives UNBIND_TAPTAP_RESULT_TYPE, and any unlisted type, such as 2, gives -1.
     */
    private fun resultTypeFor(
        loginType: Int,
        bound: Boolean,
    ): Int = when (loginType) {
        3 -> if (bound) BindPhoneResultType.BIND_TT_RESULT_TYPE.value else BindPhoneResultType.UNBIND_TT_RESULT_TYPE.value
        4 -> if (bound) BindPhoneResultType.BIND_DY_RESULT_TYPE.value else BindPhoneResultType.UNBIND_DY_RESULT_TYPE.value
        11 -> if (bound) BindPhoneResultType.BIND_APPLE_RESULT_TYPE.value else BindPhoneResultType.UNBIND_APPLE_RESULT_TYPE.value
        16 -> if (bound) BindPhoneResultType.BIND_TAPTAP_RESULT_TYPE.value else BindPhoneResultType.UNBIND_TAPTAP_RESULT_TYPE.value
        23 -> if (bound) BindPhoneResultType.BIND_HUAWEI_RESULT_TYPE.value else BindPhoneResultType.UNBIND_HUAWEI_RESULT_TYPE.value
        else -> -1
    }

    /**
     * Delegates to pageLevelLazy, so the value is fixed at the first read.
     */
    private val pageLevel: Int by pageLevelLazy

    /**
     * Without a bound phone, the link-phone row is shown. With a bound phone, it is shown only
     * when the cached links already contain platform code 2, so a bound but unlinked phone hides
     * the row.
     */
    private fun shouldShowLinkPhone(): Boolean {
        val phoneBind = getBindPhoneInfo()
        if (phoneBind == null) {
            return true
        }
        val link = AccountManager.getInstance().getBindInfoAndLinkInfo()?.linkInfos
        if (link.isNullOrEmpty()) {
            return false
        }
        val has = link.any { it.platformCode == 2 }
        return has
    }

    /**
     * Returns the cached link with platform code 2, or null.
     */
    private fun getLinkPhoneInfo(): LinkInfo? {
        val link = AccountManager.getInstance().getBindInfoAndLinkInfo()?.linkInfos ?: return null
        return link.find { it.platformCode == 2 }
    }

    /**
     * Returns the cached link with platform code 4, or null.
     */
    private fun getLinkAwemeInfo(): LinkInfo? {
        val link = AccountManager.getInstance().getBindInfoAndLinkInfo()?.linkInfos ?: return null
        return link.find { it.platformCode == 4 }
    }

    /**
     * Treats the result as a success only when the error code is 0 and the link list is non-empty.
     * Failures with code -100001 post the same event as the close button, and other failures post
     * LINK_PHONE with the error. A code 0 result with an empty list also takes the failure branch
     * and posts LINK_PHONE with code 0.
     */
    private fun onLinkPhoneResult(result: LinkResult) {
        val linkInfos = if (result.gsdkError.code == 0) result.linkInfo else null
        if (linkInfos.isNullOrEmpty()) {
            if (result.gsdkError.code == -100001) {
                AccountEventPoster.postLoginStatusError(19, 5, GSDKError(-102801, ""))
            } else {
                AccountEventPoster.postLoginStatusError(
                    BindPhoneResultType.LINK_PHONE.value,
                    5,
                    result.gsdkError
                )
            }
        } else {
            // The status text changes only if the returned list contains the phone link, but the
            // whole returned list replaces the cached links either way.
            val phone = linkInfos.find { it.platformCode == 2 }
            if (phone != null) {
                linkPhoneStatus?.setText(phone.nickname)
            }
            AccountManager.getInstance().getBindInfoAndLinkInfo().linkInfos = result.linkInfo
            AccountEventPoster.postLoginStatusError(BindPhoneResultType.LINK_PHONE.value, 5, result.gsdkError)
        }
    }

    /**
     * Dismisses the loading dialog shown when the aweme link started, whether or not the link
     * succeeded.
     */
    private fun onLinkAwemeResult(result: LinkResult) {
        LoadingDialogHelper.dismiss()
        if (result.gsdkError.isSuccess) {
            val found = result.linkInfo?.find { it.platformCode == 4 }
            // If the returned list has no platform-code-4 entry, the status text is set to null.
            linkAwemeStatus?.setText(found?.nickname)
            AccountManager.getInstance().getBindInfoAndLinkInfo().linkInfos = result.linkInfo
            GAccountToast.newBuilder(
                activity, getStringRes(
                    R.string.gsdk_account_permit_link_auth_three_account_success
                )
            )
            AccountLogReporter.reportBindFunctionSuccess(2, 4, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        } else {
            GAccountToast.newBuilder(activity, result.gsdkError.message)
            AccountLogReporter.reportBindFunctionFail(2, 4, result.gsdkError, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        }
        // The LINK_DOUYIN event is posted on both success and failure and carries the result's
        // error.
        AccountEventPoster.postLoginStatusError(BindPhoneResultType.LINK_DOUYIN.value, 5, result.gsdkError)
    }

    /**
     * Logs the confirm tap of a tip dialog at the level and scene given by the caller; the user
     * type is read from the dialog at tap time and falls back to 0.
     */
    class ConfirmClickListenerA(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClick() {
            val userInfo = accountManageDialog.userInfo
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Same logging as ConfirmClickListenerA, created with the link-phone tip scene.
     */
    class ConfirmClickListenerB(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClick() {
            val userInfo = accountManageDialog.userInfo
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Same logging as ConfirmClickListenerA, used by the aweme tip dialog.
     */
    class ConfirmClickListenerC(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClick() {
            val userInfo = accountManageDialog.userInfo
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Configures the NBDialog built by nbDialog: layout, tag, bundle and orientation, plus the
     * hooks that tie the dialog's lifecycle and clicks to this instance.
     */
    private class DialogDslConfigurer(
        private val activity: Activity,
        private val bundle: Bundle?,
        private val dialog: AccountManageDialog,
    ) : Function1<NBDialogDSL, Unit> {

        override fun invoke(dsl: NBDialogDSL) {
            dsl.element {
                setTag("gsdk_account_account_manager_dialog")
                setContext(activity)
                setBundle(bundle)
                setLayout(R.layout.fragment_usercenter_account_management)
                setForceWidthHeight(true)
            }
            // Orientation comes from the main service's SDK config; the !! throws if that service
            // is missing.
            dsl.setScreenOrientation(ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig.screenOrientation)
            // Stores the root view before calling setupViews so that later reloadBindList calls
            // can reuse it.
            dsl.onViewShow = {
                dialog.rootView = it
                dialog.setupViews(activity, it)
            }
            // Refreshes only when the hook reports the dialog as shown.
            dsl.onDialogShow = { show ->
                if (show) {
                    dialog.refresh()
                }
            }
            // Logs the system back press as android_system_back, then returns false.
            dsl.onBackPressed = {
                LoginLogger.d("gsdk_account_account_manager_dialog", "onBackPressed")
                AccountLogReporter.reportButtonClick(
                    dialog.pageLevel,
                    dialog.scene,
                    "android_system_back",
                    dialog.userInfo!!.userType
                )
                false
            }
            // Null views are ignored; all others go to handleClick.
            dsl.onClick = { button ->
                if (button != null) {
                    dialog.handleClick(button)
                }
            }
        }
    }

    /**
     * Handles the bind result for one row; realPosition and bindItem are fixed when the bind
     * starts.
     */
    private class BindAccountCallback(
        private val dialog: AccountManageDialog,
        private val realPosition: Int,
        private val bindItem: BindItem
    ) : IAccountCallback<BindInfoResult> {

        override fun onSuccess(result: BindInfoResult?) {
            onBindSuccess(result)
        }

        override fun onFailed(result: BindInfoResult?) {
            onBindFailed(result)
        }

        private fun onBindSuccess(result: BindInfoResult?) {
            LoadingDialogHelper.dismiss()
            val accountManager = AccountManager.getInstance()
            val userData = accountManager.getBindInfoAndLinkInfo()
            // The result's bind list replaces the cached one, which becomes null if the result is
            // null, before the rows are rebuilt from it.
            userData.accountBindInfos = result?.bindInfos
            // The items and the adapter are rebuilt before notifyItemChanged so that the row at
            // realPosition shows the new data.
            dialog.reloadBindList()
            dialog.loginThreeAdapter.notifyItemChanged(realPosition)
            GAccountToast.newBuilder(
                dialog.activity,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_account_bind_operate
                )
            )
            AccountEventPoster.postLoginStatusError(
                dialog.resultTypeFor(
                    bindItem.userType,
                    bound = true
                ), 5, result?.gsdkError
            )
            AccountLogReporter.reportBindFunctionSuccess(4, bindItem.userType, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        }

        private fun onBindFailed(result: BindInfoResult?) {
            LoadingDialogHelper.dismiss()
            GAccountToast.newBuilder(
                dialog.activity,
                result?.gsdkError?.message
            )
            // After a failed bind, the user info is fetched again for the current passport uid,
            // with no callback.
            AccountApi2.instance.fetchUserInfo(
                dialog.userInfo?.passportUid.toString(),
                null
            )
            AccountEventPoster.postLoginStatusError(
                dialog.resultTypeFor(
                    bindItem.userType,
                    bound = true
                ), 5, result?.gsdkError
            )
            // A missing error is reported as GSDKError -104999.
            AccountLogReporter.reportBindFunctionFail(4, bindItem.userType, result?.gsdkError ?: GSDKError(-104999, ""), ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        }
    }

    /**
     * Handles the unbind result for one row; the same item and position are used for the
     * login-binding check, the row update and the reporting.
     */
    private class UnbindAccountCallback(
        private val bindItem: BindItem,
        private val dialog: AccountManageDialog,
        private val realPosition: Int
    ) : IAccountCallback<BindInfoResult> {

        override fun onSuccess(result: BindInfoResult?) {
            onUnbindSuccess(result)
        }

        override fun onFailed(result: BindInfoResult?) {
            onUnbindFailed(result)
        }

        /**
         * The cache is updated first, so the reloadBindList below shows the row as unbound.
         */
        private fun onUnbindSuccess(result: BindInfoResult?) {
            val accountManager = AccountManager.getInstance()
            val userData = accountManager.getBindInfoAndLinkInfo()
            userData.accountBindInfos = result?.bindInfos
            LoadingDialogHelper.dismiss()
            // Unbinding the platform the user is logged in with moves the session to another
            // binding. The current user is updated from that binding, removeUser and saveUserInfo
            // run for it, and the user info is fetched again for its puid.
            if (bindItem.userType == dialog.userInfo?.userType) {
                val bindInfos = result?.bindInfos
                // Prefer the bind info of user type 2, otherwise take the first one
                val bindInfo = bindInfos?.firstOrNull {
                    it.userType == 2
                } ?: bindInfos?.first()
                if (bindInfo != null) {
                    dialog.loginThreeAdapter.notifyItemChanged(realPosition)
                    dialog.syncUserInfo(bindInfo)
                    accountManager.removeUser(dialog.userInfo)
                    // The phone rows need updating only when the new login binding is the phone.
                    if (bindInfo.userType == 2) {
                        dialog.updatePhoneRows(bindInfo)
                    }
                    accountManager.findUserData(dialog.userInfo).let { data ->
                        LoginRequestHelper().saveUserInfo(data)
                    }
                    AccountApi2.instance.fetchUserInfo(
                        bindInfo.puid.toString(),
                        null
                    )
                }
            }
            // Rows are rebuilt after every successful unbind, whether or not the login binding
            // changed.
            dialog.reloadBindList()


            GAccountToast.newBuilder(
                dialog.activity,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_account_unbind_success
                )
            )
            AccountLogReporter.reportBindFunctionSuccess(1, bindItem.userType, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
            AccountEventPoster.postLoginStatusError(
                dialog.resultTypeFor(
                    bindItem.userType,
                    bound = false
                ), 5, result?.gsdkError
            )
        }

        /**
         * A failure leaves the cache untouched: it only dismisses the loading dialog, shows a
         * toast and reports with the unbind result type.
         */
        private fun onUnbindFailed(result: BindInfoResult?) {
            LoadingDialogHelper.dismiss()
            GAccountToast.newBuilder(
                dialog.activity,
                result?.gsdkError?.message
            )
            AccountEventPoster.postLoginStatusError(
                dialog.resultTypeFor(
                    bindItem.userType,
                    bound = false
                ), 5, result?.gsdkError
            )
            AccountLogReporter.reportBindFunctionFail(1, bindItem.userType, result?.gsdkError, ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
        }
    }

    companion object {
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        /**
         * Log tag, with the same text as the dialog element tag set in DialogDslConfigurer.
         */
        const val SCENE_DIALOG_TAG = "gsdk_account_account_manager_dialog"
    }
}
