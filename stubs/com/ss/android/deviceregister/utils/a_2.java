/*
 * Stand-in for the outside device-register library's client id (com.ss.android.deviceregister
 * .utils.a_2, an obfuscated name): a(context) answers the client-side device id (cdid), a random
 * UUID created once and kept in the app's SharedPreferences "device_register".
 */
package com.ss.android.deviceregister.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class a_2 {
    private a_2() {
    }

    public static synchronized String a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_register", Context.MODE_PRIVATE);
        String cdid = prefs.getString("cdid", "");
        if (TextUtils.isEmpty(cdid)) {
            cdid = UUID.randomUUID().toString();
            prefs.edit().putString("cdid", cdid).apply();
        }
        return cdid;
    }
}
