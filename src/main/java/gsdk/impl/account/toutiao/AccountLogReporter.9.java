package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONObject;

/**
 * 上报埋点通知
 */
public class AccountLogReporter {

    /**
     * Every method passes this field to PatchProxy.proxy before doing anything else. It is public
     * and static, so it can be set from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 事件名称
    public static final String bsdkGuestContinue = "bsdk_guest_continue";//游客登录点击
    public static final String bsdkCheckMobilePwdRes = "bsdk_check_mobile_pwd_res";//用户是否设置过密码
    public static final String bsdkSendCodeRes = "bsdk_send_code_res";//发送验证码结果
    public static final String authorizedPassportLoginRes = "bsdk_authorized_passport_login_res";
    public static final String bsdkCheckDouyinOneClickRes = "bsdk_check_douyin_one_click_res";
    public static final String bsdkCheckDouyinOneClickStart = "bsdk_check_douyin_one_click_start";
    public static final String checkPhoneNumberSegment = "check_phone_number_segment";//手机号码段

    // 事件参数
    public static final String fold = "fold";
    public static final String errorMsg = "error_msg";//错误信息中的error_msg
    /**
     * Tag for every warning or error logged when building or sending an event fails.
     */
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String isOneClickLogin = "is_one_click_login";
    public static final String passwordKey = "password";
    public static final String MESSAGE = "message";
    // 登录展示时长
    public static final String loginShowDuration = "login_show_duration";
    // 输入等待时长
    public static final String inputDuration = "input_duration";
    public static final int typeOne = 1;
    public static final String guestBindShow = "guest_bind_show";

    public static final String userDelStart = "user_del_start";
    public static final String normal = "normal";
    public static final String auto = "auto";

    /**
     * 接收邮件结果
     * @param isReceived 是否已接收
     */
    public static void reportReceiveEmailResult(boolean isReceived) {
        // A non-null result from PatchProxy.proxy means the call was taken over through
        // changeQuickRedirect, so the body below must not run. Every method in this class opens
        // with the same guard. The boolean is passed boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isReceived ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d69d886990ce5ab1eab12dc8a6d45651") != null) {
            return;
        }

        // The object is created before the try so it still exists for the send below even when
        // filling it fails.
        JSONObject jsonObject = new JSONObject();
        try {
            // The config service is looked up again for each field, so every value is read at the
            // moment the event is built.
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // receive_status is 1 when received and 0 otherwise, matching the Byte passed to the
            // guard.
            jsonObject.put("receive_status", isReceived ? 1 : 0);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
        } catch (Exception e) {
            LoginLogger.w(logTag, e);
        }
        // This send sits outside the try. If a put above throws, the event is still sent, with
        // only the fields added before the failure. An exception from getService or sendLog itself
        // is not caught here and reaches the caller.
        ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .sendLog("bsdk_receive_email_res", jsonObject);
    }

    /**
     * 输入权限等待时长
     * @param inputDuration 等待时长
     */
    public static void reportInputAuth(long inputDuration) {
        // The parameter inputDuration hides the static constant of the same name. The key below is
        // the literal "input_duration", which equals that constant's value.
        if (PatchProxy.proxy(new Object[]{inputDuration}, null, changeQuickRedirect, true, "7099a42ce5bb440d21aed92576701b4a") != null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // The duration is sent as passed, with no check for negative or zero values.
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
            // page is the only field of this event.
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
            // The timestamp is whatever the caller passed, so its unit and origin are the
            // caller's.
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
            // The timestamp is the caller's value rather than System.currentTimeMillis(), as in
            // the email-start event.
            JSONObject jsonObject = new JSONObject();
            //{"page":"","login_id":"","ui_flag":"","timestamp":""}
            jsonObject.put("timestamp", inputCodeTime);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
            // Here the send is inside the try. If any put or service lookup throws, nothing is
            // sent for this event and only a warning is logged.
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
            jsonObject.put("timestamp", System.currentTimeMillis());
            // The parameter is sent under pass_id as a decimal string, so 12345 becomes "12345".
            // The timestamp comes from the clock at send time, not from the parameter.
            jsonObject.put("pass_id", time + "");
            // The page is fixed to "pass_email_code" rather than read from the config service as
            // in the login events.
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
            jsonObject.put("timestamp", System.currentTimeMillis());
            // operator is sent as op_type as given. A null value leaves the key out.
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
            // Concatenating with "" makes pass_id a string, matching the cancel-show and
            // cancel-fail events.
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
            jsonObject.put("pass_id", passId + "");
            // With a null error only pass_id is sent. The five error keys are always added
            // together or not at all.
            if (error != null) {
                // Codes are sent as strings here, so a code of 1001 becomes "1001". The QR-scan
                // failure and bind-query failure events send the same keys as numbers.
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                // A null getter result becomes an empty string so the key is still present.
                // org.json's put with a null value would remove the key instead.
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
            // The timestamp is taken when the event is built, not when the code request was made.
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
            // login_id and page are read from the config service and are sent whether or not the
            // error is null.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("page", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginPage());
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
            // The numeric user type is turned into a platform name before sending, so the event
            // carries the name, not the number.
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
            if (error != null) {
                // user_type is also put inside the null check, so a null error sends this event
                // with an empty object.
                jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
                // These codes go in with their own numeric type, not through String.valueOf as in
                // most other failure events.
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
            // bindChannel is sent as given. A null value would leave the bind_channel key out,
            // because org.json removes keys put with null.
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
                // Numeric codes here as well, not strings. A null error leaves only ui_flag and
                // timestamp.
                jsonObject.put("error_g_code", error.getCode());
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", error.getExtraErrorCode());
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            // The timestamp is put after the error fields. Key order has no effect on the JSON
            // object.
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
        // The boolean is boxed as a Byte for the guard, while the other two arguments are
        // autoboxed as Integer.
        if (PatchProxy.proxy(new Object[]{bindAction, userType, new Byte(isDouyinCloud ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "815d12e7478c797029e093e225e1328a") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // The numeric user type is turned into a platform name and reported as bind_channel,
            // not as user_type.
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            // is_douyin_cloud is sent as 1 or 0, not as a JSON boolean.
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
        // Inside this method errorMsg names the GSDKError parameter, which hides the static String
        // constant of the same name.
        if (PatchProxy.proxy(new Object[]{bindAction, userType, errorMsg, new Byte(isDouyinCloud ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8cafa321ec3572c373498aa48a41d798") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            // A null error leaves out all five error keys. bind_action, bind_channel, ui_flag,
            // timestamp and is_douyin_cloud are still sent.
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

    /**
     * Sends usercenter_bind_get_verification with ui_flag as its only field and no timestamp.
     */
    public static void reportBindGetVerification() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "b713edc5877d77e4512e3b2356dcb090") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_get_verification", jsonObject);
        } catch (Exception e) {
            // The four bind-verification events log failures at error level, while the other
            // events in this class log them as warnings.
            LoginLogger.e(logTag, e);
        }
    }

    /**
     * Sends usercenter_bind_get_verification_success with ui_flag as its only field.
     */
    public static void reportBindGetVerificationSuccess() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "3acc112c8be19cf3c83f5d9d2651615d") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_get_verification_success", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    /**
     * Sends usercenter_bind_get_verification_fail. The error may be null, in which case only
     * ui_flag is sent. Otherwise codes are strings and null texts become empty strings.
     */
    public static void reportBindGetVerificationFail(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "228265c4417760dd113043b17cdcfb67") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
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

    /**
     * Sends usercenter_bind_input_verification with ui_flag as its only field.
     */
    public static void reportBindInputVerification() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "ebb1bcff0ac56030fcefa8d691a0e111") != null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class)
                    .sendLog("usercenter_bind_input_verification", jsonObject);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }
}
