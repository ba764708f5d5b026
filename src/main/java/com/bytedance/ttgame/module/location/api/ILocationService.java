package com.bytedance.ttgame.module.location.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.location.api.callback.LbsCallback;
import com.bytedance.ttgame.sdk.module.location.model.Location;

import java.util.List;
import java.util.Map;

/**
 * The player's location (from the device's fix, kept for later reads, or from the IP address) and
 * the game's points of interest near a place, kept by the SDK server.
 */
public interface ILocationService extends IModuleApi {

    /** The last location stored by requestAndUpdateCurrentLocation, or null. */
    Location getLocationInfo(Context context);

    /** The location the SDK server gives for this device's IP address (blocks: not on the main thread). */
    Location getLocationByIp(Context context);

    /** Asks the permission if needed, waits for a fix, stores it and answers it (a Location). */
    void requestAndUpdateCurrentLocation(Activity activity, LbsCallback callback);

    /** The points within radius metres of the player (the current fix) or of latitude/longitude. */
    void getNearPoiData(Activity activity, String keyword, double latitude, double longitude, int radius, List poiTypeList, LbsCallback callback);

    /** The points inside the box whose name holds keyword (radius: most points answered). */
    void getNearPoiData(String keyword, double minLat, double maxLat, double minLng, double maxLng, int radius, List poiTypeList, LbsCallback callback);

    /** Reports a point at lat/lng. */
    void reportPoiData(Activity activity, String poiId, String poiName, Map extra, double lat, double lng, LbsCallback callback);

    /** Reports a point at the player's stored location. */
    void reportPoiData(Activity activity, String poiId, String poiName, Map extra, LbsCallback callback);

    void deletePoiPoint(String poiId, List poiTypeList, LbsCallback callback);
}
