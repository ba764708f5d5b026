/*
 * Defines the contract a third-party login provider implements. Only isParamsConfigured and init
 * lack a default, so a provider must at least report whether its settings are present and set
 * itself up from a Context. Most other calls fall back to "not supported" answers: false checks,
 * null results, no-op setters, or a callback failed with code -105999. The nested interfaces hold
 * the string keys for the auth parameter map, result data, operation type, provider variant and
 * auth type.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.ExtraThirdInfo;
import com.bytedance.ttgame.rocketapi.account.internal.FriendsInfoResult;

import java.util.HashMap;
import java.util.Map;

public interface IThirdAuthorizeService extends IModuleApi {

    String TAG = "gsdk_account_third_auth_service";

    boolean isParamsConfigured();

    default boolean isAppInstalledAndSupportAuthorization(Activity context) {
        return false;
    }

    //是否支持快速登录
    default boolean isSupportQuickLogin(Activity activity) {
        return false;
    }

    void init(Context context);

    /**
     * This returns null by default without calling authorizeCallback, so a caller must handle a
     * missing ActivityResultHandler and expect no callback.
     */
    default ActivityResultHandler sendAuth(Activity activity, Map<String, Object> extra, AuthorizeCallback authorizeCallback) {
        return null;
    }

    //是否为通行证账号平台，默认是
    default boolean isPassportPlatform() {
        // This defaults to true, unlike the capability checks above, which default to false.
        return true;
    }

    default void setAuthExtraParams(HashMap<String, Object> params) {

    }

    default Map<String, Object> getAuthExtraParams() {
        // The default returns null, not the map given to setAuthExtraParams, whose default
        // discards it.
        return null;
    }

    default void onDestroy() {

    }

    default HashMap<String, Object> getUserInfo() {
        return null;
    }

    default Bundle getData() {
        return null;
    }

    default Map<String, Object> getThirdExtraInfo() {
        // Unlike the callback overload below, which succeeds with an empty ExtraThirdInfo, this
        // one returns null by default.
        return null;
    }

    /**
     * 获取登录用户的好友
     *
     * @param refresh : 是否刷新
     */
    default void getLoggedInUserFriends(boolean refresh, ICallback<FriendsInfoResult> callback) {
        // The default fails at once on the caller's thread, so callback must not be null. The
        // result carries null friends, false, and error -105999 "not support".
        callback.onFailed(new FriendsInfoResult(null, false,
                new GSDKError(-105999, "not support")));
    }

    /**
     * 发送验证码
     *
     * @param phone    手机号
     */

    default void sendCode(String phone, ICallback<GSDKError> callback) {
        // This uses the same -105999 code as the friends default, but with an empty message, and
        // also needs a non-null callback.
        callback.onFailed(new GSDKError(-105999, ""));
    }

    /**
     * 三方信息
     */
    default void getThirdExtraInfo(ICallback<ExtraThirdInfo> callback) {
        // 默认返回空的三方信息
        callback.onSuccess(new ExtraThirdInfo());
    }

    /**
     * Param and DataKey share the scope and optional-scope strings, so Param.Scope and
     * DataKey.Scope are the same key text.
     */
    interface Param {
        String Scope = "scope";
        String OptionalScopeNotSelected = "optional_scope_not_selected";
        String OptionalScopeSelected = "optional_scope_selected";
        String Extra = "extra";
        String AuthType = "auth_type";
        String OperationType = "operation_type";
    }

    interface DataKey {
        String Scope = "scope";
        String Carrier = "carrier";
        String OptionalScopeNotSelected = "optional_scope_not_selected";
        String OptionalScopeSelected = "optional_scope_selected";
        String GRANTED_PERMISSION = "granted_permission";
    }

    interface OperationType {
        String Logout = "logout";
    }

    /**
     * Toutiao, Douyin, Taptap and Pico are the values LoginPlatformUtil.getThirdVariantName
     * returns for user types 3, 4, 16 and 21.
     */
    interface ThirdVariant {
        String Meta = "meta";
        String Pico = "pico";
        String Taptap = "taptap";
        String Tiktok = "tiktok";
        String Facebook = "facebook";
        String Line = "line";
        String Twitter = "twitter";
        String Google = "google";
        String Phone = "phone";
        String Onekey = "onekey";
        String Douyin = "douyin";
        String Toutiao = "toutiao";
        String GooglePlay = "google_play";
        String Vk = "vk";
        String Pass = "pass";

    }

    interface AuthType {
        String PhoneInfo = "phone_info";
        String AuthToken = "auth_token";
    }
}
