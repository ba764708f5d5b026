package gsdk.impl.compliance.protocol

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.IGLogService
import timber.log.Timber

/**
 * The protocol module's log: each line goes to the SDK log (IGLogService) when it is present,
 * else to Timber.
 */
object ComplianceLog {

    @JvmStatic
    fun i(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.i(tag, msg) else Timber.tag(tag).i(msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) = i(tag, msg)
}
