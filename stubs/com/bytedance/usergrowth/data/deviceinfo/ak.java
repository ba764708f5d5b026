/*
 * Stand-in for the user-growth data SDK's device-info collector (com.bytedance.usergrowth.data.deviceinfo.ak).
 * Started with a context, it gathers the basic device description into memory, on the executor the host
 * registered (intf.d) when there is one. Nothing is sent anywhere.
 */
package com.bytedance.usergrowth.data.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.usergrowth.data.common.f;
import com.bytedance.usergrowth.data.common.intf.d;

import org.json.JSONException;
import org.json.JSONObject;

public class ak implements x {
    private JSONObject config = new JSONObject();
    private volatile JSONObject deviceInfo;

    @Override
    public void a(JSONObject config) {
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void a(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable collect = () -> {
            try {
                DisplayMetrics metrics = app.getResources().getDisplayMetrics();
                JSONObject info = new JSONObject()
                        .put("package", app.getPackageName())
                        .put("manufacturer", Build.MANUFACTURER)
                        .put("brand", Build.BRAND)
                        .put("model", Build.MODEL)
                        .put("os_version", Build.VERSION.RELEASE)
                        .put("os_api", Build.VERSION.SDK_INT)
                        .put("resolution", metrics.widthPixels + "x" + metrics.heightPixels)
                        .put("dpi", metrics.densityDpi)
                        .put("config", config);
                deviceInfo = info;
                Log.d("UGData", "device info collected: " + info);
            } catch (JSONException e) {
                Log.w("UGData", "device info not collected", e);
            }
        };
        d executor = f.a(d.class);
        if (executor != null) {
            executor.execute(collect);
        } else {
            collect.run();
        }
    }
}
