package gsdk.impl.account.toutiao;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.core.internal.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONObject;

/**
 * Static reporters for account and user-center app-log events. Each one builds a JSONObject and
 * hands it to IMainInternalService.sendLog under a fixed event name. Exceptions thrown while
 * building the payload are caught and logged as warnings under logTag, not passed to the caller.
 */
public class AccountLogReporter {
    public static final String accountBinding = "account_binding";
    public static final String accountForciblyBinding = "account_forcibly_binding";
    public static final String accountUntie = "account_untie";
    public static final String quoteAccountRead = "quote_account_read";
    // Robust hot-patch redirect; a non-null proxy result replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String loginCall = "login_call";
    public static final String fold = "fold";
    public static final String expose = "expose";
    public static final String errorMsg = "error_msg";
    /**
     * Shared tag for every warning this class logs.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String isOneClickLogin = "is_one_click_login";
    public static final String passwordKey = "password";
    public static final int typeTwo = 2;

    public static void reportAuthorizedLoginStart() {
        // A non-null proxy result means a patch has handled the call, so nothing is reported here.
        // The Object array lists the parameters in declaration order; this method has none.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c488fb45c76968e158df7dde8fa996e3") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // The login context is read from IGameSdkConfigService at call time, one lookup per
            // field. The same five fields go into every login reporter here.
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // page is reported only on the i18n flavor; other flavors send the same event without
            // it.
            if (FlavorUtilKt.isI18nFlavor()) {
                logJsonData.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            }
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }

        // sendLog sits outside the try. If a config lookup or put throws partway, the event is
        // still sent, but only with the fields added before the failure.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_start", logJsonData);
    }

    public static void reportAuthorizedLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b31c9e8443a3509ba0f0b4137f23356a") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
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

        // Same rule as the start event: it is sent even when building the payload failed partway,
        // carrying only the fields put so far.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_success", logJsonData);
    }

    /**
     * error may be null, in which case the event carries only the login context.
     */
    public static void reportAuthorizedLoginFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "061eee0b2c5548c3be454bed0fdff041") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // With a null error, no error_* keys are sent. Otherwise all five are present: null
            // strings are sent as "" and the two codes as strings, so a code of 0 becomes "0".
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

        // Sent after the try, so a failure while reading the error or the config still yields a
        // partial event rather than none.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_authorized_passport_login_fail", logJsonData);
    }

    public static void reportQuestionEnterClick(boolean isSetAgain, int userType) {
        // For the patch proxy, the boolean is boxed as Byte 1 or 0 and the int as Integer, in
        // parameter order. Keep this array in step with the parameter list when the signature
        // changes.
        if (PatchProxy.proxy(new Object[]{new Byte(isSetAgain ? (byte) 1 : (byte) 0), new Integer(userType)}, null,
                changeQuickRedirect, true, "0c2bc3e6a44faf05cc71d0f2d83c5dba") != null) {
            return;
        }
        JSONObject logJsonData = new JSONObject();
        try {
            // isSetAgain picks one of two payloads: the login context fields, or user_type alone,
            // never both. page is added in either case on the i18n flavor.
            if (isSetAgain) {
                logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            } else {
                // user_type carries the platform name resolved from the int, not the int itself.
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
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // Unlike the authorized-login reporters, sendLog is inside the try here. Any failure
            // while building the payload drops the whole event, and only a warning is logged.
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
            logJsonData.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            logJsonData.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            logJsonData.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            logJsonData.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            logJsonData.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // Inside the try, so one failed field drops the event entirely rather than sending it
            // partly filled.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_login_success", logJsonData);
        } catch (Exception e) {
            LoginLogger.w(AccountLogReporter.logTag, e);
        }
    }

    /**
     * error and loginFrom may both be null; each null just leaves its keys out.
     */
    public static void reportLoginFail(GSDKError error, String loginFrom) {
        if (PatchProxy.proxy(new Object[]{error, loginFrom}, null, changeQuickRedirect, true, "5a4d183de481474eb6f6a1b0dfaff0a9") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Error keys appear only for a non-null error; null texts become "" and both codes are
            // stringified.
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
            // JSONObject.put with a null value removes the key, so a null loginFrom leaves
            // login_from out of the payload.
            logJsonData.put("login_from", loginFrom);
            // Inside the try, so a failure before this line means no bsdk_login_fail event at all.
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
        // Delegates with associatedType 0, which adds no extra object to the event.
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
                // A pageName missing from the page map gives null, and put then leaves page_id out
                // instead of sending null. page_name still carries the raw name.
                logJsonData.put("page_id", Constants.getPageMap().get(pageName));
                logJsonData.put("page_name", pageName);
                logJsonData.put("button_name", buttonName);
                // Only userType 1 reports is_bind 0. Every other value, including 0 and negatives,
                // reports 1; for example, userType 3 gives is_bind 1.
                logJsonData.put("is_bind", userType != 1 ? 1 : 0);
                logJsonData.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
                // timestamp is the wall-clock time when this method runs, in milliseconds since
                // the epoch.
                logJsonData.put("timestamp", System.currentTimeMillis());

                JSONObject innerData = new JSONObject();
                if (associatedType != 0) {
                    innerData.put("associated_type", associatedType);
                }
                // extra is added only when it has content, so with associatedType 0 the event
                // carries no extra key.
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
            // Same lookup as in the button event: names absent from the page map produce no
            // page_id key.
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
            // duration is sent as given; this method does not measure it.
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
            // Same error block as the login reporters: no error keys for a null error, "" for null
            // texts.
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
            // input_type is always 0 from this method.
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
            // input_type is always 0 from this method as well.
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
            // bind_type is sent as the platform name for the type, not the number.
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
            // bind_type is sent as the int passed in.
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
        // Arguments are boxed in declaration order, with the boolean as Byte 1 or 0, matching the
        // patch proxy convention used throughout this class.
        if (PatchProxy.proxy(new Object[]{error, new Long(duration), new Integer(bindType),
                new Byte(isPassportPath ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "0143fb6b27f7e818de3602f118743f93") != null) {
            return;
        }
        try {
            JSONObject logJsonData = new JSONObject();
            // Error keys are present only when error is non-null; null texts are sent as "" so the
            // keys stay present.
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
            // fail_path is "passport" when isPassportPath is true, otherwise "bsdk".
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
            // The boolean is sent as 1 or 0, not as JSON true or false.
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
            // Sent as 1 or 0, matching the request event.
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
            // Sent as 1 or 0, matching the request and success events.
            logJsonData.put("is_set_again", isSetAgain ? 1 : 0);
            // Only a non-null error adds the five error keys; is_set_again and timestamp are
            // always sent.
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

}
