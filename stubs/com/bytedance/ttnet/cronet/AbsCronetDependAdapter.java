/*
 * Stand-in for the outside network library's Cronet host-app adapter: the app gives the network
 * kernel its identity (ids, versions, channel), default network config JSON, native library
 * loading and logging switches, and hears back monitor events and the effective connection type.
 * The app registers it with org.chromium.CronetDependManager / CronetAppProviderManager. This
 * stand-in has no Cronet kernel, so nothing calls these methods back.
 */
package com.bytedance.ttnet.cronet;

public abstract class AbsCronetDependAdapter {

    public abstract void sendAppMonitorEvent(String jsonString, String logType);

    public abstract String getBypassBOEJSON();

    public abstract boolean loggerDebug();

    public abstract String getIId();

    public abstract String getDeviceId();

    public abstract String getUserId();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getVersionCode();

    public abstract boolean needCustomLoadLibrary();

    public abstract String getVersionName();

    public abstract String getUpdateVersionCode();

    public abstract String getManifestVersionCode();

    public abstract String getOpenUdid();

    public abstract String getSdkAppId();

    public abstract String getSdkVersion();

    public abstract void doLoadLibrary(String libName);

    public abstract String getGetDomainDefaultJSON();

    public abstract void onEffectiveConnectionTypeChanged(int effectiveConnectionType);
}
