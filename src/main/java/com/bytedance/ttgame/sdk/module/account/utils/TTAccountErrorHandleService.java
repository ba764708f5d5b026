/*
 * Converts failed account results into GSDKError or UserInfoResponse values that carry a public
 * code, a user-facing message, the raw code and message, and a JSON string of extra detail. Raw
 * integer codes go through getPassportErrorCode for the public code and getPassportErrorMsg for a
 * localized message, while server responses use ServerErrorCodeMapping instead. Every public
 * method first calls moduleApiMonitor.onApiEnter, then handles null input and wraps the conversion
 * in try/catch so that any failure yields a client error. Three factories in final fields build
 * fixed-code close, client and network UserInfoResponse values; the network one takes its message
 * and code from the IAccountErrorHandleService fetched in the constructor.
 */
package com.bytedance.ttgame.sdk.module.account.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.platform.base.c;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.core.internal.ServerErrorCodeMapping;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class TTAccountErrorHandleService implements ITTAccountErrorHandleService {

    /**
     * One monitor per instance; each public method passes it the module tag, interface name, class
     * name, method name, parameter types and return type before doing any work, so even calls with
     * null input reach it.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    /**
     * Looked up once when the object is built and used afterwards for the GSDKError client errors
     * and by the networkError factory; the factories read it only when they are called, so the
     * order of field initializers and constructor body does not matter.
     */
    private IAccountErrorHandleService accountErrorHandleService;

    /**
     * Runs after the field initializers, so closeError, clientError and networkError already
     * exist; networkError only reads this field inside its methods, which are called later.
     */
    public TTAccountErrorHandleService() {
        accountErrorHandleService = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class);
    }

    @Override
    public boolean isNumeric(String s) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "isNumeric", new String[]{"java.lang.String"}, "boolean");
        // Null gives false, so the two-code converters fall back to -100999 instead of calling
        // parseInt on null.
        if (s == null) {
            return false;
        }
        // The star lets the digits be empty, so "", "+" and "-" all match; for those, and for
        // digit strings too long for an int such as "99999999999", the callers' Integer.parseInt
        // throws and their catch returns the "integer parse int failed:" client error.
        final String regex = "^[-+]?[\\d]*$";
        return Pattern.compile(regex).matcher(s).matches();
    }

    /**
     * Picks a message by raw code: network-type codes get a fixed network or certificate string,
     * -1001 a fixed cancel string, 1039 and everything else the given errorMsg with a resource
     * fallback when it is empty. Resources are read from a context whose locale has been adjusted
     * by the main internal service.
     */
    private String getPassportErrorMsg(int errorCode, int detailErrorCode, String errorMsg) {
        final IMainInternalService mainInternalService = ModuleManager.INSTANCE
                .getService(IMainInternalService.class);
        // Any exception here or in a resource lookup is not caught in this method; it reaches the
        // caller's catch block and turns into a client error.
        Context context = mainInternalService.changeContextLocale(mainInternalService.getAppContext());

        switch (errorCode) {
            case -1005:
            case -15:
            case -14:
            case -13:
            case -12:
                // Only the certificate detail code changes the text; for example errorCode -13
                // with detailErrorCode -100030 gives the certificate-date string, and with any
                // other detail code the network-error string.
                if (detailErrorCode == -100030) {
                    return context.getResources().getString(R.string.gsdk_account_cert_date_invalid);
                } else {
                    return context.getResources().getString(R.string.gsdk_account_network_error);
                }
            case -1001:
                return context.getResources().getString(R.string.gsdk_account_authorization_canceled);
            case 1039:
                // For 1039 the fallback string is used only when the message is empty and the
                // build is the CN flavor; otherwise errorMsg is returned as is, even when it is
                // empty or null.
                if (TextUtils.isEmpty(errorMsg) && FlavorUtilKt.isCnFlavor()) {
                    return context.getResources().getString(R.string.gsdk_account_use_verification_code_login);
                }
                return errorMsg;
            default:
                // A non-empty message from the response wins over the generic authorization-failed
                // string.
                if (TextUtils.isEmpty(errorMsg)) {
                    return context.getResources().getString(R.string.gsdk_account_authorization_failed);
                } else {
                    return errorMsg;
                }
        }
    }

    @Override
    public GSDKError convertPassportError(b baseApiResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (baseApiResponse != null) {
            try {
                // The public code is the mapped value, while the raw g value is passed as the
                // third GSDKError argument, so callers keep both; for example g = -1004 gives
                // public code -100002 with -1004 kept as the raw code.
                int errorCode = getPassportErrorCode(baseApiResponse.g);
                String errorMsg = getPassportErrorMsg(baseApiResponse.g, baseApiResponse.h, baseApiResponse.i);
                // The JSON holds the h, j and b values under fixed keys; a failure building it, or
                // anywhere else in the try block, returns the "json parse failed" client error.
                String errorJSON = new JSONObject()
                        .put("mDetailErrorCode", baseApiResponse.h)
                        .put("mDetailErrorMsg", baseApiResponse.j)
                        .put("logId", baseApiResponse.b)
                        .toString();
                return new GSDKError(errorCode, errorMsg, baseApiResponse.g, baseApiResponse.i, errorJSON);
            } catch (Exception e) {
                // Client errors for GSDKError results come from the shared
                // accountErrorHandleService, not from this class's clientError field.
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("base api response is null");
        }
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(b baseApiResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.api.call.BaseApiResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        // Created before the null check but returned only on the success path; both failure paths
        // return a fresh client-error response instead.
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        if (baseApiResponse != null) {
            try {
                userInfoResponse.code = getPassportErrorCode(baseApiResponse.g);
                userInfoResponse.message = getPassportErrorMsg(baseApiResponse.g, baseApiResponse.h, baseApiResponse.i);
                userInfoResponse.errorCode = baseApiResponse.g;
                userInfoResponse.errorMsg = baseApiResponse.i;
                userInfoResponse.detailErrorCode = baseApiResponse.h;
                userInfoResponse.detailErrorMsg = baseApiResponse.j;
                userInfoResponse.logId = baseApiResponse.b;
                // False makes convertError use code as it stands instead of sending it through
                // ServerErrorCodeMapping again.
                userInfoResponse.isServerError = false;
            } catch (Exception e) {
                // Failures here use this class's own clientError factory, so the response gets
                // code -105999 and this text as errorMsg.
                return getClientError().createUserInfoResponse("json parse failed");
            }
        } else {
            return getClientError().createUserInfoResponse("base api response is null");
        }
        return userInfoResponse;
    }

    @Override
    public GSDKError convertPassportError(c authorizeResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (authorizeResponse != null) {
            try {
                // A numeric string is parsed and mapped; anything else gives -100999. For example
                // "-1001" gives public code -100001 and raw code -1001, while "denied" gives
                // -100999 for both.
                int errorCode = isNumeric(authorizeResponse.c)
                        ? getPassportErrorCode(Integer.parseInt(authorizeResponse.c))
                        : -100999;
                // isNumeric runs a second time here; both checks see the same string, so the two
                // codes always take the same branch.
                int gSDKErrorCode = isNumeric(authorizeResponse.c)
                        ? Integer.parseInt(authorizeResponse.c)
                        : -100999;
                // The detail code is fixed at 0, so the certificate message branch in
                // getPassportErrorMsg cannot be reached from here; raw codes -12 to -15 and -1005
                // always give the network-error string.
                String errorMsg = getPassportErrorMsg(gSDKErrorCode, 0, authorizeResponse.d);
                String errorJSON = new JSONObject()
                        .put("platformErrorCode", authorizeResponse.c)
                        .put("platformErrorMsg", authorizeResponse.d)
                        .put("platformErrorDetail", authorizeResponse.e)
                        .put("logId", authorizeResponse.a)
                        .put("extras", authorizeResponse.f == null ? "" : authorizeResponse.f.toString())
                        .toString();
                return new GSDKError(errorCode, errorMsg, gSDKErrorCode, authorizeResponse.d, errorJSON);
            } catch (Exception e) {
                // Also reached when parseInt throws on an empty or overflowing numeric string; the
                // text includes the original c value for diagnosis.
                GSDKError error = accountErrorHandleService.getClientError()
                        .createGSDKError("integer parse int failed:" + authorizeResponse.c);
                return error;
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("authorize error response is null");
        }
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(c authorizeResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        if (authorizeResponse != null) {
            try {
                // Same two-step code derivation as the GSDKError overload above, so both results
                // for one input carry matching codes.
                int errorCode = isNumeric(authorizeResponse.c)
                        ? getPassportErrorCode(Integer.parseInt(authorizeResponse.c))
                        : -100999;
                int gSDKErrorCode = isNumeric(authorizeResponse.c)
                        ? Integer.parseInt(authorizeResponse.c)
                        : -100999;

                userInfoResponse.code = errorCode;
                userInfoResponse.message = getPassportErrorMsg(gSDKErrorCode, 0, authorizeResponse.d);
                userInfoResponse.errorCode = gSDKErrorCode;
                userInfoResponse.errorMsg = authorizeResponse.d;

                // Unlike the b and h overloads, the JSON detail string is stored in
                // detailErrorMsg, and detailErrorCode is not set here.
                String errorJSON = new JSONObject()
                        .put("platformErrorCode", authorizeResponse.c)
                        .put("platformErrorMsg", authorizeResponse.d)
                        .put("platformErrorDetail", authorizeResponse.e)
                        .put("logId", authorizeResponse.a)
                        .put("extras", authorizeResponse.f == null ? "" : authorizeResponse.f.toString())
                        .toString();
                userInfoResponse.detailErrorMsg = errorJSON;
                userInfoResponse.logId = authorizeResponse.a;
                userInfoResponse.isServerError = false;
            } catch (Exception e) {
                // A JSON failure also lands here and is reported with the parse-failure text,
                // because one catch covers the whole block.
                return getClientError().createUserInfoResponse("integer parse int failed:" + authorizeResponse.c);
            }
        } else {
            return getClientError().createUserInfoResponse("authorize error response is null");
        }
        return userInfoResponse;
    }

    @Override
    public GSDKError convertPassportError(h userApiResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"}, "com.bytedance.ttgame.base.GSDKError");
        // Delegates with a null message, so TextUtils.isEmpty is true and the message comes from
        // getPassportErrorMsg; onApiEnter runs once here and again in the delegate.
        return convertPassportError(userApiResponse, null);
    }

    @Override
    public GSDKError convertPassportError(h userApiResponse, String msg) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse", "java.lang.String"}, "com.bytedance.ttgame.base.GSDKError");
        if (userApiResponse != null) {
            try {
                // A non-empty msg replaces the computed message entirely, but the raw i value is
                // still passed as the fourth GSDKError argument.
                String errorMsg = TextUtils.isEmpty(msg)
                        ? getPassportErrorMsg(userApiResponse.g, userApiResponse.h, userApiResponse.i)
                        : msg;
                int errorCode = getPassportErrorCode(userApiResponse.g);
                String errorJSON = new JSONObject()
                        .put("mDetailErrorCode", userApiResponse.h)
                        .put("mDetailErrorMsg", userApiResponse.j)
                        .put("logId", userApiResponse.b)
                        .toString();
                return new GSDKError(errorCode, errorMsg, userApiResponse.g, userApiResponse.i, errorJSON);
            } catch (Exception e) {
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("user api response is null");
        }
    }

    @Override
    public GSDKError convertPassportError(TTSwitchAccountResponse response) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (response != null) {
            try {
                // A null data or detailErrorInfo throws inside the try block and returns the "json
                // parse failed" client error.
                int errorCode = getPassportErrorCode(response.data.error_code);
                // The description is used as is, without the resource fallback that
                // getPassportErrorMsg provides for empty messages.
                String errorMsg = response.data.description;
                String errorJSON = new JSONObject()
                        .put("errorCode", response.detailErrorInfo.errorCode)
                        .put("errorMsg", response.detailErrorInfo.errorMsg)
                        .put("detailErrorCode", response.detailErrorInfo.detailErrorCode)
                        .put("detailErrorMsg", response.detailErrorInfo.detailErrorMsg)
                        .toString();
                // The raw error_code and description are repeated as the third and fourth
                // arguments, next to the mapped code.
                return new GSDKError(errorCode, errorMsg, response.data.error_code, response.data.description, errorJSON);
            } catch (Exception e) {
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("user api response is null");
        }
    }

    @Override
    public UserInfoResponse convertPassportErrorToUserInfoResponse(h userApiResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertPassportErrorToUserInfoResponse", new String[]{"com.bytedance.sdk.account.api.call.UserApiResponse"}, "com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse");
        UserInfoResponse userInfoResponse;
        if (userApiResponse != null) {
            try {
                // Allocated inside the try block, so the object is only built for non-null input;
                // the fields copied match the b overload, with h kept as detailErrorCode and j as
                // detailErrorMsg.
                userInfoResponse = new UserInfoResponse();
                userInfoResponse.code = getPassportErrorCode(userApiResponse.g);
                userInfoResponse.message = getPassportErrorMsg(userApiResponse.g, userApiResponse.h, userApiResponse.i);
                userInfoResponse.errorCode = userApiResponse.g;
                userInfoResponse.errorMsg = userApiResponse.i;
                userInfoResponse.detailErrorCode = userApiResponse.h;
                userInfoResponse.detailErrorMsg = userApiResponse.j;
                userInfoResponse.isServerError = false;
                userInfoResponse.logId = userApiResponse.b;
            } catch (Exception e) {
                // Uses this class's own clientError factory, matching the other UserInfoResponse
                // converters.
                return getClientError().createUserInfoResponse("json parse failed");
            }
        } else {
            return getClientError().createUserInfoResponse("user api response is null");
        }
        return userInfoResponse;
    }

    @Override
    public GSDKError convertError(UserInfoResponse userInfoResponse) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (userInfoResponse != null) {
            try {
                // Every field of the response is copied into the JSON, so the GSDKError keeps the
                // full response, including isServerError, for later inspection.
                String errorJSON = new JSONObject()
                        .put("code", userInfoResponse.code)
                        .put("message", userInfoResponse.message)
                        .put("errorCode", userInfoResponse.errorCode)
                        .put("errorMsg", userInfoResponse.errorMsg)
                        .put("detailErrorCode", userInfoResponse.detailErrorCode)
                        .put("detailErrorMsg", userInfoResponse.detailErrorMsg)
                        .put("logId", userInfoResponse.logId)
                        .put("isServerError", userInfoResponse.isServerError)
                        .toString();
                // Server errors still hold a raw server code and are mapped here, with that raw
                // code kept as the third argument; the other responses already hold a mapped code,
                // which passes through unchanged next to their errorCode.
                if (userInfoResponse.isServerError) {
                    return new GSDKError(
                            ServerErrorCodeMapping.convertServerErrorCode(userInfoResponse.code),
                            userInfoResponse.message,
                            userInfoResponse.code,
                            userInfoResponse.errorMsg,
                            errorJSON
                    );
                } else {
                    return new GSDKError(
                            userInfoResponse.code,
                            userInfoResponse.message,
                            userInfoResponse.errorCode,
                            userInfoResponse.errorMsg,
                            errorJSON
                    );
                }
            } catch (Exception e) {
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("user info response is null");
        }
    }

    @Override
    public GSDKError convertServerError(LogoutDeviceResponse response) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertServerError", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (response != null) {
            try {
                // The same response.code is mapped for the public code and kept raw as the third
                // argument, and response.message fills both message slots.
                int errorCode = ServerErrorCodeMapping.convertServerErrorCode(response.code);
                String errorJSON = new JSONObject()
                        .put("code", response.code)
                        .put("message", response.message)
                        .put("logId", response.logId)
                        .toString();
                return new GSDKError(errorCode, response.message, response.code, response.message, errorJSON);
            } catch (Exception e) {
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("logout device response is null");
        }
    }

    @Override
    public GSDKError convertServerError(BaseResponse response) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "convertServerError", new String[]{"com.bytedance.ttgame.base.BaseResponse"}, "com.bytedance.ttgame.base.GSDKError");
        if (response != null) {
            try {
                // Same as the logout-device conversion above, but without a logId in the JSON.
                int errorCode = ServerErrorCodeMapping.convertServerErrorCode(response.code);
                String errorJSON = new JSONObject()
                        .put("code", response.code)
                        .put("message", response.message)
                        .toString();
                return new GSDKError(errorCode, response.message, response.code, response.message, errorJSON);
            } catch (Exception e) {
                return accountErrorHandleService.getClientError().createGSDKError("json parse failed");
            }
        } else {
            return accountErrorHandleService.getClientError().createGSDKError("response is null");
        }
    }

    @Override
    public CloseError getCloseError() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getCloseError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$CloseError");
        // Returns the single instance created with this object, so every caller shares the same
        // factory.
        return closeError;
    }

    @Override
    public ClientError getClientError() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getClientError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$ClientError");
        // Used by the UserInfoResponse converters in this class; the GSDKError converters go to
        // accountErrorHandleService.getClientError() instead.
        return clientError;
    }

    @Override
    public NetworkError getNetworkError() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "getNetworkError", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService$NetworkError");
        // The returned factory depends on accountErrorHandleService at call time for its message
        // and code.
        return networkError;
    }

    // Maps passport SDK error codes to GSDK error codes.
    private int getPassportErrorCode(int code) {
        // Worked examples: -1004 returns -100002, -1001 returns -100001, 7 returns -100011, -14
        // returns -103001 and an unlisted code such as 500 returns -100999. The five codes in the
        // first group, and -100002, come back unchanged.
        switch (code) {
            case -105999:
            case -105027:
            case -105022:
            case -105021:
            case -105020:
                return code;
            case -100002:
            case -1004:
                return -100002;
            case -1001:
                return -100001;
            case 7:
                return -100011;
            case 1902:
                return -100003;
            case 2016:
                return -100008;
            case -1005:
            case -15:
            case -14:
            case -13:
            case -12:
                return -103001;
            default:
                return -100999;
        }
    }

    /**
     * Returns true for exactly the six codes listed, each of which getPassportErrorCode returns
     * unchanged; any other value, including -100999, returns false.
     */
    @Override
    public boolean isCustomPassportError(int errorCode) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", "com.bytedance.ttgame.sdk.module.account.utils.TTAccountErrorHandleService", "isCustomPassportError", new String[]{"int"}, "boolean");
        switch (errorCode) {
            case -105999:
            case -105027:
            case -105022:
            case -105021:
            case -105020:
            case -100002:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a response with code -102801 and no message or errorCode, marked as not a server
     * error so convertError passes the code through.
     */
    private final CloseError closeError = new CloseError() {
        @Override
        public UserInfoResponse createUserInfoResponse() {
            UserInfoResponse userInfoResponse = new UserInfoResponse();
            userInfoResponse.code = -102801;
            userInfoResponse.isServerError = false;
            return userInfoResponse;
        }
    };

    /**
     * Every response it builds has code and errorCode -105999 and a message from the app context's
     * resources; only the caller's text varies, and it goes into errorMsg.
     */
    private final ClientError clientError = new ClientError() {
        @Override
        public UserInfoResponse createUserInfoResponse(String errorMsg) {
            UserInfoResponse userInfoResponse = new UserInfoResponse();
            userInfoResponse.code = -105999;
            // Unlike getPassportErrorMsg, this reads the string from the plain app context without
            // the locale-adjusted context.
            userInfoResponse.message = ModuleManager.INSTANCE.getAppContext()
                    .getResources().getString(R.string.gsdk_account_client_error);
            userInfoResponse.errorCode = -105999;
            userInfoResponse.errorMsg = errorMsg;
            userInfoResponse.isServerError = false;
            return userInfoResponse;
        }
    };

    /**
     * Each response it builds has code -103001; message and errorCode come from
     * accountErrorHandleService's network-error helper applied to the throwable.
     */
    private final NetworkError networkError = new NetworkError() {
        @Override
        public UserInfoResponse createUserInfoResponse() {
            // Two null arguments select the (Throwable, String) overload, which then passes a null
            // message, a null throwable and a null URL on.
            return createUserInfoResponse(null, null);
        }

        @Override
        public UserInfoResponse createUserInfoResponse(String msg, Throwable throwable, String requestUrl) {
            UserInfoResponse userInfoResponse = new UserInfoResponse();
            userInfoResponse.code = -103001;
            userInfoResponse.message = accountErrorHandleService.getNetworkError()
                    .getNetworkErrorGMsg(throwable);
            userInfoResponse.errorCode = accountErrorHandleService.getNetworkError()
                    .getNetworkErrorCode(throwable);
            userInfoResponse.errorMsg = msg;
            userInfoResponse.isServerError = false;
            // The throwable and request URL are kept on the response so callers can read them
            // later.
            userInfoResponse.throwable = throwable;
            userInfoResponse.requestUrl = requestUrl;
            return userInfoResponse;
        }

        @Override
        public UserInfoResponse createUserInfoResponse(Throwable throwable, String requestUrl) {
            // A null throwable gives a null msg instead of throwing; otherwise its message becomes
            // errorMsg.
            String msg = (throwable == null ? null : throwable.getMessage());
            return createUserInfoResponse(msg, throwable, requestUrl);
        }
    };

}
