package com.bytedance.ttgame.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.rocketapi.account.BindInfoResult;
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext;
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo;
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener;
import com.bytedance.ttgame.rocketapi.account.IExitCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.IPanelCallback;
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.account.pojo.OSAccountData;
import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import org.json.JSONObject;

/**
 * Forwards every IAccountService call to one AccountService: a Robust patch may take the call first; otherwise
 * the call is reported to the service's monitor and then forwarded unchanged.
 */
public class Proxy__AccountService implements IAccountService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AccountService proxy = new AccountService();

    public IAccountService getProxy() {
        return proxy;
    }

    @Override
    public void init(Context app, IAccountCallback<Integer> callback) {
        if (PatchProxy.proxy(new Object[]{app, callback}, this, changeQuickRedirect, false, "ecf8e88e55676227273aa5f2e6bf57d6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.init(app, callback);
    }

    @Override
    public void initAfterDidReady(Context app, String did) {
        if (PatchProxy.proxy(new Object[]{app, did}, this, changeQuickRedirect, false, "548d5cc40f1a9b016375359c061fcc49") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "initAfterDidReady", new String[]{"android.content.Context", "java.lang.String"}, "void");
        proxy.initAfterDidReady(app, did);
    }

    @Override
    public void initOnHomeActivity(Context activity, IAccountCallback<Pair<Integer, String>> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "378a31e389b1e2d3fa2994ea2a7924ab") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "initOnHomeActivity", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.initOnHomeActivity(activity, callback);
    }

    @Override
    public void initOnHomeDestroyActivity(Context activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "76e96c46deccde84809bd9c8477d7116") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "initOnHomeDestroyActivity", new String[]{"android.content.Context"}, "void");
        proxy.initOnHomeDestroyActivity(activity);
    }

    @Override
    public BsdkUserInfoContext fetchBsdkUserInfoContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f67442af6c81f18979f8691824479363");
        if (result != null) {
            return (BsdkUserInfoContext) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "fetchBsdkUserInfoContext", new String[0], "com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext");
        return proxy.fetchBsdkUserInfoContext();
    }

    @Override
    public void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{activity, requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "ed8ea2303b2b0f42cb8c025fb0dacd8c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "dispatchPermissionResult", new String[]{"android.app.Activity", "int", "java.lang.String[]", "int[]"}, "void");
        proxy.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public boolean isAvailable(String apiName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apiName}, this, changeQuickRedirect, false, "599c1466cb6bd3ba5ab4c08727b31fe2");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "isAvailable", new String[]{"java.lang.String"}, "boolean");
        return proxy.isAvailable(apiName);
    }

    @Override
    public String getSdkOpenId(Context app) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, "7838e4040d9a7a3124ea663e2d611608");
        if (result != null) {
            return (String) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getSdkOpenId", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getSdkOpenId(app);
    }

    @Override
    public void login(Activity context, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "79e574dae067ee4993e069dab62eba6b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "login", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.login(context, callback);
    }

    @Override
    public void login(Activity context, IAccountCallback<UserInfoResult> callback, IPanelCallback panelCallback) {
        if (PatchProxy.proxy(new Object[]{context, callback, panelCallback}, this, changeQuickRedirect, false, "6ca4cf6585a3952a4001b5deabf1b8ad") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "login", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback", "com.bytedance.ttgame.rocketapi.account.IPanelCallback"}, "void");
        proxy.login(context, callback, panelCallback);
    }

    @Override
    public void loginNoUI(Activity activity, int userType, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, userType, callback}, this, changeQuickRedirect, false, "f8edcb69c028a0b6ef455cde20a67456") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginNoUI", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginNoUI(activity, userType, callback);
    }

    @Override
    public void loginVistor(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "3b4ba1b56f5d9d998cd4812300bfe528") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginVistor", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginVistor(activity, callback);
    }

    @Override
    public void loginToutiao(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "05d95bd9f42c6566ebca54145cab7110") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginToutiao", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginToutiao(activity, callback);
    }

    @Override
    public void loginDouyin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "0ed630918a22df90047323974f40df5b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginDouyin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginDouyin(activity, callback);
    }

    @Override
    public void loginWithAuthCode(Activity activity, int userType, String authCode, IAccountCallback<UserInfoResult> loginCallback) {
        if (PatchProxy.proxy(new Object[]{activity, userType, authCode, loginCallback}, this, changeQuickRedirect, false, "e3e550b13a466141493485cda150be3d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginWithAuthCode", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginWithAuthCode(activity, userType, authCode, loginCallback);
    }

    @Override
    public void loginWithToken(Activity activity, int loginType, String token, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, loginType, token, callback}, this, changeQuickRedirect, false, "d3f49014b983560c37a95513c7ce512b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginWithToken", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginWithToken(activity, loginType, token, callback);
    }

    @Override
    public void loginWithCloudGameMobileToken(Activity activity, String token, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, token, callback}, this, changeQuickRedirect, false, "d2d92b11421e4c414270393b01f0ddaa") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginWithCloudGameMobileToken", new String[]{"android.app.Activity", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginWithCloudGameMobileToken(activity, token, callback);
    }

    @Override
    public void loginWithCloudGameAwemeToken(Activity activity, boolean isAuthorized, String token, String openid, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, isAuthorized, token, openid, callback}, this, changeQuickRedirect, false, "0dc702b0df7e00f686248ff5af745469") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "loginWithCloudGameAwemeToken", new String[]{"android.app.Activity", "boolean", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginWithCloudGameAwemeToken(activity, isAuthorized, token, openid, callback);
    }

    @Override
    public void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "a544816295513b4da1c6ef9d824f28f2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "cloudGameLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLogin(activity, callback);
    }

    @Override
    public void cloudGameLoginV2(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "de2edaa2a264e82600cf04419a1fe324") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "cloudGameLoginV2", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLoginV2(activity, callback);
    }

    @Override
    public void cloudGameLoginV3(Activity context, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "fae691ab8e026410f3d90d7da9104490") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "cloudGameLoginV3", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLoginV3(context, callback);
    }

    @Override
    public void cloudGameLoginV4(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "1c8555bf10f73ab3d95b3fd8ef419da7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "cloudGameLoginV4", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLoginV4(activity, callback);
    }

    @Override
    public boolean isCloudRuntime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "991f38201dc083b6693c3fbde1b344e2");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "isCloudRuntime", new String[0], "boolean");
        return proxy.isCloudRuntime();
    }

    @Override
    public void scanQRCodeLogin(Context context, String content, IQRCodeLoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, content, callback}, this, changeQuickRedirect, false, "ec51c3c5bbf2844878e87ae0dde32a68") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "scanQRCodeLogin", new String[]{"android.content.Context", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback"}, "void");
        proxy.scanQRCodeLogin(context, content, callback);
    }

    @Override
    public void setLoginCode(String code, IAccountCallback<ExchangeTokenResponse> callback) {
        if (PatchProxy.proxy(new Object[]{code, callback}, this, changeQuickRedirect, false, "a265a6ed6997ec53f6d141632f6ebfec") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "setLoginCode", new String[]{"java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.setLoginCode(code, callback);
    }

    @Override
    public void switchLogin(Activity activity, SwitchData switchData, ISwitchCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{activity, switchData, callback}, this, changeQuickRedirect, false, "396d9d90dea70bf5d86bde880803c322") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "switchLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.pojo.SwitchData", "com.bytedance.ttgame.rocketapi.account.ISwitchCallback"}, "void");
        proxy.switchLogin(activity, switchData, callback);
    }

    @Override
    public void queryAllOSAccountsList(IAccountCallback<OSAccountData> iAccountCallback) {
        if (PatchProxy.proxy(new Object[]{iAccountCallback}, this, changeQuickRedirect, false, "a75fd62e142498852fa65153f9d9f9c0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "queryAllOSAccountsList", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.queryAllOSAccountsList(iAccountCallback);
    }

    @Override
    public void queryBindInfo(IAccountCallback<BindInfoResult> iAccountCallback) {
        if (PatchProxy.proxy(new Object[]{iAccountCallback}, this, changeQuickRedirect, false, "e2745e98a931c1258aed321ccd5c17a0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "queryBindInfo", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.queryBindInfo(iAccountCallback);
    }

    @Override
    public void logout(Activity context, IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "152dbf03707ef8d7f119ec14cd8068d8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "logout", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.logout(context, callback);
    }

    @Override
    public void logoutAndSetTokenExpired(IAccountCallback<UserInfoResult> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "8f2ef37ab3d6464cc07e031118547bb1") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "logoutAndSetTokenExpired", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.logoutAndSetTokenExpired(callback);
    }

    @Override
    public void exit(Context context, IExitCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "3363407a7157cd187569fed380f8a911") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "exit", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.IExitCallback"}, "void");
        proxy.exit(context, callback);
    }

    @Override
    public boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cf0f2d9b09d801c6831fa999b794b133");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "isLogin", new String[0], "boolean");
        return proxy.isLogin();
    }

    @Override
    public boolean isFirstLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d9bf0630b8b0045afc69ed3c728d4816");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "isFirstLogin", new String[0], "boolean");
        return proxy.isFirstLogin();
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b3f07a7c22427c3f2c07ce1b0ad73580");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "isCanAutoLoginNoUI", new String[0], "boolean");
        return proxy.isCanAutoLoginNoUI();
    }

    @Override
    public void getLatestUserInfo(Activity activity, ILoginInfoCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "47b0805198d63439efab69195725b89e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getLatestUserInfo", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback"}, "void");
        proxy.getLatestUserInfo(activity, callback);
    }

    @Override
    public LatestUserInfo getLatestUserInfoSync() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7f22c5b76f6d15506bfae001e426456a");
        if (result != null) {
            return (LatestUserInfo) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getLatestUserInfoSync", new String[0], "com.bytedance.ttgame.rocketapi.account.LatestUserInfo");
        return proxy.getLatestUserInfoSync();
    }

    @Override
    public void getLatestUserInfoForCloudGame(String targetDeviceId, IAccountCallback<LatestUserInfoForCloudGame> callback) {
        if (PatchProxy.proxy(new Object[]{targetDeviceId, callback}, this, changeQuickRedirect, false, "fbb3b6d8b40c324666dc36a816095642") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getLatestUserInfoForCloudGame", new String[]{"java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.getLatestUserInfoForCloudGame(targetDeviceId, callback);
    }

    @Override
    public String getAwemeSecPlatformUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "940cf5a75d3cf7d016b39d580080c715");
        if (result != null) {
            return (String) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getAwemeSecPlatformUid", new String[0], "java.lang.String");
        return proxy.getAwemeSecPlatformUid();
    }

    @Override
    public void onAccountStatusChangedListener(Activity activity, IAccountStatusChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, this, changeQuickRedirect, false, "eb729c4b63306be5235a5223c0c30ed2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "onAccountStatusChangedListener", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener"}, "void");
        proxy.onAccountStatusChangedListener(activity, listener);
    }

    @Override
    public void enterGame(Activity activity, CpUploadInfo cpUploadInfo) {
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "7eafc56e8e5b8add3426ee9b0615b3d6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "enterGame", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.enterGame(activity, cpUploadInfo);
    }

    @Override
    public void createNewRole(Activity activity, CpUploadInfo cpUploadInfo) {
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "7a16cf8c53ed1c477e37d1318d1758f2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "createNewRole", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.createNewRole(activity, cpUploadInfo);
    }

    @Override
    public void roleLevelUp(Activity activity, CpUploadInfo cpUploadInfo) {
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "1932cc714cd75fa059912eb2978e5918") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "roleLevelUp", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.roleLevelUp(activity, cpUploadInfo);
    }

    @Override
    public void roleExit(Activity activity, CpUploadInfo cpUploadInfo) {
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "5faf9ff824bade78a0e6e96ca5dddb70") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "roleExit", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.roleExit(activity, cpUploadInfo);
    }

    @Override
    public int openUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "d146a75e5465e862c80fb82ae361aa6b");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "openUserCenter", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.openUserCenter(activity, callback);
    }

    @Override
    public int openUserCenter(Activity activity, boolean isNeedOperationType, IAccountCallback<UserInfoResult> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, isNeedOperationType, callback}, this, changeQuickRedirect, false, "94fefb11de44b636eb32584fef14f528");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "openUserCenter", new String[]{"android.app.Activity", "boolean", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.openUserCenter(activity, isNeedOperationType, callback);
    }

    @Override
    public int openBindMobilePanel(Activity activity, IAccountCallback<IndependentAccountResult> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "e0923dcd22a4e3ce1516e150dd5233ba");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "openBindMobilePanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.openBindMobilePanel(activity, callback);
    }

    @Override
    public void releaseGuest(ICallback<ReleaseResult> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "ae4c43b81a3f9e763afb071ce95c1d0a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "releaseGuest", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.releaseGuest(callback);
    }

    @Override
    public void checkIsNeedChannelUpgrade(Activity activity, ICallback<Boolean> iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "e17b90d42aba93a0294cafe2510d0eb2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "checkIsNeedChannelUpgrade", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.checkIsNeedChannelUpgrade(activity, iCallback);
    }

    @Override
    public void registerChannelGeneralCallback(ICallback<JSONObject> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "1914120848792ae23202218c3a68b174") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "registerChannelGeneralCallback", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.registerChannelGeneralCallback(callback);
    }

    @Override
    public void channelGeneralAction(JSONObject act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "01346d3c5b2d764c50efea5c11836e17") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "channelGeneralAction", new String[]{"org.json.JSONObject"}, "void");
        proxy.channelGeneralAction(act);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "bbb8f726b7ba9d8be610b7eb6efde192") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "onActivityResult", new String[]{"int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResultForCurrent(Activity activity, int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{activity, requestCode, resultCode, data}, this, changeQuickRedirect, false, "391c57bbef7cc22b8cc385b18b3bd3fc") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "onActivityResultForCurrent", new String[]{"android.app.Activity", "int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResultForCurrent(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRestart(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "2b7a905572c433bc89c45436c6756247") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "onRestart", new String[]{"android.app.Activity"}, "void");
        proxy.onRestart(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if (PatchProxy.proxy(new Object[]{activity, intent}, this, changeQuickRedirect, false, "a024e19c5be64c8b18b5e83ff339772a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "onNewIntent", new String[]{"android.app.Activity", "android.content.Intent"}, "void");
        proxy.onNewIntent(activity, intent);
    }

    @InternalApi
    @Override
    public IChannelAccount getChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e4bdd14ddbf3fdaab42701c1328f612b");
        if (result != null) {
            return (IChannelAccount) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IAccountService", "com.bytedance.ttgame.module.account.AccountService", "getChannel", new String[0], "com.bytedance.ttgame.channelapi.IChannelAccount");
        return proxy.getChannel();
    }
}
