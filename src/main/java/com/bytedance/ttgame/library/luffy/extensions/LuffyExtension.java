package com.bytedance.ttgame.library.luffy.extensions;

import org.json.JSONObject;

/**
 * Hooks into LuffyManager's update: told of each request's settings once stored. The base
 * extension keeps the time and size of the last update.
 */
public class LuffyExtension {
    private volatile long lastUpdateTime;
    private volatile int lastUpdateSize;

    public void onSettingsUpdated(String requestName, JSONObject settings) {
        lastUpdateTime = System.currentTimeMillis();
        lastUpdateSize = settings.length();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLastUpdateSize() {
        return lastUpdateSize;
    }
}
