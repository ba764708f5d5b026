package com.bytedance.ttgame.module.osdk.api;

import com.bytedance.ttgame.channelapi.IChannelPay;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The cloud-game channel's payment, shaped as a channel pay (here only what the pay module asks). */
public interface IOSDKCloudGameService extends IModuleApi, IChannelPay {
}
