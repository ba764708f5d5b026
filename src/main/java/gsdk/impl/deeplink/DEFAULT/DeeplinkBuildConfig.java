/*
 * Compile-time constants for the deeplink module build: debug off, release build type, cn region,
 * versionCode -1 and a version name.
 */
package gsdk.impl.deeplink.DEFAULT;

public final class DeeplinkBuildConfig {
  public static final boolean debug = false;

  public static final String packageName = "com.bytedance.ttgame.module.deeplink.impl";

  public static final String buildType = "release";

  public static final String region = "cn";

  public static final int versionCode = -1;

  public static final String versionName = "3.5.75";
}
