package com.bytedance.ttgame.sdk.module.account.utils;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.platform.base.c;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wrapper that implements ITTAccountErrorHandleService by forwarding every call to one
 * TTAccountErrorHandleService, after offering it to PatchProxy and reporting it to the API monitor,
 * as the other registered service proxies do.
 */
public class Proxy__TTAccountErrorHandleService implements ITTAccountErrorHandleService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TTAccountErrorHandleService proxy = new TTAccountErrorHandleService();

    public ITTAccountErrorHandleService getProxy() {
        return this.proxy;
    }

    @Override
    public boolean isNumeric(String s) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, "f8fa2907681f939fb7f45673e5b04721");
        if (patchResult != null) {
            return (Boolean) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "isNumeric", new String[]{"java.lang.String"}, "boolean");
        return proxy.isNumeric(s);
    }

    @Override
    public GSDKError convertPassportError(b baseApiResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{baseApiResponse}, this, changeQuickRedirect, false, "6f74a1c767d23860fd00a20412b5d30e");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertPassportError(baseApiResponse);
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(b baseApiResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{baseApiResponse}, this, changeQuickRedirect, false, "a8cae0bc7f6fc344ead496de0e580930");
        if (patchResult != null) {
            return (UserInfoResponse) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        return proxy.convertPassportErrorToUserInfoResponse(baseApiResponse);
    }

    @Override
    public GSDKError convertPassportError(c authorizeResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{authorizeResponse}, this, changeQuickRedirect, false, "c6868ed5e0f39a2ff17a8790c13645d5");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertPassportError(authorizeResponse);
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(c authorizeResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{authorizeResponse}, this, changeQuickRedirect, false, "56567ca8295b6b1584070c0a491fe4a0");
        if (patchResult != null) {
            return (UserInfoResponse) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        return proxy.convertPassportErrorToUserInfoResponse(authorizeResponse);
    }

    @Override
    public GSDKError convertPassportError(h userApiResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userApiResponse}, this, changeQuickRedirect, false, "b5710ceda375378a11e1f7956f6efb0d");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertPassportError(userApiResponse);
    }

    @Override
    public GSDKError convertPassportError(h userApiResponse, String msg) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userApiResponse, msg}, this, changeQuickRedirect, false, "144e7d06ead843f042000c7a7007a015");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse", "java.lang.String"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertPassportError(userApiResponse, msg);
    }

    @Override
    public GSDKError convertPassportError(TTSwitchAccountResponse response) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, "8be45534d9b5dff267fee1f5140ef43e");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertPassportError(response);
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(h userApiResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userApiResponse}, this, changeQuickRedirect, false, "058e4d28e63babf599b2d69430956082");
        if (patchResult != null) {
            return (UserInfoResponse) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        return proxy.convertPassportErrorToUserInfoResponse(userApiResponse);
    }

    @Override
    public GSDKError convertError(UserInfoResponse userInfoResponse) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userInfoResponse}, this, changeQuickRedirect, false, "eda5bbc675bdfbdf4bb6187c9b5027d5");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertError(userInfoResponse);
    }

    @Override
    public GSDKError convertServerError(LogoutDeviceResponse response) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, "95358c43b5d6cb565f2bbbca92a430ab");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertServerError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertServerError(response);
    }

    @Override
    public GSDKError convertServerError(BaseResponse response) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, "5ecf4c90da2faba7d4713a060c76fb6a");
        if (patchResult != null) {
            return (GSDKError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertServerError", new String[]{"com.bytedance.ttgame.base.BaseResponse"}, "com.bytedance.ttgame.base.GSDKError");
        return proxy.convertServerError(response);
    }

    @Override
    public CloseError getCloseError() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "1c8e645bae90341dd05fac6e3f13359f");
        if (patchResult != null) {
            return (CloseError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getCloseError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$CloseError");
        return proxy.getCloseError();
    }

    @Override
    public ClientError getClientError() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "d0a14373609191eda530212a783d9540");
        if (patchResult != null) {
            return (ClientError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getClientError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$ClientError");
        return proxy.getClientError();
    }

    @Override
    public NetworkError getNetworkError() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "d34b779c38a98297f2bef80fc2d80723");
        if (patchResult != null) {
            return (NetworkError) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getNetworkError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$NetworkError");
        return proxy.getNetworkError();
    }

    @Override
    public boolean isCustomPassportError(int errorCode) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, "62788afb829bd1854437703f88227a9b");
        if (patchResult != null) {
            return (Boolean) patchResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "isCustomPassportError", new String[]{"int"}, "boolean");
        return proxy.isCustomPassportError(errorCode);
    }
}
