package com.bytedance.ttgame.rocketapi.callback;

/** Lets the game load the SDK's native libraries its own way. */
public interface ILibLoader {
    void loadLibrary(String libName);
}
