package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Pair;
import android.view.WindowManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.event.IEventService;
import com.bytedance.ttgame.main.internal.CoreDataModel;
import com.bytedance.ttgame.main.internal.EmulatorResult;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.device.NetStateChangeManager;
import com.bytedance.ttgame.main.internal.device.SignalStrengthManager;
import com.bytedance.ttgame.main.internal.device.TelSubscriptionManager;
import com.bytedance.ttgame.main.internal.emulator.EmulatorManager;
import com.bytedance.ttgame.main.internal.init.SubProcessTrimmer;
import com.bytedance.ttgame.main.internal.init.nonblockingop.UnBlockedDeviceInfoFetcher;
import com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.IRocketCnMiniApi;
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo;
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener;
import com.bytedance.ttgame.rocketapi.account.IExitCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback;
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.DeepLinkUrlCallback;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;

import org.json.JSONObject;

import java.util.Map;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;
import gsdk.impl.main.DEFAULT.ComponentVersionCache;
import gsdk.impl.main.DEFAULT.PrivacyPrefKeys;
import timber.log.Timber;

/**
 * The game's IRocketCnApi: each call goes to the part of the SDK that does it. The start runs the
 * core's two phases (IRocketCnMiniApi), then the account and pay modules' init; account, pay,
 * real-name, protocol, permission, event and log calls go to their services; the identity and the
 * environment switches come from the core's config and services; device state is read from the
 * platform.
 */
public class BaseCnChannel implements IRocketCnApi {
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private static final String TAG = "gsdk_init";
    private static final String A = "android.app.Activity";
    private static final String C = "android.content.Context";
    private static final String S = "java.lang.String";
    private static final String J = "org.json.JSONObject";
    private static final String V = "void";
    private static final String B = "boolean";
    private static final String CB = "com.bytedance.ttgame.framework.module.callback.ICallback";
    private static final String ACB = "com.bytedance.ttgame.rocketapi.account.IAccountCallback";
    private static final String ROLE = "com.bytedance.ttgame.rocketapi.account.CpUploadInfo";
    private static final String RN_CB = "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback";
    private static final String STATE_CB = "com.bytedance.ttgame.rocketapi.callback.StateChangedCallback";
    /** The debug switches' preferences (the core reads its debug flag there). */
    private static final String DEBUG_PREFS = "shared_prefs_doraemon";

    private long applicationStartTime;
    private ComponentVersionCache componentVersionCache;
    private DeepLinkUrlCallback deepLinkUrlCallback;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver headsetReceiver;

    private void enter(String method, String returnClass, String... params) {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi",
                "com.bytedance.ttgame.channel.BaseCnChannel", method, params, returnClass);
    }

    private static <T> T service(Class<T> clazz) {
        return ModuleManager.INSTANCE.getService(clazz);
    }

    private static IRocketCnMiniApi mini() {
        return service(IRocketCnMiniApi.class);
    }

    private static IAccountService account() {
        return service(IAccountService.class);
    }

    private static SdkConfig config() {
        return SdkCoreData.getInstance().getConfig();
    }

    // ---- start and the home activity ----

    @Override
    public void initAfterAttachBaseContext(Context context) {
        enter("initAfterAttachBaseContext", V, C);
        applicationStartTime = System.currentTimeMillis();
        mini().initAfterAttachBaseContext(context);
        service(ILifecycleService.class).registerActivityLifecycleCallbacks(new LifecycleCallback(config()));
    }

    /**
     * A sub process under trim mode only does the trimmer's short start. The core's start answers
     * the game; the cloud settings start loading; the account and pay modules' init is reported as
     * the init events.
     */
    @Override
    public void init(Context context, InitCallback initCallback, IModuleApi... initConfig) {
        enter("init", V, C, "com.bytedance.ttgame.rocketapi.callback.InitCallback", "com.bytedance.ttgame.framework.module.spi.IModuleApi[]");
        if (SubProcessTrimmer.INSTANCE.checkSubProcessFlowValid(context)) {
            SubProcessTrimmer.INSTANCE.init(context);
            return;
        }
        mini().init(context, new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                initCallback.onSuccess(result);
            }

            @Override
            public void onFailed(GSDKError error) {
                EventUtil.sendGsdkIntializationFail(String.valueOf(error.getCode()), error.getMessage());
                initCallback.onFailed(error);
            }
        });
        if (!ProcessUtils.isInMainProcess(context)) {
            return;
        }
        Context app = context.getApplicationContext();
        service(ICloudService.class).init();
        String channel = config().channel;
        EventUtil.sendGsdkInitAccountStart(channel);
        account().init(app, new IAccountCallback<Integer>() {
            @Override
            public void onSuccess(Integer code) {
                EventUtil.sendGsdkInitAccountEnd(channel, true);
            }

            @Override
            public void onFailed(Integer code) {
                Timber.tag(TAG).w("account init failed: %s", code);
                EventUtil.sendGsdkInitAccountEnd(channel, false);
            }
        });
        try {
            service(IPayService.class).init(app, null);
            EventUtil.sendGsdkInitPay(true);
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "pay init failed");
            EventUtil.sendGsdkInitPay(false);
        }
    }

    @Override
    public void initOnHomeActivity(Context context) {
        enter("initOnHomeActivity", V, C);
        account().initOnHomeActivity(context, new IAccountCallback<Pair<Integer, String>>() {
            @Override
            public void onSuccess(Pair<Integer, String> result) {
                Timber.tag(TAG).d("channel home init: %s", result.second);
            }

            @Override
            public void onFailed(Pair<Integer, String> result) {
                Timber.tag(TAG).w("channel home init failed: %s %s", result.first, result.second);
            }
        });
    }

    @Override
    public void initOnHomeDestroyActivity(Context context) {
        enter("initOnHomeDestroyActivity", V, C);
        account().initOnHomeDestroyActivity(context);
    }

    /** The launch (with the deep link it came by) and the game's activation are reported. */
    @Override
    public void onLaunchEvent(Activity activity) {
        enter("onLaunchEvent", V, A);
        EventUtil.onLaunchEvent(activity);
        EventUtil.reportGameActive();
    }

    @Override
    public void onRestart(Activity activity) {
        enter("onRestart", V, A);
        account().onRestart(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        enter("onNewIntent", V, A, "android.content.Intent");
        account().onNewIntent(activity, intent);
    }

    /** A deep link the game was opened with goes to the game's deep-link callback. */
    @Override
    public void handleIntent(Intent intent) {
        enter("handleIntent", V, "android.content.Intent");
        if (deepLinkUrlCallback != null && intent != null && intent.getData() != null) {
            deepLinkUrlCallback.onDeepLinkUrl(intent.getData().toString());
        }
    }

    @Override
    public void setDeepLinkUrlCallback(DeepLinkUrlCallback delegate) {
        enter("setDeepLinkUrlCallback", V, "com.bytedance.ttgame.rocketapi.callback.DeepLinkUrlCallback");
        deepLinkUrlCallback = delegate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        enter("onActivityResult", V, "int", "int", "android.content.Intent");
        account().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResultForCurrent(Activity activity, int requestCode, int resultCode, Intent data) {
        enter("onActivityResultForCurrent", V, A, "int", "int", "android.content.Intent");
        account().onActivityResultForCurrent(activity, requestCode, resultCode, data);
        service(IPayService.class).onActivityResult(activity, requestCode, resultCode, data);
    }

    // ---- environment switches ----

    @Override
    public void setDebug(Context context, boolean isDebug) {
        enter("setDebug", V, C, B);
        config().mIsDebug = isDebug;
        ModuleManager.INSTANCE.setDebug(isDebug);
        service(IMainInternalService.class).setDebug(isDebug);
    }

    @Override
    public boolean isDebugEnable() {
        enter("isDebugEnable", B);
        return service(IMainInternalService.class).isDebug();
    }

    @Override
    public void setSandbox(Context context, boolean isSandbox) {
        enter("setSandbox", V, C, B);
        config().mIsSandBox = isSandbox;
    }

    @Override
    public boolean isSandboxEnable(Context context) {
        enter("isSandboxEnable", B, C);
        return config().mIsSandBox;
    }

    /** Kept where the start reads it for the network layer's BOE header. */
    @Override
    public void setBoe(Context context, boolean state, String boeUrl) {
        enter("setBoe", V, C, B, S);
        config().mIsBoe = state;
        context.getSharedPreferences(DEBUG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("boe_flag_open", state).putString("boe_header", boeUrl).apply();
        service(IGameSdkConfigService.class).setBoeHeader(boeUrl);
    }

    @Override
    public boolean isBOEEnable(Context context) {
        enter("isBOEEnable", B, C);
        return config().mIsBoe;
    }

    @Override
    public void setRNDebugEnable(Context context, boolean isDebug) {
        enter("setRNDebugEnable", V, C, B);
        SpUtil.setSharedPreferences(DEBUG_PREFS, "rn_debug_flag_open", isDebug, context);
    }

    @Override
    public boolean isRNDebugEnable(Context context) {
        enter("isRNDebugEnable", B, C);
        return context.getSharedPreferences(DEBUG_PREFS, Context.MODE_PRIVATE).getBoolean("rn_debug_flag_open", false);
    }

    /** Kept where the start reads it again on the next launch. */
    @Override
    public void setGMPatchVersion(Context context, String gmPatchVersion) {
        enter("setGMPatchVersion", V, C, S);
        SpUtil.setSharedPreferences("gm_patch_version", gmPatchVersion, context);
        service(IGameSdkConfigService.class).setGMPatchVersion(gmPatchVersion);
    }

    @Override
    public void setGameInfo(Context context, JSONObject gameInfoObj) {
        enter("setGameInfo", V, C, J);
        PermissionUserActionHelper.setGameInfo(context, gameInfoObj);
    }

    @Override
    public void enableSubProcessTrim() {
        enter("enableSubProcessTrim", V);
        SubProcessTrimmer.INSTANCE.enable();
    }

    @Override
    public boolean isUnderTrimSubProcess() {
        enter("isUnderTrimSubProcess", B);
        return SubProcessTrimmer.INSTANCE.checkSubProcessFlowValid(ModuleManager.INSTANCE.getAppContext());
    }

    @Override
    public boolean isDRNoneBlockOpEnable() {
        enter("isDRNoneBlockOpEnable", B);
        return config().deviceRegisterOptimization;
    }

    @Override
    public void setSDKConfig(Map<String, Object> configMap) {
        enter("setSDKConfig", V, "java.util.Map");
        mini().setSDKConfig(configMap);
    }

    @Override
    public SdkConfig getSDKConfig() {
        enter("getSDKConfig", "com.bytedance.ttgame.core.SdkConfig");
        return mini().getSDKConfig();
    }

    // ---- identity ----

    @Override
    public String getAppId(Context context) {
        enter("getAppId", S, C);
        return config().appId;
    }

    @Override
    public String getGSDKVersion() {
        enter("getGSDKVersion", S);
        return service(IGameSdkConfigService.class).getSdkVersion();
    }

    @Override
    public String getComponentVersion(String componentName) {
        enter("getComponentVersion", S, S);
        if (componentVersionCache == null) {
            componentVersionCache = new ComponentVersionCache(ModuleManager.INSTANCE.getAppContext());
        }
        return componentVersionCache.getComponentVersion(componentName);
    }

    @Override
    public String getDeviceID(Context context) {
        enter("getDeviceID", S, C);
        return service(ICoreInternalService.class).getDeviceId();
    }

    @Override
    public String getInstallID(Context context) {
        enter("getInstallID", S, C);
        return service(ICoreInternalService.class).getInstallId();
    }

    @Override
    public String getClientDID(Context context) {
        enter("getClientDID", S, C);
        return service(IMainInternalService.class).getCDid(context);
    }

    @Override
    public String getOaid(Context context) {
        enter("getOaid", S, C);
        return service(ICoreInternalService.class).getOaid(context);
    }

    @Override
    public String getSdkOpenId(Context context) {
        enter("getSdkOpenId", S, C);
        return account().getSdkOpenId(context);
    }

    /** The common parameters the SDK's requests carry: ids, app, channel, versions, device. */
    @Override
    public Map<String, String> getBasicData(Context context) {
        enter("getBasicData", "java.util.Map", C);
        return new ApiProcessHookImpl().getCommonParams();
    }

    @Override
    public CoreDataModel getCoreData() {
        enter("getCoreData", "com.bytedance.ttgame.main.internal.CoreDataModel");
        CoreDataModel data = new CoreDataModel();
        data.appId = config().appId;
        data.channel = config().channel;
        data.channelOp = config().getChannelOp();
        data.deviceId = service(ICoreInternalService.class).getDeviceId();
        data.installId = service(ICoreInternalService.class).getInstallId();
        data.sdkVersion = service(IGameSdkConfigService.class).getSdkVersion();
        return data;
    }

    @Override
    public String getChannel(Context context) {
        enter("getChannel", S, C);
        return config().channel;
    }

    @Override
    public String getChannelOp(Context context) {
        enter("getChannelOp", S, C);
        return config().getChannelOp();
    }

    /** The distribution sub-channel ("channel_data" of the config). */
    @Override
    public String getChannelModel() {
        enter("getChannelModel", S);
        return ChannelInfo.getSubChannel();
    }

    @Override
    public String getLoginChannelOp() {
        enter("getLoginChannelOp", S);
        return config().getLoginChannelOp();
    }

    @Override
    public String getPayChannelOp() {
        enter("getPayChannelOp", S);
        return config().getPayChannelOp();
    }

    @Override
    public String getDownloadSource() {
        enter("getDownloadSource", S);
        return service(IMainInternalService.class).getDownloadSource();
    }

    @Override
    public String getNetworkOperator(Context context) {
        enter("getNetworkOperator", S, C);
        return TelSubscriptionManager.INSTANCE.getNetworkOperator(context);
    }

    @Override
    public String getPlayerDeviceId() {
        enter("getPlayerDeviceId", S);
        return service(IMainInternalService.class).getPlayerDeviceId();
    }

    @Override
    public void setPlayerDeviceId(String deviceId) {
        enter("setPlayerDeviceId", V, S);
        service(IMainInternalService.class).setPlayerDeviceId(deviceId);
    }

    @Override
    public void fetchDeviceInfo(long timeout, GSDKDeviceInfoUpdateCallback callback) {
        enter("fetchDeviceInfo", V, "long", "com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback");
        UnBlockedDeviceInfoFetcher.getInstance().fetchDeviceInfo(timeout, callback);
    }

    @Override
    public void isEmulator(IEmulatorCallback<Boolean> callback) {
        enter("isEmulator", V, "com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback");
        service(IMainInternalService.class).isEmulator(new ICallback<EmulatorResult>() {
            @Override
            public void onSuccess(EmulatorResult result) {
                callback.onSuccess(result.isEmulator(), "");
            }

            @Override
            public void onFailed(EmulatorResult result) {
                callback.onFailed(result.getGsdkError());
            }
        });
    }

    /** 1 when the emulator check last found this device to be an emulator, else 0. */
    @Override
    public int isAnomalous(Activity activity) {
        enter("isAnomalous", "int", A);
        return "true".equals(SpUtil.getSharedPreferences(EmulatorManager.IS_EMULATOR, activity, EmulatorManager.RESULT_UNKNOWN)) ? 1 : 0;
    }

    @Override
    public boolean isCloudRuntime() {
        enter("isCloudRuntime", B);
        return account().isCloudRuntime();
    }

    /** The time the game's Application started the SDK (attachBaseContext). */
    @Override
    public long getApplicationStartTime() {
        enter("getApplicationStartTime", "long");
        return applicationStartTime;
    }

    @Override
    public <T extends IModuleApi> T getComponent(Class<T> tClass) {
        enter("getComponent", "com.bytedance.ttgame.framework.module.spi.IModuleApi", "java.lang.Class");
        return ModuleManager.INSTANCE.getPublicService(tClass);
    }

    @Override
    public boolean isAvailable(String name) {
        enter("isAvailable", B, S);
        return account().isAvailable(name);
    }

    @Override
    public String getAwemeSecPlatformUid() {
        enter("getAwemeSecPlatformUid", S);
        return account().getAwemeSecPlatformUid();
    }

    // ---- accounts, user center, roles, channel ----

    @Override
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("login", V, A, ACB);
        account().login(activity, callback);
    }

    @Override
    public void loginVistor(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("loginVistor", V, A, ACB);
        account().loginVistor(activity, callback);
    }

    @Override
    public void loginToutiao(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("loginToutiao", V, A, ACB);
        account().loginToutiao(activity, callback);
    }

    @Override
    public void loginDouyin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("loginDouyin", V, A, ACB);
        account().loginDouyin(activity, callback);
    }

    @Override
    public void loginNoUI(Activity activity, int autoLoginType, IAccountCallback<UserInfoResult> callback) {
        enter("loginNoUI", V, A, "int", ACB);
        account().loginNoUI(activity, autoLoginType, callback);
    }

    @Override
    public void loginWithAuthCode(Activity activity, int channel, String code, IAccountCallback<UserInfoResult> callback) {
        enter("loginWithAuthCode", V, A, "int", S, ACB);
        account().loginWithAuthCode(activity, channel, code, callback);
    }

    @Override
    public void setLoginCode(String loginCode, IAccountCallback<ExchangeTokenResponse> callback) {
        enter("setLoginCode", V, S, ACB);
        account().setLoginCode(loginCode, callback);
    }

    @Override
    public void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("cloudGameLogin", V, A, ACB);
        account().cloudGameLogin(activity, callback);
    }

    @Override
    public void scanQRCodeLogin(Context context, String qr_code, IQRCodeLoginCallback callback) {
        enter("scanQRCodeLogin", V, C, S, "com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback");
        account().scanQRCodeLogin(context, qr_code, callback);
    }

    @Override
    public void logout(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("logout", V, A, ACB);
        account().logout(activity, callback);
    }

    @Override
    public void logoutAndSetTokenExpired(IAccountCallback<UserInfoResult> callback) {
        enter("logoutAndSetTokenExpired", V, ACB);
        account().logoutAndSetTokenExpired(callback);
    }

    @Override
    public void getLatestUserInfo(Activity activity, ILoginInfoCallback callback) {
        enter("getLatestUserInfo", V, A, "com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback");
        account().getLatestUserInfo(activity, callback);
    }

    @Override
    public LatestUserInfo getLatestUserInfoSync() {
        enter("getLatestUserInfoSync", "com.bytedance.ttgame.rocketapi.account.LatestUserInfo");
        return account().getLatestUserInfoSync();
    }

    @Override
    public boolean isLogin() {
        enter("isLogin", B);
        return account().isLogin();
    }

    @Override
    public boolean isFirstLogin() {
        enter("isFirstLogin", B);
        return account().isFirstLogin();
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        enter("isCanAutoLoginNoUI", B);
        return account().isCanAutoLoginNoUI();
    }

    @Override
    public void releaseGuest(ICallback<ReleaseResult> callback) {
        enter("releaseGuest", V, CB);
        account().releaseGuest(callback);
    }

    @Override
    public void onAccountStatusChangedListener(Activity activity, IAccountStatusChangeListener listener) {
        enter("onAccountStatusChangedListener", V, A, "com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener");
        account().onAccountStatusChangedListener(activity, listener);
    }

    @Override
    public void exit(Context context, IExitCallback callback) {
        enter("exit", V, C, "com.bytedance.ttgame.rocketapi.account.IExitCallback");
        account().exit(context, callback);
    }

    @Override
    public int openUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback) {
        enter("openUserCenter", "int", A, ACB);
        return account().openUserCenter(activity, callback);
    }

    @Override
    public int openUserCenter(Activity activity, boolean isFullScreen, IAccountCallback<UserInfoResult> callback) {
        enter("openUserCenter", "int", A, B, ACB);
        return account().openUserCenter(activity, isFullScreen, callback);
    }

    @Override
    public int openBindMobilePanel(Activity activity, IAccountCallback<IndependentAccountResult> callback) {
        enter("openBindMobilePanel", "int", A, ACB);
        return account().openBindMobilePanel(activity, callback);
    }

    @Override
    public void enterGame(Activity activity, CpUploadInfo uploadData) {
        enter("enterGame", V, A, ROLE);
        account().enterGame(activity, uploadData);
    }

    @Override
    public void createNewRole(Activity activity, CpUploadInfo uploadData) {
        enter("createNewRole", V, A, ROLE);
        account().createNewRole(activity, uploadData);
    }

    @Override
    public void roleLevelUp(Activity activity, CpUploadInfo uploadData) {
        enter("roleLevelUp", V, A, ROLE);
        account().roleLevelUp(activity, uploadData);
    }

    @Override
    public void roleExit(Activity activity, CpUploadInfo uploadData) {
        enter("roleExit", V, A, ROLE);
        account().roleExit(activity, uploadData);
    }

    @Override
    public void registerChannelGeneralCallback(ICallback<JSONObject> callback) {
        enter("registerChannelGeneralCallback", V, CB);
        account().registerChannelGeneralCallback(callback);
    }

    @Override
    public void channelGeneralAction(JSONObject data) {
        enter("channelGeneralAction", V, J);
        account().channelGeneralAction(data);
    }

    @Override
    public void checkIsNeedChannelUpgrade(Activity activity, ICallback<Boolean> callBack) {
        enter("checkIsNeedChannelUpgrade", V, A, CB);
        account().checkIsNeedChannelUpgrade(activity, callBack);
    }

    // ---- pay ----

    @Override
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        enter("pay", V, A, "com.bytedance.ttgame.rocketapi.pay.RocketPayInfo", "com.bytedance.ttgame.rocketapi.pay.IPayCallback");
        service(IPayService.class).pay(activity, payInfo, callback);
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams params, IPayCallback<RocketGoods> callback) {
        enter("queryGoods", V, C, "com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams", "com.bytedance.ttgame.rocketapi.pay.IPayCallback");
        service(IPayService.class).queryGoods(context, params, callback);
    }

    // ---- real name, protocol and privacy ----

    @Override
    public void realNameVerify(Activity activity, int extraParams, IRealNameCallback<RealNameUserInfoResult> callback) {
        enter("realNameVerify", V, A, "int", RN_CB);
        service(IRealNameService.class).realNameVerify(activity, extraParams, callback);
    }

    @Override
    public void secondRealNameVerify(Activity activity, String identity, String name, IRealNameCallback<RealNameUserInfoResult> callback) {
        enter("secondRealNameVerify", V, A, S, S, RN_CB);
        service(IRealNameService.class).secondRealNameVerify(activity, identity, name, callback);
    }

    @Override
    public void checkRealNameResult(Activity activity, ICallback<RealNameResult> callback) {
        enter("checkRealNameResult", V, A, CB);
        service(IRealNameService.class).checkRealNameResult(activity, callback);
    }

    @Override
    public boolean isVerify() {
        enter("isVerify", B);
        return service(IRealNameService.class).isVerify();
    }

    @Override
    public void isVerifyV2(Activity activity, IRealVerifyListener listener) {
        enter("isVerifyV2", V, A, "com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener");
        service(IRealNameService.class).isVerifyV2(activity, listener);
    }

    @Override
    public boolean isNeedPrivateVerify() {
        enter("isNeedPrivateVerify", B);
        return service(IRealNameService.class).isNeedPrivateVerify();
    }

    /** The compliance module's addresses are the account pojo the game's callback takes. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback) {
        enter("protocolAddress", V, A, CB);
        service(IProtocolService.class).protocolAddress(activity, (ICallback) callback);
    }

    @Override
    public void openProtocolPanel(Activity activity) {
        enter("openProtocolPanel", V, A);
        service(IProtocolService.class).openProtocolPanel(activity);
    }

    @Override
    public boolean checkProtocolVersion() {
        enter("checkProtocolVersion", B);
        return service(IProtocolService.class).checkProtocolVersion();
    }

    /**
     * The player's agreement goes through the protocol update guide (answered at once when no
     * update waits) and is kept where the privacy launcher reads it.
     */
    @Override
    public void privacyProtection(Activity activity, ICallback<Boolean> callback) {
        enter("privacyProtection", V, A, CB);
        service(IProtocolService.class).showLicenseUpdateGuide(activity, new ICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean agreed) {
                SpUtil.setSharedPreferences(PrivacyPrefKeys.agreePrivacyKey, agreed, activity);
                callback.onSuccess(agreed);
            }

            @Override
            public void onFailed(Boolean agreed) {
                callback.onFailed(agreed);
            }
        });
    }

    @Override
    public void privacyProtection(Activity activity, String splashPicPath, ICallback<Boolean> callback) {
        enter("privacyProtection", V, A, S, CB);
        privacyProtection(activity, callback);
    }

    @Override
    public boolean isAgreedPrivacyProtection() {
        enter("isAgreedPrivacyProtection", B);
        return SpUtil.getSharedPreferences(PrivacyPrefKeys.agreePrivacyKey, ModuleManager.INSTANCE.getAppContext(), false);
    }

    // ---- permissions ----

    @Override
    public void requestPermission(Activity activity, String[] permission, IPermissionReqListener callBack) {
        enter("requestPermission", V, A, "java.lang.String[]", "com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener");
        service(IMainInternalService.class).requestPermission(activity, permission, callBack);
    }

    /** The SDK's own requests and the login channel's both hear the result. */
    @Override
    public void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        enter("dispatchPermissionResult", V, A, "int", "java.lang.String[]", "int[]");
        service(IMainInternalService.class).dispatchPermissionResult(activity, requestCode, permissions, grantResults);
        account().dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void changePermissionState(Context context, Integer permissionType, boolean grantResult) {
        enter("changePermissionState", V, C, "java.lang.Integer", B);
        PermissionController.changePermissionState(context, permissionType, grantResult);
    }

    @Override
    public Map<Integer, Boolean> getAllPermissionsStates(Context context) {
        enter("getAllPermissionsStates", "java.util.Map", C);
        return PermissionController.getAllPermissionsStates(context);
    }

    // ---- device state ----

    /** Tells the callback whether the device charges, now and at each change. */
    @Override
    public void batteryRegisterReceiver(Context context, StateChangedCallback callback) {
        enter("batteryRegisterReceiver", V, C, STATE_CB);
        batteryUnregisterReceiver(context);
        batteryReceiver = new BroadcastReceiver() {
            private Boolean charging;

            @Override
            public void onReceive(Context c, Intent intent) {
                boolean now = isCharging(intent);
                if (charging == null || charging != now) {
                    charging = now;
                    callback.stateChanged(now);
                }
            }
        };
        context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void batteryUnregisterReceiver(Context context) {
        enter("batteryUnregisterReceiver", V, C);
        if (batteryReceiver != null) {
            context.getApplicationContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    @Override
    public boolean isCharging(Context context) {
        enter("isCharging", B, C);
        return isCharging(batteryState(context));
    }

    /** The charge level, from 0 to 1. */
    @Override
    public double getBatteryLevel(Context context) {
        enter("getBatteryLevel", "double", C);
        Intent state = batteryState(context);
        int level = state == null ? -1 : state.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = state == null ? -1 : state.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : (double) level / scale;
    }

    private static Intent batteryState(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static boolean isCharging(Intent batteryState) {
        int status = batteryState == null ? -1 : batteryState.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Tells the callback whether a wired headset is plugged in, now and at each change. */
    @Override
    public void headsetRegisterReceiver(Context context, StateChangedCallback callback) {
        enter("headsetRegisterReceiver", V, C, STATE_CB);
        headsetUnregisterReceiver(context);
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.stateChanged(intent.getIntExtra("state", 0) == 1);
            }
        };
        context.getApplicationContext().registerReceiver(headsetReceiver, new IntentFilter(AudioManager.ACTION_HEADSET_PLUG));
    }

    @Override
    public void headsetUnregisterReceiver(Context context) {
        enter("headsetUnregisterReceiver", V, C);
        if (headsetReceiver != null) {
            context.getApplicationContext().unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void isHeadsetPlugged(Activity activity, ICallback<HeadsetPluggedResult> callback) {
        enter("isHeadsetPlugged", V, A, CB);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        HeadsetPluggedResult result = new HeadsetPluggedResult();
        result.isPlugged = audio.isWiredHeadsetOn() || audio.isBluetoothA2dpOn();
        callback.onSuccess(result);
    }

    @Override
    public void netStateRegisterReceiver(Context context, NetStateCallback callback) {
        enter("netStateRegisterReceiver", V, C, "com.bytedance.ttgame.rocketapi.callback.NetStateCallback");
        NetStateChangeManager.INSTANCE.netStateRegisterReceiver(context, callback);
    }

    @Override
    public void netStateUnregisterReceiver(Context context) {
        enter("netStateUnregisterReceiver", V, C);
        NetStateChangeManager.INSTANCE.netStateUnregisterReceiver(context);
    }

    @Override
    public int getCurrentNetState(Context context) {
        enter("getCurrentNetState", "int", C);
        return service(IMainInternalService.class).getCurrentNetState(context);
    }

    @Override
    public int getSignalStrength(Context context) {
        enter("getSignalStrength", "int", C);
        return SignalStrengthManager.INSTANCE.getSignalStrength(context);
    }

    /** The game window's own brightness (0 to 1; below 0 when it follows the system's). */
    @Override
    public float getCurrentWindowBrightness(Activity activity) {
        enter("getCurrentWindowBrightness", "float", A);
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Override
    public void setCurrentWindowBrightness(Activity activity, float screenBrightness) {
        enter("setCurrentWindowBrightness", V, A, "float");
        activity.runOnUiThread(() -> {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = screenBrightness;
            activity.getWindow().setAttributes(attributes);
        });
    }

    /** The system's screen brightness, from 0 to 1. */
    @Override
    public float getScreenBrightness(Activity activity) {
        enter("getScreenBrightness", "float", A);
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) / 255f;
    }

    @Override
    public void setScreenBrightness(Activity activity, float screenBrightness) {
        enter("setScreenBrightness", V, A, "float");
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.round(screenBrightness * 255));
    }

    // ---- events, monitoring, logs ----

    @Override
    public void onEvent(String eventName, JSONObject jsonObject) {
        enter("onEvent", V, S, J);
        service(IEventService.class).onEvent(eventName, jsonObject);
    }

    @Override
    public void requestTrackSDKEvent(String eventName, JSONObject param) {
        enter("requestTrackSDKEvent", V, S, J);
        service(ICoreInternalService.class).sendLog(eventName, param);
    }

    @Override
    public void sdkMonitorEvent(String businessCode, JSONObject category, JSONObject metric, JSONObject extra) {
        enter("sdkMonitorEvent", V, S, J, J, J);
        service(ISdkMonitorLogService.class).monitorEvent(businessCode, category, metric, extra);
    }

    @Override
    public void monitorEvent(String businessCode, JSONObject category, JSONObject metric, JSONObject extra) {
        enter("monitorEvent", V, S, J, J, J);
        service(ICoreInternalService.class).monitorEvent(businessCode, category, metric, extra);
    }

    @Override
    public void uploadLog(long from, long to, String uploadMode, IGLogUploadCallback logUploadCallback) {
        enter("uploadLog", V, "long", "long", S, "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback");
        service(IGLogService.class).activeUploadLog(from, to, uploadMode, logUploadCallback);
    }
}
