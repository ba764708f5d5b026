/*
 * Compile-time constants for the crash module build: debug is false, build type release, region
 * cn, versionCode -1, plus version name, build tag and commit hash strings.
 */
package gsdk.impl.crash.DEFAULT;

public final class CrashBuildConfig {
  public static final boolean debug = false;

  public static final String packageName = "com.bytedance.ttgame.module.crash.impl";

  public static final String buildType = "release";

  public static final String region = "cn";

  public static final int versionCode = -1;

  public static final String versionName = "4.8.65";

  public static final String buildTag = "release_2024.3.12.0";

  public static final String commitHash = "4f92e2c";
}
