package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.CoreDataModel;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo;
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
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
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData;

import java.util.Map;

import org.json.JSONObject;

/**
 * Entry point the game calls into the SDK. Setup order per the docs below:
 * initAfterAttachBaseContext in Application.attachBaseContext, then setDebug, setSandbox and
 * setBoe, then init in Application.onCreate, then initOnHomeActivity in the home activity's
 * onCreate. Pair it with initOnHomeDestroyActivity in that activity's onDestroy.
 */
public interface IRocketCnApi extends IModuleApi {

  /**
   * Untyped JSON entry point. JSON coming back on this channel goes to the callback given to
   * registerChannelGeneralCallback.
   */
  void channelGeneralAction(JSONObject data);

  /**
   * Receiving end of channelGeneralAction. Register before sending actions so replies have
   * somewhere to go.
   */
  void registerChannelGeneralCallback(ICallback<JSONObject> callback);

  /**
   * Obtain the Game SDN AppId
   * @return Game SDN AppId
   */
  String getAppId(Context context);

  /**
   * Obtain the GSDK Version
   * @return GSDK Version
   */
  String getGSDKVersion();

  /**
   * Obtain the deviceid
   * @return deviceid
   */
  String getDeviceID(Context context);

  /**
   * Obtain the installid
   * @return installid
   */
  String getInstallID(Context context);

  /**
   * Launch initialization.
   * It is recommended to call this function within `Application#onCreate`
   * after calling `setDebug`, `setSandbox`, and `setBoe`.
   * You should call `initOnHomeActivity` in the `onCreate` method of the initial `Activity`
   *
   * @param context Environment
   */
  void init(Context context, InitCallback initCallback, IModuleApi... initConfig);

  /**
   * need call onLaunchEvent() for active on statistics
   * @param activity is "this"
   */
  void onLaunchEvent(Activity activity);

  /*
   * call this when activity from activityB return ActivityA,
   * if action of ActivityA has  FLAG_ACTIVITY_SINGLE_TOP ,
   * ActivityA's onNewIntent() will be called
   * return Intent from ActivityB
   *
   * @param activity
   */
  void onRestart(Activity activity);

  /**
   * event statistics
   * @param eventName event name
   * @param jsonObject  additional event data, customized by Game programmer
   */
  void onEvent(String eventName,JSONObject jsonObject);

  /**
   * @param intent from ActivityB return ActivityA(only this Activity)
   */
  void onNewIntent(Activity activity,Intent intent);

  /**
   * init GSDK in onCreate of home activity
   * <p><strong>This call is very important, and must be called in onCreate of home activity</strong></p>
   * @param context this
   */
  void initOnHomeActivity(Context context);

  /**
   * attachBaseContext to Application
   * <strong>This call is very important,must be called in attachBaseContext of the Application</strong>
   * @param context context is this
   */
  void initAfterAttachBaseContext(Context context);

  /**
   * init GSDK in onDestroy of home activity
   * <strong>This call is very important , must be called in onDestroy of home activity</strong>
   * @param context this
   */
  void initOnHomeDestroyActivity(Context context);
  /**
   *set sdk open logs,and it is closed by default.
   * @param isDebug
   */
  void setDebug(Context context, boolean isDebug);
  /**
   * <strong> This parameter only support internal GSDK use.</strong>
   * @param context
   * @param state boe client state
   * @param boeUrl boe url,cannot be empty
   */
  void setBoe(Context context, boolean state, String boeUrl);
  /**
   * <strong> This parameter only support internal GSDK use.</strong>
   * @param context
   * @param isSandbox
   */
  void setSandbox(Context context, boolean isSandbox);

  /**
   * set react native debug
   * @param context
   * @param isDebug
   */
  void setRNDebugEnable(Context context, boolean isDebug);

  /**
   * @return profile data
   */
  LatestUserInfo getLatestUserInfoSync();

  /**
   * Returns the version of the named component, as opposed to getGSDKVersion for the SDK as a
   * whole.
   */
  String getComponentVersion(String componentName);

  /**
   * open login panel，data callback to calledback.onSuccess(extraInfo)
   * <p>
   * The status of the three APIs `getLatestUserInfo`, `login` or `logout` is mutually exclusive.
   * You can update the `ui`, `user information`, and `login status` in the Callback method.
   * </p>
   * @param activity
   */
  @kotlin.Deprecated(message = "Please use IAccountService")
  /**
   * @deprecated IAccountService接口管理
   */
  void login(Activity activity, IAccountCallback<UserInfoResult> callback);

  /**
   * login with auth Code
   * @param activity
   * @param channel
   * @param code
   * @param callback
   */
  void loginWithAuthCode(Activity activity, int channel, String code, IAccountCallback<UserInfoResult> callback);

  /**
   * set GS loginCode
   * @param loginCode GS loginCode
   * @param callback
   */
  void setLoginCode(String loginCode, IAccountCallback<ExchangeTokenResponse> callback);

  /**
   * Opens the protocol panel. Use protocolAddress to get the protocol addresses without showing
   * UI.
   */
  void openProtocolPanel(Activity activity);

  /**
   * open logout panel，data callback to calledback
   * <p>
   * The status of the three APIs `getLatestUserInfo`, `login` or `logout` is mutually exclusive.
   * You can update the `ui`, `user information`, and `login status` in the Callback method.
   * </p>
   * @param activity
   */
  @kotlin.Deprecated(message = "Please use IAccountService")
  /**
   * @deprecated IAccountService接口管理
   */
  void logout(Activity activity, IAccountCallback<UserInfoResult> callback);

  /**
   * Like login, these report through IAccountCallback<UserInfoResult>; unlike login and logout
   * they are not marked deprecated.
   */
  void loginVistor(Activity activity, IAccountCallback<UserInfoResult> callback);

  void loginToutiao(Activity activity, IAccountCallback<UserInfoResult> callback);

  void loginDouyin(Activity activity, IAccountCallback<UserInfoResult> callback);

  /**
   * isCanAutoLoginNoUI reports whether a no-UI automatic login can happen, so check it before
   * choosing this path over the login panel.
   */
  void loginNoUI(Activity activity, int autoLoginType, IAccountCallback<UserInfoResult> callback);

  /**
   * Takes no Activity, so it can run where there is no UI to show a logout panel.
   */
  void logoutAndSetTokenExpired(IAccountCallback<UserInfoResult> callback);

  /**
   * critical initiate a payment
   * @param activity
   * @param payInfo  payment info
   * @param callback  callback payment result info
   */
  void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback);

  /**
   * @param extraParams extra params
   */
  @kotlin.Deprecated(message = "Please use IRealNameService")
  /**
   * @deprecated IRealNameService接口管理
   */
  void realNameVerify(Activity activity, int extraParams, IRealNameCallback<RealNameUserInfoResult> callback);

  /**
   * @param eventName  Event name
   * @param param  Event parameters
   */
  void requestTrackSDKEvent(String eventName,JSONObject param);

  /**
   * Both getLatestUserInfo variants can trigger a guest release, so calling both can release the
   * guest more than once. Deprecated in favour of IUserCenterService.
   */
  @kotlin.Deprecated(message = "Please use IUserCenterService")
  /**
   * @deprecated IUserCenterService接口管理
   * 1.Suggest to use LoginState#isRelease in sandbox when release guest.
   * 2.Call both getLatestUserInfo(...)(asyn) and getLatestUserInfoSync() lead release guest too many times.
   */
  void releaseGuest(ICallback<ReleaseResult> callback);

  /**
   * <strong> only support internal GSDK use.</strong>
   * <p>if your product have own data callback whether not use roleExei</p>
   * @param activity From activity
   * @param uploadData data
   */
  void roleExit(Activity activity, CpUploadInfo uploadData);

  /**
   * critical initiate a enterGame edata upload
   * @param activity
   */
  void enterGame(Activity activity, CpUploadInfo uploadData);

  /**
   * critical initiate a createNewRole edata upload
   * @param activity
   */
  void createNewRole(Activity activity, CpUploadInfo uploadData);

  /**
   * critical initiate a roleLevelUp edata upload
   * @param activity
   */
  void roleLevelUp(Activity activity, CpUploadInfo uploadData);

  /**
   * main process before calling secondRealNameVerify to write id card, name.
   * subprocess before calling checkRealNameResult to call this interface to write id card, name
   */
  @kotlin.Deprecated(message = "Please use IRealNameService")
  /**
   * @deprecated IRealNameService接口管理
   */
  void secondRealNameVerify(Activity activity, String identity, String name, IRealNameCallback<RealNameUserInfoResult> callback);

  /**
   * @deprecated IRealNameService接口管理
   */
  @kotlin.Deprecated(message = "Please use IRealNameService")
  void checkRealNameResult(Activity activity, ICallback<RealNameResult> callback);


  /**
   * fetch the latest user info
   * @param activity
   * @param callback
   */
  void getLatestUserInfo(Activity activity, ILoginInfoCallback callback);

  /**
   * handle an incoming intent
   * @param intent intent to handle
   */
  void handleIntent(Intent intent);

  /**
   * whether private verification is needed
   */
  boolean isNeedPrivateVerify();
  /**
   * check whether the device runs in virtualization environment
   * @param activity
   * @return int
   */
  int isAnomalous(Activity activity);

  /**
   * open UserCenter
   * @param activity
   */
  @kotlin.Deprecated(message = "Please use IUserCenterService")
  /**
   * @deprecated IUserCenterService接口管理
   */
  int openUserCenter(Activity activity, boolean isFullScreen, IAccountCallback<UserInfoResult> callback);

  /**
   * open UserCenter
   * @param activity
   */
  @kotlin.Deprecated(message = "Please use IUserCenterService")
  /**
   * @deprecated IUserCenterService接口管理
   */
  int openUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback);

  /**
   * open BindPhoneNumberPanel, data will be callback to callback.onSuccess(extralInfo);
   * @param activity
   * @param callback 需要处理AuthErrorCode.AUTH_CANCELLED_ERROR返回码取消方法
   */
  @kotlin.Deprecated(message = "Please use IUserCenterService")
  /**
   * @deprecated IUserCenterService接口管理
   */
  int openBindMobilePanel(Activity activity, IAccountCallback<IndependentAccountResult> callback);

  /**
   * @param activity
   * @param callback protocol address data
   */
  void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback);

  /**
   * *1.callback when Privacy Agreed  if  has Protocol && `result` is agreed
   * *2.callback when Privacy Agreed   if  has Protocol && `result` is denied
   * *3.callback when Privacy Agreed   if  return `agreePrivacy(result:agree)`  will not show Protocol
   * 4.callback when Privacy Deined   if no has Protocol && return `agreePrivacy(result:denied)`
   * @param splashPicPath once you call this the spalash is hidden automatic
   * @param callback result privacy result
   */
  void privacyProtection(Activity activity, String splashPicPath, ICallback<Boolean> callback);

  /**
   * 1.callback when Privacy Agreed  if  has Protocol && `result` is agreed
   * 2.callback when Privacy Agreed   if  has Protocol && `result` is denied
   * 3.callback when Privacy Agreed   if  return `agreePrivacy(result:agree)`  will not show Protocol
   * 4.callback when Privacy Pending   if no has Protocol && return `agreePrivacy(result:denied)`
   * @param callback result privacy result
   */
  void privacyProtection(Activity activity, ICallback<Boolean> callback);

  /**
   * get device SDKDID
   * @param context
   */
  String getClientDID(Context context);

  /**
   * get all sdk config
   */
  SdkConfig getSDKConfig();

  /**
   * check whether should upgrade ipc solution
   * @param activity
   * @param callBack
   */
  void checkIsNeedChannelUpgrade(Activity activity, ICallback<Boolean> callBack);

  /**
   * get core data
   * @return core data model
   */
  CoreDataModel getCoreData();

  /**
   * check whether user has done real name, if sub process should get the result from calling main process RealNameStart() method
   * @return
   */
  @kotlin.Deprecated(message = "Please use IRealNameService")
  /**
   * @deprecated IRealNameService接口管理
   */
  boolean isVerify();

  /**
   * check whether user has done real name, if sub process should get the
   *   result from calling main process RealNameStart() method
   *
   * @return status with user real user info(if need)
   */
  @kotlin.Deprecated(message = "Please use IRealNameService")
  /**
   * @deprecated IRealNameService接口管理
   */
  void isVerifyV2(Activity activity, IRealVerifyListener listener);

  /**
   * open login panel，data callback to calledback.onSuccess(extralInfo)
   *
   * @param activity
   * @param callback
   */
  void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback);

  /**
   * 该接口用于获取{@param oaid}
   *
   * @param context 上下文对象
   * @return 返回{@param oaid}
   */
  String getOaid(Context context);

  /**
   * @return app onApplicationCreate start timestamp
   */
  long getApplicationStartTime();

  String getDownloadSource();

  String getChannelModel();

  String getChannel(Context context);

  /**
   * 获取打包配置的渠道OP
   */
  String getChannelOp(Context context);

  String getNetworkOperator(Context context);

  /**
   * Its state is read back through isUnderTrimSubProcess.
   */
  void enableSubProcessTrim();

  /**
   * from and to bound the time range of logs to upload. The outcome, success or failure, arrives
   * only through logUploadCallback.
   */
  void uploadLog(long from, long to, String uploadMode, IGLogUploadCallback logUploadCallback);

  /**
   * Pay and login each have their own channel op, separate from the packaging-configured
   * getChannelOp(Context). Do not assume the three match.
   */
  String getPayChannelOp();

  String getLoginChannelOp();

  /**
   * the game device ID
   * @return player device id
   */
  String getPlayerDeviceId();

  /**
   * set the game device ID
   * @param deviceId
   */
  void setPlayerDeviceId(String deviceId);

  /**
   * query goods
   * @param context
   * @param callback
   */
  void queryGoods(Context context, QueryGoodsParams params, IPayCallback<RocketGoods> callback);

  /**
   * should call within the Application context
   * @return
   */
  boolean isSandboxEnable(Context context);

  /**
   * should call within the Application context
   * @return
   */
  boolean isBOEEnable(Context context);

  /**
   * should call within the Application context
   * @return
   */
  boolean isDebugEnable();

  /**
   * Reads back what setRNDebugEnable stored. Like isSandboxEnable, it takes a Context.
   */
  boolean isRNDebugEnable(Context context);

  /**
   * True while the trim mode set by enableSubProcessTrim is in effect.
   */
  boolean isUnderTrimSubProcess();

  /**
   * 返回是否可以实现无 UI 自动登录
   * @return 是否可以实现无 UI 自动登录
   */
  boolean isCanAutoLoginNoUI();

  /**
   * Window and screen brightness are separate get/set pairs. Save and restore a value with the
   * same pair, or the restored value lands on the other target.
   */
  float getCurrentWindowBrightness(Activity activity);

  void setCurrentWindowBrightness(Activity activity, float screenBrightness);

  float getScreenBrightness(Activity activity);

  void setScreenBrightness(Activity activity, float screenBrightness);

  boolean isDRNoneBlockOpEnable();

  /**
   * 获取`Awemeuid`
   * @return String
   */
  String getAwemeSecPlatformUid();

  /**
   * 上报GSDK的监控事件
   *
   * @param businessCode 事件名
   * @param category
   * @param metric
   * @param extra
   *  */
  void sdkMonitorEvent(String businessCode, JSONObject category, JSONObject metric, JSONObject extra);

  /**
   * 上报游戏的监控事件
   * @param businessCode 事件名
   * @param category
   * @param metric
   * @param extra
   */
  void monitorEvent(String businessCode, JSONObject category, JSONObject metric, JSONObject extra);

  /**
   * 设置Gm-sdk补丁号
   * @param context
   * @param gmPatchVersion 补丁号
   */
  void setGMPatchVersion(Context context, String gmPatchVersion);

  /**
   * check the protocol version
   */
  boolean checkProtocolVersion();

  boolean isFirstLogin();

  /**
   * 设置GmSdk游戏信息
   * @param context
   * @param gameInfoObj
   */
  void setGameInfo(Context context, JSONObject gameInfoObj);

  ///////////////////////////////////////////////////////////////////////////
  // 游戏当前的运行环境是否是云游戏
  ///////////////////////////////////////////////////////////////////////////
  boolean isCloudRuntime();

  /**
   * 处理拍照更换权限的请求
   *
   * @param activity activity
   * @param requestCode requestCode
   * @param permissions permissions
   * @param grantResults grantResults
   */
  void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

  /**
   * Forward the activity's onActivityResult here when the SDK needs to know which activity got the
   * result; onActivityResult(int, int, Intent) takes no activity.
   */
  void onActivityResultForCurrent(Activity activity, int requestCode, int resultCode, Intent data);

  /**
   * request for dynamic permissions
   *
   * @param permission permission
   * @param callBack callBack
   */
  void requestPermission(Activity activity, String[] permission, IPermissionReqListener callBack);
  /**
   * Records the grant result for one permission type. getAllPermissionsStates reports one Boolean
   * per permission type key.
   */
  void changePermissionState(Context context, Integer permissionType, boolean grantResult);
  Map<Integer, Boolean> getAllPermissionsStates(Context context);

  /**
   * 监听传感器数据用于检测充电状态
   * @param context
   * @param callback
   */
  void batteryRegisterReceiver(Context context, StateChangedCallback callback);
  /**
   * Counterpart of batteryRegisterReceiver. Call it once the callback is no longer wanted, so it
   * does not outlive its context.
   */
  void batteryUnregisterReceiver(Context context);

  /**
   * 监听耳机变化
   */
  void headsetRegisterReceiver(Context context, StateChangedCallback callback);
  /**
   * Counterpart of headsetRegisterReceiver. Call it once the callback is no longer wanted.
   */
  void headsetUnregisterReceiver(Context context);

  /**
   * 监听网络变化
   */
  void netStateRegisterReceiver(Context context, NetStateCallback callback);
  /**
   * Counterpart of netStateRegisterReceiver. Call it once the callback is no longer wanted.
   */
  void netStateUnregisterReceiver(Context context);

  /**
   * 查询是否插入耳机
   */
  void isHeadsetPlugged(Activity activity, ICallback<HeadsetPluggedResult> callback);

  /**
   * 获取是否正在充电
   */
  boolean isCharging(Context context);

  /**
   * 获取电量等级
   */
  double getBatteryLevel(Context context);

  /**
   * 获取当前网络类型
   */
  int getCurrentNetState(Context context);

  /**
   * 获取网络信号强度
   */
  int getSignalStrength(Context context);
  /**
   * set auto exit account and session expired
   */
  void onAccountStatusChangedListener(Activity activity, IAccountStatusChangeListener iTTAccountStatusStatusListener);

  /**
   * qr_code is the content of the scanned code. The login outcome is reported only through
   * callback.
   */
  void scanQRCodeLogin(Context context, String qr_code, IQRCodeLoginCallback callback);

  /**
   * Deprecated in favour of IAccountService, like login and logout. The state it reports follows
   * those calls.
   */
  @kotlin.Deprecated(message = "Please use IAccountService")
  /**
   * @deprecated IAccountService接口管理
   */
  boolean isLogin();

  /**
   * Map form of the config. getSDKConfig returns the typed SdkConfig view.
   */
  void setSDKConfig(Map<String, Object> configMap);

  /**
   * Takes a single delegate, named set rather than add.
   */
  void setDeepLinkUrlCallback(DeepLinkUrlCallback delegate);

  <T extends IModuleApi> T getComponent(Class<T> tClass);

  /**
   * 外部请求GSDK设备信息的Sync(如在线日志)
   *
   * @param timeout
   * @param callback
   */
  void fetchDeviceInfo(long timeout, GSDKDeviceInfoUpdateCallback callback);

  /**
   * 检查当前设备是否为模拟器
   * @param callback
   */
  void isEmulator(IEmulatorCallback<Boolean> callback);

  /**
   * 处理生命周期回调
   * @param requestCode
   * @param resultCode
   * @param data
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);

  /**
   * 当前 APP 是否同意隐私政策
   * @return 是否同意隐私政策
   */
  boolean isAgreedPrivacyProtection();

  /**
   * 退出
   * @param context
   * @param callback
   */
  void exit(Context context, IExitCallback callback);

  Map<String, String> getBasicData(Context context);

  String getSdkOpenId(Context context);

  /**
   * @param name 名称
   * @return 是否可用
   */
  boolean isAvailable(String name);

  /**
   * 设备信息更新通知
   */
  String GSDK_DEVICE_INFO_UPDATE_BROADCAST = "GSDK_deviceInfo_update_notification";
}
