/*
 * Supplies the fixed monitor settings, collect and exception endpoints, each getter returning one
 * constant URL whatever flag is passed.
 */
package gsdk.impl.core.DEFAULT

/**
 * Monitor endpoints.
 */
internal object MonitorUrls {
    fun getSettingsUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/appmonitor/v2/settings"

    fun getCollectUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/collect/"

    fun getExceptionUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/collect/c/exception"
}
