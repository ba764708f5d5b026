/*
 * Lets callers start a carrier-based one-step login through a single service object. init copies
 * app ids and keys from AccountConstants.AuthConfig into the CM, CU and CT Platform entries. The
 * first sendAuth then reads those entries in initCarrier, builds the carrier setup once and keeps
 * the resulting login service in onekeyLoginService, which sendAuth, getData and onDestroy all
 * use. Each shown public method first records an API-entry event on moduleApiMonitor. init has to
 * run before the first sendAuth, because the one-time setup reads the Platform entries only once.
 */
package com.bytedance.ttgame.sdk.module.account.platform.onekey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.g;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.d;
import com.bytedance.sdk.account.platform.onekey.c;
import com.bytedance.sdk.account.platform.onekey.e;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;
import com.unicom.online.account.shield.UniAccountHelper;

import java.util.Map;

import org.json.JSONObject;

@ServiceVariant(variant = "onekey")
public class OnekeyAuthorizeService implements IThirdAuthorizeService {
    /**
     * Message text put on the error object that the callback receives when no carrier id was
     * configured; it is paired with the code below.
     */
    private static final String GSDK_ACCOUNT_PARAM_NOT_CONFIG = "参数未配置";
    /**
     * Sent as its decimal string, "-105020", in the error object's c field.
     */
    private static final int GSDK_LOCAL_CONFIG_ERROR = -105020;
    /**
     * Stays null until initCarrier finds at least one configured id, and every use checks it for
     * null first.
     */
    private g onekeyLoginService;
    /**
     * Set before the configuration check, so if no id is configured on the first sendAuth the
     * setup is never retried and onekeyLoginService stays null for this object's life.
     */
    private boolean hasInitialized;
    /**
     * Public so the proxy wrapper can record its own entries on this same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    // Registers the configured carriers once, on first use.
    private void initCarrier() {
        if (hasInitialized)
            return;
        hasInitialized = true;
        if (isParamsConfigured()) {
            // The anonymous listener forwards each event name and its JSON params to the main
            // internal service's sendLog.
            e carrierConfig = new e(new c() {
                @Override
                public void a(String eventName, JSONObject params) {
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(eventName,params);
                }
            });
            // Only the id decides whether a carrier's values are passed on; the key goes along as
            // is, even when empty.
            if (isCMParamsConfigured()) {
                carrierConfig.b(Platform.CM.getPlatformId(), Platform.CM.getPlatformKey());
            }
            if (isCUParamsConfigured()) {
                carrierConfig.c(Platform.CU.getPlatformId(), Platform.CU.getPlatformKey());
            }
            if (isCTParamsConfigured()) {
                carrierConfig.a(Platform.CT.getPlatformId(), Platform.CT.getPlatformKey());
            }
            d.a(ModuleManager.INSTANCE.getAppContext(),
                    new com.bytedance.sdk.account.platform.onekey.g[]{new com.bytedance.sdk.account.platform.onekey.g(carrierConfig)});

            // Turns the carrier helper singleton's cache flag off before the login service is
            // fetched.
            UniAccountHelper.getInstance().setUseCacheFlag(false);

            onekeyLoginService = d.a(g.class);
        }
    }

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_onekey",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "init",
                new String[]{"android.content.Context"}, "void");
        // All six values are copied unconditionally, so a later init overwrites earlier ones, but
        // they only matter if initCarrier has not run yet.
        Platform.CM.setPlatformId(AccountConstants.AuthConfig.sCmAppId);
        Platform.CM.setPlatformKey(AccountConstants.AuthConfig.sCmAppKey);
        Platform.CU.setPlatformId(AccountConstants.AuthConfig.sCuAppId);
        Platform.CU.setPlatformKey(AccountConstants.AuthConfig.sCuAppKey);
        Platform.CT.setPlatformId(AccountConstants.AuthConfig.sCtAppId);
        Platform.CT.setPlatformKey(AccountConstants.AuthConfig.sCtAppKey);
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> params, AuthorizeCallback callback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_onekey",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "sendAuth",
                new String[]{"android.app.Activity", "java.util.Map",
                "com.bytedance.sdk.account.platform.base.AuthorizeCallback"},
                "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        // Runs the one-time setup lazily; every later call returns at once from the flag check.
        initCarrier();
        if (onekeyLoginService != null) {
            // Chooses by auth_type: {"auth_type":"auth_token"} goes to b, while a null map, an
            // empty map, a missing key or any other value such as "login" goes to a.
            if (params != null
                    && params.size() != 0
                    && "auth_token".equals(params.get("auth_type"))) {
                onekeyLoginService.b(callback);
            } else {
                onekeyLoginService.a(callback);
            }
        } else {
            // Reached when setup found no configured id, which includes every call after such a
            // first attempt; the callback gets the error right away.
            com.bytedance.sdk.account.platform.base.c authError = new com.bytedance.sdk.account.platform.base.c();
            authError.c = String.valueOf(GSDK_LOCAL_CONFIG_ERROR);
            authError.d = GSDK_ACCOUNT_PARAM_NOT_CONFIG;
            callback.a(authError);
        }

        // Always null, so the caller only learns the outcome through the callback.
        return null;
    }


    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_onekey",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "isParamsConfigured",
                new String[0], "boolean");
        // True when at least one of the three ids is non-empty; keys are not checked. initCarrier
        // calls this too, so the setup also records an entry for this method.
        return isCMParamsConfigured()
                || isCUParamsConfigured()
                || isCTParamsConfigured();
    }


    private boolean isCMParamsConfigured() {
        return !TextUtils.isEmpty(Platform.CM.getPlatformId());
    }

    private boolean isCUParamsConfigured() {
        return !TextUtils.isEmpty(Platform.CU.getPlatformId());
    }

    private boolean isCTParamsConfigured() {
        return !TextUtils.isEmpty(Platform.CT.getPlatformId());
    }


    @Override
    public void onDestroy() {
        moduleApiMonitor.onApiEnter("account:impl:platform_onekey",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "onDestroy",
                new String[0], "void");
        // Leaves onekeyLoginService and the flag in place, so the object keeps the same service
        // afterwards.
        if (onekeyLoginService != null) {
            onekeyLoginService.c();
        }
    }

    @Override
    public Bundle getData() {
        moduleApiMonitor.onApiEnter("account:impl:platform_onekey",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.onekey.OnekeyAuthorizeService", "getData",
                new String[0], "android.os.Bundle");
        // Null until setup has produced a service; otherwise a Bundle whose "carrier" entry holds
        // the string returned by the service's a().
        if (onekeyLoginService != null) {
            Bundle bundle = new Bundle();
            bundle.putString("carrier", onekeyLoginService.a());
            return bundle;
        }
        return null;
    }
}
