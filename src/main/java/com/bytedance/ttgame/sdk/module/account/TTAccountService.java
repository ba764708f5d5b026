/*
 * Implements the SDK's account service. It starts the account module, opens the login, user-center
 * and bind-phone screens, and hands login, binding, real-name and password requests made without a
 * screen to helper singletons. Screen-based flows keep the caller's callback in a field and
 * complete it later in one of the two EventBus subscribers, which pick the callback by event type
 * and usually clear it. init must therefore run first, so that this object is registered. The
 * current user lives in the AccountManager singleton, while flags such as is_auto_login and
 * is_first_login live in SharedPreferences. Most requests without a screen adapt the callback
 * through AccountNoUiHelper.userInfoResult and need no event.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.account.api.g;
import com.bytedance.sdk.account.impl.h;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.CountDownTimer;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.passport.IBdTuringService;
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageEvent;
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTRealNameInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTRealNameStatus;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.module.dynamic.api.IDynamicListener;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.module.rn.api.model.UnityMessage;
import com.bytedance.ttgame.rocketapi.account.BindInfoResult;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTIsRegisteredResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.ExtraThirdInfo;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.main.internal.net.Resource;
import androidx.lifecycle.LiveData;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.RealNameApi;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.login.RealNameStatus;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;
import com.bytedance.ttgame.sdk.module.account.usercenter.pojo.RealNameStatusResponse;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.ss.android.token.b;
import com.ss.android.token.d;

import gsdk.impl.account.toutiao.TokenLoginHelper;
import gsdk.impl.account.toutiao.LoginWithTokenHelper;
import gsdk.impl.account.toutiao.CloudGameAwemeLoginHelper;
import gsdk.impl.account.toutiao.RealNameInfoData;
import gsdk.impl.account.toutiao.ReleaseGuestHelper;
import gsdk.impl.account.toutiao.ErrorMessageProvider;
import gsdk.impl.account.toutiao.SwitchLoginHelper;
import gsdk.impl.account.toutiao.ErrorFlagResponse;
import gsdk.impl.account.toutiao.QRCodeLoginHelper;
import gsdk.impl.account.toutiao.SharedPreferencesUtil;
import gsdk.impl.account.toutiao.BindPhoneResultType;
import gsdk.impl.account.toutiao.RealNameInfoResponse;
import gsdk.impl.account.toutiao.BindPhoneDialog;
import gsdk.impl.account.toutiao.UserCenterOpener;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.AuthCodeLoginTask;
import gsdk.impl.account.toutiao.CloudGameLoginManager;
import gsdk.impl.account.toutiao.DouyinOneClickExperiment;
import gsdk.impl.account.toutiao.LoginSortHelper;
import gsdk.impl.account.toutiao.LogoutHelper;
import gsdk.impl.account.toutiao.AccountStatsReporter;
import gsdk.impl.account.toutiao.LoginSuccessHelper;
import gsdk.impl.account.toutiao.UserInfoSaver;
import gsdk.impl.account.toutiao.UserCenterManager;
import gsdk.impl.account.toutiao.DynamicPanelHelper;
import gsdk.impl.account.toutiao.AccountDbInitializer;
import gsdk.impl.account.toutiao.AccountManager;
import gsdk.impl.account.toutiao.LoginHelper2;
import gsdk.impl.account.toutiao.AccountDbHelper;
import gsdk.impl.account.toutiao.AccountNoUiHelper;
import gsdk.impl.account.toutiao.AutoLoginObserver;
import gsdk.impl.account.toutiao.HistoryAccountLoader;
import gsdk.impl.account.toutiao.LoginRequestHelper;
import gsdk.impl.account.toutiao.UserInfoRepository;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * account module main impl class
 */
public class TTAccountService implements ITTAccountService {

    /**
     * Tag passed to every LoginLogger call in this class.
     */
    private static final String TAG = "gsdk_account_ttaccountservice";

    /**
     * Remote-config key whose JSON holds phone_num_reg; processInit listens for updates under it
     * and copies the decoded pattern into AccountConstants.AuthConfig.phoneNumReg.
     */
    private static final String SETTINGS_ID = "gsdk_account_config";
    /**
     * Remote-config key read by fetchSettings; only its usercenter_use_activity field is used.
     */
    private static final String GSDK_ACCOUNT_SETTING_KEY = "gsdk_account";
    /**
     * Serves both as the JSON field name inside the gsdk_account config and as the
     * SharedPreferences key the value is written to, so the stored flag follows the last non-empty
     * remote update.
     */
    private static final String USERCENTER_USE_ACTIVITY = "usercenter_use_activity";

    private static boolean isRequestVisitorUpgrade;

    /**
     * Pending result of a login panel, set by openLoginPanel and openSwitchAccountPanel. A
     * LoginStatusEvent of type 1 completes it once and sets it back to null, and openPanelNative
     * fails it when LoginActivity cannot be started. A second panel opened before the first
     * finishes replaces it, so only the newest caller hears back.
     */
    private ICallback<TTUserInfoResult> openPanelCallback;
    /**
     * Caller of openUserCenter. It is completed by event type 9, or by event type 5 with operation
     * type 7 or 8, and only while openUserCenterWithOperateType is false.
     */
    private ICallback<TTUserInfoResult> openUserCenterCallback;
    /**
     * Set by visitorBindPhoneSuccess and completed once by a LoginStatusEvent of type 3, which
     * treats any result carrying data as success.
     */
    private ICallback<TTUserInfoResult> openBindCallback;
    private ICallback<TTUserInfoResult> openSwitchCallback;
    /**
     * Completed by a LoginStatusEvent of type 4, which succeeds only on error code 0, and then
     * cleared.
     */
    private ICallback<TTUserInfoResult> verifyNameCallback;
    /**
     * Shared by every login made without the panel: loginWithToken, the two cloud-game token
     * logins, loginWithAuthCode and loginWithoutUI (and so connectAccount). A LoginStatusEvent of
     * type 6 completes and clears it. If two such logins overlap, the field holds only the later
     * callback, so the first event goes to it and the earlier callback gets nothing.
     */
    private ICallback<TTUserInfoResult> openPanelWithOutUICallback;
    /**
     * Caller of openBindMobilePanel, completed by AccountManageEvent types 0 and 3. Type 0 reports
     * without clearing it; type 3 clears it.
     */
    private ICallback<AccountManageResult> openBindMobilePanel;
    /**
     * Caller of openUserCenterWithOperateType. Unlike openUserCenterCallback, it receives every
     * operation type listed under event type 5, and it gets success for operation 19 whatever the
     * error.
     */
    private ICallback<TTUserInfoResult> openUserCenterWithOperateTypeCallback;
    /**
     * Chooses which of the two user-center callbacks events 5 and 9 go to. openUserCenter sets it
     * false and openUserCenterWithOperateType sets it true; nothing else in this class changes it,
     * so it reflects the most recently opened user center.
     */
    private boolean openUserCenterWithOperateType = false;
    /**
     * Timer started by openPanelNative while an auto login runs, so that IGameSdkConfigService's
     * logining flag stays true for at most 60 seconds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Every interface method below begins by passing its module, interface, class, method name,
     * parameter types and return type to onApiEnter as string literals; the two EventBus
     * subscribers do not. The literals must be edited by hand whenever a signature changes.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    /**
     * Starts the module. It registers with EventBus first, so that results posted by the screens
     * reach onEvent. It then gives SharedPreferencesUtil the application context before the
     * database initializer and the verification service start, and finally runs processInit, which
     * does further work only in the main process.
     */
    @Override
    public void init(TTAccountConfig config) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","init",new String[]{"com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig"},"void");
        // greenrobot EventBus throws when the same subscriber registers twice, so the check lets
        // init be called again without failing at this step.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The application context comes from the main internal service and reaches
        // SharedPreferencesUtil before the steps below run.
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        Context context = service.getAppContext();
        SharedPreferencesUtil.setContext(context);

        // The account database is set up next, then the verification service's own database, all
        // before processInit reads the is_auto_login preference.
        AccountDbInitializer.getInstance().init(context);
        ModuleManager.INSTANCE.getService(IBdTuringService.class).initDBTuring();
        processInit();

    }

    /**
     * Finishes setup in the main process only. Other processes return here and get no passport
     * sync, no token setup and no remote-config listeners, so phoneNumReg and the settings written
     * by fetchSettings are updated only in the main process.
     */
    private void processInit() {
        if (!ProcessUtils.isInMainProcess(
                ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext())) {
            return;
        }

        // Runs before the token setup and acts at most once while its SharedPreferences flag
        // persists (see syncAccountInfoToPassport).
        syncAccountInfoToPassport();

        // A new list copied from the host token list, so the configuration built below holds its
        // own list rather than the shared constant.
        List<String> whiteList = new ArrayList<>(ChannelConstants.BSDK_SERVER_HOST_URL_TOKEN_LIST);

        b tokenConfig = new b()
                .a(600000L)
                .a(true)
                .a(whiteList);
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        d.a(service.getAppContext(), tokenConfig);

        // Declared final so the anonymous listener below can read it on each update.
        final ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        if (cacheService != null) {
            cacheService.addRemoteUpdateListener(SETTINGS_ID, new IRemoteConfigListener() {
                @Override
                public void onUpdate() {
                    try {
                        // On each update, phone_num_reg is read from this config and URL-decoded
                        // as UTF-8; for example, a stored "%5E1%5Cd%7B10%7D%24" becomes
                        // "^1\d{10}$". A missing config, a missing key (getString throws) or a bad
                        // escape lands in the catch, is logged, and leaves the previous pattern in
                        // place.
                        JSONObject json = cacheService.optJsonObject(SETTINGS_ID);
                        String phoneReg = json.getString("phone_num_reg");
                        AccountConstants.AuthConfig.phoneNumReg = URLDecoder.decode(phoneReg, "UTF-8");
                    } catch (Throwable e) {
                        LoginLogger.e(TAG, e);
                    }
                }
            }, true);
        }

        // Registers two more listeners on the same cache service; see fetchSettings.
        fetchSettings(service.getAppContext());
    }

    /**
     * Opens the dynamic login panel with a map of settings; the panel's result comes back to the
     * stored callback as a LoginStatusEvent of type 1. If the panel fails to open or degrades, the
     * listener falls back to the native LoginActivity through openPanelNative.
     */
    @Override
    public void openLoginPanel(final Activity activity, ICallback<TTUserInfoResult> openPanelCallback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openLoginPanel",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        this.openPanelCallback = openPanelCallback;

        // Settings handed to the dynamic panel by key name, logged below as one string.
        HashMap<String, Object> customData = new HashMap<>();
        customData.put("operationType", "login");
        // canAutoLogin is the is_auto_login preference, read through the registered account
        // service.
        customData.put("canAutoLogin", ModuleManager.INSTANCE.getService(ITTAccountService.class).isAutoLogin());
        customData.put("douyinOneClickLoginExperiment", DouyinOneClickExperiment.getValue());
        // The value from ICloudService.fetchValue is cast to String, so a value of any other type
        // throws ClassCastException here.
        customData.put("logoUrl", (String) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("logo_url"));
        customData.put("canBeClosed", LoginPanelManager.isCanBeClosed());
        customData.put("loginId", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
        // enableVisitorLoginAlert falls back to true when the raw SDK config has no such field.
        customData.put("enableVisitorLoginAlert", ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().rawConfig.optBoolean("enable_visitor_login_alert", true));
        ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
        if (secureService != null) {
            // Added only when a secure service exists; otherwise the key is absent from the map.
            customData.put("emulatorJudgmentWaitTimeMillis", secureService.emulatorJudgmentWaitTime());
        }
        // Order of the login entries for the panel. 2 always comes first. 1 follows unless a
        // secure service exists and says visitors cannot be shown. Then come 4, 16 and 3, each
        // unless LoginSortHelper hides it. For example, with no secure service and 16 hidden, the
        // list is [2, 1, 4, 3].
        List<Integer> loginSort = new ArrayList<>();
        loginSort.add(2);
        if (secureService == null || secureService.canShowVisitor()) {
            loginSort.add(1);
        }
        if (!LoginSortHelper.isHidden(4)) {
            loginSort.add(4);
        }
        if (!LoginSortHelper.isHidden(16)) {
            loginSort.add(16);
        }
        if (!LoginSortHelper.isHidden(3)) {
            loginSort.add(3);
        }
        customData.put("loginSort", loginSort);

        // The time stamp is recorded just before the panel opens.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setFirstLoginShowTime(System.currentTimeMillis());

        // The log service is optional; every log in this class checks it for null first.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("openLoginPanel")
                    .setCurrentLogic("customData: " + customData)
                    .build());
        }

        // Listener for the panel's lifecycle. Only window creation, failure and degrade take
        // action; the other callbacks log or do nothing, and none of them completes
        // openPanelCallback.
        final IDynamicListener panelListener = new IDynamicListener() {
            @Override
            public void onWindowCreated(String s) {
                // Registers the panel's activity as the host for verification dialogs, held
                // through a WeakReference so that this registration does not keep the activity
                // alive.
                ModuleManager.INSTANCE.getService(IBdTuringService.class).registerDialogContext(new WeakReference<Activity>(activity));
            }

            @Override
            public void onPageCreated() {

            }

            @Override
            public void onFailed(String s) {
                // Falls back to the native login screen when the dynamic panel cannot open; the
                // same openPanelCallback still waits for the type 1 event.
                openPanelNative(activity);
            }

            @Override
            public void onDegrade(HashMap<String, Object> hashMap) {
                // A degrade is handled exactly like a failure.
                openPanelNative(activity);
            }

            @Override
            public void onMessage(UnityMessage unityMessage) {

            }

            // Errors after opening are only logged; the stored callback stays pending.
            @Override
            public void onError(GSDKError error) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("openLoginPanel")
                            .setCurrentLogic("openRNPage, onError: " + error)
                            .build());
                }
            }
        };
        DynamicPanelHelper.INSTANCE.openPanel(activity, customData, panelListener);
    }

    /**
     * Starts LoginActivity. When auto login is on, it first guards against a second concurrent
     * login. If IGameSdkConfigService already reports a login in progress, it returns without
     * opening anything and without calling the callback. Otherwise it marks a login as in progress
     * and starts a 60-second timer that clears the mark if nothing else does.
     */
    private void openPanelNative(Context context) {
        ITTAccountService service = ModuleManager.INSTANCE.getService(ITTAccountService.class);
        if (service.isAutoLogin()) {
            if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).isLogining()) {
                LoginLogger.e(TAG, "openLoginPanel -> duplicate openLoginPanel operation in openLoginPanel");
                return;
            } else {
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(true);
                // Any earlier timer still running is cancelled, so only one timer can reset the
                // flag.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    LoginLogger.e(TAG, "openLoginPanel -> cancel last countDownTimer");
                }
                // The timer runs 60000 ms with a tick every 1000 ms, so up to 60 ticks. Each tick
                // checks whether the login has already cleared the flag and, if so, cancels the
                // timer early. After the full minute, onFinish clears the flag and drops the
                // timer.
                countDownTimer = new CountDownTimer(60000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The null check covers the field having already been cleared by an
                        // earlier tick or by onFinish.
                        if (!ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).isLogining() && countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            LoginLogger.d(TAG, "auto login finish countDownTimer cancel");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached only if the flag stayed set for the full minute; clearing it
                        // lets a later openPanelNative open the panel again.
                        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
                        countDownTimer = null;
                        LoginLogger.d(TAG, "auto login countDownTimer finish");
                        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("openPanelNative")
                                    .setCurrentLogic("countDownTimer finish")
                                    .build());
                        }
                    }
                };
                countDownTimer.start();
                LoginLogger.d(TAG, "auto login start countDownTimer");
            }
        }

        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("openPanelNative")
                    .setCurrentLogic("isAutoLogin: " + service.isAutoLogin())
                    .build());
        }

        // Starting the activity can throw, for example from a Context that is not an Activity when
        // FLAG_ACTIVITY_NEW_TASK is not set; openSwitchAccountPanel passes a plain Context here.
        // The exception becomes error -105999, with the exception message as its detail, and is
        // delivered to openPanelCallback.
        try {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            context.startActivity(loginIntent);
        } catch (Exception e) {
            TTUserInfoResult result = new TTUserInfoResult();
            GSDKError error = new GSDKError(-105999, "客户端内部错误",
                    -105999, e.getMessage());
            result.gsdkError = error;
            LoginLogger.e(TAG, "start activity failed: " + e.getMessage());
            openPanelCallback.onFailed(result);
        }
    }


    /**
     * Logged in means a current user exists with a non-zero user id; a user object with id 0
     * counts as logged out.
     */
    @Override
    public boolean isLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isLogin",new String[]{},"boolean");
        TTUserInfo userInfo = AccountManager.getInstance().getUserInfo();
        return userInfo != null ? userInfo.getUserId() != 0 : false;
    }

    @Override
    public TTUserInfo getUserInfo() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getUserInfo",new String[]{},"com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo");
        return AccountManager.getInstance().getUserInfo();
    }

    @Override
    public UserInfoData getUserInfoData() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getUserInfoData",new String[]{},"com.bytedance.ttgame.module.database.api.UserInfoData");
        // Converts the current TTUserInfo into its database form through AccountManager.
        return AccountManager.getInstance().toUserInfoData(getUserInfo());
    }

    /**
     * Opens the user center and returns 0 at once; results arrive later through event types 5 and
     * 9. Clearing openUserCenterWithOperateType first routes those events to this callback instead
     * of the operate-type one. The context is cast to Activity both for runOnUiThread and for the
     * opener, so any other Context throws ClassCastException.
     */
    @Override
    public int openUserCenter(final Context context, ICallback<TTUserInfoResult> openUserCenterCallback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openUserCenter",new String[]{"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"},"int");
        openUserCenterWithOperateType = false;
        this.openUserCenterCallback = openUserCenterCallback;

        LoginLogger.d(TAG, "用户中心dialog样式");
        (((Activity) context)).runOnUiThread(() -> {
            UserCenterOpener opener = new UserCenterOpener();
            opener.open((Activity) context);
        });

        return 0;
    }

    /**
     * Reads the is_auto_login preference with a default of false, and answers false when there is
     * no application context. clearLocalAccount sets the preference back to false.
     */
    @Override
    public boolean isAutoLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isAutoLogin",new String[]{},"boolean");
        return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext() != null ? SpUtil.getSharedPreferences("is_auto_login",
                ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), false) : false;
    }

    /**
     * Reads is_first_login (default true) and then writes false, so only the first call while the
     * preferences persist returns true; every later call, from any caller, returns false. Without
     * an application context it returns false and writes nothing.
     */
    @Override
    public boolean isFirstLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isFirstLogin",new String[]{},"boolean");
        if (ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext() != null) {
            boolean isFirstLogin = SpUtil.getSharedPreferences(
                    "is_first_login", ModuleManager.INSTANCE.getService(
                            IMainInternalService.class).getAppContext(), true);
            SpUtil.setSharedPreferences("is_first_login", false,
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
            return isFirstLogin;
        }
        return false;
    }

    /**
     * Logs the user out locally. The current user is captured first, because AccountManager is
     * cleared below and that user's database row must still be deleted. The config user info, the
     * in-memory user and the auto-login flag are cleared on the calling thread. The database work
     * runs on AsyncTask.THREAD_POOL_EXECUTOR, so it can finish after this method returns.
     */
    @Override
    public void clearLocalAccount() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","clearLocalAccount",new String[]{},"void");
        long startTime = System.currentTimeMillis();
        final TTUserInfo currentUser = AccountManager.getInstance().getUserInfo();

        Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
        // The toast text is the log-off success string, taken from the application context's
        // resources.
        GAccountToast.newBuilder(context, context.getResources().getString(R.string.gsdk_account_log_off_success));

        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).resetUserInfo();
        AccountManager.getInstance().setUserInfo(null);
        SpUtil.setSharedPreferences("is_auto_login", false,
                ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a captured user there is no row to delete.
                    if (currentUser != null) {
                        UserInfoDao userInfoDataDao = ModuleManager.INSTANCE.getService(IDatabaseService.class).getUserInfoDao();
                        UserInfoData userInfoData = AccountManager.getInstance().toUserInfoData(currentUser);
                        // Removability is computed before the delete. The last-login state is
                        // reset only when at least one row was deleted and the account was found
                        // removable.
                        boolean isRemove = AccountDbHelper.isRemovable(userInfoDataDao, userInfoData);
                        if (userInfoDataDao.deleteAccount(userInfoData) > 0 && isRemove) {
                            AccountDbHelper.updateLastLoginState(false);
                        }
                    }
                } catch (Exception e) {
                    LoginLogger.e(TAG, e);
                }
            }
        });

        // The cost covers only the synchronous steps, since the deletion may still be running. It
        // is reported only when there was a user.
        if (currentUser != null) {
            long cost1 = System.currentTimeMillis() - startTime;
            AccountStatsReporter.reportClearLocalAccount(cost1, currentUser.getUserId());
        }
    }

    @Subscribe
    public void onEvent(LoginStatusEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            case 1:
                // With no pending panel callback, the event is dropped.
                if (openPanelCallback == null) {
                    return;
                }
                // Success needs a result with data and error code 0; a result without data fails,
                // even when the result itself is null. The callback is cleared afterwards, so a
                // second type 1 event cannot complete it again.
                if (event.getUserInfo() != null && event.getUserInfo().data != null) {
                    if (event.getUserInfo().gsdkError.getCode() == 0) {
                        openPanelCallback.onSuccess(event.getUserInfo());
                    } else {
                        openPanelCallback.onFailed(event.getUserInfo());
                    }
                } else {
                    openPanelCallback.onFailed(event.getUserInfo());
                }
                openPanelCallback = null;
                break;
            case 3:
                if (openBindCallback == null) {
                    return;
                }
                // Here data alone decides the outcome; the error code is not checked.
                if (event.getUserInfo() != null && event.getUserInfo().data != null) {
                    openBindCallback.onSuccess(event.getUserInfo());
                } else {
                    openBindCallback.onFailed(event.getUserInfo());
                }
                openBindCallback = null;
                break;
            case 9:
                // Type 9 ends the user center. In plain mode the callback gets onSuccess(null); in
                // operate-type mode it gets a new result with operationType 8. In both cases the
                // callback is then cleared.
                if (this.openUserCenterCallback != null && !openUserCenterWithOperateType) {
                    this.openUserCenterCallback.onSuccess(null);
                    this.openUserCenterCallback = null;
                } else if (openUserCenterWithOperateTypeCallback != null && openUserCenterWithOperateType) {
                    TTUserInfoResult result = new TTUserInfoResult();
                    result.operationType = 8;
                    openUserCenterWithOperateTypeCallback.onSuccess(result);
                    openUserCenterWithOperateTypeCallback = null;
                }
                break;
            case 4:
                if (verifyNameCallback == null) {
                    return;
                }
                // Success only with a non-null error whose code is 0.
                if (event.getUserInfo() != null && event.getUserInfo().gsdkError != null && event.getUserInfo().gsdkError.getCode() == 0) {
                    verifyNameCallback.onSuccess(event.getUserInfo());
                } else {
                    verifyNameCallback.onFailed(event.getUserInfo());
                }
                verifyNameCallback = null;
                break;
            case 5:
                // Events for a mode whose callback is gone are ignored.
                if (this.openUserCenterCallback == null && !openUserCenterWithOperateType) {
                    return;
                }
                if (openUserCenterWithOperateTypeCallback == null && openUserCenterWithOperateType) {
                    return;
                }
                // The operation type picks how the event is reported. Only operation types 8 and
                // 10 clear a callback, so one user-center session can report several operations in
                // turn.
                TTUserInfoResult userInfo = event.getUserInfo();
                switch (userInfo.operationType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 9:
                    case 17:
                    case 18:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26: {
                        // These operation types reach only the operate-type callback and are
                        // ignored in plain mode. Success needs error code 0.
                        if (openUserCenterWithOperateType && openUserCenterWithOperateTypeCallback != null) {
                            if (userInfo != null && userInfo.gsdkError != null && userInfo.gsdkError.getCode() == 0) {
                                openUserCenterWithOperateTypeCallback.onSuccess(userInfo);
                            } else {
                                openUserCenterWithOperateTypeCallback.onFailed(userInfo);
                            }
                        }
                        break;
                    }
                    case 7: {
                        // Type 7 reaches whichever callback the current mode uses, with the same
                        // code-0 rule.
                        if (openUserCenterWithOperateType) {
                            if (userInfo != null && userInfo.gsdkError != null && userInfo.gsdkError.getCode() == 0) {
                                openUserCenterWithOperateTypeCallback.onSuccess(userInfo);
                            } else {
                                openUserCenterWithOperateTypeCallback.onFailed(userInfo);
                            }
                        } else {
                            if (userInfo != null && userInfo.gsdkError != null && userInfo.gsdkError.getCode() == 0) {
                                openUserCenterCallback.onSuccess(userInfo);
                            } else {
                                openUserCenterCallback.onFailed(userInfo);
                            }
                        }
                        break;
                    }
                    case 8: {
                        // Type 8 reports success and clears the callback; the plain callback gets
                        // null, as with event type 9.
                        if (openUserCenterWithOperateType) {
                            openUserCenterWithOperateTypeCallback.onSuccess(userInfo);
                            openUserCenterWithOperateTypeCallback = null;
                        } else {
                            this.openUserCenterCallback.onSuccess(null);
                            this.openUserCenterCallback = null;
                        }
                        break;
                    }
                    case 10: {
                        // Type 10 drops both callbacks without calling either, so the caller gets
                        // no further result from that session.
                        LoginLogger.d(TAG, "close user center");
                        if (openUserCenterWithOperateTypeCallback != null) {
                            openUserCenterWithOperateTypeCallback = null;
                        }
                        if (this.openUserCenterCallback != null) {
                            this.openUserCenterCallback = null;
                        }
                        break;
                    }
                    case 19: {
                        // Type 19 always reports success to the operate-type callback, whatever
                        // the error, and keeps the callback.
                        if (openUserCenterWithOperateType) {
                            openUserCenterWithOperateTypeCallback.onSuccess(userInfo);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 6:
                // Type 6 ends any login made without the panel. Success needs data, a non-null
                // error and code 0; for example, a response with code 0 but no current user in
                // AccountManager fails. The callback is cleared afterwards.
                if (openPanelWithOutUICallback == null) {
                    return;
                }
                if(event.getUserInfo() != null && event.getUserInfo().data != null && event.getUserInfo().gsdkError != null &&
                event.getUserInfo().gsdkError.getCode() == 0){
                    openPanelWithOutUICallback.onSuccess(event.getUserInfo());
                }
                else{
                    openPanelWithOutUICallback.onFailed(event.getUserInfo());
                }
                openPanelWithOutUICallback = null;
                break;
            default:
                break;
        }
    }

    /**
     * Delivers bind-phone results to the callback stored by openBindMobilePanel.
     */
    @Subscribe
    public void onEvent(AccountManageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case 0:
                if (openBindMobilePanel == null) {
                    return;
                }
                // Type 0 reports the bind result by error code 0 but keeps the callback, so a
                // later type 3 event still reaches it.
                if (event.getResult() != null && event.getResult().gsdkError != null && event.getResult().gsdkError.getCode() == 0) {
                    openBindMobilePanel.onSuccess(event.getResult());
                } else {
                    openBindMobilePanel.onFailed(event.getResult());
                }
                break;
            case 3:
                if (openBindMobilePanel == null) {
                    return;
                }
                // Type 3 reports success only when the result type is 19, and completes nothing
                // for any other type. In both cases the callback is cleared.
                if (event.getResult().type == 19) {
                    openBindMobilePanel.onSuccess(event.getResult());
                }

                openBindMobilePanel = null;
                break;
            default:
                break;
        }
    }

    /**
     * A call with no current user fails with -109800. For user type 1, the answer is built locally
     * from the stored token, with isFromPassport false and no request. Every other type goes to
     * TokenLoginHelper with the passport uid and the same callback. A null callback is allowed on
     * the local paths.
     */
    @Override
    public void getLatestUserInfoForCloudGame(String gameId,
                                              ICallback<LatestUserInfoForCloudGame> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getLatestUserInfoForCloudGame",new String[]{"java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        if (getUserInfo() == null) {
            if (callback != null) {
                LatestUserInfoForCloudGame result = new LatestUserInfoForCloudGame();
                result.gsdkError = new GSDKError(-109800, ErrorMessageProvider.getMessage(-109800));
                callback.onFailed(result);
            }
            return;
        }
        int userType = getUserInfo().getUserType();
        if (userType == 1) {
            if (callback != null) {
                LatestUserInfoForCloudGame result = new LatestUserInfoForCloudGame();
                result.gsdkError = new GSDKError(0, "success");
                result.userType = userType;
                result.token = getUserInfo().getToken();
                result.isFromPassport = false;
                callback.onSuccess(result);
            }
        } else {
            long passportUid = getUserInfo().getPassportUid();
            TokenLoginHelper.INSTANCE.queryLatestUserInfo(gameId, userType, passportUid, callback);
        }
    }

    /**
     * Stores the callback for a type 6 event and also hands it to LoginWithTokenHelper; the
     * account type is boxed to Integer for the helper.
     */
    @Override
    public void loginWithToken(Activity activity, int accountType, String accessToken, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginWithToken",new String[]{"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        openPanelWithOutUICallback = callback;
        LoginWithTokenHelper.INSTANCE.loginWithToken(activity, Integer.valueOf(accountType), accessToken, callback);
    }

    @Override
    public void loginWithCloudGameMobileToken(Activity activity, String mobileToken, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginWithCloudGameMobileToken",new String[]{"android.app.Activity","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Follows the same pattern as loginWithToken, with only the mobile token.
        openPanelWithOutUICallback = callback;
        LoginWithTokenHelper.INSTANCE.loginWithMobileToken(activity, mobileToken, callback);
    }

    @Override
    public void loginWithCloudGameAwemeToken(Activity activity, boolean isGetInfoSuccess, String token, String authedAppId, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginWithCloudGameAwemeToken",new String[]{"android.app.Activity","boolean","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Here the callback is called only on failure, with the error wrapped in a
        // TTUserInfoResult. On success the data is saved by UserInfoSaver, and the callback stays
        // in openPanelWithOutUICallback for a type 6 event.
        openPanelWithOutUICallback = callback;
        CloudGameAwemeLoginHelper.INSTANCE.login(isGetInfoSuccess, token, authedAppId, new TokenLoginHelper.LoginListener() {
            @Override
            public void onSuccess(UserInfoData userInfoData) {
                UserInfoSaver.save(userInfoData);
            }

            @Override
            public void onFailed(GSDKError error) {
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = error;
                callback.onFailed(result);
            }
        });
    }

    /**
     * The login start is reported before the platform is checked, so rejected platforms are
     * counted too. The callback is stored after the task starts. The default branch returns before
     * storing it, which leaves any earlier pending callback in place.
     */
    @Override
    public void loginWithAuthCode(Activity activity, int platform, String authCode, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginWithAuthCode",new String[]{"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");

        AccountLogReporter.reportLoginStart();
        // Only platforms 4, 12 and 3 start a login task. Any other value fails the callback at
        // once and stores nothing.
        switch (platform) {
            case 4:
                new AuthCodeLoginTask(activity, Platform.Aweme, authCode).start();
                break;
            case 12:
                new AuthCodeLoginTask(activity, Platform.Aoligame, authCode).start();
                break;
            case 3:
                new AuthCodeLoginTask(activity, Platform.Toutiao, authCode).start();
                break;
            default: {
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = new GSDKError(-105022, ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed));
                callback.onFailed(result);
                return;
            }
        }

        this.openPanelWithOutUICallback = callback;
    }

    @Override
    public void visitorBindPhoneSuccess(Activity activity, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","visitorBindPhoneSuccess",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Only stores the callback, which a type 3 LoginStatusEvent then completes.
        this.openBindCallback = callback;
    }

    /**
     * Logs in with a platform and no screen, on the executor returned by getExecutor(3). The inner
     * callback turns the helper's UserInfoResponse into a TTUserInfoResult built from
     * AccountManager's current user and posts it as a type 6 LoginStatusEvent. The caller's
     * callback is therefore completed by onEvent, not directly.
     */
    @Override
    public void loginWithoutUI(final Activity activity, final int platform, final ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginWithoutUI",new String[]{"android.app.Activity","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(3).submit(() -> {
            ICallback<UserInfoResponse> tikTokLoginCallback = new ICallback<UserInfoResponse>() {

                @Override
                public void onSuccess(UserInfoResponse result) {
                    // A success is posted only while a callback is pending and the response is not
                    // null; otherwise it ends without any result. The server's code and message
                    // become the error, so onEvent reports success only for code 0.
                    if (openPanelWithOutUICallback != null && result != null) {
                        TTUserInfoResult userInfoResult = new TTUserInfoResult();
                        userInfoResult.data = AccountManager.getInstance().getUserInfo();
                        userInfoResult.gsdkError = new GSDKError(result.code, result.message);
                        LoginStatusEvent event = new LoginStatusEvent(userInfoResult, 6);
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void onFailed(UserInfoResponse result) {
                    TTUserInfoResult userInfoResult = new TTUserInfoResult();
                    userInfoResult.data = AccountManager.getInstance().getUserInfo();
                    // Failures always post, with the error converted by the error-handling
                    // service.
                    userInfoResult.gsdkError = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(result);

                    LoginStatusEvent event = new LoginStatusEvent(userInfoResult, 6);
                    EventBus.getDefault().post(event);
                }
            };

            // The callback is stored inside the task, just before the login starts, so the field
            // is written on the executor thread.
            this.openPanelWithOutUICallback = callback;
            LoginHelper2.INSTANCE.loginWithPlatform(activity, "sdk", platform, "no_ui", "", tikTokLoginCallback);
        });

    }

    /**
     * Shows a loading dialog while the bind status is queried, then either reports that a phone is
     * already bound or opens BindPhoneDialog on the UI thread. The dialog's outcome reaches the
     * stored callback through AccountManageEvent.
     */
    @Override
    public void openBindMobilePanel(final Activity activity, ICallback<AccountManageResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openBindMobilePanel",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");

        this.openBindMobilePanel = callback;

        LoginLogger.d(TAG, "绑定手机号dialog样式");
        LoadingDialogHelper.show(activity);
        UserCenterManager.INSTANCE.queryBindStatus(new IAccountCallback<ErrorFlagResponse>() {
            @Override
            public void onFailed(ErrorFlagResponse response) {
                // On query failure, the error is shown as a toast and sent to the stored field
                // rather than the parameter, with type BIND_PHONE_RESULT_TYPE.
                LoadingDialogHelper.dismiss();
                GAccountToast.newBuilder(activity, response.error.getMessage());
                AccountManageResult result = new AccountManageResult();
                result.gsdkError = response.error;
                result.type = BindPhoneResultType.BIND_PHONE_RESULT_TYPE.getValue();
                TTAccountService.this.openBindMobilePanel.onFailed(result);
            }

            @Override
            public void onSuccess(ErrorFlagResponse response) {
                LoadingDialogHelper.dismiss();
                // A true flag yields error -105025, which goes to the parameter callback; the
                // dialog is not opened and the stored field stays set.
                if (response.flag) {
                    GSDKError error = new GSDKError(-105025,
                            ModuleManager.INSTANCE.getAppContext().getResources().getString(R.string.gsdk_account_mobile_has_bound_to_account));
                    GAccountToast.newBuilder(activity, error.getMessage());
                    AccountManageResult result = new AccountManageResult();
                    result.gsdkError = error;
                    result.type = BindPhoneResultType.BIND_PHONE_RESULT_TYPE.getValue();
                    callback.onFailed(result);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("is_independent_open_bind_mobile", true);
                (((Activity) activity)).runOnUiThread(() -> {
                    new BindPhoneDialog().show((Activity) activity, bundle);
                });
            }
        });


    }

    /**
     * A one-time step guarded by has_sync_accountinfo_to_passport. The sync task runs only when
     * auto login is on, but the flag is set either way, so a first start without auto login never
     * runs the sync later.
     */
    private void syncAccountInfoToPassport() {
        boolean hasSync = SpUtil.getSharedPreferences("has_sync_accountinfo_to_passport",
                ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), false);
        if (!hasSync) {
            if (isAutoLogin()) {
                g task = h.a(
                        ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                task.a(true);
                task.b();
            }

            SpUtil.setSharedPreferences("has_sync_accountinfo_to_passport", true,
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        }
    }

    /**
     * Works like openUserCenter but in operate-type mode. Unlike openUserCenter, it returns
     * nothing and leaves openUserCenterCallback as it was; the mode flag then keeps events away
     * from that callback.
     */
    @Override
    public void openUserCenterWithOperateType(final Context context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openUserCenterWithOperateType",new String[]{"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        openUserCenterWithOperateTypeCallback = callback;
        openUserCenterWithOperateType = true;
        LoginLogger.d(TAG, "用户中心dialog样式");
        (((Activity) context)).runOnUiThread(() -> {
            UserCenterOpener opener = new UserCenterOpener();
            opener.open((Activity) context);
        });
    }

    /**
     * Asks the server whether the current user has passed the real-name check. The host depends on
     * needMergeAccountHost and on sandbox mode, and a new Retrofit instance is built on every
     * call. For example, merged hosts in sandbox use the URL named gsdk_server_url_sandbox, while
     * unmerged hosts outside sandbox use ChannelConstants.BSDK_SERVER_URL.
     */
    @Override
    public void isVerify(ICallback<TTRealNameStatus> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isVerify",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        IRetrofitService service = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        IRetrofit retrofit;
        if (service.needMergeAccountHost()) {
            String accountRequestUrl = ChannelConstants.GSDK_SERVER_URL;
            retrofit = service.createNewRetrofit(ChannelConstants.sdkConfig.mIsSandBox ?
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getUrl("gsdk_server_url_sandbox")
                    : accountRequestUrl);
        } else {
            String accountRequestUrl = ChannelConstants.BSDK_SERVER_URL;
            retrofit = service.createNewRetrofit(ChannelConstants.sdkConfig.mIsSandBox ?
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getUrl("bsdk_server_url_sandbox")
                    : accountRequestUrl);
        }

        RealNameApi api = retrofit.create(RealNameApi.class);
        TTUserInfo userInfo = AccountManager.getInstance().getUserInfo();
        HashMap<String, Object> map = new HashMap<>();

        // Without a user no request is sent; the failure carries -109800 and "please login.".
        if (userInfo != null) {
            map.put("token", userInfo.getToken());

            Call<RealNameStatusResponse> call = api.queryRealNameStatus(true, map);
            call.enqueue(new Callback<RealNameStatusResponse>() {
                @Override
                public void onResponse(Call<RealNameStatusResponse> call, SsResponse<RealNameStatusResponse> response) {
                    RealNameStatusResponse resp = response.body();

                    // An empty body fails with -3000 and no message.
                    if (resp != null) {
                        RealNameStatus data = resp.data;

                        TTRealNameStatus realNameStatus = new TTRealNameStatus();

                        realNameStatus.code = resp.code;
                        realNameStatus.message = resp.message;
                        // Success needs code 0 and data; any other code fails with the server's
                        // code and message and with both flags false.
                        if (realNameStatus.code == 0 && data != null) {
                            realNameStatus.isVerify = data.isVerified;
                            realNameStatus.needParentVerify = data.needParentVerify;

                            callback.onSuccess(realNameStatus);
                        } else {
                            realNameStatus.isVerify = false;
                            realNameStatus.needParentVerify = false;
                            callback.onFailed(realNameStatus);
                        }
                    } else {
                        TTRealNameStatus realNameStatus = new TTRealNameStatus();
                        realNameStatus.code = -3000;
                        realNameStatus.isVerify = false;
                        realNameStatus.needParentVerify = false;
                        callback.onFailed(realNameStatus);
                    }
                }

                // Transport errors fail with -3000 and the exception message.
                @Override
                public void onFailure(Call<RealNameStatusResponse> call, Throwable throwable) {
                    TTRealNameStatus realNameStatus = new TTRealNameStatus();
                    realNameStatus.code = -3000;
                    realNameStatus.message = throwable.getMessage();
                    realNameStatus.isVerify = false;
                    realNameStatus.needParentVerify = false;
                    callback.onFailed(realNameStatus);
                }
            });
        } else {
            TTRealNameStatus realNameStatus = new TTRealNameStatus();
            realNameStatus.code = -109800;
            realNameStatus.message = "please login.";
            realNameStatus.isVerify = false;
            realNameStatus.needParentVerify = false;
            callback.onFailed(realNameStatus);
        }
    }

    /**
     * Fetches the current user's real name and identity number. Unlike isVerify, it always uses
     * createAccountBsdkRetrofit, with no sandbox or merged-host choice made here. The error
     * mapping matches isVerify: -109800 with the not-logged-in string when nobody is logged in,
     * -3000 for an empty body or a transport error, and the server's code and message without name
     * fields for a non-zero code.
     */
    @Override
    public void checkRealNameResult(ICallback<TTRealNameInfo> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","checkRealNameResult",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit();
        RealNameApi api = retrofit.create(RealNameApi.class);
        TTUserInfo userInfo = AccountManager.getInstance().getUserInfo();
        HashMap<String, Object> map = new HashMap<>();

        if (userInfo != null) {
            map.put("token", userInfo.getToken());

            Call<RealNameInfoResponse> call = api.queryRealNameInfo(true, map);
            call.enqueue(new Callback<RealNameInfoResponse>() {
                @Override
                public void onResponse(Call<RealNameInfoResponse> call, SsResponse<RealNameInfoResponse> response) {
                    RealNameInfoResponse resp = response.body();

                    if (resp != null) {
                        RealNameInfoData data = resp.data;

                        TTRealNameInfo realNameInfo = new TTRealNameInfo();

                        realNameInfo.code = resp.code;
                        realNameInfo.message = resp.message;
                        if (realNameInfo.code == 0 && data != null) {
                            realNameInfo.realName = data.realName;
                            realNameInfo.identityNumber = data.identityNumber;
                            callback.onSuccess(realNameInfo);
                        } else {
                            callback.onFailed(realNameInfo);
                        }
                    } else {
                        TTRealNameInfo realNameInfo = new TTRealNameInfo();
                        realNameInfo.code = -3000;
                        callback.onFailed(realNameInfo);
                    }
                }

                @Override
                public void onFailure(Call<RealNameInfoResponse> call, Throwable throwable) {
                    TTRealNameInfo realNameInfo = new TTRealNameInfo();
                    realNameInfo.code = -3000;
                    realNameInfo.message = throwable.getMessage();
                    callback.onFailed(realNameInfo);
                }
            });
        } else {
            TTRealNameInfo realNameInfo = new TTRealNameInfo();
            realNameInfo.code = -109800;
            realNameInfo.message = ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_not_login);
            callback.onFailed(realNameInfo);
        }
    }

    /**
     * Wraps the caller's callback. Failures are logged and passed straight through; successes go
     * to ReleaseGuestHelper.handleReleaseSuccess together with the original callback.
     */
    @Override
    public void releaseGuest(final ICallback<ReleaseGuestResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","releaseGuest",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");

        LoginLogger.d(TAG, "releaseGuest in ttaccountservice");
        ICallback<ReleaseGuestResult> releaseCallback = new ICallback<ReleaseGuestResult>() {
            @Override
            public void onSuccess(ReleaseGuestResult result) {
                LoginLogger.d(TAG, "releaseGuest in ttaccountservice onSuccess");

                ReleaseGuestHelper.INSTANCE.handleReleaseSuccess(result, callback);
            }

            @Override
            public void onFailed(ReleaseGuestResult result) {
                LoginLogger.e(TAG, "releaseGuest in ttaccountservice onFailed" + ":" + result.gsdkError.toString());
                callback.onFailed(result);
            }
        };

        ReleaseGuestHelper.INSTANCE.releaseGuest(releaseCallback);
    }


    /**
     * Confirms a QR-code login for the current account. An empty unique id fails with -109800
     * before the user is examined, and user type 1 fails with -105080. Only then is the scan
     * handed to QRCodeLoginHelper.
     */
    @Override
    public void scanQRCodeLogin(final Context context, final String uri, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","scanQRCodeLogin",new String[]{"android.content.Context","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        TTUserInfo info = AccountManager.getInstance().getUserInfo();

        if (TextUtils.isEmpty(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId())) {
            callback.onFailed(new GSDKError(-109800, ErrorMessageProvider.getMessage(-109800)));
            return;
        }

        if (info.getUserType() == 1) {
            callback.onFailed(new GSDKError(-105080, ErrorMessageProvider.getMessage(-105080)));
            return;
        }

        QRCodeLoginHelper.scanLogin(context, uri, callback);
    }

    /**
     * Registers two remote-config listeners. Each fetches the cache service again and ignores an
     * empty JSON object, so an update without fields keeps the values already stored.
     */
    private void fetchSettings(final Context context) {
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        if (cacheService != null) {
            cacheService.addRemoteUpdateListener(GSDK_ACCOUNT_SETTING_KEY, new IRemoteConfigListener() {
                @Override
                public void onUpdate() {
                    ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
                    JSONObject gsdkAccountJson = cacheService.optJsonObject(GSDK_ACCOUNT_SETTING_KEY);
                    if (gsdkAccountJson.length() > 0) {
                        LoginLogger.d(TAG, "gsdkAccountJson:" + gsdkAccountJson);

                        // optBoolean gives false when the field is missing, so a non-empty config
                        // without it turns the preference off.
                        boolean usercenterShowActivity = gsdkAccountJson.optBoolean(USERCENTER_USE_ACTIVITY);
                        SpUtil.setSharedPreferences(USERCENTER_USE_ACTIVITY, usercenterShowActivity, context);
                    }
                }
            }, true);

            cacheService.addRemoteUpdateListener("gsdkCheckboxStatus", new IRemoteConfigListener() {
                @Override
                public void onUpdate() {
                    ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
                    JSONObject gsdkCheckboxStatusJson = cacheService.optJsonObject("gsdkCheckboxStatus");
                    if (gsdkCheckboxStatusJson.length() > 0) {
                        LoginLogger.d(TAG, "gsdkCheckboxStatusJson:" + gsdkCheckboxStatusJson);

                        // optInt gives 0 when the field is missing. For example,
                        // {"protocol_select_type":2} sets 2, while {"other":1} is non-empty and so
                        // sets 0.
                        int protocolSelectType = gsdkCheckboxStatusJson.optInt("protocol_select_type");
                        LoginSuccessHelper.setProtocolSelectType(protocolSelectType);
                    }
                }
            }, true);
        }
    }

    @Override
    public void logoutAndSetTokenExpired(final ICallback<BaseResponse> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","logoutAndSetTokenExpired",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Passes each outcome of LogoutHelper.logout to the caller's callback unchanged.
        LogoutHelper.INSTANCE.logout(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(BaseResponse response) {
                callback.onFailed(response);
            }
        });
    }

    @Override
    public void switchLogin(Activity activity, SwitchInfo switchInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","switchLogin",new String[]{"android.app.Activity","com.bytedance.ttgame.channelapi.pojo.SwitchInfo","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        SwitchLoginHelper.switchLogin(activity, switchInfo, callback);
    }

    @Override
    public void cloudGameLoginV4(Activity context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","cloudGameLoginV4",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");

        CloudGameLoginManager manager = CloudGameLoginManager.INSTANCE;
        manager.cloudGameLogin(context, callback);
    }

    @Override
    public void queryBindInfo(ICallback<BindInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","queryBindInfo",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        UserCenterManager.INSTANCE.fetchBindInfo(callback);
    }

    @Override
    public void afterLogout(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","afterLogout",new String[]{"android.content.Context"},"void");
    }

    @Override
    public void openVisitorBindPanel(Context context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openVisitorBindPanel",new String[]{"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
    }

    @Override
    public void registerLoginCallback(ILoginStatusListener callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","registerLoginCallback",new String[]{"com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener"},"void");
    }

    @Override
    public void initOnHomeActivity(Activity activity) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","initOnHomeActivity",new String[]{"android.app.Activity"},"void");
        // The verification dialogs are hosted by the game's home activity.
        ModuleManager.INSTANCE.getService(IBdTuringService.class).registerDialogContext(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","onActivityResult",new String[]{"int","int","android.content.Intent"},"void");
        // Every activity result is forwarded whatever its request code, so AccountDbInitializer
        // decides which ones it handles.
        AccountDbInitializer.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openSwitchAccountPanel(Context context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","openSwitchAccountPanel",new String[]{"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The switch-account screen is the login panel's history page; its result completes this
        // callback like a login (event type 1).
        this.openSwitchCallback = callback;
        this.openPanelCallback = callback;
        // Goes straight to the native LoginActivity, skipping the dynamic panel and its settings
        // map. The 60-second auto-login guard in openPanelNative therefore applies and may return
        // without opening anything.
        openPanelNative(context);
    }

    @Override
    public void getAccountInfo(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getAccountInfo",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Without a current account, the call fails with -109800 and sends no request. Otherwise
        // user info is loaded and observed with observeForever, which has no lifecycle owner, so
        // the observer stays attached until it is removed. The observer receives the LiveData, the
        // current data and the adapted callback.
        UserInfoData current = getUserInfoData();
        if (current == null) {
            TTUserInfoResult result = new TTUserInfoResult();
            result.gsdkError = new GSDKError(-109800, ErrorMessageProvider.getMessage(-109800));
            callback.onFailed(result);
            return;
        }
        LiveData<Resource<UserInfoResponse>> liveData = new UserInfoRepository().loadUserInfo(0);
        liveData.observeForever(new AutoLoginObserver(liveData, current, AccountNoUiHelper.INSTANCE.userInfoResult(callback)));
    }

    @Override
    public void autoLoginWithoutUI(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","autoLoginWithoutUI",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Automatic login without a screen; the helper receives the callback adapted by
        // AccountNoUiHelper.userInfoResult and the flag true.
        LoginHelper2.INSTANCE.loginAutomatically(AccountNoUiHelper.INSTANCE.userInfoResult(callback), true);
    }

    @Override
    public void autoLoginWithPoorNetwork(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","autoLoginWithPoorNetwork",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The same login with the newest stored account; with no answer from the server the stored
        // account stays the user, since its token was valid at the last login.
        ICallback<TTUserInfoResult> poorNetworkCallback = new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                // Only error -103001 triggers the fallback; a null result, a null error or any
                // other code goes to the caller unchanged.
                if (result == null || result.gsdkError == null || result.gsdkError.getCode() != -103001) {
                    callback.onFailed(result);
                    return;
                }
                HistoryAccountLoader.INSTANCE.loadHistoryAccounts(new ICallback<List<UserInfoData>>() {
                    @Override
                    public void onSuccess(List<UserInfoData> accounts) {
                        // With no stored accounts, the original failure is reported.
                        if (accounts == null || accounts.isEmpty()) {
                            callback.onFailed(result);
                            return;
                        }
                        // The first loaded account becomes the current user and is reported as
                        // success with code 0. For example, a -103001 failure with stored accounts
                        // [A, B] makes A the current user and returns A's data.
                        AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(accounts.get(0)));
                        TTUserInfoResult stored = new TTUserInfoResult();
                        stored.data = AccountManager.getInstance().getUserInfo();
                        stored.gsdkError = new GSDKError(0, "success");
                        callback.onSuccess(stored);
                    }

                    @Override
                    public void onFailed(List<UserInfoData> accounts) {
                        callback.onFailed(result);
                    }
                });
            }
        };
        // The same call as autoLoginWithoutUI, with the fallback callback in place of the
        // caller's.
        LoginHelper2.INSTANCE.loginAutomatically(AccountNoUiHelper.INSTANCE.userInfoResult(poorNetworkCallback), true);
    }

    @Override
    public void lastAccountLogin(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","lastAccountLogin",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Passes false to loginWithHistoryAccounts, with the adapted callback.
        HistoryAccountLoader.INSTANCE.loginWithHistoryAccounts(AccountNoUiHelper.INSTANCE.userInfoResult(callback), false);
    }

    @Override
    public void loginVistor(Activity activity, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginVistor",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The login type is set to "no_ui" before the visitor login starts.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("no_ui");
        HistoryAccountLoader.INSTANCE.visitorLogin(activity, "sdk", null, 0, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void createVisitor(Activity activity, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","createVisitor",new String[]{"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // A new visitor account for this device, even when it already has one.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(1));
        // Calls visitorLogin(true); the observer gets an empty UserInfoData as its starting data,
        // since no account exists yet for this call.
        LiveData<Resource<UserInfoResponse>> liveData = new LoginRequestHelper().visitorLogin(true);
        liveData.observeForever(new AutoLoginObserver(liveData, new UserInfoData(), AccountNoUiHelper.INSTANCE.userInfoResult(callback)));
    }

    @Override
    public void connectAccount(Activity activity, int loginType, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","connectAccount",new String[]{"android.app.Activity","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // A login with the platform of loginType, as loginWithoutUI.
        loginWithoutUI(activity, loginType, callback);
    }

    @Override
    public void switchAccountWithoutUI(UserInfoData data, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","switchAccountWithoutUI",new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The login type "history" and the login way for the account's user type are both set
        // before the login starts.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("history");
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(data.userType));
        HistoryAccountLoader.INSTANCE.loginWithUserInfo(data, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void loginPhoneWithCode(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginPhoneWithCode",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The current time in milliseconds is passed along with the phone and code.
        LoginHelper2.INSTANCE.loginWithVerificationCode(activity, phone, code, System.currentTimeMillis(), AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void phoneLogin(Activity activity, String phone, String code, IAccountCallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","phoneLogin",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"},"void");
        // The IAccountCallback is passed where an ICallback<TTUserInfoResult> is expected, so it
        // takes exactly the loginPhoneWithCode path.
        loginPhoneWithCode(activity, phone, code, callback);
    }

    @Override
    public void loginPhoneWithPassword(Activity activity, String phone, String password, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginPhoneWithPassword",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        LoginHelper2.INSTANCE.loginWithPassword(activity, phone, password, System.currentTimeMillis(), AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void accountLoginWithUserType(Activity activity, int type, String account, String password, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","accountLoginWithUserType",new String[]{"android.app.Activity","int","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // A phone account logs in at the passport; other types with the account server.
        if (type == 2) {
            // Type 2 goes to loginPhoneWithPassword with the account as the phone; any other type,
            // for example 0, goes to AccountNoUiHelper.accountLogin.
            loginPhoneWithPassword(activity, account, password, callback);
        } else {
            AccountNoUiHelper.INSTANCE.accountLogin(type, account, password, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
        }
    }

    @Override
    public void accountCodeLogin(Activity activity, String account, String password, IAccountCallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","accountCodeLogin",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"},"void");
        // Uses a fixed type 0, the same path accountLoginWithUserType takes for type 0.
        AccountNoUiHelper.INSTANCE.accountLogin(0, account, password, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, TTSuccessionCodeInfo codeInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","loginNoUIWithSuccessionCode",new String[]{"android.app.Activity","com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.loginWithSuccessionCode(codeInfo, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void passCancelLogoff(IAccountCallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","passCancelLogoff",new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"},"void");
        // An account waiting for its log-off logs in again with its token, which cancels the
        // log-off at the account server.
        UserInfoData current = getUserInfoData();
        if (current == null) {
            TTUserInfoResult result = new TTUserInfoResult();
            result.gsdkError = new GSDKError(-109800, ErrorMessageProvider.getMessage(-109800));
            callback.onFailed(result);
            return;
        }
        // The flag is set on the data passed to the login below.
        current.cancelLogoff = true;
        HistoryAccountLoader.INSTANCE.loginWithUserInfo(current, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }

    @Override
    public void getHistoryAccounts(ICallback<List<UserInfoData>> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getHistoryAccounts",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        HistoryAccountLoader.INSTANCE.loadHistoryAccounts(callback);
    }

    @Override
    public void deleteHistoryAccount(UserInfoData userInfoData, ICallback<Boolean> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","deleteHistoryAccount",new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Only the user id of the given data identifies the account to delete.
        HistoryAccountLoader.INSTANCE.deleteAccount(userInfoData.userId, callback);
    }

    @Override
    public void isAccountRegistered(int registerType, String account, ICallback<TTIsRegisteredResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isAccountRegistered",new String[]{"int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.isRegistered(registerType, account, callback);
    }

    @Override
    public void registerAccountWithUserType(Activity activity, int type, String account, String password, String code, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","registerAccountWithUserType",new String[]{"android.app.Activity","int","java.lang.String","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // A registered account logs in at once.
        AccountNoUiHelper.INSTANCE.register(type, account, password, code, new ICallback<GSDKError>() {
            @Override
            public void onSuccess(GSDKError error) {
                // The same type, account and password log in after registering; the code is used
                // only for the registration. A failed registration's error is wrapped in a
                // TTUserInfoResult.
                accountLoginWithUserType(activity, type, account, password, callback);
            }

            @Override
            public void onFailed(GSDKError error) {
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = error;
                callback.onFailed(result);
            }
        });
    }

    @Override
    public void queryVisitorStatus(ICallback<VisitorStatusResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","queryVisitorStatus",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.queryVisitorStatus(callback);
    }

    @Override
    public void getSMSCode(Activity activity, String phone, int phoneType, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getSMSCode",new String[]{"android.app.Activity","java.lang.String","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        HistoryAccountLoader.INSTANCE.sendCode(phone, phoneType, callback);
    }

    @Override
    public void getEmailCode(Activity activity, String email, int emailType, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getEmailCode",new String[]{"android.app.Activity","java.lang.String","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // E-mail codes come from the e-mail login platform ("pass"), not from the phone passport.
        IThirdAuthorizeService emailService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, IThirdAuthorizeService.ThirdVariant.Pass);
        if (emailService == null) {
            callback.onFailed(new GSDKError(-105022, ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed)));
            return;
        }
        // The code is sent through the "pass" service; when that service is missing, the call
        // fails with -105022 as above.
        emailService.sendCode(email, callback);
    }

    @Override
    public void createSuccessionCode(String password, ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","createSuccessionCode",new String[]{"java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.createSuccessionCode(password, callback);
    }

    @Override
    public void querySuccessionCode(ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","querySuccessionCode",new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.querySuccessionCode(callback);
    }

    @Override
    public void changeSuccessionCode(Activity activity, String code, ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","changeSuccessionCode",new String[]{"android.app.Activity","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.changeSuccessionCode(code, callback);
    }

    @Override
    public void createAccountCode(String account, String password, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","createAccountCode",new String[]{"java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.createAccountCode(account, password, callback);
    }

    @Override
    public void modifyAccountCode(String oldPassword, String newPassword, IAccountCallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","modifyAccountCode",new String[]{"java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"},"void");
        AccountNoUiHelper.INSTANCE.modifyAccountCode(oldPassword, newPassword, callback);
    }

    @Override
    public void modifyAccountPassword(Activity activity, String oldPassword, String newPassword, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","modifyAccountPassword",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.modifyPassword(oldPassword, newPassword, callback);
    }

    @Override
    public void modifyPasswordWithUserType(int userType, String userName, String oldPassword, String newPassword, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","modifyPasswordWithUserType",new String[]{"int","java.lang.String","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The old password logs the phone's passport account in, which then takes the new one.
        HistoryAccountLoader.INSTANCE.loginWithPassword(null, userName, oldPassword, System.currentTimeMillis(), new ICallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                // The password change runs only after the old password has logged in, through
                // AccountNoUiHelper.modifyPassword. A failed login converts the response through
                // the error-handling service and skips the change. No activity is passed to the
                // login.
                AccountNoUiHelper.INSTANCE.modifyPassword(oldPassword, newPassword, callback);
            }

            @Override
            public void onFailed(UserInfoResponse response) {
                callback.onFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(response));
            }
        });
    }

    @Override
    public void authBindWithoutUI(Activity activity, int type, String authInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","authBindWithoutUI",new String[]{"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Binds with the force flag false; forceRebindWithoutUI uses true, with the user type and
        // auth info taken from BindInfo.
        AccountNoUiHelper.INSTANCE.bind(type, authInfo, false, callback);
    }

    @Override
    public void forceRebindWithoutUI(Context context, BindInfo bindInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","forceRebindWithoutUI",new String[]{"android.content.Context","com.bytedance.ttgame.rocketapi.account.internal.BindInfo","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.bind(bindInfo.userType, bindInfo.authInfo, true, callback);
    }

    @Override
    public void unBindWithoutUI(Context context, int bindType, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","unBindWithoutUI",new String[]{"android.content.Context","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // Unbinds with an empty extra map; unbindEmail instead fills the map with the email and
        // code.
        AccountNoUiHelper.INSTANCE.unbind(bindType, new HashMap<String, Object>(), callback);
    }

    @Override
    public void unBindPhoneWithoutUI(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","unBindPhoneWithoutUI",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        AccountNoUiHelper.INSTANCE.unbindPhone(activity, phone, code, callback);
    }

    @Override
    public void unbindEmail(Activity activity, String email, String code, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","unbindEmail",new String[]{"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // E-mail accounts belong to the e-mail login platform ("pass"), which this build lacks.
        IThirdAuthorizeService emailService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, IThirdAuthorizeService.ThirdVariant.Pass);
        if (emailService == null) {
            callback.onFailed(new GSDKError(-105022, ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed)));
            return;
        }
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("email", email);
        extra.put("code", code);
        // The bind type comes from the login-way mapping for "email". The result is unwrapped to
        // its gsdkError for the caller in both outcomes.
        AccountNoUiHelper.INSTANCE.unbind(LoginPlatformUtil.getIntLoginWayByStringLoginWay("email"), extra, new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult result) {
                callback.onSuccess(result.gsdkError);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                callback.onFailed(result.gsdkError);
            }
        });
    }

    @Override
    public void getExtraThirdInfo(Activity activity, int platformId, ICallback<ExtraThirdInfo> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","getExtraThirdInfo",new String[]{"android.app.Activity","int","com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        // The authorize service variant is chosen from platformId; when no service is registered
        // for it, the call fails with -105022.
        IThirdAuthorizeService service = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, LoginPlatformUtil.getThirdVariantName(platformId));
        if (service == null) {
            ExtraThirdInfo info = new ExtraThirdInfo();
            info.gsdkError = new GSDKError(-105022, ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed));
            callback.onFailed(info);
            return;
        }
        service.getThirdExtraInfo(callback);
    }

    @Override
    public boolean isTiktokInstalledAndSupportAuthorization(Activity activity) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","isTiktokInstalledAndSupportAuthorization",new String[]{"android.app.Activity"},"boolean");
        IThirdAuthorizeService douyin = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, IThirdAuthorizeService.ThirdVariant.Douyin);
        // Returns false when no such service is registered, without asking anything further.
        return douyin != null && douyin.isAppInstalledAndSupportAuthorization(activity);
    }

    @Override
    public void setupFacebookAutoEnabled(boolean enabled) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao","com.bytedance.ttgame.sdk.module.account.api.ITTAccountService","com.bytedance.ttgame.sdk.module.account.TTAccountService","setupFacebookAutoEnabled",new String[]{"boolean"},"void");
        // No Facebook login in this build; the setting has nothing to act on.
        LoginLogger.d(TAG, "setupFacebookAutoEnabled: " + enabled + " (no Facebook login)");
    }
}
