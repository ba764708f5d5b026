/*
 * Translates a raw status code into a GSDKError that carries an SDK error code and a fixed
 * message, while keeping the original code, message and reason alongside them.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.ttgame.base.GSDKError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ErrorCodeMapper {
    public static ChangeQuickRedirect quickRedirect;
    public final static String successText = "success";
    public final static String networkErrorMessage = "网络错误";
    public final static String paramErrorMessage = "必填参数错误";
    public final static String serverErrorMessage = "服务端错误";
    public final static String unknownErrorMessage = "未知错误";

    public static GSDKError mapErrorCode(int code, String msg, String reason) {
        // When a hot patch is installed for this method, the patch proxy returns non-null and its
        // result replaces the mapping below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), msg, reason}, null, quickRedirect, true, "0a33d703c65514a5ae53dbae2c642173");
        if (proxy != null) {
            return (GSDKError) proxy.result;
        }
        String message;
        int errorCode;
        switch (code) {
            case 0:
                errorCode = 0;
                message = successText;
                break;
            case -80000:
                errorCode = -423001;
                message = networkErrorMessage;
                break;
            case -80001:
                errorCode = -420001;
                message = paramErrorMessage;
                break;
            case -5000:
                errorCode = -425000;
                message = serverErrorMessage;
                break;
            // Any code not listed, for example 404, becomes -429999 with the unknown-error text;
            // the raw 404, msg and reason are still passed into the error.
            default:
                errorCode = -429999;
                message = unknownErrorMessage;
                break;
        }
        return new GSDKError(errorCode, message, code, msg, reason);
    }
}
