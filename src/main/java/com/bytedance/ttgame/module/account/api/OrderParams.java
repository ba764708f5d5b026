package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;

/** What the SDK server needs to create the order of a purchase. */
public class OrderParams {
    private final String channel;
    private final RocketPayInfo payInfo;
    private final String deviceId;
    private String purchaseId;
    private String purchaseScene;
    private boolean isDouyinLiveAndCloud;
    private String extraParams;
    private boolean isQrcode;

    public OrderParams(String channel, RocketPayInfo payInfo, String deviceId) {
        this.channel = channel;
        this.payInfo = payInfo;
        this.deviceId = deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public RocketPayInfo getPayInfo() {
        return payInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return payInfo == null ? null : payInfo.getProductId();
    }

    public String getSdkOpenId() {
        return payInfo == null ? null : payInfo.getSdkOpenId();
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseScene() {
        return purchaseScene;
    }

    public void setPurchaseScene(String purchaseScene) {
        this.purchaseScene = purchaseScene;
    }

    public boolean isDouyinLiveAndCloud() {
        return isDouyinLiveAndCloud;
    }

    public void setDouyinLiveAndCloud(boolean douyinLiveAndCloud) {
        isDouyinLiveAndCloud = douyinLiveAndCloud;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    /** true: an emulator was found, so the order is paid by QR code on another device. */
    public boolean isQrcode() {
        return isQrcode;
    }

    public void setQrcode(boolean qrcode) {
        isQrcode = qrcode;
    }
}
