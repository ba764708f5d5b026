/*
 * Handles one emission of the history account list: it fills in display names, detaches itself,
 * reports account status and passes the list to the callback. An entry with userType 2 and a
 * mobile number takes that number as nickname, and an entry with a blank encryptedNickname then
 * copies the nickname. A type 2 entry with mobile set and blank encryptedNickname ends with both
 * fields holding the mobile.
 */
package gsdk.impl.account.toutiao

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService

class HistoryAccountObserver(
    val historyAccountLiveData: LiveData<List<UserInfoData>?>?,
    val historyCallback: ICallback<List<UserInfoData>>?
) : Observer<List<UserInfoData>?> {

    override fun onChanged(userInfoDataList: List<UserInfoData>?) {
        handleHistoryAccounts(userInfoDataList)
    }

    fun handleHistoryAccounts(userInfoDataList: List<UserInfoData>?) {

        // A null list is left untouched, reported with count 0 and passed to onSuccess as null.
        userInfoDataList?.let {
            it.forEach {
                if (it.userType == 2
                    && !it.mobile.isNullOrBlank()) {
                    it.nickname = it.mobile
                }
                if (it.encryptedNickname.isNullOrBlank()
                    && !it.nickname.isNullOrBlank()) {
                    it.encryptedNickname = it.nickname
                }

            }
        }

        // The observer detaches on every value, null included, so later emissions are not handled.
        historyAccountLiveData?.removeObserver(this)

        // The status reports "1" for auto-login and "2" otherwise.
        val isAutoLogin = ModuleManager.getService(ITTAccountService::class.java)!!.isAutoLogin
        AccountLogReporter.reportAccountStatus(
            if (isAutoLogin) "1" else "2",
            userInfoDataList?.size ?: 0
        )
        historyCallback?.onSuccess(userInfoDataList)
    }
}
