package com.bytedance.ttgame.module.main.bridge.common;

import android.util.Pair;

import com.bytedance.ttgame.rocketapi.callback.InitCallback;

/**
 * The engine host's side of the SDK's init: the state of the init it started and a way to start
 * another. getInitResult answers one of the STATUS_ constants themselves (callers compare them by
 * reference) or, once an init failed, a pair of its code and message.
 */
public interface IInitialAbilityProvider {
    Pair<Integer, String> STATUS_UNINIT = new Pair<>(-909001, "sdk is not initialized");
    Pair<Integer, String> STATUS_INITING = new Pair<>(-909002, "sdk is initializing");
    Pair<Integer, String> STATUS_INIT_TIMEOUT = new Pair<>(-909003, "sdk init timed out");
    Pair<Integer, String> STATUS_INIT_SUCCESS = new Pair<>(0, "success");

    Pair<Integer, String> getInitResult();

    void initSdk(InitCallback callback);
}
