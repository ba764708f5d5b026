package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.news.common.settings.api.d;

import org.json.JSONObject;

/** The A/B settings last fetched for this player (the settings SDK's answer), empty before that. */
public final class ABTestSettings {
    private static volatile JSONObject values = new JSONObject();
    private static volatile JSONObject vids = new JSONObject();

    private ABTestSettings() {
    }

    /** Keeps a successful answer's settings and vid infos; a failed one changes nothing. */
    public static void update(d answer) {
        if (answer == null || !answer.a) {
            return;
        }
        if (answer.b != null && answer.b.a() != null) {
            values = answer.b.a();
        }
        if (answer.c != null) {
            vids = answer.c;
        }
    }

    static JSONObject values() {
        return values;
    }

    static JSONObject vids() {
        return vids;
    }
}
