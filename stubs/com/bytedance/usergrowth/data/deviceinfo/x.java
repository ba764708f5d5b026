/*
 * Stand-in for the user-growth data SDK's device-info service (com.bytedance.usergrowth.data.deviceinfo.x):
 * given its config, then the context to start from.
 */
package com.bytedance.usergrowth.data.deviceinfo;

import android.content.Context;

import org.json.JSONObject;

public interface x {
    void a(JSONObject config);

    void a(Context context);
}
