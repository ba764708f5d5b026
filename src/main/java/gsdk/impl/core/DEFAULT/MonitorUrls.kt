package gsdk.impl.core.DEFAULT

/**
 * Monitor endpoints.
 */
internal object MonitorUrls {
    /**
     * All three endpoints share one host and are fixed strings.
     */
    fun settingsUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/appmonitor/v2/settings"

    fun collectUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/collect/"

    fun exceptionUrl(flag: Boolean): String =
        "https://gpm-mon.gamesvc.example/monitor/collect/c/exception"
}
