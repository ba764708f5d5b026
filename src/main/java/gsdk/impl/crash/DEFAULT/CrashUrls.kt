package gsdk.impl.crash.DEFAULT

import gsdk.impl.core.DEFAULT.MonitorUrls

/** Where crash reports go: under the monitor's collect address. */
object CrashUrls {
    object UrlProvider {
        fun javaCrashUploadUrl(useGpmDomain: Boolean): String = MonitorUrls.getCollectUrl(useGpmDomain) + "c/crash"

        fun launchCrashUrl(useGpmDomain: Boolean): String = MonitorUrls.getCollectUrl(useGpmDomain) + "c/launch_crash"

        fun nativeCrashUrl(useGpmDomain: Boolean): String = MonitorUrls.getCollectUrl(useGpmDomain) + "c/native_crash"
    }
}
