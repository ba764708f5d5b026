package com.bytedance.ttgame.rocketapi.callback;

/** Told of each change of a device state (charging, headset plugged). */
public interface StateChangedCallback {
    void stateChanged(boolean state);
}
