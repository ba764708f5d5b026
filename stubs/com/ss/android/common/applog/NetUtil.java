/*
 * Stand-in for the outside analytics library's request helper (com.ss.android.common.applog
 * .NetUtil): puts the analytics common parameters (ids, app, device) into a request's map.
 */
package com.ss.android.common.applog;

import java.util.Map;

public final class NetUtil {
    private NetUtil() {
    }

    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        params.putAll(AppLog.commonParams());
    }
}
