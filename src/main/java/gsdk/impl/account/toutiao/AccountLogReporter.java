/*
 * Builds and sends analytics events for the account, login, binding, verification and user center
 * flows. Most public static methods fill a JSONObject and hand it, with an event name, to
 * IMainInternalService.sendLog. Most payloads read shared login context (login id, ui flag, login
 * way, login type, event sequence, login page) from IGameSdkConfigService at call time, so they
 * carry whatever that service holds when the event fires. Every method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns early, or returns the redirected result,
 * when that call yields non-null. Failure events share one layout built from GSDKError;
 * reportLoginFailureDetail adds network details through putNetworkInfo, and several show events
 * attach a mobile data-state tag from buildMonetParam.
 */
package gsdk.impl.account.toutiao;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.INetService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.compliance.api.agegate.IAgeGateService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.core.internal.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and nothing is set up per instance, so callers use the class directly.
 * Apart from changeQuickRedirect and ageGateRepeatCntKey, every field holds a fixed string or int.
 */
public class AccountLogReporter {
    /**
     * Event names and payload keys follow. Several values appear under more than one constant
     * name, so either constant yields the same key or event name; the methods below mostly pass
     * the literal strings directly rather than these constants.
     */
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
     * Shared redirect handle passed to every PatchProxy.proxy call in this class. While the proxy
     * call returns null for a method, that method runs its own body.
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
     * Not final. reportAgeGatePassed and reportAgeGateRequired look up the repeat count in the
     * tt_game preferences under whatever key this field holds at call time, so reassigning it
     * changes which stored count both events report.
     */
    public static String ageGateRepeatCntKey = "ttgame_age_gate_repeat_cnt";
    public static final String ageGateNotRequiredShow = "age_gate_not_required_show";
    public static final String ageGateNotRequiredQuit = "age_gate_not_required_quit";
    public static final String inputPhoneNumberStart = "input_phone_number_start";
    public static final String inputVerificationCodeStart = "input_verification_code_start";
    /**
     * Same words as inputVerificationCodeStart without the first underscore. This spelling matches
     * the event sent by reportInputVerificationCodeStart(long), while the no-argument
     * reportInputVerificationCodeStart() sends the underscored form.
     */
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
     * Same value as sendEmailCode; both reportSendEmailCode overloads send this event name.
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
     * Same value as usercenterAccadmClickConfirm.
     */
    public static final String usercenterAccadmClickConfirmAlt = "usercenter_accadm_click_confirm";
    /**
     * Tag passed to LoginLogger for every debug, warning and error line this class writes; it is
     * private, so only this class logs under it.
     */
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

    public static void reportBsdkLoginCall() {
        // When PatchProxy.proxy returns non-null, a redirected handler has taken the call and the
        // rest of the body is skipped. The same guard opens every method in this class, with the
        // arguments boxed into the Object array in declaration order.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "29d1a321f6c7b076d949bedd40e47701") != null) {
            return;
        }
        // The custom headers are updated before the payload is built and sent, so this event is
        // handed to sendLog only after that update call has returned.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject extra = new JSONObject();
        try {
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // The ui flag is read once and reused for both the payload and the branch below, so
            // the reported flag and the choice of extra keys always agree.
            int flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            extra.put("ui_flag", flag);
            // Only ui flag 0 adds login_way, login_type and event_seq. Any other flag sends just
            // login_id and ui_flag.
            if (flag == 0) {
                extra.put(loginWay, ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                extra.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send sits outside the try, so a JSONException part-way through still sends the keys
        // added before it.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(BSDK_LOGIN_CALL, extra);
    }

    /**
     * Sends login_show for a page view. The loginWay argument goes under source, not login_way.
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
            // MONET, the mobile data state from buildMonetParam, is attached only in the Cn
            // flavor. Other flavors send login_show without it.
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after the try, so a failed put still sends the partial payload.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * Sends the same login_show event as logLoginShowPage, plus is_fast_login. The int is sent as
     * a string: isFastLogin 1 becomes "1". loginType fills page and loginWay fills source.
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
     * Adds the shown and hidden login ways as JSON arrays. A null array leaves its key out, an
     * empty array sends [], and the element order follows the input array.
     */
    public static void logLoginShowWays(int isFastLogin, String loginStatus, String[] showWays, String[] hiddenWays, String loginWay) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginStatus, showWays, hiddenWays, loginWay}, null, changeQuickRedirect, true, "f932ae0009378009ea90afc7e9c226fb") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_fast_login", String.valueOf(isFastLogin));
            extra.put("page", loginStatus);
            extra.put("source", loginWay);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (showWays != null) {
                JSONArray showArray = new JSONArray();
                // Copies element by element. A null element stays in the array as a JSON null
                // entry at its position.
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
            // As in the other login_show senders, MONET is added only in the Cn flavor.
            if (FlavorUtilKt.isCnFlavor()) {
                extra.put("MONET", buildMonetParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show", extra);
    }

    /**
     * Extends logLoginShowWays with two timings. resourceDuration is sent as login_duration and
     * duration as duration, and each is sent only when non-zero, so 0 means the key is absent.
     * Example: resourceDuration 0 and duration 350 send duration 350 and no login_duration.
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
            // Zero is treated as not measured and omitted rather than sent as 0.
            if (resourceDuration != 0) {
                extra.put("login_duration", resourceDuration);
            }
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
     * Sends login_more_click with is_fast_login as a string plus login id and ui flag. The send is
     * inside the try, so unlike the login_show senders a JSONException here drops the event
     * entirely.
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
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_more_click", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this reaches reportFastLogin and so sends the login event, not login_show.
     * It passes fast flag 0, an empty position (so login_way_position is omitted), one-click false
     * and zero durations (so neither duration key is sent).
     */
    public static void logDefaultLoginShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d57f67148266abb473d78916a3fb3d82") != null) {
            return;
        }
        logLoginShowWithFlag(0, "", false);
    }

    /**
     * Forwards to reportFastLogin with both durations at 0, which leaves login_show_duration and
     * input_duration out of the payload.
     */
    public static void logLoginShowWithFlag(int isFastLogin, String loginType, boolean isOneClickLogin2) {
        // The boolean reaches the proxy as a Byte of 1 or 0, the form used for every boolean
        // argument in this class.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isFastLogin), loginType, Byte.valueOf(isOneClickLogin2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "bc30c1251d3fda2ad5f00a0fed983a7c") != null) {
            return;
        }
        reportFastLogin(isFastLogin, loginType, isOneClickLogin2, 0L, 0L);
    }
    /**
     * Upper-case aliases that hold the same values as the lower-camel constants above; either name
     * gives identical keys.
     */
    public static final String FOLD = "fold";
    public static final String EXPOSE = "expose";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
    public static final String IS_ONE_CLICK_LOGIN = "is_one_click_login";
    public static final String PASSWORD = "password";
    public static final String LOGIN_SHOW_DURATION = "login_show_duration";
    public static final String INPUT_DURATION = "input_duration";

    /**
     * Sends the login event, mirrors the same payload to the realtime service as
     * mgame_login_flash, then passes the login way to LoginWayTracker. The payload holds
     * is_fast_login as a string, an optional login_way_position, is_one_click_login only for the
     * phone or douyin way, the shared login context, clientuuid from INetService, and each
     * duration only when it is non-zero.
     */
    public static void reportFastLogin(int isFastLogin, String loginWayPosition, boolean isOneClickLogin,
                                       long loginShowDuration, long inputDurationMs) {
        if (PatchProxy.proxy(new Object[]{new Integer(isFastLogin), loginWayPosition, new Byte((byte) (isOneClickLogin ? 1 : 0)),
                new Long(loginShowDuration), new Long(inputDurationMs)}, null, changeQuickRedirect, true, "784ad93fbba24eb9d9025d6025fc20fe") != null) {
            return;
        }
        // With ui flag 1 the event sequence is set here before it is read below, so event_seq in
        // this payload is the value just set. For any other flag the stored sequence is sent
        // unchanged.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag() == 1) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginEventSeq();
        }
        // The login way is read once and then used for the one-click checks, the login_way key and
        // the tracker call, so all three see the same value.
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_fast_login", String.valueOf(isFastLogin));
            // TextUtils.isEmpty treats null and "" alike, so both leave login_way_position out.
            if (!TextUtils.isEmpty(loginWayPosition)) {
                jsonObject.put("login_way_position", loginWayPosition);
            }
            // Case-insensitive match, so "Phone" qualifies too. Example: way phone with
            // isOneClickLogin true puts 1 and with false puts 0. For any way other than phone or
            // douyin the key is absent, not 0.
            if ("phone".equalsIgnoreCase(loginWay)) {
                if (isOneClickLogin) {
                    jsonObject.put("is_one_click_login", 1);
                } else {
                    jsonObject.put("is_one_click_login", 0);
                }
            }
            // Same 1/0 rule for the douyin way. One value cannot equal both literals, so the key
            // is written at most once.
            if ("douyin".equalsIgnoreCase(loginWay)) {
                if (isOneClickLogin) {
                    jsonObject.put("is_one_click_login", 1);
                } else {
                    jsonObject.put("is_one_click_login", 0);
                }
            }

            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // clientuuid comes from INetService, a different service from the rest of the login
            // context.
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());
            // A zero duration means not measured and is omitted; the same rule applies to
            // input_duration below.
            if (loginShowDuration != 0) {
                jsonObject.put("login_show_duration", loginShowDuration);
            }
            if (inputDurationMs != 0) {
                jsonObject.put("input_duration", inputDurationMs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after the try, so a JSONException part-way still sends the keys gathered so far.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login", jsonObject);
        // The same JSONObject instance is handed to sendLog and then to the realtime report.
        reportRealtimeEvent("mgame_login_flash", jsonObject);

        // Runs whether or not the payload built cleanly, using the login way read at the top.
        LoginWayTracker.onLogin(loginWay);
    }

    /**
     * Forwards an event to IRealtimeEventService. If no such service is registered, the event is
     * dropped without any error.
     */
    private static void reportRealtimeEvent(String event, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{event, jsonObject}, null, changeQuickRedirect, true, "6a160418307be05ab36b319f09023377") != null) {
            return;
        }
        IRealtimeEventService tMonitor = ModuleManager.INSTANCE.getService(IRealtimeEventService.class);
        if (tMonitor != null) {
            tMonitor.report(event, jsonObject);
        }
    }

    /**
     * Sends login_way_click when a login option is tapped. The clicked user type is turned into a
     * platform name by LoginPlatformUtil. is_one_click_login is written only as 1 and never as 0,
     * and page is left out when null or empty. The send is inside the try, so a JSON failure drops
     * the event.
     */
    public static void reportLoginWayClick(boolean isOneClickLogin, String page, int clickedLoginWay) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isOneClickLogin ? 1 : 0)), page, new Integer(clickedLoginWay)},
                null, changeQuickRedirect, true, "5da4f587ecbef83589470d1914a5eb40") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(clickedLoginWay));
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (isOneClickLogin) {
                jsonObject.put("is_one_click_login", 1);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_way_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapper with all three optional inputs null. The payload therefore has no logid, no
     * exception fields and no net_url, but still gets the connection-state keys when INetService
     * is registered.
     */
    public static void reportLoginFailure(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "a05d167202f378306671bd937e50a3e5") != null) {
            return;
        }
        reportLoginFailureDetail(error, null, null, null);
    }

    /**
     * Same as reportLoginFailure but keeps the server log id under logid; no throwable or url is
     * passed on.
     */
    public static void reportLoginFailureWithLogId(GSDKError error, String logId) {
        if (PatchProxy.proxy(new Object[]{error, logId}, null, changeQuickRedirect, true, "4c59559b92508e84097d702714b72de2") != null) {
            return;
        }
        reportLoginFailureDetail(error, logId, null, null);
    }

    /**
     * Passes the throwable and the request url so putNetworkInfo can classify the failure and
     * record the url; logid is left out.
     */
    public static void reportLoginFailureWithException(GSDKError error, Throwable throwable,
                                                       String requestUrl) {
        if (PatchProxy.proxy(new Object[]{error, throwable, requestUrl}, null, changeQuickRedirect, true, "cea63a92e322f2612f55a51daa9ad82c") != null) {
            return;
        }
        reportLoginFailureDetail(error, null, throwable, requestUrl);
    }

    /**
     * Central login-failure report behind the three wrappers above. It adds the GSDKError fields,
     * the login context, is_for_bsdkself fixed at 1, logid and clientuuid, then network
     * diagnostics. It sends login_fail, tells LoginWayTracker about the failed way, and writes the
     * whole payload as one error line to IGLogService when that service exists.
     */
    public static void reportLoginFailureDetail(GSDKError error, String logId, Throwable throwable,
                                                String requestUrl) {
        if (PatchProxy.proxy(new Object[]{error, logId, throwable, requestUrl}, null, changeQuickRedirect, true, "c3cd13837ec40ad5d24114f57c9e74d6") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The login way is read here and read again for the tracker call below; each read asks
            // the config service at its own moment.
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());

            // A null error leaves out all five error keys; the context keys are still sent.
            if (error != null) {
                // Both codes are sent as strings: a getCode of 1001 becomes "1001". A null
                // message, extra message or additional info becomes "", so all five keys are
                // present whenever error is non-null.
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() != null ? error.getMessage() : "");
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() != null ? error.getExtraErrorMessage() : "");
                jsonObject.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }

            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // Fixed marker of 1 on every login_fail event sent from here.
            jsonObject.put("is_for_bsdkself", 1);
            // A null logId removes the key rather than storing a JSON null, because JSONObject.put
            // drops the mapping when the value is null.
            jsonObject.put("logid", logId);
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());

            // putNetworkInfo can throw, for example when a Cronet request log is not a valid JSON
            // object. The catch below keeps every key already written and the event is still sent.
            putNetworkInfo(jsonObject, throwable, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so login_fail goes out even when enrichment stopped part-way.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_fail", jsonObject);

        // The tracker call runs after the send and uses a fresh read of the login way.
        LoginWayTracker.onLoginFail(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());

        // The GLog service is looked up twice. A null result skips only this local log; the event
        // has already been handed to sendLog.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).e(
                    "gsdk_account", new GLogPathData.Builder("login")
                            .setCurrentClass("AppLogTransfer").setCurrentMethod("sendLoginFail").setCurrentLogic(jsonObject.toString()).build());
        }
    }

    /**
     * 附加网络状态及请求异常信息
     */
    private static void putNetworkInfo(JSONObject jsonObject, Throwable e, String requestUrl) throws Exception {
        // Adds network diagnostics to jsonObject in place. First comes VPN, proxy and effective
        // connection type from INetService when it is registered. When a throwable is given, its
        // capped message, a type code and error codes follow. net_url is written last. The method
        // declares throws Exception, so a bad Cronet log ends it early and the caller decides what
        // to do.
        if(PatchProxy.proxy(new Object[]{jsonObject,e,requestUrl},null,changeQuickRedirect,true,"e1c8e9e2e82cbffe9572c62b7ddd9a58")!= null){
            return;
        }
        // url starts as the caller's request url. Only the Cronet branch replaces it, preferring
        // the last redirect target and falling back to origin_url.
        String url = requestUrl;
        // errorCode and errorCodePro stay 0 unless the Cronet log supplies values; only the Cronet
        // branch writes them.
        int errorCode = 0;
        int errorCodePro = 0;
        // Checked after the proxy call. A null target writes nothing, not even net_url.
        if (jsonObject == null) {
            return;
        }
        // With no INetService registered, none of the three connection keys are written; the
        // exception keys and net_url are still added.
        if (ModuleManager.INSTANCE.getService(INetService.class) != null) {
            boolean hasVpn = ModuleManager.INSTANCE.getService(INetService.class).isVpnOn(ModuleManager.INSTANCE.getAppContext());
            // Booleans go out as 1 or 0 so the key always has a numeric value.
            jsonObject.put("net_vpn_enable", hasVpn ? 1 : 0);
            boolean useProxy = ModuleManager.INSTANCE.getService(INetService.class).isUsingProxy(ModuleManager.INSTANCE.getAppContext());
            jsonObject.put("net_proxy_enable", useProxy ? 1 : 0);
            // The effective connection type is stored exactly as INetService returns it.
            int connectType = ModuleManager.INSTANCE.getService(INetService.class).getNetEffectiveConnectionType();
            jsonObject.put("net_conn_type", connectType);
        }

        // Type codes by branch: 0 for class b, 1 for CronetIOException, 2 for
        // HttpResponseException, 3 for any other IOException, 4 for anything else. The branches
        // are tested in that order, so the first match wins. With a null throwable none of the
        // net_error keys are written.
        if (e != null) {
            // getErrorMessage caps the message at 200 characters. A throwable whose message is
            // null yields null, which removes net_error_msg.
            jsonObject.put("net_error_msg", getErrorMessage(e));
            // A throwable of class b gets type 0 and both codes fixed at 0.
            if (e instanceof com.bytedance.frameworks.baselib.network.http.exception.b) {
                jsonObject.put("net_exception_type", 0);
                jsonObject.put("net_error_code", 0);
                jsonObject.put("net_quic_error_code", 0);
            } else if (e instanceof CronetIOException) {
                jsonObject.put("net_exception_type", 1);
                CronetIOException cronetIOException = (CronetIOException) e;
                // The request log text is parsed as a JSON object. Text that is not a valid JSON
                // object throws JSONException, which leaves this method. The keys already written
                // stay, and net_url is not added.
                JSONObject cronetJsonObject = new JSONObject(cronetIOException.getRequestLog());
                // Everything else in this branch depends on base. Without it, url stays the
                // request url and both codes are sent as 0.
                JSONObject base = cronetJsonObject.optJSONObject("base");
                if (base != null) {
                    // net_base_status defaults to "" when the log has no status.
                    jsonObject.put("net_base_status", base.optString("status", ""));
                    JSONArray redirectInfo = base.optJSONArray("redirect_info");
                    // Redirect example: with two entries the url of the entry at index 1 is used.
                    // An empty or missing array falls back to origin_url.
                    if (redirectInfo != null && redirectInfo.length() > 0) {
                        JSONObject lastRedirect = (JSONObject) redirectInfo.get(redirectInfo.length() - 1);
                        // optString returns "" when the entry has no url key, so an empty string
                        // then replaces the request url.
                        url = lastRedirect.optString("url");
                    } else {
                        url = base.optString("origin_url");
                    }
                    // On a SUCCESS status the HTTP response code is used; optInt gives 0 when the
                    // response section has no code. Any other status reads base net_error and,
                    // when a quic section exists, its connection_error.
                    if ("SUCCESS".equals(base.optString("status"))) {
                        JSONObject response = cronetJsonObject.optJSONObject("response");
                        if (response != null) {
                            errorCode = response.optInt("code");
                        }
                    } else {
                        errorCode = base.optInt("net_error");
                        JSONObject quic = cronetJsonObject.optJSONObject("quic");
                        if (quic != null) {
                            errorCodePro = quic.optInt("connection_error");
                        }
                    }
                }
                // Written whether or not base was present, so every Cronet failure carries both
                // code keys.
                jsonObject.put("net_error_code", errorCode);
                jsonObject.put("net_quic_error_code", errorCodePro);
            } else {
                // Pre-set to 0. The HttpResponseException branch overwrites it with the status
                // code, and the other two branches write 0 again.
                jsonObject.put("net_error_code", 0);
                // HttpResponseException is tested before IOException, so if it is also an
                // IOException it is still classed as type 2. Example: an HTTP 404 response gives
                // type 2 and net_error_code 404.
                if (e instanceof HttpResponseException) {
                    jsonObject.put("net_exception_type", 2);
                    jsonObject.put("net_error_code", ((HttpResponseException) e).getStatusCode());
                } else if (e instanceof IOException) {
                    jsonObject.put("net_exception_type", 3);
                    jsonObject.put("net_error_code", 0);
                } else {
                    jsonObject.put("net_exception_type", 4);
                    jsonObject.put("net_error_code", 0);
                }
                // No QUIC code is known outside the Cronet branch, so it is sent as 0.
                jsonObject.put("net_quic_error_code", 0);
            }
        }
        // Always reached once jsonObject is non-null and nothing above threw. A null url removes
        // net_url instead of writing it.
        jsonObject.put("net_url", url);
    }

    public static void reportLogout() {
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"dd3578f7f50304fe4e35efaa836a9e22")!= null){
            return;
        }
        // Passes null as the payload rather than an empty object; logout carries no parameters.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("logout", null);}

    /**
     * 实名页面展示
     */
    public static void reportRealNameVerifyShow() {
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"3db35e9e68e03e0176058c53755de30a")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // page_type is fixed at 1. The empty catch ignores a put failure and the event is
            // still sent below.
            jsonObject.put("page_type", 1);
        } catch (Exception e) {
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_show", jsonObject);
    }

    /**
     * 开始实名认证
     */
    public static void reportRealNameVerifyStart(boolean isDouyin, int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isDouyin ? 1 : 0)), new Integer(uiFlag)},null,changeQuickRedirect,true,"67691a59b1e43b74670aca2fcbb31c19")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // verify_type is "douyin" for a douyin verification and an empty string otherwise. The
            // ui flag is taken from the caller, not the config service.
            if (isDouyin) {
                jsonObject.put("verify_type", "douyin");
            } else {
                jsonObject.put("verify_type", "");
            }
            jsonObject.put("ui_flag", uiFlag);
        } catch (Exception e) {
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_start", jsonObject);
    }

    /**
     * 实名认证成功
     */
    public static void reportRealNameVerifySuccess(String authorizeType, boolean isDouyin, int uiFlag) {
        // Unlike the start event, the send sits inside the try, so a JSONException drops the
        // event. authorizeType goes through as given, and a null value removes its key.
        if (PatchProxy.proxy(new Object[]{authorizeType, new Byte((byte) (isDouyin ? 1 : 0)), new Integer(uiFlag)},null,changeQuickRedirect,true,"16938484e8830b1eb7d259032192115e")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authorize_type", authorizeType);
            jsonObject.put("verify_type", isDouyin ? "douyin" : "");
            jsonObject.put("ui_flag", uiFlag);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_success", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportRealNameVerifyFail(int errorCode, String errorMsg, boolean isDouyin, int uiFlag) {
        // error_code is sent as the string form of the int, for example 20 becomes "20". A null
        // errorMsg removes error_msg, and verify_type follows the same douyin/empty rule as the
        // start event.
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg, new Byte((byte) (isDouyin ? 1 : 0)), new Integer(uiFlag)},null,changeQuickRedirect,true,"5cc01d5975fda20d8f09cb0d26c182a5")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", String.valueOf(errorCode));
            jsonObject.put("error_msg", errorMsg);
            jsonObject.put("verify_type", isDouyin ? "douyin" : "");
            jsonObject.put("ui_flag", uiFlag);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_fail", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 协议弹框展示
     */
    public static void reportAgreementShow() {
        // client_code is the value SpUtil reads under policy_client_code, using the app context
        // from IMainInternalService and an empty string as the last argument. The send is inside
        // the try, so a put failure drops the event.
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"116792f632f581db2fc741cda122b044")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client_code", SpUtil.getSharedPreferences(
                    "policy_client_code",
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), ""));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("agreement_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意协议
     */
    public static void reportAgreementSuccess() {
        // Carries the same client_code lookup as reportAgreementShow, read again at the moment of
        // the call.
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"0f97bb7e76f872d978884f8058aded81")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client_code", SpUtil.getSharedPreferences(
                    "policy_client_code",
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), ""));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("agreement_success", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定更改开始
     */
    public static void reportBindChangeStart() {
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"e0b4fb990dfaed78f6812cd2316dc769")!= null){
            return;
        }
        // Sends bind_change_start with a null payload.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_change_start", null);
    }

    /**
     * 手机可用性检测
     */
    public static void reportMobileUsable(int isUsed) {
        // The int argument is autoboxed into the proxy's array here, where other methods box
        // explicitly; either way the proxy receives an Integer.
        if(PatchProxy.proxy(new Object[]{isUsed},null,changeQuickRedirect,true,"8f833d4ecf0add6b0bb62774456ad6d0")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // isUsed is stored as the given int without mapping.
            jsonObject.put("is_used", isUsed);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("mobile_usable", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportMobileBindRequest(int isClose, int isPasswordSet,
                                               String unstableMobileTicket, String mobileTicket, String authToken) {
        // Sends mobile_bind_request with two int flags and three strings. Each null string is
        // replaced by "0", so all five keys are always present. Example: mobileTicket null and
        // authToken "t" give mobile_ticket "0" and auth_token "t".
        if(PatchProxy.proxy(new Object[]{isClose,isPasswordSet,unstableMobileTicket,mobileTicket,authToken},null,changeQuickRedirect,true,"b782f6ed82ba44e9b77ca0ec9c24922c")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_close", isClose);
            jsonObject.put("is_password_set", isPasswordSet);
            if (unstableMobileTicket != null) {
                jsonObject.put("unstable_mobile_ticket", unstableMobileTicket);
            } else {
                jsonObject.put("unstable_mobile_ticket", "0");
            }
            if (mobileTicket != null) {
                jsonObject.put("mobile_ticket", mobileTicket);
            } else {
                jsonObject.put("mobile_ticket", "0");
            }
            if (authToken != null) {
                jsonObject.put("auth_token", authToken);
            } else {
                jsonObject.put("auth_token", "0");
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("mobile_bind_request", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 账号绑定页展示
     */
    public static void reportBindShow(String showId) {
        // A null or empty showId sends nothing at all, so bind_show never carries an empty id.
        if(PatchProxy.proxy(new Object[]{showId},null,changeQuickRedirect,true,"6402afe1547fdede41e342982e41edbe")!= null){
            return;
        }
        if (!TextUtils.isEmpty(showId)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("show_id", showId);
                ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_show", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绑定完成
     */
    public static void reportBindFinish(int isSuccess, String errorCode, String errorMsg) {
        // Null errorCode or errorMsg is left out rather than sent as "". login_way comes from the
        // config service at send time.
        if(PatchProxy.proxy(new Object[]{isSuccess,errorCode,errorMsg},null,changeQuickRedirect,true,"2d5d668b27084a4b388400a45194adee")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            if (errorCode != null) {
                jsonObject.put("error_code", errorCode);
            }
            if (errorMsg != null) {
                jsonObject.put("error_msg", errorMsg);
            }
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_finish", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定完成
     */
    public static void reportBindFinishWithError(int isSuccess, GSDKError error) {
        // Takes the error fields from GSDKError's extra code and extra message and puts them
        // without converting to strings. A null error sends only is_success and login_way, and a
        // null extra message removes error_msg.
        if(PatchProxy.proxy(new Object[]{isSuccess,error},null,changeQuickRedirect,true,"3cb755acd523983e66b2464f11468f26")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            if (error != null) {
                jsonObject.put("error_code", error.getExtraErrorCode());
                jsonObject.put("error_msg", error.getExtraErrorMessage());
            }
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_finish", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码确认
     */
    public static void reportVerifyCodeConfirm(String confirmTiming, int isSuccess) {
        // Both values pass through as given; a null confirmTiming removes its key.
        if(PatchProxy.proxy(new Object[]{confirmTiming,isSuccess},null,changeQuickRedirect,true,"9f336e1f9dc52c6de401c477985ba12d")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("confirm_timing", confirmTiming);
            jsonObject.put("is_success", isSuccess);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("verify_code_confirm", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 游客账号绑定展示时上报
     */
    public static void reportGuestBindShow() {
        // Sends an empty object rather than null, so guest_bind_show always carries a payload
        // object.
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"3c5bee79dda6db15bcb9a661056d5425")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("guest_bind_show", jsonObject);
    }


    public static String buildErrorDetail(String errorCode, String errorMsg) {
        // For methods that return a value, a non-null proxy result's result field is cast and
        // returned instead of building one here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode,errorMsg},null,changeQuickRedirect,true,"cfbe7c1c25673012918f47c08c093a97");
        if (result != null) {
            return (String) result.result;
        }
        // Returns a JSON string instead of sending anything. detailErrorCode and detailErrorMsg
        // are each included only when non-empty. Example: ("1001", null) gives
        // {"detailErrorCode":"1001"}, and two empty inputs give {}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                jsonObject.put("detailErrorCode", errorCode);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("detailErrorMsg", errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String buildErrorDetailWithCode(int errorCode, String errorMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode,errorMsg},null,changeQuickRedirect,true,"bc92e278dae85b81f5b50057ddb8ecbf");
        if (result != null) {
            return (String) result.result;
        }
        // Int variant. detailErrorCode is always present as a number, even for 0, while the
        // message is still dropped when empty. Example: (0, "x") gives
        // {"detailErrorCode":0,"detailErrorMsg":"x"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("detailErrorCode", errorCode);
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("detailErrorMsg", errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static void reportUserDeleteStart() {
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"a76e135679f64c4281c367eaaa0f1f5d")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // user_id is the id of the TTUserInfo held by AccountManager, or -1 when none is held,
            // so the key is always present.
            TTUserInfo userInfo = AccountManager.getInstance().getUserInfo();
            if (userInfo != null) {
                jsonObject.put("user_id", userInfo.getUserId());
            } else {
                jsonObject.put("user_id", -1);
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("user_del_start", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportRecoverRequest() {
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"54551c2e612d913eb2a44ad93f107609")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Same user_id rule as reportUserDeleteStart: the held user's id, otherwise -1.
            TTUserInfo userInfo = AccountManager.getInstance().getUserInfo();
            if (userInfo != null) {
                jsonObject.put("user_id", userInfo.getUserId());
            } else {
                jsonObject.put("user_id", -1);
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("recover_request", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //抖音一键登录开始日志
    public static void logDefaultLoginShow(String isOneClickLogin) {
        // Shares its name with the no-argument overload, but this one sends
        // douyin_one_click_start. The string goes out as test_mark, login_way is the platform name
        // of user type 4, and login_type is fixed to douyin_one_click.
        if (PatchProxy.proxy(new Object[]{isOneClickLogin}, null, changeQuickRedirect, true,
                "45ede0dbf457bc7ccc28c43681c3cbe0") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent outside the try, so a put failure still sends the partial payload.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_one_click_start", extra);
    }

    //一键登录失败日志
    public static void reportOneClickFail(int errCode, String errMsg, String isOneClickLogin) {
        // Sends douyin_one_click_fail. The send is inside the try, so a JSON failure drops it.
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg, isOneClickLogin}, null, changeQuickRedirect,
                true, "63feb5a9d354c30549720b73111b212d") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            // The keys here are the class constants errorCode and errorMsg (error_code and
            // error_msg); the parameters errCode and errMsg supply the values. error_code is the
            // raw int here, not a string.
            extra.put(errorCode, errCode);
            extra.put(errorMsg, errMsg);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_one_click_fail", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //一键登录成功日志
    public static void reportOneClickSuccess(String isOneClickLogin) {
        // Sends douyin_one_click_success. It uses the same keys as the fail event, with error_code
        // "0" and an empty error_msg, so success and failure rows share one layout.
        if (PatchProxy.proxy(new Object[]{isOneClickLogin}, null, changeQuickRedirect, true,
                "7ed171647aef9d75fdb06c0ce7e04627") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            extra.put(errorCode, "0");
            extra.put(errorMsg, "");
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_one_click_success", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends bsdk_account_status with the caller's status string and account count plus login id
     * and ui flag; the send is outside the try.
     */
    public static void reportAccountStatus(String loginStatus, int accountCnt) {
        if (PatchProxy.proxy(new Object[]{loginStatus, new Integer(accountCnt)}, null, changeQuickRedirect, true,
                "fcd902eaacfaa03a10eaafc22f9e3d2a") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("login_status", loginStatus);
            extra.put("account_cnt", accountCnt);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_account_status", extra);
    }

    public static void reportGuestContinue(int type, long loginShowDuration) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Long(loginShowDuration)}, null, changeQuickRedirect,
                true, "01c0520d3cd918c6ad3a563ae8676552") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // type goes out as a string under is_continue: 1 becomes "1".
            extra.put("is_continue", String.valueOf(type));
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // AccountLogReporter.loginShowDuration is the key constant login_show_duration; the
            // parameter of the same name is the value. Unlike reportFastLogin, a 0 duration is
            // still written.
            extra.put(AccountLogReporter.loginShowDuration, loginShowDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_guest_continue", extra);
    }

    public static void reportCheckMobilePwdResult(String errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{errCode, errMsg}, null, changeQuickRedirect, true,
                "b100f6af2d3289698c292a70a04a81c8") != null) {
            return;
        }
        // Delegates to sendResultLog, which turns an empty code into "0" and an empty message into
        // "".
        sendResultLog("bsdk_check_mobile_pwd_res", errCode, errMsg);
    }

    /**
     * 发送验证码结果
     * bsdk_send_code_res
     */
    public static void reportSendCodeResult(int errCode, String errMsg, String sendCodeScenario){
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg, sendCodeScenario}, null, changeQuickRedirect,
                true, "a190254eab56830b1b7a802efc02efca") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // The int code is sent as a string and an empty or null message as "".
            // sendCodeScenario is passed through, and null removes the key.
            extra.put("error_code", String.valueOf(errCode));
            extra.put("error_msg", TextUtils.isEmpty(errMsg) ? "" : errMsg);
            extra.put("send_code_scenario", sendCodeScenario);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_send_code_res", extra);
    }

    public static void reportAuthorizedPassportLoginResult(final String code, String errMsg, long duration, String loginType, String authList) {
        if (PatchProxy.proxy(new Object[]{code, errMsg, new Long(duration), loginType, authList}, null,
                changeQuickRedirect, true, "424aa1771a94df51e049d322dafaac97") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // A null or empty code counts as success and is reported as "0".
            String error = code;
            if (TextUtils.isEmpty(error)) {
                error = "0";
            }
            extra.put("error_code", error);
            extra.put("error_msg", TextUtils.isEmpty(errMsg) ? "" : errMsg);
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("duration", duration);
            // result is derived from the code: "1" when the code is "0", otherwise "0". Example:
            // code null gives error_code "0" and result "1"; code "-5" gives result "0".
            extra.put("result", "0".equals(error) ? "1" : "0");
            // platform is added only for loginType "douyin", compared case-sensitively. auth_list
            // is added only when that douyin login succeeded.
            if ("douyin".equals(loginType)) {
                extra.put("platform", loginType);
                if ("0".equals(error)) {
                    extra.put("auth_list", authList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_res", extra);
    }


    /**
     * 一键登录支持判断结果
     */
    public static void reportCheckDouyinOneClickResult(String errCode, String errMsg, String isOneClickLogin,
                                                       int isSupport) {
        // A null or empty code becomes "0" and a null or empty message becomes "". is_support is
        // sent as a string, for example 1 becomes "1".
        if (PatchProxy.proxy(new Object[]{errCode, errMsg, isOneClickLogin, new Integer(isSupport)}, null,
                changeQuickRedirect, true, "ef330183290be9f138c6d802f8d456c9") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("error_code", TextUtils.isEmpty(errCode) ? "0" : errCode);
            extra.put("error_msg", TextUtils.isEmpty(errMsg) ? "" : errMsg);
            extra.put("test_mark", isOneClickLogin);
            extra.put("is_support", String.valueOf(isSupport));
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_check_douyin_one_click_res", extra);
    }

    /**
     * 一键登录支持判断开始
     */
    public static void reportCheckDouyinOneClickStart(String isOneClickLogin) {
        // Start counterpart of the check above. It uses the same test_mark, user type 4 login_way
        // and fixed login_type, with no error keys.
        if (PatchProxy.proxy(new Object[]{isOneClickLogin}, null, changeQuickRedirect, true,
                "dae653ea07a3fa3ff8333598f3a91ec3") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_check_douyin_one_click_start", extra);
    }

    public static void reportAccountBinding(UserInfoData userInfoData, String loginId) {
        if (PatchProxy.proxy(new Object[]{userInfoData, loginId}, null, changeQuickRedirect, true,
                "68a223a037435b808446c103d363e80f") != null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            // With null userInfoData, login_way is "" instead of a platform name; otherwise the
            // user data's userType is mapped through LoginPlatformUtil.
            extra.put("login_way", userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType));
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // account_type holds the loginId argument as given, not a platform name.
            extra.put("account_type", loginId);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void reportAccountForciblyBinding(UserInfoData userInfoData, int uiFlag, String loginId) {
        // Same layout as reportAccountBinding, except the ui flag comes from the caller and
        // login_id is not added.
        if (PatchProxy.proxy(new Object[]{userInfoData, new Integer(uiFlag), loginId}, null, changeQuickRedirect, true,
                "f0b7d057711b361f8924b5b57e9c7731") != null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("login_way", userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType));
            extra.put("ui_flag", uiFlag);
            extra.put("account_type", loginId);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_forcibly_binding", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportAccountUntie(UserInfoData userInfoData, int uiFlag, String loginId) {
        // Like reportAccountForciblyBinding but also adds login_id from the config service; the
        // same "" login_way rule applies to null user data.
        if (PatchProxy.proxy(new Object[]{userInfoData, new Integer(uiFlag), loginId}, null, changeQuickRedirect, true,
                "c049296b5dedf72d4a0c0fb82b4d6773") != null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            String loginWay = userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("login_way", loginWay);
            extra.put("ui_flag", uiFlag);
            extra.put("account_type", loginId);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_untie", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportQuoteAccountRead() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "d9d26df290019e7de73b716fe33aca91") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        // Sends an empty object rather than null.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("quote_account_read", extra);
    }

    /**
     * Shared builder for result events that carry string codes. An empty code becomes "0", an
     * empty message becomes "", and login id and ui flag are appended. The send is outside the
     * try, so it always runs.
     */
    private static void sendResultLog(String log, String errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{log, errCode, errMsg}, null, changeQuickRedirect, true,
                "2e33cbb32cd4f28624896379c225821a") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("error_code", TextUtils.isEmpty(errCode) ? "0" : errCode);
            extra.put("error_msg", TextUtils.isEmpty(errMsg) ? "" : errMsg);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(log, extra);
    }

    public static void reportLoginShowClose(String way, String page) {
        if (PatchProxy.proxy(new Object[]{way, page}, null, changeQuickRedirect, true,
                "4b025cba4fe878f0988e14bc2edf9d8d") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // way is added only when non-empty. page is always put, so a null page removes the
            // key.
            if (!TextUtils.isEmpty(way)) {
                extra.put("way", way);
            }
            extra.put("page", page);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
        } catch (JSONException e) {

        }
        // The empty catch above swallows put failures silently and the event is still sent.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show_close", extra);
    }

    public static void reportBindingManageCardShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "36930e48713d6b478690592f0c5d3ece") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        // Sends an empty payload object.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_manage_card_show", extra);
    }

    public static void reportBindingManageCardClose() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "06147c87c221036133a5a1366ae3acda") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        // Sends an empty payload object, matching the show event above.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_manage_card_close", extra);
    }

    public static void reportAccountBindClick(boolean isBind, int loginId) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBind ? (byte) 1 : (byte) 0), new Integer(loginId)}, null,
                changeQuickRedirect, true, "f31c9519dcd3554cc1a3270f07743b6a") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("action", isBind ? "unbind" : "bind");
            // The int argument is a user type, mapped to a platform name for account_type.
            String accountType = LoginPlatformUtil.getPlatformNameByUserType(loginId);
            extra.put("account_type", accountType);
            // login_way is the current login way from the config service, not the account being
            // bound.
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // The send sits inside the try and the catch is empty, so a JSON failure drops the
            // event without any log line.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_bind_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportBindResultByType(boolean isSuccess, int loginId, int errorCode,
                                              String errorMsg, int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(loginId),
                new Integer(errorCode), errorMsg, new Integer(uiFlag)}, null, changeQuickRedirect, true,
                "8f2aed0dc1058868de25dc91baceb522") != null) {
            return;
        }
        // Maps the user type to a platform name and delegates, so both entry points produce the
        // same bind-result layout.
        String accountType = LoginPlatformUtil.getPlatformNameByUserType(loginId);
        reportAccountBindResult(isSuccess, accountType, errorCode, errorMsg, uiFlag);
    }

    public static void reportAccountBindResult(boolean isSuccess, String accountType, int errorCode,
                                               String errorMsg, int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), accountType,
                new Integer(errorCode), errorMsg, new Integer(uiFlag)}, null, changeQuickRedirect, true,
                "0ddf63e1d30ad0c08644d9c43f837e2e") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // bind_result is "1" on success and "2" on failure. error_code is stringified: a
            // failure with code 20 gives bind_result "2" and error_code "20".
            extra.put("bind_result", isSuccess ? "1" : "2");
            extra.put("account_type", accountType);
            extra.put("error_code", String.valueOf(errorCode));
            extra.put("error_msg", errorMsg);
            extra.put("ui_flag", uiFlag);
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_bind_result", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportUnbindCardShow(int loginId) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginId)}, null, changeQuickRedirect, true,
                "d70f2c427d9c23ad04dfe75a6f093525") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // account_type is the platform name for the given type; the other card and click
            // events below use the same single-key payload.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginId));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_unbind_card_show", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportUnbindCancelClick(int loginId) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginId)}, null, changeQuickRedirect, true,
                "ab9a7dc17372dc6ae4ccf79edf22c6d2") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Same single account_type payload as the unbind card show event.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginId));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_unbind_cancel_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportUnbindConfirmClick(int loginId) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginId)}, null, changeQuickRedirect, true,
                "93b9f7785eab08983fc561764aa4ad93") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Same single account_type payload, sent for the confirm click.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginId));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_unbind_confirm_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportUnbindResult(boolean isSuccess, int loginType, int errorCode, String errorMsg, int ui_flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(loginType),
                new Integer(errorCode), errorMsg, new Integer(ui_flag)}, null, changeQuickRedirect, true,
                "7c2681b2e03454af46d312d99651a1d9") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Mirrors the bind-result layout: unbind_result "1" or "2", a stringified code, the
            // caller's ui flag, plus login id and login way from the config service.
            extra.put("unbind_result", isSuccess ? "1" : "2");
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            extra.put("error_code", String.valueOf(errorCode));
            extra.put("error_msg", errorMsg);
            extra.put("ui_flag", ui_flag);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_unbind_result", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportReserveShow(int loginType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginType)}, null, changeQuickRedirect, true,
                "c66513b42629260ee882b02521d4f3c6") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Single account_type payload, like the unbind card events.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_reserve_show", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportKnownClick(int loginType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginType)}, null, changeQuickRedirect, true,
                "23d6a72a2af699ed3c11f6566be351f2") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Single account_type payload, like the unbind card events.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_known_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportConflictShow(int loginType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginType)}, null, changeQuickRedirect, true,
                "455ef02ebdc68aa1b8de72a023ee503f") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Single account_type payload for the conflict card shown during binding.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_conflict_show", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportConflictCancelClick(int loginType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginType)}, null, changeQuickRedirect, true,
                "87f1ae2f066572ed9ed6c8fa64e790cb") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Same single account_type payload as the conflict show event.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_conflict_cancel_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportConflictConfirmClick(int loginType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginType)}, null, changeQuickRedirect, true,
                "0be22ffe7bc15f519d7a4faa14083964") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Same single account_type payload as the conflict show event.
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_conflict_confirm_click", extra);
        } catch (JSONException e) {

        }
    }

    public static void reportUnauthConfirmClick(String deviceName, String lastLoginTime) {
        if (PatchProxy.proxy(new Object[]{deviceName, lastLoginTime}, null, changeQuickRedirect, true, "adb113da897830582869969f36503f9e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Both strings pass through as given; a null one removes its key. Any exception is
            // printed and the event is dropped.
            jsonObject.put("device_name", deviceName);
            jsonObject.put("last_login_time", lastLoginTime);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "unauth_confirm_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            // All five values are strings and pass through unchanged, including isSuccess; each
            // null one removes its key.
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

    public static void reportUserCenterCardShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "cba83465627f567d8e2adc5c32da5209") != null) {
            return;
        }

        // Sends a null payload rather than an empty object.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "usercenter_card_show", null);
    }

    public static void reportCardClose(String card) {
        if (PatchProxy.proxy(new Object[]{card}, null, changeQuickRedirect, true, "5a9aac1b6f6eae9b97d9f32a78bc7d2e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // card names the closed card and page_type is fixed at 1. reportCardBack builds the
            // same payload for card_back_click.
            jsonObject.put("card", card);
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
            // Same card and page_type payload as reportCardClose, sent as card_back_click.
            jsonObject.put("card", card);
            jsonObject.put("page_type", 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "card_back_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportUserCenterClick(String event_key) {
        if (PatchProxy.proxy(new Object[]{event_key}, null, changeQuickRedirect, true, "21ddd09603ca803d5c45164b0ff50589") != null) {
            return;
        }

        // Maps a user center entry key to its click event name and sends it with no payload.
        // Example: "logout_pos" sends usercenter_account_logout_click. A key outside the seven
        // cases leaves event_name as "" and that value is still passed to sendLog. A null key
        // makes the string switch throw NullPointerException, which nothing here catches.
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

        JSONObject jsonObject = new JSONObject();
        try {
            // Both strings pass through unchanged; a null one removes its key.
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_account_logout_result", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void reportAgeGatePassed(boolean isPassed) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPassed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "624967313eb04bf133aa67b916fa544a") != null) {
            return;
        }

        try{
            Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
            // The repeat count is read from the private tt_game preferences under
            // ageGateRepeatCntKey, with 0 when nothing is stored.
            int repeatCnt = context.getSharedPreferences("tt_game", Context.MODE_PRIVATE).getInt(ageGateRepeatCntKey, 0);
            JSONObject jsonObject = new JSONObject();
            // status is the string "1" or "0", and ui_flag is fixed at the string "1" rather than
            // read from the config service.
            jsonObject.put("status",isPassed ? "1" : "0");
            jsonObject.put("ui_flag", "1");
            jsonObject.put("repeat_cnt", repeatCnt);
            // window_type comes from IAgeGateService. If that service is missing, the exception is
            // logged as a warning and the event is not sent.
            jsonObject.put("window_type", ModuleManager.INSTANCE.getService(IAgeGateService.class).getWindowTypeWithDefaultStrategy());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("age_gate_is_passed", jsonObject);

        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }


    }
    public static void reportAgeGateRequired(boolean isRequired) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRequired ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3b7f2a76cf8b94f7ce194e993f9cde55") != null) {
            return;
        }
        try{
            Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
            int repeatCnt = context.getSharedPreferences("tt_game", Context.MODE_PRIVATE).getInt(ageGateRepeatCntKey, 0);
            JSONObject jsonObject = new JSONObject();
            // Same layout as reportAgeGatePassed, with status reflecting whether the gate is
            // required. Any failure is logged as a warning and the event is dropped.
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

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("login_id",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag",  ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // login_way is the platform name of user type 2 and login_type is fixed to home. The
            // send is outside the try, so a failed put still sends the partial payload.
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
            // input_type is fixed at 0 and login_type at verification_code, with login_way from
            // user type 2. The send is inside the try.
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
            // Same user type 2 login_way as the phone and code input events, with login_type
            // account_password.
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
            // ui_flag is hard-coded to 1 for all three switch-account events, not read from the
            // config service.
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
            // login_status is 1 for a valid login and 2 otherwise.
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
            // is_success is 1 or 0, and null code or message become "". The message goes under
            // error_message, not error_msg.
            jsonObject.put("is_success",  res ? 1 : 0);
            jsonObject.put("error_code",  errorCode == null ? "" : errorCode);
            jsonObject.put("error_message",  errorMsg == null ? "" : errorMsg);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "switchacc_logout_current_res", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportAccountBindingChangeConfirm(String current_binding, String after_binding) {
        if (PatchProxy.proxy(new Object[]{current_binding, after_binding}, null, changeQuickRedirect, true, "c1d695ad6e8d72ae5316ef6ce70f5ad8") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", 1);
            // Both account types are lower-cased before sending. A null argument throws inside the
            // try; the exception is logged as a warning and the event is not sent.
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
            // Same lower-casing and null behaviour as the confirm event.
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
            // Same lower-casing and null behaviour as the confirm event.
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
            JSONObject jsonObject = new JSONObject();
            // Sends an empty object; the try only guards the service lookup and send.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "reset_call", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportResetResult(int errorCode, String errorMsg, boolean isSuccess, boolean isToGuest) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg, new Byte(isSuccess ? (byte) 1 : (byte) 0),
                new Byte(isToGuest ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f8965e7787e8a478df4f27908f1996a6") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // is_success follows the flag on its own, independent of errorCode.
            if (isSuccess) {
                jsonObject.put("is_success", 1);
            } else {
                jsonObject.put("is_success", 0);
            }
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
            // reset_type is added only when errorCode is 0: "guest" when isToGuest is set,
            // otherwise "not_guest". Example: (0, msg, false, true) still gets reset_type guest
            // with is_success 0, while any non-zero code gets no reset_type.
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
    public static void reportLoginEvent(String eventKey, boolean success) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f56af3302c5a84cbfd9b1e4c56d1e4b9") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Generic sender for a caller-named event. ui_flag is fixed at 0. status is 0 on
            // success and 1 on failure, the reverse of the is_success 1/0 convention used in
            // reportLoginEventWithResult.
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            jsonObject.put("status",  success ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    public static void reportLoginEventNoStatus(String eventKey) {
        if (PatchProxy.proxy(new Object[]{eventKey}, null, changeQuickRedirect, true, "c4f0196d4e57ebc442238fd3710c0fe6") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Same caller-named event and fixed ui_flag 0 as reportLoginEvent, without any status
            // key.
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportLoginEventWithResult(String eventKey, boolean success, String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0), errorCode, errorMsg}, null, changeQuickRedirect, true, "d5164e16c47d70634f1e1ddc2be4a014") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", 0);
            // is_success is 1 or 0. A null code becomes "0" and a null message "", so both keys
            // are always present.
            jsonObject.put("is_success", success? 1 : 0);
            jsonObject.put("error_code", errorCode == null ? "0" : errorCode);
            jsonObject.put("error_msg", errorMsg == null ? "" : errorMsg);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( eventKey, jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportLoginPolicyAgreementClick(boolean currentStatus) {
        if (PatchProxy.proxy(new Object[]{new Byte(currentStatus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "01c846a40e04fe7a42e4569ee9dc7099") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // is_select is 1 when the agreement box is ticked after the click and 0 otherwise.
            jsonObject.put("is_select", currentStatus? 1 : 0);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "login_policy_agreement_click", jsonObject);
        }catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportLoginPolicyAgreementToast(int platform, int mode, String page) {
        if (PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(mode), page}, null, changeQuickRedirect, true, "a83fca3e948205e3c3fbbc702d0d73ce") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // mode becomes a string by concatenation: mode 2 gives "2". platform is a user type
            // mapped to the login_way name.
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

    public static void reportSendEmailCode(int errorCode, String errMsg, String sendReason) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errMsg, sendReason}, null, changeQuickRedirect, true, "163b4a55730f0bdc231d67e89dba2dc0") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // The int code is stringified. errMsg and sendReason pass through, and a null one
            // removes its key.
            jsonObject.put("error_code", String.valueOf(errorCode));
            jsonObject.put("error_msg", errMsg);
            jsonObject.put("send_reason",  sendReason);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog( "send_email_code", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportLoginEventWithResultType17(String eventKey, boolean success, String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{eventKey, new Byte(success ? (byte) 1 : (byte) 0), errorCode, errorMsg}, null, changeQuickRedirect, true, "380e336173d4e1c0d5446015d56bb62b") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // Like reportLoginEventWithResult, but login_way is always the platform name of user
            // type 17 instead of the current login way.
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

    /**
     * Same value as loginPolicyAgreementClick.
     */
    public static final String LOGIN_POLICY_AGREEMENT_CLICK = "login_policy_agreement_click";

    /**
     * Sends the given event with the login id, the login way of user type 17 and a zero ui flag.
     */
    public static void sendLoginLog(String eventName) {
        if (PatchProxy.proxy(new Object[]{eventName}, null, changeQuickRedirect, true, "fea8a9f81a34fa0949a5b41e4dd96552") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(17));
            params.put("ui_flag", 0);
            // The send is inside the try, so any exception is logged as a warning and the event is
            // dropped.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(eventName, params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // MONET is attached here in every flavor, unlike the login_show senders, which add it
            // only in the Cn flavor. login_way is user type 2 and login_type is phone_one_click.
            eventParams.put("MONET", buildMonetParam());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // Sent after the try, so a failure in buildMonetParam's put still sends the rest.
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
            // Same fields as the request start event, including MONET in every flavor.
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
            // A null error leaves out the five error keys. duration is always written here, even
            // when 0.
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
            // Unlike the request events, the login events take login_type and login_way from the
            // config service and add event_seq, with no MONET.
            eventParams.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventParams.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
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
            // Same context fields as reportOneClickLoginStart.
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

    public static void reportOneClickLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "fed88cbc84ec921d7886d0876c18d307") != null) {
            return;
        }
        JSONObject eventParams = new JSONObject();
        try {
            // The error fields follow the shared GSDKError layout, with codes stringified and null
            // texts as "".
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
            // In the Cn flavor pageName goes under login_type, elsewhere under page, so exactly
            // one of the two keys carries it.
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
        // No seed object, so sendVerificationCodeStart starts from a fresh payload.
        sendVerificationCodeStart((JSONObject) null);
    }

    private static void sendVerificationCodeStart(JSONObject eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, "c363f6c6bb8a1c96452313e5e53644f0") != null) {
            return;
        }
        // Shared builder for bsdk_get_verification_code_start. It starts from the caller's object
        // or a new one, then adds login context with user type 2 and login_type verification_code.
        // The caller's object is filled in place, so any keys it holds with these names are
        // overwritten.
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

    public static void reportVerificationCodeFailWithDuration(GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{error, new Long(duration)}, null, changeQuickRedirect, true, "05798785434d03fb44935d86ed96ca6d") != null) {
            return;
        }
        // No seed object, so the fail payload carries only the error, the context and the duration
        // when it is non-zero.
        sendVerificationCodeFail(null, error, duration);
    }

    public static void reportVerificationCodeFail(GSDKError error, int vcCodeType, String scene) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(vcCodeType), scene}, null, changeQuickRedirect, true, "7fff57976df7155cce1b9c51dbfa074d")
                != null) {
            return;
        }
        // Seeds vc_code_type and, when non-empty, the key scence (spelled as in the code). The
        // seed is then passed with duration 0, which leaves duration out.
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("vc_code_type", vcCodeType);
            if (!TextUtils.isEmpty(scene)) {
                eventParams.put("scence", scene);
            }
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // Outside the try, so a failed seed put is logged and the partial seed is still sent.
        sendVerificationCodeFail(eventParams, error, 0L);
    }

    private static void sendVerificationCodeFail(JSONObject eventParams, GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{eventParams, error, new Long(duration)}, null, changeQuickRedirect, true, "9dd891927207fe668ea6bbf51a56979c")
                != null) {
            return;
        }
        try {
            // Shared builder for bsdk_get_verification_code_fail. It reuses the caller's seed or a
            // new object, appends the GSDKError fields, context with user type 2 and login_type
            // verification_code, and duration when non-zero.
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
            // Zero means no timing was given and is omitted; for example duration 1200 is written,
            // 0 is not.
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
            // Seeds is_auto before sendVerificationCodeStart adds the shared context. A put
            // failure is logged and the start event is still sent.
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
            // Adds event_seq, which the start and fail events of the same flow do not carry.
            params.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportMobilePassportLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "8dd997a53f1956926abe430e0e823a4c") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            // Full login context from the config service, including event_seq. The send is inside
            // the try.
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
            // Same context fields as the start event.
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

    public static void reportMobilePassportLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "e5f70e7a6f6a113b248fe3c2a1025815") != null) {
            return;
        }
        try {
            JSONObject eventParams = new JSONObject();
            // The shared GSDKError layout, followed by the same context fields as the start event.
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
            // Password-login start with the same context layout as the mobile passport events.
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
            // Same context layout as reportPwdLoginStart.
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
            // Shared GSDKError layout plus the same context as the other password-login events.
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

    public static void reportAuthorizedLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c488fb45c76968e158df7dde8fa996e3") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // Login context plus, in the i18n flavor only, page from the config service's login
            // page. The send is outside the try.
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            if (FlavorUtilKt.isI18nFlavor()) {
                logJsonData.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            }
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_start", logJsonData);
    }

    public static void reportAuthorizedLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b31c9e8443a3509ba0f0b4137f23356a") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // Same fields as reportAuthorizedLoginStart, including the i18n-only page.
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            if (FlavorUtilKt.isI18nFlavor()) {
                logJsonData.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            }
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_success", logJsonData);
    }

    public static void reportAuthorizedLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "061eee0b2c5548c3be454bed0fdff041") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // Shared GSDKError layout, then the same context and i18n-only page as the start
            // event.
            if (error != null) {
                logJsonData.put("error_g_code", String.valueOf(error.getCode()));
                logJsonData.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                logJsonData.put("error_code", String.valueOf(error.getExtraErrorCode()));
                logJsonData.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage() );
                logJsonData.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }

            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            if (FlavorUtilKt.isI18nFlavor()) {
                logJsonData.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            }
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_fail", logJsonData);
    }

    public static void reportQuestionEnterClick(boolean isSetAgain, int userType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), new Integer(userType)}, null,
                changeQuickRedirect, true, "0c2bc3e6a44faf05cc71d0f2d83c5dba") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // Two layouts. When isSetAgain is true, the full login context is sent. Otherwise only
            // user_type is sent, the platform name of the given type, and userType itself is
            // ignored in the first case. page is added in the i18n flavor either way.
            if (isSetAgain) {
                logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            } else {
                logJsonData.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            }
            if (FlavorUtilKt.isI18nFlavor()) {
                logJsonData.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            }

        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_question_enter_click", logJsonData);
    }

    public static void reportLoginStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "91fd6adcd36959b2eba10d7372b63753") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Login start with the full context from the config service; the send is inside the
            // try.
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_login_start", logJsonData);
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    public static void reportLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ccf50dcabc4e822e1aac4c7c3b7147e3") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Same context layout as reportLoginStart.
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_login_success", logJsonData);
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    public static void reportLoginFail(GSDKError error, String loginFrom) {
        if (PatchProxy.proxy(new Object[]{error, loginFrom}, null, changeQuickRedirect, true, "5a4d183de481474eb6f6a1b0dfaff0a9") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Shared GSDKError layout plus context, and loginFrom under login_from; a null
            // loginFrom removes that key.
            if (error != null) {
                logJsonData.put("error_g_code", String.valueOf(error.getCode()));
                logJsonData.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                logJsonData.put("error_code", String.valueOf(error.getExtraErrorCode()));
                logJsonData.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage() );
                logJsonData.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }

            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            logJsonData.put("login_from", loginFrom);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_login_fail", logJsonData);
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 应用日志上报-按钮点击事件
     *
     * @param pageLevel 页面层级
     * @param pageName  页面名称
     * @param buttonName 按钮名称
     * @param userType 三方平台枚举
     */
    public static void reportButtonClick(int pageLevel, String pageName, String buttonName, int userType) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageLevel), pageName, buttonName, new Integer(userType)}, null,
                changeQuickRedirect, true, "02785d9f3b9ef1956e35fe0deea1bdba") != null) {
            return;
        }
        // Delegates with associatedType 0, which leaves the extra object out of the payload.
        reportButtonClickDetail(pageLevel, pageName, buttonName, userType, 0);
    }

    /**
     * 应用日志上报-按钮点击事件
     *
     * @param pageLevel 页面层级
     * @param pageName  页面名称
     * @param buttonName 按钮名称
     * @param userType 三方平台枚举
     * @param associatedType 关联账号类型，0代表无关联账号
     */
    public static void reportButtonClickDetail(int pageLevel, String pageName, String buttonName, int userType, int associatedType) {
            if (PatchProxy.proxy(new Object[]{new Integer(pageLevel), pageName, buttonName, new Integer(userType),
                    new Integer(associatedType)}, null, changeQuickRedirect, true, "f8a9020607b844744251743c6b87c8f3") != null) {
                return;
            }
            try {
                JSONObject logJsonData = new JSONObject();
                logJsonData.put("page_level", pageLevel);
                // page_id is looked up from Constants' page map by name. A name with no entry
                // gives null, which removes page_id.
                logJsonData.put("page_id", Constants.getPageMap().get(pageName));
                logJsonData.put("page_name", pageName);
                logJsonData.put("button_name", buttonName);
                // is_bind is 0 only for user type 1 and 1 for every other type.
                logJsonData.put("is_bind", userType != 1 ? 1 : 0);
                logJsonData.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
                // timestamp is the device clock in milliseconds at send time.
                logJsonData.put("timestamp", System.currentTimeMillis());

                JSONObject innerData = new JSONObject();
                // extra is attached only when it has content. Example: associatedType 3 adds extra
                // {"associated_type":3}, while 0 adds no extra key at all.
                if (associatedType != 0) {
                    innerData.put("associated_type", associatedType);
                }
                if (innerData.length() > 0) {
                    logJsonData.put("extra", innerData);
                }

                ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_button_click", logJsonData);
            } catch(Exception e) {
                    LoginLogger.w(AccountLogReporter.logTag, e);
            }
    }

    /**
     * 应用日志上报-页面曝光事件
     *
     * @param pageLevel 页面层级
     * @param pageName  页面名称
     * @param userType 三方平台枚举
     */
    public static void reportPageView(int pageLevel, String pageName, int userType) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageLevel), pageName, new Integer(userType)}, null,
                changeQuickRedirect, true, "9f003cccdc57c77a0deaf771eaabc282") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            logJsonData.put("page_level", pageLevel);
            // Same page_id lookup as reportButtonClickDetail; an unknown page name drops the key.
            logJsonData.put("page_id", Constants.getPageMap().get(pageName));
            logJsonData.put("page_name", pageName);
            logJsonData.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_pageview", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-获取验证码事件
     */
    public static void reportVerificationRequest() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "2605c756eb1e693e68537257d4e3b112") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Carries only the send-time timestamp.
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_get_verification", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-获取验证码成功事件
     *
     * @param duration 耗时
     */
    public static void reportVerificationSuccess(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true, "ce507a701f61608e922156d41d0a0c4e") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // duration passes through as given, together with the send-time timestamp.
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_get_verification_success", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-获取验证码失败事件
     *
     * @param error 错误对象
     * @param duration 耗时
     */
    public static void reportVerificationFail(GSDKError error, long duration) {
        if (PatchProxy.proxy(new Object[]{error, new Long(duration)}, null, changeQuickRedirect, true, "203007803b2893013ff56828622ebfe0") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // A null error leaves out the five error keys; duration and timestamp are always sent.
            if (error != null) {
                logJsonData.put("error_g_code", String.valueOf(error.getCode()));
                logJsonData.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                logJsonData.put("error_code", String.valueOf(error.getExtraErrorCode()));
                logJsonData.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage() );
                logJsonData.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_get_verification_fail", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-输入验证码事件
     *
     * @param duration 耗时
     */
    public static void reportInputVerification(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true, "a91592c790502be40595980ed25771ed") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // input_type is fixed at 0; the same layout is used by reportClickConfirm(long).
            logJsonData.put("input_type", 0);
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_input_verification", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-点击确认事件
     *
     * @param duration 耗时
     */
    public static void reportClickConfirm(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true, "ec512d199f44775e66049ab39d131add") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Same input_type, duration and timestamp layout as reportInputVerification(long).
            logJsonData.put("input_type", 0);
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_click_confirm", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-绑定开始
     *
     * @param bindType 绑定的账号类型
     */
    public static void reportBindStart(int bindType) {
        if (PatchProxy.proxy(new Object[]{new Integer(bindType)}, null, changeQuickRedirect, true, "4629449aa72f2be56eaa88c550eb29c6") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            logJsonData.put("timestamp", System.currentTimeMillis());
            // bind_type is the platform name of the given type.
            logJsonData.put("bind_type", LoginPlatformUtil.getPlatformNameByUserType(bindType));

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_bind_start", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-绑定成功
     *
     * @param duration 耗时
     * @param bindType 绑定的账号类型
     */
    public static void reportBindSuccess(long duration, int bindType) {
        if (PatchProxy.proxy(new Object[]{new Long(duration), new Integer(bindType)}, null, changeQuickRedirect, true,
                "648f6305604b8354836d2a1109bd3fb2") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());
            // bind_type is written as the raw int here, while reportBindStart(int) sends the
            // platform name.
            logJsonData.put("bind_type", bindType);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_bind_success", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号更新-绑定失败
     *
     * @param error 失败错误
     * @param duration 耗时
     * @param bindType 绑定的账号类型
     * @param isPassportPath true表示passport接口失败，false表示bsdk接口失败
     */
    public static void reportBindFail(GSDKError error, long duration, int bindType, boolean isPassportPath) {
        if (PatchProxy.proxy(new Object[]{error, new Long(duration), new Integer(bindType),
                new Byte(isPassportPath ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "0143fb6b27f7e818de3602f118743f93") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            if (error != null) {
                logJsonData.put("error_g_code", String.valueOf(error.getCode()));
                logJsonData.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                logJsonData.put("error_code", String.valueOf(error.getExtraErrorCode()));
                logJsonData.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage() );
                logJsonData.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            logJsonData.put("duration", duration);
            logJsonData.put("timestamp", System.currentTimeMillis());
            logJsonData.put("bind_type", bindType);
            // fail_path is "passport" when isPassportPath is set and "bsdk" otherwise; bind_type
            // is the raw int.
            logJsonData.put("fail_path", isPassportPath ? "passport" : "bsdk");

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accupd_bind_fail", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号管理-获取验证码事件
     *
     * @param isSetAgain 是否再次设置
     */
    public static void reportAdminVerificationRequest(boolean isSetAgain) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "07b7de7f6e70960bf3de47766e9a01a1") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // is_set_again is 1 or 0; every accadm event below carries the same flag.
            logJsonData.put("is_set_again", isSetAgain ? 1 : 0);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_get_verification", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号管理-获取验证码成功事件
     *
     * @param isSetAgain 是否再次设置
     */
    public static void reportAdminVerificationSuccess(boolean isSetAgain) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "fd0c48eba79434e4cde6678c636e123f") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Same is_set_again and timestamp layout as the request event.
            logJsonData.put("is_set_again", isSetAgain ? 1 : 0);
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_get_verification_success", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * 账号管理-获取验证码失败事件
     *
     * @param isSetAgain 是否再次设置
     * @param error 错误信息
     */
    public static void reportAdminVerificationFail(boolean isSetAgain, GSDKError error) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), error}, null, changeQuickRedirect,
                true, "11d01fcc45d6ab81ff673dee8774bb2c") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // is_set_again is written before the error keys, so it is present even with a null
            // error.
            logJsonData.put("is_set_again", isSetAgain ? 1 : 0);
            if (error != null) {
                logJsonData.put("error_g_code", String.valueOf(error.getCode()));
                logJsonData.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                logJsonData.put("error_code", String.valueOf(error.getExtraErrorCode()));
                logJsonData.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage() );
                logJsonData.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            logJsonData.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_get_verification_fail", logJsonData);
        } catch(Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    public static void reportInputNewPassword(boolean isSetAgain, long duration) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), new Long(duration)}, null,
                changeQuickRedirect, true, "f2b298d79d7d1800f4e185a695857886") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // is_set_again, the caller's duration and the send-time timestamp.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("duration", duration);
            params.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_input_newpassword", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportInputVerification(boolean isSetAgain) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "0c1c44874b0bd490559b6253fee8ec7d") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // is_set_again and timestamp only; this overload sends the accadm event, not the
            // accupd one used by reportInputVerification(long).
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_input_verification", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPasswordSetSuccess(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "b92a49bc94b82c30d15a12edc7af2eaa") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // verifyType passes through as given, and a null value removes verify_type. No
            // timestamp is added here.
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
            // is_set_again first, then the shared GSDKError layout, then verify_type.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            if (error != null) {
                params.put("error_g_code", String.valueOf(error.getCode()));
                params.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                params.put("error_code", String.valueOf(error.getExtraErrorCode()));
                params.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                params.put("error_extra", error.getAdditionalInfo() != null ? error.getAdditionalInfo() : "");
            }
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_pswset_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportVerificationStart(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "77dea2e5c5129f2af408bfef5b4ca9e8") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // is_set_again and verify_type only.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_verification_start", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportVerificationFail(boolean isSetAgain, GSDKError error, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), error, verifyType}, null,
                changeQuickRedirect, true, "43e77d515fd53b47eb9cada359cd8975") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // Same layout as reportPasswordSetFail, sent as the verification failure event.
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

    public static void reportVerificationSuccess(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "b1ed88b197d59cfba13ead11a71080fe") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // is_set_again and verify_type only.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_verification_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportClickConfirm(boolean isSetAgain, String verifyType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), verifyType}, null,
                changeQuickRedirect, true, "4049b5d3a93388ea4a68fea04a5a276b") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // This overload sends the accadm confirm event. reportClickConfirm(long) sends the
            // accupd one with duration and timestamp instead.
            params.put("is_set_again", isSetAgain ? 1 : 0);
            params.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_accadm_click_confirm", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportLoginTermsShow(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true,
                "75a14dc0d14ead748052afd01055f9c0") != null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // duration passes through; login id and ui flag come from the config service. The send
            // is inside the try.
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

    public static void reportLoginTermsClick(int buttonId, String buttonName, int chooseNum, int[] chooseList) {
        if (PatchProxy.proxy(new Object[]{new Integer(buttonId), buttonName, new Integer(chooseNum), chooseList}, null,
                changeQuickRedirect, true, "b0ae2e5c4a7ef3c7eede731c192d96b5") != null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("login_id",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag",
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            params.put("button_id", buttonId);
            params.put("button_name", buttonName);
            params.put("choose_num", chooseNum);
            // The choice list is sent as the text Arrays.toString gives: {1, 3} becomes "[1, 3]",
            // and a null array becomes "null". chooseNum is sent separately and is not checked
            // against the list length.
            params.put("choose_list",Arrays.toString(chooseList));

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_terms_click", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportAgeGateTypeChoose(int ageGateType) {
        if (PatchProxy.proxy(new Object[]{new Integer(ageGateType)}, null, changeQuickRedirect, true,
                "b8bc16d236c3de8defd2bb8cb241287d") != null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The chosen age gate type is sent as given with login id and ui flag.
            params.put("agegate_type", ageGateType);
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("age_gate_type_choose", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private static String buildMonetParam() {
        // Starts as "closed", which stays the result when airplane mode is on, the SIM is reported
        // absent, mobile data is off, or any step throws.
        String networkType = "closed";
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "03502a455e4c919ca2557e9c7359d20b");
        if (result != null) {
            return (String) result.result;
        }

        try {
            // Reads the global airplane-mode setting with default 0, so a missing setting counts
            // as off.
            int airplaneModeOn = Settings.System.getInt(ModuleManager.INSTANCE.getAppContext().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);

            LoginLogger.d(logTag, "ariplane mode: " + airplaneModeOn);
            // Only exactly 1 counts as airplane mode on.
            if (airplaneModeOn != 1) {
                // getSystemService can return null here; isSimCardReady then answers true and the
                // reflective lookup below throws, which the outer catch turns into "closed".
                TelephonyManager telephonyManager = (TelephonyManager) ModuleManager.INSTANCE.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

                //check sim available
                if (isSimCardReady(telephonyManager)) {
                    // getDataEnabled is looked up by reflection on the manager's runtime class. If
                    // the lookup or invoke fails, the exception is caught below and the result
                    // stays "closed".
                    Method method = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
                    // Unboxing a null result in the check below throws, and the outer catch then
                    // leaves "closed".
                    Boolean isEnabled = (Boolean) method.invoke(telephonyManager);
                    LoginLogger.d(logTag, "data enabled: " + isEnabled);
                    if (isEnabled) {
                        // Data is on, so the answer is at least "unknown". A generation is filled
                        // in only when READ_PHONE_STATE is granted and the network type is one of
                        // the listed values.
                        networkType = "unknown";
                        if (ActivityCompat.checkSelfPermission(ModuleManager.INSTANCE.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            // Example: NETWORK_TYPE_LTE gives "4G" and NETWORK_TYPE_UMTS gives
                            // "3G". A type not listed, such as NETWORK_TYPE_UNKNOWN, keeps
                            // "unknown".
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
        // Returns one of closed, unknown, 2G, 3G, 4G or 5G, or the redirected proxy result.
        return networkType;
    }

    public static void reportLinkDirect(String originalPage,String directPage,String buttonId) {
        if (PatchProxy.proxy(new Object[]{originalPage, directPage, buttonId}, null, changeQuickRedirect, true,
                "3b20189a73e0f2a871c93d81671cb790") != null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The three page and button strings pass through as given; a null one removes its key.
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

    private static boolean isSimCardReady(TelephonyManager telephonyManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{telephonyManager}, null, changeQuickRedirect, true,
                "062d5fe966b3953c511d01ba65529c68");
        if (result != null) {
            return (Boolean) result.result;
        }
        try {
            // Returns false only when the manager is non-null and reports SIM_STATE_ABSENT. A null
            // manager, any other SIM state, or an exception all give true.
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
    private static String getErrorMessage(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                "c30849b9b59f46fd8ba41f2ae05b754b");
        if (result != null) {
            return (String) result.result;
        }
        String message = "";
        // A null throwable gives "". A non-null throwable returns its message, which may itself be
        // null.
        if (throwable != null) {
            message = throwable.getMessage();
            // isEmpty guards against a null message before the length check. Messages longer than
            // 200 characters are cut: a 350-character message keeps its first 200 characters.
            if (!TextUtils.isEmpty(message) && message.length() > 200) {
                message = message.substring(0, 200);
            }
        }
        return message;
    }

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
            // Sends the same bsdk_get_verification_code_start event as sendVerificationCodeStart,
            // but with the current login way instead of user type 2. status is 0 on success and 1
            // otherwise, and scence is passed through.
            params.put("status", statusSucc ? 0 : 1);
            params.put("scence", scence);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_start", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // Same event name as reportVerificationCodeSuccess() and
            // reportGetVerificationCodeSuccess(), but this one carries vc_code_type and scence.
            params.put("scence", scence);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_get_verification_code_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // status is 0 on success and 1 otherwise, the same inverted convention as the
            // verification code start event.
            params.put("status", statusSucc ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_request", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // vc_code_type with the current login context; no status key.
            params.put("vc_code_type", vcCodeType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // The code is sent as a raw int and the message as given; a null message removes
            // error_msg.
            params.put("error_code", errorcode);
            params.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_check_info_fail", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportGetAccountInfoRequest() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "2ceca29e1e288620178d73df74510dd5") != null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // Login context only.
            params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            params.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_request", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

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
            // has_password is 1 or 0.
            params.put("has_password", hasPassword ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_success", params);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    /**
     * Upper-case aliases with the same values as the lower-camel constants declared near the top
     * of the class.
     */
    public static final String ACCOUNT_BINDING_CHANGE_SHOW = "account_binding_change_show";
    public static final String ACCOUNT_BINDING_CHANGE_CONFIRM = "ccount_binding_change_confirm";
    public static final String ACCOUNT_BINDING_CHANGE_CANCEL = "account_binding_change_cancel";
    public static final String BSDK_ACCOUNT_STATUS = "bsdk_account_status";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_IS_ONE_CLICK_LOGIN = "is_one_click_login";
    public static final String KEY_INPUT_DURATION = "input_duration";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final String KEY_LOGIN_WAY = "login_way";
    public static final String GUEST_BIND_SHOW = "guest_bind_show";
    public static final String USER_DEL_START = "user_del_start";
    public static final String RECOVER_REQUEST = "recover_request";
    public static final String POPUP_SHOW = "popup_show";

    //获取个人信息失败
    public static void reportAccountInfoFail(boolean hasPassword, int errorCode, String errorMsg) {
        // The boolean is boxed as a Byte while the int is autoboxed; the proxy receives both in
        // parameter order.
        if (PatchProxy.proxy(new Object[]{
                new Byte(hasPassword ? (byte) 1 : (byte) 0), errorCode, errorMsg
        }, null, changeQuickRedirect, true, "bcf70eab39eb95d750a1176e6dfb5b83") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // has_password, plus the raw int error code and the message as given.
            ext.put("has_password", hasPassword ? 1 : 0);
            ext.put("error_code", errorCode);
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //passport注册-触发注册
    public static void reportPassportRegisterCall(int vcCodeType, boolean success) {
        if (PatchProxy.proxy(new Object[]{
                vcCodeType, new Byte(success ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "fbf55a728c0c3438ae186948cc8fd9a6") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ext.put("vc_code_type", vcCodeType);
            // status is 0 on success and 1 otherwise.
            ext.put("status", success ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_register_call", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //passport注册成功
    public static void reportPassportRegisterSuccess(int vcCodeType) {
        if (PatchProxy.proxy(new Object[]{vcCodeType}, null, changeQuickRedirect, true, "e9167d1ec64c451501b78a450409b2e4") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // vc_code_type with the current login context.
            ext.put("vc_code_type", vcCodeType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_register_success", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //passport注册失败
    public static void reportPassportRegisterFail(int errorCode, String errorMsg, int vcCodeType) {
        if (PatchProxy.proxy(new Object[]{
                errorCode, errorMsg, vcCodeType
        }, null, changeQuickRedirect, true, "13bcade1663778de2bb8e3cb0ae92115") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ext.put("vc_code_type", vcCodeType);
            // Raw int error code; a null message removes error_msg.
            ext.put("error_code", errorCode);
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_register_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //账号注册-触发注册
    public static void reportRegisterCall() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "1c937380a9d9036a43dcc75ea1006b94") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Login context only, with no result keys.
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_register_call", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //账号注册-注册成功
    public static void reportRegisterSuccess() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "163331d94ff9a29e1e289d2214d5c767") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Login context only, matching the call event.
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_register_success", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //账号注册-注册失败
    public static void reportRegisterFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{
                errorCode, errorMsg
        }, null, changeQuickRedirect, true, "cc6a86abbbc09101900b954dc7d9f514") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // Raw int code and the message as given.
            ext.put("error_code", errorCode);
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_register_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //点击注册按钮
    public static void reportCheckRegisterCall(int userType, boolean status) {
        if (PatchProxy.proxy(new Object[]{
                userType, new Byte(status ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "a95275546134f31f86c3228f28464fb7") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // user_type is the raw int here, not a platform name. status is 0 when true and 1
            // otherwise.
            ext.put("user_type", userType);
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ext.put("status", status ? 0 : 1);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("check_register_call", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //点击注册按钮的结果
    public static void reportCheckRegisterResult(boolean isRegistered, int result, int errorCode, String errorMsg, int userType) {
        if (PatchProxy.proxy(new Object[]{
                new Byte(isRegistered ? (byte) 1 : (byte) 0), result, errorCode, errorMsg, userType
        }, null, changeQuickRedirect, true, "75749fd35788547c4a5e02ef3ccccd6c") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // result and user_type are raw ints, and is_registered is 1 or 0. ui_flag comes from
            // the config service.
            ext.put("result", result);
            ext.put("is_registered", isRegistered ? 1 : 0);
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ext.put("error_code", errorCode);
            ext.put("user_type", userType);
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("check_register_result", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //input check表
    public static void reportModifyAccountInputCheck(String seqId, boolean isEmailOrPhone) {
        if (PatchProxy.proxy(new Object[]{
                seqId, new Byte(isEmailOrPhone ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "47f7e31c3d1769e0bab50e46a23f2b6b") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seq_id", seqId);
            jsonObject.put("type", "mobile"); //default is phone
            // is_account_blank is the inverse of the flag: 0 when an email or phone was entered
            // and 1 otherwise. is_open_api is fixed at 0.
            jsonObject.put("is_account_blank", isEmailOrPhone ? 0 : 1);
            jsonObject.put("is_open_api", 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("modify_account_input_check", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //call表
    public static void reportModifyAccountCall(String seqId) {
        if (PatchProxy.proxy(new Object[]{
                seqId
        }, null, changeQuickRedirect, true, "51c0c27aa66dbbeecabc62bbff97119b") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The sequence id passes through, so call, success and fail events of one attempt
            // share it. type and is_open_api are fixed values.
            jsonObject.put("seq_id", seqId);
            jsonObject.put("type", "mobile"); //default is phone
            jsonObject.put("is_open_api", 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("modify_account_call", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //success表
    public static void reportModifyAccountSuccess(String seqId) {
        if (PatchProxy.proxy(new Object[]{
                seqId
        }, null, changeQuickRedirect, true, "c142f21d1a10f267a3c822b0203ce1b4") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Same fixed fields as the call event, keyed by the same sequence id.
            jsonObject.put("seq_id", seqId);
            jsonObject.put("type", "mobile"); //default is phone
            jsonObject.put("is_open_api", 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("modify_account_success", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //fail表
    public static void reportModifyAccountFail(int errorCode, String errorMsg, String seqId) {
        if (PatchProxy.proxy(new Object[]{
                errorCode, errorMsg, seqId
        }, null, changeQuickRedirect, true, "a324cbd7c7837eb457a5d50b4389d4a6") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seq_id", seqId);
            jsonObject.put("type", "mobile"); //default is phone
            jsonObject.put("is_open_api", 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("timestamp", System.currentTimeMillis());
            // The int code is stringified here, unlike the raw codes of the register events.
            jsonObject.put("error_code", String.valueOf(errorCode));
            jsonObject.put("error_msg", errorMsg);

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("modify_account_fail", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // - 切换绑定获取验证码请求
    public static void reportBindVerificationRequest(String bindWay, String serviceType) {
        if (PatchProxy.proxy(new Object[]{
                bindWay, serviceType
        }, null, changeQuickRedirect, true, "3517f80d770e695cfc346ae9951582ef") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // bind_way and service_type pass through, together with the send-time timestamp.
            ext.put("bind_way", bindWay);
            ext.put("service_type", serviceType);
            ext.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_get_verification", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }


    //   -  切换绑定获取验证码成功
    public static void reportBindVerificationSuccess(String bindWay, String serviceType) {
        if (PatchProxy.proxy(new Object[]{
                bindWay, serviceType
        }, null, changeQuickRedirect, true, "342b596885a60c778963677a0d6e4bb8") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Same payload as the request event.
            ext.put("bind_way", bindWay);
            ext.put("service_type", serviceType);
            ext.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_get_verification_success", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    // - 切换绑定获取验证码失败
    public static void reportBindVerificationFail(GSDKError error, String bindWay, String serviceType) {
        if (PatchProxy.proxy(new Object[]{
                error, bindWay, serviceType
        }, null, changeQuickRedirect, true, "fb735f196dce9cabcc3029fa21cd6046") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Shared GSDKError layout, then the same bind_way, service_type and timestamp.
            if (error != null) {
                ext.put("error_g_code", String.valueOf(error.getCode()));
                ext.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                ext.put("error_code", String.valueOf(error.getExtraErrorCode()));
                ext.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                ext.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ext.put("bind_way", bindWay);
            ext.put("service_type", serviceType);
            ext.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_get_verification_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    // - 输入切换绑定信息
    public static void reportBindInputVerification(String bindWay) {
        if (PatchProxy.proxy(new Object[]{
                bindWay
        }, null, changeQuickRedirect, true, "b2459bc42dbb5b56cf77e7029aa721fc") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // bind_way and timestamp only.
            ext.put("bind_way", bindWay);
            ext.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_input_verification", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    // -  校验手机号验证码开始
    public static void reportPhoneVerificationStart(String verifyType) {
        if (PatchProxy.proxy(new Object[]{
                verifyType
        }, null, changeQuickRedirect, true, "8f12bcf2adc252f74601120b0ec28d16") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // verify_type only, with no timestamp.
            ext.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_phone_verification_start", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //  - 校验手机号验证码成功
    public static void reportPhoneVerificationSuccess(String verifyType) {
        if (PatchProxy.proxy(new Object[]{
                verifyType
        }, null, changeQuickRedirect, true, "dcc8eba232d3eda8cd1545a19dfe61db") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // verify_type only.
            ext.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_phone_verification_success", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }
    //  - 校验手机号验证码失败
    public static void reportPhoneVerificationFail(GSDKError error, String verifyType) {
        if (PatchProxy.proxy(new Object[]{
                error, verifyType
        }, null, changeQuickRedirect, true, "0128e139b28d4d1a4b2afd4706282c8e") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();

            // A null error leaves only verify_type in the payload.
            if (error != null) {
                ext.put("error_g_code", String.valueOf(error.getCode()));
                ext.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                ext.put("error_code", String.valueOf(error.getExtraErrorCode()));
                ext.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                ext.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ext.put("verify_type", verifyType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_phone_verification_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportBindStart() {
        if (PatchProxy.proxy(new Object[]{
        }, null, changeQuickRedirect, true, "3b88b94cb4b12d9b69067acb256fe198") != null) {
            return;
        }
        try {
            // This no-argument overload sends the change-bind event with an empty payload; the int
            // overloads send accupd and accadm events instead.
            JSONObject ext = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_start", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportBindSuccess() {
        if (PatchProxy.proxy(new Object[]{
        }, null, changeQuickRedirect, true, "975523a054348bceb9c1bae1f50a3e68") != null) {
            return;
        }
        try {
            // Empty payload for the change-bind success event.
            JSONObject ext = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_success", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportBindFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{
                error
        }, null, changeQuickRedirect, true, "18f64b9cc576c72379dfc51cf129350b") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Only the GSDKError fields. A null error sends an empty object.
            if (error != null) {
                ext.put("error_g_code", String.valueOf(error.getCode()));
                ext.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                ext.put("error_code", String.valueOf(error.getExtraErrorCode()));
                ext.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                ext.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportPassSignInStatusSuccess(boolean status) {
        if (PatchProxy.proxy(new Object[]{
                new Byte(status ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "b392416f25ef4806d56539511cb00247") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // pass_sign_in_status is 1 or 0. page is the login page from the config service, and
            // the send is outside the try.
            jsonObject.put("pass_sign_in_status", status ? 1 : 0);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_pass_sign_in_status_success", jsonObject);
    }

    public static void reportPassSignInStatusFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{
                error
        }, null, changeQuickRedirect, true, "25c1105866c9f17e1cbf80ce72917528") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The context keys come first, so they are present even when a null error leaves out
            // the error keys.
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_pass_sign_in_status_fail", jsonObject);
    }

    /**
     * 接收邮件结果
     * @param isReceived 是否已接收
     */
    public static void reportReceiveEmailResult(boolean isReceived) {
        if (PatchProxy.proxy(new Object[]{new Byte(isReceived ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d69d886990ce5ab1eab12dc8a6d45651") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // receive_status is 1 or 0; the send is outside the try.
            jsonObject.put("receive_status", isReceived ? 1 : 0);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .sendLog("bsdk_receive_email_res", jsonObject);
    }

    /**
     * 输入权限等待时长
     * @param inputDuration 等待时长
     */
    public static void reportInputAuth(long inputDuration) {
        if (PatchProxy.proxy(new Object[]{inputDuration}, null, changeQuickRedirect, true, "7099a42ce5bb440d21aed92576701b4a") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // inputDuration passes through unchanged as input_duration.
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("input_duration", inputDuration);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .sendLog("bsdk_input_auth", jsonObject);
    }

    /**
     * 通行证账号绑定游戏账号界面展示
     */
    public static void reportPassBindShow() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "362b2a78dc834d0d338641fd0b5589fc") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // page is the only key.
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .sendLog("pass_bind_show", jsonObject);
    }

    /**
     * 输入邮箱开始
     * @param sendMailStartTime 时间戳
     */
    public static void reportInputEmailStart(long sendMailStartTime) {
        if (PatchProxy.proxy(new Object[]{sendMailStartTime}, null, changeQuickRedirect, true, "c507e882457cf1d41de2b2317726fe18") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        //{"page":"","login_id":"","timestamp":""}
        try {
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // timestamp is the caller's value, not the current time.
            jsonObject.put("timestamp", sendMailStartTime);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .sendLog("input_email_start", jsonObject);
    }

    /**
     * 输入验证码
     * @param inputCodeTime 时间戳
     */
    public static void reportInputVerificationCodeStart(long inputCodeTime) {
        if (PatchProxy.proxy(new Object[]{inputCodeTime}, null, changeQuickRedirect, true, "33df027642758a36690963a1db4f9a9e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            //{"page":"","login_id":"","ui_flag":"","timestamp":""}
            jsonObject.put("timestamp", inputCodeTime);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("inputverification_code_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 账号注销取消入口展示
     * @param time 作为 pass_id 上报的通行证 id
     */
    public static void reportPassDelCancelShow(long time) {
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, "0f36fbe4bbfc343c7114baf5549431f4") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // The pass id is sent as a string by concatenation, and page is fixed at
            // pass_email_code.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("pass_id", time + "");
            jsonObject.put("page", "pass_email_code");
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("pass_del_cancel_show", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);

        }
    }

    /**
     * 账号注销取消操作
     * @param operator 操作类型
     */
    public static void reportPassDelCancelOperate(String operator) {
        if (PatchProxy.proxy(new Object[]{operator}, null, changeQuickRedirect, true, "980315717e244b4be01b0961126cb1f4") != null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // op_type is the caller's string; page is fixed at pass_email_code, as in the show
            // event.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("op_type", operator);
            jsonObject.put("page", "pass_email_code");
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("pass_del_cancel_operate", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);

        }
    }

    /**
     * 账号注销取消成功
     *
     * @param passId 通行证 id
     */
    public static void reportPassDelCancelSuccess(long passId) {
        if (PatchProxy.proxy(new Object[]{passId}, null, changeQuickRedirect, true, "9e2ca1662a85d8df9f4f83db03935fcc") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // The id becomes a string: 12345 gives "12345".
            jsonObject.put("pass_id", passId + "");
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("pass_del_cancel_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 账号注销取消失败
     *
     * @param passId 通行证 id
     * @param error 错误，可为空
     */
    public static void reportPassDelCancelFail(long passId, GSDKError error) {
        if (PatchProxy.proxy(new Object[]{passId, error}, null, changeQuickRedirect, true, "8261de64ef439057baaa725b59226f7e") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // pass_id is written before the error keys, so it is present even for a null error.
            jsonObject.put("pass_id", passId + "");
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("pass_del_cancel_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 点击发送验证码
     */
    public static void reportSendEmailCode() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "6686510a19a58372ef3e2a0cb537e630") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Same event name as reportSendEmailCode(int, String, String), but with timestamp,
            // login id and page instead of result keys.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("send_email_code", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 验证码获取成功
     */
    public static void reportGetVerificationCodeSuccess() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "1381f429052849a1b1fa4e5745b22f01") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Same event name as reportVerificationCodeSuccess() and the (int, String) overload,
            // with timestamp, login id and page.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("bsdk_get_verification_code_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 验证码获取失败
     * @param error 错误，可为空
     */
    public static void reportGetVerificationCodeFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "ec34f40e57ae996386a507f756f76848") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            // Same event name as the fail events from sendVerificationCodeFail, with timestamp and
            // page context instead of user type 2 fields.
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("bsdk_get_verification_code_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 展示二维码
     *
     * @param userType 用户类型
     */
    public static void reportQrcodeScanStart(int userType) {
        if (PatchProxy.proxy(new Object[]{userType}, null, changeQuickRedirect, true, "b09bfc98a3470b3a371c1c6c0247fd90") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // user_type is the platform name of the given type.
            jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("qrcode_scan_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 扫描成功
     *
     * @param userType 用户类型
     */
    public static void reportQrcodeScanSuccess(int userType) {
        if (PatchProxy.proxy(new Object[]{userType}, null, changeQuickRedirect, true, "f126f27a9ad2f4e8a703612c1823151b") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Same single user_type payload as the scan start event.
            jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("qrcode_scan_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 扫描失败
     *
     * @param userType 用户类型
     * @param error 错误，可为空
     */
    public static void reportQrcodeScanFail(int userType, GSDKError error) {
        if (PatchProxy.proxy(new Object[]{userType, error}, null, changeQuickRedirect, true, "fc3b9d272424c570065c38714c298dbd") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // user_type is put before the null check, so a null error still sends it.
            jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            if (error != null) {
                // Codes are put as returned, without String.valueOf, unlike most failure events in
                // this class.
                jsonObject.put("error_g_code", error.getCode());
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", error.getExtraErrorCode());
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("qrcode_scan_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定-绑定查询接口请求
     */
    public static void reportBindQueryStart() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "41f2538072d430b518e6257b614a97dd") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // ui flag and timestamp only.
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_query_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定查询接口成功
     *
     * @param bindChannel 绑定渠道
     */
    public static void reportBindQuerySuccess(String bindChannel) {
        if (PatchProxy.proxy(new Object[]{bindChannel}, null, changeQuickRedirect, true, "ed0f65f771eec56d1e98b15e140b5776") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // bind_channel is passed through as given.
            jsonObject.put("bind_channel", bindChannel);
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_query_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定查询失败
     *
     * @param error 错误，可为空
     */
    public static void reportBindQueryFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "46b0f1e8c5752d42fd872adf9a70e7df") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (error != null) {
                // As in reportQrcodeScanFail, the codes are put without string conversion.
                jsonObject.put("error_g_code", error.getCode());
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", error.getExtraErrorCode());
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_query_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定流程开始
     *
     * @param bindAction   绑定动作
     * @param userType     用户类型，经 LoginPlatformUtil 转为绑定渠道
     * @param isDouyinCloud 是否抖音云游戏
     */
    public static void reportBindStart(int bindAction, int userType, boolean isDouyinCloud) {
        if (PatchProxy.proxy(new Object[]{bindAction, userType, new Byte(isDouyinCloud ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "815d12e7478c797029e093e225e1328a") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // bind_channel is the platform name of the given type and is_douyin_cloud is 1 or 0.
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", isDouyinCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_start", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定流程成功
     *
     * @param bindAction   绑定动作
     * @param userType     用户类型，经 LoginPlatformUtil 转为绑定渠道
     * @param isDouyinCloud 是否抖音云游戏
     */
    public static void reportBindFunctionSuccess(int bindAction, int userType, boolean isDouyinCloud) {
        if (PatchProxy.proxy(new Object[]{bindAction, userType, new Byte(isDouyinCloud ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "41b8d112350de87cb28c2c9843ff5fcf") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Same layout as reportBindStart(int, int, boolean).
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", isDouyinCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_function_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * 绑定流程失败
     *
     * @param bindAction   绑定动作
     * @param userType     用户类型，经 LoginPlatformUtil 转为绑定渠道
     * @param errorMsg 错误，可为空
     * @param isDouyinCloud 是否抖音云游戏
     */
    public static void reportBindFunctionFail(int bindAction, int userType, GSDKError errorMsg, boolean isDouyinCloud) {
        if (PatchProxy.proxy(new Object[]{bindAction, userType, errorMsg, new Byte(isDouyinCloud ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8cafa321ec3572c373498aa48a41d798") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Despite its name, errorMsg is a GSDKError. A null one leaves out the five error keys
            // while the bind fields are still sent.
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            if (errorMsg != null) {
                jsonObject.put("error_g_code", String.valueOf(errorMsg.getCode()));
                jsonObject.put("error_g_msg", errorMsg.getMessage() == null ? "" : errorMsg.getMessage());
                jsonObject.put("error_code", String.valueOf(errorMsg.getExtraErrorCode()));
                jsonObject.put("error_msg", errorMsg.getExtraErrorMessage() == null ? "" : errorMsg.getExtraErrorMessage());
                jsonObject.put("error_extra", errorMsg.getAdditionalInfo() == null ? "" : errorMsg.getAdditionalInfo());
            }
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", isDouyinCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_accadm_bind_function_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    public static void reportBindGetVerification() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "b713edc5877d77e4512e3b2356dcb090") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // ui flag only. Failures here are logged at error level, where most methods in this
            // class log warnings.
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_get_verification", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    public static void reportBindGetVerificationSuccess() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "3acc112c8be19cf3c83f5d9d2651615d") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // ui flag only, logged at error level on failure.
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_get_verification_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    public static void reportBindGetVerificationFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "228265c4417760dd113043b17cdcfb67") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // A null error sends only ui_flag.
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_get_verification_fail", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    public static void reportBindInputVerification() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "ebb1bcff0ac56030fcefa8d691a0e111") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // ui flag only, logged at error level on failure.
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_input_verification", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }
}
