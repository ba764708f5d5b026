package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.framework.module.callback.ICallback;

/** Answers an account call; an ICallback, so account services may be handed either. */
public interface IAccountCallback<T> extends ICallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
