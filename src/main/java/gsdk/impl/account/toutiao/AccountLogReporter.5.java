package gsdk.impl.account.toutiao;
import android.text.TextUtils;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONObject;

/**
 * login log all event will be encapsulated in this class
 */
public class AccountLogReporter {

    public static final String USER_PROTOCOL = "user_protocol";
    public static final String SET_PASSWORD = "set_password";
    public static final String RISK_CONTROL = "risk_control";
    public static final String ACTIVATION_CODE = "activation_code";

    public static final String USER_PROTOCOL_PRIVACY_POLICY = "user_protocol_privacy_policy";

    public static final String LOGIN_POLICY_AGREEMENT_CLICK = "login_policy_agreement_click";
    public static final String LOGIN_POLICY_AGREEMENT_TOAST = "login_policy_agreement_toast";

    public static final String DOUYIN_ONE_CLICK_START = "douyin_one_click_start";
    public static final String DOUYIN_ONE_CLICK_FAIL = "douyin_one_click_fail";
    public static final String DOUYIN_ONE_CLICK_SUCCESS = "douyin_one_click_success";

    /**
     * Robust sets this when a patch is loaded. Every PatchProxy guard below passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String accountBindingManageCardShow = "account_binding_manage_card_show";
    public static final String fold = "fold";
    public static final String expose = "expose";
    public static final String errorCode = "error_code";

    /**
     * Tag for every warning logged when building or sending an event fails.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final int typeOne = 1;
    public static final int MAX_COUNT = 4;

    /**
     * Sends the given event with the login id, the login way of user type 17 and a zero ui flag.
     */
    public static void sendLoginLog(String eventName) {
        // When a Robust patch is installed for this method, PatchProxy runs it and returns a
        // non-null result, and the body below is skipped. Every method in this class starts with
        // the same guard, each with its own method key.
        if (PatchProxy.proxy(new Object[]{eventName}, null, changeQuickRedirect, true, "fea8a9f81a34fa0949a5b41e4dd96552") != null) {
            return;
        }
        // The whole body is guarded, so a failure building or sending the event is only logged and
        // never reaches the caller. Login way is fixed to user type 17 and ui_flag to 0 instead of
        // being read from the config.
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(17));
            params.put("ui_flag", 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(eventName, params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Request events send a fixed phone_one_click login type, the user type 2 login way and the
     * MONET field. They carry no event_seq.
     */
    public static void reportOneClickRequestStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "868c3b9e37627abc7e153507358e3982") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            eventParams.put("login_type", "phone_one_click");
            eventParams.put("MONET", buildMonetParam());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // sendLog sits outside the try, so the event is still sent when filling a field throws. It
        // then carries only the fields put before the failure. An exception from sendLog itself
        // reaches the caller.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_one_click_request_start", eventParams);
    }

    public static void reportOneClickRequestSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "f8e41e00a476025d63148a84d3b6605f") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            eventParams.put("login_type", "phone_one_click");
            eventParams.put("MONET", buildMonetParam());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_one_click_request_success", eventParams);
    }

    public static void reportOneClickRequestFail(GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{error, new Long(duration)}, null, changeQuickRedirect, true, "354f00324eda9b8dbf80f0e056c1d89f") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            // A null error leaves out all five error fields. Null messages and null additional
            // info become empty strings, so the keys are always present whenever an error is
            // given.
            if (error != null) {
                eventParams.put("error_g_code", String.valueOf(error.getCode()));
                eventParams.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventParams.put("error_code", String.valueOf(error.getExtraErrorCode()));
                eventParams.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventParams.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            eventParams.put("login_type", "phone_one_click");
            // Unlike the verification-code fail event, the duration is always sent here, zero
            // included.
            eventParams.put("duration", duration);
            eventParams.put("MONET", buildMonetParam());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_one_click_request_fail", eventParams);
    }

    public static void reportOneClickLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "6a9b5ea5ea8c31175028af50ffad701c") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // These events read login type, login way and event_seq from the config service. The
            // request events above instead fix them to phone_one_click and user type 2, and send
            // no event_seq.
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_one_click_login_start", eventParams);
    }

    public static void reportOneClickLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "90a79d25f0b9c77e8181bf4976ecd480") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_one_click_login_success", eventParams);
    }

    /**
     * Same error handling as the request fail event, but login type and way come from the config,
     * and no duration or MONET field is sent.
     */
    public static void reportOneClickLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "fed88cbc84ec921d7886d0876c18d307") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            if (error != null) {
                eventParams.put("error_g_code", String.valueOf(error.getCode()));
                eventParams.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventParams.put("error_code", String.valueOf(error.getExtraErrorCode()));
                eventParams.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventParams.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_one_click_login_fail", eventParams);
    }

    public static void reportNextButtonClick(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, null, changeQuickRedirect, true, "249c7a42870ebbd12f411537dceaf35c") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            // The CN flavor reports the page name under login_type. Other flavors report it under
            // page, and then no login_type is sent at all.
            if (FlavorUtilKt.isCnFlavor()) {
                eventParams.put("login_type", pageName);
            } else {
                eventParams.put("page", pageName);
            }
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_click_next_button", eventParams);
    }

    public static void reportVerificationCodeStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c3da40ec15334f0fe7b36a4de8b80ea9") != null) {
            return;
        }
        // Null tells the helper to start from an empty object, so only the common fields are sent.
        sendVerificationCodeStart((JSONObject) null);
    }

    /**
     * Fills the caller's object in place, or a new one when it is null. JSONObject.put replaces
     * existing keys, so any login_id, ui_flag, login_way or login_type the caller set is
     * overwritten by the common values. Any exception skips the send and is only logged.
     */
    private static void sendVerificationCodeStart(JSONObject eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, "c363f6c6bb8a1c96452313e5e53644f0") != null) {
            return;
        }
        try {
            if (eventParams == null) {
                eventParams = new JSONObject();
            }
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            eventParams.put("login_type", "verification_code");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_start", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Passes no extra fields. A zero duration is dropped by the helper.
     */
    public static void reportVerificationCodeFailWithDuration(GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{error, new Long(duration)}, null, changeQuickRedirect, true, "05798785434d03fb44935d86ed96ca6d") != null) {
            return;
        }
        sendVerificationCodeFail(null, error, duration);
    }

    public static void reportVerificationCodeFail(GSDKError error, int vcCodeType, String scene) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(vcCodeType), scene}, null, changeQuickRedirect, true, "7fff57976df7155cce1b9c51dbfa074d")
                != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("vc_code_type", vcCodeType);
            if (!TextUtils.isEmpty(scene)) {
                // TextUtils.isEmpty is also true for null, so a null or empty scene leaves the key
                // out.
                eventParams.put("scence", scene);
            }
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // Extra fields are built first and then handed to the shared sender. If building them
        // throws, whatever was already put is still sent.
        sendVerificationCodeFail(eventParams, error, 0L);
    }

    private static void sendVerificationCodeFail(JSONObject eventParams, GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{eventParams, error, new Long(duration)}, null, changeQuickRedirect, true, "9dd891927207fe668ea6bbf51a56979c")
                != null) {
            return;
        }
        try {
            // A null object comes from reportVerificationCodeFailWithDuration; an empty one is
            // started here so only error and common fields are sent.
            JSONObject params = eventParams;
            if (params == null) {
                params = new JSONObject();
            }
            if (error != null) {
                params.put("error_g_code", String.valueOf(error.getCode()));
                params.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                params.put("error_code", String.valueOf(error.getExtraErrorCode()));
                params.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                params.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }

            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            params.put("login_type", "verification_code");
            // A zero duration leaves the key out entirely. reportVerificationCodeFail always
            // passes 0L, so its events never carry a duration. Negative values are still sent.
            if (duration != 0) {
                params.put("duration", duration);
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportVerificationCodeStartAuto(int isAuto) {
        if (PatchProxy.proxy(new Object[]{new Integer(isAuto)}, null, changeQuickRedirect, true, "4d7243ea08f916292e79083f6d0e304f") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            // is_auto is put before the helper adds the common fields. If this put throws, the
            // helper still sends the event without it.
            eventParams.put("is_auto", isAuto);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        sendVerificationCodeStart(eventParams);
    }

    public static void reportVerificationCodeSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "cb7081e543b58678087e525e2a0909f8") != null) {
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("login_type", "verification_code");
            params.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            // Success carries event_seq, while the verification-code start and fail events do not.
            // Login type and way are fixed, not read from the config.
            params.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Same five fields as the password-login events; only the event name differs. Here the send is
     * inside the try, so any exception skips it.
     */
    public static void reportMobilePassportLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "8dd997a53f1956926abe430e0e823a4c") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_passport_login_start", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportMobilePassportLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a41b46658df659203019650fb04457a5") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_passport_login_success", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Error fields go in before the common ones. A null error sends only the common fields.
     */
    public static void reportMobilePassportLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "e5f70e7a6f6a113b248fe3c2a1025815") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            if (error != null) {
                eventParams.put("error_g_code", String.valueOf(error.getCode()));
                eventParams.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventParams.put("error_code", String.valueOf(error.getExtraErrorCode()));
                eventParams.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventParams.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_mobile_passport_login_fail", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPwdLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "4e19699badf1492527b194ce7f27cbae") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_pwd_login_start", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPwdLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "01dbf6085fe89f6cc7e3616baa9756be") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_pwd_login_success", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPwdLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "fc0653ea1d658dce058747932e6e28d4") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            if (error != null) {
                eventParams.put("error_g_code", String.valueOf(error.getCode()));
                eventParams.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventParams.put("error_code", String.valueOf(error.getExtraErrorCode()));
                eventParams.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventParams.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventParams.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            eventParams.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            eventParams.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_pwd_login_fail", eventParams);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

}
