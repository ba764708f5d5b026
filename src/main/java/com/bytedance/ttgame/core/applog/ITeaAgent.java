/*
 * Declares the operations an ITeaAgent offers: reading device, install, user, oaid and open udid
 * identifiers, adding or collecting common request parameters, handling network config updates,
 * and waiting for device init.
 */
package com.bytedance.ttgame.core.applog;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface ITeaAgent {
    String addCommonParams(String paramString, boolean paramBoolean);

    String fetchAppLogOpenUdid();

    String getInstallId();

    String getOaid(Context paramContext);

    String getPangoLinkChannel(Context paramContext);

    void getSSIDs(Map<String, String> paramMap);

    String getServerDeviceId();

    String getUserId();

    void onNetConfigUpdate(JSONObject paramJSONObject, boolean paramBoolean);

    void putCommonParams(Map<String, String> paramMap, boolean paramBoolean);

    void tryWaitDeviceInit();
}
