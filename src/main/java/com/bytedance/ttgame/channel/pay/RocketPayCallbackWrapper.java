package com.bytedance.ttgame.channel.pay;

import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

/** Hands one purchase's result to the game's callback, once; later results are dropped. */
public class RocketPayCallbackWrapper {
    private IPayCallback<RocketPayResult> callback;

    public RocketPayCallbackWrapper(IPayCallback<RocketPayResult> callback) {
        this.callback = callback;
    }

    public synchronized void notifySuccess(RocketPayResult result) {
        if (callback != null) {
            callback.onSuccess(result);
            callback = null;
        }
    }

    public synchronized void notifyFailed(RocketPayResult result) {
        if (callback != null) {
            callback.onFailed(result);
            callback = null;
        }
    }
}
