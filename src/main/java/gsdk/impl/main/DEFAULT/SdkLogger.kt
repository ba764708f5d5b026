package gsdk.impl.main.DEFAULT

import android.util.Log
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.IGLogService

/** The SDK's own error lines: to the SDK's log files when the log service is there, to logcat otherwise. */
object SdkLogger {
    @JvmStatic
    fun e(tag: String, msg: String?) {
        val glog = ModuleManager.getService(IGLogService::class.java)
        if (glog != null) {
            glog.e(tag, msg ?: "")
        } else {
            Log.e(tag, msg ?: "")
        }
    }
}
