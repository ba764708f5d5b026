/*
 * Reports a location failure as two failed events with the same error code and message, one under
 * the all-status event and one under the error event. JvmName lets Java call it as
 * LocationStatusReporter.reportLocationStatus.
 */
@file:JvmName("LocationStatusReporter")

package gsdk.impl.main.DEFAULT

const val EVENT_LOCATION_ERROR = "gsdk_location_status_error"
const val EVENT_LOCATION_ALL = "gsdk_location_status_all"

fun reportLocationStatus(errorCode: Int, errorMsg: String?) {
    EventMonitor.reportEvent(
        serviceName = EVENT_LOCATION_ALL,
        status = EventMonitor.STATUS_FAILED,
        errorCode = errorCode,
        errorMsg = errorMsg
    )

    EventMonitor.reportEvent(
        serviceName = EVENT_LOCATION_ERROR,
        status = EventMonitor.STATUS_FAILED,
        errorCode = errorCode,
        errorMsg = errorMsg
    )
}
