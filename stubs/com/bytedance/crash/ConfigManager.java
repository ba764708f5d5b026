/*
 * Stand-in for the outside crash SDK's configuration (Npth.getConfigManager()): the upload URL of
 * each report kind and the debug flag.
 */
package com.bytedance.crash;

public class ConfigManager {
    private volatile String javaCrashUploadUrl;
    private volatile String launchCrashUrl;
    private volatile String nativeCrashUrl;
    private volatile boolean debugMode;

    public void setJavaCrashUploadUrl(String url) {
        javaCrashUploadUrl = url;
    }

    public void setLaunchCrashUrl(String url) {
        launchCrashUrl = url;
    }

    public void setNativeCrashUrl(String url) {
        nativeCrashUrl = url;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** The upload URL of a report kind: launch and native ones have their own, the rest go to the Java one. */
    public String urlFor(CrashType type) {
        if (type == CrashType.LAUNCH) {
            return launchCrashUrl;
        }
        if (type == CrashType.NATIVE) {
            return nativeCrashUrl;
        }
        return javaCrashUploadUrl;
    }
}
