package com.bytedance.ttgame.module.compliance.api.realname.callback;

import com.bytedance.ttgame.base.GSDKError;

/** Told how a real-name flow ended: code 0 verified, else why not. */
public interface IRealNameCallback {
    void onResult(GSDKError result);
}
