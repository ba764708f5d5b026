package com.bytedance.ttgame.library.luffy;

/** Told that the remote setting stored under key has a new value. */
public interface RemoteUpdateListener {
    void onUpdate(String key);
}
