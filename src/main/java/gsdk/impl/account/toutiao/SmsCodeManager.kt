/*
 * Sends and verifies SMS codes through the bdturing client, posting to paths appended to the
 * account base URL from IRetrofitService. sendCode attaches the template id and a channel id read
 * from cloud config, and CallbackSendCode turns the outcome into a GSDKError for the caller.
 * checkCode sends the mobile number and code; CheckCodeCallback decides success from the reply's
 * "code" field and pulls out a ticket. The two calls share only appId; nothing here stores the
 * ticket or ties a checkCode to an earlier sendCode.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.bdturing.b
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.link.ScopeInfo
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.json.JSONObject

object SmsCodeManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * appId goes to both sendCode and checkCode, while retryCount is passed only by sendCode.
     */
    private const val appId = 999
    private const val retryCount = 99
    private const val LOG_TAG = "BdTruingManager"

    fun sendCode(
        activity: Activity?,
        templateId: Int?,
        mobile: String?,
        callback: IAccountCallback<GSDKError>
    ) {
        if (PatchProxy.proxy(arrayOf(activity, templateId, mobile, callback), this, changeQuickRedirect, false, "7ff250c60c544a241b0611f3c5e3fe1c") != null) {
            return
        }
        val sb = StringBuilder()
        val retrofitService = ModuleManager.getService(IRetrofitService::class.java)
        val url = sb.append(retrofitService?.getAccountBsdkUrl()).append("notify/sms/app/send_code").toString()
        // The extra parameters hold only template_id; a null templateId is still put in the map,
        // as a null value.
        var paramsMap: MutableMap<String, Any?>? = HashMap()
        paramsMap?.put("template_id", templateId)

        // The result reaches the caller only through CallbackSendCode; the channel id is re-read
        // from cloud config on every send.
        com.bytedance.bdturing.a_2.a().a(url, activity, mobile, getSmsChannelId(), appId, retryCount, 1, paramsMap, CallbackSendCode(callback));
    }

    fun checkCode(
        mobile: String?,
        code: String?,
        callback: IAccountCallback<NotifyCheckCodeResult>?
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, code, callback), this, changeQuickRedirect, false, "e5e03ce0f97ace95445d6d28c5e038a7") != null) {
            return
        }
        val sb = StringBuilder()
        val retrofitService = ModuleManager.getService(IRetrofitService::class.java)
        val url = sb.append(retrofitService?.getAccountBsdkUrl()).append("notify/sms/check_code").toString()

        // The reply is handled by CheckCodeCallback; a null callback lets the request run with its
        // outcome dropped.
        com.bytedance.bdturing.a_2.a().a(url, mobile, appId, code, CheckCodeCallback(callback));
    }

    // Channel id comes from cloud config; a missing or empty value means 0.
    private fun getSmsChannelId(): Int {
        // When a patch supplies a result, its value is cast to Int and returned in place of the
        // cloud lookup.
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "2c48101f37e2c988ca17b559cf924bb3")
        if (result != null) {
            return result.result as Int
        }

        val iCloudService = ModuleManager.getService(ICloudService::class.java)
        val id = iCloudService?.fetchValue("sms_channel_id")
        // The fetched value is turned into text before parsing, so for example a stored 12 or "12"
        // both give 12.
        val channelId = id?.toString()
        if (channelId.isNullOrEmpty()) {
            return 0
        }
        return channelId.toInt()
    }

    class CallbackSendCode(private val callback: IAccountCallback<GSDKError>) : b {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Success passes on the shared success error object from IAccountErrorHandleService, or
         * null if that service is absent.
         */
        override fun b(code: Int, jsonObject: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(code, jsonObject), this, changeQuickRedirect, false, "99eabaf5cbbc2f7d88ef9d775bc02259") != null) {
                return
            }

            LoginLogger.d(LOG_TAG, "sendCode onSuccess")
            callback.onSuccess(ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError());
        }

        override fun a(code: Int, jsonObject: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(code, jsonObject), this, changeQuickRedirect, false, "6df6d619b83ed684f6d1f33dfe314dc2") != null) {
                return
            }

            // optString gives "" for a missing key, so both a null body and a body without
            // "message" reach the fallback below.
            var message: String? = if (jsonObject != null) jsonObject.optString("message") else ""
            LoginLogger.d(LOG_TAG, "sendCode onFail:" + code + "," + message)

            // Fall back to the localized default text when the server sends no message.
            if (message.isNullOrEmpty()) {
                message = ModuleManager.getService(IMainInternalService::class.java)
                    ?.getAppContext()
                    ?.getString(R.string.gsdk_account_send_code_failed);
            }

            // The fixed outer code is paired with the bdturing code as the second code; for
            // example code 3 with no message gives GSDKError(-100999, localized text, 3, localized
            // text).
            val gsdkError = GSDKError(-100999, message, code, message)
            callback.onFailed(gsdkError)
        }
    }

    class CheckCodeCallback(private val callback: IAccountCallback<NotifyCheckCodeResult>?) : com.bytedance.bdturing.sms.a_2 {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun a(jsonObjectCheckCode: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(jsonObjectCheckCode), this, changeQuickRedirect, false, "db57400643c68f713b12c1a67a32185c") != null) {
                return
            }

            // A null body makes the comparison null == 0 false, so it fails; a body lacking "code"
            // makes optInt return 0, so it counts as success.
            if (jsonObjectCheckCode?.optInt("code") == 0) {

                LoginLogger.d(LOG_TAG, "checkCode onSuccess")

                ScopeInfo().platformCode = 2
                // ticket stays null when there is no "data" object, and becomes "" when "data"
                // lacks "ticket".
                var ticket: String? = null
                val data = jsonObjectCheckCode?.optJSONObject("data")
                if (data != null) {
                    ticket = data.optString("ticket")
                }
                callback?.onSuccess(NotifyCheckCodeResult().also{ r ->
                    r.setGsdkError(ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError())
                    r.setTicket(ticket)
                })
            } else {
                // For a body such as {"code":7,"message":"m"}, the error becomes
                // GSDKError(-100999, "m", 7, "m"); a null body gives an empty message and -100999
                // for both codes.
                val message = jsonObjectCheckCode?.optString("message") ?: ""
                val gsdkError = GSDKError(-100999, message,
                    jsonObjectCheckCode?.optInt("code") ?: -100999, message)

                LoginLogger.d(LOG_TAG, "checkCode onFail:" + message)

                callback?.onFailed(NotifyCheckCodeResult().also{  r -> r.setGsdkError(gsdkError) })
            }
        }
    }
}
