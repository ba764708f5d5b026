/*
 * Wraps a LocationService and exposes the same ILocationService calls, each passing two gates
 * before delegation. First the Robust PatchProxy.proxy check runs with the method's arguments
 * boxed into an Object[]; a non-null result ends the call there, so neither the monitor nor
 * LocationService sees it. Otherwise the call is reported to the wrapped service's
 * moduleApiMonitor with module, interface, implementation, method, parameter-type and return-type
 * names, then forwarded with the same arguments. Because of this order, only calls that actually
 * reach LocationService are reported.
 */
package com.bytedance.ttgame.module.location.impl;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.location.api.ILocationService;
import com.bytedance.ttgame.module.location.api.callback.LbsCallback;
import com.bytedance.ttgame.sdk.module.location.model.Location;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class Proxy__LocationService implements ILocationService {
    /**
     * Created once in the constructor, so each proxy owns its own LocationService; being private,
     * it is never replaced from outside.
     */
    private LocationService proxy;

    /**
     * Returns the wrapped LocationService itself, so calls made through it skip both the patch
     * check and the monitor report.
     */
    public ILocationService getProxy() {
        return this.proxy;
    }

    public Proxy__LocationService() {
        proxy = new LocationService();
    }

    @Override
    public Location getLocationInfo(Context context) {
        // A non-null PatchProxyResult replaces the real lookup, and its result is cast to
        // Location, so anything else stored there fails with ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "b0a17dc22b71b50a76421d426510fd89");
        if (result != null) {
            return (Location) result.result;
        }
        // Reported before delegation, so the report is made even if LocationService then throws.
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "getLocationInfo", new java.lang.String[] { "android.content.Context" }, "com.bytedance.ttgame.sdk.module.location.model.Location");
        return proxy.getLocationInfo(context);
    }

    /**
     * Public and static, so one value is shared by every proxy instance and can be set from
     * outside the class; each method passes it to PatchProxy.proxy together with this and its
     * argument array.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Location getLocationByIp(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "05e0c5d7bbaecd80b47dc41e7d3285c9");
        if (result != null) {
            return (Location) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "getLocationByIp", new java.lang.String[] { "android.content.Context" }, "com.bytedance.ttgame.sdk.module.location.model.Location");
        return proxy.getLocationByIp(context);
    }

    @Override
    public void requestAndUpdateCurrentLocation(Activity activity, LbsCallback callback) {
        // For void methods only null versus non-null matters: any non-null PatchProxyResult skips
        // both the report and the delegate, and its value is ignored.
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "657b82844128286622b3029ae2026ef7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "requestAndUpdateCurrentLocation", new java.lang.String[] { "android.app.Activity", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        proxy.requestAndUpdateCurrentLocation(activity, callback);
    }

    @Override
    public void getNearPoiData(Activity activity, String keyword, double latitude, double longitude, int radius, List poiTypeList, LbsCallback callback) {
        // The primitive coordinates and radius are boxed as Double and Integer so they fit in the
        // Object[], in declaration order.
        if (PatchProxy.proxy(new Object[]{activity, keyword, new Double(latitude), new Double(longitude), new Integer(radius), poiTypeList, callback}, this, changeQuickRedirect, false, "1447ac49dd9c18b3939e6b033f45dfc4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "getNearPoiData", new java.lang.String[] { "android.app.Activity", "java.lang.String", "double", "double", "int", "java.util.List", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        proxy.getNearPoiData(activity, keyword, latitude, longitude, radius, poiTypeList, callback);
    }

    @Override
    public void getNearPoiData(String keyword, double minLat, double maxLat, double minLng, double maxLng, int radius, List poiTypeList, LbsCallback callback) {
        if (PatchProxy.proxy(new Object[]{keyword, new Double(minLat), new Double(maxLat), new Double(minLng), new Double(maxLng), new Integer(radius), poiTypeList, callback}, this, changeQuickRedirect, false, "ca6fa68223b2bea8c8574c1f8cc2e1a4") != null) {
            return;
        }
        // The parameter-type list, eight entries here and seven in the Activity overload, is what
        // tells the two getNearPoiData reports apart, since the method name is the same.
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "getNearPoiData", new java.lang.String[] { "java.lang.String", "double", "double", "double", "double", "int", "java.util.List", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        proxy.getNearPoiData(keyword, minLat, maxLat, minLng, maxLng, radius, poiTypeList, callback);
    }

    @Override
    public void reportPoiData(Activity activity, String poiId, String poiName, Map extra, double lat, double lng, LbsCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, poiId, poiName, extra, new Double(lat), new Double(lng), callback}, this, changeQuickRedirect, false, "aa21f2f7ae186f5d360e122b3c2514f8") != null) {
            return;
        }
        // Unlike the shorter reportPoiData overload, this one also forwards lat and lng, boxed for
        // the patch check and passed as primitives to the delegate.
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "reportPoiData", new java.lang.String[] { "android.app.Activity", "java.lang.String", "java.lang.String", "java.util.Map", "double", "double", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        proxy.reportPoiData(activity, poiId, poiName, extra, lat, lng, callback);
    }

    @Override
    public void reportPoiData(Activity activity, String poiId, String poiName, Map extra, LbsCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, poiId, poiName, extra, callback}, this, changeQuickRedirect, false, "d08edb709d42c33e7bb57d050357e14c") != null) {
            return;
        }
        // The shorter overload carries no coordinates, so its report lists five parameter types
        // instead of seven.
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "reportPoiData", new java.lang.String[] { "android.app.Activity", "java.lang.String", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        proxy.reportPoiData(activity, poiId, poiName, extra, callback);
    }

    @Override
    public void deletePoiPoint(String poiId, List poiTypeList, LbsCallback callback) {
        if (PatchProxy.proxy(new Object[]{poiId, poiTypeList, callback}, this, changeQuickRedirect, false, "37ef863631389750f4ef2f47946bd04d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("location:impl:DEFAULT", "com.bytedance.ttgame.module.location.api.ILocationService", "com.bytedance.ttgame.module.location.impl.LocationService", "deletePoiPoint", new java.lang.String[] { "java.lang.String", "java.util.List", "com.bytedance.ttgame.module.location.api.callback.LbsCallback" }, "void");
        // poiId, the raw List and the callback are forwarded unchanged; the proxy adds no null
        // checks or copying of its own.
        proxy.deletePoiPoint(poiId, poiTypeList, callback);
    }
}
