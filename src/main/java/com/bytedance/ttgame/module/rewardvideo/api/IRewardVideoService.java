/*
 * Service contract for reward-video ads: init reports through a callback, setRewardVideoAdParam
 * supplies user data, loadAd and showAd take an Activity and answer through listener objects, and
 * exit takes a Context.
 */
package com.bytedance.ttgame.module.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IRewardVideoService extends IModuleApi {
    /**
     * 初始化视频广告SDK
     */
    void init(ICallback<GSDKError> callback);

    void setRewardVideoAdParam(RewardVideoParam param);

    void loadAd(Activity activity, RewardVideoLoadListener rewardVideoLoadListener);

    void showAd(Activity activity, RewardVideoStatusListener rewardVideoStatusListener);

    void exit(Context context);
}
