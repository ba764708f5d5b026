package com.bytedance.ttgame.core.cache;

/** Which settings a request fetches: the SDK's own, or the game app's. */
public enum SettingsMode {
    SDK("sdk"),
    APP("app");

    public final String value;

    SettingsMode(String value) {
        this.value = value;
    }
}
