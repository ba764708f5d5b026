package com.bytedance.ttgame.rocketapi.callback;

import com.bytedance.ttgame.base.GSDKError;

/** Answers the SDK's init: the device id on success, the error otherwise. */
public interface InitCallback {
    void onSuccess(InitResult result);

    void onFailed(GSDKError error);
}
