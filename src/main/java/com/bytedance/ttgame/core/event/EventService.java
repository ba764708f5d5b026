/*
 * Routes events from callers to a single IEventClient. The two-argument onEvent delegates to the
 * three-argument one with forMGame false. That method rejects empty names, makes sure a params
 * object exists, can add the mgame_ prefix and a flavor tag, stamps a per-call id and then hands
 * the event to the client. setEventClient must be called first; until then every event is logged
 * as an error and dropped. Each public method first returns early if PatchProxy yields a non-null
 * result, and otherwise records the call with moduleApiMonitor.
 */
package com.bytedance.ttgame.core.event;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.event.IEventClient;
import com.bytedance.ttgame.main.event.IEventService;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EventService implements IEventService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setEventClient; while it is null, events are dropped with an error log.
     */
    private IEventClient eventClient;
    /**
     * Looked up once in the constructor and may be null, so every use checks it first.
     */
    private final IGLogService logService;

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    public EventService() {
        logService = ModuleManager.INSTANCE.getService(IGLogService.class);
    }

    @Override
    public void setEventClient(IEventClient eventClient) {
        if (PatchProxy.proxy(new Object[]{eventClient}, this, changeQuickRedirect, false,
                "9f505732701bdcf61023fc30db0fe7bb") != null) {
            return;
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "setEventClient", new String[]{"com.bytedance.ttgame.main.event.IEventClient"}, "void");
        this.eventClient = eventClient;
        // init runs every time a non-null client is passed, including when the same instance is
        // set again.
        if (this.eventClient != null) {
            eventClient.init();
        }
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false,
                "f94789ac1318b0328223684e6bb803f8") != null) {
            return;
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "onEvent", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        // The two-argument form is the forMGame=false case, so it never adds the prefix or the
        // flavor tag.
        onEvent(false,event,params);
    }

    @Override
    @InternalApi
    public void onEvent(boolean forMGame,String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{new Byte(forMGame ? (byte) 1 : (byte) 0), event, params}, this,
                changeQuickRedirect, false, "26f99df1be173c6acb88e121ed30a538") != null) {
            return;
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "onEvent", new String[]{"boolean", "java.lang.String", "org.json.JSONObject"}, "void");
        // TextUtils.isEmpty treats null and "" alike, so such events never reach the client.
        if (TextUtils.isEmpty(event)) {
            //TODO:message use const string
            if (logService != null) {
                logService.e("EventService", "onEvent meet empty event");
            }
            return;
        }

        if (params == null) {
            // Only a null argument gets a fresh object; a caller's non-null params is changed in
            // place and gains the keys added below.
            params = new JSONObject();
        }

        try {
            // 融合事件统一加上 mgame_ 前缀
            if (forMGame) {
                // For example, "pay" becomes "mgame_pay" and gets params_for_special set to
                // "xuanwu" in the cn flavor or "xuanwu_overseas" otherwise. "mgame_pay" passes
                // through unchanged and gets no tag.
                if (!event.startsWith("mgame_")) {
                    event = "mgame_" + event;
                    //加参拼接
                    String params_for_special = FlavorUtilKt.isCnFlavor() ? "xuanwu" : "xuanwu_overseas";
                    params.put("params_for_special", params_for_special);
                }
            }

            String gsdkEventId;
            // The id is the device id joined to a random UUID with no separator. A device id of
            // "42" gives "42" followed by the 36-character UUID; a null device id leaves the UUID
            // alone. Each call draws a new UUID.
            String uuid = UUID.randomUUID().toString();
            String potentialId = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getDeviceId();
            if (potentialId != null) {
                gsdkEventId = potentialId + uuid;
            } else {
                gsdkEventId = uuid;
            }
            params.put("gsdk_event_uuid", gsdkEventId);
        } catch (JSONException e) {
            if (logService != null) {
                logService.e("EventService", "onEvent meet JSONException: " + e.getLocalizedMessage());
            }
        }

        if (eventClient != null) {
            eventClient.sendEventData(event, params);
        } else {
            if (logService != null) {
                //TODO:message use const string
                logService.e("EventService", "EventClient must not be null, you need check it");
            }
        }
    }
}
