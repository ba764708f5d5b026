/*
 * Decides whether a push-type sub process runs in a trimmed init mode and provides that mode's
 * light init. enable() must be called before the first checkSubProcessFlowValid, because that
 * method caches its verdict in judged and valid after its first call. When the check passes, the
 * sub process name is handed to BootManager. init stores the application context, starts
 * networking only in processes whose name ends in push, and triggers BootManager with 1.
 */
package com.bytedance.ttgame.main.internal.init

import android.content.Context
import android.util.Log

import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.core.init.CoreModuleIniter
import com.bytedance.ttgame.library.boot_manager.BootManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils

object SubProcessTrimmer {

    private const val TAG = "gsdk_init"

    /**
     * Set only by enable(); it is read once, during the first checkSubProcessFlowValid.
     */
    @Volatile
    private var enable = false
    /**
     * Set before any checks run, so every later call returns the cached valid, including after an
     * early false return or an exception.
     */
    @Volatile
    private var judged = false
    @Volatile
    private var valid = false

    fun enable() {
        enable = true
    }

    fun init(application: Context) {
        val context = application.applicationContext
        SdkCoreData.appContext = context
        val processName = ProcessUtils.getProcessName(context)
        // Matches a name such as "app:push", but not ":pushservice" or ":sr", which get no network
        // init here.
        if (processName.endsWith("push")) {
            CoreModuleIniter.initNet(context)
        }
        BootManager.getInstance().onTrigger(1)
    }

    // Decides once whether this sub process should run under trim mode
    fun checkSubProcessFlowValid(context: Context): Boolean {
        try {
            if (judged) return valid
            judged = true
            if (ProcessUtils.isInMainProcess(context)) {
                return false
            }
            if (!enable) {
                return false
            }
            val cacheService = ModuleManager.getService(ICacheService::class.java)
            val ttgInfo = cacheService?.optJsonObject("gsdk_middleware")
            // A missing cache service, a missing gsdk_middleware object or a missing key all
            // default to true and close the flow; only an explicit false lets the check continue.
            val ttgCloseFlag = if (cacheService != null && ttgInfo != null) {
                ttgInfo.optBoolean("close_sub_process_flow", true)
            } else {
                true
            }
            if (ttgCloseFlag) {
                Log.v(TAG, "close sub process flow")
                return false
            }
            val processName = ProcessUtils.getProcessName(context)
            if (processName.isNotEmpty()) {
                // substringAfter returns the whole string when there is no colon. For example,
                // "com.app:push" gives "push", while a name without a colon is compared whole
                // against the set.
                val subProcessName = processName.substringAfter(":")
                if (subProcessName.isNotEmpty() && setOf("push", "pushservice", "sr")
                        .contains(subProcessName)
                ) {
                    Log.v(
                        TAG,
                        "sub process $subProcessName would be run under trim mode"
                    )
                    // The name is registered with BootManager before valid is set, so a true
                    // result always comes with the limit already in place.
                    BootManager.getInstance().setLimitSubProcessName(subProcessName)
                    valid = true
                    return true
                }
            }
        } catch (err: Throwable) {
            Log.e(TAG, "checkSubProcess failed, $err")
        }
        return false
    }
}
