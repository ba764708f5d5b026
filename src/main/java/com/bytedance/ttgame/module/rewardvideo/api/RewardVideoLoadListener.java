/*
 * Receives the outcome of a loadAd call: an error with its GSDKError, or success.
 */
package com.bytedance.ttgame.module.rewardvideo.api;

import com.bytedance.ttgame.base.GSDKError;

public interface RewardVideoLoadListener {
    void onRewardVideoLoadError(GSDKError gsdkError);

    void onRewardVideoLoadSuccess();
}
