/*
 * Turns account-screen events (one-click login, the account admin page, phone rebinding, password
 * setup, third-party bind and unbind, device authorization) into analytics log calls. Every method
 * is static, so callers need no instance and there is no setup order. Each method first asks
 * PatchProxy whether the call is handled elsewhere and returns at once if so. Otherwise it builds
 * an optional JSONObject of string fields and passes it with a fixed event name to sendLog on the
 * IMainInternalService that ModuleManager resolves. The only state shared across calls is the
 * static changeQuickRedirect handed to every PatchProxy check.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so it works as a namespace of report methods and shared key and value
 * strings rather than as an object with state.
 */
public class AccountLogger {
    /**
     * Tag passed to LoginLogger.e when building or sending an event throws; the few methods that
     * use printStackTrace never use it.
     */
    private final static String logTag = "gsdk_account_app_log_transfer";
    /**
     * Shared by every method's PatchProxy.proxy guard; it is a public static field, so its value
     * is whatever the patching library or another class assigns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public key and value strings for other classes to use when they build their own log
     * parameters; apart from errorCode and errorMsg, no method in this class reads them.
     */
    public final static String loginWay = "login_way";
    public final static String douyinOneclick = "douyin_onekey";
    public final static String phoneOnekey = "phone_onekey";
    public final static String home = "home";
    public final static String history = "history";
    public final static String auto = "auto";
    public final static String normal = "normal";
    public final static String guestBindShow = "guest_bind_show";
    public final static String MESSAGE = "message";
    public final static String popupShow = "popup_show";
    public final static String recoverRequest = "recover_request";
    public final static String userDelStart = "user_del_start";
    public final static String seamless = "seamless";
    public final static String passBindEmailInput = "pass_bind_email_input";
    public final static String passBindEmailCode = "pass_bind_email_code";
    public final static String passEmailInput = "pass_email_input";
    public final static String passEmailCode = "pass_email_code";
    public final static String fold = "fold";
    public final static String expose = "expose";
    public final static String close = "close";
    public final static String delCancel = "del_cancel";

    /**
     * Keys that every result and alert method below uses for the error fields, so each event of
     * that kind reports its error under the same two names.
     */
    public final static String errorCode = "error_code";
    public final static String errorMsg = "error_msg";

    public final static String isOneClickLogin = "is_one_click_login";
    public final static String passwordKey = "password";

    public static final int MAX_COUNT = 4;

    public static void reportRealNameOneKeyClick() {
        // Boxes the arguments, here none, for PatchProxy; a non-null result means the call was
        // handled through the proxy, and the normal logging is skipped entirely.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "50ab93612e42085b54c3268b853ca1c4") != null) {
            return;
        }
        // Sends a null payload rather than an empty JSONObject, and has no try block, so any
        // exception from getService or sendLog reaches the caller.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_real_name_one_key_click", null);
    }

    public static void reportRealNameManualInputClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "7c03ff5f95604390f7ab878e9a2a1658") != null) {
            return;
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("douyin_real_name_manual_input_click", null);
    }

    /**
     * Reports which login options were shown and which were hidden, each as a JSON array that
     * keeps the caller's element order.
     */
    public static void reportOneClickLoginShow(String[] loginWayShowList, String[] loginWayHiddenList) {
        if (PatchProxy.proxy(new Object[]{loginWayShowList, loginWayHiddenList}, null, changeQuickRedirect, true, "72be99f35993bc1fc1de30db65bafcab") != null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // A null array leaves the key out entirely, while an empty array still emits the key
            // with []; for example, show {"a","b"} and hidden null gives
            // {"login_way_showed":["a","b"]}.
            if (loginWayShowList != null) {
                JSONArray showArray = new JSONArray();
                for (int i = 0; i < loginWayShowList.length; i++) {
                    // Elements are copied one by one, so a null entry becomes a JSON null in the
                    // array rather than being dropped.
                    showArray.put(loginWayShowList[i]);
                }
                params.put("login_way_showed", showArray);
            }

            if (loginWayHiddenList != null) {
                JSONArray hideArray = new JSONArray();
                for (int i = 0; i < loginWayHiddenList.length; i++) {
                    hideArray.put(loginWayHiddenList[i]);
                }
                params.put("login_way_hidden", hideArray);
            }

            // The send sits inside the try, so if building params throws, no event is logged at
            // all instead of a partial one.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_douyin_one_click_login_show", params);
        } catch (JSONException e) {
            // Only JSONException is caught here; any other runtime exception, for example from a
            // null service, goes up to the caller.
            e.printStackTrace();
        }
    }

    public static void reportAccountAdminShow(String source) {
        // Same PatchProxy guard as above, here with the single source argument packed into the
        // array.
        if (PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, "d4738000669c3b87f97004fbd2449e56") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // With org.json, putting a null value removes the key, so a null source sends an empty
            // object instead of a "source": null field.
            obj.put("source", source);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_admin_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    public static void reportPasswordSetClick(boolean mobileBind) {
        // The boolean is packed as a Byte 1 or 0 so that PatchProxy receives an Object array;
        // every boolean method below follows the same pattern.
        if (PatchProxy.proxy(new Object[]{new Byte(mobileBind ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "686da1c979d73ad5bdd99565f442f5ae") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // The flag is sent as the string "1" or "0", not as a JSON boolean, which matches the
            // is_success encoding used further down.
            obj.put("is_mobile_bind", mobileBind ? "1" : "0");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_admin_password_set_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    public static void reportPasswordSetAlert(int errCode, String errMsg) {
        // The int errCode is autoboxed into the Object array handed to PatchProxy.
        if (PatchProxy.proxy(new Object[]{errCode, errMsg}, null, changeQuickRedirect, true, "248e8075da50d24edcd34361ccfe1a71") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Appending an empty string turns the int into text, so -1 goes out as "-1"; every
            // int-based result method stores the code as a string this way.
            obj.put(errorCode, errCode + "");
            // A null errMsg removes the key rather than writing a null, so consumers can see the
            // code without any message.
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_admin_password_set_alert", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 点击第三方平台绑定账号
    public static void report3partyBindClick(String platformType) {
        // The raw platformType string is logged under 3rd_party_account_type with no check, and a
        // null value leaves that key out.
        if (PatchProxy.proxy(new Object[]{platformType}, null, changeQuickRedirect, true, "004b4e3f759901357cb6ece5bf9fce92") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("3rd_party_account_type", platformType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("account_admin_3party_bind_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 展示老手机号验证页面
    public static void reportBindVerifyOldNumShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "9432bd80db1dc1f1608072f17b392167") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Sends an empty JSONObject, while the real-name and unauth methods send null; change
            // this only if the receiver handles both forms the same way.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 点击验证页面发送验证码
    public static void reportBindVerifyOldNumSmsSendClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e0ca90352668d27efed7c15f75f40721") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // The event name mixes case (SMSsend); the string is sent as is, so any change here
            // also changes the event name that is recorded.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_SMSsend_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 验证页面发送验证码的结果
    public static void reportBindVerifyOldNumSmsSendResult(boolean isSuccess, int errCode, String errMsg) {
        // The flag and the error fields are recorded independently, so a success event still
        // carries whatever errCode and errMsg the caller passes.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "0482baf9d02456981c6fcb8c64b15d70") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Writes "1" or "0" under is_success; the other four SMS and confirm result methods
            // repeat the same branch.
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_SMSsend_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 验证页面发送验证码倒计时结束
    public static void reportBindVerifyOldNumCountdownOver() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a9289e1d08e9256ebff133cd7aecbbef") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Fires as a separate event from the SMS click and result events, so each phase of the
            // code-sending flow is counted on its own.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_SMSsend_countdown_over", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 点击验证步骤的提交
    public static void reportBindVerifyOldNumConfirmClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c3bf02a6433d3ea08da33bbff40e9154") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_confirm_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 验证步骤的提交的结果
    public static void reportBindVerifyOldNumConfirmResult(boolean isSuccess, int errCode, String errMsg) {
        // Same layout as the SMS result methods: an is_success flag plus a stringified errCode and
        // errMsg, here sent under the old-number confirm event name.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "50c175d4814b05777a04014d1c7a9e09") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_old_num_confirm_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 展示新手机号验证页面
    public static void reportBindVerifyNewNumShow(String source) {
        // Unlike the old-number page event, the new-number page event carries a source field, and
        // a null source removes that key.
        if (PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, "f6ca873069bb168ec59876a0377a4bc1") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("source", source);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 新手机号验证页面，点击发送验证码
    public static void reportBindVerifyNewNumSmsSendClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "6ba4015ede6cfddff248a71699d7af43") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_SMSsend_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 新手机号验证页面，发送验证码的结果
    public static void reportBindVerifyNewNumSmsSendResult(boolean isSuccess, int errCode, String errMsg) {
        // Mirrors the old-number SMS result method and differs only in the event name it sends.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "4f390e17fc8efbe87d95309c584398a0") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_SMSsend_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 新手机号验证页面，发送验证码倒计时结束
    public static void reportBindVerifyNewNumCountdownOver() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "246c0c54568e8a265860de667764e5b1") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Countdown events carry an empty object and nothing else, so any detail has to come
            // from the event name itself.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_SMSsend_countdown_over", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 新手机号验证页面，点击确认按钮
    public static void reportBindVerifyNewNumConfirmClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e9f0fbe0831ab5f8076c294a805644bf") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_confirm_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 新手机号验证页面，验证结果
    public static void reportBindVerifyNewNumConfirmResult(boolean isSuccess, int errCode, String errMsg) {
        // Int-and-message form of the new-number confirm result;
        // reportBindVerifyNewNumConfirmError sends the same event name with fields taken from a
        // GSDKError.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "87fa9c524aaadcc9d6972d54381abf4b") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_confirm_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    /**
     * Uses the same event name as the method above, so both feed one event whether the caller has
     * raw values or a GSDKError.
     */
    public static void reportBindVerifyNewNumConfirmError(boolean isSuccess, GSDKError error) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), error}, null, changeQuickRedirect, true, "4d7b0ad15a743d8f393a1eadbdbb702b") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            // A null error drops both error fields and still sends the event with only is_success.
            if (error != null) {
                // The value is stored exactly as getExtraErrorCode returns it, with no string
                // conversion, unlike the errCode + "" form in the int variants.
                obj.put(errorCode, error.getExtraErrorCode());
                obj.put(errorMsg, error.getExtraErrorMessage());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_verify_new_num_confirm_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 进入设置密码页面
    public static void reportPasswordSetShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "9e09d4a723a1a2b1fd966344d77c55ac") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Page-show event for password setup with an empty object; the confirm click and
            // result events below complete this flow.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 设置密码页面，点击发送验证码
    public static void reportPasswordSetSmsSendClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "23d64f55ccdb70130d9dc197db53f8ef") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_SMSsend_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 设置密码，发送验证码的结果
    public static void reportPasswordSetSmsSendResult(boolean isSuccess, int errCode, String errMsg) {
        // Same shape as the other SMS result methods, sent under the password_set event prefix.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "244da6359d89f21db88df60949688ab3") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_SMSsend_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 设置密码页面，发送验证码倒计时结束
    public static void reportPasswordSetCountdownOver() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e591afa68fa99baa9d79249fdb21098a") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_SMSsend_countdown_over", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 设置密码页面，点击确认按钮
    public static void reportPasswordSetConfirmClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a2d1e6dbf577918b3a3e88860dc7d46b") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_confirm_click", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 设置密码页面，验证结果
    public static void reportPasswordSetConfirmResult(boolean isSuccess, int errCode, String errMsg) {
        // Int-and-message form of the password confirm result; reportPasswordSetConfirmError sends
        // the same event name built from a GSDKError.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg}, null, changeQuickRedirect, true, "8a62adff737e6bb3d39bc5713e837f66") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            obj.put(errorCode, errCode + "");
            obj.put(errorMsg, errMsg);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_confirm_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    /**
     * The GSDKError variant of the password confirm result; it shares an event name with the
     * method above.
     */
    public static void reportPasswordSetConfirmError(boolean isSuccess, GSDKError error) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), error}, null, changeQuickRedirect, true, "20bb1878320c24fd354a5c3d40b6b255") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (isSuccess) {
                obj.put("is_success", "1");
            } else {
                obj.put("is_success", "0");
            }
            // A null error sends only is_success, so an event with no error fields may come from
            // either this method or a caller with no error.
            if (error != null) {
                obj.put(errorCode, error.getExtraErrorCode());
                obj.put(errorMsg, error.getExtraErrorMessage());
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("password_set_confirm_result", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 展示解绑确认界面
    public static void report3partyUnbindAuthShow() {
        // The three unbind methods each log one step of the unbind confirmation dialog, show,
        // cancel or unbind, with an empty object.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "21db5dfc0514d53b946ee166f21ec6da") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_unbind_auth_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 解绑确认界面，点击取消按钮
    public static void report3partyUnbindAuthShowCancel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "8120c7dd27423ca8412e7f02f1770ecd") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_unbind_auth_show_cancel", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 解绑确认界面，点击解绑按钮
    public static void report3partyUnbindAuthShowUnbind() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "f9cf4d0bf75f7fe39c304682cec6fc8e") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_unbind_auth_show_unbind", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 展示第三方账号绑定手机号页面
    public static void report3partyBindPhoneShow() {
        // Page-show event for binding a phone to a third-party account, sent with no fields.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "367bd66070532f8b35f41acdddb0936c") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_bind_phone_show", obj);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 三方绑定结果
    public static void report3partyBindResult(boolean isSuccess, int errCode, String errMsg, String platformType, String bindType) {
        // Every argument is packed for PatchProxy in declaration order, with the boolean boxed as
        // a Byte first.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), errCode, errMsg, platformType, bindType}, null, changeQuickRedirect, true, "84f90e8a25ebaaa19d8c8cc7695286d9") != null) {
            return;
        }
        try {
            // The variable name says success, but the object is built the same way for failures;
            // only the is_success value changes.
            JSONObject bindSuccessEventDetail = new JSONObject();
            if (isSuccess) {
                bindSuccessEventDetail.put("is_success", "1");
            } else {
                bindSuccessEventDetail.put("is_success", "0");
            }
            bindSuccessEventDetail.put(errorCode, errCode + "");
            bindSuccessEventDetail.put(errorMsg, errMsg);
            // Platform and action type are added after the error fields; a null for either one
            // removes that key.
            bindSuccessEventDetail.put("3rd_party_account_type", platformType);
            bindSuccessEventDetail.put("action_type", bindType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_bind_result", bindSuccessEventDetail);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    /**
     * GSDKError form of the bind result, sending the same 3party_bind_result event as the method
     * above.
     */
    public static void report3partyBindResultError(boolean isSuccess, GSDKError err, String platformType, String bindType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), err, platformType, bindType}, null, changeQuickRedirect, true, "b460b09b42e7d8f4066bbd46a6ff7442") != null) {
            return;
        }
        try {
            JSONObject bindSuccessEventDetail = new JSONObject();
            if (isSuccess) {
                bindSuccessEventDetail.put("is_success", "1");
            } else {
                bindSuccessEventDetail.put("is_success", "0");
            }
            // When err is null the error keys are left out, but the platform and action type keys
            // are still written.
            if (err != null) {
                bindSuccessEventDetail.put(errorCode, err.getExtraErrorCode());
                bindSuccessEventDetail.put(errorMsg, err.getExtraErrorMessage());
            }
            bindSuccessEventDetail.put("3rd_party_account_type", platformType);
            bindSuccessEventDetail.put("action_type", bindType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("3party_bind_result", bindSuccessEventDetail);
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }
    }

    // 唤起登录管理页面
    public static void reportLoginManageCardShow(String deviceName) {
        // The device name is stored under current_device_name; a null name removes the key but the
        // event is still sent.
        if (PatchProxy.proxy(new Object[]{deviceName}, null, changeQuickRedirect, true, "a51ea5aab55df2abd076256acd3ed0fb") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("current_device_name", deviceName);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_manage_card_show", obj);
        } catch (Exception e) {
            // Failures here go to printStackTrace rather than LoginLogger, so they never appear
            // under logTag.
            e.printStackTrace();
        }
    }

    // 点击解除设备授权
    public static void reportUnauthClick(String deviceId, String loginTime) {
        // The deviceId argument is written under the device_name key, so readers of this event
        // should treat that field as the value the caller passes in.
        if (PatchProxy.proxy(new Object[]{deviceId, loginTime}, null, changeQuickRedirect, true, "ef6ba4cee8bdcad4ee518b81b36a81cc") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("device_name", deviceId);
            // loginTime is passed through as the caller's string with no parsing or formatting.
            obj.put("last_login_time", loginTime);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("unauth_click", obj);
        } catch (Exception e) {
            // As in the login manage card method, the exception is printed instead of sent to
            // LoginLogger.
            e.printStackTrace();
        }
    }

    // 解除授权确认弹窗
    public static void reportUnauthConfirmCardShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "0b60a138e0351b5a9c2afc35c0dd926e") != null) {
            return;
        }
        // Sends a null payload, not an empty object, and with no try block any exception reaches
        // the caller.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("unauth_confirm_card_show", null);
    }

    // 点击取消解除授权
    public static void reportUnauthCancelClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "dcf8c072f67a33d04f66e3f6978db6ba") != null) {
            return;
        }
        // Same form as the confirm-card event: null payload, no exception handling, and only the
        // PatchProxy guard before the send.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("unauth_cancel_click", null);
    }

}
