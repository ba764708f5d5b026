package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.platform.base.c;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

/**
 * Turns the toutiao account module's failures (server answers, passport and authorize errors,
 * network and client faults) into the GSDKError or UserInfoResponse a caller receives. Served by
 * Proxy__TTAccountErrorHandleService over TTAccountErrorHandleService.
 */
public interface ITTAccountErrorHandleService extends IModuleApi {

    boolean isNumeric(String s);

    boolean isCustomPassportError(int errorCode);

    GSDKError convertError(UserInfoResponse userInfoResponse);

    GSDKError convertServerError(LogoutDeviceResponse response);

    GSDKError convertServerError(BaseResponse response);

    GSDKError convertPassportError(TTSwitchAccountResponse response);

    /** A failed passport call. */
    GSDKError convertPassportError(b baseApiResponse);

    UserInfoResponse convertPassportErrorToUserInfoResponse(b baseApiResponse);

    /** A failed platform authorization. */
    GSDKError convertPassportError(c authorizeResponse);

    UserInfoResponse convertPassportErrorToUserInfoResponse(c authorizeResponse);

    /** A failed passport login. */
    GSDKError convertPassportError(h userApiResponse);

    /** A failed passport login, shown with msg when msg is not empty. */
    GSDKError convertPassportError(h userApiResponse, String msg);

    UserInfoResponse convertPassportErrorToUserInfoResponse(h userApiResponse);

    CloseError getCloseError();

    ClientError getClientError();

    NetworkError getNetworkError();

    /** The player closed the login screens (-102801). */
    interface CloseError {
        UserInfoResponse createUserInfoResponse();
    }

    /** A fault inside the SDK (-105999). */
    interface ClientError {
        UserInfoResponse createUserInfoResponse(String errorMsg);
    }

    /** A request that never got an answer (-103001). */
    interface NetworkError {
        UserInfoResponse createUserInfoResponse();

        UserInfoResponse createUserInfoResponse(String msg, Throwable throwable, String requestUrl);

        UserInfoResponse createUserInfoResponse(Throwable throwable, String requestUrl);
    }
}
