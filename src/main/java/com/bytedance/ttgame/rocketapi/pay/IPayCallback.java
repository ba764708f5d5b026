package com.bytedance.ttgame.rocketapi.pay;

/** Answers a payment or goods query. */
public interface IPayCallback<T> {
    void onSuccess(T result);

    void onFailed(T result);
}
