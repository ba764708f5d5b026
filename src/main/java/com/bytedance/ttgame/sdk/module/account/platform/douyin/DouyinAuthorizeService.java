/*
 * Connects the account module's third-party authorization interface to the Douyin login library.
 * init copies platform ID, key and icons from AccountConstants.AuthConfig into Platform.Aweme and,
 * only when an ID is set, registers a config object and fetches the service object kept in
 * douYin2Service. sendAuth builds a Request either from scope sets and extras in the caller's map
 * or from defaults driven by AuthConfig flags. It passes the request to that service through
 * authorize and returns a handler that forwards activity results to the same object. init must run
 * first, or sendAuth returns null.
 */
package com.bytedance.ttgame.sdk.module.account.platform.douyin;

import com.bytedance.ttgame.module.account.impl.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.d;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.Request;
import com.bytedance.sdk.account.platform.douyin.c;
import com.bytedance.sdk.open.aweme.utils.AppUtil;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@ServiceVariant(variant = "douyin")
public class DouyinAuthorizeService implements IThirdAuthorizeService {

    /**
     * Stays null until init runs with a non-empty platform ID; sendAuth,
     * isAppInstalledAndSupportAuthorization and the handler from authorize all read it.
     */
    private d douYin2Service;
    private static final String DY_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    private static final String DY_CALLERLOCALENTRY = "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinEntryActivity";

    /**
     * Static, so it is shared by every instance: the latest sendAuth call replaces it, and
     * onDestroy on any instance clears it.
     */
    private static AuthorizeCallback sAuthorizeCallback;

    /**
     * Public so Proxy__DouyinAuthorizeService can record its own entries on the same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "init",
                new String[]{"android.content.Context"}, "void");
        // isParamsConfigured runs here before setPlatformId below, so the logged value reflects
        // the ID Platform.Aweme held before this call, and it also records an extra
        // isParamsConfigured entry on the monitor.
        LoginLogger.d("gsdk_account", "", new GLogPathData.Builder("login").setCurrentClass(getClass().getSimpleName()).setCurrentMethod("init").setCurrentLogic("isParamsConfigured: " + isParamsConfigured()).build());
        Platform.Aweme.setPlatformId(AccountConstants.AuthConfig.sAwemePlatformId);
        Platform.Aweme.setPlatformKey(AccountConstants.AuthConfig.sAwemePlatformKey);

        Platform.Aweme.setIconId(R.drawable.icon_dy);
        Platform.Aweme.setOneClickIconId(R.drawable.icon_dy);

        // With an empty ID nothing is registered and douYin2Service stays null, so sendAuth
        // returns null and isAppInstalledAndSupportAuthorization returns false. The check uses the
        // ID while the config is built from the key.
        if (isParamsConfigured()) {
            c douyinConfig = new c(Platform.Aweme.getPlatformKey());
            com.bytedance.sdk.account.platform.base.d.a(context, new c[]{douyinConfig});
            douYin2Service = com.bytedance.sdk.account.platform.base.d.a(d.class);
        }
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> map, AuthorizeCallback sAuthorizeCallback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "sendAuth",
                new String[]{"android.app.Activity", "java.util.Map",
                "com.bytedance.sdk.account.platform.base.AuthorizeCallback"},
                "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        LoginLogger.d("gsdk_account", "", new GLogPathData.Builder("login").setCurrentClass(getClass().getSimpleName()).setCurrentMethod("sendAuth").setCurrentLogic("start, map:" + map).build());

        // Stored before the null check below, so the static callback is replaced even when
        // sendAuth returns null; the parameter shadows the field, hence the qualified name.
        DouyinAuthorizeService.sAuthorizeCallback = sAuthorizeCallback;

        Request request = createNewRequest();
        if (douYin2Service == null) {
            return null;
        }
        // The custom path is taken if at least one of the four keys holds the expected type;
        // values of other types, such as a List under scope, are ignored. Example: {scope:
        // {mobile}} gives b = {mobile}, then authorize adds user_info, so b = {mobile, user_info},
        // with c, d and g left empty.
        if (map != null && (map.get("scope") instanceof Set || map.get("optional_scope_not_selected") instanceof Set || map.get("optional_scope_selected") instanceof Set || map.get("extra") instanceof Bundle)) {
            try {
                if (map.get("scope") instanceof Set) {
                    request.b.addAll((Set<String>) map.get("scope"));
                }
                if (map.get("optional_scope_not_selected") instanceof Set) {
                    request.c.addAll((Set<String>) map.get("optional_scope_not_selected"));
                }
                if (map.get("optional_scope_selected") instanceof Set) {
                    request.d.addAll((Set<String>) map.get("optional_scope_selected"));
                }
                if (map.get("extra") instanceof Bundle) {
                    request.g.putAll((Bundle) map.get("extra"));
                }
                return authorize(activity, request, DouyinAuthorizeService.sAuthorizeCallback);
            } catch (Exception e) {
                LoginLogger.e("gsdk_account_third_auth_service", e);
            }
        }

        // Fall back to the configured default scopes
        return authorize(activity, getDefaultRequest(), DouyinAuthorizeService.sAuthorizeCallback);
    }

    /**
     * b always holds user_info, and each enabled AuthConfig flag adds its scope names to d. The
     * exception is relation.follow, which goes to c when awemeRelationFollowDefaultCheck is false.
     * With every flag false the result is b = {user_info} with c and d empty.
     */
    private Request getDefaultRequest() {
        Request request = createNewRequest();
        request.b.add("user_info");
        if (AccountConstants.AuthConfig.awemeFriendListPermission) {
            request.d.add("friend.list");
        }
        if (AccountConstants.AuthConfig.awemeRelationFollow) {
            if (AccountConstants.AuthConfig.awemeRelationFollowDefaultCheck) {
                request.d.add("relation.follow");
            } else {
                request.c.add("relation.follow");
            }
        }
        if (AccountConstants.AuthConfig.awemeVideoListDataPermission) {
            request.d.add("internal.video.list");
            request.d.add("internal.video.data");
        }
        if (AccountConstants.AuthConfig.awemeVideoCreate) {
            request.d.add("video.create");
        }
        if (AccountConstants.AuthConfig.awemeCardPermission) {
            request.d.add("user.info.card");
        }
        if (AccountConstants.AuthConfig.awemeRelationUserFollowPermission) {
            request.d.add("relation.user.follow");
        }
        if (AccountConstants.AuthConfig.awemeUserExternalDataPermission) {
            request.d.add("data.external.user");
        }

        return request;
    }

    /**
     * Each call passes new empty HashSets and a new Bundle, so no set object is reused between
     * requests built here.
     */
    private Request createNewRequest() {
        return new Request.a_2()
            .b(DY_CALLERLOCALENTRY)
            .a("ww")
            .a(new HashSet<>())
            .b(new HashSet<>())
            .c(new HashSet<>())
            .a(new Bundle())
            .a();
    }

    /**
     * Callers must ensure douYin2Service is non-null; sendAuth checks this before either call. The
     * log shows the request before user_info is added. Since b is a set, the repeat add after
     * getDefaultRequest leaves a single entry.
     */
    private ActivityResultHandler authorize(Activity activity, Request request, AuthorizeCallback sAuthorizeCallback) {
        LoginLogger.d("gsdk_account", "", new GLogPathData.Builder("login").setCurrentClass(getClass().getSimpleName()).setCurrentMethod("authorize").setCurrentLogic("request: " + request).build());
        request.b.add("user_info");
        douYin2Service.a(activity, request, sAuthorizeCallback);
        // Forwards activity results to the Douyin service
        return (i, i1, intent) -> douYin2Service.a(i, i1, intent);
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isParamsConfigured",
                new String[0], "boolean");
        // Only the platform ID is checked, not the key; TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(Platform.Aweme.getPlatformId());
    }

    @Override
    public boolean isAppInstalledAndSupportAuthorization(Activity activity) {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService",
                "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        // Returns false without calling the library when init did not create the service.
        return douYin2Service != null ? douYin2Service.b(activity, false) : false;
    }

    @Override
    public boolean isSupportQuickLogin(Activity activity) {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isSupportQuickLogin",
                new String[]{"android.app.Activity"}, "boolean");
        // Unlike isAppInstalledAndSupportAuthorization, this does not depend on init; it only
        // passes DY_PACKAGE_NAME to AppUtil.isAppInstalled.
        return AppUtil.isAppInstalled(activity, DY_PACKAGE_NAME);
    }

    @Override
    public Bundle getData() {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getData",
                new String[0], "android.os.Bundle");
        // Reports the default scopes, not those of any map given to sendAuth. The extra Bundle is
        // left out, and list order follows HashSet iteration, so it is unspecified.
        Request request = getDefaultRequest();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scope", new ArrayList<>(request.b));
        bundle.putStringArrayList("optional_scope_not_selected", new ArrayList<>(request.c));
        bundle.putStringArrayList("optional_scope_selected", new ArrayList<>(request.d));
        return bundle;
    }

    @Override
    public void onDestroy() {
        moduleApiMonitor.onApiEnter("account:impl:platform_douyin",
                "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService",
                "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "onDestroy",
                new String[0], "void");
        LoginLogger.d("gsdk_account_third_auth_service", "onDestroy");
        // Only the callback is released; douYin2Service is kept, so a later sendAuth with a new
        // callback still reaches the library.
        sAuthorizeCallback = null;
    }
}
