package com.bytedance.ttgame.module.compliance.api.realname;

/** Answers a real-name call. */
public interface IRealNameCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
