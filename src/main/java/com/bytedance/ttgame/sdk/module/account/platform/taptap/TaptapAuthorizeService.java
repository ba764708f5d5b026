/*
 * Configures the TapTap login platform from AccountConstants.AuthConfig and, when a platform id is
 * present, obtains an h service through d. sendAuth then reads an optional "scope" set from params
 * and hands the activity, scope and callback to that service. init must run before sendAuth: until
 * init finds a non-empty platform id, the service field stays null and sendAuth does nothing. Each
 * shown method reports its entry to moduleApiMonitor, the same monitor
 * Proxy__TaptapAuthorizeService reports to.
 */
package com.bytedance.ttgame.sdk.module.account.platform.taptap;

import com.bytedance.ttgame.module.account.impl.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.h;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.d;
import com.bytedance.sdk.account.platform.taptap.c;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.Map;
import java.util.Set;

@ServiceVariant(variant = "taptap")
public class TaptapAuthorizeService implements IThirdAuthorizeService {

    /**
     * Null until init runs with a non-empty platform id; sendAuth checks it before use.
     */
    private h taptapService;

    /**
     * Public and final so a wrapping proxy can record its own entries on this same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        // Building the log text calls isParamsConfigured, which adds a monitor entry and reads the
        // platform id before this init sets it below.
        LoginLogger.d("gsdk_account","", new GLogPathData.Builder("login")
                .setCurrentClass(getClass().getSimpleName())
                .setCurrentMethod("init")
                .setCurrentLogic("isParamsConfigured: "+ isParamsConfigured())
                .build()
        );
        // These setters must run before the isParamsConfigured check below, because that check
        // reads the platform id stored here.
        Platform.TapTap.setPlatformId(AccountConstants.AuthConfig.sTaptapPlatformId);
        Platform.TapTap.setPlatformKey(AccountConstants.AuthConfig.sTaptapPlatformKey);
        Platform.TapTap.setPlatformClientToken(AccountConstants.AuthConfig.sTaptapPlatformClientToken);
        Platform.TapTap.setIconId(R.drawable.icon_taptap);
        // With an empty id, d is never called and taptapService stays null, so later sendAuth
        // calls skip authorization.
        if (isParamsConfigured()) {
            // Passes a one-element array holding a c built from the key and client token just
            // stored, with 0 as the third argument.
            d.a(context, new c[]{new c(Platform.TapTap.getPlatformKey(),
                    Platform.TapTap.getPlatformClientToken(), 0)});
            taptapService = d.a(h.class);
        }
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> params, AuthorizeCallback callback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        LoginLogger.d("gsdk_account","", new GLogPathData.Builder("login")
                .setCurrentClass(getClass().getSimpleName())
                .setCurrentMethod("sendAuth")
                .setCurrentLogic("start, map:"+params)
                .build()
        );

        // scope stays null when params is null, has no "scope" entry, or holds a non-Set value; a
        // failed cast is caught and only logged.
        Set<String> scope = null;
        try {
            if (params != null) scope = (Set<String>) params.get("scope");
        } catch (Exception e) {
            LoginLogger.e("gsdk_account",e);
        }

        if (taptapService != null) {
            // This call sits outside the try, so an exception from it propagates to the caller,
            // and the authorize call below does not run.
            taptapService.a(activity);
            // 调用 taptapService 进行授权
            try {
                // Exceptions from the authorize call are logged and not rethrown.
                taptapService.a(activity, scope, callback);
            } catch (Exception e) {
                LoginLogger.e("gsdk_account_third_auth_service",e);
            }
        }

        // Always returns null, whether or not the service was called.
        return null;
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_taptap", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.TaptapAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        // Only the platform id decides the result; an empty key or client token still counts as
        // configured.
        return !TextUtils.isEmpty(Platform.TapTap.getPlatformId());
    }
}
