package com.bytedance.ttgame.channel.account;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback;
import com.bytedance.ttgame.channelapi.IChannelCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Answers one exit. When the player leaves, the game's callback gets code 0 and an empty message
 * (the channel showed its own dialog); then either the game ends itself (told through
 * onExitGame) or the adapter closes the activity. A cancel answers code 1.
 */
public class AligamesExitObserver {
    private final Context context;
    private final IChannelCallback<String> callback;
    private final IChannelAccountChangeCallback accountChangeCallback;
    private final boolean enableGameSelfExit;

    public AligamesExitObserver(Context context, IChannelCallback<String> callback,
                                IChannelAccountChangeCallback accountChangeCallback, boolean enableGameSelfExit) {
        this.context = context;
        this.callback = callback;
        this.accountChangeCallback = accountChangeCallback;
        this.enableGameSelfExit = enableGameSelfExit;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onExit(AligamesExitEvent event) {
        EventBus.getDefault().unregister(this);
        if (!"success".equals(event.getResult())) {
            callback.onResult(1, event.getResult());
            return;
        }
        callback.onResult(0, "");
        if (enableGameSelfExit) {
            if (accountChangeCallback != null) {
                accountChangeCallback.onExitGame();
            }
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
