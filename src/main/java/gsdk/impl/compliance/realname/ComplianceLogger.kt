package gsdk.impl.compliance.realname

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.IGLogService
import timber.log.Timber

/**
 * The real-name module's log: each line goes to the SDK log (IGLogService) when it is present,
 * else to Timber.
 */
object ComplianceLogger {

    @JvmStatic
    fun d(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.d(tag, msg) else Timber.tag(tag).d(msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.i(tag, msg) else Timber.tag(tag).i(msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.e(tag, msg) else Timber.tag(tag).e(msg)
    }
}
