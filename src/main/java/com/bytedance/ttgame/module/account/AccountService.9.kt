/*
 * Implements the account service on top of a channel account backend. Each public entry first
 * reports itself to moduleApiMonitor, then hands the work to realChannel or
 * AccountsWithSamePuidManager. It turns the channel's (code, text) replies into results that carry
 * a GSDKError and passes them to the caller's callback. For a login switch, a successful channel
 * payload is packed with the channel id and sent on to doGsdkLogin, while failures go straight
 * back to the caller. showLoading and dismissLoading share one lazily created LoadingView and only
 * touch it on the UI thread.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.bytedance.ttgame.account.R
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountsWithSamePuidManager
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.account.BindInfoResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.rocketapi.account.pojo.OSAccountData
import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData
import com.bytedance.ttgame.sdk.module.ui.widget.LoadingView
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class AccountService: IAccountService {
    private val LOG_TAG_UI = "gsdk_account_service"
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()
    /**
     * Backend that switchLogin and queryBindInfo call through; while it is null, those calls
     * return without invoking any callback.
     */
    private var realChannel: IChannelAccount? = null

    private var params: VerifyLoginParams? = null
    /**
     * Volatile so a write made inside one runOnUiThread block is seen by later readers; it is null
     * until the first showLoading and again after each dismissLoading.
     */
    @Volatile
    private var mProgressDialog: LoadingView? = null

    private fun showLoading(activity: Activity) {
        activity.runOnUiThread {
            try {
                // The dialog is created once and reused while the field holds it, so repeated
                // showLoading calls do not stack dialogs.
                if (mProgressDialog == null) {
                    var loadingView = LoadingView(activity, R.style.loading_material_dialog_style)
                    loadingView.setCancelable(true)
                    loadingView.setCanceledOnTouchOutside(false)
                    mProgressDialog = loadingView
                }
                // A finishing activity cannot host a new window, so showing is skipped, but the
                // created dialog stays in the field for reuse.
                if (!activity.isFinishing) {
                    if (mProgressDialog?.isShowing != true && null != mProgressDialog) {
                       mProgressDialog?.show()
                    }
                }
            } catch (e: Exception) {
                LoginLogger.e(LOG_TAG_UI, "An exception occurred when running " +
                        "showLoading function: " + e.message
                )
            }
        }
    }

    private fun dismissLoading(activity: Activity) {
        activity.runOnUiThread {
            try {
                if (!activity.isFinishing) {
                    if (mProgressDialog?.isShowing == true) {
                        mProgressDialog?.dismiss()
                        // Clearing the field makes the next showLoading build a fresh dialog for
                        // whatever activity it is given, instead of reusing one tied to this
                        // activity.
                        mProgressDialog = null
                    }
                }
            } catch (e: Exception) {
                LoginLogger.e(LOG_TAG_UI, "An exception occurred when running " +
                        "dismissLoading function: " + e.message
                )
            }
        }
    }

    // return queried accounts list with same puid.
    override fun queryAllOSAccountsList(iAccountCallback: IAccountCallback<OSAccountData>?) {
        // Every public entry reports its module key, interface and class names, method name,
        // parameter types and void return before doing any work.
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "queryAllOSAccountsList",
                arrayOf(IAccountCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )

        // Without a login, the callback gets a failed OSAccountData whose GSDKError carries the
        // fixed code and the "please login" message, and the manager is never queried.
        if (!isLogin()) {
            var osAccountResult = OSAccountData().apply {
                this.gsdkError = GSDKError(-109800, "please login")
            }
            iAccountCallback?.onFailed(osAccountResult)
            LoginLogger.d("gsdk_account_service", "queryAccountList -> not login")
            return
        }
        // When logged in, the query and all callback handling are left to
        // AccountsWithSamePuidManager.
        AccountsWithSamePuidManager.queryAllOSAccountsList(iAccountCallback)
    }

    /**
     * @param activity Activity context for connecting sdk
     * @param switchData Parameters to switch login
     * @param callback Operation result callback, including switch login to success or failure
     */
    override fun switchLogin(activity: Activity, switchData: SwitchData, callback: ISwitchCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "switchLogin",
                arrayOf(Activity::class.java.canonicalName!!,
                        SwitchData::class.java.canonicalName!!,
                        ISwitchCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
        val gameSdkConfigService = ModuleManager.getService(IGameSdkConfigService::class.java)!!
        gameSdkConfigService.setUiFlag(0)
        AppLogEventUtils.sendLoginCall()
        // Only the success path goes through the wrapper into doGsdkLogin; the failure branch
        // below calls the unwrapped callback.
        var callbackWrapper = CallbackWrapper(callback)
        // switchData must in fact be a SwitchInfo, or this cast throws ClassCastException; the
        // channel replies with code 0 and a payload on success, otherwise with an error text.
        realChannel?.switchLogin(activity, switchData as SwitchInfo) { code, text ->
            if (code == 0) {
                val params = VerifyLoginParams()
                val mainInternalService = ModuleManager.getService(IMainInternalService::class.java)!!
                // The verify params carry the configured channel id plus the channel's payload
                // unchanged.
                params.channelId = mainInternalService.sdkConfig.channel
                params.data = text

                doGsdkLogin(activity, params, callbackWrapper)
            } else {
                // For example, code 3 with text {"code":7,"message":"m"} yields GSDKError(7, "m",
                // 0, "", ""), while a non-JSON text keeps code 3 and uses the text as the message.
                val gsdkError = convertJSONToGSDKError(text, code)
                val switchResult = UserInfoResult().apply {
                    this.gsdkError = gsdkError
                    this.data = null
                }
                callback?.onFailed(switchResult)
            }
        }
    }

    /**
     * @param iAccountCallback Callback the associated account information and the current login account on the local device
     */
    override fun queryBindInfo(iAccountCallback: IAccountCallback<BindInfoResult>?) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "queryBindInfo",
                arrayOf(IAccountCallback::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
        realChannel?.queryBindInfo { code, infoResult ->
            // Throws if the result is not valid JSON
            JSONObject(infoResult)
            if (code == 0) {
                val bindInfoResult = Gson().fromJson(infoResult, BindInfoResult::class.java)
                // Even with channel code 0 the body decides: only a present gsdkError with code 0
                // counts as success, and a missing gsdkError goes to onFailed.
                if (bindInfoResult.gsdkError != null
                        && bindInfoResult.gsdkError.code == 0) {
                    iAccountCallback?.onSuccess(bindInfoResult)
                }else {
                    iAccountCallback?.onFailed(bindInfoResult)
                }
            }else {
                // On a non-zero channel code the whole body is read as a bare GSDKError and
                // wrapped in an otherwise empty BindInfoResult.
                val gsdkError = Gson().fromJson(infoResult, GSDKError::class.java)
                var result = BindInfoResult().apply {
                    this.gsdkError = gsdkError
                }
                iAccountCallback?.onFailed(result)
            }
        }
    }

    /**
     * Only reports the call to moduleApiMonitor; neither app nor did is used.
     */
    override fun initAfterDidReady(app: Context, did: String) {
        moduleApiMonitor.onApiEnter(
                "account:impl:DEFAULT",
                IAccountService::class.java.canonicalName!!,
                AccountService::class.java.canonicalName!!,
                "initAfterDidReady",
                arrayOf(Context::class.java.canonicalName!!,
                        String::class.java.canonicalName!!),
                Void.TYPE.canonicalName!!
        )
    }

    private fun objectToString(any: Any?): String? {
        return objectToString(any, null)
    }

    private fun objectToString(any: Any?, defaultValue: String?): String? {
        // Null input gives defaultValue; anything else gives its toString().
        return any?.toString() ?: defaultValue
    }

    private fun objectToBoolean(any: Any?): Boolean {
        return objectToBoolean(any, false)
    }

    private fun objectToBoolean(any: Any?, defaultValue: Boolean): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true, "yes"
        // or 1 gives false, and null falls back to defaultValue.
        return any?.toString()?.toBoolean() ?: defaultValue
    }

    companion object {

        @JvmStatic
        fun convertJSONToGSDKError(text: String?, code: Int): GSDKError {
            // Starting from the raw code and text means that empty text or unparsable JSON still
            // yields an error carrying the caller's code.
            var error = GSDKError(code, text)
            if (!TextUtils.isEmpty(text)) {
                try {
                    val jsonObject = JSONObject(text)
                    // Absent fields fall back: code to the passed code, the messages and
                    // additionalInfo to empty strings, and extraErrorCode to 0.
                    val errorCode: Int = jsonObject.optInt("code", code)
                    val errorMessage: String = jsonObject.optString("message", "")
                    val extraErrorCode: Int = jsonObject.optInt("extraErrorCode", 0)
                    val extraErrorMessage: String = jsonObject.optString("extraErrorMessage", "")
                    val additionalInfo: String = jsonObject.optString("additionalInfo", "")
                    error = GSDKError(errorCode, errorMessage, extraErrorCode, extraErrorMessage, additionalInfo)
                } catch (e: JSONException) {
                    // A parse failure is only printed, and the initial error built from code and
                    // text is returned.
                    e.printStackTrace()
                }
            }
            return error
        }
    }
}
