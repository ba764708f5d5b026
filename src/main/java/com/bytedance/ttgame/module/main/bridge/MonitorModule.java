/*
 * Makes the common monitor's trace, span, thread-count and current-collection calls reachable
 * through the bridge, each method registered under the callName of its GBridgeMethod annotation
 * with arguments bound by GBridgeParam names. Every method first offers its arguments to
 * PatchProxy.proxy and returns early on a non-null result. Otherwise it looks up
 * ICommonMonitorService from ModuleManager afresh and forwards the call unchanged. When no service
 * is registered the call does nothing and reports nothing back. The tunnel given at construction
 * is only stored and returned by getBridgeTunnel.
 */
package com.bytedance.ttgame.module.main.bridge;

import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeMethod;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeParam;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MonitorModule implements BaseModule {

    /**
     * Shared by all instances and passed to each PatchProxy.proxy call; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mTunnel;

    public MonitorModule(String tunnel) {
        mTunnel = tunnel;
    }

    /**
     * Static, so it passes null in place of this and true as the static flag to PatchProxy.proxy;
     * a non-null result supplies the service instead of ModuleManager.
     */
    private static ICommonMonitorService getService() {
        PatchProxyResult _r = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, "afbef8a20920b1fdec44b0e47c10f6d5");
        if (_r != null) {
            return (ICommonMonitorService) _r.result;
        }
        return ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
    }

    /**
     * startTrace, the span calls and endTrace or cancelTrace are only forwarded; this class
     * enforces no order between them.
     */
    @GBridgeMethod(callName = "startTrace")
    public void startTrace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b87cd9f7c21d9af476fcf0a26965f778") != null) {
            return;
        }
        // The service is looked up on every call rather than cached, so one registered after this
        // module is built is still found, and a null lookup skips the call.
        ICommonMonitorService service = getService();
        if (service != null) {
            service.startTrace();
        }
    }

    @GBridgeMethod(callName = "startSpan")
    public void startSpan(@GBridgeParam("moduleName") String moduleName,
            @GBridgeParam("taskName") String taskName) {
        if (PatchProxy.proxy(new Object[]{moduleName, taskName}, this,
                changeQuickRedirect, false, "30ca27de52df2af1ee2e0eb4c4792faa") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.startSpan(moduleName, taskName);
        }
    }

    @GBridgeMethod(callName = "endSpan")
    public void endSpan(@GBridgeParam("moduleName") String moduleName,
            @GBridgeParam("taskName") String taskName) {
        if (PatchProxy.proxy(new Object[]{moduleName, taskName}, this,
                changeQuickRedirect, false, "751e60e9dc2f477f459981ee0f690bda") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.endSpan(moduleName, taskName);
        }
    }

    /**
     * maxTimeMs is passed through unchanged; no range is checked here.
     */
    @GBridgeMethod(callName = "endTrace")
    public void endTrace(@GBridgeParam("launchTag") String launchTag,
            @GBridgeParam("endActivityName") String endActivityName,
            @GBridgeParam("maxTimeMs") long maxTimeMs) {
        // The primitive long is boxed into a Long because the argument array holds only objects.
        if (PatchProxy.proxy(new Object[]{launchTag, endActivityName, new Long(maxTimeMs)}, this, changeQuickRedirect, false, "2fb8f4db061a1238e3bd744adea58c57") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.endTrace(launchTag, endActivityName, maxTimeMs);
        }
    }

    @GBridgeMethod(callName = "cancelTrace")
    public void cancelTrace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3416f11d0b90bdedb020cb7c03c8244b") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.cancelTrace();
        }
    }

    @GBridgeMethod(callName = "reportThreadCount")
    public void reportThreadCount(@GBridgeParam("scene") String scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, "a6e34c7b8a7ef478655ae5c25bf7ad1b") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.reportThreadCount(scene);
        }
    }

    @GBridgeMethod(callName = "startCollectCurrent")
    public void startCollectCurrent(@GBridgeParam("scene") String scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, "a28a763f370b4d586eeb8dfa148ab70d") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.startCollectCurrent(scene);
        }
    }

    @GBridgeMethod(callName = "stopCollectCurrent")
    public void stopCollectCurrent(@GBridgeParam("scene") String scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, "c536baaa02e18cf99a3b624eb5af43d2") != null) {
            return;
        }
        ICommonMonitorService service = getService();
        if (service != null) {
            service.stopCollectCurrent(scene);
        }
    }

    /**
     * Returns the tunnel string exactly as given to the constructor, which may be null since the
     * constructor does not check it.
     */
    @Override
    public String getBridgeTunnel() {
        return mTunnel;
    }
}
