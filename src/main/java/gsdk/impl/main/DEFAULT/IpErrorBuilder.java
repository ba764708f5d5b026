/*
 * Builds GSDKError results for IP lookup. Code 0 yields a plain success error, and every other
 * code maps to LocationCommonErrorCode.GET_IP_FAIL with the fixed IP-failure message, keeping the
 * raw code, msg and reason. The two-argument overload delegates to the three-argument one.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.loccom.api.common.LocationCommonErrorCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IpErrorBuilder {
    public static ChangeQuickRedirect quickRedirect;
    public final static String successMessage = "成功";
    public final static String ipFailMessage = "IP获取失败";

    public static GSDKError buildIpError(int code, String msg, String reason) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), msg, reason}, null, quickRedirect, true, "d7924309c73343df60df9828fc34d2ef");
        if (proxy != null) {
            return (GSDKError) proxy.result;
        }
        int errorCode;
        switch (code) {
            case 0:
                // Success discards msg and reason, keeping only code 0 and the success text.
                return new GSDKError(0, successMessage);
            case -211030:
                errorCode = LocationCommonErrorCode.GET_IP_FAIL;
                break;
            default:
                errorCode = LocationCommonErrorCode.GET_IP_FAIL;
                break;
        }
        return new GSDKError(errorCode, ipFailMessage, code, msg, reason);
    }

    public static GSDKError buildIpError(int code, String msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), msg}, null, quickRedirect, true, "aad8193d01fe5a5c80aa0794f85605bc");
        if (proxy != null) {
            return (GSDKError) proxy.result;
        }
        // Supplies an empty reason so both overloads share one mapping.
        return buildIpError(code, msg, "");
    }
}
