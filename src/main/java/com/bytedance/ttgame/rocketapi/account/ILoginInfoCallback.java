package com.bytedance.ttgame.rocketapi.account;

/** Answers a query of the latest user info. */
public interface ILoginInfoCallback {
    void onSuccess(LatestUserInfo info);

    void onFailed(LatestUserInfo info);
}
