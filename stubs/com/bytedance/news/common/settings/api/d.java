/*
 * Stand-in for the outside settings library's fetch result (com.bytedance.news.common.settings.api
 * .d, an obfuscated name): a = success, b = the settings, c = the experiment (vid) info.
 */
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d {
    public boolean a;
    public f b;
    public JSONObject c;
}
