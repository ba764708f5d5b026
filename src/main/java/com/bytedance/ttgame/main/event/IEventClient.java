package com.bytedance.ttgame.main.event;

import org.json.JSONObject;

/**
 * Carries the SDK's analytics events to where they are reported.
 */
public interface IEventClient {
    void init();

    void sendEventData(String event, JSONObject params);
}
