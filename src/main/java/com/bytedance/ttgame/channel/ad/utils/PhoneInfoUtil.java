/*
 * Exposes device identifiers and the last GPS fix through static methods that each forward to one
 * shared Delegate instance. The Delegate keeps looked-up values in fields so repeated calls can
 * reuse them. It reads system services through AppContextHelper, so that helper's context must be
 * set first. Phone-state lookups are gated by AppContextHelper.hasReadPhonePermission, and
 * exceptions from platform calls are swallowed, leaving an empty string or null instead.
 */
package com.bytedance.ttgame.channel.ad.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A helper class to get the mobile phone configuration.
 * some methods need android.permission.READ_PHONE_STATE permission in manifest, or will return an empty string.
 */
public class PhoneInfoUtil {
    private static final String TAG = PhoneInfoUtil.class.getSimpleName();
    private static final String CLASS_NAME = "PhoneInfoUtil";

    /**
     * default implement of {@link Delegate}
     */
    private static Delegate mDelegate = new Delegate();

    //IMEI
    public static String getIMEI() {
        return mDelegate.getIMEI();
    }

    //MAC address
    public static String getMAC() {
        return mDelegate.getMAC();
    }


    //android id
    public static String getAndroidId() {
        return mDelegate.getAndroidID();
    }


    //oaid
    public static String getOaid() {
        return mDelegate.getOaid();
    }
    //gps信息收集相关
    public static Location getGpsLocation() {
        return mDelegate.getGpsLocation();
    }

    public static class Delegate {

        static final String HEXES = "0123456789ABCDEF";

        // records
        long getLocationTime;
        /**
         * The last fix read; together with getLocationTime, the wall-clock millis of that read,
         * getGpsLocation uses it to decide whether a cached fix can be reused.
         */
        Location location;

        // cache
        String imei = "";
        String imsi = "";
        String androidId = "";
        String mac = "";
        String oaid = "";

        /**
         * @return null: not get success
         * "" : not get, support return ""
         */
        public String getIMEI() {
            if (imei != null) {
                return imei;
            }
            if (imei == null) {
                if (AppContextHelper.hasReadPhonePermission()) {
                    try {
                        imei = AppContextHelper.telephonyManager().getDeviceId();
                    } catch (Exception e) {
                    }
                    // A null or empty result, including one left by a caught exception, is stored
                    // as "".
                    if (TextUtils.isEmpty(imei)) {
                        imei = "";
                    }
                }
            }

            return imei;
        }

        public String getIMSI() {
            if (imsi != null) {
                return imsi;
            }

            if (imsi == null) {
                if (AppContextHelper.hasReadPhonePermission()) {
                    try {
                        imsi = AppContextHelper.telephonyManager().getSubscriberId();
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(imsi)) {
                        imsi = "";
                    }
                }
            }

            return imsi;
        }

        /**
         * @return null: not get success
         * "" : not get, support return ""
         */
        public String getMAC() {

            if (mac != null) {
                return mac;
            }

            if (mac == null) {
                if (AppContextHelper.hasReadPhonePermission()) {

                    // Below API 23 the MAC comes from the Wi-Fi connection info; from API 23 on it
                    // is read from the wlan0 network interface instead.
                    if (Build.VERSION.SDK_INT < 23) {
                        mac = getMacFromWifi();
                    } else {
                        mac = getMacFromNetwork();
                    }
                    // A null or empty address from either source is stored as "".
                    if (TextUtils.isEmpty(mac)) {
                        mac = "";
                    }
                }
            }

            return mac;
        }

        /**
         * get mac address from wifi connection info.
         * this method need ACCESS_WIFI_STATE and ACCESS_NETWORK_STATE
         *
         * @return empty string if can not get address
         */
        private static String getMacFromWifi() {
            String address = "";
            try {
                WifiManager wifiManager = AppContextHelper.wifiManager();
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        address = wifiInfo.getMacAddress();
                    }
                }
            } catch (Exception e) {
            }
            return address;
        }

        /**
         * get mac address from wlan0.
         *
         * @return empty string if can not get address
         */
        private static String getMacFromNetwork() {
            String address = "";
            try {
                // NetworkInterface.getNetworkInterfaces returns null when no interfaces are found,
                // hence the check.
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    for (NetworkInterface ni : Collections.list(networkInterfaces)) {
                        // Only the interface named wlan0, matched ignoring case, is used; the loop
                        // stops at the first match, and if none matches the result stays "".
                        if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                            continue;
                        }
                        byte[] macBytes = ni.getHardwareAddress();
                        // An interface without a readable hardware address ends the search with ""
                        // rather than looking further.
                        if (macBytes == null) {
                            return "";
                        }
                        address = getMacInHex(macBytes);
                        break;
                    }
                }
            } catch (Exception e) {
            }
            return address;
        }

        /**
         * Each byte becomes two upper-case hex digits followed by ':', and the last ':' is
         * removed; for {0x0A, (byte) 0xFF} this gives "0", "A", ":", "F", "F", so the result is
         * "0A:FF".
         */
        private static String getMacInHex(byte[] bytes) {
            if (bytes == null) {
                return "";
            }
            final StringBuilder hex = new StringBuilder(2 * bytes.length);
            for (final byte b : bytes) {
                // Masking with 0xF0 before shifting drops the sign bits a negative byte gains when
                // promoted to int; for (byte) 0xFF, (b & 0xF0) >> 4 is 15, a valid index into
                // HEXES.
                hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F))).append(':');
            }
            // An empty array appends nothing, so there is no trailing ':' to remove and "" is
            // returned.
            if (hex.length() > 0) {
                hex.deleteCharAt(hex.length() - 1);
            }

            return hex.toString();
        }

        /**
         * return ANDROID_ID
         *
         * @return empty string if error
         */
        public String getAndroidID() {
            if (androidId != null) {
                return androidId;
            }

            try {
                androidId = Settings.Secure.getString(AppContextHelper.contentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }

            // A null or empty value, or one lost to a caught exception, is normalized to "".
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }

            return androidId;
        }

        public String getOaid() {

            if (oaid != null) {
                return oaid;
            }
            return "oaid-test";
        }
        public Location getGpsLocation() {

            // A cached fix is reused for 1800000 ms (30 minutes) after it was read; a null cached
            // fix is never reused, so each call queries again until one is found.
            if (location != null && System.currentTimeMillis() - getLocationTime < 1800000) {
                return location;
            }

            try {
                LocationManager locationManager = (LocationManager) AppContextHelper.appContext().getSystemService(Context.LOCATION_SERVICE);
                if (null != locationManager) {

                    String locationProvider = LocationManager.GPS_PROVIDER;
                    // getLastKnownLocation returns the most recent GPS fix without requesting a
                    // new one and may return null; the read time and result are stored either way.
                    Location lastLocation = locationManager.getLastKnownLocation(locationProvider);
                    getLocationTime = System.currentTimeMillis();
                    location = lastLocation;

                    return lastLocation;

                }
            } catch (Exception e) {
                // A SecurityException from missing location permission lands here, and the method
                // then returns null without changing the cache.
                e.printStackTrace();
            }
            return null;
        }
    }
}
