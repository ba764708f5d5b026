package com.bytedance.ttgame.module.gameprotect.impl

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.EmulatorResult
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.gameprotect.api.ISecureEmulatorCallback
import com.bytedance.ttgame.module.gameprotect.api.ISecureService

/**
 * The game protection module: the emulator check (the SDK server's device check behind
 * IMainInternalService.isEmulator), what the login screens may offer on an emulator, and the risk
 * reports the login and pay flows make, which go to the SDK's log.
 */
class SecureService : ISecureService {
    companion object {
        private const val TAG = "gsdk_secure"
        private const val EMULATOR_WAIT_MS = 1500L
    }

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /** The last check's answer: null before any check finished. */
    @Volatile
    private var lastIsEmulator: Boolean? = null

    override fun reportRiskInfo(scene: String?) {
        moduleApiMonitor.onApiEnter("gameprotect:impl:DEFAULT", ISecureService::class.java.name, SecureService::class.java.name,
            "reportRiskInfo", arrayOf("java.lang.String"), "void")
        LoginLogger.d(TAG, "risk info at $scene, emulator: $lastIsEmulator")
    }

    override fun isEmulatorBackUp(callback: ISecureEmulatorCallback?) {
        moduleApiMonitor.onApiEnter("gameprotect:impl:DEFAULT", ISecureService::class.java.name, SecureService::class.java.name,
            "isEmulatorBackUp", arrayOf(ISecureEmulatorCallback::class.java.name), "void")
        val mainService = ModuleManager.getService(IMainInternalService::class.java)
        if (mainService == null) {
            callback?.OnFailed(GSDKError(-1, "emulator check unavailable"))
            return
        }
        mainService.isEmulator(object : ICallback<EmulatorResult> {
            override fun onSuccess(result: EmulatorResult?) {
                val isEmulator = result?.isEmulator ?: false
                lastIsEmulator = isEmulator
                callback?.OnSuccess(isEmulator, emulatorType ?: "")
            }

            override fun onFailed(result: EmulatorResult?) {
                callback?.OnFailed(result?.gsdkError ?: GSDKError(-1, "emulator check failed"))
            }
        })
    }

    /** The login screens wait for a check still running; once one has answered they need not. */
    override fun emulatorJudgmentWaitTime(): Long {
        moduleApiMonitor.onApiEnter("gameprotect:impl:DEFAULT", ISecureService::class.java.name, SecureService::class.java.name,
            "emulatorJudgmentWaitTime", arrayOf(), "long")
        return if (lastIsEmulator == null) EMULATOR_WAIT_MS else 0L
    }

    /** Visitor login is kept from devices the check found to be emulators. */
    override fun canShowVisitor(): Boolean {
        moduleApiMonitor.onApiEnter("gameprotect:impl:DEFAULT", ISecureService::class.java.name, SecureService::class.java.name,
            "canShowVisitor", arrayOf(), "boolean")
        return lastIsEmulator != true
    }

    /** The server's check says whether, not which: a found emulator is reported as "emulator". */
    override fun getEmulatorType(): String? {
        moduleApiMonitor.onApiEnter("gameprotect:impl:DEFAULT", ISecureService::class.java.name, SecureService::class.java.name,
            "getEmulatorType", arrayOf(), "java.lang.String")
        return if (lastIsEmulator == true) "emulator" else null
    }
}
