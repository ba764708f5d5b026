package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.common.widget.loading.dialog.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.NBDialogDSL
import com.bytedance.ttgame.sdk.module.ui.OnClickListener

/**
 * Account management dialog; the nested listeners and callbacks keep a reference to it to read
 * user info and refresh its list.
 */
class AccountManageDialog {

    /**
     * Reports a "confirm" click for the dialog's page level and scene.
     */
    class ConfirmClickListenerA(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClicked() {
            val userInfo = accountManageDialog.getUserInfo()
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Same reporting as ConfirmClickListenerA.
     */
    class ConfirmClickListenerB(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClicked() {
            val userInfo = accountManageDialog.getUserInfo()
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Same reporting as ConfirmClickListenerA.
     */
    class ConfirmClickListenerC(
        private val pageLevel: Int,
        private val scene: String,
        private val accountManageDialog: AccountManageDialog
    ) : OnClickListener {

        override fun onClicked() {
            val userInfo = accountManageDialog.getUserInfo()
            AccountLogReporter.reportButtonClick(
                pageLevel,
                scene,
                "confirm",
                userInfo?.userType ?: 0
            )
        }
    }

    /**
     * Configures the dialog through the DSL: layout, orientation and lifecycle hooks that forward
     * to the dialog.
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
            // IMainInternalService must be registered, since !! throws if getService returns null.
            dsl.setScreenOrientation((ModuleManager.getService(IMainInternalService::class.java)!! as IMainInternalService).sdkConfig.screenOrientation)
            // rootView is stored before bindViews so bound code can already reach it.
            dsl.onViewShow = {
                dialog.rootView = it
                dialog.bindViews(activity, it)
            }
            dsl.onDialogShow = { show ->
                if (show) {
                    // Only a show event refreshes the dialog; hide events are ignored.
                    dialog.refreshDialog()
                }
            }
            dsl.onBackPressed = {
                LoginLogger.d("gsdk_account_account_manager_dialog", "onBackPressed")
                AccountLogReporter.reportButtonClick(
                    dialog.pageLevel,
                    dialog.scene,
                    "android_system_back",
                    dialog.getUserInfo()!!.userType
                )
                false
            }
            dsl.onClick = { button ->
                if (button != null) {
                    // A null button is ignored.
                    dialog.forwardClick(button)
                }
            }
        }
    }

    /**
     * realPosition is the adapter row redrawn after a successful bind.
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
            // Both outcomes dismiss the loading dialog first.
            LoadingDialogHelper.dismiss()
            val accountManager = AccountManager.getInstance()
            val userData = accountManager.getCurrentUserData()
            // The server's list replaces the stored bind infos; a null result stores null.
            userData.accountBindInfos = result?.bindInfos
            // The items are rebuilt before notifyItemChanged so that the row at realPosition shows
            // the new data.
            dialog.setBindItems(dialog.settingsBindItems())
            dialog.loginThreeAdapter.notifyItemChanged(realPosition)
            GAccountToast.newBuilder(
                dialog.activity,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_account_bind_operate
                )
            )
            AccountEventPoster.instance.postLoginStatusError(
                dialog.resultTypeOf(
                    bindItem.type,
                    isBind = true
                ), 5, result?.gsdkError
            )
            // In this class the first argument is 4 for bind reports and 1 for unbind reports.
            AccountLogReporter.reportPassportCheckInfoFail(
                4,
                bindItem.type,
                TraceIds.getTraceId()
            )
        }

        private fun onBindFailed(result: BindInfoResult?) {
            LoadingDialogHelper.dismiss()
            GAccountToast.newBuilder(
                dialog.activity,
                result?.gsdkError?.message
            )
            AccountApi2.instance.refreshUserInfo(
                dialog.getUserInfo()?.passportUid.toString(),
                null
            )
            AccountEventPoster.instance.postLoginStatusError(
                dialog.resultTypeOf(
                    bindItem.type,
                    isBind = true
                ), 5, result?.gsdkError
            )
            // When the result carries no error, a GSDKError(-104999, "") is reported instead, so
            // the bind-failure report always has an error.
            AccountLogReporter.reportBindFailWithTrace(
                4,
                bindItem.type,
                result?.gsdkError ?: GSDKError(-104999, ""),
                TraceIds.getTraceId()
            )
        }
    }

    /**
     * realPosition is the adapter row redrawn after an unbind that changes the current login type.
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

        private fun onUnbindSuccess(result: BindInfoResult?) {
            val accountManager = AccountManager.getInstance()
            val userData = accountManager.getCurrentUserData()
            userData.accountBindInfos = result?.bindInfos
            LoadingDialogHelper.dismiss()
            // Only unbinding the type the user is currently logged in with switches the account to
            // another bound identity; other unbinds just update the stored list.
            if (bindItem.type == dialog.getUserInfo()?.userType) {
                val bindInfos = result?.bindInfos
                // Prefer the bind info of user type 2, otherwise take the first one
                val bindInfo = bindInfos?.firstOrNull {
                    it.userType == 2
                } ?: bindInfos?.first()
                if (bindInfo != null) {
                    dialog.loginThreeAdapter.notifyItemChanged(realPosition)
                    dialog.applyBindInfo(bindInfo)
                    // removeUser, findUserData and refreshUserInfo all read the dialog's user info
                    // after applyBindInfo has run, so keep this order.
                    accountManager.removeUser(dialog.getUserInfo())
                    if (bindInfo.userType == 2) {
                        // Only a type 2 bind info is passed to refreshBindInfo.
                        dialog.refreshBindInfo(bindInfo)
                    }
                    accountManager.findUserData(dialog.getUserInfo()).let { data ->
                        AccountRequest().updateAccount(data)
                    }
                    // The refresh uses the puid of the newly applied bind info.
                    AccountApi2.instance.refreshUserInfo(
                        bindInfo.puid.toString(),
                        null
                    )
                }
            }


            GAccountToast.newBuilder(
                dialog.activity,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_account_unbind_success
                )
            )
            AccountLogReporter.reportPassportCheckInfoFail(
                1,
                bindItem.type,
                TraceIds.getTraceId()
            )
            AccountEventPoster.instance.postLoginStatusError(
                dialog.resultTypeOf(
                    bindItem.type,
                    isBind = false
                ), 5, result?.gsdkError
            )
        }

        private fun onUnbindFailed(result: BindInfoResult?) {
            LoadingDialogHelper.dismiss()
            GAccountToast.newBuilder(
                dialog.activity,
                result?.gsdkError?.message
            )
            AccountEventPoster.instance.postLoginStatusError(
                dialog.resultTypeOf(
                    bindItem.type,
                    isBind = false
                ), 5, result?.gsdkError
            )
            // Unlike bind failure, a missing error is passed through as null.
            AccountLogReporter.reportBindFailWithTrace(
                1,
                bindItem.type,
                result?.gsdkError,
                TraceIds.getTraceId()
            )
        }
    }
}
