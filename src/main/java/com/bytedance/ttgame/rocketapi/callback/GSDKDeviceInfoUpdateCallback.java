package com.bytedance.ttgame.rocketapi.callback;

/** Answers a device-info fetch: the device id and install id, or why none came. */
public interface GSDKDeviceInfoUpdateCallback {
    void onSuccess(String did, String iid);

    void onFail(int code, String message);
}
