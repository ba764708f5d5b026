package com.bytedance.ttgame.module.pay.api;

import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/**
 * The second pay service: init once with a PayConfig, then pay a PayInfo (a CnPayInfo for this
 * SDK); the result comes back as a PayResult.
 */
public interface ITTPayService extends IModuleApi {
    void init(Context context, PayConfig payConfig);

    void pay(Context context, PayInfo payInfo, ICallback<PayResult> callback);
}
