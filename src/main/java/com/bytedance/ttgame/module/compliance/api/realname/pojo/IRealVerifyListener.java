package com.bytedance.ttgame.module.compliance.api.realname.pojo;

/** Told whether the player's real name is verified, or why that is unknown. */
public interface IRealVerifyListener {
    void onSuccess(boolean isVerified);

    void onFailed(int code, String message);
}
