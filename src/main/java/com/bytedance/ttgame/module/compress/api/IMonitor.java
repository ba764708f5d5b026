package com.bytedance.ttgame.module.compress.api;

import org.json.JSONObject;

/** Where the compression module reports its events. */
public interface IMonitor {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExt);
}
