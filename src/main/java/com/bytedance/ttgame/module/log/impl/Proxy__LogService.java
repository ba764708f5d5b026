/*
 * Wraps a LogService it creates itself and exposes it as ILogService. Each interface method first
 * offers its arguments to PatchProxy.proxy with a per-method id string, and a non-null result ends
 * the call there. Otherwise the wrapped service's moduleApiMonitor is told which method is
 * entered, with its parameter and return type names, before the same method on the wrapped service
 * runs.
 */
package com.bytedance.ttgame.module.log.impl;

import com.bytedance.ttgame.main.module.log.api.ILogService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Proxy of {@link LogService }
 */
public class Proxy__LogService implements ILogService {

    /**
     * Static and shared by every instance; it is passed on each PatchProxy.proxy call and is not
     * assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and never reassigned here, so every call goes to the same
     * LogService.
     */
    private LogService proxy;

    public Proxy__LogService() {
        proxy = new LogService();
    }

    /**
     * @return original object
     */
    public ILogService getProxy() {
        // Returns the wrapped LogService itself, so calls made on it skip both the PatchProxy
        // check and the monitor notice.
        return proxy;
    }

    @Override
    public void addExternalLogFilePathFromDirList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c5f36d54b4176dc77614c88d37954895") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.module.log.api.ILogService", "com.bytedance.ttgame.module.log.impl.LogService", "addExternalLogFilePathFromDirList", new String[]{}, "void");

        proxy.addExternalLogFilePathFromDirList();
    }

    @Override
    public void addExternalLogFilePathFromPathList(List pathList) {
        if (PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, "de93669a61895d8f5bfe5e692c224739") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.module.log.api.ILogService", "com.bytedance.ttgame.module.log.impl.LogService", "addExternalLogFilePathFromPathList", new String[]{"java.util.List"}, "void");

        proxy.addExternalLogFilePathFromPathList(pathList);
    }

    @Override
    public int log(ILogService.LogLevel logLevel, String content) {
        // Unlike the void methods, the result is kept, because when it is non-null its result
        // field supplies the int returned in place of the wrapped call.
        PatchProxyResult _r = PatchProxy.proxy(new Object[]{logLevel, content}, this, changeQuickRedirect, false, "e67dd0eeb56380e6da7d1037a5aa91e4");
        if (_r != null) {
            return (Integer) _r.result;
        }

        // Parameter types are given as binary names, so the nested LogLevel type appears with a
        // dollar sign.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.module.log.api.ILogService", "com.bytedance.ttgame.module.log.impl.LogService", "log", new String[]{"com.bytedance.ttgame.main.module.log.api.ILogService$LogLevel", "java.lang.String"}, "int");

        return proxy.log(logLevel, content);
    }

    @Override
    public void setExternalLogFileDirPathList(List pathList) {
        if (PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, "b919eb13228272f01a2b342bc3c32c08") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.module.log.api.ILogService", "com.bytedance.ttgame.module.log.impl.LogService", "setExternalLogFileDirPathList", new String[]{"java.util.List"}, "void");

        proxy.setExternalLogFileDirPathList(pathList);
    }

    @Override
    public void setExternalLogFilePathList(List pathList) {
        if (PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, "01907fe95cfd28eaa0e47c8835de553f") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.main.module.log.api.ILogService", "com.bytedance.ttgame.module.log.impl.LogService", "setExternalLogFilePathList", new String[]{"java.util.List"}, "void");

        proxy.setExternalLogFilePathList(pathList);
    }

}
