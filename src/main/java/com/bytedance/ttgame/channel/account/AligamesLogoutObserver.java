package com.bytedance.ttgame.channel.account;

import com.bytedance.ttgame.channelapi.IChannelCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Answers one logout: code 0 "success" or 1 "fail", then stops listening. */
public class AligamesLogoutObserver {
    private final IChannelCallback<String> callback;

    public AligamesLogoutObserver(IChannelCallback<String> callback) {
        this.callback = callback;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onLogout(AligamesLogoutEvent event) {
        EventBus.getDefault().unregister(this);
        if (callback != null) {
            callback.onResult("success".equals(event.getResult()) ? 0 : 1, event.getResult());
        }
    }
}
