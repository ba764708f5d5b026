package com.bytedance.ttgame.module.account.toutiao.account.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.pay.api.OrderResponse;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;

/** Payment when the game runs in a cloud-game container (here only what the pay module asks). */
public interface ITTCloudGamePayService extends IModuleApi {
    boolean isCloudRuntime();

    void cloudGamePay(Activity activity, OrderResponse order, RocketPayInfo payInfo, ITTCloudGamePayListener listener);
}
