package com.bytedance.ttgame.module.gameprotect.impl;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.gameprotect.api.ISecureEmulatorCallback;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every ISecureService call to one SecureService: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__SecureService implements ISecureService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SecureService proxy = new SecureService();

    public ISecureService getProxy() {
        return proxy;
    }

    @Override
    public void reportRiskInfo(String scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, "acaf89506d537ee78199761ed5b1eaba") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("gameprotect:impl:DEFAULT", "com.bytedance.ttgame.module.gameprotect.api.ISecureService", "com.bytedance.ttgame.module.gameprotect.impl.SecureService", "reportRiskInfo", new String[]{"java.lang.String"}, "void");
        proxy.reportRiskInfo(scene);
    }

    @Override
    public void isEmulatorBackUp(ISecureEmulatorCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "53ebbd32c430d893a1cd89175c7d9eb2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("gameprotect:impl:DEFAULT", "com.bytedance.ttgame.module.gameprotect.api.ISecureService", "com.bytedance.ttgame.module.gameprotect.impl.SecureService", "isEmulatorBackUp", new String[]{"com.bytedance.ttgame.module.gameprotect.api.ISecureEmulatorCallback"}, "void");
        proxy.isEmulatorBackUp(callback);
    }

    @Override
    public long emulatorJudgmentWaitTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "72cfbb052a7bd1ce6a8889b91ed2c6c1");
        if (result != null) {
            return (Long) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("gameprotect:impl:DEFAULT", "com.bytedance.ttgame.module.gameprotect.api.ISecureService", "com.bytedance.ttgame.module.gameprotect.impl.SecureService", "emulatorJudgmentWaitTime", new String[0], "long");
        return proxy.emulatorJudgmentWaitTime();
    }

    @Override
    public boolean canShowVisitor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0237694f5cda95b97731a276c0a6bab4");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("gameprotect:impl:DEFAULT", "com.bytedance.ttgame.module.gameprotect.api.ISecureService", "com.bytedance.ttgame.module.gameprotect.impl.SecureService", "canShowVisitor", new String[0], "boolean");
        return proxy.canShowVisitor();
    }

    @Override
    public String getEmulatorType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b5d98cad01cf2c0a9161f4ec17c76de9");
        if (result != null) {
            return (String) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("gameprotect:impl:DEFAULT", "com.bytedance.ttgame.module.gameprotect.api.ISecureService", "com.bytedance.ttgame.module.gameprotect.impl.SecureService", "getEmulatorType", new String[0], "java.lang.String");
        return proxy.getEmulatorType();
    }
}
