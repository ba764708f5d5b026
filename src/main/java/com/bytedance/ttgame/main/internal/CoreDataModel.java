package com.bytedance.ttgame.main.internal;

/** The SDK's core data as the game reads it: app, channel, device and install ids. */
public class CoreDataModel {
    public String appId;
    public String channel;
    public String channelOp;
    public String deviceId;
    public String installId;
    public String sdkVersion;

    @Override
    public String toString() {
        return "CoreDataModel{appId='" + appId + "', channel='" + channel + "', channelOp='" + channelOp
                + "', deviceId='" + deviceId + "', installId='" + installId + "', sdkVersion='" + sdkVersion + "'}";
    }
}
