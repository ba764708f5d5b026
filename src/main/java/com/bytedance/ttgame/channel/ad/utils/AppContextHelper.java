/*
 * Holds one application Context in a static field and builds version info, system services,
 * package details and a phone-state permission check on top of it. setContext must run before any
 * other method, since each one reads the field directly and would throw a NullPointerException
 * while it is still null.
 */
package com.bytedance.ttgame.channel.ad.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class AppContextHelper {
    private static Context mAppContext;

    /**
     * Stores the given reference as is; a later call replaces it for every caller.
     */
    public static void setContext(Context context) {
        mAppContext = context;
    }
    
    public static Context appContext() {
        return mAppContext;
    }

    public static String getVersionCode() {
        PackageManager pm = mAppContext.getPackageManager();
        String version;
        try {
            // Concatenating with "" turns the int versionCode into its decimal text, e.g. 42
            // becomes "42".
            version = "" + pm.getPackageInfo(mAppContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "0" when the package lookup fails.
            version = "0";
        }
        return version;
    }

    public static String getVersionName() {
        String version;
        PackageManager pm = mAppContext.getPackageManager();
        try {
            version = pm.getPackageInfo(mAppContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "unknow" when the lookup fails; a package with no versionName still
            // yields null from the try branch.
            version = "unknow";
        }

        return version;
    }

    public static ActivityManager activityManager() {
        return (ActivityManager) appContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager)mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static TelephonyManager telephonyManager() {
        return (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WifiManager wifiManager() {
        return (WifiManager) mAppContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static ContentResolver contentResolver() {
        return mAppContext.getContentResolver();
    }

    public static String packageName() {
        return mAppContext.getPackageName();
    }

    public static PackageManager getPackageManager() {
        return mAppContext.getPackageManager();
    }

    /**
     * android M以上，需要运行时动态申请READ_PHONE_STATE权限
     */
    public static boolean hasReadPhonePermission() {

        // Below API 23 (Android M) there are no runtime permissions, so the check passes at once;
        // the short-circuit also keeps checkSelfPermission, which Context only offers from API 23,
        // from running on older releases.
        return Build.VERSION.SDK_INT < 23 || mAppContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }
}
