/*
 * Turns a business event name and its JSON params into one report object: a _header of device, app
 * and locale fields with a nested custom block, a set of top-level system fields, and then each
 * business param whose key is not one of those system fields. Values come from services looked up
 * in ModuleManager at call time, and a missing service, context or config gives an empty string or
 * a default number instead of a failure. restoreSnapshot reuses a stored payload and refreshes
 * only its identity fields. Each method except safe first gives the Robust PatchProxy a chance to
 * supply its result.
 */
package com.bytedance.ttgame.core.realtime;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder;
import com.bytedance.ttgame.core.applog.ITeaAgent;
import com.bytedance.ttgame.core.utils.CommonHardwareUtils;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.language.LanguageManager;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Formats business events into the realtime event report payload:
 * system header fields plus the business params that are not reserved keys.
 */
public class RealtimeEventFormatter {

    /**
     * Builds a fresh report, and throws JSONException when paramsJson is non-empty but not a valid
     * JSON object. System fields are written before business params so that copyBusinessParams can
     * skip the reserved names instead of overwriting them.
     */
    public JSONObject build(String event, String paramsJson, long eventTime, String deviceId) throws JSONException {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{event, paramsJson, eventTime, deviceId}, this, changeQuickRedirect, false, "25b4beb48e8a63e45bf930f8996aca75");
        if (robustPatchProxyResult != null) {
            return (JSONObject) robustPatchProxyResult.result;
        }
        // Null or empty params are treated as an empty object, so an event with no params still
        // gets a full report.
        JSONObject params = TextUtils.isEmpty(paramsJson) ? new JSONObject() : new JSONObject(paramsJson);
        ICoreInternalService coreService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        // Read once here and passed into the header, so both sdk_version fields come from the same
        // fill of the tea agent's common params.
        Map<String, String> appLogCommonParams = getAppLogCommonParams();
        JSONObject result = new JSONObject();
        result.put("_header", buildHeader(deviceId, appLogCommonParams));
        result.put("event", event);
        result.put("time", eventTime);
        result.put("user_unique_id", getUserUniqueId(deviceId));
        result.put("app_id", getAppId());
        // Uses the uuid the caller put in params when there is one, so repeated builds from the
        // same params share it; otherwise each build makes a new one.
        result.put("gsdk_event_uuid", getGsdkEventUuid(params, deviceId));
        result.put("oaid", getOaid(coreService));
        IGameSdkConfigService configService = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        // 1 only when the config service exists and reports a non-empty unique id, 0 otherwise.
        result.put("user_is_login", configService != null && !TextUtils.isEmpty(configService.getUniqueId()) ? 1 : 0);
        result.put("session_id", "");
        result.put("launch_type", ApplogUtils.getLaunchType());
        result.put("g_download_source", getDownloadSource(coreService));
        // Business keys that collide with the fields above are dropped rather than overwriting
        // them.
        copyBusinessParams(params, result);
        return result;
    }

    /**
     * Reuses a stored payload as it is and overwrites only header.device_id, user_unique_id and
     * gsdk_event_uuid with current values, so every other field keeps the value it had when it was
     * built. A malformed payload or params JSON makes the method return null, so callers must
     * handle a missing snapshot.
     */
    public JSONObject restoreSnapshot(String payload, String paramsJson, String deviceId) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{payload, paramsJson, deviceId}, this, changeQuickRedirect, false, "60e337fbcfb4656e4aad9b882ac9065f");
        if (robustPatchProxyResult != null) {
            return (JSONObject) robustPatchProxyResult.result;
        }
        try {
            JSONObject snapshot = new JSONObject(payload);
            JSONObject params = TextUtils.isEmpty(paramsJson) ? new JSONObject() : new JSONObject(paramsJson);
            JSONObject header = snapshot.optJSONObject("_header");
            // A payload without a _header object gets an empty one, so device_id still has a place
            // to go.
            if (header == null) {
                header = new JSONObject();
                snapshot.put("_header", header);
            }
            header.put("device_id", safe(deviceId));
            snapshot.put("user_unique_id", getUserUniqueId(deviceId));
            // When params carry no gsdk_event_uuid, each restore replaces the stored uuid with a
            // new random one.
            snapshot.put("gsdk_event_uuid", getGsdkEventUuid(params, deviceId));
            return snapshot;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Collects device, app, network, locale and screen fields; a value that needs the context, the
     * SDK config or a service becomes an empty string when that source is missing.
     */
    private JSONObject buildHeader(String deviceId, Map<String, String> appLogCommonParams) throws JSONException {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{deviceId, appLogCommonParams}, this, changeQuickRedirect, false, "a9069923b8b165f1c62dd72e2daf2292");
        if (robustPatchProxyResult != null) {
            return (JSONObject) robustPatchProxyResult.result;
        }
        JSONObject header = new JSONObject();
        Context appContext = ModuleManager.INSTANCE.getAppContext();
        ICoreInternalService coreService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        SdkConfig sdkConfig = coreService != null ? coreService.getSdkConfig() : null;
        DisplayMetrics metrics = appContext != null ? appContext.getResources().getDisplayMetrics() : null;
        // Dimensions are kept as strings, empty when no display metrics could be read, which also
        // blanks resolution below.
        String width = metrics != null ? String.valueOf(metrics.widthPixels) : "";
        String height = metrics != null ? String.valueOf(metrics.heightPixels) : "";

        header.put("device_id", safe(deviceId));
        header.put("os_name", "Android");
        header.put("app_name", sdkConfig != null ? sdkConfig.appName : "");
        header.put("app_package", appContext != null ? appContext.getPackageName() : "");
        header.put("app_version", appContext != null ? AppInfoUtil.getAppVersionName(appContext) : "");
        header.put("app_version_minor", appContext != null ? AppInfoUtil.getAppVersionName(appContext) : "");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("device_model", Build.MODEL);
        header.put("device_brand", Build.BRAND);
        header.put("app_channel", appContext != null && sdkConfig != null ? ApplogUtils.getChannel(appContext, sdkConfig) : "");
        header.put("access", appContext != null ? NetworkUtils.getNetworkAccessType(appContext) : "");
        header.put("height", height);
        header.put("width", width);
        header.put("platform", "Android");
        // Raw offset in seconds, ignoring daylight saving: UTC+8 gives 28800000 / 1000 = "28800".
        header.put("tz_offset", String.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
        header.put("tz_name", TimeZone.getDefault().getID());
        header.put("language", safe(Locale.getDefault().getLanguage()));
        header.put("region", safe(Locale.getDefault().getCountry()));
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        // Client IP comes from the shared cache store and is empty when nothing was cached.
        header.put("client_ip", cacheService != null ? cacheService.getString("gsdk_cache_repo", "client_ip", "") : "");
        header.put("update_version_code", safe(getUpdateVersionCode(appContext, sdkConfig)));
        // Written as width x height, for example "1080x2400", only when both dimensions are known.
        header.put("resolution", !TextUtils.isEmpty(width) && !TextUtils.isEmpty(height) ? width + "x" + height : "");
        header.put("caller", "");
        header.put("carrier", "");
        header.put("app_language", LanguageManager.getCurrentLanguage());
        header.put("app_region", safe(ApplogUtils.getCountry()));
        // Both sdk_version keys are always present, and are empty when the common params lack
        // them.
        putHeader(header, appLogCommonParams, "sdk_version");
        putHeader(header, appLogCommonParams, "sdk_version_v2");
        header.put("custom", buildCustomHeaders(appContext, sdkConfig));
        return header;
    }

    /**
     * Always writes the key, even when the value is missing, so the header shape stays fixed.
     */
    private void putHeader(JSONObject header, Map<String, String> params, String key) throws JSONException {
        if (PatchProxy.proxy(new Object[]{header, params, key}, this, changeQuickRedirect, false, "b4a99aa876a5997b4c95a41d1f76f689") != null) {
            return;
        }
        header.put(key, getHeaderValue(params, key, ""));
    }

    /**
     * Falls back to defaultValue, made non-null by safe, for a null map, an empty key, or a
     * missing or empty entry.
     */
    private String getHeaderValue(Map<String, String> params, String key, String defaultValue) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{params, key, defaultValue}, this, changeQuickRedirect, false, "b6a923ad3fce7e1dbc03b25fa26418c7");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        if (params == null || TextUtils.isEmpty(key)) {
            return safe(defaultValue);
        }
        String result = params.get(key);
        return TextUtils.isEmpty(result) ? safe(defaultValue) : result;
    }

    /**
     * Asks the tea agent to fill a new map. A missing agent leaves the map empty, and any
     * exception is swallowed, so the header is still built with whatever was added before the
     * failure.
     */
    private Map<String, String> getAppLogCommonParams() {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "fdb176798f39c70ccbf5232f905cf148");
        if (robustPatchProxyResult != null) {
            return (Map) robustPatchProxyResult.result;
        }
        HashMap<String, String> params = new HashMap<>();
        try {
            ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
            if (teaAgent != null) {
                teaAgent.putCommonParams(params, false);
            }
        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * Builds the nested custom block of channel, identity, region, version and emulator fields
     * with the same empty-string fallbacks as the header; version_code falls back to 0 instead.
     */
    private JSONObject buildCustomHeaders(Context appContext, SdkConfig sdkConfig) throws JSONException {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{appContext, sdkConfig}, this, changeQuickRedirect, false, "4ab47faec9f600d2e488d01f932c50ef");
        if (robustPatchProxyResult != null) {
            return (JSONObject) robustPatchProxyResult.result;
        }
        JSONObject custom = new JSONObject();
        IGameSdkConfigService gameSdkConfigService = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        custom.put("channel_op", sdkConfig != null ? sdkConfig.getChannelOp() : "");
        custom.put("channel", appContext != null && sdkConfig != null ? ApplogUtils.getChannel(appContext, sdkConfig) : "");
        custom.put("device_platform", "Android");
        custom.put("real_package_name", appContext != null ? appContext.getPackageName() : "");
        custom.put("version_code", appContext != null ? AppInfoUtil.getAppVersionCode(appContext) : 0);
        custom.put("raw_access", appContext != null ? NetworkUtils.getNetworkAccessType(appContext) : "");
        custom.put("ac", appContext != null ? NetworkUtils.getNetworkAccessType(appContext) : "");
        custom.put("web_id", "");
        custom.put("ban_odin", 1);
        custom.put("device_type", Build.MODEL);
        custom.put("access_token", gameSdkConfigService != null ? safe(gameSdkConfigService.getAccessToken()) : "");
        custom.put("aid", sdkConfig != null ? safe(sdkConfig.appId) : "");
        custom.put("login_way", gameSdkConfigService != null ? safe(gameSdkConfigService.getLoginWay()) : "");
        custom.put("sdk_open_id", gameSdkConfigService != null ? safe(gameSdkConfigService.getsUniqueIdLast()) : "");
        custom.put("google_aid", CommonHardwareUtils.getGoogleAid());
        // Whole hours of the current offset, with daylight saving included and truncated toward
        // zero: UTC+5:30 gives 19800000 / 1000 / 3600 = 5.
        custom.put("timezone", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 3600);
        custom.put("country", safe(ApplogUtils.getCountry()));
        custom.put("province", safe(ApplogUtils.getProvince()));
        custom.put("city", safe(ApplogUtils.getCity()));
        custom.put("new_country", safe(ApplogUtils.getNewCountry()));
        custom.put("new_province", safe(ApplogUtils.getNewProvince()));
        custom.put("new_city", safe(ApplogUtils.getNewCity()));
        ICoreInternalService coreService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        custom.put("game_id", coreService != null ? safe(coreService.getGameId()) : "");
        custom.put("unique_id", gameSdkConfigService != null ? safe(gameSdkConfigService.getsUniqueIdLast()) : "");
        custom.put("environment", safe(ApplogUtils.getEnvironment()));
        custom.put("gm_patch_version", gameSdkConfigService != null ? safe(gameSdkConfigService.getGMPatchVersion()) : "");
        // Takes getSdkVersion on the CN flavor and getGlobalSdkVersion otherwise.
        custom.put("gsdk_version", gameSdkConfigService != null ? safe(FlavorUtilKt.isCnFlavor() ? gameSdkConfigService.getSdkVersion() : gameSdkConfigService.getGlobalSdkVersion()) : "");
        custom.put("appsflyer_id", gameSdkConfigService != null ? safe(gameSdkConfigService.getAppsFlyerUID()) : "");
        custom.put("store_region_device", safe(ApplogUtils.getStoreRegionDevice(appContext)));
        custom.put("store_region_user", gameSdkConfigService != null ? safe(gameSdkConfigService.getStoreRegion()) : "");
        custom.put("adjust_id", gameSdkConfigService != null ? safe(gameSdkConfigService.getAdid()) : "");
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        String emulatorType = cacheService != null ? cacheService.getString("gsdk_cache_repo", "emulator_type", "") : "";
        // The emulator flag defaults to "-1" when nothing is cached; safeParseInt turns it into an
        // int, and empty or non-numeric text also gives -1.
        String isEmulator = cacheService != null ? cacheService.getString("gsdk_cache_repo", "is_emulator", "-1") : "-1";
        custom.put("emulator_type", safe(emulatorType));
        custom.put("is_emulator", safeParseInt(isEmulator, -1));
        return custom;
    }

    /**
     * Returns the OAID from the core service for its app context, or an empty string when the
     * service or context is missing.
     */
    private String getOaid(ICoreInternalService coreService) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{coreService}, this, changeQuickRedirect, false, "8cd2ad5f9d3d35cb6239687d080a47eb");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        Context context = coreService != null ? coreService.getAppContext() : ModuleManager.INSTANCE.getAppContext();
        return coreService != null && context != null ? safe(coreService.getOaid(context)) : "";
    }

    /**
     * Empty string unless the SDK config has a non-empty downloadSource.
     */
    private String getDownloadSource(ICoreInternalService coreService) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{coreService}, this, changeQuickRedirect, false, "bb435d49908b1ced11145f6292721933");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        SdkConfig sdkConfig = coreService != null ? coreService.getSdkConfig() : null;
        return sdkConfig != null && !TextUtils.isEmpty(sdkConfig.downloadSource) ? sdkConfig.downloadSource : "";
    }

    /**
     * Prefers the last unique id from the config service and falls back to the device id, or to an
     * empty string when both are missing.
     */
    private String getUserUniqueId(String deviceId) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, "856ff7e3a1cf26028e1a0c38a63474f8");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        IGameSdkConfigService gameSdkConfigService = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        String uniqueId = gameSdkConfigService != null ? gameSdkConfigService.getsUniqueIdLast() : null;
        return TextUtils.isEmpty(uniqueId) ? safe(deviceId) : uniqueId;
    }

    /**
     * App id from the SDK config, or empty when the service, the config or the id is missing.
     */
    private String getAppId() {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "54449016ddd107f9a16719423252133f");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        ICoreInternalService coreService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        SdkConfig sdkConfig = coreService != null ? coreService.getSdkConfig() : null;
        if (sdkConfig != null && !TextUtils.isEmpty(sdkConfig.appId)) {
            return sdkConfig.appId;
        }
        return "";
    }

    /**
     * A non-empty gsdk_event_uuid in params wins. Otherwise a random UUID is made and, when a
     * device id exists, the device id is put in front of it with no separator, so device "D1"
     * yields "D1" followed by the 36-character UUID.
     */
    private String getGsdkEventUuid(JSONObject params, String deviceId) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{params, deviceId}, this, changeQuickRedirect, false, "818496f43fd8252b97697a6ca2003883");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        String uuid = params.optString("gsdk_event_uuid", "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        uuid = UUID.randomUUID().toString();
        return !TextUtils.isEmpty(deviceId) ? deviceId + uuid : uuid;
    }

    /**
     * Copies each non-reserved top-level param into the result as its raw value, nested objects
     * and arrays included.
     */
    private void copyBusinessParams(JSONObject params, JSONObject result) throws JSONException {
        if (PatchProxy.proxy(new Object[]{params, result}, this, changeQuickRedirect, false, "4b1d617358fd7a5ee3b2351f06c0f064") != null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (isReservedKey(key)) {
                continue;
            }
            result.put(key, params.opt(key));
        }
    }

    /**
     * The eleven names match the top-level fields that build writes before copying params; a new
     * system field must be added here too, or a business param with the same name would overwrite
     * it.
     */
    private boolean isReservedKey(String key) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "b6b7dacdc8c5aa40c0c3a46ef9ec8ec3");
        if (robustPatchProxyResult != null) {
            return (Boolean) robustPatchProxyResult.result;
        }
        return "_header".equals(key)
                || "event".equals(key)
                || "time".equals(key)
                || "user_unique_id".equals(key)
                || "app_id".equals(key)
                || "gsdk_event_uuid".equals(key)
                || "oaid".equals(key)
                || "user_is_login".equals(key)
                || "g_download_source".equals(key)
                || "launch_type".equals(key)
                || "session_id".equals(key);
    }

    /**
     * Returns defaultValue for null, empty or non-numeric input: with a default of -1, "1" gives 1
     * and "yes" gives -1.
     */
    private int safeParseInt(String value, int defaultValue) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{value, defaultValue}, this, changeQuickRedirect, false, "9a8dbbc0e67bf31c453ee90670560640");
        if (robustPatchProxyResult != null) {
            return (Integer) robustPatchProxyResult.result;
        }
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    /**
     * A non-zero updateVersionCode in the config wins; zero counts as unset, so the app's version
     * code is used instead, or an empty string when there is no context.
     */
    private String getUpdateVersionCode(Context appContext, SdkConfig sdkConfig) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{appContext, sdkConfig}, this, changeQuickRedirect, false, "45eb36595cfa535e7d1a0c00a88ef1d0");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        if (sdkConfig != null && sdkConfig.updateVersionCode != 0) {
            return String.valueOf(sdkConfig.updateVersionCode);
        }
        return appContext != null ? String.valueOf(AppInfoUtil.getAppVersionCode(appContext)) : "";
    }

    /**
     * Maps null to an empty string so no header value is passed to put as null, which on Android's
     * JSONObject would remove the key instead of writing it.
     */
    private String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
