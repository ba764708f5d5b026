/*
 * Stand-in for the outside device-register library's state holder (com.ss.android.deviceregister
 * .core.e, an obfuscated name): p() tells whether this run is a new install, that is whether the
 * device register assigned the ids in this run instead of loading kept ones.
 */
package com.ss.android.deviceregister.core;

import com.ss.android.deviceregister.DeviceRegisterManager;

public final class e {
    private e() {
    }

    public static boolean p() {
        return DeviceRegisterManager.isNewUser();
    }
}
