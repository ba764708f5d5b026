/*
 * Stand-in for the outside APM SDK's file reporter (com.bytedance.apm.report.b, an obfuscated
 * name): a(overseas) picks the region, a(aid, did, type, paths, scene, params, callback) records
 * the upload of those files (apm.b, kind "file_upload", with the files' names and sizes) and
 * answers the callback: success when every file exists, else the missing path.
 */
package com.bytedance.apm.report;

import com.bytedance.services.apm.api.e;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

public class b {
    private boolean overseas;

    public void a(boolean overseas) {
        this.overseas = overseas;
    }

    public void a(String aid, String deviceId, String type, List<String> paths, String scene, JSONObject params,
                  e callback) {
        JSONArray files = new JSONArray();
        String missing = null;
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                if (!file.isFile()) {
                    missing = path;
                    continue;
                }
                JSONObject entry = new JSONObject();
                try {
                    entry.put("name", file.getName());
                    entry.put("size", file.length());
                } catch (JSONException ignored) {
                }
                files.put(entry);
            }
        }
        com.bytedance.apm.b.record("file_upload", "aid", aid, "device_id", deviceId, "type", type, "scene", scene,
                "params", params, "overseas", overseas, "files", files);
        if (callback != null) {
            if (missing == null) {
                callback.a();
            } else {
                callback.a("file not found: " + missing);
            }
        }
    }
}
