/*
 * Guards SDK initialization with a polling timer that waits for TeaAgent's server device id.
 * startTimer rejects a call made while sIsInitializing is set; otherwise it starts a
 * CountDownTimer that checks every INIT_INTERVAL ms until the timeout. When a device id appears,
 * the timer either reports success directly (retry) or hands off to
 * CoreModuleIniter.initAfterDidReady, then cancels itself. If time runs out it fails with a
 * timeout or a no-network code. Success and timeout both clear the flag and report a status
 * through reportMonitor.
 */
package com.bytedance.ttgame.core.init

import android.text.TextUtils
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.CountDownTimer
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject
import timber.log.Timber

class InitTimerUtils {

    companion object {
        private const val MonitorInitTAG = "init_result_status"
        private const val MonitorLogTAG = "game_debug_monitor"
        const val TAG = "gsdk_init"

        /**
         * Fallback timeout in ms, used when SdkConfig.gsdkInitTimeout converts to 0.
         */
        const val MAX_CHECK_INIT_TIME_OUT = 30000L
        /**
         * Interval in ms between device-id checks, passed as the timer's tick period.
         */
        const val INIT_INTERVAL = 2000L

        /**
         * Marked volatile so that the timer callbacks and the callers see the latest value. It
         * becomes true once the timer has been started, and is reset on success or timeout.
         */
        @Volatile
        var sIsInitializing: Boolean = false

        fun startTimer(
            sdkConfig: SdkConfig,
            initCallback: ICallback<SdkEngineCallback>?,
            retry: Boolean
        ) {
            // A call made while a check is running fails at once with -901004, and the running
            // timer and the flag are left untouched.
            if (sIsInitializing) {
                val callback = SdkEngineCallback()
                callback.code = -901004
                callback.message =
                    if (isCnFlavor()) "正在初始化中，请勿重复初始化" else "Initializing, please do not repeat initialization"
                Timber.tag(TAG).e("初始化失败,请勿重复初始化")
                initCallback?.onFailed(callback)

                reportMonitor(1, callback.code)

                return
            }

            val initCheckTimeout =
                if (sdkConfig.gsdkInitTimeout.toInt() == 0) MAX_CHECK_INIT_TIME_OUT else sdkConfig.gsdkInitTimeout

            object : CountDownTimer(initCheckTimeout, INIT_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Success is detected only by a non-empty server device id, so ticks before
                    // that do nothing.
                    if (!TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
                        Timber.tag(TAG).d("初始化已经成功,定时检查结束，返回初始化结果")
                        // On a retry the caller gets only code 0 and the device id. A first
                        // attempt instead continues setup in CoreModuleIniter with that id.
                        if (retry) {
                            initCallback?.onSuccess(
                                getSucEngineResult(
                                    0,
                                    TeaAgent.getServerDeviceId(),
                                    ""
                                )
                            )
                        } else {
                            CoreModuleIniter
                                .initAfterDidReady(TeaAgent.getServerDeviceId(), initCallback!!)
                        }
                        // The timer is cancelled and the flag cleared, so a new startTimer call is
                        // accepted afterwards.
                        this.cancel()
                        sIsInitializing = false

                        reportMonitor(0, 0)
                    }
                }

                override fun onFinish() {
                    val callbackMsg = SdkEngineCallback()
                    // A timeout is split by connectivity: -901002 when the network is available,
                    // -901003 when it is not.
                    if (SdkCoreData.isNetworkAvailable()) {
                        val code = -901002
                        val msg =
                            if (isCnFlavor()) "初始化失败，超时请重试" else "init timeout"
                        callbackMsg.code = code
                        callbackMsg.message = msg
                        Timber.tag(TAG).e("初始化失败,定时检查停止")
                    } else {
                        val code = -901003
                        val msg =
                            if (isCnFlavor()) "请检查您的网络连接，然后重试" else "Please check your network connection, please try again"
                        callbackMsg.code = code
                        callbackMsg.message = msg
                        Timber.tag(TAG).e("请检查您的网络连接，然后重试")
                    }

                    reportMonitor(1, callbackMsg.code)

                    sIsInitializing = false
                    // The failure result is built with getSucEngineResult too, carrying the error
                    // code and message with an empty device id.
                    initCallback?.onFailed(
                        getSucEngineResult(
                            callbackMsg.code,
                            "",
                            callbackMsg.message
                        )
                    )
                }
            }.start()
            Timber.tag(TAG).d("初始化检查，计时器开始")
            sIsInitializing = true
        }

        /**
         * Builds an SdkEngineCallback from the three values; it is used for both success and
         * failure results.
         */
        fun getSucEngineResult(code: Int, did: String, msg: String): SdkEngineCallback {
            return SdkEngineCallback().also {
                it.code = code
                it.did = did
                it.message = msg
            }
        }

        /**
         *  status 0:init success ，1:init failed
         *  error_code 初始化错误码
         */
        fun reportMonitor(status: Int, errorCode: Int) {
            // The same status and error_code object goes to both the SDK monitor service and the
            // core internal service, each as a monitor event and as a common log. Any exception is
            // swallowed, so a failed report never reaches the init flow.
            try {
                val infoJsonObject = JSONObject()
                infoJsonObject.put("status", status)
                infoJsonObject.put("error_code", errorCode)
                ModuleManager.getService(ISdkMonitorLogService::class.java)?.monitorEvent(
                    MonitorInitTAG, infoJsonObject, JSONObject(), JSONObject()
                )
                ModuleManager.getService(ISdkMonitorLogService::class.java)?.monitorCommonLog(
                    MonitorLogTAG, infoJsonObject
                )
                ModuleManager.getService(ICoreInternalService::class.java)?.monitorEvent(
                    MonitorInitTAG, infoJsonObject, JSONObject(), JSONObject()
                )
                ModuleManager.getService(ICoreInternalService::class.java)?.monitorCommonLog(
                    MonitorLogTAG, infoJsonObject
                )
            } catch (e: Exception) {
            }
        }
    }
}
