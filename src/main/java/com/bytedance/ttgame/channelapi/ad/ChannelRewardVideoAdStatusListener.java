package com.bytedance.ttgame.channelapi.ad;

import java.util.Map;

/** Told of each step of a reward video being shown. */
public interface ChannelRewardVideoAdStatusListener {
    void onRewardAdOpened();

    void onVideoPlayStart();

    void onAdClicked();

    void onVideoPlayComplete();

    void onRewarded(Map<String, Object> extra);

    void onAdVideoSkipped();

    void onRewardAdClosed();

    void onRewardAdError(AdError error);
}
