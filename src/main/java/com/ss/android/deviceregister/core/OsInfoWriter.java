/*
 * Writes an "os" field into the caller's JSON config, choosing "Harmony" or "Android" from
 * DeviceUtils.isHarmonyOs(). On Harmony it also nests a "harmony" object built from three system
 * properties, so callers must pass a mutable, non-null config.
 */
package com.ss.android.deviceregister.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.deviceregister.utils.DeviceUtils;
import com.ss.android.deviceregister.utils.SystemPropertyReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写入OS信息，鸿蒙系统时附带鸿蒙系统版本信息
 */
public final class OsInfoWriter {
    public static ChangeQuickRedirect changeQuickRedirect;

    OsInfoWriter() {
    }

    void addOsInfo(JSONObject config) {
        // A non-null result from PatchProxy.proxy ends the method before any field is written.
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, "b12acaa08a91a017b564321288d64d6f") != null) {
            return;
        }
        boolean hm = DeviceUtils.isHarmonyOs();
        try {
            config.put("os", hm ? "Harmony" : "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On Android only "os" is set and no "harmony" key is added.
        if (!hm) {
            return;
        }
        
        // add harmony info to config
        JSONObject harmonyConfig = new JSONObject();
        try {
            harmonyConfig.put("os_api", SystemPropertyReader.getProperty("hw_sc.build.os.apiversion"));
            harmonyConfig.put("os_version", SystemPropertyReader.getProperty("hw_sc.build.platform.version"));
            harmonyConfig.put("release_type", SystemPropertyReader.getProperty("hw_sc.build.os.releasetype"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            config.put("harmony", harmonyConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
