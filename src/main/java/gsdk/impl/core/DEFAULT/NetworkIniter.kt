/*
 * Starts networking: it initialises TTService, then TTNet with the application, an API-process
 * hook and a monitor hook. Then, only when SdkCoreData enables Cronet, it forces the Cronet kernel
 * up, logging any failure instead of rethrowing it.
 */
package gsdk.impl.core.DEFAULT

import android.app.Application
import android.content.Context
import android.util.Log
import com.bytedance.ttgame.core.coredata.SdkCoreData
import com.bytedance.ttgame.core.monitor.TTNetMonitorHook
import com.bytedance.ttgame.core.net.TTService
import com.bytedance.ttnet.TTNetInit

/**
 * Initializes TTNet and, when enabled, the Cronet kernel.
 */
internal object NetworkIniter {
    private const val TAG = "TTNetworkIniter"

    fun init(app: Context) {
        // The cast throws ClassCastException unless the caller passes the Application object
        // itself.
        val application = app as Application
        TTService.init(application)
        TTNetInit.tryInitTTNet(
            application.getApplicationContext(),
            application,
            ApiProcessHookImpl(),
            TTNetMonitorHook(app),
            null,
            true
        )
        if (SdkCoreData.getInstance().isEnableCronet()) {
            try {
                TTNetInit.forceInitCronetKernel()
            } catch (t: Throwable) {
                Log.w(TAG, "force init cronet kernel failed", t)
            }
        }
    }
}
