package com.bytedance.ttgame.rocketapi.pay;

/** What a goods query asks for: the player, the role and server, and how the goods are served. */
public class QueryGoodsParams {
    private String sdkOpenId;
    private String serverId;
    private String roleId;
    private String channelDetailPath;
    private boolean isMiDeviceAndUnionPay;
    private boolean isDouyinLiveAndCloud;

    public String getSdkOpenId() {
        return sdkOpenId;
    }

    public void setSdkOpenId(String sdkOpenId) {
        this.sdkOpenId = sdkOpenId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /** A channel that serves its own goods route names it here. */
    public String getChannelDetailPath() {
        return channelDetailPath;
    }

    public void setChannelDetailPath(String channelDetailPath) {
        this.channelDetailPath = channelDetailPath;
    }

    public boolean isChannelDetailPathPay() {
        return channelDetailPath != null && !channelDetailPath.isEmpty();
    }

    public boolean isMiDeviceAndUnionPay() {
        return isMiDeviceAndUnionPay;
    }

    public void setMiDeviceAndUnionPay(boolean miDeviceAndUnionPay) {
        isMiDeviceAndUnionPay = miDeviceAndUnionPay;
    }

    public boolean isDouyinLiveAndCloud() {
        return isDouyinLiveAndCloud;
    }

    public void setDouyinLiveAndCloud(boolean douyinLiveAndCloud) {
        isDouyinLiveAndCloud = douyinLiveAndCloud;
    }
}
