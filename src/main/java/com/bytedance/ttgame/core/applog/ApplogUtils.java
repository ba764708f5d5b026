/*
 * Builds the custom header bundle attached to AppLog events and keeps the last one for
 * getCustomHeaders. init stores the context and config that getCommonBundle later reads;
 * getCommonBundle pulls ids, app, device and login values from ModuleManager services and adds the
 * emulator and location values held in static fields. The update methods rebuild that bundle, push
 * it to AppLog and refresh the stored copy, so a static value reported once reappears in every
 * later rebuild. Adjust and AppsFlyer ids come through methods found by reflection when the class
 * loads. In every method that calls PatchProxy.proxy, a non-null proxy result is returned instead
 * of running the body.
 */
package com.bytedance.ttgame.core.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.reader_apk.ApkExtraReader;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.scheduler.SchedulerService;
import com.bytedance.ttgame.core.utils.CommonHardwareUtils;
import com.bytedance.ttgame.core.utils.ExtraCommonParamsUtils;
import com.bytedance.ttgame.core.utils.MsdkUtils;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.framework.module.util.StringUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.sdk.module.location.model.Location;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.applog.AppLog;

import gsdk.impl.core.DEFAULT.CoreParamsUtils;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ApplogUtils {
    public static final String APPSFLYER_ID = "appsflyer_id";
    public static final String CITY = "city";
    /**
     * The plain country, province and city keys carry flavor-dependent values, while the new_ keys
     * always hold lowercased code or ASCII names.
     */
    public static final String CITY_NEW = "new_city";
    public static final String CLIENT_IP = "client_ip";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_NEW = "new_country";
    /**
     * These match the literals getEnvironment returns, though it does not use the constants.
     */
    public static final String ENVIRONMENT_BOE = "boe";
    public static final String ENVIRONMENT_ONLINE = "online";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String GAME_ID = "game_id";
    public static final String IS_EMULATOR = "is_emulator";
    public static final String PROVINCE = "province";
    public static final String PROVINCE_NEW = "new_province";
    /**
     * Looked up in the static block; both stay null when the class or method is absent, and
     * getAdjustDid then returns null.
     */
    private static Class adjustServiceClass = null;
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private static Context context = null;
    /**
     * Same pattern for the AppsFlyer service: when lookup fails, getAppsFlyerUID returns null.
     */
    private static Class appsFlyerServiceClass = null;
    private static Method getAdidMethod = null;
    private static Method getAppsFlyerUIDMethod = null;
    private static SdkConfig sdkConfig = null;
    /**
     * Last published headers; replaced by updateCustomHeaders and updateCustomHeadersLocation, but
     * changed in place by updateCustomHeadersEmulator.
     */
    private static Bundle customHeaders = new Bundle();
    /**
     * "-1" means no emulator result yet; emulator keys enter a bundle only once this is "0" or
     * "1".
     */
    private static String mIsEmulator = "-1";
    private static String mEmulatorType = "";
    /**
     * Last known location values, empty until updateCustomHeadersLocation runs; getCommonBundle
     * copies them into every bundle.
     */
    private static String mCountry = "";
    private static String mProvince = "";
    private static String mCity = "";
    private static String mCountry_new = "";
    private static String mProvince_new = "";
    private static String mCity_new = "";
    private static String mClientIP = "";
    /**
     * -1 marks the value as not yet computed; getLaunchType caches its first result here for the
     * rest of the process.
     */
    private static int launchType = -1;

    static {
        // Each lookup has its own try, so a missing Adjust module does not stop the AppsFlyer
        // lookup.
        try {
            adjustServiceClass = Class.forName("com.bytedance.ttgame.module.adjust.api.IAdjustService");
            getAdidMethod = adjustServiceClass.getDeclaredMethod("getAdid");
        } catch (Exception e) {
            Timber.tag("gsdk_appslog").e("IAdjustService  do not found");
        }

        try {
            appsFlyerServiceClass = Class.forName("com.bytedance.ttgame.module.appsflyer.api.IAppsFlyerService");
            getAppsFlyerUIDMethod = appsFlyerServiceClass.getDeclaredMethod("getAppsFlyerUID", new Class[]{Context.class});
        } catch (Exception e) {
            Timber.tag("gsdk_appslog").e("IAppsFlyerService do not found");
        }

    }

    /**
     * Must run before any header update, since getCommonBundle calls methods on the stored context
     * without a null check.
     */
    public static void init(final Context context, SdkConfig sdkConfig) {
        if (PatchProxy.proxy(new Object[]{context, sdkConfig}, null, changeQuickRedirect, true, "fa2b6aad99f8c5a829f75f4a9205f352") != null) {
            return;
        }
        ApplogUtils.context = context;
        ApplogUtils.sdkConfig = sdkConfig;

        CoreParamsUtils.init(context);
        MsdkUtils.init(context);
        ExtraCommonParamsUtils.init();
    }

    /**
     * Invokes getAdid on the service instance ModuleManager supplies. It returns null when the
     * lookup failed or the call throws, and getCommonBundle then uses the config service's adid.
     */
    public static String getAdjustDid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "5d605596a67aef78cdd260bb9eacb910");
        if (result != null) {
            return (String) result.result;
        } else {
            String did = null;

            try {
                if (getAdidMethod != null) {
                    Object service = ModuleManager.INSTANCE.getService(adjustServiceClass);
                    did = (String) getAdidMethod.invoke(service);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return did;
        }
    }

    /**
     * Same reflective pattern as getAdjustDid, passing context to the service method; null on any
     * failure.
     */
    public static String getAppsFlyerUID(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "965a48185ab5f8a8d5447e8da3d61555");
        if (result != null) {
            return (String) result.result;
        } else {
            String uid = null;

            try {
                if (getAppsFlyerUIDMethod != null) {
                    Object service = ModuleManager.INSTANCE.getService(appsFlyerServiceClass);
                    uid = (String) getAppsFlyerUIDMethod.invoke(service, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return uid;
        }
    }

    /**
     * Rebuilds the full bundle, pushes it to AppLog on the calling thread and makes it the new
     * customHeaders.
     */
    public static void updateCustomHeaders() {
        if (PatchProxy.proxy(new Object[0],
                null, changeQuickRedirect, true, "d98fab108f32835217a3210bdc76fd51") != null) {
            return;
        }
        Bundle bundle = getCommonBundle();
        AppLog.setCustomerHeader(bundle);
        customHeaders = bundle;
    }

    public static void updateCustomHeadersEmulator(int emulator, String emulatorType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(emulator), emulatorType},
                null, changeQuickRedirect, true, "dc1f3f4e912f7772096512749a471293") != null) {
            return;
        }
        // Stored before the range check, so a value such as 2 returns without pushing anything,
        // yet drops the emulator keys from every later rebuild.
        mIsEmulator = String.valueOf(emulator);
        mEmulatorType = emulatorType;

        if (!"0".equals(mIsEmulator) && !"1".equals(mIsEmulator)) {
            return;
        }
        Bundle bundle = getCommonBundle();
        bundle.putString(IS_EMULATOR, mIsEmulator);
        bundle.putString("emulator_type", mEmulatorType);
        AppLog.setCustomerHeader(bundle);
        // customHeaders is patched rather than replaced, so keys from earlier updates stay as they
        // were.
        customHeaders.putString(IS_EMULATOR, mIsEmulator);
        customHeaders.putString("emulator_type", mEmulatorType);
    }

    /**
     * location must be non-null; its getters are called without checks.
     */
    public static void updateCustomHeadersLocation(Location location) {
        if (PatchProxy.proxy(new Object[]{location}, null,
                changeQuickRedirect, true,
                "08aff60d88c5b16f384e6a8c213cc9d5") != null) {
            return;
        }
        // Built before the location fields change, so its old location entries are overwritten by
        // the puts below.
        Bundle bundle = getCommonBundle();

        // The CN flavor keeps the location's own names; other flavors use the lowercased country
        // code and the ASCII names as given, e.g. code "US" gives country "us".
        if (FlavorUtilKt.isCnFlavor()) {
            mCountry = location.getCountry();
            mProvince = location.getProvince();
            mCity = location.getCity();
        } else {
            mCountry = location.getCountryCode() != null ? location.getCountryCode().toLowerCase()
                    : "";
            mProvince = location.getProvinceAsci();
            mCity = location.getCityAsci();
        }

        bundle.putString(COUNTRY, mCountry);
        bundle.putString(PROVINCE, mProvince);
        bundle.putString(CITY, mCity);
        // The new_ values are always lowercased and become empty when null, e.g. ASCII city
        // "Tokyo" gives "tokyo".
        mCountry_new = location.getCountryCode() != null ? location.getCountryCode().toLowerCase() : "";
        mProvince_new = location.getProvinceAsci() != null ? location.getProvinceAsci().toLowerCase() : "";
        mCity_new = location.getCityAsci() != null ? location.getCityAsci().toLowerCase() : "";
        bundle.putString(COUNTRY_NEW, mCountry_new);
        bundle.putString(PROVINCE_NEW, mProvince_new);
        bundle.putString(CITY_NEW, mCity_new);
        // Client IP comes from key client_ip in cache repo gsdk_cache_repo, defaulting to empty.
        mClientIP = ModuleManager.INSTANCE.getService(ICacheService.class).getString("gsdk_cache_repo", "client_ip", "");
        bundle.putString(CLIENT_IP, mClientIP);
        // Unlike the other updates, AppLog gets this bundle through the scheduler, while
        // customHeaders is replaced at once.
        setCustomerHeader(bundle);
        customHeaders = bundle;
    }

    public static String getCountry() {
        return mCountry;
    }

    public static String getProvince() {
        return mProvince;
    }

    public static String getCity() {
        return mCity;
    }

    public static String getNewCountry() {
        return mCountry_new;
    }

    public static String getNewProvince() {
        return mProvince_new;
    }

    public static String getNewCity() {
        return mCity_new;
    }

    /**
     * Hands the bundle to AppLog on the scheduled executor with zero delay; when the executor is
     * null nothing is pushed and no error is raised.
     */
    private static void setCustomerHeader(final Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, "e01a5bab535d334ca15dc706787ce52c") != null) {
            return;
        }
        ScheduledExecutorService scheduledExecutor = SchedulerService.getInstance().getScheduledExecutor();
        if (scheduledExecutor != null) {
            scheduledExecutor.schedule(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8d809801d8a6a4f9af97abfed4ec4693") != null) {
                        return;
                    }
                    AppLog.setCustomerHeader(bundle);
                }
            }, 0L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Channel order: link channel from the core service, then channel_data, then channel, then
     * "bsdk". E.g. an empty link channel, empty channel_data and channel "x" give "x". A null
     * context or config gives an empty string.
     */
    public static String getChannel(Context context, SdkConfig sdkConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, sdkConfig}, null,
                changeQuickRedirect, true, "2769db68638a65d43702a3c5d952b6e3");
        if (result != null) {
            return (String) result.result;
        } else if (context != null && sdkConfig != null) {
            String channelByPl = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getPangoLinkChannel(context);
            if (!TextUtils.isEmpty(channelByPl)) {
                return channelByPl;
            }
            if (!TextUtils.isEmpty(sdkConfig.channel_data)) {
                return sdkConfig.channel_data;
            } else {
                if (StringUtil.isNullOrEmpty(sdkConfig.channel)) {
                    return "bsdk";
                }
                return sdkConfig.channel;
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the stored bundle object itself, not a copy.
     */
    public static Bundle getCustomHeaders() {
        return customHeaders;
    }

    /**
     * Sandbox wins over boe; without a config from init the result is online.
     */
    public static String getEnvironment() {
        if (sdkConfig == null) {
            return "online";
        } else {
            if (sdkConfig.mIsSandBox) {
                return "sandbox";
            } else {
                return sdkConfig.mIsBoe ? "boe" : "online";
            }
        }
    }

    private static Bundle getCommonBundle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],
                null, changeQuickRedirect, true,
                "c9a74c8bbbc61399af602517d5599fd6");
        if (result != null) {
            return (Bundle) result.result;
        } else {
            // AppLog's user id is set only for a non-zero game user id; zero skips the call.
            if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getsUserId() != 0L) {
                AppLog.setUserId(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getsUserId());
            }

            Bundle bundle = new Bundle();
            String adid;
            // An empty or null adjust id falls back to the config service's stored adid; the
            // AppsFlyer id below follows the same rule.
            adid = getAdjustDid();
            bundle.putString("adjust_id", StringUtil.isNullOrEmpty(adid) ?
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getAdid() : adid);
            bundle.putInt(GAME_ID, getGameId());
            String appsflyerId = getAppsFlyerUID(context);
            bundle.putString(APPSFLYER_ID,
                    StringUtil.isNullOrEmpty(appsflyerId) ?
                            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getAppsFlyerUID() : appsflyerId);
            bundle.putString("real_package_name", context.getPackageName());
            // user_is_login is 1 when the config service has a non-empty unique id, else 0.
            int isLogin = 0;
            if (!TextUtils.isEmpty(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId())) {
                isLogin = 1;
            }

            bundle.putInt("user_is_login", isLogin);
            bundle.putInt("ban_odin", 1);
            bundle.putString("unique_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getsUniqueIdLast());
            bundle.putString("gm_patch_version", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getGMPatchVersion());

            // channel_op is left out when init supplied no config.
            if (sdkConfig != null) {
                bundle.putString("channel_op", sdkConfig.getChannelOp());
            }

            // The CN flavor reports the sdk version, other flavors the global sdk version.
            bundle.putString("gsdk_version", FlavorUtilKt.isCnFlavor() ? ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion() : ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getGlobalSdkVersion());
            bundle.putString("environment", getEnvironment());
            bundle.putString("app_version_minor", AppInfoUtil.getAppVersionName(context));


            // The default "-1" leaves the emulator keys out until a 0 or 1 has been reported.
            if ("0".equals(mIsEmulator) || "1".equals(mIsEmulator)) {
                bundle.putString(IS_EMULATOR, mIsEmulator);
                bundle.putString("emulator_type", mEmulatorType);
            }

            // These are the values last stored by updateCustomHeadersLocation, or empty before it
            // runs.
            bundle.putString(COUNTRY, mCountry);
            bundle.putString(PROVINCE, mProvince);
            bundle.putString(CITY, mCity);
            bundle.putString(CLIENT_IP, mClientIP);
            bundle.putString(COUNTRY_NEW, mCountry_new);
            bundle.putString(PROVINCE_NEW, mProvince_new);
            bundle.putString(CITY_NEW, mCity_new);

            bundle.putString("process_name", ProcessUtils.getProcessName(context));
            // Computed from the package manager on first use, then cached.
            bundle.putInt("launch_type", getLaunchType());

            bundle.putString("g_download_source", getDownloadSource());
            bundle.putString("encrypt_ticket_id", getPangolinExtra(context));
            bundle.putString("store_region_device", getStoreRegionDevice(context));

            // login_channel and player_device_id are added only when non-empty, unlike most keys,
            // which are always present.
            String loginChannelOp = ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().getLoginChannelOp();
            if (!TextUtils.isEmpty(loginChannelOp)) {
                bundle.putString("login_channel", loginChannelOp);
            }

            bundle.putString("store_region_user", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStoreRegion());
            if (!TextUtils.isEmpty(ModuleManager.INSTANCE.getService(ICoreInternalService.class).getPlayerDeviceId())) {
                bundle.putString("player_device_id", ModuleManager.INSTANCE.getService(ICoreInternalService.class).getPlayerDeviceId());
            }
            bundle.putString("gps_adid", CommonHardwareUtils.getGoogleAid());
            bundle.putString("android_id", CommonHardwareUtils.getAndroidId(context));
            bundle.putString("network_type", NetworkUtils.getNetworkAccessType(context));
            // raw offset of the default time zone, in whole hours
            bundle.putInt("zone_offset", TimeZone.getDefault().getRawOffset() / 3600000);

            // These helpers run last, so any key they put replaces a same-named key set above.
            MsdkUtils.putMsdkParams(bundle);
            CoreParamsUtils.putParams(bundle);
            ExtraCommonParamsUtils.putExtraCommonParams(bundle);
            return bundle;
        }
    }

    /**
     * True only when the login channel op equals osdk; a null op gives false.
     */
    public static boolean isOSDKLoginChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],
                null, changeQuickRedirect, true,
                "96c6dc014a9f5d233056e84f73ece342");
        if (result != null) {
            return (Boolean) result.result;
        } else {
            return "osdk"
                    .equals(ModuleManager.INSTANCE.getService(ICoreInternalService.class).getSdkConfig().getLoginChannelOp());
        }
    }

    /**
     * Returns 0 when the core service's game id is not a valid int or the call throws.
     */
    private static int getGameId() {
        int gameId = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "9f795b27e25e5eecd47044a05cb4ffa8");
        if (result != null) {
            return (Integer) result.result;
        }

        try {
            gameId = Integer.parseInt(ModuleManager.INSTANCE.getService(ICoreInternalService.class).getGameId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gameId;
    }

    /**
     * When a store-country-code preference exists and its source preference is did, the value is
     * copied into store_region_device and returned; otherwise the saved store_region_device is
     * returned.
     */
    public static String getStoreRegionDevice(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "2ff24a194af1239a915c219dfee36581");
        if (result != null) {
            return (String) result.result;
        } else if (SpUtil.getSharedPreferences("store-country-code", context) != null && "did".equals(SpUtil.getSharedPreferences("store-country-code-src", context))) {
            String deviceRegion = SpUtil.getSharedPreferences("store-country-code", context);
            SpUtil.setSharedPreferences("store_region_device", deviceRegion, context);
            return deviceRegion;
        } else {
            return SpUtil.getSharedPreferences("store_region_device", context);
        }
    }

    /**
     * Reads extra data from the installed package with ApkExtraReader and logs it at debug level
     * when the log service exists.
     */
    private static String getPangolinExtra(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "4d67dabe1a3e1db7a75921ea4d818b76");
        if (result != null) {
            return (String) result.result;
        } else {
            String pangolin = ApkExtraReader.readExtra(context);
            IGLogService service = ModuleManager.INSTANCE.getService(IGLogService.class);
            if (service != null) {
                service.d("AppLog", "getPangolinExtra: " + pangolin);
            }

            return pangolin;
        }
    }

    /**
     * Empty or null download source gives ""; requireNonNull throws if the core service is
     * missing.
     */
    public static String getDownloadSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "4c554f39bae9ce38499c8d4f4f12aa3d");
        if (result != null) {
            return (String) result.result;
        } else {
            return TextUtils.isEmpty(Objects.requireNonNull(ModuleManager.INSTANCE.getService(ICoreInternalService.class)).getSdkConfig().downloadSource) ? "" : Objects.requireNonNull(ModuleManager.INSTANCE.getService(ICoreInternalService.class)).getSdkConfig().downloadSource;
        }
    }

    public static int getLaunchType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c56addca23c8bd6a0ed93eb33cb05a0b");
        if (result != null) {
            return (Integer) result.result;
        } else {
            return launchType != -1 ? launchType : (launchType = getLaunchTypeByPackMgr());
        }
    }

    // 0: first launch after install, 1: first launch after an update, 2: ordinary launch
    private static int getLaunchTypeByPackMgr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "2fc55e50da54501ccc93b78be0bdd211");
        if (result != null) {
            return (Integer) result.result;
        } else {
            int versionCode = 0;
            // Without a context from init this returns 0 and stores nothing.
            if (context != null) {
                try {
                    PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionCode = pkgInfo.versionCode;
                    // The version code saved on an earlier computation, or 0 when none was saved.
                    int lastCode = ModuleManager.INSTANCE.getService(ICacheService.class).getInt("gsdk_cache_repo", "last_version_code", 0);
                    // Equal install and update times mean no update since install: a changed code
                    // gives 0. Otherwise a changed code gives 1, and a matching code gives 2 in
                    // either case. E.g. stored 5 and current 6 after an update give 1.
                    if (pkgInfo.firstInstallTime == pkgInfo.lastUpdateTime) {
                        if (versionCode != lastCode) {
                            return 0;
                        }
                    } else if (versionCode != lastCode) {
                        return 1;
                    }

                    return 2;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // finally runs before each return above, so the current code is saved every
                    // time. The next process then reads it as lastCode and gets 2 until the
                    // version changes. After NameNotFoundException the saved value is 0.
                    ModuleManager.INSTANCE.getService(ICacheService.class).putInt("gsdk_cache_repo", "last_version_code", versionCode);
                }
            }

            // Reached only without a context or after the exception; versionCode is still 0 here.
            return versionCode;
        }
    }
}
