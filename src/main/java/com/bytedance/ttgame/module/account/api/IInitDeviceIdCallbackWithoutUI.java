package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** Answers getting the device id before a login without screens. */
public interface IInitDeviceIdCallbackWithoutUI {
    void onSuccess();

    void onFailure(GSDKError error);
}
