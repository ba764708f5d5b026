/*
 * Builds and sends analytics events for the real-name flow: the retention popup, leaving the
 * verify screen, the status query and the verify call. Each method fills a JSONObject with its own
 * fields plus the current login id and a ui_flag. It then hands that object and its event name to
 * the main internal service's sendLog. Several events also carry a key_reference from a cloud
 * setting and a verify_status that depends on whether a parent is needed.
 */
package gsdk.impl.compliance.realname;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.realname.RealNameManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 实名认证埋点相关
 */
public class RealNameLogger {

    /**
     * 实名认证流程中一些打点事件的定义
     */
    public static final String NEW_VERIFY_EXIT_EVENT = "new_real_name_verify_exit";
    //retain_popup_show
    public static final String RETAIN_POPUP_SHOW_EVENT = "retain_popup_show";
    //retain_popup_button_click
    public static final String RETAIN_POPUP_BUTTON_CLICK_EVENT = "retain_popup_button_click";

    // 实名认证前置判定打点
    public static final String QUERY_STATUS_ALL_EVENT = "real_auth_query_status_all";
    public static final String QUERY_STATUS_SUCCESS_EVENT = "real_auth_query_status_success";
    public static final String QUERY_STATUS_FAIL_EVENT = "real_auth_query_status_fail";

    // 实名认证调用时打点
    public static final String VERIFY_CALL_ALL_EVENT = "real_name_verify_call_all";
    public static final String VERIFY_CALL_SUCCESS_EVENT = "real_name_verify_call_success";
    public static final String VERIFY_CALL_FAIL_EVENT = "real_name_verify_call_fail";

    //两个状态
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;


    /**
     * 日志：挽留弹窗按钮点击打点上报
     *
     * @param buttonId    按钮序号
     * @param buttonName  按钮名称
     * @param isForceShow ui_flag
     */
    public static void logPopupButtonClick(int buttonId, String buttonName, boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("button_id", buttonId);
            logInfo.put("button_name", buttonName);
            // ui_flag is sent as the string "1" or "0", while flags such as real_name_status are
            // sent as the integers 1 or 0; keep these types when adding fields.
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            // The service lookups run inside the try, so a lookup that throws is printed and the
            // event is dropped.
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(RETAIN_POPUP_BUTTON_CLICK_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志：挽留弹窗展示时打点上报
     *
     * @param isForceShow ui_flag
     */
    public static void logPopupShow(boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(RETAIN_POPUP_SHOW_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the verify-exit event with key_reference and ui_flag; any exception is printed and the
     * event is dropped.
     */
    public static void logVerifyExit(boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(
                    IMainInternalService.class).sendLog(NEW_VERIFY_EXIT_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most methods here, only JSONException is caught. A null internal service therefore
     * makes Objects.requireNonNull throw a NullPointerException to the caller, and other runtime
     * errors from the lookups also reach the caller.
     */
    public static void logQueryStatusAll(boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            Objects.requireNonNull(ModuleManager.INSTANCE.getService(
                    IMainInternalService.class)).sendLog(QUERY_STATUS_ALL_EVENT, logInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志：实名认证前置判定，失败
     *
     * @param errorcode 错误码
     */
    public static void logQueryStatusFail(int errorcode, String errorMsg, boolean isForceShow) {
        // The same narrower catch applies here, and the error code and message are sent exactly as
        // given, without mapping.
        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("error_code", errorcode);
            logInfo.put("error_msg", errorMsg);
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            Objects.requireNonNull(ModuleManager.INSTANCE.getService(
                    IMainInternalService.class)).sendLog(QUERY_STATUS_FAIL_EVENT, logInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志：实名认证前置判定，成功
     */
    public static void logQueryStatusSuccess(boolean realStatus, boolean isAdditionalVerified, boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            // Each boolean becomes an integer; for example, realStatus true and
            // isAdditionalVerified false send 1 and 0.
            logInfo.put("real_name_status", realStatus ? 1 : 0);
            logInfo.put("is_add_verify", isAdditionalVerified ? 1 : 0);
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(QUERY_STATUS_SUCCESS_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * entranceType is passed through unchanged, and verify_status is read at the moment the event
     * is built.
     */
    public static void logVerifyCall(int entranceType, boolean isForceShow) {
        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("entrance_type", entranceType);
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("verify_status", getVerifyStatus());
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(VERIFY_CALL_ALL_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure counterpart of logVerifyCall, adding the error code and message to the same fields.
     */
    public static void logVerifyCallFail(int errorCode, String errorMsg, int entranceType, boolean isForceShow) {
        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("error_code", errorCode);
            logInfo.put("error_msg", errorMsg);
            logInfo.put("entrance_type", entranceType);
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("verify_status", getVerifyStatus());
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(VERIFY_CALL_FAIL_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success counterpart of logVerifyCall, adding the real-name and additional-verify flags as
     * integers.
     */
    public static void logVerifyCallSuccess(boolean realStatus, boolean isAdditionalVerified, int entranceType, boolean isForceShow) {
        try {
            JSONObject logInfo = new JSONObject();
            logInfo.put("real_name_status", realStatus ? 1 : 0);
            logInfo.put("is_add_verify", isAdditionalVerified ? 1 : 0);
            logInfo.put("entrance_type", entranceType);
            logInfo.put("ui_flag", isForceShow ? "1" : "0");
            logInfo.put("login_id", ModuleManager.INSTANCE.getService(
                    IGameSdkConfigService.class).getLoginId());
            logInfo.put("key_reference", identityVerifyType());
            logInfo.put("verify_status", getVerifyStatus());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(VERIFY_CALL_SUCCESS_EVENT, logInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 实名认证 三方 二方
    private static String identityVerifyType(){
        // A cloud value of 11 gives "third" and any other value gives "second". If the value is
        // absent, "second" is given as well.
        Integer identityVerifyType = (Integer) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("identity_verify_type");
        // The null check must come first, because unboxing a null Integer in the comparison would
        // throw.
        if (identityVerifyType != null && identityVerifyType == 11){
            return "third";
        } else {
            return "second";
        }
    }

    // 验证状态
    private static int getVerifyStatus(){
        // Returns 4 while RealNameManager reports that a parent is needed, and 1 otherwise.
        return RealNameManager.Companion.getNeedParent() ? 4 : 1;
    }

}
