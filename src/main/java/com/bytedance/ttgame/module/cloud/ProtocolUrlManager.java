/*
 * Resolves the user-agreement and privacy-policy page addresses from string resources. The
 * international flavor, and the cn flavor when the channel op is exactly "bsdk", use the account
 * resource with a query string built from SDK config and app info. Every other case gets the
 * channel resource string unchanged. Every method first offers the call to the Robust PatchProxy
 * and returns a patch's result in place of its own body when one is given.
 */
package com.bytedance.ttgame.module.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.R;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class ProtocolUrlManager {
    /**
     * Robust patch hook shared by all static methods here; each passes it to PatchProxy.proxy
     * before running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String userProtocolUrl(Context context) {
        // A non-null result means a patch handled the call, so its value is cast to String and
        // returned and the resource lookup below never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "170444f1f5d7a9a646e73c5d1c7120a7");
        if (result != null) {
            return (String) result.result;
        }
        // Both checks pick the same account resource, so a cn build whose channel op is not "bsdk"
        // falls through to the plain channel address.
        if (FlavorUtilKt.isI18nFlavor() || isCnBsdk()) {
            return buildProtocolUrlWithParams(context.getResources()
                    .getString(R.string.gsdk_account_default_user_pro));
        }

        // Returned as stored in resources, with no query parameters appended.
        return context.getResources().getString(R.string.gsdk_channel_default_user_pro);
    }

    public static String privacyProtocolUrl(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "b8852148cb13def50f0ce5031f95b2fc");
        if (result != null) {
            return (String) result.result;
        }
        // Uses the same flavor and channel rule as userProtocolUrl, so the two addresses always
        // come from the same resource family.
        if (FlavorUtilKt.isI18nFlavor() || isCnBsdk()) {
            return buildProtocolUrlWithParams(context.getResources()
                    .getString(R.string.gsdk_account_default_private_pro));
        }
        return context.getResources().getString(R.string.gsdk_channel_default_private_pro);
    }

    /**
     * Always adds '?' right after the URL, so the base address must not carry a query of its own;
     * for base U the output is
     * U?game_id=..&aid=..&channel_id=..&app_version=..&sdk_version=..&g_download_source=.. in that
     * fixed order.
     */
    private static String buildProtocolUrlWithParams(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "fec527b87b3fdfe26883a9ebaa576fb9");
        if (result != null) {
            return (String) result.result;
        }
        // The looked-up service is used without a null check, so this needs IMainInternalService
        // registered in ModuleManager before any protocol URL is asked for.
        SdkConfig sdkConfig = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig();
        StringBuffer params = new StringBuffer();
        // Values are appended as-is with no URL encoding, and a null String value shows up as the
        // text null.
        params.append(url)
                .append("?game_id=").append(sdkConfig.gameId)
                .append("&").append("aid=").append(sdkConfig.appId)
                .append("&").append("channel_id=").append(sdkConfig.getChannelOp())
                .append("&").append("app_version=").append(AppInfoUtil.getAppVersionName(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext()))
                .append("&").append("sdk_version=").append(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion())
                .append("&").append("g_download_source=").append(getDownloadSource());
        return params.toString();
    }

    /**
     * "bsdk".equals(...) keeps a null channel op from throwing, and the match is case-sensitive.
     */
    private static boolean isCnBsdk() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "3a025805bafa65233e9e34b52b5084a1");
        if (result != null) {
            return (Boolean) result.result;
        }
        if (FlavorUtilKt.isCnFlavor()) {
            return "bsdk".equals(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp());
        }
        return false;
    }

    private static String getDownloadSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "bbcd7cd2dbb8d95ed71a4ecc5a180bf8");
        if (result != null) {
            return (String) result.result;
        }
        // A null or empty downloadSource becomes "", so the g_download_source parameter is present
        // but empty; requireNonNull throws if ICoreInternalService is not registered.
        return TextUtils.isEmpty(Objects.requireNonNull(ModuleManager.INSTANCE.getService(ICoreInternalService.class)).getSdkConfig().downloadSource) ? "" : Objects.requireNonNull(ModuleManager.INSTANCE.getService(ICoreInternalService.class)).getSdkConfig().downloadSource;
    }
}
