/*
 * Stand-in for the NGA ad SDK's location hand-over (cn.sirius.nga.config.LocationProvider).
 */
package cn.sirius.nga.config;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
