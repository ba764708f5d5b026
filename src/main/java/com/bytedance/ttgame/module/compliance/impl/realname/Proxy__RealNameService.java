package com.bytedance.ttgame.module.compliance.impl.realname;

import android.app.Activity;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps one RealNameService: each method offers the call to PatchProxy, reports it to moduleApiMonitor,
 * then delegates with the arguments unchanged.
 */
public class Proxy__RealNameService implements IRealNameService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RealNameService proxy = new RealNameService();

    public IRealNameService getProxy() {
        return proxy;
    }

    @Override
    public void realNameVerify(Activity activity, int extraParams, IRealNameCallback<RealNameUserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(extraParams), callback}, this, changeQuickRedirect, false, "7f0d1ae3bebcd74d689a21c4dbef6059") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "realNameVerify", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        proxy.realNameVerify(activity, extraParams, callback);
    }

    @Override
    public void secondRealNameVerify(Activity activity, String identity, String name, IRealNameCallback<RealNameUserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, identity, name, callback}, this, changeQuickRedirect, false, "1dca339ceb73bd9769d06d00d43768c5") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "secondRealNameVerify", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        proxy.secondRealNameVerify(activity, identity, name, callback);
    }

    @Override
    public void checkRealNameResult(Activity activity, ICallback<RealNameResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "002030c30b7c077f925d1f3fc7ec238c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "checkRealNameResult", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.checkRealNameResult(activity, callback);
    }

    @Override
    public boolean isVerify() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "10a1956b4a954a81fb0be2883d371d74");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isVerify", new String[]{}, "boolean");
        return proxy.isVerify();
    }

    @Override
    public void isVerifyV2(Activity activity, IRealVerifyListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, this, changeQuickRedirect, false, "7109f5b6881ed55c129fb382ffec9b6e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isVerifyV2", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener"}, "void");
        proxy.isVerifyV2(activity, listener);
    }

    @Override
    public boolean isNeedPrivateVerify() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dc3dc0d8086785ad6aafb5e0da0f645c");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isNeedPrivateVerify", new String[]{}, "boolean");
        return proxy.isNeedPrivateVerify();
    }

    @Override
    public IRealNameService setInfo(String ticket, String scene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ticket, scene}, this, changeQuickRedirect, false, "2314f970fb1eca5e6c48e695d521af45");
        if (result != null) {
            return (IRealNameService) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "setInfo", new String[]{"java.lang.String", "java.lang.String"}, "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService");
        return proxy.setInfo(ticket, scene);
    }

    @Override
    public void doFaceLive(Activity activity, String code, String name, IFaceLiveCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, code, name, callback}, this, changeQuickRedirect, false, "505309f8a7dfc4edc1ce8763908253a4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "doFaceLive", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback"}, "void");
        proxy.doFaceLive(activity, code, name, callback);
    }
}
