package com.bytedance.ttgame.rocketapi.callback;

import com.bytedance.ttgame.base.GSDKError;

/** Answers the emulator check with the result and the emulator's brand. */
public interface IEmulatorCallback<T> {
    void onSuccess(T result, String brand);

    void onFailed(GSDKError error);
}
