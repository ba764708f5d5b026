package com.bytedance.ttgame.rocketapi.account;

/** Answers a switch of account. */
public interface ISwitchCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
