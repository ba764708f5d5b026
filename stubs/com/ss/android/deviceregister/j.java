/*
 * Stand-in for the outside device-register library's ad-id setting (com.ss.android.deviceregister
 * .j, an obfuscated name), given with DeviceRegisterManager.setAdIdConfig: a() the wait for the
 * advertising id in milliseconds, b() whether ad tracking is limited.
 */
package com.ss.android.deviceregister;

public interface j {
    long a();

    boolean b();
}
