/*
 * Pairs a BindInfoAndLinkInfoData payload with a GSDKError in public fields; nothing here ties one
 * to the other, so either or both may be null.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BindInfoAndLinkInfoResult {
    public BindInfoAndLinkInfoData bindInfoAndLinkInfoData;
    public GSDKError gsdkError;

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, "46faf02810a4f11214043de0106967a7"); if (patchResult != null) return (String) patchResult.result;
        // Nested data prints through BindInfoAndLinkInfoData.toString.
        return "BindInfoAndLinkInfoResult{" +
                "bindInfoAndLinkInfoData=" + bindInfoAndLinkInfoData +
                ", gsdkError=" + gsdkError +
                '}';
    }
}
