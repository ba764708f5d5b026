package com.bytedance.ttgame.module.osdk.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The open SDK's data link (here only what the pay module reports to it). */
public interface IOSDKDataLinkService extends IModuleApi {
    void onPay(String sdkOpenId, String roleId, String orderId, long amount, String productId, String extra1, String extra2);
}
