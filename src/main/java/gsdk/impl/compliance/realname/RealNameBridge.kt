/*
 * Connects named calls from a dynamic page to real-name verification. RealNameLauncher.start
 * stores an Activity and an IRealNameCallback in companion fields. A later "realNameHandleResult"
 * call turns the page's code into a GSDKError for that callback, then clears both fields. A
 * "faceIdentify" call is handed to an executor, which runs face liveness through IRealNameService
 * with the stored activity. Each outcome of the face flow, failures included, is answered through
 * IResultCallback.onSuccess with a map built by buildErrorMap and buildResultMap.
 */
package gsdk.impl.compliance.realname

import android.app.Activity
import android.content.Intent
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService
import com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback
import com.bytedance.ttgame.module.compliance.api.realname.callback.IRealNameCallback
import com.bytedance.ttgame.module.compliance.impl.realname.R
import com.bytedance.ttgame.sdk.module.bridge.ICommonBridgeInterface
import com.bytedance.ttgame.sdk.module.bridge.IResultCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RealNameBridge(args: Map<String, Any?>) : ICommonBridgeInterface() {

    /**
     * A null error is replaced by a client error built through IAccountErrorHandleService with the
     * message "gsdkerror is null.". The error's code and message go under errorGCode and
     * errorGMsg, and its extra code and message go under errorCode and errorMsg. For example,
     * GSDKError(-105999, "context is nul") yields errorGCode -105999 and errorGMsg "context is
     * nul", plus whatever extra fields that error carries.
     */
    private fun errorToMap(error: GSDKError?): HashMap<String, Any?> {
        val result = PatchProxy.proxy(arrayOf<Any?>(error), this, patchRedirect, false, "1ca37aeb71a688cfd590533ede801106")
        if (result != null) {
            return result.result as HashMap<String, Any?>
        }
        val finalError = error
            ?: ModuleManager.getService(IAccountErrorHandleService::class.java)!!.getClientError().createGSDKError("gsdkerror is null.")

        val map = HashMap<String, Any?>()
        map[errorGCodeKey] = finalError!!.code
        map[errorGMsgKey] = finalError.message
        map[errorCodeKey] = finalError.extraErrorCode
        map[errorMsgKey] = finalError.extraErrorMessage
        return map
    }

    /**
     * Public entry used by the face flow; unless PatchProxy answers, it returns exactly what
     * errorToMap builds.
     */
    fun buildErrorMap(error: GSDKError?): HashMap<String, Any?> {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, error), null, patchRedirect, true, "611f49d1ef5e6baf2a0150eb31fd93e7")
        if (result != null) {
            return result.result as HashMap<String, Any?>
        }
        return errorToMap(error)
    }

    // Marks the result so that the bridge hands it over as a native map.
    private fun addNativeMapFlag(map: HashMap<String, Any?>?): HashMap<String, Any?>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(map), this, patchRedirect, false, "8daa65dc9bb5f201d627ef45d33b3aef")
        if (result != null) {
            return result.result as HashMap<String, Any?>
        }
        // The map is changed in place and also returned, so the caller's own map now carries the
        // flag. A null map stays null and gets no flag.
        map?.put("needNativeMap", true)
        return map
    }

    fun buildResultMap(map: HashMap<String, Any?>?): HashMap<String, Any?>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, map), null, patchRedirect, true, "e24c8d00c38a7565262f9a3db24c6dba")
        if (result != null) {
            return result.result as HashMap<String, Any?>
        }
        return addNativeMapFlag(map)
    }

    /**
     * Only the two method names in the companion are handled; any other name is logged and
     * otherwise ignored.
     */
    override fun onBridgeCalled(method: String?, map: HashMap<*, *>?, callback: IResultCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(method, map, callback), this, patchRedirect, false, "4baa596f03378e96ef3043bf6ca5dbe7") != null) {
            return
        }
        ComplianceLogger.d("faceIdentify", method.toString())
        // The activity check comes first, then the code. The code is compared with the String "0",
        // so a numeric 0 in the map falls through to the cancel branch. For example, {"code": "0"}
        // reports GSDKError(0, "success"), while {"code": "1"} reports -475001 with the localized
        // cancel text.
        if (method == resultMethodName) {
            if (RealNameBridge.currentActivity == null) {
                realNameCallback?.onResult(GSDKError(-105999, "context is nul"))
            } else if (map?.get(codeKey) == "0") {
                realNameCallback?.onResult(GSDKError(0, "success"))
            } else {
                val errMsg = currentActivity!!.resources.getString(R.string.gsdk_account_real_name_authentication_cancel)
                realNameCallback?.onResult(GSDKError(-475001, errMsg))
            }
            // Runs after every branch, so the stored callback gets one result per start. A
            // repeated result call finds no activity and a null callback, and nothing is reported.
            RealNameLauncher.reset()
        } else if (method == faceMethodName) {
            // The face flow is not run inline in the bridge call; it is passed to the executor
            // obtained from IMainInternalService.
            val executor = ModuleManager.getService(IMainInternalService::class.java)!!
                .getExecutor(0)
            executor.execute(Runnable { runFaceIdentify(map, callback) })
        }
    }

    /**
     * start must come before the page sends its result, because the result branch reads the
     * activity and callback it stores. Calling start again overwrites the earlier pair.
     */
    object RealNameLauncher {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun start(activity: Activity, callback: IRealNameCallback?) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity, callback), this, patchRedirect, false, "752120f5ffe2d5f4809501c61f4a22d7") != null) {
                return
            }
            setCurrentActivity(activity)
            setRealNameCallback(callback)
        }

        fun reset() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, "b7f2fc24ef1d3a19d464b56aadf74eb2") != null) {
                return
            }
            setCurrentActivity(null)
            setRealNameCallback(null)
        }
    }

    /**
     * No activity results are consumed here; the real-name result arrives through onBridgeCalled
     * instead.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun getName(): String {
        return bridgeName
    }

    /**
     * Reads four String parameters from the bridge map. If any is absent or not a String, the
     * client error "face identify params missing" is returned through the flagged error map, and
     * face liveness is never started.
     */
    private fun runFaceIdentify(map: HashMap<*, *>?, callback: IResultCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(map, callback, this), null, patchRedirect, true, "9d8285438438d0d8e66df9eaca5cec98") != null) {
            return
        }
        val realNameService = ModuleManager.getService(IRealNameService::class.java)
        if (realNameService != null) {
            val name = map?.get("identity_name") as? String
            val code = map?.get("identity_code") as? String
            val ticket = map?.get("ticket") as? String
            val scene = map?.get("youth_cert_scene") as? String
            if (name == null || code == null || ticket == null || scene == null) {
                val clientError = ModuleManager.getService(IAccountErrorHandleService::class.java)!!
                    .getClientError().createGSDKError("face identify params missing")
                callback?.onSuccess(buildResultMap(buildErrorMap(clientError)))
                return
            }
            ComplianceLogger.d(faceMethodName, "start face live, scene $scene")
            // With no started activity this answers the bridge callback with an error and returns.
            val activity = RealNameBridge.currentActivity
            if (activity == null) {
                callback?.onSuccess(buildResultMap(buildErrorMap(GSDKError(-105999, "context is nul"))))
                return
            }
            // setInfo receives the ticket and scene, and its return value then runs doFaceLive on
            // the stored activity. The outcome comes back asynchronously through the
            // IFaceLiveCallback below, not from this call.
            realNameService.setInfo(ticket, scene).doFaceLive(
                activity,
                code,
                name,
                object : IFaceLiveCallback {
                    private var patchRedirect: ChangeQuickRedirect? = null

                    override fun onSuccess() {
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, "6bf1a1c12a7de238cc4787d94ea874f9") != null) {
                            return
                        }
                        val data = HashMap<String, Any?>()
                        data.put("code", "1")
                        ComplianceLogger.e(faceMethodName, "人脸识别成功")
                        // Success is reported to the page as errorGCode 1 with errorGMsg
                        // "success", flagged through buildResultMap.
                        callback?.onSuccess(buildResultMap(HashMap<String, Any?>().apply {
                            this["errorGCode"] = 1
                            this["errorGMsg"] = "success"
                        }))
                    }

                    override fun onFailed(error: GSDKError) {
                        if (PatchProxy.proxy(arrayOf<Any?>(error), this, patchRedirect, false, "66cb58e0d3c9c487178a24186f3298fb") != null) {
                            return
                        }
                        // The service's error is passed through unchanged, so its own code and
                        // extra fields reach the page.
                        val errorMap = buildErrorMap(error)
                        callback?.onSuccess(buildResultMap(errorMap))
                    }
                }
            )
            return
        }

        // Reached only when IRealNameService is not registered. This reply uses the keys code (0)
        // and message, not the errorGCode keys of the other paths. It gets the native-map flag
        // directly, and nothing is sent when the callback is null.
        ComplianceLogger.d(faceMethodName, "call jsbridge - faceLive failed, because real name service is null")
        if (callback != null) {
            val errorData = HashMap<String, Any?>()
            errorData.put("code", 0)
            errorData.put("message", "没有添加实名认证功能")
            callback.onSuccess(addNativeMapFlag(errorData))
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        const val bridgeName = "dynamic_gsdk_compliance_realname"
        const val resultMethodName = "realNameHandleResult"
        const val faceMethodName = "faceIdentify"
        const val errorGCodeKey = "errorGCode"
        const val errorGMsgKey = "errorGMsg"
        const val errorCodeKey = "errorCode"
        const val errorMsgKey = "errorMsg"
        const val resultKey = "result"
        const val messageKey = "message"
        const val codeKey = "code"
        /**
         * Shared by every bridge instance and written only through RealNameLauncher. The result
         * branch and the face flow both read whatever activity the last start stored.
         */
        private var currentActivity: Activity? = null
        private var realNameCallback: IRealNameCallback? = null

        private fun setCurrentActivity(activity: Activity?) {
            currentActivity = activity
        }

        private fun setRealNameCallback(callback: IRealNameCallback?) {
            realNameCallback = callback
        }
    }
}
