/*
 * Configures AppLog through one fixed UrlConfig, which getUrlConfig and getDefaultUrlConfig both
 * return. It passes event-verify settings, the event size limit and ad-id values to library
 * singletons. scheduleMonitorSetup returns at once and attaches a monitor uploader 10 seconds
 * later on the SDK's scheduled executor. From then on, monitor reports are replayed as AppLog v3
 * events.
 */
package gsdk.impl.core.DEFAULT

import android.content.Context
import com.bytedance.applog.monitor.IMonitorUploader
import com.bytedance.applog.monitor.ReportData
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.ss.android.common.applog.AppLogCache
import com.ss.android.common.applog.AppLogMonitor
import com.ss.android.common.applog.EventVerify
import com.ss.android.common.applog.UrlConfig
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.deviceregister.j
import java.util.concurrent.TimeUnit

/**
 * AppLog setup: endpoints, event verification, monitor upload and ad-id config.
 */
internal object AppLogHelper {
    // AppLog and device-register endpoints.
    private val urlConfig: UrlConfig = UrlConfig(
        arrayOf<String?>(
            "https://log.gamesvc.example/service/2/app_log/",
            "https://applog.appsvc.example/service/2/app_log/",
        ),
        arrayOf<String?>(
            "https://rtlog.gamesvc.example/service/2/app_log/",
            "https://rtapplog.appsvc.example/service/2/app_log/",
        ),
        arrayOf<String?>(
            "https://log.gamesvc.example/service/2/device_register/",
            "https://log.gamesvc.example/service/2/device_register/",
        ),
        "https://ichannel.gamesvc.example/service/2/app_alert_check/",
        "https://log.gamesvc.example/service/2/log_settings/",
        arrayOf<String?>(
            "https://log.gamesvc.example/service/2/app_log/",
            "https://applog.appsvc.example/service/2/app_log/",
        ),
        "https://log.gamesvc.example/service/2/log_settings/",
        "https://dpprofile.appsvc.example",
    )

    /**
     * Both values go to the EventVerify singleton, and the URL is set first, so it is already in
     * place when the enable flag changes.
     */
    fun configureEventVerify(enable: Boolean, url: String) {
        EventVerify.inst().setEventVerifyUrl(url)
        EventVerify.inst().setEnable(enable)
    }

    /**
     * Holds the application context rather than the given one because the task runs 10 seconds
     * later. Until that delay passes, AppLogMonitor has no uploader from this class.
     */
    fun scheduleMonitorSetup(context: Context) {
        val app = context.applicationContext
        val scheduler = SchedulerService.getInstance()
        scheduler.getScheduledExecutor().schedule(
            MonitorInitTask(app), 10, TimeUnit.SECONDS,
        )
    }

    fun setLimitEventSize(limit: Int) {
        AppLogCache.setLimitEventSize(limit)
    }

    /**
     * Wraps the two values in an AdIdConfig, whose a() hands back adId and b() hands back
     * limitTracking.
     */
    fun setAdIdConfig(adId: Long, limitTracking: Boolean) {
        DeviceRegisterManager.setAdIdConfig(AdIdConfig(adId, limitTracking))
    }

    fun buildPlaceholderUrls(): Array<String?> = arrayOf<String?>("", "")

    /**
     * Returns the same shared instance as getDefaultUrlConfig.
     */
    fun getUrlConfig(): UrlConfig = urlConfig

    fun getDefaultUrlConfig(): UrlConfig = urlConfig

    /** j implementation bridging ad-id + tracking-opt-out state. */
    internal class AdIdConfig(private val adId: Long, private val limitTracking: Boolean) : j {
        override fun a(): Long = adId

        override fun b(): Boolean = limitTracking
    }

    private class MonitorInitTask(private val ctx: Context) : Runnable {
        override fun run() {
            AppLogMonitor.setContextAndUploader(ctx, MonitorUploader())
        }

        // Forwards monitor reports as AppLog v3 events.
        private class MonitorUploader : IMonitorUploader {
            override fun onUpload(reports: MutableList<ReportData>?): Boolean {
                // A null or empty batch returns false without logging anything. Otherwise each
                // report becomes one onEventV3 call; for example, 3 reports give 3 events and a
                // true result.
                if (reports.isNullOrEmpty()) return false
                for (report in reports) {
                    AppLogNewUtils.onEventV3(report.event, report.jsonObject)
                }
                return true
            }
        }
    }

    /**
     * Returns false on every call, whatever the SDK state.
     */
    fun isFeatureEnabled(): Boolean = false
}
