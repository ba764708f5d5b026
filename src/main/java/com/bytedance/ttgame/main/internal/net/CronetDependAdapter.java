/*
 * Answers the AbsCronetDependAdapter callbacks so the Cronet/TTNet network stack gets app
 * identity, device ids, default network config and native library loading. initAdapters registers
 * a single shared instance with both CronetDependManager and CronetAppProviderManager. The
 * identity getters read the SDK config from ICoreInternalService, package data from AppInfoUtil,
 * and ids from the TeaAgent held by BaseAppLogContextHolder, so their results depend on those
 * services being ready. Monitor events go to the core service's common log. The last effective
 * connection type the stack reports is kept on the instance.
 */
package com.bytedance.ttgame.main.internal.net;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.librarian.b;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder;
import com.bytedance.ttgame.core.net.TTService;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import java.util.HashMap;
import java.util.Map;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CronetDependAdapter extends AbsCronetDependAdapter {
    /**
     * Resolved once, when the class loads, and may be null. Every log call below therefore falls
     * back to android.util.Log when it is null.
     */
    private static final IGLogService logger = ModuleManager.INSTANCE.getService(IGLogService.class);

    /**
     * The shared instance handed to both managers. The constructor is private, so this class
     * creates no other instance.
     */
    public static CronetDependAdapter instance = new CronetDependAdapter();

    private CronetDependAdapter() {

    }

    /**
     * Registers the instance with the dependency manager first and the app-provider manager
     * second. If the first call throws, the second is skipped. Any Throwable, linkage errors
     * included, is logged as a warning and swallowed, so the caller continues either way.
     */
    public static void initAdapters() {
        try {
            CronetDependManager.inst().setAdapter(instance);
            CronetAppProviderManager.inst().setAdapter(instance);
        } catch (Throwable e) {
            if (logger != null) {
                logger.w("CronetDependAdapter", "load CronetDependManager exception: " + e);
            } else {
                Log.w("CronetDependAdapter", "load CronetDependManager exception: " + e);
            }
        }
    }

    /**
     * Logs the raw event, then forwards it to the core service's common log as a parsed
     * JSONObject. jsonString must be a JSON object; a parse error or any other Throwable is caught
     * and only printed, so the event is lost.
     */
    @Override
    public void sendAppMonitorEvent(String jsonString, String logType) {
        try {
            if (logger != null) {
                logger.d("CronetDependAdapter", "Get monitor json = " + jsonString + " logType = " + logType);
            } else {
                Log.d("CronetDependAdapter", "Get monitor json = " + jsonString + " logType = " + logType);
            }
            // In debug mode the common monitor service is switched to debug mode before each
            // forwarded event.
            if (ModuleManager.INSTANCE.getService(ICoreInternalService.class).isDebug()) {
                ICommonMonitorService commonMonitorService = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
                if (commonMonitorService != null) {
                    commonMonitorService.setDebugMode();
                }
            }
            ModuleManager.INSTANCE.getService(ICoreInternalService.class).monitorCommonLog(logType, new JSONObject(jsonString));
        } catch (Throwable e) {
           e.printStackTrace();
        }
    }

    /**
     * Builds an object of the form {"bypass_boe_host_list": [...]} from fixed host names and one
     * IP literal. The object is serialized even if the catch fires, so the result is always a JSON
     * string.
     */
    @Override
    public String getBypassBOEJSON() {
        JSONObject rootJson = new JSONObject();
        JSONArray bypassJson = new JSONArray();
        try {
            bypassJson.put("billing-staging.social.example");
            bypassJson.put("203.0.113.46");
            bypassJson.put("ws-staging-a.corp.example");
            bypassJson.put("cloud-staging.corp.example");
            bypassJson.put("push-staging.infra.example");
            bypassJson.put("live-public.corp.example");
            rootJson.put("bypass_boe_host_list", bypassJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootJson.toString();
    }

    /**
     * Returns true when the SDK runs in debug mode or when the configured appId is "1781", the
     * same value getSdkAppId reports. Returns false when the core service is missing.
     */
    @Override
    public boolean loggerDebug() {
        ICoreInternalService gSDKContext = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        if (gSDKContext == null) {
            return false;
        }
        // A missing config gives a null appID, and "1781".equals(null) is simply false.
        String appID = gSDKContext.getSdkConfig() == null ? null : gSDKContext.getSdkConfig().appId;
        return gSDKContext.isDebug() || "1781".equals(appID);
    }

    /**
     * The three id getters below all ask the TeaAgent held by BaseAppLogContextHolder; with
     * ApplogHelper they reach TeaAgent and AppLog.
     */
    @Override
    public String getIId() {
        return BaseAppLogContextHolder.getInstance().fetchTeaAgent().getInstallId();
    }

    @Override
    public String getDeviceId() {
        return BaseAppLogContextHolder.getInstance().fetchTeaAgent().getServerDeviceId();
    }

    @Override
    public String getUserId() {

        return BaseAppLogContextHolder.getInstance().fetchTeaAgent().getUserId();
    }

    /**
     * Returns an empty string, not null, while the SDK config is not loaded.
     */
    @Override
    public String getAppId() {
        if (ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig() == null) return "";
        return ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().appId;
    }

    @Override
    public String getAppName() {
        return AppInfoUtil.getAppName(TTService.getTTContext());
    }

    @Override
    public String getChannel() {
        return ApplogUtils.getChannel(TTService.getTTContext(), ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig());
    }

    /**
     * The installed package's version code, turned into a string.
     */
    @Override
    public String getVersionCode() {
        return String.valueOf(AppInfoUtil.getAppVersionCode(TTService.getTTContext()));
    }

    /**
     * Always true; the stack's library requests then arrive through doLoadLibrary below.
     */
    @Override
    public boolean needCustomLoadLibrary() {
        return true;
    }

    @Override
    public String getVersionName() {
        return AppInfoUtil.getAppVersionName(TTService.getTTContext());
    }

    /**
     * Uses the configured updateVersionCode, or the app's own version code when that value is 0.
     * For example, with an app version code of 120, an updateVersionCode of 0 gives "120" and 305
     * gives "305". Returns an empty string when the config is null.
     */
    @Override
    public String getUpdateVersionCode() {
        if (ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig() == null)
            return "";
        return String.valueOf(ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().updateVersionCode == 0 ? AppInfoUtil.getAppVersionCode(TTService.getTTContext()) : ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().updateVersionCode);
    }

    /**
     * Same value as getVersionCode, always taken from the package and never from the SDK config.
     */
    @Override
    public String getManifestVersionCode() {
        return String.valueOf(AppInfoUtil.getAppVersionCode(TTService.getTTContext()));
    }

    /**
     * Fills a fresh map with the TeaAgent's SSIDs, then reads the entry keyed by
     * fetchAppLogOpenUdid(); with ApplogHelper that key is "openudid". A missing or empty entry
     * becomes an empty string, never null.
     */
    @Override
    public String getOpenUdid() {
        Map<String, String> paramMap = new HashMap<String, String>();
        BaseAppLogContextHolder.getInstance().fetchTeaAgent().getSSIDs(paramMap);
        String openUDID = paramMap.get(BaseAppLogContextHolder.getInstance().fetchTeaAgent().fetchAppLogOpenUdid());
        if (TextUtils.isEmpty(openUDID)) {
            return "";
        } else {
            return openUDID;
        }
    }

    /**
     * Fixed at 1781, the same id that loggerDebug compares against the configured appId.
     */
    @Override
    public String getSdkAppId() {
        return String.valueOf(1781);
    }

    @Override
    public String getSdkVersion() {
        return ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion();
    }

    /**
     * Goes through loadNativeLibrary, so a request for sscronet also loads its two crypto
     * prerequisites.
     */
    @Override
    public void doLoadLibrary(String libName) {
        loadNativeLibrary(libName);
    }

    /**
     * Returns a fixed document with a data object and a "success" message. It sets the default
     * TTNet domain config: HTTP DNS on, with resolver hosts and preset IP lists per host; an SSL
     * session file cache whitelist; one dispatch rule for the tthttpdns service across the primary
     * and backup resolvers; retry settings of up to 5 attempts, 500 ms apart, for the listed error
     * codes; cookie sharing hosts; and idle socket timeouts. The concatenated lines form a single
     * JSON text, so any edit must keep it valid JSON.
     */
    @Override
    public String getGetDomainDefaultJSON() {
        return "{ \n" +
            "    \"data\": { \n" +
            "        \"chromium_open\": 1, \n" +
            "        \"ttnet_url_dispatcher_enabled\": 1, \n" +
            "        \"http_dns_enabled\": 1,\n" +
            "        \"ttnet_http_dns_enabled\": 1, \n" +
            "        \"ttnet_http_dns_timeout\": 2, \n" +
            "        \"ttnet_http_dns_prefer\": 1,\n" +
            "        \"ttnet_tt_http_dns_domain\": \"resolver.primary.example\",\n" +
            "        \"ttnet_http_dns_google\": 0,\n" +
            "        \"httpdns_backup_domains\": [ \n" +
            "            \"resolver.backup.example\" \n" +
            "        ], \n" +
            "        \"ttnet_http_dns_bypass_str_domains\": [ \n" +
            "            \"resolver.primary.example\" \n" +
            "        ],\n" +
            "        \"tt_ssl_config\": { \n" +
            "            \"enable_file_cache\": 1, \n" +
            "            \"file_cache_whitelist\": [ \n" +
            "                \"api.games.example:443\", \n" +
            "                \"base.games.example:443\", \n" +
            "                \"resolver.primary.example:443\"\n" +
            "            ], \n" +
            "            \"session_timeout\": 259200 \n" +
            "        }, \n" +
            "        \"ttnet_local_dns_timeout_map\": { \n" +
            "            \"resolver.primary.example\": 1\n" +
            "        },\n" +
            "        \"ttnet_http_dns_addr\": {  \n" +
            "            \"resolver.primary.example\": \"203.0.113.18,203.0.113.17,203.0.113.16,203.0.113.19\",\n" +
            "            \"base.games.example\":\"203.0.113.102\",\n" +
            "            \"api.games.example\":\"203.0.113.50,203.0.113.60\",\n" +
            "            \"api-east.games.example\":\"203.0.113.109,203.0.113.110\",\n" +
            "            \"api-north.games.example\":\"203.0.113.50,203.0.113.60\",\n" +
            "            \"api-south.games.example\":\"203.0.113.75,203.0.113.111\"\n" +
            "        }, \n" +
            "        \"ttnet_prefer_dns_addr\": { \n" +
            "            \"resolver.backup.example\": \"203.0.113.18,203.0.113.17,203.0.113.16,203.0.113.19\" \n" +
            "        },\n" +
            "        \"ttnet_dispatch_actions\": [ \n" +
            "            { \n" +
            "                \"act_priority\": 40000, \n" +
            "                \"action\": \"dispatch\", \n" +
            "                \"param\": { \n" +
            "                    \"dispatch_strategy\": 3, \n" +
            "                    \"equal_group\": [ \n" +
            "                        \"/q\" \n" +
            "                    ], \n" +
            "                    \"host_group\": [ \n" +
            "                        \"resolver.primary.example\" \n" +
            "                    ], \n" +
            "                    \"service_name\": \"tthttpdns\", \n" +
            "                    \"strategy_info\": { \n" +
            "                        \"forbid_duration\": 300, \n" +
            "                        \"forbid_threshold\": 0.2, \n" +
            "                        \"least_sample\": 5, \n" +
            "                        \"target_hosts\": [ \n" +
            "                            \"resolver.primary.example\", \n" +
            "                            \"resolver.backup.example\" \n" +
            "                        ] \n" +
            "                    } \n" +
            "                }, \n" +
            "                \"rule_id\": 64927, \n" +
            "                \"sign\": \"3a81ffd1ac34012c255005ad461dd23d\" \n" +
            "            } \n" +
            "        ], \n" +
            "        \"request_retry_forbide_host_list\": \"resolver.primary.example,resolver.backup.example\",\n" +
            "        \"ttnet_request_retry_delay_interval_ms\": 500, \n" +
            "        \"ttnet_request_retry_error_list\": [ \n" +
            "            -21, \n" +
            "            -106, \n" +
            "            -109, \n" +
            "            -7, \n" +
            "            -126 \n" +
            "        ], \n" +
            "        \"ttnet_request_retry_max_attempts\": 5,\n" +
            "        \"ttnet_local_dns_time_out\": 2, \n" +
            "        \"share_cookie_host_list\":\".social.example,.games.example\",\n" +
            "        \"ttnet_socket_pool_param\": { \n" +
            "            \"unused_idle_socket_timeout\": 60, \n" +
            "            \"used_idle_socket_timeout\": 90 \n" +
            "        }\n" +
            "    }, \n" +
            "    \"message\": \"success\" \n" +
            "}";
    }

    /**
     * Probes by really loading sscronet and its crypto prerequisites. True only means the load
     * returned without throwing. Any Throwable, such as UnsatisfiedLinkError, is logged and turned
     * into false. A successful probe leaves the libraries loaded.
     */
    public static boolean isSscronetAvailable() {
        try {
            loadNativeLibrary("sscronet");
            return true;
        } catch (Throwable e) {
            if (logger != null) {
                logger.w("CronetDependAdapter", "check sscronet available failed: " + e);
            } else {
                Log.w("CronetDependAdapter", "check sscronet available failed", e);
            }
            return false;
        }
    }

    // Loads through the SDK's loader when one is set, otherwise through librarian;
    // sscronet needs its crypto libraries loaded first.
    private static void loadNativeLibrary(String lib) {
        // A missing core service and a service with no loader set both lead to the else branch.
        ICoreInternalService gSDKContext = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        ILibLoader callback = gSDKContext == null ? null : gSDKContext.getLibraryLoader();
        if (callback != null) {
            // ttcrypto is loaded before ttboringssl, and both before sscronet itself; the else
            // branch repeats the same order.
            if ("sscronet".equals(lib)) {
                callback.loadLibrary("ttcrypto");
                callback.loadLibrary("ttboringssl");
            }
            callback.loadLibrary(lib);
        } else {
            if ("sscronet".equals(lib)) {
                b.a("ttcrypto", ModuleManager.INSTANCE.getAppContext());
                b.a("ttboringssl", ModuleManager.INSTANCE.getAppContext());
            }
            b.a(lib, ModuleManager.INSTANCE.getAppContext());
        }
    }

    /**
     * Starts at 0 and holds only the latest value pushed by onEffectiveConnectionTypeChanged.
     * Because it lives on the shared instance, instance.getNetEffectiveConnectionType() reflects
     * the stack's most recent report.
     */
    private int effectiveConnectionType = 0;

    @Override
    public void onEffectiveConnectionTypeChanged(int effectiveConnectionType) {
        this.effectiveConnectionType = effectiveConnectionType;
    }

    public int getNetEffectiveConnectionType() {
        return effectiveConnectionType;
    }

}
