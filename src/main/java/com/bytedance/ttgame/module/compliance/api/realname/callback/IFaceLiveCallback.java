package com.bytedance.ttgame.module.compliance.api.realname.callback;

import com.bytedance.ttgame.base.GSDKError;

/** Told whether the player's face matched the ID in a face-liveness check. */
public interface IFaceLiveCallback {
    void onSuccess();

    void onFailed(GSDKError error);
}
