package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account statistics for the SDK monitor: each event carries a status (0 success, 1 failure with
 * its code), a duration in ms when one was measured, and extra fields (user id, error, platform).
 */
public class AccountStatsReporter {
    private static final String ONEKEY_PREFETCH = "gsdk_account_onekey_prefetch";
    private static final String LOGIN = "gsdk_account_login";
    private static final String QUICK_LOGIN_CHECK = "gsdk_account_douyin_quick_login_check";
    private static final String CLEAR_LOCAL_ACCOUNT = "gsdk_account_clear_local_account";
    private static final String PASSWORD = "gsdk_account_password";

    public static void sendEvent(String event, JSONObject status, JSONObject duration, JSONObject extra) {
        ISdkMonitorLogService monitor = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class);
        if (monitor != null) {
            monitor.monitorEvent(event, status, duration, extra);
        }
    }

    public static JSONObject buildStatus(int status) {
        return put(new JSONObject(), "status", status);
    }

    public static JSONObject buildStatus(int status, int errorCode) {
        return put(buildStatus(status), "error_code", errorCode);
    }

    public static JSONObject buildDuration(long duration) {
        return put(new JSONObject(), "duration", duration);
    }

    public static JSONObject buildUserIdExtra(long userId) {
        return put(new JSONObject(), "user_id", userId);
    }

    public static JSONObject buildErrorExtra(int errorCode, String errorMsg, String platform) {
        JSONObject extra = put(new JSONObject(), "error_code", errorCode);
        put(extra, "error_msg", errorMsg);
        return put(extra, "platform", platform);
    }

    /** The carrier prefetch of the masked phone succeeded after duration ms. */
    public static void reportSuccess(long duration) {
        sendEvent(ONEKEY_PREFETCH, buildStatus(0), buildDuration(duration), new JSONObject());
    }

    public static void reportFailure(int errorCode, String errorMsg) {
        sendEvent(ONEKEY_PREFETCH, buildStatus(1, errorCode), null, buildErrorExtra(errorCode, errorMsg, "onekey"));
    }

    /** A request of the given kind (as the caller names it) failed. */
    public static void reportFailure(int errorCode, String errorMsg, String kind) {
        sendEvent("gsdk_account_" + kind, buildStatus(1, errorCode), null, buildErrorExtra(errorCode, errorMsg, ""));
    }

    public static void reportSuccessWithPlatform(long duration, String platform) {
        sendEvent(LOGIN, buildStatus(0), buildDuration(duration), put(new JSONObject(), "platform", platform));
    }

    public static void reportFailureDetail(int errorCode, int detailCode, String errorMsg, String platform) {
        JSONObject extra = buildErrorExtra(errorCode, errorMsg, platform);
        put(extra, "detail_error_code", detailCode);
        sendEvent(LOGIN, buildStatus(1, errorCode), null, extra);
    }

    public static void reportLoginDuration(long userId, long duration) {
        sendEvent(LOGIN, buildStatus(0), buildDuration(duration), buildUserIdExtra(userId));
    }

    public static void reportQuickLoginDuration(long duration, boolean supported) {
        sendEvent(QUICK_LOGIN_CHECK, buildStatus(0), buildDuration(duration), put(new JSONObject(), "is_support", supported ? 1 : 0));
    }

    public static void reportQuickLoginFailure(int errorCode, String errorMsg) {
        sendEvent(QUICK_LOGIN_CHECK, buildStatus(1, errorCode), null, buildErrorExtra(errorCode, errorMsg, "douyin"));
    }

    public static void reportClearLocalAccount(long duration, long userId) {
        sendEvent(CLEAR_LOCAL_ACCOUNT, buildStatus(0), buildDuration(duration), buildUserIdExtra(userId));
    }

    public static void reportSetPasswordDuration(long userId, long duration) {
        sendEvent(PASSWORD, buildStatus(0), buildDuration(duration), passwordExtra(userId, "set_success"));
    }

    public static void reportConfirmClick(long userId, String scene) {
        sendEvent(PASSWORD, buildStatus(0), null, put(passwordExtra(userId, "confirm_click"), "scene", scene));
    }

    public static void reportSendCodeClick(long userId, String scene) {
        sendEvent(PASSWORD, buildStatus(0), null, put(passwordExtra(userId, "send_code_click"), "scene", scene));
    }

    public static void reportPasswordEvent(long userId, String scene) {
        sendEvent(PASSWORD, buildStatus(0), null, put(passwordExtra(userId, "show"), "scene", scene));
    }

    private static JSONObject passwordExtra(long userId, String action) {
        return put(buildUserIdExtra(userId), "action", action);
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            // a finite number or a string always fits
        }
        return object;
    }
}
