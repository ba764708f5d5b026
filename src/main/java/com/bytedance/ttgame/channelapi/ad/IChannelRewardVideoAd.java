package com.bytedance.ttgame.channelapi.ad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.channelapi.IChannelCallback;

/** A channel's reward video ads; defaults as ChannelRewardVideoAdDefaults says. */
public interface IChannelRewardVideoAd {
    default void init(Context context, boolean isMainProcess, String channelExtra, IChannelCallback<AdError> callback) {
        ChannelRewardVideoAdDefaults.init(this, context, isMainProcess, channelExtra, callback);
    }

    default void setRewardVideoAdParam(RewardVideoAdParam param) {
        ChannelRewardVideoAdDefaults.setRewardVideoAdParam(this, param);
    }

    void loadAd(Activity activity, ChannelRewardVideoAdLoadListener listener);

    void showAd(Activity activity, ChannelRewardVideoAdStatusListener listener);

    default void exit(Context context) {
        ChannelRewardVideoAdDefaults.exit(this, context);
    }
}
