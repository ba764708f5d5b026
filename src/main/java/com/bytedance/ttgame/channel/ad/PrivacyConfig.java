/*
 * Holds process-wide privacy switches as static booleans with plain getters and setters.
 * NGAdManagerHolder's custom controller reads them each time the ad SDK asks. Every switch starts
 * true except isLimitPersonalAds and hadCustomConfig, which start false. hadCustomConfig decides
 * whether the other switches are consulted at all.
 */
package com.bytedance.ttgame.channel.ad;

public class PrivacyConfig {
    private static  boolean isCanUseLocation = true;//是否允许SDK获取地理位置信息
    private static boolean isCanUsePhoneState = true;//是否允许SDK获取手机状态信息
    private static  boolean  isCanUseWifiState = true;//是否允许SDK获取Wifi状态信息
    private static boolean isCanUseAndroidId = true;//是否允许获取安卓id
    private static boolean isCanUseWriteExternal = true;//是否允许SDK申请外部存储写入权限
    private static boolean isCanUseOaid = true;//是否允许SDK获取设备oaid
    private static boolean isCanUsePermissionRecordAudio = true;//是否允许开启录音权限
    /**
     * Defaults to false, unlike the permission switches; the controller's isLimitPersonalAds
     * returns it as is.
     */
    private static boolean isLimitPersonalAds = false;//是否允许开启规避广告
    private static boolean isProgrammaticRecommend = true;//是否属于程序化广告
    /**
     * Answers the controller's alist method.
     */
    private static boolean isAppList = true;
    /**
     * Overwritten by buildConfig from NgAdConfig each time a config is built; the other switches
     * reach the SDK only when this is true.
     */
    private static boolean hadCustomConfig = false;//是否有隐私保护开关



    public static boolean isCanUseLocation() {
        return isCanUseLocation;
    }

    /**
     * Takes effect on the SDK's next query, since the controller reads these fields live instead
     * of keeping its own copy.
     */
    public static void setIsCanUseLocation(boolean isCanUseLocation) {
        PrivacyConfig.isCanUseLocation = isCanUseLocation;
    }

    public static boolean isCanUsePhoneState() {
        return isCanUsePhoneState;
    }

    public static void setIsCanUsePhoneState(boolean isCanUsePhoneState) {
        PrivacyConfig.isCanUsePhoneState = isCanUsePhoneState;
    }

    public static boolean isCanUseWifiState() {
        return isCanUseWifiState;
    }

    public static void setIsCanUseWifiState(boolean isCanUseWifiState) {
        PrivacyConfig.isCanUseWifiState = isCanUseWifiState;
    }

    public static boolean isCanUseAndroidId() {
        return isCanUseAndroidId;
    }

    public static void setIsCanUseAndroidId(boolean isCanUseAndroidId) {
        PrivacyConfig.isCanUseAndroidId = isCanUseAndroidId;
    }

    public static boolean isCanUseWriteExternal() {
        return isCanUseWriteExternal;
    }

    public static void setIsCanUseWriteExternal(boolean isCanUseWriteExternal) {
        PrivacyConfig.isCanUseWriteExternal = isCanUseWriteExternal;
    }

    public static boolean isCanUseOaid() {
        return isCanUseOaid;
    }

    public static void setIsCanUseOaid(boolean isCanUseOaid) {
        PrivacyConfig.isCanUseOaid = isCanUseOaid;
    }

    public static boolean isCanUsePermissionRecordAudio() {
        return isCanUsePermissionRecordAudio;
    }

    public static void setIsCanUsePermissionRecordAudio(boolean isCanUsePermissionRecordAudio) {
        PrivacyConfig.isCanUsePermissionRecordAudio = isCanUsePermissionRecordAudio;
    }

    public static boolean isLimitPersonalAds() {
        return isLimitPersonalAds;
    }

    public static void setIsLimitPersonalAds(boolean isLimitPersonalAds) {
        PrivacyConfig.isLimitPersonalAds = isLimitPersonalAds;
    }

    public static boolean isProgrammaticRecommend() {
        return isProgrammaticRecommend;
    }

    public static void setIsProgrammaticRecommend(boolean isProgrammaticRecommend) {
        PrivacyConfig.isProgrammaticRecommend = isProgrammaticRecommend;
    }

    public static boolean isAppList() {
        return isAppList;
    }

    public static void setIsAppList(boolean isAppList) {
        PrivacyConfig.isAppList = isAppList;
    }

    public static boolean isHadCustomConfig() {
        return hadCustomConfig;
    }

    /**
     * Changing this after buildConfig has run does not swap the controller already handed to the
     * SDK, which was chosen when the config was built.
     */
    public static void setHadCustomConfig(boolean hadCustomConfig) {
        PrivacyConfig.hadCustomConfig = hadCustomConfig;
    }
}
