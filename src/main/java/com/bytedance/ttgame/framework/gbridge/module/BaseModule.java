package com.bytedance.ttgame.framework.gbridge.module;

import com.bytedance.ttgame.framework.gbridge.plugin.SdkLog;

import org.json.JSONException;
import org.json.JSONObject;

/** A bridge module: its @GBridgeMethod methods answer the engine's calls on its tunnel. */
public interface BaseModule {
    String getBridgeTunnel();

    /** Puts value under key; a null value leaves the key out. */
    static void add(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            SdkLog.e("GBridge", "add " + key + " failed: " + e.getMessage());
        }
    }
}
