package com.bytedance.ttgame.module.account.link;

/** Answers a link call with its result. */
public interface ICallback<T> {
    void onResponse(T result);
}
