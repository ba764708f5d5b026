/*
 * Starts third-party authorization from an Activity and turns its outcome into SDK results. Each
 * public authorize method builds an x-based callback and checks the platform in a switch. It then
 * hands the callback to sendAuthorization, which looks up the IThirdAuthorizeService plugin named
 * by getPluginName and keeps the ActivityResultHandler it returns in pendingHandler. The host
 * Activity must then forward its result to onActivityResult, which passes it to that handler once
 * and clears it. The login callback reports and relays outcomes to the callback from
 * AccountManager.authorize, while the visitor-upgrade and simple callbacks time the attempt and
 * call the caller's listener or callback directly.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.c;
import com.bytedance.sdk.account.platform.x;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

/**
 * 负责 Activity 层面的的授权操作
 * 授权登录回调
 * 在 Activity 内处理相关回调
 */
public class AuthorizeServiceImpl implements ThirdAuthorizer {

    /**
     * Log tag shared by every LoginLogger call here, including those in the static callback
     * factories.
     */
    private static final String TAG = "gsdk_account_authorize_service";
    /**
     * Holds only the latest authorization: each successful sendAuth overwrites it, and
     * onActivityResult nulls it after one use.
     */
    private ActivityResultHandler pendingHandler;

    /**
     * Nothing to prepare; plugins are looked up through ModuleManager on every call instead.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void authorize(Activity activity, Platform platform, AuthParams params, String loginWay, boolean needLogin) {
        // The callback is built before the platform switch, so AccountManager.authorize runs for
        // every platform, including those that reach the default branch.
        a_2 callback = createLoginCallback(activity, platform, params, loginWay, needLogin);
        switch (platform) {
            case Toutiao:
            case Aweme:
            case TapTap:
            case PICO:
                String loginWayStr = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
                // The start event is skipped only when loginWay equals the one-key literal and the
                // configured login way maps to 4; any other loginWay reports it, and the success
                // and failure handlers below use the same test to choose between one-click and
                // authorized-login events.
                if (!"douyin_onekey".equals(loginWay) || ("douyin_onekey".equals(loginWay) && LoginPlatformUtil.getIntLoginWayByStringLoginWay(loginWayStr) != 4)) {
                    AccountLogReporter.reportAuthorizedLoginStart();
                }
                sendAuthorization(activity, platform, callback);
                break;
            // Unlisted platforms only get a toast; the callback is never invoked, so the caller
            // receives no result.
            default:
                Toast.makeText(activity, "功能还未实现,请稍等...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void authorizeWithListener(Activity activity, Platform platform, AuthListener authListener) {
        // Creating this callback also overwrites the configured login way from the platform's user
        // type, even when the platform then falls to the default branch.
        x callback = createVisitorUpgradeCallback(activity, platform, authListener);
        // Only three platforms are accepted here, one fewer than authorize allows.
        switch (platform) {
            case Toutiao:
            case Aweme:
            case TapTap:
                sendAuthorization(activity, platform, callback);
                break;
            default:
                Toast.makeText(activity, "功能还未实现,请稍等...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void authorizeWithCallback(Activity activity, Platform platform, AuthCallback authCallback) {
        // The simple callback leaves the configured login way untouched, unlike the
        // visitor-upgrade one.
        a_2 callback = createSimpleLoginCallback(activity, platform, authCallback);
        switch (platform) {
            case Toutiao:
            case Aweme:
            case TapTap:
                sendAuthorization(activity, platform, callback);
                break;
            default:
                Toast.makeText(activity, "功能还未实现,请稍等...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A missing plugin yields -105022 and an unconfigured one -105020, each delivered
     * synchronously through callback.a(c) with a localized message in d; in both cases
     * pendingHandler keeps its earlier value.
     */
    private void sendAuthorization(Activity activity, Platform platform,
                                   a_2 callback) {
        IThirdAuthorizeService thirdAuthorizeService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, getPluginName(platform));
        if (thirdAuthorizeService != null) {
            if (thirdAuthorizeService.isParamsConfigured()) {
                // The returned handler is kept so that the Activity result can later reach the
                // plugin through onActivityResult.
                pendingHandler = thirdAuthorizeService.sendAuth(activity, null, callback);
            } else {
                c errorB = new c();
                errorB.c = String.valueOf(-105020);
                errorB.d = ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_param_not_config);
                callback.a(errorB);
            }
        } else {
            c errorB = new c();
            errorB.c = String.valueOf(-105022);
            errorB.d = ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed);
            callback.a(errorB);
        }
    }

    /**
     * False when no plugin service is registered under the platform's plugin name; otherwise the
     * plugin decides.
     */
    @Override
    public boolean isAuthorizationAvailable(Activity activity, Platform platform) {
        IThirdAuthorizeService thirdAuthorizeService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, getPluginName(platform));
        if (thirdAuthorizeService != null) {
            return thirdAuthorizeService.isAppInstalledAndSupportAuthorization(activity);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delivers at most once per sendAuth: the handler is cleared even when it throws, so a
        // later result with no pending authorization is ignored.
        if (pendingHandler != null) {
            try {
                pendingHandler.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                LoginLogger.e(TAG, e);
            }
            pendingHandler = null;
        }
    }

    /**
     * Wraps the callback returned by AccountManager.authorize. It records permissions from
     * a(Bundle), converts selected c values to an h, and after reporting forwards success and
     * failure to that inner callback only when it is an x.
     */
    private a_2 createLoginCallback(Activity activity, Platform platform,
                                    AuthParams authParams, String loginWay, final boolean isThirdLogin) {
        a_2 authorizeCallback = AccountManager.getInstance().authorize(activity, platform, authParams, loginWay, isThirdLogin);
        return new x(activity, platform.getPlatformId(), platform.getPlatformName()) {

            // Written by a(Bundle) and copied into the success response; stays null if a(Bundle)
            // never ran.
            private String grantedPermission;

            @Override
            public void a(Bundle bundle) {
                super.a(bundle);
                // 在此保存前置获得的权限集合
                grantedPermission = bundle.getString("granted_permission");
            }

            @Override
            public h b(c errorB) {
                // Only a numeric c that isCustomPassportError accepts becomes h(false, 10047) with
                // that number in g and c's d in i; e.g. an accepted "123" gives g = 123. Every
                // other case returns super.b.
                ITTAccountErrorHandleService errorService = ModuleManager.INSTANCE
                        .getService(ITTAccountErrorHandleService.class);
                // 服务端返回错误码时，需要终止流程并抛错
                if (errorService.isNumeric(errorB.c)) {
                    try {
                        // If parseInt throws, e.g. for a value beyond the int range, the catch
                        // logs it and the super.b result is used.
                        int cusErrCode = Integer.parseInt(errorB.c);
                        if (errorService.isCustomPassportError(cusErrCode)) {
                            h response = new h(false, 10047);
                            response.g = cusErrCode;
                            response.i = errorB.d;
                            return response;
                        }
                    } catch (Exception e) {
                        LoginLogger.e(TAG, e);
                    }
                }
                return super.b(errorB);
            }

            @Override
            public void a(h response) {
                LoginLogger.d(TAG, LoginPlatformUtil.getPlatformNameByPassportPlatformName(g) + " passport login success");
                String currentLoginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
                // The one-key literal combined with a configured login way mapping to 4 selects
                // the one-click success event with extra info; every other combination reports an
                // authorized-login success.
                if ("douyin_onekey".equals(loginWay)
                        && LoginPlatformUtil.getIntLoginWayByStringLoginWay(currentLoginWay) == 4) {
                    AccountLogReporter.reportOneClickSuccess(ExtraInfoProvider.getExtraInfo());
                } else {
                    AccountLogReporter.reportAuthorizedLoginSuccess();
                }
                // A Bundle is created when f is null so the permission entry can be added; that
                // entry is null if a(Bundle) never ran.
                if (response.f == null) {
                    response.f = new Bundle();
                }
                // 在此保存二次授权获得的权限集合
                response.f.putString("granted_permission", grantedPermission);
                // build response bundle to response listener!
                if (authorizeCallback instanceof x) {
                    // Delivery happens only through this cast; an inner callback that is not an x
                    // receives neither success nor failure from this wrapper.
                    x delegate = (x) authorizeCallback;
                    delegate.a(response);
                }
            }

            @Override
            public void b(h response) {
                // For a null response the message, cancel-text and logging steps are skipped, but
                // conversion, reporting and forwarding below still run.
                if (response != null) {
                    LoginLogger.i(TAG, "授权失败, 错误码 = " + response.g + " ,错误信息 = " + response.i);
                }
                if (response != null) {
                    // An empty i is replaced by the localized authorization-failed text so the
                    // converted error and the reports carry a message.
                    if (TextUtils.isEmpty(response.i)) {
                        response.i = ModuleManager.INSTANCE
                                .getService(IMainInternalService.class)
                                .getAppContext()
                                .getResources()
                                .getString(R.string.gsdk_account_authorization_failed);
                    }
                    // Stays true when no plugin is found for g, so a -1001 then gets the native
                    // cancel text.
                    boolean isAppInstalled = true;
                    // Looked up by the string in g through getPluginNameByLoginWay, not through
                    // the Platform mapping used by sendAuthorization.
                    IThirdAuthorizeService thirdAuthorizeService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, getPluginNameByLoginWay(g));
                    if (thirdAuthorizeService != null) {
                        isAppInstalled = thirdAuthorizeService.isAppInstalledAndSupportAuthorization(activity);
                    }

                    // Only -1001 sets j, choosing between two cancel texts by whether the plugin
                    // reports its app installed and able to authorize; other values leave j
                    // unchanged.
                    if (response.g == -1001) {
                        if (isAppInstalled) {
                            response.j = ModuleManager.INSTANCE
                                    .getService(IMainInternalService.class)
                                    .getAppContext()
                                    .getString(R.string.gsdk_account_three_login_cancel_native);
                        } else {
                            response.j = ModuleManager.INSTANCE
                                    .getService(IMainInternalService.class)
                                    .getAppContext()
                                    .getString(R.string.gsdk_account_three_login_cancel_H5);
                        }
                    }
                }
                String currentLoginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
                // Converted once before the branch so both report paths use the same GSDKError.
                GSDKError gsdkError = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                        .convertPassportError(response);
                // Same test as on success; the one-click failure event takes the extra code and
                // message from the converted error.
                if ("douyin_onekey".equals(loginWay)
                        && LoginPlatformUtil.getIntLoginWayByStringLoginWay(currentLoginWay) == 4) {
                    AccountLogReporter.reportOneClickFail(gsdkError.getExtraErrorCode(), gsdkError.getExtraErrorMessage(), ExtraInfoProvider.getExtraInfo());
                } else {
                    if (gsdkError != null) {
                        AccountLogReporter.reportAuthorizedLoginFail(gsdkError);
                    }
                }
                if (authorizeCallback instanceof x) {
                    x delegate = (x) authorizeCallback;
                    delegate.b(response);
                }
            }

        };
    }

    /**
     * Static, so it works without an instance. Construction immediately stores the login way
     * derived from the platform's user type and starts the timer that both reports measure.
     * Success converts aY and starts handleVisitorUpgrade; failure reports and calls onError with
     * true.
     */
    public static x createVisitorUpgradeCallback(Activity activity, Platform platform
            , AuthListener authListener) {
        final int userType = LoginPlatformUtil.getUserType(platform);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(userType));
        // Both reports send the current time minus this value in milliseconds, e.g. 1500 when the
        // result arrives 1.5 s after creation.
        final long startTime = System.currentTimeMillis();
        return new x(activity, platform.getPlatformId(), platform.getPlatformName()) {

            // Sent only with the success report; the failure report passes null.
            private String grantedPermission;
            @Override
            public void a(Bundle bundle) {
                super.a(bundle);
                grantedPermission = bundle.getString("granted_permission");
            }

            // Same custom-error conversion as in createLoginCallback.
            @Override
            public h b(c errorB) {
                ITTAccountErrorHandleService errorService = ModuleManager.INSTANCE
                        .getService(ITTAccountErrorHandleService.class);
                // 服务端返回错误码时，需要终止流程并抛错
                if (errorService.isNumeric(errorB.c)) {
                    try {
                        int cusErrCode = Integer.parseInt(errorB.c);
                        if (errorService.isCustomPassportError(cusErrCode)) {
                            h response = new h(false, 10047);
                            response.g = cusErrCode;
                            response.i = errorB.d;
                            return response;
                        }
                    } catch (Exception e) {
                        LoginLogger.e(TAG, e);
                    }
                }
                return super.b(errorB);
            }

            @Override
            public void a(h response) {
                // The converted user data is passed to updateUserInfo together with the upgraded
                // data once the upgrade succeeds.
                UserInfoData savedUserInfo = AccountManager.getInstance().convertUserInfo(response.aY);
                AccountLogReporter.reportAuthorizedPassportLoginResult(null, null, System.currentTimeMillis() - startTime, LoginPlatformUtil.getPlatformNameByPassportPlatformName(g), grantedPermission);
                handleVisitorUpgrade(savedUserInfo, authListener);
            }

            @Override
            public void b(h response) {
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                        .convertPassportError(response);
                AccountLogReporter.reportAuthorizedPassportLoginResult(String.valueOf(error.getCode()), error.getMessage(), System.currentTimeMillis() - startTime, LoginPlatformUtil.getPlatformNameByPassportPlatformName(g), null);
                // This path passes true; every onError call in handleVisitorUpgrade passes false,
                // so the listener can tell authorization failures from upgrade failures.
                authListener.onError(error,true);

            }
        };
    }

    /**
     * Uses LiveData.observeForever and never calls removeObserver here, so the observer keeps
     * receiving emissions. Each handled emission ends in exactly one listener call; null emissions
     * and statuses other than ERROR and SUCCESS are ignored.
     */
    public static void handleVisitorUpgrade(UserInfoData savedUserInfo, AuthListener authListener) {
        new LoginRequestHelper().upgradeVisitor().observeForever(userInfoResponseResource -> {
            if (userInfoResponseResource == null) {
                return;
            }
            switch (userInfoResponseResource.status) {
                default:
                    break;
                // The GSDKError is built from the throwable carried by the resource.
                case ERROR: {
                    GSDKError error = ModuleManager.INSTANCE
                            .getService(IAccountErrorHandleService.class)
                            .getNetworkError()
                            .createGSDKError(userInfoResponseResource.throwable);
                    LoginLogger.d(TAG, "onVisitorUpgradeFail: " + "code:" + error.getCode() + " message:" + error.getMessage());
                    authListener.onError(error,false);
                    break;
                }
                case SUCCESS: {
                    // A SUCCESS status can still carry a null body or a body whose isSuccess is
                    // false; the first is reported as a generic network error, the second
                    // converted from its own code and message.
                    if (userInfoResponseResource.data != null) {
                        if (userInfoResponseResource.data.isSuccess()) {
                            UserInfoData newUserInfo = userInfoResponseResource.data.data;
                            // updateUserInfo runs before onSuccess, so it has finished by the time
                            // the listener is called.
                            AccountManager.getInstance().updateUserInfo(savedUserInfo, newUserInfo);
                            LoginLogger.d(TAG, "onVisitorUpgradeSuccess: 游客升级成功");
                            authListener.onSuccess(userInfoResponseResource.data);
                        } else {
                            LoginLogger.d(TAG, "onVisitorUpgradeFail: " + "code:" + userInfoResponseResource.data.code + " message:" + userInfoResponseResource.data.message);
                            authListener.onError(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(userInfoResponseResource.data),false);
                        }
                    } else {
                        GSDKError error = ModuleManager.INSTANCE
                                .getService(IAccountErrorHandleService.class)
                                .getNetworkError()
                                .createGSDKError();
                        LoginLogger.d(TAG, "onVisitorUpgradeFail: " + "code:" + error.getCode() + " message:" + error.getMessage());
                        authListener.onError(error,false);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Success converts aY, discarding the result, reports the elapsed time with the permission,
     * and passes the raw h to the AuthCallback. Failure converts to a GSDKError, reports it and
     * calls onError.
     */
    public static a_2 createSimpleLoginCallback(Activity activity, Platform platform,
                                                final AuthCallback authCallback) {
        final long startTime = System.currentTimeMillis();
        return new x(activity, platform.getPlatformId(), platform.getPlatformName()) {

            private String grantedPermission;

            @Override
            public void a(Bundle bundle) {
                super.a(bundle);
                grantedPermission = bundle.getString("granted_permission");
            }

            @Override
            public h b(c errorB) {
                ITTAccountErrorHandleService errorService = ModuleManager.INSTANCE
                        .getService(ITTAccountErrorHandleService.class);
                // 服务端返回错误码时，需要终止流程并抛错
                if (errorService.isNumeric(errorB.c)) {
                    try {
                        int cusErrCode = Integer.parseInt(errorB.c);
                        if (errorService.isCustomPassportError(cusErrCode)) {
                            h response = new h(false, 10047);
                            response.g = cusErrCode;
                            response.i = errorB.d;
                            return response;
                        }
                    } catch (Exception e) {
                        LoginLogger.e(TAG, e);
                    }
                }
                return super.b(errorB);
            }

            @Override
            public void a(h response) {
                AccountManager.getInstance().convertUserInfo(response.aY);
                AccountLogReporter.reportAuthorizedPassportLoginResult(null, null, System.currentTimeMillis() - startTime, LoginPlatformUtil.getPlatformNameByPassportPlatformName(g), grantedPermission);
                authCallback.onSuccess(response);
            }

            @Override
            public void b(h response) {
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                        .convertPassportError(response);
                AccountLogReporter.reportAuthorizedPassportLoginResult(String.valueOf(error.getCode()), error.getMessage(), System.currentTimeMillis() - startTime, LoginPlatformUtil.getPlatformNameByPassportPlatformName(g), null);
                authCallback.onError(error);

            }
        };
    }

    /**
     * CM, CU and CT share one plugin name; platforms missing from the switch return the empty
     * string, which is then used as the lookup name.
     */
    private String getPluginName(Platform platform) {
        String pluginName = "";
        switch (platform) {
            case TapTap:
                pluginName = "taptap";
                break;
            case Aweme:
                pluginName = "douyin";
                break;
            case Toutiao:
                pluginName = "toutiao";
                break;
            case PICO:
                pluginName = "pico";
                break;
            case CM:
            case CU:
            case CT:
                pluginName = "onekey";
                break;
        }
        return pluginName;
    }

    /**
     * Keyed by login-way strings, with three non-ASCII literals sharing one plugin; unmatched
     * strings give the empty name, and a null argument throws NullPointerException because a Java
     * string switch calls hashCode.
     */
    private String getPluginNameByLoginWay(String loginWay) {
        String pluginName = "";
        switch (loginWay) {
            case "taptap":
                pluginName = "taptap";
                break;
            case "aweme_v2":
                pluginName = "douyin";
                break;
            case "toutiao_v2":
                pluginName = "toutiao";
                break;
            case "电信":
            case "移动":
            case "联通":
                pluginName = "onekey";
                break;
        }
        return pluginName;
    }
}
