/*
 * Stand-in for the NGA ad SDK's privacy controller (cn.sirius.nga.config.NGCustomController): the app
 * overrides what the SDK may collect and may hand over values itself. Defaults: everything allowed,
 * nothing handed over.
 */
package cn.sirius.nga.config;

import java.util.List;

public abstract class NGCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public LocationProvider getLocation() {
        return null;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public List<String> getCustomAppList() {
        return null;
    }
}
