package com.bytedance.ttgame.framework.module.callback;

/**
 * Answers an asynchronous call: onSuccess with its result, or onFailed with what the failure
 * carries (for most callers the same type).
 */
public interface ICallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
