/*
 * Holds the state of one pending device-info request: when it started, how long it may wait and
 * which callback to notify. All three fields are set once in the constructor and are only read
 * afterwards.
 */
package com.bytedance.ttgame.main.internal.init.nonblockingop;

import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;

public class AsyncRequestInfo {
    private final long startTimeStamp;
    private final long timeout;
    private final GSDKDeviceInfoUpdateCallback callback;

    public AsyncRequestInfo(long startTimeStamp, long timeout, GSDKDeviceInfoUpdateCallback callback) {
        this.timeout = timeout;
        this.startTimeStamp = startTimeStamp;
        this.callback = callback;
    }

    public GSDKDeviceInfoUpdateCallback getCallback() {
        return callback;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getTimeout() {
        return timeout;
    }
}
