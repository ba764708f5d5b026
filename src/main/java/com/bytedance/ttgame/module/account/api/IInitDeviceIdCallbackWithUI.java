package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** Answers getting the device id before a login with screens; the player may close the retry panel. */
public interface IInitDeviceIdCallbackWithUI {
    void onSuccess();

    void onPanelClosedByUser();

    default void onFailure(GSDKError error) {
    }
}
