package com.bytedance.ttgame.module.osdk.api;

import android.app.Activity;

import com.bytedance.ttgame.channelapi.IChannelPay;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.osdk.api.pojo.CloudAuthorizeResult;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;

/** The cloud-game open SDK: a channel pay, and the Douyin authorization of the cloud runtime's user. */
public interface IOSDKCloudGameService extends IModuleApi, IChannelPay {
    void cloudAuthorize(Activity activity, String scope, IAccountCallback<? super CloudAuthorizeResult> callback);
}
