package com.bytedance.ttgame.module.account.link;

/** The answer of a link request. */
public interface ICallback<T> {
    void onResponse(T result);
}
