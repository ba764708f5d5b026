/*
 * Stand-in for the outside analytics library's event cache (com.ss.android.common.applog
 * .AppLogCache): how many unsent events AppLog keeps; beyond it the oldest are dropped.
 */
package com.ss.android.common.applog;

public final class AppLogCache {
    static volatile int sLimitEventSize = 2_000;

    private AppLogCache() {
    }

    public static void setLimitEventSize(int limit) {
        sLimitEventSize = limit;
    }
}
