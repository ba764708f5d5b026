package com.bytedance.ttgame.library.luffy.extensions;

import org.json.JSONObject;

/**
 * Reads the settings out of a settings response: {"code": 0, "data": {"settings": {...}}}. A
 * response with another code, or without settings, gives null.
 */
public class DefaultLuffyAdapter {
    public JSONObject adapt(JSONObject response) {
        if (response == null || response.optInt("code", -1) != 0) {
            return null;
        }
        JSONObject data = response.optJSONObject("data");
        return data == null ? null : data.optJSONObject("settings");
    }
}
