/*
 * Static fallbacks for IChannelPay, each given the instance as _this and ignoring it: init reports
 * 0, the notice URL and extra params are empty strings, and order creation is not skipped.
 */
package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IChannelPay$_CC {
    public static void $default$init(IChannelPay _this, Context context, boolean z, String str, IChannelCallback iChannelCallback) {
        // The only fallback in this group that checks the callback for null.
        if (iChannelCallback != null) {
            iChannelCallback.onResult(0, "");
        }
    }

    public static String $default$noticeServerUrl(IChannelPay _this) {
        return "";
    }

    public static boolean $default$skipCreateOrder(IChannelPay _this) {
        return false;
    }

    public static void $default$onActivityResult(IChannelPay _this, Activity activity, int i, int i2, Intent intent) {
    }

    public static String $default$getExtraParams(IChannelPay _this) {
        return "";
    }
}
