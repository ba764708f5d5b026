package com.bytedance.ttgame.module.osdk.api;

import android.net.Uri;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The open SDK's data link: Douyin deep links that open the game, and the payments it reports. */
public interface IOSDKDataLinkService extends IModuleApi {
    void handleOpenUrl(Uri uri);

    void onGameActive();

    void onPay(String sdkOpenId, String roleId, String orderId, long amount, String productId, String extra1, String extra2);
}
