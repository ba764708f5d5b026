/*
 * Supplies fallback behaviour for an OSDK channel: both init methods report code 0 with an empty
 * message straight to their callback, and getAppId returns an empty string.
 */
package com.bytedance.ttgame.channelapi.osdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.channelapi.IChannelCallback;

public final class ChannelOSDKDefaults {
    public static void init(IChannelOSDK _this, Context paramContext, boolean paramBoolean, String paramString, IChannelCallback paramIChannelCallback) {
        // The callback is called without a null check, so both init methods need a non-null one.
        paramIChannelCallback.onResult(0, "");
    }

    public static void initOnHomeActivity(IChannelOSDK _this, Activity paramActivity, IChannelCallback paramIChannelCallback) {
        paramIChannelCallback.onResult(0, "");
    }

    public static String getAppId(IChannelOSDK _this) {
        return "";
    }
}
