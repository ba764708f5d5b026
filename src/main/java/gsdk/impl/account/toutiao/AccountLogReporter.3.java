package gsdk.impl.account.toutiao;

import android.text.TextUtils;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each build one JSON "extra" object and send it through
 * IMainInternalService.sendLog under a fixed event name. The services are looked up from
 * ModuleManager on every call. So login_id, ui_flag, login_way and event_seq reflect the config at
 * the moment of reporting, not when the flow began.
 */
public class AccountLogReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = "gsdk_account_app_log_transfer";

    public static final String errorMsg = "error_msg";
    public static final String errorCode = "error_code";
    public static final String passwordKey = "password";
    public static final String fold = "fold";
    public static final String expose = "expose";
    public static final String loginShowDuration = "login_show_duration";
    public static final String isOneClickLogin = "is_one_click_login";
    public static final String inputDuration = "input_duration";
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final String MESSAGE = "message";

    //抖音一键登录开始日志
    public static void logDefaultLoginShow(String isOneClickLogin) {
        // Every method opens with this hook. When PatchProxy.proxy returns non-null, the rest of
        // the body is skipped and nothing is logged from here. The hash string identifies the
        // method to the hook, and each method carries a distinct one.
        if (PatchProxy.proxy(new Object[]{isOneClickLogin}, null, changeQuickRedirect, true,
                "45ede0dbf457bc7ccc28c43681c3cbe0") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null. A null
            // isOneClickLogin therefore sends the event without test_mark instead of failing.
            extra.put("test_mark", isOneClickLogin);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // Every one-click event in this class uses the same fixed user type 4 for login_way
            // together with login_type "douyin_one_click".
            extra.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(4));
            extra.put("login_type", "douyin_one_click");
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendLog sits outside the try, so if a put throws, the partly filled object is still
        // sent. In methods that call sendLog inside the try, the same failure sends no event at
        // all.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_one_click_start", extra);
    }

    //一键登录失败日志
    public static void reportOneClickFail(int errCode, String errMsg, String isOneClickLogin) {
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg, isOneClickLogin}, null, changeQuickRedirect,
                true, "63feb5a9d354c30549720b73111b212d") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            // error_code goes out as an int here, while the success event sends the string "0" and
            // most other events send strings.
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
        if (PatchProxy.proxy(new Object[]{isOneClickLogin}, null, changeQuickRedirect, true,
                "7ed171647aef9d75fdb06c0ce7e04627") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("test_mark", isOneClickLogin);
            // Success is reported with error_code "0" and an empty error_msg, so it carries the
            // same keys as the fail event.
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
            // The int type is sent as a string, for example typeOne gives is_continue "1".
            extra.put("is_continue", String.valueOf(type));
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // The class name qualifies the key because the parameter loginShowDuration shadows the
            // constant. Unqualified, the name would refer to the long argument.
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
        // Shares error-field normalisation and the login_id and ui_flag keys with every other
        // sendResultLog caller.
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
            // The int code is sent as a string, so 0 becomes "0". An empty or null message becomes
            // "".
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
            String error = code;
            // A null or empty code counts as success: it is sent as error_code "0" with result
            // "1". Any other code, for example "1001", gives result "0".
            if (TextUtils.isEmpty(error)) {
                error = "0";
            }
            extra.put("error_code", error);
            extra.put("error_msg", TextUtils.isEmpty(errMsg) ? "" : errMsg);
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            extra.put("duration", duration);
            extra.put("result", "0".equals(error) ? "1" : "0");
            // platform is added only for douyin logins, and auth_list only when that login also
            // succeeded. Other login types send neither key.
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
        if (PatchProxy.proxy(new Object[]{errCode, errMsg, isOneClickLogin, new Integer(isSupport)}, null,
                changeQuickRedirect, true, "ef330183290be9f138c6d802f8d456c9") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // A null or empty errCode is sent as "0", the same rule sendResultLog applies.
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
            // A null userInfoData sends login_way as an empty string instead of looking up a
            // platform name.
            extra.put("login_way", userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType));
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // account_type carries the caller's loginId string, while login_id below comes from
            // config.
            extra.put("account_type", loginId);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void reportAccountForciblyBinding(UserInfoData userInfoData, int uiFlag, String loginId) {
        if (PatchProxy.proxy(new Object[]{userInfoData, new Integer(uiFlag), loginId}, null, changeQuickRedirect, true,
                "f0b7d057711b361f8924b5b57e9c7731") != null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("login_way", userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType));
            // ui_flag comes from the caller here rather than from config, and no login_id is
            // attached, unlike account_binding.
            extra.put("ui_flag", uiFlag);
            extra.put("account_type", loginId);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_forcibly_binding", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportAccountUntie(UserInfoData userInfoData, int uiFlag, String loginId) {
        if (PatchProxy.proxy(new Object[]{userInfoData, new Integer(uiFlag), loginId}, null, changeQuickRedirect, true,
                "c049296b5dedf72d4a0c0fb82b4d6773") != null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            String loginWay = userInfoData == null ? "" : LoginPlatformUtil.getPlatformNameByUserType(userInfoData.userType);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            extra.put("login_way", loginWay);
            // ui_flag is the caller's value, while login_id is still read from config.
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
        // An empty object is sent, so the event name alone carries the information.
        JSONObject extra = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("quote_account_read", extra);
    }

    private static void sendResultLog(String log, String errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{log, errCode, errMsg}, null, changeQuickRedirect, true,
                "2e33cbb32cd4f28624896379c225821a") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Null or empty inputs become error_code "0" and error_msg "". A caller with no error
            // fields therefore reports a success-shaped result.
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
            // way is left out entirely when null or empty. page is always put, and a null page is
            // dropped by put.
            if (!TextUtils.isEmpty(way)) {
                extra.put("way", way);
            }
            extra.put("page", page);
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
        } catch (JSONException e) {

        }
        // A JSONException is ignored without printing, and any keys added before it are still
        // sent.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_show_close", extra);
    }

    public static void reportBindingManageCardShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "36930e48713d6b478690592f0c5d3ece") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_manage_card_show", extra);
    }

    public static void reportBindingManageCardClose() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "06147c87c221036133a5a1366ae3acda") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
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
            // loginId here is a user type turned into a platform name, not the login id sent by
            // other events.
            String accountType = LoginPlatformUtil.getPlatformNameByUserType(loginId);
            extra.put("account_type", accountType);
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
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
        // The int type is turned into a platform name and passed on. Both entry points therefore
        // send the same account_binding_bind_result event.
        String accountType = LoginPlatformUtil.getPlatformNameByUserType(loginId);
        reportAccountBindResult(isSuccess, accountType, errorCode, errorMsg, uiFlag);
    }

    /**
     * The parameters errorCode and errorMsg shadow the class constants of the same names, so
     * inside this method they mean the arguments. That is why the keys are written as literals.
     */
    public static void reportAccountBindResult(boolean isSuccess, String accountType, int errorCode,
                                               String errorMsg, int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), accountType,
                new Integer(errorCode), errorMsg, new Integer(uiFlag)}, null, changeQuickRedirect, true,
                "0ddf63e1d30ad0c08644d9c43f837e2e") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // Failure is encoded as "2" here and in unbind_result, while
            // bsdk_authorized_passport_login_res uses "0" for failure. The encoding depends on the
            // event.
            extra.put("bind_result", isSuccess ? "1" : "2");
            extra.put("account_type", accountType);
            extra.put("error_code", String.valueOf(errorCode));
            // error_msg is put as given. A null message leaves the key out, unlike events that map
            // it to "".
            extra.put("error_msg", errorMsg);
            extra.put("ui_flag", uiFlag);
            extra.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            extra.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // sendLog runs inside the try and the catch is empty. If a put throws, no event is
            // sent and nothing is printed.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_bind_result", extra);
        } catch (JSONException e) {

        }
    }

    /**
     * This and the reserve, known, conflict and unbind-card events below carry only account_type.
     * They send no login_id or ui_flag.
     */
    public static void reportUnbindCardShow(int loginId) {
        if (PatchProxy.proxy(new Object[]{new Integer(loginId)}, null, changeQuickRedirect, true,
                "d70f2c427d9c23ad04dfe75a6f093525") != null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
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
            // Uses the same "1"/"2" result encoding and error fields as
            // account_binding_bind_result.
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
            extra.put("account_type", LoginPlatformUtil.getPlatformNameByUserType(loginType));
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_binding_conflict_confirm_click", extra);
        } catch (JSONException e) {

        }
    }

}
