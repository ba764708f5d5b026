package com.bytedance.ttgame.module.location.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.LocationOption;
import com.bytedance.bdlocation.entity.GPSCacheEntity;
import com.bytedance.bdlocation_impl.collect.GpsCollector;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.core.scheduler.SchedulerService;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.location.api.ILocationService;
import com.bytedance.ttgame.module.location.api.callback.LbsCallback;
import com.bytedance.ttgame.module.loccom.impl.LocationCommon;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.location.model.Location;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import gsdk.impl.main.DEFAULT.ErrorCodeMapper;
import gsdk.impl.main.DEFAULT.IpErrorBuilder;
import timber.log.Timber;

/**
 * The player's location. A fix comes from the location SDK's GPS collection (started after the
 * location permission is granted) and is waited for until the SDK's collect timeout; it is stored
 * for getLocationInfo and other modules (LocationCommon). The IP location and the points of
 * interest come from the SDK server; their failures are the LBS errors ErrorCodeMapper and
 * IpErrorBuilder give.
 */
public class LocationService implements ILocationService {
    private static final String TAG = "gsdk_location";
    /** No fix could be had (no permission, or none in time). */
    static final int ERROR_UNAVAILABLE = -211007;
    private static final long POLL_MS = 100;
    private static final int NETWORK_ERROR = -80000;
    private static final int PARAM_ERROR = -80001;

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Location getLocationInfo(Context context) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "getLocationInfo",
                new String[]{"android.content.Context"}, "com.bytedance.ttgame.sdk.module.location.model.Location");
        return LocationCommon.getLocationInfoFromSp(context);
    }

    @Override
    public Location getLocationByIp(Context context) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "getLocationByIp",
                new String[]{"android.content.Context"}, "com.bytedance.ttgame.sdk.module.location.model.Location");
        try {
            JSONObject body = new JSONObject(api().locateByIp(true).execute().body());
            JSONObject data = body.optJSONObject("data");
            if (body.optInt("code", -1) != 0 || data == null) {
                GSDKError error = IpErrorBuilder.buildIpError(body.optInt("code", -1), body.optString("message"));
                Timber.tag(TAG).w("ip location failed: %d %s", error.getCode(), error.getMessage());
                return null;
            }
            Location location = new Location();
            location.country = data.optString("country");
            location.countryCode = data.optString("country_code");
            location.province = data.optString("province");
            location.city = data.optString("city");
            location.district = data.optString("district");
            location.latitude = data.optDouble("lat", 0);
            location.longitude = data.optDouble("lng", 0);
            return location;
        } catch (Exception e) {
            Timber.tag(TAG).w(e, "ip location failed");
            return null;
        }
    }

    @Override
    public void requestAndUpdateCurrentLocation(final Activity activity, final LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "requestAndUpdateCurrentLocation",
                new String[]{"android.app.Activity", "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        BDLocationConfig.setContext(activity);
        PermissionMediator.checkPermission(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionMediator.DefaultPermissionRequest() {
                    @Override
                    public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
                        boolean any = false;
                        for (int result : grantResults) {
                            any |= result == 0;
                        }
                        if (any) {
                            collect(activity.getApplicationContext(), callback);
                        } else {
                            fail(callback, new GSDKError(ERROR_UNAVAILABLE, "location permission denied"));
                        }
                    }
                });
    }

    private void collect(final Context context, final LbsCallback callback) {
        final LocationOption option = new LocationOption();
        BDLocationConfig.setGPSCacheEntity(null);
        GpsCollector.getInstance().startCollect(option, Looper.getMainLooper());
        final long deadline = System.currentTimeMillis() + BDLocationConfig.getGpsCollectTimeout();
        // the collector keeps the fix in the location SDK's cache: wait for it off the main thread
        SchedulerService.getInstance().getExecutor(SchedulerService.TYPE_BACKGROUND).execute(() -> {
            GPSCacheEntity fix = BDLocationConfig.getGPSCacheEntity();
            while ((fix == null || fix.timestamp != option.getStartLocationTime()) && System.currentTimeMillis() < deadline) {
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    break;
                }
                fix = BDLocationConfig.getGPSCacheEntity();
            }
            if (fix == null || fix.timestamp != option.getStartLocationTime()) {
                mainHandler.post(() -> GpsCollector.getInstance().stopCollect());
                fail(callback, new GSDKError(ERROR_UNAVAILABLE, "no location fix in time"));
                return;
            }
            Location location = toLocation(context, fix);
            LocationCommon.saveLocationInfoToSp(context, location);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess(location);
                }
            });
        });
    }

    private static Location toLocation(Context context, GPSCacheEntity fix) {
        Location location = new Location();
        location.latitude = fix.latitude;
        location.longitude = fix.longitude;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(fix.latitude, fix.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.country = address.getCountryName();
                    location.countryCode = address.getCountryCode();
                    location.province = address.getAdminArea();
                    location.city = address.getLocality();
                    location.district = address.getSubLocality();
                }
            } catch (Exception e) {
                Timber.tag(TAG).w(e, "no address for the fix");
            }
        }
        return location;
    }

    @Override
    public void getNearPoiData(Activity activity, String keyword, double latitude, double longitude, int radius, List poiTypeList, LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "getNearPoiData",
                new String[]{"android.app.Activity", "java.lang.String", "double", "double", "int", "java.util.List",
                        "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        Map<String, String> params = poiQuery(keyword, radius, poiTypeList);
        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        enqueue(api().nearPois(true, params), callback, true);
    }

    @Override
    public void getNearPoiData(String keyword, double minLat, double maxLat, double minLng, double maxLng, int radius, List poiTypeList, LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "getNearPoiData",
                new String[]{"java.lang.String", "double", "double", "double", "double", "int", "java.util.List",
                        "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        Map<String, String> params = poiQuery(keyword, radius, poiTypeList);
        params.put("min_lat", String.valueOf(minLat));
        params.put("max_lat", String.valueOf(maxLat));
        params.put("min_lng", String.valueOf(minLng));
        params.put("max_lng", String.valueOf(maxLng));
        enqueue(api().nearPois(true, params), callback, true);
    }

    private static Map<String, String> poiQuery(String keyword, int radius, List poiTypeList) {
        Map<String, String> params = new HashMap<>();
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        params.put("radius", String.valueOf(radius));
        if (poiTypeList != null && !poiTypeList.isEmpty()) {
            params.put("poi_types", TextUtils.join(",", poiTypeList));
        }
        return params;
    }

    @Override
    public void reportPoiData(Activity activity, String poiId, String poiName, Map extra, double lat, double lng, LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "reportPoiData",
                new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "java.util.Map", "double", "double",
                        "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        Map<String, String> params = new HashMap<>();
        params.put("poi_id", poiId == null ? "" : poiId);
        params.put("poi_name", poiName == null ? "" : poiName);
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        if (extra != null) {
            params.put("extra", new JSONObject(extra).toString());
            if (extra.get("poi_type") != null) {
                params.put("poi_type", String.valueOf(extra.get("poi_type")));
            }
        }
        enqueue(api().reportPoi(true, params), callback, false);
    }

    @Override
    public void reportPoiData(Activity activity, String poiId, String poiName, Map extra, LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "reportPoiData",
                new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "java.util.Map",
                        "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        Location location = LocationCommon.getLocationInfoFromSp(activity);
        if (location == null) {
            fail(callback, new GSDKError(ERROR_UNAVAILABLE, "no stored location: request the current location first"));
            return;
        }
        reportPoiData(activity, poiId, poiName, extra, location.latitude, location.longitude, callback);
    }

    @Override
    public void deletePoiPoint(String poiId, List poiTypeList, LbsCallback callback) {
        moduleApiMonitor.onApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService",
                "com.bytedance.ttgame.module.location.impl.LocationService", "deletePoiPoint",
                new String[]{"java.lang.String", "java.util.List", "com.bytedance.ttgame.module.location.api.callback.LbsCallback"}, "void");
        Map<String, String> params = new HashMap<>();
        params.put("poi_id", poiId == null ? "" : poiId);
        if (poiTypeList != null && !poiTypeList.isEmpty()) {
            params.put("poi_types", TextUtils.join(",", poiTypeList));
        }
        enqueue(api().deletePoi(true, params), callback, false);
    }

    private static LocationApi api() {
        return ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
                .create(LocationApi.class);
    }

    /** Answers the call's data (a list of points when list is set, else the data as a map) on the main thread. */
    @SuppressWarnings("unchecked")
    private void enqueue(Call<String> call, final LbsCallback callback, final boolean list) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, SsResponse<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    int code = body.optInt("code", -1);
                    if (code != 0) {
                        fail(callback, ErrorCodeMapper.mapErrorCode(code, body.optString("message"), ""));
                        return;
                    }
                    Object data = body.opt("data");
                    Object result = data == null || data == JSONObject.NULL ? null : new Gson().fromJson(data.toString(),
                            list ? new TypeToken<List<Map<String, Object>>>() { }.getType() : new TypeToken<Map<String, Object>>() { }.getType());
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, ErrorCodeMapper.mapErrorCode(PARAM_ERROR, "unreadable answer", String.valueOf(e)));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                fail(callback, ErrorCodeMapper.mapErrorCode(NETWORK_ERROR, "network error", String.valueOf(throwable)));
            }
        });
    }

    private void fail(final LbsCallback callback, final GSDKError error) {
        Timber.tag(TAG).w("location call failed: %d %s", error.getCode(), error.getMessage());
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFailed(error);
            }
        });
    }
}
