/*
 * Shows a dialog that upgrades a visitor account by binding a phone number or a third-party
 * platform account. show() builds the NBDialog, and its viewCreated callback runs initViews, which
 * fills a non-scrolling grid of platforms and registers the dialog as click listener for the
 * close, back and separate douyin views. Every choice, from the grid or the douyin button, is
 * reported and then sent to upgradeAccount. The phone path opens BindPhoneDialog, while the others
 * run the third-party authorizer and, on success, store the new user info and post the bind
 * result. Page level, source type, douyin support and the platform list are lazy, so each is
 * computed once per instance and then cached.
 */
package com.bytedance.ttgame.sdk.module.account.usercenter.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import com.bytedance.ttgame.sdk.module.ui.ContentWidth
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.NBLayout
import com.bytedance.ttgame.sdk.module.ui.NBThemeBuilder
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.getAllDialogSize
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import com.bytedance.ttgame.sdk.module.ui.singleTask

import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import gsdk.impl.account.toutiao.AccountDbInitializer
import gsdk.impl.account.toutiao.AccountEventPoster
import gsdk.impl.account.toutiao.AccountLogReporter
import gsdk.impl.account.toutiao.AccountManager
import gsdk.impl.account.toutiao.AuthListener
import gsdk.impl.account.toutiao.BindPhoneDialog
import gsdk.impl.account.toutiao.BindPhoneResultType
import gsdk.impl.account.toutiao.LoginRequestHelper
import gsdk.impl.account.toutiao.LoginSortHelper
import gsdk.impl.account.toutiao.ThirdAuthorizer
import gsdk.impl.account.toutiao.TraceIds
import gsdk.impl.account.toutiao.PlatformAdapter
import gsdk.impl.account.toutiao.UserCenterOpener

/**
 * 访客账号转正式账号
 */
class NBAccountUpgradeDialog {

  companion object {
    private const val TAG = "gsdk_account_upgrade_dialog"
  }

  /**
   * The level is one more than the "page_level" int in the dialog's bundle, so a caller at level 2
   * makes this page 3. With no dialog, no bundle or no key it is 1. Because the value is lazy, a
   * first read while dialog is still null fixes it at 1 for this instance.
   */
  private val pageLevel = lazy {
    var level = 1
    dialog?.let { nbDialog ->
      nbDialog.getBundle()?.let {
        level = it.getInt("page_level")
        level += 1
      }
    }
    level
  }

  /**
   * Passed as the scene to every page-view and button-click report made here.
   */
  private val scene = "usercenter_visitor_upgrade"

  /**
   * Only the comparison with "1" in douyinAuthorizable reads this value.
   */
  private val sourceType = lazy {
    UserCenterABServiceImpl().getExpData()
  }

  /**
   * True only when the source type is "1", a "douyin" IThirdAuthorizeService is registered, and
   * that service reports the app installed and able to authorize. It reads the lateinit activity,
   * so it must first be read after show has set it.
   */
  private val douyinAuthorizable = lazy {
    var authorizable = false
    if (resolveSourceType() == "1") {
      val douyinService = ModuleManager.getService(
        IThirdAuthorizeService::class.java, "douyin"
      )
      if (douyinService != null) {
        authorizable = douyinService.isAppInstalledAndSupportAuthorization(activity)
      }
    }
    authorizable
  }

  /**
   * Mobile is always first, followed by Toutiao and TapTap unless hidden. Aweme joins the grid
   * only when it is not hidden and douyin is not authorizable; otherwise it gets its own button
   * instead. This order fixes the positions that onPlatformSelected indexes.
   */
  private val platforms = lazy {
    val tempList = mutableListOf<Platform>()
    tempList.add(Platform.Mobile)

    if (!LoginSortHelper.isHidden(4) && !checkDouyinAuthorizable()) {
      tempList.add(Platform.Aweme)
    }

    if (!LoginSortHelper.isHidden(3)) {
      tempList.add(Platform.Toutiao)
    }

    if (!LoginSortHelper.isHidden(16)) {
      tempList.add(Platform.TapTap)
    }

    return@lazy tempList
  }

  private var dialog: NBDialog? = null

  /**
   * Set at the start of show. The lazy douyin check, initViews and every upgrade path read it.
   */
  private lateinit var activity: Activity
  private var closeImage: ImageView? = null
  private var backImage: ImageView? = null
  private var douyinButton: View? = null
  private var recyclerView: RecyclerView? = null

  /**
   * The caller's args become the dialog bundle, which is where pageLevel reads "page_level".
   */
  fun show(ctx: Activity, args: Bundle = Bundle()) {
    this.activity = ctx
    dialog = nbDialog {
      layout(
        title = NBLayout.Title(""),
        desc = null,
        context = ctx,
        callback = { v: View -> handleClick(v) },
        viewCreated = { v: View -> initViews(v) },
        bundle = args,
        createdListener = { isShow: Boolean ->
          if (isShow) {
            // A page view is reported only when the created listener receives true.
            AccountLogReporter.reportPageView(resolvePageLevel(), scene, 1
            )
          }
        },
        backListener = {
          LoginLogger.d(TAG, "onBackPressed")
          if (getAllDialogSize() <= 1) {
            // An error is posted only when at most one dialog is open, so backing out of a page
            // stacked on another posts nothing.
            AccountEventPoster
              .postLoginStatusError(19, 5, GSDKError(-102801, ""))
          }
          AccountLogReporter.reportButtonClick(
            resolvePageLevel(),
            scene,
            "android_system_back",
            AccountManager.getInstance().getUserInfo().userType
          )
          false
        },
        themeBuilder = NBThemeBuilder().also { theme ->
          theme.layoutId = R.layout.gsdk_account_upgrade_dialog_layout
          theme.contentWidth = ContentWidth.MATCH_PADING
        }
      )
    }
    dialog?.show()
  }

  private fun resolvePageLevel(): Int {
    return pageLevel.value
  }

  private fun resolveSourceType(): String {
    return sourceType.value
  }

  private fun checkDouyinAuthorizable(): Boolean {
    return douyinAuthorizable.value
  }

  private fun getPlatforms(): MutableList<Platform> {
    return platforms.value
  }

  /**
   * Runs from the layout's viewCreated callback. It wires the views, chooses the grid's column
   * count and attaches the adapter.
   */
  private fun initViews(view: View) {
    closeImage = view.findViewById<ImageView>(R.id.img_close).apply {
      setOnClickListener(dialog)
    }
    backImage = view.findViewById<ImageView>(R.id.img_back).apply {
      setOnClickListener(dialog)
    }
    douyinButton = view.findViewById<View>(R.id.btn_upgrade_douyin).apply {
      setOnClickListener(dialog)
    }
    recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)

    //外置了抖音按钮
    if (checkDouyinAuthorizable()) {
      // With douyin shown as its own button, the list container wraps its content and every grid
      // platform sits in one row, e.g. Mobile, Toutiao and TapTap give 3 columns.
      val linear = view.findViewById<LinearLayout>(R.id.rv_list_layout)
      linear.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
      recyclerView!!.layoutManager = UpgradeLayoutManager(
        activity,
        getPlatforms().size
      )
    } else {
      // The separate douyin button is hidden here. Columns are 4 above six platforms, 3 for five
      // or six, and otherwise one per platform, e.g. four platforms give four columns.
      douyinButton!!.visibility = View.GONE
      if (getPlatforms().size > 6) {
        recyclerView!!.layoutManager = UpgradeLayoutManager(
          activity,
          4
        )
      } else if (getPlatforms().size > 4) {
        recyclerView!!.layoutManager = UpgradeLayoutManager(
          activity,
          3
        )
      } else {
        recyclerView!!.layoutManager = UpgradeLayoutManager(
          activity,
          getPlatforms().size
        )
      }
    }
    val newAdapter = PlatformAdapter(
      activity, getPlatforms(), checkDouyinAuthorizable()
    )
    recyclerView!!.adapter = newAdapter
        newAdapter.notifyDataSetChanged()
        // Positions from the adapter index getPlatforms(), so the adapter and the lookup share the
        // same list.
        newAdapter.setOnPlatformClickListener { v: View, position: Int -> onPlatformSelected(v, position) }
    }

  private fun onPlatformSelected(v: View, position: Int) {
    // Any platform without a label here is reported with an empty type.
    val type = when (getPlatforms()[position]) {
      Platform.Mobile -> "phone"
      Platform.Aweme -> "douyin"
      Platform.Toutiao -> "toutiao"
      Platform.TapTap -> "taptap"
      else -> ""
    }
    AccountLogReporter.reportButtonClick(
      resolvePageLevel(),
      scene,
      type,
      AccountManager.getInstance().getUserInfo().userType
    )
    upgradeAccount(getPlatforms()[position])
  }

  private fun handleClick(v: View) {
    when (v.id) {
      // Closing reports the close, posts a login status error and clears every dialog, not just
      // this one.
      R.id.img_close -> {
        AccountLogReporter.reportCardClose("account_upgrade")
        AccountLogReporter.reportButtonClick(
          resolvePageLevel(),
          scene,
          "close",
          AccountManager.getInstance().getUserInfo().userType
        )
        AccountEventPoster
          .postLoginStatusError(19, 5, GSDKError(-102801, ""))
        clearAllDialog()
      }

      // Back dismisses only this dialog and posts no error, unlike close.
      R.id.img_back -> {
        AccountLogReporter.reportCardBack("account_upgrade")
        AccountLogReporter.reportButtonClick(
          resolvePageLevel(),
          scene,
          "back",
          AccountManager.getInstance().getUserInfo().userType
        )
        dialog?.dismiss()
      }

      R.id.btn_upgrade_douyin -> {
        AccountLogReporter.reportButtonClick(
          resolvePageLevel(),
          scene,
          "douyin",
          AccountManager.getInstance().getUserInfo().userType
        )
        upgradeAccount(Platform.Aweme)
      }
    }
  }

  private fun upgradeAccount(platform: Platform) {
    // The phone path opens BindPhoneDialog with this page's level as "page_level". It shows no
    // loading dialog and posts no event here.
    if (platform == Platform.Mobile) {
      val bundle = Bundle()
      bundle.putString("source", "account_admin")
      bundle.putInt("page_level", resolvePageLevel())
      BindPhoneDialog().show(activity, bundle)
    } else {
      // The loading dialog shown here is dismissed first in both the success and error callbacks.
      LoadingDialogHelper.show(activity)
      AccountLogReporter.reportBindStart(4,
        LoginPlatformUtil.getUserType(platform), ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true)
      val ba: ThirdAuthorizer = AccountDbInitializer.getAuthorizer()
      ba.authorizeWithListener(activity, platform, object : AuthListener {
        /**
         * 成功
         */
        override fun onSuccess(response: UserInfoResponse?) {
          LoadingDialogHelper.dismiss()
          // A null response only dismisses the loading dialog: no user info is saved and no event
          // is posted.
          response?.let {
            LoginLogger.d(TAG, "visitor upgrade success.")
            AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(it.data))

            // A new user center is opened only when singleTask returns false for
            // "NBUserCenterDialog".
            if (!singleTask("NBUserCenterDialog")) {
              val tt = UserCenterOpener()
              tt.open(activity)
            }
            GAccountToast.newBuilder(
              activity,
              getResourceString(R.string.gsdk_account_bind_operate)
            )
            // Mobile never reaches this callback, so the value comes from one of the three mapped
            // platforms.
            val bindResultType = mapBindResultType(platform)
            AccountEventPoster
              .postLoginStatusResponse(bindResultType, 5, it)
            LoginRequestHelper().saveUserInfo(it.data)
            AccountLogReporter.reportBindFunctionSuccess(
              4,
              LoginPlatformUtil.getUserType(platform),
              ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
            )
          }
        }

        /**
         * 失败
         */
        override fun onError(gsdkError: GSDKError, cancelled: Boolean) {
          LoadingDialogHelper.dismiss()
          LoginLogger.d(TAG, "visitor upgrade failed: error:${gsdkError.code}, message:${gsdkError.message} ")
          AccountLogReporter.reportBindFunctionFail(
            4,
            LoginPlatformUtil.getUserType(platform),
            gsdkError,
            ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime() == true
          )
          // The error's message text is handed to the toast builder, and the same error is posted
          // with this platform's bind result type.
          GAccountToast.newBuilder(activity, (gsdkError.message))
          AccountEventPoster.postLoginStatusError(
            mapBindResultType(platform),
            5,
            gsdkError
          )
        }
      }
      )
    }
  }

  private fun getResourceString(resId: Int): String {
    val mainService = ModuleManager.getService(
      IMainInternalService::class.java
    )
    // The !! throws if no IMainInternalService is registered.
    return mainService!!.appContext.getString(resId)
  }

  /**
   * Aweme, Toutiao and TapTap map to their bind result types. Every other platform, including
   * Mobile, maps to -1.
   */
  private fun mapBindResultType(platform: Platform): Int {
    return when (platform) {
      Platform.Aweme -> BindPhoneResultType.BIND_DY_RESULT_TYPE.value
      Platform.Toutiao -> BindPhoneResultType.BIND_TT_RESULT_TYPE.value
      Platform.TapTap -> BindPhoneResultType.BIND_TAPTAP_RESULT_TYPE.value
      else -> -1
    }
  }

  /**
   * A grid that refuses to scroll either way, so every platform stays in place inside the dialog.
   */
  class UpgradeLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
      return false
    }

    override fun canScrollHorizontally(): Boolean {
      return false
    }
  }

}
