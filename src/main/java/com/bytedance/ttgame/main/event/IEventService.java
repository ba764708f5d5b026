package com.bytedance.ttgame.main.event;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

/**
 * Sends the SDK's analytics events through the IEventClient it was given.
 */
public interface IEventService extends IModuleApi {
    void setEventClient(IEventClient eventClient);

    void onEvent(String event, JSONObject params);

    /** With forMGame set the event is named with the "mgame_" prefix. */
    void onEvent(boolean forMGame, String event, JSONObject params);
}
