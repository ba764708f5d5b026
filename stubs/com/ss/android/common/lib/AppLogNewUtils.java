/*
 * Stand-in for the outside analytics library's v3 event entry (com.ss.android.common.lib
 * .AppLogNewUtils): an event and its parameters, handed to AppLog, which records it and sends it
 * with the next flush.
 */
package com.ss.android.common.lib;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
