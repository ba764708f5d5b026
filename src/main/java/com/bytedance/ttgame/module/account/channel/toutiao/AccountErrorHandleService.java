package com.bytedance.ttgame.module.account.channel.toutiao;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The account module's GSDKErrors: success (0), a request without an answer (-103001, with the
 * HTTP status or the kind of network fault as the extra code), a fault inside the SDK (-105999)
 * and any code with its message.
 */
public class AccountErrorHandleService implements IAccountErrorHandleService {
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private final Success success = () -> new GSDKError(0, "success");

    private final NetworkError networkError = new NetworkError() {
        @Override
        public GSDKError createGSDKError() {
            return createGSDKError(null);
        }

        @Override
        public GSDKError createGSDKError(Throwable throwable) {
            return new GSDKError(-103001, getNetworkErrorGMsg(throwable), getNetworkErrorCode(throwable),
                    throwable == null ? null : throwable.getMessage());
        }

        @Override
        public String getNetworkErrorGMsg(Throwable throwable) {
            return ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_network_error);
        }

        @Override
        public int getNetworkErrorCode(Throwable throwable) {
            if (throwable instanceof HttpResponseException) {
                return ((HttpResponseException) throwable).getStatusCode();
            }
            if (throwable instanceof SocketTimeoutException) {
                return -2;
            }
            if (throwable instanceof UnknownHostException) {
                return -3;
            }
            if (throwable instanceof CronetIOException) {
                return -4;
            }
            return -1;
        }
    };

    private final ClientError clientError = errorMsg -> new GSDKError(-105999,
            ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_client_error), -105999, errorMsg);

    @Override
    public Success getSuccess() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getSuccess", new String[]{}, "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$Success");
        return success;
    }

    @Override
    public NetworkError getNetworkError() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getNetworkError", new String[]{}, "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$NetworkError");
        return networkError;
    }

    @Override
    public ClientError getClientError() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "getClientError", new String[]{}, "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService$ClientError");
        return clientError;
    }

    @Override
    public GSDKError convertError(int code, String message) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", "com.bytedance.ttgame.module.account.channel.toutiao.AccountErrorHandleService", "convertError", new String[]{"int", "java.lang.String"}, "com.bytedance.ttgame.base.GSDKError");
        return new GSDKError(code, message, code, message);
    }
}
