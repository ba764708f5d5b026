package com.bytedance.ttgame.core;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * The game's SDK settings: the "app" object of assets/config.json, read with Gson (field names are
 * the JSON keys; "app_id" and "main_activity", which the channel code also reads from the file, fill
 * appId and mainActivityName), plus that object itself as rawConfig.
 */
public class SdkConfig {
    @SerializedName(value = "app_id", alternate = {"appId"})
    public String appId;
    public String appName;
    public String gameId;
    public String gpmId;
    public String packageName;
    public String channel;
    public String channel_data;
    public String channelOp;
    public String loginChannelOp;
    public String payChannel;
    public String payChannelOp;
    public String downloadSource;
    @SerializedName(value = "main_activity", alternate = {"mainActivityName"})
    public String mainActivityName;
    public String launchActivityName;
    public String screenOrientation;
    public boolean mIsBoe;
    public boolean mIsSandBox;
    public boolean isPrivate;
    public boolean mIsDebug;
    public boolean cleanApp;
    public boolean deviceRegisterOptimization;
    public boolean disableDeviceIdentifierCollection;
    public boolean ttnetParamsOpt;
    public boolean openLaunchTrace;
    public int updateVersionCode;
    public int deviceRegisterRetryCount;
    public long gsdkInitTimeout;
    public transient JSONObject rawConfig;

    /** The channel operator the SDK works with ("bsdk" for the SDK's own accounts). */
    public String getChannelOp() {
        return channelOp;
    }

    /** The channel that takes payments; the channel operator unless set apart. */
    public String getPayChannelOp() {
        return TextUtils.isEmpty(payChannelOp) ? getChannelOp() : payChannelOp;
    }

    /** true when the SDK's own accounts are the channel ("bsdk", or "bsdkintl" abroad). */
    public boolean isBsdkChannel() {
        return "bsdk".equals(channelOp) || "bsdkintl".equals(channelOp);
    }

    /** The channel that logs players in; the channel operator unless set apart. */
    public String getLoginChannelOp() {
        return TextUtils.isEmpty(loginChannelOp) ? getChannelOp() : loginChannelOp;
    }
}
