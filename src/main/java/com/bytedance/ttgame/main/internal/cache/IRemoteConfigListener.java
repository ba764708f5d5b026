package com.bytedance.ttgame.main.internal.cache;

/**
 * Told when the remote settings stored under the key it was registered for have been updated.
 */
public interface IRemoteConfigListener {
    void onUpdate();
}
