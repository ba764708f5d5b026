package com.bytedance.ttgame.rocketapi.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.rocketapi.account.pojo.OSAccountData;
import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData;

import org.json.JSONObject;

/**
 * The account module as the game sees it: start, the logins (with and without UI, cloud game,
 * token, auth code, QR code), logout, the account state, role events, the user-center entries and
 * the channel's own calls.
 */
public interface IAccountService extends IModuleApi {
    void init(Context app, IAccountCallback<Integer> callback);

    void initAfterDidReady(Context app, String did);

    void initOnHomeActivity(Context activity, IAccountCallback<Pair<Integer, String>> callback);

    void initOnHomeDestroyActivity(Context activity);

    BsdkUserInfoContext fetchBsdkUserInfoContext();

    void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    boolean isAvailable(String apiName);

    String getSdkOpenId(Context app);

    void login(Activity context, IAccountCallback<UserInfoResult> callback);

    void login(Activity context, IAccountCallback<UserInfoResult> callback, IPanelCallback panelCallback);

    void loginNoUI(Activity activity, int userType, IAccountCallback<UserInfoResult> callback);

    void loginVistor(Activity activity, IAccountCallback<UserInfoResult> callback);

    void loginToutiao(Activity activity, IAccountCallback<UserInfoResult> callback);

    void loginDouyin(Activity activity, IAccountCallback<UserInfoResult> callback);

    void loginWithAuthCode(Activity activity, int userType, String authCode, IAccountCallback<UserInfoResult> loginCallback);

    void loginWithToken(Activity activity, int loginType, String token, IAccountCallback<UserInfoResult> callback);

    void loginWithCloudGameMobileToken(Activity activity, String token, IAccountCallback<UserInfoResult> callback);

    void loginWithCloudGameAwemeToken(Activity activity, boolean isAuthorized, String token, String openid, IAccountCallback<UserInfoResult> callback);

    void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback);

    void cloudGameLoginV2(Activity activity, IAccountCallback<UserInfoResult> callback);

    void cloudGameLoginV3(Activity context, IAccountCallback<UserInfoResult> callback);

    void cloudGameLoginV4(Activity activity, IAccountCallback<UserInfoResult> callback);

    boolean isCloudRuntime();

    void scanQRCodeLogin(Context context, String content, IQRCodeLoginCallback callback);

    void setLoginCode(String code, IAccountCallback<ExchangeTokenResponse> callback);

    void switchLogin(Activity activity, SwitchData switchData, ISwitchCallback<UserInfoResult> callback);

    void queryAllOSAccountsList(IAccountCallback<OSAccountData> iAccountCallback);

    void queryBindInfo(IAccountCallback<BindInfoResult> iAccountCallback);

    void logout(Activity context, IAccountCallback<UserInfoResult> callback);

    void logoutAndSetTokenExpired(IAccountCallback<UserInfoResult> callback);

    void exit(Context context, IExitCallback callback);

    boolean isLogin();

    boolean isFirstLogin();

    boolean isCanAutoLoginNoUI();

    void getLatestUserInfo(Activity activity, ILoginInfoCallback callback);

    LatestUserInfo getLatestUserInfoSync();

    void getLatestUserInfoForCloudGame(String targetDeviceId, IAccountCallback<LatestUserInfoForCloudGame> callback);

    String getAwemeSecPlatformUid();

    void onAccountStatusChangedListener(Activity activity, IAccountStatusChangeListener listener);

    void enterGame(Activity activity, CpUploadInfo cpUploadInfo);

    void createNewRole(Activity activity, CpUploadInfo cpUploadInfo);

    void roleLevelUp(Activity activity, CpUploadInfo cpUploadInfo);

    void roleExit(Activity activity, CpUploadInfo cpUploadInfo);

    int openUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback);

    int openUserCenter(Activity activity, boolean isNeedOperationType, IAccountCallback<UserInfoResult> callback);

    int openBindMobilePanel(Activity activity, IAccountCallback<IndependentAccountResult> callback);

    void releaseGuest(ICallback<ReleaseResult> callback);

    void checkIsNeedChannelUpgrade(Activity activity, ICallback<Boolean> iCallback);

    void registerChannelGeneralCallback(ICallback<JSONObject> callback);

    void channelGeneralAction(JSONObject act);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResultForCurrent(Activity activity, int requestCode, int resultCode, Intent data);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    @InternalApi
    IChannelAccount getChannel();
}
