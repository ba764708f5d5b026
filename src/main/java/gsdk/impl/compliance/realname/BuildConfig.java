package gsdk.impl.compliance.realname;

public final class BuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String PACKAGE_NAME = "com.bytedance.ttgame.module.compliance.impl.realname";
    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.48";

    /**
     * Region
     */
    public static final String REGION = "cn";
    public static final int UNSET_VALUE = -1;
}
