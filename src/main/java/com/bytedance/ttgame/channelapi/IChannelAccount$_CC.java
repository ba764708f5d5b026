/*
 * Supplies fallback behavior for IChannelAccount as static methods, each given the implementing
 * instance as _this, which no body here reads. The fallbacks take a few shapes: no-ops, fixed
 * return values (false, 0, -1, "" or null, with true only for agreed privacy protection), and
 * immediate callbacks. Those callbacks report code 0 for steps treated as done, or code 1, often
 * with "not support", for features not offered. Each callback is invoked synchronously on the
 * calling thread before the method returns, and methods that call it use it without a null check.
 */
package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class IChannelAccount$_CC {
    /**
     * Reports 0 with an empty message at once and ignores the context, flag and string; a null
     * callback throws NullPointerException.
     */
    public static void $default$init(IChannelAccount _this, Context context, boolean z, String str, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    /**
     * No channel name is ever reported as available.
     */
    public static boolean $default$isAvailable(IChannelAccount _this, String str) {
        return false;
    }

    /**
     * The auth-code and login fallbacks from here to loginVisitor do nothing and never call back,
     * except autoLoginWithPoorNetwork, so a caller waiting on the callback gets no result.
     */
    public static void $default$getAuthCode(IChannelAccount _this, Activity activity, int i, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginWithAuthCode(IChannelAccount _this, Activity activity, int i, String str, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginToutiao(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginDouyin(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginWithToken(IChannelAccount _this, Activity activity, int i, String str, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginWithCloudGameMobileToken(IChannelAccount _this, Activity activity, String str, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginWithCloudGameAwemeToken(IChannelAccount _this, Activity activity, boolean z, String str, String str2, IChannelCallback iChannelCallback) {
    }

    public static boolean $default$isCanAutoLoginNoUI(IChannelAccount _this) {
        return false;
    }

    public static void $default$loginNoUI(IChannelAccount _this, Activity activity, int i, IChannelCallback iChannelCallback) {
    }

    /**
     * Unlike the other login fallbacks, this one answers, with code 1 and "not support".
     */
    public static void $default$autoLoginWithPoorNetwork(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(1, "not support");
    }

    public static void $default$loginVisitor(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
    }

    /**
     * The deprecated bind checks all return false, so no binding is ever reported.
     */
    @Deprecated
    public static boolean $default$isCurrentAccountBindDY(IChannelAccount _this) {
        return false;
    }

    @Deprecated
    public static boolean $default$isCurrentAccountBindTT(IChannelAccount _this) {
        return false;
    }

    /**
     * Home-activity init reports success at once, and its destroy counterpart below does nothing.
     */
    public static void $default$initOnHomeActivity(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    public static void $default$initOnHomeDestroyActivity(IChannelAccount _this, Activity activity) {
    }

    /**
     * logout reports 0 without clearing anything, since these fallbacks hold no state.
     */
    public static void $default$logout(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    /**
     * The phone code, password and password-reset fallbacks are no-ops with no callback.
     */
    public static void $default$loginPhoneWithCode(IChannelAccount _this, Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
    }

    public static void $default$loginPhoneWithPassword(IChannelAccount _this, Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
    }

    public static void $default$setCurrentPhonePassword(IChannelAccount _this, Activity activity, String str, IChannelCallback iChannelCallback) {
    }

    public static void $default$resetCurrentPhonePassword(IChannelAccount _this, Activity activity, String str, String str2, IChannelCallback iChannelCallback) {
    }

    public static void $default$checkPhoneHasPassword(IChannelAccount _this, Activity activity, String str, IChannelCallback iChannelCallback) {
    }

    /**
     * Reports 0 with the message "custom dialog" and shows nothing itself.
     */
    public static void $default$exit(IChannelAccount _this, Context context, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "custom dialog");
    }

    public static void $default$logoutAndSetTokenExpired(IChannelAccount _this, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    /**
     * -1 is returned as the user id, and the user type below also returns -1.
     */
    public static long $default$getTTUserId(IChannelAccount _this) {
        return -1;
    }

    public static int $default$getTTUserType(IChannelAccount _this) {
        return -1;
    }

    public static boolean $default$isFirstLogin(IChannelAccount _this) {
        return false;
    }

    /**
     * Both verify fallbacks answer with code 1 and a new info object whose isVerify is false, so
     * the result always reads as not verified.
     */
    public static void $default$isVerifyV2(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        ChannelRealNameVerifyInfo channelRealNameVerifyInfo = new ChannelRealNameVerifyInfo();
        channelRealNameVerifyInfo.isVerify = false;
        iChannelCallback.onResult(1, channelRealNameVerifyInfo);
    }

    public static void $default$realNameVerify(IChannelAccount _this, Activity activity, int i, IChannelCallback iChannelCallback) {
        ChannelRealNameVerifyInfo channelRealNameVerifyInfo = new ChannelRealNameVerifyInfo();
        channelRealNameVerifyInfo.isVerify = false;
        iChannelCallback.onResult(1, channelRealNameVerifyInfo);
    }

    /**
     * Both switchLogin overloads report 1 with an empty message, and the SwitchInfo argument is
     * ignored.
     */
    public static void $default$switchLogin(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(1, "");
    }

    public static void $default$switchLogin(IChannelAccount _this, Activity activity, SwitchInfo switchInfo, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(1, "");
    }

    /**
     * Reports 0, unlike the verify calls above, which report 1.
     */
    public static void $default$checkRealNameResult(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    public static boolean $default$isNeedPrivateVerify(IChannelAccount _this, boolean z) {
        return false;
    }

    /**
     * The payload is the Boolean true, not a string.
     */
    public static void $default$privacyProtection(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        iChannelCallback.onResult(0, true);
    }

    public static void $default$sendcode(IChannelAccount _this, Activity activity, String str) {
    }

    public static void $default$sendcodeForChangePwd(IChannelAccount _this, Activity activity) {
    }

    /**
     * Both openUserCenter overloads and the panel openers below return 0 without opening anything
     * or calling back.
     */
    public static int $default$openUserCenter(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        return 0;
    }

    public static int $default$openUserCenter(IChannelAccount _this, Activity activity, boolean z, IChannelCallback iChannelCallback) {
        return 0;
    }

    public static int $default$openAccountManagementPanel(IChannelAccount _this, Activity activity, IChannelAccountBindCallback iChannelAccountBindCallback) {
        return 0;
    }

    @Deprecated
    public static boolean $default$isCurrentAccountBindPhone(IChannelAccount _this) {
        return false;
    }

    public static int $default$openBindMobilePanel(IChannelAccount _this, Activity activity, IChannelAccountBindCallback iChannelAccountBindCallback) {
        return 0;
    }

    /**
     * No login type is ever reported as bound.
     */
    public static boolean $default$checkHasBindLoginType(IChannelAccount _this, int i) {
        return false;
    }

    public static void $default$openProtocolPanel(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
    }

    /**
     * Sends a JSON string with need_request_server and use_channel_upgrade both false. The
     * callback sits inside the try, so a failed put would mean no answer.
     */
    public static void $default$checkIsNeedChannelUpgrade(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("need_request_server", false);
            jSONObject.put("use_channel_upgrade", false);
            iChannelCallback.onResult(0, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The upgrade path is switched off: the conditions are never met, the server URL is empty and
     * startChannelUpgrade does nothing.
     */
    public static boolean $default$meetUpdateConditions(IChannelAccount _this, Activity activity, Object obj) {
        return false;
    }

    public static String $default$queryChannleUpgradeServerUrl(IChannelAccount _this) {
        return "";
    }

    public static void $default$startChannelUpgrade(IChannelAccount _this, Activity activity, Object obj) {
    }

    public static boolean $default$isNeedloginNotifyServerOrderInfo(IChannelAccount _this) {
        return false;
    }

    /**
     * The role lifecycle hooks ignore the activity and string and do nothing.
     */
    public static void $default$roleLevelUp(IChannelAccount _this, Activity activity, String str) {
    }

    public static void $default$roleExit(IChannelAccount _this, Activity activity, String str) {
    }

    public static void $default$enterGame(IChannelAccount _this, Activity activity, String str) {
    }

    public static void $default$createNewRole(IChannelAccount _this, Activity activity, String str) {
    }

    public static void $default$registerAccountChangeCallback(IChannelAccount _this, Context context, IChannelAccountChangeCallback iChannelAccountChangeCallback) {
    }

    public static void $default$scanQRCodeLogin(IChannelAccount _this, Context context, String str, IChannelCallback iChannelCallback) {
    }

    /**
     * Calls back with the JSONObject itself, not its string, holding code Integer.MIN_VALUE
     * (-2147483648) and payload "just test".
     */
    public static void $default$registerGeneralCallback(IChannelAccount _this, IChannelCallback iChannelCallback) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("code", Integer.MIN_VALUE);
            jSONObject.put("payload", "just test");
            iChannelCallback.onResult(0, jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the same object to SmallUtils.superGeneralAction, the only fallback here that hands
     * its argument to another class.
     */
    public static void $default$generalAction(IChannelAccount _this, JSONObject jSONObject) {
        SmallUtils.superGeneralAction(jSONObject);
    }

    /**
     * These getters return null, so callers must null-check the lifecycle callback, the login and
     * logout callbacks and the server login params map.
     */
    public static ILifecycleCallback $default$getLifecycleCallback(IChannelAccount _this) {
        return null;
    }

    public static IChannelCallback $default$getGsdkLoginSuccCallback(IChannelAccount _this) {
        return null;
    }

    public static IChannelCallback $default$getGsdkLogoutSuccCallback(IChannelAccount _this) {
        return null;
    }

    public static boolean $default$provideGsdkSecureInfoMethods(IChannelAccount _this) {
        return false;
    }

    public static Map $default$provideGsdkServerLoginParams(IChannelAccount _this) {
        return null;
    }

    /**
     * The only boolean fallback that returns true: privacy protection counts as agreed.
     */
    public static boolean $default$isAgreedPrivacyProtection(IChannelAccount _this) {
        return true;
    }

    /**
     * The callback sits inside the try, so a JSON failure means no callback. showFriendChainInfo
     * below calls back after the try, so it always answers, possibly with an empty object.
     */
    public static void $default$hasOpenFriendChainPermission(IChannelAccount _this, int i, IChannelCallback iChannelCallback) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("code", -1);
            jSONObject.put("message", "not support");
            iChannelCallback.onResult(1, jSONObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void $default$showFriendChainInfo(IChannelAccount _this, int i, boolean z, IChannelCallback iChannelCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", -1);
            jSONObject.put("message", "not support");
        } catch (Exception e) {
            e.printStackTrace();
        }
        iChannelCallback.onResult(1, jSONObject.toString());
    }

    public static void $default$dispatchPermissionResult(IChannelAccount _this, Activity activity, int i, String[] strArr, int[] iArr) {
    }

    /**
     * releaseGuest and cloudGameLoginV4 use the keys errorCode and errorMsg instead of code and
     * message, set them to -1 and "not support", and always call back with code 1.
     */
    public static void $default$releaseGuest(IChannelAccount _this, IChannelCallback iChannelCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("errorCode", -1);
            jSONObject.put("errorMsg", "not support");
        } catch (Exception e) {
            e.printStackTrace();
        }
        iChannelCallback.onResult(1, jSONObject.toString());
    }

    public static void $default$cloudGameLoginV4(IChannelAccount _this, Activity activity, IChannelCallback iChannelCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("errorCode", -1);
            jSONObject.put("errorMsg", "not support");
        } catch (Exception e) {
            e.printStackTrace();
        }
        iChannelCallback.onResult(1, jSONObject.toString());
    }

    /**
     * Returns an empty string, not null, when there is no uid.
     */
    public static String $default$getAwemeSecPlatformUid(IChannelAccount _this) {
        return "";
    }

    /**
     * The activity-result, restart and new-intent hooks do nothing.
     */
    public static void $default$onActivityResult(IChannelAccount _this, int i, int i2, Intent intent) {
    }

    public static void $default$onActivityResultForCurrent(IChannelAccount _this, Activity activity, int i, int i2, Intent intent) {
    }

    public static void $default$onRestart(IChannelAccount _this, Activity activity) {
    }

    public static void $default$onNewIntent(IChannelAccount _this, Activity activity, Intent intent) {
    }

    /**
     * No-op that ignores the map and callback and reports no result.
     */
    public static void $default$openActivationCodePanel(IChannelAccount _this, Context context, Map map, IChannelCallback iChannelCallback) {
    }
}
