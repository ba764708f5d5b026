package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/**
 * Builds the GSDKErrors the account code answers with: success, network failure, client fault,
 * and a code with its message. Served by module.account.channel.toutiao.Proxy__AccountErrorHandleService.
 */
public interface IAccountErrorHandleService extends IModuleApi {

    Success getSuccess();

    NetworkError getNetworkError();

    ClientError getClientError();

    GSDKError convertError(int code, String message);

    interface Success {
        GSDKError createGSDKError();
    }

    interface NetworkError {
        GSDKError createGSDKError();

        GSDKError createGSDKError(Throwable throwable);

        /** The shown message for a request that failed with throwable. */
        String getNetworkErrorGMsg(Throwable throwable);

        /** The raw code (HTTP status or network fault) for a request that failed with throwable. */
        int getNetworkErrorCode(Throwable throwable);
    }

    interface ClientError {
        GSDKError createGSDKError(String errorMsg);
    }
}
