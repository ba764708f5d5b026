package com.bytedance.ttgame.channel.account;

import com.bytedance.ttgame.channel.RealChannel;
import com.bytedance.ttgame.channel.commondep.DataLoggerHelper;
import com.bytedance.ttgame.channelapi.IChannelCallback;
import com.google.gson.Gson;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Answers the login the adapter asked for: the game's callback gets code 0 and {"sid": ...}, the
 * data the SDK server verifies. One observer serves every login; each answers once.
 */
public class AligamesLoginObserver {
    private static AligamesLoginObserver sInstance;

    private RealChannel realChannel;
    private IChannelCallback<String> callback;

    private AligamesLoginObserver() {
    }

    public static synchronized AligamesLoginObserver getInstance(RealChannel realChannel, IChannelCallback<String> callback) {
        if (sInstance == null) {
            sInstance = new AligamesLoginObserver();
            EventBus.getDefault().register(sInstance);
        }
        sInstance.realChannel = realChannel;
        sInstance.callback = callback;
        return sInstance;
    }

    @Subscribe
    public void onLogin(AligamesLoginEvent event) {
        IChannelCallback<String> gameCallback;
        synchronized (AligamesLoginObserver.class) {
            gameCallback = callback;
            callback = null;
        }
        DataLoggerHelper.dataLog(realChannel.dataLogger, DataLoggerHelper.EVENT_LOGIN_SUCC);
        if (gameCallback != null) {
            gameCallback.onResult(0, new Gson().toJson(Collections.singletonMap("sid", event.getSid())));
        }
    }
}
