package com.bytedance.ttgame.sdk.module.account.platform.api;

/**
 * The login platforms. Each carries the passport platform name it logs in under, and the app id,
 * key, client token and icons that init copies in from the SDK config.
 */
public enum Platform {
    Visitor("guest"),
    Mobile("mobile"),
    Toutiao("toutiao_v2"),
    Aweme("aweme_v2"),
    TapTap("taptap"),
    PICO("pico"),
    Aoligame("aoligame"),
    CM("cmcc"),
    CU("cucc"),
    CT("ctcc");

    private final String platformName;
    private String platformId;
    private String platformKey;
    private String platformClientToken;
    private int iconId;
    private int oneClickIconId;

    Platform(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public String getPlatformClientToken() {
        return platformClientToken;
    }

    public void setPlatformClientToken(String platformClientToken) {
        this.platformClientToken = platformClientToken;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getOneClickIconId() {
        return oneClickIconId;
    }

    public void setOneClickIconId(int oneClickIconId) {
        this.oneClickIconId = oneClickIconId;
    }
}
