/*
 * Stand-in for the settings SDK's fetch result (com.bytedance.news.common.settings.api.d): a whether the
 * fetch succeeded, b the settings, c the experiment (vid) infos.
 */
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d {
    public boolean a;
    public f b;
    public JSONObject c;
}
