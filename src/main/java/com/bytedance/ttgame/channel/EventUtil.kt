/*
 * Builds JSON payloads for SDK launch, initialization, channel, payment and file-upload events and
 * passes each to the main internal service's sendLog under a fixed event name. Every method is a
 * @JvmStatic companion function, so Java callers use them without an instance. Services are
 * fetched from ModuleManager on each call, and a missing internal service means the event is
 * silently dropped. Most senders wrap payload building in try/catch and only print the stack
 * trace, so a failure never reaches the caller.
 */
package com.bytedance.ttgame.channel

import android.app.Activity
import android.text.TextUtils
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.INetService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.init.BaseModuleIniter
import com.bytedance.ttgame.main.internal.init.InitTimerUtils
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.module.osdk.api.IOSDKDataLinkService
import org.json.JSONObject

class EventUtil {
    companion object {
        @JvmStatic
        fun onLaunchEvent(activity: Activity) {
            val data = JSONObject()
            // With a launch intent URI, the event carries the deep link and its gd_label, which is
            // an empty string when the parameter is absent. Otherwise it records a plain
            // enter_launch. Exceptions here are swallowed without logging.
            try {
                if (activity.intent != null && activity.intent.data != null) {
                    val uri = activity.intent.data!!
                    val game_label = uri.getQueryParameter("gd_label")
                    data.put("deep_link", uri)
                    data.put("gd_label", game_label ?: "")
                } else {
                    data.put("launch_method", "enter_launch")
                }
            } catch (e: Exception) {
            }

            // Sent even if the block above stopped part way, so the payload holds whatever fields
            // were added before the failure.
            ModuleManager.getService(IMainInternalService::class.java)?.sendLog("launch_log", data)

        }

        @JvmStatic
        fun sendGsdkIntializationFail(code: String?, message: String?) {
            // This log names only the method; the code and message go into the sendLog payload
            // built below.
            ModuleManager.getService(IGLogService::class.java)?.e("gsdk_init", GLogPathData.Builder("sendGsdkIntializationFail")
                .setCurrentClass(javaClass.simpleName)
                .setCurrentMethod("sendGsdkIntializationFail")
                .build())
            try {
                val jsonObject = JSONObject()
                jsonObject.put("error_code", code)
                jsonObject.put("error_msg", message)
                jsonObject.put("net_type", InitTimerUtils.netConnectionTypeList)
                // Falls back to 0 both when the cache service is missing and when no count is
                // stored.
                jsonObject.put("launch_count", ModuleManager.getService(ICacheService::class.java)?.getInt("launch_count", "count", 0)?:0)
                jsonObject.put("success_before", BaseModuleIniter.loadDidLocal)
                // The !! throws if no config service is registered. The catch then drops the whole
                // event, not just this field.
                jsonObject.put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.getLoginId())
                // Both flags stay false when no network service exists, so false can also mean the
                // state was never checked.
                var isUsingProxy = false;
                var isVpnOn = false;
                val netService = ModuleManager.getService(INetService::class.java)
                if (netService != null) {
                    isUsingProxy = netService.isUsingProxy(ModuleManager.getAppContext())
                    isVpnOn = netService.isVpnOn(ModuleManager.getAppContext())
                }
                jsonObject.put("using_proxy", isUsingProxy)
                jsonObject.put("vpn_on", isVpnOn)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_initialization_fail", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendGsdkInitialzationStart(count: Int) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("launch_count", count)
                // As in the failure event, a missing config service makes !! throw, and the start
                // event is not sent.
                jsonObject.put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)!!.getLoginId())
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_initialization_start", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendGsdkInitAccountStart(channel: String) {
            // An empty channel name skips the event entirely, before any payload is built.
            if (TextUtils.isEmpty(channel)) {
                return
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("channel", channel)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_channel_start", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendGsdkInitAccountEnd(channel: String, success: Boolean) {
            if (TextUtils.isEmpty(channel)) {
                return
            }
            try {
                val jsonObject = JSONObject()
                jsonObject.put("channel", channel)
                // success is sent as 1 or 0 rather than a JSON boolean, matching sendGsdkInitPay
                // and the route switch flag.
                jsonObject.put("success", if (success) 1 else 0)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_channel_end", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendGsdkInitPay(success: Boolean) {

            try {
                val jsonObject = JSONObject()
                jsonObject.put("success", if (success) 1 else 0)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("init_pay_end", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        @JvmStatic
        fun onGetContactPermissionAction(action: String?) {
            // The caller's action string becomes the event name itself, with an empty payload, and
            // nothing here catches exceptions.
            ModuleManager.getService(IMainInternalService::class.java)?.sendLog(action,JSONObject())
        }

        @JvmStatic
        fun reportGameActive() {
            // Goes to the data-link service rather than sendLog, and does nothing when that
            // service is absent.
            ModuleManager.getService(IOSDKDataLinkService::class.java)?.onGameActive()
        }

        @JvmStatic
        fun sendFileUploadRequest() {
            try {
                // The payload is empty; the event name alone marks that an upload was requested.
                val jsonObject = JSONObject()
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_file_upload_request", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendFileUploadPrepare(
            reason: String,
            fileExists: Boolean,
            fileReadable: Boolean
        ) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("reason", reason)
                // These two flags are kept as JSON booleans, unlike the 1/0 flags used by the
                // other senders.
                jsonObject.put("file_exists", fileExists)
                jsonObject.put("file_readable", fileReadable)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_file_upload_prepare", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendFileUploadRoute(
            expectedRoute: String,
            actualRoute: String,
            routeReason: String,
            useMainImplSwitch: Boolean
        ) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("expected_route", expectedRoute)
                jsonObject.put("actual_route", actualRoute)
                jsonObject.put("route_reason", routeReason)
                jsonObject.put("use_main_impl_switch", if (useMainImplSwitch) 1 else 0)
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_file_upload_route", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        @JvmOverloads
        fun sendFileUploadResult(
            status: Int,
            finalRoute: String,
            httpCode: Int? = null,
            serverErrno: Int? = null,
            uploadDomain: String? = null
        ) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("status", status)
                jsonObject.put("final_route", finalRoute)
                // Each optional field is added only when it is non-null. For example, status 1
                // with finalRoute "main" and no other arguments yields
                // {"status":1,"final_route":"main"}.
                httpCode?.let { jsonObject.put("http_code", it) }
                serverErrno?.let { jsonObject.put("server_errno", it) }
                uploadDomain?.let { jsonObject.put("upload_domain", it) }
                ModuleManager.getService(IMainInternalService::class.java)?.sendLog("gsdk_file_upload_result", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
