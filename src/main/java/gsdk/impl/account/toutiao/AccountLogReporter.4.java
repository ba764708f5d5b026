package gsdk.impl.account.toutiao;
import android.content.Context;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build a JSON payload for one account or login event and hand it to
 * IMainInternalService.sendLog. Every method first offers the call to PatchProxy and runs its own
 * body only when the proxy returns null. Most methods catch failures so that logging never
 * interrupts the caller.
 */
public class AccountLogReporter {
    /**
     * Tag for the LoginLogger warnings written when building or sending an event fails.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String MESSAGE = "message";
    public static final String guestVerification = "guest_verification";
    public static final String messageKey = "message";
    public static final String isOneClickLogin = "is_one_click_login";
    public static final String passwordKey = "password";
    public static final String password = "password";
    public static final String errorCode = "error_code";
    public static final String errorMsg = "error_msg";
    public static final String loginShowDuration = "login_show_duration";
    public static final String inputDuration = "input_duration";
    public static final String moreOption = "more_option";
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final String serviceProtocol = "service_protocol";
    public static final String privacyPolicy = "privacy_policy";
    public static final String expose = "expose";
    public static final String fold = "fold";
    /**
     * This field is not final, so reassigning it changes which preference key both age gate
     * reports read the repeat count from.
     */
    public static String ageGateRepeatCntKey = "ttgame_age_gate_repeat_cnt";
    // Hot-patch redirect consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends "unauth_confirm_click". With org.json, putting a null value removes the key, so a null
     * argument leaves that field out of the payload.
     */
    public static void reportUnauthConfirmClick(String deviceName, String lastLoginTime) {
        // A non-null result means the patch handled the call, and the body is skipped. The same
        // guard opens every method below.
        if (PatchProxy.proxy(new Object[]{deviceName, lastLoginTime}, null, changeQuickRedirect, true, "adb113da897830582869969f36503f9e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_name", deviceName);
            jsonObject.put("last_login_time", lastLoginTime);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "unauth_confirm_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "unauth_result". All values are passed through unchanged, so any null argument drops
     * its key from the payload.
     */
    public static void reportUnauthResult(String deviceName,
                                          String lastLoginTime,
                                          String isSuccess,
                                          String errorCode,
                                          String errorMsg) {
        if (PatchProxy.proxy(new Object[]{deviceName, lastLoginTime, isSuccess, errorCode, errorMsg}, null, changeQuickRedirect, true, "cee9d71c6b117060ff8ce1b36df2dbfb") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_name", deviceName);
            jsonObject.put("last_login_time", lastLoginTime);
            jsonObject.put("is_success", isSuccess);
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "unauth_result", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends with a null payload. This call is not wrapped in try, so an exception from the service
     * lookup reaches the caller.
     */
    public static void reportUserCenterCardShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "cba83465627f567d8e2adc5c32da5209") != null) {
            return;
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "usercenter_card_show", null);
    }

    public static void reportCardClose(String card) {
        if (PatchProxy.proxy(new Object[]{card}, null, changeQuickRedirect, true, "5a9aac1b6f6eae9b97d9f32a78bc7d2e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("card", card);
            // page_type is always 1 for this event.
            jsonObject.put("page_type", 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "card_close_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportCardBack(String card) {
        if (PatchProxy.proxy(new Object[]{card}, null, changeQuickRedirect, true, "3fc71d4222e867fcd5611014435f0ffe") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("card", card);
            jsonObject.put("page_type", 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "card_back_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * event_key must not be null, because a switch on a null String throws, and nothing here
     * catches it. A key that matches no case is still sent, with the empty event name.
     */
    public static void reportUserCenterClick(String event_key) {
        if (PatchProxy.proxy(new Object[]{event_key}, null, changeQuickRedirect, true, "21ddd09603ca803d5c45164b0ff50589") != null) {
            return;
        }

        String event_name = "";
        switch (event_key) {
            case "account_switch_account":
                event_name = "usercenter_account_switch_click";
                break;
            case "account_security":
                event_name = "usercenter_account_security_click";
                break;
            case "account_management_pos":
                event_name = "usercenter_account_manage_click";
                break;
            case "realname_verify_pos":
                event_name = "usercenter_real_name_verify_click";
                break;
            case "user_agree_and_private_pos":
                event_name = "usercenter_agree_article_click";
                break;
            case "logout_pos":
                event_name = "usercenter_account_logout_click";
                break;
            case "login_management_pos":
                event_name = "usercenter_login_manage_click";
                break;
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( event_name, null);
    }

    public static void reportLogoutResult(String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, null, changeQuickRedirect, true, "1dff379191b8909e67fd8a2d6084ca16") != null) {
            return;
        }

        // The payload is created outside the try, but sending happens inside it, so a failure in
        // either put or sendLog only prints a stack trace.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_account_logout_result", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * status is sent as the string "1" or "0", not as a number. repeat_cnt comes from the
     * "tt_game" preferences and is 0 when no count has been stored yet.
     */
    public static void reportAgeGatePassed(boolean isPassed) {
        // The boolean is boxed as a Byte (1 or 0) for the proxy argument array. The other boolean
        // parameters below are boxed the same way.
        if (PatchProxy.proxy(new Object[]{new Byte(isPassed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "624967313eb04bf133aa67b916fa544a") != null) {
            return;
        }

        try{
            Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
            int repeatCnt = context.getSharedPreferences("tt_game", Context.MODE_PRIVATE).getInt(ageGateRepeatCntKey, 0);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status",isPassed ? "1" : "0");
            jsonObject.put("ui_flag", "1");
            jsonObject.put("repeat_cnt", repeatCnt);
            // window_type comes from the age gate service's default strategy. If that lookup
            // throws, the event is not sent.
            jsonObject.put("window_type", ModuleManager.INSTANCE.getService(IAgeGateService.class).getWindowTypeWithDefaultStrategy());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("age_gate_is_passed", jsonObject);

        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }


    }
    /**
     * Sends "age_gate_is_required" with the same fields as reportAgeGatePassed, plus a status of
     * "1" or "0".
     */
    public static void reportAgeGateRequired(boolean isRequired) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRequired ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b7f2a76cf8b94f7ce194e993f9cde55") != null) {
            return;
        }
        try{
            Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
            int repeatCnt = context.getSharedPreferences("tt_game", Context.MODE_PRIVATE).getInt(ageGateRepeatCntKey, 0);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", isRequired ? "1" : "0");
            jsonObject.put("ui_flag", "1");
            jsonObject.put("repeat_cnt", repeatCnt);
            jsonObject.put("window_type", ModuleManager.INSTANCE.getService(IAgeGateService.class).getWindowTypeWithDefaultStrategy());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("age_gate_is_required", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }

    }

    public static void reportInputPhoneNumberStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "4f4ed8f9af8a16585f803ea3decdf185") != null) {
            return;
        }

        // The payload is created outside the try, and sendLog runs after the catch. If one put
        // fails, the event is still sent with only the fields added before the failure, and an
        // exception from sendLog reaches the caller.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("login_id",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // User type 2 is fixed here, as in the verification code and password events, so
            // login_way does not follow the configured login way.
            jsonObject.put("login_way",  LoginPlatformUtil.getPlatformNameByUserType(2));
            jsonObject.put("login_type", "home");
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("input_phone_number_start", jsonObject);
    }

    public static void reportInputVerificationCodeStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ecd63ed025f81be5ee92549c59b6f310") != null) {
            return;
        }

        try{
            JSONObject jsonObject = new JSONObject();
            // input_type is always 0 for this event.
            jsonObject.put("input_type",  0);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            jsonObject.put("login_type", "verification_code");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("input_verification_code_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportInputPasswordStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "af8423d9f32f274974c37606e3d3fdb6") != null) {
            return;
        }

        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(2));
            jsonObject.put("login_type", "account_password");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("input_password_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportSwitchAccountBegin() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "27fb1cb7e52516b5ba7bd30705d2333c") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // ui_flag is the literal 1 in the switch-account events, not the configured value from
            // getUiFlag.
            jsonObject.put("ui_flag",  1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "switchacc_begin", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportSwitchAccountCheckResult(boolean validLogin) {
        if (PatchProxy.proxy(new Object[]{new Byte(validLogin ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "094f968d2ae3a1d93939827710a67880") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  1);
            // Valid maps to 1 and invalid maps to 2, so this field never carries 0.
            jsonObject.put("login_status",  validLogin ? 1 : 2);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "switchacc_check_res", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportSwitchAccountLogoutCurrentResult(boolean res, String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Byte(res ? (byte) 1 : (byte) 0), errorCode, errorMsg}, null, changeQuickRedirect, true, "a23d5e461d1aff0b83dcb6df655d9465") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  1);
            jsonObject.put("is_success",  res ? 1 : 0);
            // Null values are replaced with "" so that the keys stay in the payload, since putting
            // null would remove them.
            jsonObject.put("error_code",  errorCode == null ? "" : errorCode);
            jsonObject.put("error_message",  errorMsg == null ? "" : errorMsg);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "switchacc_logout_current_res", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * The two binding names are lowercased with the default locale. A null argument throws inside
     * the try, so the event is not sent and only a warning is logged. The same applies to the
     * cancel and show variants.
     */
    public static void reportAccountBindingChangeConfirm(String current_binding, String after_binding) {
        if (PatchProxy.proxy(new Object[]{current_binding, after_binding}, null, changeQuickRedirect, true, "c1d695ad6e8d72ae5316ef6ce70f5ad8") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", 1);
            jsonObject.put("cur_account_type", current_binding.toLowerCase());
            jsonObject.put("destn_account_type",after_binding.toLowerCase());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "ccount_binding_change_confirm", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportAccountBindingChangeCancel(String current_binding, String after_binding) {
        if (PatchProxy.proxy(new Object[]{current_binding, after_binding}, null, changeQuickRedirect, true, "5127b5cfc099827ccfebd6cc5d2d0f37") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", 1);
            jsonObject.put("cur_account_type", current_binding.toLowerCase());
            jsonObject.put("destn_account_type",after_binding.toLowerCase());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "account_binding_change_cancel", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportAccountBindingChangeShow(String current_binding, String after_binding) {
        if (PatchProxy.proxy(new Object[]{current_binding, after_binding}, null, changeQuickRedirect, true, "4596277d67bb25e35a581d4b5d3c74c6") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", 1);
            jsonObject.put("cur_account_type", current_binding.toLowerCase());
            jsonObject.put("destn_account_type",after_binding.toLowerCase());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "account_binding_change_show", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportResetCall () {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d138d7484a643474185ed1434ba942c7") != null) {
            return;
        }

        try {
            // An empty object is sent rather than null, so the payload is always present.
            JSONObject jsonObject = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "reset_call", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * is_success follows isSuccess. reset_type is added only when errorCode is 0, whatever
     * isSuccess says. For example, errorCode 5 with isToGuest true sends no reset_type.
     */
    public static void reportResetResult(int errorCode, String errorMsg, boolean isSuccess, boolean isToGuest) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg, new Byte(isSuccess ? (byte) 1 : (byte) 0),
                new Byte(isToGuest ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f8965e7787e8a478df4f27908f1996a6") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            if (isSuccess) {
                jsonObject.put("is_success", 1);
            } else {
                jsonObject.put("is_success", 0);
            }
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
            // When errorCode is not 0, isToGuest is not reported.
            if (errorCode == 0) {
                if (isToGuest) {
                    jsonObject.put("reset_type", "guest");
                } else {
                    jsonObject.put("reset_type", "not_guest");
                }
            }

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "reset_result", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    /**
     * The event name comes from the caller. ui_flag is always 0 in the login events.
     */
    public static void reportLoginEvent(String eventKey, boolean success) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f56af3302c5a84cbfd9b1e4c56d1e4b9") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            // This is the reverse of the is_success fields elsewhere: 0 means success and 1 means
            // failure.
            jsonObject.put("status",  success ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    /**
     * Same payload as reportLoginEvent, but without the status field.
     */
    public static void reportLoginEventNoStatus(String eventKey) {
        if (PatchProxy.proxy(new Object[]{eventKey}, null, changeQuickRedirect, true, "c4f0196d4e57ebc442238fd3710c0fe6") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * A null errorCode is sent as "0" and a null errorMsg as "", so both keys are always present.
     */
    public static void reportLoginEventWithResult(String eventKey, boolean success, String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0), errorCode, errorMsg}, null, changeQuickRedirect, true, "d5164e16c47d70634f1e1ddc2be4a014") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            jsonObject.put("is_success", success? 1 : 0);
            jsonObject.put("error_code", errorCode == null ? "0" : errorCode);
            jsonObject.put("error_msg", errorMsg == null ? "" : errorMsg);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * is_select is 1 when the agreement is currently selected and 0 otherwise.
     */
    public static void reportLoginPolicyAgreementClick(boolean currentStatus) {
        if (PatchProxy.proxy(new Object[]{new Byte(currentStatus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "01c846a40e04fe7a42e4569ee9dc7099") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_select", currentStatus? 1 : 0);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "login_policy_agreement_click", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * mode is sent as a string, for example 3 becomes "3". platform is the user type whose
     * platform name fills login_way.
     */
    public static void reportLoginPolicyAgreementToast(int platform, int mode, String page) {
        if (PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(mode), page}, null, changeQuickRedirect, true, "a83fca3e948205e3c3fbbc702d0d73ce") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "" + mode);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", page);
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(platform));

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "login_policy_agreement_toast", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Only JSONException is caught, so an exception from a service lookup or from sendLog reaches
     * the caller. A null errMsg or sendReason drops that key.
     */
    public static void reportSendEmailCode(int errorCode, String errMsg, String sendReason) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errMsg, sendReason}, null, changeQuickRedirect, true, "163b4a55730f0bdc231d67e89dba2dc0") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // errorCode is sent as a string, for example 1001 becomes "1001".
            jsonObject.put("error_code", String.valueOf(errorCode));
            jsonObject.put("error_msg", errMsg);
            jsonObject.put("send_reason",  sendReason);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "send_email_code", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as reportLoginEventWithResult, except that login_way is always the platform
     * name for user type 17 instead of the configured login way.
     */
    public static void reportLoginEventWithResultType17(String eventKey, boolean success, String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0), errorCode, errorMsg}, null, changeQuickRedirect, true, "380e336173d4e1c0d5446015d56bb62b") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(17));
            jsonObject.put("ui_flag", 0);
            jsonObject.put("is_success", success? 1 : 0);
            jsonObject.put("error_code", errorCode == null ? "0" : errorCode);
            jsonObject.put("error_msg", errorMsg == null ? "" : errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
}
