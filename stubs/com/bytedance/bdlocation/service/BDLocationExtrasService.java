/*
 * Stand-in for the location SDK's extras service (com.bytedance.bdlocation.service.BDLocationExtrasService):
 * its privacy manager passes location requests on to android.location.LocationManager.
 */
package com.bytedance.bdlocation.service;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class BDLocationExtrasService {
    private static final BPEAManager BPEA_MANAGER = new BPEAManager();

    private BDLocationExtrasService() {
    }

    public static BPEAManager getBPEAManager() {
        return BPEA_MANAGER;
    }

    public static final class BPEAManager {
        /** cert: the privacy certificate the request runs under; the system still checks the permission. */
        @SuppressWarnings({"deprecation", "MissingPermission"})
        public void requestSingleUpdate(LocationManager locationManager, String provider, LocationListener listener,
                                        Looper looper, Object cert) {
            locationManager.requestSingleUpdate(provider, listener, looper);
        }
    }
}
