package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * What the SDK asks of a login channel. Each default answers as IChannelAccount$_CC says: a
 * channel overrides what it supports.
 */
public interface IChannelAccount {
    void login(Activity activity, String status, IChannelCallback<String> callback);

    default void init(Context context, boolean z, String str, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$init(this, context, z, str, iChannelCallback);
    }

    default boolean isAvailable(String str) {
        return IChannelAccount$_CC.$default$isAvailable(this, str);
    }

    default void getAuthCode(Activity activity, int i, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$getAuthCode(this, activity, i, iChannelCallback);
    }

    default void loginWithAuthCode(Activity activity, int i, String str, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$loginWithAuthCode(this, activity, i, str, iChannelCallback);
    }

    default void loginToutiao(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$loginToutiao(this, activity, iChannelCallback);
    }

    default void loginDouyin(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$loginDouyin(this, activity, iChannelCallback);
    }

    default void loginWithToken(Activity activity, int i, String str, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$loginWithToken(this, activity, i, str, iChannelCallback);
    }

    default void loginWithCloudGameMobileToken(Activity activity, String str, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$loginWithCloudGameMobileToken(this, activity, str, iChannelCallback);
    }

    default void loginWithCloudGameAwemeToken(Activity activity, boolean z, String str, String str2, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$loginWithCloudGameAwemeToken(this, activity, z, str, str2, iChannelCallback);
    }

    default boolean isCanAutoLoginNoUI() {
        return IChannelAccount$_CC.$default$isCanAutoLoginNoUI(this);
    }

    default void loginNoUI(Activity activity, int i, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$loginNoUI(this, activity, i, iChannelCallback);
    }

    default void autoLoginWithPoorNetwork(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$autoLoginWithPoorNetwork(this, activity, iChannelCallback);
    }

    default void loginVisitor(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$loginVisitor(this, activity, iChannelCallback);
    }

    @Deprecated
    default boolean isCurrentAccountBindDY() {
        return IChannelAccount$_CC.$default$isCurrentAccountBindDY(this);
    }

    @Deprecated
    default boolean isCurrentAccountBindTT() {
        return IChannelAccount$_CC.$default$isCurrentAccountBindTT(this);
    }

    default void initOnHomeActivity(Activity activity, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$initOnHomeActivity(this, activity, iChannelCallback);
    }

    default void initOnHomeDestroyActivity(Activity activity) {
        IChannelAccount$_CC.$default$initOnHomeDestroyActivity(this, activity);
    }

    default void logout(Activity activity, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$logout(this, activity, iChannelCallback);
    }

    default void loginPhoneWithCode(Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$loginPhoneWithCode(this, activity, str, str2, iChannelCallback);
    }

    default void loginPhoneWithPassword(Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$loginPhoneWithPassword(this, activity, str, str2, iChannelCallback);
    }

    default void setCurrentPhonePassword(Activity activity, String str, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$setCurrentPhonePassword(this, activity, str, iChannelCallback);
    }

    default void resetCurrentPhonePassword(Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$resetCurrentPhonePassword(this, activity, str, str2, iChannelCallback);
    }

    default void checkPhoneHasPassword(Activity activity, String str, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$checkPhoneHasPassword(this, activity, str, iChannelCallback);
    }

    default void exit(Context context, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$exit(this, context, iChannelCallback);
    }

    default void logoutAndSetTokenExpired(IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$logoutAndSetTokenExpired(this, iChannelCallback);
    }

    default long getTTUserId() {
        return IChannelAccount$_CC.$default$getTTUserId(this);
    }

    default int getTTUserType() {
        return IChannelAccount$_CC.$default$getTTUserType(this);
    }

    default boolean isFirstLogin() {
        return IChannelAccount$_CC.$default$isFirstLogin(this);
    }

    default void isVerifyV2(Activity activity, IChannelCallback<ChannelRealNameVerifyInfo> iChannelCallback) {
        IChannelAccount$_CC.$default$isVerifyV2(this, activity, iChannelCallback);
    }

    default void realNameVerify(Activity activity, int i, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$realNameVerify(this, activity, i, iChannelCallback);
    }

    default void switchLogin(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$switchLogin(this, activity, iChannelCallback);
    }

    default void switchLogin(Activity activity, SwitchInfo switchInfo, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$switchLogin(this, activity, switchInfo, iChannelCallback);
    }

    default void checkRealNameResult(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$checkRealNameResult(this, activity, iChannelCallback);
    }

    default boolean isNeedPrivateVerify(boolean z) {
        return IChannelAccount$_CC.$default$isNeedPrivateVerify(this, z);
    }

    default void privacyProtection(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$privacyProtection(this, activity, iChannelCallback);
    }

    default void sendcode(Activity activity, String str) {
        IChannelAccount$_CC.$default$sendcode(this, activity, str);
    }

    default void sendcodeForChangePwd(Activity activity) {
        IChannelAccount$_CC.$default$sendcodeForChangePwd(this, activity);
    }

    default int openUserCenter(Activity activity, IChannelCallback<String> iChannelCallback) {
        return IChannelAccount$_CC.$default$openUserCenter(this, activity, iChannelCallback);
    }

    default int openUserCenter(Activity activity, boolean z, IChannelCallback<String> iChannelCallback) {
        return IChannelAccount$_CC.$default$openUserCenter(this, activity, z, iChannelCallback);
    }

    default int openAccountManagementPanel(Activity activity, IChannelAccountBindCallback iChannelAccountBindCallback) {
        return IChannelAccount$_CC.$default$openAccountManagementPanel(this, activity, iChannelAccountBindCallback);
    }

    @Deprecated
    default boolean isCurrentAccountBindPhone() {
        return IChannelAccount$_CC.$default$isCurrentAccountBindPhone(this);
    }

    default int openBindMobilePanel(Activity activity, IChannelAccountBindCallback iChannelAccountBindCallback) {
        return IChannelAccount$_CC.$default$openBindMobilePanel(this, activity, iChannelAccountBindCallback);
    }

    default boolean checkHasBindLoginType(int i) {
        return IChannelAccount$_CC.$default$checkHasBindLoginType(this, i);
    }

    default void openProtocolPanel(Activity activity, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$openProtocolPanel(this, activity, iChannelCallback);
    }

    default void checkIsNeedChannelUpgrade(Activity activity, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$checkIsNeedChannelUpgrade(this, activity, iChannelCallback);
    }

    default boolean meetUpdateConditions(Activity activity, Object obj) {
        return IChannelAccount$_CC.$default$meetUpdateConditions(this, activity, obj);
    }

    default String queryChannleUpgradeServerUrl() {
        return IChannelAccount$_CC.$default$queryChannleUpgradeServerUrl(this);
    }

    default void startChannelUpgrade(Activity activity, Object obj) {
        IChannelAccount$_CC.$default$startChannelUpgrade(this, activity, obj);
    }

    default boolean isNeedloginNotifyServerOrderInfo() {
        return IChannelAccount$_CC.$default$isNeedloginNotifyServerOrderInfo(this);
    }

    default void roleLevelUp(Activity activity, String str) {
        IChannelAccount$_CC.$default$roleLevelUp(this, activity, str);
    }

    default void roleExit(Activity activity, String str) {
        IChannelAccount$_CC.$default$roleExit(this, activity, str);
    }

    default void enterGame(Activity activity, String str) {
        IChannelAccount$_CC.$default$enterGame(this, activity, str);
    }

    default void createNewRole(Activity activity, String str) {
        IChannelAccount$_CC.$default$createNewRole(this, activity, str);
    }

    default void registerAccountChangeCallback(Context context, IChannelAccountChangeCallback iChannelAccountChangeCallback) {
        IChannelAccount$_CC.$default$registerAccountChangeCallback(this, context, iChannelAccountChangeCallback);
    }

    default void scanQRCodeLogin(Context context, String str, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$scanQRCodeLogin(this, context, str, iChannelCallback);
    }

    default void registerGeneralCallback(IChannelCallback<JSONObject> iChannelCallback) {
        IChannelAccount$_CC.$default$registerGeneralCallback(this, iChannelCallback);
    }

    default void generalAction(JSONObject jSONObject) {
        IChannelAccount$_CC.$default$generalAction(this, jSONObject);
    }

    default ILifecycleCallback getLifecycleCallback() {
        return IChannelAccount$_CC.$default$getLifecycleCallback(this);
    }

    default IChannelCallback getGsdkLoginSuccCallback() {
        return IChannelAccount$_CC.$default$getGsdkLoginSuccCallback(this);
    }

    default IChannelCallback getGsdkLogoutSuccCallback() {
        return IChannelAccount$_CC.$default$getGsdkLogoutSuccCallback(this);
    }

    default boolean provideGsdkSecureInfoMethods() {
        return IChannelAccount$_CC.$default$provideGsdkSecureInfoMethods(this);
    }

    default Map<String, String> provideGsdkServerLoginParams() {
        return IChannelAccount$_CC.$default$provideGsdkServerLoginParams(this);
    }

    default boolean isAgreedPrivacyProtection() {
        return IChannelAccount$_CC.$default$isAgreedPrivacyProtection(this);
    }

    default void hasOpenFriendChainPermission(int i, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$hasOpenFriendChainPermission(this, i, iChannelCallback);
    }

    default void showFriendChainInfo(int i, boolean z, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$showFriendChainInfo(this, i, z, iChannelCallback);
    }

    default void dispatchPermissionResult(Activity activity, int i, String[] strArr, int[] iArr) {
        IChannelAccount$_CC.$default$dispatchPermissionResult(this, activity, i, strArr, iArr);
    }

    default void releaseGuest(IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$releaseGuest(this, iChannelCallback);
    }

    /**
     * The channel's bind info as JSON. A channel without it answers code 1 with a GSDKError-shaped
     * "not support" body.
     */
    default void queryBindInfo(IChannelCallback<String> iChannelCallback) {
        iChannelCallback.onResult(1, "{\"code\":-1,\"message\":\"not support\"}");
    }

    default void cloudGameLoginV4(Activity activity, IChannelCallback<String> iChannelCallback) {
        IChannelAccount$_CC.$default$cloudGameLoginV4(this, activity, iChannelCallback);
    }

    default String getAwemeSecPlatformUid() {
        return IChannelAccount$_CC.$default$getAwemeSecPlatformUid(this);
    }

    default void onActivityResult(int i, int i2, Intent intent) {
        IChannelAccount$_CC.$default$onActivityResult(this, i, i2, intent);
    }

    default void onActivityResultForCurrent(Activity activity, int i, int i2, Intent intent) {
        IChannelAccount$_CC.$default$onActivityResultForCurrent(this, activity, i, i2, intent);
    }

    default void onRestart(Activity activity) {
        IChannelAccount$_CC.$default$onRestart(this, activity);
    }

    default void onNewIntent(Activity activity, Intent intent) {
        IChannelAccount$_CC.$default$onNewIntent(this, activity, intent);
    }

    default void openActivationCodePanel(Context context, Map map, IChannelCallback iChannelCallback) {
        IChannelAccount$_CC.$default$openActivationCodePanel(this, context, map, iChannelCallback);
    }
}
