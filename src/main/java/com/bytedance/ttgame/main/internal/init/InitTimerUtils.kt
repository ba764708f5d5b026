/*
 * Runs a countdown that polls for a server device id after SDK init starts, then reports the
 * outcome to the caller's callback and to monitoring. startTimer rejects a call while
 * sIsInitializing is true. Otherwise it clears the network-type samples, starts the timer and
 * marks init as in progress. Each tick samples the network type and, once TeaAgent reports a
 * non-empty device id, cancels the timer and finishes init. onFinish makes a last check and
 * otherwise fails with a network or timeout code. START_TIME, sIsInitializing and
 * netConnectionTypeList are companion state shared across calls.
 */
package com.bytedance.ttgame.main.internal.init

import android.text.TextUtils

import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.core.init.SdkEngineCallback
import com.bytedance.ttgame.core.monitor.MonitorManager
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.CountDownTimer
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.net.CronetDependAdapter
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService

import com.ss.android.common.applog.TeaAgent

import java.util.LinkedList

import org.json.JSONObject

import timber.log.Timber

class InitTimerUtils {
    companion object {
        const val TAG = "gsdk_init"

        /**
         * Volatile so the value written by startTimer and by the timer callbacks is visible across
         * threads; it is true from the end of startTimer until a tick finds the device id or
         * onFinish runs.
         */
        @Volatile
        var sIsInitializing = false

        /**
         * Assigned only while it is still 0, here and in onFinish, and never reset in this file,
         * so the elapsed time in onFinish counts from the first startTimer call, retries included.
         */
        var START_TIME: Long = 0

        /**
         * Samples of CronetDependAdapter's effective connection type, cleared on each startTimer
         * and capped at 20 entries by addNetConnectionType.
         */
        var netConnectionTypeList: LinkedList<Int> = LinkedList()

        const val MAX_CHECK_INIT_TIME_OUT = 33000L // mills 最大检查超时时间33s
        const val INIT_INTERVAL = 2000L // 两秒检查一次

        fun startTimer(
            sdkConfig: SdkConfig,
            initCallback: ICallback<SdkEngineCallback>?,
            retry: Boolean
        ) {
            if (0L == START_TIME) {
                START_TIME = System.currentTimeMillis()
            }
            // A repeated call made while a timer is running fails at once with -901004 and a
            // status-1 monitor report, and leaves the running timer untouched.
            if (sIsInitializing) {
                val data = SdkEngineCallback()
                data.code = -901004
                data.message = if (isCnFlavor()) "正在初始化中，请勿重复初始化" else
                    "Initializing, please do not repeat initialization"
                Timber.tag(TAG).e("初始化失败,请勿重复初始化")
                initCallback?.onFailed(data)
                reportMonitor(1, data.code)
                return
            }

            // A configured timeout of 0 falls back to 33000 ms. For example, a gsdkInitTimeout of
            // 10000 gives a 10000 ms timer with INIT_INTERVAL of 2000 ms as its step.
            val maxInitTime: Long = if (sdkConfig.gsdkInitTimeout.toInt() == 0) {
                MAX_CHECK_INIT_TIME_OUT
            } else {
                sdkConfig.gsdkInitTimeout.toLong()
            }

            // 定时检查初始化是否成功
            val countDownTimerAdapter =
                object : CountDownTimer(maxInitTime, INIT_INTERVAL) {
                    override fun onTick(millisUntilFinished: Long) {
                        addNetConnectionType()
                        // A non-empty server device id is the success signal; cancel() runs first
                        // to stop the timer before the result is delivered.
                        if (!TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
                            Timber.tag(TAG).d("初始化已经成功,定时检查结束，返回初始化结果")
                            cancel()
                            sIsInitializing = false
                            // With retry, the caller gets onSuccess directly with code 0 and the
                            // id. Otherwise init continues through
                            // BaseModuleIniter.initAfterDidReady, which needs a non-null
                            // initCallback because of the !!.
                            if (retry) {
                                initCallback?.onSuccess(getSucEngineResult(
                                    0,
                                    TeaAgent.getServerDeviceId(), ""))
                            } else {
                                BaseModuleIniter.initAfterDidReady(
                                    TeaAgent.getServerDeviceId(),
                                    false,
                                    false,
                                    initCallback!!
                                )
                            }
                            reportMonitor(0, 0)
                        }
                    }

                    override fun onFinish() {
                        addNetConnectionType()
                        // Cleared before the result branch, so a new startTimer call is accepted
                        // from here on whichever way this final check goes.
                        sIsInitializing = false
                        if (!TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
                            Timber.tag(TAG).d("初始化已经成功,定时检查结束，返回初始化结果")
                            if (retry) {
                                initCallback?.onSuccess(getSucEngineResult(
                                    0,
                                    TeaAgent.getServerDeviceId(), ""))
                            } else {
                                BaseModuleIniter.initAfterDidReady(
                                    TeaAgent.getServerDeviceId(),
                                    false,
                                    false,
                                    initCallback!!
                                )
                            }
                            reportMonitor(0, 0)
                        } else {
                            val currentTime = System.currentTimeMillis()
                            if (0L == START_TIME) {
                                START_TIME = currentTime
                            }
                            // Uses the same timeout rule as maxInitTime. For example, with the
                            // default timeout and onFinish arriving 33000 ms after the first call,
                            // 33000 >= 33000, so the timeout event is sent.
                            val totalTime: Long = if (sdkConfig.gsdkInitTimeout.toInt() == 0) {
                                MAX_CHECK_INIT_TIME_OUT
                            } else {
                                sdkConfig.gsdkInitTimeout.toLong()
                            }
                            if (currentTime - START_TIME >= totalTime) {
                                //超时上报
                                BaseModuleIniter.sendTimeoutEvent()
                            }
                            val data = SdkEngineCallback()
                            // An effective connection type below 3 is reported as a network
                            // failure, -901003; any other value is reported as a timeout, -901002.
                            if (CronetDependAdapter.instance
                                    .netEffectiveConnectionType < 3
                            ) {
                                data.code = -901003
                                data.message = if (isCnFlavor()) "请检查您的网络连接，然后重试" else
                                    "Please check your network connection, please try again"
                                Timber.tag(TAG).e("请检查您的网络连接，然后重试")
                            } else {
                                data.code = -901002
                                data.message = if (isCnFlavor()) "初始化失败，超时请重试"
                                else "init timeout"
                                Timber.tag(TAG).e("初始化失败,定时检查停止")
                            }
                            reportMonitor(1, data.code)
                            // getSucEngineResult only builds the result object, so here it carries
                            // the failure code, an empty did and the message.
                            initCallback?.onFailed(getSucEngineResult(data.code, "", data.message))
                        }
                    }
                }

            // The samples are reset and one is taken before start(), and sIsInitializing is set
            // only after start() returns.
            netConnectionTypeList.clear()
            addNetConnectionType()
            countDownTimerAdapter.start()
            Timber.tag(TAG).d("初始化检查，计时器开始")
            sIsInitializing = true
        }

        fun addNetConnectionType() {
            // Once 20 samples are held, further calls are ignored, which bounds the list however
            // long the timer runs.
            if (netConnectionTypeList.size < 20) {
                netConnectionTypeList
                    .add(CronetDependAdapter.instance.netEffectiveConnectionType)
            }
        }

        fun getSucEngineResult(
            code: Int,
            did: String,
            msg: String
        ): SdkEngineCallback {
            val data = SdkEngineCallback()
            data.code = code
            data.did = did
            data.message = msg
            return data
        }


        /**
         * Status 0 means success and 1 means failure. The same JSON goes as an event under
         * init_result_status to the common monitor and SDK monitor-log services, then as a common
         * log under game_debug_monitor to MonitorManager and the SDK monitor-log service. Each
         * service missing from ModuleManager is skipped.
         */
        fun reportMonitor(status: Int, errorCode: Int) {
            val data = JSONObject()
            // Any Exception from building the JSON or from a monitor call is swallowed, so
            // reporting cannot change the init result already delivered.
            try {
                data.put("status", status)
                data.put("error_code", errorCode)
                val commonMonitorService =
                    ModuleManager.getService(ICommonMonitorService::class.java)
                if (commonMonitorService != null) {
                    commonMonitorService.monitorEvent(MonitorInitTAG, data, JSONObject(), JSONObject())
                }
                val sdkMonitorEvent =
                    ModuleManager.getService(ISdkMonitorLogService::class.java)
                if(sdkMonitorEvent != null) {
                    sdkMonitorEvent.monitorEvent(MonitorInitTAG, data, JSONObject(), JSONObject())
                }

               MonitorManager.monitorCommonLog(MonitorLogTAG, data)

                val sdkMonitorLog =
                    ModuleManager.getService(ISdkMonitorLogService::class.java)
                if(sdkMonitorLog != null) {
                    sdkMonitorLog.monitorCommonLog(MonitorLogTAG, data)
                }
            } catch (e: Exception) {
            }
        }

        private const val MonitorInitTAG = "init_result_status"
        private const val MonitorLogTAG = "game_debug_monitor"
    }

}
