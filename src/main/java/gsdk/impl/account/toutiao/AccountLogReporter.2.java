package gsdk.impl.account.toutiao;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.INetService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are static helpers that build JSON payloads for account events and pass them to
 * IMainInternalService.sendLog. Every method first lets PatchProxy take over the call.
 */
public class AccountLogReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FOLD = "fold";
    public static final String EXPOSE = "expose";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
    private static final String logTag = "gsdk_account_app_log_transfer";
    public static final String IS_ONE_CLICK_LOGIN = "is_one_click_login";
    public static final String PASSWORD = "password";
    public static final String MESSAGE = "message";
    public static final String LOGIN_SHOW_DURATION = "login_show_duration";
    public static final String INPUT_DURATION = "input_duration";

    public static void reportFastLogin(int isFastLogin, String loginWayPosition, boolean isOneClickLogin,
                                       long loginShowDuration, long inputDurationMs) {
        // A non-null result from PatchProxy means the call was handled through
        // changeQuickRedirect, so the body is skipped. Booleans are passed boxed as a Byte of 1 or
        // 0.
        if (PatchProxy.proxy(new Object[]{new Integer(isFastLogin), loginWayPosition, new Byte((byte) (isOneClickLogin ? 1 : 0)),
                new Long(loginShowDuration), new Long(inputDurationMs)}, null, changeQuickRedirect, true, "784ad93fbba24eb9d9025d6025fc20fe") != null) {
            return;
        }
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag() == 1) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginEventSeq();
        }
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_fast_login", String.valueOf(isFastLogin));
            if (!TextUtils.isEmpty(loginWayPosition)) {
                jsonObject.put("login_way_position", loginWayPosition);
            }
            // is_one_click_login is written only for the "phone" and "douyin" login ways, compared
            // case-insensitively. Events for other ways have no such key.
            if ("phone".equalsIgnoreCase(loginWay)) {
                if (isOneClickLogin) {
                    jsonObject.put("is_one_click_login", 1);
                } else {
                    jsonObject.put("is_one_click_login", 0);
                }
            }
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
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());
            // Zero durations are left out, so a receiver sees no key, not 0, when a duration was
            // not supplied.
            if (loginShowDuration != 0) {
                jsonObject.put("login_show_duration", loginShowDuration);
            }
            if (inputDurationMs != 0) {
                jsonObject.put("input_duration", inputDurationMs);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the partly filled object is still sent on the next
            // lines.
            e.printStackTrace();
        }
        // The same object goes to the login log and the realtime event before the tracker is told
        // about the login way.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login", jsonObject);
        reportRealtimeEvent("mgame_login_flash", jsonObject);

        LoginWayTracker.onLogin(loginWay);
    }

    private static void reportRealtimeEvent(String event, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{event, jsonObject}, null, changeQuickRedirect, true, "6a160418307be05ab36b319f09023377") != null) {
            return;
        }
        // The realtime service may be missing; then the event is dropped without error.
        IRealtimeEventService tMonitor = ModuleManager.INSTANCE.getService(IRealtimeEventService.class);
        if (tMonitor != null) {
            tMonitor.report(event, jsonObject);
        }
    }

    public static void reportLoginWayClick(boolean isOneClickLogin, String page, int clickedLoginWay) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isOneClickLogin ? 1 : 0)), page, new Integer(clickedLoginWay)},
                null, changeQuickRedirect, true, "5da4f587ecbef83589470d1914a5eb40") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // login_way here comes from the clicked user type, not from the configured login way
            // used by the other login events.
            jsonObject.put("login_way", LoginPlatformUtil.getPlatformNameByUserType(clickedLoginWay));
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (isOneClickLogin) {
                jsonObject.put("is_one_click_login", 1);
            }
            if (!TextUtils.isEmpty(page)) {
                jsonObject.put("page", page);
            }
            // sendLog sits inside the try, so a JSON failure means no event at all, unlike
            // reportFastLogin.
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_way_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportLoginFailure(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, "a05d167202f378306671bd937e50a3e5") != null) {
            return;
        }
        // The convenience overloads pass null for the parts they lack. reportLoginFailureDetail
        // treats each null as "omit".
        reportLoginFailureDetail(error, null, null, null);
    }

    public static void reportLoginFailureWithLogId(GSDKError error, String logId) {
        if (PatchProxy.proxy(new Object[]{error, logId}, null, changeQuickRedirect, true, "4c59559b92508e84097d702714b72de2") != null) {
            return;
        }
        reportLoginFailureDetail(error, logId, null, null);
    }

    public static void reportLoginFailureWithException(GSDKError error, Throwable throwable,
                                                       String requestUrl) {
        if (PatchProxy.proxy(new Object[]{error, throwable, requestUrl}, null, changeQuickRedirect, true, "cea63a92e322f2612f55a51daa9ad82c") != null) {
            return;
        }
        reportLoginFailureDetail(error, null, throwable, requestUrl);
    }

    public static void reportLoginFailureDetail(GSDKError error, String logId, Throwable throwable,
                                                String requestUrl) {
        if (PatchProxy.proxy(new Object[]{error, logId, throwable, requestUrl}, null, changeQuickRedirect, true, "c3cd13837ec40ad5d24114f57c9e74d6") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());

            // With a null error, all five error keys are omitted. Otherwise null messages become
            // "", so each key is present, and codes are sent as strings.
            if (error != null) {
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
            jsonObject.put("is_for_bsdkself", 1);
            // org.json removes a key when it is put with a null value, so logid is absent when
            // logId is null.
            jsonObject.put("logid", logId);
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());

            putNetworkInfo(jsonObject, throwable, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_fail", jsonObject);

        // The login way is read again after sending, so the tracker gets the value current at this
        // point.
        LoginWayTracker.onLoginFail(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());

        // The GLog service is optional; the same payload is written there only when it exists.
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
        if(PatchProxy.proxy(new Object[]{jsonObject,e,requestUrl},null,changeQuickRedirect,true,"e1c8e9e2e82cbffe9572c62b7ddd9a58")!= null){
            return;
        }
        String url = requestUrl;
        int errorCode = 0;
        int errorCodePro = 0;
        // A null target means nothing is written, not even net_url.
        if (jsonObject == null) {
            return;
        }
        // The device network keys are added only when the net service is available, independent of
        // whether a throwable was given.
        if (ModuleManager.INSTANCE.getService(INetService.class) != null) {
            boolean hasVpn = ModuleManager.INSTANCE.getService(INetService.class).isVpnOn(ModuleManager.INSTANCE.getAppContext());
            jsonObject.put("net_vpn_enable", hasVpn ? 1 : 0);
            boolean useProxy = ModuleManager.INSTANCE.getService(INetService.class).isUsingProxy(ModuleManager.INSTANCE.getAppContext());
            jsonObject.put("net_proxy_enable", useProxy ? 1 : 0);
            int connectType = ModuleManager.INSTANCE.getService(INetService.class).getNetEffectiveConnectionType();
            jsonObject.put("net_conn_type", connectType);
        }

        if (e != null) {
            jsonObject.put("net_error_msg", getErrorMessage(e));
            // The branch order fixes net_exception_type when an exception matches more than one
            // type. It gives 0 for this type, 1 for CronetIOException, 2 for
            // HttpResponseException, 3 for other IOException and 4 for anything else.
            if (e instanceof com.bytedance.frameworks.baselib.network.http.exception.b) {
                jsonObject.put("net_exception_type", 0);
                jsonObject.put("net_error_code", 0);
                jsonObject.put("net_quic_error_code", 0);
            } else if (e instanceof CronetIOException) {
                jsonObject.put("net_exception_type", 1);
                CronetIOException cronetIOException = (CronetIOException) e;
                // The request log is parsed as JSON; if parsing throws, the exception leaves this
                // method, so the remaining keys, net_url included, are not written, but the caller
                // still sends what was already put.
                JSONObject cronetJsonObject = new JSONObject(cronetIOException.getRequestLog());
                JSONObject base = cronetJsonObject.optJSONObject("base");
                if (base != null) {
                    jsonObject.put("net_base_status", base.optString("status", ""));
                    JSONArray redirectInfo = base.optJSONArray("redirect_info");
                    if (redirectInfo != null && redirectInfo.length() > 0) {
                        // The last redirect entry wins, so net_url is the final hop. With no
                        // redirects it falls back to origin_url, and without a "base" object it
                        // stays the requestUrl argument.
                        JSONObject lastRedirect = (JSONObject) redirectInfo.get(redirectInfo.length() - 1);
                        url = lastRedirect.optString("url");
                    } else {
                        url = base.optString("origin_url");
                    }
                    // On "SUCCESS" the code is the response's code. Otherwise it is the net_error
                    // value, with the quic connection_error as a second code. Either one stays 0
                    // when its object is absent.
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
                jsonObject.put("net_error_code", errorCode);
                jsonObject.put("net_quic_error_code", errorCodePro);
            } else {
                jsonObject.put("net_error_code", 0);
                // HttpResponseException is tested before IOException, so it reports its HTTP
                // status code as net_error_code instead of 0.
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
                jsonObject.put("net_quic_error_code", 0);
            }
        }
        // With a null URL, org.json drops the key, so net_url can be missing.
        jsonObject.put("net_url", url);
    }

    public static void reportLogout() {
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"dd3578f7f50304fe4e35efaa836a9e22")!= null){
            return;
        }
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
            jsonObject.put("page_type", 1);
        } catch (Exception e) {
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_show", null);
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
            if (isDouyin) {
                jsonObject.put("verify_type", "douyin");
            } else {
                // Non-Douyin verification sends an empty verify_type, so the key is always
                // present.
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
        if (PatchProxy.proxy(new Object[]{authorizeType, new Byte((byte) (isDouyin ? 1 : 0)), new Integer(uiFlag)},null,changeQuickRedirect,true,"16938484e8830b1eb7d259032192115e")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A null authorizeType removes authorize_type from the payload.
            jsonObject.put("authorize_type", authorizeType);
            jsonObject.put("verify_type", isDouyin ? "douyin" : "");
            jsonObject.put("ui_flag", uiFlag);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("real_name_verify_success", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportRealNameVerifyFail(int errorCode, String errorMsg, boolean isDouyin, int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg, new Byte((byte) (isDouyin ? 1 : 0)), new Integer(uiFlag)},null,changeQuickRedirect,true,"5cc01d5975fda20d8f09cb0d26c182a5")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", String.valueOf(errorCode));
            // error_code is sent as a string; a null errorMsg removes error_msg.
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
        if (PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"116792f632f581db2fc741cda122b044")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // client_code is read from the "policy_client_code" shared preference and defaults to
            // "" when unset.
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
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bind_change_start", null);
    }

    /**
     * 手机可用性检测
     */
    public static void reportMobileUsable(int isUsed) {
        if(PatchProxy.proxy(new Object[]{isUsed},null,changeQuickRedirect,true,"8f833d4ecf0add6b0bb62774456ad6d0")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_used", isUsed);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("mobile_usable", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportMobileBindRequest(int isClose, int isPasswordSet,
                                               String unstableMobileTicket, String mobileTicket, String authToken) {
        if(PatchProxy.proxy(new Object[]{isClose,isPasswordSet,unstableMobileTicket,mobileTicket,authToken},null,changeQuickRedirect,true,"b7d09a945df3e18908d6843fb197da72")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_close", isClose);
            jsonObject.put("is_password_set", isPasswordSet);
            // Null tickets and tokens are sent as the string "0", so all three keys are always
            // present.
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
        if(PatchProxy.proxy(new Object[]{showId},null,changeQuickRedirect,true,"6402afe1547fdede41e342982e41edbe")!= null){
            return;
        }
        // An empty or null showId sends no event.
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
        if(PatchProxy.proxy(new Object[]{isSuccess,errorCode,errorMsg},null,changeQuickRedirect,true,"2d5d668b27084a4b388400a45194adee")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            // A null code or message is left out instead of sent as an empty value.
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
        if(PatchProxy.proxy(new Object[]{isSuccess,error},null,changeQuickRedirect,true,"3cb755acd523983e66b2464f11468f26")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            if (error != null) {
                // This shares the "bind_finish" event name with reportBindFinish, but error_code
                // keeps the type of getExtraErrorCode instead of being a string. A null message
                // removes the error_msg key.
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
        if(PatchProxy.proxy(new Object[]{confirmTiming,isSuccess},null,changeQuickRedirect,true,"9f336e1f9dc52c6de401c477985ba12d")!= null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A null confirmTiming leaves confirm_timing out.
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
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,"3c5bee79dda6db15bcb9a661056d5425")!= null){
            return;
        }
        // An empty object is sent here, whereas the logout and bind-change-start events pass null.
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("guest_bind_show", jsonObject);
    }


    /**
     * Returns a JSON string holding only the non-empty parts. For example ("1001", "timeout")
     * gives {"detailErrorCode":"1001","detailErrorMsg":"timeout"}, and two empty arguments give
     * {}.
     */
    public static String buildErrorDetail(String errorCode, String errorMsg) {
        // When the call is redirected, the redirect's result is returned as the String instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode,errorMsg},null,changeQuickRedirect,true,"cfbe7c1c25673012918f47c08c093a97");
        if (result != null) {
            return (String) result.result;
        }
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

    /**
     * The code is always written, as a number. For example (0, null) gives {"detailErrorCode":0}.
     */
    public static String buildErrorDetailWithCode(int errorCode, String errorMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode,errorMsg},null,changeQuickRedirect,true,"bc92e278dae85b81f5b50057ddb8ecbf");
        if (result != null) {
            return (String) result.result;
        }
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
            // Without a current user, user_id is -1, so the key is always present.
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
            // Without a current user, user_id is -1, as in reportUserDeleteStart.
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

}
