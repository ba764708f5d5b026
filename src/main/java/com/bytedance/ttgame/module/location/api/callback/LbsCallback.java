package com.bytedance.ttgame.module.location.api.callback;

import com.bytedance.ttgame.base.GSDKError;

/** Answers a location call with its result, or the error that stopped it. */
public interface LbsCallback<T> {
    void onSuccess(T result);

    void onFailed(GSDKError error);
}
