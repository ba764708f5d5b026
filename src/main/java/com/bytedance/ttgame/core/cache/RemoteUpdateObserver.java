package com.bytedance.ttgame.core.cache;

import com.bytedance.ttgame.library.luffy.RemoteUpdateListener;
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener;

/** Hands a remote-settings update on to the ICacheService listener it wraps. */
public class RemoteUpdateObserver implements RemoteUpdateListener {
    private final IRemoteConfigListener listener;

    public RemoteUpdateObserver(IRemoteConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdate(String key) {
        if (listener != null) {
            listener.onUpdate();
        }
    }
}
