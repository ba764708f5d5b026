package com.bytedance.ttgame.core.event;

import com.bytedance.ttgame.main.event.IEventClient;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Hands the SDK's events to the analytics library, which sends them with the device's ids and
 * session.
 */
public class EventClient implements IEventClient {
    private static final EventClient INSTANCE = new EventClient();

    public static EventClient getInstance() {
        return INSTANCE;
    }

    @Override
    public void init() {
    }

    @Override
    public void sendEventData(String event, JSONObject params) {
        AppLogNewUtils.onEventV3(event, params);
    }
}
