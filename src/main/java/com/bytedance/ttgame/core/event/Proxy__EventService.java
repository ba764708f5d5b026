package com.bytedance.ttgame.core.event;

import com.bytedance.ttgame.main.event.IEventClient;
import com.bytedance.ttgame.main.event.IEventService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import org.json.JSONObject;

/**
 * Wraps one EventService and exposes it as IEventService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__EventService implements IEventService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EventService proxy = new EventService();

    public IEventService getProxy() {
        return proxy;
    }

    @Override
    public void setEventClient(IEventClient eventClient) {
        if (PatchProxy.proxy(new Object[]{eventClient}, this, changeQuickRedirect, false, "9f505732701bdcf61023fc30db0fe7bb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "setEventClient", new String[]{"com.bytedance.ttgame.main.event.IEventClient"}, "void");
        proxy.setEventClient(eventClient);
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, "f94789ac1318b0328223684e6bb803f8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "onEvent", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.onEvent(event, params);
    }

    @Override
    public void onEvent(boolean forMGame, String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{new Byte(forMGame ? (byte) 1 : (byte) 0), event, params}, this, changeQuickRedirect, false, "26f99df1be173c6acb88e121ed30a538") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.event.IEventService", "com.bytedance.ttgame.core.event.EventService", "onEvent", new String[]{"boolean", "java.lang.String", "org.json.JSONObject"}, "void");
        proxy.onEvent(forMGame, event, params);
    }
}
