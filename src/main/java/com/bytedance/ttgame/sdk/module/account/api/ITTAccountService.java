package com.bytedance.ttgame.sdk.module.account.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.toutiao.account.api.AccountManageResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTIsRegisteredResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTRealNameInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTRealNameStatus;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.rocketapi.account.BindInfoResult;
import com.bytedance.ttgame.rocketapi.account.ExtraThirdInfo;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;

import java.util.List;

/**
 * The toutiao account module: login with and without the SDK's screens, the current user, account
 * codes, binding, real name and the user center. Served by Proxy__TTAccountService.
 */
public interface ITTAccountService extends IModuleApi {

    void init(TTAccountConfig config);

    void initOnHomeActivity(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openLoginPanel(Activity activity, ICallback<TTUserInfoResult> callback);

    void openSwitchAccountPanel(Context context, ICallback<TTUserInfoResult> callback);

    int openUserCenter(Context context, ICallback<TTUserInfoResult> callback);

    void openUserCenterWithOperateType(Context context, ICallback<TTUserInfoResult> callback);

    void openBindMobilePanel(Activity activity, ICallback<AccountManageResult> callback);

    void openVisitorBindPanel(Context context, ICallback<TTUserInfoResult> callback);

    void visitorBindPhoneSuccess(Activity activity, ICallback<TTUserInfoResult> callback);

    void registerLoginCallback(ILoginStatusListener listener);

    boolean isLogin();

    boolean isAutoLogin();

    boolean isFirstLogin();

    TTUserInfo getUserInfo();

    UserInfoData getUserInfoData();

    void getAccountInfo(ICallback<TTUserInfoResult> callback);

    void clearLocalAccount();

    void afterLogout(Context context);

    void logoutAndSetTokenExpired(ICallback<BaseResponse> callback);

    // login without the SDK's screens

    void loginWithoutUI(Activity activity, int platform, ICallback<TTUserInfoResult> callback);

    void autoLoginWithoutUI(ICallback<TTUserInfoResult> callback);

    void autoLoginWithPoorNetwork(ICallback<TTUserInfoResult> callback);

    void lastAccountLogin(ICallback<TTUserInfoResult> callback);

    void loginVistor(Activity activity, ICallback<TTUserInfoResult> callback);

    void createVisitor(Activity activity, ICallback<TTUserInfoResult> callback);

    void connectAccount(Activity activity, int loginType, ICallback<TTUserInfoResult> callback);

    void switchAccountWithoutUI(UserInfoData data, ICallback<TTUserInfoResult> callback);

    void switchLogin(Activity activity, SwitchInfo switchInfo, ICallback<TTUserInfoResult> callback);

    void loginPhoneWithCode(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback);

    void phoneLogin(Activity activity, String phone, String code, IAccountCallback<TTUserInfoResult> callback);

    void loginPhoneWithPassword(Activity activity, String phone, String password, ICallback<TTUserInfoResult> callback);

    void accountLoginWithUserType(Activity activity, int type, String account, String password, ICallback<TTUserInfoResult> callback);

    void accountCodeLogin(Activity activity, String account, String password, IAccountCallback<TTUserInfoResult> callback);

    void loginNoUIWithSuccessionCode(Activity activity, TTSuccessionCodeInfo codeInfo, ICallback<TTUserInfoResult> callback);

    void loginWithToken(Activity activity, int tokenType, String token, ICallback<TTUserInfoResult> callback);

    void loginWithAuthCode(Activity activity, int platform, String authCode, ICallback<TTUserInfoResult> callback);

    void loginWithCloudGameMobileToken(Activity activity, String cloudGameToken, ICallback<TTUserInfoResult> callback);

    void loginWithCloudGameAwemeToken(Activity activity, boolean isGetInfoSuccess, String token, String authedAppId, ICallback<TTUserInfoResult> callback);

    void cloudGameLoginV4(Activity activity, ICallback<TTUserInfoResult> callback);

    void getLatestUserInfoForCloudGame(String gameId, ICallback<LatestUserInfoForCloudGame> callback);

    void scanQRCodeLogin(Context context, String qrCode, ICallback<GSDKError> callback);

    void passCancelLogoff(IAccountCallback<TTUserInfoResult> callback);

    // history accounts

    void getHistoryAccounts(ICallback<List<UserInfoData>> callback);

    void deleteHistoryAccount(UserInfoData userInfoData, ICallback<Boolean> callback);

    // registration and visitors

    void isAccountRegistered(int registerType, String account, ICallback<TTIsRegisteredResult> callback);

    void registerAccountWithUserType(Activity activity, int type, String account, String password, String code, ICallback<TTUserInfoResult> callback);

    void queryVisitorStatus(ICallback<VisitorStatusResult> callback);

    void releaseGuest(ICallback<ReleaseGuestResult> callback);

    // codes and passwords

    void getSMSCode(Activity activity, String phone, int phoneType, ICallback<GSDKError> callback);

    void getEmailCode(Activity activity, String email, int emailType, ICallback<GSDKError> callback);

    void createSuccessionCode(String password, ICallback<TTSuccessionCodeResult> callback);

    void querySuccessionCode(ICallback<TTSuccessionCodeResult> callback);

    void changeSuccessionCode(Activity activity, String code, ICallback<TTSuccessionCodeResult> callback);

    void createAccountCode(String account, String password, ICallback<GSDKError> callback);

    void modifyAccountCode(String oldPassword, String newPassword, IAccountCallback<GSDKError> callback);

    void modifyAccountPassword(Activity activity, String oldPassword, String newPassword, ICallback<GSDKError> callback);

    void modifyPasswordWithUserType(int userType, String userName, String oldPassword, String newPassword, ICallback<GSDKError> callback);

    // binding

    void queryBindInfo(ICallback<BindInfoResult> callback);

    void authBindWithoutUI(Activity activity, int type, String authInfo, ICallback<TTUserInfoResult> callback);

    void forceRebindWithoutUI(Context context, BindInfo bindInfo, ICallback<TTUserInfoResult> callback);

    void unBindWithoutUI(Context context, int bindType, ICallback<TTUserInfoResult> callback);

    void unBindPhoneWithoutUI(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback);

    void unbindEmail(Activity activity, String email, String code, ICallback<GSDKError> callback);

    void getExtraThirdInfo(Activity activity, int platformId, ICallback<ExtraThirdInfo> callback);

    boolean isTiktokInstalledAndSupportAuthorization(Activity activity);

    void setupFacebookAutoEnabled(boolean enabled);

    // real name

    void isVerify(ICallback<TTRealNameStatus> callback);

    void checkRealNameResult(ICallback<TTRealNameInfo> callback);
}
