package com.bytedance.ttgame.module.account.channel.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wrapper that implements IAccountErrorHandleService by forwarding every call to one
 * AccountErrorHandleService, after offering it to PatchProxy and reporting it to the API monitor.
 */
public class Proxy__AccountErrorHandleService implements IAccountErrorHandleService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountErrorHandleService proxy = new AccountErrorHandleService();

    public IAccountErrorHandleService getProxy() {
        return this.proxy;
    }

    @Override
    public Success getSuccess() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5d1fb0fbe3e2b8b1ac4db0c47c6d3b3c");
        if (patchResult != null) {
            return (Success) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getSuccess", new String[0], "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$Success");
        return proxy.getSuccess();
    }

    @Override
    public NetworkError getNetworkError() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0b8e7a2c7e0ad1f1c9c0f6f47b1e9b21");
        if (patchResult != null) {
            return (NetworkError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getNetworkError", new String[0], "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$NetworkError");
        return proxy.getNetworkError();
    }

    @Override
    public ClientError getClientError() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9a0e6c5b8d21f35e6f8b7d4c2a1e0f93");
        if (patchResult != null) {
            return (ClientError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getClientError", new String[0], "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$ClientError");
        return proxy.getClientError();
    }

    @Override
    public GSDKError convertError(int code, String message) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "c2d7f4e81a6b9053e4f1d8a7b6c5e2f0");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "convertError", new String[]{"int", "java.lang.String"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertError(code, message);
    }
}
