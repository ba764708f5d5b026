package gsdk.impl.account.toutiao;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号日志上报帮助类
 */
public class AccountLogReporter {
    /**
     * Passed to every PatchProxy.proxy call in this class; each method checks it before doing its
     * own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ACCOUNT_BINDING_CHANGE_SHOW = "account_binding_change_show";
    public static final String ACCOUNT_BINDING_CHANGE_CONFIRM = "ccount_binding_change_confirm";
    public static final String ACCOUNT_BINDING_CHANGE_CANCEL = "account_binding_change_cancel";
    public static final String BSDK_ACCOUNT_STATUS = "bsdk_account_status";
    public static final String FOLD = "fold";
    public static final String EXPOSE = "expose";
    public static final String KEY_ERROR_CODE = "error_code";
    /**
     * Tag used for every warning that LoginLogger writes from this class.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String KEY_IS_ONE_CLICK_LOGIN = "is_one_click_login";
    public static final String PASSWORD = "password";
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
        // A non-null result from PatchProxy.proxy ends the method before any log is built.
        // Booleans are passed as Byte 1 or 0, and the array order must follow the parameter order.
        if (PatchProxy.proxy(new Object[]{
                new Byte(hasPassword ? (byte) 1 : (byte) 0), errorCode, errorMsg
        }, null, changeQuickRedirect, true, "bcf70eab39eb95d750a1176e6dfb5b83") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            // Each value is read from the config service at the moment of reporting, so it
            // reflects the current login state rather than a cached copy.
            ext.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ext.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // has_password is sent as 1 for true and 0 for false.
            ext.put("has_password", hasPassword ? 1 : 0);
            ext.put("error_code", errorCode);
            // org.json put with a null value removes the key, so a null errorMsg leaves error_msg
            // out of the event instead of sending an empty string.
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("get_account_info_fail", ext);
        } catch (Exception e) {
            // A failure while building or sending is only logged under logTag and never rethrown,
            // so reporting cannot break the account flow that called it.
            LoginLogger.w(logTag, e);
        }
    }

    //passport注册-触发注册
    public static void reportPassportRegisterCall(int vcCodeType, boolean success) {
        // The vcCodeType value is forwarded unchanged as vc_code_type.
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
            // status is inverted relative to the flag: true sends 0 and false sends 1.
            // has_password and is_registered use the opposite mapping, 1 for true.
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
            ext.put("error_code", errorCode);
            ext.put("error_msg", errorMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_passport_register_fail", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    //账号注册-触发注册
    public static void reportRegisterCall() {
        // Only the three config fields are sent, with no extra arguments.
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "1c937380a9d9036a43dcc75ea1006b94") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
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
            // No login_id or login_way is sent for this event, only user_type, ui_flag and status.
            ext.put("user_type", userType);
            ext.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // Same inverted mapping as the passport call: status true gives 0, false gives 1.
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
            ext.put("result", result);
            // is_registered is 1 for true and 0 for false, the reverse of the status mapping in
            // reportCheckRegisterCall.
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
        // seqId is forwarded as is. A null seqId leaves seq_id out, because org.json drops null
        // values.
        if (PatchProxy.proxy(new Object[]{
                seqId, new Byte(isEmailOrPhone ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "47f7e31c3d1769e0bab50e46a23f2b6b") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seq_id", seqId);
            // type is always "mobile" whatever isEmailOrPhone says.
            jsonObject.put("type", "mobile"); //default is phone
            // is_account_blank is the negation of isEmailOrPhone, so true gives 0 and false gives
            // 1.
            jsonObject.put("is_account_blank", isEmailOrPhone ? 0 : 1);
            jsonObject.put("is_open_api", 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            // timestamp is the device wall clock in milliseconds at the time of the call.
            jsonObject.put("timestamp", System.currentTimeMillis());

            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("modify_account_input_check", jsonObject);
        } catch (JSONException e) {
            // Only JSONException is caught in the modify-account methods. An exception from
            // getService or sendLog propagates to the caller, unlike the methods that catch
            // Exception and log through LoginLogger.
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
            // The same seqId should be used for the input-check, call, success and fail events so
            // they can be joined.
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
            // error_code is sent as a string in this event, so 1001 becomes "1001". The register
            // and account-info events put it as an int.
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
            // bindWay and serviceType are forwarded unchanged; a null value leaves its key out.
            ext.put("bind_way", bindWay);
            ext.put("service_type", serviceType);
            // timestamp is in milliseconds. The success and fail variants add it the same way so
            // the three events can be ordered.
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
            // With a null error only bind_way, service_type and timestamp are sent and no error
            // keys appear. With a non-null error all five error keys are always present, because
            // null messages become "".
            if (error != null) {
                // The code is stringified, so 5 is sent as "5", and the same goes for the extra
                // error code.
                ext.put("error_g_code", String.valueOf(error.getCode()));
                // A null message becomes "" rather than dropping the key, unlike a plain null put.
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
            // A null verifyType leaves verify_type out, so the event is sent with an empty object.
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

            // A null error sends only verify_type. When the error is non-null, null message fields
            // are replaced by "" so every error key is present.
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

    /**
     * Sends an empty object; only the event name carries meaning.
     */
    public static void reportBindStart() {
        if (PatchProxy.proxy(new Object[]{
        }, null, changeQuickRedirect, true, "3b88b94cb4b12d9b69067acb256fe198") != null) {
            return;
        }
        try {
            JSONObject ext = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_change_bind_start", ext);
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
    }

    /**
     * Sends an empty object, like reportBindStart.
     */
    public static void reportBindSuccess() {
        if (PatchProxy.proxy(new Object[]{
        }, null, changeQuickRedirect, true, "975523a054348bceb9c1bae1f50a3e68") != null) {
            return;
        }
        try {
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
            // A null error leaves ext empty, and the fail event is still sent.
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

    /**
     * pass_sign_in_status is 1 for true and 0 for false. login_id, ui_flag and page are read from
     * the config service at call time.
     */
    public static void reportPassSignInStatusSuccess(boolean status) {
        if (PatchProxy.proxy(new Object[]{
                new Byte(status ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "b392416f25ef4806d56539511cb00247") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("pass_sign_in_status", status ? 1 : 0);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // sendLog sits outside the try, so the event is still sent if filling the object failed
        // part-way, carrying only the keys put before the failure. An exception thrown by
        // getService or sendLog here reaches the caller instead of being logged.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_pass_sign_in_status_success", jsonObject);
    }

    /**
     * Error fields follow the same rule as the bind failures: they are absent when error is null
     * and use "" for null messages.
     */
    public static void reportPassSignInStatusFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{
                error
        }, null, changeQuickRedirect, true, "25c1105866c9f17e1cbf80ce72917528") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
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
        // As in the success variant, this send runs even after a failure inside the try, so a
        // partly filled object can go out. Errors from the send itself are not caught here.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_pass_sign_in_status_fail", jsonObject);
    }

}
