/*
 * Implements the realtime event service interface by forwarding each call to one
 * RealtimeEventService instance it owns. Every method first offers the call to the Robust
 * PatchProxy with its arguments and a fixed method key; a non-null result ends the call there,
 * returning the patched value, or nothing for void methods. Otherwise the call is announced to the
 * delegate's moduleApiMonitor with the module, interface, class, method, parameter types and
 * return type, and then passed through unchanged.
 */
package com.bytedance.ttgame.core.realtime;

import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONObject;

public class Proxy__RealtimeEventService implements IRealtimeEventService {
    /**
     * Created along with the proxy and never replaced, so every call through this object reaches
     * the same service state.
     */
    private RealtimeEventService proxy = new RealtimeEventService();

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Returns the delegate itself, so calls made on it skip both the patch check and the API
     * monitor.
     */
    public IRealtimeEventService getProxy() {
        return proxy;
    }


    @Override
    public List dumpPendingRealtimeEvents() {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "b95c37735756853af4e0c36185b25929");
        if (robustPatchProxyResult != null) {
            return (List) robustPatchProxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService","com.bytedance.ttgame.core.realtime.RealtimeEventService","dumpPendingRealtimeEvents",new String[]{},"java.util.List");
        return proxy.dumpPendingRealtimeEvents();
    }

    @Override
    public void flushPendingAfterDidReady() {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "9a45b1391e9a68a293caf542e19ef418");
        if (robustPatchProxyResult != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService","com.bytedance.ttgame.core.realtime.RealtimeEventService","flushPendingAfterDidReady",new String[]{},"void");
        proxy.flushPendingAfterDidReady();
    }

    @Override
    public void report(String event, JSONObject params) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, "a1d315057dbca47e40f2c7c682375e90");
        if (robustPatchProxyResult != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService","com.bytedance.ttgame.core.realtime.RealtimeEventService","report",new String[]{"java.lang.String", "org.json.JSONObject"},"void");
        proxy.report( event,  params);
    }
}
