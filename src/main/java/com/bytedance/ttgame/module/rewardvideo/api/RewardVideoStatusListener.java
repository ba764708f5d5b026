/*
 * Receives play-state events from showAd: opened, closed, clicked, play start, completion, skip,
 * errors, and the reward with a map of its details.
 */
package com.bytedance.ttgame.module.rewardvideo.api;

import com.bytedance.ttgame.base.GSDKError;

import java.util.Map;

public interface RewardVideoStatusListener {
    void onRewardAdClosed();

    void onRewardAdError(GSDKError error);

    void onRewardAdOpened();

    void onRewarded(Map<String, Object> rewardInfo);

    void onAdClicked();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onAdVideoSkipped();
}
