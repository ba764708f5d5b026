package com.bytedance.ttgame.module.account;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every IAccountAppLogTransfer call to one AccountAppLogTransfer: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__AccountAppLogTransfer implements IAccountAppLogTransfer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AccountAppLogTransfer proxy = new AccountAppLogTransfer();

    public IAccountAppLogTransfer getProxy() {
        return proxy;
    }

    @Override
    public void catchSQLiteException(String threadName, Exception e) {
        if (PatchProxy.proxy(new Object[]{threadName, e}, this, changeQuickRedirect, false, "3c8002709af7cc939cafb7aba7ab8f8c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer", "com.bytedance.ttgame.module.account.AccountAppLogTransfer", "catchSQLiteException", new String[]{"java.lang.String", "java.lang.Exception"}, "void");
        proxy.catchSQLiteException(threadName, e);
    }
}
