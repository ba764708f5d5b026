package com.bytedance.ttgame.module.compliance.impl.protocol;

import android.app.Activity;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps one ProtocolService: each method offers the call to PatchProxy, reports it to moduleApiMonitor,
 * then delegates with the arguments unchanged.
 */
public class Proxy__ProtocolService implements IProtocolService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProtocolService proxy = new ProtocolService();

    public IProtocolService getProxy() {
        return proxy;
    }

    @Override
    public void openProtocolPanel(Activity activity, IProtocolPanelCallback closeOpenPanelCallback) {
        if (PatchProxy.proxy(new Object[]{activity, closeOpenPanelCallback}, this, changeQuickRedirect, false, "cf7a1b8117e874f5b1e3aef252b56760") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "openProtocolPanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback"}, "void");
        proxy.openProtocolPanel(activity, closeOpenPanelCallback);
    }

    @Override
    public void openProtocolPanel(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "0f9e91e168b1a8f5683c32409df8cd3b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "openProtocolPanel", new String[]{"android.app.Activity"}, "void");
        proxy.openProtocolPanel(activity);
    }

    @Override
    public void openPrivacyPanel(Activity activity, IProtocolPanelCallback closeOpenPanelCallback) {
        if (PatchProxy.proxy(new Object[]{activity, closeOpenPanelCallback}, this, changeQuickRedirect, false, "083aa564cfccb8d2a9e2946d097c8dd5") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "openPrivacyPanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback"}, "void");
        proxy.openPrivacyPanel(activity, closeOpenPanelCallback);
    }

    @Override
    public boolean checkProtocolVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6fc898e133cfc9efd43e8e5a75993833");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "checkProtocolVersion", new String[]{}, "boolean");
        return proxy.checkProtocolVersion();
    }

    @Override
    public LicenseUpdateType checkProtocolUpdateType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4dea0ea8005c8d1675289241e89c15ee");
        if (result != null) {
            return (LicenseUpdateType) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "checkProtocolUpdateType", new String[]{}, "com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType");
        return proxy.checkProtocolUpdateType();
    }

    @Override
    public void setUserHasAgreedProtocolsUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d0d3d10ed6d2bae8161c1c090db33586") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "setUserHasAgreedProtocolsUpdate", new String[]{}, "void");
        proxy.setUserHasAgreedProtocolsUpdate();
    }

    @Override
    public void showLicenseUpdateGuide(Activity activity, ICallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "78a2a549f4585e458abdfc750aa34298") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "showLicenseUpdateGuide", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.showLicenseUpdateGuide(activity, callback);
    }

    @Override
    public void showLicenseUpdateGuideSkipExit(Activity activity, ICallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "f096730351540fce81e48947de22a6a4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "showLicenseUpdateGuideSkipExit", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.showLicenseUpdateGuideSkipExit(activity, callback);
    }

    @Override
    public void setOpenPrivacyPanel(boolean openPrivacyPanel) {
        if (PatchProxy.proxy(new Object[]{new Byte(openPrivacyPanel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "683581464719d3d7d7405b48f5b8cf2c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "setOpenPrivacyPanel", new String[]{"boolean"}, "void");
        proxy.setOpenPrivacyPanel(openPrivacyPanel);
    }

    @Override
    public void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "b6e2b27132dc1d07445df5a0bf4957f0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "protocolAddress", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.protocolAddress(activity, callback);
    }

    @Override
    public void setAgreeConsent(Activity activity, boolean agree) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(agree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e03d506d917321b2309699e1ce576c2c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService", "setAgreeConsent", new String[]{"android.app.Activity", "boolean"}, "void");
        proxy.setAgreeConsent(activity, agree);
    }
}
