/*
 * Builds JSON event payloads for login, account binding, QR-code login, anti-addiction prompts,
 * data migration and persona linking, and hands each one to IMainInternalService.sendLog under a
 * fixed event name. Most methods read the current login state (login_id, login_way, login_type,
 * ui_flag, event_seq) from IGameSdkConfigService at the moment of the call, so what gets reported
 * depends on what earlier calls left there. The login path depends on call order: sendLoginCall
 * and sendLogin advance the shared event sequence depending on ui_flag, sendChannelLoginCall sets
 * ui_flag to 1, and the login-cost timing opened in sendLogin is closed in loginSuccess. Failure
 * events share one GSDKError layout, and loginFail also adds network details taken from the
 * throwable. Some methods also mirror their payload to a realtime event service or write a GLog
 * trace, and those steps are skipped when the service lookup returns null.
 */
package com.bytedance.ttgame.channel.event;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.b;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.INetService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.cloud.MigrateDataAppLog;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.core.internal.Constants;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogEventUtils {

    /**
     * Tag passed to LoginLogger.w in the catch blocks of the user-center, migration-crash and puid
     * methods, so their swallowed exceptions show up under one name.
     */
    private static final String TAG = "gsdk_account_app_log_event_utils";
    /**
     * Event names for the persona link, unlink and account-relation methods further down; each
     * pgs* method passes exactly one of these to sendLog, so renaming a value renames the event it
     * emits.
     */
    private static final String PGS_LINK_PERSONA_START = "pgs_link_persona_start";
    private static final String PGS_LINK_PERSONA_FAIL = "pgs_link_persona_fail";
    private static final String PGS_LINK_PERSONA_SUCCESS = "pgs_link_persona_success";
    private static final String PGS_UNLINK_PERSONA_START = "pgs_unlink_persona_start";
    private static final String PGS_UNLINK_PERSONA_FAIL = "pgs_unlink_persona_fail";
    private static final String PGS_UNLINK_PERSONA_SUCCESS = "pgs_unlink_persona_success";
    private static final String PGS_GET_ACCOUNT_RELATION = "pgs_get_account_relation";
    private static final String PGS_GET_ACCOUNT_RELATION_SUCCESS =
            "pgs_get_account_relation_success";
    private static final String PGS_GET_ACCOUNT_RELATION_FAIL = "pgs_get_account_relation_fail";
    /**
     * Event name used only by interfaceRepeatedCall.
     */
    private static final String INTERFACE_REPEATED_CALLS = "interface_repeated_calls";
    /**
     * Payload keys shared by pgsGetAccountRelationSuccess and the unlink methods, kept as
     * constants so the start, fail and success events agree on the key spelling.
     */
    private static final String KEY_ACCOUNT_COUNT = "account_count";
    private static final String KEY_ACCOUNT_INFO = "account_info";
    private static final String KEY_SCENE = "scene";

    /**
     * Public event names for migration crashes; crashOccursDuringDataMigrate sends under whatever
     * errorScene string it receives, so a caller can pass one of these as that scene.
     */
    public static final String FUSION_USER_TABLE_CRASH_DURING_DATA_MIGRATE = "fusion_user_table_crash_during_data_migrate";
    public static final String USER_INFO_TABLE_CRASH_DURING_DATA_MIGRATE = "user_info_table_crash_during_data_migrate";

    /**
     * Reports the login_call event, mirrors it to the realtime service as mgame_login_call_flash,
     * and writes a GLog trace. The payload always has login_id, ui_flag and clientuuid; the login
     * way, type and sequence are added only for the ui_flag and login-way case tested below.
     */
    public static void sendLoginCall() {
        // The event sequence is advanced here only when ui_flag is 0, while sendLogin advances it
        // only when ui_flag is 1. A flow that keeps the flag at 0 through both calls therefore
        // gets its new sequence here and reuses it in sendLogin's event.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag() == 0) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginEventSeq();
        }
        // Runs before any payload is sent, so whatever header update it performs applies to the
        // events sent from this method.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // The flag is read once and reused both for the payload and for the branch below, so
            // both see the same value even if the config changes mid-method.
            int ui_flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            jsonObject.put("ui_flag", ui_flag);
            // Example: ui_flag 1 with login_way "external_channel" still gets login_way,
            // login_type and event_seq; ui_flag 1 with any other way sends only login_id, ui_flag
            // and clientuuid.
            if (ui_flag == 0 || "external_channel".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay())) {
                jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 上报实时事件
        reportRealtimeEvent("mgame_login_call_flash", jsonObject);

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_call", jsonObject);
        // The GLog trace carries only the class and method path, not the payload, and is skipped
        // whenever the log service lookup returns null.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass("AppLogEventUtils")
                    .setCurrentMethod("sendLoginCall")
                    .build());
        }
    }


    /**
     * Same shape as sendLoginCall but emitted as bsdk_login_call. It never advances the event
     * sequence, sends no clientuuid and no realtime copy, and only ui_flag 0 adds the login way,
     * type and sequence.
     */
    public static void sendBsdkLoginCall() {
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            int ui_flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            jsonObject.put("ui_flag", ui_flag);
            // Unlike sendLoginCall there is no "external_channel" exception, so any nonzero
            // ui_flag reports only login_id and ui_flag.
            if (ui_flag == 0) {
                jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_login_call", jsonObject);
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass("AppLogEventUtils")
                    .setCurrentMethod("sendBsdkLoginCall")
                    .build());
        }
    }
    
    /**
     * 渠道登录call
     */
    public static void sendChannelLoginCall() {
        // The flag is forced to 1 before the payload is built, so the ui_flag read below reflects
        // this update. A later sendLogin that still sees 1 will then advance the event sequence.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUiFlag(1);
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("channel_login_call", jsonObject);
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass("AppLogEventUtils")
                    .setCurrentMethod("sendChannelLoginCall")
                    .build());
        }
    }

    /**
     * Emits agg_login_call with all five login fields regardless of ui_flag, and writes no GLog
     * trace and no realtime copy.
     */
    public static void sendAggLoginCall() {
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            // The sequence is read as it stands; this method never advances it, so it reports the
            // value left by the last sendLoginCall or sendLogin.
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("agg_login_call", jsonObject);
    }

    /**
     * Reports the login event, mirrors it as mgame_login_flash, starts the login-cost timing keyed
     * by the login way, and writes a GLog trace. All login fields and clientuuid are always
     * included.
     */
    public static void sendLogin() {
        // Counterpart of the ui_flag 0 check in sendLoginCall: only flag 1 advances the sequence
        // here, before event_seq is read a few lines below.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag() == 1) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginEventSeq();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();

        JSONObject jsonObject = new JSONObject();
        // Read once outside the try so the same value goes into the payload and into
        // loginCostStart, even if putting a key fails.
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The regular event is sent first here, then the realtime copy: the opposite order from
        // sendLoginCall.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login", jsonObject);

        // 上报实时事件
        reportRealtimeEvent("mgame_login_flash", jsonObject);

        //登录耗时打点
        GPMLoginSceneReportManager.loginCostStart(loginWay);
        // Trace only; it is skipped when the log service lookup returns null.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass("AppLogEventUtils")
                    .setCurrentMethod("sendLogin")
                    .build());
        }
    }

    /**
     * 上报实时事件
     * @param eventName 事件名称
     * @param eventParams 事件参数
     */
    private static void reportRealtimeEvent(String eventName, JSONObject eventParams) {
        // A null lookup means the realtime copy is silently dropped; callers still send their
        // regular event either way.
        IRealtimeEventService realtimeEventService = ModuleManager.INSTANCE.getService(IRealtimeEventService.class);
        if (realtimeEventService != null) {
            realtimeEventService.report(eventName, eventParams);
        }
    }

    /**
     * Reports login_success with growth_deepevent fixed at 1, the login fields, clientuuid and,
     * when INetService is available, the VPN, proxy and connection-type flags, then reports the
     * success and closes the login-cost timing.
     */
    public static void loginSuccess() {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("growth_deepevent", 1);
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());
            // Booleans are reported as 1 or 0, not as JSON true or false; these are the same three
            // network keys appendNetworkInfo writes for failures.
            if (ModuleManager.INSTANCE.getService(INetService.class) != null) {
                jsonObject.put("net_vpn_enable",
                        ModuleManager.INSTANCE.getService(INetService.class).isVpnOn(ModuleManager.INSTANCE.getAppContext()) ? 1 : 0);
                jsonObject.put("net_proxy_enable", ModuleManager.INSTANCE.getService(INetService.class).isUsingProxy(ModuleManager.INSTANCE.getAppContext()) ? 1: 0);
                jsonObject.put("net_conn_type",
                        ModuleManager.INSTANCE.getService(INetService.class).getNetEffectiveConnectionType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent before the scene reports below, so the event goes out even if those later calls
        // throw.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_success", jsonObject);

        /** 登录成功打点
         * 1. 登录成功 */
        GPMLoginSceneReportManager.reportLoginSuccess(loginWay);
        // Ends the timing started by sendLogin, using the login way read at the top of this
        // method; if the way changed in between, the start and end calls receive different keys.
        GPMLoginSceneReportManager.loginCostEnd(loginWay);
    }

    /**
     * Each overload funnels into the four-argument version, passing null for whatever it lacks; no
     * logid becomes "" and no throwable means no net_error fields.
     */
    public static void loginFail(GSDKError error) {
        loginFail(error, null);
    }

    public static void loginFail(GSDKError error, String logId) {
        loginFail(error, logId, null, null);
    }

    public static void loginFail(GSDKError error, Throwable throwable, String url) {
        loginFail(error, null, throwable, url);
    }

    /**
     * Builds login_fail from the error, the current login fields, the log id and network details,
     * sends it, writes an error-level GLog trace with the final payload, and reports the failure
     * for the login scene. It never calls loginCostEnd, so the timing opened by sendLogin is
     * closed only on success.
     */
    public static void loginFail(GSDKError error, String logId, Throwable throwable, String url) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            // A null error leaves out all five error keys. Codes are turned into strings, and null
            // messages or extra info become "" so each of those keys is always present when an
            // error is given.
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            // JSONObject.put with a null value removes the key, so mapping null to "" keeps logid
            // in every login_fail payload.
            jsonObject.put("logid", logId == null ?  "": logId);
            // Always 0 on this path.
            jsonObject.put("is_for_bsdkself", 0);
            jsonObject.put("clientuuid", ModuleManager.INSTANCE.getService(INetService.class).getClientUUID());

            // May throw when the Cronet request log is not valid JSON or has an unexpected shape;
            // keys put before the failure stay, and everything after it, including net_url, is
            // left out.
            appendNetworkInfo(jsonObject, throwable, url);
        } catch (Exception e) {
            if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                        .setCurrentClass("AppLogEventUtils")
                        .setCurrentMethod("loginFail")
                        .setCurrentLogic("jsonObject: " + jsonObject + ", exception: " + e)
                        .build());
            }
            e.printStackTrace();
        }

        // Sent whether or not building the payload failed.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_fail", jsonObject);
        // A second error-level trace with the final payload, written after the send.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass("AppLogEventUtils")
                    .setCurrentMethod("loginFail")
                    .setCurrentLogic("jsonObject: " + jsonObject)
                    .build());
        }

        /** 登录失败打点
         */
        GPMLoginSceneReportManager.reportLoginFail(loginWay);
    }

    /**
     * Adds the network context of a failure: the VPN, proxy and connection flags, then, for a
     * non-null throwable, net_error_msg, net_exception_type, net_error_code and
     * net_quic_error_code, and finally net_url. Type codes: 0 for b, 1 for CronetIOException, 2
     * for HttpResponseException, 3 for any other IOException, 4 for anything else.
     */
    private static void appendNetworkInfo(JSONObject jsonObject, Throwable throwable, String url) throws JSONException {
        // A null target returns before anything is written, net_url included.
        if(jsonObject == null){
            return;
        }

        // Skipped when INetService is missing, while the throwable-based keys below are still
        // written.
        if (ModuleManager.INSTANCE.getService(INetService.class) != null) {
            jsonObject.put("net_vpn_enable",
                    ModuleManager.INSTANCE.getService(INetService.class).isVpnOn(ModuleManager.INSTANCE.getAppContext()) ? 1 : 0);
            jsonObject.put("net_proxy_enable", ModuleManager.INSTANCE.getService(INetService.class).isUsingProxy(ModuleManager.INSTANCE.getAppContext()) ? 1: 0);
            jsonObject.put("net_conn_type",
                    ModuleManager.INSTANCE.getService(INetService.class).getNetEffectiveConnectionType());
        }
        // With no throwable, only the connection flags and net_url are reported.
        if (throwable != null){
            // Truncated to 200 characters by getErrorMessage; a throwable with a null message
            // returns null, and put then leaves net_error_msg out.
            jsonObject.put("net_error_msg", getErrorMessage(throwable));
            // Tested first, so a b instance never reaches the Cronet or HttpResponseException
            // branches; all three of its codes are 0.
            if (throwable instanceof b) {
                jsonObject.put("net_exception_type", 0);
                jsonObject.put("net_error_code", 0);
                jsonObject.put("net_quic_error_code", 0);
            }else if(throwable instanceof CronetIOException){
                jsonObject.put("net_exception_type", 1);  //Cronet网络库
                // Parses the request log string carried by the Cronet exception; text that is not
                // a JSON object throws JSONException out to loginFail's catch.
                JSONObject netlog = new JSONObject(((CronetIOException) throwable).getRequestLog());
                JSONObject base = netlog.optJSONObject("base");
                // Both codes stay 0 when the log has no "base" object or when the fields below are
                // missing, since optInt defaults to 0.
                int net_error = 0,quic_err = 0;
                // With no "base" object the caller's url is kept unchanged and net_base_status is
                // not written.
                if(base != null){
                    jsonObject.put("net_base_status", base.optString("status",""));
                    JSONArray redirectArray = base.optJSONArray("redirect_info");
                    // The last redirect wins. Example: redirect_info [{"url":"A"},{"url":"B"}]
                    // sets url to "B", replacing whatever the caller passed in.
                    if(redirectArray != null && redirectArray.length()>0){
                        url = (((JSONObject)redirectArray.get(redirectArray.length() -1)).optString("url"));
                    }else{
                        // With no redirects the origin URL is used; optString returns "" when it
                        // is missing, so net_url becomes "" rather than the caller's url.
                        url = base.optString("origin_url");
                    }
                    // On a "SUCCESS" status the error code is the response's "code". Example:
                    // {"response":{"code":404}} reports net_error_code 404 and net_quic_error_code
                    // 0.
                    if("SUCCESS".equals(base.optString("status"))){
                        JSONObject response = netlog.optJSONObject("response");
                        if (response != null){
                            net_error = response.optInt("code");
                        }
                    }else{
                        // Any other status takes base.net_error and, if a "quic" object exists,
                        // its connection_error. Example: net_error -7 with quic connection_error
                        // 25 reports codes -7 and 25.
                        net_error = base.optInt("net_error");
                        JSONObject quic = netlog.optJSONObject("quic");
                        if(quic != null){
                            quic_err = quic.optInt("connection_error");   //QUIC错误码
                        }
                    }
                }
                jsonObject.put("net_error_code", net_error);
                jsonObject.put("net_quic_error_code", quic_err);
            }else{
                // Each sub-branch below sets net_error_code again, so this line is overwritten in
                // every case.
                jsonObject.put("net_error_code", 0);
                // Tested before the general IOException branch, so if HttpResponseException is an
                // IOException it still reports type 2 with its status code instead of type 3.
                if(throwable instanceof HttpResponseException){
                    jsonObject.put("net_exception_type", 2);
                    jsonObject.put("net_error_code",((HttpResponseException) throwable).getStatusCode());
                }else if(throwable instanceof IOException){
                    jsonObject.put("net_exception_type", 3);
                    jsonObject.put("net_error_code", 0);
                }else{
                    jsonObject.put("net_exception_type", 4);
                    jsonObject.put("net_error_code", 0);
                }
                jsonObject.put("net_quic_error_code", 0);
            }
        }
        // Written last, so any failure above leaves net_url out; a null url also leaves the key
        // out, because put with null removes it.
        jsonObject.put("net_url", url);
    }

    /**
     * Returns "" for a null throwable, the message unchanged when it has at most 200 characters,
     * and its first 200 characters otherwise. For example, a 350-character message is cut to
     * characters 0 to 199. A throwable whose message is null returns null.
     */
    private static String getErrorMessage(Throwable throwable) {
        String errorMessage = "";
        if (null != throwable) {
            errorMessage = throwable.getMessage();
            // TextUtils.isEmpty guards the length call, so a null message passes through unchanged
            // instead of throwing.
            if (!TextUtils.isEmpty(errorMessage) && errorMessage.length() > 200) {
                errorMessage = errorMessage.substring(0, 200);
            }
        }
        return errorMessage;
    }

    /**
     * Reports login_channel_success with the caller-measured duration and all five login fields,
     * with no ui_flag gating and no sequence change.
     */
    public static void loginChannelSuccess(long duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("duration", duration);
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_channel_success", jsonObject);
    }

    /**
     * Failure counterpart of loginChannelSuccess: the same fields plus the shared GSDKError keys,
     * all of them left out when error is null.
     */
    public static void loginChannelFail(long duration, GSDKError error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("duration", duration);
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_channel_fail", jsonObject);

    }

    /**
     * Builds a small JSON string holding only the non-empty parts. Example: ("", "timeout") gives
     * {"detailErrorMsg":"timeout"}, and both empty gives "{}".
     */
    public static String combineExtraMsg(String detailErrorCode, String detailErrorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(detailErrorCode)) {
                jsonObject.put("detailErrorCode", detailErrorCode);
            }
            if (!TextUtils.isEmpty(detailErrorMsg)) {
                jsonObject.put("detailErrorMsg", detailErrorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The int code is always present because a primitive has no empty case. Example: (0, null)
     * gives {"detailErrorCode":0}.
     */
    public static String combineExtraMsg(int detailErrorCode, String detailErrorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("detailErrorCode", detailErrorCode);
            if (!TextUtils.isEmpty(detailErrorMsg)) {
                jsonObject.put("detailErrorMsg", detailErrorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Integer codes exposed to callers; the bind methods below report their bindAction argument as
     * given under bind_action without checking it against these values.
     */
    public static final int BIND_ACTION_BIND_RELEASE = 1;
    public static final int BIND_ACTION_LINK_AUTH = 2;
    public static final int BIND_ACTION_LINK_RELEASE = 3;
    public static final int BIND_ACTION_BIND = 4;
    public static final int BIND_ACTION_CHANGE_LINK_AUTH = 5;

    /**
     * Chooses the event name from accountAction. The error code and message are put as given, so a
     * null value leaves its key out.
     */
    public static void sendLogoutResult(int accountAction, String errorCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0: 切换账号，1: 登出
        switch (accountAction) {
            // 0 reports an account switch result.
            case 0:
                ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_account_switch_result", jsonObject);
                break;
            // 1 reports a logout result.
            case 1:
                ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("usercenter_account_logout_result", jsonObject);
                break;
            // Any other action builds the payload but sends nothing.
            default:
                break;
        }
    }

    /**
     * The type is sent as a string, for example 2 becomes "2", and ui_flag comes from the
     * gameUIAuthFlag argument rather than from the config service. JSON failures are ignored
     * without a trace.
     */
    public static void sendAntiAddictionAlert(int type, boolean gameUIAuthFlag, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", String.valueOf(type));
            jsonObject.put("ui_flag", gameUIAuthFlag ? 1 : 0);
            jsonObject.put("content", message);
        } catch (JSONException e) {

        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("anti_addiction_alert", jsonObject);
    }

    /**
     * Reports the acknowledge click with only the stringified type.
     */
    public static void sendAntiAddictionKnownClick(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", String.valueOf(type));
        } catch (JSONException e) {

        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("anti_addiction_known_click", jsonObject);
    }

    /**
     * Reports the details click with only the stringified type, the same layout as the acknowledge
     * click.
     */
    public static void sendAntiAddictionCheckDetailClick(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", String.valueOf(type));
        } catch (JSONException e) {

        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("anti_addiction_checkdetails_click", jsonObject);
    }

    /**
     * These three methods forward their arguments unchanged to MigrateDataAppLog and add nothing
     * of their own.
     */
    public static void appLogTableMigrateJudge(boolean isFusionCrash, boolean isUserInfoCrash, boolean isMigrated, String errorMsg) {
        MigrateDataAppLog.appLogTableMigrateJudge(isFusionCrash, isUserInfoCrash, isMigrated, errorMsg);
    }

    public static void appLogTableMigrateStart(String sourcePathName, String destPathName) {
        MigrateDataAppLog.appLogTableMigrateStart(sourcePathName, destPathName);
    }

    public static void appLogTableMigrateEnd(int status, int size, long start, long end, long duration, String crashPath, String sourcePathName, String destPathName) {
        MigrateDataAppLog.appLogTableMigrateEnd(status, size, start, end, duration, crashPath, sourcePathName, destPathName);
    }

    /**
     * Reports the start of account initialisation, using the same ui_flag or "external_channel"
     * gating as sendLoginCall, without advancing the sequence.
     */
    public static void sendLoginAccountInitStart() {
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            int ui_flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            jsonObject.put("ui_flag", ui_flag);
            if (ui_flag == 0 || "external_channel".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay())) {
                jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
                // SystemClock.uptimeMillis counts milliseconds since boot, excluding deep sleep,
                // so this value can be compared with other uptime readings on the same device but
                // not with wall-clock timestamps.
                jsonObject.put("local_time_ms", SystemClock.uptimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_account_init_start", jsonObject);
    }

    /**
     * Success counterpart carrying the caller's source and duration; the login fields follow the
     * same gating as the start event.
     */
    public static void sendLoginAccountInitSuccess(String source, long duration) {
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("source", source);
            jsonObject.put("duration", duration);
            int ui_flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            jsonObject.put("ui_flag", ui_flag);
            if (ui_flag == 0 || "external_channel".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay())) {
                jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_account_init_success", jsonObject);
    }

    /**
     * Failure counterpart: login_id, the shared GSDKError keys when error is non-null, duration
     * and ui_flag, then the gated login fields.
     */
    public static void sendLoginAccountInitFail(GSDKError error, long duration) {
        ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("duration", duration);
            int ui_flag = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag();
            jsonObject.put("ui_flag", ui_flag);
            if (ui_flag == 0 || "external_channel".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay())) {
                jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
                jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_account_init_fail", jsonObject);
    }

    /**
     * Reports the cloud info request with login_type fixed to "cloud", not the configured login
     * type.
     */
    public static void sendLoginCloudInfoRequestCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_type", "cloud");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_could_info_request_call", jsonObject);
    }

    /**
     * The login way comes from the argument, not the config service; hasLinkAuthUserSync is
     * reported as is_need_passport 1 or 0.
     */
    public static void sendLoginCloudInfoRequestSuccess(String loginWay, String userType,
                                                        boolean hasLinkAuthUserSync) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", "cloud");
            jsonObject.put("user_type", userType);
            jsonObject.put("is_need_passport", hasLinkAuthUserSync ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_could_info_request_success", jsonObject);
    }

    /**
     * login_type is fixed to "cloud"; the error keys are added only for a non-null error.
     */
    public static void sendLoginCloudInfoRequestFail(GSDKError error) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("login_type", "cloud");
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("login_could_info_request_fail", jsonObject);
    }

    /**
     * QR-code scan start: login_id, login_way and ui_flag only.
     */
    public static void bsdkScanQRCodeStart() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_scan_qrcode_start", jsonObject);
    }

    /**
     * The boolean result becomes 1 or 0; the error code and message are put as given, and a null
     * message drops its key.
     */
    public static void bsdkScanQRCodeResult(boolean result, int errorCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("result", result ? 1 : 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_scan_qrcode_result", jsonObject);
    }

    /**
     * QR-code check start: the same three fields as the scan start.
     */
    public static void bsdkCheckQRCodeStart() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_check_qrcode_start", jsonObject);
    }

    /**
     * Adds the QR-code id to the check result; a null id leaves qrcode_id out.
     */
    public static void bsdkCheckQRCodeResult(boolean result, int errorCode, String errorMsg, String qrCodeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("result", result ? 1 : 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("qrcode_id", qrCodeId);
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_check_qrcode_result", jsonObject);
    }

    /**
     * Start event for the define step, tagged with the QR-code id.
     */
    public static void bsdkDefineQRCodeStart(String qrCodeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("qrcode_id", qrCodeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_define_qrcode_start", jsonObject);
    }

    /**
     * isDefine is reported as is_define 1 or 0, next to the same result and error fields as the
     * other QR-code results.
     */
    public static void bsdkDefineQRCodeResult(boolean result, int errorCode, String errorMsg, String qrCodeId, boolean isDefine) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("result", result ? 1 : 0);
            jsonObject.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("is_define", isDefine ? 1 : 0);
            jsonObject.put("qrcode_id", qrCodeId);
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("bsdk_define_qrcode_result", jsonObject);
    }

    /**
     * These event names are public and not final, so any code can reassign them; the userDel
     * methods read the current value each time they send.
     */
    public static String USER_DEL_CANCEL = "user_del_cancel";
    public static String USER_DEL_CANCEL_SUCCESS = "user_del_cancel_success";
    public static String USER_DEL_CANCEL_FAIL = "user_del_cancel_fail";

    /**
     * 账号注销撤销
     */
    public static void userDelCancel(){
        // An empty payload: only the event name carries information.
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USER_DEL_CANCEL, jsonObject);
    }

    /**
     * An empty payload as well, sent under the success name.
     */
    public static void userDelSuccess(){
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USER_DEL_CANCEL_SUCCESS, jsonObject);
    }

    /**
     * The error code and message are put as given; a null value leaves its key out.
     */
    public static void userDelFail(String errorCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USER_DEL_CANCEL_FAIL, jsonObject);
    }

    /**
     * 用户中心相关
     */
    public static final String USERCENTER_ACCADM_LINK_QUERY_START = "usercenter_accadm_link_query_start";
    /**
     * Event names for the user-center methods below; each method sends exactly one of them.
     */
    public static final String USERCENTER_ACCADM_LINK_QUERY_SUCCESS = "usercenter_accadm_link_query_success";
    public static final String USERCENTER_ACCADM_LINK_QUERY_FAIL = "usercenter_accadm_link_query_fail";
    public static final String USERCENTER_ACCADM_BIND_START = "usercenter_accadm_bind_start";
    public static final String USERCENTER_ACCADM_BIND_FUNCTION_SUCCESS = "usercenter_accadm_bind_function_success";
    public static final String USERCENTER_ACCADM_BIND_FUNCTION_FAIL = "usercenter_accadm_bind_function_fail";
    public static final String USERCENTER_PAGEVIEW = "usercenter_pageview";
    public static final String USERCENTER_BUTTON_CLICK = "usercenter_button_click";
    public static final String USERCENTER_PHONE_LINK_GET_VERIFICATION_START = "usercenter_phone_link_get_verification_start";
    public static final String USERCENTER_PHONE_LINK_GET_VERIFICATION_SUCCESS = "usercenter_phone_link_get_verification_success";
    public static final String USERCENTER_PHONE_LINK_GET_VERIFICATION_FAIL = "usercenter_phone_link_get_verification_fail";
    public static final String USERCENTER_PHONE_LINK_INPUT_VERIFICATION = "usercenter_phone_link_input_verification";

    /**
     * Event names for the three puid methods.
     */
    public static final String PUID_SELECT_OPENID_START = "puid_select_openid_start";
    public static final String PUID_SELECT_OPENID_FAIL = "puid_select_openid_fail";
    public static final String PUID_SELECT_OPENID_SUCCESS = "puid_select_openid_success";

    /**
     * In the user-center methods sendLog sits inside the try, so any exception before or during
     * it, JSON or not, is logged through LoginLogger.w and no event goes out.
     */
    public static void sendUserCenterACCADMLinkQueryStart() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Wall-clock time from System.currentTimeMillis, unlike the uptime value in
            // sendLoginAccountInitStart.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_LINK_QUERY_START, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    public static void sendUserCenterACCADMLinkQuerySuccess(String ids) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null or empty id string is reported as "-" so associated_app is never empty.
            jsonObject.put("associated_app", TextUtils.isEmpty(ids) ? "-" : ids);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_LINK_QUERY_SUCCESS, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * Shared GSDKError keys when error is non-null, then ui_flag, the caller-measured duration and
     * a wall-clock timestamp.
     */
    public static void sendUserCenterACCADMLinkQueryFail(GSDKError error, long duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("duration", duration);
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_LINK_QUERY_FAIL, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * bind_channel is the platform name LoginPlatformUtil derives from userType; enableCloud is
     * sent as 1 or 0.
     */
    public static void sendUserCenterACCADMBindStart(int bindAction, int userType, boolean enableCloud) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", enableCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_BIND_START, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * The same fields as the bind start, sent under the function-success name.
     */
    public static void sendUserCenterACCADMBindSuccess(int bindAction, int userType,
                                                       boolean enableCloud) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", enableCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_BIND_FUNCTION_SUCCESS, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * bind_action and bind_channel come first, then the error keys, with ui_flag added only after
     * them; the key order has no effect on the JSON object itself.
     */
    public static void sendUserCenterACCADMBindFail(int bindAction, int userType, GSDKError error, long duration, boolean enableCloud) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_action", bindAction);
            jsonObject.put("bind_channel", LoginPlatformUtil.getPlatformNameByUserType(userType));
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("duration", duration);
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("is_douyin_cloud", enableCloud ? 1 : 0);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_ACCADM_BIND_FUNCTION_FAIL, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * The errorScene argument becomes the event name itself, so a null or empty scene reaches
     * sendLog unchanged.
     */
    public static void crashOccursDuringDataMigrate(String errorScene, String errorThread, String errorMsg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thread_name", errorThread);
            jsonObject.put("crash_info", errorMsg);
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(errorScene, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * page_id is looked up in Constants.getPageMap() by page name; a name missing from the map
     * gives null, and put then leaves page_id out.
     */
    public static void sendUserCenterPageView(int pageLevel, String pageName, int userType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_level", pageLevel);
            jsonObject.put("page_id", Constants.getPageMap().get(pageName));
            jsonObject.put("page_name", pageName);
            jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_PAGEVIEW, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * The same page fields as the page view plus the button name and a binding flag derived from
     * userType.
     */
    public static void sendUserCenterButtonClick(int pageLevel, String pageName, String buttonName, int userType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_level", pageLevel);
            jsonObject.put("page_id", Constants.getPageMap().get(pageName));
            jsonObject.put("page_name", pageName);
            jsonObject.put("button_name", buttonName);
            // Example: userType 1 gives is_bind 0; any other value, such as 5, gives is_bind 1.
            jsonObject.put("is_bind", userType == 1 ? 0 : 1);
            jsonObject.put("user_type", LoginPlatformUtil.getPlatformNameByUserType(userType));
            jsonObject.put("timestamp", System.currentTimeMillis());
            // extra is added only when it holds at least one key.
            JSONObject extra = new JSONObject();
            if (extra.length() > 0) {
                jsonObject.put("extra", extra);
            }
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_BUTTON_CLICK, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * Start of requesting a verification code for phone linking: timestamp and ui_flag only.
     */
    public static void phoneLinkGetVerificationStart() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_PHONE_LINK_GET_VERIFICATION_START, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * Success report with the caller-measured duration.
     */
    public static void phoneLinkGetVerificationSuccess(long duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("duration", duration);
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_PHONE_LINK_GET_VERIFICATION_SUCCESS, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * Failure report: ui_flag, the shared error keys for a non-null error, duration and timestamp.
     */
    public static void phoneLinkGetVerificationFail(GSDKError error, long duration) {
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
            jsonObject.put("duration", duration);
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_PHONE_LINK_GET_VERIFICATION_FAIL, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * The type argument is reported as input_type next to the caller's duration.
     */
    public static void phoneLinkInputVerification(int type, long duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("input_type", type);
            jsonObject.put("duration", duration);
            jsonObject.put("timestamp", System.currentTimeMillis());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(USERCENTER_PHONE_LINK_INPUT_VERIFICATION, jsonObject);
        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }
    }

    /**
     * An empty payload for the start of the open-id selection.
     */
    public static void puidSelectOpenIdStart() {
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PUID_SELECT_OPENID_START, jsonObject);
    }

    /**
     * Unlike the other failure methods, error_msg is put as returned and there is no error_extra;
     * a null extra message leaves error_msg out. The catch takes any Exception, and the event is
     * still sent after it.
     */
    public static void puidSelectOpenIdFail(GSDKError error) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage());
            }

        } catch (Exception e) {
            LoginLogger.w(TAG, e);
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PUID_SELECT_OPENID_FAIL, jsonObject);
    }

    /**
     * An empty payload for a successful selection.
     */
    public static void puidSelectOpenIdSuccess() {
        JSONObject jsonObject = new JSONObject();
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PUID_SELECT_OPENID_SUCCESS, jsonObject);
    }

    /**
     * The osdk methods all start with the same five login fields read from the config service;
     * none of them advances the sequence.
     */
    public static void osdkLoginStart() {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_start", jsonObject);
    }

    /**
     * Adds the open id passed in by the caller; null leaves osdk_open_id out.
     */
    public static void osdkLoginSuccess(String osdkOpenId) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("osdk_open_id", osdkOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_success", jsonObject);
    }

    /**
     * Login fields first, then the shared GSDKError keys for a non-null error.
     */
    public static void osdkLoginFail(GSDKError error) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_fail", jsonObject);
    }

    /**
     * The int argument is reported as game_code_reason, while login_type still comes from the
     * config service, so the two can differ.
     */
    public static void osdkLoginGetInfoStart(int loginType) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("game_code_reason", loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_get_info_start", jsonObject);
    }

    /**
     * Adds the game code and open id from the caller to the login fields.
     */
    public static void osdkLoginGetInfoSuccess(String gameCode, String osdkOpenId) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            jsonObject.put("game_code", gameCode);
            jsonObject.put("osdk_open_id", osdkOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_get_info_success", jsonObject);
    }

    /**
     * The same layout as osdkLoginFail, sent under the get-info failure name.
     */
    public static void osdkLoginGetInfoFail(GSDKError error) {
        JSONObject jsonObject = new JSONObject();
        String loginWay = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay();
        try {
            jsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            jsonObject.put("event_seq", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginEventSeq());
            jsonObject.put("login_way", loginWay);
            jsonObject.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
            jsonObject.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            if (error != null) {
                jsonObject.put("error_g_code", String.valueOf(error.getCode()));
                jsonObject.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                jsonObject.put("error_code", String.valueOf(error.getExtraErrorCode()));
                jsonObject.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                jsonObject.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("osdk_login_get_info_fail", jsonObject);
    }

    /**
     * The booleans go in as JSON true or false, not 1 or 0 as elsewhere in this class, and
     * loginFailTimes is stored under the key "type".
     */
    public static void interfaceRepeatedCall(boolean isRepeated, long duration, boolean settingsIsOpen, long settingsDuration, int loginFailTimes) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put("isRepeated", isRepeated);
            eventObj.put("duration",duration);
            eventObj.put("settingsIsOpen", settingsIsOpen);
            eventObj.put("settingsDuration", settingsDuration);
            eventObj.put("type", loginFailTimes);
            eventObj.put("login_way", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(INTERFACE_REPEATED_CALLS, eventObj);
    }

    public static void pgsLinkPersonaStart() {
        JSONObject eventObj = new JSONObject();
        try {
            // The config service is looked up once and dereferenced without a null check; only
            // JSONException is caught, so the service must be available before any pgs method
            // runs.
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_LINK_PERSONA_START, eventObj);
    }

    /**
     * Unlike most failure methods, error_g_code and error_code are put as getCode and
     * getExtraErrorCode return them, without String.valueOf, so the payload type differs from the
     * string codes sent elsewhere.
     */
    public static void pgsLinkPersonaFail(GSDKError error, long duration) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            if (error != null) {
                eventObj.put("error_g_code", error.getCode());
                eventObj.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventObj.put("error_code", error.getExtraErrorCode());
                eventObj.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventObj.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            eventObj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_LINK_PERSONA_FAIL, eventObj);
    }

    /**
     * The five login fields plus the caller-measured duration.
     */
    public static void pgsLinkPersonaSuccess(long duration) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            eventObj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_LINK_PERSONA_SUCCESS, eventObj);
    }

    // unlink
    public static void pgsUnlinkPersonaStart(int scene) {
        // The unlink start carries only ui_flag, scene and a wall-clock timestamp, without the
        // login fields that its fail and success events include.
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
            eventObj.put(KEY_SCENE, scene);
            eventObj.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_UNLINK_PERSONA_START, eventObj);
    }

    /**
     * Login fields, scene, unconverted error codes for a non-null error, then duration.
     */
    public static void pgsUnlinkPersonaFail(GSDKError error, int scene, long duration) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            eventObj.put(KEY_SCENE, scene);
            if (error != null) {
                eventObj.put("error_g_code", error.getCode());
                eventObj.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventObj.put("error_code", error.getExtraErrorCode());
                eventObj.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventObj.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
            eventObj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_UNLINK_PERSONA_FAIL, eventObj);
    }

    /**
     * Login fields, scene and duration.
     */
    public static void pgsUnlinkPersonaSuccess(int scene, long duration) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            eventObj.put(KEY_SCENE, scene);
            eventObj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_UNLINK_PERSONA_SUCCESS, eventObj);
    }

    // getAccountRelation
    public static void pgsGetAccountRelation() {
        // Start of the account-relation query: the five login fields only.
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_GET_ACCOUNT_RELATION, eventObj);
    }

    /**
     * accountArray must be non-null: its toString call is not covered by the JSONException catch.
     * The array is flattened to a string, so account_info holds JSON text rather than a nested
     * array.
     */
    public static void pgsGetAccountRelationSuccess(int accountCount, JSONArray accountArray) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            eventObj.put(KEY_ACCOUNT_COUNT, accountCount);
            eventObj.put(KEY_ACCOUNT_INFO, accountArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_GET_ACCOUNT_RELATION_SUCCESS, eventObj);
    }

    /**
     * The same unconverted error-code layout as the other pgs failures, without a duration.
     */
    public static void pgsGetAccountRelationFail(GSDKError error) {
        JSONObject eventObj = new JSONObject();
        try {
            IGameSdkConfigService gameSdkConfigService =
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
            eventObj.put("login_id", gameSdkConfigService.getLoginId());
            eventObj.put("ui_flag", gameSdkConfigService.getUiFlag());
            eventObj.put("login_way", gameSdkConfigService.getLoginWay());
            eventObj.put("login_type", gameSdkConfigService.getLoginType());
            eventObj.put("event_seq", gameSdkConfigService.getLoginEventSeq());
            if (error != null) {
                eventObj.put("error_g_code", error.getCode());
                eventObj.put("error_g_msg", error.getMessage() == null ? "" : error.getMessage());
                eventObj.put("error_code", error.getExtraErrorCode());
                eventObj.put("error_msg", error.getExtraErrorMessage() == null ? "" : error.getExtraErrorMessage());
                eventObj.put("error_extra", error.getAdditionalInfo() == null ? "" : error.getAdditionalInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog(PGS_GET_ACCOUNT_RELATION_FAIL, eventObj);
    }
}
