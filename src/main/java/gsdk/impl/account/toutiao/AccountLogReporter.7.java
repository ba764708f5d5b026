package gsdk.impl.account.toutiao;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

// Account event logging: password setting, verification, terms and age gate events,
// plus helpers that read the network and SIM state.
public class AccountLogReporter {

    // Hot-patch redirect; when a patch answers a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BSDK_LOGIN_CALL = "bsdk_login_call";
    public static final String accountBindingManageCardShow = "account_binding_manage_card_show";
    public static final String fold = "fold";
    public static final String expose = "expose";
    public static final String errorCode = "error_code";

    public static final String MESSAGE = "message";
    public static final String loginShowDuration = "login_show_duration";
    public static final int MAX_COUNT = 4;
    /**
     * All failures in this class are logged under this tag.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";

    /**
     * Logs the new-password input step. The duration is passed through unchanged, and any failure
     * is only logged, never thrown.
     */
    public static void reportInputNewPassword(boolean isSetAgain, long duration) {
        // Booleans reach the patch as a Byte of 1 or 0, in parameter order. A non-null result
        // means a patch has already handled the call.
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), new Long(duration)}, null,
                changeQuickRedirect, true, "f2b298d79d7d1800f4e185a695857886") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // is_set_again is sent as 1 or 0, not as a JSON boolean.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("duration", duration);
            // timestamp is the wall-clock send time in milliseconds, kept separate from the
            // duration argument.
            params.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_input_newpassword", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the verification input step with its send time; failures are logged and swallowed.
     */
    public static void reportInputVerification(boolean isSetAgain) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "0c1c44874b0bd490559b6253fee8ec7d") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_input_verification", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs a successful password set. A null verifyType drops that key.
     */
    public static void reportPasswordSetSuccess(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "b92a49bc94b82c30d15a12edc7af2eaa") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_pswset_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPasswordSetFail(boolean isSetAgain, GSDKError error, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), error, verifyType}, null,
                changeQuickRedirect, true, "ddb8b183797cbf1f42b8653296ac4026") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            // With a null error, all five error fields are left out and only is_set_again and
            // verify_type are sent. Null messages become "" so the keys stay present. error_g_code
            // and error_code are strings here, while reportPassportCheckInfoFail sends error_code
            // as an int.
            if (error != null) {
                params.put("error_g_code", String.valueOf(error.getCode()));
                params.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                params.put("error_code", String.valueOf(error.getExtraErrorCode()));
                params.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                params.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            // A null verifyType leaves verify_type out, since org.json removes a key that is put
            // with a null value.
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_pswset_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the start of verification; failures are logged and swallowed.
     */
    public static void reportVerificationStart(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "77dea2e5c5129f2af408bfef5b4ca9e8") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_verification_start", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * This uses the same error field layout and null handling as reportPasswordSetFail, under a
     * different event name.
     */
    public static void reportVerificationFail(boolean isSetAgain, GSDKError error, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), error, verifyType}, null,
                changeQuickRedirect, true, "43e77d515fd53b47eb9cada359cd8975") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            if(error != null) {
                params.put("error_g_code", String.valueOf(error.getCode()));
                params.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                params.put("error_code", String.valueOf(error.getExtraErrorCode()));
                params.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                params.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_verification_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs a verification success with the same fields as reportVerificationStart.
     */
    public static void reportVerificationSuccess(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "b1ed88b197d59cfba13ead11a71080fe") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_verification_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the confirm click with the same fields as reportVerificationStart.
     */
    public static void reportClickConfirm(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "4049b5d3a93388ea4a68fea04a5a276b") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_click_confirm", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the terms page display. The login id and UI flag are read from the config service at
     * send time, not captured earlier.
     */
    public static void reportLoginTermsShow(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true,
                "75a14dc0d14ead748052afd01055f9c0") != null) {
            return;
        }
        // Only JSONException is caught here. An exception raised while looking up a service
        // reaches the caller, unlike the report methods that catch Exception.
        JSONObject params = new JSONObject();
        try {
            params.put("duration", duration);
            params.put("login_id",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_terms_show", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a terms page click. choose_num is sent as given and is not checked against the length
     * of chooseList.
     */
    public static void reportLoginTermsClick(int buttonId, String buttonName, int chooseNum, int[] chooseList) {
        if (PatchProxy.proxy(new Object[]{new Integer(buttonId), buttonName, new Integer(chooseNum), chooseList}, null,
                changeQuickRedirect, true, "b0ae2e5c4a7ef3c7eede731c192d96b5") != null) {
            return;
        }
        // Only JSONException is caught, so a failure in a service lookup propagates to the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("login_id",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("button_id", buttonId);
            params.put("button_name", buttonName);
            params.put("choose_num", chooseNum);
            // Arrays.toString turns {1, 3} into "[1, 3]" and a null array into the string "null",
            // so the key is always present.
            params.put("choose_list",Arrays.toString(chooseList));

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_terms_click", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the chosen age gate type as the raw int, with the login id and UI flag.
     */
    public static void reportAgeGateTypeChoose(int ageGateType) {
        if (PatchProxy.proxy(new Object[]{new Integer(ageGateType)}, null, changeQuickRedirect, true,
                "b8bc16d236c3de8defd2bb8cb241287d") != null) {
            return;
        }
        // Only JSONException is caught; other runtime failures propagate.
        JSONObject params = new JSONObject();
        try {
            params.put("agegate_type", ageGateType);
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("age_gate_type_choose", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a mobile network label. It is "closed" when airplane mode is on, no SIM is present,
     * mobile data is off, or any step throws. It is "unknown" when data is on but READ_PHONE_STATE
     * is not granted or the type is not listed. Otherwise it is "2G", "3G", "4G" or "5G".
     */
    private static String buildMonetParam() {
        String networkType = "closed";
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "03502a455e4c919ca2557e9c7359d20b");
        if (result != null) {
            // A patch must return the label as a String, which is returned as is.
            return (String) result.result;
        }

        try {
            // Only the value 1 counts as airplane mode; a missing setting reads as 0, so it counts
            // as off.
            int airplaneModeOn = Settings.System.getInt(ModuleManager.INSTANCE.getAppContext().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);

            LoginLogger.d(logTag, "ariplane mode: " + airplaneModeOn);
            if (airplaneModeOn != 1) {
                TelephonyManager telephonyManager = (TelephonyManager) ModuleManager.INSTANCE.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

                //check sim available
                if (isSimCardReady(telephonyManager)) {
                    // getDeclaredMethod only finds methods declared on the manager's own runtime
                    // class. If the lookup fails, the invoke fails, or the call returns null and
                    // unboxing throws, the catch below returns "closed".
                    Method method = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
                    Boolean isEnabled = (Boolean) method.invoke(telephonyManager);
                    LoginLogger.d(logTag, "data enabled: " + isEnabled);
                    if (isEnabled) {
                        // This is set before the permission check, so a device with data on but no
                        // permission reports "unknown" rather than "closed".
                        networkType = "unknown";
                        // getNetworkType needs READ_PHONE_STATE on recent Android versions, so it
                        // is called only after the permission is granted.
                        if (ActivityCompat.checkSelfPermission(ModuleManager.INSTANCE.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            switch (telephonyManager.getNetworkType()) {
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    networkType = "2G";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                    networkType = "3G";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    networkType = "4G";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    networkType = "5G";
                                    break;
                                // Unlisted types, including NETWORK_TYPE_UNKNOWN, keep "unknown".
                                default:
                                    break;
                            }
                        }
                        LoginLogger.d(logTag, "mobile data type: " + networkType);
                    }

                } else {
                    LoginLogger.d(logTag, "isSimCradReady: false");
                }
            }
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        return networkType;
    }

    /**
     * Logs a jump from one page to another. originalPage, directPage and buttonId are sent as
     * given.
     */
    public static void reportLinkDirect(String originalPage,String directPage,String buttonId) {
        if (PatchProxy.proxy(new Object[]{originalPage, directPage, buttonId}, null, changeQuickRedirect, true,
                "3b20189a73e0f2a871c93d81671cb790") != null) {
            return;
        }
        // Only JSONException is caught; a null page or button id silently omits that key.
        JSONObject params = new JSONObject();
        try {
            params.put("original_page", originalPage);
            params.put("login_id",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("direct_page", directPage);
            params.put("button_id", buttonId);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("link_direct", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A SIM counts as ready unless the manager is non-null and reports SIM_STATE_ABSENT. A null
     * manager or a failed state read also returns true, so the caller goes on to the data check.
     */
    private static boolean isSimCardReady(TelephonyManager telephonyManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{telephonyManager}, null, changeQuickRedirect, true,
                "062d5fe966b3953c511d01ba65529c68");
        if (result != null) {
            // A patch must return a Boolean here, because a null result value would throw when
            // unboxed.
            return (Boolean) result.result;
        }
        try {
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
        return true;
    }
    /**
     * Returns the throwable's message cut to its first 200 characters; for example, a
     * 350-character message keeps characters 0 to 199. A null throwable gives "", but a throwable
     * whose message is null gives null.
     */
    private static String getErrorMessage(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                "c30849b9b59f46fd8ba41f2ae05b754b");
        if (result != null) {
            return (String) result.result;
        }
        String message = "";
        if (throwable != null) {
            message = throwable.getMessage();
            if (!TextUtils.isEmpty(message) && message.length() > 200) {
                message = message.substring(0, 200);
            }
        }
        return message;
    }

    /**
     * The scence argument is sent under the key "scence" exactly as spelled. The login id, login
     * way and UI flag are read fresh for each call.
     */
    public static void reportGetVerificationCodeStart(int vcCodeType, boolean statusSucc, String scence) {
        if (PatchProxy.proxy(new Object[]{new Integer(vcCodeType), new Byte(statusSucc ? (byte) 1 : (byte) 0), scence},
                null, changeQuickRedirect, true, "bb65e4e5f06678ed880fded565a06b8a") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("vc_code_type", vcCodeType);
            // The status field is inverted: 0 means success and 1 means failure.
            params.put("status", statusSucc ? 0 : 1);
            params.put("scence", scence);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_start", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * This event carries no status field, unlike reportGetVerificationCodeStart.
     */
    public static void reportGetVerificationCodeSuccess(int vcCodeType, String scence) {
        if (PatchProxy.proxy(new Object[]{new Integer(vcCodeType), scence}, null, changeQuickRedirect, true,
                "f25c1099600fdcef2797e6a4cca4505d") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("vc_code_type", vcCodeType);
            params.put("scence", scence);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the passport info check request with its outcome flag.
     */
    public static void reportPassportCheckInfoRequest(int vcCodeType, boolean statusSucc) {
        if (PatchProxy.proxy(new Object[]{new Integer(vcCodeType), new Byte(statusSucc ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "74ef93f5cdeac521b0c903afc094e07d") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("vc_code_type", vcCodeType);
            // As in reportGetVerificationCodeStart, status is 0 on success and 1 on failure.
            params.put("status", statusSucc ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_request", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs a successful passport info check; no status field is sent.
     */
    public static void reportPassportCheckInfoSuccess(int vcCodeType) {
        if (PatchProxy.proxy(new Object[]{new Integer(vcCodeType)}, null, changeQuickRedirect, true,
                "12ce26144381209824488dc5c1141925") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("vc_code_type", vcCodeType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * error_code goes out as an int and error_msg is passed as given, so a null errorMsg drops
     * that key.
     */
    public static void reportPassportCheckInfoFail(int vcCodeType, int errorcode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(vcCodeType), new Integer(errorcode), errorMsg}, null,
                changeQuickRedirect, true, "70e4e14b7cc77ffab0daea7a7ae48cef") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("vc_code_type", vcCodeType);
            params.put("error_code", errorcode);
            params.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Logs the account info request with only the login id, login way and UI flag.
     */
    public static void reportGetAccountInfoRequest() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "2ceca29e1e288620178d73df74510dd5") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_request", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * has_password is sent as 1 or 0, not as a JSON boolean.
     */
    public static void reportGetAccountInfoSuccess(boolean hasPassword) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasPassword ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "68a4df2c0ef6d0633752f888578c69ec") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("has_password", hasPassword ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

}
