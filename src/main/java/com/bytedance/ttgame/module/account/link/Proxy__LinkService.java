package com.bytedance.ttgame.module.account.link;

import android.app.Activity;
import android.content.Intent;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.link.ICallback;
import com.bytedance.ttgame.module.account.link.LinkResult;
import com.bytedance.ttgame.module.account.link.ScopeInfo;
import com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every ILinkService call to one LinkService: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__LinkService implements ILinkService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinkService proxy = new LinkService();

    public ILinkService getProxy() {
        return proxy;
    }

    @Override
    public ScopeInfo getDefaultScopeInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c4e5aabd35480623c1c93f9988220326");
        if (result != null) {
            return (ScopeInfo) result.result;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "getDefaultScopeInfo", new String[0], "com.bytedance.ttgame.module.account.link.ScopeInfo");
        return proxy.getDefaultScopeInfo();
    }

    @Override
    public void queryLinkInfo(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback) {
        if (PatchProxy.proxy(new Object[]{isNeedAnEncryptionToken, callback}, this, changeQuickRedirect, false, "396f2cbce0735ab1021b4e244f2f4fe8") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "queryLinkInfo", new String[]{"boolean", "com.bytedance.ttgame.module.account.link.ICallback"}, "void");
        proxy.queryLinkInfo(isNeedAnEncryptionToken, callback);
    }

    @Override
    public void queryLinkInfo(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback, boolean hasUI) {
        if (PatchProxy.proxy(new Object[]{isNeedAnEncryptionToken, callback, hasUI}, this, changeQuickRedirect, false, "70c2079ad9455a05dad8716f91aef1a1") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "queryLinkInfo", new String[]{"boolean", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"}, "void");
        proxy.queryLinkInfo(isNeedAnEncryptionToken, callback, hasUI);
    }

    @Override
    public void linkAuth(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, scopeInfo, callback}, this, changeQuickRedirect, false, "4a2beacb6f06bd32238f9e5599611e8b") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuth", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback"}, "void");
        proxy.linkAuth(activity, scopeInfo, callback);
    }

    @Override
    public void linkAuth(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback, boolean hasUI) {
        if (PatchProxy.proxy(new Object[]{activity, scopeInfo, callback, hasUI}, this, changeQuickRedirect, false, "95de9054caae9426f733c145c6504356") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuth", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"}, "void");
        proxy.linkAuth(activity, scopeInfo, callback, hasUI);
    }

    @Override
    public void linkAuthCloudGame(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, scopeInfo, callback}, this, changeQuickRedirect, false, "164e3d4204c33805a73f40f424e8dc99") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuthCloudGame", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback"}, "void");
        proxy.linkAuthCloudGame(activity, scopeInfo, callback);
    }

    @Override
    public void linkRelease(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback) {
        if (PatchProxy.proxy(new Object[]{isNeedAnEncryptionToken, callback}, this, changeQuickRedirect, false, "c3f85051b95fcc00c6fa3d80b419127d") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", new String[]{"boolean", "com.bytedance.ttgame.module.account.link.ICallback"}, "void");
        proxy.linkRelease(isNeedAnEncryptionToken, callback);
    }

    @Override
    public void linkRelease(LinkReleaseModel linkModel, ICallback<LinkResult> callback) {
        if (PatchProxy.proxy(new Object[]{linkModel, callback}, this, changeQuickRedirect, false, "8f947e355d03a31d9a40b0f46babb88e") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", new String[]{"com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel", "com.bytedance.ttgame.module.account.link.ICallback"}, "void");
        proxy.linkRelease(linkModel, callback);
    }

    @Override
    public void linkRelease(LinkReleaseModel linkModel, ICallback<LinkResult> callback, boolean hasUI) {
        if (PatchProxy.proxy(new Object[]{linkModel, callback, hasUI}, this, changeQuickRedirect, false, "7225793507fc8eff592906f23c6dc05f") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", new String[]{"com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"}, "void");
        proxy.linkRelease(linkModel, callback, hasUI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "158bfbcf70ae27b97d19d2135775eff6") != null) {
            return;
        }
        proxy.getModuleApiMonitor().onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "onActivityResult", new String[]{"int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResult(requestCode, resultCode, data);
    }
}
