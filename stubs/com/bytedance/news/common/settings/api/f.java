/*
 * Stand-in for the settings SDK's settings data (com.bytedance.news.common.settings.api.f): the app
 * settings and the user settings as JSON objects.
 */
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class f {
    private final JSONObject appSettings;
    private final JSONObject userSettings;

    public f(JSONObject appSettings, JSONObject userSettings) {
        this.appSettings = appSettings;
        this.userSettings = userSettings;
    }

    public JSONObject a() {
        return appSettings;
    }

    public JSONObject b() {
        return userSettings;
    }
}
