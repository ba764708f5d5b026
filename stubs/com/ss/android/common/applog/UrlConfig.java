/*
 * Stand-in for the outside analytics library's endpoint set (com.ss.android.common.applog
 * .UrlConfig), as the host builds it: event upload URLs, realtime upload URLs, device-register
 * URLs, alert-check URL, settings URL, batch upload URLs, log-settings URL and profile host. The
 * AppLog stand-in sends flushed events to the first callable event upload URL; the device-register
 * stand-in assigns ids on the device and calls none of them.
 */
package com.ss.android.common.applog;

public class UrlConfig {
    final String[] sendUrls;
    final String[] realtimeUrls;
    final String[] registerUrls;
    final String alertCheckUrl;
    final String settingsUrl;
    final String[] batchUrls;
    final String logSettingsUrl;
    final String profileHost;

    public UrlConfig(String[] sendUrls, String[] realtimeUrls, String[] registerUrls, String alertCheckUrl,
                     String settingsUrl, String[] batchUrls, String logSettingsUrl, String profileHost) {
        this.sendUrls = sendUrls;
        this.realtimeUrls = realtimeUrls;
        this.registerUrls = registerUrls;
        this.alertCheckUrl = alertCheckUrl;
        this.settingsUrl = settingsUrl;
        this.batchUrls = batchUrls;
        this.logSettingsUrl = logSettingsUrl;
        this.profileHost = profileHost;
    }
}
