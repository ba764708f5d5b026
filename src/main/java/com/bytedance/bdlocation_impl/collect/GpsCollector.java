/*
 * Collects one passive location fix for the current locate request, converts it to GCJ-02 and
 * stores it as the shared GPS cache in BDLocationConfig. startCollect checks config, context and
 * permission, then asks the system for a single passive update on the caller's looper and posts a
 * timeout on a handler over that looper. When a fix arrives, the listener cancels the timeout and
 * passes the fix through convertLocation into saveGpsCache; if none arrives first, the timeout
 * task calls stopCollect to remove the listener. startCollect must run before any callback,
 * because it sets the handler and option that the callbacks read.
 */
package com.bytedance.bdlocation_impl.collect;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.LocationUtil;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDPoint;
import com.bytedance.bdlocation.client.LocationOption;
import com.bytedance.bdlocation.entity.GPSCacheEntity;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.service.BDLocationExtrasService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 采集GPS信息
 */
public class GpsCollector {

    /**
     * Each PatchProxy.proxy call reads this field; when the call returns non-null, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read when the object is built; if it is null, the listener and manager stay null and
     * startCollect returns early.
     */
    private Context context = BDLocationConfig.getContext();
    private Handler handler;
    private GpsLocationListener locationListener;
    private LocationManager locationManager;
    private LocationOption locationOption;
    /**
     * Created once and reused, so removeCallbacks in the listener matches the same instance that
     * postDelayed queued.
     */
    private GpsTimeoutTask timeoutTask;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile GpsCollector instance;

    public static GpsCollector getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, "e789eda4259f2c6063baf4702735a907");
        if (result != null) {
            return (GpsCollector) result.result;
        }
        if (instance == null) {
            synchronized (GpsCollector.class) {
                if (instance == null) {
                    instance = new GpsCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so code other than getInstance can still build separate instances.
     */
    public GpsCollector() {
        if (context == null) {
            Logger.i("mContext is null");
            return;
        }
        locationListener = new GpsLocationListener();
        // "location" is the system service name for LocationManager.
        locationManager = (LocationManager) context.getSystemService("location");
    }

    /**
     * 启动采集
     *
     * @param locationOption 此次locationClient定位参数
     * @param looper         用来定时用的looper
     */
    public void startCollect(LocationOption locationOption, Looper looper) {
        if (PatchProxy.proxy(new Object[]{locationOption, looper}, this, changeRedirect, false, "288dcc594726c10a6680e24ad6447a85") != null) {
            return;
        }
        if (context == null || locationOption == null || looper == null) {
            Logger.i("GpsCollect: params is null");
            return;
        }
        if (!BDLocationConfig.isGpsCollect()) {
            Logger.i("GpsCollect: is not enabled");
            return;
        }
        // The option and handler are stored before the permission check, so they are replaced even
        // when collection then stops.
        this.locationOption = locationOption;
        this.handler = new Handler(looper);
        // Collection goes on only when the permission check returns exactly "1"; any other value,
        // null included, stops here.
        if (!"1".equals(LocationUtil.allowUseLocation(true))) {
            Logger.i("GpsCollect: don't have location permission,disable location collection");
            return;
        }
        try {
            if (timeoutTask == null) {
                timeoutTask = new GpsTimeoutTask();
            }
            // Gets the manager again in case construction ran without it.
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService("location");
            }
            Logger.i("GpsCollect: started location collect.");
            // A passive single update only delivers a fix that some other request produces;
            // callbacks run on the given looper.
            BDLocationExtrasService.getBPEAManager().requestSingleUpdate(locationManager, LocationManager.PASSIVE_PROVIDER, locationListener, looper, locationOption.getBpeaCert());
            // If no fix arrives within the configured timeout, GpsTimeoutTask calls stopCollect.
            handler.postDelayed(timeoutTask, BDLocationConfig.getGpsCollectTimeout());
        } catch (Exception e) {
            Logger.e("GpsCollect: start error", e);
        }
    }

    /**
     * 停止采集
     */
    public void stopCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, "92354c45c16b41e6c6e44699ae71420a") != null) {
            return;
        }
        try {
            // Updates are removed only while LocationUtil.needLocate() is true; exceptions are
            // logged, not thrown.
            if (this.locationManager != null && this.locationListener != null && LocationUtil.needLocate()) {
                Logger.i("GpsCollect: removeUpdates");
                this.locationManager.removeUpdates(this.locationListener);
            }
        } catch (Exception e) {
            Logger.i("stop gps collect error:" + e.toString());
        }
    }

    /**
     * 将location转换为GCJ-02
     */
    private void convertLocation(Location location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeRedirect, false, "92440bf9110d3a378ebba1daeb0d05e8") != null) {
            return;
        }
        if (location == null) {
            return;
        }
        // If the conversion returns null, the fix is dropped and the cache is untouched.
        BDPoint result = LocationUtil.convertGCJ02(new BDPoint(location.getLatitude(), location.getLongitude(), location.getProvider()));
        if (result == null) {
            return;
        }
        // The caller's Location object is changed in place to hold the converted coordinates.
        location.setLatitude(result.getLatitude());
        location.setLongitude(result.getLongitude());
        saveGpsCache(location);
    }


    /**
     * 采集的gps数据只在一次定位请求内有效
     */
    private void saveGpsCache(Location location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeRedirect, false, "b26c54a35f37d413ff63c2fe0d24da8a") != null) {
            return;
        }
        if (location == null || locationOption == null) {
            Logger.i("GpsCollect: setGpsCacheEntity error");
            return;
        }
        GPSCacheEntity currentGpsCache = BDLocationConfig.getGPSCacheEntity();
        // A cache stamped by another request is kept as is: with a start time of 1000, a cache
        // stamped 1000 is overwritten, while one stamped 900 makes this fix be discarded.
        if (currentGpsCache != null) {
            long comparisonTime = locationOption.getStartLocationTime();
            if (comparisonTime != currentGpsCache.timestamp) {
                return;
            }
        } else {
            // With no cache yet, a new entry is stamped with this request's start time so later
            // fixes in the same request can update it.
            currentGpsCache = new GPSCacheEntity();
            currentGpsCache.timestamp = locationOption.getStartLocationTime();
        }
        currentGpsCache.latitude = location.getLatitude();
        currentGpsCache.longitude = location.getLongitude();
        currentGpsCache.accuracy = location.getAccuracy();
        // Fixed label, valid because convertLocation has already converted the coordinates.
        currentGpsCache.coordinateSystem = "gcj02";
        currentGpsCache.provider = location.getProvider();
        currentGpsCache.speed = location.getSpeed();
        currentGpsCache.orientation = location.getBearing();
        Logger.i("ByteLocation setGpsCacheEntity--startLocationTime：" + locationOption.getStartLocationTime());
        BDLocationConfig.setGPSCacheEntity(currentGpsCache);
    }

    /**
     * Runs on the collection handler after the timeout and stops collection when no fix came in
     * time.
     */
    private class GpsTimeoutTask implements Runnable {

        public static ChangeQuickRedirect changeRedirect;

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, "252181977317706ac9ddf0e91cb4e948") != null) {
                return;
            }
            Logger.i("GpsCollect: started location collect timeout");
            stopCollect();
        }
    }

    /**
     * Only onLocationChanged acts on data; the other callbacks just log.
     */
    private class GpsLocationListener implements LocationListener {

        public static ChangeQuickRedirect changeRedirect;

        public GpsLocationListener() {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (PatchProxy.proxy(new Object[]{provider, new Integer(status), extras}, this, changeRedirect, false, "27efca260cc0fb76c8222beb84e92eb1") != null) {
                return;
            }
            Logger.i("GpsCollect: onStatusChanged, provider:" + provider);
        }

        public void onProviderEnabled(String provider) {
            if (PatchProxy.proxy(new Object[]{provider}, this, changeRedirect, false, "41194b8e83242ad076353ea6ab6b29e0") != null) {
                return;
            }
            Logger.i("GpsCollect: onProviderEnabled, provider:" + provider);
        }

        public void onProviderDisabled(String provider) {
            if (PatchProxy.proxy(new Object[]{provider}, this, changeRedirect, false, "579ba5d0f3918126f9377de040119c2b") != null) {
                return;
            }
            Logger.i("GpsCollect: onProviderDisabled, provider:" + provider);
        }

        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeRedirect, false, "d067feb246e6578246b99d3947ac7496") != null) {
                return;
            }
            // The timeout is cancelled first, even for a null fix, so stopCollect is not run later
            // for this request.
            handler.removeCallbacks(timeoutTask);
            if (location == null) {
                Logger.e("GpsCollect: receive onLocationChanged from system, but location == null, ignore.");
                return;
            }
            Logger.i("GpsCollect: receive onLocationChanged from system.");
            convertLocation(location);
        }
    }
}
