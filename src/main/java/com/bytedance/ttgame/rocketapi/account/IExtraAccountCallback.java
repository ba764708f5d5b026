package com.bytedance.ttgame.rocketapi.account;

/** Told of the SDK open id and extra data of a verified login. */
public interface IExtraAccountCallback {
    void onSuccess(String sdkOpenId, String extra);
}
