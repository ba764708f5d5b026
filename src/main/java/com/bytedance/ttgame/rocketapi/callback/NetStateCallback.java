package com.bytedance.ttgame.rocketapi.callback;

/** Told of each change of the network type (0 none, 1 Wi-Fi, 2-5 mobile generations, -1 unknown). */
public interface NetStateCallback {
    void stateChanged(int netState);
}
