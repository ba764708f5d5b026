/*
 * Contract for a module service that reports named realtime events with JSON data, holds pending
 * events until a ready signal lets them be flushed, and can return the pending events as a list.
 */
package com.bytedance.ttgame.main.internal.realtime;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;

import java.util.List;

import org.json.JSONObject;

@InternalApi
public interface IRealtimeEventService extends IModuleApi {
    String EVENT_INIT_SUCCESS = "mgame_gsdk_initialization_success_flash";

    String EVENT_LOGIN = "mgame_login_flash";

    String EVENT_LOGIN_CALL = "mgame_login_call_flash";

    void report(String eventName, JSONObject data);

    void flushPendingAfterDidReady();

    List<JSONObject> dumpPendingRealtimeEvents();
}
