package com.bytedance.ttgame.channelapi.osdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.channelapi.IChannelCallback;

/** A channel's open-SDK hooks; defaults as ChannelOSDKDefaults says. */
public interface IChannelOSDK {
    default void init(Context context, boolean isMainProcess, String channelExtra, IChannelCallback callback) {
        ChannelOSDKDefaults.init(this, context, isMainProcess, channelExtra, callback);
    }

    default void initOnHomeActivity(Activity activity, IChannelCallback callback) {
        ChannelOSDKDefaults.initOnHomeActivity(this, activity, callback);
    }

    default String getAppId() {
        return ChannelOSDKDefaults.getAppId(this);
    }
}
