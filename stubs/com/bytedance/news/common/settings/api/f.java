/*
 * Stand-in for the outside settings library's settings data (com.bytedance.news.common.settings.api
 * .f, an obfuscated name): the app settings and the user settings JSON.
 */
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class f {
    public final JSONObject a;
    public final JSONObject b;

    public f(JSONObject appSettings, JSONObject userSettings) {
        this.a = appSettings;
        this.b = userSettings;
    }
}
