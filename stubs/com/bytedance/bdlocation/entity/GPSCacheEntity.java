/*
 * Stand-in for the location SDK's cached GPS fix (com.bytedance.bdlocation.entity.GPSCacheEntity), stamped
 * with the start time of the location request it belongs to.
 */
package com.bytedance.bdlocation.entity;

public class GPSCacheEntity {
    public long timestamp;
    public double latitude;
    public double longitude;
    public float accuracy;
    public String coordinateSystem;
    public String provider;
    public float speed;
    public float orientation;
}
