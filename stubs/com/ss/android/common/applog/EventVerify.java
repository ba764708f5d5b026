/*
 * Stand-in for the outside analytics library's event verification (com.ss.android.common.applog
 * .EventVerify): while enabled, every flushed batch is also sent, unencrypted, to the verify URL.
 */
package com.ss.android.common.applog;

public final class EventVerify {
    private static final EventVerify INSTANCE = new EventVerify();

    private volatile String url;
    private volatile boolean enable;

    public static EventVerify inst() {
        return INSTANCE;
    }

    public void setEventVerifyUrl(String url) {
        this.url = url;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The verify URL while verification is on, otherwise null. */
    String activeUrl() {
        return enable ? url : null;
    }
}
