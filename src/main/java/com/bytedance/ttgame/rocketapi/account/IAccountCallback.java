package com.bytedance.ttgame.rocketapi.account;

/** Answers an account call. */
public interface IAccountCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
