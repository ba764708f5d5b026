/*
 * Compile-time constants for the permission module: its package name, build type, region, version,
 * debug flag, and -1 as the unset marker.
 */
package gsdk.impl.compliance.permission;

public final class PermissionConstants {

    public static final String PACKAGE_NAME = "com.bytedance.ttgame.module.compliance.impl.permission";
    public static final String BUILD_TYPE = "release";
    public static final String REGION = "cn";
    public static final int UNSET_VALUE = -1;
    public static final String VERSION_NAME = "1.0.46";
    public static final boolean DEBUG = false;
}
