/*
 * Supplies fallback behaviour for a reward video ad channel: init reports result code 0 with a
 * null message to its callback, while exit and setRewardVideoAdParam do nothing.
 */
package com.bytedance.ttgame.channelapi.ad;

import android.content.Context;

import com.bytedance.ttgame.channelapi.IChannelCallback;

public final class ChannelRewardVideoAdDefaults {
    public static void init(
            IChannelRewardVideoAd _this,
            Context paramContext,
            boolean paramBoolean,
            String paramString,
            IChannelCallback paramIChannelCallback) {
        // A null callback is skipped, so callers may leave it out.
        if (paramIChannelCallback != null) {
            paramIChannelCallback.onResult(0, null);
        }
    }

    public static void exit(IChannelRewardVideoAd _this, Context paramContext) {}

    public static void setRewardVideoAdParam(IChannelRewardVideoAd _this, RewardVideoAdParam paramRewardVideoAdParam) {}
}
