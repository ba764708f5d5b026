package com.bytedance.ttgame.core.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's common request parameters. init gives the app's identity (SdkConfig, the SIM's
 * operator); the analytics library joins through AppLogInfoContext, whose addCommonParams adds its
 * own parameters (device and install ids...) to a URL. The client UUID names this installation's
 * client in the SDK's events.
 */
public final class TTNetUtil {

    /** What the analytics library gives the network layer, asked on every use. */
    public interface AppLogInfoContext {
        Bundle getCustomHeaders();

        String getAppsFlyerUID(Context context);

        String getAdjustDid();

        /** url with the analytics library's common parameters added. */
        String addCommonParams(String url, boolean isApi);
    }

    private static volatile Context context;
    private static volatile String networkOperator;
    private static volatile SdkConfig sdkConfig;
    private static volatile AppLogInfoContext appLogInfoContext;
    private static volatile String clientUUID;

    private TTNetUtil() {
    }

    public static void init(Context context, String networkOperator, SdkConfig sdkConfig) {
        TTNetUtil.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTNetUtil.networkOperator = networkOperator;
        TTNetUtil.sdkConfig = sdkConfig;
    }

    public static void setAppLogInfoContext(AppLogInfoContext appLogInfoContext) {
        TTNetUtil.appLogInfoContext = appLogInfoContext;
    }

    public static String createNewUUID() {
        return UUID.randomUUID().toString();
    }

    public static void setClientUUID(String uuid) {
        clientUUID = uuid;
    }

    public static String getClientUUID() {
        return clientUUID;
    }

    /** url with the common parameters (and sdkParams) it does not carry yet added to its query. */
    public static String addCommonParams(String url, boolean isApi, Map<String, String> sdkParams) {
        Uri uri = Uri.parse(url == null ? "" : url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : getCommonParamsByLevel(0, isApi, sdkParams, url).entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * The common parameters for a request to url: sdkParams, then the analytics library's, then the
     * SDK's own (a name keeps its first value). level is the network library's common-parameter level; the SDK sends the same
     * parameters at every level.
     */
    public static Map<String, String> getCommonParamsByLevel(int level, boolean isApi, Map<String, String> sdkParams, String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (sdkParams != null) {
            for (Map.Entry<String, String> entry : sdkParams.entrySet()) {
                put(params, entry.getKey(), entry.getValue());
            }
        }
        AppLogInfoContext appLog = appLogInfoContext;
        if (appLog != null) {
            String base = TextUtils.isEmpty(url) ? "https://localhost/" : url;
            Uri withParams = Uri.parse(appLog.addCommonParams(base, isApi));
            Uri original = Uri.parse(base);
            for (String name : withParams.getQueryParameterNames()) {
                if (original.getQueryParameter(name) == null) {
                    put(params, name, withParams.getQueryParameter(name));
                }
            }
        }
        SdkConfig config = sdkConfig;
        Context ctx = context;
        if (config != null) {
            put(params, "aid", config.appId);
            put(params, "app_name", config.appName);
            put(params, "channel", config.channel);
        }
        if (ctx != null) {
            PackageInfo info = packageInfo(ctx);
            if (info != null) {
                put(params, "version_code", String.valueOf(info.versionCode));
                put(params, "version_name", info.versionName);
                put(params, "update_version_code", String.valueOf(config != null && config.updateVersionCode != 0
                        ? config.updateVersionCode : info.versionCode));
            }
        }
        put(params, "device_platform", "android");
        put(params, "os", "android");
        put(params, "os_version", Build.VERSION.RELEASE);
        put(params, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        put(params, "device_type", Build.MODEL);
        put(params, "device_brand", Build.BRAND);
        put(params, "language", Locale.getDefault().getLanguage());
        put(params, "mcc_mnc", networkOperator);
        return params;
    }

    private static void put(Map<String, String> params, String name, String value) {
        if (name != null && !TextUtils.isEmpty(value) && !params.containsKey(name)) {
            params.put(name, value);
        }
    }

    private static PackageInfo packageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
