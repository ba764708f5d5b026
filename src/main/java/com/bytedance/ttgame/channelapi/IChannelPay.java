package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** What the SDK asks of a payment channel; defaults as IChannelPay$_CC says. */
public interface IChannelPay {
    void pay(Activity activity, String payInfo, String productId, String extraInfo, IChannelCallback<ChannelPayResult> callback);

    default void init(Context context, boolean z, String str, IChannelCallback<String> iChannelCallback) {
        IChannelPay$_CC.$default$init(this, context, z, str, iChannelCallback);
    }

    default String noticeServerUrl() {
        return IChannelPay$_CC.$default$noticeServerUrl(this);
    }

    default boolean skipCreateOrder() {
        return IChannelPay$_CC.$default$skipCreateOrder(this);
    }

    default void onActivityResult(Activity activity, int i, int i2, Intent intent) {
        IChannelPay$_CC.$default$onActivityResult(this, activity, i, i2, intent);
    }

    default String getExtraParams() {
        return IChannelPay$_CC.$default$getExtraParams(this);
    }
}
