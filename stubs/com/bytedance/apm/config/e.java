/*
 * Stand-in for the outside APM SDK's start configuration (com.bytedance.apm.config.e, an
 * obfuscated name), built with a(): the app id, cloud-message handler, device id, app version,
 * update version, detection switches, header info, dynamic params, the settings (config), report
 * and exception URL lists and the channel.
 */
package com.bytedance.apm.config;

import com.bytedance.apm.core.c;
import com.monitor.cloudmessage.b;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class e {
    public final int aid;
    public final String deviceId;
    public final String version;
    public final String updateVersion;
    public final String channel;
    public final JSONObject header;
    public final c dynamicParams;
    public final List<String> configUrls;
    public final List<String> reportUrls;
    public final List<String> exceptionUrls;

    private e(a_2 builder) {
        aid = builder.aid;
        deviceId = builder.deviceId;
        version = builder.version;
        updateVersion = builder.updateVersion;
        channel = builder.channel;
        header = builder.header;
        dynamicParams = builder.dynamicParams;
        configUrls = builder.configUrls;
        reportUrls = builder.reportUrls;
        exceptionUrls = builder.exceptionUrls;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private int aid;
        private b cloudMessage;
        private String deviceId;
        private String version;
        private String updateVersion;
        private boolean blockDetect;
        private boolean seriousBlockDetect;
        private long blockThresholdMs;
        private boolean trafficDetect;
        private boolean batteryDetect;
        private JSONObject header = new JSONObject();
        private c dynamicParams;
        private boolean debugOff;
        private List<String> configUrls = Collections.emptyList();
        private List<String> reportUrls = Collections.emptyList();
        private List<String> exceptionUrls = Collections.emptyList();
        private String channel;

        public a_2 a(int aid) {
            this.aid = aid;
            return this;
        }

        public a_2 a(b cloudMessage) {
            this.cloudMessage = cloudMessage;
            return this;
        }

        public a_2 b(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public a_2 c(String version) {
            this.version = version;
            return this;
        }

        public a_2 d(String updateVersion) {
            this.updateVersion = updateVersion;
            return this;
        }

        public a_2 e(boolean blockDetect) {
            this.blockDetect = blockDetect;
            return this;
        }

        public a_2 g(boolean seriousBlockDetect) {
            this.seriousBlockDetect = seriousBlockDetect;
            return this;
        }

        public a_2 a(long blockThresholdMs) {
            this.blockThresholdMs = blockThresholdMs;
            return this;
        }

        public a_2 l(boolean trafficDetect) {
            this.trafficDetect = trafficDetect;
            return this;
        }

        public a_2 j(boolean batteryDetect) {
            this.batteryDetect = batteryDetect;
            return this;
        }

        public a_2 a(JSONObject header) {
            this.header = header == null ? new JSONObject() : header;
            return this;
        }

        public a_2 a(c dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        public a_2 i(boolean debugOff) {
            this.debugOff = debugOff;
            return this;
        }

        public a_2 c(List<String> configUrls) {
            this.configUrls = configUrls;
            return this;
        }

        public a_2 a(List<String> reportUrls) {
            this.reportUrls = reportUrls;
            return this;
        }

        public a_2 b(List<String> exceptionUrls) {
            this.exceptionUrls = exceptionUrls;
            return this;
        }

        public a_2 e(String channel) {
            this.channel = channel;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
