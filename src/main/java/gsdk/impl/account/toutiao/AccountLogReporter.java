package gsdk.impl.account.toutiao;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event names and parameter keys for account and login analytics, plus static helpers that fill an
 * extra JSONObject and pass it to IMainInternalService.sendLog. Services are looked up through
 * ModuleManager on every call and never cached, so each report reads the configuration as it
 * stands at that moment. Every helper first offers its arguments to PatchProxy. When that returns
 * non-null, the call counts as handled and the method returns before building or sending anything.
 */
public class AccountLogReporter {
    public static final String passEmailInput = "pass_email_input";
    public static final String passEmailCode = "pass_email_code";
    public static final String passBindEmailInput = "pass_bind_email_input";
    public static final String delCancel = "del_cancel";
    public static final String close = "close";
    public static final String passBindEmailCode = "pass_bind_email_code";
    public static final String moreOption = "more_option";
    public static final String guestVerification = "guest_verification";
    public static final String messageKey = "message";
    public static final String password = "password";
    public static final String serviceProtocol = "service_protocol";
    public static final String privacyPolicy = "privacy_policy";
    public static final String USER_PROTOCOL = "user_protocol";
    public static final String SET_PASSWORD = "set_password";
    public static final String RISK_CONTROL = "risk_control";
    public static final String ACTIVATION_CODE = "activation_code";
    public static final String USER_PROTOCOL_PRIVACY_POLICY = "user_protocol_privacy_policy";
    public static final String loginPolicyAgreementClick = "login_policy_agreement_click";
    public static final String LOGIN_POLICY_AGREEMENT_TOAST = "login_policy_agreement_toast";
    public static final String DOUYIN_ONE_CLICK_START = "douyin_one_click_start";
    public static final String DOUYIN_ONE_CLICK_FAIL = "douyin_one_click_fail";
    public static final String DOUYIN_ONE_CLICK_SUCCESS = "douyin_one_click_success";
    public static final String accountBinding = "account_binding";
    public static final String accountForciblyBinding = "account_forcibly_binding";
    public static final String accountUntie = "account_untie";
    public static final String quoteAccountRead = "quote_account_read";
    /**
     * Static and not final, unlike the constants around it, because PatchProxy reads it on every
     * call. The methods below pass it to PatchProxy.proxy together with their arguments and a
     * per-method id string. Those ids must stay as they are so each method keeps its own identity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String accountAdminShow = "account_admin_show";
    public static final String accountAdminBindClick = "account_admin_bind_click";
    public static final String accountAdminPasswordSetClick = "account_admin_password_set_click";
    public static final String accountAdminPasswordSetAlert = "account_admin_password_set_alert";
    public static final String accountAdmin3partyBindClick = "account_admin_3party_bind_click";
    public static final String bindVerifyOldNumShow = "bind_verify_old_num_show";
    public static final String bindVerifyOldNumSmsSendClick = "bind_verify_old_num_SMSsend_click";
    public static final String bindVerifyOldNumSmsSendResult = "bind_verify_old_num_SMSsend_result";
    public static final String bindVerifyOldNumSmsSendCountdownOver = "bind_verify_old_num_SMSsend_countdown_over";
    public static final String bindVerifyOldNumConfirmClick = "bind_verify_old_num_confirm_click";
    public static final String bindVerifyOldNumConfirmResult = "bind_verify_old_num_confirm_result";
    public static final String bindVerifyNewNumShow = "bind_verify_new_num_show";
    public static final String bindVerifyNewNumSmsSendClick = "bind_verify_new_num_SMSsend_click";
    public static final String bindVerifyNewNumSmsSendResult = "bind_verify_new_num_SMSsend_result";
    public static final String bindVerifyNewNumSmsSendCountdownOver = "bind_verify_new_num_SMSsend_countdown_over";
    public static final String bindVerifyNewNumConfirmClick = "bind_verify_new_num_confirm_click";
    public static final String bindVerifyNewNumConfirmResult = "bind_verify_new_num_confirm_result";
    public static final String passwordSetShow = "password_set_show";
    public static final String passwordSetSmsSendClick = "password_set_SMSsend_click";
    public static final String passwordSetSmsSendResult = "password_set_SMSsend_result";
    public static final String passwordSetSmsSendCountdownOver = "password_set_SMSsend_countdown_over";
    public static final String passwordSetConfirmClick = "password_set_confirm_click";
    public static final String passwordSetConfirmResult = "password_set_confirm_result";
    public static final String threePartyBindPhoneShow = "3party_bind_phone_show";
    public static final String threePartyBindResult = "3party_bind_result";
    public static final String threePartyUnbindAuthShow = "3party_unbind_auth_show";
    public static final String loginCall = "login_call";
    public static final String BSDK_LOGIN_CALL = "bsdk_login_call";
    public static final String accountBindingChangeShow = "account_binding_change_show";
    public static final String accountBindingChangeConfirm = "ccount_binding_change_confirm";
    public static final String accountBindingChangeCancel = "account_binding_change_cancel";
    public static final String bsdkAccountStatus = "bsdk_account_status";
    public static final String bsdkGuestContinue = "bsdk_guest_continue";
    public static final String bsdkCheckMobilePwdRes = "bsdk_check_mobile_pwd_res";
    public static final String bsdkSendCodeRes = "bsdk_send_code_res";
    public static final String authorizedPassportLoginRes = "bsdk_authorized_passport_login_res";
    public static final String bsdkCheckDouyinOneClickRes = "bsdk_check_douyin_one_click_res";
    public static final String bsdkCheckDouyinOneClickStart = "bsdk_check_douyin_one_click_start";
    public static final String checkPhoneNumberSegment = "check_phone_number_segment";
    public static final String accountBindingManageCardShow = "account_binding_manage_card_show";
    public static final String accountBindingManageCardClose = "account_binding_manage_card_close";
    public static final String accountBindingBindClick = "account_binding_bind_click";
    public static final String accountBindingBindResult = "account_binding_bind_result";
    public static final String accountBindingUnbindCardShow = "account_binding_unbind_card_show";
    public static final String accountBindingUnbindCancelClick = "account_binding_unbind_cancel_click";
    public static final String accountBindingUnbindConfirmClick = "account_binding_unbind_confirm_click";
    public static final String accountBindingUnbindResult = "account_binding_unbind_result";
    public static final String accountBindingReserveShow = "account_binding_reserve_show";
    public static final String accountBindingKnownClick = "account_binding_known_click";
    public static final String accountBindingConflictShow = "account_binding_conflict_show";
    public static final String accountBindingConflictCancelClick = "account_binding_conflict_cancel_click";
    public static final String accountBindingConflictConfirmClick = "account_binding_conflict_confirm_click";
    public static final String fold = "fold";
    public static final String usercenterAgreeArticleClick = "usercenter_agree_article_click";
    public static final String usercenterAccountSecurityClick = "usercenter_account_security_click";
    public static final String usercenterAccountLogoutClick = "usercenter_account_logout_click";
    public static final String usercenterAccountLogoutResult = "usercenter_account_logout_result";
    public static final String ageGateIsPassed = "age_gate_is_passed";
    public static final String ageGateIsInCd = "age_gate_is_in_cd";
    public static final String ageGateIsRequired = "age_gate_is_required";
    /**
     * Unlike the keys around it, this field is not final, so it can be reassigned at runtime, and
     * every reader sees the latest value.
     */
    public static String ageGateRepeatCntKey = "ttgame_age_gate_repeat_cnt";
    public static final String ageGateNotRequiredShow = "age_gate_not_required_show";
    public static final String ageGateNotRequiredQuit = "age_gate_not_required_quit";
    public static final String inputPhoneNumberStart = "input_phone_number_start";
    public static final String inputVerificationCodeStart = "input_verification_code_start";
    public static final String inputVerificationCodeStartCompact = "inputverification_code_start";
    public static final String inputPasswordStart = "input_password_start";
    public static final String back = "back";
    public static final String quit = "quit";
    public static final String androidSystemBack = "android_system_back";
    public static final String phoneLogin = "phone_login";
    public static final String userCenterBindChange = "user_center_bind_change";
    public static final String userCenterPasswordChange = "user_center_password_change";
    public static final String userCenterBindedPhoneVerify = "user_center_binded_phone_verify";
    public static final String userCenterKickRiskControl = "user_center_kick_risk_control";
    public static final String forgotPassword = "forgot_password";
    public static final String userDelRiskControl = "user_del_risk_control";
    public static final String switchaccBegin = "switchacc_begin";
    public static final String switchaccCheckRes = "switchacc_check_res";
    public static final String threePartyUnbindAuthShowCancel = "3party_unbind_auth_show_cancel";
    public static final String threePartyUnbindAuthShowUnbind = "3party_unbind_auth_show_unbind";
    public static final String sdk = "sdk";
    public static final String port = "port";
    public static final String accountAdmin = "account_admin";
    public static final String verifyOldNum = "verify_old_num";
    public static final String bind = "bind";
    public static final String unbind = "unbind";
    public static final String authManager = "auth_manager";
    public static final String action = "action";
    public static final String accountType = "account_type";
    public static final String bindResult = "bind_result";
    public static final String unbindResult = "unbind_result";
    public static final String loginManageCardShow = "login_manage_card_show";
    public static final String unauthClick = "unauth_click";
    public static final String unauthConfirmCardShow = "unauth_confirm_card_show";
    public static final String unauthConfirmClick = "unauth_confirm_click";
    public static final String unauthCancelClick = "unauth_cancel_click";
    public static final String unauthResult = "unauth_result";
    public static final String usercenterCardShow = "usercenter_card_show";
    public static final String cardCloseClick = "card_close_click";
    public static final String cardBackClick = "card_back_click";
    public static final String usercenterAccountSwitchClick = "usercenter_account_switch_click";
    public static final String usercenterAccountManageClick = "usercenter_account_manage_click";
    public static final String usercenterLoginManageClick = "usercenter_login_manage_click";
    public static final String usercenterRealNameVerifyClick = "usercenter_real_name_verify_click";
    public static final String expose = "expose";
    public static final String bsdkAuthorizedPassportLoginStart = "bsdk_authorized_passport_login_start";
    public static final String bsdkAuthorizedPassportLoginSuccess = "bsdk_authorized_passport_login_success";
    public static final String bsdkAuthorizedPassportLoginFail = "bsdk_authorized_passport_login_fail";
    public static final String bsdkQuestionEnterClick = "bsdk_question_enter_click";
    public static final String bsdkLoginStart = "bsdk_login_start";
    public static final String bsdkLoginSuccess = "bsdk_login_success";
    public static final String bsdkLoginFail = "bsdk_login_fail";
    public static final String usercenterButtonClick = "usercenter_button_click";
    public static final String usercenterPageview = "usercenter_pageview";
    public static final String usercenterAccupdGetVerification = "usercenter_accupd_get_verification";
    public static final String usercenterAccupdGetVerificationSuccess = "usercenter_accupd_get_verification_success";
    public static final String usercenterAccupdGetVerificationFail = "usercenter_accupd_get_verification_fail";
    public static final String usercenterAccupdInputVerification = "usercenter_accupd_input_verification";
    public static final String usercenterAccupdClickConfirm = "usercenter_accupd_click_confirm";
    public static final String usercenterAccupdBindStart = "usercenter_accupd_bind_start";
    public static final String usercenterAccupdBindSuccess = "usercenter_accupd_bind_success";
    public static final String usercenterAccupdBindFail = "usercenter_accupd_bind_fail";
    public static final String usercenterAccadmGetVerification = "usercenter_accadm_get_verification";
    public static final String usercenterAccadmGetVerificationSuccess = "usercenter_accadm_get_verification_success";
    public static final String usercenterAccadmGetVerificationFail = "usercenter_accadm_get_verification_fail";
    public static final String usercenterAccadmInputNewPassword = "usercenter_accadm_input_newpassword";
    public static final String usercenterAccadmInputVerification = "usercenter_accadm_input_verification";
    public static final String usercenterAccadmClickConfirm = "usercenter_accadm_click_confirm";
    public static final String usercenterAccadmPswsetSuccess = "usercenter_accadm_pswset_success";
    public static final String usercenterAccadmPswsetFail = "usercenter_accadm_pswset_fail";
    public static final String usercenterAccadmVerificationStart = "usercenter_accadm_verification_start";
    public static final String switchaccLogoutCurrentRes = "switchacc_logout_current_res";
    public static final String resetCall = "reset_call";
    public static final String resetResult = "reset_result";
    public static final String accountCreatePassword = "account_create_password";
    public static final String accountCreatePasswordRes = "account_create_password_res";
    public static final String accountModifyPassword = "account_modify_password";
    public static final String accountModifyPasswordRes = "account_modify_password_res";
    public static final String accountInquiryPassword = "account_inquiry_password";
    public static final String sendEmailCode = "send_email_code";
    public static final String sendReason = "send_reason";
    public static final String bsdkMobileOneClickRequestStart = "bsdk_mobile_one_click_request_start";
    public static final String bsdkMobileOneClickRequestSuccess = "bsdk_mobile_one_click_request_success";
    public static final String bsdkMobileOneClickRequestFail = "bsdk_mobile_one_click_request_fail";
    public static final String bsdkOneClickLoginStart = "bsdk_one_click_login_start";
    public static final String bsdkOneClickLoginSuccess = "bsdk_one_click_login_success";
    public static final String bsdkOneClickLoginFail = "bsdk_one_click_login_fail";
    public static final String bsdkClickNextButton = "bsdk_click_next_button";
    public static final String bsdkGetVerificationCodeStart = "bsdk_get_verification_code_start";
    public static final String bsdkGetVerificationCodeSuccess = "bsdk_get_verification_code_success";
    public static final String bsdkGetVerificationCodeFail = "bsdk_get_verification_code_fail";
    public static final String bsdkMobilePassportLoginStart = "bsdk_mobile_passport_login_start";
    public static final String bsdkMobilePassportLoginSuccess = "bsdk_mobile_passport_login_success";
    public static final String bsdkMobilePassportLoginFail = "bsdk_mobile_passport_login_fail";
    public static final String bsdkPwdLoginStart = "bsdk_pwd_login_start";
    public static final String bsdkPwdLoginSuccess = "bsdk_pwd_login_success";
    public static final String bsdkPwdLoginFail = "bsdk_pwd_login_fail";
    public static final String errorCode = "error_code";
    public static final String bsdkPassportRegisterCall = "bsdk_passport_register_call";
    public static final String bsdkPassportRegisterSuccess = "bsdk_passport_register_success";
    public static final String bsdkPassportRegisterFail = "bsdk_passport_register_fail";
    public static final String bsdkRegisterCall = "bsdk_register_call";
    public static final String bsdkRegisterSuccess = "bsdk_register_success";
    public static final String bsdkRegisterFail = "bsdk_register_fail";
    public static final String checkRegisterCall = "check_register_call";
    public static final String checkRegisterResult = "check_register_result";
    public static final String modifyAccountInputCheck = "modify_account_input_check";
    public static final String modifyAccountCall = "modify_account_call";
    public static final String modifyAccountSuccess = "modify_account_success";
    public static final String modifyAccountFail = "modify_account_fail";
    public static final String loginPassSignInStatusSuccess = "login_pass_sign_in_status_success";
    public static final String loginPassSignInStatusFail = "login_pass_sign_in_status_fail";
    public static final String bsdkReceiveEmailRes = "bsdk_receive_email_res";
    public static final String bsdkInputAuth = "bsdk_input_auth";
    public static final String passBindShow = "pass_bind_show";
    public static final String inputEmailStart = "input_email_start";
    public static final String passDelCancelShow = "pass_del_cancel_show";
    public static final String passDelCancelOperate = "pass_del_cancel_operate";
    public static final String passDelCancelSuccess = "pass_del_cancel_success";
    public static final String passDelCancelFail = "pass_del_cancel_fail";
    /**
     * Holds the same string as sendEmailCode, so events logged under either name arrive as one
     * event name.
     */
    public static final String sendEmailCodeAlt = "send_email_code";
    public static final String qrcodeScanStart = "qrcode_scan_start";
    public static final String qrcodeScanSuccess = "qrcode_scan_success";
    public static final String qrcodeScanFail = "qrcode_scan_fail";
    public static final String usercenterAccadmVerificationFail = "usercenter_accadm_verification_fail";
    public static final String usercenterAccadmVerificationSuccess = "usercenter_accadm_verification_success";
    public static final String usercenterAccadmBindStart = "usercenter_accadm_bind_start";
    public static final String usercenterAccadmBindFunctionSuccess = "usercenter_accadm_bind_function_success";
    public static final String usercenterAccadmBindFunctionFail = "usercenter_accadm_bind_function_fail";
    public static final String usercenterChangeBindGetVerification = "usercenter_change_bind_get_verification";
    public static final String usercenterChangeBindGetVerificationSuccess = "usercenter_change_bind_get_verification_success";
    public static final String usercenterChangeBindGetVerificationFail = "usercenter_change_bind_get_verification_fail";
    public static final String usercenterChangeBindInputVerification = "usercenter_change_bind_input_verification";
    public static final String usercenterChangePhoneVerificationStart = "usercenter_change_phone_verification_start";
    public static final String usercenterChangePhoneVerificationSuccess = "usercenter_change_phone_verification_success";
    public static final String usercenterChangePhoneVerificationFail = "usercenter_change_phone_verification_fail";
    public static final String usercenterChangeBindStart = "usercenter_change_bind_start";
    public static final String usercenterChangeBindSuccess = "usercenter_change_bind_success";
    public static final String usercenterChangeBindFail = "usercenter_change_bind_fail";
    public static final String originalPage = "original_page";
    public static final String directPage = "direct_page";
    public static final String buttonId = "button_id";
    public static final String linkDirect = "link_direct";
    public static final String vcCodeType = "vc_code_type";
    public static final String bsdkPassportCheckInfoRequest = "bsdk_passport_check_info_request";
    public static final String bsdkPassportCheckInfoSuccess = "bsdk_passport_check_info_success";
    public static final String bsdkPassportCheckInfoFail = "bsdk_passport_check_info_fail";
    public static final String getAccountInfoRequest = "get_account_info_request";
    public static final String getAccountInfoSuccess = "get_account_info_success";
    public static final String getAccountInfoFail = "get_account_info_fail";
    public static final String errorMsg = "error_msg";
    public static final String usercenterAccadmBindQueryStart = "usercenter_accadm_bind_query_start";
    public static final String usercenterAccadmBindQuerySuccess = "usercenter_accadm_bind_query_success";
    public static final String usercenterAccadmBindQueryFail = "usercenter_accadm_bind_query_fail";
    public static final String usercenterBindGetVerification = "usercenter_bind_get_verification";
    public static final String usercenterBindGetVerificationSuccess = "usercenter_bind_get_verification_success";
    public static final String usercenterBindGetVerificationFail = "usercenter_bind_get_verification_fail";
    public static final String usercenterBindInputVerification = "usercenter_bind_input_verification";
    public static final String passportChangeMobile = "passport_change_mobile";
    public static final String changePhoneVerification = "change_phone_verification";
    public static final String changeBind = "change_bind";
    public static final String passportSetPsw = "passport_set_psw";
    public static final String passportLogin = "passport_login";
    public static final String notify = "notify";
    public static final String passport = "passport";
    /**
     * Holds the same string as usercenterAccadmClickConfirm, so the two names cannot be told apart
     * in reports.
     */
    public static final String usercenterAccadmClickConfirmAlt = "usercenter_accadm_click_confirm";
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String isOneClickLogin = "is_one_click_login";
    public static final String passwordKey = "password";
    public static final String MESSAGE = "message";
    public static final String loginShowDuration = "login_show_duration";
    public static final String inputDuration = "input_duration";
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int MAX_COUNT = 4;
    /**
     * In the logLoginShow* methods a parameter named loginWay shadows this constant, so there the
     * name means the caller's value, not this key. Only reportBsdkLoginCall, which has no such
     * parameter, uses the constant as a key.
     */
    public static final String loginWay = "login_way";
    public static final String guestBindShow = "guest_bind_show";
    public static final String userDelStart = "user_del_start";
    public static final String recoverRequest = "recover_request";
    public static final String popupShow = "popup_show";
    public static final String normal = "normal";
    public static final String auto = "auto";
    public static final String seamless = "seamless";
    public static final String history = "history";
    public static final String douyinOneclick = "douyin_onekey";
    public static final String phoneOnekey = "phone_onekey";
    public static final String home = "home";

    /**
     * Reports BSDK_LOGIN_CALL. The login_way, login_type and event_seq fields are added only when
     * the UI flag is 0. With any other flag the event carries just login_id and ui_flag.
     */
    public static void reportBsdkLoginCall() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "29d1a321f6c7b076d949bedd40e47701") != null) {
            return;
        }
        // Custom headers are refreshed before the event is built, so the sendLog call at the end
        // always runs after the update.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject extra = new JSONObject();
        try {
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // Read once into a local so the logged ui_flag and the branch below use the same
            // value.
            int flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            extra.put("ui_flag", flag);
            // For example, a flag of 1 sends {login_id, ui_flag:1}, while 0 adds the three login
            // fields.
            if (flag == 0) {
                extra.put(loginWay, ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                extra.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
        } catch (JSONException e) {
            // A failed put is only printed. The event is still sent below with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(BSDK_LOGIN_CALL, extra);
    }

    /**
     * Sends login_show with the page, the caller's loginWay as "source", and the current login_id
     * and ui_flag. The MONET field is attached only on the CN flavor.
     */
    public static void logLoginShowPage(String page, String loginWay) {
        if (PatchProxy.proxy(new Object[]{page, loginWay}, null, changeQuickRedirect, true, "4328b7d8000dec41fbebd229e3bfb15a") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("page", page);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("source", loginWay);
            // Outside the CN flavor, buildMonetParam is never called and the event has no MONET
            // key.
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * Also sends login_show, but here loginType goes under "page". isFastLogin is sent as a
     * string, so 1 is logged as "1", not as a number.
     */
    public static void logLoginShowFastLogin(int isFastLogin, String loginType, String loginWay) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginType, loginWay}, null, changeQuickRedirect, true, "751924287d48dccb6bb93148fffd9778") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_fast_login", String.valueOf(isFastLogin));
            extra.put("page", loginType);
            extra.put("source", loginWay);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * A login_show variant that also lists the login ways offered and hidden. A null array omits
     * its key entirely. An empty array still sends the key as [].
     */
    public static void logLoginShowWays(int isFastLogin, String loginStatus, String[] showWays, String[] hiddenWays, String loginWay) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginStatus, showWays, hiddenWays, loginWay}, null, changeQuickRedirect, true, "f932ae0009378009ea90afc7e9c226fb") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_fast_login", String.valueOf(isFastLogin));
            // loginStatus is reported under "page", the same key the other variants use for the
            // page or login type.
            extra.put("page", loginStatus);
            extra.put("source", loginWay);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (showWays != null) {
                JSONArray showArray = new JSONArray();
                // Elements are copied in order, so the JSON array keeps the caller's ordering.
                for (int i = 0; i < showWays.length; i++) {
                    showArray.put(showWays[i]);
                }
                extra.put("login_way_showed", showArray);
            }
            if (hiddenWays != null) {
                JSONArray hideArray = new JSONArray();
                for (int i2 = 0; i2 < hiddenWays.length; i2++) {
                    hideArray.put(hiddenWays[i2]);
                }
                extra.put("login_way_hidden", hideArray);
            }
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * Like logLoginShowWays, plus two timings. resourceDuration is logged as "login_duration" and
     * duration as "duration".
     */
    public static void logLoginShowWaysDuration(int isFastLogin, String loginType, String[] showWays, String[] hiddenWays, long resourceDuration, long duration, String loginWay) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginType, showWays, hiddenWays, Long.valueOf(resourceDuration), Long.valueOf(duration), loginWay}, null, changeQuickRedirect, true, "67c3a3bb635a434dbe2126d0e6c3fdf3") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_fast_login", String.valueOf(isFastLogin));
            extra.put("page", loginType);
            extra.put("source", loginWay);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (showWays != null) {
                JSONArray showArray = new JSONArray();
                for (int i = 0; i < showWays.length; i++) {
                    showArray.put(showWays[i]);
                }
                extra.put("login_way_showed", showArray);
            }
            if (hiddenWays != null) {
                JSONArray hideArray = new JSONArray();
                for (int i2 = 0; i2 < hiddenWays.length; i2++) {
                    hideArray.put(hiddenWays[i2]);
                }
                extra.put("login_way_hidden", hideArray);
            }
            // A zero value omits the field rather than sending 0. Any non-zero value, including a
            // negative one, is sent as is.
            if (resourceDuration != 0) {
                extra.put("login_duration", resourceDuration);
            }
            // Same zero-means-absent rule as login_duration, so a caller passing 0L gets no
            // duration key.
            if (duration != 0) {
                extra.put("duration", duration);
            }
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * Sends login_more_click with is_fast_login as a string plus login_id and ui_flag.
     */
    public static void logLoginMoreClick(int isFastLogin) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin)}, null, changeQuickRedirect, true, "f36d74e38abe968aec70ada59eea1f4e") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_fast_login", String.valueOf(isFastLogin));
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // sendLog is inside the try here, unlike the other helpers. If any put throws, no
            // event is sent at all.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_more_click", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Equivalent to logLoginShowWithFlag(0, "", false), with an empty login type and no one-click
     * login.
     */
    public static void logDefaultLoginShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d57f67148266abb473d78916a3fb3d82") != null) {
            return;
        }
        logLoginShowWithFlag(0, "", false);
    }

    /**
     * Forwards to reportFastLogin with both durations set to 0L. The boolean is passed to
     * PatchProxy as a Byte, 1 for true and 0 for false.
     */
    public static void logLoginShowWithFlag(int isFastLogin, String loginType, boolean isOneClickLogin2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginType, Byte.valueOf(isOneClickLogin2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "bc30c1251d3fda2ad5f00a0fed983a7c") != null) {
            return;
        }
        reportFastLogin(isFastLogin, loginType, isOneClickLogin2, 0L, 0L);
    }

}
