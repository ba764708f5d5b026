/*
 * Replacement bodies for lookups of device identifiers, each taking a Context and returning either
 * the underlying value or a blank one. Every method first offers the call to the Robust PatchProxy
 * and returns the patch's result if one is given. Otherwise it logs, and while the shared flag
 * sIsEnableHookMethod is false it returns what Sedna.invokeOriginal() yields; while the flag is
 * true it returns an empty string or null. updateHookConfig is the only writer of that flag, so
 * the blanking takes effect only after it is called with true.
 */
package com.bytedance.ttgame.main.internal.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sedna.Sedna;

import org.json.JSONArray;

public class DeviceRegisterHook {

    private static final String TAG = "DeviceRegisterHook";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a change made by updateHookConfig on one thread is seen by lookups on other
     * threads. It starts false, so values pass through until the flag is enabled.
     */
    public static volatile boolean sIsEnableHookMethod;

    public static void updateHookConfig(boolean isEnable) {
        // The boolean travels in the patch argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "5f6abbd9ac044dd6c4beb293d5d8c3c2") != null) {
            return;
        }
        DeviceRegisterLogger.d(TAG, "update hook config");
        DeviceRegisterHook.sIsEnableHookMethod = isEnable;
    }

    public static String getMacAddress(Context context) {
        // A non-null result means a patch supplied the return value, so the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "2fc3f9750187622da657cc0fd4227669");
        if (result != null) {
            return (String) result.result;
        }
        DeviceRegisterLogger.d(TAG, "Successfully intercepted the getMacAddress method");
        // Example: with the flag false the value from Sedna.invokeOriginal() is returned, cast to
        // String; after updateHookConfig(true) the caller gets an empty string instead.
        if (!sIsEnableHookMethod) {
            DeviceRegisterLogger.d(TAG, "Invoke the original getMacAddress method");
            return (String) Sedna.invokeOriginal();
        }
        return "";
    }

    public static String getSerialNumber(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "295ac68cab1c55293c057d1d6459f329");
        if (result != null) {
            return (String) result.result;
        }
        DeviceRegisterLogger.d(TAG, "hook getSerialNumber succeed");
        if (!sIsEnableHookMethod) {
            DeviceRegisterLogger.d(TAG, " Invoke the original getSerialNumber method");
            return (String) Sedna.invokeOriginal();
        }
        return "";
    }

    public static String[] getSimSerialNumbers(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "35862c094af0503e5b99685c6680f571");
        if (result != null) {
            return (String[]) result.result;
        }
        DeviceRegisterLogger.d(TAG, "Successfully intercepted the getSimSerialNumbers method");
        if (!sIsEnableHookMethod) {
            DeviceRegisterLogger.d(TAG, "Invoke the original getSimSerialNumbers method");
            return (String[]) Sedna.invokeOriginal();
        }
        // Array-typed lookups are blanked with null rather than an empty array, so callers must
        // handle null.
        return null;
    }

    public static String getDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "4aba7ca19ec5e86f9be048e4ee506d23");
        if (result != null) {
            return (String) result.result;
        }
        DeviceRegisterLogger.d(TAG, "Successfully intercepted the getDeviceId method");
        if (!sIsEnableHookMethod) {
            DeviceRegisterLogger.d(TAG, "Invoke the original getDeviceId method");
            return (String)Sedna.invokeOriginal();
        }
        return "";
    }

    public static JSONArray getMultiImei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "b59fa39e24471106561d819f155b410f");
        if (result != null) {
            return (JSONArray) result.result;
        }
        DeviceRegisterLogger.d(TAG, "Successfully intercepted the getMultiImei method");
        if (!sIsEnableHookMethod) {
            DeviceRegisterLogger.d(TAG, "Invoke the original getMultiImei method");
            return (JSONArray)Sedna.invokeOriginal();
        }
        return null;
    }
}
