package com.bytedance.ttgame.channelapi.ad;

/** Told whether a reward video loaded. */
public interface ChannelRewardVideoAdLoadListener {
    void onRewardVideoLoadSuccess();

    void onRewardVideoLoadError(AdError error);
}
