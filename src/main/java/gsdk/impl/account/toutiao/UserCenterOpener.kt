package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.usercenter.ui.dialog.NBAccountUpgradeDialog
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog

/**
 * The user center: it loads the player's bound platforms and links into AccountManager, then
 * shows its menu (account management, login devices, account security, the visitor's upgrade,
 * logout). Each row opens its page one level below the menu; closing the menu, or a failed
 * load, answers the game with the close result.
 */
class UserCenterOpener {
    private var dialog: NBDialog? = null

    fun open(activity: Activity) {
        LoadingDialogHelper.show(activity)
        UserCenterManager.queryBindAndLinkInfo(object : IAccountCallback<BindInfoAndLinkInfoResult> {
            override fun onSuccess(result: BindInfoAndLinkInfoResult?) {
                LoadingDialogHelper.dismiss()
                AccountManager.getInstance().setBindInfoAndLinkInfo(result?.bindInfoAndLinkInfoData)
                showMenu(activity)
            }

            override fun onFailed(result: BindInfoAndLinkInfoResult?) {
                LoadingDialogHelper.dismiss()
                GAccountToast.newBuilder(activity, result?.gsdkError?.message)
                AccountEventPoster.postLoginStatusError(BindPhoneResultType.CLOSE_USER_CENTER_RESUTL_TYPE.value, 5, result?.gsdkError)
            }
        })
    }

    private fun showMenu(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        dialog = nbDialog {
            element {
                tag = TAG
                context = activity
                layout = R.layout.gsdk_account_user_center
                forceWidthHeight = true
            }
            onViewShow = { root -> bindViews(activity, root) }
            onClick = { view -> if (view?.id == R.id.img_close) close() }
            onBackPressed = {
                close()
                true
            }
        }
        dialog?.show()
    }

    private fun bindViews(activity: Activity, root: View) {
        root.findViewById<View>(R.id.img_close).setOnClickListener(dialog)
        val items = mutableListOf(
            AccountMenuItem(0, activity.getString(R.string.gsdk_account_user_center_account_management)),
            AccountMenuItem(1, activity.getString(R.string.gsdk_account_user_center_login_management)),
            AccountMenuItem(5, activity.getString(R.string.gsdk_account_user_center_account_security))
        )
        if (AccountManager.getInstance().userInfo?.userType == 1) {
            items.add(AccountMenuItem(6, activity.getString(R.string.gsdk_account_user_center_account_upgrade)))
        }
        items.add(AccountMenuItem(4, activity.getString(R.string.gsdk_account_user_center_logout)))
        val adapter = UserCenterAdapter(activity, items)
        adapter.setOnItemClickListener { _, position -> onItemClick(activity, items[position].type) }
        val list = root.findViewById<RecyclerView>(R.id.rv_user_center)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
    }

    private fun onItemClick(activity: Activity, type: Int) {
        val args = Bundle()
        args.putInt("page_level", 1)
        when (type) {
            0 -> AccountManageDialog().showWithArgs(activity, args)
            1 -> MultiDeviceDialog().show(activity, args)
            5 -> AccountSecurityDialog().show(activity, args)
            6 -> NBAccountUpgradeDialog().show(activity, args)
            4 -> logout(activity)
        }
    }

    private fun logout(activity: Activity) {
        LoadingDialogHelper.show(activity)
        LogoutHelper.logout(object : ICallback<BaseResponse> {
            override fun onSuccess(result: BaseResponse?) {
                LoadingDialogHelper.dismiss()
                clearAllDialog()
                AccountEventPoster.postLoginStatusError(BindPhoneResultType.LOGOUT_RESULT_TYPE.value, 5, GSDKError(0, ""))
            }

            override fun onFailed(result: BaseResponse?) {
                LoadingDialogHelper.dismiss()
                GAccountToast.newBuilder(activity, result?.message)
            }
        })
    }

    private fun close() {
        clearAllDialog()
        AccountEventPoster.postLoginStatusError(BindPhoneResultType.CLOSE_USER_CENTER_RESUTL_TYPE.value, 5, GSDKError(-102801, ""))
    }

    companion object {
        const val TAG = "NBUserCenterDialog"
    }
}
