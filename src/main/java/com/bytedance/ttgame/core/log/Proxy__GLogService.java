package com.bytedance.ttgame.core.log;

import android.content.Context;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps one GLogService and exposes it as IGLogService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__GLogService implements IGLogService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GLogService proxy = new GLogService();

    public IGLogService getProxy() {
        return proxy;
    }

    @Override
    public void init(Context context, boolean isDebug, boolean enableI18n, int logLevel) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isDebug ? (byte) 1 : (byte) 0), new Byte(enableI18n ? (byte) 1 : (byte) 0), new Integer(logLevel)}, this, changeQuickRedirect, false, "aaeb40b5668e7dbb88b9214cab51c73c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "init", new String[]{"android.content.Context", "boolean", "boolean", "int"}, "void");
        proxy.init(context, isDebug, enableI18n, logLevel);
    }

    @Override
    public void cloudCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6e8c2f5337263087408e0cf38dde49aa") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "cloudCollect", new String[0], "void");
        proxy.cloudCollect();
    }

    @Override
    public void activeUploadLog(long startTime, long endTime, String scene, IGLogUploadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime), scene, callback}, this, changeQuickRedirect, false, "f722d5199113332cd83ecb64b825ba70") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "activeUploadLog", new String[]{"long", "long", "java.lang.String", "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback"}, "void");
        proxy.activeUploadLog(startTime, endTime, scene, callback);
    }

    @Override
    public void v(String tag, String msg, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, withPathInfo}, this, changeQuickRedirect, false, "e3a04e4364c72d0f14045a0d04dc64db") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "v", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.v(tag, msg, withPathInfo);
    }

    @Override
    public void d(String tag, String msg, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, withPathInfo}, this, changeQuickRedirect, false, "d0df30fb2227614a61f300fee6ab124f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "d", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.d(tag, msg, withPathInfo);
    }

    @Override
    public void i(String tag, String msg, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, withPathInfo}, this, changeQuickRedirect, false, "673b65b3d144b54bcfb6a84beb9649aa") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "i", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.i(tag, msg, withPathInfo);
    }

    @Override
    public void w(String tag, String msg, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, withPathInfo}, this, changeQuickRedirect, false, "92119a910096194a32fc18a471d1761c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.w(tag, msg, withPathInfo);
    }

    @Override
    public void w(String tag, String msg, Throwable tr, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr, withPathInfo}, this, changeQuickRedirect, false, "c92479d4ab66a0566c875fcaae9b44d6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.w(tag, msg, tr, withPathInfo);
    }

    @Override
    public void w(String tag, Throwable tr, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, tr, withPathInfo}, this, changeQuickRedirect, false, "3b04b8bfe6010ce28e4a7c6a18fff921") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.w(tag, tr, withPathInfo);
    }

    @Override
    public void e(String tag, String msg, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, withPathInfo}, this, changeQuickRedirect, false, "57ba0fbde1926d9a4a3365ac945abc40") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.e(tag, msg, withPathInfo);
    }

    @Override
    public void e(String tag, String msg, Throwable tr, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr, withPathInfo}, this, changeQuickRedirect, false, "39f261a25d881c826cfa84095c108397") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.e(tag, msg, tr, withPathInfo);
    }

    @Override
    public void e(String tag, Throwable tr, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, tr, withPathInfo}, this, changeQuickRedirect, false, "2d4dc0baa2b9563eb121a450756c1603") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.e(tag, tr, withPathInfo);
    }

    @Override
    public void d(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, "1bd35d5f66f35f63bc96086bca0f7797") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "d", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.d(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, "054f4272b75f2dbacebb7d93073712b4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.w(tag, msg);
    }

    @Override
    public void w(String tag, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, tr}, this, changeQuickRedirect, false, "477a65fd3c72065213ad9f7acb442939") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.Throwable"}, "void");
        proxy.w(tag, tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, "5bb5f3f5917c7230ff42e764276e4ae9") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "java.lang.String", "java.lang.Throwable"}, "void");
        proxy.w(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, "6acce797c0a23d6f8a259dc38dd742d6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "i", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, "7213c37b114751991a51a8420db4219c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "v", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.v(tag, msg);
    }

    @Override
    public void e(String tag, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, tr}, this, changeQuickRedirect, false, "b022f55bb8a9414c5b66cb6e4615b795") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.Throwable"}, "void");
        proxy.e(tag, tr);
    }

    @Override
    public void e(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, "99bc05b6b144c53cdf13b21af229bc80") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, "a3de5741af3e9efeef713c15a2f2c4c8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "java.lang.String", "java.lang.Throwable"}, "void");
        proxy.e(tag, msg, tr);
    }

    @Override
    public void i(String tag, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, withPathInfo}, this, changeQuickRedirect, false, "a0dc4f4216bfc9785928ff5bc3f17779") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "i", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.i(tag, withPathInfo);
    }

    @Override
    public void v(String tag, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, withPathInfo}, this, changeQuickRedirect, false, "3ee136a670836175b5fba0038be9c713") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "v", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.v(tag, withPathInfo);
    }

    @Override
    public void d(String tag, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, withPathInfo}, this, changeQuickRedirect, false, "5aee324098aecfb37f0346b38110e2ee") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "d", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.d(tag, withPathInfo);
    }

    @Override
    public void w(String tag, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, withPathInfo}, this, changeQuickRedirect, false, "1e1a38ad4db218a88c953987cee9e78c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "w", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.w(tag, withPathInfo);
    }

    @Override
    public void e(String tag, GLogPathData withPathInfo) {
        if (PatchProxy.proxy(new Object[]{tag, withPathInfo}, this, changeQuickRedirect, false, "c4f45f141c7ca02c09f078905253307c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "e", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"}, "void");
        proxy.e(tag, withPathInfo);
    }

    @Override
    public void header(int priority, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(priority), tag, msg}, this, changeQuickRedirect, false, "1f287cdf5e22daa3d4a78b1da3b80348") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "header", new String[]{"int", "java.lang.String", "java.lang.String"}, "void");
        proxy.header(priority, tag, msg);
    }

    @Override
    public String getLogDirPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "71331998ffb3d2fb2ea91fcfa8ab0656");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "getLogDirPath", new String[0], "java.lang.String");
        return proxy.getLogDirPath();
    }

    @Override
    public void clearPathInfo(String moduleName, String currentStep) {
        if (PatchProxy.proxy(new Object[]{moduleName, currentStep}, this, changeQuickRedirect, false, "9b1e52bc2bcc81b1a32beb3dfe8893f1") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.log.IGLogService", "com.bytedance.ttgame.core.log.GLogService", "clearPathInfo", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.clearPathInfo(moduleName, currentStep);
    }
}
