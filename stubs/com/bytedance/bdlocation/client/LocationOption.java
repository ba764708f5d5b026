/*
 * Stand-in for the location SDK's request options (com.bytedance.bdlocation.client.LocationOption): the
 * request's start time (when the option is made) and the privacy certificate it runs under (none here).
 */
package com.bytedance.bdlocation.client;

public class LocationOption {
    private final long startLocationTime = System.currentTimeMillis();

    public long getStartLocationTime() {
        return startLocationTime;
    }

    public Object getBpeaCert() {
        return null;
    }
}
