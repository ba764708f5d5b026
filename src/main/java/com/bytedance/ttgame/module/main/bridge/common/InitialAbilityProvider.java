package com.bytedance.ttgame.module.main.bridge.common;

import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;

/**
 * The host's init through RocketCn.init, remembering how the latest one went: the host starts it
 * (in Application.onCreate) before the engine asks, and the engine's first requestSDKInit reads
 * the state.
 */
public class InitialAbilityProvider implements IInitialAbilityProvider {
    private final Context context;
    private volatile Pair<Integer, String> initResult = STATUS_UNINIT;

    public InitialAbilityProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Pair<Integer, String> getInitResult() {
        return initResult;
    }

    @Override
    public void initSdk(InitCallback callback) {
        initResult = STATUS_INITING;
        RocketCn.getInstance().init(context, new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                initResult = STATUS_INIT_SUCCESS;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(GSDKError error) {
                initResult = error == null ? STATUS_UNINIT : new Pair<>(error.getCode(), error.getMessage());
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }
}
