/*
 * Builds monitor events for a service name and sends them to both the main internal service and
 * the SDK monitor log service. Either service is skipped when it is not registered.
 */
package gsdk.impl.main.DEFAULT

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import org.json.JSONObject

object EventMonitor {
    const val STATUS_SUCCESS = 0
    const val STATUS_FAILED = 1

    private const val KEY_STATUS = "status"
    private const val KEY_EXTRA = "extra"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_ERROR_CODE = "error_code"
    private const val KEY_ERROR_MSG = "error_msg"

    /**
     * The category object holds only the status, and extra is wrapped as {"extra": {...}}. On
     * success the inner object stays empty; on failure it gets the device id, error code and
     * message. Any of these that is null is left out, because JSONObject.put removes a key given
     * null.
     */
    fun reportEvent(serviceName: String, status: Int, errorCode: Int? = null, errorMsg: String? = null) {
        val categoryJsonObj = JSONObject().put(KEY_STATUS, status)
        val deviceId = ModuleManager.getService(IMainInternalService::class.java)?.deviceId
        var extraJsonObj = JSONObject()
        if (status == STATUS_FAILED) {
            extraJsonObj.put(KEY_DEVICE_ID, deviceId)
            extraJsonObj.put(KEY_ERROR_CODE, errorCode)
            extraJsonObj.put(KEY_ERROR_MSG, errorMsg)
        }
        extraJsonObj = JSONObject().put(KEY_EXTRA, extraJsonObj)
        ModuleManager.getService(IMainInternalService::class.java)?.monitorEvent(serviceName, categoryJsonObj, null, extraJsonObj)
        ModuleManager.getService(ISdkMonitorLogService::class.java)?.monitorEvent(serviceName, categoryJsonObj, null, extraJsonObj)
    }

    const val ERROR_CODE_UNAVAILABLE = -211007
}
